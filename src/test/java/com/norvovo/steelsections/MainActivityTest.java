/*
 * Clicks every button on the start screen and checks the activity and ButtonID extra each one
 * starts.
 */
package com.norvovo.steelsections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] sourceButtons = {R.id.btnUser, R.id.btnAmerican, R.id.btnAustralian, R.id.btnBritish,
                R.id.btnEuropean, R.id.btnJapanese, R.id.btnTubes};
        // The array follows the IDs 1 to 7 that MainActivity assigns, so index i must arrive as
        // ButtonID i + 1. The default of -1 makes a missing extra fail.
        for (int i = 0; i < sourceButtons.length; i++) {
            activity.findViewById(sourceButtons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only its own
            // button's start.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShowSelectedSource.class.getName(), started.getComponent().getClassName());
            assertEquals(i + 1, started.getIntExtra("ButtonID", -1));
        }
        activity.findViewById(R.id.btnNewSection).performClick();
        assertEquals(UserSectionInput.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
