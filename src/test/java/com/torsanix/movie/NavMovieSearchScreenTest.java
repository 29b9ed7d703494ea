/*
 * Drives the movie category search under Robolectric. The first category's submenu starts
 * NavMovieSearchScreen, and the test types on its on-screen keyboard and waits on the count label,
 * the preview and the card grid. It then plays a card and returns to the search. Each screen
 * change is done by hand: the started Intent is read from the shadow, the old controller is
 * destroyed, and the next activity is built from that Intent, against the server started in setUp.
 */
package com.torsanix.movie;

import static android.os.Looper.getMainLooper;
import static com.torsanix.movie.MovieScreens.back;
import static com.torsanix.movie.MovieScreens.key;
import static com.torsanix.movie.MovieScreens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.leanback.widget.ImageCardView;

import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.fullsearch.NavFullScreenPlayer;
import com.torsanix.fullsearch.fragment.SearchFragmentPreview;
import com.torsanix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Search in a category, from the submenu's "search" to the player and back. */
@RunWith(RobolectricTestRunner.class)
public class NavMovieSearchScreenTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.paidDevice(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the label at call time, so it can sit inside the lambdas that waitUntil polls again
     * and again.
     */
    private static String label(NavMovieSearchScreen s) {
        return s.lblSelectedOptions.getText().toString();
    }

    @Test
    public void keyboardFiltersTheCategoryIncludingNoMatchPreviewsPlaysAndComesBack() {
        ActivityController<NavMovieScreen> movies = Robolectric.buildActivity(NavMovieScreen.class).setup();
        NavMovieScreenTest.submenuOfFirstCategory(movies.get()).getDialog().findViewById(R.id.btnSearchMovie).performClick();
        Intent open = shadowOf(movies.get()).getNextStartedActivity();
        // The movie screen is destroyed before the search screen is built, so only one activity is
        // live at a time.
        movies.pause().stop().destroy();

        ActivityController<NavMovieSearchScreen> c = Robolectric.buildActivity(NavMovieSearchScreen.class, open).setup();
        NavMovieSearchScreen s = c.get();
        View grid = s.findViewById(R.id.containerMovies);
        // Typing starts only after the unfiltered category, two movies, has loaded.
        StandIn.waitUntil(() -> label(s).equals("TOTAL MOVIES  2"));
        key(s.recyclerKeyboard, "N");
        key(s.recyclerKeyboard, "I");
        key(s.recyclerKeyboard, "X");
        assertEquals("NIX", s.searchText.getText().toString());
        // Idling runs only tasks that are already due, without moving the clock, so the delayed
        // filter has not run yet.
        shadowOf(getMainLooper()).idle();
        assertEquals("TOTAL MOVIES  2", label(s));  // the filter waits 600 ms after the last key
        StandIn.waitUntil(() -> label(s).equals("FIND 0 MOVIES"));  // nothing matches: it says so
        assertTrue(views(grid, ImageCardView.class).isEmpty());

        // DEL drops the last letter, turning "NIX" into "NI", which exactly one movie matches.
        key(s.recyclerKeyboard, "DEL");
        assertEquals("NI", s.searchText.getText().toString());
        StandIn.waitUntil(() -> label(s).equals("FIND 1 MOVIES"));
        // The instanceof test comes first, so the cast only runs once the preview fragment is in
        // place.
        StandIn.waitUntil(() -> s.getFragmentManager().findFragmentById(R.id.containerPreviewss) instanceof SearchFragmentPreview
                && "NIGHT CONVOY".equals(((SearchFragmentPreview) s.getFragmentManager().findFragmentById(R.id.containerPreviewss))
                .lblMovieTitle.getText().toString()));

        key(s.recyclerKeyboard, "CLEAR");
        assertEquals("", s.searchText.getText().toString());
        StandIn.waitUntil(() -> label(s).equals("TOTAL MOVIES  2") && views(grid, ImageCardView.class).size() == 2);

        // Index 1 is the second card; the player below must name it STEEL HORIZON.
        views(grid, ImageCardView.class).get(1).performClick();
        Intent play = shadowOf(s).getNextStartedActivity();
        c.pause().stop().destroy();
        ActivityController<NavMoviePlayer> player = Robolectric.buildActivity(NavMoviePlayer.class, play).setup();
        NavFullScreenPlayer dialog = (NavFullScreenPlayer) player.get().getFragmentManager().findFragmentByTag("moviePlayer");
        assertEquals("STEEL HORIZON", dialog.lblMovieTitle.getText().toString());
        // Back from the player dialog starts the search screen again, and the Intent read next is
        // checked to be that one.
        back(dialog);
        Intent again = shadowOf(player.get()).getNextStartedActivity();
        player.pause().stop().destroy();

        assertEquals(NavMovieSearchScreen.class.getName(), again.getComponent().getClassName());
        ActivityController<NavMovieSearchScreen> back = Robolectric.buildActivity(NavMovieSearchScreen.class, again).setup();
        StandIn.waitUntil(() -> label(back.get()).equals("TOTAL MOVIES  2"));
        // At least two category-11 requests, one for each search screen built, show that the
        // returned screen loads its list from the server again.
        assertTrue(server.requests().stream().filter(r -> r.endsWith("action=get_vod_streams&category_id=11")).count() >= 2);
        back.pause().stop().destroy();
    }
}
