/*
 * Persists app state as typed key-value pairs in one private SharedPreferences file: login and
 * subscription details, device values, list and menu positions for the live, movie and series
 * screens, subtitle settings and server endpoints. Each getter reads one key and supplies its own
 * default when the key is absent. Each setter puts one key through the shared editor and calls
 * apply at once, so writes are never batched. Keys are string literals repeated in each getter and
 * setter pair, so both halves must use the same literal and the same value type. No method checks
 * or limits the values it stores.
 */
package com.torsanix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;

/**
 * This is a backend helper class used for storing/retrieving preference data to
 * and from the App's SharedPreferences object
 *
 */
public class AppPreferences {

    // SharedPreferences object for accessing the application settings
    public SharedPreferences appSharedPrefs;

    // Editor object for modifying the application settings
    public SharedPreferences.Editor prefsEditor;

    // Name of the application settings file
    private static final String APP_SHARED_PREFS = "com.flex_iptv_app";

    /**
     * Creates a new AppPreferences object for storing and retrieving app settings
     *
     * @param context Context object of the entity requesting use of application settings
     */
    public AppPreferences(Context context) {
        // Android caches SharedPreferences by file name within a process, so every AppPreferences
        // instance reads and writes the same data. MODE_PRIVATE keeps the file readable only by
        // this app.
        this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
        // One editor is created per instance and reused by every setter; each apply commits only
        // the puts made since the previous apply.
        this.prefsEditor = appSharedPrefs.edit();
    }

    /**
     * getInt returns a primitive that is boxed here, so these Integer getters never return null.
     * An unset key gives 0.
     */
    public Integer getNetworkStatus() {
        return appSharedPrefs.getInt("networkStatus", 0);
    }

    /**
     * The Integer argument is unboxed for putInt, so passing null throws NullPointerException
     * before anything is stored. apply updates memory at once and writes to disk in the
     * background, reporting no failure.
     */
    public void setNetworkStatus(Integer networkStatus) {
        prefsEditor.putInt("networkStatus", networkStatus);
        prefsEditor.apply();
        return;
    }

    public Integer getDeviceDpi() {
        return appSharedPrefs.getInt("DeviceDpi", 0);
    }

    public void setDeviceDpi(Integer deviceDpi) {
        prefsEditor.putInt("DeviceDpi", deviceDpi);
        prefsEditor.apply();
        return;
    }

    /**
     * When no MAC has been stored, the all-zero placeholder string is returned, so callers cannot
     * tell an unset value from a stored placeholder.
     */
    public String getEthernetMac() {
        return appSharedPrefs.getString("EthMacAddress", "00:00:00:00:00:00");
    }

    public void setEthernetMac(String EthMacAddress) {
        prefsEditor.putString("EthMacAddress", EthMacAddress);
        prefsEditor.apply();
        return;
    }

    public String getWifiMac() {
        return appSharedPrefs.getString("WifiMacAddress", "00:00:00:00:00:00");
    }

    public void setWifiMac(String WifiMacAddress) {
        prefsEditor.putString("WifiMacAddress", WifiMacAddress);
        prefsEditor.apply();
        return;
    }

    /**
     * An unset key counts as active, so a fresh install reports true until setBoxActive(false)
     * runs. A null Boolean argument in the setter throws on unboxing.
     */
    public Boolean getBoxActive() {
        return appSharedPrefs.getBoolean("active", true);
    }

    public void setBoxActive(Boolean boxActive) {
        prefsEditor.putBoolean("active", boxActive);
        prefsEditor.apply();
        return;
    }

    /**
     * This defaults to true like getBoxActive, so both read true before anything is saved.
     */
    public Boolean getXstreamAccount() {
        return appSharedPrefs.getBoolean("xstreamActive", true);
    }

    public void setXstreamAccount(Boolean xstreamAccount) {
        prefsEditor.putBoolean("xstreamActive", xstreamAccount);
        prefsEditor.apply();
        return;
    }

    /**
     * An empty string means no endpoint has been saved yet.
     */
    public String getEndpointStorageMovies() {
        return appSharedPrefs.getString("EndpointStorageMovies", "");
    }

    public void setEndpointStorageMovies(String EndpointStorageMovies) {
        prefsEditor.putString("EndpointStorageMovies", EndpointStorageMovies);
        prefsEditor.apply();
        return;
    }

    /**
     * Defaults to 5 when unset. The setter stores whatever number it is given, including zero or
     * negatives.
     */
    public Integer getCheckHeartbeat() {
        return appSharedPrefs.getInt("checkHeartbeat", 5);
    }

