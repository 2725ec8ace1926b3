/*
 * Collects the dimensions of a user-defined steel section, then either saves it to the SectionUser
 * table or sends it to the property screen for calculation. Shape buttons set mShape, swap the
 * definition image, and relabel or hide input boxes; the spinner sets mUnits. The save menu item
 * and the calc button run the same sequence: readFields copies the text boxes into strings and
 * doubles, then checkInputOK validates them for the current shape and builds mStrError. On failure
 * runDataCheckAlert shows that text. Saving writes the raw strings with source CU; calculating
 * stores the units in shared preferences and passes the doubles as intent extras.
 */
package com.norvovo.steelsections;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class UserSectionInput extends AppCompatActivity {
    TextView lblSelect; //  user instruction, e.g. Enter data...
    Button btnI;
    Button btnC;
    Button btnRHS;
    Button btnCHS;
    Button btnL;
    ImageView ShapeDef; // Image showing definition of symbols

    TextView lbldepth;
    TextView lbltw;
    TextView lblb1;
    TextView lblb2;
    TextView lblt1;
    TextView lblt2;
    TextView lbldesc; // not used

    EditText txtdesc;
    EditText txtdepth;
    EditText txttw;
    EditText txtb1;
    EditText txtb2;
    EditText txtt1;
    EditText txtt2;


    // Parameters
    String mTable = "SectionUser";
    /**
     * Shape code shared by the input layout, validation and the saved record: one of I, [, [], O,
     * L or T.
     */
    String mShape = "I"; // default
    /**
     * Unit code mm, cm or in, set from the spinner and stored with the saved record.
     */
    String mUnits;

    /**
     * Raw text of each box, which saveUserSection stores as is.
     */
    String str_desc;
    String str_depth;
    String str_tw;
    String str_b1;
    String str_b2;
    String str_t1;
    String str_t2;

    /**
     * Parsed values of the same boxes. A box that is empty or not a number becomes 0, which
     * checkInputOK rejects wherever that dimension is checked.
     */
    double depth = 0d;
    double tw = 0d;
    double b1 = 0d;
    double t1 = 0d;
    double b2 = 0d;
    double t2 = 0d;

    // Errors from data checks
    String mStrError;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_section_input);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setNavigationIcon(R.drawable.icon);
        setSupportActionBar(myToolbar);

        mUnits = "mm"; //default

        this.lblSelect = this.findViewById(R.id.lblselect);
        this.btnI = this.findViewById(R.id.btn00);
        this.btnC = this.findViewById(R.id.btn10);
        this.btnRHS = this.findViewById(R.id.btn20);
        this.btnCHS = this.findViewById(R.id.btn30);
        this.btnL = this.findViewById(R.id.btn40);

        this.lbldepth = this.findViewById(R.id.lbldepth);
        this.lbltw = this.findViewById(R.id.lbltw);
        this.lblb1 = this.findViewById(R.id.lblb1);
        this.lblb2 = this.findViewById(R.id.lblb2);
        this.lblt1 = this.findViewById(R.id.lblt1);
        this.lblt2 = this.findViewById(R.id.lblt2);

        this.txtdesc = this.findViewById(R.id.txtdesc);
        this.txtdepth = this.findViewById(R.id.txtdepth);
        this.txttw = this.findViewById(R.id.txttw);
        this.txtb1 = this.findViewById(R.id.txtb1);
        this.txtb2 = this.findViewById(R.id.txtb2);
        this.txtt1 = this.findViewById(R.id.txtt1);
        this.txtt2 = this.findViewById(R.id.txtt2);

        this.ShapeDef = this.findViewById(R.id.imgShapeDef);
        // Matches the default shape I, so the image and validation agree before any shape button
        // is pressed.
        this.ShapeDef.setImageResource(R.drawable.shape_defn_i60);  // default

        // Get selected shape units selection
        Spinner units = findViewById(R.id.spin_userunits);
        // Entries come from units_array; the listener assumes positions 0 to 2 are mm, cm and
        // inches in that order.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.units_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        units.setAdapter(adapter);

        // Add listener
        units.setOnItemSelectedListener(new MyOnItemSelectedListener());

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_saveuser, menu); // Save current section values
        // Both menu resources are inflated into the same menu, so save and delete appear together.
        getMenuInflater().inflate(R.menu.menu_delete, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu_item){
        switch (menu_item.getItemId()) {
            case R.id.usersave:
                // user pressed save
                saveUserSection();
                return true;
            case R.id.usersectiondelete:
                // user pressed delete
                Intent i = new Intent(this, DeleteUserSection.class);
                // ButtonID 1 and the SectionUser table match what ShowSelectedSource uses for
                // saved user sections.
                i.putExtra("ButtonID", 1);  // User button ID
                i.putExtra("Table", mTable); // param used for SectionProps and SectionUser
                i.putExtra("TablerowID", 0); // dummy variable
                // Go to next
                startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(menu_item);
        }
    }

    /**
     * Fields are read and checked before anything is written. The adapter is opened just for this
     * insert and closed right after, so each save is one open, insert and close.
     */
    private void saveUserSection(){
        // Save the current user data to the database
        readFields();
        if (checkInputOK()){
            // save section
            SectionsUserDbAdapter mDbUserHelper = new SectionsUserDbAdapter(this);
            mDbUserHelper.open();

            // Arguments go in the order description, depth, tw, B1, T1, B2, T2, then shape, source
            // CU and units. T1 comes before B2 here, unlike the field order in readFields.
            mDbUserHelper.createNewRecord(mTable, str_desc, str_depth, str_tw, str_b1, str_t1, str_b2, str_t2, mShape, "CU", mUnits);
            mDbUserHelper.close();

            Toast.makeText(UserSectionInput.this, "Section saved.", Toast.LENGTH_SHORT).show();

        }else{
            // show error messages
            runDataCheckAlert();
        }

    }


    /**
     * Handles the calc button and the shape buttons alone; any exception is printed and the click
     * is dropped.
     */
    public void onButtonClick(View v) {
        // Data
        try{
            int ID = v.getId();
            if (ID == R.id.btnCalc){
                // calculate section properties clicked
                calcSection();
            }else{
                // turn all entry boxes on visible
                turnOnAllInput();
                lbldepth.setText("Depth");

                // turnOnAllInput has just restored every box and label, so each case only hides
                // and relabels what its shape differs in. Without that reset, boxes hidden for an
                // earlier shape would stay hidden.
                switch(ID) {
                    case R.id.btn00:
                        mShape = "I";
                        // Change section definition image
                        this.ShapeDef.setImageResource(R.drawable.shape_defn_i60);
                        break;
                    // The channel keeps all six boxes and the default labels.
                    case R.id.btn10:
                        mShape = "[";
                        // Change section definition image
                        this.ShapeDef.setImageResource(R.drawable.shape_defn_c60);
                        break;
                    // The RHS hides B2 because readFields copies B1 into it.
                    case R.id.btn20:
                        mShape = "[]";
                        this.lblb1.setText("B");
                        this.lblt1.setText("T1");
                        this.lblt2.setText("T2");
                        // Change section definition image
                        this.ShapeDef.setImageResource(R.drawable.shape_defn_rhs60);
                        // hide b2
                        lblb2.setVisibility(View.GONE);
                        txtb2.setVisibility(View.GONE);
                        break;
                    // Only the depth box, relabelled Diam, and tw stay visible; checkInputOK
                    // treats tw as the wall thickness.
                    case R.id.btn30:
                        // Turn off all except diam = depth
                        mShape = "O";
                        lbldepth.setText("Diam");
                        // Change section definition image
                        this.ShapeDef.setImageResource(R.drawable.shape_defn_chs60);
                        // Hide boxes not used
                        this.lblb1.setVisibility(View.GONE);
                        this.txtb1.setVisibility(View.GONE);
                        this.lblb2.setVisibility(View.GONE);
                        this.txtb2.setVisibility(View.GONE);
                        this.lblt1.setVisibility(View.GONE);
                        this.txtt1.setVisibility(View.GONE);
                        this.lblt2.setVisibility(View.GONE);
                        this.txtt2.setVisibility(View.GONE);
                        break;
                    // The angle keeps D, tw and B, and hides the rest.
                    case R.id.btn40:
                        mShape = "L";
                        lbldepth.setText("D");
                        lbltw.setText("tw");
                        lblb1.setText("B");
                        // Change section definition image
                        this.ShapeDef.setImageResource(R.drawable.shape_defn_a);
                        // Hide boxes not used
                        this.lblb2.setVisibility(View.GONE);
                        this.txtb2.setVisibility(View.GONE);
                        this.lblt1.setVisibility(View.GONE);
                        this.txtt1.setVisibility(View.GONE);
                        this.lblt2.setVisibility(View.GONE);
                        this.txtt2.setVisibility(View.GONE);
                        break;

                    // The tee uses D, tw, B and T, and hides B2 and T2. No break follows because
                    // this is the last case.
                    case R.id.btn50:
                        mShape = "T";
                        // depth = dep, tw = web, etc
                        this.lbldepth.setText("D");
                        this.lbltw.setText("tw");
                        this.lblb1.setText("B");
                        this.lblt1.setText("T");
                        // Change section definition image
                        this.ShapeDef.setImageResource(R.drawable.shape_defn_t60);
                        // Hide boxes not used
                        this.lblb2.setVisibility(View.GONE);
                        this.txtb2.setVisibility(View.GONE);
                        this.lblt2.setVisibility(View.GONE);
                        this.txtt2.setVisibility(View.GONE);

                }

                Log.e("In UserSectionInput", " mShape = " + mShape);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Also restores the default label texts, since the shape cases rename them. Box contents are
     * not cleared, so values typed for an earlier shape remain and are still read.
     */
    private void turnOnAllInput(){
        // turn all entry boxes and labels back on and text back to default text
        this.lbldepth.setVisibility(View.VISIBLE);
        this.txtdepth.setVisibility(View.VISIBLE);
        this.lbldepth.setText("Depth");
        this.lbltw.setVisibility(View.VISIBLE);
        this.txttw.setVisibility(View.VISIBLE);
        this.lbltw.setText("tw");
        this.lblb1.setVisibility(View.VISIBLE);
        this.txtb1.setVisibility(View.VISIBLE);
        this.lblb1.setText("B1");
        this.lblb2.setVisibility(View.VISIBLE);
        this.txtb2.setVisibility(View.VISIBLE);
        this.lblb2.setText("B2");
        this.lblt1.setVisibility(View.VISIBLE);
        this.txtt1.setVisibility(View.VISIBLE);
        this.lblt1.setText("T1");
        this.lblt2.setVisibility(View.VISIBLE);
        this.txtt2.setVisibility(View.VISIBLE);
        this.lblt2.setText("T2");
    }

    /**
     * Every box is read whether or not it is visible, so hidden boxes contribute whatever text
     * they hold.
     */
    private void readFields(){
        // read input values
        str_desc = txtdesc.getText().toString();
        str_desc = str_desc.trim(); // trim leading & trailing spaces (" ")

        str_depth = txtdepth.getText().toString();
        depth = getDouble(str_depth);
        str_tw = txttw.getText().toString();
        tw = getDouble(str_tw);
        str_b1 = txtb1.getText().toString();
        b1 = getDouble(str_b1);
        str_b2 = txtb2.getText().toString();
        b2 = getDouble(str_b2);
        // For RHS shape b2 = b1;
        if (mShape.equals("[]")) {
            b2 = b1;
            str_b2 = str_b1;
        }

        str_t1 = txtt1.getText().toString();
        t1 = getDouble(str_t1);
        str_t2 = txtt2.getText().toString();
        t2 = getDouble(str_t2);

    }

    /**
     * Must follow checkInputOK, which fills mStrError. The OK button only dismisses the dialog.
     */
    private void runDataCheckAlert(){
        new AlertDialog.Builder(this)
                .setTitle("Input error(s) detected")
                .setMessage(mStrError)

            .setNeutralButton("OK", new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int whichButton){

                }
            })
        .show();

    }


    /**
     * Validation runs before the units are saved or the screen changes, so bad input leaves the
     * preferences untouched.
     */
    private void calcSection(){
        Log.e("In calcSection", " clicked calc" );
        readFields();
        if (checkInputOK()) {
            // Store the local units in the shared preferences
            saveUnits();

            Intent i = new Intent(this, DisplaySectionProperties.class);

            // send section data to the properties display
            i.putExtra("Table", mTable);
            i.putExtra("Description", str_desc);
            // Dimensions travel as doubles here, whereas saving stores the strings.
            i.putExtra("Depth", depth);
            i.putExtra("tw", tw);
            i.putExtra("B1", b1);
            i.putExtra("T1", t1);
            i.putExtra("B2", b2);
            i.putExtra("T2", t2);
            i.putExtra("Shape", mShape);
            i.putExtra("Units", mUnits); // this is also in the shared preferences
            i.putExtra("TablerowID", 0); // dummy row id

            startActivity(i);
        }else{
            // show error messages
            runDataCheckAlert();
        }
    }

    /**
     * Writes mUnits under displayunitskey in the default shared preferences. commit writes
     * synchronously, so the value is stored before the next activity starts.
     */
    private void saveUnits(){
        // Need to save in the shared preference
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(UserSectionInput.this);
        // get editor to update Shared pref
        SharedPreferences.Editor editor = sharedPref.edit();

        // Enter and save the data
        editor.putString("displayunitskey", mUnits);

        editor.commit();
    }

    /**
     * Trims and parses the text. Anything Double.parseDouble rejects, such as an empty box, yields
     * 0.0 after the exception is printed. For example, " 12.5" gives 12.5 and "" gives 0.0.
     */
    private double getDouble(String str){
        double r = 0.0;
        try {
            r = Double.parseDouble(str.trim());
        }catch (NumberFormatException nfe) {
            System.out.println("getdouble, Could not parse " + nfe);
        }
        return r;

    }

    /**
     * Returns true only if no check fails. The description check always runs; for each shape the
     * tests form an else-if chain, so at most one dimension message is added. A shape value not in
     * the chain gets only the description check.
     */
    private boolean checkInputOK(){
        // Check the user input based on the shape input
        // Return false if error (save error message), or true if OK
        mStrError = "";
        boolean mOK = true;

        // desc
        if (!(str_desc.length() > 0)){
            mStrError = mStrError + "Section description missing \n";
            mOK = false;
        }

        if (mShape.equals("I")) {
            // Check values
            if (depth <= 0d || tw <= 0d || b1 <= 0d || t1 <= 0d || b2 <= 0d || t2 <= 0d){
                mStrError = mStrError + "Some dimensions are < zero \n";
                mOK = false;
            }else if ((t1+t2) > depth){
                mStrError = mStrError + "T1 + T2 > Depth \n";
                mOK = false;
            }else if (b1 <= tw || b2 <= tw){
                mStrError = mStrError + "B1 or B2 <= tweb \n";
                mOK = false;
            }
        }else if (mShape.equals("[")) {
            // Check values
            if (depth <= 0d || tw <= 0d || b1 <= 0d || t1 <= 0d || b2 <= 0d || t2 <= 0d){
                mStrError = mStrError + "Some dimensions are <= zero \n";
                mOK = false;
            }else if ((t1+t2) > depth){
                mStrError = mStrError + "T1 + T2 > Depth \n";
                mOK = false;
            }else if (b1 <= tw || b2 <= tw){
                mStrError = mStrError + "B1 or B2 <= tweb \n";
                mOK = false;
            }
        }else if (mShape.equals("[]")) {
            // Check values (b2 is already equal to b1)
            if (depth <= 0d || tw <= 0d || b1 <= 0d || t1 <= 0d || t2 <= 0d){
                mStrError = mStrError + "Some dimensions are < zero \n";
                mOK = false;
            }else if ((t1+t2) > depth){
                mStrError = mStrError + "T1 + T2 > Depth \n";
                mOK = false;
            }else if ((tw*2.0d) > b1){
                mStrError = mStrError + "2 * tweb > Breadth \n";
                mOK = false;
            }
        }else if (mShape.equals("O")) {
            // Check values: depth is the external diameter, tw the wall thickness
            if (depth <= 0d || tw <= 0d){
                mStrError = mStrError + "Some dimensions are < zero \n";
                mOK = false;
            }else if ((tw*2.0d) > depth){
                mStrError = mStrError + "2 * twall > Diameter \n";
                mOK = false;
            }
        }else if (mShape.equals("L")) {
            // Check values: t1, b2 and t2 not used
            if (depth <= 0d || tw <= 0d || b1 <= 0d){
                mStrError = mStrError + "Some dimensions are < zero \n";
                mOK = false;
            }else if (b1 > depth){
                mStrError = mStrError + "D must be > B \n";
                mOK = false;
            }
        }else if (mShape.equals("T")) {
            // Check values: b2 and t2 not used
            if (depth <= 0d || tw <= 0d || b1 <= 0d || t1 <= 0d){
                mStrError = mStrError + "Some dimensions are < zero \n";
                mOK = false;
            }else if (t1 > depth){
                mStrError = mStrError + "T > Depth \n";
                mOK = false;
            }else if (b1 <= tw){
                mStrError = mStrError + "B <= tweb \n";
                mOK = false;
            }
        }

        return mOK;
    }


    public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Positions beyond 2 leave mUnits unchanged.
            switch (pos){
                case (0):
                    // mm
                    mUnits = "mm";
                    break;
                case (1):
                    // cm
                    mUnits = "cm";
                    break;
                case (2):
                    // inches
                    mUnits = "in";
                    break;

            }
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
            // Do nothing.
        }
    }
}
