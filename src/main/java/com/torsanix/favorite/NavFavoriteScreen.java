/*
 * Runs the favorites screen: it slides in a left menu fragment and, from the menu position saved
 * in preferences, swaps a movie or series list fragment into the main container. The fragments
 * report back through EventBus events. Menu clicks pick which list to show, focus events swap a
 * preview fragment into the preview container, and select events start the movie player or the
 * series details screen. Choosing live favorites shows no list here; it saves position 1 and
 * starts the live player in a fresh task. Each list path first checks the box-account flag in
 * preferences and writes an error text to the label otherwise.
 */
package com.torsanix.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.custom.layouts.CustomFrameLayout;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.favorite.event.FavoriteChannelLoadEvents;
import com.torsanix.favorite.event.FavoriteMenuClickEvent;
import com.torsanix.favorite.event.FavoriteMovieFocusEvent;
import com.torsanix.favorite.event.FavoriteMovieSelectEvent;
import com.torsanix.favorite.event.FavoriteShowFocusEvent;
import com.torsanix.favorite.event.FavoriteShowSelectEvent;
import com.torsanix.favorite.fragment.ChannelFavoriteFragment;
import com.torsanix.favorite.fragment.FavoriteEpgFragment;
import com.torsanix.favorite.fragment.FavoriteMenuFragment;
import com.torsanix.favorite.fragment.FavoriteMoviePreviewFragment;
import com.torsanix.favorite.fragment.FavoriteSeriesFragment;
import com.torsanix.favorite.fragment.FavoriteSeriesPreviewFragment;
import com.torsanix.favorite.fragment.XstreamMovieFavoriteFragment;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.series.NavSeriesDetails;
import com.torsanix.series.model.SeriesModel;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Owns no list data of its own; every list and preview is built fresh by a fragment on each call,
 * and this activity only routes events between them.
 */
public class NavFavoriteScreen extends Activity {

    public static final String TAG = NavFavoriteScreen.class.getSimpleName();
    /**
     * Intent extra key for the movie player, set to true only when a nonzero play time is stored
     * for the chosen movie's source.
     */
    public static final String RESUME_MOVIE = "resume";
    public CustomFrameLayout leftMenu, moviesContainer;
    public FavoriteMenuFragment menuFragment;
    /**
     * Set to true by showMenu; nothing in this class sets it back to false.
     */
    public boolean menuVisible = false;
    private TextView lblError;
    private ProgressBar progressBar;
    private ChannelFavoriteFragment channelFavoriteFragment;
    private XstreamMovieFavoriteFragment movieFavoriteFragment;

    /**
     * Snapshot of all favorite channels, read in showFavoriteLive after its delete step.
     */
    private List<FavoriteChannel> favoriteChannels;
    private FavoriteEpgFragment favoriteEpgFragment;
    private FrameLayout containerEpg, containerPreview;
    private FavoriteSeriesFragment seriesFragment;
    private AppPreferences appPreferences;
    /**
     * Application context used to build the live player intent; starting an activity from a
     * non-activity context requires FLAG_ACTIVITY_NEW_TASK, which that intent sets.
     */
    private Context mContext;
    private FavoriteMoviePreviewFragment favoriteMoviePreviewFragment;
    private FavoriteSeriesPreviewFragment seriesPreviewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* slide animation */
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        /* flags*/
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The mask equals the flag, so only the fullscreen bit changes and other window flags stay
        // as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /* inflate view */
        setContentView(R.layout.activity_nav_favorite_screen);

        // The favorite menu position, account flags and last-channel values all come from this
        // object.
        appPreferences = new AppPreferences(getApplicationContext());

        mContext = getApplicationContext();
        leftMenu = findViewById(R.id.leftMenuMovies);
        moviesContainer = findViewById(R.id.moviesContainer);
        containerPreview = findViewById(R.id.previewContainer);

        lblError = findViewById(R.id.lblErrorsFavorite);
        // Cleared on creation so no stale error text shows before a list path runs.
        lblError.setText("");

        progressBar = findViewById(R.id.progressBar7);
        progressBar.setIndeterminate(true);
        // The spinner is made indeterminate but left invisible; nothing in this class makes it
        // visible.
        progressBar.setVisibility(View.INVISIBLE);

