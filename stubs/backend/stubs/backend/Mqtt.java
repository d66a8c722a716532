// Stand-in for the cloud's MQTT side: starts Debian's mosquitto on 127.0.0.1:8883 with TLS (a generated config and the stand-in's certificate) and, as a Paho client, answers the app's subscribe requests and publishes device and plant data on the topics BaseApplication subscribes to.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Messages are {id, time, method, bizType, data}; the method names the device or plant as
 * "device.data.&lt;id&gt;.get" / "plant.data.&lt;id&gt;.get", which is where the app reads the id from.
 * Device topic /sys/{memberId}/device/data/get: bizType property (MqttInverterPropertyModel names),
 * online ({identifier, map: {status}}), function (PowerMonitorPassThrough while the switch is on)
 * and ota_upgrade ({step}). Plant topic /sys/{memberId}/plant/data/get: property (the plant's
 * sums), online, alert_status and device (a device was added or removed). Changes are queued while
 * the Store is locked and sent by the timer thread (never from Paho's callback thread).
 */
final class Mqtt {
    static final int PORT = 8883;
    /** Its address is the one the hosts file gives it (127.0.0.1, or another loopback address for a run beside this one). */
    static final String HOST = "mqtt.iot-portal.example";
    static final long PASS_THROUGH_PERIOD = 2_000, OTA_STEP_PERIOD = 2_000;
    static final int OTA_STEP = 10;

    private final Server server;
    private final Store store;
    volatile long reportPeriod = 10_000;
    private Process broker;
    private MqttClient client;
    private ScheduledExecutorService timer;
    private final ConcurrentLinkedQueue<String[]> outbox = new ConcurrentLinkedQueue<>();
    private final AtomicLong messageIds = new AtomicLong();
    /** memberId -> the device and plant ids the app asked data for (its last subscribe request) */
    private final Map<Long, Set<Long>> deviceSubscriptions = new HashMap<>();
    private final Map<Long, Set<Long>> plantSubscriptions = new HashMap<>();
    private long nextReport, nextPassThrough, nextOta;

    Mqtt(Server server) {
        this.server = server;
        this.store = server.store;
    }

    void start() throws Exception {
        startBroker();
        client = new MqttClient("ssl://" + HOST + ":" + PORT, "backend-stand-in-" + ProcessHandle.current().pid(), new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setSocketFactory(server.tls.clientContext().getSocketFactory());
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setKeepAliveInterval(30);
        options.setMaxInflight(1000);
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                try {
                    client.subscribe(new String[]{"/sys/+/device/subscribe/post", "/sys/+/plant/subscribe/post"}, new int[]{0, 0});
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                request(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        client.connect(options);
        client.subscribe(new String[]{"/sys/+/device/subscribe/post", "/sys/+/plant/subscribe/post"}, new int[]{0, 0});
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-mqtt");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleWithFixedDelay(this::tick, 200, 200, TimeUnit.MILLISECONDS);
    }

    void stop() {
        if (timer != null) timer.shutdownNow();
        try {
            if (client != null) {
                client.disconnect();
                client.close();
            }
        } catch (MqttException ignored) {
        }
        if (broker != null) broker.destroy();
    }

    // ---------------------------------------------------------------- broker

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(HOST, PORT), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A broker already listening on the port (another JVM's, or one left running) is used as it is. */
    private void startBroker() throws Exception {
        if (listening()) return;
        Tls tls = server.tls;
        Path conf = tls.dir.resolve("mosquitto.conf");
        Path log = tls.dir.resolve("mosquitto.log");
        Files.writeString(conf, String.join("\n",
                "# made by the backend stand-in (stubs/backend/stubs/backend/Mqtt.java): the cloud's MQTT broker, TLS on " + HOST + ":" + PORT,
                "per_listener_settings false",
                "persistence false",
                "allow_anonymous true",
                "user " + System.getProperty("user.name"),
                "log_dest stdout",
                "log_type error",
                "log_type warning",
                "log_type notice",
                "listener " + PORT + " " + InetAddress.getByName(HOST).getHostAddress(),
                "certfile " + tls.certPem,
                "keyfile " + tls.keyPem,
                ""));
        String exe = "mosquitto";
        for (String candidate : new String[]{"/usr/sbin/mosquitto", "/usr/bin/mosquitto", "/usr/local/sbin/mosquitto"}) {
            if (Files.isExecutable(Path.of(candidate))) exe = candidate;
        }
        try {
            broker = new ProcessBuilder(exe, "-c", conf.toString()).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        } catch (IOException e) {
            throw new IOException("mosquitto is not installed (Debian package mosquitto)", e);
        }
        Process started = broker;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        for (int i = 0; i < 100 && !listening(); i++) {
            if (!broker.isAlive()) throw new IOException("mosquitto stopped: " + Files.readString(log));
            Thread.sleep(100);
        }
        if (!listening()) throw new IOException("mosquitto does not listen on " + PORT + ": " + Files.readString(log));
    }

    // ---------------------------------------------------------------- the app's requests

    private void request(String topic, String payload) {
        String[] parts = topic.split("/");
        long member;
        JsonObject json;
        try {
            member = Long.parseLong(parts[2]);
            json = JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        boolean plants = topic.contains("/plant/");
        Set<Long> accepted = new LinkedHashSet<>();
        synchronized (store) {
            if (!store.accounts.containsKey(member)) return;
            JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : new JsonObject();
            JsonElement ids = data.get(plants ? "plantIds" : "deviceIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement e : ids.getAsJsonArray()) {
                    long id;
                    try {
                        id = e.getAsLong();
                    } catch (RuntimeException x) {
                        continue;
                    }
                    if (plants ? store.isMember(store.plants.get(id), member) : store.canSee(store.devices.get(id), member)) accepted.add(id);
                }
            }
            (plants ? plantSubscriptions : deviceSubscriptions).put(member, accepted);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("id", json.has("id") ? json.get("id").getAsString() : null);
            reply.put("time", System.currentTimeMillis());
            reply.put("method", json.has("method") ? json.get("method").getAsString() : null);
            Map<String, Object> replyData = new LinkedHashMap<>();
            replyData.put("count", String.valueOf(accepted.size()));
            replyData.put(plants ? "plantIds" : "deviceIds", accepted);
            reply.put("data", replyData);
            reply.put("code", 200);
            queue("/sys/" + member + (plants ? "/plant" : "/device") + "/subscribe/post_reply", reply);
            long now = System.currentTimeMillis();
            for (long id : accepted) {
                if (plants) {
                    plantReport(member, store.plants.get(id), now);
                } else {
                    Store.Device d = store.devices.get(id);
                    deviceMessage(member, d, "online", online(d.online));
                    if (d.online) deviceMessage(member, d, "property", Telemetry.report(d, now, store.hasActiveAlert(d)));
                }
            }
        }
    }

    // ---------------------------------------------------------------- what the rest of the stand-in reports (Store locked)

    void forgetAll() {
        deviceSubscriptions.clear();
        plantSubscriptions.clear();
    }

    void forget(long member) {
        deviceSubscriptions.remove(member);
        plantSubscriptions.remove(member);
    }

    void online(Store.Device d) {
        for (long m : subscribersOf(d)) deviceMessage(m, d, "online", online(d.online));
        plantEvent(d, "online");
    }

    void alertStatus(Store.Device d) {
        plantEvent(d, "alert_status");
        if (d.online) propertiesChanged(d, Map.of());
    }

    void propertiesChanged(Store.Device d, Map<String, Object> changed) {
        Map<String, Object> report = Telemetry.report(d, System.currentTimeMillis(), store.hasActiveAlert(d));
        report.putAll(changed);
        for (long m : subscribersOf(d)) deviceMessage(m, d, "property", report);
        if (d.passThroughUntil > System.currentTimeMillis()) passThrough(d);
    }

    void passThrough(Store.Device d) {
        Map<String, Object> function = new LinkedHashMap<>();
        function.put("identifier", "PowerMonitorPassThrough");
        function.put("map", Telemetry.passThrough(d, System.currentTimeMillis(), store.hasActiveAlert(d)));
        for (long m : subscribersOf(d)) deviceMessage(m, d, "function", function);
    }

    /** A device was added to or removed from the plant, or the member joined or left it. */
    void deviceAdded(long member, long plantId) {
        plantMessage(member, plantId, "device", Map.of("plantId", plantId));
    }

    void plantChanged(long member) {
        plantMessage(member, 0, "device", Map.of());
    }

    private static Map<String, Object> online(boolean online) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("identifier", "online");
        m.put("map", Map.of("status", online ? 1 : 0));
        return m;
    }

    private List<Long> subscribersOf(Store.Device d) {
        List<Long> out = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : deviceSubscriptions.entrySet()) {
            if (e.getValue().contains(d.id) && store.canSee(d, e.getKey())) out.add(e.getKey());
        }
        return out;
    }

    private void plantEvent(Store.Device d, String bizType) {
        Store.Plant p = store.plants.get(d.plantId);
        if (p == null) return;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("deviceId", d.id);
        data.put("status", bizType.equals("online") ? (d.online ? 1 : 0) : (store.hasActiveAlert(d) ? 1 : 0));
        for (long m : p.members.keySet()) plantMessage(m, p.id, bizType, data);
    }

    private void plantReport(long member, Store.Plant p, long now) {
        List<Store.Device> all = store.devicesOf(p), on = new ArrayList<>();
        for (Store.Device d : all) if (d.online) on.add(d);
        Map<String, Object> data = new LinkedHashMap<>();
        if (!all.isEmpty()) {
            for (String f : PlantApi.PLANT_FIELDS) {
                boolean power = !Double.isNaN(Telemetry.power(f, all.get(0), now));
                List<Store.Device> from = power ? on : all;
                double v = from.isEmpty() ? 0 : Telemetry.round(Telemetry.value(f, from, now, p.timeZone), 2);
                data.put(f, f.equals("SOC") ? (Object) (int) v : (Object) v);
            }
        }
        plantMessage(member, p.id, "property", data);
    }

    private void deviceMessage(long member, Store.Device d, String bizType, Object data) {
        deviceMessage(member, d.id, bizType, data);
    }

    private void deviceMessage(long member, long deviceId, String bizType, Object data) {
        queue("/sys/" + member + "/device/data/get", envelope("device.data." + deviceId + ".get", bizType, data));
    }

    private void plantMessage(long member, long plantId, String bizType, Object data) {
        queue("/sys/" + member + "/plant/data/get", envelope("plant.data." + plantId + ".get", bizType, data));
    }

    private Map<String, Object> envelope(String method, String bizType, Object data) {
        long now = System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "cloud-" + messageIds.incrementAndGet());
        m.put("time", String.valueOf(now));
        m.put("method", method);
        m.put("bizType", bizType);
        m.put("data", data);
        return m;
    }

    private void queue(String topic, Object message) {
        outbox.add(new String[]{topic, Server.GSON.toJson(message)});
        if (timer != null) timer.execute(this::flush);
    }

    private void flush() {
        String[] next;
        while ((next = outbox.poll()) != null) {
            try {
                if (client != null && client.isConnected()) client.publish(next[0], next[1].getBytes(StandardCharsets.UTF_8), 0, false);
            } catch (MqttException e) {
                System.err.println("backend stand-in: publish on " + next[0] + " failed: " + e);
            }
        }
    }

    // ---------------------------------------------------------------- the clock

    /** Periodic reports, the pass-through while it is on, OTA progress. */
    private void tick() {
        try {
            long now = System.currentTimeMillis();
            synchronized (store) {
                if (now >= nextReport) {
                    nextReport = now + reportPeriod;
                    for (Map.Entry<Long, Set<Long>> e : deviceSubscriptions.entrySet()) {
                        for (long id : e.getValue()) {
                            Store.Device d = store.devices.get(id);
                            if (d != null && d.online && store.canSee(d, e.getKey())) {
                                deviceMessage(e.getKey(), d, "property", Telemetry.report(d, now, store.hasActiveAlert(d)));
                            }
                        }
                    }
                    for (Map.Entry<Long, Set<Long>> e : plantSubscriptions.entrySet()) {
                        for (long id : e.getValue()) {
                            Store.Plant p = store.plants.get(id);
                            if (store.isMember(p, e.getKey())) plantReport(e.getKey(), p, now);
                        }
                    }
                }
                if (now >= nextPassThrough) {
                    nextPassThrough = now + PASS_THROUGH_PERIOD;
                    for (Store.Device d : store.devices.values()) {
                        if (d.passThroughUntil == 0) continue;
                        if (d.passThroughUntil > now && d.online) {
                            passThrough(d);
                        } else {
                            d.passThroughUntil = 0;
                            d.settings.put("PowerMonitorPassThrouthSwitch", 0);
                        }
                    }
                }
                if (now >= nextOta) {
                    nextOta = now + OTA_STEP_PERIOD;
                    for (Store.Device d : store.devices.values()) if (d.ota != null && d.ota.status == 1 && d.online) otaStep(d, now);
                }
            }
            flush();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** The device gives up its running upgrade with a failure step (negative, as the OTA steps code it). */
    void otaFailed(Store.Device d, int step) {
        Store.OtaJob job = d.ota;
        job.progress = step;
        job.status = 3;
        job.update = System.currentTimeMillis();
        otaMessage(d, step);
    }

    /** A step of the running upgrade, from the device upgraded: the logger by its own id, to those subscribed to its inverter. */
    private void otaMessage(Store.Device d, int step) {
        long id = d.ota.logger ? d.loggerId : d.id;
        for (long m : subscribersOf(d)) deviceMessage(m, id, "ota_upgrade", Map.of("step", String.valueOf(step)));
    }

    private void otaStep(Store.Device d, long now) {
        Store.OtaJob job = d.ota;
        job.progress = Math.min(100, job.progress + OTA_STEP);
        job.update = now;
        if (job.progress == 100) {
            job.status = 2;
            if (job.accessoryId != null) {
                Store.Accessory a = store.accessories.get(job.accessoryId);
                if (a != null) a.firmwareVersion = job.toVersion;
            } else if (job.logger) {
                d.loggerFirmwareVersion = job.toVersion;
            } else {
                d.firmwareVersion = job.toVersion;
            }
        }
        otaMessage(d, job.progress);
        if (job.status == 2) propertiesChanged(d, Map.of());
    }
}