    public void setCheckHeartbeat(Integer checkHeartbeat) {
        prefsEditor.putInt("checkHeartbeat", checkHeartbeat);
        prefsEditor.apply();
        return;
    }

    /**
     * Defaults to 10 when unset; like the heartbeat value it carries no unit or range check here.
     */
    public Integer getCheckSubscription() {
        return appSharedPrefs.getInt("checkSubscription", 10);
    }

    public void setCheckSubscription(Integer checkSubscription) {
        prefsEditor.putInt("checkSubscription", checkSubscription);
        prefsEditor.apply();
        return;
    }

    /**
     * 0 is returned both for a stored id of 0 and for an id that was never set.
     */
    public Integer getClientId() {
        return appSharedPrefs.getInt("clientId", 0);
    }

    public void setClientId(Integer clientId) {
        prefsEditor.putInt("clientId", clientId);
        prefsEditor.apply();
        return;
    }

    public String getClientOtp() {
        return appSharedPrefs.getString("clientOtp", "");
    }

    public void setClientOtp(String clientOtp) {
        prefsEditor.putString("clientOtp", clientOtp);
        prefsEditor.apply();
        return;
    }

    /**
     * Unlike getBoxActive, this flag starts false until it is explicitly set.
     */
    public Boolean getClientOtpActivation() {
        return appSharedPrefs.getBoolean("clientOtpActive", false);
    }

    public void setClientOtpActivation(Boolean activation) {
        prefsEditor.putBoolean("clientOtpActive", activation);
        prefsEditor.apply();
        return;
    }

    public String getClientUser() {
        return appSharedPrefs.getString("clientUser", "");
    }

    public void setClientUser(String clientUser) {
        prefsEditor.putString("clientUser", clientUser);
        prefsEditor.apply();
        return;
    }


    /**
     * This getter and setter use primitive boolean, so the setter cannot receive null, unlike the
     * Boolean-based setters.
     */
    public boolean getFixedMenu() {
        return appSharedPrefs.getBoolean("fixedMenu", true);
    }

    public void setFixedMenu(boolean fixedMenu) {
        prefsEditor.putBoolean("fixedMenu", fixedMenu);
        prefsEditor.apply();
        return;
    }

    public String getSubscriptionName() {
        return appSharedPrefs.getString("subscriptionName", "");
    }

    public void setSubscriptionName(String subscriptionName) {
        prefsEditor.putString("subscriptionName", subscriptionName);
        prefsEditor.apply();
        return;
    }

    /**
     * Start and stop dates are kept as raw strings with no parsing, so their format is whatever
     * the caller stored.
     */
    public String getSubscriptionStart() {
        return appSharedPrefs.getString("subscriptionStartDate", "");
    }

    public void setSubscriptionStart(String subscriptionStartDate) {
        prefsEditor.putString("subscriptionStartDate", subscriptionStartDate);
        prefsEditor.apply();
        return;
    }

    public String getSubscriptionStop() {
        return appSharedPrefs.getString("subscriptionStopDate", "");
    }

    public void setSubscriptionStop(String subscriptionStopDate) {
        prefsEditor.putString("subscriptionStopDate", subscriptionStopDate);
        prefsEditor.apply();
        return;
    }


    public String getLastName() {
        return appSharedPrefs.getString("lastName", "");
    }

    public void setLastName(String lastName) {
        prefsEditor.putString("lastName", lastName);
        prefsEditor.apply();
        return;
    }


    /**
     * The item defaults to 1 while the row at getHomeLastSelectedRow defaults to 0, so a first
     * visit restores row 0, item 1.
     */
    public Integer getHomeLastSelectedItem() {
        return appSharedPrefs.getInt("lastRowItem", 1);
    }

    public void setHomeLastSelectedItem(Integer item) {
        prefsEditor.putInt("lastRowItem", item);
        prefsEditor.apply();
        return;
    }

    public Integer getHomeLastSelectedRow() {
        return appSharedPrefs.getInt("lastRow", 0);
    }

    public void setHomeLastSelectedRow(Integer row) {
        prefsEditor.putInt("lastRow", row);
        prefsEditor.apply();
        return;
    }

    /**
     * The default "new" applies only to this key; series searches keep a separate key,
     * LastSearchTypeSeries.
     */
    public String getLastSearchType() {
        return appSharedPrefs.getString("LastSearchType", "new");
    }

