package com.norvovo.steelsections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves through the app's screens as a person would: starts the screen that an activity started
 * last, reads lists and taps their rows.
 */
final class Screens {

    private Screens() {
    }

    /** Starts the screen that {@code from} asked for last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The start screen, with the library installed, then the list behind one of its buttons. */
    static ShowSelectedSource source(int buttonId) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(buttonId).performClick();
        return next(main, ShowSelectedSource.class);
    }

    /** The descriptions that a section list shows, in order. */
    static List<String> rows(ListActivity list) {
        ListAdapter adapter = list.getListView().getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Cursor row = (Cursor) adapter.getItem(i);
            rows.add(row.getString(row.getColumnIndex("Description")));
        }
        return rows;
    }

    /** Taps the row that shows the description. */
    static void tap(ListActivity list, String description) {
        int position = rows(list).indexOf(description);
        ListView view = list.getListView();
        view.performItemClick(view.getAdapter().getView(position, null, view), position,
                view.getItemIdAtPosition(position));
    }

    /** The input screen with a shape chosen and boxes filled in, named by id: "txtdepth", "200", ... */
    static UserSectionInput enter(int shapeButton, String... boxesAndValues) {
        UserSectionInput input = Robolectric.setupActivity(UserSectionInput.class);
        input.findViewById(shapeButton).performClick();
        fill(input, boxesAndValues);
        return input;
    }

    static void fill(Activity screen, String... boxesAndValues) {
        for (int i = 0; i < boxesAndValues.length; i += 2) {
            int box = screen.getResources().getIdentifier(boxesAndValues[i], "id", screen.getPackageName());
            ((EditText) screen.findViewById(box)).setText(boxesAndValues[i + 1]);
        }
    }

    /** Calc, then the properties screen that it opens. */
    static DisplaySectionProperties calc(UserSectionInput input) {
        input.findViewById(R.id.btnCalc).performClick();
        return next(input, DisplaySectionProperties.class);
    }

    /** Taps the row that shows the description, then the properties screen that it opens. */
    static DisplaySectionProperties open(ListActivity list, String description) {
        tap(list, description);
        return next(list, DisplaySectionProperties.class);
    }

    /** The properties screen's rows: title, trimmed, to value. */
    static Map<String, String> properties(DisplaySectionProperties screen) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.listproperties)).getAdapter();
        Map<String, String> properties = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            Map<String, String> row = (Map<String, String>) adapter.getItem(i);
            properties.put(row.get("title").trim(), row.get("value"));
        }
        return properties;
    }
}
