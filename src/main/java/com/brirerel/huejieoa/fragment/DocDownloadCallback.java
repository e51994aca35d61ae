/*
 * Downloads a document over OkHttp into the fragment's cache and then opens it. onResponse streams
 * the response body into the file that getCachedFile resolves from fileName and the fragment's
 * docName. After each chunk it sends a percentage to the fragment's messageHandler, then posts an
 * OpenFileRunnable on the host activity's UI thread. onFailure resolves the same file and deletes
 * it if it exists.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Message;

import com.brirerel.tbs.utils.LogUtils2;
import com.brirerel.tbs.utils.SuperFileView2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class DocDownloadCallback implements Callback {
    final DocDisplayFragment fragment;
    /**
     * Together with fragment.docName this names the cache file, and both callbacks resolve it the
     * same way, so a failure removes the file a response would write.
     */
    final String fileName;
    final SuperFileView2 fileView;

    DocDownloadCallback(DocDisplayFragment fragment, String fileName, SuperFileView2 fileView) {
        this.fragment = fragment;
        this.fileName = fileName;
        this.fileView = fileView;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtils2.debug("OA_TBS_", "文件下载失败");
        File file = fragment.getCachedFile(fileName, fragment.docName);

        if (file.exists()) {
            LogUtils2.debug("OA_TBS_", "删除下载失败文件");
            file.delete();
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        LogUtils2.debug("OA_TBS_", "下载文件-->onResponse");
        ResponseBody responseBody = response.body();
        File fileDir = fragment.getCacheDirectory();
        if (!fileDir.exists()) {
            fileDir.mkdirs();
            LogUtils2.debug("OA_TBS_", "创建缓存目录： " + fileDir.toString());
        }
        File mCurrentFile = fragment.getCachedFile(fileName, fragment.docName);
        LogUtils2.debug("OA_TBS_", "创建缓存文件： " + mCurrentFile.toString());
        // An existing file is reused, and the FileOutputStream below truncates it, so stale
        // content is overwritten.
        if (!mCurrentFile.exists()) {
            mCurrentFile.createNewFile();
        }

        BufferedInputStream bis = new BufferedInputStream(responseBody.byteStream());
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(mCurrentFile));

            byte[] buffer = new byte[1024];
            int length;

            long total = 0;
            long fileSize = responseBody.contentLength();
            while ((length = bis.read(buffer)) != -1) {

                bos.write(buffer, 0, length);
                total += length;
                // Percentage of bytes written so far over the body length, e.g. 512 of 2048 bytes
                // gives 0.25 * 100 = 25.
                int progress = (int) (total * 1.0f / fileSize * 100);
                Message msg = new Message();
                // The percentage travels in what, not in a payload object.
                msg.what = progress;
                fragment.messageHandler.sendMessage(msg);
                LogUtils2.debug("OA_TBS_", "写入缓存文件" + mCurrentFile.getName() + "jindu: " + progress);
            }
        } finally {
            try {
                bis.close();
            } finally {
                if (bos != null) {
                    bos.close();
                }
            }
        }
        // Reached only after both streams are closed, so the file is complete before opening is
        // posted to the UI thread.
        LogUtils2.debug("OA_TBS_", "文件下载成功,准备展示文件。");
        //打开文件
        fragment.hostActivity.runOnUiThread(new OpenFileRunnable(this, mCurrentFile));
    }
}
