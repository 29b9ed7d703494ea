/*
 * Leanback presenter that turns FavoriteChannel items into ImageCardViews showing a 275 by 120
 * channel logo with the upper-cased channel name underneath. onCreateViewHolder reads the colors,
 * the fallback logo and the context that onBindViewHolder later relies on, so it must have run
 * before any bind. Each card overrides setSelected to switch its background between the default
 * and selected colors before the normal selection handling. Logos load through Glide into the main
 * image, with the fallback shown when loading fails, and unbinding clears the images.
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
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.utils.AppUtils;

/*
 * A CardPresenter is used to generate Views and bind Objects to them on demand.
 * It contains an Image CardView
 */
public class ChannelFavoriteCardPresenter extends Presenter  {
    private static final String TAG = ChannelFavoriteCardPresenter.class.getSimpleName();
    private final int CARD_WIDTH = 275;
    private final int CARD_HEIGHT = 120;
    private Drawable mDefaultCardImage;
    private Context mContext;

    /**
     * Static, so shared by every instance; each onCreateViewHolder rereads both from the same
     * color resources.
     */
    static private int sDefaultBackgroundColor;
    static private int sSelectedBackgroundColor;

    static private void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;

        view.setBackgroundColor(color);
        // Recolors the info area under the image as well, so the whole card changes color
        // together.
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {

        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(),R.color.black);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(),R.color.cardMovieSelected);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.no_channel_logo );
        mContext = parent.getContext();
        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                // The color is applied before super.setSelected, on every change of the card's
                // selected state.
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };
        // INFO_UNDER places the info area below the image, where content_text shows the channel
        // name.
        cardView.setCardType(BaseCardView.CARD_TYPE_INFO_UNDER);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // New cards start with the unselected color.
        updateCardBackgroundColor(cardView, false);

        return new Presenter.ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Any item that is not a FavoriteChannel throws a ClassCastException here.
        FavoriteChannel channel = (FavoriteChannel) item;

        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.hasOverlappingRendering();
        TextView txtMovieTitle = viewHolder.view.findViewById(R.id.title_text);
        txtMovieTitle.setPadding(10, 5, 10, 0);
        // A null channel name throws a NullPointerException from toUpperCase.
        txtMovieTitle.setText(channel.getChannelName().toUpperCase());
        txtMovieTitle.setSingleLine();
        txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee scroll without end once the text is selected and
        // too long.
        txtMovieTitle.setMarqueeRepeatLimit(-1);
        txtMovieTitle.setTextSize(AppUtils.setTextCard(mContext));
        // The title line stays hidden; the name is shown only through content_text below.
        txtMovieTitle.setVisibility(View.GONE);
        TextView secondInfo = viewHolder.view.findViewById(R.id.content_text);
        secondInfo.setPadding(10, 5, 10, 0);
        secondInfo.setText(channel.getChannelName().toUpperCase());
        secondInfo.setSingleLine();
        secondInfo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        secondInfo.setMarqueeRepeatLimit(-1);
        secondInfo.setTextSize(AppUtils.setTextCard(mContext));
        secondInfo.setVisibility(View.VISIBLE);
        // Sizes are in pixels and are the same for every card.
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(8, 8, 8, 0);
        // A null icon starts no load, so the image view keeps whatever it already shows, such as
        // nothing after onUnbindViewHolder cleared it.
        if (channel.getChannelIcon() !=  null){
            Glide.with(viewHolder.view.getContext())
                    .load(channel.getChannelIcon())
                    .error(mDefaultCardImage)
                    .into(cardView.getMainImageView());
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        // Leanback calls this when a card view is recycled, before it is bound to another item.
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images so that the garbage collector can free up memory
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
