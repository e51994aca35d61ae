/*
 * Base for the app's fragments. It holds the host activity from onAttach until onDetach and, on
 * detach, cancels network requests tagged with that activity. It also offers a helper that shows
 * or removes a right arrow on a TextView and one that shows an error as a long toast.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.http.RequestHelper;
import com.lzy.okgo.OkGo;

public class BaseFragment extends Fragment {

    Activity activity;

    protected void setRightArrow(Boolean isData, TextView view) {
        view.setCompoundDrawablePadding(10);
        // With isData false the end drawable is removed, but the padding of 10 is still applied.
        Drawable drawable = (isData) ? getResources().getDrawable(R.mipmap.arrow_right) : null;
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so the host has to be an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Requests from RequestHelper's client and from OkGo that were tagged with the host
        // activity are both cancelled here.
        RequestHelper.getClient().cancelTag(getActivity());
        OkGo.getInstance().cancelTag(getActivity());
        activity = null;
    }

    protected void onError(String msg) {
        ToastUtils.showLong(msg);
    }
}
