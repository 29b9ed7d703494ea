package com.torsanix.movie;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.R;

import java.util.ArrayList;
import java.util.List;

/** What the movie tests look at and press on the real views. */
public final class MovieScreens {

    private MovieScreens() {
    }

    /** Every view of that type under root, in drawing order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Whether a text shown under root reads exactly so. */
    public static boolean shows(View root, String text) {
        for (TextView t : views(root, TextView.class)) {
            if (t.isShown() && t.getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** Presses the key of the on-screen keyboard with that label. */
    public static void key(RecyclerView keyboard, String label) {
        for (int i = 0; i < keyboard.getChildCount(); i++) {
            View key = keyboard.getChildAt(i);
            if (((TextView) key.findViewById(R.id.keyLabel)).getText().toString().equals(label)) {
                key.performClick();
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    /** The remote's BACK on a dialog screen. */
    public static void back(DialogFragment screen) {
        screen.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }
}
