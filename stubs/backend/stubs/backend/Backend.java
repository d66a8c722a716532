// Stand-in for the Calnetro cloud (REST API, token host, file host, MQTT broker and publisher): what tests, the start command and the device stand-ins call; it runs once per JVM.
package stubs.backend;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Robolectric loads test classes once per sandbox class loader, so this class may exist several
 * times in one JVM; every call is handed on to the Server of the system class loader, so the JVM has
 * one backend (one port 443, one state) whichever copy is called. Only JDK types cross over.
 *
 * The run must point the app's host names at 127.0.0.1 and trust the stand-in's certificate:
 * -Djdk.net.hosts.file=stubs/backend/hosts -Djavax.net.ssl.trustStore=target/backend/truststore.p12
 * -Djavax.net.ssl.trustStorePassword=changeit; start() makes the certificate and trust store there
 * before anything opens a TLS connection.
 */
public final class Backend {
    private Backend() {
    }

    /** The HTTPS server on 127.0.0.1:443, mosquitto on 127.0.0.1:8883 and the MQTT publisher; again is a no-op. */
    public static void start() {
        call("start");
    }

    public static void stop() {
        call("stop");
    }

    /** Forgets every account, plant, device and message (the servers keep running), e.g. between tests. */
    public static void reset() {
        call("reset");
    }

    /** The network between the app and the cloud goes down (connections refused) or comes back; reset() brings it back. */
    public static void setReachable(boolean reachable) {
        call("setReachable", reachable);
    }

    /** The last verification code the cloud sent to this email (what the user reads in their mailbox), or null. */
    public static String lastCode(String email) {
        return (String) call("lastCode", email);
    }

    /** Lifetimes of the tokens issued from now on (default 2 hours and 30 days). */
    public static void setTokenLifetimes(long accessMillis, long refreshMillis) {
        call("setTokenLifetimes", accessMillis, refreshMillis);
    }

    /**
     * A logger that got the session key from the app reports in through the Wi-Fi it was given: binds
     * the session's inverter to the session's plant and brings it online. newLogger: the newer logger
     * firmware, whose session ends in status 13 instead of 2. Answers the inverter's device id.
     */
    public static long deviceJoin(String sessionKey, String loggerSerialNumber, boolean newLogger) {
        return (Long) call("deviceJoin", sessionKey, loggerSerialNumber, newLogger);
    }

    public static void setDeviceOnline(String serialNumber, boolean online) {
        call("setDeviceOnline", serialNumber, online);
    }

    /** The logger is on this Wi-Fi now: its detail reports it as WifiName. */
    public static void setLoggerWifi(String loggerSerialNumber, String ssid) {
        call("setLoggerWifi", loggerSerialNumber, ssid);
    }

    /** The device reports a fault: an active alert, a message to the plant's members, alert_status on MQTT. Answers the alert id. */
    public static long deviceFault(String serialNumber, String identifier, String name, int code, int level) {
        return (Long) call("deviceFault", serialNumber, identifier, name, code, level);
    }

    /** A virtual power plant platform (type 1 Evergen, 2 Enode) takes the inverter over with its work mode (1..5), charge and
     *  discharge powers (W) and data interval (s), which the inverter reports from now on. */
    public static void joinVpp(String serialNumber, int type, int workMode, double chargePower, double dischargePower, int interval) {
        call("joinVpp", serialNumber, type, workMode, chargePower, dischargePower, interval);
    }

    public static void deviceFaultCleared(String serialNumber, String identifier) {
        call("deviceFaultCleared", serialNumber, identifier);
    }

    /** A battery pack the inverter reports (its accessories list, warranty and OTA type 1). Answers its id. */
    public static long attachAccessory(String inverterSerialNumber, String serialNumber, String modelCode) {
        return (Long) call("attachAccessory", inverterSerialNumber, serialNumber, modelCode);
    }

    /** A new app release; upgradeType as the app reads it (1 weak, 2 strong, 3 forced reminder). */
    public static void publishAppVersion(String version, int upgradeType, String desc) {
        call("publishAppVersion", version, upgradeType, desc);
    }

    /** A new firmware for a model (type 0 device, 1 battery). Answers the firmware id. */
    public static String publishFirmware(String modelCode, int type, String version, String desc) {
        return (String) call("publishFirmware", modelCode, type, version, desc);
    }

    /** The device's running upgrade (of the inverter, its logger or its battery) fails with this step (-2 download failed, -3 check failed, -5 timeout...), as the device reports it. */
    public static void deviceOtaFailed(String serialNumber, int step) {
        call("deviceOtaFailed", serialNumber, step);
    }

    /** How often subscribed devices and plants report (default 10 s). */
    public static void setReportPeriod(long millis) {
        call("setReportPeriod", millis);
    }

    /** The device has been bound (and reporting) since bindTime: its readings and energy counters start then; its plant is made at least as old. */
    public static void setDeviceBoundSince(String serialNumber, long bindTime) {
        call("setDeviceBoundSince", serialNumber, bindTime);
    }

    /** The device's current property report as JSON (what the cloud publishes), or null for an unknown serial number. */
    public static String propertiesOf(String serialNumber) {
        return (String) call("propertiesOf", serialNumber);
    }

    /** What the cloud holds of the account with this email as JSON (nickName, avatarUrl, avatarBytes, signedIn), or null. */
    public static String accountOf(String email) {
        return (String) call("accountOf", email);
    }

    /** The plants the account with this email sees, as the plant list answers them (JSON array), or null for an unknown email. */
    public static String plantsOf(String email) {
        return (String) call("plantsOf", email);
    }

    /** The push token the app uploaded last for this account, or null. */
    public static String pushTokenOf(String email) {
        return (String) call("pushTokenOf", email);
    }

    /** The feedback the app posted, oldest first, as a JSON list of the posted fields (plus id, memberId, createTime). */
    public static String feedbacks() {
        return (String) call("feedbacks");
    }

    /** The bytes stored under an object key (object storage or presigned upload), or null. */
    public static byte[] storedObject(String key) {
        return (byte[]) call("storedObject", key);
    }

    /** The device was installed (bound) this many days ago, so its readings reach back that far. */
    public static void setInstalledDaysAgo(String serialNumber, int days) {
        call("setInstalledDaysAgo", serialNumber, days);
    }

    /** The points the cloud holds for one field of the device over [start, stop] as JSON [[time, value], …];
     *  intervalUnit as property_statistics takes it (0 readings, 2 days, 3 months, 4 years). */
    public static String seriesOf(String serialNumber, String field, int intervalUnit, long start, long stop) {
        return (String) call("seriesOf", serialNumber, field, intervalUnit, start, stop);
    }

    /** Runs the backend on its own until the process ends (classpath: test classes and dependencies). */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in: https://api.iot-portal.example/ on 127.0.0.1:" + Server.HTTPS_PORT
                + ", MQTT ssl://mqtt.iot-portal.example:" + Mqtt.PORT);
        Thread.currentThread().join();
    }

    private static Object call(String name, Object... args) {
        Class<?> home;
        try {
            home = Class.forName(Server.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            home = Server.class;
        }
        for (Method m : home.getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.length) continue;
            try {
                return m.invoke(null, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException("backend stand-in: " + name + " failed", cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("backend stand-in has no " + name);
    }
}
