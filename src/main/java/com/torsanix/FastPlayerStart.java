/*
 * Runs the start-up sequence: it obtains a device id, asks the back-end server for settings,
 * account, subscription and playlist, and then opens either the OTP screen or the home screen.
 * Control passes along a chain of callbacks. LoadComponents waits for Wi-Fi. checkMacAddress reads
 * the Wi-Fi address on API 29 and below, or derives an id from a FingerprintJS fingerprint above
 * that. getApiAddress, getAccountStatus, requestSubscriptionStatus and requestPlaylist each start
 * the next step from their Volley response listener, often after a short CountDownTimer. The steps
 * share the AppPreferences store, where each step saves what the next one reads, along with the
 * static Volley queue and the status label and progress bar. Most failures before the playlist
 * step halt on a message, while almost every playlist outcome goes on to loadFirstMovieCategory
 * and redirectToHome.
 */
package com.torsanix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torsanix.authorize.NavOtpScreen;
import com.torsanix.authorize.model.AuthDataModels;
import com.torsanix.home.NavHomeScreen;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.service.HeartbeatService;
import com.torsanix.service.SubscriptionService;
import com.torsanix.service.model.ApiSubscription;
import com.torsanix.utils.ApiClient;
import com.torsanix.utils.ApiClientRequest;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.torsanix.utils.AppUtils;
import com.torsanix.vmodels.ApiAuthModel;
import com.torsanix.vmodels.ApiResponseModel;
import com.torsanix.vmodels.ClientPlaylistModel;
import com.torsanix.vmodels.UserInfoModel;
import com.fingerprintjs.android.fingerprint.Configuration;
import com.fingerprintjs.android.fingerprint.FingerprintResult;
import com.fingerprintjs.android.fingerprint.Fingerprinter;
import com.fingerprintjs.android.fingerprint.FingerprinterFactory;
import com.google.common.base.Splitter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Start screen activity. Apart from view references and the fingerprinter it keeps no data of its
 * own, and every result goes into AppPreferences, where later steps and other classes read it.
 */
public class FastPlayerStart extends Activity {

    /**
     * Tag passed to cancelAll on the shared queue before each new request and again when the
     * activity stops or is destroyed.
     */
    public static final String TAG = FastPlayerStart.class
            .getSimpleName();

    /**
     * Static, so one Volley queue outlives this activity instance and is reused by every request
     * method below; each method creates it lazily while it is still null.
     */
    public static RequestQueue mRequestQueue;

    public static final String RESUME_MOVIE = "resume";

    /**
     * The status label shows progress or the message of whichever step stopped the chain;
     * txtMacAddress shows the device id that is sent to the server.
     */
    public TextView lblStatusInfo, txtMacAddress;
    private ProgressBar progressBar;

    //preference
    private AppPreferences appPreference;
    /**
     * Application context, set in onCreate; used for the Wi-Fi service lookup and as the component
     * context of the home intent.
     */
    public Context mContext;
    private Intent heartbeatService;
    private Intent subscriptionService;
    //fingerprint
    private Fingerprinter fingerprinter;
    /**
     * Starts as the all-zeros placeholder and is replaced by the library's fingerprint string when
     * SetFinger's callback runs.
     */
    private String fingerprint = "00:00:00:00:00:00";
    /**
     * Hidden until the account answers with OTP inactive; a click opens the OTP screen at once
     * instead of waiting for the timer.
     */
    private ImageView btnStartTrial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(
               android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        // Keeps the screen lit and full-screen while the checks run, which with retries can take
        // minutes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must be set before LoadComponents, whose findViewById calls would otherwise
        // return null.
        setContentView(com.torsanix.R.layout.activity_flex_iptv_start);
        // AppPreferences must exist before LoadComponents, which reads and writes it right away.
        appPreference = new AppPreferences(this);

        mContext = getApplicationContext();

        LoadComponents();
   }

