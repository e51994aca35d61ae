/*
 * Keeps a keyword, title and Intent captured at construction and, when the submit button is
 * clicked, hands them to HandlerWorkActivity.startSubmitActivity.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.view.View;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.SimpleTitle;

class ExpenseOverSubmitClickListener implements View.OnClickListener {
    final HandlerWorkActivity activity;
    /**
     * These three values are fixed when the listener is built and passed unchanged on every click.
     */
    final String keyword;
    final SimpleTitle simpleTitle;
    final Intent intent;

    ExpenseOverSubmitClickListener(HandlerWorkActivity activity, String keyword, SimpleTitle simpleTitle, Intent intent) {
        this.activity = activity;
        this.keyword = keyword;
        this.simpleTitle = simpleTitle;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        // A click on any view whose id is not btn_submit does nothing.
        if (view.getId() == R.id.btn_submit) {
            this.activity.startSubmitActivity(this.keyword, this.simpleTitle, this.intent);
        }

    }
}
