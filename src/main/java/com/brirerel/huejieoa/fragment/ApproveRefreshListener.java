package com.brirerel.huejieoa.fragment;

import e.g.a.a.e_2;

class ApproveRefreshListener implements e_2 {
    final ApproveFragment fragment;

    ApproveRefreshListener(ApproveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads using the fragment's current title, workflow, department and state filters, passing
     * false as the last argument.
     */
    @Override
    public void a() {
        this.fragment.load(this.fragment.title,
                this.fragment.workflowCode,
                this.fragment.deptId,
                this.fragment.state,
                false);
    }
}
