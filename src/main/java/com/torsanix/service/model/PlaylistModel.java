/*
 * Carries one playlist record from JSON through Gson, with each field bound to its key by
 * @SerializedName and marked @Expose; it has no logic beyond plain getters and setters.
 */
package com.torsanix.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaylistModel implements Serializable
{

    /**
     * Fixed version id for Java serialization; changing the fields without updating it breaks
     * reading instances serialized earlier.
     */
    private final static long serialVersionUID = 6523590349491849473L;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Field names follow the JSON keys in snake case, so the accessors read getClient_id and
     * getPlaylist_name rather than camel case.
     */
    @SerializedName("client_id")
    @Expose
    private Integer client_id;
    @SerializedName("playlist_name")
    @Expose
    private String playlist_name;
    @SerializedName("xserver")
    @Expose
    private String xserver;
    @SerializedName("xpass")
    @Expose
    private String xpass;

    @SerializedName("xuser")
    @Expose
    private String xuser;

    /**
     * Boxed Boolean, so it stays null when the JSON omits the key.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getClient_id() {
        return client_id;
    }

    public void setClient_id(Integer client_id) {
        this.client_id = client_id;
    }

    public String getPlaylist_name() {
        return playlist_name;
    }

    public void setPlaylist_name(String playlist_name) {
        this.playlist_name = playlist_name;
    }

    public String getXserver() {
        return xserver;
    }

    public void setXserver(String xserver) {
        this.xserver = xserver;
    }

    public String getXpass() {
        return xpass;
    }

    public void setXpass(String xpass) {
        this.xpass = xpass;
    }

    public String getXuser() {
        return xuser;
    }

    public void setXuser(String xuser) {
        this.xuser = xuser;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
