/*
 * Starts the heartbeat and subscription services directly with Robolectric, feeds the boot
 * broadcast to AutoStartService, and judges timing by the server's request log. setUp gives the
 * device a mac, the clientId the server holds for that mac, and an interval of 5 for both checks.
 * The tests treat that 5 as minutes. Time moves only when the main looper is idled, while the
 * requests complete later, so each expected count is awaited with StandIn.waitUntil.
 */
package com.torsanix.start;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.torsanix.FastPlayerStart;
import com.torsanix.StandIn;
import com.torsanix.service.AutoStartService;
import com.torsanix.service.HeartbeatService;
import com.torsanix.service.SubscriptionService;
import com.torsanix.settings.NavAccountScreen;
import com.torsanix.standin.StandInServer;
import com.torsanix.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The heartbeat, the subscription polling and the start at boot. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    private StandInServer server;
    private AppPreferences prefs;
    /**
     * The Application Robolectric made for this test, shared by the preferences, the services and
     * the started-activity checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        prefs = new AppPreferences(app);
        prefs.setWifiMac(StandIn.MAC);
        prefs.setClientId(server.clientIdOf(StandIn.MAC));
        // Read as minutes: each second request is expected five minutes after the first.
        prefs.setCheckHeartbeat(5);
        prefs.setCheckSubscription(5);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts the logged requests that contain the given part; a request that contains it twice
     * still counts once.
     */
    private long count(String part) {
        return server.requests().stream().filter(r -> r.contains(part)).count();
    }

    private void start(Class<? extends android.app.Service> service) {
        // Each service gets an intent with the action YOUR_ACTION; startCommand(0, 1) passes flags
        // 0 and start id 1.
        Intent intent = new Intent(app, service).setAction("YOUR_ACTION");
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    @Test
    public void heartbeatGoesAMinuteAfterStartThenEveryInterval() {
        start(HeartbeatService.class);
        // At 59 seconds no heartbeat has gone out; the 60th second sends the first, so the first
        // beat comes after one minute, not after the interval.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, count("api/auth/heartbeat"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.waitUntil(() -> count("api/auth/heartbeat") == 1);
        String beat = server.requests().stream().filter(r -> r.contains("heartbeat")).findFirst().get();
        // clientId and wifi must come first, in this order.
        assertTrue(beat.startsWith("/secure/api/auth/heartbeat?clientId=" + server.clientIdOf(StandIn.MAC) + "&wifi=" + StandIn.MAC));
        // The model has its spaces removed, so a model of "TV Box 2" would be sent as "TVBox2".
        assertTrue(beat.contains("&model=" + Build.MODEL.replace(" ", "") + "&prod=" + Build.PRODUCT));
        // One interval of 5 minutes later, the count reaches exactly 2.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        StandIn.waitUntil(() -> count("api/auth/heartbeat") == 2);
    }

    @Test
    public void unpaidSubscriptionIsStoredAndOpensTheAccountScreen() {
        start(SubscriptionService.class);
        // The first subscription poll also comes one minute after start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(1));
        StandIn.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NavAccountScreen.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.getBoxActive());
        // The stored stop date must begin with today's date less 30 days in ISO form, and the box
        // is stored as inactive.
        assertTrue(prefs.getSubscriptionStop().startsWith(java.time.LocalDate.now().minusDays(30).toString()));
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        // Polling goes on after the account screen opens: one interval later, the total reaches
        // two polls.
        StandIn.waitUntil(() -> count("api/subs?&client=") == 2);
    }

    @Test
    public void bootStartsTheAppOnlyWithAutostartOn() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Off first, then on, with the same boot intent: only the second call starts
        // FastPlayerStart.
        prefs.setBoxAutostart(false);
        new AutoStartService().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedActivity());
        prefs.setBoxAutostart(true);
        new AutoStartService().onReceive(app, boot);
        assertEquals(FastPlayerStart.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
