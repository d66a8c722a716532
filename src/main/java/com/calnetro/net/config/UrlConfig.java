/*
 * Holds static request settings read by the network layer: the client identity for the Basic
 * Authorization header, fields the developer dialog can change, and the upload flag. addDomainUrl
 * registers domain URLs with RetrofitUrlManager, and senBroadCast sends intents through the
 * application set at init.
 */
package com.calnetro.net.config;

import android.app.Application;
import android.content.Intent;

import com.calnetro.net.retrofiturlmanager.RetrofitUrlManager;

/**
 * Client identity sent with every request and helpers to switch the server domain at run time.
 */
public class UrlConfig {

    /**
     * Set by CalnetroHttpManager.init; used for the request language and broadcasts.
     */
    public static Application mApplication;

    /**
     * Client type, id and secret joined as "type:id:secret" into the Basic Authorization header
     * sent before login and when the token is refreshed. They must match the client registered
     * with the backend.
     */
    public static final String HEADER_TYPE = "app";
    /**
     * Not final, unlike the type and the production secret, so it can be reassigned at run time.
     */
    public static String HEADER_CLIENT_ID = "calnetro_energy";
    public static final String HEADER_SECRET_PRO = "calnetro_energy_secret";

    /**
     * Values edited by the developer change-id dialog.
     */
    public static String HEADER_SECRET = HEADER_SECRET_PRO;
    public static String HEADER = "";
    public static String REQUEST_URL = "";

    /**
     * While true, HeaderInterceptor adds no headers (a presigned upload URL rejects them);
     * TokenInterceptor resets it after each response.
     */
    public static boolean isUploadFileToS3 = false;

    /**
     * Points the requests that carry the header "Domain-Name: domain" at url.
     */
    public static void addDomainUrl(String domain, String url) {
        // The manager keeps domains in a map, so a later call with the same domain replaces the
        // earlier URL.
        RetrofitUrlManager.getInstance().putDomain(domain, url);
    }

    public static void senBroadCast(Intent intent) {
        // Needs mApplication to be set first; the broadcast goes through the application context.
        mApplication.getApplicationContext().sendBroadcast(intent);
    }
}
