/*
 * Lists the sections of one source and deletes the one the user taps once a confirmation dialog is
 * answered. onCreate maps the ButtonID extra to a source code, label and table, opens the matching
 * database adapter and shows every section of that source. The shape buttons reload the list
 * filtered by shape code, and each reload builds a new SimpleCursorAdapter over a cursor handed to
 * startManagingCursor. A tap stores the row id, the delete button asks for confirmation, and
 * runDeleteSection removes that row and lists the source again.
 */
package com.norvovo.steelsections;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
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
import android.widget.Toast;

public class DeleteUserSection extends ListActivity {

    TextView lblListSection;
    TextView tv_section;
    ImageView imgListSection;
    Button btnSort;
    Button btnAngle;
    ListView listview;
    Button btnDelete;

    boolean mDeleteSectionIsSelected = false;
    private int BtnId;
    private boolean mIsFabricated = false;
    private SectionsDbAdapter mDbHelper;
    private SectionsUserDbAdapter mDbUserHelper;
    String mSource;
    /**
     * Only the sort button toggles this, and initialDisplay hides that button.
     */
    String mSorting = "DESC";
    String mTable;
    String mSourceFile;

    /**
     * A row tap sets this, and deleteSection shows the dialog only once it is true.
     */
    Boolean mIsClicked = false;
    /**
     * This is the row id from the adapter's cursor, which runDeleteSection uses as the key of the
     * row to delete.
     */
    long mSelSectionID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_user_section);
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the key is absent, which lands in the saved-user-sections case.
        BtnId = extras.getInt("ButtonID");

        lblListSection = findViewById(R.id.lblListSection);
        imgListSection = findViewById(R.id.imgListSection);

        btnAngle = findViewById(R.id.btn5);
        btnSort = findViewById(R.id.btnsort);
        btnDelete = findViewById(R.id.btnDelete);

        mDbHelper = new SectionsDbAdapter(this);
        mDbUserHelper = new SectionsUserDbAdapter(this);

        // Ids 0 and 1 both pick source CU, but only id 1 also switches to the user table below.
        // Any other id leaves mSource and mSourceFile null.
        switch (BtnId) {
            case 0:
            case 1:
                // saved user sections
                mSource = "CU";
                mSourceFile = "Saved user sections";
                break;
            case 2:
                // American sections
                mSource = "US";
                mSourceFile = "American   ";
                break;
            case 3:
                // Australian sections
                mSource = "AU";
                mSourceFile = "Australian   ";
                break;
            case 4:
                // British sections
                mSource = "UK";
                mSourceFile = "British   ";
                break;
            case 5:
                // European sections
                mSource = "EU";
                mSourceFile = "European   ";
                break;
            case 6:
                // Japanese sections
                mSource = "JA";
                mSourceFile = "Japan   ";
                break;
            case 7:
                // Tubes
                mSource = "TU";
                mSourceFile = "Tubes   ";
                break;
        }
        // The adapter must be opened before initialDisplay queries it. onDestroy and every later
        // query use the same BtnId test to reach it.
        if (BtnId == 1) {
            mTable = "SectionUser";
            mDbUserHelper.open();
        } else {
            mTable = "SectionProps";
            mDbHelper.open();
        }
        initialDisplay();
    }

    @Override
    protected void onDestroy() {
        // The managed cursors are closed first, then the adapter that onCreate opened.
        super.onDestroy();
        if (BtnId == 1) {
            mDbUserHelper.close();
        } else {
            mDbHelper.close();
        }
    }

    private void initialDisplay() {
        btnSort.setVisibility(View.GONE);
        lblListSection.setText(mSourceFile);
        Cursor cursor = null;

        // If the query throws, cursor stays null and the adapter is still built over it, which
        // gives an empty list.
        try {
            if (BtnId == 1) {
                cursor = mDbUserHelper.fetchRecordsbySource(mTable, mSource);
            } else {
                cursor = mDbHelper.fetchRecordsbySource(mTable, mSource);
            }
            startManagingCursor(cursor);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Only the Description column is shown, one per row in tv_full_width. SimpleCursorAdapter
        // also needs an _id column in the cursor, whose value becomes the id passed to
        // onListItemClick.
        String[] from = new String[]{"Description"};
        int[] to = new int[]{R.id.tv_full_width};
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.section_row_full_width, cursor, from, to);
        setListAdapter(adapter);
    }

    private void setImage(String shape) {

        // The shape codes match those the buttons pass; "A" and any other code show the all-shapes
        // image.
        if (shape.equals("I")) {
            imgListSection.setImageResource(R.drawable.shape_i);
        } else if (shape.equals("[")) {
            imgListSection.setImageResource(R.drawable.shape_c);
        } else if (shape.equals("[]")) {
            imgListSection.setImageResource(R.drawable.shape_rhs);
        } else if (shape.equals("O")) {
            imgListSection.setImageResource(R.drawable.shape_chs);
        } else if (shape.equals("L")) {
            imgListSection.setImageResource(R.drawable.shape_a);
        } else if (shape.equals("T")) {
            imgListSection.setImageResource(R.drawable.shape_t);

        } else {
            imgListSection.setImageResource(R.drawable.shape_all);
        }

    }

    private void loadListView(String shape) {
        Cursor cursor;

        setImage(shape);

        try {
            // "A" means no shape filter, so the unfiltered source query is used.
            if (shape.equals("A")) {
                if (BtnId == 1) {
                    cursor = mDbUserHelper.fetchRecordsbySource(mTable, mSource);
                } else {
                    cursor = mDbHelper.fetchRecordsbySource(mTable, mSource);
                }
            } else {
                if (BtnId == 1) {
                    cursor = mDbUserHelper.fetchRecordsbySourceShape(mTable, mSource, shape);
                } else {
                    cursor = mDbHelper.fetchRecordsbySourceShape(mTable, mSource, shape);
                }
            }
            startManagingCursor(cursor);

            String[] from = new String[]{"Description"};
            int[] to = new int[]{R.id.tv_full_width};
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(
                    this, R.layout.section_row_full_width, cursor, from, to);
            setListAdapter(adapter);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each shape button sets a code and reloads the list filtered by it, while btn0 keeps "A" for
     * all shapes.
     */
    public void onButtonClick(View view) {
        String shape = "A";
        switch (view.getId()) {
            case R.id.btn0:
                break;
            case R.id.btn1:
                shape = "I";
                break;
            case R.id.btn2:
                shape = "[";
                break;
            case R.id.btn3:
                shape = "[]";
                break;
            case R.id.btn4:
                shape = "O";
                break;
            case R.id.btn5:
                shape = "L";
                break;
            case R.id.btn6:
                shape = "T";
                break;
            // After the dialog is shown, the break leaves shape at "A", so the full source list is
            // reloaded behind the dialog.
            case R.id.btnDelete:
                Log.e("onclick.", " btnDelete clicked");
                deleteSection();
                break;
            case R.id.btnsort:
                if (mSorting.equals("DESC")) {
                    mSorting = "ASC";
                } else {
                    mSorting = "DESC";
                }
                Toast.makeText(this, "Sort reversed.", Toast.LENGTH_SHORT).show();

                //TODO NEED TO GET CURSOR TO RECALL AFTER ABOVE
                //TODO NEED TO REDRAW LISTVIEW IN REVERSE DIRECTION
                // falls through to default
            default:
                shape = null;
                break;
        }
        loadListView(shape);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // This marks the tapped row green and records its id; a later tap replaces the id, so only
        // the last tapped row is deleted.
        v.setBackgroundColor(Color.rgb(127, 255, 0));
        mIsClicked = true;
        mSelSectionID = id;
    }

    private void deleteSection() {

        Log.e("afterclick.", " in deletesection()");
        if (mIsClicked) {
            Log.e("mIsclicked .", " misclicked= " + mIsClicked);

            // Item 0 is "Yes", so the click handler runs the deletion only for index 0, and "No"
            // just closes the dialog.
            final CharSequence[] items = {"Yes", "No"};
            // Create and ask user to confirm the deletion
            AlertDialog.Builder builderDlg = new AlertDialog.Builder(this);
            builderDlg.setTitle("Delete this section?");
            builderDlg.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        runDeleteSection();
                    }
                    //else do nothing
                }
            });
            AlertDialog alertDialog = builderDlg.create();
            alertDialog.show();
        } else {
            Log.e("mIsclicked .", " misclicked= false, get toast");
            Toast.makeText(this, "Select a section to delete", Toast.LENGTH_SHORT).show();
            Log.e("mIsclicked .", " after toast");
        }
    }

    private void runDeleteSection() {
        Log.e("mIsclicked .", " misclicked= false, get toast");
        // Deletion and the refreshed list go through the adapter that onCreate opened for BtnId.
        Cursor cursor;
        // The user adapter takes the long id as it is, while the built-in adapter is given it cast
        // to int.
        if (BtnId == 1) {
            mDbUserHelper.deleteRecord(mTable,mSelSectionID);
            cursor = mDbUserHelper.fetchRecordsbySource(mTable, mSource);
        } else {
            mDbHelper.deleteRecord(mTable, (int) mSelSectionID);
            // The refreshed list is always the whole source, whatever shape filter was showing
            // before.
            cursor = mDbHelper.fetchRecordsbySource(mTable, mSource);
        }
        startManagingCursor(cursor);
        String[] from = new String[]{"Description"};
        int[] to = new int[]{R.id.tv_full_width};
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.section_row_full_width, cursor, from, to);
        setListAdapter(adapter);
        Toast.makeText(this, "Section deleted", Toast.LENGTH_SHORT).show();
    }
}
