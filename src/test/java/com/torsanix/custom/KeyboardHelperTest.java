/*
 * Builds the on-screen keyboard through KeyboardHelper.requestKeyboard and lays it out at full-HD
 * size so the RecyclerView creates its key views. It then clicks five keys by label and checks the
 * codes the listener got, in click order.
 */
package com.torsanix.custom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHelperTest {

    @Test
    public void eachKeyPressHandsItsCodeToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        // The listener records only the first entry of each key's codes array.
        RecyclerView keyboard = new KeyboardHelper(activity, key -> codes.add(key.codes[0])).requestKeyboard(10);
        activity.setContentView(keyboard, new ViewGroup.LayoutParams(1920, 1080));
        // RecyclerView only creates and binds its child views during layout, so without measure
        // and layout the loop below would find no keys.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        keyboard.layout(0, 0, 1920, 1080);

        for (String label : new String[]{"A", "7", "SPACE", "DEL", "CLEAR"}) {
            // Clicks every child whose label matches, so a label shown on two keys would add two
            // codes and fail the assertion.
            for (int i = 0; i < keyboard.getChildCount(); i++) {
                View key = keyboard.getChildAt(i);
                if (label.contentEquals(((TextView) key.findViewById(R.id.keyLabel)).getText())) {
                    key.performClick();
                }
            }
        }
        // A, 7 and SPACE give their character codes 65, 55 and 32, while DEL and CLEAR give -5 and
        // 123124, the codes the helper gives them.
        assertEquals(List.of(65, 55, 32, -5, 123124), codes);
    }
}
