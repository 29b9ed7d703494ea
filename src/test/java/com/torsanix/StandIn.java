package com.torsanix;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewRootImpl;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.torsanix.standin.StandInServer;
import com.torsanix.utils.AppPreferences;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

/** Test support: the stand-in server, the states a device reaches behind the start, and waiting. */
public final class StandIn {

    public static final String MAC = "02:00:00:00:00:01";

    private StandIn() {
    }

    /** Starts the stand-in server and points the app at it; the TV's window is never in touch mode. */
    public static StandInServer start() throws IOException {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        StandInServer server = new StandInServer();
        server.pointApp();
        return server;
    }

    /** What the person does on the web portal: the device's account is activated. */
    public static void activate(StandInServer server, String mac) {
        server.device(mac).addProperty("activated", true);
    }

    /** Test code alone sets the billing record paid: a subscription that runs from yesterday on. */
    public static void pay(StandInServer server, String mac) {
        JsonObject device = server.device(mac);
        device.addProperty("start_date", LocalDate.now().minusDays(1).toString());
        device.addProperty("end_date", LocalDate.now().plusDays(30).toString());
    }

    /** The preferences FastPlayerStart leaves for an activated, paid device with its playlist. */
    public static AppPreferences paidDevice(StandInServer server) {
        activate(server, MAC);
        pay(server, MAC);
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(context);
        prefs.setWifiMac(MAC);
        prefs.setClientId(server.clientIdOf(MAC));
        prefs.setClientOtp(server.codeOf(MAC));
        prefs.setBoxActive(true);
        prefs.setEndpointXstreamHttps(server.base());
        prefs.setXusername(server.panelUser());
        prefs.setXpassword(server.panelPass());
        prefs.setServerTimeZone("Europe/Berlin");
        prefs.setFirstMovieCat("11");
        prefs.setFirstMovieCatName("ACTION");
        prefs.prefsEditor.commit();
        return prefs;
    }

    /**
     * Runs the main looper, moving its clock a tenth of a second at a time (the start's timers),
     * until the condition holds; fails after twenty seconds.
     */
    public static void runUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in 20 s");
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A key of the remote, pressed and let go, as the window gets it: arrows move focus, OK clicks. */
    public static void key(Activity a, int code) {
        ViewRootImpl window = a.getWindow().getDecorView().getViewRootImpl();
        if (!a.hasWindowFocus()) {
            ((ShadowViewRootImpl) Shadow.extract(window)).callWindowFocusChanged(true);
        }
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            window.dispatchInputEvent(new KeyEvent(now, now, action, code, 0));
            shadowOf(getMainLooper()).idle();
        }
    }
}
