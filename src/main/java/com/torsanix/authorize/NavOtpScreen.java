/*
 * Shows the device's Wi-Fi MAC and one-time code, both as text and as a QR code pointing at the
 * server's user page, then walks the device through activation one network step at a time. Each
 * step is started from the previous step's Volley response callback or from a CountDownTimer's
 * onFinish: account polling, then the subscription check, then the playlist fetch, then the
 * movie-category load, then the jump to the home screen. The steps share no data in fields except
 * the static request queue and the two status views. Everything they pass along (MAC, OTP, client
 * id, Xstream credentials, first movie category) goes through AppPreferences. A failed or empty
 * playlist clears local favorites and history but still continues to the category step, and the
 * back key always leaves for the home screen.
 */
package com.torsanix.authorize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.torsanix.FastPlayerApp;
import com.torsanix.FastPlayerStart;
import com.torsanix.R;
import com.torsanix.authorize.model.AuthDataModels;
import com.torsanix.live.model.LiveCatModel;
import com.torsanix.service.model.ApiSubscription;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.torsanix.vmodels.ClientPlaylistModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.WriterException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Every step writes to lblStatusInfo and progressBar, so onCreate must have bound those views and
 * appPreference before any timer or callback fires.
 */
public class NavOtpScreen extends Activity {


