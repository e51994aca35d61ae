package com.brirerel.huejieoa.fragment;

import d.c.a.b.m;

class FinanceSealTypeCallback implements m.a_2<String> {
    final FinanceSealApplyFragment fragment;

    FinanceSealTypeCallback(FinanceSealApplyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the picked text; the index `which` is ignored.
     */
    @Override
    public void a(int which, String data) {
        fragment.tv_yzlx.setText(data);
    }
}
