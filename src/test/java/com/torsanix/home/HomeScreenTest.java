/*
 * Robolectric tests of NavHomeScreen run under ExitInterceptingRunner, which records the app's
 * exit code in a system property instead of ending the process. home() opens the screen and waits
 * until the movie list has been requested and the progress bar is hidden, and every controller
 * goes into opened so tearDown can destroy them all before stopping the server. The helpers walk
 * the view tree for cards and labels and send remote keys, and menuTargets() lists the menu in its
 * on-screen order, which the tests walk one DOWN at a time. Tests check the intent each action
 * starts, the home labels, the focus path, favourite channels and the double-BACK exit.
 */
package com.torsanix.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.RowHeaderView;

import com.torsanix.ExitInterceptingRunner;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.favorite.NavFavoriteLivePlayer;
import com.torsanix.favorite.NavFavoriteScreen;
import com.torsanix.fullsearch.NavFullScreenPlayer;
import com.torsanix.fullsearch.NavMovieSearch;
import com.torsanix.live.NavLiveScreen;
import com.torsanix.movie.NavMovieScreen;
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.radio.NavRadioScreen;
import com.torsanix.series.NavSeriesScreen;
import com.torsanix.settings.NavAccountScreen;
import com.torsanix.settings.NavPlaylistsScreen;
import com.torsanix.settings.NavSettingsScreen;
import com.torsanix.standin.StandInServer;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The home screen's jobs, through the real screens, fragments and the stand-in server. */
@RunWith(ExitInterceptingRunner.class)
public class HomeScreenTest {

    private StandInServer server;
    private AppPreferences prefs;
    /**
     * Kept newest first, so a player opened from home is destroyed before home itself.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // The returned preferences let single tests switch the device to unpaid or change the
        // first movie category before home is opened.
        prefs = StandIn.paidDevice(server);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        server.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // A null intent, as home() passes, makes Robolectric build a plain intent for the class.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        return c.get();
    }

    /** The home screen once its movie request has been answered. */
    private NavHomeScreen home() {
        NavHomeScreen home = open(NavHomeScreen.class, null);
        // Both conditions are needed: the request alone can be logged before its answer has been
        // shown and the progress bar hidden.
        StandIn.waitUntil(() -> server.requests().stream().anyMatch(r -> r.contains("get_vod_streams"))
                && home.findViewById(R.id.progressBar10).getVisibility() != View.VISIBLE);
        return home;
    }

    /**
     * Depth-first and parent before children, so cards and labels come out in layout order;
     * isInstance also matches subclasses of type.
     */
    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    private static List<String> texts(View root, Class<?> type) {
        List<View> views = new ArrayList<>();
        collect(root, type, views);
        List<String> out = new ArrayList<>();
        for (View v : views) {
            // Only ImageCardView or TextView types work here; RowHeaderView is a TextView, so row
            // headers are read as text.
            out.add(v instanceof ImageCardView ? ((ImageCardView) v).getTitleText().toString() : ((TextView) v).getText().toString());
        }
        return out;
    }

    /**
     * Returns the first card whose title matches exactly, in upper case as shown, and fails the
     * test if none does.
     */
    private static View card(View root, String title) {
        List<View> cards = new ArrayList<>();
        collect(root, ImageCardView.class, cards);
        for (View c : cards) {
            if (title.equals(((ImageCardView) c).getTitleText().toString())) {
                return c;
            }
        }
        throw new AssertionError("no card " + title);
    }

    private static String label(Activity a, int id) {
        return label(a.getWindow().getDecorView(), id);
    }

