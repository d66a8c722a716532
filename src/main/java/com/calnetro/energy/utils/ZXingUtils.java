/*
 * Renders text as a QR code bitmap of the requested size, black modules on white, and returns null
 * for empty text or when encoding fails.
 */
package com.calnetro.energy.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class ZXingUtils {
    public static Bitmap createQRCodeImage(String url, int width, int height) {
        try {
            //判断url是否为空
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            // UTF-8 is set as the character set so that non-ASCII text encodes correctly.
            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            //二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            // Row-major fill: pixel (x, y) lands at index y * width + x, so with width 200 the
            // pixel at x 3, y 2 is index 403. Set modules become opaque black 0xff000000, and all
            // other pixels become opaque white.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            //生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because each row in pixels has exactly width entries.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