    public void setLastSearchType(String LastSearchType) {
        prefsEditor.putString("LastSearchType", LastSearchType);
        prefsEditor.apply();
        return;
    }


    public Boolean getSearchScreens() {
        return appSharedPrefs.getBoolean("searchScreens", true);
    }

    public void setSearchScreens(Boolean searchScreens) {
        prefsEditor.putBoolean("searchScreens", searchScreens);
        prefsEditor.apply();
        return;
    }


    public Boolean getLiveStreamType() {
        return appSharedPrefs.getBoolean("LiveStreamType", false);
    }

    public void setLiveStreamType(Boolean LiveStreamType) {
        prefsEditor.putBoolean("LiveStreamType", LiveStreamType);
        prefsEditor.apply();
        return;
    }

    //Favorite live category
    public Integer getFavoriteLastChannelSelected() {
        // Reading a key that was saved as another type, for example a String under this name,
        // makes getInt throw ClassCastException.
        return appSharedPrefs.getInt("FavoriteLastChannelSelected", 0);
    }

    public void setFavoriteLastChannelSelected(Integer valueFavoriteLastChannelSelected) {
        prefsEditor.putInt("FavoriteLastChannelSelected", valueFavoriteLastChannelSelected);
        prefsEditor.apply();
        return;
    }

    public Integer getFavoriteMenuPosition() {
        // This defaults to 1, unlike the other favorite positions, which default to 0.
        return appSharedPrefs.getInt("FavoriteMenuPosition", 1);
    }

    public void setFavoriteMenuPosition(Integer favoriteMenuPosition) {
        prefsEditor.putInt("FavoriteMenuPosition", favoriteMenuPosition);
        prefsEditor.apply();
        return;
    }

    public Integer getLastFavoriteLiveChannelRow() {
        return appSharedPrefs.getInt("LastFavoriteLiveChannelRow", 0);
    }

    public void setLastFavoriteLiveChannelRow(Integer lastFavoriteLiveChannelRow) {
        prefsEditor.putInt("LastFavoriteLiveChannelRow", lastFavoriteLiveChannelRow);
        prefsEditor.apply();
        return;
    }

    public Integer getLastFavoriteLiveChannelItem() {
        return appSharedPrefs.getInt("LastFavoriteLiveChannelItem", 0);
    }

    public void setLastFavoriteLiveChannelItem(Integer lastFavoriteLiveChannelItem) {
        prefsEditor.putInt("LastFavoriteLiveChannelItem", lastFavoriteLiveChannelItem);
        prefsEditor.apply();
        return;
    }


    /**
     * An empty string is returned until an endpoint is saved.
     */
    public String getEndpointXstreamHttps() {
        return appSharedPrefs.getString("endpointXstreamHttps", "");
    }

    public void setEndpointXstreamHttps(String endpointXstreamHttps) {
        prefsEditor.putString("endpointXstreamHttps", endpointXstreamHttps);
        prefsEditor.apply();
        return;
    }


    /**
     * The whole playlist is held as one string value. SharedPreferences loads the full file into
     * memory, so a large playlist is kept in memory for as long as the preferences are loaded.
     */
    public String getStoredPlaylist() {
        return appSharedPrefs.getString("storedPlaylist", "");
    }

    public void setStoredPlaylist(String storedPlaylist) {
        prefsEditor.putString("storedPlaylist", storedPlaylist);
        prefsEditor.apply();
        return;
    }

    /**
     * The username and password keys default to empty strings, so an unset login reads as two
     * empty values, not null.
     */
    public String getXusername() {
        return appSharedPrefs.getString("xusername", "");
    }

    public void setXusername(String xusername) {
        prefsEditor.putString("xusername", xusername);
        prefsEditor.apply();
        return;
    }

    public String getXpassword() {
        return appSharedPrefs.getString("xpassword", "");
    }

    public void setXpassword(String xpassword) {
        prefsEditor.putString("xpassword", xpassword);
        prefsEditor.apply();
        return;
    }

    public String getLanguage() {
        // Defaults to the literal "en-US" and does not follow the device locale.
        return appSharedPrefs.getString("Language", "en-US");
    }

    public void setLanguage(String Language) {
        prefsEditor.putString("Language", Language);
        prefsEditor.apply();
        return;
    }


    //HomeMenu Categories

    public Integer getLastCategoryMenuPosition() {
        // The home menu category position defaults to 0 when unset.
        return appSharedPrefs.getInt("lastCategoryMenuPosition", 0);
    }

