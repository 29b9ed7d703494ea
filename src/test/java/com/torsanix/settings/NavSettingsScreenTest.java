/*
 * Exercises each action of the settings activity for a paid device and, where a setting is stored,
 * follows it to the component that uses it. Those components are AutoStartService for autostart,
 * NavLivePlayer for the stream type and NavMoviePlayer for subtitles. setUp starts a server,
 * prepares the preferences, builds the activity and drains the main looper, so every test begins
 * from a resumed screen. Clicks go through press, which drains the looper again, and confirmations
 * through pressYesIn. ExitInterceptingRunner records the app's exit status in the system property
 * named by ExitInterceptingRunner.EXIT, which the reset test reads.
 */
package com.torsanix.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.gson.Gson;
import com.torsanix.FastPlayerApp;
import com.torsanix.FastPlayerStart;
import com.torsanix.ExitInterceptingRunner;
import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.database.AppDatabase;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.database.dao.FavoriteMovies;
import com.torsanix.database.dao.FavoriteShow;
import com.torsanix.database.dao.SeriesWatched;
import com.torsanix.live.NavLivePlayer;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.movie.NavMoviePlayer;
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.service.AutoStartService;
import com.torsanix.standin.StandInServer;
import com.torsanix.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** The settings screen's jobs: favourites, cache, reset, autostart, stream type, subtitles, home category. */
@RunWith(ExitInterceptingRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class NavSettingsScreenTest {

    private StandInServer server;
    private AppPreferences prefs;
    /**
     * Built fresh in setUp for each test.
     */
    private NavSettingsScreen screen;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        prefs = StandIn.paidDevice(server);
        screen = Robolectric.buildActivity(NavSettingsScreen.class).setup().get();
        // Runs whatever the activity posted to the main looper while it was starting.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks a view, then drains the main looper, so posted work such as showing a dialog is done
     * before the test looks.
     */
    private void press(int id) {
        screen.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void pressYesIn(String dialogTag) {
        // The dialog is found by its fragment tag and must already be showing, which the preceding
        // press ensures by idling.
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag(dialogTag);
        assertTrue(dialog.getDialog().isShowing());
        // The yes button lives in the dialog's own view, not the activity's. No idle follows, so
        // the assertions after pressYesIn rely on the click's effect being complete when it
        // returns.
        dialog.getView().findViewById(R.id.btnYes2).performClick();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void clearFavouritesYesEmptiesTheFavouritesAndTheWatchedSeries() {
        // One row goes into each of the four tables. The watched entry uses the same series id,
        // 7001, as the favourite show, so the test shows that clearing also covers the watched
        // history.
        AppDatabase db = FastPlayerApp.getInstance().getDatabase();
        FavoriteChannel channel = new FavoriteChannel();
        channel.channelSource = 101;
        db.favoriteChannelDao().insertFavoriteChannel(channel);
        FavoriteMovies movie = new FavoriteMovies();
        movie.movieId = 5001;
        movie.mediaType = 1;
        db.favoriteMovieDao().insertFavoriteMovie(movie);
        FavoriteShow show = new FavoriteShow();
        show.seriesId = 7001;
        db.favoriteShowDao().insertFavoriteShow(show);
        SeriesWatched watched = new SeriesWatched();
        watched.setSeriesId(7001);
        db.seriesWatchedDao().insertLastWatched(watched);

        press(R.id.btnFavorites);
        pressYesIn("AccountClearFavoritesFragment");

        assertTrue(db.favoriteChannelDao().getAllChannel().isEmpty());
        assertTrue(db.favoriteMovieDao().getXstreamMovies().isEmpty());
        assertTrue(db.favoriteShowDao().getAllFavoriteShow().isEmpty());
        assertTrue(db.seriesWatchedDao().getLastWatched(7001).isEmpty());
    }

    @Test
    public void clearCacheEmptiesTheCacheFoldersAndShowsTheirNewSize() throws IOException {
        // One 4096-byte file sits in a subfolder of the internal cache and one in a subfolder of
        // the external cache, so clearing must reach both roots and go into subfolders.
        File cached = new File(screen.getCacheDir(), "img/poster.jpg");
        File external = new File(screen.getExternalCacheDir(), "exo/chunk.bin");
        for (File file : new File[] {cached, external}) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[4096]);
        }

        press(R.id.btnCache);

        assertFalse(cached.exists());
        assertFalse(external.exists());
        // With both files gone, the label shows 0 B, the same text AppUtils.getFileSize(0) gives
        // in AppUtilsTest.
        assertEquals("0 B", text(R.id.lblCacheSize));
    }

    @Test
    public void resetWipesThePreferencesAndEndsTheApp() {
        // Cleared first, so an exit recorded by an earlier test can't satisfy the check below.
        System.clearProperty(ExitInterceptingRunner.EXIT);
        press(R.id.btnReset);
        pressYesIn("AccountResetDataFragment");

        // appSharedPrefs must hold no keys at all, not merely default values.
        assertTrue(prefs.appSharedPrefs.getAll().isEmpty());
        assertEquals("0", System.getProperty(ExitInterceptingRunner.EXIT));
    }

    @Test
    public void autostartOnIsStoredAndStartsTheAppAtBoot() {
        press(R.id.btnAutostart);
        // The press stores autostart as on. The boot broadcast below must then start
        // FastPlayerStart, the case BackgroundServicesTest checks with autostart both off and on.
        assertTrue(prefs.getBoxAutostart());

        new AutoStartService().onReceive(screen, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(FastPlayerStart.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void hlsIsStoredAndTheLivePlayerOpensTheHlsStream() {
        press(R.id.btnLivePlayers);
        // The stored true is what the rest of this test treats as HLS: the live player must then
        // ask for the .m3u8 path.
        assertTrue(prefs.getLiveStreamType());

        // The channel is parsed from JSON with Gson. It is passed both on its own and as the only
        // item of the channel list.
        LiveChanModel channel = new Gson().fromJson("{\"name\":\"World News 24\",\"stream_id\":101,\"category_id\":\"1\"}", LiveChanModel.class);
        Intent play = new Intent(screen, NavLivePlayer.class)
                .putExtra("channels", channel)
                .putExtra("sharedChannels", new ArrayList<>(Collections.singletonList(channel)));
        Robolectric.buildActivity(NavLivePlayer.class, play).setup();
        // The path holds the panel user and password, then stream_id 101 with the .m3u8 suffix.
        // The wait passes once the player has requested it.
        StandIn.waitUntil(() -> server.requests().contains("/live/standin/s3cret/101.m3u8"));
    }

    @Test
    public void subtitleSizeAndColourAreStoredPreviewedAndUsedByThePlayer() throws Exception {
        // The colour the red button is expected to store.
        int red = Color.parseColor("#b30006");
        press(R.id.font18);
        press(R.id.bcolorRed);

        assertEquals(18, (int) prefs.getSubtitleSize());
        assertEquals(red, (int) prefs.getSubtitleColor());
        TextView size = screen.findViewById(R.id.lblPreviewSize);
        // getTextSize reports pixels, so 18 sp must equal 18 × scaledDensity; with a scaledDensity
        // of 2, for example, that is 36 px.
        assertEquals(18 * screen.getResources().getDisplayMetrics().scaledDensity, size.getTextSize(), 0.01);
        assertEquals(red, ((TextView) screen.findViewById(R.id.lblPreviewColor)).getCurrentTextColor());

        MovieNativeModel movie = new Gson().fromJson("{\"name\":\"Steel Horizon\",\"stream_id\":5001,\"container_extension\":\"mp4\"}", MovieNativeModel.class);
        NavMoviePlayer player = Robolectric.buildActivity(NavMoviePlayer.class,
                new Intent(screen, NavMoviePlayer.class).putExtra("movie", movie)).setup().get();
        shadowOf(getMainLooper()).idle();
        // The SubtitleView is inside the fragment tagged moviePlayer, not in the activity's own
        // layout.
        SubtitleView subtitles = player.getFragmentManager().findFragmentByTag("moviePlayer").getView().findViewById(R.id.exo_subtitles);
        // SubtitleView has no getters for the size and style it was given, so the test reads these
        // private fields by reflection. The field names are tied to the ExoPlayer library in use.
        Field textSize = SubtitleView.class.getDeclaredField("defaultTextSize");
        Field style = SubtitleView.class.getDeclaredField("style");
        textSize.setAccessible(true);
        style.setAccessible(true);
        // defaultTextSize holds the stored 18 itself, not a pixel value.
        assertEquals(18f, textSize.getFloat(subtitles), 0);
        assertEquals(red, ((CaptionStyleCompat) style.get(subtitles)).foregroundColor);
    }

    @Test
    public void homeMovieCategoryIsChosenFromThePanelsVodCategories() {
        // Before any choice, the label shows the stored home category, ACTION, after the ACTUAL
        // prefix.
        assertEquals("ACTUAL  HOME SCREEN : ACTION", text(R.id.lblHomeMovie));
        HorizontalGridView categories = screen.findViewById(R.id.movieCategory);
        // The category row fills in only after the panel answers; this server's answer yields
        // three entries.
        StandIn.waitUntil(() -> categories.getChildCount() == 3);
        // This screen's query has '?&' before username, while the playlists check's query has
        // none; each assertion matches its own form exactly.
        assertTrue(server.requests().contains("/player_api.php?&username=standin&password=s3cret&action=get_vod_categories"));
        TextView second = categories.getChildAt(1).findViewById(R.id.categoryName);
        assertEquals("COMEDY", second.getText().toString());

        categories.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals("SELECTED HOME SCREEN : COMEDY", text(R.id.lblHomeMovie));
        // Choosing index 1 stores the category id, its name and the position 1. On this server,
        // COMEDY's id is 12.
        assertEquals("12", prefs.getFirstMovieCat());
        assertEquals("COMEDY", prefs.getFirstMovieCatName());
        assertEquals(1, (int) prefs.getFirstMovieCatPosition());
    }
}
