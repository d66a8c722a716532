/*
 * Converts between an 8-bit value and bit arrays or maps indexed 0 to 7, where index 0 is the
 * least significant bit. The map-to-int path fills an array from the map, packs it with
 * binaryIntsToByte and masks the result to 0–255.
 */
package com.calnetro.energy.utils;

import java.util.HashMap;

/**
 * 字节工具类
 */
public class ByteUtils {


    /**
     * Packs value[i] into bit i, so {1,0,1,0,0,0,0,0} gives 5, and any length other than 8 returns
     * 0. Because result is a byte, setting value[7] makes the returned int negative; all ones
     * gives -1.
     */
    public static int binaryIntsToByte(int[] value) {
        if (value.length != 8) return 0;
        byte result = 0;
        for (int i = 0; i < 8; i++) {
            if (value[i] != 0 && value[i] != 1) throw new IllegalArgumentException("数组元素只能是 0 或 1");
            result |= (value[i] << i);  // 从最低位开始累加
        }
        return result;
    }

    /**
     * byte转换成二进制数组
     */
    public static int[] byteToBinaryArray(int value) {
        int[] binaryArray = new int[8];
        for (int i = 7; i >= 0; i--) {
            int bit = (value >> i) & 1;
            binaryArray[i] = bit;
        }
        return binaryArray;
    }

    /**
     * byte转换成map
     */
    public static HashMap<Integer, Boolean> byteToHashMap(int value) {
        // 创建一个空的HashMap
        HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();

        // 将传入的byte值转换为8位二进制数
        int[] binaryValue = byteToBinaryArray(value);

        for (int i = 0; i <= 7; i++) {
            map.put(i, binaryValue[i] == 1 ? true : false);
        }

        return map;
    }

    /**
     * map转换成byte
     */
    public static int byteToHashMap(HashMap<Integer, Boolean> binaryMap) {

        HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();

        // 创建一个大小为8的int数组，用于存储8位二进制数
        int[] binaryArray = new int[8];

        // A key that is absent or maps to null or false becomes 0. The 0xFF mask turns the signed
        // -1 from an all-true map into 255.
        for (int i = 7; i >= 0; i--) {
            // 从map中获取对应位的值
            if (Boolean.TRUE.equals(binaryMap.get(i))) {
                binaryArray[i] = 1;
            } else {
                binaryArray[i] = 0;
            }
        }

        // 将8位二进制数组合为一个byte值
        int byteValue = binaryIntsToByte(binaryArray) & 0xFF; // 转为无符号数

        return byteValue;
    }


}
