/*
 * Shows one record as text rows. newInstance stores the JSON text and a second string in the
 * arguments, onCreate reads them back, onCreateView builds an empty vertical list inside a
 * ScrollView, and onViewCreated fills it. That order matters because onViewCreated writes into
 * fieldLayout, which only exists once onCreateView has run.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brirerel.huejieoa.R;

import app.http.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Read-only view of a 资信 (BM_Letter) record given as JSON text in param1: one "name：value" row
 * for each field of the record that has a value, in the record's order.
 */
public class ZiXinFragment extends Fragment {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  /**
   * The record's JSON text from param1; it is parsed in onViewCreated, so each newly created view
   * is filled again from it.
   */
  private String jsonData;
  private String extra;
  private LinearLayout fieldLayout;

  public static ZiXinFragment newInstance(String param1, String param2) {
    ZiXinFragment fragment = new ZiXinFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The system recreates fragments through this no-argument constructor and restores their
   * arguments, so data must go in through newInstance rather than constructor parameters.
   */
  public ZiXinFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      jsonData = getArguments().getString(ARG_PARAM1);
      extra = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ScrollView scrollView = new ScrollView(inflater.getContext());
    fieldLayout = new LinearLayout(inflater.getContext());
    fieldLayout.setOrientation(LinearLayout.VERTICAL);
    scrollView.addView(fieldLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return scrollView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Malformed text throws JSONException, which is caught and logged; the view stays empty.
    try {
      JSONObject data = new JSONObject(jsonData);
      Iterator<String> keys = data.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        // Nested objects and lists (nodes, attachments) are shown by the host screen.
        if (data.opt(key) instanceof JSONObject || data.optJSONArray(key) != null) {
          continue;
        }
        // Only values that are not objects or arrays reach here, and a row is added only when the
        // returned text is non-empty, so a key with an empty value gets no row.
        String value = JsonUtils.getString(data, key);
        if (!TextUtils.isEmpty(value)) {
          // Each row reads key, full-width colon, value; a key "title" with value "A" gives
          // "title：A".
          fieldLayout.addView(createRow(key + "：" + value));
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private TextView createRow(String text) {
    TextView row = new TextView(getContext());
    row.setText(text);
    row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    row.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor));
    // 8 dp converted to pixels for the current screen; at density 2.0 that is 16 px, so the row
    // gets 32 px left and right and 16 px top and bottom.
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    row.setPadding(padding * 2, padding, padding * 2, padding);
    return row;
  }
}