    private static String label(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View focus(Activity a) {
        return a.getWindow().getDecorView().findFocus();
    }

    /**
     * Routes every key through StandIn.key so all tests send keys the same way.
     */
    private static void key(Activity a, int code) {
        StandIn.key(a, code);
    }

    /** From the first menu item, where home starts, DOWN to the nth. */
    private static void down(Activity a, int n) {
        for (int i = 0; i < n; i++) {
            key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        }
    }

    /**
     * LinkedHashMap keeps insertion order, which must match the menu from SEARCH down to settings,
     * because tests move one DOWN per entry.
     */
    private static Map<Integer, Class<?>> menuTargets() {
        Map<Integer, Class<?>> m = new LinkedHashMap<>();
        m.put(R.id.iconSearch, NavMovieSearch.class);
        m.put(R.id.iconLiveTv, NavLiveScreen.class);
        m.put(R.id.iconRadio, NavRadioScreen.class);
        m.put(R.id.iconMovie, NavMovieScreen.class);
        m.put(R.id.iconSeries, NavSeriesScreen.class);
        m.put(R.id.iconFavorites, NavFavoriteScreen.class);
        m.put(R.id.iconAccount, NavAccountScreen.class);
        m.put(R.id.iconApplication, NavPlaylistsScreen.class);
        m.put(R.id.iconSeettings, NavSettingsScreen.class);
        return m;
    }

    @Test
    public void eachMenuItemOpensItsScreen() {
        NavHomeScreen home = home();
        for (Map.Entry<Integer, Class<?>> item : menuTargets().entrySet()) {
            // getNextStartedActivity hands each started intent out once, so every loop pass sees
            // only the intent of the item just pressed.
            key(home, KeyEvent.KEYCODE_DPAD_CENTER);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(item.getValue().getName(), next.getComponent().getClassName());
            // Every menu target is started with FLAG_ACTIVITY_CLEAR_TASK.
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            down(home, 1);
        }
        assertEquals("", label(home, R.id.lblErrorsHome));
    }

    @Test
    public void unpaidDeviceIsRefusedAtEachGatedItem() {
        // Set before home() so the screen opens as an unpaid device.
        prefs.setBoxActive(false);
        NavHomeScreen home = home();
        for (Map.Entry<Integer, Class<?>> item : menuTargets().entrySet()) {
            key(home, KeyEvent.KEYCODE_DPAD_CENTER);
            Intent next = shadowOf(home).getNextStartedActivity();
            down(home, 1);
            // Radio, account and settings open even when unpaid; the other six items are refused.
            boolean ungated = item.getKey() == R.id.iconRadio || item.getKey() == R.id.iconAccount || item.getKey() == R.id.iconSeettings;
            if (ungated) {
                assertEquals(item.getValue().getName(), next.getComponent().getClassName());
            } else {
                // The message names the item whose intent was not null.
                assertNull(item.getValue().getSimpleName(), next);
                // The expected text has two spaces before YOUR.
                assertEquals("PLEASE CHECK  YOUR ACCOUNT", label(home, R.id.lblErrorsHome));
            }
        }
    }

    @Test
    public void focusColoursTheItemsLabel() {
        NavHomeScreen home = home();
        int yellow = ContextCompat.getColor(home, R.color.unibox_yellow);
        int white = ContextCompat.getColor(home, R.color.white);
        // Three steps down from SEARCH: LIVE TV, RADIO, then MOVIES at index 3.
        down(home, 3);
        assertEquals("MOVIES", home.txtMovies.getText().toString());
        assertEquals(yellow, home.txtMovies.getCurrentTextColor());
        key(home, KeyEvent.KEYCODE_DPAD_UP);
        // Two steps up from MOVIES land on LIVE TV at index 1.
        key(home, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(white, home.txtMovies.getCurrentTextColor());
        assertEquals("LIVE TV", home.txtLiveTv.getText().toString());
        assertEquals(yellow, home.txtLiveTv.getCurrentTextColor());
    }

    @Test
    public void logoutEndsTheApp() {
        NavHomeScreen home = home();
        // Cleared so the value read below can only come from this logout.
        System.clearProperty(ExitInterceptingRunner.EXIT);
        // The nine menuTargets entries sit at indexes 0 to 8, so nine steps down reach the logout
        // item after settings.
        down(home, 9);
        key(home, KeyEvent.KEYCODE_DPAD_CENTER);
        // Logout exits with code 0 and starts no activity.
        assertEquals("0", System.getProperty(ExitInterceptingRunner.EXIT));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void movieRowShowsFirstCategoryNewestFirstAndFocusShowsPreview() {
        NavHomeScreen home = home();
        View row = home.findViewById(R.id.moviesContainer);
        // The row loads the first movie category, "11", as a category_id query.
        assertTrue(server.requests().stream().anyMatch(r -> r.endsWith("action=get_vod_streams&category_id=11")));
        // The header joins the category name and its movie count.
        assertEquals(List.of("ACTION 2"), texts(row, RowHeaderView.class));
        assertEquals(List.of("NIGHT CONVOY", "STEEL HORIZON"), texts(row, ImageCardView.class));

        card(row, "NIGHT CONVOY").requestFocus();
        // Waits for both the stream id and the year, because the preview switches id before its
        // details answer has filled the labels.
        StandIn.waitUntil(() -> home.homePreviewNewFragment.streamId == 5002 && !label(home.homePreviewNewFragment.getView(), R.id.lblYearPreview).isEmpty());
        View preview = home.homePreviewNewFragment.getView();
        assertEquals("NIGHT CONVOY", label(preview, R.id.lblMovieTitle));
        assertEquals("Action", label(preview, R.id.lblGenre));
        assertEquals("1h38min", label(preview, R.id.lblDuration));
        assertEquals("2019", label(preview, R.id.lblYearPreview));
        assertEquals("6", label(preview, R.id.lblRates));
        assertEquals("Truckers cross a desert with a dangerous load.", label(preview, R.id.lblMoviePlot));
        assertTrue(label(preview, R.id.lblCastPreview).contains("Ken Osei, Mia Holm"));
        assertTrue(label(preview, R.id.lblDirectorPreview).contains("Raj Menon"));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("api/mov/info?") && r.endsWith("streamId=5002")));
        StandIn.waitUntil(() -> server.requests().contains("/img/movie/5002-backdrop.png"));
    }

    @Test
    public void movieClickOpensPlayerWithResumeAndBackReturnsHome() {
        // A stored 90 000 ms for 5002 is what sets RESUME_MOVIE in the intent and "Resume Playing"
        // in the player.
        AppUtils.setMoviePlayTime("5002", 90_000, RuntimeEnvironment.getApplication());
        NavHomeScreen home = home();
        card(home.findViewById(R.id.moviesContainer), "NIGHT CONVOY").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NavMovieHomePlayer.class.getName(), next.getComponent().getClassName());
        assertEquals("Night Convoy", ((MovieNativeModel) next.getSerializableExtra("movie")).getName());
        assertTrue(next.getBooleanExtra(NavHomeScreen.RESUME_MOVIE, false));

        NavMovieHomePlayer player = open(NavMovieHomePlayer.class, next);
        NavFullScreenPlayer dialog = (NavFullScreenPlayer) player.getFragmentManager().findFragmentByTag("moviePlayer");
        assertEquals("NIGHT CONVOY", dialog.lblMovieTitle.getText().toString());
        assertEquals("Resume Playing", dialog.btnPlay.getText().toString());
        ((DialogFragment) dialog).getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
        assertTrue(player.isFinishing());
        assertNull(shadowOf(player).getNextStartedActivity());
        // Home stays open underneath, so closing the player returns to it.
        assertFalse(home.isFinishing());
    }

