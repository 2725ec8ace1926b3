/*
 * Shows the computed properties of one steel cross-section as a titled list, with a shape picture
 * and a description line. onCreate takes the section's dimensions either from intent extras (when
 * the row id is 0) or from a database row, builds the calculation object mS through
 * createUserSection or createSection, and then calls displayProperties. displayProperties saves
 * the chosen display units, converts mS into them and rebuilds the list, with rows chosen by the
 * shape code ("O", "L", or the I/T/channel/box group). The units dialog calls displayProperties
 * again, and the show-section button sends the dimension fields that creation filled in to
 * DisplaySection, so either creation path must set those fields before a button is used.
 */
package com.norvovo.steelsections;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the section in two cSectionProperties objects: mS is the one whose properties are
 * converted and listed, while mSc only receives the raw columns of a library table row in
 * createSection.
 */
public class DisplaySectionProperties extends AppCompatActivity {
    /**
     * Section whose properties fill the list; displayProperties converts it in place and reads its
     * Units() as the units to convert from.
     */
    private cSectionProperties mS;
    /**
     * Receives a library row's tabulated values in createSection; the dimension fields are then
     * copied from it.
     */
    private cSectionProperties mSc;
    /**
     * Units of the source dimensions, as stored with the row or passed in the extras; display
     * conversion leaves this unchanged, and it is sent to DisplaySection with the dimensions.
     */
    private String mSectionUnits;
    /**
     * Display units code, loaded from preferences and then set by the units dialog to "mm", "cm"
     * or "in"; displayProperties compares it with mS.Units().
     */
    private String mDisplayUnits;
    private ImageView imgShape;
    private TextView txtDescription;

    /**
     * Dimensions in the source units, filled by both creation paths and sent to DisplaySection;
     * mxbar and mybar are set only for the shapes whose branches read them from mS.
     */
    private double mDepth;
    private double mtw;
    private double mb1;
    private double mt1;
    private double mb2;
    private double mt2;
    private double mxbar;
    private double mybar;

    /**
     * Angle slots: the depth, leg, thickness and centroid distances used for shape "L";
     * showSection copies them over the general fields before sending.
     */
    private double mDepthL;
    private double mB1L;
    private double mtwL;
    private double mxbarL;
    private double mybarL;

