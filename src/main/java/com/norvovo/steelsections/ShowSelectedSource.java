/*
 * Lists steel sections from one source, filtered by shape and ordered by description, and opens
 * the property screen for a tapped row. The ButtonID extra picks the source code and title in
 * onCreate. It also decides which of the two database adapters is opened, queried and later
 * closed: button 1 reads the SectionUser table, and every other value reads SectionProps. Shape
 * and sort buttons change mShape and mSorting, and each click rebuilds the list through
 * loadListView, which also swaps the shape image.
 */
package com.norvovo.steelsections;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class ShowSelectedSource extends ListActivity {

    /**
     * Only one of the two adapters is opened for a given BtnId. The same BtnId test picks it again
     * in every query and in onDestroy, so those tests must stay in step.
     */
    private SectionsDbAdapter mDbHelper;
    private SectionsUserDbAdapter mDbUserHelper;

	ImageView imgListSection;
	TextView tv_section;


    // UI
    TextView lblListSection;
    Button btn6;

    // Sorting
    String mSorting = "DESC"; // default sorting
    // Shapes
    String mShape = "A"; // default; A- All
    // Table to read and update from
    String mTable;

    // Input parameters
    private int BtnId; // assigned button id
    /**
     * Source code used as the query filter. Buttons 0 and 1 both use CU, the code UserSectionInput
     * writes for saved sections.
     */
    String mSource; // 2 characters
    String mSourceFile; // full text

    long mSelSectionID;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_selected_source);

        Intent i = getIntent();
        Bundle extras = i.getExtras();
        BtnId = extras.getInt("ButtonID");

        this.lblListSection = this.findViewById(R.id.lblListSection);
        this.imgListSection = this.findViewById(R.id.imgListSection);
        this.btn6 = this.findViewById(R.id.btn6);


        mDbHelper = new SectionsDbAdapter(this);
        mDbUserHelper = new SectionsUserDbAdapter(this);


        // Set up buttons
        switch (BtnId){
            case (0):
                // Initial displayed choice - show user items
                mSource = "CU";
                mSourceFile = "Saved user sections";
                break;
            case (1):
                mSource = "CU";
                mSourceFile = "Saved user sections";
                break;
            case (2):
                mSource = "US";
                mSourceFile = "American   ";
                break;
            case (3):
                mSource = "AU";
                mSourceFile = "Australian  ";
                break;
            case (4):
                mSource = "UK";
                mSourceFile = "British   ";
                break;
            case (5):
                mSource = "EU";
                mSourceFile = "European   ";
                break;
            case (6):
                mSource = "JA";
                mSourceFile = "Japan   ";
                break;
            case (7):
                mSource = "TU";
                mSourceFile = "Tubes   ";
                break;
        }

        if (BtnId == 1){
            // User saved sections
            mTable = "SectionUser";
            mDbUserHelper.open();
        }else{
            // Built-in sections and tubes
            mTable = "SectionProps";
            mDbHelper.open();
            btn6.setVisibility(View.GONE); // No T-section filter for built-in sections
        }



        initialDisplay();
    }


    @Override
    protected void onDestroy() {
        // The managed cursors are closed first, then the adapter that onCreate opened.
        super.onDestroy();
        // Mirrors the choice made in onCreate, so the adapter that was opened is the one closed.
        if (BtnId == 1) {
            mDbUserHelper.close();
        } else {
            mDbHelper.close();
        }
    }

    /**
     * Builds the first list before any shape is picked. User sections come from
     * fetchRecordsbySource without a sort argument; built-in sections come from the Reverse query
     * with the default DESC order.
     */
    private void initialDisplay(){
        // id0=default value - user
        // id1=user section
        lblListSection.setText(mSourceFile);
        Cursor mCursor = null;
        try{
            // Show sections
            if (BtnId == 1) {
                mCursor = mDbUserHelper.fetchRecordsbySource(mTable, mSource);
            }else{
                mCursor = mDbHelper.fetchRecordsbySourceReverse(mTable, mSource, mSorting);
            }
            // Hands the cursor to the activity so its lifecycle follows the activity's.
            startManagingCursor(mCursor);

        }catch (SQLException e){
            e.printStackTrace();
        }

        // Only the Description column is shown, bound to the single text view in each row layout.
        String[] from = new String[] {"Description"};
        int[] to = new int[] { R.id.tv_full_width };
        SimpleCursorAdapter sections = new SimpleCursorAdapter(this, R.layout.section_row_full_width, mCursor, from, to);

        setListAdapter(sections);
    }



    /**
     * Any value not listed, including the default A, shows the all-shapes image.
     */
    private void setImage(){
        // Set the shape image
        if (mShape.equals("I"))  {
            imgListSection.setImageResource(R.drawable.shape_i);
        } else if (mShape.equals("["))  {
            imgListSection.setImageResource(R.drawable.shape_c);
        } else if (mShape.equals("[]"))  {
            imgListSection.setImageResource(R.drawable.shape_rhs);
        } else if (mShape.equals("O")) {
            imgListSection.setImageResource(R.drawable.shape_chs);
        } else if (mShape.equals("L")) {
            imgListSection.setImageResource(R.drawable.shape_a);
        } else if (mShape.equals("T")) {
            imgListSection.setImageResource(R.drawable.shape_t);
        } else {
            // ALL - default
            imgListSection.setImageResource(R.drawable.shape_all);
        }
    }

    /**
     * Requeries from scratch each time. Shape A takes the source-only query, any other shape is
     * added as a filter, and both pass the current sort order. A new adapter replaces the old one.
     */
    private void loadListView(){

        setImage();
        Cursor mCursor = null;

        try{
            if (mShape.equals("A")){
                // get all
                if (BtnId == 1) {
                    mCursor = mDbUserHelper.fetchRecordsbySourceReverse(mTable, mSource, mSorting);
                }else{
                    mCursor = mDbHelper.fetchRecordsbySourceReverse(mTable, mSource, mSorting);
                }
            }else{
                if (BtnId == 1) {
                    mCursor = mDbUserHelper.fetchRecordsbySourceShapeReverse(mTable, mSource, mShape, mSorting);
                }else{
                    mCursor = mDbHelper.fetchRecordsbySourceShapeReverse(mTable, mSource, mShape, mSorting);
                }
            }


            startManagingCursor(mCursor);
            String[] from = new String[] {"Description"};
            int[] to = new int[] { R.id.tv_full_width  };
            SimpleCursorAdapter sections = new SimpleCursorAdapter(this, R.layout.section_row_full_width, mCursor, from, to);
            setListAdapter(sections);

        }catch (SQLException e){
            e.printStackTrace();
        }


    }


    public void onButtonClick(View v) {
        // Data
        int ID = v.getId();

        switch (ID) {
            case R.id.btn0:
                mShape = "A";
                break;
            case R.id.btn1:
                mShape = "I";
                break;
            case R.id.btn2:
                mShape = "[";
                break;
            case R.id.btn3:
                mShape = "[]";
                break;
            case R.id.btn4:
                mShape = "O";
                break;
            case R.id.btn5:
                mShape = "L";
                break;
            case R.id.btn6:
                mShape = "T";
                break;
            case R.id.btnsort:
                if (mSorting.equals("DESC"))  {
                    mSorting = "ASC";
                }else{
                    mSorting = "DESC";
                }
                break;
        }

        loadListView();

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Marks the tapped row before leaving for the property screen.
        v.setBackgroundColor(Color.rgb(127, 255, 0));

        Intent i = new Intent(this, DisplaySectionProperties.class);

        i.putExtra("ButtonID", BtnId);
        i.putExtra("Table", mTable); // same param used for SectionProps and SectionUser
        // For a cursor-backed adapter this id is the row's _id value, sent together with the table
        // name it came from.
        i.putExtra("TablerowID", id);

        // Test
        Log.e("in select, Tablerow", " id = " + id);

        startActivity(i);
    }

}
