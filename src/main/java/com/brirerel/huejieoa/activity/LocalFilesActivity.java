/*
 * Lists every regular file under the app's download directory and opens a tapped file in another
 * app. collectFiles walks the directory tree recursively into files, sortFiles orders that list
 * with LocalFilesDateComparator, and initViews passes it to LocalFileAdapter inside an
 * LRecyclerViewAdapter. initViews shows empty_layout when nothing was found. openFile sends an
 * ACTION_VIEW intent with a MIME type derived from the extension. When no app can handle one of a
 * few document types, it offers a download prompt.
 */
package com.brirerel.huejieoa.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.LocalFileAdapter;
import com.brirerel.huejieoa.bean.LocalFiles;

import app.common.util.AppUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocalFilesActivity extends BaseActivity {
    @Bind(R.id.recycleView)
    LRecyclerView recycleView;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private LRecyclerViewAdapter headerAdapter;
    @Bind(R.id.empty_layout)
    View empty_layout;
    List<LocalFiles> files = new ArrayList<>();
    LocalFileAdapter fileAdapter;

    /**
     * Depth-first walk. A null listFiles result, from an unreadable path or a non-directory, is
     * skipped, and every entry that is not a regular file is recursed into. For example, dir/a.pdf
     * and dir/sub/b.doc are both added.
     */
    private void collectFiles(File dir) {
        File[] fileArray = dir.listFiles();
        if (fileArray != null)
            for (File file : fileArray) {
                if (file.isFile()) {
                    LocalFiles localFile = new LocalFiles();
                    localFile.fileName = file.getName();
                    localFile.filePath = file.getPath();
                    // fileDate holds the modification time as text, while fileCreateDate keeps the
                    // same instant as raw milliseconds.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    localFile.fileDate = formatter.format(new Date(file.lastModified()));
                    localFile.fileCreateDate = file.lastModified();
                    localFile.fileSize = AppUtils2.formatFileSize(file);
                    files.add(localFile);
                } else
                    collectFiles(file);
            }
    }

    private void sortFiles(List<LocalFiles> list) {
        Collections.sort(list, new LocalFilesDateComparator(this));
    }

    /**
     * Files are collected only if the download directory exists; otherwise the list stays empty
     * and the placeholder is shown. Load-more is off because the whole list is already in memory.
     */
    private void initViews() {
        File fileDir = new File(AppUtils2.getDownloadDir());
        if (fileDir.exists()) {
            collectFiles(fileDir);
            sortFiles(files);
        }
        tv_title.setText("本地文件");
        fileAdapter = new LocalFileAdapter(this, files, true);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter.setListener(new LocalFilesItemListener(this));
        headerAdapter = new LRecyclerViewAdapter(fileAdapter);
        recycleView.setAdapter(headerAdapter);
        recycleView.setFooterViewColor(R.color.login_btn_normal, R.color.login_btn_normal, R.color.white);
        recycleView.setRefreshProgressStyle(22);
        recycleView.setPullRefreshEnabled(false);
        recycleView.setLoadMoreEnabled(false);
        recycleView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        empty_layout.setVisibility(files.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_files);
        ButterKnife.bind(this);
        initViews();
    }

    void openFile(File file) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String type = getMimeType(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一行表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(FileProvider.getUriForFile(this, "com.brirerel.huejieoa.fileProvider", file), type);
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String fileName = file.getName();
            // Takes the text after the last dot, in lower case: "Report.PDF" gives "pdf", and a
            // name with no dot yields the whole name.
            String extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
            // Only these six document extensions trigger the download prompt. Other types fail
            // without any message.
            if (extension.equals("pdf") || extension.equals("doc") || extension.equals("xlsx") || extension.equals("xls") || extension.equals("docx") || extension.equals("ppt")) {
                new AlertDialog.Builder(this).setTitle("提示").setMessage("未找到对应的应用，是否前往下载相关应用？").setPositiveButton("下载", new LocalFilesInstallWpsListener(this)).setNeutralButton("取消", null).create().show();
            }
        }
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     */
    private String getMimeType(File file) {
        // Uses the same extension rule as openFile, so "a.b.DOCX" is looked up as "docx".
        String fileName = file.getName();
        String end = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        return AppUtils2.getMimeType(this, end);
    }
}
