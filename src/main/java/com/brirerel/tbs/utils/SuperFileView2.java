/*
 * Hosts a TbsReaderView that is created by the first valid displayFile call and reused after that.
 * show() only calls back the ready listener, and the file opens when that listener calls
 * displayFile. displayFile hands the reader the path and a cache subfolder in a Bundle and opens
 * the file only if preOpen accepts its extension.
 */
package com.brirerel.tbs.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a document file with the X5 reader (TbsReaderView) inside this layout. show() tells the
 * listener the view is ready; the listener then hands the file to displayFile. release() stops
 * the reader.
 */
public class SuperFileView2 extends FrameLayout implements TbsReaderView.ReaderCallback {

    private static final String TAG = "SuperFileView2";

    private TbsReaderView readerView;
    private OnViewReadyListener listener;

    public interface OnViewReadyListener {
        void onViewReady(SuperFileView2 view);
    }

    public SuperFileView2(Context context) {
        this(context, null);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperFileView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnGetFilePathListener(OnViewReadyListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onViewReady(this);
        }
    }

    /**
     * Opens file when the reader supports its type; otherwise logs and shows nothing.
     */
    public void displayFile(File file) {
        // A null file, or one whose path string is empty, is logged and skipped before any reader
        // is created.
        if (file == null || TextUtils.isEmpty(file.toString())) {
            LogUtils2.error(TAG, "文件路径无效");
            return;
        }
        if (readerView == null) {
            readerView = new TbsReaderView(getContext(), this);
            addView(readerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // This folder under the app cache is passed as the reader's temp path; mkdirs runs only
        // when the folder is missing.
        File tempDir = new File(getContext().getCacheDir(), "TbsReaderTemp");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, file.toString());
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, tempDir.getPath());
        if (readerView.preOpen(getFileType(file.getName()), false)) {
            readerView.openFile(bundle);
        } else {
            LogUtils2.error(TAG, "不支持的文件类型: " + file.getName());
        }
    }

    public void release() {
        if (readerView != null) {
            readerView.onStop();
        }
    }

    private static String getFileType(String name) {
        int dot = name.lastIndexOf('.');
        // Takes the text after the last dot, lowercased, so report.final.PDF gives pdf; a name
        // with no dot gives no type.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
