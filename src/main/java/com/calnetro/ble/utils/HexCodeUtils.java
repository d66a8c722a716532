/*
 * Renders bytes as two upper-case hex digits each, e.g. {0x0A, 0xFF} as "0AFF".
 */
package com.calnetro.ble.utils;

/**
 * Hex encoding of notification payloads.
 */
public class HexCodeUtils {

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Bytes to an upper-case hex string; null gives "".
     */
    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The mask after the shift drops the sign bits that byte widening brings in, so 0xAB
            // gives 'A' then 'B' and never a negative index.
            out[i * 2] = HEX_CHARS[(data[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX_CHARS[data[i] & 0x0F];
        }
        return new String(out);
    }
}