    public void setLastCategoryMenuPosition(Integer lastCategoryMenuPosition) {
        prefsEditor.putInt("lastCategoryMenuPosition", lastCategoryMenuPosition);
        prefsEditor.apply();
        return;
    }

    /**
     * The category id is stored as an int; ids that do not fit in an int need a different type of
     * key.
     */
    public Integer getLiveSelectedCatId() {
        return appSharedPrefs.getInt("LiveSelectedCatId", 0);
    }

    public void setLiveSelectedCatId(Integer liveSelectedCatId) {
        prefsEditor.putInt("LiveSelectedCatId", liveSelectedCatId);
        prefsEditor.apply();
        return;
    }

    public String getLiveSelectedCatName() {
        return appSharedPrefs.getString("LiveSelectedCatName", "");
    }

    public void setLiveSelectedCatName(String text) {
        prefsEditor.putString("LiveSelectedCatName", text);
        prefsEditor.apply();
        return;
    }

    public Integer getLastLiveChannelPosition() {
        return appSharedPrefs.getInt("LastLiveChannelPosition", 0);
    }

    public void setLastLiveChannelPosition(Integer lastLiveChannelPosition) {
        prefsEditor.putInt("LastLiveChannelPosition", lastLiveChannelPosition);
        prefsEditor.apply();
        return;
    }

    /**
     * These live-menu values use primitive int in both the getter and the setter, so no unboxing
     * happens.
     */
    public int getLiveMenuPosition() {
        return appSharedPrefs.getInt("LiveMenuPosition", 0);
    }

    public void setLiveMenuPosition(int liveMenuPosition) {
        prefsEditor.putInt("LiveMenuPosition", liveMenuPosition);
        prefsEditor.apply();
        return;
    }

    public int getLiveMenuPackId() {
        return appSharedPrefs.getInt("LiveMenuPackId", 0);
    }

    public void setLiveMenuPackId(int liveMenuPackId) {
        prefsEditor.putInt("LiveMenuPackId", liveMenuPackId);
        prefsEditor.apply();
        return;
    }

    public Integer getLastCategoryPlayerPressed() {
        return appSharedPrefs.getInt("LastCategoryPlayerPressed", 0);
    }

    public void setLastCategoryPlayerPressed(Integer lastCategoryPlayerPressed) {
        prefsEditor.putInt("LastCategoryPlayerPressed", lastCategoryPlayerPressed);
        prefsEditor.apply();
        return;
    }

    // Live TV


    public int getLiveChannelPackId() {
        return appSharedPrefs.getInt("LiveChannelPackId", 0);
    }

    public void setLiveChannelPackId(int liveChannelPackId) {
        prefsEditor.putInt("LiveChannelPackId", liveChannelPackId);
        prefsEditor.apply();
        return;
    }

    public int getLastChannelSource() {
        // Defaults to 0 when no source has been recorded.
        return appSharedPrefs.getInt("lastChannelSource", 0);
    }

    public void setLastChannelSource(int lastChannelSource) {
        prefsEditor.putInt("lastChannelSource", lastChannelSource);
        prefsEditor.apply();
        return;
    }

    public int getFullMenuChannelPosition() {
        return appSharedPrefs.getInt("FullMenuChannelPosition", 0);
    }

    public void setFullMenuChannelPosition(int fullMenuChannelPosition) {
        prefsEditor.putInt("FullMenuChannelPosition", fullMenuChannelPosition);
        prefsEditor.apply();
        return;
    }

    /**
     * The icon is stored as a plain string; no check is made that it is a usable reference.
     */
    public String getLastChannelIcon() {
        return appSharedPrefs.getString("LastChannelIcon", "");
    }

    public void setLastChannelIcon(String lastChannelIcon) {
        prefsEditor.putString("LastChannelIcon", lastChannelIcon);
        prefsEditor.apply();
        return;
    }

    public String getGetLastChannelName() {
        // The stored key is literally "getLastChannelName". Changing the literal would make values
        // saved under the old key unreadable.
        return appSharedPrefs.getString("getLastChannelName", "");
    }

    public void setGetLastChannelName(String text) {
        prefsEditor.putString("getLastChannelName", text);
        prefsEditor.apply();
        return;
    }

    //New Movies

    public Integer getLastMovieCategoryId() {
        // The movie category id, position and name are written by three separate setters, so they
        // stay consistent only if callers update all three together.
        return appSharedPrefs.getInt("LastMovieCategoryId", 0);
    }

