/*
 * Entry point for app networking. init(Application) chooses the server host from
 * CalnetroFramework's environment value and builds a ConfigRequest with header and token
 * interceptors. It then initializes the shared CalnetroHttpClient and registers the same base URL
 * with RetrofitUrlManager. isLogout and timeout read mConfigRequest, which is null until init has
 * run, so init must come first.
 */
package com.calnetro.net;

import android.app.Application;

import com.calnetro.net.config.ConfigRequest;
import com.calnetro.net.config.CalnetroUrl;
import com.calnetro.net.config.UrlConfig;
import com.calnetro.net.interceptor.HeaderInterceptor;
import com.calnetro.net.interceptor.TokenInterceptor;
import com.calnetro.net.retrofiturlmanager.RetrofitUrlManager;
import com.calnetro.net.userdata.CalnetroFramework;

import java.util.concurrent.atomic.AtomicInteger;

public class CalnetroHttpManager {

    private static volatile CalnetroHttpManager mInstance;
    private final static AtomicInteger casLock = new AtomicInteger(0);
    private CalnetroHttpClient mHttpClient;
    private ConfigRequest mConfigRequest;

    /**
     * Same spin-until-2 singleton scheme as CalnetroHttpClient.getInstance.
     */
    public static CalnetroHttpManager getInstance() {
        for (; ; ) {
            if (casLock.compareAndSet(0, 1)) {
                mInstance = new CalnetroHttpManager();
                casLock.incrementAndGet();
            } else if (casLock.get() == 2) {
                return mInstance;
            }
        }
    }

    private CalnetroHttpManager() {
        // Every manager uses the client singleton, so init here configures the client that create
        // later uses.
        mHttpClient = CalnetroHttpClient.getInstance();
    }

    public void init(Application mApplication) {

        UrlConfig.mApplication = mApplication;
        // server environment: 1 = dev, 3 = production, 2 = test, otherwise default host
        String serverUrl = "https://" +
                (CalnetroFramework.getInstance().serverEnv() == CalnetroUrl.DEV_SERVER_FLAG ? CalnetroUrl.DEV_SERVER_HOST :
                        (CalnetroFramework.getInstance().serverEnv() == 3 ? CalnetroUrl.PRODUCT_SERVER_HOST :
                                (CalnetroFramework.getInstance().serverEnv() == CalnetroUrl.TEST_SERVER_FLAG ? CalnetroUrl.TEST_SERVER_HOST : CalnetroUrl.SERVER_HOST)))
                + "/";
        // Debug and body logging are on only for the dev and test environments.
        boolean logEnabled = CalnetroFramework.getInstance().serverEnv() == CalnetroUrl.DEV_SERVER_FLAG
                || CalnetroFramework.getInstance().serverEnv() == CalnetroUrl.TEST_SERVER_FLAG;
        ConfigRequest.ConfigBuilder builder = new ConfigRequest.ConfigBuilder();
        // HeaderInterceptor is added before TokenInterceptor, so it runs first in the client's
        // chain.
        builder.setDebug(logEnabled)
                .setLogOut(logEnabled)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new TokenInterceptor())
                .setServerUrl(serverUrl);
        ConfigRequest request = builder.build();
        mConfigRequest = request;
        mHttpClient.init(request);
        // The same URL is both the advanced-mode base and the "default_domain" entry.
        RetrofitUrlManager.getInstance().startAdvancedModel(serverUrl);
        RetrofitUrlManager.getInstance().putDomain("default_domain", serverUrl);
        RetrofitUrlManager.getInstance().setDebug(request.logOut());
    }

    /**
     * True only for the dev and test environments, because logOut is set from logEnabled.
     */
    public boolean isLogout() {
        return mConfigRequest.logOut();
    }

    public <T> T create(Class<T> service) {
        return mHttpClient.create(service);
    }

    public int timeout() {
        // Narrows the long timeout, in seconds, to an int.
        return (int) mConfigRequest.timeOut();
    }
}
