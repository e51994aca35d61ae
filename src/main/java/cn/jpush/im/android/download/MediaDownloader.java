/*
 * Downloads a message's image, thumbnail, voice clip or file into a local directory for its
 * conversation, and reports the result through a DownloadCompletionCallback. Each public download
 * method checks preconditions and whether the local file already exists. It then resolves the
 * target file, builds a URL from the media id's first path segment and starts a DownloadTask. The
 * task checks the finished file against optional FileInfo, retries with growing delays on error or
 * mismatch, forwards progress to any registered progress callback, and clears that callback when
 * it reports the result. The fields callback, url, retryCount and useThumbnail belong to the
 * instance, so every task it starts reads and writes them.
 */
package cn.jpush.im.android.download;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.tasks.Task;
import cn.jpush.im.android.async.ThreadPool;
import cn.jpush.im.android.common.download.Downloader;
import cn.jpush.im.android.common.http.FileDownloadTask;
import cn.jpush.im.android.conversation.Message2;
import cn.jpush.im.android.util.CallbackUtils;
import cn.jpush.im.android.util.FilePaths;
import cn.jpush.im.android.util.ImageUtils;
import cn.jpush.im.android.util.Logger;
import cn.jpush.im.android.util.ProgressCallbacks;
import cn.jpush.im.android.util.StringUtils2;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class MediaDownloader {

    private static final String[] STRINGS;

    // Decodes the XOR-obfuscated string table.
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int pos = 0;
            do {
                // Each character is XORed with one of five keys picked by its position modulo 5,
                // so the key pattern repeats every five characters.
                int slot = pos % 5;
                chars[pos] = (char) (chars[pos]
                        ^ (slot == 0 ? 92 : slot == 1 ? 57 : slot == 2 ? 127 : slot == 3 ? 36 : 72));
                pos++;
            } while (pos < chars.length);
            decoded[index] = new String(chars).intern();
        }
        STRINGS = decoded;
    }

    private DownloadCompletionCallback callback;
    private String url;
    /**
     * Incremented by retry() before the limit check, so three delayed retries happen before the
     * next failure is reported as an error.
     */
    private int retryCount = 0;
    /**
     * Set only by downloadThumbnail. shouldDownload reads it to choose the thumbnail directory
     * over the image directory, and each download method passes it on to resolveUrl.
     */
    private boolean useThumbnail = false;

    /**
     * Shared pool used by startDownload when a task's notifyUi flag is true.
     */
    public static final ExecutorService executor = ThreadPool.create();

    /**
     * File download bound to one target file and message; Downloader drives its onDownloaded,
     * onProgress and onError hooks.
     */
    final class DownloadTask extends FileDownloadTask {

        private static final String[] STRINGS;

        // Decodes the XOR-obfuscated string table.
        static {
            String[] encoded = {"", "", "", "", "", "", ""};
            String[] decoded = new String[encoded.length];
            for (int index = 0; index < encoded.length; index++) {
                char[] chars = encoded[index].toCharArray();
                int pos = 0;
                do {
                    int slot = pos % 5;
                    chars[pos] = (char) (chars[pos]
                            ^ (slot == 0 ? 111 : slot == 1 ? 31 : slot == 2 ? 93 : slot == 3 ? 101 : 9));
                    pos++;
                } while (pos < chars.length);
                decoded[index] = new String(chars).intern();
            }
            STRINGS = decoded;
        }

        private Message2 message;
        private FileInfo fileInfo;
        /**
         * Progress is reported only when the new ratio is strictly greater than this value.
         */
        private double lastProgress = 0;//上一次上报progress
        /**
         * Chooses both where startDownload runs the download and which invokeCallback overload
         * notifyResult uses; the public download methods set it before calling resolveUrl.
         */
        boolean notifyUi;

        public DownloadTask(File file, Message2 message, FileInfo fileInfo) {
            super(file);
            this.message = message;
            this.fileInfo = fileInfo;
        }

        @Override
        public final void onDownloaded(File file) {
            // Verification runs only when FileInfo was supplied; thumbnail and voice tasks pass
            // null and skip it, while a failed check retries instead of reporting.
            if (fileInfo != null && !verifyChecksum(file)) {
                Logger.debug(STRINGS[2], STRINGS[3]);

                retry();
            } else {
                Logger.info(STRINGS[2], STRINGS[0] + file);

                notifyResult(0, STRINGS[1], file);
            }
        }

        @Override
        public final void onProgress(final long current, final long total) {
            // For example, 512 of 2048 bytes gives 0.25.
            final double ratio = (double) current / (double) total;
            // The callback is looked up again on every progress event, keyed by the message's
            // target id, app key and message id, so one registered after the download started is
            // still found.
            final ProgressUpdateCallback progressCallback = ProgressCallbacks.get(message.getTargetID(), message.getTargetAppKey(), message.getId());
            if (null != progressCallback) {
                Executor executor ;
                // The callback decides whether it is invoked on the UI executor or the background
                // executor.
                if (progressCallback.isRunInUIThread()) {
                    executor = Task.UI_THREAD_EXECUTOR;
                }else {
                    executor = Task.BACKGROUND_EXECUTOR;
                }
                Task.call(new Callable() {
                    private static final String[] STRINGS;

                    // Decodes the XOR-obfuscated string table.
                    static {
                        String[] encoded = {"", "", ""};
                        String[] decoded = new String[encoded.length];
                        for (int index = 0; index < encoded.length; index++) {
                            char[] chars = encoded[index].toCharArray();
                            int pos = 0;
                            do {
                                int slot = pos % 5;
                                chars[pos] = (char) (chars[pos]
                                        ^ (slot == 0 ? 9 : slot == 1 ? 119 : slot == 2 ? 117 : slot == 3 ? 20 : 40));
                                pos++;
                            } while (pos < chars.length);
                            decoded[index] = new String(chars).intern();
                        }
                        STRINGS = decoded;
                    }

                    @Override
                    public Void call() throws Exception {
                        try {
                            // Compare and update happen inside the scheduled call, so a repeated
                            // 0.25 after 0.25 is dropped and reported values only ever rise.
                            if (lastProgress < ratio) {
                                CallbackUtils.invokeCallback(true, progressCallback, 0, STRINGS[2], new Object[]{ratio});
                                lastProgress = ratio;
                            }
                        } catch (Throwable e) {
                            Logger.info(STRINGS[0], STRINGS[1], e);
                        }
                        return null;
                    }
                }, executor);
            }
        }

        @Override
        public final void onError(int errorCode) {
            Logger.error(STRINGS[2], STRINGS[4] + errorCode);
            retry();
        }

        private void notifyResult(int status, String description, File file) {
            // Removing the registration here means later onProgress lookups for this message find
            // no callback.
            ProgressCallbacks.remove(message.getTargetID(), message.getTargetAppKey(), message.getId());
            if (notifyUi) {
                CallbackUtils.invokeCallback(true, callback, status, description, new Object[]{file});
            } else {
                CallbackUtils.invokeCallback(callback, status, description, file);
            }
        }

        /**
         * With retryCount raised first, retries 1 to 3 wait 2000, 4000 and 8000 ms on the calling
         * thread. The fourth failure reports code 871404 with a null file.
         */
        private void retry() {
            Logger.warn(STRINGS[2], STRINGS[5] + retryCount);
            retryCount++;

            if (retryCount <= 3) {
                try {
                    Thread.sleep((long)(1000 * Math.pow(2, retryCount)));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Restarts this same task using the url field, i.e. the URL stored by the most
                // recent resolveUrl call on this instance.
                startDownload(url, DownloadTask.this);
            } else {
                notifyResult(871404, STRINGS[6], null);
            }
        }

        /**
         * When the expected size is 0, the whole file is read and its MD5 hex is compared
         * case-insensitively to fileInfo.md5; otherwise only the byte length is compared. An
         * IOException counts as a mismatch and leads to a retry.
         */
        private boolean verifyChecksum(File file) {
            try {
                if (0 == fileInfo.size) {
                    String md5 = org.apache.commons.codec.digest.DigestUtils.md5Hex(java.nio.file.Files.readAllBytes(file.toPath()));
                    return null != md5 && md5.equalsIgnoreCase(fileInfo.md5);
                } else {
                    return fileInfo.size == java.nio.file.Files.size(file.toPath());
                }
            } catch (IOException e) {
                return false;
            }
        }
    }

    /**
     * Expected properties of a download; a size of 0 makes verifyChecksum fall back to the MD5
     * comparison.
     */
    public static final class FileInfo {
        public long size = 0;
        public String md5 = "";
    }

    /**
     * Chooses the directory by content type, and names the file after the last path segment of
     * mediaId. For images, a seg equal to the table's first entry (what downloadImage passes)
     * selects the image directory and anything else the thumbnail directory. Other content types
     * yield null.
     */
    private static File resolveFile(Message2 message, ContentType type, String mediaId, String seg) {
        String path = null;
        File file = null;
        switch (type) {
            case image:
                if (seg.equals(STRINGS[0])) {
                    path = FilePaths.getImageDir(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
                } else {
                    path = FilePaths.getThumbnailDir(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
                }
                break;
            case voice:
                path = FilePaths.getVoiceDir(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
                break;
            case file:
                path = FilePaths.getFileDir(message.getTargetType(), message.getTargetID(), message.getTargetAppKey());
                break;
        }
        if (null != path) {
            file = FilePaths.getFile(path, StringUtils2.getLastPathSegment(mediaId));
        }

        return file;
    }

    /**
     * Builds the URL in one of three ways, chosen by comparing the media id's first path segment
     * case-insensitively with three table entries: joinPath with width and height segments,
     * buildPath with a per-type segment, or buildDensityPath. A blank domain, or one that produces
     * no URL, reports code 871101 and starts nothing.
     */
    private void resolveUrl(String mediaId, ContentType type, boolean useThumbnail, int w,
                            int h, DownloadTask downloadTask) {
        // Cleared first so an unmatched domain leaves an empty URL rather than one from an earlier
        // call.
        url = "";
        String domain = StringUtils2.getFirstPathSegment(mediaId);
        if (!TextUtils.isEmpty(domain)) {
            if (domain.equalsIgnoreCase(STRINGS[11])) {
                url = StringUtils2.joinPath(mediaId,
                        useThumbnail ? new String[]{STRINGS[7], "", "", String.valueOf(w), "", String.valueOf(h)} : new String[] {});
            } else if (domain.equalsIgnoreCase(STRINGS[15])) {
                if (type.equals(ContentType.image)) {
                    url = StringUtils2.buildPath(mediaId, STRINGS[16] , useThumbnail ? STRINGS[6] : null);
                } else if (type.equals(ContentType.voice)) {
                    url = StringUtils2.buildPath(mediaId, STRINGS[9] , null);
                } else if (type.equals(ContentType.file)) {
                    url = StringUtils2.buildPath(mediaId, STRINGS[8] , null);
                }
            } else if (domain.equalsIgnoreCase(STRINGS[10])) {
                url = StringUtils2.buildDensityPath(mediaId, useThumbnail);
            }
            Logger.debug(STRINGS[1], STRINGS[13] + url);
            if (!StringUtils2.isEmpty(url)) {
                startDownload(url, downloadTask);
            } else {
                Logger.error(STRINGS[1], STRINGS[12]);
                CallbackUtils.invokeCallback(callback, 871101, STRINGS[2]);
            }
        } else {
            Logger.error(STRINGS[1], STRINGS[14]);
            CallbackUtils.invokeCallback(callback, 871101, STRINGS[2]);
        }
    }

    private void startDownload(final String url, final DownloadTask downloadTask) {
        // With notifyUi the download is queued on the shared executor and this returns at once;
        // otherwise it runs on the calling thread. Either way CallbackUtils.prepare runs on the
        // thread that performs the download.
        if (downloadTask.notifyUi) {
            Callable<Object> cb = new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    CallbackUtils.prepare();
                    Downloader.download(url, downloadTask);
                    return null;
                }
            };
            Task.call(cb, executor);
        }
        else {
            CallbackUtils.prepare();
            Downloader.download(url, downloadTask);
        }
    }

    /**
     * Returns false, reporting as needed, when preconditions fail, when the message is null (code
     * 871101), or when the local file already exists.
     */
    private boolean shouldDownload(Message2 message, String mediaId, DownloadCompletionCallback callback) {
        if (!CallbackUtils.checkPreconditions(STRINGS[3], callback))
            return false;
        if (null == message) {
            Logger.error(STRINGS[1], STRINGS[4]);
            CallbackUtils.invokeCallback(callback, 871101, STRINGS[2]);
            return false;
        }
        String filePath = null;
        // The path is built the same way as in resolveFile. Content types other than image, voice
        // and file leave it null, so a download proceeds.
        switch (message.getContentType()) {
            case image:
                if (!useThumbnail) {
                    filePath = FilePaths.getImageDir(message.getTargetType(), message.getTargetID(), message.getTargetAppKey()) + File.separator + StringUtils2.getLastPathSegment(mediaId);
                } else {
                    filePath = FilePaths.getThumbnailDir(message.getTargetType(), message.getTargetID(), message.getTargetAppKey()) + File.separator + StringUtils2.getLastPathSegment(mediaId);
                }
                break;
            case voice:
                filePath = FilePaths.getVoiceDir(message.getTargetType(), message.getTargetID(), message.getTargetAppKey()) + File.separator + StringUtils2.getLastPathSegment(mediaId);
                break;
            case file:
                filePath = FilePaths.getFileDir(message.getTargetType(), message.getTargetID(), message.getTargetAppKey()) + File.separator + StringUtils2.getLastPathSegment(mediaId);
                break;
            default:
                break;
        }

        if (null!=filePath && new File(filePath).exists()) {
            // An existing file is delivered as success (status 0) without contacting the server.
            CallbackUtils.invokeCallback(true, callback, 0, STRINGS[5], new Object[]{new File(filePath)});
            return false;
        } else {
            return true;
        }
    }

    public final void downloadThumbnail(Message2 message, int width, int height, String mediaId,
            DownloadCompletionCallback callback,boolean isSync) {
        // Set before shouldDownload so the existence check looks in the thumbnail directory.
        useThumbnail = true;
        if (!shouldDownload(message, mediaId, callback))
            return;
        ContentType type = ContentType.image;
        this.callback = callback;
        // Options only carries the requested dimensions into calculateInSampleSize with 150;
        // nothing is decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        int sampleSize = ImageUtils.calculateInSampleSize(options, 150);
        // For example, a sample size of 4 for 1200x800 gives 300x200 for the thumbnail URL.
        int w = options.outWidth / sampleSize;
        int h = options.outHeight / sampleSize;
        File file = resolveFile(message, type, mediaId, STRINGS[17]);
        // No FileInfo, so thumbnails are never size- or MD5-checked.
        DownloadTask downloadTask = new DownloadTask(file, message, null);

        // A true isSync sets notifyUi, which makes startDownload run the download on the shared
        // executor.
        downloadTask.notifyUi = isSync;

        resolveUrl(mediaId, type, useThumbnail, w, h, downloadTask);
    }

    public final void downloadVoice(Message2 message, String mediaId, DownloadCompletionCallback callback,boolean isSync) {
        // The suffix is appended before the existence check, so the local file name and the URL
        // both include it.
        mediaId += STRINGS[18];
        if (!shouldDownload(message, mediaId, callback)) {
            return;
        }
        ContentType type = ContentType.voice;
        this.callback = callback;
        File file = resolveFile(message, type, mediaId, STRINGS[19]);
        DownloadTask downloadTask = new DownloadTask(file, message, null);
        downloadTask.notifyUi = isSync;
        resolveUrl(mediaId, type, useThumbnail, 0, 0, downloadTask);
    }

    public final void downloadImage(Message2 message, String mediaId, FileInfo fileInfo,
            DownloadCompletionCallback callback) {
        if (!shouldDownload(message, mediaId, callback))
            return;
        ContentType type = ContentType.image;
        this.callback = callback;
        File file = resolveFile(message, type, mediaId, STRINGS[0]);
        DownloadTask downloadTask = new DownloadTask(file, message, fileInfo);
        // Image and file downloads always run on the calling thread, and use the plain
        // invokeCallback overload for the result.
        downloadTask.notifyUi = false;
        resolveUrl(mediaId, type, useThumbnail, 0, 0, downloadTask);
    }

    public final void downloadFile(Message2 message, String mediaId, FileInfo fileInfo,
            DownloadCompletionCallback callback) {
        if (!shouldDownload(message, mediaId, callback))
            return;
        ContentType type = ContentType.file;
        this.callback = callback;
        // Passing FileInfo makes the task verify the finished file and retry on mismatch before
        // reporting success.
        File file = resolveFile(message, type, mediaId, STRINGS[20]);
        DownloadTask downloadTask = new DownloadTask(file, message, fileInfo);
        downloadTask.notifyUi = false;
        resolveUrl(mediaId, type, useThumbnail, 0, 0, downloadTask);
    }
}
