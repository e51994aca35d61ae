/*
 * Connects MineFragment's layout to the fragment. bind looks up each required view by id in
 * source, stores five display views into the target's fields, and attaches click listeners to ten
 * rows and buttons. Each listener is built from this binder and the target. unbind clears only the
 * five stored fields, and the click listeners stay on their views. bind must run before the target
 * reads those fields, and findRequiredView fails instead of returning null when an id is absent
 * from source.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brirerel.huejieoa.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is used only in the error message raised when the view is missing
        // or has the wrong type, so it should match the field or method it names.
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
        target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_department, "field 'tv_department'");
        target.tv_department = finder.castView(view, R.id.tv_department, "field 'tv_department'");
        view = finder.findRequiredView(source, R.id.tv_cache_size, "field 'tv_cache_size'");
        target.tv_cache_size = finder.castView(view, R.id.tv_cache_size, "field 'tv_cache_size'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
        // From here on, views only get listeners and are not kept in fields, which is why unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_file_manager, "method 'fileManager'");
        view.setOnClickListener(new MineFileManagerClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_guest, "method 'guest'");
        view.setOnClickListener(new MineGuestClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_ewm, "method 'ewm'");
        view.setOnClickListener(new MineEwmClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_suggestion, "method 'suggestion'");
        view.setOnClickListener(new MineSuggestionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_protocol, "method 'protocol'");
        view.setOnClickListener(new MineProtocolClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_checkversion, "method 'checkversion'");
        view.setOnClickListener(new MineCheckVersionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_modify_pwd, "method 'modifyPwd'");
        view.setOnClickListener(new MineModifyPwdClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_clean_cache, "method 'cleanCache'");
        view.setOnClickListener(new MineCleanCacheClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_logout, "method 'logout'");
        view.setOnClickListener(new MineLogoutClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_head, "method 'userInfo'");
        view.setOnClickListener(new MineUserInfoClickListener(this, target));
    }

    /**
     * Nulls the stored view references so the fragment keeps no views after its layout is gone;
     * calling bind again fills them back in.
     */
    @Override public void unbind(T target) {
        target.iv_pic = null;
        target.tv_name = null;
        target.tv_department = null;
        target.tv_cache_size = null;
        target.tv_version = null;
    }
}
