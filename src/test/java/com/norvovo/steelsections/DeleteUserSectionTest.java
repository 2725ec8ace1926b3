/*
 * Drives the delete screen through Robolectric and checks what it leaves behind. One test saves
 * two user sections through the input screen, and the other uses the installed library. Each then
 * opens DeleteUserSection, picks a row and confirms in a dialog. Each test checks the list, the
 * toast text and a freshly opened source list, so the deletion must reach the stored rows and not
 * only the screen.
 */
package com.norvovo.steelsections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeleteUserSectionTest {

    @Test
    public void deleteASavedSection() {
        // Each Screens.enter call builds a new input screen, so the two sections are saved one
        // after the other from separate screens.
        UserSectionInput beam = Screens.enter(R.id.btn00, "txtdesc", "beam", "txtdepth", "300", "txtb1", "150",
                "txtt1", "10", "txtb2", "150", "txtt2", "10", "txttw", "6");
        shadowOf(beam).clickMenuItem(R.id.usersave);
        UserSectionInput pipe = Screens.enter(R.id.btn30, "txtdesc", "pipe", "txtdepth", "100", "txttw", "5");
        shadowOf(pipe).clickMenuItem(R.id.usersave);

        shadowOf(pipe).clickMenuItem(R.id.usersectiondelete);
        // Screens.next fails unless the delete menu item's last started activity is
        // DeleteUserSection.
        DeleteUserSection delete = Screens.next(pipe, DeleteUserSection.class);
        // The user rows come out in save order here, beam before pipe.
        assertEquals(Arrays.asList("beam", "pipe"), Screens.rows(delete));
        // btn4 is expected to leave only the pipe, and btn0 brings the full list back before a row
        // is picked.
        delete.findViewById(R.id.btn4).performClick();
        assertEquals(Collections.singletonList("pipe"), Screens.rows(delete));
        delete.findViewById(R.id.btn0).performClick();

        // With no row picked, delete only warns and removes nothing.
        delete.findViewById(R.id.btnDelete).performClick();
        assertEquals("Select a section to delete", ShadowToast.getTextOfLatestToast());

        Screens.tap(delete, "beam");
        delete.findViewById(R.id.btnDelete).performClick();
        // Item 0 of the confirmation dialog is the choice that goes ahead with the delete.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Section deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("pipe"), Screens.rows(delete));
        // A new start screen and user list still show only the pipe, so the delete was stored.
        assertEquals(Collections.singletonList("pipe"), Screens.rows(Screens.source(R.id.btnUser)));
    }

    @Test
    public void deleteALibrarySection() {
        // Opening the American list first runs MainActivity, which installs the library that the
        // delete screen reads.
        Screens.source(R.id.btnAmerican);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteUserSection.class);
        // ButtonID 2 is the value MainActivity sends for btnAmerican, so the delete screen works
        // on that source's rows.
        DeleteUserSection delete = Robolectric.buildActivity(DeleteUserSection.class,
                intent.putExtra("ButtonID", 2)).setup().get();
        Screens.tap(delete, "W8x31");
        delete.findViewById(R.id.btnDelete).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Section deleted", ShadowToast.getTextOfLatestToast());
        // The American list installs with six rows, so five remain.
        assertEquals(5, Screens.rows(delete).size());
        assertEquals(5, Screens.rows(Screens.source(R.id.btnAmerican)).size());
    }
}
