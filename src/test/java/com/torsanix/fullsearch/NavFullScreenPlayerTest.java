/*
 * Robolectric tests that drive NavFullScreenPlayer, the fragment each host activity
 * (NavMoviePlayer, NavMovieHomePlayer, NavFavoriteMoviePlayer) adds under the tag "moviePlayer".
 * Each test starts a StandInServer and marks the device paid in setUp, then opens one host through
 * open(), which hands the movie over as the "movie" extra and waits for the details to arrive. The
 * tests click the player's buttons and check its labels, the paths the server logged, the stored
 * play positions and the favourite rows in the app database. tearDown winds down the controller
 * kept in screen, so every test must call open() before it ends, or screen is still null there.
 */
package com.torsanix.fullsearch;

import static android.os.Looper.getMainLooper;
import static com.torsanix.movie.MovieScreens.back;
import static com.torsanix.movie.MovieScreens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.SilenceMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.database.dao.FavoriteMovieDao;
import com.torsanix.database.dao.FavoriteMovies;
import com.torsanix.favorite.NavFavoriteMoviePlayer;
import com.torsanix.home.NavMovieHomePlayer;
import com.torsanix.home.fragment.TrackSelectorDialog;
import com.torsanix.movie.NavMoviePlayer;
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.standin.StandInServer;
import com.torsanix.trailer.TrailerFragmentPreview;
import com.torsanix.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;

/** The movie player NavFullScreenPlayer, shown by the movie, home and favourite players. */
@RunWith(RobolectricTestRunner.class)
public class NavFullScreenPlayerTest {

