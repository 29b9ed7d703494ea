/*
 * Polls a subscription endpoint and copies the first returned record into stored preferences. An
 * intent with the matching action starts a one-minute timer; when it finishes and a client id
 * above zero is stored, requestSubscriptionStatus sends a GET request. After queueing that request
 * it calls sendSubscriptionDevice, whose timer of interval minutes calls requestSubscriptionStatus
 * again, so the two form a repeating loop. Each start request also posts its start id to a
 * background handler that calls stopSelf with it. An empty list or a response that fails to parse
 * clears the preferences and ends the process.
 */
package com.torsanix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torsanix.service.model.ApiSubscription;
import com.torsanix.settings.NavAccountScreen;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SubscriptionService extends Service {
    public static final String TAG = SubscriptionService.class.getSimpleName();
    /**
     * Static, so the queue is shared across service instances and created only on the first
     * request.
     */
    private static RequestQueue mRequestQueue;
    private Context mContext;
    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;
    private AppPreferences appPreference;
    /**
     * Minutes between polls, read once in onCreate; a changed preference takes effect only when
     * the service is created again.
     */
    private long interval;

    // Handler that receives messages from the thread
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Stop the service using the startId, so that we don't stop
            // the service in the middle of handling another job
            stopSelf(msg.arg1);
        }
    }

    @Override
    public void onCreate() {
        // Start a background-priority thread for the service handler.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);

        thread.start();
        appPreference = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();
        // intValue truncates the stored number to whole minutes.
        interval = appPreference.getCheckSubscription().intValue();
        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    /**
     * Only the matching action starts the polling chain; every start, with or without that action,
     * also queues a stop request for its own id.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals("YOUR_ACTION")) {
                    delayTimer();
                }
            }
        }

        // For each start request, send a message to start a job and deliver the
        // start ID so we know which request we're stopping when we finish the job
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);

        // If we get killed, after returning from here, restart
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }

    @Override
    public void onDestroy() {
        // Ends the handler thread's loop; CountDownTimers already started were created on the
        // calling thread and are not cancelled here.
        mServiceLooper.quit();
    }

    /**
     * One-shot 60-second delay before the first request, ticking every second with nothing done
     * per tick; the request is skipped unless a client id above zero is stored.
     */
    public void delayTimer() {
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (appPreference.getClientId() > 0) {
                    requestSubscriptionStatus();
                }
            }
        }.start();
    }

    /**
     * Ciclo
     */
    public void sendSubscriptionDevice() {
        // Example: an interval of 5 gives 60000 * 5 = 300000 ms, a five-minute wait, computed as a
        // long because interval is long. Unlike delayTimer, onFinish here does not check the
        // client id.
        new CountDownTimer(60000 * interval, 1000) {
            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                requestSubscriptionStatus();
            }
        }.start();
    }

    /**
     * Send api subscription status
     */
    public void requestSubscriptionStatus() {
        try {
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            }

            // Lazily creates the shared queue on first use.
            if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(this);

            // Start loading API data
            String BASE_URL = AppEndpoint.serverApi;
            // The first parameter begins with '&', so the URL reads
            // api/subs?&client=<id>&mac=<mac>.
            String CLIENT_ID = "&client=" + appPreference.getClientId();
            String WIFI_MAC = appPreference.getWifiMac();
            StringRequest request = new StringRequest(Request.Method.GET, BASE_URL+"api/subs?" + CLIENT_ID + "&mac=" + WIFI_MAC,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // An empty body changes nothing; the next poll still runs because
                                // it was scheduled when the request was queued.
                                if (!response.isEmpty()) {
                                    //PARSE SUBSCRIPTION DATA
                                    Type subs = new TypeToken<List<ApiSubscription>>() {}.getType();

                                    // Malformed JSON, or a null result that makes the size check
                                    // throw, ends up in the catch below.
                                    List<ApiSubscription> subscriptions = new Gson().fromJson(response, subs);

                                    // Only the first record is read; any further entries are
                                    // ignored.
                                    if (subscriptions.size() > 0) {

                                        // Responses for client id 661974 are ignored
                                        if (subscriptions.get(0).getId() != 661974) {
                                            //CLIENT ID
                                            appPreference.setClientId(subscriptions.get(0).getId());
                                            //OTP CODE
                                            appPreference.setClientOtp(subscriptions.get(0).getOtpCode());
                                            appPreference.setClientOtpActivation(subscriptions.get(0).getOtpActivated());
                                            //ACTIVE
                                            appPreference.setBoxActive(subscriptions.get(0).getActiveAccount());
                                            appPreference.setSubscriptionStart(subscriptions.get(0).getStartDate());
                                            appPreference.setSubscriptionStop(subscriptions.get(0).getEndDate());
                                            appPreference.setSubscriptionName(subscriptions.get(0).getSubscryptionName());

                                            // apply writes asynchronously and commit
                                            // synchronously; both flush the same pending edits.
                                            appPreference.prefsEditor.apply();
                                            appPreference.prefsEditor.commit();

                                            // An inactive account is stored as inactive again and
                                            // the account screen is opened.
                                            if (subscriptions.get(0).getActiveAccount() == false) {
                                                //BOX NOT ACTIVE
                                                appPreference.setBoxActive(false);
                                                appPreference.prefsEditor.apply();

                                                //SUBSCRIPTION IF EXPIRED
                                                redirectToExpired();
                                            }

                                            if (subscriptions.get(0).getActiveAccount()) {
                                                //BOX ACTIVE
                                                appPreference.setBoxActive(true);
                                                appPreference.prefsEditor.apply();
                                            }

                                        }
                                    } else {
                                        // An empty list wipes every stored preference; commit is
                                        // synchronous, so the cleared state is written before
                                        // System.exit ends the process.
                                        appPreference.prefsEditor.clear();
                                        appPreference.prefsEditor.commit();
                                        System.exit(0);
                                    }
                                }
                            } catch (Exception ex) {
                                // Any exception while parsing or storing the response takes the
                                // same wipe-and-exit path as an empty list.
                                appPreference.prefsEditor.clear();
                                appPreference.prefsEditor.commit();
                                System.exit(0);
                            }
                        }
                    }, new Response.ErrorListener() {
                // Network errors are ignored; polling continues because the next timer is already
                // scheduled.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

            // 20 sec timeout, 3 retries
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 3, 1.0f));

            // Add request to queue
            mRequestQueue.add(request);
        } catch (JsonSyntaxException ex) {
            // Covers only exceptions thrown while building or queueing the request, not those
            // raised in the response listener.
            appPreference.prefsEditor.clear();
            appPreference.prefsEditor.commit();
            System.exit(0);
        }

        // Scheduled right after queueing and regardless of the response, so polling continues
        // through network errors and empty bodies.
        sendSubscriptionDevice();
    }

    /**
     * Opens NavAccountScreen in a new, cleared task; NEW_TASK is required when starting an
     * activity from a service context.
     */
    private void redirectToExpired() {
        try {
            Intent navAccountScreen = new Intent(SubscriptionService.this, NavAccountScreen.class);
            navAccountScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(navAccountScreen);
        } catch (Exception ex) {
            // A failed launch is only logged; the stored inactive flag remains set.
            ex.printStackTrace();
        }
    }


}
