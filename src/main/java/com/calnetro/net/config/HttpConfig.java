/*
 * The settings CalnetroHttpClient reads to build its OkHttp client and Retrofit.
 */
package com.calnetro.net.config;

import java.util.List;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Settings read once by CalnetroHttpClient.init.
 */
public interface HttpConfig {

    /**
     * Seconds, used for the connect, read and write timeouts.
     */
    long timeOut();

    String serverUrl();

    List<Interceptor> interceptors();

    Converter.Factory jsonConverter();

    boolean logOut();

    CallAdapter.Factory callAdapter();

}
