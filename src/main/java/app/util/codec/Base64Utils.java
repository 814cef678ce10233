/*
 * Converts between bytes or UTF-8 text and Base64, using the URL-safe alphabet without line breaks
 * in both directions.
 */
package app.util.codec;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * BASE64编码工具类.
 */
public final class Base64Utils {

    public static byte[] decodeBase64(String data) {
        return Base64.decode(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String encodeBase64Utf8(String data) {
        try {
            return encodeBase64(data.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after an encoding exception, which UTF-8, a required charset, does not
        // raise.
        return null;
    }

    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
