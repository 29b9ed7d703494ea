/*
 * Represents one playlist record from JSON, with server, user and password fields under the keys
 * xserver, xuser and xpass. Gson fills the fields by key and callers read them through plain
 * getters and setters. It implements Serializable, so a whole record can be written and read back
 * as one object.
 */
package com.torsanix.vmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientPlaylistModel implements Serializable {

    private static final long serialVersionUID = -2246841427954399934L;

    /**
     * "id" and "client_id" are separate keys: the first identifies this record and the second is
     * stored in clientId.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("client_id")
    @Expose
    private Integer clientId;

    @SerializedName("playlist_name")
    @Expose
    private String playlistName;

    @SerializedName("xserver")
    @Expose
    private String xserver;

    @SerializedName("xuser")
    @Expose
    private String xuser;

    @SerializedName("xpass")
    @Expose
    private String xpass;

    /**
     * The active and demo flags are Boolean objects, so a missing key gives null, and unboxing
     * that null into a boolean throws NullPointerException.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;

    @SerializedName("demo")
    @Expose
    private Boolean demo;

    /**
     * Gson copies the full_address text as it stands and does not check it against xserver.
     */
    @SerializedName("full_address")
    @Expose
    private String fullAddress;

    /**
     * The date is kept as the raw String from the JSON and is never parsed, so any format passes
     * through unchanged, and callers that compare dates must parse it themselves.
     */
    @SerializedName("date_created")
    @Expose
    private String dateCreated;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public String getXserver() {
        return xserver;
    }

    public void setXserver(String xserver) {
        this.xserver = xserver;
    }

    public String getXuser() {
        return xuser;
    }

    public void setXuser(String xuser) {
        this.xuser = xuser;
    }

    public String getXpass() {
        return xpass;
    }

    public void setXpass(String xpass) {
        this.xpass = xpass;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getDemo() {
        return demo;
    }

    public void setDemo(Boolean demo) {
        this.demo = demo;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

}
