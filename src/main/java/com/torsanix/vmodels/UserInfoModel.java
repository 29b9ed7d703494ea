/*
 * Takes Gson's view of the panel's user-info reply, reading only the server_info object with the
 * panel's time zone name and its current timestamp. Callers must check getServerInfo for null
 * before they go deeper.
 */
package com.torsanix.vmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoModel implements Serializable {

    private static final long serialVersionUID = 5001335466431199435L;

    // Absent when the panel refuses the credentials.
    @SerializedName("server_info")
    @Expose
    private ServerInfo serverInfo;

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public static class ServerInfo implements Serializable {

        private static final long serialVersionUID = -4120314290848423371L;

        @SerializedName("timezone")
        @Expose
        private String timezone;
        /**
         * Boxed, so a missing timestamp_now stays null; unboxing it into a long would throw.
         */
        @SerializedName("timestamp_now")
        @Expose
        private Long timestampNow;

        public String getTimezone() {
            return timezone;
        }

        public Long getTimestampNow() {
            return timestampNow;
        }
    }
}