    /**
     * Passed to cancelAll before each request is queued.
     */
    public static final String TAG = NavOtpScreen.class.getSimpleName();
    /**
     * Static, so a single queue outlives this activity instance and is shared by every instance;
     * whichever step runs first creates it.
     */
    public static RequestQueue mRequestQueue;
    /**
     * Holds the application context, which the category step uses for its queue and redirectToHome
     * uses for its Intent.
     */
    public Context mContext;
    /**
     * Carries all state between the steps: the MAC and OTP read here, plus the client id, playlist
     * credentials and category ids written by later responses.
     */
    private AppPreferences appPreference;
    public TextView lblStatusInfo, lblMacAddress;
    private ImageView qrImageView;
    private TextView otpCode;
    /**
     * Last QR bitmap and the encoder that made it; only generateOtpCode writes these.
     */
    Bitmap bitmap;
    QRGEncoder qrgEncoder;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the platform slide-in/slide-out animation for this screen's entry.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        //keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_otp_screen);
        lblStatusInfo = findViewById(R.id.lblStatusInfo);
        lblStatusInfo.setVisibility(View.VISIBLE);
        progressBar = findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.VISIBLE);
        this.appPreference = new AppPreferences(this);
        mContext = getApplicationContext();
        qrImageView = findViewById(R.id.imgQrCode);
        lblMacAddress = findViewById(R.id.lblMacAddress);
        // The MAC and OTP are read once here and again when the QR is built; a new OTP saved later
        // by getAccountStatus does not refresh this label or the QR.
        lblMacAddress.setText(this.appPreference.getWifiMac());
        otpCode = findViewById(R.id.lblQrCode);
        otpCode.setText(this.appPreference.getClientOtp());

        // Lifts all thread-policy checks for this thread, so the synchronous preference commits
        // and the database deletes done in the response callbacks, which run on the main thread,
        // are not flagged.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Builds the QR and starts the delayed activation polling chain.
        generateOtpCode();
    }

    public void generateOtpCode() {
        //init windows manager
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        //init display with default
        Display display = manager.getDefaultDisplay();
        //init point
        Point point = new Point();
        //get the size o display
        display.getSize(point);
        //get width and height
        int width = point.x;
        // The QR is sized from the smaller screen side so it fits in either orientation.
        int height = point.y;
        // generate dimension from the smallest side
        int smallerDimension = width < height ? width : height;
        // Multiplying before dividing keeps integer precision, e.g. a 1920x1080 display gives 1080
        // * 3 = 3240, then 3240 / 4 = 810 px square.
        int qrCodeDimension = (smallerDimension * 3) / 4;
        // The encoded text is serverBase + "#/user?mac=<mac>&code=<otp>", with neither value
        // URL-encoded; the null argument is the encoder's optional data bundle.
        qrgEncoder = new QRGEncoder(AppEndpoint.serverBase + "#/user?mac=" + this.appPreference.getWifiMac()+ "&code="+ this.appPreference.getClientOtp(), null, QRGContents.Type.TEXT, qrCodeDimension);
        // If encoding throws, the image is left empty, but polling still starts because
        // checkActivation is called after the try.
        try {
            bitmap = qrgEncoder.encodeAsBitmap();
            qrImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
        }

        this.checkActivation();
    }

    public void checkActivation() {
        // A 10 000 ms timer with 1 000 ms ticks whose onTick does nothing, so it acts as a single
        // 10 s delay before the first account check; it runs on the main thread.
        new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
               getAccountStatus();
            }
        }.start();
    }

    private void getAccountStatus()
    {
        // The listeners run later, after this method has returned, so this catch covers only
        // building and queuing the request.
        try {
            lblStatusInfo.setText("WAITING FOR ACTIVATION....");
            progressBar.setVisibility(View.VISIBLE);

            // cancel pending requests before reusing the queue
            if (mRequestQueue != null)
            {
                // Cancels requests tagged with TAG on the queue before it is reused for this step;
                // a queue is built only when the static field is empty. The same pattern comes
                // before every request on this screen.
                mRequestQueue.cancelAll(TAG);
            }
            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(this);
            // e.g. serverApi + "api/account?mac=<mac>"; the server is expected to answer with a
            // JSON array.
            String url = AppEndpoint.serverApi + "api/account?mac=" + appPreference.getWifiMac();
            StringRequest getRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Only element 0 of the parsed array is ever read.
                            Type listType = new TypeToken<List<AuthDataModels>>() {}.getType();
                            List<AuthDataModels> apiModelList = new Gson().fromJson(response, listType);
                            if (apiModelList.size()>0)
                            {
                                // Only id 202 stores the account fields and continues; any other
                                // id shows the server's status text and ends polling.
                                if (apiModelList.get(0).getId()==202)
                                {
                                    // The OTP, CRM client id, user and activation flag are saved;
                                    // requestSubscriptionStatus reads the client id back to build
                                    // its URL.
                                    appPreference.setClientOtp(apiModelList.get(0).getClientOtp());
                                    appPreference.setClientId(apiModelList.get(0).getClientCrm());
                                    appPreference.setClientUser(apiModelList.get(0).getClientUser());
                                    appPreference.setClientOtpActivation(apiModelList.get(0).getClientOtpActive());
                                    // When the activation flag is set, the subscription check runs
                                    // after 5 s; otherwise this same method re-polls every 5 s,
                                    // with no retry limit, until the flag turns true or a response
                                    // stops the loop.
                                    if (apiModelList.get(0).getClientOtpActive())
                                    {
                                        // CHECK SUBSCRIPTION
                                        new CountDownTimer(5000, 1000) {
                                            public void onTick(long millisUntilFinished) {
                                            }
                                            public void onFinish() {
                                                requestSubscriptionStatus();
                                            }
                                        }.start();
                                    }
                                    else
                                    {
                                        progressBar.setVisibility(View.VISIBLE);
                                        lblStatusInfo.setText("WAITING FOR ACTIVATION....");
                                        new CountDownTimer(5000, 1000) {
                                            public void onTick(long millisUntilFinished) {}
                                            public void onFinish() {
                                                getAccountStatus();
                                            }
                                        }.start();
                                    }
                                }
                                else
                                {
                                    // Nothing reschedules getAccountStatus on this path, so the
                                    // screen stays on the server's message.
                                    progressBar.setVisibility(View.INVISIBLE);
                                    lblStatusInfo.setText(apiModelList.get(0).getStatus());
                                }
                            }
                            else
                            {
                                // An empty array sets network status 0 and also ends polling.
                                appPreference.setNetworkStatus(0);
                                progressBar.setVisibility(View.INVISIBLE);
                                lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n" +
                                        " PLEASE TRY  AGAIN  LATER   ");
                            }
                            // commit writes the editor's pending changes synchronously before the
                            // method returns.
                            appPreference.prefsEditor.commit();
                            appPreference.prefsEditor.apply();
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Reached after Volley's retries are exhausted; polling ends here with
                            // the spinner hidden.
                            lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n" +
                                                  " PLEASE TRY  AGAIN  LATER  ");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    });
            // 20 000 ms initial timeout, up to 3 retries, and multiplier 1.0, which in Volley adds
            // the current timeout each retry: 20, 40, 80, then 160 s before the error listener
            // runs. Every step on this screen uses the same policy.
            getRequest.setRetryPolicy(new DefaultRetryPolicy(20000,3,1.0f));
            mRequestQueue.add(getRequest);
        } catch (JsonSyntaxException e)
        {
            lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n" +
                                  " PLEASE TRY  AGAIN  LATER ");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reached only from the account step once activation is on; it sets the box-active flag from
     * the first subscription record, and on every parsed record passes that record's id to
     * requestPlaylist.
     */
    public void requestSubscriptionStatus(){

        try{
            lblStatusInfo.setText("CHECK  YOUR  SUBSCRIPTION...");
            if (mRequestQueue != null)
            {
                mRequestQueue.cancelAll(TAG);
            }
            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(this);
            String apiUrl = AppEndpoint.serverApi + "api/subs?";
            String clientUrl = apiUrl + "&client=" + appPreference.getClientId();
            // Concatenation yields serverApi + "api/subs?&client=<clientId>&mac=<mac>", with an
            // empty first query parameter before "&client".
            String subsUrl = clientUrl + "&mac=" + appPreference.getWifiMac();
            StringRequest getRequest = new StringRequest(Request.Method.GET, subsUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // An empty body ends the flow here with the spinner hidden; no
                                // playlist request is made.
                                if (response.isEmpty()) {
                                    lblStatusInfo.setText("PLEASE TRY AGAIN LATER .");
                                    progressBar.setVisibility(View.INVISIBLE);
                                }
                                else
                                {
                                    Type listType = new TypeToken<List<ApiSubscription>>() {}.getType();
                                    List<ApiSubscription> subscriptions = new Gson().fromJson(response, listType);
                                    // A record with no start date counts as no subscription, yet
                                    // the playlist is still requested, as it is in the expired
                                    // case.
                                    if (subscriptions.get(0).getStartDate()==null)
                                    {
                                        lblStatusInfo.setText("NO ACTIVE SUBSCRIPTION FOUND");
                                        appPreference.setBoxActive(false);
                                        requestPlaylist(subscriptions.get(0).getId());
                                    }
                                    else
                                    {
                                        // The spinner is shown again, because this path goes on to
                                        // the playlist request.
                                        progressBar.setVisibility(View.VISIBLE);
                                        if (subscriptions.get(0).getActiveAccount())
                                        {
                                            lblStatusInfo.setText("YOUR SUBSCRIPTION IS ACTIVE");
                                            appPreference.setBoxActive(true);
                                            requestPlaylist(subscriptions.get(0).getId());
                                        }
                                        else
                                        {
                                            lblStatusInfo.setText("YOUR SUBSCRIPTION IS EXPIRED");
                                            appPreference.setBoxActive(false);
                                            requestPlaylist(subscriptions.get(0).getId());
                                        }
                                    }
                                }
                            }catch (Exception e)
                            {
                              // Any exception in this listener, such as malformed JSON or get(0)
                              // on an empty array, is only printed; the flow stops with the label
                              // showing its last text.
                              e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network failure after retries ends the flow without reaching the
                            // playlist step.
                            lblStatusInfo.setText("PLEASE TRY AGAIN LATER .");
                            progressBar.setVisibility(View.INVISIBLE);

                        }
                    });
            getRequest.setRetryPolicy(new DefaultRetryPolicy(20000,3,1.0f));
            mRequestQueue.add(getRequest);
        } catch (JsonSyntaxException e)
        {
            lblStatusInfo.setText("SOMETHING WENT WRONG ON  OUR  END  \n" +
                    " PLEASE TRY  AGAIN  LATER ");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * subscriptionId is sent as the userId parameter; callers pass the subscription record's getId().
     * Every outcome except an empty body ends in loadMovieCategory.
     */
    public void requestPlaylist(Integer subscriptionId){
        try{
            lblStatusInfo.setText("CHECKING  YOURS PLAYLIST ...");
            if (mRequestQueue != null)
            {
                mRequestQueue.cancelAll(TAG);
            }
            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(this);
            String apiUrl = AppEndpoint.serverApi + "api/playlist?";
            // e.g. serverApi + "api/playlist?&userId=17" for subscriptionId 17; a null id becomes
            // the text "null".
            String playlistUrl = apiUrl + "&userId=" + subscriptionId ;

            StringRequest playlistRequest = new StringRequest(Request.Method.GET, playlistUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // With an empty body, local data is cleared but no further step is
                                // started, so the label and spinner stay as they were.
                                if (response.isEmpty()) {
                                    appPreference.setEndpointXstreamHttps("");
                                        clearPreferences();
                                     }
                                else
                                {
                                    Type listType = new TypeToken<List<ClientPlaylistModel>>() {}.getType();
                                    List<ClientPlaylistModel> playlistModels = new Gson().fromJson(response, listType);
                                    if (playlistModels.size()>0)
                                    {
                                        // A record counts as a playlist only when its id is not
                                        // 404 and its clientId is not 0; either condition alone
                                        // sends it to the clearing branch below.
                                        if (playlistModels.get(0).getId()!=404 && playlistModels.get(0).getClientId()!=0)
                                        {
                                            // These three values become the srv, user and pass
                                            // parameters of the category request.
                                            appPreference.setXusername(playlistModels.get(0).getXuser());
                                            appPreference.setXpassword(playlistModels.get(0).getXpass());
                                            appPreference.setEndpointXstreamHttps (playlistModels.get(0).getXserver());
                                            appPreference.prefsEditor.apply();
                                            appPreference.prefsEditor.commit();
                                             // With a valid playlist, categories load at once,
                                             // without the 2 s pause used by the failure branches.
                                             loadMovieCategory();
                                        }
                                        else
                                        {
                                            lblStatusInfo.setText("YOU DON'T  HAVE ACTIVE PLAYLIST...");
                                            appPreference.setEndpointXstreamHttps("");
                                            clearPreferences();
                                            // wait 2 seconds before loading categories
                                            new CountDownTimer(2000, 1000) {
                                                public void onTick(long millisUntilFinished) {
                                                }
                                                public void onFinish() {
                                                    loadMovieCategory();
                                                }
                                            }.start();
                                        }
                                    }
                                    else
                                    {

                                        lblStatusInfo.setText("NO VALID PLAYLIST FOUND....");
                                        progressBar.setVisibility(View.INVISIBLE);
                                        appPreference.setEndpointXstreamHttps("");
                                        clearPreferences();
                                        // wait 2 seconds before loading categories
                                        new CountDownTimer(2000, 1000) {
                                            public void onTick(long millisUntilFinished) {
                                            }
                                            public void onFinish() {
                                                loadMovieCategory();
                                            }
                                        }.start();

                                    }
                                }
                            }catch (Exception e)
                            {
                                // Any exception while handling the response clears the data and
                                // goes straight to categories, with no delay.
                                lblStatusInfo.setText("NO VALID PLAYLIST FOUND....");
                                appPreference.setEndpointXstreamHttps("");
                                clearPreferences();
                                loadMovieCategory();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network failure after retries, the same clearing and category
                            // load run as for a missing playlist.
                            lblStatusInfo.setText("VOLLEY ERROR");
                            appPreference.setEndpointXstreamHttps("");
                            clearPreferences();
                            loadMovieCategory();
                        }
                    });
            playlistRequest.setRetryPolicy(new DefaultRetryPolicy(20000,3,1.0f));
            mRequestQueue.add(playlistRequest);
        } catch (JsonSyntaxException e)
        {
            lblStatusInfo.setText("JSON ERROR");
            appPreference.setEndpointXstreamHttps("");
            clearPreferences();
            loadMovieCategory();
        }
    }

    /**
     * Final network step: each response and error path in its listener calls redirectToHome,
     * whether or not credentials were stored, so when they were cleared the request carries an
     * empty srv value.
     */
    private void loadMovieCategory()
    {
        try{
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }
            // A queue built here uses the application context, while the earlier steps build theirs
            // from the activity.
            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(mContext);
            String apiUrl = AppEndpoint.serverApi +  "api/mov/cat?";
            String serverQuery= "srv=" + appPreference.getEndpointXstreamHttps();
            String credentialsQuery= serverQuery   + "&user=" + Uri.encode(appPreference.getXusername());
            // Builds serverApi + "api/mov/cat?srv=<server>&user=<user>&pass=<pass>"; only user and
            // pass go through Uri.encode, so a password "a&b" is sent as "a%26b", while srv is
            // inserted as stored.
            String categoryUrl = apiUrl   + credentialsQuery + "&pass=" + Uri.encode(appPreference.getXpassword()) ;

            StringRequest categoryRequest = new StringRequest(Request.Method.GET, categoryUrl,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response) {
                            // RESPONSE LENGTH MUST BE GREATER THAN 10
                            if (response.length()>10)
                            {
                                // A body of 10 characters or fewer skips parsing and goes home; an
                                // empty array "[]" has length 2.
                                Gson gson = new GsonBuilder().create();
                                TypeToken<List<LiveCatModel>> list = new TypeToken<List<LiveCatModel>>() {  };
                                List<LiveCatModel> movieCatModelList = gson.fromJson(response,list.getType());
                                // Only the first category is checked; if its id is null, nothing
                                // is stored.
                                if (movieCatModelList.get(0).getCategoryId()!=null)
                                {
                                    // only overwrite the default first category id
                                    if (appPreference.getFirstMovieCat().toString().equals("6619745"))
                                    {
                                        // The stored value is compared through its string form
                                        // against a fixed value, so once it has been replaced,
                                        // later runs keep the stored id and name.
                                        appPreference.setFirstMovieCat (movieCatModelList.get(0).getCategoryId());
                                        appPreference.setFirstMovieCatName(movieCatModelList.get(0).getCategoryName());
                                        appPreference.prefsEditor.commit();
                                        appPreference.prefsEditor.apply();
                                    }
                                    redirectToHome();
                                }
                                else
                                {
                                    redirectToHome();
                                }
                            }
                            else
                            {
                                redirectToHome();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            redirectToHome();
                        }
                    });
            // Same retry policy as the other steps: 20, 40, 80, then 160 s before the error
            // listener.
            categoryRequest.setRetryPolicy(new DefaultRetryPolicy(20000,3,1.0f));
            mRequestQueue.add(categoryRequest);

        }catch (Exception e)
        {
            // If building or queuing the request throws, the user still goes home.
            redirectToHome();
        }
    }

    /**
     * Empties local user data through the app's database (favorite channels, type-1 and then all
     * favorite movies, watched series, demand requests), then resets the saved last movie, live
     * and series category ids to 0. An exception at any step skips the steps after it and is only
     * printed.
     */
    private void clearPreferences()
    {
        try
        {

            FastPlayerApp.getInstance().
                    getDatabase().
                    favoriteChannelDao().
                    deleteAllChannel();

            FastPlayerApp.getInstance().
                    getDatabase().
                    favoriteMovieDao().
                    deleteMoviesByType(1);

            FastPlayerApp.getInstance().
                    getDatabase().
                    seriesWatchedDao().
                    deleteAllWatched();

            FastPlayerApp.getInstance().
                    getDatabase().
                    demandRequestDao().
                    deleteAllDemand();

            FastPlayerApp.getInstance().
                    getDatabase().
                    favoriteMovieDao().
                    deleteAllMovies();

            FastPlayerApp.getInstance().
                    getDatabase().
                    favoriteShowDao().
                    getAllFavoriteShow();

            // Zero is written for all three category ids so later screens start without a saved
            // selection.
            this.appPreference.setLastMovieCategoryId(0);
            this.appPreference.setLiveSelectedCatId(0);
            this.appPreference.setLastSeriesCategoryId(0);
            this.appPreference.prefsEditor.apply();
            this.appPreference.prefsEditor.commit();
         }catch (Exception e )
        {
            e.printStackTrace();
        }

    }

    /**
     * Common end of the category step: shows the redirect message, then after a 3 s timer opens
     * FastPlayerStart.
     */
    private void redirectToHome()
    {
        try {
            lblStatusInfo.setText("REDIRECT TO HOME....");
            progressBar.setVisibility(View.VISIBLE);
            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    Intent homeScreen = new Intent( mContext, FastPlayerStart.class);
                    // CLEAR_TASK with NEW_TASK finishes every activity in the task, including this
                    // one, so FastPlayerStart becomes the task's only activity.
                    homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(homeScreen);
                }
            }.start();

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    // OVERRIDE BACK KEY
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of the back key are consumed by returning true, so
        // Activity's default back handling never runs; only the up event opens the home screen,
        // with the task cleared as in redirectToHome.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                try{
                    Intent navHomeScreen = new Intent(getBaseContext(), FastPlayerStart.class);
                    navHomeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(navHomeScreen);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return true;
        }
        // Every other key goes through normal dispatch.
        return super.dispatchKeyEvent(event);
    }
}
