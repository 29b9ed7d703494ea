/*
 * Holds configuration values read from JSON by Gson, with plain getters and setters. Each
 * @SerializedName ties a field to its JSON key, and @Expose marks the field for Gson when exposure
 * filtering is on.
 */
package com.torsanix.vmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiAuthModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits to the
     * class; changing it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6625853079864808712L;

    // Configuration
    @SerializedName("id")
    @Expose
    private Integer id;
    @Expose
    private String endpointSubtitle;

    /**
     * The check_* values are Integer rather than int, so a missing key leaves null, and unboxing a
     * getter result into an int would then throw NullPointerException.
     */
    @SerializedName("check_update")
    @Expose
    private Integer checkUpdate;
    @SerializedName("check_message")
    @Expose
    private Integer checkMessage;
    @SerializedName("check_heartbeat")
    @Expose
    private Integer checkHeartbeat;
    @SerializedName("check_subscription")
    @Expose
    private Integer checkSubscription;

    @SerializedName("endpoint_storage_movie")
    @Expose
    private String endpointStorageMovie;

    /**
     * The value under the key "endpoint_xstream_https" is stored here and returned by
     * getStripeKeys, so code that looks for that key must call this getter.
     */
    @SerializedName("endpoint_xstream_https")
    @Expose
    private String stripeKeys;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEndpointSubtitle() {
        return endpointSubtitle;
    }

    public void setEndpointSubtitle(String endpointSubtitle) {
        this.endpointSubtitle = endpointSubtitle;
    }

    public Integer getCheckUpdate() {
        return checkUpdate;
    }

    public void setCheckUpdate(Integer checkUpdate) {
        this.checkUpdate = checkUpdate;
    }

    public Integer getCheckMessage() {
        return checkMessage;
    }

    public void setCheckMessage(Integer checkMessage) {
        this.checkMessage = checkMessage;
    }
    public Integer getCheckHeartbeat() {
        return checkHeartbeat;
    }

    public void setCheckHeartbeat(Integer checkHeartbeat) {
        this.checkHeartbeat = checkHeartbeat;
    }

    public Integer getCheckSubscription() {
        return checkSubscription;
    }

    public void setCheckSubscription(Integer checkSubscription) {
        this.checkSubscription = checkSubscription;
    }

    public String getEndpointStorageMovie() {
        return endpointStorageMovie;
    }

    public void setEndpointStorageMovie(String endpointStorageMovie) {
        this.endpointStorageMovie = endpointStorageMovie;
    }

    public String getStripeKeys() {
        return stripeKeys;
    }

    public void setStripeKeys(String stripeKeys) {
        this.stripeKeys = stripeKeys;
    }
}
