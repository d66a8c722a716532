/*
 * Rewrites outgoing request URLs according to a per-request header key. putDomain fills a map of
 * parsed URLs, and startAdvancedModel records how many leading path segments belong to the base
 * URL. The interceptor added by with() runs processRequest on every request, reading the current
 * values each time, so domains must be registered before the requests that need them are sent.
 */
package com.calnetro.net.retrofiturlmanager;

import android.text.TextUtils;

import com.calnetro.base.vlog.ViseLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Switches the server of Retrofit requests at run time. A service method that carries the header
 * "Domain-Name: key" is sent to the URL registered with putDomain(key, url): scheme, host and port
 * are taken from that URL and the header is removed before the request goes out.
 */
public class RetrofitUrlManager {

    private static final String DOMAIN_NAME = "Domain-Name";

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile RetrofitUrlManager mInstance;

    /**
     * putDomain writes this map and processRequest reads it on different threads, so every access
     * synchronizes on the map.
     */
    private final Map<String, HttpUrl> mDomainNameHub = new HashMap<>();
    private final Interceptor mInterceptor;
    private volatile boolean debug = false;
    /**
     * Number of path segments of the base URL given to startAdvancedModel. Those leading segments
     * of a request path come from the base URL and are replaced by the path of the domain URL.
     */
    private int mPathSize = 0;

    private RetrofitUrlManager() {
        mInterceptor = chain -> chain.proceed(processRequest(chain.request()));
    }

    public static RetrofitUrlManager getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitUrlManager.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitUrlManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Adds the URL switching interceptor to the builder and returns the builder.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        Utils.checkNotNull(builder, "builder cannot be null");
        return builder.addInterceptor(mInterceptor);
    }

    /**
     * Records the base URL Retrofit was built with, so that its path segments are swapped for
     * those of a registered domain URL.
     */
    public void startAdvancedModel(String baseUrl) {
        Utils.checkNotNull(baseUrl, "baseUrl cannot be null");
        HttpUrl url = Utils.checkUrl(baseUrl);
        List<String> segments = url.pathSegments();
        // "https://host/" has one empty segment, which is no path.
        mPathSize = "".equals(segments.get(segments.size() - 1)) ? segments.size() - 1 : segments.size();
    }

    public void putDomain(String domainName, String domainUrl) {
        Utils.checkNotNull(domainName, "domainName cannot be null");
        Utils.checkNotNull(domainUrl, "domainUrl cannot be null");
        synchronized (mDomainNameHub) {
            mDomainNameHub.put(domainName, Utils.checkUrl(domainUrl));
        }
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (TextUtils.isEmpty(domainName)) {
            // Requests without the header, or with an empty one, go out unchanged.
            return request;
        }
        HttpUrl domainUrl;
        synchronized (mDomainNameHub) {
            domainUrl = mDomainNameHub.get(domainName);
        }
        Request.Builder newBuilder = request.newBuilder().removeHeader(DOMAIN_NAME);
        if (domainUrl == null) {
            // An unknown key still loses the header, and the request goes to its original URL.
            return newBuilder.build();
        }
        HttpUrl oldUrl = request.url();
        HttpUrl.Builder urlBuilder = oldUrl.newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port());
        // Replace the base URL's leading path segments by the domain URL's path.
        List<String> oldSegments = oldUrl.encodedPathSegments();
        // With no base path and no domain path, only scheme, host and port change and the request
        // path stays as it is.
        if (mPathSize > 0 || hasPath(domainUrl)) {
            urlBuilder.encodedPath("/");
            for (String segment : domainUrl.encodedPathSegments()) {
                if (!segment.isEmpty()) {
                    urlBuilder.addEncodedPathSegment(segment);
                }
            }
            for (int i = Math.min(mPathSize, oldSegments.size()); i < oldSegments.size(); i++) {
                urlBuilder.addEncodedPathSegment(oldSegments.get(i));
            }
        }
        HttpUrl newUrl = urlBuilder.build();
        if (debug) {
            // Logged only after setDebug(true); debug is volatile because requests read it on
            // network threads.
            ViseLog.d("RetrofitUrlManager: " + domainName + " " + oldUrl + " -> " + newUrl);
        }
        return newBuilder.url(newUrl).build();
    }

    private static boolean hasPath(HttpUrl url) {
        for (String segment : url.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
