// Stand-in for the cloud's database: the in-memory state of the backend stand-in (accounts, tokens, codes, plants, devices, messages...) and the answers built from it, with the field names of com.calnetro.network.data.
package stubs.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Every read and change happens while holding the Store's lock (the HTTP server, the MQTT side and the test API all take it). */
final class Store {
    static final String API_HOST = "https://api.iot-portal.example/";
    static final String MQTT_URL = "mqtts://mqtt.iot-portal.example:8883";
    static final String WEB_URL = "https://web.iot-portal.example/";
    static final String FILES_URL = "https://files.iot-portal.example/";

    /** Regions the cloud serves: {id, code, name}; all of them live on one API host here. */
    static final String[][] REGIONS = {
            {"1", "AU", "Australia"}, {"2", "AT", "Austria"}, {"3", "BE", "Belgium"}, {"4", "CN", "China"},
            {"5", "DE", "Germany"}, {"6", "ES", "Spain"}, {"7", "FR", "France"}, {"8", "GB", "United Kingdom"},
            {"9", "IT", "Italy"}, {"10", "NL", "Netherlands"}, {"11", "PL", "Poland"}, {"12", "US", "United States"},
            {"13", "ZA", "South Africa"}};
    /** The regions with a support line: {code, phoneCode, phoneNumber}; the others are served by email only. */
    static final String[][] SUPPORT_LINES = {{"DE", "+49", "3012345670"}, {"AT", "+43", "1234567800"}, {"NL", "+31", "201234560"},
            {"GB", "+44", "2012345600"}, {"AU", "+61", "212345670"}};
    /** {id, code, symbol} */
    static final String[][] CURRENCIES = {{"1", "EUR", "€"}, {"2", "USD", "$"}, {"3", "GBP", "£"}, {"4", "CNY", "¥"},
            {"5", "AUD", "A$"}, {"6", "PLN", "zł"}, {"7", "ZAR", "R"}};
    /** Products: {id, modelCode, productName, productType (2 inverter, 3 battery), category}. */
    static final String[][] PRODUCTS = {
            {"101", "A5000S", "A5000S hybrid inverter", "2", "inverter"}, {"102", "A8000S", "A8000S hybrid inverter", "2", "inverter"},
            {"103", "A10000T", "A10000T hybrid inverter", "2", "inverter"}, {"104", "H6000-EU", "H6000-EU hybrid inverter", "2", "inverter"},
            {"105", "H6000-OG", "H6000-OG off-grid inverter", "2", "inverter"}, {"106", "AC5000S", "AC5000S AC-coupled inverter", "2", "inverter"},
            {"201", "B5120", "B5120 battery pack", "3", "battery"}};
    /** Feedback types {id, identifier, name}. */
    static final String[][] FEEDBACK_TYPES = {{"1", "app", "App problem"}, {"2", "device", "Device problem"},
            {"3", "network", "Network configuration"}, {"4", "suggestion", "Suggestion"}, {"5", "other", "Other"}};

    final SecureRandom random = new SecureRandom();
    final AtomicLong ids = new AtomicLong(10_000);

    long accessLifetime;
    long refreshLifetime;

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final List<Code> codes = new ArrayList<>();
    final Map<String, Credential> credentials = new HashMap<>();
    final Map<Long, Plant> plants = new LinkedHashMap<>();
    final Map<Long, Invite> invites = new LinkedHashMap<>();
    final Map<Long, Device> devices = new LinkedHashMap<>();
    final Map<Long, DeviceSession> sessions = new LinkedHashMap<>();
    final Map<Long, Message> messages = new LinkedHashMap<>();
    final Map<Long, Alert> alerts = new LinkedHashMap<>();
    final Map<Long, Map<String, Object>> feedbacks = new LinkedHashMap<>();
    final Map<Long, Share> shares = new LinkedHashMap<>();
    final Map<Long, Firmware> firmwares = new LinkedHashMap<>();
    final Map<Long, OtaJob> otaJobs = new LinkedHashMap<>();
    final Map<Long, Accessory> accessories = new LinkedHashMap<>();
    final Map<String, FileObject> files = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<AppRelease> releases = new ArrayList<>();

    Store() {
        reset();
    }

