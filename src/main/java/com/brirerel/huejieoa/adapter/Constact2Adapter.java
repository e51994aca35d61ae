/*
 * Binds Constact items into BaseQuickAdapter rows: it hides the tag view, shows the post name and
 * user name, and sets the head portrait. The portrait comes from Base64 photo data when there is
 * any. Otherwise it is a fixed drawable chosen by the sex value, by the same rules
 * ApproveRecyclerAdapter uses.
 */
package com.brirerel.huejieoa.adapter;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Constact;

import common.image.bitmap.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Constact2Adapter extends BaseQuickAdapter<Constact,BaseViewHolder> {
    public Constact2Adapter(int layoutResId, @Nullable List<Constact> data) {
        super(layoutResId, data);
    }

    @Override
    //实现抽象方法来实现数据绑定
    protected void convert(BaseViewHolder helper, Constact item) {
        // Hidden on every bind, so a recycled row never shows the tag.
        helper.getView(R.id.tv_tag).setVisibility(View.GONE);
        helper.setText(R.id.tv_department, item.getSF_PostName()).setText(R.id.tv_name, item.getSFU_Name());
        String sex = item.getSFU_Sex();
        if ("男".equals(sex)) {
        } else if ("女".equals(sex)) {
        }
        // Non-empty photo data overrides the sex fallback. It is decoded with Base64.DEFAULT and
        // turned into a bitmap by BitmapUtils.
        if (!TextUtils.isEmpty(item.SFU_PhotoData)) {
            byte[] bytes = Base64.decode(item.SFU_PhotoData.getBytes(), Base64.DEFAULT);
            ((ImageView) helper.getView(R.id.iv_head_portrait)).setImageBitmap(BitmapUtils.bytesToBitmap(bytes));
        } else {
            // A null sex must be caught here, because a switch on a null String throws
            // NullPointerException.
            if (TextUtils.isEmpty(sex)) {
                ImageLoader.getInstance().displayImage("drawable://2131558432", (ImageView) helper.getView(R.id.iv_head_portrait));
            } else {
                switch (sex) {
                    case "女":
                        ImageLoader.getInstance().displayImage("drawable://2131558516", (ImageView) helper.getView(R.id.iv_head_portrait));
                        break;
                    case "男":
                        ImageLoader.getInstance().displayImage("drawable://2131558514", (ImageView) helper.getView(R.id.iv_head_portrait));
                        break;
                    // Any value other than "女" or "男" falls to the same drawable as an empty one.
                    default:
                        ImageLoader.getInstance().displayImage("drawable://2131558432", (ImageView) helper.getView(R.id.iv_head_portrait));
                        break;
                }
            }
        }
    }
}
