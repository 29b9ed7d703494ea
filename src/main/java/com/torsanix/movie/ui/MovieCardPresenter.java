/*
 * Builds and fills leanback ImageCardView cards that show only a movie poster. onCreateViewHolder
 * loads the colors, fallback image, preferences and context that onBindViewHolder later reads, so
 * a holder must be created on a presenter before anything is bound through it. Binding sizes the
 * image from the screen width, hides both text fields and lets Glide load the poster. Unbinding
 * clears the images so a reused card starts blank.
 */
package com.torsanix.movie.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.R;
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

public class MovieCardPresenter extends Presenter {

    private static final String TAG = MovieCardPresenter.class.getSimpleName();

    /**
     * Static, so every presenter shares these two colors; each onCreateViewHolder call reloads
     * them from the parent's context.
     */
    private static int sDefaultBackgroundColor;
    private static int sSelectedBackgroundColor;
    private Drawable mDefaultCardImage;

    /**
     * Instance fields, not constants: onBindViewHolder raises them to 195x270 on wide screens, and
     * they stay raised for later binds on this presenter.
     */
    private  int CARD_WIDTH = 130;
    private  int CARD_HEIGHT = 180;

    private AppPreferences appPreferences;
    private Context mContext;

    /**
     * Paints both the card and its info_field view, so the area under the image matches the card
     * in both states.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;

        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.black);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.cardMovieSelected);

        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(),R.drawable.cover_small);
        appPreferences = new AppPreferences(parent.getContext());
        mContext = parent.getContext();

        // Overriding setSelected sends every selection change through updateCardBackgroundColor
        // before the normal handling, so the color follows the selection.
        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };
        cardView.setCardType(ImageCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // Gives a new card the unselected color before any selection change reaches it.
        updateCardBackgroundColor(cardView, false);
        return new Presenter.ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {

        // The cast assumes the adapter holds only MovieNativeModel items; any other type throws
        // ClassCastException here.
        MovieNativeModel movieNativeModel = (MovieNativeModel) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;

        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);

        // mContext comes from onCreateViewHolder. A display 1920 pixels wide takes the branch
        // below and gets 195x270 images; one 1280 pixels wide keeps 130x180.
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

        // Larger cards on screens wider than 1280px
        if (displayMetrics.widthPixels>1280) {
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }

        cardView.hasOverlappingRendering();

        TextView txtMovieTitle =  viewHolder.view.findViewById(R.id.title_text);

        txtMovieTitle.setPadding(10, 10, 10, 10);
        txtMovieTitle.setText(movieNativeModel.getName().toUpperCase());
        txtMovieTitle.setTypeface(AppUtils.setTypeAgencyLight(mContext));
        txtMovieTitle.setSingleLine();
        txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtMovieTitle.setMarqueeRepeatLimit(-1);
        txtMovieTitle.setTextSize(14);
        // The title is fully styled but left GONE, as is the content text below, so only the image
        // shows.
        txtMovieTitle.setVisibility(View.GONE);

        TextView secondInfo =  viewHolder.view.findViewById(R.id.content_text);
        secondInfo.setVisibility(View.GONE);

        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(5, 5, 5, 5);

        // An exception while building or starting the request is swallowed, which leaves the card
        // without a poster; a failed load after that shows mDefaultCardImage through error().
        try {
            RequestBuilder<Drawable> builder = Glide.with(viewHolder.view.getContext())
                    .load(movieNativeModel.getStreamIcon())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .error(mDefaultCardImage);
            builder.into(cardView.getMainImageView());
        }catch (Exception ignored) {
        }

    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        // Clearing both images keeps a recycled card from showing the previous movie's poster
        // while its next one loads.
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }

}