        /* try to catch exception */
        try {

            /* menu show */
            showMenu();

            /* initiate fragment */
            menuFragment = new FavoriteMenuFragment();
            // replace removes whatever fragment the left container held, so recreating the
            // activity does not stack menu fragments.
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.leftMenuMovies, menuFragment).commit();

            /* last seen */
            switch (appPreferences.getFavoriteMenuPosition()) {

                // Only positions 2 and 3 restore a list; position 1 (live) and any other stored
                // value fall to default. For example, position 1 saved just before the live player
                // was launched brings this screen back with only the menu, instead of relaunching
                // the player.
                case 2:
                    showFavoriteMovie();
                    break;

                case 3:
                    showFavoriteSeries();
                    break;

                default:
                    break;
            }


            /* register for events */
            EventBus.getDefault().register(this);

        } catch (Exception ignored) {

        }
    }

    /* open favorite live channels */
    private void showFavoriteLive() {
        try {

            lblError.setText("");
            // The list is shown only when the box account flag is set; otherwise only the error
            // text is written.
            if (appPreferences.getBoxActive()) {

                // Drops any movie or series preview left from the previous list.
                containerPreview.removeAllViews();

                // Saves 1 as the last menu position, although onCreate does not restore live on
                // its own.
                appPreferences.setFavoriteMenuPosition(1);
                appPreferences.prefsEditor.apply();

                if (FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel().size() > 0) {

                    // deleteFavoriteChannel is called with this fixed id before the list is
                    // re-read, so favoriteChannels reflects the table after that call.
                    FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(661974);

                    favoriteChannels = FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();
                    // showFullScreenLive queries the count again, so if the delete step emptied
                    // the table it writes its own no-channels message.
                    showFullScreenLive();

                } else {
                    lblError.setText("NO  FAVORITE CHANNEL FOUND");

                }
            } else {

                lblError.setText("PLEASE  CHECK YOUR  ACCOUNT");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Public, so it can run without passing through showFavoriteLive; that is why it repeats the
     * channel count and box account checks.
     */
    public void showFullScreenLive() {

        try {

            if (FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel().size() > 0) {

                /* set last channel */
                if (appPreferences.getLastFavoriteLiveChannelItem() > 0) {
                    // Copies the last item into the last-selected value only when it is positive.
                    // For example, a last item of 5 becomes the selected channel, then row and
                    // item are reset to 0; a last item of 0 leaves the previous selection
                    // untouched.
                    appPreferences.setFavoriteLastChannelSelected(appPreferences.getLastFavoriteLiveChannelItem());
                }

                /* reset selected items */
                appPreferences.setLastFavoriteLiveChannelRow(0);
                // Row and item are reset before the player starts, so the next visit to the live
                // list begins from zero.
                appPreferences.setLastFavoriteLiveChannelItem(0);
                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();

                if (appPreferences.getBoxActive()) {

                    /* intent*/
                    Intent favoritePlayer = new Intent(mContext, NavFavoriteLivePlayer.class);

                    /* back navigation target */
                    Bundle intentExtras = new Bundle();
                    // Extra read by the player; its value names this screen.
                    intentExtras.putString("backNavigation", "NavFavoriteScreen");

                    /* bundle extras to play intent */
                    favoritePlayer.putExtras(intentExtras);


                    /* start in a fresh task */
                    favoritePlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // NEW_TASK with CLEAR_TASK clears the current task before the player starts,
                    // so this screen is removed from the back stack.
                    startActivity(favoritePlayer);
                    lblError.setText("");
                } else {
                    /* error message*/
                    lblError.setText("PLEASE CHECK YOUR  ACCOUNT");
                }
            } else {
                lblError.setText("NO   FAVORITE  LIVE CHANNELS  FOUND");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* initiate movies fragment */
    private void showFavoriteMovie() {

        try {
            lblError.setText("");
            // The movie list is built only for an active box account.
            if (appPreferences.getBoxActive()) {

                // Removes a preview left from the previous list before the new fragment arrives.
                containerPreview.removeAllViews();

                appPreferences.setFavoriteMenuPosition(2);
                appPreferences.prefsEditor.apply();

                // A new fragment is made on each call, so the list state is rebuilt every time the
                // movie item is chosen.
                movieFavoriteFragment = new XstreamMovieFavoriteFragment();

                Bundle args = new Bundle();
                // The fragment reads this argument; the value 1 is passed unchanged from here.
                args.putInt("movie_type", 1);
                movieFavoriteFragment.setArguments(args);

                /* fragment transition */
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.moviesContainer, movieFavoriteFragment).commit();

            } else {
                lblError.setText("PLEASE  CHECK YOUR  ACCOUNT");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /* initiate series fragment */
    private void showFavoriteSeries() {

        try {

            lblError.setText("");
            if (appPreferences.getBoxActive()) {


                // Clears the preview container, as the other list paths do, before the series list
                // replaces the movie list.
                containerPreview.removeAllViews();

                /*save last position of menu */
                appPreferences.setFavoriteMenuPosition(3);

                /* series fragment */
                seriesFragment = new FavoriteSeriesFragment();

                /* fragment transition */
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.moviesContainer, seriesFragment).commit();
            } else {
                lblError.setText("PLEASE  CHECK YOUR  ACCOUNT");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /* on left menu click */
    @Subscribe
    public void onUserClickMenu(FavoriteMenuClickEvent event) {

        try {
            // Switching on a null string throws NullPointerException, which the catch below
            // swallows; any unmatched string does nothing and only the cancel step runs.
            switch (event.selectedItems) {


                /* live list*/
                case "live_favorite":
                    // The position is saved here and again inside each show method, so both code
                    // paths leave the same value stored.
                    appPreferences.setFavoriteMenuPosition(1);
                    appPreferences.prefsEditor.apply();
                    showFavoriteLive();
                    break;

                /* movies list */
                case "movie_favorite":
                    appPreferences.setFavoriteMenuPosition(2);
                    appPreferences.prefsEditor.apply();
                    showFavoriteMovie();
                    break;

                /* series list */
                case "movie_series":
                    // The key "movie_series" selects the series list.
                    appPreferences.setFavoriteMenuPosition(3);
                    appPreferences.prefsEditor.apply();
                    showFavoriteSeries();
                    break;
            }

        } catch (Exception e) {
            //
        }

        /* cancel event */
        EventBus.getDefault().cancelEventDelivery(event);
    }


    /* on favorite channels loaded */
    @Subscribe
    public void onUserFocusMovies(FavoriteChannelLoadEvents event) {
        try {

            if (event.loaded) {

                event.message.equals("done");

            } else {
                // On a failed load, the event's own message becomes the visible error text.
                lblError.setText(event.message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        /* cancel event */
        EventBus.getDefault().cancelEventDelivery(event);
    }


    /* on movie focus */
    @Subscribe
    public void onUserFocusMovies(FavoriteMovieFocusEvent event) {
        try {

            // Each focus event builds a new preview fragment, and replace discards the one showing
            // before.
            favoriteMoviePreviewFragment = new FavoriteMoviePreviewFragment();
            favoriteMoviePreviewFragment.setMovies(event.favoriteMovies);

            /* fragment transition */
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.previewContainer, favoriteMoviePreviewFragment).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

        /* cancel event */
        EventBus.getDefault().cancelEventDelivery(event);
    }


    /* on movie click */
    @Subscribe
    public void onUserClickMovies(FavoriteMovieSelectEvent event) {
        try {

            // Only media type 1 is handled; other types do nothing except cancel the event.
            if (event.favoriteMovies.mediaType == 1) {

                // A movie plays only when the account flag from getXstreamAccount is set;
                // otherwise a playlist error is shown.
                if (appPreferences.getXstreamAccount()) {

                    Intent moviePlayer = new Intent(NavFavoriteScreen.this, NavFavoriteMoviePlayer.class);

                    Bundle intentExtras = new Bundle();
                    intentExtras.putSerializable("movie", event.favoriteMovies);

                    /* check is there time in memory  */
                    if (AppUtils.getMoviePlayTime(String.valueOf(event.favoriteMovies.getMovieSource()), getBaseContext()) != 0) {
                        moviePlayer.putExtra(RESUME_MOVIE, true);
                    }

                    // The player reads this extra; its value is used exactly as written.
                    moviePlayer.putExtra("backScreen", "NavFavoriteSscreen");
                    moviePlayer.putExtras(intentExtras);
                    // Started without flags, so unlike the live path this screen stays on the back
                    // stack under the player.
                    startActivity(moviePlayer);
                } else {
                    lblError.setText("PLEASE CHECK YOUR PLAYLIST ACCOUNT");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        /* cancel event */
        EventBus.getDefault().cancelEventDelivery(event);
    }


    /* on series focus */
    @Subscribe
    public void onUserFocusSeries(FavoriteShowFocusEvent event) {
        try {

            seriesPreviewFragment = new FavoriteSeriesPreviewFragment();
            seriesPreviewFragment.setMovies(event.favoriteShow);

            /* fragment transition */
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.previewContainer, seriesPreviewFragment).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

        /* cancel event */
        EventBus.getDefault().cancelEventDelivery(event);
    }


    /* on series click */
    @Subscribe
    public void onUserPressSeries(FavoriteShowSelectEvent event) {
        try {

            /* model */
            SeriesModel seriesModel = new SeriesModel();
            // The series id fills both num and seriesId on the model.
            seriesModel.setNum(event.favoriteShow.seriesId);
            seriesModel.setName(event.favoriteShow.title);
            seriesModel.setGenre(event.favoriteShow.genre);
            seriesModel.setSeriesId(event.favoriteShow.seriesId);
            seriesModel.setReleaseDate(event.favoriteShow.releaseDate);
            seriesModel.setRating(String.valueOf(event.favoriteShow.rating));
            seriesModel.setPlot(event.favoriteShow.plot);
            seriesModel.setCast(event.favoriteShow.cast);
            seriesModel.setDirector(event.favoriteShow.director);
            // The single backdrop path is wrapped in a one-element list because the model takes a
            // list.
            seriesModel.setBackdropPath(Collections.singletonList(event.favoriteShow.backdropPath));
            seriesModel.setCover(event.favoriteShow.cover);
            // This second setCover call overwrites the first, so the model carries coverBig.
            seriesModel.setCover(event.favoriteShow.coverBig);
            seriesModel.setYoutubeTrailer(event.favoriteShow.youtubeTrailer);
            seriesModel.setCategoryId(String.valueOf(event.favoriteShow.catId));

            /* search type*/
            appPreferences.setLastSearchTypeSeries("new");
            // The search type "new" is saved before details opens and is also sent below as the
            // searchType extra.
            appPreferences.prefsEditor.apply();

            /* start series details intent*/
            Intent seriesDetails = new Intent(NavFavoriteScreen.this, NavSeriesDetails.class);

            Bundle intentExtras = new Bundle();
            intentExtras.putSerializable("series", seriesModel);
            // These extras are read by the details screen; their values are passed as literals,
            // and catId is also sent as an int next to the string set on the model.
            intentExtras.putString("navigationBack", "NavSeriesScreen");
            intentExtras.putString("searchWord", "searchWord");
            intentExtras.putString("searchType", "new");
            intentExtras.putInt("catId", event.favoriteShow.getCatId());
            seriesDetails.putExtras(intentExtras);
            startActivity(seriesDetails);

        } catch (Exception e) {
            e.printStackTrace();
        }

        /* cancel event */
        EventBus.getDefault().cancelEventDelivery(event);
    }


    @Override
    protected void onStart() {
        // The isRegistered guard avoids EventBus throwing on a second registration after onCreate.
        // It also covers the case where onCreate threw before reaching its own register call,
        // since that exception was swallowed.
        super.onStart();
        /* register again after coming back from another screen */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering while stopped means events posted during that time are not delivered to
        // this screen.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    @Override
    protected void onResume() {
        // Adds nothing to the default resume handling.
        super.onResume();
    }

    /* menu controls */
    private void showMenu() {

        // The menu animates to the origin over 1000 ms, and the end action then sets x and y to
        // exactly 0 so the final position does not depend on the animation.
        menuVisible = true;
        leftMenu.animate()
                .x(0)
                .y(0)
                .setDuration(1000)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        leftMenu.setX(0);
                        leftMenu.setY(0);
                    }
                }).start();

        // Focus starts on the menu; the movies container is made non-focusable so focus does not
        // jump into the list.
        leftMenu.requestFocus();
        leftMenu.setFocusable(true);
        moviesContainer.setFocusable(false);
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour, which finishes the activity.
        super.onBackPressed();
    }

    /* on key down */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On back, home is started with the task cleared, and the key is still passed to super, so
        // the default back handling also runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent navHomeScreen = new Intent(getBaseContext(), NavHomeScreen.class);
            navHomeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(navHomeScreen);
        }

        return super.onKeyDown(keyCode, event);
    }

}
