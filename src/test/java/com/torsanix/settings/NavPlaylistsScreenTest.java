/*
 * Drives the playlists activity under Robolectric against the server from StandIn.start(), which
 * StandIn.paidDevice sets up as a paid device with stored panel credentials. Each test opens the
 * screen through openAndCheck. It presses the check button and waits until the status text stops
 * starting with PLEASE. Then it reads the status, the stored preferences and the activities the
 * screen started. The main looper is advanced by hand with idleFor, so the delayed restart can be
 * timed to the second. A valid answer clears the stored panel settings and later starts
 * FastPlayerStart, while a wrong password keeps them and starts nothing.
 */
package com.torsanix.settings;

import static android.os.Looper.getMainLooper;
import static com.torsanix.settings.NavAccountScreenTest.qrText;
import static com.torsanix.settings.NavAccountScreenTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.torsanix.FastPlayerStart;
import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.standin.StandInServer;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The playlists screen: the device's id, code and QR code, and the check of the stored playlist. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class NavPlaylistsScreenTest {

    /**
     * Started before each test and stopped after it, so server.requests() holds only this test's
     * calls.
     */
    private StandInServer server;
    private AppPreferences prefs;
    private NavPlaylistsScreen screen;
    private TextView status;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // The preferences object the app reads: tests change it before opening the screen and
        // assert on it afterwards.
        prefs = StandIn.paidDevice(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openAndCheck() {
        // setup() takes the activity through create, start and resume, so the views exist before
        // they are looked up.
        screen = Robolectric.buildActivity(NavPlaylistsScreen.class).setup().get();
        status = screen.findViewById(R.id.lblStatusInfo);
        screen.findViewById(R.id.btnCheckPlaylist).performClick();
        // The status must read PLEASE WAIT right after the click, so the answer arrives later. The
        // wait below ends on the first text not starting with PLEASE, whatever the result.
        assertEquals("PLEASE WAIT...", status.getText().toString());
        StandIn.waitUntil(() -> !status.getText().toString().startsWith("PLEASE"));
    }

    @Test
    public void validPlaylistClearsTheCredentialsAndRestartsTheAppAfterFiveSeconds() throws Exception {
        openAndCheck();
        assertEquals(StandIn.MAC, text(screen, R.id.lblMacAddress));
        assertEquals(server.codeOf(StandIn.MAC), text(screen, R.id.lblQrCode));
        // The QR payload joins the server base, the mac, the device's code and its clientId in
        // exactly this order; any other order fails this match.
        assertEquals(AppEndpoint.serverBase + "#/playlistv?mac=" + StandIn.MAC + "&code=" + server.codeOf(StandIn.MAC)
                + "&clientId=" + server.clientIdOf(StandIn.MAC), qrText(screen));

        // The check asks the panel for its VOD categories with the stored user and password.
        assertTrue(server.requests().contains("/player_api.php?username=standin&password=s3cret&action=get_vod_categories"));
        assertEquals(" YOUR PLAYLIST IS  VALID...RELOAD SETTINGS...", status.getText().toString());
        assertEquals("", prefs.getXusername());
        assertEquals("", prefs.getXpassword());
        assertEquals("", prefs.getEndpointXstreamHttps());
        assertEquals("", prefs.getFirstMovieCat());

        // Four seconds in, nothing may have started; peekNextStartedActivity looks without taking
        // the intent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        // One more second makes five in total, and the restart must now be queued;
        // getNextStartedActivity takes the intent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(FastPlayerStart.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCredentialsShowAnInvalidPlaylistAndKeepThem() {
        prefs.setXpassword("wrong");
        openAndCheck();
        assertEquals(" YOUR PLAYLIST IS INVALID", status.getText().toString());
        assertEquals("standin", prefs.getXusername());
        // Six seconds goes past the five-second restart of the valid case, so a delayed restart
        // would show up here.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }
}
