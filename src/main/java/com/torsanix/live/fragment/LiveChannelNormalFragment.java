/*
 * Loads the live channels of the category saved in AppPreferences and shows them in a leanback
 * vertical grid with a progress bar. onViewCreated sets up the grid and calls
 * loadChannelByCategory, which uses the Retrofit client and reports through ChannelLoadedEvent on
 * the default EventBus. The saved channel position is restored only when the returned channels
 * belong to the saved category. loadChannelByLanguage fills the same grid from a Volley GET to the
 * app server, using a lazily created queue that the lifecycle callbacks cancel by TAG. Both paths
 * update the grid, progress bar and preferences from their callbacks.
 */
package com.torsanix.live.fragment;

import android.app.Activity;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torsanix.R;
import com.torsanix.custom.layouts.EqualSpacingItemDecoration;
import com.torsanix.live.data.ChannelLiveNormalAdapter;
import com.torsanix.live.event.ChannelLoadedEvent;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveChannelNormalFragment extends Fragment {
    private static final String TAG = LiveChannelNormalFragment.class.getSimpleName();

    /**
     * Stays null until loadChannelByLanguage first runs; the null checks in the lifecycle methods
     * depend on that.
     */
    private RequestQueue mRequestQueue;
    private Context mContext;
    private ChannelLiveNormalAdapter channelLiveNormalAdapter;
    private VerticalGridView verticalGridView;
    private ProgressBar progressBar;
    private AppPreferences appPreferences;
    public LiveChannelNormalFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        // Base context of the activity, used for the adapter and for creating the Volley queue.
        mContext = getActivity().getBaseContext();
        return inflater.inflate(R.layout.live_channel_normal_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Setup exceptions are only printed; if one occurs before the last call, no channels are
        // requested.
        try {


            // Must be found before loadChannelByCategory runs, because that method shows the
            // progress bar first.
            progressBar = view.findViewById(R.id.progressBar6);

            verticalGridView = view.findViewById(R.id.channelMenuGrid);

            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            // Keeps the focused row at 40 percent of the grid's height, shifted by 45 pixels.
            verticalGridView.setWindowAlignmentOffset(45);
            verticalGridView.setWindowAlignmentOffsetPercent(40);

            loadChannelByCategory(appPreferences.getLiveSelectedCatId());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadChannelByCategory(final Integer liveSelectedCatId) {

        try {
            progressBar.setVisibility(View.VISIBLE);

            EventBus.getDefault().post(new ChannelLoadedEvent("loading", false, 0, "LOADING CHANNELS ..."));



            // The category id is sent as text with the action "get_live_streams": 7 becomes "7",
            // and a null id becomes "null" through String.valueOf(Object).
            ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class).getLiveByCat(appPreferences.getXusername(), appPreferences.getXpassword(), "get_live_streams", String.valueOf(liveSelectedCatId)).enqueue(new Callback<List<LiveChanModel>>() {
                @Override
                public void onResponse(Call<List<LiveChanModel>> call, Response<List<LiveChanModel>> response) {
                    // Only HTTP statuses from 200 to 299 reach the parsing below.
                    if (response.isSuccessful()) {
                        if (response.body().size() > 0) {

                            channelLiveNormalAdapter = new ChannelLiveNormalAdapter(response.body(), mContext, verticalGridView);
                            verticalGridView.setAdapter(channelLiveNormalAdapter);

                            // Set position to nearby from last played item only when it same category,
                            // else load on position normal to 0
                            if (response.body().get(0).getCategoryId().equals(String.valueOf(appPreferences.getLiveSelectedCatId()))) {
                                channelLiveNormalAdapter.setSelectedPosition(appPreferences.getLastLiveChannelPosition());
                                verticalGridView.scrollToPosition(appPreferences.getLastLiveChannelPosition());
                            } else {
                                channelLiveNormalAdapter.setSelectedPosition(0);
                                verticalGridView.scrollToPosition(0);
                            }

                            channelLiveNormalAdapter.notifyDataSetChanged();
                            // The progress bar is hidden here only when the adapter reports as
                            // many items as the response holds.
                            if (channelLiveNormalAdapter.getItemCount() == response.body().size()) {

                                progressBar.setVisibility(View.INVISIBLE);

                            }

                            // Set you have xstream provider panel
                            appPreferences.setXstreamAccount(true);
                            appPreferences.prefsEditor.apply();
                            // The flag is flushed at once so other screens read the result of this
                            // load.
                            appPreferences.prefsEditor.commit();

                            // Load done send loaded event
                            EventBus.getDefault().post(new ChannelLoadedEvent("finish", true, 0, ""));


                        } else {

                            // Every "finish" event in this class, including the empty and error
                            // cases, carries loaded true, so listeners have to use the message to
                            // tell outcomes apart.
                            EventBus.getDefault().post(new ChannelLoadedEvent("finish", true, 0, "PLEASE CHECK YOUR PLAYLIST"));


                            // Set you don't have xstream provider panel

                            appPreferences.setXstreamAccount(false);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                            progressBar.setVisibility(View.INVISIBLE);
                        }


                    } else {

                        EventBus.getDefault().post(new ChannelLoadedEvent("finish", true, 0, "SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE TRY  AGAIN LATER"));

                        // Set you don't have xstream provider panel

                        appPreferences.setXstreamAccount(false);
                        appPreferences.prefsEditor.apply();
                        appPreferences.prefsEditor.commit();
                        progressBar.setVisibility(View.INVISIBLE);
                    }


                }

                @Override
                public void onFailure(Call<List<LiveChanModel>> call, Throwable t) {
                    // On a network or processing failure, the progress bar is hidden before the
                    // error event is posted.
                    progressBar.setVisibility(View.INVISIBLE);

                    EventBus.getDefault().post(new ChannelLoadedEvent("finish", true, 0, "SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE TRY  AGAIN LATER"));

                    // Set you don't have xstream provider panel

                    appPreferences.setXstreamAccount(false);
                    appPreferences.prefsEditor.apply();
                    appPreferences.prefsEditor.commit();


                }
            });


        } catch (Exception e) {

            // Catches synchronous errors raised before the request is enqueued, such as a failure
            // while building the client.
            progressBar.setVisibility(View.INVISIBLE);

            EventBus.getDefault().post(new ChannelLoadedEvent("finish", true, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));

            // Set you don't have xstream provider panel

            appPreferences.setXstreamAccount(false);
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.commit();

        }


    }// loadChannelByCategory ends

    private void loadChannelByLanguage(final Integer navLangId) {

        try {
            // Drops earlier requests tagged with TAG before a new load begins.
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }

            progressBar.setVisibility(View.VISIBLE);

            // The queue is created on the first call and reused by later calls.
            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(mContext);

            // The query carries the provider endpoint, the encoded username and password, and the
            // saved category id. Uri.encode keeps characters such as "&" or spaces from breaking
            // the query; for example, "a&b" is sent as "a%26b".
            String url = AppEndpoint.serverApi + "api/live/chs?" + "&srv=" + appPreferences.getEndpointXstreamHttps() + "&user=" + Uri.encode(appPreferences.getXusername()) + "&pass=" + Uri.encode(appPreferences.getXpassword()) + "&cat=" + appPreferences.getLiveSelectedCatId();

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {

                        // Bodies of 10 characters or fewer, such as "[]", are skipped, leaving the
                        // grid and the progress bar as they were.
                        if (response.length() > 10) {
                            // Parse the channel list
                            Gson gson = new GsonBuilder().create();
                            // The anonymous TypeToken subclass keeps the generic type, so Gson
                            // builds a List of LiveChanModel instead of raw maps.
                            TypeToken<List<LiveChanModel>> token = new TypeToken<List<LiveChanModel>>() {
                            };
                            List<LiveChanModel> liveChannelModels = gson.fromJson(response, token.getType());

                            // An empty parsed list only hides the progress bar and keeps the
                            // previous adapter.
                            if (liveChannelModels.size() > 0) {


                                channelLiveNormalAdapter = new ChannelLiveNormalAdapter(liveChannelModels, mContext, verticalGridView);
                                verticalGridView.setAdapter(channelLiveNormalAdapter);

                                // Set position to nearby from last played item only when it same category,
                                // else load on position normal to 0
                                if (liveChannelModels.get(0).getCategoryId().equals(String.valueOf(appPreferences.getLiveSelectedCatId()))) {
                                    channelLiveNormalAdapter.setSelectedPosition(appPreferences.getLastLiveChannelPosition());
                                    verticalGridView.scrollToPosition(appPreferences.getLastLiveChannelPosition());
                                } else {
                                    channelLiveNormalAdapter.setSelectedPosition(0);
                                    verticalGridView.scrollToPosition(0);
                                }

                                channelLiveNormalAdapter.notifyDataSetChanged();
                                if (channelLiveNormalAdapter.getItemCount() == liveChannelModels.size()) {

                                    progressBar.setVisibility(View.INVISIBLE);

                                }

                            } else {
                                progressBar.setVisibility(View.INVISIBLE);

                            }

                        }


                    } catch (JsonSyntaxException e) {

                    }

                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Any Volley error, such as a timeout or a non-2xx status, only hides the
                    // progress bar; no event is posted on this path.
                    progressBar.setVisibility(View.INVISIBLE);

                }
            });
            // Each attempt gets a 20000 ms timeout, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Volley runs the request off the main thread and delivers the listeners on the main
            // thread, so they can update views.
            mRequestQueue.add(stringRequest);

        } catch (Exception e) {

            progressBar.setVisibility(View.INVISIBLE);

        }


    }// loadChannelByLanguage ends

    @Override
    public void onStop() {
        super.onStop();
        // cancelAll(TAG) drops requests on this queue whose tag equals TAG; the null check covers
        // the case where loadChannelByLanguage never ran.
        if (mRequestQueue != null)
            mRequestQueue.cancelAll(TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the same cancellation when the fragment is destroyed.
        if (mRequestQueue != null)
            mRequestQueue.cancelAll(TAG);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Repeats the same cancellation once more when the fragment detaches from its activity.
        if (mRequestQueue != null)
            mRequestQueue.cancelAll(TAG);
    }


}  // Class ends
