/*
 * Builds and fills Leanback image cards for series items. onCreateViewHolder resolves colors, the
 * fallback cover and the context from the parent, then creates a focusable card whose selection
 * state drives its background color. onBindViewHolder casts the item to SeriesModel, sets a
 * single-line marquee title, hides the content text, sizes the image by screen width and loads the
 * cover with Glide. onUnbindViewHolder clears the images. The color fields are static, so every
 * presenter instance shares the colors resolved last.
 */
package com.torsanix.series.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.R;
import com.torsanix.series.model.SeriesModel;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

/**
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * It contains an ImageCardView.
 */
public class SeriesCardPresenter extends Presenter {
    private static final String TAG = SeriesCardPresenter.class.getSimpleName();

    /**
     * Static and reassigned in each onCreateViewHolder, so they hold the values from the most
     * recent parent context.
     */
    private static int sDefaultBackgroundColor;
    private static int sSelectedBackgroundColor;
    private Drawable mDefaultCardImage;
    private AppPreferences appPreferences;
    /**
     * Image size passed to setMainImageDimensions; starts at 130 by 180 and may be raised in
     * onBindViewHolder.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;

    /**
     * Called on every selection change and once at creation with false, so a new card starts in
     * the default color.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;
        // Set the background color of both the card and its info field.
        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.black);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.cardMovieSelected);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.cover_small);
        appPreferences = new AppPreferences(parent.getContext());
        mContext = parent.getContext();

        // Anonymous subclass so that each selection change recolors the card before the framework
        // handles the new state.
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

        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        SeriesModel movie = (SeriesModel) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;

        ((ImageCardView) viewHolder.view).getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);

        //Get window size
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        // Example: a 1920-pixel-wide display passes this check and gets 195 by 270 images, while a
        // 1280-wide display keeps 130 by 180. The fields are not reset afterwards, so once raised
        // they stay raised for later binds on this presenter.
        if (screenWidth > 1280) {
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }

        cardView.hasOverlappingRendering();
        TextView txtMovieTitle = viewHolder.view.findViewById(R.id.title_text);

        txtMovieTitle.setPadding(5, 0, 5, 0);

        // Requires a non-null name, since toUpperCase is called on it directly.
        txtMovieTitle.setText(movie.getName().toUpperCase());

        txtMovieTitle.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext));

        txtMovieTitle.setSingleLine();

        txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        // A repeat limit of -1 makes the marquee scroll indefinitely once it starts.
        txtMovieTitle.setMarqueeRepeatLimit(-1);

        txtMovieTitle.setTextSize(14);

        txtMovieTitle.setVisibility(View.VISIBLE);

        TextView txtMovieInfo = viewHolder.view.findViewById(R.id.content_text);
        txtMovieInfo.setVisibility(View.GONE);

        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(5, 5, 5, 5);

        // Glide loads the cover asynchronously into the main image with automatic disk caching and
        // a 500 ms cross-fade; if the load fails it shows the default cover resolved in
        // onCreateViewHolder.
        Glide.with(viewHolder.view.getContext())
                .load(movie.getCover())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .error(mDefaultCardImage)
                .into(cardView.getMainImageView());
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images.
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }

}