    public void setLastMovieCategoryId(Integer lastMovieCategoryId) {
        prefsEditor.putInt("LastMovieCategoryId", lastMovieCategoryId);
        prefsEditor.apply();
        return;
    }

    public Integer getLastMovieCategoryPosition() {
        return appSharedPrefs.getInt("LastMovieCategoryPosition", 0);
    }

    public void setLastMovieCategoryPosition(Integer lastMovieCategoryPosition) {
        prefsEditor.putInt("LastMovieCategoryPosition", lastMovieCategoryPosition);
        prefsEditor.apply();
        return;
    }

    public String getLastMovieCategoryName() {
        return appSharedPrefs.getString("LastMovieCategoryName", "");
    }

    public void setLastMovieCategoryName(String text) {
        prefsEditor.putString("LastMovieCategoryName", text);
        prefsEditor.apply();
        return;
    }

    public Integer getLastRowNewMovie() {
        return appSharedPrefs.getInt("lastRowNewMovie", 0);
    }

    public void setLastRowNewMovie(Integer lastRowNewMovie) {
        prefsEditor.putInt("lastRowNewMovie", lastRowNewMovie);
        prefsEditor.apply();
        return;
    }

    public Integer getSetLastItemNewMovie() {
        // The key is the literal "setLastItemNewMovie", and the getter and setter must keep using
        // that exact string.
        return appSharedPrefs.getInt("setLastItemNewMovie", 0);
    }

    public void setSetLastItemNewMovie(Integer setLastItemNewMovie) {
        prefsEditor.putInt("setLastItemNewMovie", setLastItemNewMovie);
        prefsEditor.apply();
        return;
    }

    public Boolean getFocusOnPlay() {
        // Defaults to false when unset.
        return appSharedPrefs.getBoolean("focusOnPlay", false);
    }

    public void setFocusOnPlay(Boolean focusOnPlay) {
        prefsEditor.putBoolean("focusOnPlay", focusOnPlay);
        prefsEditor.apply();
        return;
    }


    /**
     * Genre row and item are stored separately from the new-movie and full-movie positions, so
     * each screen restores its own place.
     */
    public Integer getGenreLastRow() {
        return appSharedPrefs.getInt("GenreLastRow", 0);
    }

    public void setGenreLastRow(Integer row) {
        prefsEditor.putInt("GenreLastRow", row);
        prefsEditor.apply();
        return;
    }

    public Integer getGenreLastItem() {
        return appSharedPrefs.getInt("GenreLastItem", 0);
    }

    public void setGenreLastItem(Integer item) {
        prefsEditor.putInt("GenreLastItem", item);
        prefsEditor.apply();
        return;
    }


    public Integer getLastRowFullMovie() {
        // The full-movie row and item keys are independent of the new-movie keys, so resetting one
        // pair leaves the other unchanged.
        return appSharedPrefs.getInt("lastRowFullMovie", 0);
    }

    public void setLastRowFullMovie(Integer lastRowFullMovie) {
        prefsEditor.putInt("lastRowFullMovie", lastRowFullMovie);
        prefsEditor.apply();
        return;
    }

    public Integer getSetLastItemFullMovie() {
        return appSharedPrefs.getInt("setLastItemFullMovie", 0);
    }

    public void setSetLastItemFullMovie(Integer setLastItemFullMovie) {
        prefsEditor.putInt("setLastItemFullMovie", setLastItemFullMovie);
        prefsEditor.apply();
        return;
    }


    public Integer getLastSeriesCategoryId() {
        // Series category id, position and name mirror the movie category keys and default to 0, 0
        // and an empty string.
        return appSharedPrefs.getInt("LastSeriesCategoryId", 0);
    }

    public void setLastSeriesCategoryId(Integer lastSeriesCategoryId) {
        prefsEditor.putInt("LastSeriesCategoryId", lastSeriesCategoryId);
        prefsEditor.apply();
        return;
    }

    public Integer getLastSeriesCategoryPosition() {
        return appSharedPrefs.getInt("LastSeriesCategoryPosition", 0);
    }

    public void setLastSeriesCategoryPosition(Integer lastSeriesCategoryPosition) {
        prefsEditor.putInt("LastSeriesCategoryPosition", lastSeriesCategoryPosition);
        prefsEditor.apply();
        return;
    }

    public String getLastSeriesCategoryName() {
        return appSharedPrefs.getString("LastSeriesCategoryName", "");
    }

