/*
 * Standard Base64 encoding with the '+' and '/' alphabet and '=' padding. The alphabet and a
 * reverse table are built once in the static initializer. encodeString turns a string into bytes
 * with the platform default charset. encode covers a whole array, and both delegate to
 * encodeRange, which encodes any slice into whole 4-character groups.
 */
package codec;

public class Base64Codec {
    private static final String[] decodedStrings;
    private static final String propertyValue;
    private static final char[] alphabet;
    private static final byte[] decodeTable;

    static {
        decodedStrings = new String[] { decode(""), decode("") };
        propertyValue = System.getProperty(decode(""));

        // Filled in order: A–Z at 0–25, a–z at 26–51, 0–9 at 52–61, then '+' at 62 and '/' at 63.
        // The index i carries across the loops.
        alphabet = new char[64];
        char ch;
        int i = 0;
        for (ch = 'A'; ch <= 'Z'; ch = (char) (ch + 1), i++) {
            alphabet[i] = ch;
        }

        for (ch = 'a'; ch <= 'z'; ch = (char) (ch + 1), i++) {
            alphabet[i] = ch;
        }

        for (ch = '0'; ch <= '9'; ch = (char) (ch + 1), i++) {
            alphabet[i] = ch;
        }

        alphabet[i++] = '+';
        alphabet[i] = '/';

        // Covers all 7-bit ASCII values, with -1 for characters outside the alphabet, so any
        // alphabet character can index it directly.
        decodeTable = new byte[128];
        for (i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }

        for (i = 0; i < 64; i++) {
            decodeTable[alphabet[i]] = (byte) i;
        }
    }

    // Strings are stored XOR-masked with a five-value key.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            // Uses a different key than the decode helpers in the other classes, so masked strings
            // cannot be moved between them.
            switch (index%5+1){
                case 1:
                    chars[index] = (char)(chars[index]^0x10);
                    break;
                case 2:
                    chars[index] = (char)(chars[index]^0x1C);
                    break;
                case 3:
                    chars[index] = (char)(chars[index]^0x72);
                    break;
                case 4:
                    chars[index] = (char)(chars[index]^0x59);
                    break;
                case 5:
                    chars[index] = (char)(chars[index]^0xA);
                    break;
            } index++;
        } while (index < length);
        return new String(chars).intern();
    }

    public static String encodeString(String input) {
        // getBytes() uses the platform default charset, so non-ASCII text can encode differently
        // on platforms with different defaults.
        return new String(encode(input.getBytes()));
    }

    public static char[] encode(byte[] data) {
        return encodeRange(data, 0, data.length);
    }

    public static char[] encodeRange(byte[] data, int inOff, int inLen) {
        // Number of output characters before '=' padding.
        int dataLen = (inLen * 4 + 2) / 3;
        // The output is always a whole number of 4-character groups. For inLen = 4, dataLen = 18/3
        // = 6 and the array is 8 long, so the last group writes two alphabet characters and then
        // two '='.
        char[] out = new char[((inLen + 2) / 3) * 4];
        int end = inOff + inLen;
        int iOut = 0;
        while (inOff < end) {
            int i0 = data[inOff++] & 0xFF;
            // Missing trailing bytes read as 0. Their output positions become '=' below, because
            // iOut reaches dataLen there.
            int i1 = inOff < end ? data[inOff++] & 0xFF : 0;
            int i2 = inOff < end ? data[inOff++] & 0xFF : 0;
            // Splits 24 bits into four 6-bit indices: the top 6 bits of i0; the low 2 of i0 with
            // the top 4 of i1; the low 4 of i1 with the top 2 of i2; the low 6 of i2.
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xF) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3F;
            out[iOut++] = alphabet[o0];
            out[iOut++] = alphabet[o1];
            // Only the third and fourth positions of a group can be padding, because the first two
            // always carry bits of a real byte.
            out[iOut] = iOut < dataLen ? alphabet[o2] : '=';
            iOut++;
            out[iOut] = iOut < dataLen ? alphabet[o3] : '=';
            iOut++;
        }
        return out;
    }
}
