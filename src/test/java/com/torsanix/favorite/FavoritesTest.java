/*
 * Drives the favourites screen, its live and movie players and the series details behind an
 * activated, paid device. Each test first stores favourites straight into the app's database, in
 * the form the other screens store them. It then opens screens through open, works them with
 * remote keys or clicks, and checks the texts shown, the next Intent started and the exact paths
 * the local test server was asked for. Every controller that open builds is recorded, so closeAll
 * can take the screens down in lifecycle order between steps and in tearDown before the server
 * stops.
 */
package com.torsanix.favorite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.database.AppDatabase;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.database.dao.FavoriteMovies;
import com.torsanix.database.dao.FavoriteShow;
import com.torsanix.fullsearch.NavFullScreenPlayer;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.series.NavSeriesDetails;
import com.torsanix.series.model.SeriesModel;
import com.torsanix.standin.StandInServer;
import com.torsanix.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The favourites screen and its live player, on favourites the other screens stored, behind the paid check. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private StandInServer server;
    private AppPreferences prefs;
    private final AppDatabase db = FastPlayerApp.getInstance().getDatabase();
    /**
     * Every controller built through open, and the one
     * movieClickPlaysItInTheFullPlayerAndComesBack builds by hand, so each one is shut down even
     * when a test fails midway.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Has to run before any screen opens, because the screens read the device state and the
        // panel login when they are created.
        prefs = StandIn.paidDevice(server);
    }

    @After
    public void tearDown() {
        closeAll();
        server.stop();
    }

    /** Stopped screens leave the shared EventBus, as on the TV when the next screen clears the task. */
    private void closeAll() {
        for (ActivityController<?> c : opened) {
            // Runs in lifecycle order, so each screen leaves the shared EventBus and cannot react
            // to events from the next test or the next screen.
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        // setup only goes as far as resume, and idling the looper runs the posted work that fills
        // the views before the test reads them.
        shadowOf(getMainLooper()).idle();
        return c.get();
    }

    private NavFavoriteScreen favorites() {
        return open(NavFavoriteScreen.class, null);
    }

    /** What the live screen and home store: the home row's placeholder first, then two channels. */
    private void channels() {
        // The live player indexes the real channels only, so index 0 is 101 and index 1 is 102,
        // while the placeholder 661974 is skipped.
        for (Object[] c : new Object[][]{{661974, "NO CHANNEL"}, {101, "World News 24"}, {102, "City Live"}}) {
            FavoriteChannel ch = new FavoriteChannel();
            ch.channelSource = (Integer) c[0];
            ch.channelName = (String) c[1];
            ch.channelIcon = server.base() + "/img/live/" + c[0] + ".png";
            db.favoriteChannelDao().insertFavoriteChannel(ch);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sends the event straight to the activity's dispatchKeyEvent, skipping the window's focus
     * handling; StandIn.key instead goes through the window, so arrows there move focus.
     */
    private static void key(Activity a, int action, int code) {
        a.dispatchKeyEvent(new KeyEvent(action, code));
    }

    /** The remote on the menu, from its first entry (Live TV), where the screen starts: DOWN n times, then OK. */
    private static void menu(Activity a, int down) {
        for (int i = 0; i < down; i++) {
            StandIn.key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        StandIn.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** The first card of the favourites grid. */
    private static View card(Activity a) {
        // R.id.row_content is searched inside R.id.moviesContainer, so a matching id elsewhere on
        // the screen is never picked up.
        return ((ViewGroup) a.findViewById(R.id.moviesContainer).findViewById(R.id.row_content)).getChildAt(0);
    }

    /** Waits until the stand-in was asked for that path. */
    private void waitAsked(String path) {
        // The request has to match the path and its query string exactly, character for character.
        StandIn.waitUntil(() -> server.requests().contains(path));
    }

    @Test
    public void menuShowsMoviesOrSeriesAndTheLastChosenAgain() {
        movie();
        show();
        NavFavoriteScreen screen = favorites();
        menu(screen, 1);
        shadowOf(getMainLooper()).idle();
        // The stored title Steel Horizon is shown in capitals.
        assertEquals("STEEL HORIZON", text(screen, R.id.lblMovieTitle));
        closeAll();
        screen = favorites();
        assertEquals("STEEL HORIZON", text(screen, R.id.lblMovieTitle));

        menu(screen, 2);
        shadowOf(getMainLooper()).idle();
        assertEquals("HARBOUR LIGHTS", text(screen, R.id.lblMovieTitle));
        closeAll();
        assertEquals("HARBOUR LIGHTS", text(favorites(), R.id.lblMovieTitle));
    }

    @Test
    public void liveOpensThePlayerOnTheLastFavouriteChannelAndPlaysItAgainOnReturn() {
        channels();
        // Index 1 picks 102, and live stream type true makes the player ask for 102.m3u8 instead
        // of the 102.ts requested in the tests that leave it unset.
        prefs.setFavoriteLastChannelSelected(1);   // the player's last zap: City Live
        prefs.setLiveStreamType(true);
        NavFavoriteScreen screen = favorites();
        menu(screen, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(NavFavoriteLivePlayer.class.getName(), started.getComponent().getClassName());

        NavFavoriteLivePlayer player = open(NavFavoriteLivePlayer.class, started);
        assertEquals("CITY LIVE", text(player, R.id.channelNames));   // the EPG panel
        waitAsked("/live/standin/s3cret/102.m3u8");

        Player playing = ((StyledPlayerView) player.findViewById(R.id.player_view)).getPlayer();
        ActivityController<?> shown = opened.get(opened.size() - 1);
        shown.pause().stop();
        // Pausing and stopping must keep the same player instance; a different one here would mean
        // a player was rebuilt on the way out.
        assertSame(playing, ((StyledPlayerView) player.findViewById(R.id.player_view)).getPlayer());  // no other built on the way out
        // Cleared, so the wait that follows only succeeds if resuming asks for the stream again.
        server.clearRequests();
        shown.restart().resume();
        waitAsked("/live/standin/s3cret/102.m3u8");
    }

    @Test
    public void playerZapsAndShowsNowAndNext() {
        channels();
        NavFavoriteScreen screen = favorites();
        menu(screen, 0);
        NavFavoriteLivePlayer player = open(NavFavoriteLivePlayer.class, shadowOf(screen).getNextStartedActivity());
        waitAsked("/live/standin/s3cret/101.ts");
        List<String> epg = Arrays.asList("Morning Briefing", "World Report", "Business Today");
        StandIn.waitUntil(() -> epg.contains(text(player, R.id.lblBottomNow)));
        assertEquals("WORLD NEWS 24", text(player, R.id.channelNames));
        String now = text(player, R.id.lblBottomNow);
        // The test EPG cycles through three programmes, so next follows now modulo 3; now Business
        // Today at index 2 gives next Morning Briefing at index 0.
        assertEquals(epg.get((epg.indexOf(now) + 1) % 3), text(player, R.id.lblBottomNext));
        // The time shows as HH:mm-HH:mm, e.g. 20:00-21:00.
        assertTrue(text(player, R.id.lblEpgNow).matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d"));

        // UP steps forward from index 0 to 1, asks for stream 102 and its short EPG of four
        // entries, and saves index 1.
        key(player, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("CITY LIVE", text(player, R.id.lblChannelFavLivePlayer));
        waitAsked("/live/standin/s3cret/102.ts");
        waitAsked("/player_api.php?&username=standin&password=s3cret&action=get_short_epg&stream_id=102&limit=4");
        assertEquals(1, (int) prefs.getFavoriteLastChannelSelected());

        key(player, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("WORLD NEWS 24", text(player, R.id.lblChannelFavLivePlayer));
        assertEquals(0, (int) prefs.getFavoriteLastChannelSelected());
    }

    @Test
    public void menuListSwitchesChannelAndBackReturnsToFavourites() {
        channels();
        NavFavoriteScreen screen = favorites();
        menu(screen, 0);
        NavFavoriteLivePlayer player = open(NavFavoriteLivePlayer.class, shadowOf(screen).getNextStartedActivity());

        // The channel list opens on the key's ACTION_UP, so an ACTION_DOWN alone would not show
        // it.
        key(player, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU);
        shadowOf(getMainLooper()).idle();
        ViewGroup list = player.findViewById(R.id.channelMenuGrid);
        assertEquals(2, list.getChildCount());   // the placeholder 661974 is not listed
        assertEquals("WORLD NEWS 24", ((TextView) list.getChildAt(0).findViewById(R.id.lblChannel)).getText().toString());
        // DOWN from the first row's play button reaches the second row, so OK then plays 102.
        StandIn.key(player, KeyEvent.KEYCODE_DPAD_DOWN);   // from the first row's play button
        StandIn.key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        waitAsked("/live/standin/s3cret/102.ts");
        shadowOf(getMainLooper()).idle();
        assertEquals("CITY LIVE", text(player, R.id.channelNames));

        key(player, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // BACK starts the favourites screen again instead of only finishing the player.
        Intent back = shadowOf(player).getNextStartedActivity();
        assertEquals(NavFavoriteScreen.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void openedFromHomeItPlaysThePressedChannelAndBackReturnsHome() {
        channels();
        NavHomeScreen home = open(NavHomeScreen.class, null);
        ((RecyclerView) home.findViewById(R.id.recycler_channel)).getChildAt(1).performClick();
        NavFavoriteLivePlayer player = open(NavFavoriteLivePlayer.class, shadowOf(home).getNextStartedActivity());
        assertEquals("CITY LIVE", text(player, R.id.channelNames));
        waitAsked("/live/standin/s3cret/102.ts");

        key(player, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // Opened from home, BACK leads to the home screen, so the player keeps track of which
        // screen started it.
        assertEquals(NavHomeScreen.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zappingPastTheEndsStaysAndSaysSo() {
        channels();
        prefs.setFavoriteLastChannelSelected(1);
        NavFavoriteScreen screen = favorites();
        menu(screen, 0);
        NavFavoriteLivePlayer player = open(NavFavoriteLivePlayer.class, shadowOf(screen).getNextStartedActivity());
        waitAsked("/live/standin/s3cret/102.ts");

        // UP at the last index keeps 102 playing, shows the message with its double space exactly
        // as asserted, and leaves the saved index at 1.
        key(player, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("YOU ARE ON  LAST CHANNEL", text(player, R.id.lblChannelFavLivePlayer));
        assertEquals(1, (int) prefs.getFavoriteLastChannelSelected());
        key(player, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        // The first DOWN goes to index 0; the second would pass the start, so the player stays at
        // 0 and shows the first-channel message.
        key(player, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("YOU ARE ON  FIRST CHANNEL", text(player, R.id.lblChannelFavLivePlayer));
        assertEquals(0, (int) prefs.getFavoriteLastChannelSelected());
    }

    private void movie() {
        FavoriteMovies m = new FavoriteMovies();   // as NavFullScreenPlayer stores it
        m.movieId = 5001;
        m.movieSource = 5001;
        m.movieTitle = "Steel Horizon";
        m.extension = "mp4";
        m.movieGenre = "Action   Thriller";
        m.movieRuntime = "1h47min";
        m.movieYear = 2021;
        m.movieRating = "7";
        m.movieDescription = "A pilot races to stop a stolen prototype.";
        m.moviePoster = server.base() + "/img/movie/5001.png";
        m.movieBack = server.base() + "/img/movie/5001-backdrop.png";
        // Media type 1 is the kind DaoQueriesTest shows getXstreamMovies returns.
        m.mediaType = 1;
        db.favoriteMovieDao().insertFavoriteMovie(m);
    }

    @Test
    public void movieClickPlaysItInTheFullPlayerAndComesBack() {
        movie();
        // Built by hand rather than through open, so the test can pause and later restart this
        // controller while still recording it for teardown.
        ActivityController<NavFavoriteScreen> below = Robolectric.buildActivity(NavFavoriteScreen.class).setup();
        opened.add(below);
        NavFavoriteScreen screen = below.get();
        menu(screen, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals("2021", text(screen, R.id.lblYearPreview));
        card(screen).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(NavFavoriteMoviePlayer.class.getName(), started.getComponent().getClassName());
        // Stopped as it would be under the player that covers it.
        below.pause().stop();

        NavFavoriteMoviePlayer host = open(NavFavoriteMoviePlayer.class, started);
        // The player is a fragment tagged moviePlayer in the host's platform FragmentManager, so
        // the test reaches it through that tag.
        NavFullScreenPlayer player = (NavFullScreenPlayer) host.getFragmentManager().findFragmentByTag("moviePlayer");
        assertEquals("STEEL HORIZON", ((TextView) player.getView().findViewById(R.id.lblMovieTitle)).getText().toString());
        player.getView().findViewById(R.id.btnMovieRequest).performClick();
        // The path is built from the stored movie source 5001 and the extension mp4.
        waitAsked("/movie/standin/s3cret/5001.mp4");

        player.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertTrue(host.isFinishing());
        // BACK only finishes the host and starts no screen, so the favourites screen below comes
        // back on its own.
        assertNull(shadowOf(host).getNextStartedActivity());
        below.restart().resume();   // the favourites screen below shows again and answers clicks
        card(screen).performClick();
        // A second click starts the movie player again, so the card's listener still answers after
        // the restart.
        assertEquals(NavFavoriteMoviePlayer.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private void show() {
        FavoriteShow s = new FavoriteShow();   // as NavSeriesDetails stores it
        s.seriesId = 701;
        s.title = "Harbour Lights";
        s.seasonNum = 0;
        s.catId = 21;
        s.cover = server.base() + "/img/series/701.png";
        s.coverBig = s.cover;
        s.backdropPath = s.cover;
        s.genre = "Drama";
        s.plot = "Families of a fishing town keep their secrets.";
        s.cast = "Nora Bell, Ivo Grant";
        s.rating = 8;
        s.director = "Kate Moss";
        s.releaseDate = "2020-03-01";
        s.tmdbId = 0;
        s.youtubeTrailer = "";
        db.favoriteShowDao().insertFavoriteShow(s);
    }

    @Test
    public void showClickOpensItsSeriesDetails() {
        show();
        NavFavoriteScreen screen = favorites();
        menu(screen, 2);
        shadowOf(getMainLooper()).idle();
        // The release date is shown exactly as stored, with no reformatting.
        assertEquals("2020-03-01", text(screen, R.id.lblYears));
        card(screen).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The click sends the series as a SeriesModel under the key "series", carrying seriesId
        // 701 from the stored show.
        assertEquals(701, (int) ((SeriesModel) started.getSerializableExtra("series")).getSeriesId());

        NavSeriesDetails details = open(NavSeriesDetails.class, started);
        assertEquals("HARBOUR LIGHTS", text(details, R.id.lblMovieTitle));
        // The details screen asks for seasons by series id; only the start and end of the request
        // are matched, so its other parameters can vary.
        StandIn.waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("/tv_smart/api/ser/season?") && r.endsWith("&serId=701")));
    }

    @Test
    public void noFavouritesOfAKindSaysSo() {
        NavFavoriteScreen screen = favorites();
        menu(screen, 0);
        // With no channels at all the screen shows this message.
        assertEquals("NO  FAVORITE CHANNEL FOUND", text(screen, R.id.lblErrorsFavorite));
        FavoriteChannel placeholder = new FavoriteChannel();
        placeholder.channelSource = 661974;
        placeholder.channelName = "NO CHANNEL";
        db.favoriteChannelDao().insertFavoriteChannel(placeholder);
        menu(screen, 0);
        // A favourites list that holds only the placeholder counts as empty, but it shows a
        // different message, and no player is started.
        assertEquals("NO   FAVORITE  LIVE CHANNELS  FOUND", text(screen, R.id.lblErrorsFavorite));
        assertNull(shadowOf(screen).getNextStartedActivity());

        menu(screen, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals("NO FAVORITE MOVIES  FOUND", text(screen, R.id.lblErrorsFavorite));
        // From the empty movie list, LEFT reaches the menu's Series entry, so OK switches to the
        // series message.
        StandIn.key(screen, KeyEvent.KEYCODE_DPAD_LEFT);   // from the empty list to the menu's entry beside it, Series
        StandIn.key(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        shadowOf(getMainLooper()).idle();
        assertEquals("NO FAVORITE SERIES  FOUND", text(screen, R.id.lblErrorsFavorite));
    }
}
