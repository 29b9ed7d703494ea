package com.torsanix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.torsanix.FastPlayerApp;
import com.torsanix.utils.AppEndpoint;
import com.torsanix.utils.AppPreferences;
import com.google.gson.JsonSyntaxException;

/**
 * Sends periodic heartbeat requests. A start with action YOUR_ACTION waits one minute, then
 * repeats every interval minutes for as long as getClientId() is positive.
 */
public class HeartbeatService extends Service {
    public static final String TAG = HeartbeatService.class.getSimpleName();
    private static RequestQueue mRequestQueue;
    private Context mContext;
    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;
    private AppPreferences appPreference;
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
        // Interval in minutes, read once at creation, so a changed preference applies only after
        // the service is recreated.
        interval = appPreference.getCheckHeartbeat().intValue();
        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getAction() != null) {
                // Only this action starts the timer chain. Any other start just queues a stop
                // message.
                if (intent.getAction().equals("YOUR_ACTION")) {
                    delayTimer();
                }
            }
        }
        // For each start request, send a message to start a job and deliver the
        // start ID so we know which request we're stopping when we finish the job
        Message msg = mServiceHandler.obtainMessage();
        // stopSelf(startId) stops the service only if this is the latest start id, so a newer
        // start request keeps it alive.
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
        mServiceLooper.quit();
    }

    public void delayTimer() {
        // One-minute delay before the first heartbeat. onTick does nothing.
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (appPreference.getClientId() > 0) {
                    sendHeartbeatStatus();
                }
            }
        }.start();
    }

    /**
     * Ciclo
     */
    public void sendHeartbeatDevice() {
        // 60000 * interval is computed as a long: an interval of 5 gives 300000 ms. The chain ends
        // once getClientId() is not positive.
        new CountDownTimer(60000 * interval, 1000) {
            public void onTick(long millisUntilFinished) {}

            public void onFinish() {
                if (appPreference.getClientId() > 0) {
                    sendHeartbeatStatus();
                }
            }
        }.start();
    }

    /**
     * Send api heartbeat
     */
    public void sendHeartbeatStatus() {
        // Each heartbeat cancels the previous request by TAG, building the queue only when none exists.
        try {
            if (mRequestQueue != null) {
                mRequestQueue.cancelAll(TAG);
            } else {
                mRequestQueue = Volley.newRequestQueue(this);
            }

            // Start loading API data
            String BASE_URL;

            BASE_URL = AppEndpoint.serverApiPhp;

            String CLIENT_ID = "clientId=" + appPreference.getClientId();
            String WIFI_MAC = "&wifi=" + appPreference.getWifiMac().toUpperCase();
            // Spaces are removed from the model before it goes into the query string.
            String DEVICE_MODEL = "&model=" + Build.MODEL.replace(" ","");
            String DEVICE_OS = "&prod=" + Build.PRODUCT;
            String APP_VERSION = "&soft=1035";
            // The wireless parameter repeats the upper-cased wifi MAC.
            String DEVICE_SERIAL = "&wireless=" + appPreference.getWifiMac().toUpperCase();

            Log.i("ApplicationService", "SEND HEARTBEAT " + interval + " minutes");
            StringRequest request = new StringRequest(Request.Method.GET, BASE_URL+"api/auth/heartbeat?" + CLIENT_ID + WIFI_MAC + DEVICE_MODEL + DEVICE_OS + APP_VERSION + DEVICE_SERIAL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            // 20 sec timeout, 3 retries
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 3, 1.0f));
            request.setTag(TAG);

            // Add request to queue
            mRequestQueue.add(request);
        } catch (JsonSyntaxException ex) {

        }

        // Runs even if building the request threw, so the next heartbeat is always scheduled from
        // here.
        sendHeartbeatDevice();
    }

    /**
     * Calls the demands endpoint only when 10 or more demand requests are stored. The response and
     * any error are ignored.
     */
    public void sendDemandStatus() {
        try {
            int limitRequest = FastPlayerApp.getInstance().getDatabase().demandRequestDao().getDemandRequest().size();

            if (limitRequest >= 10) {
                // Notify the server once 10 or more demand requests are stored
                if (mRequestQueue != null) {
                    mRequestQueue.cancelAll(TAG);
                }

                if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(this);

                // Start loading API data
                String BASE_URL = AppEndpoint.serverApi;
                String CLIENT_ID = "clientId=" + appPreference.getClientId();
                StringRequest request = new StringRequest(Request.Method.GET, BASE_URL + "api/auth/demands?" + CLIENT_ID,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {}
                });

                // 20 sec timeout, 3 retries
                request.setRetryPolicy(new DefaultRetryPolicy(20000, 3, 1.0f));

                // Add request to queue
                mRequestQueue.add(request);
            }
        } catch (JsonSyntaxException ex) {

        }
    }
}
