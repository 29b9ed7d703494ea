/*
 * Declares the GET requests that Retrofit turns into HTTP calls for live, movie, series and
 * account data. All but one target player_api.php and send the username and password as query
 * parameters. The caller's action string picks which list the server returns, and an optional id
 * narrows it. getApiMovieInfo instead uses its own path and parameter names. A method only builds
 * a Call: nothing is sent until execute or enqueue runs, and the body is converted to the declared
 * type by the converter the Retrofit instance was built with.
 */
package com.torsanix.utils;

import com.torsanix.live.model.LiveCatModel;
import com.torsanix.live.model.LiveChanModel;
import com.torsanix.live.model.LiveEpgModels;
import com.torsanix.movie.model.MovieInfoModel;
import com.torsanix.movie.model.MovieNativeModel;
import com.torsanix.movie.model.MovieServer;
import com.torsanix.series.model.SeriesModel;
import com.torsanix.vmodels.UserInfoModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation of this interface at runtime from the annotations. A returned
 * Call can run only once, so a repeat request needs clone() or a fresh call.
 */
public interface ApiClientRequest {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. The path of getApiMovieInfo has no leading slash, so it is added after the base
     * URL's path instead.
     */
    @GET("/player_api.php?")
    Call<List<LiveCatModel>> getLiveCat(@Query("username") String user, @Query("password") String pass, @Query("action") String action);

    /**
     * This is the same request as getLiveStreams plus category_id. When catId is null, Retrofit
     * leaves the parameter out and the two requests become identical.
     */
    @GET("/player_api.php?")
    Call<List<LiveChanModel>> getLiveByCat(@Query("username") String user, @Query("password") String pass, @Query("action") String action, @Query("category_id") String catId);

    @GET("/player_api.php?")
    Call<List<LiveChanModel>> getLiveStreams(@Query("username") String user, @Query("password") String pass, @Query("action") String action);

    /**
     * This request sends no action parameter, so the server's default reply for bare credentials
     * is what gets parsed into UserInfoModel.
     */
    @GET("/player_api.php?")
    Call<UserInfoModel> getTimezone(@Query("username") String user, @Query("password") String pass);

    /**
     * stream_id and limit are passed as strings, so callers convert numbers themselves, for
     * example a limit of 4 passed as "4".
     */
    @GET("/player_api.php?")
    Call<LiveEpgModels> getLiveStreamsEpg(@Query("username") String user, @Query("password") String pass, @Query("action") String action, @Query("stream_id") String channel, @Query("limit") String epgCount);

    @GET("/player_api.php?")
    Call<List<LiveCatModel>> getMoviesCat(@Query("username") String user, @Query("password") String pass, @Query("action") String action);

    @GET("/player_api.php?")
    Call<List<MovieNativeModel>> getMoviesByCat(@Query("username") String user, @Query("password") String pass, @Query("action") String action, @Query("category_id") String catId);

    @GET("/player_api.php?")
    Call<List<MovieNativeModel>> getAllMovies(@Query("username") String user, @Query("password") String pass, @Query("action") String action);

    @GET("/player_api.php?")
    Call<List<MovieServer>> getMoviesInfo(@Query("username") String user, @Query("password") String pass, @Query("action") String action, @Query("vod_id") String movieId);

    /**
     * This request uses srv, user, pass and streamId in place of the username and password names
     * the other methods send.
     */
    @GET("api/mov/info?")
    Call<List<MovieInfoModel>> getApiMovieInfo(@Query("srv") String srv, @Query("user") String user, @Query("pass") String pass, @Query("streamId") String streamId);

    @GET("/player_api.php?")
    Call<List<LiveCatModel>> getSeriesCat(@Query("username") String user, @Query("password") String pass, @Query("action") String action);

    @GET("/player_api.php?")
    Call<List<SeriesModel>> getSeriesByCat(@Query("username") String user, @Query("password") String pass, @Query("action") String action, @Query("category_id") String catId);

    @GET("/player_api.php?")
    Call<List<SeriesModel>> getSeriesAll(@Query("username") String user, @Query("password") String pass, @Query("action") String action);

    /**
     * The series info reply is parsed as a list of LiveCatModel, the same element type the
     * category requests use.
     */
    @GET("/player_api.php?")
    Call<List<LiveCatModel>> getSeriesInfo(@Query("username") String user, @Query("password") String pass, @Query("action") String action, @Query("series_id") String seriesId);

}
