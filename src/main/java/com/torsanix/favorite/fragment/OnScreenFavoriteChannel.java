/*
 * Shows the user's favorite live channels in a leanback vertical grid, read from the app database
 * when the view is created. onCreateView must run first, because it creates the AppPreferences
 * that loadFavoriteChannels later reads for the last selected channel index. onViewCreated finds
 * the views, loads the list and sets grid spacing and focus alignment, then hands off to
 * loadFavoriteChannels, which binds a FavoriteChannelLiveAdapter and hides the progress bar.
 * Exceptions in either step are printed and leave the grid empty. On stop, destroy and detach, a
 * request queue, if one is set, cancels the requests tagged with TAG.
 */
package com.torsanix.favorite.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.leanback.widget.VerticalGridView;

import com.android.volley.RequestQueue;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.custom.layouts.EqualSpacingItemDecoration;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.favorite.data.FavoriteChannelLiveAdapter;
import com.torsanix.utils.AppPreferences;

import java.util.List;
import java.util.Objects;

/**
 * Shows the favorite live channels in a vertical grid.
 */
public class OnScreenFavoriteChannel extends Fragment {

    private ProgressBar progressBar;
    private RequestQueue mRequestQueue;
    private FavoriteChannelLiveAdapter favoriteChannelLiveAdapter;
    private List<FavoriteChannel> listFavoriteChannel;
    private AppPreferences appPreferences;
    private Context mContext;
    private VerticalGridView verticalGridView;
    private static final String TAG = OnScreenFavoriteChannel.class.getSimpleName();


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // requireNonNull throws a NullPointerException if the fragment is not attached to an
        // activity at this point.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext = getActivity().getBaseContext();
        return inflater.inflate(R.layout.on_screen_favorite_channel_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            progressBar =  view.findViewById(R.id.progressBar6);
            // The DAO query runs synchronously on the calling thread, and the list is read only
            // once per view creation.
            listFavoriteChannel = FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();
            verticalGridView = view.findViewById(R.id.channelMenuGrid);

            int num = 10;// you can set the gap here
            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(num, 1));
            // Leanback places the focused item 40 percent down the grid window plus a 47-pixel
            // offset, so the current channel stays near the upper middle rather than at an edge.
            verticalGridView.setWindowAlignmentOffset(47);
            verticalGridView.setWindowAlignmentOffsetPercent(40);
            // Runs only if every lookup above succeeded; a failure earlier jumps to the catch and
            // nothing is bound.
            loadFavoriteChannels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With an empty list nothing is bound, and the progress bar is hidden.
     */
    private void loadFavoriteChannels() {
        try {
            // A null list throws here and is caught below, leaving the progress bar visible.
            if (listFavoriteChannel.size() > 0) {
                favoriteChannelLiveAdapter = new FavoriteChannelLiveAdapter(listFavoriteChannel, getActivity().getApplicationContext(), verticalGridView);
                verticalGridView.setAdapter(favoriteChannelLiveAdapter);
                // The same stored index drives both the scroll and the adapter's highlighted item;
                // a stored 3 scrolls to and marks the fourth channel.
                verticalGridView.scrollToPosition(appPreferences.getFavoriteLastChannelSelected());
                favoriteChannelLiveAdapter.setSelectedPosition(appPreferences.getFavoriteLastChannelSelected());
                // Rebinds every item after the selected position has been changed.
                favoriteChannelLiveAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling by tag drops only requests tagged with this fragment's TAG; the same guarded
        // call repeats in onDestroy and onDetach.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }
}
