package com.calnetro.net.retrofiturlmanager;

import okhttp3.HttpUrl;

/**
 * Callbacks fired around a domain switch; the before call gets the domain name, the after call
 * gets both URLs.
 */
public interface onUrlChangeListener {

    /**
     * called when url is about to be changed
     *
     * @param oldUrl the url is about to be changed
     * @param domain the domain is about to be changed
     */
    void onUrlChangeBefore(HttpUrl oldUrl, String domain);

    /**
     * called when url is changed
     *
     * @param newUrl the url is changed
     * @param oldUrl the url before the change
     */
    void onUrlChanged(HttpUrl newUrl, HttpUrl oldUrl);
}
