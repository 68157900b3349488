/*
 * Checks two helpers directly. With BooleanTypeAdapter registered for Boolean, Gson reads odd JSON
 * values in boolean fields as false and still reads the fields after them. NoScrollListView gives
 * a GridView subclass a height from its children.
 */
package com.telnelix.phonebak.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telnelix.phonebak.data.BooleanTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Older helpers that no screen reaches today: the JSON boolean reader and the grid height. */
@RunWith(RobolectricTestRunner.class)
public class OlderHelpersTest {
    /**
     * The boxed Booleans go through the registered adapter. The int count uses Gson's own reader
     * and shows that parsing went on past the odd value.
     */
    static class Flags {
        Boolean vip;
        Boolean paid;
        int count;
    }

    static class Grid extends GridView {
        Grid(Activity activity) {
            super(activity);
        }
    }

    /** A null, a word or a fraction in a boolean field reads as false, and the fields after it still read. */
    @Test
    public void booleanFieldsReadOnPastNullWordsAndFractions() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Boolean.class, new BooleanTypeAdapter()).create();
        // Each case is passed as the assertion message, so a failure names the value that broke.
        for (String vip : new String[]{"null", "\"yes\"", "1.5"}) {
            Flags flags = gson.fromJson("{\"vip\":" + vip + ",\"paid\":1,\"count\":3}", Flags.class);
            // Unboxing here means a null vip would throw, so the adapter must turn JSON null into
            // false rather than null.
            assertFalse(vip, flags.vip);
            // The number 1 must read as true.
            assertTrue(vip, flags.paid);
            assertEquals(vip, 3, flags.count);
        }
    }

    @Test
    public void gridSubclassGetsItsHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new Grid(activity);
        // Three items in two columns make two rows for the helper to measure; the test only
        // requires the resulting height to be positive.
        grid.setNumColumns(2);
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        NoScrollListView.setGridViewHeightBasedOnChildren(grid);
        assertTrue(grid.getLayoutParams().height > 0);
    }
}