    /** Back to a cloud with no accounts: only the reference data (releases, firmware catalogue) and default token lifetimes. */
    void reset() {
        for (Map<?, ?> m : List.of(accounts, tokens, credentials, plants, invites, devices, sessions, messages, alerts, feedbacks,
                shares, firmwares, otaJobs, accessories, files, uploads)) {
            m.clear();
        }
        codes.clear();
        releases.clear();
        accessLifetime = 2 * 3_600_000L;
        refreshLifetime = 30 * 86_400_000L;
        long now = System.currentTimeMillis();
        releases.add(new AppRelease("1.2.0", 0, "Current release", now - 90 * 86_400_000L));
        for (String[] p : PRODUCTS) {
            int type = p[3].equals("3") ? 1 : 0;
            publishFirmware(p[1], type, "V1.0.0", "Factory firmware", now - 180 * 86_400_000L);
            publishFirmware(p[1], type, "V1.1.0", "Improves battery charging efficiency\nFixes the export limit after a restart", now - 7 * 86_400_000L);
        }
    }

    // ---------------------------------------------------------------- entities

    static final class Account {
        long id;
        String email, password, nickName, avatarUrl, countryCode, pushToken, udid;
        int timeZone;
        long createTime;
        int failedLogins;
        long lockedUntil;
    }

    static final class Token {
        String access, refresh, jti;
        long accessExpires, refreshExpires, memberId;
        boolean revoked;
    }

    static final class Code {
        String email, bizType, code, countryCode;
        long issued, expires;
        boolean used;
    }

    static final class Credential {
        String value, email, bizType, code;
        long expires;
        boolean used;
    }

    static final class Plant {
        long id, ownerId, createTime;
        String name, address, integrationTime, currencyUnit, regionCode;
        Double latitude, longitude, totalCapacity, unitPrice, totalCost;
        int timeZone;
        Integer type;
        /** memberId -> join time, the owner first. */
        final Map<Long, Long> members = new LinkedHashMap<>();
    }

    static final class Invite {
        long id, plantId, inviterId, inviteeId, time;
        /** "0" waiting, "1" accepted, "2" refused, "3" revoked */
        String status = "0";
    }

    static final class Device {
        long id, plantId, ownerId, bindTime;
        /** The logger (gateway) the inverter reports through; its detail, firmware and OTA state are read by this id. */
        long loggerId;
        String serialNumber, loggerSerialNumber, loggerModelCode, modelCode, deviceName, countryCode;
        int timeZone, networkingType;
        Double latitude, longitude;
        boolean online;
        String firmwareVersion = "V1.0.0";
        String loggerFirmwareVersion = "V1.0.0";
        /** The Wi-Fi the logger last joined (null: not reported). */
        String wifiName;
        /** Values set through property_set (and the defaults the device starts with). */
        final Map<String, Object> settings = new LinkedHashMap<>();
        long passThroughUntil;
        /** Switched on again (PowerEnable 0 to 1), the inverter waits this long before it connects to the grid. */
        long startingUntil;
        OtaJob ota;
    }

    static final class DeviceSession {
        long id, memberId, plantId, expires;
        String key, countryCode, modelCode, subDeviceModelCode, subDeviceSn;
        int networkingType, timeZone;
        Double latitude, longitude;
        /** 1 waiting for the device, 2 bound (13 for the newer loggers), 3 failed, 20 expired */
        int status = 1;
        Integer failReason;
        Long deviceId;
    }

    static final class Message {
        long id, memberId, createTime;
        String type, title, body, createBy;
        int status;
        final Map<String, String> extend = new LinkedHashMap<>();
        final Map<String, String> template = new LinkedHashMap<>();
    }

    static final class Alert {
        long id, deviceId, createTime;
        String identifier, name, remark;
        int code, subCode, level;
        /** 0 active, 1 recovered */
        int status;
        String readType = "0";
    }

    static final class Share {
        long id, deviceId, fromMemberId, toMemberId, time;
        /** "0" waiting, "1" accepted, "2" refused */
        String status = "0";
    }

    static final class Firmware {
        long id, publishTime;
        String modelCode, version, desc;
        int type;
        int publishStatus = 1;
    }

