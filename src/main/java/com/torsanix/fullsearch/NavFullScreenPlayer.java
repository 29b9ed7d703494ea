/*
 * Shows one movie's details in a full-screen dialog and plays the movie in place with ExoPlayer.
 * The caller passes a MovieNativeModel through setMovies before the dialog is shown. onViewCreated
 * wires the buttons, asks the server API through Volley for details that loadData writes into the
 * labels, and fetches a row of similar titles. Pressing play builds a stream URI from stored
 * preferences and hands it to initializePlayer, whose listener swaps the details layer for the
 * video and brings it back on end or error. The position is saved per stream id on back press and
 * in onDestroy, and read again to offer resuming; clicks in the similar-titles row arrive over
 * EventBus and reload the screen for the chosen movie.
 */
package com.torsanix.fullsearch;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.custom.BackgroundImageUtils;
import com.torsanix.custom.CustomUserAgent;
import com.torsanix.custom.VibrantUtils;
import com.torsanix.custom.layouts.EqualSpacingItemDecoration;
import com.torsanix.database.dao.FavoriteMovies;
import com.torsanix.home.fragment.TrackSelectorDialog;
import com.torsanix.movie.data.MovieRandomAdapter;
import com.torsanix.movie.event.MovieRandomClickEvent;
import com.torsanix.movie.event.MovieRandomSelectEvent;
import com.torsanix.movie.model.InfoMoviesModel;
import com.torsanix.movie.model.MovieInfoModel;
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.trailer.TrailerFragmentPreview;
import com.torsanix.trailer.model.TrailerModel;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;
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
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.nshmura.snappysmoothscroller.SnappyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO;
import static com.google.android.exoplayer2.C.TRACK_TYPE_TEXT;
import static com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO;
import static com.google.android.exoplayer2.C.VIDEO_SCALING_MODE_DEFAULT;
import static com.google.android.exoplayer2.DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER;

/**
 * Dialog that holds both the details screen and the player. The player is built lazily on the
 * first play and reused for later plays until releasePlayer runs. State for the movie being shown
 * is spread over several fields: streamId, movieModels, movName, movBackDrop, target_container and
 * movieInformation. Code that switches movies must update all of them.
 */
public class NavFullScreenPlayer extends DialogFragment {
    private static final String TAG = "NavMovieHomePlayer";
    /**
     * Passed to the player when it is created, so playback starts as soon as the media is
     * prepared.
     */
    private final boolean playWhenReady = true;
    /**
     * Always false here; it is forwarded as the subtitles argument of loadMovies.
     */
    private final boolean findSubtitle = false;
    private DefaultTrackSelector trackSelector;
    private SimpleExoPlayer player;
    /**
     * Built in loadMovies and applied to a new track selector only when initializePlayer creates
     * the player.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    public Button btnPlay;
    public ImageButton btnOptions;
    public Button btnWatchTrailer;
    public Button btnPlayFromStart;
    public Button btnAddToMyList;
    public ImageButton btnExoReport;
    public ImageButton btnAspectRatio;
    public TextView lblMoviePlot;
    public TextView lblDirector;
    public TextView lblImdb;
    public TextView lblRates;
    public TextView lblMovieTitle;
    public TextView lblGenre;
    public TextView lblYear;
    public TextView lblDuration;
    public TextView lblCast;
    public TextView lblMovIds;
    public TextView lblMovieError;
    public TextView playerMovieTitle;
    private SubtitleView subtitleView;
    /**
     * Holds the last MediaItem builder made in initializePlayer; it is rebuilt on each play.
     */
    public MediaItem.Builder builder;
    private Context mContext;
    /**
     * Guards the options button so a second track dialog does not open; the dismiss callback
     * clears it.
     */
    private boolean isShowingTrackSelectionDialog;
    /**
     * Last track group array handled in onTracksChanged, reset to null when a new player is built
     * so the first track change is always processed.
     */
    private TrackGroupArray lastSeenTrackGroupArray;
    private static final int WRITE_REQUEST_CODE = 300;
    /**
     * Playlist handed to the player; it is cleared and refilled with a single item on each play.
     */
    public List<MediaItem> mediaItems = new ArrayList<>();
    private ProgressBar progressBar;
    /**
     * Movie currently on screen; it starts as sharedMovieModels and is replaced when a similar
     * title is clicked.
     */
    public MovieNativeModel movieModels;
    public int streamId;
    public String movBackDrop;
    public String movName;
    /**
     * Set by setMovies and read once in onViewCreated; it must be non-null by then, since its name
     * and id are read straight away.
     */
    public MovieNativeModel sharedMovieModels;
    private AppPreferences appPreferences;
    private PlayerView playerView;
    private RecyclerView recycler_movies;
    private MovieRandomAdapter movieRandomAdapter;
    private SnappyGridLayoutManager similarMoviesLayoutManager;
    /**
     * One Volley queue shared by the info and similar-titles requests, created on first use and
     * stopped in onDestroy.
     */
    public RequestQueue mRequestQueue;
    /**
     * Details from the info request; null until a response with at least one entry arrives.
     * loadData, showTrailerWindow and insertMovie all read it.
     */
    private InfoMoviesModel movieInformation;
    private Drawable mBackgroundWithPreview;
    private View mMainFrame;
    private ColorStateList list;
    private ImageView posterMovies;
    private TrailerFragmentPreview trailerFragmentPreview;
    private Bundle extras;
    private String searchType;
    private String navigationBack;
    private String searchWord;
    private String subtitlePath;
    public WindowManager windowManager;
    public Integer catId;
    /**
     * Saved play position in milliseconds for the current streamId, loaded from AppUtils;
     * initializePlayer seeks to it when haveResume is true.
     */
    private long millis;
    private DefaultTimeBar defaultTimeBar;
    /**
     * Resume position passed to seekTo, taken from millis as an int.
     */
    private int mPosition = 0;
    /**
     * Set to 1 once playback ends, so the back key and onDestroy store 0 instead of the final
     * position and the next open starts from the beginning.
     */
    private int endMovie = 0;
    private Boolean movieIsOnFavorite = false;
    /**
     * True when a non-zero saved position exists; set in setCorrectResumeTime and cleared by the
     * play-from-start button.
     */
    private Boolean haveResume = false;
    /**
     * Original play button text, captured before setCorrectResumeTime can replace it with the
     * resume text, so it can be restored when there is nothing to resume.
     */
    private CharSequence playLabel;
    /**
     * The listener currently attached to the player, kept so it can be removed before a new one is
     * added on the next play.
     */
    private Player.EventListener playerListener;
    private ImageView btnBack;
    public String backScreen = "";

