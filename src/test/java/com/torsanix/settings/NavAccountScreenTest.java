/*
 * Checks the account screen under Robolectric in a TV landscape configuration, after setUp strips
 * the dates from the StandInServer's record for the device. One test lets SubscriptionService's
 * status request open NavAccountScreen itself, then reads the dates, status, MAC, code and the
 * decoded QR image. The other presses the check button twice around a payment and follows the
 * status text, the stored preferences and the request log.
 */
package com.torsanix.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torsanix.R;
import com.torsanix.StandIn;
import com.torsanix.home.NavHomeScreen;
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
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Map;

/** The account screen: the stored subscription, the device's id and code, the check and the way home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class NavAccountScreenTest {

    private StandInServer server;
    private AppPreferences prefs;
    /**
     * The Robolectric application, whose shadow records activities started from the service rather
     * than from a screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        prefs = StandIn.paidDevice(server);
        // the stand-in's billing answer as it is before anyone pays: unpaid, lapsed
        server.device(StandIn.MAC).remove("start_date");
        server.device(StandIn.MAC).remove("end_date");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the QR code the screen shows, read back from its pixels. */
    static String qrText(Activity screen) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgQrCode)).getDrawable()).getBitmap();
        // getPixels with a stride equal to the width fills the array row by row, which is the
        // layout RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // a drawn code, not a photo: read as a pure barcode (the finder search can miss on clean images)
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void unpaidAnswerShowsItsEndDateExpiredMacCodeAndQrAndBackGoesHome() throws Exception {
        // Creating the service by hand and asking for the status makes it start the account screen
        // with the server's unpaid answer.
        Robolectric.buildService(SubscriptionService.class).create().get().requestSubscriptionStatus();
        // peek leaves the Intent in place, so the wait does not consume it before get reads it.
        StandIn.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NavAccountScreen.class.getName(), opened.getComponent().getClassName());
        NavAccountScreen screen = Robolectric.buildActivity(NavAccountScreen.class, opened).setup().get();

        // The expected end date is 30 days before today, in ISO form.
        String end = LocalDate.now().minusDays(30).toString();
        assertEquals("YOUR  SUBSCRIPTION IS VALID UNTIL  :" + end, text(screen, R.id.txt8566));
        assertEquals("YOUR  SUBSCRIPTION IS  EXPIRED", text(screen, R.id.lblStatusInfo));
        assertEquals(StandIn.MAC, text(screen, R.id.lblMacAddress));
        assertEquals(server.codeOf(StandIn.MAC), text(screen, R.id.lblQrCode));
        // The QR encodes the activation address on AppEndpoint.serverBase with this MAC, while the
        // code label shows the server's code for that MAC.
        assertEquals(AppEndpoint.serverBase + "#/activate?mac=" + StandIn.MAC, qrText(screen));

        // A single down event of BACK is enough to start the home screen.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(NavHomeScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkAsksForTheSubscriptionAndShowsActiveOnlyWhenTheAnswerSaysSo() {
        NavAccountScreen screen = Robolectric.buildActivity(NavAccountScreen.class).setup().get();
        TextView status = screen.findViewById(R.id.lblStatusInfo);
        // The one subscription request expected, built from the server's client id for the MAC and
        // the MAC itself.
        String subs = "/tv_smart/api/subs?&client=" + server.clientIdOf(StandIn.MAC) + "&mac=" + StandIn.MAC;

        screen.findViewById(R.id.btnCheckPlaylist).performClick();
        // The checking text is set as soon as the button is clicked, before any answer arrives.
        assertEquals("CHECKING YOUR  SUBSCRIPTION", status.getText().toString());
        StandIn.waitUntil(() -> !status.getText().toString().startsWith("CHECKING"));
        assertEquals("YOUR SUBSCRIPTION IS EXPIRED  \n  ", status.getText().toString());
        assertFalse(prefs.getBoxActive());
        assertTrue(server.requests().contains(subs));

        // After payment, pressing the same button again must set the stored active flag and store
        // a stop date 30 days ahead, at midnight.
        StandIn.pay(server, StandIn.MAC);
        screen.findViewById(R.id.btnCheckPlaylist).performClick();
        StandIn.waitUntil(() -> !status.getText().toString().startsWith("CHECKING"));
        assertEquals("YOUR SUBSCRIPTION IS ACTIVE  \n PRESS BACK AND  ENJOY ", status.getText().toString());
        assertTrue(prefs.getBoxActive());
        assertEquals(LocalDate.now().plusDays(30) + "T00:00:00", prefs.getSubscriptionStop());
        // Exactly two requests are expected, one for each press.
        assertEquals(2, server.requests().stream().filter(subs::equals).count());
    }
}
