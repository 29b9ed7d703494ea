/*
 * Plays the user's favorite live channels full screen and lets a TV remote step through them or
 * pick one from an on-screen list. onCreate reads the saved favorite position and calls
 * loadChannel, which builds a stream URL from stored server settings. initializePlayer then feeds
 * that URL to one reused ExoPlayer, as an HLS or progressive source chosen by a stored preference.
 * A player listener drives the spinner and channel label, and reloads the selected stream when the
 * player goes idle or fails. List picks arrive over EventBus, arrow keys call channelUp and
 * channelDown, and the menu key toggles the list, which a shared Timer hides after ten seconds.
 */
package com.torsanix.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.custom.CustomUserAgent;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.favorite.event.FavoriteChannelSelectEvent;
import com.torsanix.favorite.fragment.FavoriteEpgFragment;
import com.torsanix.favorite.fragment.OnScreenFavoriteChannel;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.utils.AppPreferences;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * play live channels
 * */
public class NavFavoriteLivePlayer extends Activity {
    /**
     * log tag
     */
    public static final String TAG = NavFavoriteLivePlayer.class.getSimpleName();
    /**
     * access shared preferences
     */
    private AppPreferences appPreferences;
    /**
     * video player
     */
    private SimpleExoPlayer player;
    /**
     * Kept so initializePlayer can detach the previous listener before attaching a new one, and so
     * releasePlayer can detach it before stopping.
     */
    private Player.EventListener playerListener;
    /**
     * view where video will be render
     */
    private StyledPlayerView playerView;
    private final boolean playWhenReady = true;

    /**
     * live channels
     */
    private List<FavoriteChannel> favoriteChannels;
    /**
     * data source
     */
    private DefaultHttpDataSourceFactory defaultHttpDataSourceFactory;
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * *channel object
     */
    private FavoriteChannel channelsModel;
    private ProgressBar progressBar;
    /**
     * True from showChannelMenu until hideChannelMenu completes. It decides whether the menu key
     * hides or shows the list, whether arrow keys switch channels, and whether hideChannelMenu
     * does anything.
     */
    public boolean liveMenuChannelIsLoaded = false;
    /**
     * Rescheduled only through initChannelDetailsFadeoutTimer, which replaces it with a new Timer,
     * because a cancelled java.util.Timer throws IllegalStateException on any further schedule
     * call.
     */
    private Timer channelDetailsFadeoutTimer = new Timer();
    /**
     * select channel id
     */
    private int selectedChannelPosition = -1;
    /**
     * selected stream type
     */
    private Integer streamType = 1;
    /**
     * Appended to the stream id to form the file name of the stream URL.
     */
    private String extension = ".ts";
    /**
     * While true, reaching the ready state does not start the menu fadeout; the shown code only
     * ever assigns false.
     */
    private boolean channelReload = false;
    /**
     * Upper-cased name that the listener writes into the label while buffering.
     */
    private String channelName;
    /**
     * Stream id of the current channel. onResume and the player listener pass it to loadChannel to
     * restart the same channel.
     */
    private int channelSelectedSource;
    private boolean menuVisible = false;
    private boolean userScrolls = false;
    private ImageView miInfo, imageView21;
    private Context mContext;

    /**
     * Each show call builds a new instance and stores it here, so later hide calls act on the most
     * recent one.
     */
    private OnScreenFavoriteChannel onScreenChannelFragment;
    /**
     * Replaced by every showEpgFragment, reloadEpgFragment and showChannelMenu call. The hide
     * methods remove whichever instance is stored when they run, including one a pending
     * three-second hide did not create.
     */
    private FavoriteEpgFragment liveEpgFragment;
    /**
     * extra params
     */
    private Bundle extras;
    /**
     * Recomputed on each arrow key press. It is true only while the channel list is closed, so up
     * and down switch channels only then.
     */
    private boolean enableRemote = false;
    /**
     * Intent extra naming the screen to return to on back: "NavHomeScreen" goes home, and any
     * other value goes to the favorites screen.
     */
    private String backNavigation = "";
    private int liveMenuIsLoaded;
    private TextView lblChannelInfo;

