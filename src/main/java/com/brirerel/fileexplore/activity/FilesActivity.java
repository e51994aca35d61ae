/*
 * Browses external storage one directory at a time. onCreate loads the storage root into fileItems
 * and hands it to a FileAdapter. Going back trims currentPath to its parent, reloads fileItems,
 * drops the last entry of pathItems and rebuilds the path bar from it. loadFiles only appends to
 * fileItems, so it must be cleared before another directory is loaded. When a child activity
 * started with request code 200 returns RESULT_OK, its data is passed straight through to this
 * activity's caller.
 */
package com.brirerel.fileexplore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.listener.FileAdapter;
import app.model.InfoBean;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件浏览Activity
 */
public class FilesActivity extends AppCompatActivity {

	String currentPath;
	FileAdapter adapter;
	private ListView listView;
	private LinearLayout pathLayout;
	/**
	 * List position that is scrolled to after going back to a parent directory.
	 */
	int pathScroll = 0;
	List<InfoBean> pathItems = new ArrayList<InfoBean>();
	List<InfoBean> fileItems = new ArrayList<InfoBean>();
	/**
	 * "#.00" always prints two decimals, so 1.5 becomes "1.50".
	 */
	DecimalFormat sizeFormat = new DecimalFormat("#.00");


	/**
	 * 对Files进行排序
	 */
	private void sortFiles(List<InfoBean> Files) {
		Collections.sort(Files, new FileNameComparator(this));
	}

	/**
	 * 遍历文件夹
	 */
	public void loadFiles(String filepath) {
		File file = new File(filepath + "/");
		// listFiles gives null when the path cannot be listed; then only a toast is shown and
		// fileItems is left as it was.
		File[] files = file.listFiles();
		if (files != null) {

			for (int i = 0; i < files.length; i++) {
				File item = files[i];
				InfoBean File_InfoBean = new InfoBean();
				if (item.isFile()) {
					File_InfoBean.status = 0;
					long s = item.length();
					// Units step by powers of 1024, e.g. 1536 bytes is 1.5 KB and shows as
					// "1.50KB", while 3145728 bytes shows as "3.00MB".
					if (s < 1024)
						File_InfoBean.location = sizeFormat.format((double) s) + "B";
					else if (s < 1024 * 1024)
						File_InfoBean.location = sizeFormat.format((double) s / 1024) + "KB";
					else if (s < 1024 * 1024 * 1024)
						File_InfoBean.location = sizeFormat.format((double) s / (1024 * 1024)) + "MB";
					else
						File_InfoBean.location = sizeFormat.format((double) s / (1024 * 1024 * 1024)) + "GB";

				} else if (item.isDirectory()) {
					File_InfoBean.status = 1;
					// 无法读取的目录 listFiles() 返回 null
					File[] children = item.listFiles();
					// checked is true only for directories with at least one entry.
					File_InfoBean.checked = children != null && children.length > 0;
				}
				File_InfoBean.name = item.getName();
				File_InfoBean.budget = item.getPath();
				// Entries whose names start with a dot are skipped.
				if (!File_InfoBean.name.startsWith(".")) {

					// A directory is kept only if it is non-empty, and a file only if its name
					// contains a dot, so "notes.txt" is listed but "README" is not.
					if (File_InfoBean.status == 1 && File_InfoBean.checked || File_InfoBean.status == 0 && File_InfoBean.name.contains(".")) {
						fileItems.add(File_InfoBean);
					}
				}
			}
			// The whole of fileItems is sorted, including anything it held before this call.
			sortFiles(fileItems);

		} else {
			Toast.makeText(FilesActivity.this, "获取文件列表失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 由startActivityForResult启动的activity返回时调用
	 * @param requestCode 在startActivityForResult调用中传入的请求码
	 * @param resultCode 返回的结果码
	 * @param data 返回的数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code or result, such as a cancelled child, leaves this activity open.
		if (requestCode == 200 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// At the storage root, back closes the activity instead of going up a level.
		if (currentPath.equals(Environment.getExternalStorageDirectory().getPath())) {
			finish();
		} else {
			// 返回上一级目录
			currentPath = currentPath.substring(0, currentPath.lastIndexOf("/"));
			// Must run before loadFiles, which appends; e.g. going back from
			// /storage/emulated/0/Download trims currentPath to /storage/emulated/0, and only that
			// directory's entries should remain.
			fileItems.clear(); // we clear the items here

			loadFiles(currentPath);// load current directory contents,
			// not the subdirectory contents
			adapter.setFiles(fileItems);
			listView.smoothScrollToPosition(pathScroll);
			adapter.notifyDataSetChanged();// this notify all observer

			// Removes the crumb for the directory that was just left.
			pathItems.remove(pathItems.size() - 1);
			updatePathBar();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_files);
		listView = (ListView) findViewById(ViewIds.listView);
		pathLayout = (LinearLayout) findViewById(ViewIds.sub_layout);
		findViewById(ViewIds.tv_top).setOnClickListener(new ExternalStorageClickListener(this));
		findViewById(ViewIds.tv_confirm).setOnClickListener(new ConfirmSelectionClickListener(this));
		findViewById(ViewIds.tv_right).setOnClickListener(new FileSortClickListener(this));
		findViewById(ViewIds.iv_back).setOnClickListener(new CloseClickListener(this));
		loadFiles(Environment.getExternalStorageDirectory().getPath());
		// Set after the first load; onBackPressed compares against this same root path to decide
		// when to close.
		currentPath = Environment.getExternalStorageDirectory().getPath();// 记录初始路径
		adapter = new FileAdapter(this, fileItems);
		adapter.setOnFileCheckListener(new FileItemListener(this));
		listView.setAdapter(adapter);
	}

	public void updatePathBar() {
		// The bar is rebuilt from scratch on each call, so it always matches pathItems.
		pathLayout.removeAllViews(); // detach all the child view from the parent
		for (int i = 0; i < pathItems.size(); i++) {

			TextView tv = (TextView) getLayoutInflater().inflate(LayoutIds.view_path, null);
			tv.setText(pathItems.get(i).name);
			// The tag stores the crumb's index in pathItems, and each crumb gets its own
			// PathCrumbClickListener.
			tv.setTag(i);
			pathLayout.addView(tv); // add the child view to the parent.
			tv.setOnClickListener(new PathCrumbClickListener(this));
		}
	}
}
