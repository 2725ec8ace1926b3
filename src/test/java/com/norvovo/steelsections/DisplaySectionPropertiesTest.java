/*
 * Checks that a unit picked on the properties screen converts the values shown, carries over to
 * the next properties screen and leaves the values passed to the drawing in the row's own units.
 */
package com.norvovo.steelsections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DisplaySectionPropertiesTest {

    @Test
    public void theChosenUnitsConvertAndAreKept() {
        DisplaySectionProperties screen = Screens.calc(Screens.enter(R.id.btn30,
                "txtdesc", "pipe", "txtdepth", "254", "txttw", "12.7"));
        // Values show two decimals, three spaces and the unit in brackets.
        assertEquals("254.00   (mm)", Screens.properties(screen).get("Diam"));

        screen.findViewById(R.id.btnSectionResultsUnits).performClick();
        // Dialog item 2 is inches: 254 / 25.4 = 10.00 and 12.7 / 25.4 = 0.50.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        Map<String, String> properties = Screens.properties(screen);
        assertEquals("10.00   (in)", properties.get("Diam"));
        assertEquals("0.50   (in)", properties.get("t wall"));

        // The next properties screen opens in inches too
        ShowSelectedSource list = Screens.source(R.id.btnAustralian);
        DisplaySectionProperties beam = Screens.open(list, "310UB40.4");
        // The row's 304 mm shows as 304 / 25.4 = 11.97 in.
        assertEquals("11.97   (in)", Screens.properties(beam).get("Depth"));
        // The drawing still gets the row's dimensions with the row's units
        beam.findViewById(R.id.btnShowSection).performClick();
        Intent drawing = shadowOf(beam).getNextStartedActivity();
        assertEquals("mm", drawing.getStringExtra("Units"));
        // The depth extra is the row's 304, not converted.
        assertEquals(304, drawing.getDoubleExtra("Depth", 0), 0);
    }
}