    /**
     * Binds views, prepares the fingerprinter and the playlist snapshot, then starts the id step.
     * With Wi-Fi already on it waits 3 s through getMacAddress; otherwise it turns Wi-Fi on and
     * waits 5 s through enableWifi. Both paths end in checkMacAddress.
     */
    private void LoadComponents() {

        lblStatusInfo = findViewById(com.torsanix.R.id.lblStatusInfo);
        lblStatusInfo.setVisibility(View.VISIBLE);

        txtMacAddress = findViewById(com.torsanix.R.id.txtMacAddress);
        progressBar = findViewById(com.torsanix.R.id.progressBar3);
        progressBar.setVisibility(View.VISIBLE);


        btnStartTrial = findViewById(com.torsanix.R.id.btnStartTrial);
        btnStartTrial.setVisibility(View.INVISIBLE);
        btnStartTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                redirectToOtp();
            }
        });

        if (Build.VERSION.SDK_INT > 9) {
            // permitAll lifts every StrictMode thread check, so disk and network work done on the
            // main thread by later steps is neither flagged nor penalized.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The version passed to Configuration selects the fingerprint algorithm the library uses;
        // changing it changes the id derived in SetFinger and therefore the id the server sees.
        fingerprinter = FingerprinterFactory.getInstance(getApplicationContext(),
                new Configuration(
                        3
                ));

        appPreference.setDeviceDpi(getResources().getDisplayMetrics().densityDpi);

        // Snapshot of the current playlist server taken before any request. requestPlaylist
        // overwrites the endpoint and then compares the new server with this snapshot to decide
        // whether local data must be cleared.
        appPreference.setStoredPlaylist(appPreference.getEndpointXstreamHttps());

       // commit writes synchronously, so these values are on disk before the next step starts; the
       // same commit/apply pair follows each group of writes below.
       appPreference.prefsEditor.commit();
       appPreference.prefsEditor.apply();

        lblStatusInfo.setText("Please wait...");
        try {
            // getSystemService can return null where no Wi-Fi service exists; the
            // NullPointerException from isWifiEnabled then lands in the catch below and the chain
            // stops on the error text.
            WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
               if(wm.isWifiEnabled()) {

                   getMacAddress();
                }
                else{
                    // Whatever this call achieves, the flow continues after the 5 s wait in
                    // enableWifi, and checkMacAddress reads whatever address is available then.
                    wm.setWifiEnabled(true);

                    enableWifi();
                }
        } catch (Exception ex) {
             lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER ");
        }
    }

    /**
     * Opens the OTP screen 3 s after the call. Only the OTP-inactive branch of getAccountStatus
     * calls it, at the same moment the trial button appears.
     */
    private void openOtpScreenAfterDelay() {

        try {

            // CountDownTimer delivers its callbacks on the thread that created it, here the main
            // thread, so onFinish may touch views and start activities; the empty onTick only
            // satisfies the abstract method. The same pattern recurs below.
            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    redirectToOtp();
                }
            }.start();
        } catch (Exception ex) {
     }
    }

    /**
     * Same as getMacAddress but waits 5 s instead of 3 s; used only right after LoadComponents has
     * asked for Wi-Fi to be turned on.
     */
    private void enableWifi() {

        try {

            new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    checkMacAddress();
                }
            }.start();
        } catch (Exception ex) {
    }
    }


    /**
     * Despite its name it reads nothing: it logs the id stored by an earlier run and schedules
     * checkMacAddress after 3 s. resetAccount also calls it to restart the whole chain from the id
     * step.
     */
    private void getMacAddress() {
        try {

            Log.i("ApplicationService", "GET WIFI MAC STORED ON DEVICE " + appPreference.getWifiMac());

            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    checkMacAddress();
                }
            }.start();

        } catch (Exception ex) {
        }
    }

    /**
     * Chooses how the device id is obtained by API level. Above 29, SetFinger derives the id
     * asynchronously and continues the chain itself. At 29 and below, the Wi-Fi address from
     * AppUtils is stored as both the Wi-Fi and the Ethernet id and checked at once.
     */
    private void checkMacAddress() {

        try {

            if (Build.VERSION.SDK_INT > 29) {
                // the real MAC address is not available here, use a fingerprint instead

                Log.i("ApplicationService", "SDK IS BIGGER THAN ANDROID 10");

                SetFinger();
            }
            else
            {

                // If this returns null, the null is stored first and then equals below throws; the
                // catch shows the no-address message and hides the progress bar.
                String macAddress = AppUtils.getWifiMacAddress();

                appPreference.setWifiMac(macAddress);
                appPreference.setEthernetMac(macAddress);

                appPreference.prefsEditor.commit();
                appPreference.prefsEditor.apply();


                txtMacAddress.setText(macAddress);

                // The all-zeros string ends the chain here, so no server request is ever sent with
                // it on this path.
                if (macAddress.equals("00:00:00:00:00:00"))
                {
                    progressBar.setVisibility(View.INVISIBLE);
                    lblStatusInfo.setText("SOMETHING IS WRONG WITH YOUR DEVICE");

                } else {

                    getApiAddress();
                }
            }



        } catch (Exception ex) {
            lblStatusInfo.setText("NO  VALID MAC ADDRESS FOUND");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Requests the fingerprint asynchronously. The callback is not assumed to run on the main
     * thread: every view update it triggers goes through runOnUiThread in SaveFingerprint.
     */
    public void SetFinger() {
        fingerprinter.getFingerprint(new Function1<FingerprintResult, Unit>() {
            @Override
            public Unit invoke(final FingerprintResult fingerprintResult) {
                fingerprint= fingerprintResult.getFingerprint();

                // build a MAC-like id from the first 12 characters of the fingerprint
               String mac = fingerprint.toUpperCase().substring(0,12);
                // For example, a fingerprint starting "a1b2c3d4e5f6" becomes "A1B2C3D4E5F6" and
                // splits into six pairs, and the loop builds "A1:B2:C3:D4:E5:F6:" with a trailing
                // colon that substring(0,17) later drops. A fingerprint shorter than 12 characters
                // would make substring throw inside this callback.
                Iterable<String> macArray =  Splitter.fixedLength(2).split(mac);
                String newMac ="";
                for (String m : macArray) {
                    newMac+=m +":";
                }

                // The derived id is stored only while the stored Wi-Fi id is still the
                // placeholder. Once it is set, later runs keep the stored value even if a new
                // fingerprint differs, and the new id is used only for the log and for the
                // placeholder check in SaveFingerprint.
                if("00:00:00:00:00:00".equals(appPreference.getWifiMac()))
                {
                    appPreference.setWifiMac(newMac.substring(0,17));
                    appPreference.setEthernetMac(newMac.substring(0,17));
                    appPreference.prefsEditor.commit();
                    appPreference.prefsEditor.apply();

                    // Passed with its trailing colon, 18 characters long. SaveFingerprint only
                    // compares it with the placeholder, so the colon has no effect there.
                    SaveFingerprint(newMac);
                    Log.i("ApplicationService", "SET NEW MAC  ADDRESS "+appPreference.getWifiMac());

                }
                else
                {
                    Log.i("ApplicationService", "MAC IS DIFFERENT THAN 00:00:00:00:00");

                    Log.i("ApplicationService", "MAC STORED ON  DEVICE  IS "+newMac.substring(0,17));

                    SaveFingerprint(newMac.substring(0,17));
                }

                // A Kotlin Function1 returning Unit must return something from Java; null
                // satisfies the signature.
                return null;
            }
        });
    }

    /**
     * Runs on the UI thread, shows the stored id (not the argument) and continues to getApiAddress
     * unless the argument equals the placeholder.
     */
    private void SaveFingerprint(final String UniqueId) {

            runOnUiThread( new Runnable() {
                @Override
                public void run() {

                    txtMacAddress.setText(appPreference.getWifiMac());

                    if(!"00:00:00:00:00:00".equals(UniqueId))
                    {
                        getApiAddress();
                    }
                    else
                    {  progressBar.setVisibility(View.INVISIBLE);
                        lblStatusInfo.setText("SOMETHING IS WRONG WITH YOUR DEVICE");

                    }


                }
            });

    }


    /**
     * First server step. It fetches the settings list, stores the movie storage endpoint and the
     * heartbeat and subscription check flags from the first entry, and then calls
     * getAccountStatus. Volley delivers both listeners on the main thread, so they update views
     * directly.
     */
    private void getApiAddress() {

        try {
            lblStatusInfo.setText("PLEASE WAIT...");


            // Each step drops whatever is still queued under TAG before adding its own request;
            // the queue is built once and then shared.
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }

            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(this);

            StringRequest addressRequest = new StringRequest(Request.Method.GET,
                    AppEndpoint.serverApi+"api/address",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Type listType =new TypeToken<List<ApiAuthModel>>(){}.getType();
                            // Only the first element of the list is used. An empty list, an empty
                            // body or one that is no list counts as a server failure and stops
                            // the flow.
                            List<ApiAuthModel>  apiModelList;
                            try {
                                apiModelList = new Gson().fromJson(response ,listType);
                            } catch (JsonSyntaxException ex) {
                                apiModelList = null;
                            }

                            if(apiModelList != null && apiModelList.size() >0)
                            {
                                appPreference.setEndpointStorageMovies(apiModelList.get(0).getEndpointStorageMovie());
                                appPreference.setCheckHeartbeat(apiModelList.get(0).getCheckHeartbeat());
                                appPreference.setCheckSubscription(apiModelList.get(0).getCheckSubscription());

                               getAccountStatus();

                            }else
                                {
                                appPreference.setNetworkStatus(0);
                                progressBar.setVisibility(View.INVISIBLE);
                                lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER   ");
                            }

                            // getAccountStatus only queues its request, so this commit still runs
                            // before that request's answer is handled.
                            appPreference.prefsEditor.commit();
                            appPreference.prefsEditor.apply();


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER  ");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
            );

            // After each timed-out try Volley adds timeout × multiplier to the timeout, so with
            // 1.0 the waits double to 20 s, 40 s, 80 s and 160 s. That is four tries and about 5
            // minutes before onErrorResponse runs. The same policy is used for every request
            // below.
            addressRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,          //It specifies the request timeout, in millis.
                    3,              //It specifies the number of retries if initial request times out
                    1.0f));

            mRequestQueue.add(addressRequest);

        } catch (JsonSyntaxException ex) {

            lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER ");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the account by the stored Wi-Fi id. An id of 202 in the first entry means the
     * account was found: its OTP, client and user data are stored, and the OTP flag picks the next
     * step. Any other id stops the chain and shows the server's status text.
     */
    private void getAccountStatus() {

        try {
            lblStatusInfo.setText("CHECKING YOUR ACCOUNT...");
            progressBar.setVisibility(View.VISIBLE);

            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }

            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(this);

            StringRequest accountRequest = new StringRequest(Request.Method.GET,
                    AppEndpoint.serverApi+"api/account?mac=" +appPreference.getWifiMac(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Type listType =new TypeToken<List<AuthDataModels>>(){}.getType();
                            List<AuthDataModels>  apiModelList = new Gson().fromJson(response ,listType);

                            if(apiModelList.size() >0)
                            {
                                if(apiModelList.get(0).getId() ==202)
                                {
                                    // store the client otp data
                                    appPreference.setClientOtp(apiModelList.get(0).getClientOtp());
                                    // The client id stored here is the one that resetAccount and
                                    // requestSubscriptionStatus later send to the server.
                                    appPreference.setClientId(apiModelList.get(0).getClientCrm());
                                    appPreference.setClientUser(apiModelList.get(0).getClientUser());

                                    // Both branches below only start a timer, so the commit after
                                    // them saves all four values before either branch continues.
                                    appPreference.setClientOtpActivation(apiModelList.get(0).getClientOtpActive());

                                    // Both branches wait 2 s first. With OTP active the
                                    // subscription is checked next. Otherwise the trial button
                                    // appears, and openOtpScreenAfterDelay() opens the OTP screen 3 s later
                                    // whether or not the button is pressed.
                                    if(apiModelList.get(0).getClientOtpActive())
                                    {
                                        // otp active: check the subscription
                                        new CountDownTimer(2000, 1000) {
                                            public void onTick(long millisUntilFinished) {

                                            }
                                            public void onFinish() {
                                                requestSubscriptionStatus();
                                            }
                                        }.start();


                                    }else
                                    {
                                        // otp not active: show the trial button and go to the otp screen
                                        new CountDownTimer(2000, 1000) {
                                            public void onTick(long millisUntilFinished) {

                                            }
                                            public void onFinish() {
                                                progressBar.setVisibility(View.INVISIBLE);
                                                lblStatusInfo.setText(""  );
                                                openOtpScreenAfterDelay();
                                                btnStartTrial.setVisibility(View.VISIBLE);
                                                // requestFocus lets key navigation press the button
                                                // directly, without moving focus first.
                                                btnStartTrial.requestFocus();
                                            }
                                        }.start();
                                    }
                                }
                                else
                                {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    // Shows the server's own status text and hides the progress
                                    // bar; nothing retries from here.
                                    lblStatusInfo.setText(apiModelList.get(0).getStatus());
                                }

                            }else
                            {
                                appPreference.setNetworkStatus(0);
                                progressBar.setVisibility(View.INVISIBLE);
                                lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER   ");
                            }

                            appPreference.prefsEditor.commit();
                            appPreference.prefsEditor.apply();


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER  ");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
            );

            accountRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,          //It specifies the request timeout, in millis.
                    3,              //It specifies the number of retries if initial request times out
                    1.0f));

            mRequestQueue.add(accountRequest);

        } catch (JsonSyntaxException ex) {

            lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER ");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Asks the server to reset the stored client's account. On id 202 it restarts the whole chain
     * through getMacAddress, so a reset costs another 3 s wait plus every request again. It is
     * called only when the subscription has no start date.
     */
    private void resetAccount() {

        try {
            lblStatusInfo.setText("WILL RESET  YOUR ACCOUNT");


            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }

            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(this);

            StringRequest resetRequest = new StringRequest(Request.Method.GET,
                    AppEndpoint.serverApi+"api/account/reset?clientId=" +appPreference.getClientId(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Type listType =new TypeToken<List<ApiResponseModel>>(){}.getType();
                            List<ApiResponseModel>  apiModelList = new Gson().fromJson(response ,listType);

                            if(apiModelList.size() >0)
                            {
                                if(apiModelList.get(0).getId()==202)
                                {
                                    lblStatusInfo.setText("RELOAD APPLICATION ....");
                                    getMacAddress();
                                }else
                                    {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    lblStatusInfo.setText(apiModelList.get(0).getStatus());
                                }

                            }else
                                {
                                appPreference.setNetworkStatus(0);
                                progressBar.setVisibility(View.INVISIBLE);
                                lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER   ");
                            }

                            appPreference.prefsEditor.commit();
                            appPreference.prefsEditor.apply();


                        }
                    },
                    new Response.ErrorListener() {
                        // On error the label stays at the reset message and the progress bar keeps
                        // its current state.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            );

            resetRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,          //It specifies the request timeout, in millis.
                    3,              //It specifies the number of retries if initial request times out
                    1.0f));

            mRequestQueue.add(resetRequest);

        } catch (JsonSyntaxException ex) {

            lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER ");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Checks the subscription for the stored client and Wi-Fi id. A null start date in the first
     * entry triggers resetAccount. Otherwise the active flag is stored as the box state, and in
     * either case requestPlaylist runs after 1 s with that entry's id.
     */
    public void requestSubscriptionStatus() {

        try {

            lblStatusInfo.setText("CHECK  YOUR  SUBSCRIPTION...");
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }

            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(this);

            // With client id 42 and id AB:CD:EF:01:23:45, the URL ends
            // "api/subs?&client=42&mac=AB:CD:EF:01:23:45", because this part already starts with
            // "&".
            String clientParam ="&client="+appPreference.getClientId();
            String mac =appPreference.getWifiMac();

            StringRequest subscriptionRequest = new StringRequest(Request.Method.GET,
                    AppEndpoint.serverApi+"api/subs?"+clientParam+"&mac="+mac,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // The empty body is handled before parsing because Gson returns
                                // null for it rather than a list.
                                if(response.isEmpty())
                                {
                                    lblStatusInfo.setText("PLEASE TRY AGAIN LATER .");
                                    progressBar.setVisibility(View.INVISIBLE);

                                }
                                else {
                                    Type listType =new TypeToken<List<ApiSubscription>>(){}.getType();
                                    // A body that is not a list, or an empty list, throws at this
                                    // point or at get(0); the catch below only prints it, so the
                                    // label stays at the subscription check message.
                                    List<ApiSubscription>  subscriptions = new Gson().fromJson(response ,listType);


                                    //Checked subscription
                                    if(subscriptions.get(0).getStartDate()== null)
                                    {
                                        lblStatusInfo.setText("WILL RESET YOUR ACCOUNT...");
                                        resetAccount();
                                    }else
                                        {
                                        progressBar.setVisibility(View.VISIBLE);

                                        // Active and expired differ only in the stored box state
                                        // and the label; both go on to the playlist step.
                                        if(subscriptions.get(0).getActiveAccount())
                                        {
                                            lblStatusInfo.setText("YOUR SUBSCRIPTION IS ACTIVE");
                                            appPreference.setBoxActive(true);
                                            new CountDownTimer(1000, 1000) {
                                                public void onTick(long millisUntilFinished) {
                                                }
                                                public void onFinish() {
                                                    requestPlaylist( subscriptions.get(0).getId());
                                                }
                                            }.start();


                                        }
                                        else
                                        {
                                            lblStatusInfo.setText("YOUR SUBSCRIPTION IS EXPIRED");
                                            appPreference.setBoxActive(false);
                                            new CountDownTimer(1000, 1000) {
                                                public void onTick(long millisUntilFinished) {

                                                }
                                                public void onFinish() {
                                                    requestPlaylist( subscriptions.get(0).getId());
                                                }
                                            }.start();
                                        }
                                    }



                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network error or timeout here stops the chain; the playlist step
                            // is not reached.
                            lblStatusInfo.setText("PLEASE TRY AGAIN LATER .");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
            );
            subscriptionRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,          //It specifies the request timeout, in millis.
                    3,              //It specifies the number of retries if initial request times out
                    1.0f));

            mRequestQueue.add(subscriptionRequest);

        } catch (JsonSyntaxException ex) {

            lblStatusInfo.setText("PLEASE TRY AGAIN LATER .");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * subscriptionId is the id of the first subscription entry from requestSubscriptionStatus.
     */
    public void requestPlaylist(Integer subscriptionId) {

        // Fetches the playlist credentials for the subscription and stores user, password and
        // server. A server that differs from the snapshot taken in LoadComponents clears local
        // data before the category step runs.
        try {
            lblStatusInfo.setText("CHECKING YOURS PLAYLIST ...");

            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }

            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(this);

            // With id 7 the URL ends "api/playlist?&userId=7"; a null id is concatenated as the
            // text "null".
            String usrParam ="&userId="+subscriptionId;

            StringRequest playlistRequest = new StringRequest(Request.Method.GET,
                    AppEndpoint.serverApi+"api/playlist?"+usrParam,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {


                            try {

                                // An empty body clears the server and local data and, unlike the
                                // other paths, stops here without loading categories or leaving
                                // this screen.
                                if(response.isEmpty())
                                {
                                    appPreference.setEndpointXstreamHttps("");
                                    clearPreferences();
                                }
                                else
                                {
                                    Type listType =new TypeToken<List<ClientPlaylistModel>>(){}.getType();
                                    List<ClientPlaylistModel>  apiModelList = new Gson().fromJson(response ,listType);


                                    //Checked playlist
                                    if(apiModelList.get(0).getId() !=404 && apiModelList.get(0).getClientId()!=0 )
                                    {
                                        // The credentials are committed before the category step
                                        // because loadFirstMovieCategory reads them back from
                                        // AppPreferences.
                                        appPreference.setXusername(apiModelList.get(0).getXuser());
                                        appPreference.setXpassword(apiModelList.get(0).getXpass());
                                        appPreference.setEndpointXstreamHttps(apiModelList.get(0).getXserver());
                                        appPreference.prefsEditor.apply();
                                        appPreference.prefsEditor.commit();


                                        // The endpoint was already overwritten above, so the
                                        // comparison must use the stored playlist snapshot and not
                                        // the endpoint.
                                        if( appPreference.getStoredPlaylist().contentEquals(apiModelList.get(0).getXserver()))
                                        {
                                            lblStatusInfo.setText("PLAYLIST UNCHANGED...");

                                        }else
                                        {
                                            lblStatusInfo.setText("PLAYLIST CHANGED...");

                                            clearPreferences();
                                        }


                                        // This overwrites the changed or unchanged label in the
                                        // same pass, so this text is the one shown; only the call
                                        // to clearPreferences differs between the two branches.
                                        lblStatusInfo.setText("CHECK PLAYLIST DONE...");

                                        loadFirstMovieCategory();
                                    }
                                    else
                                    {
                                        // This path and every failure path below, but a network
                                        // error or timeout, clear the endpoint and local data. All
                                        // of them still continue to loadFirstMovieCategory, which
                                        // always ends at the home screen.
                                        lblStatusInfo.setText("YOU DON'T  HAVE ACTIVE PLAYLIST...");
                                        appPreference.setEndpointXstreamHttps("");
                                        clearPreferences();
                                        // The 1 s wait keeps the no-playlist message visible
                                        // before the home step replaces the label.
                                        new CountDownTimer(1000, 1000) {
                                            public void onTick(long millisUntilFinished) {

                                            }
                                            public void onFinish() {
                                                loadFirstMovieCategory();
                                            }
                                        }.start();
                                    }

                                }
                            } catch (Exception ex) {

                                // Parsing errors and missing fields end up here and are treated
                                // like a missing playlist.
                                lblStatusInfo.setText("NO VALID PLAYLIST FOUND....");
                                appPreference.setEndpointXstreamHttps("");
                                clearPreferences();

                                loadFirstMovieCategory();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // An error answer from the server also wipes local favorites and
                            // history. A network error or timeout tells nothing of the playlist,
                            // so the server and local data stay.
                            lblStatusInfo.setText("VOLLEY ERROR");
                            if (error.networkResponse != null) {
                                appPreference.setEndpointXstreamHttps("");
                                clearPreferences();
                            }
                            loadFirstMovieCategory();

                        }
                    }
            );

            playlistRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,          //It specifies the request timeout, in millis.
                    3,              //It specifies the number of retries if initial request times out
                    1.0f));

            mRequestQueue.add(playlistRequest);

        } catch (JsonSyntaxException ex) {

            // Only errors raised while building and queuing the request reach here; parsing errors
            // inside the listeners do not.
            lblStatusInfo.setText("JSON ERROR");
            appPreference.setEndpointXstreamHttps("");
            clearPreferences();

            loadFirstMovieCategory();
        }
    }

    /**
     * Starts the timezone lookup and, alongside it, asks the playlist server for its VOD
     * categories with the stored credentials. Every outcome ends in redirectToHome: a list, an
     * empty list, an HTTP error, a network failure, or an exception while building the call. This
     * step therefore never keeps the user from reaching the home screen.
     */
    public void loadFirstMovieCategory() {
        try {

            // Nothing waits for this call, so the timezone may be stored after redirectToHome has
            // already started.
            loadServerInformation();

            ApiClient.getClient(appPreference.getEndpointXstreamHttps())
                    .create(ApiClientRequest.class)
                    .getMoviesCat(appPreference.getXusername(), appPreference.getXpassword(), "get_vod_categories").enqueue(new Callback<List<LiveCatModel>>() {
                        @Override
                        public void onResponse(Call<List<LiveCatModel>> call, retrofit2.Response<List<LiveCatModel>> response) {

                            // isSuccessful means a 2xx status; body() then holds the parsed
                            // category list.
                            if (response.isSuccessful()) {

                                String FirstCategoryId ="";
                                String FirstCategoryName ="";

                                if (response.body().size() > 0) {

                                    // The first category is taken from the response only while the
                                    // stored value equals "6619745" and at least one category
                                    // came back. In every other case the stored category stays as
                                    // it is.
                                    if (!appPreference.getFirstMovieCat().toString().equals("6619745")) {
                                        redirectToHome();
                                    }else
                                        {
                                        // no first category stored yet: take the first one
                                        FirstCategoryId = response.body().get(0).getCategoryId();
                                        FirstCategoryName = response.body().get(0).getCategoryName();
                                        // The id and name are written together so the stored pair
                                        // always describes the same category.
                                        appPreference.setFirstMovieCat(FirstCategoryId);
                                        appPreference.setFirstMovieCatName(FirstCategoryName);
                                        appPreference.prefsEditor.apply();
                                        appPreference.prefsEditor.commit();
                                        redirectToHome();
                                    }

                                } else {

                                    redirectToHome();


                                }


                            } else {

                                redirectToHome();
                            }

                        }


                        @Override
                        public void onFailure(Call<List<LiveCatModel>> call, Throwable t) {


                            redirectToHome();
                        }
                    });
        } catch (Exception e) {

            redirectToHome();
        }

    }


    /**
     * Stores the playlist server's timezone when its reply carries a positive current timestamp.
     * Errors, exceptions and non-2xx replies leave the previously stored timezone in place.
     */
    private void loadServerInformation() {
        try {

            ApiClient.getClient(appPreference.getEndpointXstreamHttps())
                    .create(ApiClientRequest.class)
                    .getTimezone(appPreference.getXusername(), appPreference.getXpassword()).enqueue(new Callback<UserInfoModel>() {
                        @Override
                        public void onResponse(Call<UserInfoModel> call, retrofit2.Response<UserInfoModel> response) {


                            if (response.isSuccessful()) {


                                // A timestamp of zero or less leaves the stored timezone
                                // unchanged.
                                if (response.body().getServerInfo().getTimestampNow() > 0) {
                                    appPreference.setServerTimeZone(response.body().getServerInfo().getTimezone());
                                    appPreference.prefsEditor.apply();
                                    appPreference.prefsEditor.commit();
                                }

                            }

                        }


                        @Override
                        public void onFailure(Call<UserInfoModel> call, Throwable t) {

                        }
                    });

        } catch (Exception e) {


        }

    }


    /**
     * Wipes local data tied to the previous playlist (favorite channels and movies, watched
     * series, demand requests) and resets the last selected live, movie and series categories to
     * 0. It runs synchronously on the calling thread, which here is always the main thread. An
     * exception is only printed, so a failure partway leaves the later deletions and resets
     * undone.
     */
    private void clearPreferences() {
        try {

            FastPlayerApp.getInstance().getDatabase()
                    .favoriteChannelDao().deleteAllChannel();
            //clear favorite movies
            FastPlayerApp.getInstance().getDatabase().favoriteMovieDao().deleteMoviesByType(1);

            //clear series watched
            FastPlayerApp.getInstance().getDatabase().seriesWatchedDao().deleteAllWatched();
            FastPlayerApp.getInstance().getDatabase().demandRequestDao().deleteAllDemand();
            //clear all movies
            FastPlayerApp.getInstance().getDatabase().favoriteMovieDao().deleteAllMovies();
            FastPlayerApp.getInstance().getDatabase().favoriteShowDao().getAllFavoriteShow();


            appPreference.setLastMovieCategoryId(0);

            appPreference.setLiveSelectedCatId(0);
            appPreference.setLastSeriesCategoryId(0);

            appPreference.prefsEditor.apply();
            appPreference.prefsEditor.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Starts the background services, then opens the home screen 2 s later. CLEAR_TOP removes
     * activities above an existing home instance in its task; this activity itself is not finished
     * here.
     */
    private void redirectToHome() {

        try {

            startAllService();
            lblStatusInfo.setText("REDIRECT TO HOME  ....");
            progressBar.setVisibility(View.VISIBLE);
            new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // The intent's component context is the application context, while
                    // startActivity is called on the activity itself.
                    Intent i = new Intent(FastPlayerStart.this.mContext, NavHomeScreen.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    FastPlayerStart.this.startActivity(i);
                }
            }.start();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the OTP screen immediately, with the same flags as the home redirect. It is reached
     * from the trial button and from the 3 s timer.
     */
    private void redirectToOtp() {
        try {

            Intent i = new Intent(FastPlayerStart.this, NavOtpScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            FastPlayerStart.this.startActivity(i);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called from onStart, so it runs each time the activity becomes visible. One call can issue
     * up to three requests. With read missing it asks for write and read with code 1. With write
     * missing it asks for write with code 1, and asks for write again with code 300 when the
     * system advises no rationale.
     */
    public void enablePermission() {

        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // True when the user has declined before; in that case no further request is made
                // here.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    // no rationale is shown

                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            300);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Starts both services with the same literal action string. It is called on every
     * redirectToHome, so a service that is already running receives another start command rather
     * than a second instance.
     */
    private void startAllService() {

        try {

            //start heartbeat service
            heartbeatService = new Intent(this, HeartbeatService.class);
            heartbeatService.setAction("YOUR_ACTION");
            startService(heartbeatService);

            //start subscription service
            subscriptionService = new Intent(this, SubscriptionService.class);
            subscriptionService.setAction("YOUR_ACTION");
            startService(subscriptionService);
        } catch (Exception e) {


        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Permission requests run before the start-up chain's first timer fires, so the system
            // dialog may appear over the status screen.
            enablePermission();
        } catch (Exception ignore) {
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
        try {

            // Only requests queued under TAG are cancelled; the static queue itself is kept for
            // the next instance.
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }

    }

}
