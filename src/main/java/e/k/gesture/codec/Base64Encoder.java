/*
 * Encodes bytes as Base64 text with the standard alphabet and '=' padding, using lookup tables
 * built once in the static block. The byte-array encode turns each whole 3-byte group into 4
 * characters, then pads a 1- or 2-byte tail. The int-array encode joins the numbers into one
 * string and passes its bytes, in the platform default charset, to the byte-array encode.
 */
package e.k.gesture.codec;

public final class Base64Encoder {
	private static char PAD_CHAR = '=';
	private static byte[] DECODE_TABLE = null;
	private static char[] ENCODE_TABLE = null;

	static {
		DECODE_TABLE = new byte[128];
		for (int i = 0; i < DECODE_TABLE.length; i++) {
			DECODE_TABLE[i] = (byte) -1;
		}
		for (int i = 'Z'; i >= 'A'; i--) {
			DECODE_TABLE[i] = (byte) (i - 65);
		}
		for (int i = 'z'; i >= 'a'; i--) {
			DECODE_TABLE[i] = (byte) ((i - 97) + 26);
		}
		for (int i = '9'; i >= '0'; i--) {
			DECODE_TABLE[i] = (byte) ((i - 48) + 52);
		}
		DECODE_TABLE['+'] = (byte) 62;
		DECODE_TABLE['/'] = (byte) 63;

		ENCODE_TABLE = new char[64];
		for (int i = 0; i <= 25; i++) {
			ENCODE_TABLE[i] = (char) ('A' + i);
		}
		for (int i = 26, j = 0; i <= 51; i++, j++) {
			ENCODE_TABLE[i] = (char) ('a' + j);
		}
		for (int i = 52, j = 0; i <= 61; i++, j++) {
			ENCODE_TABLE[i] = (char) ('0' + j);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	public static String encode(byte[] raw) {
		if (raw == null)
			return null;
		int totalBits = raw.length * 8;
		if (totalBits == 0)
			return "";
		// This is the number of bits left after whole 24-bit groups, so it is 0, 8 or 16. Example:
		// 5 bytes are 40 bits, which gives one full group with 16 bits left, so the output holds
		// (1+1)*4 = 8 characters.
		byte remainderBits = (byte) (totalBits % 24);
		char[] base64chars = new char[((remainderBits != 0 ? 1 : 0) + totalBits / 24) * 4];
		byte k, l, b1, b2, b3;
		int encodedIndex = 0;
		int rawIndex = 0;
		int chunks = totalBits / 24;
		for (int chunk = 0; chunk < chunks; chunk++) {
			b1 = raw[rawIndex++];
			b2 = raw[rawIndex++];
			// The low 4 bits of the second byte and the low 2 bits of the first are saved before
			// shifting, because they become the high bits of the third and second characters.
			l = ((byte) (b2 & 0x0f));
			k = ((byte) (b1 & 0x03));
			// Shifting a negative byte right copies its sign bit, so the XOR clears those copied
			// bits and keeps the result in 0-63. Example: 0xFF gives -1 >> 2 = -1, and XOR 0xC0
			// with the cast gives 0x3F = 63.
			b1 = ((b1 & 0xffffff80) == 0 ? (byte) (b1 >> 2)
					: (byte) ((b1) >> 2 ^ 0xc0));
			b2 = ((b2 & 0xffffff80) == 0 ? (byte) (b2 >> 4)
					: (byte) ((b2) >> 4 ^ 0xf0));
			b3 = raw[rawIndex++];
			b3 = ((b3 & 0xffffff80) == 0 ? (byte) (b3 >> 6)
					: (byte) ((b3) >> 6 ^ 0xfc));
			base64chars[encodedIndex++] = ENCODE_TABLE[b1];
			base64chars[encodedIndex++] = ENCODE_TABLE[(k << 4) | b2];
			base64chars[encodedIndex++] = ENCODE_TABLE[(l << 2) | b3];
			// The fourth character is the low six bits of the third byte, read back from raw
			// because b3 has already been shifted.
			base64chars[encodedIndex++] = ENCODE_TABLE[raw[rawIndex - 1] & 0x3f];
		}
		switch (remainderBits) {
		// With two trailing bytes, three characters carry the 16 bits, the last one filled with
		// zero bits, and one '=' follows.
		case 16:
			b1 = raw[rawIndex++];
			b2 = raw[rawIndex];
			l = ((byte) (b2 & 0x0f));
			k = ((byte) (b1 & 0x03));
			b1 = ((b1 & 0xffffff80) == 0 ? (byte) (b1 >> 2)
					: (byte) ((b1) >> 2 ^ 0xc0));
			b2 = ((b2 & 0xffffff80) == 0 ? (byte) (b2 >> 4)
					: (byte) ((b2) >> 4 ^ 0xf0));
			base64chars[encodedIndex++] = ENCODE_TABLE[b1];
			base64chars[encodedIndex++] = ENCODE_TABLE[b2 | (k << 4)];
			base64chars[encodedIndex++] = ENCODE_TABLE[l << 2];
			base64chars[encodedIndex++] = PAD_CHAR;
			break;
		// With one trailing byte, two characters carry the 8 bits and two '=' follow.
		case 8:
			b1 = raw[rawIndex];
			k = ((byte) (b1 & 0x03));
			b1 = ((b1 & 0xffffff80) == 0 ? (byte) (b1 >> 2)
					: (byte) ((b1) >> 2 ^ 0xc0));
			base64chars[encodedIndex++] = ENCODE_TABLE[b1];
			base64chars[encodedIndex++] = ENCODE_TABLE[k << 4];
			base64chars[encodedIndex++] = PAD_CHAR;
			base64chars[encodedIndex++] = PAD_CHAR;
		}
		return new String(base64chars);
	}

	public static String encode(int[] password) {
		// text starts as null, so the encoded text begins with "null"
		String text = null;
		for (int pass : password) {
			text += pass;
		}
		return encode(text.getBytes());
	}
}
