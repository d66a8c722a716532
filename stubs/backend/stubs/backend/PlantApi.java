// Stand-in for the cloud's plant side: plants, their members and invites, plant readings and statistics, messages and events.
package stubs.backend;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import stubs.backend.Server.ApiError;
import stubs.backend.Server.Req;

final class PlantApi {
    /** The readings of a plant's properties endpoint. */
    static final String[] PLANT_FIELDS = {"GenerationPower", "BatteryPower", "GridTotalPower", "TotalLoadPower", "GENPower", "SOC",
            "DailyProductionActive", "MonthlyProductActive", "YearlyProductActive", "CumulativeProductionActive",
            "DailyConsumption", "MonthlyConsumption", "YearlyConsumption", "CumulativeConsumption",
            "DailyGridFeedIn", "MonthlyGridFeedIn", "YearlyGridFeedIn", "CumulativeGridFeedIn",
            "DailyEnergyPurchased", "MonthlyEnergyPurchased", "YearlyEnergyPurchased", "CumulativeEnergyPurchased",
            "DailyChargingEnergy", "MonthlyChargingEnergy", "YearlyChargingEnergy", "TotalChargingEnergy",
            "DailyDischargingEnergy", "MonthlyDischargingEnergy", "YearlyDischargingEnergy", "TotalDischargingEnergy"};

    private final Server server;
    private final Store store;

    PlantApi(Server server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("POST", "/iot-ums/app-api/plants", this::create);
        server.route("GET", "/iot-ums/app-api/plants/list", this::list);
        server.route("GET", "/iot-ums/app-api/plants/member/all_device", this::allDevices);
        server.route("PUT", "/iot-ums/app-api/plants/time_zone", this::timeZone);
        server.route("GET", "/iot-ums/app-api/plants/property_statistics", this::statistics);
        server.route("GET", "/iot-ums/app-api/plants/properties/{plantId}", this::properties);
        server.route("DELETE", "/iot-ums/app-api/plants/delete_member", this::deleteMember);
        server.route("GET", "/iot-ums/app-api/plants/{plantId}", r -> store.station(plant(r, r.path(1)), r.member(), null));
        server.route("PUT", "/iot-ums/app-api/plants/{plantId}/update", this::update);
        server.route("GET", "/iot-ums/app-api/plants/{plantId}/device_list", this::deviceList);
        server.route("DELETE", "/iot-ums/app-api/plants/{plantId}/delete", this::delete);
        server.route("GET", "/iot-ums/app-api/plants/{plantId}/members", this::members);
        server.route("POST", "/iot-ums/app-api/plant-invites/invite", this::invite);
        server.route("GET", "/iot-ums/app-api/plant-invites", this::receivedInvites);
        server.route("PUT", "/iot-ums/app-api/plant-invites/handle", this::handleInvite);
        server.route("GET", "/iot-ums/app-api/plant-invites/history_list", this::sentInvites);
        server.route("DELETE", "/iot-ums/app-api/plant-invites/{id}/revoke", this::revokeInvite);
        server.route("GET", "/iot-msg/app-api/message", this::messages);
        server.route("PUT", "/iot-msg/app-api/message/all_read", this::allRead);
        server.route("DELETE", "/iot-msg/app-api/message/batch", this::deleteMessages);
        server.route("GET", "/iot-msg/app-api/message/has_unread", this::hasUnread);
        server.route("GET", "/iot-event/app-api/events/list", this::events);
        server.route("PUT", "/iot-event/app-api/events/read_type", this::eventsRead);
        server.route("DELETE", "/iot-event/app-api/events/batch", this::deleteEvents);
        server.route("GET", "/iot-event/app-api/events/{eventId}", this::event);
    }

    Store.Plant plant(Req r, String id) {
        Store.Plant p = store.plants.get(Req.parseLong(id, "plantId"));
        if (p == null || !store.isMember(p, r.member())) throw new ApiError("A0404", "no such plant");
        return p;
    }

    private Store.Plant owned(Req r, String id) {
        Store.Plant p = plant(r, id);
        if (p.ownerId != r.member()) throw new ApiError("A0300", "only the plant's owner may do this");
        return p;
    }

    // ---------------------------------------------------------------- plants

