/*
 * Constants for the networking layer: server hosts chosen by environment, path segments, absolute
 * web URLs, relative page paths and timeout values.
 */
package com.calnetro.net.config;

public class CalnetroUrl {

    /**
     * A bare path segment with no leading or trailing slash.
     */
    public final static String SERVER_PATH = "smart-frontend";

    /**
     * These are compared with CalnetroFramework's serverEnv(). Production is matched by the
     * literal 3 in CalnetroHttpManager, not by a constant here.
     */
    public final static int DEV_SERVER_FLAG = 1;
    public final static int TEST_SERVER_FLAG = 2;

    /**
     * Used for any environment value other than 1, 2 or 3.
     */
    public final static String SERVER_HOST = "www.iot-portal.example";
    public final static String DEV_SERVER_HOST = "dev-api.iot-portal.example";
    public final static String TEST_SERVER_HOST = "test-api.iot-portal.example";
    public final static String PRODUCT_SERVER_HOST = "api.iot-portal.example";

    public static final String GLOBAL_SERVER_PATH = "smart-global";

    /**
     * Ends with an open "timestamp=" parameter, so the caller must append a value.
     */
    public final static String LAB_URL = "https://eu.home-portal.example/smart-res/shop/index.html?timestamp=";
    public final static String STORE_URL = "https://www.home-shop.example/shop/";
    public final static String AUTH_URL = "https://auth.fit-portal.example/";
    public final static String OFFICE_URL = "https://www.home-shop.example";
    public final static String FAQ_URL = "https://help.home-portal.example/uc/faq.html";
    /**
     * No scheme or host, so it must be resolved against a base URL before use.
     */
    public final static String WEBLOCK_URL = "weblock/app.html";
    public final static String PLAYBACK_FAILS_HELP_URL = "https://rd.docs.example/smart-res/help-pages-v2/video_play_failure_es_ES_default_android.html";
    public final static String AWS_JS_PLAYER_URL = "cloud_video_player/index.html";
    public final static String AWS_CLOUD_SERVICE_URL = "cloud_storage/index.html";
    /**
     * Ends with "?" so query parameters can be appended directly.
     */
    public final static String ALEX_BINDING_URL = "third-party-integrations/index.html?";
    public final static String PROMOTE_URL = "promotion/index.html";
    public final static String INSTALL_GUILD_EX = "https://www.home-shop.example/support/ex/";
    public final static String INSTALL_GUILD_EX_PRO = "https://www.home-shop.example/support/expro/";

    /**
     * Seconds, matching the TimeUnit.SECONDS units in CalnetroHttpClient. The upload timeout is also
     * in seconds.
     */
    public final static long HTTP_TIMEOUT = 20;
    /**
     * Fifteen times HTTP_TIMEOUT, for file uploads.
     */
    public final static int HTTP_FILE_UPLOAD_TIMEOUT = 300;


    public final static String APP_UPDATE_URL = "http://auth.fit-portal.example:4080/admin/ota/version/cam-PT/010320/2/newest";


}
