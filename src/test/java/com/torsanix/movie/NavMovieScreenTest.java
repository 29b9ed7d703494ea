/*
 * Drives the movie screen under Robolectric against a StandInServer with a paid device: its
 * categories, the first category's submenu, the grid of its new movies, the focused movie's
 * preview, the movie player and the way back. submenuOfFirstCategory is shared by both tests: it
 * waits for the three categories, clicks the first and runs the main looper, so the submenu dialog
 * is attached before it is looked up by its tag. The first test passes each started intent on to
 * the next activity by hand and ends every controller it builds itself; tearDown only stops the
 * server.
 */
package com.torsanix.movie;

import static android.os.Looper.getMainLooper;
import static com.torsanix.movie.MovieScreens.back;
import static com.torsanix.movie.MovieScreens.shows;
import static com.torsanix.movie.MovieScreens.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.VerticalGridView;

import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.fullsearch.NavFullScreenPlayer;
import com.torsanix.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The movie screen's categories, submenu, grid of a category, preview and player. */
@RunWith(RobolectricTestRunner.class)
public class NavMovieScreenTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Only the device setup matters here; the returned preferences are not kept.
        StandIn.paidDevice(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a category's "new" movies through its submenu on a fresh movie screen. */
    static DialogFragment submenuOfFirstCategory(NavMovieScreen screen) {
        VerticalGridView categories = screen.findViewById(R.id.movieGridView);
        // Waits for exactly three category children before checking their names.
        StandIn.waitUntil(() -> categories.getChildCount() == 3);
        assertTrue(shows(categories, "ACTION") && shows(categories, "COMEDY") && shows(categories, "DOCUMENTARY"));
        categories.getChildAt(0).performClick();
        // Runs pending main-thread work so the fragment transaction has committed. Without it the
        // tag lookup may find nothing and return null.
        shadowOf(getMainLooper()).idle();
        return (DialogFragment) screen.getFragmentManager().findFragmentByTag("MovieMenuFragment");
    }

    @Test
    public void categoryNewMoviesPreviewPlayerAndBackToTheScreen() {
        ActivityController<NavMovieScreen> first = Robolectric.buildActivity(NavMovieScreen.class).setup();
        NavMovieScreen screen = first.get();
        // The submenu's "new" button loads that category's movies into the grid.
        submenuOfFirstCategory(screen).getDialog().findViewById(R.id.btnNewMovie).performClick();

        View grid = screen.findViewById(R.id.moviesContainer);
        // Waits for the grid's counter text, which shows up once both movies of the category are
        // listed.
        StandIn.waitUntil(() -> shows(grid, "ACTION SHOW  2--OF 2"));
        // The first category is category_id=11 on the server.
        assertTrue(server.requests().stream().anyMatch(r -> r.endsWith("action=get_vod_streams&category_id=11")));
        List<ImageCardView> cards = views(grid, ImageCardView.class);
        assertEquals("NIGHT CONVOY", ((TextView) cards.get(0).findViewById(R.id.title_text)).getText().toString());
        assertEquals("STEEL HORIZON", ((TextView) cards.get(1).findViewById(R.id.title_text)).getText().toString());
        // the grid's first movie has focus: its preview shows the details of api/mov/info
        StandIn.waitUntil(() -> screen.moviePreviewFragment != null && screen.moviePreviewFragment.lblGenre.getText().length() > 0);
        assertEquals("NIGHT CONVOY", screen.moviePreviewFragment.lblMovieTitle.getText().toString());
        assertEquals("Action", screen.moviePreviewFragment.lblGenre.getText().toString());
        assertEquals("2019", screen.moviePreviewFragment.lblYear.getText().toString());

        // Clicking the second card starts the movie player for it. The screen is paused and
        // stopped as it would be when covered, and the player is built from the captured intent.
        cards.get(1).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(NavMoviePlayer.class.getName(), play.getComponent().getClassName());
        first.pause().stop();
        ActivityController<NavMoviePlayer> player = Robolectric.buildActivity(NavMoviePlayer.class, play).setup();
        // The player shows its content in a dialog fragment tagged "moviePlayer".
        NavFullScreenPlayer dialog = (NavFullScreenPlayer) player.get().getFragmentManager().findFragmentByTag("moviePlayer");
        assertEquals("STEEL HORIZON", dialog.lblMovieTitle.getText().toString());
        StandIn.waitUntil(() -> dialog.lblGenre.getText().length() > 0);

        // BACK on the dialog finishes the player and starts a new movie screen. Its intent is used
        // to build the second screen after both earlier activities are destroyed.
        back(dialog);
        Intent again = shadowOf(player.get()).getNextStartedActivity();
        assertTrue(player.get().isFinishing());
        player.pause().stop().destroy();
        first.destroy();
        ActivityController<NavMovieScreen> second = Robolectric.buildActivity(NavMovieScreen.class, again).setup();
        // the new movie screen shows the last category again, at the movie that was played
        StandIn.waitUntil(() -> second.get().moviePreviewFragment != null
                && "STEEL HORIZON".equals(second.get().moviePreviewFragment.lblMovieTitle.getText().toString()));
        // The second screen shows the same category's counter without any click.
        assertTrue(shows(second.get().findViewById(R.id.moviesContainer), "ACTION SHOW  2--OF 2"));
        second.pause().stop().destroy();
    }

    @Test
    public void aScreenStoppedAndStartedAgainStillOpensTheSubmenu() {
        ActivityController<NavMovieScreen> screen = Robolectric.buildActivity(NavMovieScreen.class).setup();
        screen.pause().stop().restart().start().resume();  // as after the TV's HOME and back
        // The submenu still opens after the screen has been stopped and resumed.
        assertNotNull(submenuOfFirstCategory(screen.get()));
        screen.pause().stop().destroy();
    }
}