    /**
     * Must be called before the dialog is shown; onViewCreated copies this model into movieModels.
     */
    public void setMovies(MovieNativeModel movie) {
        this.sharedMovieModels = movie;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireNonNull fails fast if the fragment is no longer attached, before preferences and
        // the context are taken from the activity.
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        appPreferences = new AppPreferences(activity.getApplicationContext());
        // The application context is stored, not the activity, and is used for views, Glide,
        // Volley and the player throughout.
        mContext = getActivity().getApplicationContext();
        // A black window background keeps the area behind the layout dark while the content loads.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        return inflater.inflate(R.layout.nav_fullscreen_player, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The error label doubles as the loading message for similar titles; it starts hidden.
            lblMovieError = view.findViewById(R.id.lblMovieError);
            lblMovieError.setVisibility(View.INVISIBLE);
            btnBack = view.findViewById(R.id.btnBack);
            btnBack.setVisibility(View.INVISIBLE);
            lblMovieTitle = view.findViewById(R.id.lblMovieTitle);
            lblGenre = view.findViewById(R.id.lblGenre);
            lblRates = view.findViewById(R.id.lblRates);
            lblDuration = view.findViewById(R.id.lblDuration);
            lblYear = view.findViewById(R.id.lblYearPreview);
            lblMoviePlot = view.findViewById(R.id.lblMoviePlot);
            lblCast = view.findViewById(R.id.lblCast);
            lblCast.setVisibility(View.VISIBLE);
            lblImdb = view.findViewById(R.id.lblImdb);
            lblDirector = view.findViewById(R.id.lblInfo);
            lblDirector.setVisibility(View.VISIBLE);
            mMainFrame = view.findViewById(R.id.frameMask);
            posterMovies = view.findViewById(R.id.backdropImage);

            // From here on movieModels is the working copy. target_container takes the container
            // extension that becomes the file suffix in the stream URI.
            movieModels = sharedMovieModels;
            target_container = movieModels.getContainerExtension();
            // Short titles get wider letter spacing. For example, a 12-character name is spaced
            // out, while a 25-character name keeps normal spacing and scrolls.
            if (movieModels.getName().length() < 20) {
                lblMovieTitle.setLetterSpacing(0.2f);
            }
            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            lblMovieTitle.setText(movieModels.getName().toUpperCase());
            lblMovieTitle.setSingleLine();
            // A repeat limit of -1 makes the marquee scroll forever. It only runs while the view
            // is selected, hence setSelected(true) below.
            lblMovieTitle.setMarqueeRepeatLimit(-1);
            lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitle.setSelected(true);
            streamId = movieModels.getStreamId();
            movBackDrop = movieModels.getStreamIcon();
            progressBar = view.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.INVISIBLE);
            // Saved position for this stream, read before the player exists so a resume can seek
            // to it.
            millis = AppUtils.getMoviePlayTime(String.valueOf(streamId), mContext);
            playerView = view.findViewById(R.id.player_view);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            btnOptions = playerView.findViewById(R.id.btnOptions);
            // Opens the track selection dialog only when none is already showing and the current
            // selector has tracks to offer. The dismiss callback resets the flag.
            btnOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isShowingTrackSelectionDialog && TrackSelectorDialog.willHaveContent(trackSelector)) {
                        TrackSelectorDialog.createForTrackSelector(trackSelector,
                                dismissedDialog -> isShowingTrackSelectionDialog = false)
                                .show(((FragmentActivity) getActivity()).getSupportFragmentManager(), null);
                    }
                }
            });
            btnExoReport = playerView.findViewById(R.id.btnReports);
            btnExoReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            btnAspectRatio = playerView.findViewById(R.id.btnRatio);
            // Toggles between fitting the whole frame and filling the view. Any mode other than
            // FIT switches back to FIT.
            btnAspectRatio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // While the time bar has focus its scrubber takes a second color, so remote-control
            // users can see that seeking is active.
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
            subtitleView = view.findViewById(R.id.exo_subtitles);
            subtitleView.setVisibility(View.VISIBLE);
            // Embedded styles and sizes in subtitle files are ignored, so the size and color from
            // AppPreferences always apply.
            playerView.getSubtitleView().setApplyEmbeddedStyles(false);
            playerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
            playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_DIP, appPreferences.getSubtitleSize().intValue());
            // The caption text color comes from preferences over a fixed semi-transparent
            // background. The window color is transparent, and the typeface is the app's light
            // font made bold.
            playerView.getSubtitleView().setStyle(new CaptionStyleCompat(appPreferences.getSubtitleColor(), Color.parseColor("#98000000"), Color.TRANSPARENT, Color.TRANSPARENT, Color.BLACK, Typeface.create(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD)));
            playerMovieTitle.setText(movieModels.getName().toUpperCase());
            btnPlay = view.findViewById(R.id.btnMovieRequest);
            playLabel = btnPlay.getText();
            // Focus starts on play so a remote's center button plays immediately.
            btnPlay.requestFocus();
            btnPlay.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnPlay.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnPlay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
            // Focus swaps text color, weight and icon; unfocused restores the gray normal state.
            btnPlay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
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
            // Starts playback of the current streamId. If haveResume is set, initializePlayer
            // seeks to the saved position.
            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMovies(String.valueOf(streamId), target_container, findSubtitle, false);
                }
            });
            btnWatchTrailer = view.findViewById(R.id.btnWatchTrailer);
            btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            // Hidden until loadData finds a trailer value longer than five characters.
            btnWatchTrailer.setVisibility(View.INVISIBLE);
            btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_selected, 0, 0, 0);
            btnWatchTrailer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_default, 0, 0, 0);
                    } else {
                        btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                        btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_selected, 0, 0, 0);
                    }
                }
            });
            btnWatchTrailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTrailerWindow();
                }
            });
            btnPlayFromStart = view.findViewById(R.id.btnPlayFromStart);
            btnPlayFromStart.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
            btnPlayFromStart.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnPlayFromStart.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_from_start, 0, 0, 0);
            btnPlayFromStart.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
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
            // Clears the stored position and every resume flag before loading, so initializePlayer
            // skips the seek and plays from zero.
            btnPlayFromStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.setMoviePlayTime(String.valueOf(movieModels.getStreamId()), 0, mContext);
                    millis = 0;
                    mPosition = 0;
                    haveResume = false;
                    loadMovies(String.valueOf(streamId), target_container, findSubtitle, false);
                }
            });

            btnAddToMyList = view.findViewById(R.id.btnAddToList);
            btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            // Both focus branches re-run checkIfIsOnFavorites because the icon it picks depends on
            // whether the button is focused at that moment.
            btnAddToMyList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        checkIfIsOnFavorites();
                    } else {
                        btnAddToMyList.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                        btnAddToMyList.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        checkIfIsOnFavorites();
                    }
                }
            });
            // The state is read from the database before toggling, so the click acts on the stored
            // state rather than a stale flag.
            btnAddToMyList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkIfIsOnFavorites();
                    if (movieIsOnFavorite) {
                        deleteMovie();
                    } else {
                        insertMovie();

                    }
                }
            });
            // The background overlay is built at full screen size with the gradient size from
            // resources and black as its color.
            int ImageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int ImageHeight = mContext.getResources().getDisplayMetrics().heightPixels;
            int gradientSize = (int) getResources().getDimension(R.dimen.content_image_gradient_size);
            Bitmap background = BackgroundImageUtils.createBackgroundWithPreviewWindow(ImageWidth, ImageHeight, ImageWidth, ImageHeight, gradientSize, ContextCompat.getColor(mContext, R.color.black));
            mBackgroundWithPreview = new BitmapDrawable(mContext.getResources(), background);
            mMainFrame.setBackground(mBackgroundWithPreview);
            // permitAll lifts every StrictMode thread check on the calling thread from here on.
            // The favourites lookup just below queries the database from this, the main, thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Must follow the play and play-from-start buttons being found, since it rewrites the
            // play button text and toggles the other button.
            setCorrectResumeTime();
            checkIfIsOnFavorites();
            // Registers for the similar-title select and click events; onDestroy and onDetach
            // unregister it.
            EventBus.getDefault().register(this);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // These run outside the try, so the info and similar-title requests start even if setup
        // above threw a NumberFormatException.
        movBackDrop = movieModels.getStreamIcon();
        movName = movieModels.getName().toUpperCase();
        loadMovieInformation(streamId);
        recycler_movies = view.findViewById(R.id.recycler_moviesies);
        // Spacing of 25 between items in the horizontal, single-row grid of similar titles.
        recycler_movies.addItemDecoration(new EqualSpacingItemDecoration(25, 0));
        similarMoviesLayoutManager = new SnappyGridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
        recycler_movies.setLayoutManager(similarMoviesLayoutManager);
        loadSimilarMovies(movieModels.getCategoryId());
    }

    /**
     * Fetches random titles from the same category and shows them in the horizontal list. Every
     * outcome clears the loading text, including an empty body, a parse failure or a network
     * error.
     */
    private void loadSimilarMovies(String movieCategory) {
        lblMovieError.setText("LOADING SIMILAR MOVIES....");
        lblMovieError.setVisibility(View.VISIBLE);
        // Focus goes back to play because the list and label updates can otherwise take it.
        btnPlay.requestFocus();
        try {
            // The queue is created on first use and shared with loadMovieInformation; if it
            // already exists, requests tagged with TAG are cancelled first.
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            } else {
                mRequestQueue = Volley.newRequestQueue(mContext);
            }
            // The category id is sent as langCat, with the stream server and URI-encoded account
            // name and password from preferences.
            String url = AppEndpoint.serverApi + "api/mov/new/rand?"
                    + "langCat=" + movieCategory
                    + "&srv=" + appPreferences.getEndpointXstreamHttps()
                    + "&user=" + Uri.encode(appPreferences.getXusername())
                    + "&pass=" + Uri.encode(appPreferences.getXpassword());
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {
                    // Bodies of ten characters or fewer are treated as empty. For example, "[]"
                    // has length 2 and is skipped without parsing.
                    if (response.length() > 10) {
                        lblMovieError.setText("");
                        Gson gson = new GsonBuilder().create();
                        TypeToken<List<MovieNativeModel>> token = new TypeToken<List<MovieNativeModel>>() {
                        };
                        ArrayList<MovieNativeModel> similarMovies = gson.fromJson(response, token.getType());
                        if (similarMovies.size() > 0) {
                            // The adapter is given the recycler itself along with the list.
                            movieRandomAdapter = new MovieRandomAdapter(similarMovies, mContext, recycler_movies);
                            recycler_movies.setAdapter(movieRandomAdapter);
                            lblMovieError.setText("");
                        } else {
                            lblMovieError.setText("");
                        }
                    } else {
                        lblMovieError.setText("");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    lblMovieError.setText("");
                }
            });
            // Volley grows the timeout by 1.5 times its current value on each retry. That gives
            // attempts of 5 s, 12.5 s, 31.25 s, 78.1 s, 195.3 s and 488.3 s: one first try plus
            // five retries.
            int socketTimeout = 5000; // 5 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1.5f);
            stringRequest.setRetryPolicy(policy);
            mRequestQueue.add(stringRequest);
        } catch (Exception e) {
            lblMovieError.setText("");
        }
    }


    /**
     * Fetches details for one stream id and always ends in loadData. This happens on a good
     * response, on an empty or short one, on a network error or when building the request throws,
     * so the labels get filled or given fallbacks in every case.
     */
    private void loadMovieInformation(int movieId) {
        // Cleared first so a failed request leaves loadData with no details rather than the
        // previous movie's details.
        movieInformation = null;
        try {
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            } else {
                mRequestQueue = Volley.newRequestQueue(mContext);
            }
            String query = "srv=" + appPreferences.getEndpointXstreamHttps()
                    + "&user=" + Uri.encode(appPreferences.getXusername())
                    + "&pass=" + Uri.encode(appPreferences.getXpassword())
                    + "&streamId=" + movieId;
            // The server returns a JSON list; only the first entry's info object is used.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, AppEndpoint.serverApi + "api/mov/info?" + query, new Response.Listener<String>() {
                @Override
                public void onResponse(final String response) {
                    if (response.length() > 10) {
                        Gson gson = new GsonBuilder().create();
                        TypeToken<List<MovieInfoModel>> token = new TypeToken<List<MovieInfoModel>>() {
                        };
                        List<MovieInfoModel> movieInfos = gson.fromJson(response, token.getType());
                        if (movieInfos.size() > 0) {
                            movieInformation = movieInfos.get(0).getInfo();
                            loadData();
                        } else {
                            loadData();
                        }
                    } else {
                        loadData();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadData();
                }
            });
            // A 20 s timeout with two retries and a backoff of 1.0 gives attempts of 20 s, 40 s,
            // 80 s and 160 s.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 3, 1.0f));
            mRequestQueue.add(stringRequest);
        } catch (Exception e) {
            loadData();
        }

    }

    /**
     * Writes movieInformation into the labels. Each field sits in its own try, so a null
     * movieInformation or a missing field only drops that field to its fallback text and the rest
     * still fill.
     */
    private void loadData() {
        try {
            // The trailer button shows only for a trailer value over five characters; a null value
            // or no details at all hide it.
            if (movieInformation.getYoutubeTrailer() != null) {
                if (movieInformation.getYoutubeTrailer().toString().length() > 5) {
                    btnWatchTrailer.setVisibility(View.VISIBLE);
                } else {
                    btnWatchTrailer.setVisibility(View.INVISIBLE);
                }
            } else {
                btnWatchTrailer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            btnWatchTrailer.setVisibility(View.INVISIBLE);
        }
        try {
            // Uses movName rather than movieModels, because after a similar-title click movName
            // holds the new movie's name.
            if (movName.length() < 20) {
                lblMovieTitle.setLetterSpacing(0.2f);
            }
            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            lblMovieTitle.setText(movName.toUpperCase());
            lblMovieTitle.setSingleLine();
            lblMovieTitle.setMarqueeRepeatLimit(-1);
            lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitle.setSelected(true);
            if (movieInformation.getGenre() != null) {
                // Slashes in the genre become spaces. For example, "Action/Drama" shows as "Action
                // Drama".
                lblGenre.setText(movieInformation.getGenre().replace("/", " "));
                lblGenre.setSingleLine();
                lblGenre.setMarqueeRepeatLimit(-1);
                lblGenre.setSelected(true);
                lblGenre.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                lblGenre.setText("no information");
            }
        } catch (Exception ex) {
            lblGenre.setText("no information");
        }
        try {
            // Zero or negative durations, and a missing info object, show the fixed placeholder.
            if (movieInformation.getDurationSecs() > 0) {
                int timeDuration = movieInformation.getDurationSecs();
                String movieTime = (AppUtils.timeConversion(timeDuration));
                lblDuration.setText(movieTime);

            } else {
                lblDuration.setText("0h00min");
            }
        } catch (Exception ex) {
            lblDuration.setText("0h00min");
        }
        try {
            if (movieInformation.getReleasedate() != null) {
                // Takes the first four characters as the year. For example, "1999-05-21" gives
                // "1999"; a date shorter than four characters throws and falls back to the
                // placeholder.
                lblYear.setText(movieInformation.getReleasedate().substring(0, 4));
            } else {
                lblYear.setText("2000");
            }
        } catch (Exception ex) {
            lblYear.setText("2000");
        }
        try {
            if (movieInformation.getRating() != null) {
                lblRates.setText("" + movieInformation.getRating());
            } else {
                lblRates.setText("0.0");
            }
        } catch (Exception ex) {
            lblRates.setText("0.0");
        }


        try {
            if (movieInformation.getDescription() != null) {
                if (movieInformation.getDescription().length() > 0) {
                    lblMoviePlot.setText(movieInformation.getDescription());
                } else lblMoviePlot.setText("");
            } else lblMoviePlot.setText("");
        } catch (Exception ex) {
            lblMoviePlot.setText("");
        }
        // The plot, when present and non-empty, overrides the description set just above.
        // Otherwise the description stays.
        try {
            if (movieInformation.getPlot() != null) {
                if (movieInformation.getPlot().length() > 0) {
                    lblMoviePlot.setText(movieInformation.getPlot());
                }
            }
        } catch (Exception ex) {
            lblMoviePlot.setText("");
        }

        try {
            if (movieInformation.getActors() != null) {
                // append adds to the label's current text, which is the caption from the layout or
                // the one reset in onMovieClickSelect, so the label must be reset before each
                // load.
                lblCast.append(String.format(" : %s", movieInformation.getActors()));
            } else {
                lblCast.append(String.format(" %s", ""));
            }
        } catch (Exception ex) {
            lblCast.append(String.format(" %s", ""));
        }
        // Cast is only a fallback when actors is null. For example, with no actors and cast "A,
        // B", the label gains " " from the block above, then " : A, B". With no info at all both
        // blocks hit their catch and add " " and " : ".
        try {
            if (movieInformation.getActors() == null && movieInformation.getCast() != null) {
                lblCast.append(String.format(" : %s", movieInformation.getCast()));
            } else if (movieInformation.getActors() == null) {
                lblCast.append(String.format(" : %s", ""));
            }
        } catch (Exception ex) {
            lblCast.append(String.format(" : %s", ""));
        }
        try {
            if (movieInformation.getDirector() != null) {
                lblDirector.append(String.format(" : %s", movieInformation.getDirector()));
            } else {
                lblDirector.append(String.format(" : %s", ""));
            }
        } catch (Exception ex) {
            lblDirector.append(String.format(" : %s", ""));
        }
        try {
            if (movieInformation.getBackdropPath() != null) {
                try {
                    // Loads the first backdrop URL. An empty backdrop list makes get(0) throw,
                    // which falls through to the stream icon in movBackDrop. Glide shows a fixed
                    // drawable if the chosen image fails to load.
                    Glide.with(mContext).
                            load((movieInformation.getBackdropPath().get(0))).
                            apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).
                            error(R.drawable.no_backdrop_points).
                            transition(withCrossFade(500)).
                            into(posterMovies);
                } catch (Exception e) {
                    try {
                        Glide.with(mContext).
                                load((movBackDrop)).
                                error(R.drawable.no_backdrop_points).
                                apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).
                                transition(withCrossFade(500)).
                                into(posterMovies);
                    } catch (Exception ex) {
                        try {
                            Glide.with(mContext).
                                    load((movBackDrop)).
                                    error(R.drawable.no_backdrop_points).
                                    apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).
                                    transition(withCrossFade(500)).
                                    into(posterMovies);
                        } catch (Exception exs) {
                            Glide.with(mContext).
                                    load((movBackDrop)).
                                    error(R.drawable.no_backdrop_points).
                                    apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).
                                    transition(withCrossFade(500)).
                                    into(posterMovies);
                        }
                    }
                }
            } else {
                Glide.with(mContext).
                        load((movBackDrop)).
                        error(R.drawable.no_backdrop_points).
                        apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).
                        transition(withCrossFade(500)).
                        into(posterMovies);
            }
        } catch (Exception ex) {
            Glide.with(mContext).
                    load((movBackDrop)).
                    error(R.drawable.no_backdrop_points).
                    apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).
                    transition(withCrossFade(500)).
                    into(posterMovies);
        }
        try {
            // The poster is loaded as a bitmap so VibrantUtils can derive an accent color from it,
            // with a resource color passed as the default. The title text then takes that color.
            if (movieInformation.getMovieImage() != null) {
                Glide.with(mContext).
                        asBitmap().
                        load((movieInformation.getMovieImage())).
                        into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                                list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                                lblMovieTitle.setTextColor(list);
                            }
                        });
            }
        } catch (Exception ex) {
        }
        Random rand = new Random();
        int red = rand.nextInt(255 + 1);
        int green = rand.nextInt(255 + 1);
        int blue = rand.nextInt(255 + 1);
        int currentArgb = Color.argb(255, red, green, blue);
        // The background overlay is rebuilt at screen size, this time with a fixed gradient size
        // of 100.
        int ImageWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int ImageHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        int gradientSize = 100;
        Bitmap background = BackgroundImageUtils.createBackgroundWithPreviewWindow(ImageWidth, ImageHeight, ImageWidth
                , ImageHeight, gradientSize, ContextCompat.getColor(mContext, R.color.black));
        mBackgroundWithPreview = new BitmapDrawable(this.getResources(), background);
        mMainFrame.setBackground(mBackgroundWithPreview);
    }

    /**
     * Copies the loaded details into a TrailerModel and shows it in a TrailerFragmentPreview. Any
     * exception that escapes the per-field guards is printed and the preview is not shown.
     */
    private void showTrailerWindow() {
        try {
            trailerFragmentPreview = new TrailerFragmentPreview();
            TrailerModel trailerModel = new TrailerModel();
            // Cast and director are sent empty; only name, trailer, genre, duration, year, rating,
            // description and backdrop are filled from the details.
            trailerModel.setMovieName(movieModels.getName().toUpperCase());
            trailerModel.setCast("");
            trailerModel.setDirector("");
            try {
                if (movieInformation.getYoutubeTrailer() != null) {
                    trailerModel.setYoutbeSource(movieInformation.getYoutubeTrailer().toString());
                }
            } catch (Exception ex) {
                trailerModel.setYoutbeSource("");
            }
            trailerModel.setYoutbeSource(movieInformation.getYoutubeTrailer().toString());
            try {
                if (movieInformation.getGenre() != null) {
                    trailerModel.setMovieGenre(movieInformation.getGenre());
                } else {
                    trailerModel.setMovieGenre("no information");
                }
            } catch (Exception ex) {
                trailerModel.setMovieGenre("no information");
            }
            try {
                if (movieInformation.getDurationSecs() > 0) {
                    trailerModel.setMovieDuration(AppUtils.timeConversion(movieInformation.getDurationSecs()));
                } else {
                    trailerModel.setMovieDuration("0h00min");
                }
            } catch (Exception ex) {
                trailerModel.setMovieDuration("0h00min");
            }
            try {
                if (movieInformation.getReleasedate() != null) {
                    trailerModel.setMovieYear(movieInformation.getReleasedate().substring(0, 4));
                } else {
                    trailerModel.setMovieYear("2000");
                }
            } catch (Exception ex) {
                trailerModel.setMovieYear("2000");
            }
            try {
                if (movieInformation.getRating() != null) {
                    trailerModel.setRatings("" + movieInformation.getRating());
                } else {
                    trailerModel.setRatings("0.0");
                }
            } catch (Exception ex) {
                trailerModel.setRatings("0.0");
            }
            // The description is set first and then replaced by the plot block below. When the
            // plot is null or empty the model ends with an empty description.
            try {
                if (movieInformation.getDescription() != null) {
                    if (movieInformation.getDescription().length() > 0) {
                        trailerModel.setMovieDescription(movieInformation.getDescription());
                    } else trailerModel.setMovieDescription("");
                } else trailerModel.setMovieDescription("");
            } catch (Exception ex) {
                trailerModel.setMovieDescription("");
            }
            try {
                if (movieInformation.getPlot() != null) {
                    if (movieInformation.getPlot().length() > 0) {
                        trailerModel.setMovieDescription(movieInformation.getPlot());
                    } else trailerModel.setMovieDescription("");
                } else trailerModel.setMovieDescription("");
            } catch (Exception ex) {
                trailerModel.setMovieDescription("");
            }
            // An empty backdrop list makes get(0) throw; the catch leaves the backdrop unset.
            if (movieInformation.getBackdropPath() != null) {
                try {
                    trailerModel.setMovieBackdrop(movieInformation.getBackdropPath().get(0));
                } catch (Exception ex) {
                }
            }
            trailerFragmentPreview.setTrailers(trailerModel);
            // Uses this fragment's FragmentManager, the same framework manager type this dialog is
            // shown with.
            FragmentManager fm = this.getFragmentManager();
            trailerFragmentPreview.show(fm, "MovieTrailerPreview");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the favourites table for streamId and syncs movieIsOnFavorite, the button text and the
     * icon. The icon has a focused and an unfocused variant for each state. Any failure leaves the
     * previous state untouched.
     */
    private void checkIfIsOnFavorites() {
        try {
            if (FastPlayerApp.getInstance().getDatabase().favoriteMovieDao().getFavoriteMovies(streamId).size() > 0) {
                movieIsOnFavorite = true;
                if (btnAddToMyList.isFocused()) {
                    btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
                } else {
                    btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
                }
                btnAddToMyList.setText(R.string.RemoveFavorites);
            } else {
                movieIsOnFavorite = false;
                if (btnAddToMyList.isFocused()) {
                    btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_focus, 0, 0, 0);
                } else {
                    btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_default, 0, 0, 0);
                }
                btnAddToMyList.setText(R.string.AddTo);
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Saves the current movie as a favourite from movieModels and movieInformation, then flips the
     * button to its remove state. movieInformation must already be loaded: if it is null, the cast
     * read throws and the outer catch logs without inserting.
     */
    private void insertMovie() {
        try {
            FavoriteMovies favoriteMovie = new FavoriteMovies();
            favoriteMovie.movieId = streamId;
            favoriteMovie.movieTitle = movieModels.getName();
            // A null container extension is stored as "mkv"; otherwise target_container keeps the
            // value set when the movie was loaded.
            if (movieModels.getContainerExtension() == null) {
                target_container = "mkv";
            }
            if (movieModels.getContainerExtension() == null) {
                target_container = "mkv";
            }
            favoriteMovie.extension = target_container;
            favoriteMovie.subtitle = "";
            favoriteMovie.subtitle_per = "0";
            favoriteMovie.subtitle_en = "0";
            favoriteMovie.movieSource = movieModels.getStreamId();
            favoriteMovie.cast = movieInformation.getCast();
            favoriteMovie.director = movieInformation.getDirector();
            // The TMDB id is stored in the movieImdb column, with a fixed placeholder when there
            // is none.
            if (movieInformation.getTmdbId() != null) {
                favoriteMovie.movieImdb = movieInformation.getTmdbId().toString();
            } else {
                favoriteMovie.movieImdb = "000000";
            }

            // Only a non-numeric year is handled here and becomes 2000. A release date shorter
            // than four characters throws StringIndexOutOfBoundsException instead, which reaches
            // the outer catch, so nothing is inserted.
            try {
                if (movieInformation.getReleasedate() != null) {
                    favoriteMovie.movieYear = Integer.parseInt(movieInformation.getReleasedate().substring(0, 4));
                } else {
                    favoriteMovie.movieYear = 2000;
                }
            } catch (NumberFormatException e) {
                favoriteMovie.movieYear = 2000;
            }
            try {
                if (movieInformation.getRating() != null) {
                    favoriteMovie.movieRating = "" + movieInformation.getRating();
                } else {
                    favoriteMovie.movieRating = "0.0";
                }
            } catch (Exception ex) {
                favoriteMovie.movieRating = "0.0";
            }
            try {
                if (movieInformation.getDurationSecs() > 0) {
                    favoriteMovie.movieRuntime = AppUtils.timeConversion(movieInformation.getDurationSecs());
                } else {
                    favoriteMovie.movieRuntime = "0h00min";
                }
            } catch (Exception ex) {
                favoriteMovie.movieRuntime = "0h00min";
            }
            try {
                if (movieInformation.getGenre() != null) {
                    favoriteMovie.movieGenre = movieInformation.getGenre().replace("/", " ");
                } else {
                    favoriteMovie.movieGenre = "no information";
                }
            } catch (Exception ex) {
                favoriteMovie.movieGenre = "no information";
            }
            try {
                if (movieInformation.getDescription() != null) {
                    favoriteMovie.movieDescription = movieInformation.getDescription();
                } else {
                    favoriteMovie.movieDescription = "no information";
                }
            } catch (Exception ex) {
                favoriteMovie.movieDescription = "no information";
            }
            // As in loadData, the plot replaces the description when present. Here a missing or
            // empty plot sets the placeholder text, replacing any description.
            try {
                if (movieInformation.getPlot() != null) {
                    if (movieInformation.getPlot().length() > 0) {
                        favoriteMovie.movieDescription = movieInformation.getPlot();
                    } else {
                        favoriteMovie.movieDescription = "no information";
                    }
                } else {
                    favoriteMovie.movieDescription = "no information";
                }
            } catch (Exception ex) {
                favoriteMovie.movieDescription = "no information";
            }
            // When the details have no poster the stream icon is stored instead; the backdrop
            // below falls back the same way.
            try {
                if (movieInformation.getMovieImage() != null) {
                    favoriteMovie.moviePoster = movieInformation.getMovieImage();
                } else {
                    favoriteMovie.moviePoster = movBackDrop;
                }
            } catch (Exception ex) {
                favoriteMovie.moviePoster = movBackDrop;
            }
            try {
                if (movieInformation.getBackdropPath() != null) {
                    try {
                        favoriteMovie.movieBack = movieInformation.getBackdropPath().get(0);
                    } catch (Exception e) {
                        favoriteMovie.movieBack = movBackDrop;
                    }
                } else {
                    favoriteMovie.movieBack = movBackDrop;
                }
            } catch (Exception ex) {
                favoriteMovie.movieBack = movBackDrop;
            }
            favoriteMovie.mediaType = 1;
            // The button switches to the remove state only after the insert returns, so a failed
            // insert leaves it offering to add.
            FastPlayerApp.getInstance().getDatabase().favoriteMovieDao().insertFavoriteMovie(favoriteMovie);
            if (btnAddToMyList.isFocused()) {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
            } else {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
            }
            movieIsOnFavorite = true;
            btnAddToMyList.setText(R.string.RemoveFavorites);
            btnAddToMyList.refreshDrawableState();
        } catch (Exception e) {
            Log.i(TAG, "MOVIE PLAYER  FAVORITE ERROR" + streamId + e.getMessage());
        }
    }

    /**
     * Removes the favourite row for streamId and switches the button back to its add state. On
     * failure the state is left as it was.
     */
    private void deleteMovie() {
        try {
            FastPlayerApp.getInstance().getDatabase().favoriteMovieDao().deleteFavoriteMovie(streamId);
            if (btnAddToMyList.isFocused()) {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_focus, 0, 0, 0);
            } else {
                btnAddToMyList.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_default, 0, 0, 0);
            }
            movieIsOnFavorite = false;
            btnAddToMyList.refreshDrawableState();
            btnAddToMyList.setText(R.string.AddTo);
        } catch (Exception ex) {
        }
    }

    /**
     * Sets the play button to resume when a non-zero position is saved for streamId, and shows
     * play-from-start. Otherwise it restores the original label and removes play-from-start from
     * the layout. playLabel must already be captured.
     */
    private void setCorrectResumeTime() {
        try {
            StringBuilder lctimeResume = new StringBuilder();
            String playTime = "";
            // This local shadows the millis field, which callers set themselves before calling.
            long millis = AppUtils.getMoviePlayTime(String.valueOf(streamId), mContext);
            if (millis != 0) {
                haveResume = true;
                playTime = AppUtils.convertMillisTotTime(millis);
                lctimeResume.append(playTime);
                btnPlay.setText("Resume Playing");
                btnPlayFromStart.setVisibility(View.VISIBLE);
            } else {
                btnPlay.setText(playLabel);
                btnPlayFromStart.setVisibility(View.GONE);
                haveResume = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the favourite and resume state for movieModels. It reads the id from the current
     * model rather than the event, so the screen keeps describing the movie already loaded.
     */
    @Subscribe
    public void onMovieRandomSelect(MovieRandomSelectEvent event) {
        try {

            streamId = movieModels.getStreamId();
            millis = AppUtils.getMoviePlayTime(String.valueOf(streamId), mContext);
            checkIfIsOnFavorites();
            setCorrectResumeTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches the whole screen to the clicked similar title. The id is set first so the favourite
     * and resume checks use the new movie. The cast and director labels go back to their captions
     * because loadData appends to them, and the details are then fetched again.
     */
    @Subscribe
    public void onMovieClickSelect(MovieRandomClickEvent event) {
        try {
            streamId = event.movieNativeModel.getStreamId();
            millis = AppUtils.getMoviePlayTime(String.valueOf(streamId), mContext);
            checkIfIsOnFavorites();
            setCorrectResumeTime();
            movName = event.movieNativeModel.getName();
            movieModels = event.movieNativeModel;
            // Keeps the new movie's container so both the play URI and the AVI error check use it.
            target_container = movieModels.getContainerExtension();
            lblCast.setText(R.string.Cast);
            lblDirector.setText(R.string.Director);
            playerMovieTitle.setText(event.movieNativeModel.getName().toUpperCase());
            movBackDrop = event.movieNativeModel.getStreamIcon();
            loadMovieInformation((int) movieModels.getStreamId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    private DataSource.Factory dataSourceFactory;
    /**
     * Overwritten from the model in onViewCreated and on each click; this default only applies
     * until then.
     */
    public String target_container = ".mkv";

    /**
     * Builds the data sources and track parameters, then the stream URI, and hands it to
     * initializePlayer. Any failure is printed and nothing plays.
     */
    private void loadMovies(String strLink, String ext, boolean subtitles, boolean subtitleError) {

        try {

            // HTTP factory used for the media: 8000 ms connect and read timeouts, with redirects
            // between http and https allowed.
            httpDataSourceFactory = new DefaultHttpDataSourceFactory(CustomUserAgent.getUserAgent(this.mContext, "FAST_PLAYER"), 8000, 8000, true);
            DefaultBandwidthMeter bandwidth = new DefaultBandwidthMeter();
            dataSourceFactory = new DefaultDataSourceFactory(mContext, CustomUserAgent.getUserAgent(mContext, "FAST_PLAYER"), bandwidth);
            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(mContext);
            builder.setRendererDisabled(TRACK_TYPE_TEXT, false);
            trackSelectorParameters = builder.build();
            // The URI is the stream server, "/movie/", account name and password, then the id and
            // extension. For example, id 42 with "mp4" ends in "/42.mp4".
            Uri uris = Uri.parse(appPreferences.getEndpointXstreamHttps() + "/movie/" + appPreferences.getXusername() + "/" + appPreferences.getXpassword() + "/" + strLink + "." + ext);
            subtitleView.setVisibility(View.VISIBLE);
            initializePlayer(uris);
            // The stream URI carries the account credentials, so only the movie id is logged
            Log.i("ApplicationService", "NAV SEARCH DIALOG  MOVIE PLAYER SOURCE " + strLink + "." + ext);
            Log.i("ApplicationService", "NAV SEARCH DIALOG  MOVIE PLAYER CONTAINER " + target_container);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the player on the first call only, then on every call replaces the media, prepares
     * it, seeks to the saved position if resuming, and attaches a fresh listener. Playback starts
     * as soon as the media is ready.
     */
    private void initializePlayer(Uri uris) {
        try {
            MediaSourceFactory mediaSourceFactory;
            RenderersFactory renderersFactory;
            if (player == null) {
                progressBar.setVisibility(View.VISIBLE);
                // The media source factory reads through the HTTP factory from loadMovies, so
                // loadMovies must run first.
                mediaSourceFactory = new DefaultMediaSourceFactory(httpDataSourceFactory);
                trackSelector = new DefaultTrackSelector(mContext);
                trackSelector.setParameters(trackSelectorParameters);
                lastSeenTrackGroupArray = null;
                // Extension renderers are preferred over the platform decoders when both can play
                // a format.
                renderersFactory = new DefaultRenderersFactory(mContext, EXTENSION_RENDERER_MODE_PREFER);
                player = new SimpleExoPlayer.Builder(mContext, renderersFactory)
                        .setMediaSourceFactory(mediaSourceFactory).setTrackSelector(trackSelector).build();

                playerView.setPlayer(player);
                player.setPlayWhenReady(playWhenReady);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                player.setVideoScalingMode(VIDEO_SCALING_MODE_DEFAULT);
            }
            MediaItem.Builder builder = this.builder = new MediaItem.Builder().setUri(uris);
            mediaItems.clear();
            mediaItems.add(builder.build());
            progressBar.setVisibility(View.VISIBLE);
            // Passing true resets the position to the start of the new item; the resume seek below
            // then moves it.
            player.setMediaItems(mediaItems, true);
            player.prepare();
            updateButtonVisibility();
            if (haveResume) {
                progressBar.setVisibility(View.VISIBLE);
                // The saved milliseconds are narrowed to an int, which covers positions up to
                // about 24.8 days.
                mPosition = (int) Math.round(millis);
                player.seekTo(mPosition);
            }
            // The previous listener is removed so repeated plays leave exactly one listener
            // attached.
            if (playerListener != null) {
                player.removeListener(playerListener);
            }
            player.addListener(playerListener = new Player.EventListener() {

                @Override
                public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                    updateButtonVisibility();
                    // Work is skipped when the same track group array comes back, which is why it
                    // is reset to null when a new player is built.
                    if (trackGroups != lastSeenTrackGroupArray) {
                        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                        if (mappedTrackInfo != null) {
                            mappedTrackInfo.getTypeSupport(TRACK_TYPE_VIDEO);
                            mappedTrackInfo.getTypeSupport(TRACK_TYPE_AUDIO);
                        }
                        lastSeenTrackGroupArray = trackGroups;
                    }
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        // Ready hides the whole details layer, including the progress bar and the
                        // error label, and shows the video.
                        case Player.STATE_READY:
                            playerView.setVisibility(View.VISIBLE);
                            subtitleView.setVisibility(View.VISIBLE);
                            hideMovieInfo();
                            break;
                        case Player.STATE_BUFFERING:
                            progressBar.setVisibility(View.VISIBLE);
                            break;
                        // Ending clears the saved position and sets endMovie, so a later back
                        // press or destroy stores 0 rather than the final position.
                        case Player.STATE_ENDED:
                            showMovieInfo();
                            btnBack.setVisibility(View.VISIBLE);
                            AppUtils.setMoviePlayTime(String.valueOf(movieModels.getStreamId()), 0, mContext);
                            millis = 0;
                            mPosition = 0;
                            progressBar.setVisibility(View.INVISIBLE);
                            endMovie = 1;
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
                    // On a playback error the details come back with a message. AVI containers get
                    // their own text; everything else uses the generic error string.
                    showMovieInfo();
                    if (target_container.equals("avi")) {
                        lblMovieError.setText("SORRY CAN'T PLAY  AVI MOVIES");
                    } else {
                        lblMovieError.setText(R.string.ErrorMovie);
                    }
                    lblMovieError.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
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
            ex.printStackTrace();
        }
    }

    /**
     * Options are enabled only when a player exists and the track dialog would have something to
     * list.
     */
    private void updateButtonVisibility() {
        btnOptions.setEnabled(player != null && TrackSelectorDialog.willHaveContent(this.trackSelector));
    }

    /**
     * Sets the player to null after release, so the back key, the play path and onDestroy treat it
     * as gone.
     */
    private void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Hides every detail view and button so only the video remains.
     */
    private void hideMovieInfo() {
        try {
            lblMovieTitle.setVisibility(View.INVISIBLE);
            lblDuration.setVisibility(View.INVISIBLE);
            lblYear.setVisibility(View.INVISIBLE);
            lblGenre.setVisibility(View.INVISIBLE);
            lblMoviePlot.setVisibility(View.INVISIBLE);
            lblCast.setVisibility(View.INVISIBLE);
            lblDirector.setVisibility(View.INVISIBLE);
            btnBack.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            lblMovieError.setVisibility(View.INVISIBLE);
            posterMovies.setVisibility(View.INVISIBLE);
            mMainFrame.setVisibility(View.INVISIBLE);
            btnAddToMyList.setVisibility(View.INVISIBLE);
            lblRates.setVisibility(View.INVISIBLE);
            lblImdb.setVisibility(View.INVISIBLE);
            btnPlay.setVisibility(View.INVISIBLE);
            btnWatchTrailer.setVisibility(View.INVISIBLE);
            btnPlayFromStart.setVisibility(View.INVISIBLE);
            recycler_movies.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            Log.i("ApplicationService", "ERROR HIDE " + e.getMessage());
        }
    }

    /**
     * Hides the video and brings back the labels, poster and frame. The similar-titles list stays
     * hidden, and the buttons hidden by hideMovieInfo are not made visible here.
     */
    private void showMovieInfo() {
        try {
            playerView.setVisibility(View.INVISIBLE);
            btnPlay.requestFocus();
            lblMovieTitle.setVisibility(View.VISIBLE);
            lblDuration.setVisibility(View.VISIBLE);
            lblYear.setVisibility(View.VISIBLE);
            lblGenre.setVisibility(View.VISIBLE);
            lblMoviePlot.setVisibility(View.VISIBLE);
            lblDirector.setVisibility(View.VISIBLE);
            lblCast.setVisibility(View.VISIBLE);
            posterMovies.setVisibility(View.VISIBLE);
            mMainFrame.setVisibility(View.VISIBLE);
            lblRates.setVisibility(View.VISIBLE);
            lblImdb.setVisibility(View.VISIBLE);
            recycler_movies.setVisibility(View.INVISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back on key-up closes the dialog. With a player present, it first stores the position,
        // or 0 if the movie ended. Other key-downs while a player exists show the controls and
        // return false, so the key still reaches the focused view.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && player == null) {
                    dismiss();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && player != null) {
                    try {
                        if (endMovie == 1) {
                            AppUtils.setMoviePlayTime(String.valueOf(movieModels.getStreamId()), 0, mContext);
                        } else if (player != null) {
                            AppUtils.setMoviePlayTime(String.valueOf(movieModels.getStreamId()), player.getCurrentPosition(), mContext);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    dismiss();
                    return true;
                } else if (player != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (player != null) {
                        playerView.showController();
                    }
                    return false;
                }
                return false;
            }
        });
        return dialog;
    }


    /**
     * Saves the position before releasePlayer runs, because releasePlayer nulls the player that
     * the saved value is read from.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        try {
            if (endMovie == 1) {
                AppUtils.setMoviePlayTime(String.valueOf(movieModels.getStreamId()), 0, mContext);
            } else if (player != null) {
                AppUtils.setMoviePlayTime(String.valueOf(movieModels.getStreamId()), player.getCurrentPosition(), mContext);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (mRequestQueue != null) {
            // Cancels every queued request regardless of tag, then stops and drops the queue.
            mRequestQueue.cancelAll(request -> true);
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        releasePlayer();
        // The isRegistered check lets onDestroy and onDetach both run without unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Releases the player and unregisters here too, so both happen whichever of the two callbacks
     * runs.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        System.gc();
        releasePlayer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is stretched to the full screen on each resume, since the dialog window does
        // not fill the screen by default.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }
}
