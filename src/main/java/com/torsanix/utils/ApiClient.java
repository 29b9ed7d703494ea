package com.torsanix.utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the panel and the back end. The stored endpoints carry no trailing
 * slash, so one is added here. The endpoint can change while the app runs, so a new client is built
 * for each call rather than one kept for every address.
 */
public class ApiClient {

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
