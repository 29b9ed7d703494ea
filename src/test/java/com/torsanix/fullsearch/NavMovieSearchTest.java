/*
 * Robolectric test of NavMovieSearch, fed by a StandInServer the device is marked paid against. It
 * waits until the get_vod_streams answer shows six movies, types "PL" on the on-screen keyboard
 * and checks that the header, the poster grid and the preview fragment narrow to two matches. It
 * then clicks the second poster, plays that movie from the NavFullScreenPlayer added under
 * "searchPlayer", and backs out to the search, which keeps its filter.
 */
package com.torsanix.fullsearch;

import static android.os.Looper.getMainLooper;
import static com.torsanix.movie.MovieScreens.back;
import static com.torsanix.movie.MovieScreens.key;
import static com.torsanix.movie.MovieScreens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.leanback.widget.ImageCardView;

import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The full search over all the panel's movies (the home menu's search opens NavMovieSearch). */
@RunWith(RobolectricTestRunner.class)
public class NavMovieSearchTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server; the paid setup lets the movie list and play requests be
        // answered.
        server = StandIn.start();
        StandIn.paidDevice(server);
    }

    @After
    public void tearDown() {
        // Only the server is stopped here; the test destroys its own activity at its end.
        server.stop();
    }

    @Test
    public void keyboardFiltersAllMoviesPreviewsAndOpensThePlayer() {
        ActivityController<NavMovieSearch> c = Robolectric.buildActivity(NavMovieSearch.class).setup();
        NavMovieSearch s = c.get();
        // The header counts every movie in the list before any key is pressed.
        StandIn.waitUntil(() -> s.lblSeriesName.getText().toString().equals("TOTAL MOVIES 6"));
        assertTrue(server.requests().stream().anyMatch(r -> r.endsWith("action=get_vod_streams")));

        // key() presses the keyboard entry with that letter, so after both calls the query is
        // "PL".
        key(s.recyclerKeyboard, "P");
        key(s.recyclerKeyboard, "L");
        // Once filtered, the header changes from "TOTAL MOVIES n" to "FIND n MOVIES".
        StandIn.waitUntil(() -> s.lblSeriesName.getText().toString().equals("FIND 2 MOVIES"));
        View grid = s.findViewById(R.id.containerPosters);
        assertEquals(2, views(grid, ImageCardView.class).size());
        // The preview fragment is created lazily, so it is null-checked before its title is read;
        // it shows DEEP BLUE PLANET without any card being clicked.
        StandIn.waitUntil(() -> s.searchFragmentPreview != null
                && "DEEP BLUE PLANET".equals(s.searchFragmentPreview.lblMovieTitle.getText().toString()));

        // Index 1 is the second match, OFFICE PLANTS, and the idle below runs the transaction that
        // adds its player.
        views(grid, ImageCardView.class).get(1).performClick();
        shadowOf(getMainLooper()).idle();
        NavFullScreenPlayer player = (NavFullScreenPlayer) s.getFragmentManager().findFragmentByTag("searchPlayer");
        assertEquals("OFFICE PLANTS", player.lblMovieTitle.getText().toString());
        player.btnPlay.performClick();
        // Play requests stream 5004 with the "mp4" extension.
        StandIn.waitUntil(() -> server.requests().contains("/movie/standin/s3cret/5004.mp4"));
        back(player);
        // BACK removes the player fragment but leaves the search activity, with its filtered
        // header unchanged.
        assertNull(s.getFragmentManager().findFragmentByTag("searchPlayer"));
        assertEquals("FIND 2 MOVIES", s.lblSeriesName.getText().toString());
        c.pause().stop().destroy();
    }
}
