/*
 * Shows a document from the DocInfo in its arguments inside a SuperFileView2.
 * DocDisplayViewCallback, set as the view's file-path listener, enters through the static
 * forwarders: first the storage permission request, then displayFile. displayFile shows a cached
 * copy from the download directory or starts an asynchronous OkHttp download handled by
 * DocDownloadCallback. App.tbs_list is a list of live file views shared across the app. onAttach
 * releases and clears all of them, and onDestroy releases this fragment's own view if it is still
 * listed. ProgressHandler moves download progress onto the main looper.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.DocFileDisplayActivity;
import com.brirerel.huejieoa.app.App;
import com.brirerel.tbs.FileLog;
import com.brirerel.tbs.utils.CircleProgressBar;
import com.brirerel.tbs.utils.LogUtils2;
import com.brirerel.tbs.utils.SuperFileView2;

import app.common.util.AppUtils2;

import com.anthonycr.grant.PermissionsManager;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DocDisplayFragment extends Fragment {

    /**
     * Null when the arguments carry no DOCINFO entry.
     */
    private DocFileDisplayActivity.DocInfo docInfo;
    private TextView emptyView;
    private String TAG = "FileDisplayFragment";

    SuperFileView2 fileView;
    CircleProgressBar progressBar;
    /**
     * Set in onAttach and cleared in onDetach; it hosts the permission request and supplies
     * ProgressHandler's looper.
     */
    Activity hostActivity;
    ProgressHandler messageHandler;
    /**
     * Forms part of the cache file name.
     */
    String docName;
    String filePath;

    /**
     * Releases every file view still listed, including those of other fragments, before this
     * fragment adds its own.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = (Activity)context;
        for (SuperFileView2 view : App.tbs_list) {
            if (view != null) {
                view.release();
            }
        }
        App.tbs_list.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.docInfo = (DocFileDisplayActivity.DocInfo) this.getArguments().getSerializable("DOCINFO");
        }
        // Needs hostActivity, which onAttach sets because it runs before onCreate.
        messageHandler = new ProgressHandler(this);
        if(docInfo!=null){
            docName = docInfo.getName();
        }
    }

    // Shows the empty hint when no path is given, otherwise shows the progress and stores the path.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doc_display, container, false);
        emptyView = view.findViewById(R.id.tv_empty);
        progressBar = view.findViewById(R.id.circleProgressBar);
        fileView = view.findViewById(R.id.mSuperFileView);
        // Listing the view lets a later onAttach, or this fragment's onDestroy, release it.
        App.tbs_list.add(fileView);
        fileView.setOnGetFilePathListener(new DocDisplayViewCallback(DocDisplayFragment.this));
        if (docInfo == null || TextUtils.isEmpty(docInfo.getPath())) {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            FileLog.debugWithTag(TAG, "文件path:" + docInfo.getPath());
            setFilePath(docInfo.getPath());
        }
        // Called in both cases, including when only the empty hint is shown.
        fileView.show();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileLog.debug("FileDisplayActivity-->onDestroy");
        // If another fragment's onAttach already released the view and cleared the list, the
        // contains check stops a second release.
        if (fileView != null && App.tbs_list.contains(fileView)) {
            fileView.release();
            App.tbs_list.remove(fileView);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        this.hostActivity = null;
    }

    /**
     * Same directory that getCachedFile builds its paths in.
     */
    final File getCacheDirectory() {
        return new File(AppUtils2.getDownloadDir() + "/");
    }


    final String getFilePath() {
        return filePath;
    }

    // Accessors used by the callback classes.
    static void access$2200(DocDisplayFragment fragment, SuperFileView2 view) {
        fragment.checkPermissionAndDisplay(view);
    }

    static void access$2300(DocDisplayFragment fragment, String url, SuperFileView2 view) {
        fragment.displayFile(url, view);
    }

    static File access$2400(DocDisplayFragment fragment, String url, String fileName) {
        return fragment.getCachedFile(url, fileName);
    }

    /**
     * Called through ProgressHandler, so it runs on the main thread.
     */
    private void updateProgress(int progress) {
        progressBar.setProgress(progress);
    }


    /**
     * A null docInfo leaves DOCINFO out, and the fragment then shows its empty hint.
     */
    public static DocDisplayFragment newInstance(DocFileDisplayActivity.DocInfo docInfo) {
        DocDisplayFragment fragment = new DocDisplayFragment();
        Bundle args = new Bundle();
        if(docInfo!=null){
            args.putSerializable("DOCINFO", docInfo);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The result of asking for both storage permissions goes to DocDisplayCallback along with the
     * view. An exception is only printed, so nothing is displayed in that case.
     */
    void checkPermissionAndDisplay(SuperFileView2 mSuperFileView) {

        try {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(hostActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new DocDisplayCallback(DocDisplayFragment.this, mSuperFileView));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setFilePath(String path) {
        this.filePath = path;
    }


    /**
     * filePath is the download URL. The retry after deleting an empty file ends, because the file
     * no longer exists and the second call downloads it.
     */
    void displayFile(String filePath, SuperFileView2 mSuperFileView2) {
        File cacheFile = getCachedFile(filePath, docName);

        // The cache is keyed by docName and the download URL, so two documents with the same name
        // keep their own cached files.
        if (cacheFile.exists()) {

            // A zero-length cached file is deleted and the document is downloaded again.
            if (cacheFile.length() <= 0) {
                LogUtils2.debug("OA_TBS_", "删除空文件！！");
                // If the delete fails the method returns with the progress bar still visible.
                if (cacheFile.delete()) {
                    displayFile(filePath, mSuperFileView2);
                }
                return;
            }
            progressBar.setVisibility(View.GONE);
            mSuperFileView2.displayFile(cacheFile);
        } else {

            // enqueue returns at once, and OkHttp runs DocDownloadCallback on its own thread.
            OkHttpClient client = new OkHttpClient();
            final Request request = new Request.Builder()
                    .url(filePath)
                    .method("GET", null)
                    .build();
            Call call = client.newCall(request);
            call.enqueue(new DocDownloadCallback(DocDisplayFragment.this, filePath, mSuperFileView2));

        }
    }


    /**
     * The name is the hex hashCode of the URL plus "_" and the file name. A hashCode of 255 gives
     * "ff_report.doc", and a negative one such as -1 gives "ffffffff_report.doc".
     */
    File getCachedFile(String filePath, String fileName) {
        // A null fileName gives a file named "<hash>_null" in the download directory.
        File cacheFile = new File(AppUtils2.getDownloadDir() + "/" + Integer.toHexString(filePath.hashCode()) + "_" + fileName);
        LogUtils2.debug("OA_TBS_", "缓存文件 = " + cacheFile.toString());
        return cacheFile;
    }


    /**
     *更新下载进度
     */
    static class ProgressHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep the fragment alive.
         */
        WeakReference<DocDisplayFragment> fragmentRef;

        public ProgressHandler(DocDisplayFragment fragment) {
            // hostActivity must already be set, which limits construction to after onAttach.
            super(fragment.hostActivity.getMainLooper());
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what carries the progress value handed to setProgress.
            final int integer = msg.what;
            DocDisplayFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.updateProgress(integer);
            }

        }
    }


}
