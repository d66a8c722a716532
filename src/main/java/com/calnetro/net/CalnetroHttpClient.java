/*
 * Holds one process-wide OkHttpClient and Retrofit, both built from an HttpConfig. init builds
 * both objects, and create turns service interfaces into Retrofit proxies. Calling init again
 * replaces both objects, but proxies made earlier keep the old ones. create checks whether init
 * has run and logs an error if it has not.
 */
package com.calnetro.net;

import com.calnetro.base.vlog.ViseLog;
import com.calnetro.net.config.HttpConfig;
import com.calnetro.net.interceptor.CalnetroHttpLogger;
import com.calnetro.net.retrofiturlmanager.RetrofitUrlManager;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class CalnetroHttpClient {

    private static volatile CalnetroHttpClient mInstance;
    /**
     * Singleton state: 0 means not created, 1 means being constructed, and 2 means ready.
     */
    private final static AtomicInteger casLock = new AtomicInteger(0);
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    private CalnetroHttpClient() {

    }

    public static CalnetroHttpClient getInstance() {
        // Busy-wait: the first caller moves the lock from 0 to 1, builds the instance and then
        // moves it to 2. Any other caller spins here until it sees 2, so the instance is never
        // returned half-built.
        for (; ; ) {
            if (casLock.compareAndSet(0, 1)) {
                mInstance = new CalnetroHttpClient();
                casLock.incrementAndGet();
            } else if (casLock.get() == 2) {
                return mInstance;
            }
        }
    }

    public void init(HttpConfig config) {

        // The fresh builder goes through RetrofitUrlManager.with first, so whatever that adds is
        // in place before the configured interceptors. The read, write and connect timeouts all
        // use config.timeOut() in seconds.
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .readTimeout(config.timeOut(), TimeUnit.SECONDS)
                .writeTimeout(config.timeOut(), TimeUnit.SECONDS)
                .connectTimeout(config.timeOut(), TimeUnit.SECONDS);
        if (config.interceptors() != null && config.interceptors().size() > 0) {
            for (Interceptor interceptor : config.interceptors()) {
                // OkHttp runs application interceptors in the order they are added, so these run
                // in list order.
                builder.addInterceptor(interceptor);
            }
        }
        if (config.logOut()) {
            CalnetroHttpLogger logger = new CalnetroHttpLogger();
            logger.level(CalnetroHttpLogger.Level.BODY);
            // Added last, so the logger sees requests after every configured interceptor has
            // changed them.
            builder.addInterceptor(logger);
        }
        mOkHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.serverUrl());

        if (config.jsonConverter() != null) {
            retrofitBuilder.addConverterFactory(config.jsonConverter());
        }
        if (config.callAdapter() != null) {
            retrofitBuilder.addCallAdapterFactory(config.callAdapter());
        }
        // Retrofit uses this client, so every service shares its interceptors and timeouts.
        retrofitBuilder.client(mOkHttpClient);

        mRetrofit = retrofitBuilder.build();
    }

    public <T> T create(Class<T> service) {
        if (mRetrofit == null) {
            ViseLog.e("Please initialize network");
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("null").build();
            return retrofit.create(service);
        } else {
            return mRetrofit.create(service);
        }
    }
}