    static final class OtaJob {
        long id, deviceId, firmwareId, start, update;
        Long accessoryId;
        /** The upgrade of the logger the inverter (deviceId) reports through, not of the inverter. */
        boolean logger;
        String fromVersion, toVersion;
        int type, progress;
        /** 1 upgrading, 2 done, 3 failed */
        int status = 1;
    }

    static final class Accessory {
        long id, masterDeviceId, createTime;
        String serialNumber, modelCode, name, firmwareVersion = "V1.0.0";
    }

    static final class FileObject {
        byte[] bytes;
        String contentType;
        long uploaded, memberId;
    }

    static final class Upload {
        String key, bizType;
        long expires, memberId;
        /** The temporary access key the cloud handed out for this key (S3 uploads), or null. */
        String accessKeyId;
    }

    static final class AppRelease {
        String version, desc;
        int upgradeType;
        long time;

        AppRelease(String version, int upgradeType, String desc, long time) {
            this.version = version;
            this.upgradeType = upgradeType;
            this.desc = desc;
            this.time = time;
        }
    }

    // ---------------------------------------------------------------- helpers

    long nextId() {
        return ids.incrementAndGet();
    }

    String secret(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String email(String raw) {
        return raw == null ? "" : raw.trim().toLowerCase(Locale.ROOT);
    }

    Account accountByEmail(String email) {
        String e = email(email);
        for (Account a : accounts.values()) if (a.email.equals(e)) return a;
        return null;
    }

    static String regionName(String code) {
        for (String[] r : REGIONS) if (r[1].equalsIgnoreCase(code)) return r[2];
        return null;
    }

    static String currencySymbol(String code) {
        for (String[] c : CURRENCIES) if (c[1].equalsIgnoreCase(code)) return c[2];
        return null;
    }

    static String[] product(String modelCode) {
        for (String[] p : PRODUCTS) if (p[1].equalsIgnoreCase(modelCode)) return p;
        return null;
    }

    static String productId(String modelCode) {
        String[] p = product(modelCode);
        return p != null ? p[0] : String.valueOf(Math.abs(String.valueOf(modelCode).hashCode()) % 900 + 900);
    }

    static String productName(String modelCode) {
        String[] p = product(modelCode);
        return p != null ? p[2] : modelCode;
    }

    Firmware publishFirmware(String modelCode, int type, String version, String desc, long time) {
        Firmware f = new Firmware();
        f.id = nextId();
        f.modelCode = modelCode;
        f.type = type;
        f.version = version;
        f.desc = desc;
        f.publishTime = time;
        firmwares.put(f.id, f);
        return f;
    }

    /** The newest published firmware of a model and type, by version number. */
    Firmware latestFirmware(String modelCode, int type) {
        Firmware best = null;
        for (Firmware f : firmwares.values()) {
            if (f.type != type || f.publishStatus != 1 || !f.modelCode.equalsIgnoreCase(String.valueOf(modelCode))) continue;
            if (best == null || compareVersions(f.version, best.version) > 0) best = f;
        }
        return best;
    }

    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).replaceAll("[^0-9.]", "").split("\\.");
        String[] y = String.valueOf(b).replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    boolean isMember(Plant p, long memberId) {
        return p != null && p.members.containsKey(memberId);
    }

    List<Plant> plantsOf(long memberId) {
        List<Plant> out = new ArrayList<>();
        for (Plant p : plants.values()) if (p.members.containsKey(memberId)) out.add(p);
        return out;
    }

