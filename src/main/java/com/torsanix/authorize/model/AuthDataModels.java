/*
 * A Gson-mapped, Serializable record of an authorisation response: a status string, client
 * numbers, an OTP and an OTP-active flag, read only through its getters. Only "id" is matched in
 * lower case.
 */
package com.torsanix.authorize.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthDataModels implements Serializable {

    private static final long serialVersionUID = 2557631747413825562L;

    // The back end's keys are capitalised; Gson matches them case-sensitively.
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Every field is a boxed type, so a key absent from the response stays null instead of 0 or
     * false; callers that unbox a value must check it first.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ClientCrm")
    @Expose
    private Integer clientCrm;
    @SerializedName("ClientOtp")
    @Expose
    private String clientOtp;
    @SerializedName("ClientUser")
    @Expose
    private String clientUser;
    @SerializedName("ClientOtpActive")
    @Expose
    private Boolean clientOtpActive;

    public Integer getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public Integer getClientCrm() {
        return clientCrm;
    }

    public String getClientOtp() {
        return clientOtp;
    }

    public String getClientUser() {
        return clientUser;
    }

    public Boolean getClientOtpActive() {
        return clientOtpActive;
    }
}
