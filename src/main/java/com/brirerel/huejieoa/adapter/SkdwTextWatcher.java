/*
 * Copies each edit of one EditText into the matching field of one Skdw record, chosen by the view
 * id it was built with. SkdwAdapter creates one per field on every bind and keeps it in the view's
 * tag, so the next bind can remove it. View ids outside the six handled cases change nothing.
 */
package com.brirerel.huejieoa.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Skdw;

class SkdwTextWatcher implements TextWatcher {
   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      // Reads the field instead of s and trims it, so " 12.5 " is stored as "12.5". An amount
      // change also calls the adapter's amountChangedListener when one is set.
      String content = this.editText.getText().toString().trim();
      switch(this.fieldId) {
      case R.id.et_fkje:
         this.skdw.setApplyMoney(content);
         if (this.adapter.amountChangedListener != null) {
            this.adapter.amountChangedListener.onAmountChanged();
         }
         break;
      case R.id.et_hh:
         this.skdw.setSiteNum(content);
         break;
      case R.id.et_hkfy:
         this.skdw.setPostscript(content);
         break;
      case R.id.et_khyh:
         this.skdw.setBank(content);
         break;
      case R.id.et_skdw:
         this.skdw.setPayeeOrg(content);
         break;
      case R.id.et_yhzh:
         this.skdw.setAccount(content);
      }

   }

   final SkdwAdapter adapter;
   final EditText editText;
   final int fieldId;
   final Skdw skdw;

   SkdwTextWatcher(SkdwAdapter adapter, EditText editText, int fieldId, Skdw skdw) {
      this.adapter = adapter;
      this.editText = editText;
      this.fieldId = fieldId;
      this.skdw = skdw;
   }
}
