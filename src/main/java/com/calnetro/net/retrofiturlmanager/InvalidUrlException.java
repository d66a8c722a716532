/*
 * An unchecked exception whose message shows the rejected URL, or a fixed marker when the URL is
 * null or empty.
 */
package com.calnetro.net.retrofiturlmanager;

import android.text.TextUtils;

public class InvalidUrlException extends RuntimeException {

    public InvalidUrlException(String url) {
        super("You've configured an invalid url : " + (TextUtils.isEmpty(url) ? "EMPTY_OR_NULL_URL" : url));
    }
}
