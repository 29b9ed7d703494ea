/*
 * Shows the now-and-next programme guide for one live channel: name, number, logo, titles, time
 * ranges, descriptions and a bar for how much of the current programme has passed. The host must
 * hand over the first channel through setChannels before the view is built; onViewCreated fills
 * the header from it and starts the first guide request. After that, each LiveChannelSelectedEvent
 * from EventBus refreshes the header and starts a new request. Every request stores its channel id
 * in currentEpgChannelId, and a reply for any other id is dropped, so only the latest selection
 * updates the labels.
 */
package com.torsanix.live.fragment;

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

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.torsanix.R;
import com.torsanix.live.event.LiveChannelSelectedEvent;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.live.model.LiveEpgModels;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class LiveEpgFragment extends Fragment {


    public TextView lblChannelName;
    public TextView lblEpgNow;
    public TextView lblEpgNext;
    public TextView lblBottomNow;
    public TextView lblBottomNext;
    public TextView lblInfoNow;
    public TextView lblInfoNext;



    private RequestQueue mRequestQueue;


    private AppPreferences appPreferences;
    /**
     * Channel shown when the view is first built; set through setChannels and read only in
     * onViewCreated.
     */
    private LiveChanModel channelsModel;
    /**
     * Id of the most recent guide request; both callbacks compare against it to ignore replies for
     * channels the user has already moved past.
     */
    private String currentEpgChannelId;
    public TextView lblChannelNumber;
    private ProgressBar progressBar;
    private ProgressBar progressRemaining ;
    private ImageView channelImage;
    private static final String TAG = LiveEpgFragment.class.getSimpleName();

    /**
     * Application context, used for Glide logo loads.
     */
    private Context mContext;


    public LiveEpgFragment() {
        // Required empty public constructor
    }


    /**
     * Must be called before the view is created, because onViewCreated reads this model; with none
     * set, the first dereference throws and the shared catch skips the rest of the setup, leaving
     * later views unbound.
     */
    public void setChannels(LiveChanModel model) {
        this.channelsModel = model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Preferences supply the endpoint, credentials and server time zone for every guide
        // request.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();

        return inflater.inflate(R.layout.live_epg_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        try {
            // Registered here and unregistered in onDestroyView, so events only arrive while the
            // view and its labels exist.
            EventBus.getDefault().register(this);

            this.lblInfoNext = view.findViewById(R.id.lblInfoNext);
            this.lblInfoNow = view.findViewById(R.id.lblInfoNow);
            this.lblInfoNow.setText("no information");
            this.lblInfoNext.setText("no information");
            this.lblChannelNumber = view.findViewById(R.id.lblChNumbers);
            // The stream id serves both as the displayed channel number and, below, as the id sent
            // in the guide request.
            this.lblChannelNumber.setText(channelsModel.getStreamId() + "");

            this.lblChannelName = view.findViewById(R.id.channelNames);
            this.lblChannelName.setText(channelsModel.getName().toUpperCase());
            this.channelImage = view.findViewById(R.id.channelLogo);

            this.lblBottomNow = view.findViewById(R.id.lblBottomNow);
            this.lblEpgNow = view.findViewById(R.id.lblEpgNow);
            this.lblBottomNext = view.findViewById(R.id.lblBottomNext);
            this.lblEpgNext = view.findViewById(R.id.lblEpgNext);
            this.progressRemaining = view.findViewById(R.id.progressBar9);

            RequestOptions options = new RequestOptions();
            // The logo is drawn with corners rounded to a 16-pixel radius; if loading fails, Glide
            // shows no_channel_logo instead.
            options = options.transforms(new RoundedCorners(16));
            options.isDiskCacheStrategySet();

            Glide.with(mContext).load(this.channelsModel.getStreamIcon())
                                .error(R.drawable.no_channel_logo)
                                .apply(options)
                                .into(channelImage);

            // Time ranges stay hidden until a reply fills them in; the placeholder branches never
            // change this visibility.
            this.lblEpgNow.setVisibility(View.INVISIBLE);
            this.lblEpgNext.setVisibility(View.INVISIBLE);

            loadNewEpgInfo(String.valueOf(channelsModel.getStreamId()));


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * No threadMode is given, so EventBus calls this on the posting thread; because it updates
     * views, the event must be posted from the main thread. Only the header and guide change,
     * while channelsModel keeps the value given to setChannels.
     */
    @Subscribe
    public void onUserNavigate(LiveChannelSelectedEvent event) {
        try {

            this.lblChannelName.setText(event.liveChannelModel.getName().toUpperCase());
            this.lblChannelNumber.setText(event.liveChannelModel.getStreamId() + "");
            Glide.with(mContext).load(event.liveChannelModel.getStreamIcon())
                                .error(R.drawable.no_channel_logo)
                                .apply(new RequestOptions().transforms(new RoundedCorners(16)))
                                .into(channelImage);
            loadNewEpgInfo(String.valueOf(event.liveChannelModel.getStreamId()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an asynchronous guide request and fills the labels from the first two listings of the
     * reply: entry 0 is the current programme and entry 1 the next. A setup error, an empty list,
     * an HTTP error or a network failure all show the same placeholders and a full progress bar.
     */
    private void loadNewEpgInfo(final String channelId) {

        try {

            // Stored before enqueueing, so a reply to an earlier call sees a different id and
            // returns early.
            currentEpgChannelId = channelId;
            final ApiClientRequest request = ApiClient.getClient( this.appPreferences.getEndpointXstreamHttps() ).create(ApiClientRequest.class);

            // Passes the action string get_short_epg, the channel id and 4; only entries 0 and 1
            // of the result are read.
            Call<LiveEpgModels> call = request.getLiveStreamsEpg(this.appPreferences.getXusername(),
                    this.appPreferences.getXpassword(),
                    "get_short_epg",
                    String.valueOf(channelId),
                    "4");

            call.enqueue(new retrofit2.Callback<LiveEpgModels>() {

                @Override
                public void onResponse(Call<LiveEpgModels> call, Response<LiveEpgModels> response) {
                    // channelId comes from String.valueOf, so it is never null here.
                    if (!channelId.equals(currentEpgChannelId)) return;
                    if (response.isSuccessful()) {

                        // Empty listing: placeholder texts, 00:00-00:00 ranges and the progress
                        // bar filled to 100.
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

                                // Each field has its own try, so a bad value (invalid Base64, null
                                // text, missing entry) leaves only that label unchanged.
                                try {
                                    lblBottomNow.setText(decodeBase64(response.body().getEpgListings().get(0).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Marquee scrolling works only on a single-line TextView that is
                                // selected; without setSelected(true), a long title would not
                                // scroll.
                                lblBottomNow.setSingleLine();
                                lblBottomNow.setSelected(true);
                                lblBottomNow.setEllipsize(TextUtils.TruncateAt.MARQUEE);


                                long startProg = 0;
                                try {
                                    // The start is read as epoch seconds, matching
                                    // currentTimeMillis / 1000 below; if it is not a number,
                                    // startProg stays 0.
                                    startProg = Integer.parseInt(response.body().getEpgListings().get(0).getStartTimestamp());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                long currentDate = System.currentTimeMillis() / 1000;

                                // The device time and the stored server time zone go through
                                // AppUtils.convertSystem; elapsed time is measured from its
                                // result.
                                long currentTime = AppUtils.convertSystem(currentDate, appPreferences.getServerTimeZone());

                                // Integer division truncates to whole minutes; for example, 150
                                // seconds in gives 2.
                                long elapsedMinutes = (currentTime - startProg) / 60;

                                // total programme length in minutes
                                int programMinutes = 0;
                                try {
                                    // Example: start 1000 and stop 4600 give (4600 - 1000) / 60 =
                                    // 60 minutes; a parse failure leaves 0.
                                    programMinutes = (Integer.parseInt(response.body().getEpgListings().get(0).getStopTimestamp()) - Integer.parseInt(response.body().getEpgListings().get(0).getStartTimestamp())) / 60;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // For 60 minutes this is about 1.667 percent per minute, so 30
                                // elapsed minutes give progress 50. If programMinutes is 0 the
                                // value is infinite; the int cast then gives 0 for zero elapsed
                                // minutes, Integer.MAX_VALUE for positive and Integer.MIN_VALUE
                                // for negative ones.
                                double percentPerMinute = 100f / programMinutes;

                                double progress = elapsedMinutes * percentPerMinute;

                                // The maximum is set to 100 before the progress, so the value
                                // reads as a percentage; ProgressBar clamps anything above 100 or
                                // below 0 into that range.
                                progressRemaining.setMax(100);
                                progressRemaining.setProgress((int) progress);
                                progressRemaining.setVisibility(View.VISIBLE);

                                try {
                                    // Start and end strings each pass through
                                    // AppUtils.convertToCurrentTimeZone with the stored server
                                    // time zone and are joined as start-end.
                                    lblEpgNow.setText(AppUtils.convertToCurrentTimeZone( response.body().getEpgListings().get(0).getStart(),
                                    appPreferences.getServerTimeZone()) +
                                    "-" + AppUtils.convertToCurrentTimeZone(response.body().getEpgListings().get(0).getEnd(),
                                                    appPreferences.getServerTimeZone()));
                                }
                                catch (Exception e){
                                e.printStackTrace();
                                }
                                lblEpgNow.setVisibility(View.VISIBLE);

                                try {
                                    lblInfoNow.setText(decodeBase64(response.body().getEpgListings().get(0).getDescription()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                //next -program

                                lblBottomNext.setSingleLine();
                                lblBottomNext.setSelected(true);
                                lblBottomNext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                try {
                                    // With fewer than two listings, get(1) throws, so each
                                    // next-programme label keeps its previous text.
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
                                    lblEpgNext.setText(AppUtils.convertToCurrentTimeZone(response.body().getEpgListings().get(1).getStart(),
                                            appPreferences.getServerTimeZone()) +
                                            "-" + AppUtils.convertToCurrentTimeZone(response.body().getEpgListings().get(1).getEnd(),
                                            appPreferences.getServerTimeZone()));
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }
                                lblEpgNext.setVisibility(View.VISIBLE);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    else{

                        // A non-success HTTP status gets the same placeholders as an empty
                        // listing.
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
                    // Network or conversion failure; stale replies are ignored here as well before
                    // the placeholders are shown.
                    if (!channelId.equals(currentEpgChannelId)) return;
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
        }
        catch (Exception e) {

            // Reached if building the client or enqueueing throws; the placeholders are shown at
            // once.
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
     * Decodes Base64 text with DEFAULT flags into a String in the platform default charset. A null
     * argument throws NullPointerException and malformed input throws IllegalArgumentException;
     * every caller wraps the call in its own try, so the label just keeps its old text.
     */
    private String decodeBase64(String coded) {
        byte[] valueDecoded = new byte[0];
        try {
            valueDecoded = Base64.decode(coded.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException ignored) {
        }
        return new String(valueDecoded);
    }

    @Override
    public void onDestroyView() {
        // Runs before super and pairs with the register call in onViewCreated, so no event reaches
        // the labels after the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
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
