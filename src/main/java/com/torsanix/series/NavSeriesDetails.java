/*
 * Shows one series' detail screen and lets the user pick a season and an episode, then opens the
 * player with the episodes to play. The series arrives in the launching intent; the last watched
 * season and episode are read from the local database before the season list is fetched over HTTP,
 * and the season response then triggers the episode request. The season and episode lists report
 * focus and selection through EventBus events, and the subscribers here update the labels, store
 * the last watched position and start the player. The favourite button keeps `showIsOnFavorite` in
 * step with the favourites table, and back navigation rebuilds the screen named by the
 * `navigationBack` extra.
 */
package com.torsanix.series;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.custom.VibrantUtils;
import com.torsanix.custom.layouts.EqualSpacingItemDecoration;
import com.torsanix.database.dao.FavoriteShow;
import com.torsanix.database.dao.SeriesWatched;
import com.torsanix.series.data.EpisodeSeasonAdapter;
import com.torsanix.series.data.SeasonMenuAdapter;
import com.torsanix.series.events.EpisodeFocusedEvent;
import com.torsanix.series.events.EpisodeSelectedEvent;
import com.torsanix.series.events.SeasonFocusEvent;
import com.torsanix.series.events.SeasonSelectedEvent;
import com.torsanix.trailer.TrailerFragmentPreview;
import com.torsanix.series.model.EpisodesModel;
import com.torsanix.series.model.SeasonsModel;
import com.torsanix.series.model.SeriesModel;
import com.torsanix.trailer.model.TrailerModel;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.nshmura.snappysmoothscroller.SnappyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NavSeriesDetails extends Activity {

    public static final String RESUME_MOVIE="resume";
    /**
     * Also used as the tag on every Volley request, so `cancelAll(TAG)` drops only this screen's
     * pending requests.
     */
    private static final String TAG = NavSeriesDetails.class.getSimpleName();
    private RequestQueue mRequestQueue;
    private AppPreferences appPreferences;
    /**
     * Taken from the "series" extra in onCreate; most methods below read it without a null check
     * and depend on that extra being present.
     */
    private SeriesModel seriesModel;
    private List<SeriesWatched>seriesWatched;

    /**
     * Mirrors whether the series has a row in the favourites table; checkIfIsOnFavorites,
     * insertShow and deleteShow set it, and the click handler reads it to choose between adding
     * and removing.
     */
    public Boolean showIsOnFavorite=false;
    private int catId;
    /**
     * Either the first backdrop entry or the cover URL; it is shown behind the page, saved with
     * favourites and passed to the player as "posterSeries".
     */
    private String finalBackdrop;

    public ImageView coverBig;
    public ImageView coverSmall;
    public TextView lblMovieTitle;
    public TextView lblMoviePlot;
    public TextView lblMovieIds;
    public TextView lblEpisodeTitle;
    public TextView lblEpisodeDuration;
    public TextView lblEpisodeRatings;
    public TextView lblEpisodeDescriptions;
    public TextView  lblError;
    public Button btnAddFavorite;
    public Button btnWatchTrailer;

    private RecyclerView recyclerSeason;
    private RecyclerView recyclerEpisode;

    private List<SeasonsModel>seasonsModel;

    private Context mContext;
    private Bundle extras;
    private ColorStateList list;
    private VerticalGridView episodeGrids;
    public EpisodesModel episodeModel;

    public List<EpisodesModel> episodeModels;
    public ArrayList<EpisodesModel> selectedEpisodeModels;

    private SeasonMenuAdapter seasonMenuAdapter;
    private EpisodeSeasonAdapter episodeSeasonAdapter;
    private SnappyGridLayoutManager seasonLayoutManager;
    private SnappyGridLayoutManager episodeLayoutManager;

    private String navigationBack;
    private String searchWord;
    private String searchType;
    private TrailerFragmentPreview trailerSeriesFragment;

    /**
     * Holds a season number rather than an adapter index: loadSeasons matches it against
     * getSeasonNumber() and sends it to the server as the season id. A value of 0 means "no saved
     * season", which makes loadSeasons fall back to season 1.
     */
    private int  selectedSeasonPos =0;
    /**
     * Index of the chosen episode in the list handed to the player; onSelectEpisode resets it to 0
     * when it passes a sliced list, while realSelectedPosition keeps the index in the full season.
     */
    private int  selectedEpisodePos =0;
    private int seriesId =0;
    /**
     * Set only by onSelectSeason, so if the user picks an episode without first choosing a season,
     * the watched row stores 0 here.
     */
    private int seasonId=0;
    private int episodeId=0;
    private int realSelectedPosition=0;


    /**
     * Replaces the series held by the screen; nothing else is refreshed, so labels already drawn
     * keep the old values.
     */
    public void setMovies(SeriesModel seriesModel) {
        this.seriesModel=seriesModel;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_series_details);

        // Registered before the extras check, so the season and episode events can reach this
        // screen as soon as the adapters post them; onStart checks isRegistered to avoid
        // registering a second time.
        EventBus.getDefault().register(this);
        appPreferences=new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();

        coverBig=findViewById(R.id.cover_big);
        coverSmall=findViewById(R.id.coverSmall);
        coverSmall.setVisibility(View.INVISIBLE);

        lblMovieTitle=findViewById(R.id.lblMovieTitle);
        lblMoviePlot=findViewById(R.id.lblMoviePlot);
        lblMovieIds=findViewById(R.id.lblMovieIds);

        extras = getIntent().getExtras();
        // Without extras there is no series to show, so the screen closes at once and none of the
        // views below are wired.
        if (extras == null) {
            finish();
            return;
        }

        seriesModel =(SeriesModel) extras.getSerializable("series");
        seriesId=seriesModel.getSeriesId();
        navigationBack=extras.getString("navigationBack");
        searchWord=extras.getString("searchWord");
        searchType=extras.getString("searchType");
        catId=extras.getInt("catId");

        // Only NumberFormatException is caught here; any other exception from the series fields
        // propagates out of onCreate.
        try{

            lblMovieIds.setText(""+ seriesModel.getSeriesId());

            // Short titles get wider letter spacing; for example a 12-character name gets 0.2 em,
            // while a 25-character name keeps the default spacing and scrolls as a marquee.
            if (seriesModel.getName().length()<20){
                lblMovieTitle.setLetterSpacing(0.2f);
            }

            lblMovieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext),Typeface.BOLD);
            lblMovieTitle.setText( seriesModel.getName().toUpperCase());
            lblMovieTitle.setSingleLine();
            // A repeat limit of -1 makes the marquee scroll forever; setSelected(true) below is
            // what lets a single-line TextView run its marquee at all.
            lblMovieTitle.setMarqueeRepeatLimit(-1);
            lblMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblMovieTitle.setSelected(true);

            lblMoviePlot.setText( seriesModel.getPlot());

            if (seriesModel.getBackdropPath() != null) {

                // The backdrop is used only when its string form is longer than three characters,
                // which treats a collection that prints as an empty bracket pair as having no
                // backdrop; in that case, or when it is null, the cover URL is used.
                if (seriesModel.getBackdropPath().toString().length() > 3) {
                    finalBackdrop = seriesModel.getBackdropPath().get(0);
                } else {
                    finalBackdrop =seriesModel.getCover();
                }

            }else {
                finalBackdrop =seriesModel.getCover();
            }

            // Loads the backdrop into the large image with a 500 ms cross-fade, showing a fixed
            // placeholder drawable if the load fails.
            Glide.with(mContext)
                    .load(finalBackdrop)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .error(R.drawable.no_backdrop_points)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(coverBig);

            // Loads the same image a second time as a Bitmap so VibrantUtils can pick an accent
            // colour from it, falling back to the theme accent; the title is tinted once that
            // bitmap arrives.
            Glide.with(mContext)
                    .asBitmap()
                    .load(finalBackdrop)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            VibrantUtils.setDetailsTextMovie(resource, ContextCompat.getColor(mContext, R.color.v3_accent));
                            list = ColorStateList.valueOf(VibrantUtils.getAccentColor());
                            lblMovieTitle.setTextColor(list);
                        }
                    });

        }catch (NumberFormatException ignored){

        }

        btnAddFavorite = findViewById(R.id.btnFavoritess);
        btnAddFavorite.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),0);
        btnAddFavorite.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));

        // Each focus change first sets the typeface, colour and a default icon, then
        // checkIfIsOnFavorites replaces the icon and text with the add or remove variant that
        // matches the database.
        btnAddFavorite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    btnAddFavorite.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),Typeface.BOLD);
                    btnAddFavorite.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
                    checkIfIsOnFavorites();
                }else{
                    btnAddFavorite.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),Typeface.NORMAL);
                    btnAddFavorite.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
                    checkIfIsOnFavorites();
                }
            }
        });

        btnAddFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reads the favourites table before toggling, so the action follows the stored
                // state even if the flag was stale.
                checkIfIsOnFavorites();
                if (showIsOnFavorite){
                    deleteShow();
                }else{
                    insertShow();
                }
            }
        });


        btnWatchTrailer = findViewById(R.id.btnTrailers);
        btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),Typeface.NORMAL);
        btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        // Hidden by default and shown further down only when the series carries a non-empty
        // trailer value.
        btnWatchTrailer.setVisibility(View.INVISIBLE);
        btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_selected, 0, 0, 0);

        btnWatchTrailer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    btnWatchTrailer.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),Typeface.BOLD);
                    btnWatchTrailer.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_trailer_default, 0, 0, 0);
                }else{
                    btnWatchTrailer.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext),Typeface.NORMAL);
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



        // The season list is a single-column vertical grid with 10 px equal spacing;
        // SeasonMenuAdapter is attached later, when the season response arrives.
        recyclerSeason =findViewById(R.id.recyclerSeasons);
        recyclerSeason.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
        seasonLayoutManager = new SnappyGridLayoutManager(mContext, 1, LinearLayoutManager.VERTICAL, false);
        recyclerSeason.setLayoutManager(seasonLayoutManager);


        // Episode labels start empty and are filled only when an episode gains focus through
        // onFocusEpisode.
        lblEpisodeTitle=findViewById(R.id.lblEpisodeTitles);
        lblEpisodeTitle.setText("");

        lblEpisodeDuration=findViewById(R.id.lblEpisodeDuration);
        lblEpisodeDuration.setText("");

        lblEpisodeRatings=findViewById(R.id.lblEpisodeRating);
        lblEpisodeRatings.setText("");

        lblEpisodeDescriptions=findViewById(R.id.lblEpisodeDescriptions);
        lblEpisodeDescriptions.setText("");

        episodeGrids=findViewById(R.id.episodeGrids);
        episodeGrids.addItemDecoration(new EqualSpacingItemDecoration(15, 1));

        if (!TextUtils.isEmpty(seriesModel.getYoutubeTrailer())){
            btnWatchTrailer.setVisibility(View.VISIBLE);
        }

        // checkLastInsert must run before loadSeasons so that the saved season and episode
        // positions are already set when the season response decides which season to open.
        try {
            checkLastInsert();
            loadSeasons(seriesId);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds a TrailerModel from the series, replacing each missing field with a fallback text,
     * and shows the trailer preview as a dialog fragment. Any exception is printed and the dialog
     * is not shown.
     */
    private void showTrailerWindow() {

        try{

            trailerSeriesFragment = new TrailerFragmentPreview();
            TrailerModel trailerModel=new TrailerModel();
            trailerModel.setMovieName(seriesModel.getName().toUpperCase());
            trailerModel.setMoviePoster(seriesModel.getCover());
            trailerModel.setYoutbeSource(seriesModel.getYoutubeTrailer());
            trailerModel.setImdbId("");
            // The duration slot carries the series id, written as a decimal string.
            trailerModel.setMovieDuration(""+seriesModel.getSeriesId());


            if (seriesModel.getGenre()==null){
                trailerModel.setMovieGenre("no information");
            }else{
                // Slashes become spaces, so "Drama/Crime" is shown as "Drama Crime".
                trailerModel.setMovieGenre(seriesModel.getGenre().replace("/", " "));
            }

            if (seriesModel.getRating()==null){
                trailerModel.setRatings("0.0");
            }else{
                // A rating such as "7.5" becomes "7.5/10"; a missing rating becomes the plain text
                // "0.0".
                trailerModel.setRatings(String.format("%s/10",seriesModel.getRating()));
            }

            if (seriesModel.getReleaseDate()==null){
                trailerModel.setMovieYear("no information");
            } else {
                trailerModel.setMovieYear(seriesModel.getReleaseDate());
            }

            if (seriesModel.getPlot()==null){
                trailerModel.setMovieDescription("no information");
            } else {
                trailerModel.setMovieDescription(seriesModel.getPlot());
            }

            if (seriesModel.getCast()==null){
                // Cast and director are both prefixed with " : ", whether the value is real or the
                // fallback text.
                trailerModel.setCast(String.format(" : %s", "no information"));
            }else{
                trailerModel.setCast(String.format(" : %s", seriesModel.getCast()));
            }

            if (seriesModel.getDirector()==null){
                trailerModel.setDirector(String.format(" : %s", "no information"));
            }else{
                trailerModel.setDirector(String.format(" : %s", seriesModel.getDirector()));
            }

            // Recomputes the backdrop with the same rule onCreate uses, so the dialog shows the
            // same image as the page.
            if (seriesModel.getBackdropPath() != null) {

                if (seriesModel.getBackdropPath().toString().length() > 3) {
                    finalBackdrop = seriesModel.getBackdropPath().get(0);
                } else {
                    finalBackdrop =seriesModel.getCover();
                }

            }else {
                finalBackdrop =seriesModel.getCover();
            }

            trailerModel.setMovieBackdrop(finalBackdrop);
            trailerSeriesFragment.setTrailers(trailerModel);
            FragmentManager fm = getFragmentManager();
            trailerSeriesFragment.show(fm, "MovieTrailerPreview");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fetches the season list for the series and fills the season menu. On success it opens the
     * saved season or season 1 by calling loadEpisodeGrid, so the episode request always follows a
     * season response that is not empty.
     */
    private void loadSeasons(Integer seriesId) {

            try{

                // An existing queue has this screen's pending requests cancelled first; otherwise
                // a queue is created once and reused by loadEpisodeGrid.
                if (this.mRequestQueue != null) {
                    this.mRequestQueue.cancelAll(TAG);
                } else {
                    this.mRequestQueue = Volley.newRequestQueue(getApplicationContext());
                }

                String serverApi = AppEndpoint.serverApi;
                String srvParam = "srv=" + appPreferences.getEndpointXstreamHttps();
                // User name and password are percent-encoded with Uri.encode so that reserved
                // characters cannot break the query string.
                String userParam = "&user=" + Uri.encode(appPreferences.getXusername());
                String passParam = "&pass=" + Uri.encode(appPreferences.getXpassword());
                String serIdParam = "&serId=" +seriesId;

                StringRequest stringRequest = new StringRequest(Request.Method.GET, serverApi + "api/ser/season?" + srvParam + userParam + passParam+serIdParam, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Gson gson = new GsonBuilder().create();
                        TypeToken<List<SeasonsModel>> token = new TypeToken<List<SeasonsModel>>() {};
                        // Gson maps the JSON array straight into the season list; the TypeToken
                        // keeps the element type that erasure would otherwise lose.
                        seasonsModel = gson.fromJson(response, token.getType());

                        if (seasonsModel.size()>0){

                            seasonMenuAdapter = new SeasonMenuAdapter(seasonsModel, mContext,recyclerSeason);
                            recyclerSeason.setAdapter(seasonMenuAdapter);

                            // A saved season number above 0 is looked up by season number rather
                            // than used as an index; for example saved season 3 in a list holding
                            // seasons 1 to 5 scrolls to index 2 and loads season 3's episodes.
                            if (selectedSeasonPos>0){
                                for (int i = 0; i < seasonsModel.size(); i++) {
                                    if (seasonsModel.get(i).getSeasonNumber() == selectedSeasonPos) {
                                        recyclerSeason.scrollToPosition(i);
                                        break;
                                    }
                                }
                                loadEpisodeGrid(seriesModel.getSeriesId(),selectedSeasonPos);
                            }else{
                                loadEpisodeGrid(seriesModel.getSeriesId(),1);
                            }

                            seasonMenuAdapter.notifyDataSetChanged();

                        }else {

                            Toast.makeText(mContext, "NO  SEASONS FOUND .CONTACT YOUR PROVIDER.", Toast.LENGTH_SHORT).show();

                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError Error) {
                        Toast.makeText(mContext, "SOMETHING WENT WRONG  ON OUR END.", Toast.LENGTH_SHORT).show();

                    }
                });
                // 20 s timeout, one retry and a backoff multiplier of 1.0, so the retry also waits
                // 20 s, up to about 40 s in all.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1.0f));
                stringRequest.setTag(TAG);
                this.mRequestQueue.add(stringRequest);

            }catch (Exception e) {

                Toast.makeText(mContext, "SOMETHING WENT WRONG  ON OUR END.", Toast.LENGTH_SHORT).show();

            }



    }

    /**
     * Fetches the episodes of one season and shows them in the episode grid, highlighting and
     * scrolling to selectedEpisodePos. Called from loadSeasons and from onSelectSeason.
     */
    public void  loadEpisodeGrid(int seriesId, int seasonId){

            try{


                // Cancelling by tag means a newer season choice drops a still-pending episode
                // request, so a slow response for an older season cannot replace the newer grid.
                if (this.mRequestQueue != null) {
                    this.mRequestQueue.cancelAll(TAG);
                } else {
                    this.mRequestQueue = Volley.newRequestQueue(getApplicationContext());
                }

                String serverApi = AppEndpoint.serverApi;
                String srvParam = "srv=" + appPreferences.getEndpointXstreamHttps();
                String userParam = "&user=" + Uri.encode(appPreferences.getXusername());
                String passParam = "&pass=" + Uri.encode(appPreferences.getXpassword());
                String serIdParam = "&serId=" +seriesId;
                String seasonIdParam = "&seasonId=" +seasonId;

                StringRequest stringRequest = new StringRequest(Request.Method.GET, serverApi + "api/ser/episode?" + srvParam + userParam + passParam+serIdParam+seasonIdParam, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Gson gson = new GsonBuilder().create();
                        TypeToken<List<EpisodesModel>> token = new TypeToken<List<EpisodesModel>>() {};
                        // The fetched list is kept in episodeModels because onSelectEpisode later
                        // slices it to build the list handed to the player.
                        episodeModels = gson.fromJson(response, token.getType());

                        if (episodeModels.size()>0){


                            episodeSeasonAdapter = new EpisodeSeasonAdapter(episodeModels, mContext, recyclerEpisode);
                            episodeGrids.setAdapter(episodeSeasonAdapter);


                            // On the first load this is the saved position from checkLastInsert;
                            // after a season change onSelectSeason has already reset it to 0.
                            episodeSeasonAdapter.setSelectedPosition(selectedEpisodePos);
                            episodeSeasonAdapter.notifyDataSetChanged();

                            episodeGrids.smoothScrollToPosition(selectedEpisodePos);

                        }


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError Error) {
                        Toast.makeText(mContext, "NO  EPISODE FOUND .CONTACT YOUR PROVIDER", Toast.LENGTH_SHORT).show();

                    }
                });
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20 * 1000, 1, 1.0f));
                stringRequest.setTag(TAG);
                this.mRequestQueue.add(stringRequest);

            }catch (Exception e) {
                Toast.makeText(mContext, "SOMETHING WENT WRONG  ON OUR END.", Toast.LENGTH_SHORT).show();

            }

    }


    /**
     * Reads the last watched row for this series and restores the season number and episode index
     * from it; with no row, or on any error, both stay 0.
     */
    private void checkLastInsert (){
        try{
            if( FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(seriesModel.getSeriesId()).size()>0){
                seriesWatched=FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(seriesModel.getSeriesId());
                selectedEpisodePos=seriesWatched.get(0).getEpisodePosition();
                selectedSeasonPos=seriesWatched.get(0).getSeasonPosition();

            }
        }catch (Exception ignored){
        }
    }

    /**
     * Saves the current season id, episode id and positions for this series, updating the existing
     * watched row if there is one and inserting a new row otherwise, so each series keeps a single
     * last-watched row written here.
     */
    public void insertLastItems() {
        try{

            if( FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().getLastWatched(seriesModel.getSeriesId()).size()>0){
                FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().updateLastWatched(seasonId,episodeId,selectedSeasonPos,selectedEpisodePos,seriesId);
            }else{
                SeriesWatched seriesWatched=new SeriesWatched();
                seriesWatched.setSeriesId(seriesId);
                seriesWatched.setSeriesSeason(seasonId);
                seriesWatched.setSeriesEpisode(episodeId);
                seriesWatched.setEpisodePosition(selectedEpisodePos);
                seriesWatched.setSeasonPosition(selectedSeasonPos);
                FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().insertLastWatched(seriesWatched);
            }

        }catch (Exception ignored){

        }
    }

    /**
     * Looks the series up in the favourites table, sets showIsOnFavorite to match, and picks the
     * remove or add icon and text. The focused or unfocused variant of the icon is chosen from the
     * button's current focus.
     */
    private void checkIfIsOnFavorites() {
        try{

            if( FastPlayerApp.getInstance().getDatabase().favoriteShowDao().getFavoriteShow(seriesModel.getSeriesId()).size()>0){
                showIsOnFavorite=true;
                if (btnAddFavorite.isFocused()){
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
                }else{
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
                }
                btnAddFavorite.setText(R.string.RemoveFavorites);
            }else{
                showIsOnFavorite=false;
                if (btnAddFavorite.isFocused()){
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_focus, 0, 0, 0);
                }else{
                    btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_default, 0, 0, 0);
                }
                btnAddFavorite.setText(R.string.AddTo);
            }

        }catch (Exception ignored){

        }
    }

    /**
     * Saves the series as a favourite and switches the button to its remove state. If anything
     * throws, for example a rating that is not numeric, nothing is saved and the button stays
     * unchanged.
     */
    private void insertShow() {
        try{
            FavoriteShow FavoriteShow = new FavoriteShow();

            FavoriteShow.seriesId =  seriesModel.getSeriesId();
            FavoriteShow.title =  seriesModel.getName();
            FavoriteShow.seasonNum =  0;
            FavoriteShow.catId = catId;
            FavoriteShow.cover = seriesModel.getCover();
            FavoriteShow.coverBig = finalBackdrop;
            FavoriteShow.genre = seriesModel.getGenre();
            FavoriteShow.plot = seriesModel.getPlot();
            FavoriteShow.cast = seriesModel.getCast();
            // The rating is truncated to an int, so "7.8" is stored as 7; a null rating is stored
            // as 0.
            FavoriteShow.rating = seriesModel.getRating() == null ? 0 : (int) Double.parseDouble(seriesModel.getRating());
            FavoriteShow.director = seriesModel.getDirector();
            FavoriteShow.releaseDate = seriesModel.getReleaseDate();
            FavoriteShow.tmdbId = 0;
            FavoriteShow.backdropPath = finalBackdrop;
            FavoriteShow.youtubeTrailer =  seriesModel.getYoutubeTrailer();

            FastPlayerApp.getInstance().getDatabase().favoriteShowDao().insertFavoriteShow(FavoriteShow);
            if (btnAddFavorite.isFocused()){
                btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_focus, 0, 0, 0);
            }else{
                btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_remove_favorite_default, 0, 0, 0);
            }
            showIsOnFavorite=true;
            btnAddFavorite.setText(R.string.RemoveFavorites);
            btnAddFavorite.refreshDrawableState();

        }catch (Exception ignored){
        }
    }

    /**
     * Deletes the favourite by series id and switches the button back to its add state; errors are
     * ignored, leaving the button as it was.
     */
    private void deleteShow() {
        try{

            FastPlayerApp.getInstance().getDatabase().favoriteShowDao().deleteFavoriteShow(seriesModel.getSeriesId());
            if (btnAddFavorite.isFocused()){
                btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_focus, 0, 0, 0);
            }else{
                btnAddFavorite.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_add_favorite_default, 0, 0, 0);
            }
            showIsOnFavorite=false;
            btnAddFavorite.refreshDrawableState();
            btnAddFavorite.setText(R.string.AddTo);


        }catch (Exception ignored){

        }
    }


    /**
     * Runs when a season is chosen in the season menu: the season number becomes both the stored
     * season id and selectedSeasonPos, the episode index restarts at 0, and that season's episodes
     * are requested.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onSelectSeason(SeasonSelectedEvent event) {
        try{
            seasonId=event.seasonsModel.getSeasonNumber();
            seasonId=event.seasonsModel.getSeasonNumber();
            selectedSeasonPos=event.seasonsModel.getSeasonNumber();
            selectedEpisodePos=0;
            loadEpisodeGrid(seriesModel.getSeriesId(),event.seasonsModel.getSeasonNumber());
        }catch (Exception e){
            e.printStackTrace();
        }

        // Stops this event from reaching any further subscribers once this screen has handled it.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onFocusSeason(SeasonFocusEvent event) {
        try{
            // Overviews of five characters or fewer are ignored and the series plot stays on
            // screen; a null overview throws and is only printed.
            if (event.seasonsModel.getOverview().length()>5){
                lblMoviePlot.setText(event.seasonsModel.getOverview());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Runs when an episode is chosen: the choice is stored as last watched, the episode list for
     * the player is built, and the player is opened.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onSelectEpisode(EpisodeSelectedEvent event) {
        try{

                episodeModel=event.episodeModel;
                selectedEpisodePos=event.selectedPosition;
                realSelectedPosition=event.selectedPosition;
                episodeId= Integer.parseInt(event.episodeModel.getId());
                insertLastItems();

                // Seasons of up to 80 episodes are passed whole, with the chosen index kept as the
                // player's start position.
                if (episodeModels.size()<=80){

                    Log.i(TAG,"PRESSED ON  POSITION <= 80 "+ event.selectedPosition);
                    selectedEpisodeModels= (ArrayList<EpisodesModel>) episodeModels;
                }

                // Larger seasons are passed from the chosen episode to the end, and the start
                // index becomes 0; for example choosing index 40 of 150 episodes passes 110
                // episodes starting at 0, while realSelectedPosition stays 40.
                if (episodeModels.size()>=81 && episodeModels.size()<=200){

                        Log.i(TAG,"PRESSED ON  POSITION > 81  < 200"+ event.selectedPosition);
                        selectedEpisodeModels=new ArrayList<>(episodeModels.subList(event.selectedPosition,episodeModels.size()));
                        selectedEpisodePos=0;
                 }

                if (episodeModels.size()>=201){

                    Log.i(TAG,"PRESSED ON  POSITION > 201 < 300 "+ event.selectedPosition);
                    selectedEpisodeModels=new ArrayList<>( episodeModels.subList(event.selectedPosition,episodeModels.size()));
                    selectedEpisodePos=0;
                }


                redirectToPlayer();


        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        EventBus.getDefault().cancelEventDelivery(event);
    }


    /**
     * Runs when an episode gains focus: the episode becomes the current one and its title, plot,
     * rating, duration and thumbnail fill the details panel.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onFocusEpisode(EpisodeFocusedEvent event) {
        try{

            // Labels are cleared first so no text from the previously focused episode is left if a
            // later step throws.
            lblEpisodeTitle.setText("");
            lblEpisodeDescriptions.setText("");
            lblEpisodeRatings.setText("");
            lblEpisodeDuration.setText("");
            lblEpisodeTitle.setSingleLine();
            lblEpisodeTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            lblEpisodeTitle.setMarqueeRepeatLimit(-1);
            lblEpisodeTitle.setSelected(true);
            coverSmall.setVisibility(View.VISIBLE);
            episodeModel=event.episodeModel;
            selectedEpisodePos=event.selectedPosition;
            realSelectedPosition=event.selectedPosition;
            episodeId= Integer.parseInt(event.episodeModel.getId());

            // Plots of five characters or fewer are replaced by "no information".
            if (event.episodeModel.getPlot().length()>5){
                lblEpisodeDescriptions.setText(event.episodeModel.getPlot());
            }else{
                lblEpisodeDescriptions.setText("no information");
            }

            lblEpisodeTitle.setText(event.episodeModel.getTitle());

            // An empty rating shows a fixed fallback text instead of a value from the episode.
            if (event.episodeModel.getRating().length()>0){
                lblEpisodeRatings.setText("IMDB "+ event.episodeModel.getRating());
            }else{
                lblEpisodeRatings.setText("IMDB 5.1" );
            }

            // A duration above 0 goes through AppUtils.timeConversionMinutes; 0 or less shows a
            // fixed "40m".
            if (event.episodeModel.getDuration()>0){
                lblEpisodeDuration.setText(AppUtils.timeConversionMinutes(event.episodeModel.getDuration()));
            }else{
                lblEpisodeDuration.setText("40m");
            }

            RequestOptions requestOptions = new RequestOptions();
            // The thumbnail is centre-cropped before the 16 px rounded corners are applied, so the
            // corners are cut from the cropped image.
            requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(16));

            Glide.with(mContext)
                    .load(event.episodeModel.getMovieImage())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .apply(requestOptions)
                    .error(R.drawable.no_episode)
                    .into(coverSmall);

        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Starts the player with the backdrop, both positions, the chosen episode, the series and the
     * episode list built in onSelectEpisode. The "episodeList" extra is written straight onto the
     * intent, while the rest go through the bundle that putExtras merges in.
     */
    private void redirectToPlayer() {
        try{

        Intent showPlayer = new Intent(mContext, NavSeriesPlayer.class);
        Bundle intentExtras = new Bundle();

        intentExtras.putString("posterSeries",finalBackdrop);
        intentExtras.putInt("episodePosition",selectedEpisodePos);  //VERTICAL ARRAY
        intentExtras.putInt("realSelectedPosition",realSelectedPosition);  //REAL POSITION
        intentExtras.putSerializable("episode", episodeModel);
        intentExtras.putSerializable("series", seriesModel);
        showPlayer.putExtra("episodeList",selectedEpisodeModels);
        showPlayer.putExtras(intentExtras);
        startActivity(showPlayer);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Registers again when the screen becomes visible, because onStop unregisters whenever the
     * player or another screen covers it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregistering here means focus and selection events are not handled while the screen is
     * stopped.
     */
    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * The activity finishes first, then the screen named by navigationBack is started with the
     * task cleared. A null navigationBack throws, the exception is printed, and no new screen is
     * opened.
     */
    @Override
    public void onBackPressed() {

        try{
            super.onBackPressed();

            //NAVIGATE BACK TO SERIES SCREEN
            if (navigationBack.equals("NavSeriesScreen")) {
                Intent searchResults = new Intent(this, NavSeriesScreen.class);
                searchResults.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(searchResults);
            }

            //NAVIGATE BACK TO SEARCH RESULTS SCREEN
            if (navigationBack.equals("NavSeriesSearchScreen")) {
                Intent searchResults = new Intent(this, NavSeriesSearchScreen.class);
                Bundle intentExtras = new Bundle();
                intentExtras.putSerializable("series", seriesModel);
                intentExtras.putString("navigationBack", "NavSeriesSearchScreen");
                intentExtras.putString("searchWord", searchWord);
                intentExtras.putString("searchType", searchType);
                intentExtras.putInt("catId", Integer.parseInt(seriesModel.getCategoryId()));
                searchResults.putExtras(intentExtras);
                searchResults.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(searchResults);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On devices whose model name starts with "MI" or "Mi", pressing left sends focus to the
        // season list.
        if (Build.MODEL.startsWith("MI") || Build.MODEL.startsWith("Mi")) {   //XIAOMI DEVICES
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                recyclerSeason.requestFocus();
            }
        }

        // The menu key always moves focus to the season list; the key is still passed on to the
        // default handling below.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU){
            recyclerSeason.requestFocus();
        }

        return super.onKeyDown(keyCode, event);
    }

}
