/*
 * Builds a Retrofit request from the HTTPS endpoint and credentials held in appPreferences, asks
 * for the movie list with the "get_vod_streams" action, and reads the size of the returned list
 * when the call succeeds.
 */
package com.torsanix.utils;

import android.content.Context;

import com.torsanix.movie.model.MovieNativeModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClientApiExample {
    private Context mContext;
    public AppPreferences appPreferences;



    public void getUrls() {

        try {
            // appPreferences must be assigned before getUrls runs, because this class never sets
            // it; if it is null, the NullPointerException lands in the empty catch below and no
            // request is sent.
            ApiClientRequest request = ApiClient.getClient(appPreferences.getEndpointXstreamHttps()).create(ApiClientRequest.class);
            Call<List<MovieNativeModel>> call = request.getAllMovies(appPreferences.getXusername(), appPreferences.getXpassword(), "get_vod_streams");
            // enqueue returns at once and Retrofit calls one of the two callbacks later, so the
            // surrounding try only covers building the request.
            call.enqueue(new Callback<List<MovieNativeModel>>() {

                @Override
                public void onResponse(Call<List<MovieNativeModel>> call, Response<List<MovieNativeModel>> response) {
                    if(response.isSuccessful()){
                        int i = response.body().size();
                    }
                }

                @Override
                public void onFailure(Call<List<MovieNativeModel>> call, Throwable t) {
                }
            });
        } catch (Exception e) {

        }

    }






}