    /**
     * Sets the channel that the next EPG fragment built in this activity receives.
     */
    public final void setChannels(FavoriteChannel liveChannel) {
        channelsModel = liveChannel;
    }

    /**
     * on create
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_favorite_player);
        // Registered here and again in onStart, and unregistered in onStop and onDestroy. Channel
        // selections are received only while the activity is started.
        EventBus.getDefault().register(this);
        appPreferences = new AppPreferences(getApplicationContext());
        /**
         * declare context
         */
        mContext = getApplicationContext();
        /**
         * progress bar
         */
        progressBar = findViewById(R.id.progressBar4);
        /**
         * channel name on player
         */
        lblChannelInfo = findViewById(R.id.lblChannelFavLivePlayer);
        lblChannelInfo.setVisibility(View.VISIBLE);
        /**
         * video player
         */
        playerView = findViewById(R.id.player_view);
        /**
         * remote control instructions, depending on device model
         */
        miInfo = findViewById(R.id.imgInfos);
        // Both hint images start hidden. One is shown below according to the device model, and the
        // five-second countdown hides both again.
        miInfo.setVisibility(View.INVISIBLE);
        imageView21 = findViewById(R.id.imageView21);
        imageView21.setVisibility(View.INVISIBLE);

        // Models whose name begins with "MI" or "Mi" get the miInfo hint and every other model
        // gets imageView21. The same test selects the extra left-key handling in dispatchKeyEvent.
        if (Build.MODEL.startsWith("MI") || Build.MODEL.startsWith("Mi")) {
            miInfo.setVisibility(View.VISIBLE);
        } else {
            imageView21.setVisibility(View.VISIBLE);
        }
        /**
         * countdown timer for displaying remote control instructions
         */
        new CountDownTimer(5000, 1000) {
            // Only onFinish matters here; it fires once, 5000 ms after start.
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                miInfo.setVisibility(View.INVISIBLE);
                imageView21.setVisibility(View.INVISIBLE);
            }
        }.start();
        progressBar.setVisibility(View.VISIBLE);
        /**
         * check live stream type configuration
         */
        if (appPreferences.getLiveStreamType() == true) {
            streamType = 1;
            extension = ".m3u8";
        } else {
            extension = ".ts";
            streamType = 2;
        }
        /**
         * check extra params
         */
        extras = getIntent().getExtras();
        // Without extras there is no back target, so the activity closes before any database read
        // or playback.
        if (extras == null) {
            finish();
            return;
        }
        /**
         * get live channels
         */
        favoriteChannels = FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();


        backNavigation = extras.getString("backNavigation");
        // The saved favorite position indexes the list read above. It must lie inside the list,
        // because get throws for any other index and onCreate does not catch it.
        channelName = favoriteChannels.get(appPreferences.getFavoriteLastChannelSelected()).getChannelName().toUpperCase();
        channelSelectedSource = favoriteChannels.get(appPreferences.getFavoriteLastChannelSelected()).getChannelSource();

        lblChannelInfo.setText(favoriteChannels.get(appPreferences.getFavoriteLastChannelSelected()).getChannelName().toUpperCase());
        // channelsModel must be set before showEpgFragment, which hands it to the new EPG
        // fragment.
        channelsModel = favoriteChannels.get(appPreferences.getFavoriteLastChannelSelected());
        selectedChannelPosition = appPreferences.getFavoriteLastChannelSelected();
        // The stream settings must already be chosen, since loadChannel takes extension and
        // initializePlayer reads the streamType field.
        loadChannel(favoriteChannels.get(appPreferences.getFavoriteLastChannelSelected()).getChannelSource(), extension);

        showEpgFragment();

    }  /**
     * this method is triggered from event bus, for detecting channel selection from on screen fragment list
     */
    @Subscribe

    public void onChannelNavigation(final FavoriteChannelSelectEvent event) {
        // Handles a pick from the on-screen list. It saves the position so the next launch resumes
        // on it, updates the label and the channel state, and then switches the stream.
        try {
            appPreferences.setFavoriteLastChannelSelected(event.position);
            channelsModel = event.favoriteChannel;
            lblChannelInfo.setVisibility(View.VISIBLE);
            lblChannelInfo.setText(event.favoriteChannel.getChannelName().toUpperCase());
            progressBar.setVisibility(View.VISIBLE);
            channelName = event.favoriteChannel.getChannelName().toUpperCase();
            channelSelectedSource = event.favoriteChannel.getChannelSource();
            selectedChannelPosition = event.position;

            try {

                // Releasing first makes initializePlayer build a new player, rather than preparing
                // the new source on the old one.
                releasePlayer();
                loadChannel(event.favoriteChannel.getChannelSource(), extension);
                reloadEpgFragment();
                channelReload = false;
                // Cancels any pending menu fadeout. The next initChannelDetailsFadeoutTimer call
                // replaces the cancelled Timer.
                channelDetailsFadeoutTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A plain @Subscribe handler runs on the posting thread, which cancelEventDelivery
        // requires; the call stops the event from reaching subscribers not yet called.
        EventBus.getDefault().cancelEventDelivery(event);
    }  /**
     * load next channel
     */
    private void channelUp() {
        // Example with 5 favorites at position 4: the step gives 5, which is not below 5, so the
        // position returns to 4, the current stream keeps playing and the label shows the
        // last-channel message. Unlike onChannelNavigation, the new source is prepared on the
        // existing player.
        try {
                int liveCollectionSize = favoriteChannels.size();
                selectedChannelPosition = selectedChannelPosition + 1;
                if (selectedChannelPosition < liveCollectionSize) {
                    lblChannelInfo.setText(favoriteChannels.get(selectedChannelPosition).getChannelName().toUpperCase());
                    channelName = favoriteChannels.get(selectedChannelPosition).getChannelName().toUpperCase();
                    channelSelectedSource = favoriteChannels.get(selectedChannelPosition).getChannelSource();
                    appPreferences.setFavoriteLastChannelSelected(selectedChannelPosition);
                    channelsModel = favoriteChannels.get(selectedChannelPosition);
                    loadChannel(favoriteChannels.get(selectedChannelPosition).getChannelSource(), extension);
                    showEpgFragment();

                } else {
                    // stay on the last channel
                    selectedChannelPosition = selectedChannelPosition - 1;
                    lblChannelInfo.setText("YOU ARE ON  LAST CHANNEL");
                }


        } catch (Exception e) {
                // Any exception in the step shows the same last-channel message.
                lblChannelInfo.setText("YOU ARE ON  LAST CHANNEL");

        }
    }

    /**
     * load previous channel
     */
    private void channelDown() {
        // Example at position 0: the step gives -1, which fails the lower bound, so the position
        // returns to 0 and the label shows the first-channel message.
        try {

                int liveCollectionSize = favoriteChannels.size();
                selectedChannelPosition = selectedChannelPosition - 1;
                if (selectedChannelPosition >= 0 && selectedChannelPosition < liveCollectionSize) {
                    lblChannelInfo.setText(favoriteChannels.get(selectedChannelPosition).getChannelName().toUpperCase());
                    channelName = favoriteChannels.get(selectedChannelPosition).getChannelName().toUpperCase();
                    channelSelectedSource = favoriteChannels.get(selectedChannelPosition).getChannelSource();
                    appPreferences.setFavoriteLastChannelSelected(selectedChannelPosition);
                    channelsModel = favoriteChannels.get(selectedChannelPosition);
                    loadChannel(favoriteChannels.get(selectedChannelPosition).getChannelSource(), extension);
                    showEpgFragment();

                } else {
                    // stay on the first channel
                    selectedChannelPosition = selectedChannelPosition + 1;
                    lblChannelInfo.setText("YOU ARE ON  FIRST CHANNEL");
                }

        } catch (Exception e) {
                // Any exception in the step shows the same first-channel message.
                lblChannelInfo.setText("YOU ARE ON  FIRST CHANNEL");

        }
    }  /**
     * this method is loading channels epg fragment
     */
    private void reloadEpgFragment() {
        // Same transaction as showEpgFragment but with no three-second hide, so after a list pick
        // the guide stays until hideChannelMenu removes it.
        try {

            liveEpgFragment = new FavoriteEpgFragment();
            liveEpgFragment.setChannels(channelsModel);
            // replace drops whatever fragment sits in containerEpg, so repeated calls never stack
            // guide fragments.
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment)
                    .commit();

        } catch (Exception valueE) {
            valueE.printStackTrace();
        }
    }

    /**
     * display live channel menu
     */
    public void showChannelMenu() {
        // Cancels the fadeout so a pending hide cannot remove the fragments being built. Every
        // caller in dispatchKeyEvent restarts it afterwards. The list and the guide go into
        // separate containers.
        try {
            menuVisible = true;
            channelDetailsFadeoutTimer.cancel();
            onScreenChannelFragment = new OnScreenFavoriteChannel();
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerMenu, onScreenChannelFragment)
                    .show(onScreenChannelFragment)
                    .commit();
            // Set once both transactions are committed; dispatchKeyEvent reads it to leave arrow
            // keys to the list.
            liveMenuChannelIsLoaded = true;

            liveEpgFragment = new FavoriteEpgFragment();
            liveEpgFragment.setChannels(channelsModel);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment)
                    .commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * this method is loading channels epg fragment
     */
    public void showEpgFragment() {
        try {
            // Called on start and on each up or down step to show the current channel's guide
            // briefly.
            liveEpgFragment = new FavoriteEpgFragment();
            liveEpgFragment.setChannels(channelsModel);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerEpg, liveEpgFragment)
                    .show(liveEpgFragment)
                    .commit();

            // Each call starts its own countdown and none is cancelled, so quick channel steps
            // leave several pending hides. Each one hides whatever liveEpgFragment holds when it
            // fires.
            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    hideEpgFragment();
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    } /**
     * hiding channel epg fragment
     */
    public void hideEpgFragment() {
        try {

            // Hide and remove in one transaction run the fade-out animation and detach the
            // fragment; a later show builds a new instance.
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .hide(liveEpgFragment)
                    .remove(liveEpgFragment)
                    .commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * hide channel menu
     */
    public void hideChannelMenu() {
        // Does nothing unless the list is loaded, so a fadeout that fires after the menu was
        // closed has no effect. It is also called from the Timer task, on the Timer's own thread,
        // and any exception is swallowed.
        try {
            menuVisible = false;

            if (liveMenuChannelIsLoaded) {


                // Both fragments are removed, so the next showChannelMenu builds fresh instances.
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .hide(liveEpgFragment)
                        .remove(liveEpgFragment)
                        .commit();

                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .hide(onScreenChannelFragment)
                        .remove(onScreenChannelFragment)
                        .commit();


                // Reset only after both removals. If either one throws, the flag stays true and
                // the next menu key press tries to hide again.
                liveMenuChannelIsLoaded = false;
            }

        } catch (Exception ignored) {
        }

    }

    /**
     * detecting user scrolling by remote control
     */
    private void detectUserScrolling(boolean status) {
        // Called on each arrow key while the list is open. Restarting the countdown keeps the list
        // visible until ten seconds after the last key.
        try {
            userScrolls = status;
            channelDetailsFadeoutTimer.cancel();
            initChannelDetailsFadeoutTimer();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }  /**
     * initialize timer channel  name fadeout when its not used
     */
    public void initChannelDetailsFadeoutTimer() {
        try {
            // Cancelling the old Timer discards its pending hide, so only the latest call's
            // ten-second countdown can close the menu.
            channelDetailsFadeoutTimer.cancel();
            channelDetailsFadeoutTimer = new Timer();
            channelDetailsFadeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, not the UI thread.
                    hideChannelMenu();
                }
            }, 10000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * load channel
     */
    private void loadChannel(Integer streamId, String extension) {
        // Does not release the player itself. When a player exists, initializePlayer prepares the
        // new URL on it.
        try {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
            DefaultBandwidthMeter defaultBandwidth = new DefaultBandwidthMeter();
            // The arguments are the user agent, no transfer listener, 8000 ms connect and read
            // timeouts, and permission for cross-protocol redirects.
            defaultHttpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(mContext, "FAST_PLAYER"), null, 8000, 8000, true);
            mediaDataSourceFactory = new DefaultDataSourceFactory(mContext, CustomUserAgent.getUserAgent(mContext, "FAST_PLAYER"), defaultBandwidth);
            // Example: stream id 42 with HLS gives endpoint + "/live/" + user + "/" + password +
            // "/42.m3u8".
            Uri daUri = Uri.parse(appPreferences.getEndpointXstreamHttps() + "/live/"
                    + appPreferences.getXusername()
                    + "/" + appPreferences.getXpassword()
                    + "/" + streamId + extension);
            initializePlayer(daUri, streamType);
        } catch (Exception e) {
            // On failure the label shows the error string and the spinner hides; no retry is
            // scheduled from here.
            lblChannelInfo.setVisibility(View.VISIBLE);
            lblChannelInfo.setText(R.string.ErrorMovie);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }  /**
     * initialize player
     */
    private void initializePlayer(Uri uri, Integer streamType) {
        try {
            // Built once and then reused. Only releasePlayer sets the field back to null, which
            // lets a new player be built here.
            if (player == null) {
                // EXTENSION_RENDERER_MODE_PREFER places extension renderers ahead of the built-in
                // ones when both can handle a track.
                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                player = new SimpleExoPlayer.Builder(this, renderersFactory).build();
                playerView.setPlayer(player);
                player.setPlayWhenReady(true);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                // Fill mode stretches the video to the view's bounds without keeping its aspect
                // ratio.
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            }
            MediaSource mediaSource;
            // streamType 1 uses HLS through buildMediaSource; any other value reads the URL as one
            // progressive stream. Both use the HTTP factory and its timeouts.
            if (streamType == 1) {
                mediaSource = buildMediaSource(uri);
            } else {
                mediaSource = new ExtractorMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(uri);
            }
            // resetPosition and resetState are true, so the previous channel's position and
            // timeline are cleared.
            player.prepare(mediaSource, true, true);

            // Removing the old listener keeps exactly one attached. Otherwise each reuse would add
            // another, and one state change would trigger several reloads.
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
                    // Maps each playback state to the UI. ENDED and IDLE release the player, and
                    // IDLE also reloads.
                    switch (playbackState) {
                        case Player.STATE_ENDED:
                            // An ended stream is not reloaded. The label keeps the ended message
                            // until another channel is picked or onResume finds no player.
                            progressBar.setVisibility(View.INVISIBLE);
                            playerView.setVisibility(View.INVISIBLE);
                            lblChannelInfo.setVisibility(View.VISIBLE);
                            lblChannelInfo.setText("CHANNEL ENDED");
                            releasePlayer();
                            break;
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                            lblChannelInfo.setVisibility(View.VISIBLE);
                            lblChannelInfo.setText(channelName);
                            break;
                        case Player.STATE_IDLE:
                            progressBar.setVisibility(View.VISIBLE);
                            releasePlayer();
                            // Reloads channelSelectedSource, so the currently selected channel
                            // restarts on a freshly built player.
                            loadChannel(channelSelectedSource, extension);
                            break;
                        case Player.STATE_READY:
                            playerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            lblChannelInfo.setVisibility(View.INVISIBLE);
                            // channelReload is never true in the shown code, so reaching the ready
                            // state always restarts the ten-second menu fadeout.
                            if (channelReload == false) {
                                initChannelDetailsFadeoutTimer();
                            }
                            break;
                        default:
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
                public void onPlayerError(ExoPlaybackException error) {
                    // Each error releases the player and loads the same channel again straight
                    // away, with no delay or count, while the label shows the reload message.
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
     * *media builder
     */
    private MediaSource buildMediaSource(Uri uri) {
        // Uses the HTTP factory directly, so the playlist and segment requests share its user
        // agent, timeouts and redirect setting.
        return new HlsMediaSource.Factory(defaultHttpDataSourceFactory).createMediaSource(uri);
    }  /**
     * release player
     */
    private void releasePlayer() {
        try {
            // Later calls do nothing once the field is null. Clearing it lets initializePlayer
            // build a new player. The listener goes first, so the idle state that stop reports
            // loads nothing again.
            if (player != null) {
                player.removeListener(playerListener);
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStart() {
        // The check is needed because EventBus throws when an already registered subscriber
        // registers again, as on the first start right after onCreate.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground, and starts again on the
        // same channel when it comes back.
        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the saved channel after onPause released the player. On the first start the
        // player built in onCreate exists, so nothing loads twice.
        if (player == null) {
            loadChannel(channelSelectedSource, extension);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // releasePlayer returns at once if onPause already released the player. The cancelled
        // Timer is replaced on the next initChannelDetailsFadeoutTimer call.
        releasePlayer();
        EventBus.getDefault().unregister(this);
        channelDetailsFadeoutTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the stop cleanup; releasing and cancelling again have no further effect once
        // done.
        releasePlayer();
        channelDetailsFadeoutTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key passes through here before the views. Back is consumed, and all other keys
        // also reach super, so the open list receives arrows too.
        int keyCode = event.getKeyCode();
        // On these models the left key opens or rebuilds the list. It has no action check, so it
        // runs for both the down and the up event of one press.
        if (Build.MODEL.startsWith("MI") || Build.MODEL.startsWith("Mi")) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                hideChannelMenu();
                showChannelMenu();
                initChannelDetailsFadeoutTimer();
            }

        }
        // Runs for both down and up events. With the list open, arrows only restart the fadeout
        // and leave navigation to the list; with it closed, they enable channel stepping. On the
        // models above, left has just opened the list, so the list counts as open here.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) || (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {

            if (liveMenuChannelIsLoaded) {
                detectUserScrolling(true);
                enableRemote = false;

            } else {
                enableRemote = true;
            }
        }

        // Only down events step channels. A held key repeats its down event, so holding it steps
        // once per repeat.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {

                case KeyEvent.KEYCODE_DPAD_UP:
                    if (enableRemote) {
                        channelUp();
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (enableRemote) {
                        channelDown();
                    }
                    break;
            }

        }
        // Returning true for both actions keeps the default back handling from finishing the
        // activity; the navigation itself happens on key up.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                try {
                    releasePlayer();
                    channelDetailsFadeoutTimer.cancel();
                    if (backNavigation.equals("NavHomeScreen")) {

                        Intent navHomeScreen = new Intent(getBaseContext(), NavHomeScreen .class);
                        // These flags clear the task, so the chosen screen starts alone in a new
                        // task and this activity is finished with the old one.
                        navHomeScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(navHomeScreen);
                    } else {
                        Intent navFavoriteScreen = new Intent(getBaseContext(), NavFavoriteScreen .class);
                        navFavoriteScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(navFavoriteScreen);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        // Menu key up toggles the list; opening it also starts the ten-second fadeout.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
            if (liveMenuChannelIsLoaded) {
                hideChannelMenu();
            } else {
                showChannelMenu();
                initChannelDetailsFadeoutTimer();
            }

        }
        // Fast-forward key up toggles the list the same way as the menu key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && event.getAction() == KeyEvent.ACTION_UP) {
            if (liveMenuChannelIsLoaded) {
                hideChannelMenu();
            } else {
                showChannelMenu();
                initChannelDetailsFadeoutTimer();
            }

        }
        // Passes every key not consumed above on to the focused views.
        return super.dispatchKeyEvent(event);
    }

}
