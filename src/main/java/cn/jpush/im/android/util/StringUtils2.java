/*
 * Static string helpers for building prefixed paths and id lists, hashing text to hex, making
 * unique ids, and reading owner and update fields from JSON. The static block fills a table of
 * strings that the methods read by fixed index as prefixes, separators, log tags, a digest
 * algorithm name, and a class and method name for reflection. Both appendHexByte and digestHex use
 * HEX_DIGITS, while digestHexBytes uses HEX_STRINGS. No method keeps state between calls.
 */
package cn.jpush.im.android.util;

import android.text.TextUtils;

import cn.jpush.im.android.ClientInfo;
import cn.jpush.im.android.Config;
import cn.jpush.im.android.tasks.JsonModels;

import codec.Base64Codec;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Random;
import java.util.regex.Pattern;

public final class StringUtils2 {

    /**
     * Read by fixed positions 0 to 24, so its 25 entries must keep their order.
     */
    private static final String[] DECODED_STRINGS;
    private static String HEX_DIGITS;
    private static final String[] HEX_STRINGS;

    static {
        // Decodes the obfuscated string table with a rotating XOR key
        String[] encoded = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int keyIndex = position % 5;
                // The key cycles with the character position: position % 5 of 0 gives 107, 1 gives
                // 74, 2 gives 83, and 3 or 4 give 50. For example, position 7 uses 83.
                chars[position] = (char) (chars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? 50 : 83 : 74 : 107));
            }
            // Interning lets equal table entries share one instance.
            decoded[index] = new String(chars).intern();
        }
        DECODED_STRINGS = decoded;

        // The same cyclic key builds the hex digit string, which appendHexByte indexes from 0 to
        // 15.
        char[] hexChars = "".toCharArray();
        for (int position = 0; position < hexChars.length; position++) {
            int keyIndex = position % 5;
            hexChars[position] = (char) (hexChars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? 50 : 83 : 74 : 107));
        }
        HEX_DIGITS = new String(hexChars).intern();

        // Indexed by nibble values 0 to 15 in digestHexBytes, hence 16 entries.
        HEX_STRINGS = new String[]{"", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", ""};
    }

    /**
     * Joins both strings, Base64-encodes their default-charset bytes and prefixes table entry 20.
     */
    public static String digestPair(String first, String second) {
        String combined = first + "" + second;

        return DECODED_STRINGS[20] + String.valueOf(Base64Codec.encode(combined.getBytes()));
    }

    public static String buildPath(String first, String second, String suffix) {
        // The second argument comes before the first in the result.
        String path = DECODED_STRINGS[18] + second + DECODED_STRINGS[19] + first;
        if (suffix != null) {
            return path + "" + suffix;
        }

        return path;
    }

    public static String joinIds(String prefix, Collection<Long> ids) {
        // A null or empty collection yields null, not just the prefix.
        boolean found = (ids != null) && (ids.size() > 0);
        if (found) {
            StringBuilder builder = new StringBuilder();
            builder.append(prefix);
            builder.append(DECODED_STRINGS[11]);
            Iterator<Long> iterator = ids.iterator();
            while (iterator.hasNext()) {
                builder.append(iterator.next());

                // The choice depends on whether more ids follow.
                String separator = iterator.hasNext() ? "" : "";
                builder.append(separator);
            }

            return builder.toString();
        }
        return null;
    }

    public static String buildDensityPath(String path, boolean scaled) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Splits with File.separator as a regular expression and needs at least five segments, or
        // indexing 3 and 4 throws.
        String[] segments = path.split(File.separator);
        String folder = segments[3];
        // Takes everything from the first place the fifth segment's text occurs, so deeper
        // segments stay in the name.
        String fileName = path.substring(path.indexOf(segments[4]));
        String densitySuffix;

        if (scaled) {
            float density = DisplayInfo.displayMetrics.density;
            float diffHigh = Math.abs(1.5F - density);
            float diffExtraHigh = Math.abs(2.0F - density);
            float diffExtraExtraHigh = Math.abs(3.0F - density);
            // Example: density 2.625 gives differences 1.125, 0.625 and 0.375, so the 3.0 bucket
            // wins. For a tie such as density 2.5 (0.5 and 0.5), the 2.0 bucket is checked first
            // and wins.
            float minDiff = Math.min(Math.min(diffHigh, diffExtraHigh), diffExtraExtraHigh);

            Logger.debug(DECODED_STRINGS[6], DECODED_STRINGS[7] + density + DECODED_STRINGS[2] + minDiff);
            // Pick the suffix of the density bucket closest to the device density
            if (minDiff == diffExtraHigh) {
                densitySuffix = DECODED_STRINGS[8];
            } else if (minDiff == diffExtraExtraHigh) {
                densitySuffix = DECODED_STRINGS[1];
            } else {
                densitySuffix = DECODED_STRINGS[10];
            }
        } else {
            densitySuffix = "";
        }

        String scaledName;
        // When the name contains the marker, the suffix goes before its last occurrence; otherwise
        // it is appended.
        if (fileName.contains("")) {
            scaledName = fileName.substring(0, fileName.lastIndexOf("")) + densitySuffix + fileName.substring(fileName.lastIndexOf(""));
        } else {
            scaledName = fileName + densitySuffix;
        }

        Logger.debug(DECODED_STRINGS[6], DECODED_STRINGS[0] + path + DECODED_STRINGS[9] + folder + DECODED_STRINGS[3] + scaledName);
        try {
            // Builds the class named by entry 5 with module name and version, then calls its
            // method named by entry 4. Wrapping the array in an Object[] passes it as the single
            // String[] parameter. getDeclaredMethod only finds methods declared on that class
            // itself. Any listed reflection failure is printed and the method returns null.
            Class<?> clazz = Class.forName(DECODED_STRINGS[5]);
            Object instance = clazz.getConstructor(String.class, int.class).newInstance(Config.moduleName, Config.moduleVersion);
            String[] arguments = {folder, scaledName};
            return (String) clazz.getDeclaredMethod(DECODED_STRINGS[4], String[].class).invoke(instance, new Object[]{arguments});
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String joinPath(String base, String... parts) {
        // Example: parts {a, b, c} give prefix + base + literal + a, then /b and /c. With no parts
        // the result is just the prefix and base.
        String path = DECODED_STRINGS[24] + base;
        int i = 0;
        while (i <= parts.length - 1) {
            if (i == 0) {
                path = path + "" + parts[i];
            } else {
                path = path + File.separator + parts[i];
            }

            i += 1;
        }

        return path;
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // Each byte gives two hex characters and a space, so the capacity is only a starting size.
        StringBuffer buffer = new StringBuffer(bytes.length * 2);
        int i = 0;
        while (i < bytes.length) {
            appendHexByte(buffer, bytes[i]);
            buffer.append(' ');
            i += 1;
        }

        return buffer.toString();
    }

    /**
     * Every value except the last is followed by entries 13, 14 and a space, and the last by entry
     * 12. An empty array gives an empty string.
     */
    public static String joinList(String... values) {
        String str = DECODED_STRINGS[14];
        StringBuilder builder = new StringBuilder();
        int i = 0;
        int count = values.length;
        while (i < count) {
            String tail;
            if (i != count - 1) {
                builder.append(values[i]);

                builder.append(DECODED_STRINGS[13]);
                builder.append(str);

                tail = " ";
            } else {
                builder.append(values[i]);

                tail = DECODED_STRINGS[12];
            }

            builder.append(tail);
            i += 1;
        }
        return builder.toString();
    }

    private static void appendHexByte(StringBuffer buffer, byte value) {
        // The byte is sign-extended before shifting, so the mask is needed. For -1 (0xFF), -1 >> 4
        // is -1, and & 0xF gives 15. Both nibbles then index position 15.
        buffer.append(HEX_DIGITS.charAt(value >> 4 & 0xF));

        buffer.append(HEX_DIGITS.charAt(value & 0xF));
    }

    public static boolean isEmpty(CharSequence sequence) {
        return (sequence == null) || (sequence.length() == 0);
    }

    public static boolean isBlank(String value) {
        if (value == null) {
            return true;
        }

        if (value.length() == 0) {
            return true;
        }

        // trim drops leading and trailing characters up to U+0020, so whitespace-only strings
        // count as blank.
        return value.trim().length() == 0;
    }

    /**
     * Null or empty input, or an unsupported algorithm named by entry 17, returns null. Otherwise
     * two characters per digest byte are returned with no separators.
     */
    public static String digestHex(String value) {
        if ((value == null) || ("".equals(value))) {
            return null;
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(DECODED_STRINGS[17]);
            messageDigest.update(value.getBytes());

            byte[] digest = messageDigest.digest();
            if (digest == null) {
                return "";
            }

            StringBuffer buffer = new StringBuffer(digest.length * 2);

            int i = 0;
            while (i < digest.length) {
                appendHexByte(buffer, digest[i]);
                i += 1;
            }

            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String digestHexBytes(byte[] bytes) {
        try {
            // A null array throws inside the digest call and is caught below, so the method
            // returns null.
            byte[] digest = MessageDigest.getInstance(DECODED_STRINGS[17]).digest(bytes);

            StringBuffer buffer = new StringBuffer();

            int i = 0;
            while (i < digest.length) {
                // Bytes are made unsigned: -1 becomes 255, split into high 15 and low 15.
                int value = digest[i];
                if (value < 0) {
                    value += 256;
                }
                int high = value / 16, low = value % 16;

                buffer.append(HEX_STRINGS[high] + HEX_STRINGS[low]);
                i += 1;
            }

            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String generateUniqueId(String suffix) {
        // The Random term lies in [0, 1000). The id is null if digestHex cannot load its
        // algorithm.
        String id = digestHex(String.valueOf(ClientInfo.getUserId() + System.currentTimeMillis() + new Random().nextInt(1000)));
        // The suffix is added only when it has text other than whitespace.
        if ((suffix != null) && (!TextUtils.isEmpty(suffix.trim()))) {
            return id + "" + suffix;
        }
        return id;
    }

    public static String getFirstPathSegment(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The separator is quoted so it matches literally. An absolute path such as /a/b gives an
        // empty first segment.
        return path.split(Pattern.quote(File.separator))[0];
    }

    public static String getSecondPathSegment(String path) {
        boolean found = TextUtils.isEmpty(path);
        if (!found) {
            // For /a/b the split gives ["", "a", "b"], so this returns a.
            String[] segments = path.split(File.separator);
            if (segments.length > 1) {
                return segments[1];
            }
        }

        return null;
    }

    public static String substringAfterLastSeparator(String value) {
        // Returns the text after the marker's last occurrence, or null when the marker is absent.
        // A null value throws.
        int i = value.lastIndexOf("");
        if (i == -1) {
            return null;
        }

        return value.substring(i + 1);
    }

    public static String getLastPathSegment(String path) {
        boolean found = TextUtils.isEmpty(path);
        if (!found) {
            // split drops trailing empty strings, so a/b/ yields b. A lone separator yields no
            // segments and returns null.
            String[] segments = path.split(Pattern.quote(File.separator));
            if (segments.length > 0) {
                return segments[(segments.length - 1)];
            }
        }

        return null;
    }

    public static long parseNewOwner(String json) {
        boolean empty = TextUtils.isEmpty(json);

        if (!empty) {
            JsonModels.NewOwnerDescription description = JsonUtils.fromJson(json, JsonModels.NewOwnerDescription.class);

            // Logging happens before the null check, so a missing new_owner is logged as null.
            Logger.debug(DECODED_STRINGS[6], DECODED_STRINGS[15] + json + DECODED_STRINGS[16] + description.new_owner);
            Number newOwner = description.new_owner;
            // A missing owner and empty JSON both map to 0.
            if (newOwner == null) {
                return 0L;
            }

            return newOwner.longValue();
        }
        return 0L;
    }

    public static JsonModels.UpdateEntity parseUpdateEntity(String json) {
        boolean empty = TextUtils.isEmpty(json);
        if (!empty) {
            try {
                // Any parse exception is logged as a warning and gives null, the same as empty
                // input.
                JsonModels.UpdateEntity entity = JsonUtils.fromJson(json, JsonModels.UpdateEntity.class);

                Logger.debug(DECODED_STRINGS[6], DECODED_STRINGS[22] + json + DECODED_STRINGS[23] + entity);

                return entity;
            } catch (Exception e) {
                Logger.warn(DECODED_STRINGS[6], DECODED_STRINGS[21] + e.getMessage());
            }

            return null;
        }
        return null;
    }
}
