/*
 * Leanback presenter that turns FavoriteMovies items into image-only poster cards. Posters are 130
 * by 180 pixels, or 195 by 270 once a bind sees a display wider than 1280 pixels; titles and
 * content lines are hidden. As in the channel presenter, onCreateViewHolder stores the colors, the
 * fallback cover and the context that later binds use, and an overridden setSelected recolors the
 * card on selection. Glide loads each poster with the fallback cover on error, and unbinding
 * clears the images.
 */
package com.torsanix.favorite.ui;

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
import com.torsanix.R;
import com.torsanix.database.dao.FavoriteMovies;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

/*
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * It contains an Image CardView
 */
public class MovieFavoriteCardPresenter extends Presenter  {
    private static final String TAG = MovieFavoriteCardPresenter.class.getSimpleName();
    /**
     * Instance fields rather than constants: the first bind on a wide display raises them to the
     * larger size, and nothing sets them back.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;
    private Drawable mDefaultCardImage;
    private AppPreferences appPreferences;
    private Context mContext;

    /**
     * Static, so every instance shares the last colors read in onCreateViewHolder.
     */
    static private int sDefaultBackgroundColor;
    static private int sSelectedBackgroundColor;

    static private void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;

        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {

        // card_background is the unselected color for movie cards, unlike the black used for
        // channel cards.
        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(),R.color.card_background);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(),R.color.cardMovieSelected);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.cover_small );
        appPreferences = new AppPreferences(parent.getContext());
        mContext = parent.getContext();
        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                // Applies the color before the normal selection handling, on every selection
                // change.
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };
        // MAIN_ONLY cards show the poster alone, which is why both text lines are hidden during
        // binding.
        cardView.setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        updateCardBackgroundColor(cardView, false);
        return new Presenter.ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        FavoriteMovies movie = (FavoriteMovies) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        // larger posters on wide screens
        if (mContext.getResources().getDisplayMetrics().widthPixels > 1280){
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }
        cardView.hasOverlappingRendering();
        TextView txtMovieTitle = viewHolder.view.findViewById(R.id.title_text);
        txtMovieTitle.setPadding(10, 10, 10, 0);
        // A null movie title throws a NullPointerException here, outside the try below.
        txtMovieTitle.setText(movie.getMovieTitle().toUpperCase());
        txtMovieTitle.setTypeface(AppUtils.setTypeAgencyLight(mContext));
        txtMovieTitle.setSingleLine();
        txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtMovieTitle.setMarqueeRepeatLimit(-1);
        txtMovieTitle.setTextSize(AppUtils.setTextCard(mContext));
        txtMovieTitle.setVisibility(View.GONE);
        TextView secondInfo = viewHolder.view.findViewById(R.id.content_text);
        // The content line is hidden as well, so the card is just the poster.
        secondInfo.setVisibility(View.GONE);
        // A failure while sizing the image or starting the poster load is printed and leaves the
        // card without a poster.
        try {
            cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
            cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
            cardView.getMainImageView().setPadding(5, 5, 5, 5);
            // Glide shows cover_small if the poster fails to load.
            Glide.with(viewHolder.view.getContext())
                    .load(movie.getMoviePoster())
                    .error(mDefaultCardImage)
                    .into(cardView.getMainImageView());
        } catch (Exception ignored){
            ignored.printStackTrace();
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        // Called when a card is recycled; clearing both images drops references before the view is
        // bound to another movie.
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images so that the garbage collector can free up memory
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
