// Stand-in for info.mqtt.android.service.MqttAndroidClient (hannesa2 Paho Android Service, not served): the called members, handed on to Paho's MqttAsyncClient, callbacks on the main thread.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Like the Android client, errors of connect/subscribe/unsubscribe/publish/disconnect are not thrown:
 * connect reports them to its listener, the others only log them (the Android service reports them to
 * the tokens' listeners, which these calls do not take).
 */
public class MqttAndroidClient {

    private static final String TAG = "MqttAndroidClient";

    private final String serverURI;
    private final String clientId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Made at the first connect, as the Android service does; kept for later reconnects. */
    private MqttAsyncClient client;
    private MqttCallback callback;
    /** Cleared by unregisterResources: from then on nothing is handed to the app's callbacks. */
    private volatile boolean receiving = true;

    /**
     * Messages are always acknowledged once handed to the callback (Paho's own behaviour), which is
     * {@link Ack#AUTO_ACK}, the only kind there is here; the context is not needed without the service.
     */
    public MqttAndroidClient(Context context, String serverURI, String clientId, Ack ackType) {
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    public void setCallback(MqttCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public void connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) {
        try {
            if (client == null) {
                client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
                client.setCallback(new MainThreadCallback());
            }
            client.connect(options, userContext, new MainThreadActionListener(callback));
        } catch (MqttException | IllegalArgumentException e) {
            // e.g. a malformed server URI, or a connect already in progress
            if (callback != null) {
                mainHandler.post(() -> callback.onFailure(null, e));
            }
        }
    }

    /**
     * This call returns nothing, and so do unsubscribe, publish, connect and disconnect; the real
     * client returns the IMqttToken (or IMqttDeliveryToken for publish), which a caller can wait
     * on or give a listener.
     */
    public void subscribe(String topic, int qos) {
        try {
            requireClient().subscribe(topic, qos);
        } catch (MqttException e) {
            Log.e(TAG, "subscribe " + topic, e);
        }
    }

    public void unsubscribe(String topic) {
        try {
            requireClient().unsubscribe(topic);
        } catch (MqttException e) {
            Log.e(TAG, "unsubscribe " + topic, e);
        }
    }

    public void publish(String topic, MqttMessage message) {
        try {
            requireClient().publish(topic, message);
        } catch (MqttException e) {
            Log.e(TAG, "publish " + topic, e);
        }
    }

    public void unregisterResources() {
        receiving = false;
    }

    public void close() {
        if (client == null) {
            return;
        }
        try {
            client.close();
        } catch (MqttException e) {
            // Paho refuses to close a client that is still connected.
            Log.e(TAG, "close", e);
        }
    }

    public void disconnect() {
        try {
            requireClient().disconnect();
        } catch (MqttException e) {
            Log.e(TAG, "disconnect", e);
        }
    }

    private MqttAsyncClient requireClient() throws MqttException {
        if (client == null) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        }
        return client;
    }

    /** Hands Paho's callbacks (on its own threads) to the app's callback on the main thread. */
    private class MainThreadCallback implements MqttCallbackExtended {

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            MqttCallback target = callback;
            if (target instanceof MqttCallbackExtended && receiving) {
                mainHandler.post(() -> ((MqttCallbackExtended) target).connectComplete(reconnect, serverURI));
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            MqttCallback target = callback;
            if (target != null && receiving) {
                mainHandler.post(() -> target.connectionLost(cause));
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            MqttCallback target = callback;
            if (target != null && receiving) {
                mainHandler.post(() -> {
                    try {
                        target.messageArrived(topic, message);
                    } catch (Exception e) {
                        Log.e(TAG, "messageArrived " + topic, e);
                    }
                });
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            MqttCallback target = callback;
            if (target != null && receiving) {
                mainHandler.post(() -> target.deliveryComplete(token));
            }
        }
    }

    /** Hands an action's outcome to the app's listener on the main thread. */
    private class MainThreadActionListener implements IMqttActionListener {

        private final IMqttActionListener listener;

        MainThreadActionListener(IMqttActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            if (listener != null) {
                mainHandler.post(() -> listener.onSuccess(asyncActionToken));
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            if (listener != null) {
                mainHandler.post(() -> listener.onFailure(asyncActionToken, exception));
            }
        }
    }
}
