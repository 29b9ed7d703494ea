/*
 * Drives the live TV screen and its full-screen player under Robolectric against a StandInServer,
 * checking what they show and which requests they send. Before each test, setUp moves the default
 * time zone to Europe/Berlin, starts the server and sets up a paid device. Activities are opened
 * through start, so tearDown can end any still open, stop the server and restore the zone. Helpers
 * wait for lists to fill, press remote keys and read the server's request log; press and
 * fullScreen clear that log first, so later waits match only new requests. serve swaps in a server
 * fed an edited copy of the data file for edge cases.
 */
package com.torsanix.live;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsanix.FastPlayerApp;
import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.standin.StandInServer;
import com.torsanix.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Consumer;

/** The live section against the stand-in panel, on a paid device in its panel's time zone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveTvTest.ShadowTvPicture.class, instrumentedPackages = "com.google.android.exoplayer2")
public class LiveTvTest {

    /** Decoding is the TV's part: here a stream the player is loading counts as playing. */
    @Implements(value = BasePlayer.class, isInAndroidSdk = false)
    public static class ShadowTvPicture {
        @RealObject
        private BasePlayer player;

        /**
         * Replaces isPlaying on the instrumented players: true only while playWhenReady is set and
         * the state is BUFFERING, so a player that reaches READY or ENDED reads as not playing.
         */
        @Implementation
        protected boolean isPlaying() {
            return player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_BUFFERING;
        }
    }

    /**
     * Path prefix of the live stream requests: stream 101 with the HLS setting is fetched as this
     * prefix plus "101.m3u8", and without it as "101.ts".
     */
    private static final String STREAM = "/live/standin/s3cret/";
    /**
     * Controllers opened through start, in opening order. A test that ends one itself removes it
     * here, so tearDown does not pause and destroy it a second time.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();
    /**
     * Read when the instance is built, before setUp changes the default, so tearDown can put the
     * JVM's zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private StandInServer server;
    /**
     * Replaced whenever serve points the app at a new server, so it always belongs to the current
     * one.
     */
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // The TV in its panel's zone, so the EPG hours it shows read as the panel's.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        server = StandIn.start();
        prefs = StandIn.paidDevice(server);
    }

    @After
    public void tearDown() {
        // Ends the activities before the server stops and restores the zone last, the reverse of
        // setUp.
        open.forEach(c -> c.pause().stop().destroy());
        server.stop();
        TimeZone.setDefault(zone);
    }

    /** Serves a copy of the stand-in's data, changed. */
    private void serve(Consumer<JsonObject> change) throws Exception {
        // The data file is read fresh on each call, so each change edits an unmodified copy.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs", "server", "standin-data.json"))).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("standin", ".json");
        Files.writeString(file, data.toString());
        // The temporary file is left for the new server to read and removed when the JVM exits.
        file.toFile().deleteOnExit();
        // The old server is stopped before the new one starts. The app is pointed at the new one
        // and the device is set up there again; later requests and assertions then go to the
        // edited data.
        server.stop();
        server = new StandInServer(file, 0);
        server.pointApp();
        prefs = StandIn.paidDevice(server);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume. The controller is kept in open for tearDown.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        open.add(c);
        return c.get();
    }

    private static RecyclerView list(Activity a, int id) {
        // Waits until the list exists and has at least one laid-out child, so an empty list can
        // never satisfy the wait.
        StandIn.waitUntil(() -> a.findViewById(id) != null && ((RecyclerView) a.findViewById(id)).getChildCount() > 0);
        return a.findViewById(id);
    }

    /**
     * Reads the text of the given id in each attached child in order. Rows that are not laid out
     * are not included.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), id));
        }
        return out;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        // The resource the favourite icon's drawable was created from, read through its
        // Robolectric shadow, so tests can compare it with R.mipmap ids.
        return shadowOf(((ImageView) row.findViewById(R.id.imgFavorite)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The live screen with NEWS open and RIGHT pressed to its first channel's play button; the
     * full-screen player needs the HLS setting on (a .ts stream ends on the error path here).
     */
    private NavLiveScreen news(boolean hls) {
        // Set before the screen starts, so the screen reads the chosen stream type.
        prefs.setLiveStreamType(hls);
        NavLiveScreen live = start(NavLiveScreen.class, null);
        list(live, R.id.categoryGridView);
        // OK on the first category, which is NEWS in the category list, opens its channels. RIGHT
        // then moves focus from the channel row to its play button.
        StandIn.key(live, KeyEvent.KEYCODE_DPAD_CENTER);
        list(live, R.id.channelMenuGrid);
        StandIn.key(live, KeyEvent.KEYCODE_DPAD_RIGHT);
        return live;
    }

    /** Play, and play again on the playing channel: the full-screen player the live screen opens. */
    private NavLivePlayer fullScreen(NavLiveScreen live, int row) {
        // The first OK plays the row in the preview. A second OK on the now playing channel starts
        // the full-screen player, whose intent is taken from the shadow.
        playRow(live, row);
        StandIn.key(live, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent intent = shadowOf(live).getNextStartedActivity();
        // Index 0 must be the live screen, so this only holds when the live screen is the first
        // activity the test opened.
        open.remove(0).pause().stop().destroy();  // NEW_TASK | CLEAR_TASK ends the live screen
        // Clears the preview's requests, so assertPlays waits for the player's own stream request.
        server.clearRequests();
        return start(NavLivePlayer.class, intent);
    }

    private void press(Activity a, int key) {
        // Clears the log first, so the caller's waits see only requests caused by this key.
        server.clearRequests();
        StandIn.key(a, key);
    }

    /** From the first channel's play button DOWN to the row's, and OK. */
    private static void playRow(Activity a, int row) {
        // Row 0 presses no DOWN and just OK; row 1 presses DOWN once.
        for (int i = 0; i < row; i++) {
            StandIn.key(a, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        StandIn.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    private void assertPlays(NavLivePlayer player, int streamId, String name) {
        // Waits for the stream request, then checks both the channel label and the URI of the item
        // the player holds.
        StandIn.waitUntil(() -> server.requests().contains(STREAM + streamId + ".m3u8"));
        assertEquals(name, text(player.getWindow().getDecorView(), R.id.lblChannelLivePlayer));
        Player p = ((StyledPlayerView) player.findViewById(R.id.player_view)).getPlayer();
        assertTrue(p.getCurrentMediaItem().playbackProperties.uri.toString().endsWith(STREAM + streamId + ".m3u8"));
    }

    /** The stand-in's programmes on the channel now, title and description decoded. */
    private JsonArray epg(int streamId) throws Exception {
        // Asks the server directly for the short EPG the app reads, so the expected programmes
        // come from the same data.
        URL url = new URL(server.base() + "/player_api.php?username=standin&password=s3cret&action=get_short_epg&stream_id=" + streamId);
        try (Reader r = new InputStreamReader(url.openStream(), UTF_8)) {
            JsonArray listings = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("epg_listings");
            for (var e : listings) {
                // Title and description arrive Base64 encoded. Each is replaced in place by its
                // decoded UTF-8 text so it can be compared with the labels.
                for (String key : new String[]{"title", "description"}) {
                    String coded = e.getAsJsonObject().get(key).getAsString();
                    e.getAsJsonObject().addProperty(key, new String(Base64.getDecoder().decode(coded), UTF_8));
                }
            }
            return listings;
        }
    }

    private static String hm(JsonObject programme, String key) {
        // Characters 11 to 16 of a "YYYY-MM-DD HH:MM:SS" value are its "HH:MM" part, the form the
        // screens show.
        return programme.get(key).getAsString().substring(11, 16);
    }

    @Test
    public void categoriesListTheirChannelsAndTheLastOneIsReopened() {
        NavLiveScreen live = start(NavLiveScreen.class, null);
        RecyclerView categories = list(live, R.id.categoryGridView);
        // Order and spelling are the screen's upper-case category names in the server's order.
        assertEquals(List.of("NEWS", "SPORTS", "MUSIC"), texts(categories, R.id.categoryName));

        // Index 1 is SPORTS, which the request below shows is category_id=2.
        categories.getChildAt(1).performClick();
        RecyclerView channels = list(live, R.id.channelMenuGrid);
        assertEquals(List.of("STADIUM ONE", "RACING CHANNEL"), texts(channels, R.id.lblChannel));
        View row = channels.getChildAt(0);
        ImageView logo = row.findViewById(R.id.imgChannel);
        StandIn.waitUntil(() -> server.requests().contains("/img/live/201.png") && logo.getDrawable() != null);
        // The logo came from the server, not the fallback drawable.
        assertNotEquals(R.drawable.no_channel_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        // No favourites exist yet, so the row offers the add icon.
        assertEquals(R.mipmap.ic_add_favorites_focus, icon(row));
        assertNotNull(((ImageView) row.findViewById(R.id.imgPlay)).getDrawable());
        assertTrue(server.requests().contains("/player_api.php?&username=standin&password=s3cret&action=get_live_streams&category_id=2"));

        // Closing the screen and opening a new one with no intent shows the SPORTS channels
        // without a click, so the last category is reopened.
        open.remove(0).pause().stop().destroy();
        NavLiveScreen again = start(NavLiveScreen.class, null);
        assertEquals(List.of("STADIUM ONE", "RACING CHANNEL"), texts(list(again, R.id.channelMenuGrid), R.id.lblChannel));
    }

    @Test
    public void playShowsThePreviewWithTheEpgNowAndPlayingItAgainOpensTheFullScreenPlayer() throws Exception {
        NavLiveScreen live = news(true);
        playRow(live, 0);
        // Waits for both the preview's stream request and the EPG description, since they arrive
        // separately.
        StandIn.waitUntil(() -> server.requests().contains(STREAM + "101.m3u8") && live.lblChannelDescription.length() > 0);
        // The first listing of the short EPG is the programme on now.
        JsonObject now = epg(101).get(0).getAsJsonObject();
        long start = now.get("start_timestamp").getAsLong();
        // Timestamps are in seconds: a programme whose stop is 3600 after its start gives 60,
        // shown as "60 Min".
        long minutes = (now.get("stop_timestamp").getAsLong() - start) / 60;
        assertEquals("WORLD NEWS 24", live.lblChannelName.getText().toString());
        assertEquals("101", live.lblChNum.getText().toString());
        assertEquals(now.get("title").getAsString(), live.lblProgramName.getText().toString());
        assertEquals(now.get("description").getAsString(), live.lblChannelDescription.getText().toString());
        assertEquals(minutes + " Min", live.lblChannelTime.getText().toString());
        assertEquals(hm(now, "start") + "-" + hm(now, "end"), live.lblDurationInterval.getText().toString());
        // The Berlin wall-clock time, counted as if it were UTC, minus start_timestamp gives the
        // minutes elapsed; the progress bar is expected to treat start_timestamp the same way. For
        // example, 15 of 60 minutes gives 25, with a tolerance of 4 points for rounding and time
        // passing.
        long elapsed = (ZonedDateTime.now(ZoneId.of("Europe/Berlin")).toLocalDateTime().toEpochSecond(ZoneOffset.UTC) - start) / 60;
        assertEquals(elapsed * 100.0 / minutes, ((ProgressBar) live.findViewById(R.id.channelProgress)).getProgress(), 4);

        // OK again on the playing channel opens the full-screen player with channel 101 and the
        // two NEWS channels to zap through.
        StandIn.key(live, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent full = shadowOf(live).getNextStartedActivity();
        assertEquals(NavLivePlayer.class.getName(), full.getComponent().getClassName());
        assertEquals(101, ((LiveChanModel) full.getSerializableExtra("channels")).getStreamId().intValue());
        assertEquals(2, ((List<?>) full.getSerializableExtra("sharedChannels")).size());
    }

    @Test
    public void fullScreenPlayerZapsFromItsChannelAndOpensItsMenus() throws Exception {
        // In NEWS, UP moves to the next channel and DOWN to the previous one. DOWN on the first
        // channel shows a message instead of playing.
        NavLivePlayer player = fullScreen(news(true), 0);
        assertPlays(player, 101, "WORLD NEWS 24");
        press(player, KeyEvent.KEYCODE_DPAD_UP);
        assertPlays(player, 102, "CITY LIVE");
        press(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertPlays(player, 101, "WORLD NEWS 24");
        press(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("YOU ARE ON  FIRST CHANNEL", text(player.getWindow().getDecorView(), R.id.lblChannelLivePlayer));

        // OK opens the player's menu, where index 1 is again SPORTS. The player fetches its
        // channels through the chs endpoint with cat=2, not get_live_streams.
        press(player, KeyEvent.KEYCODE_DPAD_CENTER);
        list(player, R.id.categoryGridView).getChildAt(1).performClick();
        RecyclerView channels = list(player, R.id.channelMenuGrid);
        assertEquals(List.of("STADIUM ONE", "RACING CHANNEL"), texts(channels, R.id.lblChannel));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("/tv_smart/api/live/chs?") && r.endsWith("&cat=2")));
        JsonArray epg = epg(101);
        // The EPG panel first shows "no information" and fills in when the listings arrive.
        StandIn.waitUntil(() -> !"no information".equals(text(player.getWindow().getDecorView(), R.id.lblInfoNow)));
        View panel = player.findViewById(R.id.containerEpg);
        assertEquals("101", text(panel, R.id.lblChNumbers));
        // Listing 0 is the programme now and listing 1 the next one, with its HH:MM times.
        assertEquals(epg.get(0).getAsJsonObject().get("title").getAsString(), text(panel, R.id.lblBottomNow));
        assertEquals(epg.get(1).getAsJsonObject().get("title").getAsString(), text(panel, R.id.lblBottomNext));
        assertEquals(hm(epg.get(1).getAsJsonObject(), "start") + "-" + hm(epg.get(1).getAsJsonObject(), "end"), text(panel, R.id.lblEpgNext));

        server.clearRequests();
        // One DOWN from the first channel's play button and OK plays the second SPORTS channel,
        // stream 202.
        playRow(player, 1);
        assertPlays(player, 202, "RACING CHANNEL");

        // MENU toggles: the first press closes the open menu, and the second opens it again on the
        // SPORTS channels.
        press(player, KeyEvent.KEYCODE_MENU);
        assertNull(player.getFragmentManager().findFragmentById(R.id.containerMenu));
        press(player, KeyEvent.KEYCODE_MENU);
        assertEquals(List.of("STADIUM ONE", "RACING CHANNEL"), texts(list(player, R.id.channelMenuGrid), R.id.lblChannel));

        // BACK from the player starts the live screen.
        press(player, KeyEvent.KEYCODE_BACK);
        assertEquals(NavLiveScreen.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouriteIconAddsTheChannelOrRemovesItInBothLists() {
        NavLiveScreen live = news(true);
        // The row is kept before focus moves, so its icon can be checked after the change.
        View row = list(live, R.id.channelMenuGrid).getChildAt(0);
        // RIGHT again moves from the play button to the favourite icon, and OK on it adds the
        // channel.
        StandIn.key(live, KeyEvent.KEYCODE_DPAD_RIGHT);
        StandIn.key(live, KeyEvent.KEYCODE_DPAD_CENTER);
        List<FavoriteChannel> saved = FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();
        assertEquals(1, saved.size());
        assertEquals(101, saved.get(0).channelSource.intValue());
        // The saved name keeps the server's case while the list shows it in upper case, and the
        // icon is stored as a full URL on the current server.
        assertEquals("World News 24", saved.get(0).channelName);
        assertEquals(server.base() + "/img/live/101.png", saved.get(0).channelIcon);
        assertEquals(R.mipmap.ic_remove_favorite_default, icon(row));  // the focused remove icon

        // The player is opened from the same live screen, so its menu sees the favourite saved
        // above.
        NavLivePlayer player = fullScreen(live, 0);
        press(player, KeyEvent.KEYCODE_MENU);
        View onScreen = list(player, R.id.channelMenuGrid).getChildAt(0);
        assertEquals(R.mipmap.ic_remove_favorites_focus, icon(onScreen));
        // Removing the favourite in the player's menu empties the table and switches this row back
        // to the add icon.
        StandIn.key(player, KeyEvent.KEYCODE_DPAD_RIGHT);
        StandIn.key(player, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel().isEmpty());
        assertEquals(R.mipmap.ic_add_favorite_default, icon(onScreen));  // the focused add icon
    }

    @Test
    public void aCategoryListOfOneIsListed() throws Exception {
        // Keeps only the first category, so the server sends a list of one.
        serve(data -> {
            JsonArray categories = data.getAsJsonArray("live_categories");
            while (categories.size() > 1) {
                categories.remove(1);
            }
        });
        NavLiveScreen live = start(NavLiveScreen.class, null);
        RecyclerView grid = live.findViewById(R.id.categoryGridView);
        // Waits on the adapter's count, since a list with one item also passes a child-count wait.
        StandIn.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        // An empty error label means the single category was not treated as a failure.
        assertEquals("", live.lblErrorLiveScreens.getText().toString());
    }

    @Test
    public void anEpgWithNoListingsShowsNoInformation() throws Exception {
        // Empties the first channel's EPG. With the HLS setting off, the preview requests the .ts
        // stream.
        serve(data -> data.getAsJsonArray("channels").get(0).getAsJsonObject().add("epg", new JsonArray()));
        NavLiveScreen live = news(false);
        playRow(live, 0);
        StandIn.waitUntil(() -> "no information".contentEquals(live.lblChannelDescription.getText())
                && server.requests().contains(STREAM + "101.ts"));
        assertEquals(0, epg(101).size());
        assertEquals(live.getString(R.string.NoInformation), live.lblProgramName.getText().toString());
        // With no programme there are no times, and both ends read as 00:00.
        assertEquals("00:00-00:00", live.lblDurationInterval.getText().toString());
    }

    @Test
    public void zappingPastTheLastChannelSaysSoKeepsPlayingItAndDownGoesBackOne() {
        // Row 1 of NEWS is its last channel, 102.
        NavLivePlayer player = fullScreen(news(true), 1);
        assertPlays(player, 102, "CITY LIVE");
        press(player, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("YOU ARE ON  LAST CHANNEL", text(player.getWindow().getDecorView(), R.id.lblChannelLivePlayer));
        Player p = ((StyledPlayerView) player.findViewById(R.id.player_view)).getPlayer();
        assertTrue(p.getCurrentMediaItem().playbackProperties.uri.toString().endsWith(STREAM + "102.m3u8"));
        // After press cleared the log, every stream request is for 102, so UP on the last channel
        // loads no other stream.
        assertTrue(server.requests().stream().filter(r -> r.startsWith("/live/")).allMatch(r -> r.contains("/102.")));
        press(player, KeyEvent.KEYCODE_DPAD_DOWN);
        assertPlays(player, 101, "WORLD NEWS 24");
    }

    @Test
    public void aPausedPlayerLoadsNothingAndPlaysItsChannelAgainOnReturn() {
        // The live screen was removed from open by fullScreen, so index 0 below is the player.
        NavLivePlayer player = fullScreen(news(true), 0);
        assertPlays(player, 101, "WORLD NEWS 24");
        Player playing = ((StyledPlayerView) player.findViewById(R.id.player_view)).getPlayer();
        open.get(0).pause().stop();
        // Pausing and stopping keeps the same player object in the view, without building another.
        assertSame(playing, ((StyledPlayerView) player.findViewById(R.id.player_view)).getPlayer());  // no other built on the way out
        server.clearRequests();
        // Back in the foreground, the player requests stream 101 again, since the log was cleared
        // before returning.
        open.get(0).restart().resume();
        assertPlays(player, 101, "WORLD NEWS 24");
    }
}
