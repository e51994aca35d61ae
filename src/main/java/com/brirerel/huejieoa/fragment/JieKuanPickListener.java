package com.brirerel.huejieoa.fragment;

import d.c.a.b.m;

/**
 * Writes the picked string into the fragment's tv_ceshjg. The position is ignored.
 */
class JieKuanPickListener implements m.a_2<String> {
    final JieKuanFragment fragment;

    JieKuanPickListener(JieKuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, String jkfs) {
        fragment.tv_ceshjg.setText(jkfs);
    }
}
