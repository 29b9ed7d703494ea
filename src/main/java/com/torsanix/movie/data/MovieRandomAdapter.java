/*
 * Shows movies as cards with an uppercased name and a poster loaded through Glide. Each bind tags
 * the card with its model and wires a click that posts MovieRandomClickEvent on the default
 * EventBus. It also wires a focus listener that scales the card and lifts it above its neighbours.
 * The list is held by reference and read both at bind time and again when a click fires.
 */
package com.torsanix.movie.data;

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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsanix.R;
import com.torsanix.movie.event.MovieRandomClickEvent;
import com.torsanix.movie.model.MovieNativeModel;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MovieRandomAdapter extends RecyclerView.Adapter<MovieRandomAdapter.ViewHolder> implements Serializable {

    private final List<MovieNativeModel> movieNativeModels;
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    private Integer selectedPosition;

    /**
     * Constructor for the movie items
     *
     * @param context Context
     */
    public MovieRandomAdapter(List<MovieNativeModel> movieNativeModels, Context context, RecyclerView mRecyclerView) {
        this.movieNativeModels = movieNativeModels;
        mContext = context;
        this.mRecyclerView = mRecyclerView;
    }

    /*
     * Mengarah ke item yang dipilih
     * */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot stays false because the RecyclerView attaches the card itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_movie_random, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only a missing resource is caught; such a failure leaves the card partly bound while
        // other exceptions propagate.
        try {

            holder.itemView.setTag(movieNativeModels.get(position));

            // toUpperCase() without an argument follows the device's default locale, so results
            // can differ by language setting.
            holder.lblMovieName.setText(movieNativeModels.get(position).getName().toUpperCase());
            holder.lblMovieName.setSingleLine();
            // With -1 the marquee repeats without end, but it scrolls only while the label is
            // selected on focus.
            holder.lblMovieName.setMarqueeRepeatLimit(-1);
            holder.lblMovieName.setEllipsize(TextUtils.TruncateAt.MARQUEE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model is looked up again at click time using the position captured
                    // during bind.
                    EventBus.getDefault().post(new MovieRandomClickEvent(movieNativeModels.get(position), position));
                }
            });


            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // A fresh animation is loaded on each focus change. fillAfter holds the card
                    // at its final scale, and z 10 draws the enlarged card over its neighbours
                    // until focus leaves, when the scale-out animation and z 0 undo both.
                    if (hasFocus) {
                        holder.lblMovieName.setSelected(true);
                        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.scale_in_tv_uhd);
                        view.startAnimation(anim);
                        anim.setFillAfter(true);
                        view.setZ(10);

                    } else {
                        holder.lblMovieName.setSelected(false);
                        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.scale_out_tv_uhd);
                        view.startAnimation(anim);
                        anim.setFillAfter(true);
                        view.setZ(0);
                    }
                }
            });

            // Glide ties the request to the card's context and replaces any earlier load into this
            // recycled ImageView; a failed load shows cover_small.
            Glide.with(holder.itemView.getContext())
                    .load(movieNativeModels.get(position).getStreamIcon())
                    .error(R.drawable.cover_small)
                    .into(holder.channelIcon);

        } catch (Resources.NotFoundException e) {
            //Do nothing
        }
    }

    @Override
    public int getItemCount() {
        return movieNativeModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout containerChannels;
        public ImageView channelIcon;
        public TextView lblMovieName;

        public ViewHolder(View itemView) {
            super(itemView);
            containerChannels = itemView.findViewById(R.id.containerChannels);
            channelIcon = itemView.findViewById(R.id.imgMovies);
            lblMovieName = itemView.findViewById(R.id.moviesName);
        }
    }
}