    private String mShape;
    private String mDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_section_properties);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.icon);
        setSupportActionBar(toolbar);

        mS = new cSectionProperties();
        mSc = new cSectionProperties();

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // When no preference is stored yet, the default "1" is used as the display units code and
        // compared with mS.Units() in displayProperties.
        mDisplayUnits = prefs.getString("displayunitskey", "1");
        txtDescription = findViewById(R.id.lblDisplaySection);
        imgShape = findViewById(R.id.imgDisplaySection);

        Bundle extras = getIntent().getExtras();
        // ButtonID is only logged below; it does not affect which section is built.
        int mButtonID = extras != null ? extras.getInt("ButtonID") : 0;
        String mTable = extras != null ? extras.getString("Table") : null;
        long mTablerowID;
        mTablerowID = extras.getLong("TablerowID");

        Log.e("onCreate DispSec", "  Disp SectButtonID = " + mButtonID);
        Log.e("onCreate DispSec", "  Disp Table = " + mTable);
        Log.e("onCreate DispSec", "  Disp TablerowID = " + mTablerowID);
        // A row id of 0 means the section's dimensions come in the extras; any other value is a
        // row id in the table named by the Table extra.
        if (mTablerowID == 0) {
            // create user section
            mDescription = extras.getString("Description");
            mDepth = extras.getDouble("Depth");
            mtw = extras.getDouble("tw");
            mb1 = extras.getDouble("B1");
            mt1 = extras.getDouble("T1");
            mb2 = extras.getDouble("B2");
            mt2 = extras.getDouble("T2");
            mShape = extras.getString("Shape");
            mSectionUnits = extras.getString("Units");
            createUserSection();
        } else {
            try {
                // a record from a table to display
                if (mTable.equals("SectionUser")) {
                    SectionsUserDbAdapter dbHelper = new SectionsUserDbAdapter(this);
                    dbHelper.open();
                    // The columns are read from the cursor's current row with no move call, so
                    // fetchRecordbyID must leave the cursor on the record.
                    Cursor c = dbHelper.fetchRecordbyID(mTable, "" + mTablerowID);
                    mDescription = c.getString(c.getColumnIndex("Description"));
                    mDepth = c.getDouble(c.getColumnIndex("Depth"));
                    mtw = c.getDouble(c.getColumnIndex("tweb_wall"));
                    mb1 = c.getDouble(c.getColumnIndex("Bf1"));
                    mt1 = c.getDouble(c.getColumnIndex("Tf1"));
                    mb2 = c.getDouble(c.getColumnIndex("Bf2"));
                    mt2 = c.getDouble(c.getColumnIndex("Tf2"));
                    mShape = c.getString(c.getColumnIndex("Shape"));
                    mSectionUnits = c.getString(c.getColumnIndex("Units"));
                    // The values are kept in fields, so the cursor and the database are done with.
                    c.close();
                    dbHelper.close();
                    createUserSection();
                } else {
                    SectionsDbAdapter dbHelper = new SectionsDbAdapter(this);
                    dbHelper.open();
                    Cursor c = dbHelper.fetchRecordbyID(mTable, "" + mTablerowID);
                    // createSection reads every column it needs before the cursor is closed.
                    createSection(c);
                    c.close();
                    dbHelper.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        // The list is built from mS; the same call runs again each time the units dialog picks new
        // units.
        displayProperties();
    }

    /**
     * Dispatches taps by view id; any id other than the two buttons does nothing.
     */
    public void onButtonClick(View v){
        switch (v.getId()) {
            case R.id.btnShowSection:
                showSection();
                break;
            case R.id.btnSectionResultsUnits:
                showUnits();
                break;
        }
    }

    private void showSection() {
        // For an angle, the angle slots replace the depth, leg and centroid fields so
        // DisplaySection gets the values built in createUserSection or createSection; the
        // replacement stays in the fields, so a later tap sends the same values.
        if (mShape.equals("L"))
        {
            mDepth = mDepthL;
            mb1 = mB1L;
            mxbar = mxbarL;
            mybar = mybarL;
        }

        // Dimensions go out in mSectionUnits, not in the display units, since the conversion
        // applies only to mS.
        Intent showSection = new Intent(this, DisplaySection.class);
        showSection.putExtra("Description", mDescription);
        showSection.putExtra("Depth", mDepth);
        showSection.putExtra("tw", mtw);
        showSection.putExtra("B1", mb1);
        showSection.putExtra("T1", mt1);
        showSection.putExtra("B2", mb2);
        showSection.putExtra("T2", mt2);
        showSection.putExtra("xbar", mxbar);
        showSection.putExtra("ybar", mybar);
        showSection.putExtra("Shape", mShape);
        showSection.putExtra("Units", mSectionUnits);
        startActivity(showSection);
    }

    private void showUnits() {
        // The item index picks the code: 0 gives "mm", 1 gives "cm", 2 gives "in"; the title shows
        // the current code.
        final CharSequence[] items = {"millimetre", "centimetre", "inch"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select properties units (currently " + mDisplayUnits + ")");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Stays null only for an index outside 0–2, which this three-item list does not
                // produce.
                String displayUnits = null;
                switch(item){
                    case 0:
                        displayUnits = "mm";
                        break;
                    case 1:
                        displayUnits = "cm";
                        break;
                    case 2:
                        displayUnits = "in";
                        break;
                }
                mDisplayUnits = displayUnits;
                // Redisplaying saves the new code to preferences and converts mS from its current
                // units into it.
                displayProperties();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Stores the display units under the key onCreate reads, so the next screen opens in the last
     * chosen units; apply writes in the background.
     */
    private void saveUnits() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final SharedPreferences.Editor edit = prefs.edit();
        edit.putString("displayunitskey", mDisplayUnits);
        edit.apply();
    }

    /**
     * Builds mS from the dimension fields and lets it compute the properties; used for user
     * sections from the extras or from the user table.
     */
    private void createUserSection() {
        try {
            mS.UserDescription(mDescription);
            mS.Units(mSectionUnits);
            // special case for 'O'
            if (mShape.equals("O")) {
                mS.SetDimensionsByShape(mShape, mDepth, mtw);
            } else {
                mS.SetDimensionsByShape(mShape, mDepth, mb1, mt1, mb2, mt2, mtw);
                mxbar = mS.xbar();
                mybar = mS.ybar();
                // Cx/Cy are kept as the angle centroids, with depth and leg in the angle slots, which
                // showSection sends when the shape is "L".
                mxbarL = mS.Cx();
                mybarL = mS.Cy();
                mDepthL = mDepth;
                mB1L = mb1;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills mSc with every tabulated column of a library row, derives the dimension fields and the
     * angle slots from it, and builds mS by shape; the cursor must be on the row and still open.
     */
    private void createSection(Cursor c) {
        mSc.Descriptor(c.getString(c.getColumnIndex("Description")));
        mSc.Depth(c.getDouble(c.getColumnIndex("Depth")));
        mSc.tweb(c.getDouble(c.getColumnIndex("tweb_wall")));
        mSc.Radius(c.getDouble(c.getColumnIndex("Radius")));
        mSc.Bflange1(c.getDouble(c.getColumnIndex("Bf1")));
        mSc.Tflange1(c.getDouble(c.getColumnIndex("Tf1")));
        mSc.Bflange2(c.getDouble(c.getColumnIndex("Bf2")));
        mSc.Tflange2(c.getDouble(c.getColumnIndex("Tf2")));
        mSc.Imajor(c.getDouble(c.getColumnIndex("Imajor")));
        mSc.Iminor(c.getDouble(c.getColumnIndex("Iminor")));
        mSc.Smajor(c.getDouble(c.getColumnIndex("Pl_Mod_Maj")));
        mSc.Sminor(c.getDouble(c.getColumnIndex("Pl_Mod_Min")));
        mSc.Jtorsion(c.getDouble(c.getColumnIndex("Jtorsion")));
        mSc.Area(c.getDouble(c.getColumnIndex("Area")));
        mSc.Iwarping(c.getDouble(c.getColumnIndex("Warping")));
        mSc.rsc_y(c.getDouble(c.getColumnIndex("Cy_channel")));

        // The angle slots are read from other columns for every row: the value used as angle depth
        // comes from Radius, the leg from Depth, the thickness from tweb_wall, and the centroid
        // distances from Bf1 and Tf1. Only shape "L" and showSection use them.
        mDepthL = c.getDouble(c.getColumnIndex("Radius"));
        mB1L = c.getDouble(c.getColumnIndex("Depth"));
        mtwL = c.getDouble(c.getColumnIndex("tweb_wall"));
        mxbarL = c.getDouble(c.getColumnIndex("Bf1"));
        mybarL = c.getDouble(c.getColumnIndex("Tf1"));

        double tf1L = c.getDouble(c.getColumnIndex("Bf2"));
        double tf2L = c.getDouble(c.getColumnIndex("Tf2"));
        double imajL = c.getDouble(c.getColumnIndex("Imajor"));
        double iminL = c.getDouble(c.getColumnIndex("Iminor"));
        double cyL = c.getDouble(c.getColumnIndex("Cy_channel"));

        mShape = c.getString(c.getColumnIndex("Shape"));
        mSectionUnits = c.getString(c.getColumnIndex("Units"));
        // The description is set as both descriptor and user description on mS, because
        // displayProperties prints UserDescription().
        mDescription = mSc.Descriptor();
        mS.Descriptor(mDescription);

        mS.UserDescription(mDescription);
        // These copies are taken for every shape; for "L" they are replaced by the angle slots
        // when showSection runs.
        mDepth = mSc.Depth();
        mtw = mSc.tweb();  //ADD RADIUS CORNER
        mb1 = mSc.Bflange1();
        mt1 = mSc.Tflange1();
        mb2 = mSc.Bflange2();
        mt2 = mSc.Tflange2();

        // A shape code not listed here leaves mS without dimensions.
        switch (mShape) {
            case "O":
                // After the circular section is built, depth and wall thickness are set on mS
                // again from the copied fields.
                mS.SetDimensionsByShape(mShape, mSc.Depth(), mtw);
                mS.Depth(mDepth);
                mS.tweb(mtw);
                break;
            case "I":
            case "[":
            case "[]":
                mS.SetDimensionsByShape(mShape, mDepth, mb1, mt1, mb2, mt2, mtw);
                mS.Radius(mSc.Radius());
                mxbar = mS.xbar(); //Bf1 but need it for CHAN
                mybar = mS.ybar();
                break;
            case "L":  // fudge put values in proper fields & recreate the section
                // Only the angle slots define the angle; the first flange thickness and the second
                // flange are passed as 0, and mxbar and mybar are not set because showSection uses
                // the angle slots instead.
                mS.SetDimensionsByShape(mShape, mDepthL, mB1L, 0, 0, 0, mtwL);
                break;
            case "T":
                // A tee has one flange, so the second flange breadth and thickness are passed as
                // 0.
                mS.SetDimensionsByShape(mShape, mDepth, mb1, mt1, 0, 0, mtw);
                mxbar = mS.xbar();
                mybar = mS.ybar();
                break;
        }
        // mS carries the row's units, which the conversion key in displayProperties starts from.
        mS.Units(mSectionUnits);
    }

    /**
     * Saves the display units, converts mS into them if it holds other units, and rebuilds the
     * image and the list of title/value rows; each value is formatted by fmtDisplayStr and
     * labelled with the units and their power.
     */
    private void displayProperties() {
        saveUnits();
        // mS is converted in place with a "from_to" key such as "mm_in", from the units it holds
        // now, so a later call with the same display units does not convert a second time.
        // mSectionUnits stays the units of the dimension fields that showSection sends.
        if(!mS.Units().equals(mDisplayUnits))
        {
            mS.ConvertUnits(mS.Units() + "_" + mDisplayUnits);
        }

        // Read after conversion, so labels show the units that the listed numbers are actually in.
        String unitsLabel = mS.Units(); // display Units;  mS actually used for property calcs
        String weightLabel ;
        double weightCalc;
        // Weight per length from area. For "in", Area/144 turns in² into ft², and times 490 gives
        // lb/ft: 10 in² gives 10/144*490 ≈ 34.03 lb/ft. For "mm", 0.00785 is 7850 × 10^-6, so 1000
        // mm² gives 7.85 kg/m. Any other code is treated as cm², where 0.785 = 7850 × 10^-4.
        switch (mS.Units()) {
            case "in":
                weightCalc = (mS.Area() / 144) * 490;  // lb per ft
                weightLabel = "lb/ft";
                break;
            case "mm":
                weightCalc = mS.Area() * 0.00785; // kg per m
                weightLabel = "kg/m";
                break;
            default:
                weightCalc = mS.Area() * 0.785; // kg per m
                weightLabel = "kg/m";
                break;
        }

        try {
            String labels;
            String description;

            // The spaces pad the description inside its label.
            description = "    " + mS.UserDescription() + "   ";
            txtDescription.setText(description);

            // A shape code not listed here leaves the image as the layout set it.
            switch (mShape) {
                case "O":
                    imgShape.setImageResource(R.drawable.shape_chs);
                    break;
                case "I":
                    imgShape.setImageResource(R.drawable.shape_i);
                    break;
                case "[":
                    imgShape.setImageResource(R.drawable.shape_c);
                    break;
                case "[]":
                    imgShape.setImageResource(R.drawable.shape_rhs);
                    break;
                case "L":
                    imgShape.setImageResource(R.drawable.shape_a);
                    break;
                case "T":
                    imgShape.setImageResource(R.drawable.shape_t);
                    break;
            }

            ListView lstProperties = findViewById(R.id.listproperties);
            List<Map<String, String>> data = new ArrayList<>();

            // The default branch is written before case "L", but a switch matches by value, so "L"
            // still takes its own branch.
            switch (mShape) {
                // A circular section lists one set of bending properties, with no major and minor
                // axes.
                case "O":  //circular hollow section
                    // line 1
                    Map<String, String> datum0 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Depth());
                    datum0.put("title", "Diam  ");
                    datum0.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum0);
                    // line 2
                    Map<String, String> datum1 = new HashMap<>();
                    labels = fmtDisplayStr(mS.tweb());
                    datum1.put("title", "t wall  ");
                    datum1.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum1);
                    // line 3
                    Map<String, String> datum2 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Area());
                    datum2.put("title", "Area  ");
                    datum2.put("value", labels + "   (" + unitsLabel + "2)");
                    data.add(datum2);
                    // line 4
                    Map<String, String> datum3 = new HashMap<>();
                    labels = fmtDisplayStr(weightCalc);
                    datum3.put("title", "weight  ");
                    datum3.put("value", labels + "   " + weightLabel);
                    data.add(datum3);
                    // line 5
                    Map<String, String> datum4 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Ixx());
                    datum4.put("title", "I  ");
                    datum4.put("value", labels + "   (" + unitsLabel + "4)");
                    data.add(datum4);
                    // line 6
                    Map<String, String> datum5 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Zxx());
                    datum5.put("title", "El mod ");
                    datum5.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum5);
                    // line 7
                    Map<String, String> datum6 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Sxx());
                    datum6.put("title", "Pl mod ");
                    datum6.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum6);
                    // line 9
                    Map<String, String> datum7 = new HashMap<>();
                    labels = fmtDisplayStr(mS.rxx());
                    datum7.put("title", "rad. gyr. ");
                    datum7.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum7);
                    break;

                // Covers I, tee, channel and box sections, and any shape code not named in another
                // case.
                default:  //I, T, channel or box section

                    // line 1
                    Map<String, String> datum8 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Depth());
                    datum8.put("title", "Depth ");
                    datum8.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum8);
                    // line 2
                    Map<String, String> datum9 = new HashMap<>();
                    labels = fmtDisplayStr(mS.tweb());
                    datum9.put("title", "t web ");
                    datum9.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum9);
                    // line 3
                    Map<String, String> datum10;
                    // When the flanges differ in breadth or in thickness, each flange gets its own
                    // two rows; otherwise one breadth and one thickness row stand for both.
                    if ((mS.Bflange1() != mS.Bflange2()) || (mS.Tflange1() != mS.Tflange2())) {
                        datum10 = new HashMap<>();
                        labels = fmtDisplayStr(mS.Bflange1());
                        datum10.put("title", "B flange1 ");
                        datum10.put("value", labels + "   (" + unitsLabel + ")");
                        data.add(datum10);
                        // line 4
                        Map<String, String> datum11 = new HashMap<>();
                        labels = fmtDisplayStr(mS.Tflange1());
                        datum11.put("title", "T flange1 ");
                        datum11.put("value", labels + "   (" + unitsLabel + ")");
                        data.add(datum11);
                        // line 3b
                        Map<String, String> datum12 = new HashMap<>();
                        labels = fmtDisplayStr(mS.Bflange2());
                        datum12.put("title", "B flange2 ");
                        datum12.put("value", labels + "   (" + unitsLabel + ")");
                        data.add(datum12);
                        // line 4b
                        Map<String, String> datum13 = new HashMap<>();
                        labels = fmtDisplayStr(mS.Tflange2());
                        datum13.put("title", "T flange2 ");
                        datum13.put("value", labels + "   (" + unitsLabel + ")");
                        data.add(datum13);
                    } else {
                        datum10 = new HashMap<>();
                        labels = fmtDisplayStr(mS.Bflange1());
                        datum10.put("title", "Breadth ");
                        datum10.put("value", labels + "   (" + unitsLabel + ")");
                        data.add(datum10);
                        // line 4
                        Map<String, String> datum11 = new HashMap<>();
                        labels = fmtDisplayStr(mS.Tflange1());
                        datum11.put("title", "T flange ");
                        datum11.put("value", labels + "   (" + unitsLabel + ")");
                        data.add(datum11);
                    }
                    // line 5
                    Map<String, String> datum14 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Area());
                    datum14.put("title", "Area ");
                    datum14.put("value", labels + "   (" + unitsLabel + "2)");
                    data.add(datum14);
                    // line 6
                    Map<String, String> datum15 = new HashMap<>();
                    labels = fmtDisplayStr(weightCalc);
                    datum15.put("title", "weight  ");
                    datum15.put("value", labels + "   " + weightLabel);
                    data.add(datum15);
                    // line 8
                    Map<String, String> datum20 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Ixx());
                    datum20.put("title", "I major ");
                    datum20.put("value", labels + "   (" + unitsLabel + "4)");
                    data.add(datum20);

                    Map<String, String> datum21 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Iyy());
                    datum21.put("title", "I minor ");
                    datum21.put("value", labels + "   (" + unitsLabel + "4)");
                    data.add(datum21);

                    Map<String, String> datum22;
                    // For a box, separate top and bottom major moduli are listed only when the two
                    // flange thicknesses differ.
                    if (mShape.equals("[]")) {
                        // line 7
                        if (mS.Tflange1() != mS.Tflange2()) {
                            // Assigning a new map to datum20 or datum21 leaves the map already
                            // added to data unchanged, so each row keeps its own values.
                            datum20 = new HashMap<>();
                            labels = fmtDisplayStr(mS.Zxxt());
                            datum20.put("title", "El mod maj top ");
                            datum20.put("value", labels + "   (" + unitsLabel + "3)");
                            data.add(datum20);

                            datum21 = new HashMap<>();
                            labels = fmtDisplayStr(mS.Zxxb());
                            datum21.put("title", "El mod maj bot ");
                            datum21.put("value", labels + "   (" + unitsLabel + "3)");
                            data.add(datum21);
                        } else {
                            datum20 = new HashMap<>();
                            labels = fmtDisplayStr(mS.Zxx());
                            datum20.put("title", "El mod major ");
                            datum20.put("value", labels + "   (" + unitsLabel + "3)");
                            data.add(datum20);
                        }

                        datum21 = new HashMap<>();
                        labels = fmtDisplayStr(mS.Zyy());
                        datum21.put("title", "El mod minor ");
                        datum21.put("value", labels + "   (" + unitsLabel + "3)");
                        data.add(datum21);

                    } else {
                        // line 7
                        if (mS.Bflange1() != mS.Bflange2()) {
                            datum20 = new HashMap<>();
                            labels = fmtDisplayStr(mS.Zxxt());
                            datum20.put("title", "El mod maj top ");
                            datum20.put("value", labels + "   (" + unitsLabel + "3)");
                            data.add(datum20);

                            datum21 = new HashMap<>();
                            labels = fmtDisplayStr(mS.Zxxb());
                            datum21.put("title", "El mod maj bot ");
                            datum21.put("value", labels + "   (" + unitsLabel + "3)");
                            data.add(datum21);
                        } else {
                            datum20 = new HashMap<>();
                            labels = fmtDisplayStr(mS.Zxx());
                            datum20.put("title", "El mod major ");
                            datum20.put("value", labels + "   (" + unitsLabel + "3)");
                            data.add(datum20);
                        }

                        // A channel lists separate minor moduli for the left and right edges; the
                        // other shapes list one minor modulus.
                        if (mS.Shape().equals("[")) {
                            datum21 = new HashMap<>();
                            labels = fmtDisplayStr(mS.Zyyl()); //Zyyl
                            datum21.put("title", "El mod min left ");
                            datum21.put("value", labels + "   (" + unitsLabel + "3)");
                            data.add(datum21);

                            datum22 = new HashMap<>();
                            labels = fmtDisplayStr(mS.Zyyr());
                            datum22.put("title", "El mod min right ");
                            datum22.put("value", labels + "   (" + unitsLabel + "3)");
                            data.add(datum22);
                        } else {
                            datum21 = new HashMap<>();
                            labels = fmtDisplayStr(mS.Zyy());
                            datum21.put("title", "El mod minor ");
                            datum21.put("value", labels + "   (" + unitsLabel + "3)");
                            data.add(datum21);
                        }
                    }

                    // line Sxx
                    Map<String, String> datum28 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Sxx());
                    datum28.put("title", "Pl mod major ");
                    datum28.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum28);
                    // line Syy
                    Map<String, String> datum29 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Syy());
                    datum29.put("title", "Pl mod minor ");
                    datum29.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum29);
                    // line rxx
                    Map<String, String> datum29a = new HashMap<>();
                    labels = fmtDisplayStr(mS.rxx());
                    datum29a.put("title", "rad. gyr. major ");
                    datum29a.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum29a);
                    // line ryy
                    Map<String, String> datum29b = new HashMap<>();
                    labels = fmtDisplayStr(mS.ryy());
                    datum29b.put("title", "rad. gyr. minor ");
                    datum29b.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum29b);

                    Map<String, String> datum30 = new HashMap<>();
                    labels = fmtDisplayStr(mS.xbar());
                    datum30.put("title", "x to centroid");
                    datum30.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum30);

                    Map<String, String> datum31 = new HashMap<>();
                    // For a channel, a positive rsc_y is shown in place of ybar; zero or negative
                    // falls back to ybar.
                    if (mShape.equals("[")) {
                        if (mS.rsc_y() > 0) {
                            labels = fmtDisplayStr(mS.rsc_y());
                        } else {
                            labels = fmtDisplayStr(mS.ybar());
                        }
                    } else {
                        labels = fmtDisplayStr(mS.ybar());
                    }
                    datum31.put("title", "y to centroid");
                    datum31.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum31);

                    // line 30
                    Map<String, String> datum32 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Jtorsion());
                    datum32.put("title", "Torsion ");
                    datum32.put("value", labels + "   (" + unitsLabel + "4)");
                    data.add(datum32);
                    // line 31
                    Map<String, String> datum33 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Iwarping());
                    datum33.put("title", "Warping ");
                    datum33.put("value", labels + "   (" + unitsLabel + "6)");
                    // Warping constant units carry the sixth power, e.g. "mm6".
                    data.add(datum33);
                    break;

                // An angle lists its geometric axes x and y, then the u and v axes, each with its
                // second moment, elastic moduli and radius of gyration.
                case "L":
                    // line 1
                    Map<String, String> datum16 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Depth());
                    datum16.put("title", "D ");
                    datum16.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum16);
                    // line 2
                    labels = fmtDisplayStr(mS.Bflange1());
                    Map<String, String> datum17 = new HashMap<>();
                    datum17.put("title", "B ");
                    datum17.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum17);
                    // line 3
                    labels = fmtDisplayStr(mS.tweb());
                    Map<String, String> datum18 = new HashMap<>();
                    datum18.put("title", "t ");
                    datum18.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum18);

                    // line 3
                    Map<String, String> datum24 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Area());
                    datum24.put("title", "Area  ");
                    datum24.put("value", labels + "   (" + unitsLabel + "2)");
                    data.add(datum24);
                    // line 4
                    Map<String, String> datum25 = new HashMap<>();
                    labels = fmtDisplayStr(weightCalc);
                    datum25.put("title", "weight  ");
                    datum25.put("value", labels + "   " + weightLabel);
                    data.add(datum25);

                    // line 4a
                    Map<String, String> datum25a = new HashMap<>();
                    labels = fmtDisplayStr(mS.Cx());
                    datum25a.put("title", "x (Bot to x-x)");
                    datum25a.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum25a);
                    // line 6a
                    Map<String, String> datum26 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Ixx());
                    datum26.put("title", "Ixx  ");
                    datum26.put("value", labels + "   (" + unitsLabel + "4)");
                    data.add(datum26);
                    // line 6b
                    Map<String, String> datum26a = new HashMap<>();
                    // The two x-x moduli are labelled top and bottom; the two y-y moduli further
                    // down are labelled left and right.
                    labels = fmtDisplayStr(mS.Zxx1());
                    datum26a.put("title", "El mod xxTop");
                    datum26a.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum26a);
                    // line 6
                    Map<String, String> datum26b = new HashMap<>();
                    labels = fmtDisplayStr(mS.Zxx2());
                    datum26b.put("title", "El mod xxBot");
                    datum26b.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum26b);
                    // line 6c
                    Map<String, String> datum26c = new HashMap<>();
                    labels = fmtDisplayStr(mS.Sxx());
                    datum26c.put("title", "Pl mod xx");
                    datum26c.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum26c);
                    // line 6d
                    Map<String, String> datum26d = new HashMap<>();
                    labels = fmtDisplayStr(mS.rxx());
                    datum26d.put("title", "rad. gyr. x");
                    datum26d.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum26d);

                    // line 4b
                    Map<String, String> datum27a = new HashMap<>();
                    labels = fmtDisplayStr(mS.Cy());
                    datum27a.put("title", "y (L to y-y)");
                    datum27a.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum27a);
                    // line 6e
                    Map<String, String> datum27 = new HashMap<>();
                    labels = fmtDisplayStr(mS.Iyy());
                    datum27.put("title", "Iyy  ");
                    datum27.put("value", labels + "   (" + unitsLabel + "4)");
                    data.add(datum27);
                    // line 6f
                    Map<String, String> datum27b = new HashMap<>();
                    labels = fmtDisplayStr(mS.Zyy1());
                    datum27b.put("title", "El mod yyLeft");
                    datum27b.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum27b);
                    // line 6g
                    Map<String, String> datum27c = new HashMap<>();
                    labels = fmtDisplayStr(mS.Zyy2());
                    datum27c.put("title", "El mod yyR");
                    datum27c.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum27c);
                    // line 6h
                    Map<String, String> datum27d = new HashMap<>();
                    labels = fmtDisplayStr(mS.Syy());
                    datum27d.put("title", "Pl mod yy");
                    datum27d.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum27d);
                    // line 6j
                    Map<String, String> datum27e = new HashMap<>();
                    labels = fmtDisplayStr(mS.ryy());
                    datum27e.put("title", "rad. gyr. yy");
                    datum27e.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum27e);

                    // line 6k
                    Map<String, String> datum27f = new HashMap<>();
                    labels = fmtDisplayStr(mS.Iuu());
                    datum27f.put("title", "Iuu,ww ");
                    datum27f.put("value", labels + "   (" + unitsLabel + "4)");
                    data.add(datum27f);
                    // line 6l
                    Map<String, String> datum29c = new HashMap<>();
                    labels = fmtDisplayStr(mS.Zuu1());
                    datum29c.put("title", "El mod uu,ww 1");
                    datum29c.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum29c);
                    // line 6m
                    Map<String, String> datum29d = new HashMap<>();
                    labels = fmtDisplayStr(mS.Zuu2());
                    datum29d.put("title", "El mod uu,ww 2");
                    datum29d.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum29d);
                    // line 6n
                    Map<String, String> datum29e = new HashMap<>();
                    labels = fmtDisplayStr(mS.ruu());
                    datum29e.put("title", "rad. gyr. uu,ww");
                    datum29e.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum29e);

                    // line 6o
                    Map<String, String> datum29f = new HashMap<>();
                    labels = fmtDisplayStr(mS.Ivv());
                    datum29f.put("title", "Ivv,zz ");
                    datum29f.put("value", labels + "   (" + unitsLabel + "4)");
                    data.add(datum29f);
                    // line 6p
                    Map<String, String> datum29g = new HashMap<>();
                    labels = fmtDisplayStr(mS.Zvv1());
                    datum29g.put("title", "El mod vv,zz 1");
                    datum29g.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum29g);
                    // line 6q
                    Map<String, String> datum29h = new HashMap<>();
                    labels = fmtDisplayStr(mS.Zvv2());
                    datum29h.put("title", "El mod vv,zz 2");
                    datum29h.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum29h);
                    // line 6r
                    Map<String, String> datum29i = new HashMap<>();
                    labels = fmtDisplayStr(mS.Zvv3());
                    datum29i.put("title", "El mod vv,zz 3");
                    datum29i.put("value", labels + "   (" + unitsLabel + "3)");
                    data.add(datum29i);
                    // line 6s
                    Map<String, String> datum29j = new HashMap<>();
                    labels = fmtDisplayStr(mS.rvv());
                    datum29j.put("title", "rad. gyr. vv,zz");
                    datum29j.put("value", labels + "   (" + unitsLabel + ")");
                    data.add(datum29j);
                    break;
            }

            // Each row map's "title" and "value" keys bind to the two text views of the full-width
            // row layout.
            SimpleAdapter simpleFull = new SimpleAdapter(this, data,
                    R.layout.tv2_row_full_width,
                    new String[]{"title", "value"},
                    new int[]{R.id.tv2_full_width1, R.id.tv2_full_width2});
            lstProperties.setAdapter(simpleFull);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a property for display in the default locale. Below 1000 in size it shows two
     * decimals (12.3 gives "12.30"), from 1000 up to below 1e6 it shows a whole number with
     * thousands separators (12345.6 gives "12,346"), and larger values go to ToEngineering.
     */
    private String fmtDisplayStr(double inNo) {
        DecimalFormat thousandsFormat = new DecimalFormat("#,###");
        DecimalFormat decimalsFormat = new DecimalFormat("#,##0.00");
        String no;
        boolean no3Digits;
        if (inNo > 0) {
            no3Digits = inNo < 1000;
            if (no3Digits) {
                no = decimalsFormat.format(inNo);
            } else if (inNo < 1e6) {    //display 1234567 as thou seps
                no = thousandsFormat.format(inNo);
            } else {
                no = ToEngineering(inNo);
            }
        } else {
            // Zero and negative values take the same size bands by absolute value: 0 gives "0.00"
            // and -12.5 gives "-12.50".
            no3Digits = Math.abs(inNo) < 1000;
            if (no3Digits) {
                no = decimalsFormat.format(inNo);
            } else if (Math.abs(inNo) < 1e6) {    //display 1234567 as thou seps
                no = thousandsFormat.format(inNo);
            } else {
                no = ToEngineering(inNo);
            }
        }
        return no;
    }

    /**
     * Writes a positive value as a mantissa from 1 to below 1000 and an exponent that is a
     * multiple of 3. For 2,500,000, log10 is about 6.398, which divided by 3 and floored is 2, so
     * exp is 6, the mantissa is 2.5 and the result is "2.500e6".
     */
    private static String ToEngineering(double x) {
        // Convert the input value double values to display format strings
        int exp;

        if (x > 0) // Only comput when x>0
            exp = (int) (Math.floor(Math.log10(x) / 3) * 3);
        else
            exp = 0;

        // Scales the value by 10^-exp so that only the mantissa is formatted.
        x = x * Math.pow(10, -exp);
        // change.... correct a kind of "round" bug.
        if (x >= 1000) {
            x /= 1000;
            exp += 3;
        }
        // The mantissa always shows three decimals, and the exponent is appended after "e" with no
        // sign for positive values.
        DecimalFormat df = new DecimalFormat("##0.000");

        return df.format(x) + "e" + exp;
    }
}
