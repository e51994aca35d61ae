/*
 * Picks how a media file is uploaded. The content type selects one of three path strings: image
 * and voice each have their own entry, and every other type falls back to the first entry. The
 * file size then selects the uploader. Files under 100 KiB go to SmallMediaUploader along with the
 * file path, and larger files go to ChunkedMediaUploader as a File object. Both uploaders receive
 * the same progress and upload listeners.
 */
package app.media;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;

import listener.ProgressListener;
import listener.UploadListener;

public class MediaUploader {

    /**
     * Indexed by upload(): 0 is the default, 1 is image, 2 is voice. Filled once, when the class
     * loads, through decode().
     */
    private static final String[] typePaths = { decode(""), decode(""), decode("") };

    public MediaUploader(){

    }

    // Strings are stored XOR-masked with a five-value key.
    private static String decode(String masked) {
        char[] chars = masked.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            // The key cycles every five characters. Character 7 gives 7%5+1 = 3, so it is XORed
            // with 0x39. Applying the same key a second time restores the input.
            switch (index%5+1){
                case 1:
                    chars[index] = (char)(chars[index]^0x5E);
                    break;
                case 2:
                    chars[index] = (char)(chars[index]^0x55);
                    break;
                case 3:
                    chars[index] = (char)(chars[index]^0x39);
                    break;
                case 4:
                    chars[index] = (char)(chars[index]^0x6D);
                    break;
                case 5:
                    chars[index] = (char)(chars[index]^0x4D);
                    break;
            } index++;
        } while (index < length);
        // Interned, so equal decoded strings share one instance.
        return new String(chars).intern();
    }

    public void upload(String appKey,String token, ContentType contentType,String filePath,
                       ProgressListener progressListener, UploadListener uploadListener) throws Exception{
        File file = new File(filePath);
        String type;
        switch (contentType){
            case image:
                type = typePaths[1];break;
            case voice:
                type = typePaths[2];break;
            default:
                type = typePaths[0];break;
        }
        // The threshold is 100 * 1024 = 102400 bytes, so a file of exactly 102400 bytes takes the
        // chunked path. File.length() returns 0 for a missing file, so such a path goes to the
        // small uploader.
        if (file.length() < 100 * 1024) {
            SmallMediaUploader smallMediaUploader = new SmallMediaUploader();
            smallMediaUploader.upload(appKey, token, type, filePath,progressListener,uploadListener);
        } else {
            ChunkedMediaUploader chunkedMediaUploader = new ChunkedMediaUploader(type);
            chunkedMediaUploader.upload(appKey, token, file,progressListener,uploadListener);
        }
    }
}
