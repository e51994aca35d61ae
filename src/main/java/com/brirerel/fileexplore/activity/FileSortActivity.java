package com.brirerel.fileexplore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.LazyViewPager;
import com.brirerel.library.view.PagerSlidingTabStrip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.InfoBean;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 文件分类: every file on the external storage, sorted into tabs by kind (documents, pictures,
 * audio, video, others). Files checked on any tab are returned together to FilesActivity under
 * "files" when confirmed; back cancels. The storage is scanned on a background thread
 * (StorageScanTask), which posts FilesLoadedEvent when done.
 */
public class FileSortActivity extends AppCompatActivity {

    private static final String[] TAB_TITLES = {"文档", "图片", "音频", "视频", "其他"};

    /**
     * Checked files by path, filled by the pages' check listeners.
     */
    Map<String, InfoBean> selectedFiles = new LinkedHashMap<String, InfoBean>();

    /**
     * The index of the page shown, kept by PageChangeListener.
     */
    int currentPage = 0;

    /**
     * One list per tab, in TAB_TITLES order.
     */
    private final List<ArrayList<InfoBean>> sortedFiles = new ArrayList<ArrayList<InfoBean>>();

    private final DecimalFormat sizeFormat = new DecimalFormat("#.00");

    private PagerSlidingTabStrip tabs;
    private LazyViewPager viewPager;
    private View progress;

    /**
     * Walks the folder and its sub-folders and adds each visible file to its kind's list. Runs on
     * the scan thread; the lists are read only after FilesLoadedEvent.
     */
    public void loadFiles(String filepath) {
        File[] files = new File(filepath + "/").listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            // Names starting with a dot are hidden.
            if (item.getName().startsWith(".")) {
                continue;
            }
            if (item.isDirectory()) {
                loadFiles(item.getPath());
            } else if (item.isFile()) {
                InfoBean bean = new InfoBean();
                bean.status = 0;
                bean.name = item.getName();
                bean.budget = item.getPath();
                bean.location = formatSize(item.length());
                sortedFiles.get(kindOf(bean.name)).add(bean);
            }
        }
    }

    /**
     * "#.00" always prints two decimals, as in FilesActivity: 1536 bytes gives "1.50KB".
     */
    private String formatSize(long s) {
        if (s < 1024)
            return sizeFormat.format((double) s) + "B";
        else if (s < 1024 * 1024)
            return sizeFormat.format((double) s / 1024) + "KB";
        else if (s < 1024 * 1024 * 1024)
            return sizeFormat.format((double) s / (1024 * 1024)) + "MB";
        return sizeFormat.format((double) s / (1024 * 1024 * 1024)) + "GB";
    }

    /**
     * The tab index for a file name's extension.
     */
    private static int kindOf(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "pdf":
            case "txt":
            case "wps":
                return 0;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return 1;
            case "mp3":
            case "wav":
            case "amr":
            case "aac":
                return 2;
            case "mp4":
            case "3gp":
            case "avi":
            case "mkv":
                return 3;
            default:
                return 4;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_file_sort);
        ((TextView) findViewById(R.id.tv_title)).setText("文件分类");
        tabs = (PagerSlidingTabStrip) findViewById(ViewIds.tabs);
        viewPager = (LazyViewPager) findViewById(ViewIds.viewPager);
        progress = findViewById(ViewIds.progress);
        findViewById(ViewIds.iv_back).setOnClickListener(new CancelClickListener(this));
        findViewById(ViewIds.tv_confirm).setOnClickListener(new ConfirmClickListener(this));

        for (int i = 0; i < TAB_TITLES.length; i++) {
            sortedFiles.add(new ArrayList<InfoBean>());
        }
        EventBus.getDefault().register(this);
        progress.setVisibility(View.VISIBLE);
        new Thread(new StorageScanTask(this)).start();
    }

    /**
     * This screen's scan has finished: one page per kind. A scan of an earlier instance of the
     * screen (recreated while it ran) is not this one's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilesLoaded(FilesLoadedEvent event) {
        if (event.activity != this) {
            return;
        }
        progress.setVisibility(View.GONE);
        viewPager.setAdapter(new SortPagerAdapter(getSupportFragmentManager()));
        tabs.setViewPager(viewPager);
        tabs.setOnPageChangeListener(new PageChangeListener(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private class SortPagerAdapter extends FragmentPagerAdapter {

        SortPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return FileListFragment.newInstance(position, sortedFiles.get(position));
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }

    /**
     * Posted by StorageScanTask when the storage scan of activity is done.
     */
    public static class FilesLoadedEvent {
        final FileSortActivity activity;

        FilesLoadedEvent(FileSortActivity activity) {
            this.activity = activity;
        }
    }
}
