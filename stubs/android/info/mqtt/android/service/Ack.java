// Stand-in for info.mqtt.android.service.Ack (hannesa2 Paho Android Service, not served): when received messages are acknowledged.
package info.mqtt.android.service;

public enum Ack {
    /** A message is acknowledged as soon as it has been handed to the client's callback. */
    AUTO_ACK
}
