/*
 * Feedback screen that sets its header title and shows a submit label on the right-hand header
 * view. Both the back icon and the submit label call finish.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirerel.huejieoa.R;

public class SuggestionActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_right)
    TextView tv_right;

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        // Binding must follow setContentView so the views exist, and must come before the setText
        // calls, which would otherwise hit null fields.
        ButterKnife.bind(this);

        tv_title.setText("意见反馈");

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提交");
    }

    @OnClick(R.id.tv_right)
    public void submit(){
        finish();
    }
}
