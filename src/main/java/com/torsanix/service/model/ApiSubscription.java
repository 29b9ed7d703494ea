/*
 * Holds one subscription record as the server's subscription endpoint returns it, so Gson can fill
 * it from JSON and the account screen can copy its values into stored preferences. Each field is
 * bound to its JSON key by @SerializedName, and @Expose keeps it in play when Gson is built to
 * skip unannotated fields. Getters and setters only read and write the fields, and dates, codes
 * and identifiers stay as the server's raw strings or wrapper types.
 */
package com.torsanix.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written to a stream or put in a Bundle. Every field is a
 * wrapper or reference type, so any key missing from the JSON leaves its field null rather than
 * zero or false.
 */
public class ApiSubscription implements Serializable
{

    /**
     * Fixed version id; changing it or the set of fields breaks reading instances serialized
     * before the change.
     */
    private final static long serialVersionUID = 9117710902394870349L;
    /**
     * Boxed Integer; the account screen unboxes it when comparing the first record's id against
     * 661974, and stores it as the client id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("mac_address")
    @Expose
    private String macAddress;
    /**
     * Kept as text; the account screen copies it to stored preferences and shows it as the code
     * label the next time the screen is created.
     */
    @SerializedName("otp_code")
    @Expose
    private String otpCode;
    @SerializedName("otp_activated")
    @Expose
    private Boolean otpActivated;
    /**
     * Read by the account screen both to store the box's active flag and to pick the expired or
     * active message.
     */
    @SerializedName("active_account")
    @Expose
    private Boolean activeAccount;
    @SerializedName("enable_popcorn")
    @Expose
    private Boolean enablePopcorn;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("last_update")
    @Expose
    private String lastUpdate;
    @SerializedName("stripe_customer_id")
    @Expose
    private String stripeCustomerId;
    @SerializedName("stripe_subscription_id")
    @Expose
    private String stripeSubscriptionId;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives here in its own generic form,
     * such as a String, a Double for numbers, a map, a list or null.
     */
    @SerializedName("email_address")
    @Expose
    private Object emailAddress;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    /**
     * The end of the subscription as the server's raw string; the account screen strips a trailing
     * T00:00:00 from the stored copy before showing it.
     */
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * The field and its key both use the spelling subscryption from the JSON; renaming the key
     * would stop Gson from filling the field.
     */
    @SerializedName("subscryption_name")
    @Expose
    private String subscryptionName;
    /**
     * Named with a leading underscore because package is a Java keyword; the JSON key it binds to
     * is still package.
     */
    @SerializedName("package")
    @Expose
    private String _package;
    @SerializedName("device_ip")
    @Expose
    private String deviceIp;
    @SerializedName("demo")
    @Expose
    private Boolean demo;
    @SerializedName("playlist_name")
    @Expose
    private String playlistName;

    @SerializedName("security_code_confirmed")
    @Expose
    private Boolean securityCodeConfirmed;
    @SerializedName("security_code")
    @Expose
    private Integer securityCode;

    /**
     * Also an Object, so its Java type depends on the JSON value Gson meets.
     */
    @SerializedName("user_password")
    @Expose
    private Object userPassword;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public Boolean getOtpActivated() {
        return otpActivated;
    }

    public void setOtpActivated(Boolean otpActivated) {
        this.otpActivated = otpActivated;
    }

    public Boolean getActiveAccount() {
        return activeAccount;
    }

    public void setActiveAccount(Boolean activeAccount) {
        this.activeAccount = activeAccount;
    }

    public Boolean getEnablePopcorn() {
        return enablePopcorn;
    }

    public void setEnablePopcorn(Boolean enablePopcorn) {
        this.enablePopcorn = enablePopcorn;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getStripeCustomerId() {
        return stripeCustomerId;
    }

    public void setStripeCustomerId(String stripeCustomerId) {
        this.stripeCustomerId = stripeCustomerId;
    }

    public String getStripeSubscriptionId() {
        return stripeSubscriptionId;
    }

    public void setStripeSubscriptionId(String stripeSubscriptionId) {
        this.stripeSubscriptionId = stripeSubscriptionId;
    }

    public Object getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(Object emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSubscryptionName() {
        return subscryptionName;
    }

    public void setSubscryptionName(String subscryptionName) {
        this.subscryptionName = subscryptionName;
    }

    public String getPackage() {
        return _package;
    }

    public void setPackage(String _package) {
        this._package = _package;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Boolean getDemo() {
        return demo;
    }

    public void setDemo(Boolean demo) {
        this.demo = demo;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public Boolean getSecurityCodeConfirmed() {
        return securityCodeConfirmed;
    }

    public void setSecurityCodeConfirmed(Boolean securityCodeConfirmed) {
        this.securityCodeConfirmed = securityCodeConfirmed;
    }

    public Integer getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(Integer securityCode) {
        this.securityCode = securityCode;
    }

    public Object getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(Object userPassword) {
        this.userPassword = userPassword;
    }

}
