/*
 * Shows one list of InfoBean items in a ListView on a page of FileSortActivity. newInstance packs
 * a position and the list into the arguments Bundle, onCreate unpacks them and caches the host
 * activity, and onViewCreated binds the list to a FileAdapter whose check clicks go to a
 * FileSelectListener. That listener reads and changes this fragment's package-private fields to
 * toggle items and update the activity's selectedFiles map.
 */
package com.brirerel.fileexplore.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.ui.listener.FileAdapter;
import app.model.InfoBean;

import java.util.ArrayList;

/**file item Fragment
 */
public class FileListFragment extends Fragment {
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private int position;
	ArrayList<InfoBean> fileList;
	private ListView listView;
	FileAdapter adapter;
	FileSortActivity activity;
	/**
	 * Index of the row whose checkbox was clicked most recently; FileSelectListener sets it.
	 */
	int selectedIndex = 0;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws ClassCastException if the fragment is attached to any other activity
		// type.
		activity=(FileSortActivity) getActivity();

		// Without arguments, position stays 0 and fileList stays null.
		if (getArguments() != null) {
			position = getArguments().getInt(ARG_PARAM1);
			//noinspection unchecked
			fileList = (ArrayList<InfoBean>) getArguments().getSerializable(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.fragment_file_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		listView = (ListView) view.findViewById(ViewIds.listView);
		adapter = new FileAdapter(getActivity(), fileList);
		listView.setAdapter(adapter);
		adapter.setOnFileCheckListener(new FileSelectListener(this));
	}

	public static FileListFragment newInstance(int param1, ArrayList<InfoBean> param2) {
		FileListFragment fragment = new FileListFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM1, param1);
		args.putSerializable(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	

}
