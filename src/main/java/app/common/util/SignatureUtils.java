package app.common.util;

import com.blankj.utilcode.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class SignatureUtils {
    /**
     * Converts a String into a hex string representation. An MD5 hash is also sometimes called "digest".
     *
     * @param s A String to be converted to MD5 hash and to corresponding hex string representation.
     * @return MD5 hex representation of the given param s.
     */
    public static String md5LowerHex(String s) {
        return md5Hex(s).toLowerCase();
    }

    /**
     * Converts a String into a hex string representation. An MD5 hash is also sometimes called "digest".
     *
     * @param s A String to be converted to MD5 hash and to corresponding hex string representation.
     * @return MD5 hex representation of the given param s.
     */
    public static String md5Hex(String s) {
        byte[] md5raw;
        try {
            md5raw = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hexString = new StringBuilder(md5raw.length * 2);

        for (int i = 0; i < md5raw.length; ++i) {
            int rawByte = ((int) md5raw[i]) & 0xff;
            if (rawByte < 0x10) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(rawByte));
        }

        return hexString.toString().toUpperCase();
    }

    public static HashMap<String, String> createSignedParams() {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        long x = (long) (Math.random() * 1E09);
        String num = String.valueOf(x);
        long y = Long.parseLong(num) / 2;
        String signature = SignatureUtils.md5LowerHex(StringUtils.reverse(timeStamp) + StringUtils.reverse("" + String.valueOf(y)));
        HashMap<String, String> params = new HashMap<>();
        params.put("timeStamp", timeStamp);
        params.put("num", num);
        params.put("signature", signature);
        return params;
    }
}
