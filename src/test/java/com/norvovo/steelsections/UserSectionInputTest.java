/*
 * Drives the section-input screen under Robolectric to check what Calc does for each shape button:
 * it either opens the properties screen or shows an input-error dialog. The `check` helper fills
 * the boxes through `Screens`, clicks Calc and returns the dialog's message, or null when the
 * properties screen was started. The `with` helper copies a set of valid box values with one box
 * changed, so each rule test differs from a passing case by a single value.
 */
package com.norvovo.steelsections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserSectionInputTest {

    /** Calc on the given input: the error message, or null where the properties screen opens. */
    private static String check(int shapeButton, String... boxesAndValues) {
        UserSectionInput input = Screens.enter(shapeButton, boxesAndValues);
        // Clears earlier dialogs, so a dialog from a previous check in the same test cannot be
        // taken for this Calc's result.
        ShadowAlertDialog.reset();
        input.findViewById(R.id.btnCalc).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no dialog, Calc must have started the properties screen; with a dialog, nothing may
        // have been started.
        if (dialog == null) {
            assertEquals(DisplaySectionProperties.class.getName(),
                    shadowOf(input).getNextStartedActivity().getComponent().getClassName());
            return null;
        }
        assertEquals("Input error(s) detected", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(input).getNextStartedActivity());
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void calcShowsAnISectionsProperties() {
        Map<String, String> properties = Screens.properties(Screens.calc(Screens.enter(R.id.btn00,
                "txtdesc", "plate girder", "txtdepth", "300", "txtb1", "150", "txtt1", "10",
                "txtb2", "150", "txtt2", "10", "txttw", "6")));

        // Two 150 by 10 flanges give 3,000 mm2, and the 6 mm web over the remaining 280 mm gives
        // 1,680 mm2, for 4,680 mm2 in all.
        assertEquals("4,680   (mm2)", properties.get("Area"));
        assertEquals("74.076e6   (mm4)", properties.get("I major"));
        assertEquals("552,600   (mm3)", properties.get("Pl mod major"));
    }

    @Test
    public void anEmptyDescriptionShowsTheErrorDialogAndNoProperties() {
        assertEquals("Section description missing \n", check(R.id.btn00, "txtdepth", "300", "txtb1", "150",
                "txtt1", "10", "txtb2", "150", "txtt2", "10", "txttw", "6"));
    }

    @Test
    public void shapeButtonsRelabelAndHideTheBoxes() {
        UserSectionInput input = Screens.enter(R.id.btn30);
        assertEquals("Diam", input.lbldepth.getText().toString());
        for (View shown : new View[] {input.txtdepth, input.txttw}) {
            assertEquals(View.VISIBLE, shown.getVisibility());
        }
        for (View hidden : new View[] {input.txtb1, input.txtt1, input.txtb2, input.txtt2, input.lblb1}) {
            assertEquals(View.GONE, hidden.getVisibility());
        }

        // Another shape brings back the boxes and labels that it uses
        input.findViewById(R.id.btn20).performClick();
        assertEquals("Depth", input.lbldepth.getText().toString());
        assertEquals("B", input.lblb1.getText().toString());
        assertEquals(View.VISIBLE, input.txtt1.getVisibility());
        assertEquals(View.GONE, input.txtb2.getVisibility());
    }

    @Test
    public void inputRulesPerShape() {
        String[] iSection = {"txtdesc", "s", "txtdepth", "300", "txtb1", "150", "txtt1", "10", "txtb2", "150",
                "txtt2", "10", "txttw", "6"};
        assertNull(check(R.id.btn00, iSection));
        // Under the first shape an empty box is reported as below zero, while the second shape
        // reports a zero web as "<= zero".
        assertEquals("Some dimensions are < zero \n", check(R.id.btn00, with(iSection, "txtb2", "")));
        // The flanges total 295 + 10 = 305 mm, which is more than the 300 mm depth.
        assertEquals("T1 + T2 > Depth \n", check(R.id.btn00, with(iSection, "txtt1", "295")));
        // A flange width equal to the web's 6 mm is already rejected, because the rule is "<=".
        assertEquals("B1 or B2 <= tweb \n", check(R.id.btn00, with(iSection, "txtb2", "6")));

        assertNull(check(R.id.btn10, iSection));
        assertEquals("Some dimensions are <= zero \n", check(R.id.btn10, with(iSection, "txttw", "0")));
        assertEquals("T1 + T2 > Depth \n", check(R.id.btn10, with(iSection, "txtt2", "291")));
        assertEquals("B1 or B2 <= tweb \n", check(R.id.btn10, with(iSection, "txtb1", "5")));

        // A box takes B2 from B1
        assertNull(check(R.id.btn20, with(iSection, "txtb2", "")));
        assertEquals("T1 + T2 > Depth \n", check(R.id.btn20, with(iSection, "txtt1", "295")));
        // Twice the 76 mm web is 152 mm, which exceeds the 150 mm breadth.
        assertEquals("2 * tweb > Breadth \n", check(R.id.btn20, with(iSection, "txttw", "76")));

        String[] tube = {"txtdesc", "s", "txtdepth", "100", "txttw", "5"};
        assertNull(check(R.id.btn30, tube));
        assertEquals("Some dimensions are < zero \n", check(R.id.btn30, with(tube, "txttw", "-5")));
        // A 51 mm wall on each side makes 102 mm, which exceeds the 100 mm diameter.
        assertEquals("2 * twall > Diameter \n", check(R.id.btn30, with(tube, "txttw", "51")));

        String[] angle = {"txtdesc", "s", "txtdepth", "100", "txtb1", "75", "txttw", "8"};
        assertNull(check(R.id.btn40, angle));
        // A box that is not a number is reported with the same "< zero" message.
        assertEquals("Some dimensions are < zero \n", check(R.id.btn40, with(angle, "txtb1", "x")));
        assertEquals("D must be > B \n", check(R.id.btn40, with(angle, "txtb1", "101")));

        String[] tee = {"txtdesc", "s", "txtdepth", "200", "txtb1", "150", "txtt1", "10", "txttw", "8"};
        assertNull(check(R.id.btn50, tee));
        assertEquals("Some dimensions are < zero \n", check(R.id.btn50, with(tee, "txtt1", "")));
        // A 201 mm flange is thicker than the 200 mm depth.
        assertEquals("T > Depth \n", check(R.id.btn50, with(tee, "txtt1", "201")));
        // A flange width equal to the 8 mm web fails the "<=" rule.
        assertEquals("B <= tweb \n", check(R.id.btn50, with(tee, "txtb1", "8")));
    }

    private static String[] with(String[] boxesAndValues, String box, String value) {
        // Works on a clone, so the shared valid array stays unchanged for the later checks.
        String[] changed = boxesAndValues.clone();
        // Names sit at even indexes and their values follow them; every pair whose name matches
        // gets the new value.
        for (int i = 0; i < changed.length; i += 2) {
            if (changed[i].equals(box)) {
                changed[i + 1] = value;
            }
        }
        return changed;
    }
}
