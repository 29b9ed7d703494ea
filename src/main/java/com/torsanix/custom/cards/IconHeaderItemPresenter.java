/*
 * Presents a leanback Row's header by inflating icon_header_items and writing the HeaderItem's
 * name into header_label; a row without a HeaderItem gets an empty label.
 */
package com.torsanix.custom.cards;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;

import com.torsanix.R;

/**
 * The header of a BrowseFragment row (layout icon_header_items): the row's header name. The
 * fragments disable headers, so it rarely shows.
 */
public class IconHeaderItemPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_header_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items must be Rows, as the cast fails otherwise.
        HeaderItem headerItem = ((Row) item).getHeaderItem();
        TextView label = viewHolder.view.findViewById(R.id.header_label);
        label.setText(headerItem == null ? null : headerItem.getName());
    }

    /**
     * Nothing to release, since binding only sets text.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
