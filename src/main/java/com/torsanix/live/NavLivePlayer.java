/*
 * Plays one live channel full screen with ExoPlayer and lets a remote control switch channels and
 * open on-screen menus over the video. onCreate takes the channel to play and a channel list from
 * the intent extras, then calls loadChannel, which builds the stream URL from stored preferences
 * and hands it to initializePlayer. The player listener sends idle and error states back through
 * loadChannel for the same stream id. EventBus events from the menu fragments update the stored
 * positions, the current channel and the list that the up and down keys step through. Two boolean
 * flags record which menu is open, and dispatchKeyEvent reads them to decide whether arrows switch
 * channels or move inside a menu; a Timer hides the channel menu ten seconds after its last
 * restart.
 */
package com.torsanix.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torsanix.R;
import com.torsanix.custom.CustomUserAgent;
import com.torsanix.live.event.FullScreenChannelSelectedEvent;
import com.torsanix.live.event.LiveCategorySelectedEvent;
import com.torsanix.live.event.SendChannelOnSelectedCategory;
import com.torsanix.live.fragment.LiveEpgFragment;
import com.torsanix.live.fragment.OnScreenCategoryFragment;
import com.torsanix.live.fragment.OnScreenChannelFragment;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.utils.AppPreferences;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavLivePlayer extends Activity {

    public static final String TAG = NavLivePlayer.class.getSimpleName();

    private Context mContext;
    /**
     * Null whenever no stream is loaded. releasePlayer sets it back to null, initializePlayer
     * builds a new player only when it is null, and onResume reloads only when it is null.
     */
    private SimpleExoPlayer player;
    /**
     * The one listener attached to the player, kept so it can be removed before a replacement is
     * added or before the player is stopped and released.
     */
    private Player.EventListener playerListener;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private final boolean playWhenReady = true;
    /**
     * True while the category menu is on screen. Together with liveMenuChannelIsLoaded it decides
     * whether dispatchKeyEvent treats the arrow and center keys as menu input or as channel
     * switching.
     */
    public boolean liveMenuPackIsLoaded;
    private final boolean clickedTwice = false;
    public boolean liveMenuChannelIsLoaded;
    private OnScreenChannelFragment onScreenChannelFragment;
    private OnScreenCategoryFragment onScreenCategoryFragment;
    private FrameLayout containerMenu;
    private LiveEpgFragment liveEpgFragment;
    private int liveMenuIsLoaded;
    private DefaultHttpDataSourceFactory defaultHttpDataSourceFactory;
    private DataSource.Factory mediaDataSourceFactory;
    private StyledPlayerView playerView;
    private ProgressBar progressBar;
    private TextView lblChannelInfo;
    private ImageView imgInfo;
    /**
     * A cancelled java.util.Timer cannot schedule again. For that reason
     * initChannelDetailsFadeoutTimer swaps in a new Timer each time, and every other place only
     * cancels it.
     */
    private Timer channelDetailsFadeoutTimer = new Timer();
    private String channelName;
    /**
     * channelSelectedSource is the stream id on screen and is reused by every reload: idle, error
     * and resume. liveCollectionSize is read again from sharedChannels on each up or down step.
     */
    private int channelSelectedSource, liveCollectionSize;
    /**
     * Works together with streamType: 1 with ".m3u8" selects an HLS source, and 2 with ".ts"
     * selects an extractor source. onCreate sets both from preferences before the first load.
     */
    private String extension = ".ts";
    private Integer streamType = 1;
    /**
     * When true, reaching STATE_READY does not start the menu fadeout timer.
     */
    private boolean channelReload = false;
    private boolean menuVisible = false;
    private boolean userScrolls = false;
    /**
     * Recomputed on every arrow key event. It is false while any menu is open, and that stops
     * channelUp and channelDown from running.
     */
    private boolean enableRemote = true;
    /**
     * Index into sharedChannels. onChannelListChanges sets it to -1, so the next up key lands on
     * index 0.
     */
    private int selectedChannelPosition = 1;
    private LiveChanModel channelsModel;
    /**
     * The list the up and down keys move through. It comes from the intent and is replaced
     * whenever a new category list is sent.
     */
    public List<LiveChanModel> sharedChannels;
    private Bundle extras;

    private AppPreferences appPreferences;


    /**
     * Only replaces the stored channel; nothing is loaded. The next EPG fragment built by
     * loadMenuCategory, showChannelMenu or reloadEpgFragment receives it.
     */
    public void setChannels(LiveChanModel liveChannel) {
        this.channelsModel = liveChannel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display awake for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_live_player_exo);

        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();

        progressBar = findViewById(R.id.progressBar4);
        containerMenu = findViewById(R.id.containerMenu);
        lblChannelInfo = findViewById(R.id.lblChannelLivePlayer);
        lblChannelInfo.setVisibility(View.VISIBLE);
        playerView = findViewById(R.id.player_view);
        // Starts with the fit mode; initializePlayer switches to fill when it builds the player.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        liveMenuPackIsLoaded = false;

        imgInfo = findViewById(R.id.img7878);
        // Hide the info image after five seconds
        new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                imgInfo.setVisibility(View.INVISIBLE);
            }
        }.start();

        progressBar.setVisibility(View.VISIBLE);

        try {
            // A true preference selects the HLS playlist, and false selects the raw transport
            // stream. Both values are later used by loadChannel and initializePlayer.
            if (appPreferences.getLiveStreamType()) {
                streamType = 1;
                extension = ".m3u8";
            } else {
                extension = ".ts";
                streamType = 2;
            }


            extras = getIntent().getExtras();

            if (extras == null) {
                finish();
            }

            // "channels" carries the channel to start with, and "sharedChannels" carries the list
            // that up and down step through. Both are Serializable extras cast without checks.
            channelsModel = (LiveChanModel) extras.getSerializable("channels");
            sharedChannels = (List<LiveChanModel>) extras.getSerializable("sharedChannels");

            channelName = channelsModel.getName().toUpperCase();
            channelSelectedSource = channelsModel.getStreamId();
            // The position comes from preferences, not from the intent, so up and down continue
            // from the index stored last.
            selectedChannelPosition = appPreferences.getFullMenuChannelPosition();
            lblChannelInfo.setText(channelsModel.getName().toUpperCase());

            // Loads the first stream. This builds the player at once, so the onResume that follows
            // sees a non-null player and does not load again.
            loadChannel(channelsModel.getStreamId(), extension);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //=======================================================================//
    //=======================================================================//
    //===========================*** UI EVENTS  ***==========================//
    //=======================================================================//
    //=======================================================================//

    /**
     * UI Event
     * Select channels from package
     *
     * @param event of category id
     */
    @Subscribe
    public void onUserClickPackageMenu(LiveCategorySelectedEvent event) {
        // Handles a category picked in the category menu. If the category id is not numeric,
        // parseInt throws after the menu position is already stored, and the remaining steps are
        // skipped.
        try {
            appPreferences.setLiveMenuPosition(event.position);
            appPreferences.setLiveMenuPackId(Integer.parseInt(event.liveCatModel.getCategoryId()));
            // A new category starts at its first channel, index 0.
            appPreferences.setFullMenuChannelPosition(0);
            liveMenuPackIsLoaded = false;
            loadMenuCategory(); //REFRESH CHANNEL MENU

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns the category menu into a channel menu. It puts a channel list fragment into
     * containerMenu and a fresh EPG fragment for channelsModel into containerEpg.
     */
    private void loadMenuCategory() {
        try {

            if (getFragmentManager().findFragmentByTag("onScreenCategoryFragment") != null) {

                try {
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                            .remove(onScreenCategoryFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                liveMenuPackIsLoaded = false;
            }


            ViewGroup.LayoutParams params = containerMenu.getLayoutParams();
            // The width is integer arithmetic and divides first: a 1920 pixel screen gives 1920 /
            // 100 = 19, then 19 * 40 = 760 pixels rather than 768.
            params.width = getResources().getDisplayMetrics().widthPixels / 100 * 40;
            containerMenu.setLayoutParams(params);

            try {
                onScreenChannelFragment = new OnScreenChannelFragment();
                // replace swaps out whatever fragment containerMenu holds, including the category
                // fragment shown by showPackageMenu.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.containerMenu, onScreenChannelFragment, "onScreenChannelFragment")
                        .show(onScreenChannelFragment)
                        .commit();

                liveEpgFragment = new LiveEpgFragment();
                liveEpgFragment.setChannels(channelsModel);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.containerEpg, liveEpgFragment)
                        .show(liveEpgFragment)
                        .commit();

            } catch (Exception e) {

            }


            // Marks the channel menu as open, so dispatchKeyEvent stops switching channels on
            // arrows and the menu key hides it.
            liveMenuChannelIsLoaded = true;
        } catch (Exception e) {

        }
    }


    /**
     * Handles a channel picked from the on-screen list. It stores the position, category, stream
     * id and name in preferences, updates the fields and label, then restarts playback on the new
     * stream and refreshes the EPG.
     */
    @Subscribe
    public void onChannelNavigation(final FullScreenChannelSelectedEvent event) {

        try {
            appPreferences.setFullMenuChannelPosition(event.position);
            // Like the category handler, a non-numeric category id throws here. Only the position
            // has been stored by then, and the channel does not change.
            appPreferences.setLiveChannelPackId(Integer.parseInt(event.liveChannelModel.getCategoryId()));
            appPreferences.setLastChannelSource(event.liveChannelModel.getStreamId());
            appPreferences.setGetLastChannelName(event.liveChannelModel.getName().toUpperCase());

            channelsModel = event.liveChannelModel;

            lblChannelInfo.setVisibility(View.VISIBLE);
            lblChannelInfo.setText(event.liveChannelModel.getName().toUpperCase());
            progressBar.setVisibility(View.VISIBLE);
            channelName = event.liveChannelModel.getName().toUpperCase();
            channelSelectedSource = event.liveChannelModel.getStreamId();
            selectedChannelPosition = event.position;

            new CountDownTimer(3000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                }
            }.start();

            try {

                // Releasing first leaves player null, so initializePlayer builds a new one. The
                // old listener is also removed before stop, so its idle handler cannot reload the
                // previous stream.
                releasePlayer();
                loadChannel(event.liveChannelModel.getStreamId(), extension);

                channelsModel = event.liveChannelModel;
                reloadEpgFragment();
                channelReload = false;
                // Cancels any pending menu hide. Because channelReload was just set to false,
                // reaching STATE_READY starts the timer again.
                channelDetailsFadeoutTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Receives the channel list of the newly selected category. From -1, the first up key moves to
     * index 0.
     */
    @Subscribe
    public void onChannelListChanges(final SendChannelOnSelectedCategory event) {


        try {
            sharedChannels = event.sharedSelected;
            selectedChannelPosition = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * go to next channel in category
     */
    private void channelUp() {

        try {
            // Example with three channels at position 2: the increment makes it 3 and get throws,
            // so the catch below sets it back to 2 and no stream is loaded.
            liveCollectionSize = sharedChannels.size();
            // The index is advanced before it is checked. Past the end, get throws, and the catch
            // moves it back and shows the last-channel message.
            channelsModel = sharedChannels.get(++selectedChannelPosition);

            if (selectedChannelPosition < liveCollectionSize) {

                lblChannelInfo.setText(sharedChannels.get(selectedChannelPosition).getName().toUpperCase());
                channelName = sharedChannels.get(selectedChannelPosition).getName().toUpperCase();
                channelSelectedSource = sharedChannels.get(selectedChannelPosition).getStreamId();
                // Persisted so that a later onCreate restores the same index.
                appPreferences.setFullMenuChannelPosition(selectedChannelPosition);
                // Called without releasePlayer. initializePlayer reuses the existing player,
                // prepares the new source with reset, and replaces its listener.
                loadChannel(sharedChannels.get(selectedChannelPosition).getStreamId(), extension);

            } else {
                lblChannelInfo.setText("YOU ARE ON  LAST CHANNEL");
            }
        } catch (Exception e) {
            selectedChannelPosition--;
            lblChannelInfo.setText("YOU ARE ON  LAST CHANNEL");

        }


    }

    /**
     * go to previous channel in category
     */
    private void channelDown() {
        try {
            // Example at position 0: the decrement makes it -1 and get throws, so the catch sets
            // it back to 0 and the current stream keeps playing.
            liveCollectionSize = sharedChannels.size();
            // Below index 0, get throws, and the catch moves it back and shows the first-channel
            // message.
            channelsModel = sharedChannels.get(--selectedChannelPosition);

            if (selectedChannelPosition < liveCollectionSize - 1) {
                lblChannelInfo.setText(sharedChannels.get(selectedChannelPosition).getName().toUpperCase());
                lblChannelInfo.setText(sharedChannels.get(selectedChannelPosition).getName().toUpperCase());
                channelName = sharedChannels.get(selectedChannelPosition).getName().toUpperCase();
                channelSelectedSource = sharedChannels.get(selectedChannelPosition).getStreamId();
                appPreferences.setFullMenuChannelPosition(selectedChannelPosition);
                loadChannel(sharedChannels.get(selectedChannelPosition).getStreamId(), extension);

            } else {
                lblChannelInfo.setText("YOU ARE ON  FIRST CHANNEL");
            }
        } catch (Exception e) {
            selectedChannelPosition++;
            lblChannelInfo.setText("YOU ARE ON  FIRST CHANNEL");
        }


    }


    /**
     * Reload EPG fragment for the current channel
     */
    private void reloadEpgFragment() {

        // Replaces the EPG fragment with a new one bound to channelsModel. The fragment is added
        // without a tag, so lookups by tag do not find it.
        try {
            liveEpgFragment = new LiveEpgFragment();
            liveEpgFragment.setChannels(channelsModel);
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Show Channel Filled Menu
     */
    public void showChannelMenu() {
        // Opens the channel menu at 40% of the screen width, using the same rounding as
        // loadMenuCategory, along with an EPG fragment for the current channel.
        try {

            ViewGroup.LayoutParams params = containerMenu.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels / 100 * 40;
            containerMenu.setLayoutParams(params);

            menuVisible = true;
            // Stops any pending hide; the key handlers that call this method start a fresh
            // ten-second timer right after.
            channelDetailsFadeoutTimer.cancel();
            onScreenChannelFragment = new OnScreenChannelFragment();
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerMenu, onScreenChannelFragment)
                    .show(onScreenChannelFragment)
                    .commit();


            liveMenuChannelIsLoaded = true;

            liveEpgFragment = new LiveEpgFragment();
            liveEpgFragment.setChannels(channelsModel);
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment)
                    .commit();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Hide Channel Filled Menu
     */
    public void hideChannelMenu() {

        // Removes the EPG and channel list fragments in separate transactions, each in its own
        // try, so a failure in the first does not stop the second. The flag is cleared in either
        // case. The fadeout Timer also calls this from its background thread.
        try {

            menuVisible = false;
            if (liveMenuChannelIsLoaded) {
                try {
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                            .hide(liveEpgFragment)
                            .remove(liveEpgFragment)
                            .commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                            .hide(onScreenChannelFragment)
                            .remove(onScreenChannelFragment)
                            .commit();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                liveMenuChannelIsLoaded = false;
            }

        } catch (Exception e) {

        }
    }


    /**
     * Show Full Menu
     */
    public void showPackageMenu() {

        // Opens the category menu in containerMenu at 25% width: on a 1920 pixel screen that is 19
        // * 25 = 475 pixels. The tag lets hidePackageMenu and loadMenuCategory find it.
        try {

            ViewGroup.LayoutParams params = containerMenu.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels / 100 * 25;
            containerMenu.setLayoutParams(params);
            onScreenCategoryFragment = new OnScreenCategoryFragment();
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerMenu, onScreenCategoryFragment, "onScreenCategoryFragment")
                    .show(onScreenCategoryFragment)
                    .commit();


            if (getFragmentManager().findFragmentByTag("liveEpgFragment") != null) {
                try {
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                            .remove(liveEpgFragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Marks the category menu as open. From here the center key no longer reopens it, and
            // arrows go to the menu.
            liveMenuPackIsLoaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hide Full Menu
     */
    public void hidePackageMenu() {

        // Removes the category fragment only if a fragment with that tag is attached. The flag is
        // cleared even when nothing was found.
        try {
            if (getFragmentManager().findFragmentByTag("onScreenCategoryFragment") != null) {
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .remove(onScreenCategoryFragment)
                        .commit();
            }
            liveMenuPackIsLoaded = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Detect User Scrolling in screen
     */
    private void detectUserScrolling(boolean status) {

        // Called on each arrow event while a menu is open. It restarts the ten-second hide, so the
        // menu stays up as long as the user keeps moving through it.
        try {

            userScrolls = status;
            channelDetailsFadeoutTimer.cancel();
            initChannelDetailsFadeoutTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Start Timer to Hide ChannelMenu
     */
    public void initChannelDetailsFadeoutTimer() {


        // The old Timer is cancelled and replaced, because scheduling on a cancelled Timer throws
        // IllegalStateException. The task runs on the Timer's own thread, not the main thread.
        try {
            channelDetailsFadeoutTimer.cancel();
            channelDetailsFadeoutTimer = new Timer();
            channelDetailsFadeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    hideChannelMenu();
                }
            }, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    //=======================================================================//
    //=======================================================================//
    //====================*** CHANNEL PLAYER ACTIONS  ***===================//
    //=======================================================================//
    //=======================================================================//


    /**
     * Load channel with short id
     *
     * @param channelId channel ID source
     * @param ext       stream extension
     */
    private void loadChannel(Integer channelId, String ext) {
        // Builds the HTTP data source factory and the stream URL, then starts playback. Any
        // exception on the way shows the error text and hides the spinner instead of playing.
        try {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // The final true argument lets HTTP requests follow redirects between http and https.
            defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(mContext, "FAST_PLAYER"), null, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
            mediaDataSourceFactory = new DefaultDataSourceFactory(mContext, CustomUserAgent.getUserAgent(mContext, "FAST_PLAYER"), bandwidthMeter);
            // The URL is the stored endpoint + "/live/" + username + "/" + password + "/" + stream
            // id + extension. Stream id 42 with ".m3u8" gives a path ending in
            // "/live/<user>/<pass>/42.m3u8".
            Uri mp4VideoUri = Uri.parse(appPreferences.getEndpointXstreamHttps() + "/live/" + appPreferences.getXusername() + "/" + appPreferences.getXpassword() + "/" + channelId + ext);
            // The source type is chosen by the streamType field, not by the ext argument, so both
            // must stay in step.
            initializePlayer(mp4VideoUri, streamType);
        } catch (Exception e) {
            lblChannelInfo.setVisibility(View.VISIBLE);
            lblChannelInfo.setText(R.string.ErrorMovie);
            progressBar.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Init exoplayer with stream type
     *
     * @param uri        of stream source
     * @param streamType of stream
     */
    private void initializePlayer(Uri uri, Integer streamType) {
        // Builds the player only when none exists, then prepares the given stream on it and
        // attaches a new state listener. Every load goes through here: first start, channel
        // switches, retries and resume.
        try {

            if (player == null) {
                // Makes the player prefer extension decoders over the platform decoders when both
                // can handle a format.
                RenderersFactory renderersFactory =
                        new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

                player = new SimpleExoPlayer.Builder(this, renderersFactory).build();

                playerView.setPlayer(player);
                player.setPlayWhenReady(true);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);

            }

            MediaSource mediaSource;

            if (streamType == 1) {
                mediaSource = buildMediaSource(uri);
            } else {
                ExtractorMediaSource.Factory extractorMediaSource = new ExtractorMediaSource.Factory(defaultHttpDataSourceFactory);
                mediaSource = extractorMediaSource.createMediaSource(uri);
            }

            // Resetting position and state makes a channel switch start the new stream fresh
            // rather than carry over the old timeline.
            player.prepare(mediaSource, true, true);


            // Removing the previous listener keeps exactly one attached. Each load would otherwise
            // add another, and one state change would start several reloads.
            if (playerListener != null) {
                player.removeListener(playerListener);
            }
            player.addListener(playerListener = new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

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
                        // While buffering, the spinner and channel name stay visible over the
                        // video.
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                            lblChannelInfo.setVisibility(View.VISIBLE);
                            lblChannelInfo.setText(channelName);
                            break;
                        // A live stream that ends releases the player. It is not reloaded here; a
                        // later onResume reloads it because player is then null.
                        case Player.STATE_ENDED:
                            progressBar.setVisibility(View.INVISIBLE);
                            playerView.setVisibility(View.INVISIBLE);
                            lblChannelInfo.setVisibility(View.VISIBLE);
                            lblChannelInfo.setText("CHANNEL ENDED");
                            releasePlayer();
                            break;
                        // Once frames play, the overlays are hidden and the menu hide timer
                        // starts, unless channelReload is set.
                        case Player.STATE_READY:
                            playerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            lblChannelInfo.setVisibility(View.INVISIBLE);
                            if (!channelReload)
                                initChannelDetailsFadeoutTimer();
                            break;
                        // Idle outside releasePlayer sends the same stream id back through
                        // loadChannel, which builds a new player.
                        case Player.STATE_IDLE:
                            progressBar.setVisibility(View.VISIBLE);
                            releasePlayer();
                            loadChannel(channelSelectedSource, extension);
                            break;
                        default:
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // On any playback error, the same stream id is released and loaded again at
                    // once, and the label shows the retry text until buffering replaces it with
                    // the channel name.
                    progressBar.setVisibility(View.INVISIBLE);
                    playerView.setVisibility(View.INVISIBLE);
                    lblChannelInfo.setVisibility(View.VISIBLE);
                    lblChannelInfo.setText("TRY TO RELOAD");
                    releasePlayer();
                    loadChannel(channelSelectedSource, extension);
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
        } catch (Exception e) {

        }
    }


    /**
     * HLS source over the same HTTP factory; used when streamType is 1.
     */
    private MediaSource buildMediaSource(Uri uri) {
        HlsMediaSource.Factory hlsMediaSource = new HlsMediaSource.Factory(defaultHttpDataSourceFactory);
        return hlsMediaSource.createMediaSource(uri);

    }

    /**
     * The field is set to null after release, so a second call does nothing. The listener goes
     * first, so the idle state that stop reports loads nothing again.
     */
    private void releasePlayer() {

        try {
            if (player != null) {
                player.removeListener(playerListener);
                player.stop();
                player.release();
                player = null;
            }

        } catch (Exception e) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing releases the player. Resuming loads the channel on screen again, from scratch.
        releasePlayer();
    }

    @Override
    protected void onResume() {
        // After onPause released the player, this reloads the channel on screen. On first start
        // onCreate has already built the player, so nothing loads twice.
        super.onResume();
        if (player == null) {
            loadChannel(channelSelectedSource, extension);
        }
    }


    @Override
    protected void onStop() {
        // Releases playback, stops receiving menu events until onStart registers again, and
        // cancels the hide timer. onStart does not restart the timer.
        super.onStop();
        releasePlayer();
        EventBus.getDefault().unregister(this);
        try {
            channelDetailsFadeoutTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Repeats the onStop cleanup, since releasePlayer and cancel have no effect when run a
        // second time.
        super.onDestroy();
        releasePlayer();
        EventBus.getDefault().unregister(this);
        try {
            channelDetailsFadeoutTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //=======================================================================//
    //=======================================================================//
    //========================*** REMOTE KEY EVENTS  **=====================//
    //=======================================================================//
    //=======================================================================//


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {


        // The center key opens the category menu only when neither menu is open. It then consumes
        // the event, so no focused view also receives it.
        int pressedKey = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN && pressedKey == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (!liveMenuPackIsLoaded && !liveMenuChannelIsLoaded) {  //Load menu category only if no menu is loaded
                channelDetailsFadeoutTimer.cancel();
                showPackageMenu();
                return true;
            }
        }

        // ARROWS SWITCH CHANNELS ONLY WHEN NO MENU IS OPEN
        if (pressedKey == KeyEvent.KEYCODE_DPAD_UP
                || pressedKey == KeyEvent.KEYCODE_DPAD_DOWN
                || pressedKey == KeyEvent.KEYCODE_DPAD_LEFT
                || pressedKey == KeyEvent.KEYCODE_DPAD_RIGHT) {

            // Each arrow event, down or up, recomputes enableRemote. With a menu open it also
            // restarts the hide timer, and the event falls through to super so the menu fragment
            // can move its focus.
            if (!liveMenuChannelIsLoaded && !liveMenuPackIsLoaded) {
                enableRemote = true;
            } else {
                detectUserScrolling(true);
                enableRemote = false;

            }


        }


        //CHECK DOWN AND UP EVENT
        if (event.getAction() == KeyEvent.ACTION_DOWN) {


            // Only up and down switch channels, and only on the down action; left and right only
            // update enableRemote.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                if (enableRemote) {

                    channelUp();
                }

            }

            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {

                if (enableRemote) {

                    channelDown();
                }
            }

        }


        // IF BACK KEY IS PRESSED, GO BACK TO LIVE SCREEN
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back is consumed on both actions. On release it starts the live screen and clears
            // the task, which also finishes this activity.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                try {
                    releasePlayer();
                    channelDetailsFadeoutTimer.cancel();
                    Intent navLiveScreen = new Intent(getBaseContext(), NavLiveScreen.class);
                    navLiveScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(navLiveScreen);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }


        // IF  #MENU KEY IS PRESSED, GO TO EPG LIST
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
            // The menu key toggles on release. If either menu is open, both are closed; otherwise
            // the channel menu opens and its ten-second hide timer starts.
            if (liveMenuChannelIsLoaded || liveMenuPackIsLoaded) {
                hideChannelMenu();
                hidePackageMenu();
            } else {
                showChannelMenu();
                initChannelDetailsFadeoutTimer();
            }
        }

        // IF  #FAST FORWARD KEY IS PRESSED, GO TO EPG LIST
        if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && event.getAction() == KeyEvent.ACTION_UP) {
            // Fast forward behaves exactly like the menu key.
            if (liveMenuChannelIsLoaded || liveMenuPackIsLoaded) {
                hideChannelMenu();
                hidePackageMenu();
            } else {
                showChannelMenu();
                initChannelDetailsFadeoutTimer();
            }
        }


        // Keys not consumed above, including arrows, go on to the normal dispatch and reach the
        // focused view.
        return super.dispatchKeyEvent(event);
    }


}
