/*
 * Presents favorite show entries as Leanback image cards showing an uppercase marquee title and a
 * cover poster. onCreateViewHolder reads the card colors, the fallback cover, the preferences and
 * the context from the parent view, and stores them in fields that onBindViewHolder then uses.
 * Each card recolors itself when its selection changes, and unbinding clears its images.
 */
package com.torsanix.favorite.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.torsanix.R;
import com.torsanix.database.dao.FavoriteShow;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

public class SeriesFavoriteCardPresenter extends Presenter {

    private static final String TAG = SeriesFavoriteCardPresenter.class.getSimpleName();

    /**
     * Static, so every presenter instance shares the colors last read in onCreateViewHolder.
     */
    private static int sSelectedBackgroundColor;
    private static int sDefaultBackgroundColor;
    private Drawable mDefaultCardImage;
    /**
     * Main image size in pixels. onBindViewHolder raises it to 195x270 once the screen is wider
     * than 1280 pixels.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;
    private Context mContext;
    private AppPreferences appPreferences;

    /**
     * Paints both the card and its leanback info_field, so the title strip follows the selection
     * color along with the card body.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;

        view.setBackgroundColor(color);
        view.findViewById(androidx.leanback.R.id.info_field)
                .setBackgroundColor(color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        // Resolved here because the context is only available from the parent, and
        // updateCardBackgroundColor needs these colors before the first bind.
        sDefaultBackgroundColor =
                ContextCompat.getColor(parent.getContext(), R.color.card_background);
        sSelectedBackgroundColor =
                ContextCompat.getColor(parent.getContext(), R.color.cardMovieSelected);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.cover_small);
        appPreferences = new AppPreferences(parent.getContext());
        mContext = parent.getContext();

        // Overriding setSelected recolors the card each time focus or selection moves onto it or
        // off it.
        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                updateCardBackgroundColor(this, selected);

                super.setSelected(selected);
            }
        };

        cardView.setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // Starts every new card unselected, with the default background.
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {


        FavoriteShow movie = (FavoriteShow) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);

        // On a 1920-pixel-wide display, for example, cards get 195x270. On a 1280-pixel display
        // they keep 130x180.
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        if (metrics.widthPixels > 1280) {
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }
        if (cardView.hasOverlappingRendering()) {
        }

        TextView txtMovieTitle = viewHolder.view.findViewById(R.id.title_text);
        txtMovieTitle.setPadding(10, 10, 10, 0);
        txtMovieTitle.setText(movie.getTitle().toUpperCase());
        txtMovieTitle.setSingleLine();
        txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtMovieTitle.setMarqueeRepeatLimit(-1);
        txtMovieTitle.setTextSize(AppUtils.setTextCard(mContext));
        txtMovieTitle.setVisibility(View.VISIBLE);

        TextView SecondInfo = viewHolder.view.findViewById(R.id.content_text);
        SecondInfo.setVisibility(View.VISIBLE);
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(5, 5, 5, 5);

        // Glide loads the cover into the main image and shows cover_small when the load fails.
        Glide.with(viewHolder.view.getContext())
                .load(movie.getCover())
                .error(mDefaultCardImage)
                .into(cardView.getMainImageView());
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images

        cardView.setBadgeImage(null);
        // Drops the badge and main image so that recycled cards do not hold on to old bitmaps.
        cardView.setMainImage(null);
    }
}
