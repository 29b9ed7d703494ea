/*
 * Renders a live channel as a leanback card with its logo above an upper-cased name.
 * onCreateViewHolder builds the card and stores the colors, fallback logo and context in fields
 * that onBindViewHolder and the selection hook read later, so at least one holder must be created
 * before any bind. onBindViewHolder fills a recycled card from one LiveChanModel, and
 * onUnbindViewHolder clears its images before reuse.
 */
package com.torsanix.live.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.torsanix.R;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.utils.AppUtils;

public class ChannelCardPresenter extends Presenter {
    private static final String TAG = ChannelCardPresenter.class.getSimpleName();
    /**
     * Main image size in pixels given to setMainImageDimensions on every bind, so every channel
     * logo is laid out in the same 275 by 120 box.
     */
    private final int CARD_WIDTH = 275;
    private final int CARD_HEIGHT = 120;
    /**
     * Static, so all cards of every presenter instance share these two colors; they are
     * overwritten on each onCreateViewHolder call and read by updateCardBackgroundColor.
     */
    private static int sDefaultBackgroundColor;
    private static int sSelectedBackgroundColor;
    private Drawable mDefaultCardImage;
    private Context mContext;
    /**
     * Paints both the card and its info_field area, so the text strip under the logo changes color
     * together with the card.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;

        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Read here rather than in a constructor because a Context is only available from the
        // parent view; the drawable and context fields below are set for the same reason.
        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.black);
        sSelectedBackgroundColor =
                ContextCompat.getColor(parent.getContext(), R.color.cardMovieSelected);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(),
                R.drawable.no_channel_logo);
        mContext = parent.getContext();
        ImageCardView cardView =
                new ImageCardView(parent.getContext()) {
                    @Override
                    public void setSelected(boolean selected) {
                        updateCardBackgroundColor(this, selected);
                        super.setSelected(selected);
                    }
                };

        cardView.setCardType(ImageCardView.CARD_TYPE_INFO_UNDER);

        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);

        // A new card starts in the unselected color, before any focus reaches it.
        updateCardBackgroundColor(cardView, false);


        return new Presenter.ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The adapter must hold only LiveChanModel items, since any other type fails this cast;
        // getName() must also be non-null for the toUpperCase calls below.
        LiveChanModel liveChanModel = (LiveChanModel) item;

        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.hasOverlappingRendering();

        TextView txtMovieTitle = viewHolder.view.findViewById(R.id.title_text);
        txtMovieTitle.setPadding(10, 0, 10, 0);
        txtMovieTitle.setText(liveChanModel.getName().toUpperCase());
        txtMovieTitle.setSingleLine();
        // A marquee only scrolls while the TextView is selected; a repeat limit of -1 makes it
        // repeat without end.
        txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtMovieTitle.setMarqueeRepeatLimit(-1);
        txtMovieTitle.setTextSize(AppUtils.setTextCard(mContext));
        txtMovieTitle.setVisibility(View.VISIBLE);

        TextView secondInfo = viewHolder.view.findViewById(R.id.content_text);
        secondInfo.setPadding(10, 5, 10, 0);


        // The content line gets the same name but is set GONE below, so only the title line shows.
        secondInfo.setText(liveChanModel.getName().toUpperCase());
        secondInfo.setSingleLine();
        secondInfo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        secondInfo.setMarqueeRepeatLimit(-1);
        secondInfo.setTextSize(AppUtils.setTextCard(mContext));
        secondInfo.setVisibility(View.GONE);

        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        // FIT_XY stretches each logo to fill the fixed box, ignoring its aspect ratio.
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(8,8,8,0 );


        // With no icon URL no load starts, and since unbind cleared the main image the card shows
        // no logo at all; mDefaultCardImage appears only when Glide fails to load a given URL.
        if (liveChanModel.getStreamIcon() != null) {

            Glide.with(viewHolder.view.getContext())
                    .load(liveChanModel.getStreamIcon())
                    .error(mDefaultCardImage)
                    .into(cardView.getMainImageView());
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images so that the garbage collector can free up memory
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
