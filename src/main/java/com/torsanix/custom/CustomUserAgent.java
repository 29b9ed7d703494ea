package com.torsanix.custom;

import android.content.Context;

import com.google.android.exoplayer2.util.Util;

/**
 * The user agent the players send with every stream request.
 */
public class CustomUserAgent {

    /**
     * "appName/versionName (Linux;Android release) ExoPlayerLib/version", as ExoPlayer builds it.
     */
    public static String getUserAgent(Context context, String appName) {
        return Util.getUserAgent(context, appName);
    }
}
