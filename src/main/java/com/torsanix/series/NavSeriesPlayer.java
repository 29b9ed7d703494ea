/*
 * An Android activity that shows the details of one series episode, plays it with ExoPlayer, and
 * can move on to the next episode in the list. onCreate reads the episode, the episode list and
 * the series from the intent extras, fills the info screen, and wires the Play and play-from-start
 * buttons. Both buttons call loadMovies, which builds the stream URI and hands it to
 * initializePlayer. The player listener hides the info screen when playback is ready; when an
 * episode ends it hands off to saveLastWatched, which may call playNextEpisode to schedule the
 * next episode or show the season end. The playback position is stored per episode id in onPause
 * and brought back through haveResume and millis, while onStop releases the player and onStart
 * reloads it.
 */
package com.torsanix.series;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.custom.BackgroundImageUtils;
import com.torsanix.custom.CustomUserAgent;
import com.torsanix.custom.LocaleHelper;
import com.torsanix.custom.VibrantUtils;
import com.torsanix.home.fragment.TrackSelectorDialog;
import com.torsanix.series.model.EpisodesModel;
import com.torsanix.series.model.SeriesModel;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields are shared by the lifecycle callbacks, the button listeners, the player listener and the
 * Timer tasks. The Timer tasks post their work through runOnUiThread, so views and the player are
 * only touched on the main thread.
 */
public class NavSeriesPlayer extends AppCompatActivity {

    private static final String TAG = "NavSeriesPlayer";
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    public ImageButton btnOptions;
    public TextView playerMovieTitle;
    public ImageButton btnAspectRatio;
    public Button btnPlay;
    public Button btnPlayFromStart;
    public Button btnAutoPlay;
    public TextView lblEpisodePos;
    public TextView lblEpisodeNum;
    private String episodeTitles;
    public TextView lblMovieTitles;
    public TextView lblMoviePlot;
    public TextView lblMovieError;
    public Integer catId;
    /**
     * Holds only the current episode's item, because initializePlayer clears and refills it on
     * every load.
     */
    public List<MediaItem> mediaItems = new ArrayList<>();
    public MediaItem.Builder builder;
    public SeriesModel seriesModel;
    private DefaultTimeBar defaultTimeBar;
    private boolean isShowingTrackSelectionDialog;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private SubtitleView subtitleView;
    private Context mContext;
    private TrackGroupArray lastSeenTrackGroupArray;
    private PlayerView playerView;
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    private DataSource.Factory dataSourceFactory;
    private SimpleExoPlayer player;
    /**
     * Applied when a player is created, so playback starts as soon as prepare has buffered enough.
     */
    private final boolean playWhenReady = true;
    private Bundle extras;
    private CountDownTimer waitTimer;
    private long millis;
    private Timer timerStartMovie;
    private Timer timerNextMovie;
    private ProgressBar progressBar;
    private Drawable mBackgroundWithPreview;
    private AppPreferences appPreferences;
    private final Boolean movieIsOnFavorite = false;
    private String subtitlePath;
    private final boolean findSubtitle = false;
    private ColorStateList list;
    /**
     * Resume position in milliseconds as an int. initializePlayer sets it from millis before
     * seeking, and "play from start" and the end of an episode reset it to 0.
     */
    private int mPosition = 0;
    private int seasonId;
    /**
     * Set to 1 when the current episode reaches STATE_ENDED and back to 0 by each loadMovies.
     * onPause stores a position of 0 while it is 1, instead of the player's final position.
     */
    private int endMovie = 0;
    /**
     * Set in onStop when a player existed, and consumed once in onStart to reload the same episode
     * at its saved position.
     */
    private boolean resumeOnStart = false;
    /**
     * Starts false, since it copies movieIsOnFavorite, which is final and false.
     * setCorrectResumeTime and onStart set it to true, and then every later load in this activity
     * seeks to millis.
     */
    private Boolean haveResume = movieIsOnFavorite;
    private String target_container = "";
    /**
     * Taken from the extras and raised by one each time saveLastWatched advances, in step with
     * episodePosition.
     */
    private int realSelectedPosition = 0;
    private String posterSeries;
    private int episodeId;
    private String finalBackdrop;
    private EpisodesModel episodeModel;
    private Integer episodeStreamId;
    private List<EpisodesModel> episodeModelList;
    private ImageView posterMovies;
    /**
     * Index of the current episode in episodeModelList. playNextEpisode is called with this index
     * plus one.
     */
    private int episodePosition;
    private View mMainFrame;
    private ImageView btnBack;
    private static final int WRITE_REQUEST_CODE = 300;

