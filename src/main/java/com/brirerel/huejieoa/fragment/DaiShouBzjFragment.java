/*
 * Shows a single record read-only: the JSON string passed as the first argument is parsed in
 * onViewCreated, and five of its values fill the five text views. onCreate must run before
 * onViewCreated so that jsonData is set from the arguments. The text views are bound in
 * onViewCreated just before they are filled.
 */
package com.brirerel.huejieoa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;

import app.http.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DaiShouBzjFragment extends Fragment {

  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  private String jsonData;
  private String extra;
  @Bind(R.id.tv_xmmc) TextView tv_xmmc;
  @Bind(R.id.tv_xmbh) TextView tv_xmbh;
  @Bind(R.id.tv_kbrq) TextView tv_kbrq;
  @Bind(R.id.tv_thrq) TextView tv_thrq;
  @Bind(R.id.tv_sqzje) TextView tv_sqzje;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param param1 Parameter 1.
   * @param param2 Parameter 2.
   * @return A new instance of fragment DaiShouBzjFragment.
   */
  public static DaiShouBzjFragment newInstance(String param1, String param2) {
    DaiShouBzjFragment fragment = new DaiShouBzjFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  public DaiShouBzjFragment() {
    // Required empty public constructor
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Expected to be the text of one JSON object with the PIB_ keys read below.
      jsonData = getArguments().getString(ARG_PARAM1);
      extra = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_daishou_bzj, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    try {
      // Text that does not parse as a JSON object raises JSONException, which is caught and
      // printed, so the views keep their layout text and the screen still opens.
      JSONObject data = new JSONObject(jsonData);
      // Each key fills one view, for example PIB_ProNo into tv_xmbh and PIB_Money into tv_sqzje.
      tv_xmbh.setText(JsonUtils.getString(data, "PIB_ProNo"));
      tv_xmmc.setText(JsonUtils.getString(data,"PIB_ProName"));
      tv_kbrq.setText(JsonUtils.getString(data,"PIB_StartDate"));
      tv_thrq.setText(JsonUtils.getString(data,"PIB_returnDate"));
      tv_sqzje.setText(JsonUtils.getString(data,"PIB_Money"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
