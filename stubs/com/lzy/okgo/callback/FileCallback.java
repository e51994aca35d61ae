// Stand-in for OkGo's com.lzy.okgo.callback.FileCallback: writes the download to the given folder
// and name (by default the download folder and the name the server or the url gives) and reports
// its progress through downloadProgress on the main thread.
package com.lzy.okgo.callback;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback() {
        this(null, null);
    }

    /** The file's name, in the default download folder. */
    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dir = destFileDir != null ? destFileDir
                : Environment.getExternalStorageDirectory() + File.separator + "download";
        String name = destFileName != null ? destFileName : fileName(response);
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, name);
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        final Progress progress = new Progress();
        progress.url = response.request().url().toString();
        progress.fileName = name;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress.currentSize += len;
                progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1.0f / progress.totalSize : 0;
                long now = System.currentTimeMillis();
                // Progress goes out at most every 100 ms and on the last chunk here, while OkGo's
                // own Progress refreshes every 300 ms.
                if (now - lastReport >= 100 || progress.currentSize == progress.totalSize) {
                    lastReport = now;
                    report(progress);
                }
            }
            out.flush();
        }
        return file;
    }

    private void report(Progress progress) {
        final Progress copy = new Progress();
        copy.url = progress.url;
        copy.fileName = progress.fileName;
        copy.filePath = progress.filePath;
        copy.totalSize = progress.totalSize;
        copy.currentSize = progress.currentSize;
        copy.fraction = progress.fraction;
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }

    /** The name from Content-Disposition, else the last part of the url path. */
    private static String fileName(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                String item = part.trim();
                if (item.toLowerCase().startsWith("filename=")) {
                    String name = item.substring("filename=".length()).replace("\"", "");
                    if (!name.isEmpty()) {
                        try {
                            return URLDecoder.decode(name, "UTF-8");
                        } catch (Exception e) {
                            return name;
                        }
                    }
                }
            }
        }
        List<String> segments = response.request().url().pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        // With no name in the header or the url, this stub uses "download", whereas OkGo itself
        // makes an "unknownfile_" name with the current time.
        return last.isEmpty() ? "download" : last;
    }
}
