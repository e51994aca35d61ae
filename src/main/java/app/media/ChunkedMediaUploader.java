/*
 * Reads the file through one RandomAccessFile into a single reused buffer, and opens a new
 * connection per piece through SmallMediaUploader.open, so every piece carries the same PUT
 * headers and credentials. SmallMediaUploader.finish checks each answer and tells the upload
 * listener only on a failure or on the final piece. The do-while sends at least one request, even
 * for an empty file.
 */
package app.media;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

import listener.ProgressListener;
import listener.UploadListener;

/**
 * Sends a larger file to the path of its type in pieces, one request a piece, each naming its byte
 * range; the progress is reported after each piece is sent, the result after the last one or the first failure.
 */
public class ChunkedMediaUploader {

    /**
     * 102400 bytes. A 250000-byte file goes as 0-102399, 102400-204799 and 204800-249999.
     */
    private static final int CHUNK_SIZE = 100 * 1024;

    private String type;

    public ChunkedMediaUploader(String type){
        this.type = type;
    }

    public void upload(String appKey, String token, File file,
                       ProgressListener progressListener, UploadListener uploadListener) throws Exception{
        long total = file.length();
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            byte[] chunk = new byte[CHUNK_SIZE];
            long start = 0;
            do {
                // Never above CHUNK_SIZE, so the int cast cannot overflow; only the last piece is
                // shorter.
                int length = (int) Math.min(CHUNK_SIZE, total - start);
                in.readFully(chunk, 0, length);
                long end = start + length;
                HttpURLConnection connection = SmallMediaUploader.open(type, file.getName(), appKey, token);
                try {
                    connection.setRequestProperty("Content-Range",
                            "bytes " + start + "-" + (end - 1) + "/" + total);
                    connection.setFixedLengthStreamingMode(length);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(chunk, 0, length);
                    } finally {
                        out.close();
                    }
                    if (progressListener != null) {
                        progressListener.transferred(end, total);
                    }
                    // A refused piece stops the upload; the finally blocks still disconnect and
                    // close the file.
                    if (!SmallMediaUploader.finish(connection, uploadListener, end == total)) {
                        return;
                    }
                } finally {
                    connection.disconnect();
                }
                start = end;
            } while (start < total);
        } finally {
            in.close();
        }
    }
}
