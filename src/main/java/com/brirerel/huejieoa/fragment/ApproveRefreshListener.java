/*
 * When the list asks for more rows, reloads through the fragment's load with its current title,
 * workflow code, department and state filters, passing false last.
 */
package com.brirerel.huejieoa.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class ApproveRefreshListener implements OnLoadMoreListener {
    final ApproveFragment fragment;

    ApproveRefreshListener(ApproveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.load(this.fragment.title,
                this.fragment.workflowCode,
                this.fragment.deptId,
                this.fragment.state,
                false);
    }
}
