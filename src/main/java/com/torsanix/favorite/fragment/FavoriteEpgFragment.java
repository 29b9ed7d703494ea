/*
 * Shows the now-and-next program guide for one favorite channel: name, number, logo, the titles
 * and descriptions of the current and following programs, their time ranges, and a bar showing how
 * far the current program has run. setChannels supplies the channel before the view is created.
 * onViewCreated binds the views, registers on EventBus and starts the first guide request. When a
 * live channel selection event arrives, the fragment renames the header and loads that stream's
 * guide. Every failure path puts the same placeholder text and a full bar on screen.
 */
package com.torsanix.favorite.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.R;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.live.event.LiveChannelSelectedEvent;
import com.torsanix.live.model.EpgListing;
import com.torsanix.live.model.LiveEpgModels;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteEpgFragment extends Fragment {
    private static final String TAG = FavoriteEpgFragment.class.getSimpleName();
    /**
     * Must be set through setChannels before onViewCreated runs; otherwise reading it throws
     * inside the try and the remaining views stay unbound.
     */
    private FavoriteChannel channelsModel;
    private Context mContext;

    public TextView lblChannelNumber;
    public TextView lblChannelName;


    public TextView lblBottomNow;
    public TextView lblEpgNow;
    private ProgressBar progressRemaining;

    public TextView lblBottomNext;
    public TextView lblEpgNext;
    private ImageView channelImage;
    private ProgressBar progressBar;

    private AppPreferences appPreferences;
    public TextView lblInfoNow;
    public TextView lblInfoNext;

    public void setChannels(FavoriteChannel favoriteChannel) {
        channelsModel = favoriteChannel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.favorite_epg_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Registration comes first and pairs with the unregister in onDestroyView. If any
            // later lookup fails, the catch skips everything after it.
            EventBus.getDefault().register(this);
            lblInfoNext = view.findViewById(R.id.lblInfoNext);
            lblInfoNow = view.findViewById(R.id.lblInfoNow);
            lblInfoNow.setText("no information");
            lblInfoNext.setText("no information");
            lblChannelNumber = view.findViewById(R.id.lblChNumbers);
            // The channel source value shown here is also the stream id sent in the guide request
            // below.
            lblChannelNumber.setText("" + channelsModel.getChannelSource());
            lblChannelName = view.findViewById(R.id.channelNames);
            lblChannelName.setText(channelsModel.getChannelName().toUpperCase());
            channelImage = view.findViewById(R.id.channelLogo);
            lblBottomNow = view.findViewById(R.id.lblBottomNow);
            lblEpgNow = view.findViewById(R.id.lblEpgNow);
            lblBottomNext = view.findViewById(R.id.lblBottomNext);
            lblEpgNext = view.findViewById(R.id.lblEpgNext);
            progressRemaining = view.findViewById(R.id.progressBar9);

            RequestOptions options = new RequestOptions();
            // The logo gets corners rounded by 16 pixels and falls back to no_channel_logo if
            // loading fails.
            options = options.transforms(new RoundedCorners(16));
            options.isDiskCacheStrategySet();
            Glide.with(mContext).load(channelsModel.getChannelIcon()).error(R.drawable.no_channel_logo).apply(options).into(channelImage);
            // The time labels stay hidden until a successful response with listings makes them
            // visible.
            lblEpgNow.setVisibility(View.INVISIBLE);
            lblEpgNext.setVisibility(View.INVISIBLE);
            loadEpgInfo(String.valueOf(channelsModel.getChannelSource()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a live channel selection by showing the new channel's name and requesting the guide
     * for its stream id. The delivery is cancelled outside the try, so other subscribers do not
     * receive the event even when the update throws.
     */
    @Subscribe
    public void onUserNavigate(LiveChannelSelectedEvent liveChannelSelectedEvent) {
        try {
            lblChannelName.setText(liveChannelSelectedEvent.liveChannelModel.getName().toUpperCase());
            loadEpgInfo(String.valueOf(liveChannelSelectedEvent.liveChannelModel.getStreamId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(liveChannelSelectedEvent);
    }

    /**
     * Requests the short guide for one stream through Retrofit, using the endpoint and credentials
     * from preferences. The action name and the count argument are passed as given. The call is
     * queued asynchronously, and Retrofit on Android delivers the callbacks on the main thread, so
     * the views are updated directly.
     */
    private void loadEpgInfo(String strStreamId) {
        try {
            ApiClientRequest liveStreamsApi = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
            Call<LiveEpgModels> call = liveStreamsApi.getLiveStreamsEpg(appPreferences.getXusername(), appPreferences.getXpassword(), "get_short_epg", strStreamId, "4");
            call.enqueue(new Callback<LiveEpgModels>() {
                @Override
                public void onResponse(Call<LiveEpgModels> call, Response<LiveEpgModels> response) {
                    if (response.isSuccessful() == true) {
                        // An empty listing gets the same placeholder state as a failed request.
                        if (response.body().getEpgListings().isEmpty()) {
                            lblBottomNow.setText(R.string.NoInformation);
                            lblBottomNext.setText(R.string.NoInformation);
                            lblEpgNow.setText("00:00-00:00");
                            lblEpgNext.setText("00:00-00:00");
                            progressRemaining.setVisibility(View.VISIBLE);
                            progressRemaining.setProgress(100);
                            lblInfoNow.setText("no information");
                            lblInfoNext.setText("no information");

                        } else {
                            try {
                                try {
                                    // Each field has its own try, so one field that fails to
                                    // decode does not stop the others from being filled.
                                    lblBottomNow.setText(decodeBase64(response.body().getEpgListings().get(0).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                lblBottomNow.setSingleLine();
                                lblBottomNow.setSelected(true);
                                lblBottomNow.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                long startProg = 0;
                                try {
                                    // Start time in Unix seconds; if it cannot be parsed,
                                    // startProg stays 0.
                                    startProg = Integer.parseInt(response.body().getEpgListings().get(0).getStartTimestamp());
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }
                                Long tsLong = System.currentTimeMillis() / 1000;
                                long unixTimeNow = 0;
                                // The current time in seconds is shifted into the server's time
                                // zone by AppUtils.convertSystem, so it is compared with the guide
                                // timestamps on the same basis.
                                unixTimeNow = AppUtils.convertSystem(Long.parseLong(String.valueOf(tsLong)), appPreferences.getServerTimeZone());
                                long differenceMin = (unixTimeNow - startProg) / 60;
                                int totalProg = 0;
                                try {
                                    totalProg = (Integer.parseInt(response.body().getEpgListings().get(0).getStopTimestamp()) - Integer.parseInt(response.body().getEpgListings().get(0).getStartTimestamp())) / 60;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // Example: start 1000 and stop 4600 give totalProg 60 minutes, so
                                // each minute is about 1.667 percent. If now is 2800,
                                // differenceMin is 30 and resultProg is 50, which sets the bar to
                                // 50 of 100.
                                double singleProgVal = 100.0f / totalProg;
                                double resultProg = differenceMin * singleProgVal;
                                progressRemaining.setMax(100);
                                progressRemaining.setProgress((int) resultProg);
                                progressRemaining.setVisibility(View.VISIBLE);
                                try {
                                    // Both ends of the current program are converted from the
                                    // server zone to local time and joined with a dash.
                                    String lblNowEpg = AppUtils.convertToCurrentTimeZone(response.body().getEpgListings().get(0).getStart(), appPreferences.getServerTimeZone()) + "-" + AppUtils.convertToCurrentTimeZone(response.body().getEpgListings().get(0).getEnd(), appPreferences.getServerTimeZone());
                                    lblEpgNow.setText(lblNowEpg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                lblEpgNow.setVisibility(View.VISIBLE);
                                try {
                                    lblInfoNow.setText(decodeBase64(response.body().getEpgListings().get(0).getDescription()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                lblBottomNext.setSingleLine();
                                lblBottomNext.setSelected(true);
                                lblBottomNext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                try {
                                    // The second listing is the next program. When the response
                                    // holds only one listing, get(1) throws, and each of these
                                    // blocks is skipped on its own, leaving the next labels
                                    // unchanged.
                                    lblInfoNext.setText(decodeBase64(response.body().getEpgListings().get(1).getDescription()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    lblBottomNext.setText(decodeBase64(response.body().getEpgListings().get(1).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    String lblEpg = AppUtils.convertToCurrentTimeZone(response.body().getEpgListings().get(1).getStart(), appPreferences.getServerTimeZone()) + "-" + AppUtils.convertToCurrentTimeZone(response.body().getEpgListings().get(1).getEnd(), appPreferences.getServerTimeZone());
                                    lblEpgNext.setText(lblEpg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                lblEpgNext.setVisibility(View.VISIBLE);
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        // A response with a non-success HTTP status falls back to the placeholder
                        // state.
                        lblBottomNow.setText(R.string.NoInformation);
                        lblBottomNext.setText(R.string.NoInformation);
                        lblEpgNow.setText("00:00-00:00");
                        lblEpgNext.setText("00:00-00:00");
                        progressRemaining.setVisibility(View.VISIBLE);
                        progressRemaining.setProgress(100);
                        lblInfoNow.setText("no information");
                        lblInfoNext.setText("no information");
                    }
                }

                @Override
                public void onFailure(Call<LiveEpgModels> call, Throwable t) {
                    // A network or parsing failure falls back to the placeholder state as well.
                    lblBottomNow.setText(R.string.NoInformation);
                    lblBottomNext.setText(R.string.NoInformation);
                    lblEpgNow.setText("00:00-00:00");
                    lblEpgNext.setText("00:00-00:00");
                    progressRemaining.setVisibility(View.VISIBLE);
                    progressRemaining.setProgress(100);
                    lblInfoNow.setText("no information");
                    lblInfoNext.setText("no information");
                }
            });
        } catch (Exception e) {
            // Catches failures while building or queueing the request, before any callback can
            // run.
            lblBottomNow.setText(R.string.NoInformation);
            lblBottomNext.setText(R.string.NoInformation);
            lblEpgNow.setText("00:00-00:00");
            lblEpgNext.setText("00:00-00:00");
            progressRemaining.setVisibility(View.VISIBLE);
            progressRemaining.setProgress(100);
            lblInfoNow.setText("no information");
            lblInfoNext.setText("no information");
        }
    }

    /**
     * Decodes Base64 text, which the guide uses for titles and descriptions. A null argument or
     * invalid Base64 throws to the caller's own try, while the unsupported-encoding branch returns
     * an empty string.
     */
    private String decodeBase64(String coded) {
        byte[] valueDecoded = new byte[0];
        try {
            valueDecoded = Base64.decode(coded.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {

        }
        return new String(valueDecoded);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in onViewCreated, so a recreated view can
        // register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
