/*
 * Shows a device's subscription and activation details and lets the user ask the server for the
 * current status. On creation it fills its labels from AppPreferences and draws a QR code of an
 * activation link built from the device MAC. The check button sends a GET through a shared Volley
 * queue; the first parsed record is written back to preferences and picks the status message, and
 * the progress bar's visibility marks whether a branch handled the reply. Back relaunches the home
 * screen in a fresh task.
 */
package com.torsanix.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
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
import com.torsanix.R;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.service.model.ApiSubscription;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.WriterException;

import java.lang.reflect.Type;
import java.util.List;

public class NavAccountScreen extends Activity {
    /**
     * Holds the simple name of NavPlaylistsScreen, not of this class; each request is tagged with
     * it and cancelAll uses it, so any request in this static queue with the same tag is cancelled
     * too.
     */
    public static final String TAG = NavPlaylistsScreen.class.getSimpleName();
    /**
     * Static, so one queue outlives the activity and is shared by every instance; it is built on
     * first use from the application context.
     */
    public static RequestQueue mRequestQueue;
    private AppPreferences appPreference;
    private ImageView qrImageView;

    public QRGEncoder qrgEncoder;

    public Bitmap bitmap;

    public Context mContext;

    public TextView lblSubscriptionEnd;
    public TextView lblMacAddress;
    public TextView lblStatusInfo;
    private TextView otpCode;
    private ProgressBar progressBar;
    private Button checkPlaylist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_nav_accounts_screen);
        appPreference = new AppPreferences(this);
        lblSubscriptionEnd = findViewById(R.id.txt8566);

        // Strips only a literal T00:00:00 from the stored end date, so a value carrying any other
        // time of day is shown in full.
        lblSubscriptionEnd.setText("YOUR  SUBSCRIPTION IS VALID UNTIL  :"+(appPreference.getSubscriptionStop()).replace("T00:00:00",""));


        lblStatusInfo = findViewById(R.id.lblStatusInfo);
        // Hidden first, but both branches below make it visible again, so it always shows the
        // expired or active text for the stored flag.
        lblStatusInfo.setVisibility(View.INVISIBLE);
        if(!appPreference.getBoxActive()){
            lblStatusInfo.setVisibility(View.VISIBLE);
            lblStatusInfo.setText("YOUR  SUBSCRIPTION IS  EXPIRED");
        }
        else{
            lblStatusInfo.setVisibility(View.VISIBLE);
            lblStatusInfo.setText("YOUR  SUBSCRIPTION IS  ACTIVE");
        }
        progressBar=findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.INVISIBLE);
        appPreference = new AppPreferences(this);
        mContext = getApplicationContext();

        qrImageView = findViewById(R.id.imgQrCode);
        lblMacAddress = findViewById(R.id.lblMacAddress);
        lblMacAddress.setText(appPreference.getWifiMac());

        otpCode = findViewById(R.id.lblQrCode);
        otpCode.setText(appPreference.getClientOtp());

        checkPlaylist = findViewById(R.id.btnCheckPlaylist);
        checkPlaylist.requestFocus();

        checkPlaylist.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                requestSubscriptionStatus();
            }
        });

        // Lets the main thread do disk and network work without StrictMode penalties; the version
        // check only skips very old platforms.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
          // Runs last because it needs qrImageView and the preferences object to be set already.
          generateOtpCode();

    }

    /**
     * Starts an asynchronous status check and returns at once; the listeners below update the
     * label and hide the progress bar when the reply or the failure arrives.
     */
    public void requestSubscriptionStatus() {
        try {

            lblStatusInfo.setVisibility(View.VISIBLE);
            lblStatusInfo.setText("CHECKING YOUR  SUBSCRIPTION");
            progressBar.setVisibility(View.VISIBLE);

            // Cancel all Volley Request
            if (mRequestQueue != null) {
                // Drops any earlier status request still pending, so repeated clicks do not let an
                // older reply overwrite a newer one.
                mRequestQueue.cancelAll(TAG);
            }

            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(getApplicationContext());
            }
            String apiUrl =  AppEndpoint.serverApi;
            // The client parameter starts with an ampersand, so the URL becomes serverApi followed
            // by api/subs?&client=<id>&mac=<mac>; with client id 42 that ends in
            // api/subs?&client=42&mac=<mac>.
            String clientId = "&client="+appPreference.getClientId();
            String macAddress = appPreference.getWifiMac();

            // Request subscription status
            StringRequest request = new StringRequest(Request.Method.GET, apiUrl +"api/subs?"+clientId+"&mac="+macAddress,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // An empty body, an empty list, or a first id of 661974 is shown
                                // as no subscription found, and the progress bar is hidden.
                                if (!response.isEmpty()) {

                                    // A TypeToken is needed because the list's element type is
                                    // erased at runtime; without it Gson would build generic maps
                                    // instead of ApiSubscription objects.
                                    Type type = new TypeToken<List<ApiSubscription>>(){}.getType();
                                    List<ApiSubscription> apiSubscriptions = new Gson().fromJson(response, type);
                                    if (apiSubscriptions.size() > 0          &&  apiSubscriptions.get(0).getId()!=661974) {
                                        // Save Information

                                        appPreference.setClientId(apiSubscriptions.get(0).getId());
                                        appPreference.setClientOtp(apiSubscriptions.get(0).getOtpCode());
                                        appPreference.setClientOtpActivation(apiSubscriptions.get(0).getOtpActivated());
                                        appPreference.setBoxActive(apiSubscriptions.get(0).getActiveAccount());
                                        appPreference.setSubscriptionStart(apiSubscriptions.get(0).getStartDate());
                                        appPreference.setSubscriptionStop(apiSubscriptions.get(0).getEndDate());
                                        appPreference.setSubscriptionName(apiSubscriptions.get(0).getSubscryptionName());
                                        // prefsEditor is the editor held by AppPreferences; apply
                                        // queues the write asynchronously, and commit then writes
                                        // synchronously, so the values are stored before the
                                        // messages below are set.
                                        appPreference.prefsEditor.apply();
                                        appPreference.prefsEditor.commit();


                                        // The flag is unboxed by == false and == true, so for a
                                        // non-null flag exactly one branch runs, and each hides
                                        // the progress bar, which keeps the fallback message below
                                        // from firing.
                                        if(apiSubscriptions.get(0).getActiveAccount()==false){
                                            lblStatusInfo.setText("YOUR SUBSCRIPTION IS EXPIRED  \n  ");
                                            progressBar.setVisibility(View.INVISIBLE);
                                            appPreference.setBoxActive(false);
                                            appPreference.prefsEditor.apply();
                                        }
                                        if(apiSubscriptions.get(0).getActiveAccount()==true){
                                            lblStatusInfo.setText("YOUR SUBSCRIPTION IS ACTIVE  \n PRESS BACK AND  ENJOY ");
                                            progressBar.setVisibility(View.INVISIBLE);
                                            appPreference.setBoxActive(true);
                                            appPreference.prefsEditor.apply();
                                        }
                                    }
                                }
                                // The progress bar doubles as a flag: only the two branches above
                                // hide it, so it is still visible exactly when no record was
                                // accepted.
                                if (progressBar.getVisibility() == View.VISIBLE) {
                                    lblStatusInfo.setText("NO SUBSCRIPTION FOUND FOR THIS DEVICE");
                                    progressBar.setVisibility(View.INVISIBLE);
                                }
                            }

                                catch (Exception e)
                                {
                                    lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER ");
                                    progressBar.setVisibility(View.INVISIBLE);
                                }


                                          }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // Volley calls this for network failures, for timeouts once the
                            // retries are used up, and for HTTP status codes that are not success
                            // codes.
                            lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER ");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    });

            // Set the timeout for requests to 20 seconds
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 3, 1.0f));
            // Under the policy above, each retry adds the current timeout times 1.0 to the
            // timeout, so the attempts wait about 20, 40, 80 and 160 seconds before the error
            // listener runs.
            request.setTag(TAG);
            mRequestQueue.add(request);


        } catch (JsonSyntaxException e) {
            lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER ");
            progressBar.setVisibility(View.INVISIBLE);

        }
    }


    /**
     * Encodes serverBase followed by #/activate?mac=<MAC> as a QR image sized to three quarters of
     * the screen's smaller side; the OTP itself is not part of the code.
     */
    public void generateOtpCode()
    {
        // Width and Height

        WindowManager manager = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        int smallerDimension = width < height ? width:height;
        // Integer math multiplies before it divides, so a 1920 by 1080 screen gives 1080 * 3 / 4 =
        // 810 pixels with no early truncation.
        smallerDimension =  3 * smallerDimension/4;
        qrgEncoder = new QRGEncoder(AppEndpoint.serverBase+"#/activate?mac="+appPreference.getWifiMac(), null, QRGContents.Type.TEXT, smallerDimension);

        try {
            bitmap = qrgEncoder.encodeAsBitmap();
            // If encoding throws WriterException, the empty catch leaves the image view without a
            // QR bitmap.
            qrImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop(){
        super.onStop();
    }
    @Override
    protected void onResume(){
        super.onResume();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getKeyCode();
        switch (action)
        {
            case KeyEvent.KEYCODE_BACK:

                Intent goHomeScreen = new Intent(this,NavHomeScreen.class);
                // NEW_TASK with CLEAR_TASK empties the existing task, so the home screen starts as
                // its only activity and this screen cannot be returned to.
                goHomeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(goHomeScreen);

                break;
            default:
                break;
        }
        // Every key, Back included, still goes to the default handler afterwards, so the usual
        // back handling also runs on this activity.
        return super.onKeyDown(keyCode, event);
    }
}
