// Stand-in for the cloud's device side: products, device sessions (binding), devices with their properties and settings, status, alerts, accessories, warranties, shares, firmware and OTA upgrades, device statistics; and the calls a device stand-in makes when it joins or reports.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Server.ApiError;
import stubs.backend.Server.Req;

final class DeviceApi {
    static final long SESSION_LIFETIME = 5 * 60_000L;
    /** Months of warranty by product type (2 inverter, 3 battery). */
    static final int INVERTER_WARRANTY = 60, BATTERY_WARRANTY = 120;

    private final Server server;
    private final Store store;

    DeviceApi(Server server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "/iot-gds/app-api/products/list", r -> products());
        server.route("POST", "/iot-device/app-api/device_sessions/add", this::newSession);
        server.route("GET", "/iot-device/app-api/device_sessions/status", r -> sessionModel(sessionByKey(r, r.required("sessionKey"))));
        server.route("GET", "/iot-device/app-api/device_sessions/{sessionId}/status", r -> sessionModel(session(r, r.pathLong(1))));
        server.route("PUT", "/iot-device/app-api/device_sessions/fail", this::sessionFailed);
        server.route("PUT", "/iot-device/app-api/devices/family", this::edit);
        server.route("GET", "/iot-device/app-api/devices/status", this::status);
        server.route("GET", "/iot-device/app-api/devices/list", this::list);
        server.route("GET", "/iot-device/app-api/devices/latest_firmware/{deviceId}", this::latestFirmware);
        server.route("GET", "/iot-device/app-api/devices/{deviceId}/member_list", this::memberList);
        server.route("GET", "/iot-device/app-api/devices/{deviceId}/info", this::detail);
        server.route("DELETE", "/iot-device/app-api/devices/device_member", this::deleteMember);
        server.route("DELETE", "/iot-device/app-api/devices/{deviceId}", this::delete);
        server.route("PUT", "/iot-device/app-api/devices/function_set", this::setFunction);
        server.route("PUT", "/iot-device/app-api/devices/property_set", this::setProperty);
        server.route("GET", "/iot-device/app-api/devices/part/thing_model", this::thingModel);
        server.route("GET", "/iot-device/app-api/devices/property_statistics", this::statistics);
        server.route("GET", "/iot-device/app-api/accessories/list", this::accessories);
        server.route("GET", "/iot-device/app-api/device-warranties/details", this::warranties);
        server.route("POST", "/iot-device/app-api/device-shares/add", this::share);
        server.route("PUT", "/iot-device/app-api/device-shares/handle", this::handleShare);
        server.route("GET", "/iot-device/app-api/device-shares/invited_list", this::sharesSent);
        server.route("GET", "/iot-device/app-api/device-shares/received_list", this::sharesReceived);
        server.route("GET", "/iot-device/app-api/device-shares/{deviceId}/invited_list", this::sharesOfDevice);
        server.route("DELETE", "/iot-device/app-api/device-shares/{id}", this::deleteShare);
        server.route("GET", "/iot-device/app-api/electricity-logs/{deviceId}/last_use", this::lastUse);
        server.route("GET", "/iot-device/app-api/electricity-logs/statistics", this::electricity);
        server.route("POST", "/iot-device/app-api/device-ota/upgrade", this::upgrade);
        server.route("GET", "/iot-device/app-api/device-ota/latest_firmware", this::latestOtaFirmware);
        server.route("GET", "/iot-device/app-api/device-ota/upgrade_status", this::accessoryOtaStatus);
        server.route("GET", "/iot-device/app-api/ota-logs/upgrade/device/{deviceId}", this::otaState);
        server.route("GET", "/iot-device/app-api/ota-logs/{upgradeId}", this::otaLog);
        server.route("GET", "/iot-gds/app-api/firmwares/{firmwareId}", this::firmware);
        server.route("GET", "/iot-msg/app-api/alerts/by_device", this::alerts);
        server.route("GET", "/iot-msg/app-api/alerts/detail/alert/{alertId}", this::alertDetail);
    }

    private Store.Device device(Req r, String id) {
        Store.Device d = store.devices.get(Req.parseLong(id, "deviceId"));
        if (d == null || !store.canSee(d, r.member())) throw new ApiError("A0404", "no such device");
        return d;
    }

    /** The inverter whose logger (gateway) has this id, or null when the id is no logger the member reaches. */
    private Store.Device loggerOf(Req r, String id) {
        long loggerId = Req.parseLong(id, "deviceId");
        for (Store.Device x : store.devices.values()) if (x.loggerId == loggerId && store.canSee(x, r.member())) return x;
        return null;
    }

    /** Settings and commands go only to a device the member's plant holds, and only while it is online. */
    private Store.Device controlled(Req r, String id) {
        Store.Device d = device(r, id);
        if (!d.online) throw new ApiError("H0014", "the device is offline");
        return d;
    }

    private static Object products() {
        List<Object> out = new ArrayList<>();
        for (String[] p : Store.PRODUCTS) out.add(Store.product(p));
        return out;
    }

    // ---------------------------------------------------------------- binding

    private Object newSession(Req r) {
        Store.Plant p = store.plants.get(Req.parseLong(r.sRequired("plantId"), "plantId"));
        if (p == null || p.ownerId != r.member()) throw new ApiError("A0404", "no such plant of yours");
        String sn = r.s("subDeviceSn");
        Store.Device bound = sn == null || sn.isEmpty() ? null : store.deviceBySerial(sn);
        if (bound != null && store.plants.containsKey(bound.plantId) && store.plants.get(bound.plantId).ownerId != r.member()) {
            throw new ApiError("H0027", "the device was added by another account");
        }
        Store.DeviceSession s = new Store.DeviceSession();
        s.id = store.nextId();
        s.key = store.secret(8);
        s.memberId = r.member();
        s.plantId = p.id;
        s.countryCode = r.s("countryCode");
        s.modelCode = r.s("modelCode");
        s.subDeviceModelCode = r.s("subDeviceModelCode");
        s.subDeviceSn = sn;
        s.networkingType = r.d("networkingType") != null ? r.d("networkingType").intValue() : 2;
        s.timeZone = r.d("timeZone") != null ? r.d("timeZone").intValue() : p.timeZone;
        s.latitude = r.d("latitude");
        s.longitude = r.d("longitude");
        s.expires = System.currentTimeMillis() + SESSION_LIFETIME;
        store.sessions.put(s.id, s);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expiration", (int) (SESSION_LIFETIME / 1000));
        m.put("sessionId", String.valueOf(s.id));
        m.put("sessionKey", s.key);
        return m;
    }

    private Store.DeviceSession session(Req r, long id) {
        Store.DeviceSession s = store.sessions.get(id);
        if (s == null || s.memberId != r.member()) throw new ApiError("A0404", "no such session");
        return s;
    }

    private Store.DeviceSession sessionByKey(Req r, String key) {
        for (Store.DeviceSession s : store.sessions.values()) if (s.key.equals(key) && s.memberId == r.member()) return s;
        throw new ApiError("A0404", "no such session");
    }

    private Map<String, Object> sessionModel(Store.DeviceSession s) {
        if (s.status == 1 && s.expires <= System.currentTimeMillis()) s.status = 20;
        Store.Account a = store.accounts.get(s.memberId);
        String model = s.subDeviceModelCode != null && !s.subDeviceModelCode.isEmpty() ? s.subDeviceModelCode : s.modelCode;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("countryCode", s.countryCode);
        m.put("deviceId", s.deviceId);
        m.put("failReason", s.failReason);
        m.put("id", String.valueOf(s.id));
        m.put("memberId", String.valueOf(s.memberId));
        m.put("memberName", a != null ? a.nickName : null);
        m.put("networkingType", s.networkingType);
        m.put("productId", Store.productId(model));
        m.put("productName", Store.productName(model));
        m.put("status", s.status);
        m.put("tenantId", "1");
        m.put("tenantName", "Calnetro");
        return m;
    }

    private Object sessionFailed(Req r) {
        Store.DeviceSession s = session(r, Req.parseLong(r.sRequired("sessionId"), "sessionId"));
        if (s.status == 1) {
            s.status = 3;
            s.failReason = r.d("failReason") != null ? r.d("failReason").intValue() : 0;
        }
        return null;
    }

    /**
     * A logger that got the session key (over BLE, with the Wi-Fi it joins) reports in: the inverter
     * named in the session is bound to the session's plant (or moved there, when this member had it
     * elsewhere) and is online. Answers the inverter's device id.
     */
    long join(String sessionKey, String loggerSerialNumber, boolean newLogger) {
        synchronized (store) {
            Store.DeviceSession s = null;
            for (Store.DeviceSession x : store.sessions.values()) if (x.key.equals(sessionKey)) s = x;
            if (s == null) throw new IllegalArgumentException("no device session with key " + sessionKey);
            long now = System.currentTimeMillis();
            if (s.status == 1 && s.expires <= now) s.status = 20;
            if (s.status != 1) throw new IllegalStateException("device session " + s.id + " has status " + s.status);
            String sn = s.subDeviceSn != null && !s.subDeviceSn.isEmpty() ? s.subDeviceSn : loggerSerialNumber;
            Store.Device d = store.deviceBySerial(sn);
            if (d != null && store.plants.containsKey(d.plantId) && store.plants.get(d.plantId).ownerId != s.memberId) {
                s.status = 3;
                s.failReason = 1005;
                throw new IllegalStateException("device " + sn + " belongs to another account");
            }
            boolean fresh = d == null;
            if (fresh) {
                d = new Store.Device();
                d.id = store.nextId();
                d.serialNumber = sn;
                d.bindTime = now;
                d.settings.put("PowerEnable", 1.0);
                d.settings.put("EPSEnable", 0);
                d.settings.put("WorkingModel", 0);
                d.settings.put("WorkModeSetting", 10);
                d.settings.put("SourcePriority", 0);
                d.settings.put("ChargeSourcePriority", 0);
                d.settings.put("CDPeriodTimes", new ArrayList<String>());
                d.settings.put("BackUpMode", 0);
                d.settings.put("LoadFirstChargeRate", 100);
                d.settings.put("LoadFirstDischargeRate", 100);
                d.settings.put("ACChargingCurrent", 20);
                for (String aux : new String[]{"AuxContact1", "AuxContact2"}) {
                    for (String k : new String[]{"Enble", "ContrlMode", "PeriodTimeStart1", "PeriodTimeEnd1", "PeriodTimeStart2",
                            "PeriodTimeEnd2", "SOCContrlEnble"}) d.settings.put(aux + k, 0);
                    d.settings.put(aux + "SOCThreshold", 50);
                    d.settings.put(aux + "FeedInONThreshold", 1000);
                    d.settings.put(aux + "FeedInOFFThreshold", 500);
                    d.settings.put(aux + "DelyTime", 5);
                }
                d.settings.put("DischargStopSOC", 20.0);
                d.settings.put("ChargeStopSOC", 100.0);
                d.settings.put("GENPortUseSet", 0);
                d.settings.put("GeneratorPower", 5000);
                d.settings.put("PowerMonitorPassThrouthSwitch", 0);
                store.devices.put(d.id, d);
            }
            Store.Plant p = store.plants.get(s.plantId);
            d.plantId = s.plantId;
            d.ownerId = s.memberId;
            d.loggerSerialNumber = loggerSerialNumber;
            d.loggerModelCode = s.modelCode;
            d.loggerId = d.loggerId != 0 ? d.loggerId : store.nextId();
            d.modelCode = s.subDeviceModelCode != null && !s.subDeviceModelCode.isEmpty() ? s.subDeviceModelCode : s.modelCode;
            if (d.deviceName == null) d.deviceName = Store.productName(d.modelCode) + " " + sn.substring(Math.max(0, sn.length() - 4));
            d.countryCode = s.countryCode;
            d.timeZone = p != null ? p.timeZone : s.timeZone;
            d.networkingType = s.networkingType;
            d.latitude = s.latitude;
            d.longitude = s.longitude;
            d.online = true;
            s.deviceId = d.id;
            s.status = newLogger ? 13 : 2;
            if (p != null) {
                for (long member : p.members.keySet()) server.mqtt.deviceAdded(member, p.id);
            }
            server.mqtt.online(d);
            return d.id;
        }
    }

    void setOnline(String serialNumber, boolean online) {
        synchronized (store) {
            Store.Device d = store.deviceBySerial(serialNumber);
            if (d == null) throw new IllegalArgumentException("no device " + serialNumber);
            if (d.online == online) return;
            d.online = online;
            if (!online) d.passThroughUntil = 0;
            server.mqtt.online(d);
        }
    }

    void setLoggerWifi(String loggerSerialNumber, String ssid) {
        synchronized (store) {
            for (Store.Device d : store.devices.values()) if (loggerSerialNumber.equals(d.loggerSerialNumber)) d.wifiName = ssid;
        }
    }

    long fault(String serialNumber, String identifier, String name, int code, int level) {
        synchronized (store) {
            Store.Device d = store.deviceBySerial(serialNumber);
            if (d == null) throw new IllegalArgumentException("no device " + serialNumber);
            for (Store.Alert a : store.alerts.values()) {
                if (a.deviceId == d.id && a.status == 0 && a.identifier.equals(identifier)) return a.id;
            }
            Store.Alert a = new Store.Alert();
            a.id = store.nextId();
            a.deviceId = d.id;
            a.identifier = identifier;
            a.name = name;
            a.code = code;
            a.level = level;
            a.createTime = System.currentTimeMillis();
            store.alerts.put(a.id, a);
            Store.Plant p = store.plants.get(d.plantId);
            if (p != null) {
                for (long member : p.members.keySet()) {
                    Store.Message m = store.message(member, "alert", name, d.deviceName + " (" + d.serialNumber + ") reports " + name
                            + " in the plant " + p.name + ".", d.serialNumber);
                    m.extend.put("deviceId", String.valueOf(d.id));
                    m.template.put("deviceName", d.deviceName);
                    m.template.put("homeName", p.name);
                }
            }
            server.mqtt.alertStatus(d);
            return a.id;
        }
    }

    void faultCleared(String serialNumber, String identifier) {
        synchronized (store) {
            Store.Device d = store.deviceBySerial(serialNumber);
            if (d == null) throw new IllegalArgumentException("no device " + serialNumber);
            for (Store.Alert a : store.alerts.values()) if (a.deviceId == d.id && a.identifier.equals(identifier)) a.status = 1;
            server.mqtt.alertStatus(d);
        }
    }

    long attachAccessory(String inverterSerialNumber, String serialNumber, String modelCode) {
        synchronized (store) {
            Store.Device d = store.deviceBySerial(inverterSerialNumber);
            if (d == null) throw new IllegalArgumentException("no device " + inverterSerialNumber);
            Store.Accessory a = new Store.Accessory();
            a.id = store.nextId();
            a.masterDeviceId = d.id;
            a.serialNumber = serialNumber;
            a.modelCode = modelCode;
            a.name = Store.productName(modelCode);
            a.createTime = System.currentTimeMillis();
            store.accessories.put(a.id, a);
            return a.id;
        }
    }

    // ---------------------------------------------------------------- devices

    private Object edit(Req r) {
        Store.Device d = device(r, r.sRequired("deviceId"));
        Store.Plant p = store.plants.get(d.plantId);
        if (p == null || p.ownerId != r.member()) throw new ApiError("A0300", "only the plant's owner may change the device");
        String name = r.s("deviceName");
        if (name != null) {
            if (name.trim().isEmpty()) throw new ApiError("A0400", "device name is empty");
            d.deviceName = name.trim();
        }
        String plantId = r.s("plantId") != null ? r.s("plantId") : r.s("familyId");
        if (plantId != null) {
            Store.Plant target = store.plants.get(Req.parseLong(plantId, "plantId"));
            if (target == null || target.ownerId != r.member()) throw new ApiError("A0404", "no such plant of yours");
            d.plantId = target.id;
            d.timeZone = target.timeZone;
        }
        return null;
    }

    private Object status(Req r) {
        List<Object> out = new ArrayList<>();
        for (String id : r.list("deviceIds")) {
            Store.Device d = store.devices.get(Req.parseLong(id, "deviceIds"));
            if (d == null || !store.canSee(d, r.member())) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("deviceId", d.id);
            m.put("status", d.online ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    /** owner=true: devices of plants the member owns; false: devices reached as a member or by a share; absent: all. */
    private Object list(Req r) {
        String owner = r.q("owner");
        List<Object> out = new ArrayList<>();
        for (Store.Device d : store.devicesOf(r.member())) {
            Store.Plant p = store.plants.get(d.plantId);
            boolean mine = p != null && p.ownerId == r.member();
            if (owner != null && Boolean.parseBoolean(owner) != mine) continue;
            out.add(store.memberDevice(d, r.member()));
        }
        return out;
    }

    private Object memberList(Req r) {
        Store.Device d = device(r, r.path(1));
        Store.Plant p = store.plants.get(d.plantId);
        List<Object> out = new ArrayList<>();
        if (p != null) {
            for (Map.Entry<Long, Long> e : p.members.entrySet()) out.add(deviceMember(d, e.getKey(), e.getValue(), e.getKey() == p.ownerId ? 0 : 1));
        }
        for (Store.Share s : store.shares.values()) {
            if (s.deviceId == d.id && "1".equals(s.status)) out.add(deviceMember(d, s.toMemberId, s.time, 2));
        }
        return out;
    }

    private Map<String, Object> deviceMember(Store.Device d, long memberId, long since, int grantedType) {
        Store.Account a = store.accounts.get(memberId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatarUrl", a != null ? a.avatarUrl : null);
        m.put("createTime", Store.time(since));
        m.put("deviceId", String.valueOf(d.id));
        m.put("grantedType", String.valueOf(grantedType));
        m.put("memberId", String.valueOf(memberId));
        m.put("nickName", a != null ? a.nickName : null);
        m.put("owner", grantedType == 0);
        m.put("remark", null);
        m.put("updateTime", Store.time(since));
        m.put("username", a != null ? a.email : null);
        return m;
    }

    private static Map<String, Object> property(String identifier, Object value, boolean writable) {
        Map<String, Object> m = new LinkedHashMap<>();
        String type = value instanceof Integer || value instanceof Long ? "int" : value instanceof Number ? "double"
                : value instanceof List ? "array" : "text";
        m.put("datatype", type);
        m.put("identifier", identifier);
        m.put("name", identifier);
        m.put("readWriteType", writable ? "rw" : "r");
        m.put("value", value);
        m.put("shadow", value);
        return m;
    }

    /** The inverter's detail with its current properties, or the logger's (the inverter's gatewayId). */
    private Object detail(Req r) {
        long id = r.pathLong(1);
        Store.Device d = null;
        boolean logger = false;
        for (Store.Device x : store.devices.values()) {
            if (x.id == id) d = x;
            else if (x.loggerId == id) {
                d = x;
                logger = true;
            }
        }
        if (d == null || !store.canSee(d, r.member())) throw new ApiError("A0404", "no such device");
        Store.Plant p = store.plants.get(d.plantId);
        Store.Account owner = store.accounts.get(p != null ? p.ownerId : d.ownerId);
        long now = System.currentTimeMillis();
        List<Object> props = new ArrayList<>();
        if (logger) {
            props.add(property("WifiSignal", d.online ? 75 : 0, false));
            if (d.wifiName != null) props.add(property("WifiName", d.wifiName, false));
            props.add(property("MonitoringSoftwareVersion", d.loggerFirmwareVersion, false));
        } else {
            Map<String, Object> report = Telemetry.report(d, now, store.hasActiveAlert(d));
            for (Map.Entry<String, Object> e : report.entrySet()) props.add(property(e.getKey(), e.getValue(), d.settings.containsKey(e.getKey())));
        }
        String model = logger ? d.loggerModelCode : d.modelCode;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("countryCode", d.countryCode);
        m.put("deviceName", logger ? "Logger " + d.loggerSerialNumber : d.deviceName);
        m.put("familyId", String.valueOf(d.plantId));
        m.put("firmwareVersion", logger ? d.loggerFirmwareVersion : d.firmwareVersion);
        m.put("grantedType", p != null && p.ownerId == r.member() ? 0 : 1);
        m.put("id", String.valueOf(logger ? d.loggerId : d.id));
        m.put("gatewayId", logger ? null : d.loggerId);
        m.put("isShadow", 0);
        m.put("locationWay", 0);
        m.put("memberId", String.valueOf(p != null ? p.ownerId : d.ownerId));
        m.put("modelCode", model);
        m.put("networkingType", d.networkingType);
        m.put("owner", p != null && p.ownerId == r.member());
        m.put("ownerUsername", owner != null ? owner.email : null);
        m.put("productId", Store.productId(model));
        m.put("productName", Store.productName(model));
        m.put("properties", props);
        m.put("serialNumber", logger ? d.loggerSerialNumber : d.serialNumber);
        m.put("status", d.online ? 1 : 0);
        m.put("timeZone", String.valueOf(d.timeZone));
        m.put("uid", d.loggerSerialNumber);
        return m;
    }

    private Object thingModel(Req r) {
        Store.Device d = device(r, r.required("deviceId"));
        Map<String, Object> report = Telemetry.report(d, System.currentTimeMillis(), store.hasActiveAlert(d));
        List<String> wanted = r.list("property");
        List<Object> props = new ArrayList<>();
        for (Map.Entry<String, Object> e : report.entrySet()) {
            if (wanted.isEmpty() || wanted.contains(e.getKey())) props.add(property(e.getKey(), e.getValue(), d.settings.containsKey(e.getKey())));
        }
        List<String> functionsWanted = r.list("function");
        List<Object> functions = new ArrayList<>();
        if (functionsWanted.isEmpty() || functionsWanted.contains("PowerMonitorPassThrough")) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("identifier", "PowerMonitorPassThrough");
            f.put("name", "Real-time power pass-through");
            List<Object> specs = new ArrayList<>();
            for (Map.Entry<String, Object> e : Telemetry.passThrough(d, System.currentTimeMillis(), false).entrySet()) specs.add(property(e.getKey(), e.getValue(), false));
            f.put("specs", specs);
            functions.add(f);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("events", new ArrayList<>());
        m.put("functions", functions);
        m.put("properties", props);
        return m;
    }

    private Object delete(Req r) {
        Store.Device d = device(r, r.path(1));
        Store.Plant p = store.plants.get(d.plantId);
        if (p == null || p.ownerId != r.member()) throw new ApiError("A0300", "only the plant's owner may remove the device");
        store.removeDevice(d);
        for (long member : p.members.keySet()) server.mqtt.deviceAdded(member, p.id);
        return null;
    }

    private Object deleteMember(Req r) {
        Store.Device d = device(r, r.required("deviceId"));
        long member = Req.parseLong(r.required("memberId"), "memberId");
        Store.Plant p = store.plants.get(d.plantId);
        boolean owner = p != null && p.ownerId == r.member();
        if (!owner && member != r.member()) throw new ApiError("A0300", "only the owner may remove others");
        boolean removed = store.shares.values().removeIf(s -> s.deviceId == d.id && s.toMemberId == member);
        if (!removed) throw new ApiError("A0404", "the member has no share of this device");
        return null;
    }

    /** map holds the settings; they are kept, read back by the detail and the reports, and published at once. */
    private Object setProperty(Req r) {
        Store.Device d = controlled(r, r.sRequired("deviceId"));
        JsonElement map = r.body().get("map");
        if (map == null || !map.isJsonObject() || map.getAsJsonObject().size() == 0) throw new ApiError("A0410", "missing field map");
        Map<String, Object> changed = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : map.getAsJsonObject().entrySet()) {
            Object v = Server.GSON.fromJson(e.getValue(), Object.class);
            changed.put(e.getKey(), v);
        }
        Object power = changed.get("PowerEnable");
        if (power instanceof Number && ((Number) power).intValue() == 1 && d.settings.get("PowerEnable") instanceof Number
                && ((Number) d.settings.get("PowerEnable")).intValue() == 0) d.startingUntil = System.currentTimeMillis() + START_DELAY;
        d.settings.putAll(changed);
        Object on = changed.get("PowerMonitorPassThrouthSwitch");
        if (on instanceof Number) {
            Object off = changed.get("PowerMonitorPassThrouthOffTime");
            long until = off instanceof Number ? ((Number) off).longValue() : System.currentTimeMillis() + 5 * 60_000L;
            d.passThroughUntil = ((Number) on).intValue() == 1 ? until : 0;
            d.settings.remove("PowerMonitorPassThrouthOffTime");
            d.settings.put("PowerMonitorPassThrouthSwitch", ((Number) on).intValue());
            changed.put("PowerMonitorPassThrouthSwitch", ((Number) on).intValue());
        }
        server.mqtt.propertiesChanged(d, changed);
        return null;
    }

    /** The grid-connection wait of an inverter switched on again. */
    static final long START_DELAY = 60_000L;

    /** A virtual power plant platform takes the inverter over (type 1 Evergen, 2 Enode): it reports the platform's
     *  work mode, powers and data interval with its properties from now on. */
    void joinVpp(String serialNumber, int type, int workMode, double chargePower, double dischargePower, int interval) {
        synchronized (store) {
            Store.Device d = store.deviceBySerial(serialNumber);
            if (d == null) throw new IllegalArgumentException("no device " + serialNumber);
            Map<String, Object> changed = new LinkedHashMap<>();
            changed.put("VPPType", type);
            changed.put("VPPWorkMode", workMode);
            changed.put("ChargePowerSet", chargePower);
            changed.put("DischargePowerSet", dischargePower);
            changed.put("VPPDataInterval", interval);
            d.settings.putAll(changed);
            if (d.online) server.mqtt.propertiesChanged(d, changed);
        }
    }

    private Object setFunction(Req r) {
        Store.Device d = controlled(r, r.sRequired("deviceId"));
        String identifier = r.sRequired("identifier");
        if (!identifier.equals("PowerMonitorPassThrough")) throw new ApiError("A0400", "unknown function " + identifier);
        JsonObject map = r.body().has("map") && r.body().get("map").isJsonObject() ? r.body().getAsJsonObject("map") : new JsonObject();
        long seconds = map.has("Duration") ? map.get("Duration").getAsLong() : 300;
        d.passThroughUntil = System.currentTimeMillis() + seconds * 1000;
        server.mqtt.passThrough(d);
        return null;
    }

    private Object statistics(Req r) {
        Store.Device d = device(r, r.required("deviceId"));
        return PlantApi.series(List.of(d), r);
    }

    private Object accessories(Req r) {
        Store.Device d = store.deviceBySerial(r.required("serialNumber"));
        if (d == null || !store.canSee(d, r.member())) throw new ApiError("A0404", "no such device");
        List<Object> out = new ArrayList<>();
        for (Store.Accessory a : store.accessories.values()) {
            if (a.masterDeviceId != d.id) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("connectStatus", d.online ? 1 : 0);
            m.put("createBy", String.valueOf(d.ownerId));
            m.put("createTime", Store.time(a.createTime));
            m.put("firmwareVersion", a.firmwareVersion);
            m.put("id", a.id);
            m.put("masterDeviceId", d.id);
            m.put("masterSerialNumber", d.serialNumber);
            m.put("memberId", d.ownerId);
            m.put("modelCode", a.modelCode);
            m.put("name", a.name);
            m.put("otaStatus", d.ota != null && d.ota.status == 1 && d.ota.accessoryId != null && d.ota.accessoryId == a.id ? 1 : 0);
            m.put("property", null);
            m.put("serialNumber", a.serialNumber);
            m.put("subFirmwareVersion", null);
            m.put("tenantId", 1L);
            m.put("tenantName", "Calnetro");
            m.put("username", null);
            out.add(m);
        }
        return out;
    }

    /** Warranty from the bind (activation) date: 60 months for inverters, 120 for batteries. */
    private Object warranties(Req r) {
        boolean withAccessories = Boolean.parseBoolean(r.q("includeAccessory"));
        List<Object> out = new ArrayList<>();
        for (String sn : r.list("serialNumberList")) {
            Store.Device d = store.deviceBySerial(sn);
            if (d == null || !store.canSee(d, r.member())) continue;
            out.add(warranty(d.serialNumber, d.modelCode, 2, d.bindTime));
            if (withAccessories) {
                for (Store.Accessory a : store.accessories.values()) {
                    if (a.masterDeviceId == d.id) out.add(warranty(a.serialNumber, a.modelCode, 3, a.createTime));
                }
            }
        }
        return out;
    }

    private static Map<String, Object> warranty(String sn, String model, int productType, long start) {
        int months = productType == 3 ? BATTERY_WARRANTY : INVERTER_WARRANTY;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("duration", months);
        m.put("type", 0);
        m.put("endDate", java.time.Instant.ofEpochMilli(start).atZone(java.time.ZoneOffset.UTC).plusMonths(months).toInstant().toEpochMilli());
        m.put("startDate", start);
        m.put("modelCode", model);
        m.put("productName", Store.productName(model));
        m.put("serialNumber", sn);
        m.put("productType", productType);
        return m;
    }

    // ---------------------------------------------------------------- shares

    private Object share(Req r) {
        Store.Device d = device(r, r.sRequired("deviceId"));
        Store.Plant p = store.plants.get(d.plantId);
        if (p == null || p.ownerId != r.member()) throw new ApiError("A0300", "only the owner may share the device");
        Store.Account to = store.accountByEmail(r.s("username") != null ? r.s("username") : r.sRequired("email"));
        if (to == null) throw new ApiError("A0201", "account does not exist");
        if (store.canSee(d, to.id)) throw new ApiError("A0400", "the account already has this device");
        Store.Share s = new Store.Share();
        s.id = store.nextId();
        s.deviceId = d.id;
        s.fromMemberId = r.member();
        s.toMemberId = to.id;
        s.time = System.currentTimeMillis();
        store.shares.put(s.id, s);
        Store.Message m = store.message(to.id, "device_share", "Device shared with you",
                store.displayName(r.member) + " shares " + d.deviceName + " with you.", r.member.email);
        m.extend.put("shareId", String.valueOf(s.id));
        m.extend.put("deviceId", String.valueOf(d.id));
        m.template.put("userName", store.displayName(r.member));
        m.template.put("deviceName", d.deviceName);
        return String.valueOf(s.id);
    }

    private Object handleShare(Req r) {
        Store.Share s = store.shares.get(Req.parseLong(r.s("id") != null ? r.s("id") : r.sRequired("shareId"), "id"));
        if (s == null || s.toMemberId != r.member()) throw new ApiError("A0404", "no such share");
        if (!"0".equals(s.status)) throw new ApiError("A0400", "the share was already handled");
        String result = r.s("result") != null ? r.s("result") : r.sRequired("status");
        s.status = "1".equals(result) ? "1" : "2";
        return null;
    }

    private Map<String, Object> shareModel(Store.Share s, long memberShown) {
        Store.Account a = store.accounts.get(memberShown);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("avatarUrl", a != null ? a.avatarUrl : null);
        m.put("clientId", "calnetro_energy");
        m.put("createBy", String.valueOf(s.fromMemberId));
        m.put("createTime", Store.time(s.time));
        m.put("deviceId", String.valueOf(s.deviceId));
        m.put("grantedType", "2");
        m.put("id", String.valueOf(s.id));
        m.put("memberId", String.valueOf(memberShown));
        m.put("nickName", a != null ? a.nickName : null);
        m.put("status", s.status);
        m.put("updateTime", Store.time(s.time));
        m.put("username", a != null ? a.email : null);
        return m;
    }

    private Object sharesSent(Req r) {
        String device = r.q("deviceId");
        List<String> statuses = r.list("statusList");
        List<Object> out = new ArrayList<>();
        for (Store.Share s : store.shares.values()) {
            if (s.fromMemberId != r.member() || (device != null && !device.equals(String.valueOf(s.deviceId)))) continue;
            if (statuses.isEmpty() || statuses.contains(s.status)) out.add(shareModel(s, s.toMemberId));
        }
        return out;
    }

    private Object sharesReceived(Req r) {
        String device = r.q("deviceId");
        List<String> statuses = r.list("statusList");
        List<Object> out = new ArrayList<>();
        for (Store.Share s : store.shares.values()) {
            if (s.toMemberId != r.member() || (device != null && !device.isEmpty() && !device.equals(String.valueOf(s.deviceId)))) continue;
            if (statuses.isEmpty() || statuses.contains(s.status)) out.add(shareModel(s, s.fromMemberId));
        }
        return out;
    }

    private Object sharesOfDevice(Req r) {
        Store.Device d = device(r, r.path(1));
        List<Object> out = new ArrayList<>();
        for (Store.Share s : store.shares.values()) if (s.deviceId == d.id) out.add(shareModel(s, s.toMemberId));
        return out;
    }

    private Object deleteShare(Req r) {
        Store.Share s = store.shares.get(r.pathLong(1));
        if (s == null || (s.fromMemberId != r.member() && s.toMemberId != r.member())) throw new ApiError("A0404", "no such share");
        store.shares.remove(s.id);
        return null;
    }

    // ---------------------------------------------------------------- battery use

    private Object lastUse(Req r) {
        Store.Device d = device(r, r.path(1));
        long now = System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("detectionTimes", 0);
        m.put("lastChargePercentage", (int) Math.round(Telemetry.soc(d, now)));
        m.put("recordingTimes", 0);
        m.put("useDays", (int) ((now - d.bindTime) / 86_400_000L));
        return m;
    }

    /** Per local day in [startTime, endTime]: the battery's SOC at the end of that day (or now). */
    private Object electricity(Req r) {
        Store.Device d = device(r, r.required("deviceId"));
        long start = Req.parseLong(r.required("startTime"), "startTime");
        long end = Req.parseLong(r.required("endTime"), "endTime");
        int tz = r.q("timeZoneSec") != null ? (int) Req.parseLong(r.q("timeZoneSec"), "timeZoneSec") : d.timeZone;
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (long day = Telemetry.epochDay(Math.max(start, d.bindTime), tz); day <= Telemetry.epochDay(Math.min(end, now), tz); day++) {
            long t = Math.min(now, Telemetry.dayStart(day + 1, tz) - 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", java.time.LocalDate.ofEpochDay(day).toString());
            m.put("electricity", (int) Math.round(Telemetry.soc(d, t)));
            out.add(m);
        }
        return out;
    }

    // ---------------------------------------------------------------- firmware and OTA

    /** Of a device or of the logger an inverter reports through (by the inverter's gatewayId). */
    private Object latestFirmware(Req r) {
        Store.Device logger = loggerOf(r, r.path(1));
        String model = logger != null ? logger.loggerModelCode : device(r, r.path(1)).modelCode;
        Store.Firmware f = store.latestFirmware(model, 0);
        if (f == null) throw new ApiError("A0404", "no firmware published for " + model);
        return store.firmwareInfo(f);
    }

    private Object latestOtaFirmware(Req r) {
        String sn = r.required("serialNumber");
        int type = (int) Req.parseLong(r.required("type"), "type");
        String model = null;
        Store.Device d = store.deviceBySerial(sn);
        if (d != null && store.canSee(d, r.member())) model = d.modelCode;
        for (Store.Accessory a : store.accessories.values()) {
            if (a.serialNumber.equalsIgnoreCase(sn) && store.canSee(store.devices.get(a.masterDeviceId), r.member())) model = a.modelCode;
        }
        if (model == null) throw new ApiError("A0404", "no such device");
        Store.Firmware f = store.latestFirmware(model, type);
        if (f == null) throw new ApiError("A0404", "no firmware published for " + model);
        return store.firmwareInfo(f);
    }

    private Object firmware(Req r) {
        Store.Firmware f = store.firmwares.get(r.pathLong(1));
        if (f == null) throw new ApiError("A0404", "no such firmware");
        return store.firmwareInfo(f);
    }

    private Object accessoryOtaStatus(Req r) {
        Store.Accessory a = store.accessories.get(Req.parseLong(r.required("accessoryId"), "accessoryId"));
        if (a == null || !store.canSee(store.devices.get(a.masterDeviceId), r.member())) throw new ApiError("A0404", "no such accessory");
        return store.otaDevice(store.devices.get(a.masterDeviceId), a, false);
    }

    /** Of a device or of the logger an inverter reports through (by the inverter's gatewayId). */
    private Object otaState(Req r) {
        Store.Device logger = loggerOf(r, r.path(1));
        return logger != null ? store.otaDevice(logger, null, true) : store.otaDevice(device(r, r.path(1)), null, false);
    }

    /** type 0 upgrades the device (or the logger, by its id), type 1 the accessory; progress comes in over MQTT (ota_upgrade) and from the OTA log. */
    private Object upgrade(Req r) {
        Store.Device logger = loggerOf(r, r.sRequired("deviceId"));
        Store.Device d = controlled(r, logger != null ? String.valueOf(logger.id) : r.sRequired("deviceId"));
        Store.Plant p = store.plants.get(d.plantId);
        if (p == null || p.ownerId != r.member()) throw new ApiError("A0300", "only the plant's owner may upgrade the device");
        Store.Firmware f = store.firmwares.get(Req.parseLong(r.sRequired("firmwareId"), "firmwareId"));
        if (f == null) throw new ApiError("A0404", "no such firmware");
        int type = r.d("type") != null ? r.d("type").intValue() : 0;
        Store.Accessory accessory = null;
        if (type == 1) {
            accessory = store.accessories.get(Req.parseLong(r.sRequired("accessoryId"), "accessoryId"));
            if (accessory == null || accessory.masterDeviceId != d.id) throw new ApiError("A0404", "no such accessory");
        }
        String model = accessory != null ? accessory.modelCode : logger != null ? d.loggerModelCode : d.modelCode;
        if (f.type != type || !f.modelCode.equalsIgnoreCase(model)) throw new ApiError("A0400", "firmware is not for this device");
        String current = accessory != null ? accessory.firmwareVersion : logger != null ? d.loggerFirmwareVersion : d.firmwareVersion;
        if (Store.compareVersions(f.version, current) <= 0) throw new ApiError("A0400", "the device already runs " + current);
        if (d.ota != null && d.ota.status == 1) throw new ApiError("A0400", "an upgrade is already running");
        Store.OtaJob job = new Store.OtaJob();
        job.id = store.nextId();
        job.deviceId = d.id;
        job.firmwareId = f.id;
        job.type = type;
        job.accessoryId = accessory != null ? accessory.id : null;
        job.logger = logger != null;
        job.fromVersion = current;
        job.toVersion = f.version;
        job.start = job.update = System.currentTimeMillis();
        d.ota = job;
        store.otaJobs.put(job.id, job);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("expiration", 600);
        m.put("upgradeId", String.valueOf(job.id));
        return m;
    }

    private Object otaLog(Req r) {
        Store.OtaJob job = store.otaJobs.get(r.pathLong(1));
        if (job == null || !store.canSee(store.devices.get(job.deviceId), r.member())) throw new ApiError("A0404", "no such upgrade");
        return store.otaLog(job);
    }

    // ---------------------------------------------------------------- alerts

    private Object alerts(Req r) {
        List<String> ids = r.list("deviceIds");
        List<Object> out = new ArrayList<>();
        List<Store.Alert> sorted = new ArrayList<>(store.alerts.values());
        sorted.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        for (Store.Alert a : sorted) {
            if (!ids.contains(String.valueOf(a.deviceId)) || !store.canSee(store.devices.get(a.deviceId), r.member())) continue;
            out.add(store.alertModel(a));
        }
        return out;
    }

    private Object alertDetail(Req r) {
        Store.Alert a = store.alerts.get(r.pathLong(1));
        if (a == null || !store.canSee(store.devices.get(a.deviceId), r.member())) throw new ApiError("A0404", "no such alert");
        Map<String, Object> m = store.alertModel(a);
        m.put("code", a.code);
        m.put("subCode", a.subCode);
        m.put("level", a.level);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("identifier", a.identifier);
        detail.put("code", a.code);
        detail.put("level", a.level);
        m.put("details", List.of(detail));
        return m;
    }
}
