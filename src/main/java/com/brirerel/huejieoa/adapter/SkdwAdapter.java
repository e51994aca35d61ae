/*
 * Binds each Skdw record to a row of EditTexts and writes edits back into that same record through
 * SkdwTextWatcher. convert sets the delete icon and an amount filter whose limit depends on
 * category, then calls bindField for each of six fields. The amount field's watcher also notifies
 * amountChangedListener. editable, category and showLineNumber are read during binding, so they
 * must be set before rows are bound, and category must not be null.
 */
package com.brirerel.huejieoa.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Skdw;

import app.common.util.DecimalRangeFilter;

import java.util.List;

public class SkdwAdapter extends BaseQuickAdapter<Skdw, BaseViewHolder> {
   private String category;
   private boolean editable;
   OnAmountChangedListener amountChangedListener;
   private boolean showLineNumber;

   public SkdwAdapter(int layoutResId, List<Skdw> data) {
      super(layoutResId, data);
      // Registers the delete icon so that taps on it reach the base adapter's child-click
      // listener.
      this.addChildClickViewIds(R.id.iv_delete);
   }

   public void setEditable(boolean editable) {
      this.editable = editable;
   }

   public void setAmountChangedListener(OnAmountChangedListener listener) {
      this.amountChangedListener = listener;
   }

   /**
    * getData() indexes exclude headers, so the header count is added to get the adapter position.
    */
   public void removeItem(int position) {
      this.getData().remove(position);
      this.notifyItemRemoved(position + this.getHeaderLayoutCount());
      // After the removal is announced, every row is rebound. Rows below the removed one pick up
      // their new positions, and with them the position-0 rule for the delete icon.
      this.notifyDataSetChanged();
   }

   public void setShowLineNumber(boolean showLineNumber) {
      this.showLineNumber = showLineNumber;
   }

   public void setCategory(String category) {
      this.category = category;
   }

   @Override
   protected void convert(BaseViewHolder helper, Skdw item) {
      // The row at adapter position 0 never shows the delete icon. Every other row shows it only
      // while editable is true.
      helper.getView(R.id.iv_delete).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : (this.editable ? View.VISIBLE : View.GONE));
      EditText etFkje = (EditText)helper.getView(R.id.et_fkje);
      TextView tvFkjeMs = (TextView)helper.getView(R.id.tv_fkje_ms);
      // Categories that contain the qtzc string get a limit of 99990000, which AmountHintCallback
      // shows as 9999万元. All other categories get 1000000, shown as 100万元.
      long amountLimit = this.category.contains(App.getApp().getString(R.string.qtzc)) ? 99990000L : 1000000L;
      // Each bind replaces the field's filters, so a recycled row gets the limit of its current
      // category. The 2 matches the callback's two-decimal message.
      etFkje.setFilters(new DecimalRangeFilter[]{new DecimalRangeFilter(0L, amountLimit, 2, new AmountHintCallback(this, tvFkjeMs, amountLimit))});
      // Leaving the amount field clears any range or format message the filter showed.
      etFkje.setOnFocusChangeListener((v, hasFocus) -> {
         if (!hasFocus) {
            tvFkjeMs.setVisibility(View.GONE);
            tvFkjeMs.setText("");
         }

      });
      this.bindField(helper, item, R.id.et_skdw);
      this.bindField(helper, item, R.id.et_khyh);
      this.bindField(helper, item, R.id.et_yhzh);
      this.bindField(helper, item, R.id.et_hh);
      this.bindField(helper, item, R.id.et_fkje);
      this.bindField(helper, item, R.id.et_hkfy);
      EditText etHh = (EditText)helper.getView(R.id.et_hh);
      // The line-number hint appears only when showLineNumber is set; otherwise the hint is empty.
      etHh.setHint(this.showLineNumber ? App.getApp().getResources().getString(R.string.str_input_line_number) : "");
   }

   private void bindField(BaseViewHolder helper, Skdw item, int field) {
      EditText editText = (EditText)helper.getView(field);
      editText.setEnabled(this.editable);
      // The previous watcher, kept in the tag, must be removed before setText. Otherwise refilling
      // a recycled row would write this item's values into the record the row showed before.
      if (editText.getTag() instanceof TextWatcher) {
         editText.removeTextChangedListener((TextWatcher)editText.getTag());
      }

      switch(field) {
      case R.id.et_fkje:
         editText.setText(item.getApplyMoney());
         break;
      case R.id.et_hh:
         editText.setText(item.getSiteNum());
         break;
      case R.id.et_hkfy:
         editText.setText(item.getPostscript());
         break;
      case R.id.et_khyh:
         editText.setText(item.getBank());
         break;
      case R.id.et_skdw:
         editText.setText(item.getPayeeOrg());
         break;
      case R.id.et_yhzh:
         editText.setText(item.getAccount());
      }

      // The new watcher is added only after the text is set, so filling the field triggers neither
      // a model write nor onAmountChanged.
      SkdwTextWatcher watcher = new SkdwTextWatcher(this, editText, field, item);
      editText.addTextChangedListener(watcher);
      editText.setTag(watcher);
   }

   public interface OnAmountChangedListener {
      void onAmountChanged();
   }
}
