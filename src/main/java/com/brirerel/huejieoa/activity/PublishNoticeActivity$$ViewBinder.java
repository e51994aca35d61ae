/*
 * Binds PublishNoticeActivity's views and click handlers. Ten views are stored in target fields
 * after a required lookup and cast. Five views get debouncing listeners that route to back,
 * publish, choosePd, fujian and choose_pic. findRequiredView fails when an id is absent, so the
 * layout must contain every id used here. unbind nulls the ten stored fields; the three views used
 * only for clicks are never stored.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import com.brirerel.library.view.AllShowGridView;

public class PublishNoticeActivity$$ViewBinder<T extends PublishNoticeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gv_pic, "field 'gv_pic'");
        target.gv_pic = finder.castView(view, R.id.gv_pic, "field 'gv_pic'");
        view = finder.findRequiredView(source, R.id.gv_fujian, "field 'gv_fujian'");
        target.gv_fujian = finder.castView(view, R.id.gv_fujian, "field 'gv_fujian'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'publish'");
        target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
        // tv_right is both a stored field and the trigger for publish(), so the title bar's right
        // text works as the publish button.
        view.setOnClickListener(new PublishClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_zgr, "field 'tv_zgr'");
        target.tv_zgr = finder.castView(view, R.id.tv_zgr, "field 'tv_zgr'");
        view = finder.findRequiredView(source, R.id.tv_fbbm, "field 'tv_fbbm'");
        target.tv_fbbm = finder.castView(view, R.id.tv_fbbm, "field 'tv_fbbm'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_xzpd, "field 'tv_xzpd' and method 'choosePd'");
        target.tv_xzpd = finder.castView(view, R.id.tv_xzpd, "field 'tv_xzpd'");
        // Per the description string, taps on tv_xzpd lead to choosePd(), which opens the channel
        // picker.
        view.setOnClickListener(new PublishNoticeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
        target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
        // From here on, views are looked up only to attach listeners; none of them is kept in a
        // field.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new BackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_fujian, "method 'fujian'");
        view.setOnClickListener(new PublishFujianClickListener(this, target));
        view = finder.findRequiredView(source, R.id.choose_pic, "method 'choose_pic'");
        view.setOnClickListener(new PublishNoticeChoosePicListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are cleared; listeners stay on their views.
        target.gv_pic = null;
        target.gv_fujian = null;
        target.tv_title = null;
        target.tv_right = null;
        target.tv_zgr = null;
        target.tv_fbbm = null;
        target.tv_time = null;
        target.tv_xzpd = null;
        target.et_title = null;
        target.et_content = null;
    }
}
