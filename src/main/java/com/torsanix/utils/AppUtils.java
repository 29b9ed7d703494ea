package com.torsanix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens: the device's Wi-Fi address, the resume position of each
 * movie or episode, time and size formatting, the panel's time zone, the display and the fonts.
 */
public class AppUtils {

    // Resume positions live in their own preferences file, one long (milliseconds) per stream id.
    private static final String PLAY_TIME_PREFS = "com.torsanix.play_time";

    /**
     * wlan0's hardware address as "AA:BB:CC:DD:EE:FF", or "00:00:00:00:00:00" when the device has
     * no such interface or it gives no address.
     */
    public static String getWifiMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    if (builder.length() > 0) {
                        builder.append(":");
                    }
                    builder.append(String.format("%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "00:00:00:00:00:00";
    }

    /**
     * The saved resume position of a stream in milliseconds; 0 means none.
     */
    public static long getMoviePlayTime(String id, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PLAY_TIME_PREFS, Context.MODE_PRIVATE);
        return preferences.getLong(id, 0);
    }

    /**
     * Saves the resume position of a stream; 0 clears it.
     */
    public static void setMoviePlayTime(String id, long millis, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PLAY_TIME_PREFS, Context.MODE_PRIVATE);
        preferences.edit().putLong(id, millis).apply();
    }

    /**
     * Milliseconds as "HH:mm:ss".
     */
    public static String convertMillisTotTime(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Seconds as hours and minutes, e.g. 6000 gives "1h40min".
     */
    public static String timeConversion(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        return String.format(Locale.US, "%dh%02dmin", hours, minutes);
    }

    /**
     * An episode's duration in minutes (api/ser/episode) as shown, e.g. 45 gives "45m".
     */
    public static String timeConversionMinutes(int minutes) {
        return minutes + "m";
    }

    /**
     * Now (epoch seconds) on the panel's time line: the panel's wall clock counted in seconds as if
     * it were UTC, as the EPG's start_timestamp and stop_timestamp are, whatever the device's zone.
     * An unknown zone name counts as GMT.
     */
    public static long convertSystem(long epochSeconds, String serverTimeZone) {
        long millis = epochSeconds * 1000;
        return (millis + TimeZone.getTimeZone(serverTimeZone).getOffset(millis)) / 1000;
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time of the panel's zone as "HH:mm" on the device's clock; an empty
     * string when it does not parse.
     */
    public static String convertToCurrentTimeZone(String date, String serverTimeZone) {
        try {
            SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            serverFormat.setTimeZone(TimeZone.getTimeZone(serverTimeZone));
            Date parsed = serverFormat.parse(date);
            SimpleDateFormat localFormat = new SimpleDateFormat("HH:mm", Locale.US);
            localFormat.setTimeZone(TimeZone.getDefault());
            return localFormat.format(parsed);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A byte count in readable units, e.g. 1536 gives "1.5 KB".
     */
    public static String getFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        group = Math.min(group, units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    public static DisplayMetrics getDisplay(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Text size (sp) of the card titles: larger on full HD screens.
     */
    public static float setTextCard(Context context) {
        return getDisplay(context).widthPixels >= 1920 ? 14f : 12f;
    }

    public static Typeface setTypeAgencyBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/agency_bold.ttf");
    }

    public static Typeface setTypeAgencyLight(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/agency_light.ttf");
    }

    public static Typeface setTypeFaceAmazonBold(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/amazon_bold.ttf");
    }

    public static Typeface setTypeFaceAmazonLight(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/amazon_light.ttf");
    }
}
