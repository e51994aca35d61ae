/*
 * Shows the user directory as a sorted list with a letter side bar and a search box. onViewCreated
 * first fills contacts from the JSON cached under the "contact" preference and builds the adapter
 * over that list. It then connects the side bar, the tap handler and the search watcher, and asks
 * the server for fresh data through loadContacts. parseContacts turns a response object into the
 * sorted contacts list with a "#" header first. The "Choose" action from the arguments switches
 * the tap handler into picking a contact.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.adapter.ContactAdapter;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Constact;
import com.brirerel.library.view.SideBar;

import app.common.base.util.PinyinComparator;
import app.common.base.util.PinyinUtils;
import app.http.ApiUrls;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactFragment extends Fragment {

  @Bind(R.id.recycleView) RecyclerView recycleView;
  @Bind(R.id.et_search) EditText et_search;
  @Bind(R.id.dialog) TextView dialog;
  @Bind(R.id.sidebar) SideBar sidebar;
  List<Constact> contacts = new ArrayList<>();
  ContactAdapter contactAdapter;
  /**
   * Sent as the SFU_Name filter with each request; it starts empty.
   */
  String keyword = "";
  /**
   * "Choose" puts ContactClickHandler into pick mode; any other value, or null, means browse mode.
   */
  String action;
  private String extra;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 114) {
        getActivity().setResult(Activity.RESULT_OK,data);
        getActivity().finish();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      action = getArguments().getString("param1");
      extra = getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_contact, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // The default "{}" has no "list" key, so without a cache parseContacts leaves contacts empty
    // with no header.
    String cahceData = App.sp.getString("contact", "{}");
    try {
      JSONObject data = new JSONObject(cahceData);
      parseContacts(data);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    //设置布局管理器
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    recycleView.setLayoutManager(linearLayoutManager);
    //设置适配器
    contactAdapter = new ContactAdapter(getActivity(), contacts);
    recycleView.setAdapter(contactAdapter);
    sidebar.setTextView(dialog);
    sidebar.setOnTouchingLetterChangedListener(new ContactSideBarListener(this, linearLayoutManager));
    contactAdapter.setOnContactActionListener(new ContactClickHandler(this));

    et_search.addTextChangedListener(new ContactKeywordWatcher(this));
    loadContacts();
  }

  public ContactFragment() {
    // Required empty public constructor
  }

  /**
   * Posts the current user id and keyword, with the response going to ContactLoadCallback; it is
   * package-private so helper classes can start a reload.
   */
  final void loadContacts() {
    String basicUrl = ApiUrls.getServerIp();
    final RequestParams params = new RequestParams();
    params.addParam("do","getAllUsersInfo");
    params.addParam("SFU_ID",App.sp.getString("SFU_ID"));
    params.addParam("SFU_Name",keyword);
    RequestHelper.post(this, basicUrl, params, new ContactLoadCallback(this));
  }

  final void parseContacts(JSONObject data) {
    // Clearing first means each call replaces the list instead of adding to it.
    contacts.clear();
    // The header is added only when "list" is present, even if the array is empty or every entry
    // is skipped.
    if (data.has("list")) {
      JSONArray array = JsonUtils.optJSONArray(data,"list");
      if (array != null) {
        for (int i = 0; i < array.length(); i++) {
          Constact contact = new Constact();
          JSONObject jsonObject = JsonUtils.getJSONObjectAt(array, i);
          // Entries that are not objects are skipped, so the list can hold fewer rows than the
          // array.
          if (jsonObject != null) {
            contact.SFU_ID = JsonUtils.getString(jsonObject,"SFU_ID");
            contact.SFU_Name = JsonUtils.getString(jsonObject,"SFU_Name");
            contact.SFD_Name = JsonUtils.getString(jsonObject,"SFD_Name");
            contact.SFU_PhotoData = JsonUtils.getString(jsonObject,"SFU_PhotoData");
            // tag holds the upper-cased pinyin of the name, which the sort below compares.
            contact.tag = PinyinUtils.toPinyin(contact.SFU_Name).toUpperCase();
            contacts.add(contact);
          }
        }
      }
      // The header goes in after sorting, at index 0, so it stays first whatever tags the contacts
      // have.
      Collections.sort(contacts, new PinyinComparator());
      Constact header = new Constact();
      header.tag = "#";
      contacts.add(0,header);
    }
  }
}