    private void fill(Store.Plant p, Req r) {
        String name = r.s("name");
        if (name != null) p.name = name.trim();
        if (p.name == null || p.name.isEmpty()) throw new ApiError("A0410", "missing field name");
        if (r.s("address") != null) p.address = r.s("address");
        if (r.s("currencyUnit") != null) p.currencyUnit = r.s("currencyUnit");
        if (r.s("integrationTime") != null) p.integrationTime = r.s("integrationTime");
        if (r.s("regionCode") != null) p.regionCode = r.s("regionCode");
        if (r.d("latitude") != null) p.latitude = r.d("latitude");
        if (r.d("longitude") != null) p.longitude = r.d("longitude");
        if (r.d("totalCapacity") != null) p.totalCapacity = r.d("totalCapacity");
        if (r.d("unitPrice") != null) p.unitPrice = r.d("unitPrice");
        if (r.d("totalCost") != null) p.totalCost = r.d("totalCost");
        if (r.d("timeZone") != null) p.timeZone = r.d("timeZone").intValue();
        if (r.d("type") != null) p.type = r.d("type").intValue();
    }

    private Object create(Req r) {
        Store.Plant p = new Store.Plant();
        p.id = store.nextId();
        p.ownerId = r.member();
        p.createTime = System.currentTimeMillis();
        p.timeZone = r.member.timeZone;
        fill(p, r);
        p.members.put(r.member(), p.createTime);
        store.plants.put(p.id, p);
        return store.station(p, r.member(), null);
    }

    private Object update(Req r) {
        Store.Plant p = owned(r, r.path(1));
        fill(p, r);
        syncTimeZone(p);
        return store.station(p, r.member(), null);
    }

    private void syncTimeZone(Store.Plant p) {
        for (Store.Device d : store.devicesOf(p)) d.timeZone = p.timeZone;
    }

    private Object timeZone(Req r) {
        Store.Plant p = owned(r, r.sRequired("plantId"));
        Double tz = r.d("timeZone");
        if (tz == null) throw new ApiError("A0410", "missing field timeZone");
        p.timeZone = tz.intValue();
        syncTimeZone(p);
        return true;
    }

    private static List<Integer> types(Req r, String name) {
        List<Integer> out = new ArrayList<>();
        for (String v : r.list(name)) out.add((int) Req.parseLong(v, name));
        return out;
    }

    private Object list(Req r) {
        List<Integer> types = types(r, "loadDeviceCountTypeList");
        List<Object> out = new ArrayList<>();
        for (Store.Plant p : store.plantsOf(r.member())) out.add(store.station(p, r.member(), types));
        return out;
    }

    private Object deviceList(Req r) {
        Store.Plant p = plant(r, r.path(1));
        List<Integer> types = types(r, "loadDeviceCountTypeList");
        List<Object> out = new ArrayList<>();
        for (Store.Device d : store.devicesOf(p)) if (types.isEmpty() || types.contains(2)) out.add(store.plantDevice(d, r.member()));
        for (Store.Device d : store.devicesOf(p)) if (types.isEmpty() || types.contains(1)) out.add(store.plantLogger(d, r.member()));
        return out;
    }

