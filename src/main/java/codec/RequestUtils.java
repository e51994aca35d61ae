/*
 * Helpers for building upload requests. countBlocks counts fixed-size blocks in a file. encodeJson
 * serializes parameters to JSON and Base64-encodes the text. sign computes a lowercase hex digest
 * over the sorted key-value pairs followed by a secret. The message used to reject a block size is
 * built once, when the class loads.
 */
package codec;

import cn.jpush.im.android.util.StringUtils2;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public class RequestUtils {
    private static final String tooSmallMessage = toSmallMessage();

    // Number of blocks of the given size needed to cover the file
    public static int countBlocks(File file, int blockSize) throws Exception {
        // Block sizes under 102400 bytes are rejected. For example, a 250000-byte file with
        // 102400-byte blocks gives 2 full blocks plus a remainder, so the result is 3.
        if (blockSize < 100 * 1024) {
            throw new Exception(tooSmallMessage);
        }
        int remainder = (int) file.length() % blockSize;
        int number = (int) file.length() / blockSize;
        return remainder == 0 ? number : number + 1;
    }

    // Json序列化
    public static String encodeJson(Map<String, Object> params) throws Exception {
        // The JSON text is Base64-encoded through Base64Codec rather than returned as is.
        JSONObject json = new JSONObject(params);
        return Base64Codec.encodeString(json.toString());
    }

    // 对参数进行签名
    public static String sign(Map<String, Object> params, String secretKey) {
        // Keys are sorted so the signed string does not depend on map iteration order. All keys
        // must be mutually comparable, or Arrays.sort throws ClassCastException.
        Object[] keyArray = params.keySet().toArray();
        Arrays.sort(keyArray);
        StringBuffer paramBuffer = new StringBuffer("");
        for (Object key : keyArray) {
            // Each key is followed directly by its value with no separator. For example, {b=2,
            // a=1} becomes a1b2, and then the secret is appended.
            paramBuffer.append(key).append(params.get(key));
        }
        paramBuffer.append(secretKey);
        // The hex digest is lowercased, so the signature does not depend on the hex case the
        // helper returns.
        return StringUtils2.digestHexBytes(paramBuffer.toString().getBytes()).toLowerCase();
    }

    // The message is stored XOR-masked with a five-value key.
    private static String toSmallMessage() {
        char[] testCharArray = "".toCharArray();
        int length = testCharArray.length;
        int i = 0;
        do {
            // Uses its own five-value key, distinct from the decode helpers in the other classes.
            switch (i%5+1){
                case 1:
                    testCharArray[i] = (char)(testCharArray[i]^0x66);
                    break;
                case 2:
                    testCharArray[i] = (char)(testCharArray[i]^0x07);
                    break;
                case 3:
                    testCharArray[i] = (char)(testCharArray[i]^0x62);
                    break;
                case 4:
                    testCharArray[i] = (char)(testCharArray[i]^0x5A);
                    break;
                case 5:
                    testCharArray[i] = (char)(testCharArray[i]^0x6E);
                    break;
            } i++;
        } while (length > i);
        return new String(testCharArray).intern();
    }

}
