/*
 * Packs and unpacks 16-bit values, low byte first.
 */
package com.calnetro.base.utils;

/**
 * Little-endian conversions between shorts and bytes for binary device frames.
 */
public final class Packet {

    private Packet() {
    }

    public static short byteArrayToShort_Little(byte[] bytes, int offset) {
        // Masking with 0xFF stops sign extension, so bytes {0x34, 0x12} give 0x1234; offset + 1
        // must lie inside the array.
        return (short) ((bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8));
    }

    public static byte[] shortToByteArray_Little(short value) {
        // A negative short keeps its two's-complement bits: -2 gives {0xFE, 0xFF}.
        return new byte[]{(byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF)};
    }
}
