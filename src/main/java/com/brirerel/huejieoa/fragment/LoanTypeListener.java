/*
 * Runs when a loan type is picked: it shows and stores the type in JieKuanFragment and clears the
 * project code field. The code hint reads as optional only when the first entry of loanTypes is
 * picked and isKnownDept returns true for the fragment's deptName. Every other case asks for a
 * required code.
 */
package com.brirerel.huejieoa.fragment;

import ui.widget.picker.view.OptionPickerDialog;

class LoanTypeListener implements OptionPickerDialog.ChoiceListener<String> {
  final JieKuanFragment fragment;

  LoanTypeListener(JieKuanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChoice(int which, String item) {
    fragment.tv_jklb.setText(item);
    fragment.loanType = item;
    fragment.tv_xmdm.setText("");
    if (item.equals(fragment.loanTypes[0])) {
      boolean isKnownDept = fragment.isKnownDept(fragment.deptName);
      if(isKnownDept){
        fragment.tv_xmdm.setHint("请输入（选填）");
      }else{
        fragment.tv_xmdm.setHint("请输入（必填）");
      }
    } else {
      fragment.tv_xmdm.setHint("请输入（必填）");
    }
  }
}
