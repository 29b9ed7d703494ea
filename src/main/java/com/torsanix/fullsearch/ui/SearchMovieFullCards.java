/*
 * Leanback presenter that draws each MovieNativeModel as an ImageCardView showing its upper-cased
 * name and its stream icon loaded by Glide, with a cover drawable as the error image.
 * onCreateViewHolder loads colours, the default image and the context, then builds a card whose
 * selection swaps the background colour. onBindViewHolder sizes and fills the card from the
 * current display width, and onUnbindViewHolder clears its images.
 */
package com.torsanix.fullsearch.ui;

import android.content.Context;
import android.content.res.Resources;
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
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

public class SearchMovieFullCards extends Presenter {


    private final static String TAG = SearchMovieFullCards.class.getSimpleName();

    /**
     * Static, so shared by every instance; each onCreateViewHolder reloads them from resources.
     */
    private static int sSelectedBackgroundColor;
    private static int sDefaultBackgroundColor;
    private Drawable mDefaultCardImage;
    /**
     * Starts at 130x180; after one bind on a display wider than 1280 pixels this instance keeps
     * 195x270.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;
    private Context mContext;
    private AppPreferences appPreferences;

    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;

        view.setBackgroundColor(color);
        // The info field is recoloured too, so the title area matches the card.
        view.findViewById(R.id.info_field).setBackgroundColor(color);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {


        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.black);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.cardMovieSelected);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.cover_small);
        appPreferences = new AppPreferences(parent.getContext());

        // Kept for onBindViewHolder, which depends on a prior onCreateViewHolder on this instance.
        mContext = parent.getContext();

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


        // The cast assumes the adapter holds only MovieNativeModel items.
        MovieNativeModel movie = (MovieNativeModel) item;

        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);

        Resources resources = mContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        int width = metrics.widthPixels;

        // Larger cards on wide screens
        if (width > 1280) {
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }

        cardView.hasOverlappingRendering();

        TextView textTitle = viewHolder.view.findViewById(R.id.title_text);
        textTitle.setPadding(10, 10, 10, 10);
        textTitle.setText(movie.getName().toUpperCase());
        textTitle.setTypeface(AppUtils.setTypeAgencyLight(mContext));
        textTitle.setSingleLine();
        textTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee without end for titles too long for one line.
        textTitle.setMarqueeRepeatLimit(-1);
        textTitle.setTextSize(14f);
        textTitle.setVisibility(View.VISIBLE);

        TextView contentText = viewHolder.view.findViewById(R.id.content_text);
        contentText.setVisibility(View.GONE);

        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(5, 5, 5, 5);

        try {
            // Glide shows mDefaultCardImage when the icon fails to load.
            Glide.with(viewHolder.view.getContext())
                    .load(movie.getStreamIcon())
                    .error(mDefaultCardImage)
                    .into(cardView.getMainImageView());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

        ImageCardView cardView = (ImageCardView) viewHolder.view;

        // Remove references to images
        cardView.setBadgeImage(null);
        // Clearing the images lets a recycled card not show the previous movie's poster.
        cardView.setMainImage(null);

    }


}
