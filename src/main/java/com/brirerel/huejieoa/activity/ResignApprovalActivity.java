/*
 * Shows the resignation approval layout and nothing more; no views are bound and no data is
 * loaded.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;

import com.brirerel.huejieoa.R;

public class ResignApprovalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resign_approval);
    }

}
