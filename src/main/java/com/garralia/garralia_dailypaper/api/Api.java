package com.garralia.garralia_dailypaper.api;

import android.util.SparseArray;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one ApiService per host type. The system property "api.host", when set, takes the place of the
 * host ApiConstants names, so that runs and tests reach a server on this machine.
 */
public class Api {
    public static final String HOST_PROPERTY = "api.host";
    private static final SparseArray<ApiService> services = new SparseArray<>();

    public static synchronized ApiService getDefault(int hostType) {
        ApiService service = services.get(hostType);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty(HOST_PROPERTY, ApiConstants.getHost(hostType)))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(hostType, service);
        }
        return service;
    }

    /**
     * The Cache-Control header the read calls send: always ask the server for fresh data.
     */
    public static String getCacheControl() {
        return "no-cache";
    }
}
