/*
 * Links a status tap in the contract adapter to the fragment's status popup. It passes the tapped
 * TextView as the popup's anchor, together with the row's BUD_ID taken from the fragment's detail
 * list of maps.
 */
package com.brirerel.huejieoa.fragment;

import android.widget.TextView;

import com.brirerel.huejieoa.adapter.ContractAdapter;

import java.util.Map;

class HeTongBudgetTextBinder implements ContractAdapter.OnStateClickListener {
    final HeTongJieYueFragment heTongFragment;

    HeTongBudgetTextBinder(HeTongJieYueFragment fragment) {
        heTongFragment = fragment;
    }

    @Override
    public void onStateClick(int position, TextView textView) {
        // position indexes detailList directly, so adapter positions must match that list's order.
        heTongFragment.showStatusPopup(textView, (String) ((Map) heTongFragment.detailList.get(position)).get("BUD_ID"));
    }
}