    /**
     * The Robolectric application, used to build intents, to store and read play times and to
     * resolve resource names.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read straight from the app database, so tests can insert favourites before opening a host
     * and check the rows the player writes; it is fetched when each test instance is built.
     */
    private final FavoriteMovieDao favourites = FastPlayerApp.getInstance().getDatabase().favoriteMovieDao();
    private StandInServer server;
    /**
     * Set by open(); the wildcard lets one field hold the controller of any of the three host
     * activities.
     */
    private ActivityController<? extends Activity> screen;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Sets the device up as paid against this server, so the details and play requests are
        // answered; the preferences it returns are not needed here.
        StandIn.paidDevice(server);
    }

    @After
    public void tearDown() {
        // Takes the opened host down in lifecycle order before the server stops, so the player
        // sends no further requests to a stopped server.
        screen.pause().stop().destroy();
        server.stop();
    }

    /** Steel Horizon as the movie grid hands it on. */
    private MovieNativeModel steelHorizon() {
        // Holds only the fields the tests depend on: stream id 5001 shows up in the backdrop and
        // play paths, "mp4" becomes the play file's extension, and category "11" shows up as
        // langCat=11 in the similar-movies request.
        MovieNativeModel movie = new MovieNativeModel();
        movie.setName("Steel Horizon");
        movie.setStreamId(5001);
        movie.setStreamIcon(server.base() + "/img/movie/5001.png");
        movie.setContainerExtension("mp4");
        movie.setCategoryId("11");
        return movie;
    }

    private NavFullScreenPlayer open(Class<? extends Activity> activity, Serializable movie) {
        // setup() carries the activity through create, start and resume, so the host has added its
        // player before the next line looks it up.
        screen = Robolectric.buildActivity(activity, new Intent(context, activity).putExtra("movie", movie)).setup();
        // The host uses the platform fragment manager, not the support one, so the lookup goes
        // through getFragmentManager().
        NavFullScreenPlayer player = (NavFullScreenPlayer) screen.get().getFragmentManager().findFragmentByTag("moviePlayer");
        // Waits for the genre text because the details answer fills it, so tests can read the
        // other detail labels straight away.
        StandIn.waitUntil(() -> player.lblGenre.getText().length() > 0);
        return player;
    }

    /** The name of the "my list" button's icon. */
    private String icon(NavFullScreenPlayer player) {
        // Takes the left compound drawable (index 0) and asks its Robolectric shadow which
        // resource it was inflated from, then turns that id into its entry name; callers use
        // startsWith, so a name such as "ic_remove_favorite" followed by any suffix passes.
        return context.getResources().getResourceEntryName(shadowOf(player.btnAddToMyList.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    private boolean asked(String request) {
        // Exact match against the logged path and query, so the string must be written in full.
        return server.requests().contains(request);
    }

    @Test
    public void detailsTrailerResumePlayAndPositionStoredOnBack() {
        // A stored position of 60 000 ms for stream "5001" is what makes the player show "Resume
        // Playing" and btnPlayFromStart.
        AppUtils.setMoviePlayTime("5001", 60_000, context);
        NavFullScreenPlayer player = open(NavMoviePlayer.class, steelHorizon());
        assertEquals("STEEL HORIZON", player.lblMovieTitle.getText().toString());
        // The two genres are shown joined by three spaces.
        assertEquals("Action   Thriller", player.lblGenre.getText().toString());
        assertEquals("1h47min", player.lblDuration.getText().toString());
        assertEquals("2021", player.lblYear.getText().toString());
        assertEquals("7", player.lblRates.getText().toString());
        assertEquals("A pilot races to stop a stolen prototype.", player.lblMoviePlot.getText().toString());
        assertTrue(player.lblCast.getText().toString().contains("Ana Ruiz, Tom Berg"));
        assertEquals("Director : Lena Park", player.lblDirector.getText().toString());
        // The backdrop image is loaded asynchronously, so the request is awaited rather than
        // checked once.
        StandIn.waitUntil(() -> asked("/img/movie/5001-backdrop.png"));

        player.btnWatchTrailer.performClick();
        // Idling the main looper runs the pending fragment transaction, so the trailer fragment
        // can be found by its tag.
        shadowOf(getMainLooper()).idle();
        assertNotNull(screen.get().getFragmentManager().findFragmentByTag("MovieTrailerPreview"));
        assertTrue(screen.get().getFragmentManager().findFragmentByTag("MovieTrailerPreview") instanceof TrailerFragmentPreview);

        assertEquals("Resume Playing", player.btnPlay.getText().toString());
        assertEquals(View.VISIBLE, player.btnPlayFromStart.getVisibility());
        player.btnPlay.performClick();
        // The play path joins the stream id with the "mp4" extension set in steelHorizon().
        StandIn.waitUntil(() -> asked("/movie/standin/s3cret/5001.mp4"));
        PlayerView view = player.getView().findViewById(R.id.player_view);
        // Resume seeks the player to the stored 60 000 ms before anything else runs.
        assertEquals(60_000, view.getPlayer().getCurrentPosition());
        AppUtils.setMoviePlayTime("5001", 1, context);  // only the player's own storing on BACK brings 60 s back
        back(player);
        assertEquals(60_000, AppUtils.getMoviePlayTime("5001", context));
        // BACK from the movie player finishes its host activity.
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void similarMovieSwitchesTheDetailsThePlayAndTheFavourite() {
        NavFullScreenPlayer player = open(NavMoviePlayer.class, steelHorizon());
        // Filled from the langCat=11 request, so waiting for two children means the similar-movies
        // answer has been shown.
        RecyclerView similar = player.getView().findViewById(R.id.recycler_moviesies);
        StandIn.waitUntil(() -> similar.getChildCount() == 2);
        player.btnPlay.performClick();  // first Steel Horizon, which can't be played here
        // Playback fails inside Robolectric and the player writes its error into lblMovieError.
        StandIn.runUntil(() -> player.lblMovieError.getText().toString().equals("This movie can't be played"));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/tv_smart/api/mov/new/rand?langCat=11&")));
        // views() gathers every TextView under the list; the click goes to the title's parent, the
        // item view that reacts to it.
        for (TextView name : views(similar, TextView.class)) {
            if (name.getText().toString().equals("NIGHT CONVOY")) {
                ((View) name.getParent()).performClick();
            }
        }
        // The genre changing to "Action" signals that the details of the clicked movie have
        // replaced Steel Horizon's.
        StandIn.waitUntil(() -> player.lblGenre.getText().toString().equals("Action"));
        assertEquals("NIGHT CONVOY", player.lblMovieTitle.getText().toString());
        assertTrue(player.lblCast.getText().toString().contains("Ken Osei"));
        assertFalse(player.lblCast.getText().toString().contains("Ana Ruiz"));
        assertEquals("Director : Raj Menon", player.lblDirector.getText().toString());
        assertEquals(View.INVISIBLE, player.btnWatchTrailer.getVisibility());  // no trailer for this one

        // The toggle acts on the movie now shown, so the row gets stream 5002 and its name as
        // stored ("Night Convoy"), not the upper-case label, while 5001 gets no row.
        player.btnAddToMyList.performClick();
        assertEquals("Remove from my list", player.btnAddToMyList.getText().toString());
        assertTrue(icon(player).startsWith("ic_remove_favorite"));
        assertEquals("Night Convoy", favourites.getFavoriteMovies(5002).get(0).movieTitle);
        assertTrue(favourites.getFavoriteMovies(5001).isEmpty());

        player.btnPlay.performClick();
        // The extension "mkv" comes with the switched movie, not from the "mp4" set in
        // steelHorizon().
        StandIn.waitUntil(() -> asked("/movie/standin/s3cret/5002.mkv"));
        PlayerView view = player.getView().findViewById(R.id.player_view);
        assertEquals(1, view.getPlayer().getMediaItemCount());  // Night Convoy alone
        StandIn.runUntil(() -> player.lblMovieError.getText().toString().equals("This movie can't be played"));
        // After the error the dialog window keeps focus on a control the remote can reach.
        View focused = player.getDialog().getWindow().getDecorView().findFocus();  // Play or Back, shown
        assertTrue(focused.isShown() && (focused == player.btnPlay || focused.getId() == R.id.btnBack));
    }

    @Test
    public void optionsOfAPlayingMovieOfferItsTracks() {
        NavFullScreenPlayer player = open(NavMoviePlayer.class, steelHorizon());
        player.btnPlay.performClick();
        StandIn.runUntil(() -> player.lblMovieError.getText().toString().equals("This movie can't be played"));
        // The cast relies on the PlayerView holding an ExoPlayer.
        ExoPlayer exo = (ExoPlayer) ((PlayerView) player.getView().findViewById(R.id.player_view)).getPlayer();
        exo.setMediaSource(new SilenceMediaSource(100_000));  // decoding is the TV's part: one audio track instead
        exo.prepare();
        // Options is pressed only once the silence source has reported its track group, so the
        // dialog has a track to offer.
        StandIn.waitUntil(() -> exo.getCurrentTrackGroups().length > 0);
        player.btnOptions.performClick();
        shadowOf(getMainLooper()).idle();
        // TrackSelectorDialog is shown through the support fragment manager, hence the cast to
        // FragmentActivity; get(0) expects it to be the first support fragment there.
        assertTrue(((FragmentActivity) screen.get()).getSupportFragmentManager().getFragments().get(0) instanceof TrackSelectorDialog);
    }

    @Test
    public void movieWithNoStoredPositionShowsPlayAndNoPlayFromStart() {
        // No play time is stored for 5001 in this test, so the home host shows the plain Play
        // state.
        NavFullScreenPlayer player = open(NavMovieHomePlayer.class, steelHorizon());
        assertEquals("Play", player.btnPlay.getText().toString());
        assertEquals(View.GONE, player.btnPlayFromStart.getVisibility());
        back(player);  // the home player finishes and the screen below shows again
        assertTrue(screen.get().isFinishing());
        // The home host starts no activity on BACK; it only finishes.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void removingAFavouriteDeletesOnlyThatMovie() {
        // Two favourite rows with different ids, so the test can show that removal keeps the row
        // it was not asked to remove.
        FavoriteMovies kept = new FavoriteMovies();
        kept.movieId = 5003;
        kept.movieTitle = "The Wrong Wedding";
        kept.mediaType = 1;
        favourites.insertFavoriteMovie(kept);
        FavoriteMovies removed = new FavoriteMovies();
        removed.movieId = 5001;
        removed.movieTitle = "Steel Horizon";
        removed.extension = "mp4";
        removed.mediaType = 1;
        favourites.insertFavoriteMovie(removed);

        // The host also takes a FavoriteMovies row as the "movie" extra.
        NavFullScreenPlayer player = open(NavFavoriteMoviePlayer.class, removed);
        assertEquals("Remove from my list", player.btnAddToMyList.getText().toString());
        player.btnAddToMyList.performClick();
        assertEquals("Add to my list", player.btnAddToMyList.getText().toString());
        assertTrue(icon(player).startsWith("ic_add_favorite"));
        assertTrue(favourites.getFavoriteMovies(5001).isEmpty());
        // getXstreamMovies still returns the other row, so the delete reached only id 5001.
        assertEquals(1, favourites.getXstreamMovies().size());
        assertEquals("The Wrong Wedding", favourites.getXstreamMovies().get(0).movieTitle);
    }
}
