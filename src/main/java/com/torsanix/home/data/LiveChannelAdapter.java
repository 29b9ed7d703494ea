package com.torsanix.home.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.R;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.home.event.HomeLiveChannelPress;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Cards for the given FavoriteChannel list, held by reference, so any change to that list needs a
 * matching notify call. Clicks are posted on EventBus rather than passed to a callback.
 */
public class LiveChannelAdapter extends RecyclerView.Adapter<LiveChannelAdapter.ViewHolder> implements Serializable {

	private final List<FavoriteChannel> channelHomeModels;
	private final Context mContext;
	private final RecyclerView mRecyclerView;
	/**
	 * The row at this position requests focus when it is bound, and the field is then cleared, so
	 * this happens once per call to setSelectedPosition.
	 */
	private Integer selectedPosition;

	public void setSelectedPosition(int position){
		selectedPosition = position;
	}

	/*
	 * Provide a reference to the views for each data item
	 * Complex data items may need more than one view per item, and
	 * you provide access to all the views for a data item in a view holder
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public ConstraintLayout containerChannels;
		public ImageView channelIcon;
		public TextView lblChannelName;
		public ViewHolder(View itemView) {
			super(itemView);

			containerChannels = itemView.findViewById(R.id.containerChannels);
			channelIcon = itemView.findViewById(R.id.channelIcon);
			lblChannelName = itemView.findViewById(R.id.lblChannelNames);

		}
	}

	public LiveChannelAdapter(final List<FavoriteChannel> channelHomeModels, final Context context, RecyclerView recyclerView) {
		this.channelHomeModels = channelHomeModels;
		mContext = context;
		mRecyclerView=recyclerView;
	}

	// Create new views (invoked by the layout manager)
	@Override
	public LiveChannelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		// create a new view
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_live_channels, parent, false);

		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Only a missing resource is swallowed, which leaves this row partly bound. Any other
		// exception still reaches the caller.
		try {

			holder.itemView.setTag(channelHomeModels.get(position));
			holder.lblChannelName.setText(channelHomeModels.get(position).channelName.toUpperCase());

			// Marquee needs a single line. A repeat limit of -1 scrolls forever, but only while
			// the view is selected, which the focus listener toggles.
			holder.lblChannelName.setSingleLine();
			holder.lblChannelName.setMarqueeRepeatLimit(-1);
			holder.lblChannelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The index is the one captured at bind time, not looked up again at click
					// time.
					EventBus.getDefault().post(new HomeLiveChannelPress(channelHomeModels.get(position), position));

				}
			});


			holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View view, boolean hasFocus) {

					if (hasFocus) {
						holder.lblChannelName.setSelected(true);

						final Animation animScale = AnimationUtils.loadAnimation(mContext, R.anim.scale_in_tv_uhd);
						view.startAnimation(animScale);
						// Fill-after keeps the scaled size once the animation ends. Raising Z
						// draws the focused card above its neighbours.
						animScale.setFillAfter(true);
						view.setZ(10);

					} else {
						holder.lblChannelName.setSelected(false);

						final Animation animScale = AnimationUtils.loadAnimation(mContext, R.anim.scale_out_tv_uhd);
						view.startAnimation(animScale);
						animScale.setFillAfter(true);

						// Z goes back to 0 so an unfocused card no longer covers the others.
						view.setZ(0);
					}
				}
			});

			if (selectedPosition != null && selectedPosition == position) {
				holder.itemView.requestFocus();
				selectedPosition = null;
			}


			// load channel icon
			RequestOptions requestOptions = new RequestOptions();
			// CenterCrop runs first, so the 16 px corners are cut from the cropped image. A failed
			// load shows no_channel_logo instead.
			requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));

			Glide.with(holder.itemView.getContext())
					.load(channelHomeModels.get(position).getChannelIcon())
					.apply(requestOptions).error(R.drawable.no_channel_logo)
					.into(holder.channelIcon);

		} catch (Resources.NotFoundException e) {

		}
	}

	// Return the size of the dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return channelHomeModels.size();

	}

}
