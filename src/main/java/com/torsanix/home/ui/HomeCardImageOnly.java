/*
 * Builds the focusable movie cards for a Leanback row: each card shows a cover image with a
 * one-line scrolling title under it. onCreateViewHolder resolves the colors, the placeholder
 * drawable and the context, then builds an ImageCards whose selection override repaints its
 * background. onBindViewHolder reads those fields, so a holder must be created before any bind. It
 * casts the item to MovieNativeModel, picks a size from the screen width, styles the title, hides
 * the content text and loads the stream icon with Glide. onUnbindViewHolder clears the image when
 * a card is recycled.
 */
package com.torsanix.home.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torsanix.R;
import com.torsanix.custom.cards.ImageCards;
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

public class HomeCardImageOnly extends Presenter {
    private static final String TAG = HomeCardImageOnly.class.getSimpleName();
    /**
     * Static, so one pair of colors is shared by every instance and overwritten each time any
     * presenter creates a holder.
     */
    private static int sDefaultBackgroundColor;
    private static int sSelectedBackgroundColor;

    private Drawable mDefaultCardImage;
    private AppPreferences appPreferences;
    private Context mContext;
    /**
     * Bind changes these and never resets them, so a width between 1290 and 1300 keeps whatever
     * size an earlier bind left.
     */
    private int CARD_WIDTH = 135;
    private int CARD_HEIGHT = 180;

    /**
     * Called once at creation with false and then on every selection change from the card's
     * override.
     */
    private static void updateCardBackgroundColor(ImageCards view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;
        view.setBackgroundColor(color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.card_background);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.yellow_focus_text);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.cover_small);
        appPreferences = new AppPreferences(parent.getContext());
        mContext = parent.getContext();
        // The anonymous subclass repaints before the base handling, so the focus color tracks
        // selection without a separate listener.
        ImageCards cardView = new ImageCards(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                HomeCardImageOnly.updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };
        cardView.setCardType(BaseCardView.CARD_TYPE_INFO_UNDER);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // Cards start unselected, so they begin in the default color.
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Any item that is not a MovieNativeModel throws ClassCastException here.
        MovieNativeModel movie = (MovieNativeModel) item;

        ImageCards cardView = (ImageCards) viewHolder.view;
        ((ImageCards)cardView).getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);

        // Card size depends on the screen width
        if(mContext.getResources().getDisplayMetrics().widthPixels<1290) {
            // First bind on a 1280-pixel-wide screen gives 114x145, on 1920 it gives 170x230, and
            // on 1290 to 1300 it keeps the starting 135x180.
            CARD_WIDTH = 114;
            CARD_HEIGHT = 145;
        }
        if(mContext.getResources().getDisplayMetrics().widthPixels>1300) {
            CARD_WIDTH = 170;
            CARD_HEIGHT = 230;
        }

        cardView.hasOverlappingRendering();
        TextView txtMovieTitle = viewHolder.view.findViewById(R.id.title_text);

        txtMovieTitle.setPadding(5,0,5,0);
        txtMovieTitle.setText(movie.getName().toUpperCase());
        txtMovieTitle.setTypeface(AppUtils.setTypeAgencyLight(mContext));
        txtMovieTitle.setSingleLine();
        txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop indefinitely.
        txtMovieTitle.setMarqueeRepeatLimit(-1);
        txtMovieTitle.setTextSize(14);
        txtMovieTitle.setVisibility(View.VISIBLE);

        ((TextView) viewHolder.view.findViewById(R.id.content_text)).setVisibility(View.GONE);

        ((ImageCards) viewHolder.view).setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        ((ImageCards)cardView).getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        ((ImageCards)cardView).getMainImageView().setPadding(8,8,8,8);
        // The cover_small drawable is the error image, shown when the icon fails to load.
        try {
            RequestBuilder<Drawable> request = Glide.with(viewHolder.view.getContext())
                    .load(movie.getStreamIcon())
                    .error(mDefaultCardImage);

            request.into(((ImageCards) viewHolder.view).getMainImageView());
        }catch (Exception e){
            // If building the request throws, the trace is printed and the card keeps whatever
            // image it had.
            e.printStackTrace();
        }
    }

    /**
     * Dropping the drawable lets a recycled card release the old image.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((ImageCards) viewHolder.view).setMainImage(null);
    }
}