    @Test
    public void emptyMovieCategoryShowsNoMoviesFound() {
        // Category "99" makes the row request a category that yields no movies.
        prefs.setFirstMovieCat("99");
        NavHomeScreen home = home();
        assertTrue(label(home, R.id.lblErrorsHome).startsWith("NO MOVIES FOUND"));
        assertEquals(List.of(), texts(home.findViewById(R.id.moviesContainer), ImageCardView.class));
        // RIGHT then LEFT must still bring the menu out when the row has no cards.
        key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(home, KeyEvent.KEYCODE_DPAD_LEFT);
        menuCameOut(home);
    }

    /** LEFT has brought the menu out: its labels show, and DOWN moves from SEARCH to LIVE TV. */
    private static void menuCameOut(NavHomeScreen home) {
        assertTrue(home.menuVisible);
        assertEquals(View.VISIBLE, home.findViewById(R.id.containerTextMenu).getVisibility());
        key(home, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(R.id.iconLiveTv, focus(home).getId());
    }

    /**
     * Inserts a favourite channel with only its source id and name set.
     */
    private static void favourite(int source, String name) {
        FavoriteChannel c = new FavoriteChannel();
        c.channelSource = source;
        c.channelName = name;
        FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().insertFavoriteChannel(c);
    }

    @Test
    public void favouriteChannelPressOpensFavouritePlayerOnThatChannel() {
        favourite(101, "World News 24");
        favourite(202, "Racing Channel");
        NavHomeScreen home = home();
        View row = home.findViewById(R.id.recycler_channel);
        // Favourite channel names are shown in upper case, in insertion order.
        assertEquals(List.of("WORLD NEWS 24", "RACING CHANNEL"), texts(row, TextView.class));
        ((ViewGroup) row).getChildAt(1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NavFavoriteLivePlayer.class.getName(), next.getComponent().getClassName());
        // The pressed channel travels as the "channels" extra, and "backNavigation" names the home
        // screen to return to.
        assertEquals(202, ((FavoriteChannel) next.getSerializableExtra("channels")).getChannelSource().intValue());
        assertEquals("NavHomeScreen", next.getStringExtra("backNavigation"));

        open(NavFavoriteLivePlayer.class, next);
        // The live request path starts with the channel's source id 202.
        StandIn.waitUntil(() -> server.requests().stream().anyMatch(r -> r.startsWith("/live/standin/s3cret/202.")));
    }

    @Test
    public void noChannelEntryOpensNothing() {
        NavHomeScreen home = home();
        ViewGroup row = home.findViewById(R.id.recycler_channel);
        // With no favourites the row shows a single "NO CHANNEL" entry, whose click neither starts
        // anything nor sets an error.
        assertEquals(List.of("NO CHANNEL"), texts(row, TextView.class));
        row.getChildAt(0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("", label(home, R.id.lblErrorsHome));
    }

    @Test
    public void radioOpensItsScreenAndBackReturnsHome() {
        NavHomeScreen home = home();
        // Two steps down from SEARCH reach RADIO.
        down(home, 2);
        key(home, KeyEvent.KEYCODE_DPAD_CENTER);
        NavRadioScreen radio = open(NavRadioScreen.class, shadowOf(home).getNextStartedActivity());
        key(radio, KeyEvent.KEYCODE_BACK);
        // BACK on radio starts home explicitly and finishes the radio screen.
        assertEquals(NavHomeScreen.class.getName(), shadowOf(radio).getNextStartedActivity().getComponent().getClassName());
        assertTrue(radio.isFinishing());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    public void arrowsMoveBetweenMenuMovieRowAndChannelRow() {
        NavHomeScreen home = home();
        View movies = home.findViewById(R.id.moviesContainer);
        // RIGHT from the menu lands on STEEL HORIZON and updates the preview to it.
        key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("STEEL HORIZON", ((ImageCardView) focus(home)).getTitleText().toString());
        assertEquals("Steel Horizon", home.homePreviewNewFragment.movName);
        key(home, KeyEvent.KEYCODE_DPAD_LEFT);
        // From every menu entry 1 to 9, RIGHT returns to NIGHT CONVOY, and LEFT from the row
        // always brings focus back to SEARCH.
        for (int entry = 1; entry < 10; entry++) {
            assertEquals("NIGHT CONVOY", ((ImageCardView) focus(home)).getTitleText().toString());
            assertEquals("Night Convoy", home.homePreviewNewFragment.movName);
            key(home, KeyEvent.KEYCODE_DPAD_LEFT);
            assertEquals(R.id.iconSearch, focus(home).getId());
            down(home, entry);
            key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        // After the loop focus is on NIGHT CONVOY, so one RIGHT moves to STEEL HORIZON.
        key(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Steel Horizon", home.homePreviewNewFragment.movName);
        key(home, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(home.findViewById(R.id.recycler_channel).hasFocus());
        key(home, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(movies.hasFocus());
        key(home, KeyEvent.KEYCODE_DPAD_DOWN);
        key(home, KeyEvent.KEYCODE_DPAD_LEFT);
        menuCameOut(home);
    }

    @Test
    public void keysMoveFocusAndBackTwiceWithinTwoSecondsLeaves() {
        NavHomeScreen home = home();
        View menu = home.findViewById(R.id.leftMenuMovies);
        View channels = home.findViewById(R.id.recycler_channel);
        // FAST_FORWARD jumps to the channel row, while MENU and REWIND both jump back to the left
        // menu.
        key(home, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        assertTrue(channels.hasFocus());
        key(home, KeyEvent.KEYCODE_MENU);
        assertTrue(menu.hasFocus());
        key(home, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        assertTrue(channels.hasFocus());
        key(home, KeyEvent.KEYCODE_MEDIA_REWIND);
        assertTrue(menu.hasFocus());

        key(home, KeyEvent.KEYCODE_BACK);
        // The first BACK only shows this toast.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Three seconds pass the two-second window, so the next BACK counts as a first press
        // again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        key(home, KeyEvent.KEYCODE_BACK);
        assertFalse(home.isFinishing());
        // Pressed straight after the previous BACK, inside the window, so home finishes.
        key(home, KeyEvent.KEYCODE_BACK);
        assertTrue(home.isFinishing());
    }
}
