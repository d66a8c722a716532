/*
 * Turns payload bytes into the stuffed form a BLE frame carries and back again. escapeData maps
 * each of the three reserved bytes to a two-byte pair and copies every other byte, unescapeData
 * turns the same pairs back, and isPackTail lets a reader of incoming chunks tell when the last
 * byte closes a frame. The three methods hold no state and share only the constant table below.
 */
package com.calnetro.ble.utils;

import java.io.ByteArrayOutputStream;

/**
 * Byte stuffing for the BLE frame DD ... FD. Inside a frame the head 0xDD, the tail 0xFD and the
 * escape byte 0xDE itself are sent as 0xDE followed by 0x01, 0x02 or 0x03, so none of them appears
 * bare between head and tail. Escaping works byte by byte, so fields escaped one at a time join
 * into the escape of the whole, and unescaping a whole frame leaves its bare head and tail as
 * they are.
 */
public class DataEscaper {

    private static final byte HEAD = (byte) 0xDD;
    private static final byte TAIL = (byte) 0xFD;
    private static final byte ESCAPE = (byte) 0xDE;

    /**
     * The second byte of each escape pair; none of them is a reserved byte itself, so a pair never
     * needs escaping again.
     */
    private static final byte ESCAPED_HEAD = 0x01;
    private static final byte ESCAPED_TAIL = 0x02;
    private static final byte ESCAPED_ESCAPE = 0x03;

    public static byte[] escapeData(byte[] data) {
        if (data == null) {
            // Null gives an empty array instead of an exception, the same as in unescapeData.
            return new byte[0];
        }
        // The buffer starts with room for four escaped bytes and grows past that. Data made only
        // of reserved bytes doubles in length, e.g. {0xDD, 0xFD} becomes DE 01 DE 02.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + 4);
        for (byte b : data) {
            if (b == HEAD) {
                out.write(ESCAPE);
                out.write(ESCAPED_HEAD);
            } else if (b == TAIL) {
                out.write(ESCAPE);
                out.write(ESCAPED_TAIL);
            } else if (b == ESCAPE) {
                out.write(ESCAPE);
                out.write(ESCAPED_ESCAPE);
            } else {
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    /**
     * Inverse of {@link #escapeData(byte[])}. An escape byte followed by any other code, or
     * ending the data, is kept as it is.
     */
    public static byte[] unescapeData(byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            // The i + 1 bound keeps a trailing escape byte from reading past the end; such a byte
            // falls through and is written unchanged.
            if (b == ESCAPE && i + 1 < data.length) {
                byte code = data[i + 1];
                if (code == ESCAPED_HEAD) {
                    out.write(HEAD);
                    // Skipping the code byte makes the loop resume after the pair, so DE 01 DE 03
                    // yields DD DE.
                    i++;
                    continue;
                } else if (code == ESCAPED_TAIL) {
                    out.write(TAIL);
                    i++;
                    continue;
                } else if (code == ESCAPED_ESCAPE) {
                    out.write(ESCAPE);
                    i++;
                    continue;
                }
            }
            out.write(b);
        }
        return out.toByteArray();
    }

    /**
     * True when the (still escaped) data ends with the frame tail 0xFD; since the tail never
     * appears escaped inside a frame, that byte closes the frame.
     */
    public static boolean isPackTail(byte[] data) {
        return data != null && data.length > 0 && data[data.length - 1] == TAIL;
    }
}