    List<Device> devicesOf(Plant p) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices.values()) if (d.plantId == p.id) out.add(d);
        return out;
    }

    /** Devices a member reaches: those of the plants they belong to, and those shared with them. */
    boolean canSee(Device d, long memberId) {
        if (d == null) return false;
        if (isMember(plants.get(d.plantId), memberId)) return true;
        for (Share s : shares.values()) if (s.deviceId == d.id && s.toMemberId == memberId && "1".equals(s.status)) return true;
        return false;
    }

    List<Device> devicesOf(long memberId) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices.values()) if (canSee(d, memberId)) out.add(d);
        return out;
    }

    Device deviceBySerial(String serial) {
        for (Device d : devices.values()) if (d.serialNumber.equalsIgnoreCase(serial)) return d;
        return null;
    }

    boolean hasActiveAlert(Device d) {
        for (Alert a : alerts.values()) if (a.deviceId == d.id && a.status == 0) return true;
        return false;
    }

    Message message(long memberId, String type, String title, String body, String createBy) {
        Message m = new Message();
        m.id = nextId();
        m.memberId = memberId;
        m.type = type;
        m.title = title;
        m.body = body;
        m.createBy = createBy;
        m.createTime = System.currentTimeMillis();
        messages.put(m.id, m);
        return m;
    }

    String displayName(Account a) {
        return a.nickName != null && !a.nickName.isEmpty() ? a.nickName : a.email.replaceAll("@.*", "");
    }

    /** Drops a device and everything that hangs on it. */
    void removeDevice(Device d) {
        devices.remove(d.id);
        shares.values().removeIf(s -> s.deviceId == d.id);
        alerts.values().removeIf(a -> a.deviceId == d.id);
        accessories.values().removeIf(a -> a.masterDeviceId == d.id);
    }

    // ---------------------------------------------------------------- answers (field names as the app's models)

    static String time(long millis) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                .format(java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), java.time.ZoneOffset.UTC));
    }

    Map<String, Object> authModel(Token t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessToken", t.access);
        m.put("accessTokenExpiration", String.valueOf(t.accessExpires));
        m.put("tokenType", "Bearer");
        m.put("host", API_HOST);
        m.put("mqttServer", MQTT_URL);
        m.put("refreshToken", t.refresh);
        m.put("refreshTokenExpiration", String.valueOf(t.refreshExpires));
        m.put("expiresIn", (int) Math.max(0, (t.accessExpires - System.currentTimeMillis()) / 1000));
        m.put("webResourceServer", WEB_URL);
        m.put("memberId", String.valueOf(t.memberId));
        m.put("jti", t.jti);
        return m;
    }

    Map<String, Object> personalInfo(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(a.id));
        m.put("username", a.email);
        m.put("nickName", a.nickName);
        m.put("avatarUrl", a.avatarUrl);
        m.put("countryCode", a.countryCode);
        m.put("countryName", regionName(a.countryCode));
        return m;
    }

    Map<String, Object> station(Plant p, long viewer, List<Integer> countTypes) {
        List<Device> ds = devicesOf(p);
        int count = 0;
        boolean online = false, offline = false, alert = false;
        for (Device d : ds) {
            if (countTypes == null || countTypes.isEmpty() || countTypes.contains(2)) count++;
            online |= d.online;
            offline |= !d.online;
            alert |= hasActiveAlert(d);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("address", p.address);
        m.put("longitude", p.longitude);
        m.put("latitude", p.latitude);
        m.put("timeZone", p.timeZone);
        m.put("totalCapacity", p.totalCapacity);
        m.put("integrationTime", p.integrationTime);
        m.put("currencyUnit", p.currencyUnit);
        m.put("currencySymbol", currencySymbol(p.currencyUnit));
        m.put("unitPrice", p.unitPrice);
        m.put("totalCost", p.totalCost);
        m.put("type", p.type);
        m.put("owner", p.ownerId == viewer);
        m.put("deviceCount", count);
        m.put("status", !online ? 0 : offline ? 2 : 1); // offline, online, partly offline
        m.put("alertStatus", alert ? 1 : 0);
        m.put("createTime", String.valueOf(p.createTime)); // epoch millis, as the app reads a plant's creation time
        Long joined = p.members.get(viewer);
        m.put("joinTime", joined != null ? String.valueOf(joined) : null);
        return m;
    }

    static Map<String, Object> reading(Object value, long t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("value", value);
        m.put("timestamp", t);
        return m;
    }

    Map<String, Object> plantDevice(Device d, long viewer) {
        long now = System.currentTimeMillis();
        Plant p = plants.get(d.plantId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("plantId", d.plantId);
        m.put("gatewayId", d.loggerId);
        m.put("productType", 2);
        m.put("modelCode", d.modelCode);
        m.put("productName", productName(d.modelCode));
        m.put("imgUrl", null);
        m.put("serialNumber", d.serialNumber);
        m.put("deviceName", d.deviceName);
        m.put("status", d.online ? 1 : 0);
        m.put("alertStatus", hasActiveAlert(d) ? 1 : 0);
        m.put("otaStatus", d.ota != null && d.ota.status == 1 ? 1 : 0);
        m.put("firmwareVersion", d.firmwareVersion);
        m.put("timeZone", d.timeZone);
        m.put("familyId", String.valueOf(d.plantId));
        m.put("owner", p != null && p.ownerId == viewer);
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("DailyProductionActive", reading(Telemetry.round(Telemetry.counter("DailyProductionActive", d, now), 2), now));
        for (String f : new String[]{"GenerationPower", "GENPower", "GridTotalPower", "TotalLoadPower", "BatteryPower", "SOC"}) {
            top.put(f, reading(d.online ? Telemetry.power(f, d, now) : 0.0, now));
        }
        top.put("WifiSignal", reading(d.online ? 75.0 : 0.0, now));
        top.put("BatCapacity", reading(Telemetry.BATTERY_WH / 1000, now));
        top.put("ParallelNum", reading(1.0, now));
        Object gen = d.settings.get("GENPortUseSet");
        top.put("GENPortUseSet", reading(gen instanceof Number ? ((Number) gen).doubleValue() : 0.0, now));
        m.put("topMap", top);
        return m;
    }

    /** The Wi-Fi logger the inverter reports through, as a device of the plant (productType 1; the inverter's gatewayId). */
    Map<String, Object> plantLogger(Device d, long viewer) {
        long now = System.currentTimeMillis();
        Plant p = plants.get(d.plantId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.loggerId);
        m.put("plantId", d.plantId);
        m.put("productType", 1);
        m.put("modelCode", d.loggerModelCode);
        m.put("serialNumber", d.loggerSerialNumber);
        m.put("deviceName", "Logger " + d.loggerSerialNumber);
        m.put("status", d.online ? 1 : 0);
        m.put("alertStatus", 0);
        m.put("firmwareVersion", d.loggerFirmwareVersion);
        m.put("timeZone", d.timeZone);
        m.put("familyId", String.valueOf(d.plantId));
        m.put("owner", p != null && p.ownerId == viewer);
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("WifiSignal", reading(d.online ? 75.0 : 0.0, now));
        m.put("topMap", top);
        return m;
    }

    Map<String, Object> memberDevice(Device d, long viewer) {
        Plant p = plants.get(d.plantId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deviceName", d.deviceName);
        m.put("firmwareVersion", d.firmwareVersion);
        m.put("grantedType", p != null && p.ownerId == viewer ? 0 : 1);
        m.put("id", String.valueOf(d.id));
        m.put("imgUrl", null);
        m.put("macAddress", null);
        m.put("networkingType", d.networkingType);
        m.put("owner", p != null && p.ownerId == viewer);
        m.put("productId", productId(d.modelCode));
        m.put("productName", productName(d.modelCode));
        m.put("serialNumber", d.serialNumber);
        m.put("status", d.online ? 1 : 0);
        m.put("uid", d.loggerSerialNumber);
        return m;
    }

    static Map<String, Object> product(String[] p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("categoryId", p[3]);
        m.put("categoryName", p[4]);
        m.put("cloudStorageType", 0);
        m.put("id", p[0]);
        m.put("imgUrl", null);
        m.put("modelCode", p[1]);
        m.put("networkMethod", "ble");
        m.put("networkingType", "2");
        m.put("productName", p[2]);
        m.put("productType", Integer.parseInt(p[3]));
        m.put("remark", null);
        m.put("status", "1");
        m.put("thingsModelsJson", null);
        return m;
    }

    Map<String, Object> firmwareInfo(Firmware f) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createBy", "system");
        m.put("createTime", time(f.publishTime));
        m.put("deleted", false);
        String file = f.modelCode + "_" + f.version + ".bin";
        m.put("fileName", file);
        m.put("filePath", null);
        m.put("desc", f.desc);
        m.put("descEn", f.desc);
        m.put("descZh", f.desc);
        m.put("fileSize", String.valueOf(512 * 1024 + Math.abs(file.hashCode() % 65536)));
        m.put("firmwareName", f.modelCode + " " + f.version);
        m.put("id", String.valueOf(f.id));
        m.put("otaStatus", 0);
        m.put("productId", productId(f.modelCode));
        m.put("productName", productName(f.modelCode));
        m.put("publishStatus", f.publishStatus);
        m.put("remark", null);
        m.put("subFirmwareList", new ArrayList<>());
        m.put("timeout", 600);
        m.put("updateBy", "system");
        m.put("updateTime", time(f.publishTime));
        m.put("upgradeType", f.type);
        m.put("version", f.version);
        return m;
    }

    Map<String, Object> alertModel(Alert a) {
        Device d = devices.get(a.deviceId);
        Plant p = d != null ? plants.get(d.plantId) : null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", a.name);
        m.put("id", String.valueOf(a.id));
        m.put("identifier", a.identifier);
        m.put("code", String.valueOf(a.code));
        m.put("subCode", String.valueOf(a.subCode));
        m.put("level", String.valueOf(a.level));
        m.put("modelCode", d != null ? d.modelCode : null);
        m.put("productId", d != null ? productId(d.modelCode) : null);
        m.put("productName", d != null ? productName(d.modelCode) : null);
        m.put("serialNumber", d != null ? d.serialNumber : null);
        m.put("deviceId", String.valueOf(a.deviceId));
        m.put("deviceName", d != null ? d.deviceName : null);
        m.put("tenantId", "1");
        m.put("msgId", String.valueOf(a.id));
        m.put("offsetSecond", d != null ? d.timeZone : 0);
        m.put("tenantName", "Calnetro");
        m.put("status", a.status);
        m.put("remark", a.remark);
        m.put("createBy", d != null ? d.serialNumber : null);
        m.put("createTime", String.valueOf(a.createTime));
        m.put("updateBy", null);
        m.put("updateTime", String.valueOf(a.createTime));
        m.put("plantName", p != null ? p.name : null);
        return m;
    }

    Map<String, Object> messageModel(Message msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("body", msg.body);
        m.put("createBy", msg.createBy);
        m.put("createTime", msg.createTime);
        m.put("extendAttributes", msg.extend);
        m.put("id", String.valueOf(msg.id));
        m.put("memberId", String.valueOf(msg.memberId));
        m.put("status", msg.status);
        m.put("templateAttributes", msg.template);
        m.put("title", msg.title);
        m.put("type", msg.type);
        m.put("updateBy", msg.createBy);
        m.put("updateTime", time(msg.createTime));
        return m;
    }

    /** Of the inverter, its accessory, or (logger) the logger it reports through. */
    Map<String, Object> otaDevice(Device d, Accessory accessory, boolean logger) {
        int type = accessory != null ? 1 : 0;
        String model = accessory != null ? accessory.modelCode : logger ? d.loggerModelCode : d.modelCode;
        String current = accessory != null ? accessory.firmwareVersion : logger ? d.loggerFirmwareVersion : d.firmwareVersion;
        Firmware latest = latestFirmware(model, type);
        OtaJob job = d.ota;
        boolean running = job != null && job.status == 1 && job.type == type && job.logger == logger
                && (accessory == null || (job.accessoryId != null && job.accessoryId == accessory.id));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currentVersion", current);
        m.put("latestVersion", latest != null ? latest.version : current);
        m.put("currentSubVersion", null);
        m.put("latestSubVersion", null);
        m.put("otaStatus", running ? 1 : 0);
        m.put("progress", running ? job.progress : null);
        m.put("upgradeId", running ? String.valueOf(job.id) : null);
        return m;
    }

    Map<String, Object> otaLog(OtaJob job) {
        Device d = devices.get(job.deviceId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("deviceId", String.valueOf(job.logger && d != null ? d.loggerId : job.deviceId));
        m.put("firmwareId", String.valueOf(job.firmwareId));
        m.put("firmwareVersion", job.toVersion);
        m.put("id", String.valueOf(job.id));
        m.put("originalVersion", job.fromVersion);
        m.put("progress", job.progress);
        m.put("serialNumber", d != null ? (job.logger ? d.loggerSerialNumber : d.serialNumber) : null);
        m.put("status", job.status);
        m.put("times", 1);
        m.put("updateTime", time(job.update));
        m.put("upgradeTime", time(job.start));
        m.put("version", job.toVersion);
        return m;
    }
}
