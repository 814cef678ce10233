/*
 * Static string helpers: reading a scope out of a colon-separated key whose third part is
 * Base64-encoded JSON, joining and quoting arrays, keeping only printable ASCII, Java
 * serialization to bytes and back, and small case and encoding helpers. Several methods catch
 * failures and return null or an empty string instead of throwing.
 */
package app.util.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * 字符串工具类.
 */
public final class StringUtils {

    /**
     * Returns the text before the first colon with the scope prefix appended. For example,
     * "api:x:" followed by the Base64 of {"scope":"read:all"} gives "apiread". Fewer than three
     * parts, bad Base64 or JSON, or a missing scope field all end in null.
     */
    public static String buildKeyFromScope(String key) {
        String[] keyParts = key.split(":");
        String baseUrl = keyParts[0];
        try {
            String value = keyParts[2];
            String ret = new String(Base64Utils.decodeBase64(value), "utf-8");
            JSONObject jo = new JSONObject(ret);
            String scopeStr = jo.getString("scope");
            return baseUrl + scopeStr.split(":")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes the same way without the prefix, and returns "" instead of null on any failure.
     */
    public static String parseScope(String key) {
        String[] keyParts = key.split(":");
        try {
            String value = keyParts[2];
            String ret = new String(Base64Utils.decodeBase64(value), "utf-8");
            JSONObject jo = new JSONObject(ret);
            String scopeStr = jo.getString("scope");
            return scopeStr.split(":")[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isBlank(String data) {
        return data == null || data.trim().equals("");
    }

    public static boolean isEmpty(String data) {
        return data == null || "".equals(data);
    }

    public static String join(String[] arr, String separator) {
        if (arr == null) {
            return null;
        }
        int noOfItems = arr.length;

        int separatorLen = (separator == null || separator.equals("")) ? 0
                : separator.length();

        // Capacity is estimated from the first item: its length, or 16 if it is null, plus the
        // separator length, times the count. For example, {"ab","c"} with "," gives (2+1)*2 = 6
        // and the result "ab,c".
        int sbLength = (noOfItems == 0) ? 0
                : (((arr[0] == null) ? 16 : arr[0].length()) + separatorLen)
                * noOfItems;

        StringBuilder buf = new StringBuilder(sbLength);

        for (int i = 0; i < noOfItems; i++) {
            if (i > 0) {
                buf.append(separator);
            }

            // Null items add no text, but separators are still written, so {"a", null, "b"} with
            // "," gives "a,,b".
            if (arr[i] != null) {
                buf.append(arr[i]);
            }
        }

        return buf.toString();
    }

    public static String toJsonLongArray(Long[] arr) {
        return quoteAndJoin(toStringArray(arr));
    }

    /**
     * The array must be non-empty because arr[0] is read, and a null first item is replaced by ""
     * in the caller's own array.
     */
    public static String quoteAndJoin(String[] arr) {
        int noOfItems = arr.length;
        if (arr[0] == null) {
            arr[0] = "";
        }
        // For {"1","2"} this gives (1+3)*2 = 8, one more than the 7-character output "1","2".
        int sbLength = (arr[0].length() + 3) * noOfItems;
        StringBuilder s = new StringBuilder(sbLength);
        for (int i = 0; i < noOfItems; i++) {
            if (i > 0) {
                s.append(',');
            }
            s.append('"');
            s.append(arr[i]);
            s.append('"');
        }
        return s.toString();
    }

    public static String[] toStringArray(Long[] arr) {
        int noOfItems = arr.length;
        String[] s = new String[noOfItems];

        for (int i = 0; i < noOfItems; i++) {
            try {
                // String.valueOf(Object) turns a null element into the text "null".
                s[i] = String.valueOf(arr[i]);
            } catch (NumberFormatException e) {
                s[i] = "null";
            }
        }
        return s;
    }

    /**
     * 过滤不可显示字符，只保留ASCII可见字符.
     */
    public static String filterPrintable(String str) {
        StringBuilder sb = new StringBuilder();
        int l = str.length();
        for (int i = 0; i < l; i++) {
            char c = str.charAt(i);
            // Only 0x20 (space) through 0x7E (tilde) are kept, so control characters, DEL and all
            // non-ASCII characters are dropped.
            if ((c > 0x1F) && (c < 0x7F)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns null when writing fails, for example when the object graph holds a value that is not
     * Serializable.
     */
    public static byte[] serialize(Object object) {
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = null;
        byte[] bytes = null;
        try {
            // 序列化
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            oos.flush();
            bytes = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
                baos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * Returns null when the bytes are not a valid serialized stream or the class cannot be loaded;
     * a null array fails at construction and is caught by the outer handler.
     */
    public static Object deserialize(byte[] bytes) {
        Object object = null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                object = ois.readObject();
                ois.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                bais.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static String capitalize(String str) {
        if (str.length() > 0) {
            char[] ch = str.toCharArray();
            if (ch[0] >= 'a' && ch[0] <= 'z') {
                // Subtracting 32 maps ASCII 'a' to 'z' onto 'A' to 'Z'; any other first character
                // is left unchanged.
                ch[0] = (char) (ch[0] - 32);
            }
            return new String(ch);
        }
        return "";
    }

    public static byte[] toUtf8Bytes(String str) {
        try {
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }
}
