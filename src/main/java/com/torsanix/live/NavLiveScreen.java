/*
 * Runs a live TV browsing screen with a category list on the left, a channel list on the right,
 * and a preview player with program guide text for the picked channel. Picks arrive as EventBus
 * events while the activity is between onStart and onStop. A category pick stores its id and swaps
 * in a new channel list, and a channel click starts a preview or opens the full-screen player.
 * Each preview builds a stream URL from stored account preferences and creates a new player, while
 * a short-EPG request fills the program labels. The player is released on pause, stop, destroy,
 * back and each channel switch.
 */
package com.torsanix.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torsanix.R;
import com.torsanix.custom.BackgroundImageUtils;
import com.torsanix.custom.CustomUserAgent;
import com.torsanix.custom.layouts.CustomFrameLayout;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.live.event.ChannelClickFromNormalEvent;
import com.torsanix.live.event.ChannelLoadedEvent;
import com.torsanix.live.event.ChannelSendCollection;
import com.torsanix.live.event.LiveCategoryLoadEvent;
import com.torsanix.live.event.LiveCategorySelectedEvent;
import com.torsanix.live.fragment.LiveCategoryNormalFragment;
import com.torsanix.live.fragment.LiveChannelNormalFragment;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.live.model.LiveEpgModels;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavLiveScreen extends Activity {
    public static final String TAG = NavLiveScreen.class.getSimpleName();
    /**
     * Passed to setPlayWhenReady when a player is built, so a prepared stream starts playing as
     * soon as enough of it is buffered.
     */
    private final boolean playWhenReady = true;
    private final Timer channelDetailsFadeoutTimer = new Timer();
    public TextView lblChNum;
    public TextView lblChannelLoading;
    public CustomFrameLayout leftMenu;
    public CustomFrameLayout rightMenu;
    public LiveCategoryNormalFragment liveCategoryNormalFragment;
    /**
     * streamType and extension are set together in onCreate: 1 pairs with ".m3u8" and is played as
     * HLS, 2 pairs with ".ts" and is played through the extractor source.
     */
    public boolean menuVisible = false;
    public Boolean enablePlay = true;
    public Integer streamType = 1;
    public String extension = "";
    public TextView lblChannelName;
    public TextView lblChannelTime;
    public TextView lblProgramName;
    public TextView lblDurationInterval;
    public TextView lblChannelDescription;
    public TextView lblErrorLiveScreens;
    /**
     * Stream id of the last clicked channel, used as the channel argument of the short-EPG
     * request.
     */
    public Integer epgChannelSource;
    private SimpleExoPlayer player;
    private BandwidthMeter bandwidthMeter;
    private DefaultHttpDataSourceFactory defaultHttpDataSourceFactory;
    private AppPreferences appPreferences;
    private Context mContext;
    /**
     * Stream id of the channel being loaded; the player listener reads it to reload the same
     * channel after buffering or the end of the stream.
     */
    private int sharedChannelSource;
    private StyledPlayerView playerView;
    private DefaultTrackSelector trackSelector;
    private Drawable mBackgroundWithPreview;
    private View mMainFrame;
    private String sharedChannelName;
    private LiveChanModel channelShared;
    /**
     * Last channel list received by onReceiveCollection; it is null until that event arrives, and
     * it is sent as an extra to the full-screen player.
     */
    private List<LiveChanModel> sharedChannelCollection;
    private ProgressBar progressBarChannel;
    private boolean userScrolls = false;
    private ProgressBar progressRemaining;
    private Bundle extras;
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Stream id treated as currently playing, with 0 meaning none; click handling compares against
     * it to choose between opening full screen and switching channel.
     */
    private int actualPlayingSource = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Slide-in animation for this screen's entry, replacing the default window transition.
        this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display awake while the preview plays, since a TV remote may go untouched for
        // long periods.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_nav_live_screen);
        appPreferences = new AppPreferences(getApplicationContext());
        leftMenu = findViewById(R.id.leftMenuMovies);
        rightMenu = findViewById(R.id.rightMenu);
        mContext = getApplicationContext();
        lblErrorLiveScreens = findViewById(R.id.lblErrorLiveScreen);
        mMainFrame = findViewById(R.id.frameMask);
        lblChannelName = findViewById(R.id.channelNames);
        lblChannelName.setText("");
        lblChannelName.setSingleLine();
        lblChannelName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        lblChannelName.setMarqueeRepeatLimit(-1);
        lblChannelName.setSelected(true);
        lblChNum = findViewById(R.id.lblChNum);
        lblChNum.setText("");
        lblChannelTime = findViewById(R.id.lblChannelTime);
        lblChannelTime.setText("");
        lblProgramName = findViewById(R.id.lblProgramName);
        lblProgramName.setText("");
        lblProgramName.setSingleLine();
        lblDurationInterval = findViewById(R.id.lblDurationInterval);
        lblDurationInterval.setText("");
        lblDurationInterval.setVisibility(View.INVISIBLE);
        lblChannelDescription = findViewById(R.id.lblChannelDescription);
        lblChannelDescription.setText("");
        progressRemaining = findViewById(R.id.channelProgress);
        progressRemaining.setVisibility(View.INVISIBLE);
        progressRemaining.setScaleY(1.3f);
        playerView = findViewById(R.id.player_view);
        playerView.setVisibility(View.VISIBLE);
        lblChannelLoading = findViewById(R.id.lblChannelLoading);
        lblChannelLoading.setText("");
        progressBarChannel = findViewById(R.id.progressLoadChannel);
        progressBarChannel.setVisibility(View.INVISIBLE);
        progressBarChannel.setIndeterminate(true);
        progressBarChannel.setScaleY(1.2f);
        //Background Display Construction
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;
        int gradientHeight = 100;
        Bitmap background = BackgroundImageUtils.createBackgroundWithPreviewWindow(
                size.x,
                size.y,
                widthPixels,
                heightPixels,
                gradientHeight,
                ContextCompat.getColor(mContext, R.color.black));

        mBackgroundWithPreview = new BitmapDrawable(getResources(), background);
        mMainFrame.setBackground((BitmapDrawable) mBackgroundWithPreview);
        // The mask frame stays hidden until the first STATE_READY in the player listener makes it
        // visible.
        mMainFrame.setVisibility(View.INVISIBLE);
        playerView.setVisibility(View.VISIBLE);
        //determine source save the type of source
        if (appPreferences.getLiveStreamType()) {
            streamType = 1;
            extension = ".m3u8";
        } else {
            extension = ".ts";
            streamType = 2;
        }
        // Only the category fragment is installed here; the channel fragment is added later by
        // loadChannelFragment. A failed transaction is printed and the activity stays open without
        // a left menu.
        try {
            liveCategoryNormalFragment = new LiveCategoryNormalFragment();
            getFragmentManager().beginTransaction().setCustomAnimations(
                    android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.leftMenuMovies,
                    liveCategoryNormalFragment).commit();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * Handles category loading progress by the status strings "loading" and "finish". Any message
     * is shown in the error label, and "finish" also hides the player view. When loading finished
     * with loaded set, an active box with a saved category id above 0 reopens that category's
     * channel list. For example, a saved id of 0 leaves the right side empty until a category is
     * pressed. An inactive box replaces the message with an account prompt.
     */
    @Subscribe
    public void onLoadLiveCategory(LiveCategoryLoadEvent eventLoad) {
        try {
            if (eventLoad.status.equals("loading")) {
                lblErrorLiveScreens.setVisibility(View.VISIBLE);
                lblErrorLiveScreens.setText(eventLoad.message);
            }
            if (eventLoad.status.equals("finish")) {
                lblErrorLiveScreens.setVisibility(View.VISIBLE);
                lblErrorLiveScreens.setText(eventLoad.message);
                playerView.setVisibility(View.INVISIBLE);
            }
            if (eventLoad.status.equals("finish") && eventLoad.loaded) {
                if (appPreferences.getBoxActive()) {
                    if (appPreferences.getLiveSelectedCatId() > 0) {
                        loadChannelFragment();
                    }
                } else {
                    lblErrorLiveScreens.setText("PLEASE CHECK YOUR ACCOUNT");
                }
            }
        } catch (Exception ignored) {
        }
        // Stops this event from reaching further subscribers, so the screen that handled it
        // consumes it.
        EventBus.getDefault().cancelEventDelivery(eventLoad);
    }

    /**
     * Stores the pressed category's id and resets the stored channel position to 0, then swaps in
     * a fresh channel list. A non-numeric id throws NumberFormatException before anything is
     * stored, so the preferences and the right menu stay unchanged.
     */
    @Subscribe
    public void onCategoryPress(LiveCategorySelectedEvent liveCategorySelectedEvent) {
        try {
            appPreferences.setLiveSelectedCatId(Integer.valueOf(liveCategorySelectedEvent.liveCatModel.getCategoryId()));
            appPreferences.setLastLiveChannelPosition(0);
            // Applies the two preference changes made through AppPreferences' editor before the
            // channel fragment is created.
            appPreferences.prefsEditor.apply();
            loadChannelFragment();
        } catch (NumberFormatException error) {
            error.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(liveCategorySelectedEvent);
    }

    /**
     * Shows each channel loading message in the error label. Only the "loading" and "finish"
     * statuses also force the label visible; any other status changes the text but not the
     * visibility.
     */
    @Subscribe
    public void onChannelsLoad(ChannelLoadedEvent event) {
        try {
            lblErrorLiveScreens.setText(event.message);
            if (event.status.equals("loading")) {
                lblErrorLiveScreens.setVisibility(View.VISIBLE);
                lblErrorLiveScreens.setText(event.message);
            }
            if (event.status.equals("finish")) {
                lblErrorLiveScreens.setVisibility(View.VISIBLE);
                lblErrorLiveScreens.setText(event.message);

            }
        } catch (Exception ignore) {
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Keeps only a reference to the received list; a later event replaces it, and
     * redirectToFullScreen sends whichever list was stored last.
     */
    @Subscribe
    public void onReceiveCollection(ChannelSendCollection channelSendFromNormal) {
        try {
            sharedChannelCollection = channelSendFromNormal.liveChanModelList;
        } catch (Exception ignored) {
        }
        EventBus.getDefault().cancelEventDelivery(channelSendFromNormal);
    }

    /**
     * Handles a channel click in one of three cases. With no player, it starts a preview of the
     * clicked channel. With a player that is playing, a click on the same stream id opens full
     * screen and a click on another id switches the preview. With a player that exists but is not
     * playing, for example while buffering, only the stored position, name and channel are
     * updated. For example, with 101 playing, clicking 101 opens full screen and clicking 205
     * loads stream 205.
     */
    @Subscribe
    public void onUserChannelClickFromNormal(ChannelClickFromNormalEvent channelClickFromNormalEvent) {
        try {
            appPreferences.setLastLiveChannelPosition(channelClickFromNormalEvent.position);
            sharedChannelName = channelClickFromNormalEvent.liveChanModel.getName().toUpperCase();
            channelShared = channelClickFromNormalEvent.liveChanModel;
            if (player == null) {
                releasePlayer();
                lblChannelLoading.setText("Loading....");
                lblChannelLoading.setVisibility(View.VISIBLE);
                lblChannelName.setText(channelClickFromNormalEvent.liveChanModel.getName().toUpperCase());
                sharedChannelName = channelClickFromNormalEvent.liveChanModel.getName().toUpperCase();
                lblChNum.setText(String.valueOf(channelClickFromNormalEvent.liveChanModel.getStreamId()));
                progressBarChannel.setVisibility(View.VISIBLE);
                lblChannelLoading.setText("");
                // Both the EPG id and the playback id come from the same stream id, so the guide
                // text and the video always refer to the same channel.
                epgChannelSource = channelClickFromNormalEvent.liveChanModel.getStreamId();
                sharedChannelSource = channelClickFromNormalEvent.liveChanModel.getStreamId();
                loadEpgInfo(epgChannelSource, false);
                loadChannelSource(sharedChannelSource, extension, sharedChannelName);
                // Marked as playing right away on a first start; in the switch branch below,
                // actualPlayingSource is only updated once the new stream reaches STATE_READY.
                actualPlayingSource = sharedChannelSource;
            } else if (player != null && player.isPlaying()) {
                if (channelClickFromNormalEvent.liveChanModel.getStreamId() == actualPlayingSource) {
                    // Stores the clicked position under a separate full-menu key before handing
                    // the channel off to full screen.
                    appPreferences.setFullMenuChannelPosition(channelClickFromNormalEvent.position);
                    redirectToFullScreen();
                }
                if (channelClickFromNormalEvent.liveChanModel.getStreamId() != actualPlayingSource) {
                    // The old player is released before loading, so initializePlayer finds the
                    // field null and builds a new player for the new channel.
                    releasePlayer();
                    lblChannelLoading.setText("");
                    lblChannelLoading.setVisibility(View.VISIBLE);
                    lblChannelName.setText(channelClickFromNormalEvent.liveChanModel.getName().toUpperCase());
                    sharedChannelName = channelClickFromNormalEvent.liveChanModel.getName().toUpperCase();
                    lblChNum.setText(String.valueOf(channelClickFromNormalEvent.liveChanModel.getStreamId()));
                    progressBarChannel.setVisibility(View.VISIBLE);
                    epgChannelSource = channelClickFromNormalEvent.liveChanModel.getStreamId();
                    sharedChannelSource = channelClickFromNormalEvent.liveChanModel.getStreamId();
                    loadEpgInfo(epgChannelSource, false);
                    loadChannelSource(sharedChannelSource, extension, sharedChannelName);
                }
            }
        } catch (Exception ignore) {
        }
        EventBus.getDefault().cancelEventDelivery(channelClickFromNormalEvent);
    }

    /**
     * Each call creates a new channel fragment and replaces whatever occupies the right menu, so
     * re-selecting a category rebuilds the list. A failed transaction is only printed.
     */
    public void loadChannelFragment() {
        try {

            LiveChannelNormalFragment categoryFragment = new LiveChannelNormalFragment();
            getFragmentManager().
                    beginTransaction().
                    setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).
                    replace(R.id.rightMenu, categoryFragment).
                    commit();
        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    /**
     * Releases the preview player before starting the full-screen player. The current channel and
     * the cached list go in as Serializable extras named "channels" and "sharedChannels". If the
     * list's runtime class is not Serializable, the cast throws, the exception is swallowed, and
     * the screen does not change.
     */
    public void redirectToFullScreen() {
        try {
            releasePlayer();
            Intent channelPlayer = new Intent(mContext, NavLivePlayer.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("channels", channelShared);
            bundle.putSerializable("sharedChannels", (Serializable) sharedChannelCollection);
            channelPlayer.putExtras(bundle);
            // NEW_TASK with CLEAR_TASK empties the current task, so the full-screen player starts
            // as the only activity in it and this screen is finished.
            channelPlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(channelPlayer);
        } catch (Exception ignore) {
        }
    }

    /**
     * Builds the data source factories, then the stream URL, then hands off to initializePlayer.
     * The HTTP factory uses an 8000 ms connect timeout, an 8000 ms read timeout and allows
     * cross-protocol redirects. If anything throws here, the loading label shows the error string
     * and the spinner is hidden.
     */
    private void loadChannelSource(Integer sourceChannel, String extension, String channelName) {
        try {
            bandwidthMeter = new DefaultBandwidthMeter();
            DefaultBandwidthMeter bandwidthMeter1 = new DefaultBandwidthMeter();
            defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(mContext, "FAST_PLAYER"),
                    null,
                    8000,
                    8000,
                    true
            );
            mediaDataSourceFactory = new DefaultDataSourceFactory(
                    mContext,
                    CustomUserAgent.getUserAgent(mContext, "FAST_PLAYER"), bandwidthMeter1
            );
            // URL layout is endpoint, "/live/", username, "/", password, "/", stream id,
            // extension. For example, stream 1234 in HLS mode ends with "/1234.m3u8".
            Uri uri = Uri.parse(appPreferences.getEndpointXstreamHttps()
                    + "/live/"
                    + appPreferences.getXusername()
                    + "/"
                    + appPreferences.getXpassword() + "/" + sourceChannel + extension);
            initializePlayer(uri, streamType);
        } catch (Exception error) {
            lblChannelLoading.setVisibility(View.VISIBLE);
            lblChannelLoading.setText(R.string.ErrorMovie);
            progressBarChannel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a player only when the field is null. Every shown caller releases first, so each load
     * normally gets a new player. Type 1 uses the HLS source and any other value uses the
     * progressive extractor source, both reading through the HTTP factory set by
     * loadChannelSource. Any exception while building or preparing is only printed.
     */
    private void initializePlayer(Uri uri, Integer type) {
        try {
            if (player == null) {
                //ExoPlayer Ext Builder
                RenderersFactory renderersFactory =
                        new DefaultRenderersFactory(mContext,
                                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                SimpleExoPlayer.Builder builderExtension = new SimpleExoPlayer.Builder(this, renderersFactory);
                player = builderExtension.build();
                playerView.setPlayer(player);
                player.setPlayWhenReady(playWhenReady);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
            MediaSource stream;
            if (type == 1) {
                stream = buildMediaSource(uri);
            } else {
                stream = new ExtractorMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(uri);
            }
            // The two true arguments reset the position and the state, so nothing from an earlier
            // stream carries over into the new one.
            player.prepare(stream, true, true);
            player.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, @Nullable Object o, int i) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            progressBarChannel.setVisibility(View.VISIBLE);
                            lblChannelLoading.setVisibility(View.VISIBLE);
                            lblChannelLoading.setText("RESTART CHANNELS...");
                            // releasePlayer nulls the field here, so the loadChannelSource call on
                            // the next line builds a fresh player instead of re-preparing the
                            // current one.
                            releasePlayer();
                            loadChannelSource(sharedChannelSource, extension, sharedChannelName);
                            break;
                        case Player.STATE_ENDED:
                            lblChannelName.setText(sharedChannelName);
                            playerView.setVisibility(View.INVISIBLE);
                            progressBarChannel.setVisibility(View.INVISIBLE);
                            lblChannelLoading.setVisibility(View.VISIBLE);
                            lblChannelLoading.setText("END STREAM");
                            releasePlayer();
                            loadChannelSource(sharedChannelSource, extension, sharedChannelName);
                            break;
                        case Player.STATE_READY:
                            lblChannelName.setText(sharedChannelName);
                            playerView.setVisibility(View.VISIBLE);
                            mMainFrame.setVisibility(View.VISIBLE);
                            progressBarChannel.setVisibility(View.INVISIBLE);
                            lblChannelLoading.setVisibility(View.INVISIBLE);
                            // This is where a switched-to channel becomes the playing one, so
                            // clicks compare against the new id only after its first READY.
                            actualPlayingSource = sharedChannelSource;
                            break;
                        case Player.STATE_IDLE:
                            progressBarChannel.setVisibility(View.INVISIBLE);
                            break;
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException e) {
                    progressBarChannel.setVisibility(View.INVISIBLE);
                    lblChannelName.setText(sharedChannelName);
                    playerView.setVisibility(View.INVISIBLE);
                    lblChannelLoading.setVisibility(View.VISIBLE);
                    lblChannelLoading.setText(R.string.ErrorMovie);
                    actualPlayingSource = 0;
                    releasePlayer();
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {
                }

            });
            player.addAnalyticsListener(new AnalyticsListener() {
                @Override
                public void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
                }
            });

        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    /**
     * HLS streams read through the same HTTP factory as the .ts path, so they share its 8000 ms
     * timeouts and redirect setting.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new HlsMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(uri);
    }

    /**
     * Requests the short EPG for one stream id and fills the program name, time range, duration,
     * progress bar and description. Retrofit's enqueue runs the call in the background and, on
     * Android, delivers the callback on the main thread, so the labels can be set directly. An
     * empty listing, an unsuccessful response, a failed call or a failure while building the
     * request all show the same "no information" placeholders with a full bar.
     */
    private void loadEpgInfo(Integer epgChannelSource, boolean loadCurrent) {
        try {
            Log.i("ApplicationService", "EPG " + epgChannelSource);
            ApiClientRequest api = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
            Call<LiveEpgModels> call = api.getLiveStreamsEpg
                    (
                            appPreferences.getXusername(),
                            appPreferences.getXpassword(),
                            "get_short_epg",
                            String.valueOf(epgChannelSource),
                            "2");
            call.enqueue(new Callback<LiveEpgModels>() {
                @Override
                public void onResponse(Call<LiveEpgModels> call, Response<LiveEpgModels> response) {
                    if (response.isSuccessful()) {
                        // An empty listing still sets progress to 100 but leaves lblChannelTime
                        // unchanged, unlike the other fallbacks, which write "00Min".
                        if (response.body().getEpgListings().isEmpty()) {
                            lblProgramName.setText(R.string.NoInformation);
                            lblDurationInterval.setText("00:00-00:00");
                            progressRemaining.setVisibility(View.VISIBLE);
                            progressRemaining.setProgress(100);
                            lblChannelDescription.setText("no information");
                            Log.i("ApplicationService", "NO EPG  FOUND " + response.body().getEpgListings().hashCode());
                        } else {
                            try {
                                try {
                                    // Titles arrive Base64-encoded; if decoding fails, the
                                    // previous program name stays and the rest of the listing is
                                    // still shown.
                                    lblProgramName.setText(decodeBase64(response.body().getEpgListings().get(0).getTitle()));
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }
                                lblProgramName.setSingleLine();
                                lblProgramName.setSelected(true);
                                lblProgramName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                // Current time in epoch seconds; it is passed through
                                // AppUtils.convertSystem with the server time zone before being
                                // compared with the listing's timestamps.
                                long nowTimeCalendar = System.currentTimeMillis() / 1000;
                                // Timestamps are parsed as int seconds. A non-numeric value throws
                                // NumberFormatException to the catch at the end of this block,
                                // which skips the duration, progress, interval and description
                                // updates below.
                                long endProgram = Integer.parseInt(response.body().getEpgListings().get(0).getStopTimestamp());
                                long startProgram = Integer.parseInt(response.body().getEpgListings().get(0).getStartTimestamp());
                                long machineTimeConverted = AppUtils.convertSystem(nowTimeCalendar, appPreferences.getServerTimeZone());
                                Log.i("ApplicationService", "MACHINE TIME CONVERTED " + machineTimeConverted);
                                // Integer division rounds toward zero, so 59 seconds into a
                                // program counts as 0 minutes elapsed.
                                long elapsedMinutes = (machineTimeConverted - startProgram) / 60;
                                Log.i("ApplicationService", "MINUTE PASSED  " + elapsedMinutes);
                                int programMinutes = 0;
                                try {
                                    // The duration in seconds becomes whole minutes. If parsing
                                    // fails here, programMinutes stays 0.
                                    int programSeconds = Integer.parseInt(response.body().getEpgListings().get(0).getStopTimestamp()) - Integer.parseInt(response.body().getEpgListings().get(0).getStartTimestamp());
                                    programMinutes = programSeconds / 60;
                                } catch (NumberFormatException error) {
                                    error.printStackTrace();
                                }
                                //Program Duration
                                double barPercent = 100.0f / programMinutes;
                                double progressPercent = elapsedMinutes * barPercent;
                                lblChannelTime.setText(programMinutes + " Min");
                                progressRemaining.setMax(100);
                                // ProgressBar clamps values into 0..max, so time past the end
                                // shows a full bar and a start time still ahead shows an empty
                                // one.
                                progressRemaining.setProgress((int) (progressPercent));
                                progressRemaining.setVisibility(View.VISIBLE);
                                try {
                                    // Start and end strings are converted from the server time
                                    // zone for display. If conversion fails, the old interval text
                                    // remains, but the label is still made visible below.
                                    lblDurationInterval.setText(AppUtils.convertToCurrentTimeZone(response.body().getEpgListings().get(0).getStart(), appPreferences.getServerTimeZone()) + "-" + AppUtils.convertToCurrentTimeZone(response.body().getEpgListings().get(0).getEnd(), appPreferences.getServerTimeZone()));
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }
                                lblDurationInterval.setVisibility(View.VISIBLE);
                                try {
                                    // Descriptions are Base64-decoded like titles; a failure keeps
                                    // the previous description.
                                    lblChannelDescription.setText(decodeBase64(response.body().getEpgListings().get(0).getDescription()));
                                } catch (Exception error) {
                                    error.printStackTrace();
                                }
                            } catch (NumberFormatException error) {
                                error.printStackTrace();
                            }
                        }
                    } else {
                        // A non-2xx response shows the same placeholders as a failed call, so the
                        // user cannot tell the two apart.
                        lblChannelTime.setText("00Min");
                        lblProgramName.setText(R.string.NoInformation);
                        lblDurationInterval.setText("00:00-00:00");
                        progressRemaining.setVisibility(View.VISIBLE);
                        progressRemaining.setProgress(100);
                        lblChannelDescription.setText("no information");
                    }
                }

                @Override
                public void onFailure(Call<LiveEpgModels> call, Throwable t) {
                    lblChannelTime.setText("00Min");
                    lblProgramName.setText(R.string.NoInformation);
                    lblDurationInterval.setText("00:00-00:00");
                    progressRemaining.setVisibility(View.VISIBLE);
                    progressRemaining.setProgress(100);
                    lblChannelDescription.setText("no information");
                }
            });
        } catch (Exception error) {
            // Reached when creating the client or the call throws before anything is sent; it uses
            // the same placeholder set as onFailure.
            lblChannelTime.setText("00Min");
            lblProgramName.setText(R.string.NoInformation);
            lblDurationInterval.setText("00:00-00:00");
            progressRemaining.setVisibility(View.VISIBLE);
            progressRemaining.setProgress(100);
            lblChannelDescription.setText("no information");
        }
    }

    /**
     * Decodes with Base64.DEFAULT, which ignores line breaks in the input. Malformed input throws
     * IllegalArgumentException and null input throws NullPointerException; both are caught by the
     * callers. The bytes are turned into text with the platform default charset.
     */
    private String decodeBase64(String coded) {
        byte[] valueDecoded = Base64.decode(coded.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(valueDecoded);
    }

    /**
     * Stop, release, then null the field. A null player is the signal that click handling and
     * initializePlayer use to mean "build a new one". Calling this again when there is no player
     * does nothing.
     */
    private void releasePlayer() {
        try {
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means category and channel events are
        // handled only while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview is released on every pause. onResume does not restart it, so after returning
        // the user has to click a channel again.
        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
        // Unregistering here pairs with the register call in onStart, so a second onStart does not
        // register the activity twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // Timer.cancel may be called more than once; the back-key path may already have cancelled
        // it.
        channelDetailsFadeoutTimer.cancel();
    }

    /**
     * Records that a D-pad key was pressed; only dispatchKeyEvent calls this, always passing true.
     */
    private void detectUserScrolling(boolean scroll) {
        try {
            userScrolls = scroll;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * D-pad keys set the scrolling flag and still go through normal dispatch so focus moves. The
     * back key is consumed for both its down and up events, but it acts only on up, so one press
     * navigates once. The menu key falls through to the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ||
                event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            detectUserScrolling(true);
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                try {
                    releasePlayer();
                    channelDetailsFadeoutTimer.cancel();
                    // Going home clears the task, so this activity is finished rather than kept on
                    // a back stack. The player is released and the timer cancelled before the new
                    // activity starts.
                    Intent navHomeScreen = new Intent(getBaseContext(), NavHomeScreen.class);
                    navHomeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(navHomeScreen);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            return true;

        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            event.getAction();
        }
        return super.dispatchKeyEvent(event);
    }

}
