/*
 * Builds a focusable grid from the keys that Android's Keyboard parser reads out of an XML
 * resource, and routes every press back through the one listener given at construction.
 * requestKeyboard parses and inflates afresh on each call and wires in KeyAdapter, which binds
 * each key's label or icon and repaints its background as focus moves.
 */
package com.torsanix.custom;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsanix.R;

import java.util.List;

/**
 * The on-screen keyboard of the search screens. The keys of res/xml/keyboard_search are laid out
 * in a grid (layout_keyboard_row, one layout_key per key); each key takes D-pad focus and a press
 * (click, DPAD_CENTER or ENTER) hands it to the listener.
 */
public class KeyboardHelper {

    private final Context mContext;
    /**
     * Shared by every key view and called from the click handler; it must not be null, since it is
     * called without a check.
     */
    private final OnKeyClickListener onKeyClickListener;

    public interface OnKeyClickListener {
        void onKeyClick(Keyboard.Key key);
    }

    public KeyboardHelper(Context context, OnKeyClickListener listener) {
        mContext = context;
        onKeyClickListener = listener;
    }

    /**
     * A new keyboard view holding the keys in their XML order, `columns` keys to a row.
     */
    public RecyclerView requestKeyboard(int columns) {
        // Parsing on every call gives each returned view its own fresh key list, so two keyboards
        // never share Key objects.
        List<Keyboard.Key> keys = new Keyboard(mContext, R.xml.keyboard_search).getKeys();
        // Inflated with no parent, so the caller must add the returned view to its own layout, and
        // the XML root's layout params are not applied here.
        RecyclerView keyboard = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.layout_keyboard_row, null, false);
        // With columns 10 and 40 keys the grid has 4 rows; a key count that does not divide evenly
        // leaves a short last row.
        keyboard.setLayoutManager(new GridLayoutManager(mContext, columns));
        keyboard.setAdapter(new KeyAdapter(keys));
        return keyboard;
    }

    private class KeyAdapter extends RecyclerView.Adapter<KeyAdapter.ViewHolder> {

        private final List<Keyboard.Key> keys;

        KeyAdapter(List<Keyboard.Key> keys) {
            this.keys = keys;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TextView keyLabel;
            final ImageView keyIcon;
            final TextView keySupportLabel;

            ViewHolder(View v) {
                super(v);
                keyLabel = v.findViewById(R.id.keyLabel);
                keyIcon = v.findViewById(R.id.keyIcon);
                keySupportLabel = v.findViewById(R.id.keySupportLabel);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_key, parent, false);
            // Both flags let a key take focus from the D-pad and also after a touch, so
            // focus-driven colouring works in either mode.
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final Keyboard.Key key = keys.get(position);
            holder.keyLabel.setText(key.label);
            holder.keyIcon.setImageDrawable(key.icon);
            // Keys without an icon hide the ImageView so it takes no space.
            holder.keyIcon.setVisibility(key.icon == null ? View.GONE : View.VISIBLE);
            holder.keySupportLabel.setVisibility(View.GONE);
            // A recycled view may already hold focus, so the colours come from its actual state
            // rather than being assumed unfocused.
            showFocus(holder, holder.itemView.hasFocus());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the Keyboard.Key itself, so the listener reads its codes or label
                    // from it.
                    onKeyClickListener.onKeyClick(key);
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    showFocus(holder, hasFocus);
                }
            });
        }

        /**
         * Only the background changes with focus; both branches set the label to white.
         */
        private void showFocus(ViewHolder holder, boolean hasFocus) {
            if (hasFocus) {
                holder.keyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_focus));
            } else {
                holder.keyLabel.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.selector_unfocus));
            }
        }

        @Override
        public int getItemCount() {
            return keys.size();
        }
    }
}
