/*
 * Handles a pick in a status popup list. It shows the chosen TextBean's name in the anchor
 * TextView and closes the popup. It then asks the fragment to update the detail state for the
 * stored value, using the chosen item's code.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirerel.huejieoa.bean.TextBean;

import java.util.List;

class PopupTextItemClickListener implements AdapterView.OnItemClickListener {
    final HeTongJieYueFragment heTongFragment;
    final TextView textView;
    final List items;
    final PopupWindow popup;
    final String value;

    PopupTextItemClickListener(HeTongJieYueFragment fragment, TextView textView, List items, PopupWindow popup, String value) {
        this.heTongFragment = fragment;
        this.textView = textView;
        this.items = items;
        this.popup = popup;
        this.value = value;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        textView.setText(((TextBean) items.get(position)).name);
        popup.dismiss();
        // value is captured when this listener is created and is sent unchanged with whichever
        // code is picked.
        heTongFragment.updateDetailState(value, ((TextBean) items.get(position)).code);
    }
}
