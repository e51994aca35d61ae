/*
 * Streams the file with a fixed length, so the body is not buffered in memory, then reads the
 * status through finish. ChunkedMediaUploader calls open and finish once per piece. Exceptions
 * from the file or the connection reach the caller; the streams and the connection are closed on
 * every path.
 */
package app.media;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import listener.ProgressListener;
import listener.UploadListener;

/**
 * Sends a small file in one request to the path of its type, reporting the bytes written as they go.
 */
public class SmallMediaUploader {

    /**
     * 30 seconds, used for both connecting and reading.
     */
    private static final int TIMEOUT_MS = 30000;

    public SmallMediaUploader(){

    }

    public void upload(String appKey, String token, String type, String filePath,
                       ProgressListener progressListener, UploadListener uploadListener) throws Exception{
        File file = new File(filePath);
        long total = file.length();
        HttpURLConnection connection = open(type, file.getName(), appKey, token);
        try {
            // Must come before getOutputStream, since it cannot be set once connected; it sends a
            // Content-Length header.
            connection.setFixedLengthStreamingMode(total);
            OutputStream out = connection.getOutputStream();
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8 * 1024];
                long transferred = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    transferred += read;
                    if (progressListener != null) {
                        // Reported after each write of up to 8192 bytes, so a 20000-byte file
                        // reports 8192, 16384 and 20000.
                        progressListener.transferred(transferred, total);
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            // Passing true lets the listener hear success as well as failure, since this single
            // request is the last.
            finish(connection, uploadListener, true);
        } finally {
            connection.disconnect();
        }
    }

    /** Opens a PUT of the named file under the type's path, signed with the app key and token. */
    static HttpURLConnection open(String type, String fileName, String appKey, String token) throws Exception{
        // type serves as the base URL, and the file name is appended after a slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(type + "/" + fileName).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setDoOutput(true);
        connection.setRequestMethod("PUT");
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        // HTTP Basic authentication: "appKey:token" as UTF-8, Base64-encoded; NO_WRAP keeps line
        // breaks out of the header value.
        String credentials = appKey + ":" + token;
        connection.setRequestProperty("Authorization",
                "Basic " + Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP));
        return connection;
    }

    /**
     * Reads the answer; tells the listener when it is a failure, or when it is the last one.
     * @return whether the server accepted the request
     */
    static boolean finish(HttpURLConnection connection, UploadListener uploadListener, boolean last) throws Exception{
        int code = connection.getResponseCode();
        // Any 2xx status counts as accepted.
        boolean ok = code >= 200 && code < 300;
        if (uploadListener != null && (!ok || last)) {
            // On success the listener gets code 0 and the response body; on failure, the HTTP
            // status and its reason phrase.
            uploadListener.result(ok, ok ? 0 : code, ok ? readBody(connection) : connection.getResponseMessage());
        }
        return ok;
    }

    private static String readBody(HttpURLConnection connection) throws Exception{
        InputStream in = connection.getInputStream();
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            return body.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