    private Object allDevices(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Plant p : store.plantsOf(r.member())) for (Store.Device d : store.devicesOf(p)) out.add(store.plantDevice(d, r.member()));
        return out;
    }

    /** The plant goes with its devices (unbound), invites and messages about it; a member who is not the owner leaves it. */
    private Object delete(Req r) {
        Store.Plant p = plant(r, r.path(1));
        if (p.ownerId != r.member()) {
            p.members.remove(r.member());
            server.mqtt.plantChanged(r.member());
            return null;
        }
        for (Store.Device d : store.devicesOf(p)) store.removeDevice(d);
        store.invites.values().removeIf(i -> i.plantId == p.id);
        store.plants.remove(p.id);
        for (long m : p.members.keySet()) server.mqtt.plantChanged(m);
        return null;
    }

    private Object members(Req r) {
        Store.Plant p = plant(r, r.path(1));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Long, Long> e : p.members.entrySet()) {
            Store.Account a = store.accounts.get(e.getKey());
            if (a == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatarUrl", a.avatarUrl);
            m.put("createTime", String.valueOf(e.getValue()));
            m.put("email", a.email);
            m.put("memberId", String.valueOf(a.id));
            m.put("nickName", a.nickName);
            m.put("owner", a.id == p.ownerId);
            m.put("plantId", String.valueOf(p.id));
            out.add(m);
        }
        return out;
    }

    /** The owner removes a member, or a member leaves. */
    private Object deleteMember(Req r) {
        Store.Plant p = plant(r, r.required("plantId"));
        long member = Req.parseLong(r.required("memberId"), "memberId");
        if (member == p.ownerId) throw new ApiError("A0300", "the owner cannot leave the plant");
        if (r.member() != p.ownerId && r.member() != member) throw new ApiError("A0300", "only the plant's owner may remove members");
        if (p.members.remove(member) == null) throw new ApiError("A0404", "not a member of this plant");
        Store.Account owner = store.accounts.get(p.ownerId);
        Store.Account removed = store.accounts.get(member);
        if (removed != null && member != r.member()) {
            Store.Message m = store.message(member, "plant_member_removed", "Removed from a plant",
                    "You were removed from the plant " + p.name + ".", owner != null ? owner.email : null);
            m.template.put("homeName", p.name);
        }
        server.mqtt.plantChanged(member);
        return null;
    }

    // ---------------------------------------------------------------- readings

    private List<Store.Device> online(Store.Plant p) {
        List<Store.Device> out = new ArrayList<>();
        for (Store.Device d : store.devicesOf(p)) if (d.online) out.add(d);
        return out;
    }

    private Object properties(Req r) {
        Store.Plant p = plant(r, r.path(1));
        long now = System.currentTimeMillis();
        List<Store.Device> all = store.devicesOf(p), on = online(p);
        List<Object> out = new ArrayList<>();
        if (all.isEmpty()) return out;
        for (String f : PLANT_FIELDS) {
            boolean power = !Double.isNaN(Telemetry.power(f, all.get(0), now));
            List<Store.Device> from = power ? on : all;
            double v = from.isEmpty() ? 0 : Telemetry.round(Telemetry.value(f, from, now, p.timeZone), 2);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("value", v);
            m.put("identifier", f);
            m.put("timestamp", now);
            out.add(m);
        }
        return out;
    }

    private Object statistics(Req r) {
        Store.Plant p = plant(r, r.required("plantId"));
        return series(store.devicesOf(p), r);
    }

    /** [{field, list: [{value, time}]}] for each asked field; shared with the device statistics. */
    static Object series(List<Store.Device> devices, Req r) {
        int unit = (int) Req.parseLong(r.required("intervalUnit"), "intervalUnit");
        long start = Req.parseLong(r.required("startTime"), "startTime");
        long stop = Req.parseLong(r.required("stopTime"), "stopTime");
        if (unit != 0 && unit != 2 && unit != 3 && unit != 4) throw new ApiError("A0400", "intervalUnit must be 0, 2, 3 or 4");
        if (stop < start) throw new ApiError("A0400", "stopTime is before startTime");
        if (unit == 0 && stop - start > 7 * 86_400_000L) throw new ApiError("A0400", "readings cover at most 7 days");
        List<Object> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String field : r.list("fields")) {
            List<Object> points = new ArrayList<>();
            if (!devices.isEmpty() && (unit != 0 || Telemetry.isCounter(field) || !Double.isNaN(Telemetry.power(field, devices.get(0), now)))) {
                for (double[] pt : Telemetry.series(field, devices, unit, start, stop, now)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("value", pt[1]);
                    m.put("time", (long) pt[0]);
                    points.add(m);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("field", field);
            m.put("list", points);
            out.add(m);
        }
        return out;
    }

    // ---------------------------------------------------------------- invites

    private Object invite(Req r) {
        Store.Plant p = owned(r, r.sRequired("plantId"));
        Store.Account invitee = store.accountByEmail(r.sRequired("username"));
        if (invitee == null) throw new ApiError("A0201", "account does not exist");
        if (invitee.id == r.member() || p.members.containsKey(invitee.id)) throw new ApiError("A0400", "already a member of this plant");
        for (Store.Invite i : store.invites.values()) {
            if (i.plantId == p.id && i.inviteeId == invitee.id && i.status.equals("0")) throw new ApiError("A0400", "an invite is already waiting");
        }
        Store.Invite i = new Store.Invite();
        i.id = store.nextId();
        i.plantId = p.id;
        i.inviterId = r.member();
        i.inviteeId = invitee.id;
        i.time = System.currentTimeMillis();
        store.invites.put(i.id, i);
        Store.Message m = store.message(invitee.id, "plant_invite", "Plant invite",
                store.displayName(r.member) + " invites you to the plant " + p.name + ".", r.member.email);
        m.extend.put("inviteId", String.valueOf(i.id));
        m.extend.put("memberId", String.valueOf(r.member()));
        m.template.put("userName", store.displayName(r.member));
        m.template.put("homeName", p.name);
        return String.valueOf(i.id);
    }

    private Object receivedInvites(Req r) {
        List<String> statuses = r.list("statusList");
        List<Object> out = new ArrayList<>();
        for (Store.Invite i : store.invites.values()) {
            if (i.inviteeId != r.member() || (!statuses.isEmpty() && !statuses.contains(i.status))) continue;
            Store.Plant p = store.plants.get(i.plantId);
            Store.Account from = store.accounts.get(i.inviterId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("createId", String.valueOf(i.inviterId));
            m.put("createNickname", from != null ? from.nickName : null);
            m.put("createUsername", from != null ? from.email : null);
            m.put("id", String.valueOf(i.id));
            m.put("inviteDateTime", Store.time(i.time));
            m.put("plantId", i.plantId);
            m.put("plantName", p != null ? p.name : null);
            m.put("status", i.status);
            out.add(m);
        }
        return out;
    }

    /** result 1 accepts (the invitee joins the plant), 0 refuses. */
    private Object handleInvite(Req r) {
        Store.Invite i = store.invites.get(Req.parseLong(r.sRequired("id"), "id"));
        if (i == null || i.inviteeId != r.member()) throw new ApiError("A0404", "no such invite");
        if (!i.status.equals("0")) throw new ApiError("A0400", "the invite was already handled or revoked");
        Store.Plant p = store.plants.get(i.plantId);
        if (p == null) throw new ApiError("A0404", "the plant no longer exists");
        boolean accept = "1".equals(r.sRequired("result"));
        i.status = accept ? "1" : "2";
        if (accept) p.members.put(r.member(), System.currentTimeMillis());
        Store.Message m = store.message(i.inviterId, "plant_invite_result", accept ? "Invite accepted" : "Invite refused",
                store.displayName(r.member) + (accept ? " joined the plant " : " refused to join the plant ") + p.name + ".", r.member.email);
        m.extend.put("inviteId", String.valueOf(i.id));
        m.extend.put("memberId", String.valueOf(r.member()));
        m.template.put("userName", store.displayName(r.member));
        m.template.put("homeName", p.name);
        for (Store.Message msg : store.messages.values()) {
            if (msg.memberId == r.member() && String.valueOf(i.id).equals(msg.extend.get("inviteId"))) msg.status = 1;
        }
        if (accept) server.mqtt.plantChanged(r.member());
        return null;
    }

    private Object sentInvites(Req r) {
        Store.Plant p = plant(r, r.required("plantId"));
        List<String> statuses = r.list("statusList");
        List<Object> out = new ArrayList<>();
        for (Store.Invite i : store.invites.values()) {
            if (i.plantId != p.id || (!statuses.isEmpty() && !statuses.contains(i.status))) continue;
            Store.Account a = store.accounts.get(i.inviteeId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatarUrl", a != null ? a.avatarUrl : null);
            m.put("clientId", "calnetro_energy");
            m.put("coverUrl", null);
            m.put("plantId", String.valueOf(p.id));
            m.put("plantName", p.name);
            m.put("id", String.valueOf(i.id));
            m.put("inviteDateTime", String.valueOf(i.time));
            m.put("memberId", String.valueOf(i.inviteeId));
            m.put("nickName", a != null ? a.nickName : null);
            m.put("status", i.status);
            m.put("username", a != null ? a.email : null);
            out.add(m);
        }
        return out;
    }

    private Object revokeInvite(Req r) {
        Store.Invite i = store.invites.get(r.pathLong(1));
        if (i == null) throw new ApiError("A0404", "no such invite");
        owned(r, String.valueOf(i.plantId));
        if (!i.status.equals("0")) throw new ApiError("A0400", "the invite was already handled");
        i.status = "3";
        return null;
    }

    // ---------------------------------------------------------------- messages

    /** Newest first; queryTime pins the list to messages made up to then, so pages stay stable. */
    private Object messages(Req r) {
        int page = (int) Math.max(1, Req.parseLong(r.q("pageNum") != null ? r.q("pageNum") : "1", "pageNum"));
        int size = (int) Math.max(1, Req.parseLong(r.q("pageSize") != null ? r.q("pageSize") : "20", "pageSize"));
        String status = r.q("status"), title = r.q("title"), type = r.q("type"), before = r.q("queryTime");
        List<Store.Message> mine = new ArrayList<>();
        for (Store.Message m : store.messages.values()) {
            if (m.memberId != r.member()) continue;
            if (status != null && !status.equals(String.valueOf(m.status))) continue;
            if (type != null && !type.equals(m.type)) continue;
            if (title != null && (m.title == null || !m.title.contains(title))) continue;
            // the cloud keeps times in whole seconds (as it answers them), so one made in the query's second is in
            if (before != null && m.createTime / 1000 * 1000 > Req.parseLong(before, "queryTime")) continue;
            mine.add(m);
        }
        mine.sort(Comparator.comparingLong((Store.Message m) -> m.createTime).thenComparingLong(m -> m.id).reversed());
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(store.messageModel(mine.get(i)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current", String.valueOf(page));
        m.put("list", list);
        m.put("pageSize", String.valueOf(size));
        m.put("totalCount", String.valueOf(mine.size()));
        m.put("totalPage", (long) Math.max(1, (mine.size() + size - 1) / size));
        return m;
    }

    private Object allRead(Req r) {
        for (Store.Message m : store.messages.values()) if (m.memberId == r.member()) m.status = 1;
        return true;
    }

    private List<Long> ids(Req r) {
        if (!r.json().isJsonArray()) throw new ApiError("A0400", "body must be a list of ids");
        List<Long> out = new ArrayList<>();
        for (JsonElement e : r.json().getAsJsonArray()) out.add(Req.parseLong(e.getAsString(), "id"));
        return out;
    }

    private Object deleteMessages(Req r) {
        List<Long> ids = ids(r);
        store.messages.values().removeIf(m -> m.memberId == r.member() && ids.contains(m.id));
        return true;
    }

    private Object hasUnread(Req r) {
        for (Store.Message m : store.messages.values()) if (m.memberId == r.member() && m.status == 0) return true;
        return false;
    }

    // ---------------------------------------------------------------- events (the alerts of the member's devices)

    private Map<String, Object> eventModel(Store.Alert a) {
        Store.Device d = store.devices.get(a.deviceId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("beginTime", String.valueOf(a.createTime));
        m.put("deviceId", String.valueOf(a.deviceId));
        m.put("deviceLogId", String.valueOf(a.id));
        m.put("duration", 0);
        m.put("extendFiles", new ArrayList<>());
        m.put("id", String.valueOf(a.id));
        m.put("identifier", a.identifier);
        m.put("memberId", d != null ? String.valueOf(d.ownerId) : null);
        m.put("name", a.name);
        m.put("offsetSecond", d != null ? d.timeZone : 0);
        m.put("readType", a.readType);
        m.put("tenantId", "1");
        m.put("tenantName", "Calnetro");
        m.put("times", 1);
        return m;
    }

    private List<Store.Alert> myAlerts(Req r) {
        List<Store.Alert> out = new ArrayList<>();
        for (Store.Alert a : store.alerts.values()) if (store.canSee(store.devices.get(a.deviceId), r.member())) out.add(a);
        out.sort(Comparator.comparingLong((Store.Alert a) -> a.createTime).reversed());
        return out;
    }

    private Object events(Req r) {
        int page = (int) Math.max(1, Req.parseLong(r.q("pageNum") != null ? r.q("pageNum") : "1", "pageNum"));
        int size = (int) Math.max(1, Req.parseLong(r.q("pageSize") != null ? r.q("pageSize") : "20", "pageSize"));
        String device = r.q("deviceId");
        List<Store.Alert> all = new ArrayList<>();
        for (Store.Alert a : myAlerts(r)) if (device == null || device.equals(String.valueOf(a.deviceId))) all.add(a);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(eventModel(all.get(i)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current", (long) page);
        m.put("list", list);
        m.put("pageSize", (long) size);
        m.put("totalCount", (long) all.size());
        m.put("totalPage", (long) Math.max(1, (all.size() + size - 1) / size));
        return m;
    }

    private Object eventsRead(Req r) {
        List<String> ids = new ArrayList<>();
        JsonElement e = r.body().get("eventIds");
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) ids.add(x.getAsString());
        if (r.s("eventId") != null) ids.add(r.s("eventId"));
        String readType = r.s("readType") != null ? r.s("readType") : "1";
        for (Store.Alert a : myAlerts(r)) if (ids.isEmpty() || ids.contains(String.valueOf(a.id))) a.readType = readType;
        return null;
    }

    private Object deleteEvents(Req r) {
        List<Long> ids = ids(r);
        for (Store.Alert a : myAlerts(r)) if (ids.contains(a.id) && a.status == 1) store.alerts.remove(a.id);
        return null;
    }

    private Object event(Req r) {
        Store.Alert a = store.alerts.get(r.pathLong(1));
        if (a == null || !store.canSee(store.devices.get(a.deviceId), r.member())) throw new ApiError("A0404", "no such event");
        return eventModel(a);
    }
}
