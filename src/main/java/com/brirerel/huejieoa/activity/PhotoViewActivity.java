/*
 * Shows photos full screen. It reads a list of MyPhoto objects and a start index from the
 * launching intent, pages through them in a ViewPager and offers a save button. initViews must run
 * before initData, because initData writes into the pager and index views that initViews finds.
 * The pager adapter, the page listener and the save click listener each receive this activity.
 * Saving goes through downloadPhoto, which fetches the URL with OkGo.
 */
package com.brirerel.huejieoa.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.MyPhoto;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {
    ViewPager viewPager;
    TextView indexText;

    private LinearLayout indexLayout;
    private TextView totalText;
    private ImageView saveButton;
    private int position;
    List<MyPhoto> photos = new ArrayList<>();

    public void registerActionReceiver() {
        // Closes the viewer and does nothing else.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.black);
        immersionBar.init();
        setContentView(R.layout.activity_photoview);
        initViews();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        viewPager = findViewById(R.id.pager);
        indexLayout = findViewById(R.id.ll_pic_index);
        indexText = findViewById(R.id.tv_pic_index);
        totalText = findViewById(R.id.tv_pic_total);
        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(new PhotoViewClickListener(this));
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // A missing position extra falls back to 0, the first photo.
        position = getIntent().getIntExtra("position", 0);

        List<MyPhoto> paths = (List<MyPhoto>) getIntent().getSerializableExtra("path");
        if (paths != null && paths.size() > 0) {
            photos.addAll(paths);
        }
        // The counter shows only for two or more photos, and its text is one-based. Start position
        // 2 with 5 photos shows 3 and 5.
        if (paths != null && paths.size() > 1) {
            indexLayout.setVisibility(View.VISIBLE);
            indexText.setText((position + 1) + "");
            totalText.setText(photos.size() + "");
        } else {
            indexLayout.setVisibility(View.GONE);
        }


        // The gap between pages is 15 dp in pixels. At density 2.0 that is 30 px, and the cast
        // drops any fraction.
        final int pageMargin = (int) (getResources().getDisplayMetrics().density * 15);
        viewPager.setPageMargin(pageMargin);
        viewPager.setAdapter(new PhotoViewPagerAdapter(this));//设置适配器
        viewPager.addOnPageChangeListener(//viewPager的监听事件
                new PhotoViewPageChangeListener(this));
        // This is called after the adapter is set so that the page exists. ViewPager clamps an
        // index past the end of the list.
        viewPager.setCurrentItem(position);//设置item的位置
    }

    final void downloadPhoto(String url) {// 保存图片到本地
        // A null or empty URL only shows the save-failed toast and sends no request.
        if (!TextUtils.isEmpty(url)) {
            GetRequest request = OkGo.get(url);
            // The request is tagged with this activity so it can be matched or cancelled by that
            // tag; PhotoSaveCallback receives the result.
            request.tag(this);
            ((Request) request).execute(new PhotoSaveCallback(PhotoViewActivity.this));
        } else {
            ToastUtils.showShort(R.string.str_save_err);
        }
    }
}
