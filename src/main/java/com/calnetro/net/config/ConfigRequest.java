/*
 * Collects the network settings with a fluent builder and exposes them through HttpConfig:
 * timeout, server URL, interceptors, Gson converter and log flag. The builder is the only way to
 * make an instance. build() copies the builder's fields once, so values set on the builder
 * afterwards are not seen, apart from the interceptor list, which both share.
 */
package com.calnetro.net.config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HttpConfig built by ConfigBuilder. Responses are converted with Gson (the services return
 * Call<BaseResult<...>>); calls use Retrofit's default Call adapter.
 */
public class ConfigRequest implements HttpConfig {

    private final boolean debug;
    private final boolean logOut;
    private final long timeOut;
    private final String serverUrl;
    private final List<Interceptor> interceptors;
    private final Converter.Factory jsonConverter;

    private ConfigRequest(ConfigBuilder builder) {
        this.debug = builder.debug;
        this.logOut = builder.logOut;
        this.timeOut = builder.timeOut;
        this.serverUrl = builder.serverUrl;
        // The builder's list itself is kept, not copied, so calling addInterceptor after build()
        // still changes this config's list.
        this.interceptors = builder.interceptors;
        this.jsonConverter = builder.jsonConverter;
    }

    @Override
    public long timeOut() {
        return timeOut;
    }

    @Override
    public String serverUrl() {
        return serverUrl;
    }

    @Override
    public List<Interceptor> interceptors() {
        return interceptors;
    }

    @Override
    public Converter.Factory jsonConverter() {
        return jsonConverter;
    }

    @Override
    public boolean logOut() {
        return logOut;
    }

    @Override
    public CallAdapter.Factory callAdapter() {
        // null: Retrofit's built-in Call adapter, which the services' Call<...> return types use.
        return null;
    }

    public static class ConfigBuilder {
        private boolean debug;
        private boolean logOut;
        /**
         * No setter exists, so every built config has this timeout.
         */
        private long timeOut = CalnetroUrl.HTTP_TIMEOUT;
        /**
         * Stays null unless setServerUrl is called.
         */
        private String serverUrl;
        private final List<Interceptor> interceptors = new ArrayList<>();
        /**
         * GsonConverterFactory.create() makes its own Gson rather than using GsonUtil's.
         */
        private final Converter.Factory jsonConverter = GsonConverterFactory.create();

        public ConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ConfigBuilder setLogOut(boolean logOut) {
            this.logOut = logOut;
            return this;
        }

        public ConfigBuilder addInterceptor(Interceptor interceptor) {
            // Interceptors keep the order in which they were added.
            interceptors.add(interceptor);
            return this;
        }

        public ConfigBuilder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public ConfigRequest build() {
            return new ConfigRequest(this);
        }
    }
}
