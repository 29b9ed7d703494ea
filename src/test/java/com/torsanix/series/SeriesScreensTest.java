/*
 * Exercises the series screens under Robolectric, against a StandInServer built from an edited
 * copy of the data file. It covers the category submenu, search, details with seasons, favourites
 * and trailer, and the player's resume, autoplay, track dialog and season end. Screens are chained
 * by hand: open() stops the screen below and keeps it in stopped, and next() idles before reading
 * the Intent a click started. Helpers walk the view tree depth first, and playUntil advances the
 * looper clock so that timed player callbacks fire while a condition is polled.
 */
package com.torsanix.series;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ImageCardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.SilenceMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.database.AppDatabase;
import com.torsanix.database.dao.FavoriteShow;
import com.torsanix.database.dao.SeriesWatched;
import com.torsanix.home.fragment.TrackSelectorDialog;
import com.torsanix.series.model.SeriesModel;
import com.torsanix.standin.StandInServer;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The series jobs through NavSeriesScreen, its search, the details and the player, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SeriesScreensTest {
    /**
     * Child indices in the category panel, whose order DRAMA, CRIME, KIDS the first test checks.
     */
    private static final int DRAMA = 0, CRIME = 1, KIDS = 2;
    private StandInServer server;
    private AppPreferences prefs;
    /**
     * The app instance's database, which tests read to check, or write to seed, watched episodes
     * and favourites.
     */
    private final AppDatabase db = FastPlayerApp.getInstance().getDatabase();
    /**
     * Controllers that open() stopped earlier; all of them are destroyed only in tearDown, so
     * every screen of a test stays alive until then.
     */
    private final List<ActivityController<?>> stopped = new ArrayList<>();
    /**
     * The screen currently resumed; it is null until the first open() call.
     */
    private ActivityController<?> current;

    @Before
    public void setUp() throws Exception {
        // The stand-in's data, with a trailer for Paper Trail and a KIDS series without seasons.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/standin-data.json"))).getAsJsonObject();
        JsonArray series = data.getAsJsonArray("series");
        for (JsonElement s : series) {
            // Series 704 gets a trailer id, and the trailer test expects the embed URL to end with
            // this same id.
            if (s.getAsJsonObject().get("series_id").getAsInt() == 704) s.getAsJsonObject().addProperty("youtube_trailer", "aqz-KE-bpKQ");
        }
        // A deep copy of the last series keeps its other fields, and so its category, while its
        // id, name and seasons are replaced with an empty array. It is appended, so the original
        // entry stays unchanged.
        JsonObject empty = series.get(series.size() - 1).getAsJsonObject().deepCopy();
        empty.addProperty("series_id", 707);
        empty.addProperty("name", "Empty Shelf");
        empty.add("seasons", new JsonArray());
        series.add(empty);
        // The edited data goes to a temp file, and the server is then built from that file.
        Path file = Files.createTempFile("series-data", ".json");
        Files.writeString(file, data.toString());
        server = new StandInServer(file, 0);
        server.pointApp();
        prefs = StandIn.paidDevice(server);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);  // a TV's window
    }

    @After
    public void tearDown() {
        // Only the resumed screen needs pausing; the ones in stopped are already stopped.
        if (current != null) current.pause().stop();
        // current may be null when a test opened nothing; the loop below skips null entries.
        stopped.add(current);
        for (ActivityController<?> c : stopped) if (c != null) c.destroy();
        server.stop();
    }

    /** Starts the next screen; the one below stops, as on the device. */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The screen below is paused and stopped, not destroyed, as on a device; tearDown destroys
        // it later.
        if (current != null) stopped.add(current.pause().stop());
        // setup() drives create, start, resume and visibility, so the screen is interactive when
        // it is returned.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        current = c;
        return c.get();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static Intent next(Activity a) {
        // Idling first lets any activity start that a click posted run, so its Intent is recorded
        // before it is read. The result is null if nothing was started.
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Collects the non-empty texts under v depth first, in child order, so assertions can compare
     * whole lists; for example, the submenu yields NEW, SEARCH, ALL SERIES.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && ((TextView) v).length() > 0) out.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * Returns the first TextView, in the same depth-first order, whose text equals the given one
     * exactly, or null. The match is case-sensitive, which is why titles are searched in upper
     * case.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static View card(View root, String title) {
        View v = find(root, title);
        while (!(v instanceof ImageCardView)) v = (View) v.getParent();
        return v;
    }

    private static void press(Activity a, int keyCode) {
        // Sends a down and an up event, as a remote does, then idles so that work posted by the
        // key handlers runs.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    /** Chooses a category of the panel and one entry of the submenu it opens. */
    private NavSeriesScreen choose(NavSeriesScreen screen, int category, int entry) {
        RecyclerView categories = screen.findViewById(R.id.movieGridView);
        // All three categories must be bound before a child index is clicked.
        StandIn.waitUntil(() -> categories.getChildCount() == 3);
        categories.getChildAt(category).performClick();
        idle();
        // The submenu is a DialogFragment found by its tag; its three entries are asserted before
        // the chosen one is clicked by id.
        DialogFragment menu = (DialogFragment) screen.getFragmentManager().findFragmentByTag("MenuSeriesFragment");
        assertEquals(List.of("NEW", "SEARCH", "ALL SERIES"), texts(menu.getView()));
        menu.getView().findViewById(entry).performClick();
        idle();
        return screen;
    }

    /** The details of a series opened from the "new" grid of its category. */
    private NavSeriesDetails details(int category, String name) {
        // Always enters through a fresh NavSeriesScreen with no Intent, using the NEW entry of the
        // category.
        NavSeriesScreen screen = choose(open(NavSeriesScreen.class, null), category, R.id.btnNewMovie);
        StandIn.waitUntil(() -> find(screen.findViewById(R.id.moviesContainer), name) != null);
        card(screen.findViewById(R.id.moviesContainer), name).performClick();
        NavSeriesDetails details = open(NavSeriesDetails.class, next(screen));
        // Waits for seasons or for a toast; the toast case is how a series without seasons ends,
        // which seriesWithoutSeasonsShowsItsMessage relies on.
        StandIn.waitUntil(() -> ((RecyclerView) details.findViewById(R.id.recyclerSeasons)).getChildCount() > 0
                || ShadowToast.getTextOfLatestToast() != null);
        return details;
    }

    private static void chooseSeason2(NavSeriesDetails d) {
        RecyclerView episodes = d.findViewById(R.id.episodeGrids);
        // Season 1's episodes must be shown before season 2, the second child, is clicked; then
        // exactly its two episodes must take their place.
        StandIn.waitUntil(() -> episodes.getChildCount() > 0);
        ((RecyclerView) d.findViewById(R.id.recyclerSeasons)).getChildAt(1).performClick();
        StandIn.waitUntil(() -> texts(episodes).equals(List.of("1 FALLOUT", "2 WITNESS BOX")));
    }

    private NavSeriesPlayer player(NavSeriesDetails d, int episode) {
        ((RecyclerView) d.findViewById(R.id.episodeGrids)).getChildAt(episode).performClick();
        return open(NavSeriesPlayer.class, next(d));
    }

    /**
     * Decoding is the TV's part: here the player asks the stand-in for the stream and ends on its
     * error path; then a tenth of a second of silence (one audio track) is what it plays instead.
     */
    private void decoded(NavSeriesPlayer p, String stream) {
        ExoPlayer exo = (ExoPlayer) ((PlayerView) p.findViewById(R.id.player_view)).getPlayer();
        playUntil(() -> server.requests().contains(stream) && text(p, R.id.lblMovieError).equals("PLAYER ERROR"));
        View focused = p.getWindow().getDecorView().findFocus();  // Play or Back, shown, as the screen opened
        assertTrue(focused.isShown() && List.of(R.id.btnMovieRequest2, R.id.btnBack).contains(focused.getId()));
        exo.setMediaSource(new SilenceMediaSource(100_000));
        exo.prepare();
    }

    private static void playUntil(BooleanSupplier condition) {
        StandIn.waitUntil(() -> {
            // Each poll moves the paused main looper 100 ms forward, so countdowns and playback
            // ends in the player advance while the test waits.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private SeriesWatched lastWatched(int seriesId) {
        // Returns the first row the DAO gives for the series; such a row must exist.
        return db.seriesWatchedDao().getLastWatched(seriesId).get(0);
    }

    @Test
    public void categoryOpensSubmenuWithNewGridAndPreviewSearchAndAllSeries() {
        // CRIME is index 1; the request below shows it maps to category id 22, which is also
        // stored as the last series category.
        NavSeriesScreen screen = choose(open(NavSeriesScreen.class, null), CRIME, R.id.btnNewMovie);
        assertEquals(List.of("DRAMA", "CRIME", "KIDS"), texts(screen.findViewById(R.id.movieGridView)));
        StandIn.waitUntil(() -> texts(screen.findViewById(R.id.moviesContainer)).contains("COLD CASE UNIT"));
        assertTrue(server.requests().contains("/player_api.php?&username=standin&password=s3cret&action=get_series&category_id=22"));
        // The first text is the grid's count line, followed by the card titles in order.
        assertEquals(List.of(" CRIME SHOW  2--OF 2", "PAPER TRAIL", "COLD CASE UNIT"), texts(screen.findViewById(R.id.moviesContainer)));
        assertEquals(22, (int) prefs.getLastSeriesCategoryId());

        // Focus, not a click, fills the preview frame with the title, plot and rating.
        card(screen.findViewById(R.id.moviesContainer), "COLD CASE UNIT").requestFocus();
        idle();
        assertTrue(texts(screen.findViewById(R.id.framePreview)).containsAll(List.of("COLD CASE UNIT", "Detectives reopen files nobody wanted solved.", "8/10")));

        // choose reopens the submenu on the same screen each time; the two search entries differ
        // in the searchWord extra, SERIES with catId 22 or ALLSERIES.
        Intent search = next(choose(screen, CRIME, R.id.btnSearchMovie));
        assertEquals(NavSeriesSearchScreen.class.getName(), search.getComponent().getClassName());
        assertEquals("SERIES", search.getStringExtra("searchWord"));
        assertEquals(22, search.getIntExtra("catId", 0));
        assertEquals("ALLSERIES", next(choose(screen, CRIME, R.id.btnSearchAll)).getStringExtra("searchWord"));
    }

    @Test
    public void searchFiltersByNamePreviewsOpensDetailsAndBackReturnsToIt() {
        NavSeriesScreen screen = choose(open(NavSeriesScreen.class, null), CRIME, R.id.btnSearchMovie);
        NavSeriesSearchScreen search = open(NavSeriesSearchScreen.class, next(screen));
        StandIn.waitUntil(() -> text(search, R.id.lblSelectOption).equals("TOTAL SERIES 2"));
        card(search.findViewById(R.id.containerMovies), "COLD CASE UNIT").requestFocus();
        idle();
        assertTrue(texts(search.findViewById(R.id.containerPreviewss)).contains("COLD CASE UNIT"));

        for (String key : new String[] {"P", "A"}) {
            View k = find(search.findViewById(R.id.containerKeyboard), key);
            while (!(k.getParent() instanceof RecyclerView)) k = (View) k.getParent();
            k.performClick();
        }
        // Typing P and then A leaves one matching series, so COLD CASE UNIT drops out of the grid.
        StandIn.waitUntil(() -> text(search, R.id.lblSelectOption).equals("FIND 1 SERIES"));
        assertEquals("PA", text(search, R.id.searchTextMovies));
        assertEquals(null, find(search.findViewById(R.id.containerMovies), "COLD CASE UNIT"));

        card(search.findViewById(R.id.containerMovies), "PAPER TRAIL").performClick();
        NavSeriesDetails details = open(NavSeriesDetails.class, next(search));
        assertEquals("PAPER TRAIL", text(details, R.id.lblMovieTitle));
        // Back from the details starts the search screen again, which shows both series once more.
        press(details, KeyEvent.KEYCODE_BACK);
        NavSeriesSearchScreen back = open(NavSeriesSearchScreen.class, next(details));
        StandIn.waitUntil(() -> text(back, R.id.lblSelectOption).equals("TOTAL SERIES 2"));
        assertTrue(texts(back.findViewById(R.id.containerMovies)).contains("PAPER TRAIL"));
    }

    @Test
    public void detailsShowSeasonsEpisodesWatchedMarkFavouriteAndTrailer() {
        NavSeriesDetails d = details(CRIME, "PAPER TRAIL");
        // Each season row shows its name and episode count: three episodes in season 1 and two in
        // season 2.
        assertTrue(texts(d.findViewById(R.id.recyclerSeasons)).containsAll(List.of("Season 1", "3episodes", "Season 2", "2episodes")));
        chooseSeason2(d);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/tv_smart/api/ser/season?") && r.endsWith("&serId=704")));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/tv_smart/api/ser/episode?") && r.endsWith("&serId=704&seasonId=2")));

        RecyclerView episodes = d.findViewById(R.id.episodeGrids);
        // Focusing the second episode, not clicking it, fills the episode panel.
        episodes.getChildAt(1).requestFocus();
        idle();
        assertEquals("Witness Box", text(d, R.id.lblEpisodeTitles));
        assertEquals("Paper Trail, season 2, episode 2: Witness Box.", text(d, R.id.lblEpisodeDescriptions));
        assertEquals("IMDB 7", text(d, R.id.lblEpisodeRating));
        assertEquals("40m", text(d, R.id.lblEpisodeDuration));
        assertEquals(View.VISIBLE, d.findViewById(R.id.coverSmall).getVisibility());
        // The episode image is fetched by episode id, 704202 for season 2 episode 2; the same id
        // is later stored as last watched.
        StandIn.waitUntil(() -> server.requests().contains("/img/episode/704202.png"));

        Button favourite = d.findViewById(R.id.btnFavoritess);
        // A single click both inserts the favourite row and switches the button to its remove
        // state.
        favourite.performClick();
        assertEquals("Remove from my list", favourite.getText().toString());
        assertEquals(R.mipmap.ic_remove_favorite_default, shadowOf(favourite.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals("Paper Trail", db.favoriteShowDao().getFavoriteShow(704).get(0).title);

        d.findViewById(R.id.btnTrailers).performClick();
        idle();
        View trailer = d.getFragmentManager().findFragmentByTag("MovieTrailerPreview").getView();
        assertEquals("PAPER TRAIL", ((TextView) trailer.findViewById(R.id.lblTrailerTitle)).getText().toString());
        assertTrue(shadowOf((WebView) trailer.findViewById(R.id.webTrailer)).getLastLoadedUrl().endsWith("/embed/aqz-KE-bpKQ"));

        // Clicking an episode records it as last watched before the player Intent is read.
        episodes.getChildAt(1).performClick();
        assertEquals(704202, (int) lastWatched(704).getSeriesEpisode());
        Intent toPlayer = next(d);
        // Reopening the details with the same Intent shows the watched mark on the clicked episode
        // only.
        NavSeriesDetails again = open(NavSeriesDetails.class, d.getIntent());
        RecyclerView marked = again.findViewById(R.id.episodeGrids);
        StandIn.waitUntil(() -> texts(marked).equals(List.of("1 FALLOUT", "2 WITNESS BOX")));
        assertEquals(View.INVISIBLE, marked.getChildAt(0).findViewById(R.id.imgSeriesWatched).getVisibility());
        assertEquals(View.VISIBLE, marked.getChildAt(1).findViewById(R.id.imgSeriesWatched).getVisibility());
        assertEquals(NavSeriesPlayer.class.getName(), toPlayer.getComponent().getClassName());
    }

    @Test
    public void playerResumesAnnouncesAndPlaysTheNextEpisodeOffersTracksAndGoesBack() {
        // Stores a position of 90,000 ms for episode 704101, season 1's first episode, so the
        // player offers resume and play-from-start.
        AppUtils.setMoviePlayTime("704101", 90_000, FastPlayerApp.getInstance());
        NavSeriesDetails d = details(CRIME, "PAPER TRAIL");
        StandIn.waitUntil(() -> texts(d.findViewById(R.id.episodeGrids)).contains("1 LEDGER"));
        NavSeriesPlayer p = player(d, 0);
        assertEquals(0, (int) lastWatched(704).getSeriesSeason());  // no season chosen in the details
        assertEquals("LEDGER", text(p, R.id.lblMovieTitle));
        assertEquals("Resume Playing", text(p, R.id.btnMovieRequest2));
        assertEquals(View.VISIBLE, p.findViewById(R.id.btnPlayFromStarts).getVisibility());

        // Resuming starts at the stored 90,000 ms, which is read back before any playback.
        p.findViewById(R.id.btnMovieRequest2).performClick();
        ExoPlayer exo = (ExoPlayer) ((PlayerView) p.findViewById(R.id.player_view)).getPlayer();
        assertEquals(90_000, exo.getCurrentPosition());
        decoded(p, "/series/standin/s3cret/704101.mp4");
        StandIn.waitUntil(() -> exo.getCurrentTrackGroups().length > 0);
        // The wait for track groups comes first; MENU then shows a TrackSelectorDialog as the
        // first support fragment.
        press(p, KeyEvent.KEYCODE_MENU);
        assertTrue(((FragmentActivity) p).getSupportFragmentManager().getFragments().get(0) instanceof TrackSelectorDialog);

        // Once the silence ends, the episode is over. The countdown shows, the title already names
        // the next episode, the ended episode's stored time is reset to 0, and its season and id
        // are recorded.
        playUntil(() -> p.findViewById(R.id.btnAutoPlay).getVisibility() == View.VISIBLE);
        assertTrue(text(p, R.id.btnAutoPlay).startsWith("Next episode in "));
        assertEquals("OFFSHORE", text(p, R.id.lblMovieTitle));
        assertEquals(0, AppUtils.getMoviePlayTime("704101", p));
        assertEquals(1, (int) lastWatched(704).getSeriesSeason());
        assertEquals(704101, (int) lastWatched(704).getSeriesEpisode());
        StandIn.waitUntil(() -> exo.getMediaItemAt(0).playbackProperties.uri.toString().endsWith("/series/standin/s3cret/704102.mp4"));  // after 5 s
        assertEquals(1, exo.getMediaItemCount());  // the next episode alone, from its start

        // Back from the player returns to the details, with series 704 in the series extra.
        press(p, KeyEvent.KEYCODE_BACK);
        Intent back = next(p);
        assertEquals(NavSeriesDetails.class.getName(), back.getComponent().getClassName());
        assertEquals(704, ((SeriesModel) back.getSerializableExtra("series")).getSeriesId().intValue());
    }

    @Test
    public void theTrackDialogClosesWhenTheSystemRecreatesThePlayer() {
        NavSeriesDetails d = details(CRIME, "PAPER TRAIL");
        StandIn.waitUntil(() -> texts(d.findViewById(R.id.episodeGrids)).contains("1 LEDGER"));
        NavSeriesPlayer p = player(d, 0);
        p.findViewById(R.id.btnMovieRequest2).performClick();
        decoded(p, "/series/standin/s3cret/704101.mp4");
        StandIn.waitUntil(() -> ((PlayerView) p.findViewById(R.id.player_view)).getPlayer().getCurrentTrackGroups().length > 0);
        press(p, KeyEvent.KEYCODE_MENU);
        // recreate() rebuilds the activity, and current.get() then returns the new instance, whose
        // support fragments must be empty.
        current.recreate();  // as after a configuration change
        idle();
        assertTrue(((FragmentActivity) current.get()).getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void eachEndOfAFourEpisodeSeasonPlaysTheFollowingEpisode() {
        NavSeriesDetails d = details(CRIME, "COLD CASE UNIT");
        StandIn.waitUntil(() -> texts(d.findViewById(R.id.episodeGrids)).contains("4 CLOSED"));
        NavSeriesPlayer p = player(d, 0);
        p.findViewById(R.id.btnMovieRequest2).performClick();
        ExoPlayer exo = (ExoPlayer) ((PlayerView) p.findViewById(R.id.player_view)).getPlayer();
        decoded(p, "/series/standin/s3cret/703101.mp4");
        // Stream ids count up from the second episode: 703102, 703103 and 703104 for THE WITNESS,
        // DUST and CLOSED.
        int episode = 703102;
        for (String next : List.of("THE WITNESS", "DUST", "CLOSED")) {
            playUntil(() -> p.findViewById(R.id.btnAutoPlay).getVisibility() == View.VISIBLE);  // the episode ended
            assertEquals(next, text(p, R.id.lblMovieTitle));
            assertTrue(text(p, R.id.lblMoviePlot).toUpperCase().endsWith(": " + next + "."));  // its own plot
            // The post-increment builds this round's stream name and readies the id for the next
            // round.
            String stream = "/series/standin/s3cret/" + episode++ + ".mp4";
            playUntil(() -> exo.getCurrentMediaItem().playbackProperties.uri.toString().endsWith(stream) && exo.getPlayerError() != null);  // after 5 s, on the error path
            // Silence is fed again, so this episode ends in turn and the next round sees its
            // countdown.
            exo.setMediaSource(new SilenceMediaSource(100_000));
            exo.prepare();
        }
    }

    @Test
    public void seriesWithoutSeasonsShowsItsMessage() {
        details(KIDS, "EMPTY SHELF");
        // details() came back through its toast branch, and this is the toast's exact text.
        assertEquals("NO  SEASONS FOUND .CONTACT YOUR PROVIDER.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endOfTheLastEpisodeShowsSeasonEnd() {
        NavSeriesDetails d = details(CRIME, "PAPER TRAIL");
        chooseSeason2(d);
        NavSeriesPlayer p = player(d, 1);
        // This episode has no stored position, so the button reads plain Play and there is no
        // play-from-start.
        assertEquals("Play", text(p, R.id.btnMovieRequest2));
        assertEquals(View.GONE, p.findViewById(R.id.btnPlayFromStarts).getVisibility());
        p.findViewById(R.id.btnMovieRequest2).performClick();
        decoded(p, "/series/standin/s3cret/704202.mp4");
        // Episode 2 is the last of season 2, so its end shows SEASON END instead of a countdown.
        playUntil(() -> text(p, R.id.lblMovieError).equals("SEASON END"));
        assertEquals(View.VISIBLE, p.findViewById(R.id.lblMovieError).getVisibility());
        assertEquals(View.INVISIBLE, p.findViewById(R.id.btnAutoPlay).getVisibility());
    }

    @Test
    public void removedFavouriteIsGoneFromTheFavouritesTable() {
        // A favourite row inserted first makes the details open in the remove state.
        FavoriteShow show = new FavoriteShow();
        show.seriesId = 704;
        show.title = "Paper Trail";
        db.favoriteShowDao().insertFavoriteShow(show);
        NavSeriesDetails d = details(CRIME, "PAPER TRAIL");
        Button favourite = d.findViewById(R.id.btnFavoritess);
        favourite.requestFocus();
        assertEquals("Remove from my list", favourite.getText().toString());
        favourite.performClick();
        assertEquals("Add to my list", favourite.getText().toString());
        // The button was focused before the click, so the focus variant of the add icon is
        // expected.
        assertEquals(R.mipmap.ic_add_favorite_focus, shadowOf(favourite.getCompoundDrawables()[0]).getCreatedFromResId());
        assertTrue(db.favoriteShowDao().getAllFavoriteShow().isEmpty());
    }
}
