/*
 * Shows a pairing screen with the device's MAC address, a one-time code and a QR code, and lets
 * the user check the playlist account whose endpoint, username and password are stored in
 * AppPreferences. onCreate binds the views, fills the labels from preferences and builds the QR
 * bitmap through generateOtpCode. The check button runs checkPlaylist, which sends a
 * get_vod_categories request on a static Volley queue and parses the reply as a list of
 * LiveCatModel. A non-empty list clears the stored account fields and, five seconds later,
 * redirectToHome starts FastPlayerStart. The back key opens NavHomeScreen instead.
 */
package com.torsanix.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGContents;
import androidmads.library.qrgenearator.QRGEncoder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torsanix.FastPlayerStart;
import com.torsanix.R;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.WriterException;

import java.lang.reflect.Type;
import java.util.List;

public class NavPlaylistsScreen extends Activity {


    private ProgressBar progressBar;
    public TextView lblStatusInfo,lblMacAddress;
    private Button checkPlaylist;
    public static final String TAG = NavPlaylistsScreen.class.getSimpleName();
    /**
     * Static, so one queue is shared by every instance of this screen; checkPlaylist stops it and
     * builds a new one on each press.
     */
    public static RequestQueue mRequestQueue;
    private TextView otpCode;

    private ImageView qrImageView;
    /**
     * Holds the encoder and bitmap from the latest generateOtpCode call.
     */
    public QRGEncoder qrgEncoder;
    public Bitmap bitmap;
    private AppPreferences appPreference;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        Window window = getWindow();
        // Keeps the display awake while the code and QR are shown, so they stay readable.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_playlists_screen);
        lblStatusInfo = findViewById(R.id.lblStatusInfo);
        // The status label and spinner stay hidden until a check starts.
        lblStatusInfo.setVisibility(View.INVISIBLE);
        progressBar = findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.INVISIBLE);
        appPreference = new AppPreferences(NavPlaylistsScreen.this);

        mContext =getApplicationContext();


        qrImageView = findViewById(R.id.imgQrCode);
        lblMacAddress = findViewById(R.id.lblMacAddress);
        lblMacAddress.setText(appPreference.getWifiMac());
        otpCode = findViewById(R.id.lblQrCode);
        otpCode.setText(appPreference.getClientOtp());
        checkPlaylist=findViewById(R.id.btnCheckPlaylist);
        // Gives the check button initial focus, so key navigation starts on it.
        checkPlaylist.requestFocus();
        checkPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPlaylist();

            }
        });
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
       // Must run after qrImageView and appPreference are assigned above, because generateOtpCode
       // reads both.
       generateOtpCode();
    }
    /**
     * Sizes the QR code to three quarters of the shorter screen side, using integer math: on a
     * 1920x1080 display the smaller side is 1080, and 1080 * 3 / 4 = 810 px.
     */
    public void generateOtpCode(){
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 3 / 4;
        // The encoded text is serverBase followed by a hash-route path whose mac, code and
        // clientId query values are inserted from preferences without URL encoding.
        qrgEncoder = new QRGEncoder(AppEndpoint.serverBase+"#/playlistv?mac="+appPreference.getWifiMac()+"&code="+appPreference.getClientOtp()+"&clientId="+appPreference.getClientId(), null, QRGContents.Type.TEXT, smallerDimension);
        try {
            bitmap = qrgEncoder.encodeAsBitmap();
            qrImageView.setImageBitmap(bitmap);
        } catch (WriterException ignored) {

        }
    }
    /**
     * Shows a wait message and spinner, then asks the stored endpoint for its VOD categories and
     * reports the account as valid only if at least one category comes back.
     */
    private void checkPlaylist(){
        try {
            lblStatusInfo.setText("PLEASE WAIT...");
            lblStatusInfo.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Stops the earlier queue before replacing it, so repeated presses don't leave several
            // queues dispatching.
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
                mRequestQueue.stop();
            }
            mRequestQueue = Volley.newRequestQueue(NavPlaylistsScreen.this);
            String xstreamUrl, xstreamUrlUsername, xstreamUrlPassword, urlAction;
            xstreamUrl = appPreference.getEndpointXstreamHttps();
            // Credentials are trimmed and then URL-encoded; for example a stored username " a b"
            // becomes "username=a%20b".
            xstreamUrlUsername = "username=" + Uri.encode(appPreference.getXusername().trim());
            xstreamUrlPassword = "&password=" + Uri.encode(appPreference.getXpassword().trim());
            urlAction = "&action=get_vod_categories";
            // Gives the form endpoint +
            // "/player_api.php?username=..&password=..&action=get_vod_categories".
            final String url = xstreamUrl + "/player_api.php?" + xstreamUrlUsername + xstreamUrlPassword + urlAction;
            StringRequest sr = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Type liveCatModel = new TypeToken<List<LiveCatModel>>() {
                    }.getType();
                    List<LiveCatModel> apiModelList;
                    try {
                        // A reply that isn't a JSON list throws JsonSyntaxException and is
                        // reported as a provider error. Gson returns null for an empty body, which
                        // falls through to the invalid branch below.
                        apiModelList = new Gson().fromJson(response, liveCatModel);
                    } catch (JsonSyntaxException e) {
                        lblStatusInfo.setText("SOMETHING WENT WRONG ON  PROVIDER  END  \n PLEASE TRY  AGAIN  LATER ");
                        progressBar.setVisibility(View.INVISIBLE);
                        return;
                    }
                    // A null or empty category list counts as invalid; one or more categories
                    // counts as valid.
                    if(apiModelList != null && apiModelList.size() > 0){
                        progressBar.setVisibility(View.INVISIBLE);
                        lblStatusInfo.setText(" YOUR PLAYLIST IS  VALID...RELOAD SETTINGS...");
                        // On success, the stored endpoint, credentials, account flag and first
                        // movie category are reset to empty or false before the restart.
                        appPreference.setXpassword("");
                        appPreference.setXusername("");
                        appPreference.setEndpointXstreamHttps("");
                        appPreference.setXstreamAccount(false);
                        appPreference.setFirstMovieCat("");
                        appPreference.setFirstMovieCatName("");
                        appPreference.prefsEditor.commit();
                        appPreference.prefsEditor.apply();
                        // Leaves the success message visible for 5000 ms. The one-second ticks do
                        // nothing, and onFinish performs the redirect.
                        new CountDownTimer(5000L, 1000L) {
                            public void onTick(long millisUntilFinished) {
                            }
                            public void onFinish() {
                                redirectToHome();
                            }
                        }.start();
                    }else {
                        progressBar.setVisibility(View.INVISIBLE);
                        lblStatusInfo.setText(" YOUR PLAYLIST IS INVALID");
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    lblStatusInfo.setText("SOMETHING WENT WRONG ON  PROVIDER  END  \n PLEASE TRY  AGAIN  LATER  ");
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
            // Each attempt times out after 20 s, with up to 3 retries using Volley's default
            // backoff multiplier, so an unreachable endpoint reaches onErrorResponse only after
            // several attempts.
            sr.setRetryPolicy(new DefaultRetryPolicy(20000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            mRequestQueue.add(sr);
        } catch (JsonSyntaxException e) {
            lblStatusInfo.setText("SOMETHING WENT WRONG ON  PROVIDER  END  \n PLEASE TRY  AGAIN  LATER ");
            progressBar.setVisibility(View.INVISIBLE);

        }
    }
    /**
     * Restarts the app at FastPlayerStart with CLEAR_TOP and NEW_TASK. Any exception from
     * startActivity is printed and not rethrown.
     */
    private void redirectToHome(){
        try{
            Intent homeIntent =new Intent(NavPlaylistsScreen.this,FastPlayerStart.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP  | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {

        // On back, opens NavHomeScreen and clears the activities above it, then still passes the
        // event to super so the default key handling also runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent commonIntent=new Intent(NavPlaylistsScreen.this,NavHomeScreen.class);
            commonIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(commonIntent);

        }
        return super.onKeyDown(keyCode, event);
    }
}
