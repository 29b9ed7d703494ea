/*
 * On a boot-completed broadcast, launches FastPlayerStart in a fresh task, but only when the
 * stored autostart preference is on; any other action is ignored.
 */
package com.torsanix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torsanix.FastPlayerStart;
import com.torsanix.utils.AppPreferences;

public class AutoStartService extends BroadcastReceiver {
    public static final String TAG = AutoStartService.class.getSimpleName();
    private AppPreferences appPreference;
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        appPreference = new AppPreferences(context.getApplicationContext());
        mContext = context.getApplicationContext();
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            if (appPreference.getBoxAutostart()) {
                Intent mIntent = new Intent(context, FastPlayerStart.class);
                // NEW_TASK is needed because a receiver's context has no activity task to join;
                // CLEAR_TASK replaces any existing task for that activity.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(mIntent);
            }
        }
    }

}
