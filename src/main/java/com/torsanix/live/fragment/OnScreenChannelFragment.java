/*
 * Loads the channels of the category saved in preferences and shows them in a vertical grid, with
 * the saved full-menu channel position selected. This request goes over Volley to the
 * AppEndpoint.serverApi address, which receives the stream server, credentials and category id as
 * query parameters; the JSON body is then parsed with Gson. A progress bar shows while a request
 * is pending and is hidden when it ends, though on success only if the adapter reports every
 * parsed channel. Requests carry the class tag, so each new load and the onStop, onDestroy and
 * onDetach callbacks can cancel any that are still in flight.
 */
package com.torsanix.live.fragment;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.leanback.widget.VerticalGridView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torsanix.R;
import com.torsanix.custom.layouts.EqualSpacingItemDecoration;
import com.torsanix.live.data.ChannelLiveOnScreenAdapter;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

public class OnScreenChannelFragment extends Fragment {

    private ChannelLiveOnScreenAdapter channelLiveOnScreenAdapter;
    private AppPreferences appPreferences;
    private static final String TAG = OnScreenChannelFragment.class.getSimpleName();
    private Context mContext;


    /**
     * Created lazily on the first load and reused after that; onDestroy stops it.
     */
    private RequestQueue mRequestQueue;
    private ProgressBar progressBar;
    private VerticalGridView verticalGridView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException at once if the fragment has no activity, before
        // getApplicationContext is reached.
        Objects.requireNonNull(getActivity());
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        // The activity's base context; used to create the Volley queue and handed to the adapter.
        mContext = getActivity().getBaseContext();
        return inflater.inflate(R.layout.on_screen_channel_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            progressBar = view.findViewById(R.id.progressBar6);
            verticalGridView = view.findViewById(R.id.channelMenuGrid);
            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            // The focused channel is kept at 40 percent of the grid height, shifted by 45 pixels.
            verticalGridView.setWindowAlignmentOffset(45);
            verticalGridView.setWindowAlignmentOffsetPercent(40f);
            // The URL below reads the category id from preferences again when it is built.
            loadChannelByLanguage(appPreferences.getLiveSelectedCatId());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Cancels any earlier tagged request so an older response cannot overwrite the grid, shows the
     * progress bar and enqueues a fresh GET; the listeners run when Volley delivers the result.
     */
    private void loadChannelByLanguage(final Integer navLangId) {

        //VOLLEY API LINKS


        try {

            // Cancelled Volley requests never reach their listeners, so only this new load can
            // fill the grid.
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }
            progressBar.setVisibility(View.VISIBLE);

            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(mContext);
            }

            // The username and password are Uri-encoded; the server endpoint and category id are
            // appended as they are.
            String url = AppEndpoint.serverApi + "api/live/chs?"
                    + "&srv=" + appPreferences.getEndpointXstreamHttps()
                    + "&user=" + Uri.encode(appPreferences.getXusername())
                    + "&pass=" + Uri.encode(appPreferences.getXpassword())
                    + "&cat=" + appPreferences.getLiveSelectedCatId();


            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        // Bodies of 10 characters or fewer count as no data; for example, "[]" has
                        // length 2, so only the progress bar is hidden and the grid stays
                        // unchanged.
                        if (response.length() > 10) {
                            GsonBuilder builder = new GsonBuilder();
                            Gson gson = builder.create();
                            TypeToken<List<LiveChanModel>> token = new TypeToken<List<LiveChanModel>>() {
                            };
                            // The TypeToken keeps the generic List<LiveChanModel> type, so Gson
                            // builds model objects rather than maps.
                            List<LiveChanModel> liveChannelModels = gson.fromJson(response, token.getType());
                            if (liveChannelModels.size() > 0) {
                                channelLiveOnScreenAdapter = new ChannelLiveOnScreenAdapter(liveChannelModels, mContext, verticalGridView);
                                verticalGridView.setAdapter(channelLiveOnScreenAdapter);

                                // Restores the saved full-menu channel index both as the selection
                                // and as the scroll target.
                                channelLiveOnScreenAdapter.setSelectedPosition(appPreferences.getFullMenuChannelPosition());
                                verticalGridView.scrollToPosition(appPreferences.getFullMenuChannelPosition());

                                channelLiveOnScreenAdapter.notifyDataSetChanged();
                                // The bar is hidden only when the adapter reports every parsed
                                // channel; otherwise it stays visible.
                                if (channelLiveOnScreenAdapter.getItemCount() == liveChannelModels.size()) {
                                    progressBar.setVisibility(View.INVISIBLE);
                                }

                            } else {
                                progressBar.setVisibility(View.INVISIBLE);
                            }

                        } else {
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.INVISIBLE);
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Timeouts and HTTP errors only hide the progress bar.
                    progressBar.setVisibility(View.INVISIBLE);

                }
            });

            // Each attempt waits up to 20000 ms, using Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // The tag is what lets cancelAll(TAG) drop this request on the next load and in the
            // lifecycle callbacks below.
            stringRequest.setTag(TAG);
            mRequestQueue.add(stringRequest);

        } catch (Exception e) {

            // Setup failures, such as an unbound progress bar or grid, end here.
            progressBar.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending requests when the fragment stops, so late replies no longer reach the
        // grid.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
            // After cancelling, stop halts the queue's dispatcher threads.
            mRequestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mRequestQueue != null) {
            // Cancels pending requests once more when the fragment detaches from its activity.
            mRequestQueue.cancelAll(TAG);
        }
    }

}