    /**
     * Wraps a single subtitle URI, MIME type and language in a one-element list, flagged as the
     * default selection.
     */
    private static List<MediaItem.Subtitle> createSubtitle(String subtitlePath, String types, String language) {
        return Collections.singletonList(new MediaItem.Subtitle(Uri.parse(subtitlePath), types, language, C.SELECTION_FLAG_DEFAULT));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Stops the display from sleeping while this window is shown, even when no remote keys are
        // pressed during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_series_player);
        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();

        // Only NumberFormatException is caught here, which the episode id parsing can throw. Any
        // other exception from this setup goes back to the framework.
        try {
            lblMovieError = findViewById(R.id.lblMovieError);
            lblMovieError.setVisibility(View.INVISIBLE);

            btnBack = findViewById(R.id.btnBack);
            btnBack.setVisibility(View.INVISIBLE);


            lblMovieTitles = findViewById(R.id.lblMovieTitle);
            lblMoviePlot = findViewById(R.id.lblMoviePlot);


            lblEpisodeNum = findViewById(R.id.lblEpisodeNum);
            lblEpisodeNum.setVisibility(View.INVISIBLE);

            lblEpisodePos = findViewById(R.id.lblPositionEpisode);
            lblEpisodePos.setVisibility(View.INVISIBLE);
            mMainFrame = findViewById(R.id.frameMask);
            posterMovies = findViewById(R.id.backdropImage);


            //GET ARGS
            extras = getIntent().getExtras();
            // The activity cannot run without its extras, and the return stops the code below from
            // dereferencing a null bundle.
            if (extras == null) {
                finish();
                return;
            }

            //GET EPISODE
            episodeModel = (EpisodesModel) extras.getSerializable("episode");
            // Unchecked cast: the caller must put a serializable List of EpisodesModel under
            // "episodeList".
            episodeModelList = (List<EpisodesModel>) extras.getSerializable("episodeList");
            seriesModel = (SeriesModel) extras.getSerializable("series");
            // episodeId and episodeStreamId are both parsed from the same id string. A non-numeric
            // id throws here, and the outer catch then skips all remaining setup.
            episodeId = Integer.parseInt(episodeModel.getId());
            episodeStreamId = Integer.valueOf(episodeModel.getId());

            episodePosition = extras.getInt("episodePosition");
            realSelectedPosition = extras.getInt("realSelectedPosition");
            lblEpisodePos.setText("" + episodePosition);
            lblEpisodeNum.setText("" + episodeStreamId);
            seasonId = episodeModel.getSeasons();
            posterSeries = extras.getString("posterSeries");

            // Titles shorter than 20 characters get 0.2 em letter spacing so short names spread
            // out across the label.
            if (episodeModel.getTitle().length() < 20) {
                lblMovieTitles.setLetterSpacing(0.2f);
            }

            target_container = episodeModel.getContainerExtension();

            lblMovieTitles.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            lblMovieTitles.setText(episodeModel.getTitle().toUpperCase());
            lblMovieTitles.setSingleLine();
            // A repeat limit of -1 makes the marquee scroll forever, and setSelected(true) is what
            // lets a single-line TextView start the marquee.
            lblMovieTitles.setMarqueeRepeatLimit(-1);
            lblMovieTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitles.setSelected(true);
            // The upper-cased title is stored in preferences so other screens can read the episode
            // being played.
            appPreferences.setEpisodeTitle(episodeModel.getTitle().toUpperCase());

            if (episodeModel.getPlot() == null) {
                lblMoviePlot.setText("no information");
            } else {
                lblMoviePlot.setText(episodeModel.getPlot());
            }


            // Picks the backdrop image. The list's toString must be longer than 3 characters to
            // use its first element: an empty list prints "[]" (2 characters) and falls back to
            // the cover, while "[x.jpg]" (7 characters) uses x.jpg.
            if (seriesModel.getBackdropPath() != null) {
                if (seriesModel.getBackdropPath().toString().length() > 3) {
                    finalBackdrop = seriesModel.getBackdropPath().get(0);
                } else {
                    finalBackdrop = seriesModel.getCover();
                }
            } else {
                finalBackdrop = seriesModel.getCover();
            }


            // Loads the backdrop with a 500 ms cross-fade, and shows the no_backdrop_points
            // drawable when loading fails.
            Glide.with(getApplicationContext())
                    .load(finalBackdrop)
                    .error(R.drawable.no_backdrop_points)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(posterMovies);

            progressBar = findViewById(R.id.progressBar);
            progressBar.setVisibility(View.INVISIBLE);


            // Saved play time for this episode, keyed by its id as a string. It becomes the seek
            // target when haveResume is set.
            millis = AppUtils.getMoviePlayTime(String.valueOf(episodeModel.getId()), this);
            playerView = findViewById(R.id.player_view);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);


            //OTHER OPTIONS
            btnOptions = playerView.findViewById(R.id.btnOptions);
            // Opens the track selection dialog only when the trackSelector has tracks to offer.
            // The dismiss listener clears isShowingTrackSelectionDialog.
            btnOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isShowingTrackSelectionDialog
                            && TrackSelectorDialog.willHaveContent(trackSelector)) {
                        TrackSelectorDialog trackSelectionDialog =
                                TrackSelectorDialog.createForTrackSelector(
                                        trackSelector,
                                        /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                        trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);
                    }
                }
            });


            //ASPECT RATIO
            btnAspectRatio = playerView.findViewById(R.id.btnRatio);
            btnAspectRatio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles between FIT and FILL; any other resize mode goes back to FIT on the
                    // next press.
                    if (playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    } else {
                        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    }
                }
            });
            playerMovieTitle = playerView.findViewById(R.id.playerMovieTitle);
            playerMovieTitle.setSingleLine();
            playerMovieTitle.setSelected(true);
            playerMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);


            defaultTimeBar = playerView.findViewById(R.id.exo_progress);
            defaultTimeBar.setPlayedColor(Color.parseColor("#b30006"));
            defaultTimeBar.setUnplayedColor(Color.parseColor("#d9d9d9"));
            defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));

            // With D-pad focus the scrubber turns green, so the user can see the time bar is
            // active for seeking. It goes back to red when focus leaves.
            defaultTimeBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#8BC34A"));
                    } else {
                        defaultTimeBar.setScrubberColor(Color.parseColor("#b30006"));
                    }
                }
            });


            subtitleView = findViewById(R.id.exo_subtitles);
            subtitleView.setVisibility(View.VISIBLE);
            // Embedded styles and font sizes are turned off so the size and colour from
            // AppPreferences win over those carried inside the subtitle file.
            playerView.getSubtitleView().setApplyEmbeddedStyles(false);
            playerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize());
            // Caption style: the foreground colour comes from preferences, the background is
            // semi-transparent black, the window colour is 0, the edge type is 0, and the edge
            // colour is black.
            playerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"), 0, 0, Color.BLACK, Typeface.create(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD)));

            playerMovieTitle.setText(episodeModel.getTitle().toUpperCase());

            btnPlay = findViewById(R.id.btnMovieRequest2);
            // Gives Play the initial focus so a remote's OK key starts playback right away.
            btnPlay.requestFocus();
            btnPlay.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
            // Focus changes swap the text colour, the weight and the icon, so the focused button
            // shows white, bold text with the hover icon.
            btnPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        btnPlay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_hover_black, 0, 0, 0);
                    } else {
                        btnPlay.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
                        btnPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                    }

                }
            });
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plays the current episode. Whether it resumes depends on haveResume, which
                    // setCorrectResumeTime set earlier.
                    loadMovies(episodeStreamId, target_container, findSubtitle, false);

                }
            });
            btnPlayFromStart = findViewById(R.id.btnPlayFromStarts);
            btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
            btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
            btnPlayFromStart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start_black, 0, 0, 0);
                    } else {
                        btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                        btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
                    }
                }
            });
            btnPlayFromStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the stored time and millis before loading. If haveResume is already
                    // true, initializePlayer then seeks to 0 rather than to the old position.
                    AppUtils.setMoviePlayTime(String.valueOf(episodeStreamId), 0, getApplicationContext());
                    millis = 0;
                    mPosition = 0;
                    loadMovies(episodeStreamId, target_container, findSubtitle, false);
                }
            });


            // Stays hidden until playNextEpisode shows it as the next-episode countdown label.
            btnAutoPlay = findViewById(R.id.btnAutoPlay);
            btnAutoPlay.setVisibility(View.INVISIBLE);
            btnAutoPlay.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnAutoPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnAutoPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
            btnAutoPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        btnAutoPlay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnAutoPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnAutoPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_hover_black, 0, 0, 0);
                    } else {
                        btnAutoPlay.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnAutoPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
                        btnAutoPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                    }
                }
            });
            btnAutoPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            // Upper-cased title of the current episode; playNextEpisode replaces it when it
            // advances.
            episodeTitles = episodeModel.getTitle().toUpperCase();


            //COLOR//
            Glide.with(mContext)
                    .asBitmap()
                    .load(finalBackdrop)
                    .into(new SimpleTarget<Bitmap>() {
                        // Derives an accent colour from the backdrop bitmap, falling back to the
                        // v3_accent colour, and tints the title with it once the image has
                        // decoded.
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                            lblMovieTitles.setTextColor(list);

                        }
                    });


            try {
                // Screen size in pixels is used for both the background size and the preview
                // window passed to createBackgroundWithPreviewWindow.
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                int height = mContext.getResources().getDisplayMetrics().heightPixels;

                Bitmap bitmapfull = BackgroundImageUtils.createBackgroundWithPreviewWindow(width, height, width, height, 100, ContextCompat.getColor(mContext, R.color.black));

                // Only a missing resource is caught here. If that happens the frame keeps its
                // layout background.
                mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), bitmapfull);
                mMainFrame.setBackground(mBackgroundWithPreview);
            } catch (Resources.NotFoundException ex) {
                ex.printStackTrace();
            }


            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // This must run after btnPlay and btnPlayFromStart are assigned, because it changes
            // their text and visibility.
            setCorrectResumeTime();
            timerStartMovie = new Timer();
            timerStartMovie.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new TimerTask() {
                        @Override
                        public void run() {

                        }

                    });

                }
            }, 5000); //5 seconds

        } catch (NumberFormatException e) {
            // A malformed episode id ends setup here: the views stay as found, and the buttons are
            // wired only if the failure came after their setup.
            e.printStackTrace();
        }

    }


    /**
     * Shows "Resume Playing" and arms haveResume when a nonzero position is stored for the
     * episode. Otherwise it hides "play from start", since playing from the start is then the same
     * as Play. Errors only print a stack trace.
     */
    private void setCorrectResumeTime() {
        try {
            StringBuilder timeMovie = new StringBuilder();
            // Reads the stored time for this episode. The Long is unboxed for the comparison with
            // 0.
            Long pos = AppUtils.getMoviePlayTime(String.valueOf(episodeStreamId), mContext);
            if (pos != 0) {
                String time = AppUtils.convertMillisTotTime(pos);
                timeMovie.append(time);
                btnPlay.setText("Resume Playing");
                haveResume = true;
            } else {
                btnPlayFromStart.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Sets up the HTTP source, the track parameters and the stream URI for one episode, then
     * passes the URI to initializePlayer. isSubFind and isLocal are not read here.
     */
    private void loadMovies(Integer videoId, String target_container, boolean isSubFind, boolean isLocal) {

        try {
            btnAutoPlay.setVisibility(View.INVISIBLE);
            // Resets the end flag so that onPause stores the real position again for the newly
            // loaded episode.
            endMovie = 0;
            // Uses a custom user agent, the library's default connect and read timeouts, and
            // cross-protocol redirects allowed. Only a newly created player picks up this factory;
            // a reused player keeps the one it was built with.
            httpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(mContext, "FAST_PLAYER"), DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);

            DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
            dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), CustomUserAgent.getUserAgent(getApplicationContext(), "FAST_PLAYER"), bandwidthMeterA);


            // The text renderer is left enabled so subtitle tracks can be selected. These
            // parameters take effect only when initializePlayer creates a new trackSelector.
            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(this);
            builder.setRendererDisabled(C.TRACK_TYPE_TEXT, false);
            trackSelectorParameters = builder.build();


            // The stream URI is endpoint + "/series/" + username + "/" + password + "/" + id + "."
            // + container. For example, id 1234 with container "mkv" ends in "/1234.mkv".
            Uri sourceUri = Uri.parse(appPreferences.getEndpointXstreamHttps() + "/series/" + appPreferences.getXusername() + "/" + appPreferences.getXpassword() + "/" + videoId + "." + target_container);


            subtitleView.setVisibility(View.VISIBLE);
            initializePlayer(sourceUri);
            Log.i("ApplicationService", "SERIES  SERIES  PLAYER SOURCE " + videoId + "." + target_container);
            Log.i("ApplicationService", "SERIES SERIES PLAYER CONTAINER" + target_container);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the player and its listener only when none exists, then loads the given URI as the
     * only media item and prepares it. Otherwise it reuses the current player for a new episode.
     */
    private void initializePlayer(Uri mUrl) {


        try {
            // This is captured before the player is created, so the listener further down is
            // attached only to a player built in this call.
            boolean newPlayer = player == null;
            if (player == null) {
                progressBar.setVisibility(View.VISIBLE);
                MediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);

                // The trackSelector is created together with the player, and the options button,
                // MENU key and updateButtonVisibility read it from the field.
                trackSelector = new DefaultTrackSelector(/* context= */ this);
                trackSelector.setParameters(trackSelectorParameters);
                // Cleared so that the first onTracksChanged of the new player counts as a change.
                lastSeenTrackGroupArray = null;
                // Prefers extension renderers over the platform decoders wherever an extension can
                // handle the format.
                RenderersFactory renderersFactory = new DefaultRenderersFactory(mContext, DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                player = new SimpleExoPlayer.Builder(this, renderersFactory)
                        .setMediaSourceFactory(mediaSourceFactory)
                        .setTrackSelector(trackSelector)
                        .build();
                player.setPlayWhenReady(playWhenReady);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                // Connects the view's surface, controller and subtitles to the new player.
                playerView.setPlayer(player);

            }

            builder = new MediaItem.Builder().setUri(mUrl);
            mediaItems.clear();
            mediaItems.add(builder.build());
            progressBar.setVisibility(View.VISIBLE);
            // resetPosition is true, so the player starts at the default start of the new item.
            // A resume seek, if any, follows below.
            player.setMediaItems(mediaItems, true);
            player.prepare();
            // Refreshes the options button right away. onTracksChanged refreshes it again once
            // tracks are known.
            updateButtonVisibility();

            // haveResume is set by setCorrectResumeTime when a nonzero time was stored. The seek
            // comes after prepare so it applies to the item just set. After "play from start"
            // millis is 0, so this seeks to the beginning.
            if (haveResume) {
                progressBar.setVisibility(View.VISIBLE);
                // Stored milliseconds become the seek target, so 95000 resumes at 1:35. After an
                // episode ends, millis is 0, so the next episode starts at its beginning.
                mPosition = (int) (Math.round(millis));
                player.seekTo(mPosition);
            }
            // A reused player keeps its listener; a second one would move on once more at each end.
            if (!newPlayer) {
                return;
            }
            // Only a newly built player gets this listener. releasePlayer sets player to null, so
            // the next load builds a new player with a new listener.
            player.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, @Nullable Object o, int reason) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    // The options button is enabled or disabled on every track change, since
                    // available tracks decide whether the dialog has content.
                    updateButtonVisibility();
                    // This is a reference comparison, so work is done only when the player hands
                    // over a different TrackGroupArray object.
                    if (trackGroups != lastSeenTrackGroupArray) {
                        MappingTrackSelector.MappedTrackInfo mappedTrackInfo =
                                trackSelector.getCurrentMappedTrackInfo();
                        if (mappedTrackInfo != null) {
                            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                                    == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {

                            }

                            // Check whether the player has a track of type audio.
                            if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                                    == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {

                            }

                        }
                        lastSeenTrackGroupArray = trackGroups;
                    }
                }

                @Override
                public void onLoadingChanged(boolean b) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    switch (playbackState) {
                        case Player.STATE_READY:
                            // Once ready, the video and subtitles are shown and the info overlay,
                            // buttons and progress bar are hidden.
                            playerView.setVisibility(View.VISIBLE);
                            subtitleView.setVisibility(View.VISIBLE);
                            hideMovieInfo();
                            break;
                        case Player.STATE_BUFFERING:
                            // The spinner is hidden again by hideMovieInfo when the state returns
                            // to ready, or on the end or error paths.
                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        case Player.STATE_ENDED:
                            // Clears the stored time so that reopening a finished episode starts
                            // from 0. endMovie = 1 keeps onPause from saving the end position
                            // again. saveLastWatched then decides whether to advance.
                            AppUtils.setMoviePlayTime(String.valueOf(episodeStreamId), 0, getApplicationContext());
                            millis = 0;
                            mPosition = 0;
                            endMovie = 1;
                            progressBar.setVisibility(View.INVISIBLE);
                            saveLastWatched();

                            break;
                        case Player.STATE_IDLE:
                            break;
                    }


                }

                @Override
                public void onRepeatModeChanged(int i) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean b) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException e) {
                    // The info screen replaces the player. The message depends only on the
                    // container extension: "avi" gets its own text, and every other error shows a
                    // generic one.
                    showMovieInfo();
                    if (target_container.equals("avi")) {
                        lblMovieError.setText("SORRY CAN'T PLAY  AVI MOVIES");
                    } else {
                        lblMovieError.setText("PLAYER ERROR");
                    }

                    lblMovieError.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    // The back button is shown so the user can leave, since playback stops after
                    // an error.
                    btnBack.setVisibility(View.VISIBLE);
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


        } catch (Exception ex) {
            // Failures while building the player only print a stack trace. The progress bar may
            // stay visible, because it was shown before the failing call.
            ex.printStackTrace();
        }
    }


    /**
     * Updates the series' last-watched row only if one already exists, without advancing. seasonId
     * fills two of the arguments, and realSelectedPosition is passed as the position. Errors are
     * ignored.
     */
    private void saveLastWatchedEnd() {
        try {
            if (FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(seriesModel.getSeriesId()).size() > 0) {
                FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().updateLastWatched(seasonId, episodeId, seasonId, realSelectedPosition, seriesModel.getSeriesId());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes the same last-watched update and then advances to the next episode, but only when a
     * row for this series already exists. Without a row, or on any exception, playback stops at
     * the end of the current episode.
     */
    private void saveLastWatched() {
        try {
            if (FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(seriesModel.getSeriesId()).size() > 0) {
                FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().updateLastWatched(seasonId, episodeId, seasonId, realSelectedPosition, seriesModel.getSeriesId());
                realSelectedPosition = realSelectedPosition + 1;
                // The assignment inside the argument raises the field first. For example, at index
                // 3 both the field and the argument become 4.
                playNextEpisode(episodePosition = episodePosition + 1);
            }
        } catch (Exception e) {
        }

    }

    @SuppressLint("SetTextI18n")
    private void playNextEpisode(Integer episodePositions) {
        try {

            // Valid indexes run from 0 to size - 1. With 10 episodes, index 10 takes the
            // season-end branch.
            if (episodePositions <= (episodeModelList.size() - 1)) {

                // The info screen covers the player during the countdown, until the next episode
                // reaches the ready state.
                showMovieInfo();

                //EPISODE INFO
                episodeId = Integer.parseInt(episodeModelList.get(episodePositions).getId());
                seasonId = episodeModelList.get(episodePositions).getSeasons();
                episodeStreamId = Integer.valueOf(episodeModelList.get(episodePositions).getId());
                lblEpisodePos.setText(episodePosition + "1");
                lblEpisodeNum.setText("" + episodeStreamId);

                //GET MOVIE INFO
                playerMovieTitle.setText(episodeModelList.get(episodePositions).getTitle().toUpperCase());
                // A null or empty plot shows "no information".
                if (episodeModelList.get(episodePositions).getPlot() != null && episodeModelList.get(episodePositions).getPlot().length() > 0) {
                    lblMoviePlot.setText(episodeModelList.get(episodePositions).getPlot());
                } else {
                    lblMoviePlot.setText("no information");

                }
                appPreferences.setEpisodeTitle(episodeModelList.get(episodePositions).getTitle().toUpperCase());

                // The countdown label is shown here and hidden by the CountDownTimer's onFinish.
                btnAutoPlay.setVisibility(View.VISIBLE);
                if (episodeModelList.get(episodePositions).getTitle().length() < 20) {
                    lblMovieTitles.setLetterSpacing(0.5f);
                }
                lblMovieTitles.setText(episodeModelList.get(episodePositions).getTitle().toUpperCase());
                episodeTitles = episodeModelList.get(episodePositions).getTitle().toUpperCase();

                // The accent is recomputed from finalBackdrop, which is the series image chosen in
                // onCreate, so every episode uses the same source bitmap.
                Glide.with(mContext)
                        .asBitmap()
                        .load(finalBackdrop)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                                list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                                lblMovieTitles.setTextColor(list);

                            }
                        });

                try {
                    if (episodeModelList.get(episodePositions).getPlot() == null) {
                        lblMoviePlot.setText("no information");
                    } else {
                        lblMoviePlot.setText(episodeModelList.get(episodePositions).getPlot());
                    }
                } catch (Exception ex) {
                }
                lblMovieTitles.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);


                // Counts down 5 seconds in 1-second ticks and shows the NextEpisode string
                // followed by whole seconds left. For example, 3500 ms left shows 3.
                new CountDownTimer(5000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        btnAutoPlay.setText(String.format("%s %d", getString(R.string.NextEpisode), millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        btnAutoPlay.setVisibility(View.INVISIBLE);
                    }
                }.start();

                // After 5 seconds, the next episode is loaded on the UI thread. StopAllTimers
                // cancels this only while it has not yet run, for example when the activity stops.
                timerNextMovie = new Timer();
                timerNextMovie.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new TimerTask() {
                            @Override
                            public void run() {
                                episodeStreamId = Integer.valueOf(episodeModelList.get(episodePositions).getId());
                                // Reuses target_container from the episode the activity opened
                                // with. The player built for earlier episodes is reused, because
                                // player is still set.
                                loadMovies(Integer.valueOf(episodeModelList.get(episodePositions).getId()), target_container, false, false); // Play next episode
                            }

                        });

                    }
                }, 5000); //5 seconds

            } else {
                // Season end: the controller, video and subtitles are hidden, the last-watched row
                // is updated without advancing, and the player is released before the "SEASON END"
                // message is shown.
                playerView.hideController();
                playerView.setVisibility(View.INVISIBLE);
                subtitleView.setVisibility(View.INVISIBLE);
                saveLastWatchedEnd();
                releasePlayer();
                btnAutoPlay.setVisibility(View.INVISIBLE);
                lblMovieTitles.setVisibility(View.VISIBLE);
                lblMovieError.setVisibility(View.VISIBLE);
                lblMovieError.setText("SEASON END");
                btnBack.setVisibility(View.VISIBLE);
                showMovieInfo();
            }
        } catch (Exception ex) {
            // Any failure, for example a missing list or a non-numeric id, releases the player and
            // falls back to the info screen with the back button.
            releasePlayer();
            playerView.hideController();
            playerView.setVisibility(View.INVISIBLE);
            subtitleView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            posterMovies.setVisibility(View.VISIBLE);
            lblMoviePlot.setVisibility(View.VISIBLE);
            lblMovieTitles.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
        }
    }

    private void updateButtonVisibility() {
        // Enabled only when a player exists and the track selector has something to show in the
        // dialog.
        btnOptions.setEnabled(player != null && TrackSelectorDialog.willHaveContent(trackSelector));
    }


    /**
     * Hides the whole info overlay, including the progress bar and both play buttons, so only the
     * video remains.
     */
    private void hideMovieInfo() {
        try {
            lblMovieTitles.setVisibility(View.INVISIBLE);
            lblMoviePlot.setVisibility(View.INVISIBLE);
            btnBack.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            lblMovieError.setVisibility(View.INVISIBLE);
            posterMovies.setVisibility(View.INVISIBLE);
            mMainFrame.setVisibility(View.INVISIBLE);
            lblEpisodePos.setVisibility(View.INVISIBLE);
            lblEpisodeNum.setVisibility(View.INVISIBLE);
            btnPlay.setVisibility(View.INVISIBLE);
            btnPlayFromStart.setVisibility(View.INVISIBLE);

        } catch (
                Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the player and brings back the title, plot, poster, background frame and back button.
     * The episode labels and play buttons keep their current visibility.
     */
    private void showMovieInfo() {
        try {
            playerView.setVisibility(View.INVISIBLE);
            lblMovieTitles.setVisibility(View.VISIBLE);
            lblMoviePlot.setVisibility(View.VISIBLE);
            posterMovies.setVisibility(View.VISIBLE);
            mMainFrame.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);

        } catch (
                Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Setting player to null makes the next initializePlayer build a new player, track selector
     * and listener. Pending timers are cancelled as well.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        StopAllTimers();
    }

    /**
     * Cancels both timers if they exist. Timer.cancel drops tasks that have not yet run, and
     * exceptions are ignored.
     */
    private void StopAllTimers() {
        try {
            if (timerStartMovie != null) {
                timerStartMovie.cancel();
            }
            if (timerNextMovie != null) {
                timerNextMovie.cancel();
            }


        } catch (Exception e) {
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper so resources resolve in the app's chosen
        // language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // A player was running when the activity stopped, so the same episode is reloaded. The
        // position onPause saved before onStop is read back, and haveResume is forced on so the
        // load seeks to it.
        if (resumeOnStart) {
            resumeOnStart = false;
            millis = AppUtils.getMoviePlayTime(String.valueOf(episodeStreamId), this);
            haveResume = true;
            loadMovies(episodeStreamId, target_container, findSubtitle, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Stores 0 for a finished episode, otherwise the current player position. Without a
            // player nothing is saved. The last-watched update here passes episodePosition, not
            // realSelectedPosition.
            if (endMovie == 1) {
                AppUtils.setMoviePlayTime(String.valueOf(episodeStreamId), 0, this);
            } else if (player != null) {
                AppUtils.setMoviePlayTime(String.valueOf(episodeStreamId), player.getCurrentPosition(), this);
                FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().updateLastWatched(seasonId, episodeId, seasonId, episodePosition, seriesModel.getSeriesId());
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This must be read before releasePlayer sets player to null, or onStart would never
        // reload.
        resumeOnStart = player != null;
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        // Runs after onStop has already released the player, so here it mostly cancels any timers
        // that are left.
        releasePlayer();
    }

    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {


        final int pressedKey = event.getKeyCode();
        // Media pause and play keys act only when a player exists.
        if (pressedKey == KeyEvent.KEYCODE_MEDIA_PAUSE && player != null) {
            player.pause();

        }
        if (pressedKey == KeyEvent.KEYCODE_MEDIA_PLAY && player != null) {
            player.play();

        }

        // Any key release shows the playback controller while a player exists.
        if (player != null) {
            playerView.showController();
        }
        // The MENU key opens the same track selection dialog as the options button.
        if (player != null && TrackSelectorDialog.willHaveContent(trackSelector) && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            TrackSelectorDialog trackSelectionDialog =
                    TrackSelectorDialog.createForTrackSelector(
                            trackSelector,
                            /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
            trackSelectionDialog.show(getSupportFragmentManager(), /* tag= */ null);

        }

        // Every key is still passed to the superclass, so default handling such as back navigation
        // continues.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        try {


            // super.onBackPressed finishes this activity first; the player stop and the new
            // activity launch follow during that finish.
            super.onBackPressed();


            if (player != null) {
                player.stop();
            }
            StopAllTimers();
            Intent movieSearchScreen = new Intent(getBaseContext(), NavSeriesDetails.class);
            // Clears the task and opens the series details screen as the new root.
            movieSearchScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle intentExtras = new Bundle();
            intentExtras.putSerializable("series", seriesModel);
            intentExtras.putString("navigationBack", "NavSeriesScreen");
            intentExtras.putString("searchWord", "searchWord");
            intentExtras.putString("searchType", "searchType");
            // A non-numeric category id throws here and is swallowed, so the details screen is not
            // started, although this activity is already finishing.
            intentExtras.putInt("catId", Integer.parseInt(seriesModel.getCategoryId()));
            movieSearchScreen.putExtras(intentExtras);
            startActivity(movieSearchScreen);

        } catch (Exception e) {
        }
    }

    /**
     * Downloads a file from a URL into a "subs" folder on external storage, under its last path
     * segment with ".srt" added. For example, ".../subs/file1" becomes "subs/file1.srt".
     */
    private class DownloadFile extends AsyncTask<String, String, String> {


        private String fileName;
        private String folder;
        private boolean isDownloaded;
        private ProgressDialog progressDialog;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... f_url) {

            try {
                // The content length comes from the first connection, while the bytes are read
                // from a second stream that url.openStream opens.
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1);
                folder = Environment.getExternalStorageDirectory() + File.separator + "subs/";
                File directory = new File(folder);
                if (!directory.exists()) {
                    // Creates the folder and any missing parent folders on the first download.
                    directory.mkdirs();
                }
                OutputStream output = new FileOutputStream(folder + fileName + ".srt");

                byte[] data = new byte[1024];
                long total = 0;
                int count;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Publishes the percentage received so far: 512 of 2048 bytes gives 25.
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                // Returns the path without ".srt". On any exception the message string is returned
                // instead.
                return folder + fileName;
            } catch (Exception e) {
                return "Something went wrong";
            }
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }


        @Override
        protected void onPostExecute(String message) {
            progressBar.setVisibility(View.INVISIBLE);
            // Adds ".srt" to rebuild the path of the written file, matching the name used in
            // doInBackground.
            subtitlePath = folder + fileName + ".srt";


        }
    }

}
