/*
 * Turns an HTTP response into a file on disk by streaming the body into destDir/fileName and
 * posting progress through the default client's handler. parseResponse delegates to writeToFile.
 * Subclasses supply onProgress, which ProgressRunnable calls once for each chunk read, and
 * onError, which is called when any step of the download fails.
 */
package app.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

import http.HttpClient;
import http.callback.ResultCallback;

/**
 * @describe 自定义文件下载回掉接口
 */
public abstract class FileCallback extends ResultCallback<File> {
    private String destDir;
    private String fileName;

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File parseResponse(Response response) throws Exception {
        return writeToFile(response);
    }

    public File writeToFile(Response response) throws IOException {
        //开始下载
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            // The total size comes from the Accept-Length header. If the header is absent,
            // parseLong throws, the catch path reports it through onError, and null is returned.
            long total = Long.parseLong(response.header("Accept-Length"));
            long sum = 0;
            File dir = new File(destDir);
            // Missing parent directories are created before the output is opened. An existing file
            // with the same name is overwritten.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                final long finalSum = sum;
                // Each read of up to 2048 bytes posts one update. For example, a 5000-byte body
                // gives updates at 2048, 4096 and 5000 bytes.
                HttpClient.getDefaultInstance().getHandler().post(new ProgressRunnable(this, finalSum, total));
            }
            fos.flush();
            return file;
        } catch (Exception e) {
            onError(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
        // This is reached only after onError, so callers of parseResponse get null instead of an
        // exception when the write fails.
        return null;
    }

    /**
     * 进度
     *
     * @param progress
     * @param total
     */
    public abstract void onProgress(float progress, long total);

    /**
     * 错误
     *
     * @param e
     */
    public abstract void onError(Exception e);
}
