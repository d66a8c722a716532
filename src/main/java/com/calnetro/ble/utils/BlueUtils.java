/*
 * Converts between the hex strings that BLE frames are built from and bytes, text and ints, and
 * computes the CRC-16 used on frames. Fixed-size fields are padded by padPreFix or
 * getDataAfterPadding and cut out by getSubString. Little-endian numbers are read through
 * getBigSmallChange and parseIntByByteNum, and text is read through hexToUTF8 or hexToAscii. Every
 * method is static and stateless, and most return "", null or -1 for null input rather than
 * throwing.
 */
package com.calnetro.ble.utils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Hex-string helpers for the BLE frames. Multi-byte fields travel little-endian, so a size
 * argument counts bytes (two hex chars each).
 */
public class BlueUtils {

    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Bytes to an upper-case hex string; null or empty gives "".
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null || src.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(src.length * 2);
        for (byte b : src) {
            // The & 0x0F after the shift drops sign bits: byte 0xAB is -85, -85 >> 4 is -6, and
            // the low nibble of -6 is 10, which picks 'A'.
            builder.append(HEX_CHARS[(b >> 4) & 0x0F]).append(HEX_CHARS[b & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Hex string (either case) to bytes; null or empty gives an empty array. An odd trailing
     * character is ignored.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.isEmpty()) {
            return new byte[0];
        }
        // Integer division drops an odd tail, so "ABC" gives the single byte 0xAB.
        int length = hexString.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int high = Character.digit(hexString.charAt(i * 2), 16);
            int low = Character.digit(hexString.charAt(i * 2 + 1), 16);
            // Values above 0x7F wrap on the cast: "FF" gives 255, which is stored as byte -1.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * Normalises a MAC address to the upper-case "AA:BB:CC:DD:EE:FF" form Android expects,
     * accepting it with ':' or '-' separators or none. Null or empty input gives null (no address,
     * which a scan filter takes as "any device").
     */
    public static String fixMacAddress(String mac) {
        if (mac == null || mac.isEmpty()) {
            return null;
        }
        // Strips both kinds of separator first, so "aa-bb-cc-dd-ee-ff" becomes "AABBCCDDEEFF"
        // before it is regrouped.
        String digits = mac.replace(":", "").replace("-", "").toUpperCase(Locale.ROOT);
        if (digits.length() != 12) {
            // Any other digit count skips the regrouping and returns the input upper-cased with
            // its own separators, so "ab:cd" gives "AB:CD".
            return mac.toUpperCase(Locale.ROOT);
        }
        StringBuilder builder = new StringBuilder(17);
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(digits, i, i + 2);
        }
        return builder.toString();
    }

    /**
     * Swaps the byte order of a hex value of byteNum bytes ("0B03" becomes "030B"). A shorter
     * value is first padded with leading zeros; null or empty gives "".
     */
    public static String getBigSmallChange(int byteNum, String source) {
        if (source == null || source.isEmpty()) {
            return "";
        }
        // Padding first keeps the swap on whole bytes: (2, "B03") pads to "0B03" and then swaps to
        // "030B".
        String padded = padPreFix(source, byteNum);
        StringBuilder builder = new StringBuilder(padded.length());
        // Takes pairs from the end; input already longer than byteNum bytes is swapped whole, so
        // (1, "0B03") still gives "030B".
        for (int end = padded.length(); end >= 2; end -= 2) {
            builder.append(padded, end - 2, end);
        }
        return builder.toString();
    }

    /**
     * Left-pads a hex value with zeros to byteNum bytes (byteNum * 2 chars).
     */
    public static String padPreFix(String source, int byteNum) {
        String value = source == null ? "" : source;
        StringBuilder builder = new StringBuilder();
        // Adds nothing when the value already has byteNum * 2 chars or more; longer values are not
        // cut.
        for (int i = value.length(); i < byteNum * 2; i++) {
            builder.append('0');
        }
        return builder.append(value).toString();
    }

    /**
     * CRC-16/MODBUS (polynomial 0xA001 reflected, initial value 0xFFFF) of the bytes, used when
     * building a frame.
     */
    public static int calculate(byte[] data) {
        int crc = 0xFFFF;
        // Null returns the initial 0xFFFF, the same result as an empty array.
        if (data == null) {
            return crc;
        }
        for (byte b : data) {
            // b & 0xFF keeps a negative byte from setting the high bits of crc.
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                // Shifts right one bit per round and XORs in 0xA001 whenever the bit shifted out
                // was 1; there are eight rounds per byte.
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        return crc & 0xFFFF;
    }

    /**
     * The CRC of a received frame's command and content, to compare with the CRC field it
     * carries; it is the same CRC-16 that {@link #calculate(byte[])} puts into sent frames.
     */
    public static int crc16Verify(byte[] data) {
        return calculate(data);
    }

    /**
     * source.substring(start, end), or null when source is null or the range does not fit.
     */
    public static String getSubString(String source, int start, int end) {
        // Checks every case that would make substring throw, so ("ABCD", 2, 6) returns null
        // instead.
        if (source == null || start < 0 || start > end || end > source.length()) {
            return null;
        }
        return source.substring(start, end);
    }

    /**
     * Right-pads hex data with "00" bytes to byteLen bytes, giving the fixed-size fields of a
     * frame.
     */
    public static String getDataAfterPadding(String hexData, int byteLen) {
        StringBuilder builder = new StringBuilder(hexData == null ? "" : hexData);
        // Adds whole "00" pairs until the length reaches byteLen * 2, so ("0102", 4) gives
        // "01020000"; longer data is returned uncut.
        while (builder.length() < byteLen * 2) {
            builder.append("00");
        }
        return builder.toString();
    }

    /**
     * ASCII text to hex, two hex chars per character.
     */
    public static String convertStringToHex(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(str.length() * 2);
        for (char c : str.toCharArray()) {
            // Writes the low eight bits of each char, so "AB" gives "4142".
            builder.append(HEX_CHARS[(c >> 4) & 0x0F]).append(HEX_CHARS[c & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * Text to the hex of its UTF-8 bytes.
     */
    public static String stringToUTF8Hex(String str) {
        if (str == null) {
            return "";
        }
        // A multi-byte character gives several bytes, so "é" gives "C3A9".
        return bytesToHexString(str.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Parses a hex value; -1 when it is null or not hex.
     */
    public static int parseInt(String hex) {
        if (hex == null) {
            return -1;
        }
        try {
            // Empty input, non-hex chars and values above 7FFFFFFF all throw NumberFormatException
            // here, so "FFFFFFFF" also gives -1.
            return Integer.parseInt(hex, 16);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Parses a little-endian hex value of byteNum bytes; -1 when it is null or not hex.
     */
    public static int parseIntByByteNum(int byteNum, String hex) {
        if (hex == null || hex.isEmpty()) {
            return -1;
        }
        // Reorders the bytes to big-endian before parsing: (2, "0B03") becomes "030B", which is
        // 779.
        return parseInt(getBigSmallChange(byteNum, hex));
    }

    /**
     * Decodes hex as UTF-8 text, dropping the trailing zero bytes of field padding; null input
     * gives null.
     */
    public static String hexToUTF8(String hex) {
        if (hex == null) {
            return null;
        }
        byte[] bytes = hexStringToBytes(hex);
        // Zeros inside the text are kept and only the run at the end is cut, so "41420000" gives
        // "AB".
        return new String(bytes, 0, lengthWithoutPadding(bytes), StandardCharsets.UTF_8);
    }

    /**
     * Decodes hex as ASCII text, dropping the trailing zero bytes of field padding; null input
     * gives null.
     */
    public static String hexToAscii(String hex) {
        if (hex == null) {
            return null;
        }
        byte[] bytes = hexStringToBytes(hex);
        // US_ASCII decoding turns any byte above 0x7F into the replacement character.
        return new String(bytes, 0, lengthWithoutPadding(bytes), StandardCharsets.US_ASCII);
    }

    private static int lengthWithoutPadding(byte[] bytes) {
        int length = bytes.length;
        // An all-zero field shrinks to length 0 and decodes to an empty string.
        while (length > 0 && bytes[length - 1] == 0) {
            length--;
        }
        return length;
    }
}
