/*
 * Shows three icons that pick which favorites list to open. Each icon posts a
 * FavoriteMenuClickEvent with its own key string when pressed, and the chosen list is opened by
 * whatever subscribes to that event. Each icon also swaps between its select and normal drawables
 * as focus enters or leaves it.
 */
package com.torsanix.favorite.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.torsanix.R;
import com.torsanix.favorite.event.FavoriteMenuClickEvent;
import com.torsanix.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

public class FavoriteMenuFragment extends Fragment {
    private Context mContext;
    private AppPreferences appPreferences;
    public ImageView iconLiveTv;
    public ImageView iconMovie;
    public ImageView iconSeries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        // The application context is kept for loading drawables in the focus listeners after
        // creation.
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.favorite_menu_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keys live_favorite, movie_favorite and movie_series must match what the event
        // subscriber expects. A different string would still be posted but would not open the
        // intended list.
        iconLiveTv = view.findViewById(R.id.iconLiveTv);
        iconLiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FavoriteMenuClickEvent("live_favorite", true));
            }
        });
        // Focus handling draws the highlight, which matters on a remote-driven screen with no
        // touch feedback. Each listener sets both states, so an icon always shows exactly one of
        // its two drawables.
        iconLiveTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    iconLiveTv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.live_select));
                } else {
                    iconLiveTv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.live_normal));
                }
            }
        });

        iconMovie = view.findViewById(R.id.iconMovie);
        iconMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FavoriteMenuClickEvent("movie_favorite", true));
            }
        });
        iconMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    iconMovie.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.movie_select));
                } else {
                    iconMovie.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.movie_normal));
                }
            }
        });

        // The series icon posts movie_series, not a key built from its name, so any change must be
        // made together with the subscriber.
        iconSeries = view.findViewById(R.id.iconSeries);
        iconSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FavoriteMenuClickEvent("movie_series", true));
            }
        });
        iconSeries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    iconSeries.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.series_select));
                } else {
                    iconSeries.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.series_normal));
                }
            }
        });
    }
}
