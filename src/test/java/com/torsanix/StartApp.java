package com.torsanix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.torsanix.authorize.NavOtpScreen;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.standin.StandInServer;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not one of the tests): starts the stand-in server, points the app at
 * it and runs the app from FastPlayerStart under Robolectric, printing each status text and each
 * screen it opens until it rests. With -Dactivate=true the device is activated in the stand-in's
 * data once the activation screen shows, as the person would do on the web portal.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        StandInServer server = StandIn.start();
        System.out.println("stand-in server: " + server.base() + "  (AppEndpoint.serverApi = " + AppEndpoint.serverApi + ")");
        boolean activate = Boolean.getBoolean("activate");
        Activity screen = Robolectric.buildActivity(FastPlayerStart.class).setup().get();
        System.out.println("screen: FastPlayerStart");
        while (true) {
            Intent next = follow(screen);
            Class<? extends Activity> opened = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(opened, next).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            if (screen instanceof NavOtpScreen) {
                AppPreferences prefs = new AppPreferences(screen);
                System.out.println("  device id " + prefs.getWifiMac() + ", activation code " + prefs.getClientOtp()
                        + ", QR code of " + AppEndpoint.serverBase + "#/user?mac=" + prefs.getWifiMac() + "&code=" + prefs.getClientOtp());
                if (!activate) {
                    TextView status = screen.findViewById(R.id.lblStatusInfo);
                    StandIn.runUntil(() -> status.getText().toString().startsWith("WAITING"));
                    System.out.println("  status: " + status.getText() + "  (rests here until the device is activated)");
                    break;
                }
                StandIn.activate(server, prefs.getWifiMac());
                System.out.println("  (the device is activated on the web portal)");
            }
            if (screen instanceof NavHomeScreen) {
                TextView message = screen.findViewById(R.id.lblErrorsHome);
                StandIn.runUntil(() -> server.requests().stream().anyMatch(r -> r.contains("get_vod_streams")));
                System.out.println("  movie row of " + new AppPreferences(screen).getFirstMovieCatName() + " loaded; message: " + message.getText());
                screen.findViewById(R.id.iconLiveTv).performClick();
                System.out.println("  Live TV chosen in the menu; message: " + message.getText());
                break;
            }
        }
        server.stop();
    }

    /** Runs the screen, printing its status texts, until it opens another screen. */
    private static Intent follow(Activity screen) {
        TextView status = screen.findViewById(R.id.lblStatusInfo);
        String[] shown = {null};
        Intent[] next = {null};
        StandIn.runUntil(() -> {
            String text = status.getText().toString();
            if (!text.equals(shown[0]) && !text.isEmpty()) {
                System.out.println("  status: " + text.replace("\n", " "));
            }
            shown[0] = text;
            next[0] = shadowOf(screen).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null;
        });
        return next[0];
    }
}
