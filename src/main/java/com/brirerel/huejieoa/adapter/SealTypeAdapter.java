/*
 * Shows CheckBean items as check-box rows. The row whose text is "其它事由" also gets a text box,
 * shown while that row is checked. Text typed there is kept in otherText, which lasts across binds
 * and is read through getOtherText. Taps go through CheckItemClickListener to the two optional
 * listeners. The adapter never writes CheckBean.isCheck, so a tapped state lasts through the next
 * getView only if a listener updates the item.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.CheckBean;

import java.util.List;

public class SealTypeAdapter extends BaseAdapter {
    private List<CheckBean> items;
    private LayoutInflater inflater;
    OnSealTypeCheckedListener listener;
    OnItemCheckedListener itemCheckedListener;
    /**
     * Starts empty and outlives row rebuilds, because each new text box is filled from it.
     */
    String otherText = "";

    public SealTypeAdapter(Context context, List<CheckBean> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and ignores convertView, so no holder is reused and
        // listeners never carry over from another row.
        SealTypeViewHolder holder = new SealTypeViewHolder();
        convertView = inflater.inflate(R.layout.item_seal_type, null);
        holder.checkBox = (CheckedTextView) convertView.findViewById(R.id.ctv);
        holder.editText = (EditText) convertView.findViewById(R.id.et_other);
        CheckBean item = items.get(position);
        holder.checkBox.setText(item.text);
        holder.checkBox.setChecked(item.isCheck);
        // Matched by exact text, so item.text must be non-null.
        if (item.text.equals("其它事由")) {
            // Visibility comes from the check state at bind time, so the box appears or hides only
            // when the list is redrawn.
            holder.editText.setVisibility(holder.checkBox.isChecked() ? View.VISIBLE : View.GONE);
            // The text is restored before the watcher is added, so restoring it does not fire
            // afterTextChanged.
            holder.editText.setText(otherText);
            holder.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    otherText = s.toString();
                }
            });
        } else {
            holder.editText.setVisibility(View.GONE);
        }

        holder.checkBox.setOnClickListener(new CheckItemClickListener(this, position));
        return convertView;
    }

    /**
     * Returns the last text typed in the "其它事由" box, even if that row has since been unchecked.
     */
    public String getOtherText() {
        return otherText;
    }

    static class SealTypeViewHolder {
        CheckedTextView checkBox;
        EditText editText;
    }

    /**
     * Overload for the position-only listener, which is called before the box toggles. The other
     * overload is chosen by its parameter type.
     */
    public void setOnItemCheckedListener(OnSealTypeCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnSealTypeCheckedListener {
        void onItemChecked(int position);
    }

    /**
     * Told the row's new check state when its check box is tapped, then told the position.
     */
    public void setOnItemCheckedListener(OnItemCheckedListener listener) {
        this.itemCheckedListener = listener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isChecked);

        void onPosItemChecked(int position);
    }

}
