/*
 * Checks the section screens end to end through the `Screens` helpers. One test enters a tee and
 * reads its computed properties. The other calculates a box, saves it from the menu, then finds it
 * in the saved user list and reopens it to see that the same values come back.
 */
package com.norvovo.steelsections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserSectionTest {

    @Test
    public void calcOnATeeShowsItsAreaAndCentroid() {
        Map<String, String> properties = Screens.properties(Screens.calc(Screens.enter(R.id.btn50,
                "txtdesc", "tee", "txtdepth", "200", "txtb1", "150", "txtt1", "10", "txttw", "8")));

        // Flange 150 × 10 = 1,500 mm2 plus web 8 × 190 = 1,520 mm2. The centroid lies (1500·5 +
        // 1520·105)/3020 = 55.33 mm from the flange's outer face, and 200 − 55.33 gives 144.67.
        assertEquals("3,020   (mm2)", properties.get("Area"));
        assertEquals("144.67   (mm)", properties.get("x to centroid"));
        // From the flange's edge: the tee is symmetric about its web
        assertEquals("75.00   (mm)", properties.get("y to centroid"));
    }

    @Test
    public void aSavedBoxComesBackFromTheSavedListAsCalcShowedIt() {
        // A box hides B2; text left in it from another shape is not the box's
        UserSectionInput input = Screens.enter(R.id.btn00, "txtb2", "40");
        input.findViewById(R.id.btn20).performClick();
        Screens.fill(input, "txtdesc", "box", "txtdepth", "200", "txtb1", "100", "txtt1", "8", "txtt2", "8",
                "txttw", "6");
        String area = Screens.properties(Screens.calc(input)).get("Area");
        // Two 100 × 8 flanges (1,600) plus two 6 mm webs over 184 mm (2,208) give 3,808. The
        // leftover 40 in B2 plays no part, because B2 is taken from B1.
        assertEquals("3,808   (mm2)", area);

        assertTrue(shadowOf(input).clickMenuItem(R.id.usersave));
        assertEquals("Section saved.", ShadowToast.getTextOfLatestToast());

        ShowSelectedSource saved = Screens.source(R.id.btnUser);
        assertEquals("Saved user sections", saved.lblListSection.getText().toString());
        assertEquals(Collections.singletonList("box"), Screens.rows(saved));
        Map<String, String> properties = Screens.properties(Screens.open(saved, "box"));
        // The reopened section must show the Area that Calc showed before the save.
        assertEquals(area, properties.get("Area"));
        assertEquals("100.00   (mm)", properties.get("Breadth"));
    }
}