    public void setLastSeriesCategoryName(String text) {
        prefsEditor.putString("LastSeriesCategoryName", text);
        prefsEditor.apply();
        return;
    }


    /**
     * The series row and item both default to 0 when unset.
     */
    public Integer getLastSeriesRowSelected() {
        return appSharedPrefs.getInt("LastSeriesRowSelected", 0);
    }

    public void setLastSeriesRowSelected(Integer lastSeriesRowSelected) {
        prefsEditor.putInt("LastSeriesRowSelected", lastSeriesRowSelected);
        prefsEditor.apply();
        return;
    }

    public Integer getLastSeriesItemSelected() {
        return appSharedPrefs.getInt("LastSeriesItemSelected", 0);
    }

    public void setLastSeriesItemSelected(Integer lastSeriesItemSelected) {
        prefsEditor.putInt("LastSeriesItemSelected", lastSeriesItemSelected);
        prefsEditor.apply();
        return;
    }


    public String getEpisodeTitle() {
        // The episode title is stored as a single string and is overwritten on each call.
        return appSharedPrefs.getString("episodeTitle", "");
    }

    public void setEpisodeTitle(String episodeTitle) {
        prefsEditor.putString("episodeTitle", episodeTitle);
        prefsEditor.apply();
        return;
    }

    public String getLastSearchTypeSeries() {
        // Series searches default to "new" under their own key, independent of getLastSearchType.
        return appSharedPrefs.getString("LastSearchTypeSeries", "new");
    }

    public void setLastSearchTypeSeries(String LastSearchTypeSeries) {
        prefsEditor.putString("LastSearchTypeSeries", LastSearchTypeSeries);
        prefsEditor.apply();
        return;
    }


    public Boolean getBoxAutostart() {
        // Autostart stays off until it is set to true.
        return appSharedPrefs.getBoolean("autostart", false);
    }

    public void setBoxAutostart(Boolean autostart) {
        prefsEditor.putBoolean("autostart", autostart);
        prefsEditor.apply();
        return;
    }


    public Integer getSubtitleSize() {
        // Defaults to 22 when unset; the setter accepts any int with no bounds check.
        return appSharedPrefs.getInt("subtitleSize", 22);
    }

    public void setSubtitleSize(Integer subtitleSize) {
        prefsEditor.putInt("subtitleSize", subtitleSize);
        prefsEditor.apply();
        return;

    }

    public Integer getSubtitleColor() {
        // Defaults to -1 when unset.
        return appSharedPrefs.getInt("subtitleColor", -1);
    }

    public void setSubtitleColor(Integer subtitleColor) {
        prefsEditor.putInt("subtitleColor", subtitleColor);
        prefsEditor.apply();
        return;

    }


    public String getFirstMovieCat() {
        // Returns a fixed default id string when unset, and keeps the id as a String, unlike the
        // int-based LastMovieCategoryId.
        return appSharedPrefs.getString("firstMovieCat", "6619745");
    }

    public void setFirstMovieCat(String text) {
        prefsEditor.putString("firstMovieCat", text);
        prefsEditor.apply();
        return;
    }



    public Integer getFirstMovieCatPosition() {
        return appSharedPrefs.getInt("FirstMovieCatPosition", 0);
    }

    public void setFirstMovieCatPosition(Integer lastMovieCategoryPosition) {
        // This setter writes the FirstMovieCatPosition key, whatever its parameter is called, so
        // it never changes LastMovieCategoryPosition.
        prefsEditor.putInt("FirstMovieCatPosition", lastMovieCategoryPosition);
        prefsEditor.apply();
        return;
    }

    public String getFirstMovieCatName() {
        return appSharedPrefs.getString("FirstMovieCatName", "");
    }

    public void setFirstMovieCatName(String text) {
        prefsEditor.putString("FirstMovieCatName", text);
        prefsEditor.apply();
        return;
    }



    public String getServerTimeZone() {
        // The fallback is computed on each call as the long display name of the device's current
        // default zone, for example "Coordinated Universal Time" for UTC in an English locale. It
        // is not a zone id such as "UTC", so a stored value and the fallback can differ in form.
        return appSharedPrefs.getString("ServerTimeZone", TimeZone.getDefault().getDisplayName());
    }

    public void setServerTimeZone(String text) {
        // Whatever string is passed is stored as is, with no check that it names a real time zone.
        prefsEditor.putString("ServerTimeZone", text);
        prefsEditor.apply();
        return;
    }

}
