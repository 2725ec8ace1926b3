/*
 * Checks the installed section library through the screens that read it. It covers the install on
 * first start and keeping an edited copy on later starts. It also covers the last-row lookup, the
 * shape filters and sort order, and the properties worked out from a row in mm or in inches. The
 * expected lists and numbers pin down the contents of the installed database.
 */
package com.norvovo.steelsections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SectionLibraryTest {

    @Test
    public void firstStartInstallsTheLibraryAndTheAmericanListShowsIt() {
        ShowSelectedSource list = Screens.source(R.id.btnAmerican);

        // SteelSectionProperties is the database file that must exist in the app's database folder
        // after the first start.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("SteelSectionProperties").exists());
        assertEquals("American", list.lblListSection.getText().toString().trim());
        // Newest row first
        assertEquals(Arrays.asList("L6x4x1/2", "L4x4x1/2", "C10x15.3", "W8x31", "W14x22", "W12x26"),
                Screens.rows(list));
    }

    @Test
    public void laterStartsKeepTheInstalledCopy() {
        Screens.source(R.id.btnAmerican);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("SteelSectionProperties").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        // A row deleted straight through SQLite must still be missing after a second MainActivity
        // start, so an existing file is not replaced.
        db.execSQL("DELETE FROM SectionProps WHERE Description = ?", new Object[] {"W8x31"});
        db.close();

        assertEquals(5, Screens.rows(Screens.source(R.id.btnAmerican)).size());
    }

    @Test
    public void getLastRowGivesTheRowJustAdded() {
        Screens.source(R.id.btnAmerican);
        SectionsDbAdapter db = new SectionsDbAdapter(RuntimeEnvironment.getApplication()).open();
        long row = db.createTempRecord("SectionProps", "new", "100", "5", null, null, null, null, "O", "TU", "mm");
        // The row id that the insert returns must match what getLastRow finds for the same table.
        assertEquals(row, db.getLastRow("SectionProps"));
        db.close();
    }

    @Test
    public void shapeButtonsFilterAndSortReverses() {
        ShowSelectedSource list = Screens.source(R.id.btnTubes);
        // btn4 keeps the two CHS rows, btnsort reverses the current order and btn3 keeps the RHS
        // and SHS rows. btn0 lifts the filter back to all four tube rows.
        list.findViewById(R.id.btn4).performClick();
        assertEquals(Arrays.asList("CHS 114.3x6.0", "CHS 168.3x7.1"), Screens.rows(list));

        list.findViewById(R.id.btnsort).performClick();
        assertEquals(Arrays.asList("CHS 168.3x7.1", "CHS 114.3x6.0"), Screens.rows(list));

        list.findViewById(R.id.btn3).performClick();
        assertEquals(Arrays.asList("RHS 200x100x6.3", "SHS 100x100x5"), Screens.rows(list));

        list.findViewById(R.id.btn0).performClick();
        assertEquals(4, Screens.rows(list).size());
    }

    @Test
    public void tappingARowShowsItsPropertiesInTheRowsUnits() {
        ShowSelectedSource list = Screens.source(R.id.btnAustralian);
        Map<String, String> properties = Screens.properties(Screens.open(list, "310UB40.4"));

        // Values in mm keep two decimals.
        assertEquals("304.00   (mm)", properties.get("Depth"));
        // 2 x 165 x 10.2 + (304 - 20.4) x 6.1 mm2, at 7850 kg/m3
        assertEquals("5,096   (mm2)", properties.get("Area"));
        // 3366 + 1729.96 = 5095.96 mm², which shows as "5,096". Then 5095.96e-6 m² × 7850 = 40.00
        // kg/m.
        assertEquals("40.00   kg/m", properties.get("weight"));
    }

    @Test
    public void anAmericanSectionReadsInchesAndPoundsPerFoot() {
        ShowSelectedSource list = Screens.source(R.id.btnAmerican);
        Map<String, String> properties = Screens.properties(Screens.open(list, "W12x26"));

        assertEquals("12.20   (in)", properties.get("Depth"));
        // 2 x 6.49 x 0.38 + (12.2 - 0.76) x 0.23 = 7.5636 in2, at 490 lb/ft3
        assertEquals("7.56   (in2)", properties.get("Area"));
        // 7.5636 / 144 ft² × 490 = 25.737, shown as 25.74 lb/ft.
        assertEquals("25.74   lb/ft", properties.get("weight"));
    }

    @Test
    public void anAngleRowShowsTheAnglesProperties() {
        ShowSelectedSource list = Screens.source(R.id.btnAmerican);
        // btn5 narrows the American list to its angle rows before the angle is tapped.
        list.findViewById(R.id.btn5).performClick();
        Map<String, String> properties = Screens.properties(Screens.open(list, "L6x4x1/2"));

        // The angle's depth comes from Radius, its leg from Depth
        assertEquals("6.00   (in)", properties.get("D"));
        assertEquals("4.00   (in)", properties.get("B"));
        assertEquals("0.50   (in)", properties.get("t"));
        // Area is 6 × 0.5 + 3.5 × 0.5 = 4.75. The centroid is (3 × 3 + 1.75 × 0.25) / 4.75 ≈ 1.99
        // up and (3 × 0.25 + 1.75 × 2.25) / 4.75 ≈ 0.99 across.
        assertEquals("4.75   (in2)", properties.get("Area"));
        // Centroid 1.99 above the heel, 0.99 from the back of the long leg
        assertEquals("1.99   (in)", properties.get("x (Bot to x-x)"));
        assertEquals("0.99   (in)", properties.get("y (L to y-y)"));
    }
}
