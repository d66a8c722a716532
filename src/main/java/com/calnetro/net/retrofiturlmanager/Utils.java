/*
 * Static argument checks for the URL manager: each returns its usable input or throws an unchecked
 * exception.
 */
package com.calnetro.net.retrofiturlmanager;

import okhttp3.HttpUrl;

class Utils {

    private Utils() {
        throw new IllegalStateException("do not instantiation me");
    }

    static HttpUrl checkUrl(String url) {
        // OkHttp returns null for malformed or non-http(s) input, and that null becomes an
        // InvalidUrlException.
        HttpUrl parseUrl = HttpUrl.parse(url);
        if (parseUrl == null) {
            throw new InvalidUrlException(url);
        }
        return parseUrl;
    }

    static <T> T checkNotNull(T t, String message) {
        if (t == null) {
            throw new NullPointerException(message);
        }
        return t;
    }
}
