/*
 * Builds the cards for a Leanback row of movies, using Leanback's ImageCardView with the main-only
 * card type. It follows the same create, bind and unbind order as the image-only presenter:
 * onCreateViewHolder stores the colors, the placeholder and the context, and onBindViewHolder
 * later reads them. Bind sizes the card from the screen width, styles a bold one-line marquee
 * title and hides the content text. It then loads the stream icon with Glide, using automatic disk
 * caching and a cross-fade. Unbind clears both the badge and the main image so recycled cards
 * carry nothing over.
 */
package com.torsanix.home.ui;

import android.content.Context;
import android.graphics.Typeface;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.R;
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

public class HomeCardImageText extends Presenter {
    private static final String TAG = HomeCardImageText.class.getSimpleName();
    /**
     * Static, so every instance shares these colors, and each onCreateViewHolder call overwrites
     * them.
     */
    private static int sDefaultBackgroundColor;
    private static int sSelectedBackgroundColor;

    private Drawable mDefaultCardImage;
    private AppPreferences appPreferences;
    private Context mContext;
    /**
     * These start at 130x180 and switch for good to 195x270 after the first bind on a screen wider
     * than 1280 pixels.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;

    /**
     * Called at creation with false and from the setSelected override. It paints the card and its
     * info_field child the same color.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;
        // Both background colors should be set because the view's background is temporarily visible
        // during animations.
        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.black);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.cardMovieSelected);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.cover_small);
        appPreferences = new AppPreferences(parent.getContext());
        mContext = parent.getContext();
        // Overriding setSelected ties the focus color to selection, and it is applied before the
        // base class runs.
        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                HomeCardImageText.updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };

        cardView.setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // The card starts in the unselected color.
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items that are not MovieNativeModel fail this cast with ClassCastException.
        MovieNativeModel movie = (MovieNativeModel) item;

        ImageCardView cardView = (ImageCardView) viewHolder.view;
        ((ImageCardView)cardView).getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);

        // Larger cards on wide screens
        if(mContext.getResources().getDisplayMetrics().widthPixels>1280) {
            // For example, a 1920-pixel screen gives 195x270, while exactly 1280 keeps 130x180
            // because the test is strictly greater than.
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }

        cardView.hasOverlappingRendering();
        TextView txtMovieTitle = viewHolder.view.findViewById(R.id.title_text);

        txtMovieTitle.setPadding(10,10,10,0);
        txtMovieTitle.setText(movie.getName().toUpperCase());
        // BOLD is requested on top of the typeface that AppUtils returns.
        txtMovieTitle.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),Typeface.BOLD);
        txtMovieTitle.setSingleLine();
        txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtMovieTitle.setMarqueeRepeatLimit(-1);
        txtMovieTitle.setTextSize(14);
        txtMovieTitle.setVisibility(View.VISIBLE);

        ((TextView) viewHolder.view.findViewById(R.id.content_text)).setVisibility(View.GONE);

        ((ImageCardView) viewHolder.view).setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        ((ImageCardView)cardView).getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        ((ImageCardView)cardView).getMainImageView().setPadding(5,5,5,5);
        // Any exception while building or starting the request is swallowed with no log.
        try {
            // AUTOMATIC lets Glide choose the disk cache strategy for each source. The icon fades
            // in over 500 ms, and cover_small is shown if loading fails.
            RequestBuilder<Drawable> request = Glide.with(viewHolder.view.getContext())
                    .load(movie.getStreamIcon())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .error(mDefaultCardImage);

            // Loading into an ImageView makes Glide cancel any earlier request on that view, so a
            // recycled card does not receive an older image.
            request.into(((ImageCardView) viewHolder.view).getMainImageView());
        }catch (Exception e){}
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Both the badge and the main image are cleared so a recycled card carries no drawables
        // from its last item.
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
