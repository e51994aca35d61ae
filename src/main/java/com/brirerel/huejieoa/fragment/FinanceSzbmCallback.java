package com.brirerel.huejieoa.fragment;

import d.c.a.b.m;

class FinanceSzbmCallback implements m.a_2<String> {
    final FinanceSealApplyFragment fragment;

    FinanceSzbmCallback(FinanceSealApplyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the picked text in tv_szbm; the index is ignored.
     */
    @Override
    public void a(int which, String data) {
        fragment.tv_szbm.setText(data);
    }
}
