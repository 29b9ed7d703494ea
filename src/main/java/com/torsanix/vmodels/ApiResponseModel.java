/*
 * Maps a JSON response whose keys start with a capital letter, such as "Status" and "ClientCrm",
 * to fields that Gson fills and callers read through getters. Three fields are typed Object, so
 * their runtime type follows the JSON that arrives.
 */
package com.torsanix.vmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponseModel implements Serializable {
    private static final long serialVersionUID = 2607552101650032526L;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ClientCrm")
    @Expose
    private Integer clientCrm;
    /**
     * Because these three fields are typed Object, Gson's default handling gives a String for JSON
     * text, a Double for a number such as 5, a map for a JSON object and null for null, so callers
     * should check the type before casting.
     */
    @SerializedName("ClientOtp")
    @Expose
    private Object clientOtp;
    @SerializedName("ClientUser")
    @Expose
    private Object clientUser;
    @SerializedName("ClientPass")
    @Expose
    private Object clientPass;
    /**
     * If the key is absent this stays null rather than false, so test it with Boolean.TRUE.equals
     * before treating it as a condition.
     */
    @SerializedName("ClientOtpActive")
    @Expose
    private Boolean clientOtpActive;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getClientCrm() {
        return clientCrm;
    }

    public void setClientCrm(Integer clientCrm) {
        this.clientCrm = clientCrm;
    }

    public Object getClientOtp() {
        return clientOtp;
    }

    public void setClientOtp(Object clientOtp) {
        this.clientOtp = clientOtp;
    }

    public Object getClientUser() {
        return clientUser;
    }

    public void setClientUser(Object clientUser) {
        this.clientUser = clientUser;
    }

    public Object getClientPass() {
        return clientPass;
    }

    public void setClientPass(Object clientPass) {
        this.clientPass = clientPass;
    }

    public Boolean getClientOtpActive() {
        return clientOtpActive;
    }

    public void setClientOtpActive(Boolean clientOtpActive) {
        this.clientOtpActive = clientOtpActive;
    }

}
