/*
 * Walks the start chain that begins at FastPlayerStart: the device id, the account request,
 * activation on NavOtpScreen, the subscription check, the playlist and the move to NavHomeScreen.
 * Most tests run an activity until it starts another one. They judge the path by that intent, by
 * the status texts collected on the way, by the stored preferences and by the request log. Server
 * state is shaped before the screen opens, through StandIn.activate and server.device(mac). One
 * test instead points AppEndpoint.serverApi at a small HttpServer that sends chosen bodies.
 */
package com.torsanix.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.sun.net.httpserver.HttpServer;
import com.torsanix.FastPlayerApp;
import com.torsanix.FastPlayerStart;
import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.authorize.NavOtpScreen;
import com.torsanix.database.dao.FavoriteChannel;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.service.HeartbeatService;
import com.torsanix.service.SubscriptionService;
import com.torsanix.standin.StandInServer;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start: device id, activation, subscription, playlist and the way home. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private StandInServer server;
    private AppPreferences prefs;
    /**
     * Every status text runUntilNextScreen sees, in the order shown; JUnit makes a new test
     * instance per test, so the list starts empty.
     */
    private final List<String> statuses = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the screen until it opens another one, noting each status text it shows. */
    private Intent runUntilNextScreen(Activity screen) {
        TextView status = screen.findViewById(R.id.lblStatusInfo);
        // The current text is recorded before the watcher is added, so a status set during setup
        // is kept.
        statuses.add(status.getText().toString());
        status.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            // Fires after every change, so texts that are replaced before the screen moves on are
            // still recorded.
            @Override public void afterTextChanged(Editable s) {
                statuses.add(s.toString());
            }
        });
        // A one-slot array lets the lambda hand back the intent it found.
        Intent[] next = {null};
        StandIn.runUntil(() -> {
            // getNextStartedActivity removes each intent it returns, so an intent without a
            // component is consumed and the loop goes on.
            next[0] = shadowOf(screen).getNextStartedActivity();
            // the storage permission request of onStart is not a screen
            return next[0] != null && next[0].getComponent() != null;
        });
        return next[0];
    }

    private String runUntilStatus(Activity screen, String expected) {
        TextView status = screen.findViewById(R.id.lblStatusInfo);
        // Matches the whole text exactly, including spaces and line breaks.
        StandIn.runUntil(() -> status.getText().toString().equals(expected));
        return status.getText().toString();
    }

    private boolean requested(String part) {
        return server.requests().stream().anyMatch(r -> r.contains(part));
    }

    @Test
    public void newDeviceShowsItsIdAndGoesToActivation() {
        // No mac is stored yet, so the screen must make one itself.
        FastPlayerStart start = Robolectric.buildActivity(FastPlayerStart.class).setup().get();
        Intent next = runUntilNextScreen(start);

        assertEquals(NavOtpScreen.class.getName(), next.getComponent().getClassName());
        String mac = ((TextView) start.findViewById(R.id.txtMacAddress)).getText().toString();
        // Six pairs of uppercase hex digits joined by colons, such as 0A:1B:2C:3D:4E:5F.
        assertTrue(mac.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        assertEquals(mac, prefs.getWifiMac());
        assertEquals(View.VISIBLE, start.findViewById(R.id.btnStartTrial).getVisibility());
        assertTrue(statuses.contains("CHECKING YOUR ACCOUNT..."));
        // The server's code for the new mac is stored as the client OTP.
        assertEquals(server.codeOf(mac), prefs.getClientOtp());
        assertTrue(requested("/tv_smart/api/address"));
    }

    @Test
    public void activatedUnpaidDeviceGetsItsPlaylistAndReachesHome() {
        prefs.setWifiMac(StandIn.MAC);
        // StandIn.activate alone leaves the subscription expired, as the status and getBoxActive
        // show, yet the chain still fetches the playlist and opens home.
        StandIn.activate(server, StandIn.MAC);
        FastPlayerStart start = Robolectric.buildActivity(FastPlayerStart.class).setup().get();
        Intent next = runUntilNextScreen(start);

        assertEquals(NavHomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(statuses.contains("YOUR SUBSCRIPTION IS EXPIRED"));
        assertFalse(prefs.getBoxActive());
        // The playlist answer points the panel at this same server and supplies the user, the
        // first movie category 11 ACTION and the zone Europe/Berlin.
        assertEquals(server.base(), prefs.getEndpointXstreamHttps());
        assertEquals(server.panelUser(), prefs.getXusername());
        assertEquals("11", prefs.getFirstMovieCat());
        assertEquals("ACTION", prefs.getFirstMovieCatName());
        assertEquals("Europe/Berlin", prefs.getServerTimeZone());
        assertTrue(requested("action=get_vod_categories"));
        // Both background services are started in this order; each getNextStartedService call
        // takes one intent.
        assertEquals(HeartbeatService.class.getName(), shadowOf(start).getNextStartedService().getComponent().getClassName());
        assertEquals(SubscriptionService.class.getName(), shadowOf(start).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void activationScreenPollsUntilThePortalActivatesTheDevice() {
        prefs.setWifiMac(StandIn.MAC);
        // Mac and OTP are stored beforehand, because the activation screen shows them without
        // fetching them.
        prefs.setClientOtp(server.codeOf(StandIn.MAC));
        NavOtpScreen otp = Robolectric.buildActivity(NavOtpScreen.class).setup().get();
        assertEquals(StandIn.MAC, ((TextView) otp.findViewById(R.id.lblMacAddress)).getText().toString());
        assertEquals(server.codeOf(StandIn.MAC), ((TextView) otp.findViewById(R.id.lblQrCode)).getText().toString());
        assertNotNull(((ImageView) otp.findViewById(R.id.imgQrCode)).getDrawable());

        runUntilStatus(otp, "WAITING FOR ACTIVATION....");
        // The device is activated only after at least two account polls, which shows the screen
        // keeps polling while it waits.
        StandIn.runUntil(() -> server.requests().stream().filter(r -> r.contains("api/account?")).count() >= 2);
        StandIn.activate(server, StandIn.MAC);
        Intent next = runUntilNextScreen(otp);

        // Once activated, the screen goes back to FastPlayerStart, having already asked for the
        // subscription and the movie categories.
        assertEquals(FastPlayerStart.class.getName(), next.getComponent().getClassName());
        assertTrue(requested("api/subs?&client=" + server.clientIdOf(StandIn.MAC)));
        assertFalse(prefs.getBoxActive());
        assertEquals(server.base(), prefs.getEndpointXstreamHttps());
        assertTrue(requested("/tv_smart/api/mov/cat?srv="));
    }

    @Test
    public void anAccountAnswerOtherThan202ShowsTheServersStatusAndStops() {
        prefs.setWifiMac("");
        FastPlayerStart start = Robolectric.buildActivity(FastPlayerStart.class).setup().get();
        // The account answer for an empty mac is not a 202; its status text is shown as is.
        runUntilStatus(start, "NO MAC ADDRESS GIVEN");
        // After ten more seconds, only componentless intents such as the permission request may
        // have started, and no subscription request may have been made.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        for (Intent i = shadowOf(start).getNextStartedActivity(); i != null; i = shadowOf(start).getNextStartedActivity()) {
            assertNull(i.getComponent());
        }
        assertFalse(requested("api/subs"));
    }

    @Test
    public void anEmptyOrUnreadableAddressAnswerShowsTheErrorText() throws Exception {
        // A one-element array, so the handler sends whatever body the current round set.
        String[] answer = {""};
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        // Sends the app's account requests to this server, which answers 200 with the chosen body
        // on every path.
        AppEndpoint.serverApi = "http://127.0.0.1:" + empty.getAddress().getPort() + "/tv_smart/";
        try {
            // An empty JSON array, an empty body and an HTML page each lead to the same error
            // text.
            for (String body : new String[]{"[]", "", "<html>busy</html>"}) {
                answer[0] = body;
                FastPlayerStart start = Robolectric.buildActivity(FastPlayerStart.class).setup().get();
                runUntilStatus(start, "SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER   ");
            }
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void aSubscriptionWithoutStartDateResetsTheAccount() {
        prefs.setWifiMac(StandIn.MAC);
        StandIn.activate(server, StandIn.MAC);
        // start_date becomes JSON null in the server's record of the device.
        server.device(StandIn.MAC).add("start_date", JsonNull.INSTANCE);
        FastPlayerStart start = Robolectric.buildActivity(FastPlayerStart.class).setup().get();
        runUntilStatus(start, "RELOAD APPLICATION ....");
        // The reset is requested with the device's clientId.
        assertTrue(requested("api/account/reset?clientId=" + server.clientIdOf(StandIn.MAC)));
    }

    @Test
    public void anInvalidPlaylistClearsThePanelAddressAndStillReachesHome() {
        prefs.setWifiMac(StandIn.MAC);
        // An old panel address is stored so the test can see that it gets cleared.
        prefs.setEndpointXstreamHttps("http://old.panel");
        StandIn.activate(server, StandIn.MAC);
        // The server's record now says the device has no playlist.
        server.device(StandIn.MAC).addProperty("playlist", false);
        FastPlayerStart start = Robolectric.buildActivity(FastPlayerStart.class).setup().get();
        Intent next = runUntilNextScreen(start);

        assertEquals(NavHomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(statuses.contains("YOU DON'T  HAVE ACTIVE PLAYLIST..."));
        assertEquals("", prefs.getEndpointXstreamHttps());
    }

    @Test
    public void aPlaylistRequestThatCannotReachTheServerKeepsThePanelAndTheFavourites() {
        prefs.setWifiMac(StandIn.MAC);
        prefs.setEndpointXstreamHttps(server.base());  // the last run's panel
        StandIn.activate(server, StandIn.MAC);
        FavoriteChannel channel = new FavoriteChannel();
        channel.channelSource = 101;
        channel.channelName = "World News 24";
        FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().insertFavoriteChannel(channel);
        FastPlayerStart start = Robolectric.buildActivity(FastPlayerStart.class).setup().get();
        // This wait relies on the expired-subscription status appearing before the playlist
        // request, so the stop below falls between the two.
        runUntilStatus(start, "YOUR SUBSCRIPTION IS EXPIRED");
        server.stop();  // the network goes before the playlist is asked for
        Intent next = runUntilNextScreen(start);

        assertEquals(NavHomeScreen.class.getName(), next.getComponent().getClassName());
        // The failed request shows VOLLEY ERROR, yet the panel address and the single favourite
        // stay, and home still opens.
        assertTrue(statuses.contains("VOLLEY ERROR"));
        assertEquals(server.base(), prefs.getEndpointXstreamHttps());
        assertEquals(1, FastPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel().size());
    }
}
