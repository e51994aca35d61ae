/*
 * Builds a bottom menu of three text rows in code and shows it in a Dialog. createItem gives each
 * row its view id, so one shared click handler can serve all rows and the caller's listener can
 * tell the rows apart by v.getId(). The window is stretched to full width and placed at the bottom
 * after the content is set.
 */
package com.brirerel.huejieoa.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirerel.huejieoa.R;

/**
 * The photo menu at the bottom of the screen: take a photo (view id tv_take_photo), choose one
 * (tv_choose_photo), or cancel. A tap closes the menu, then the listener gets the tapped view and
 * tells the choices apart by id; cancel only closes.
 */
public class TakePhotoDialog {

    public static void show(Activity activity, View.OnClickListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        // The handler dismisses first, so the dialog is already closing when the caller reacts.
        // The cancel row never reaches the listener, and a null listener makes every row just
        // close the menu.
        View.OnClickListener onItem = v -> {
            dialog.dismiss();
            if (listener != null && v.getId() != R.id.tv_cancel) {
                listener.onClick(v);
            }
        };
        menu.addView(createItem(activity, R.id.tv_take_photo, "拍照", onItem));
        menu.addView(createItem(activity, R.id.tv_choose_photo, "从相册选择", onItem));
        menu.addView(createItem(activity, R.id.tv_cancel, "取消", onItem));
        dialog.setContentView(menu);

        // getWindow() can return null, so the bottom, full-width, wrap-height placement is applied
        // only when a window exists.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private static TextView createItem(Activity activity, int id, String text, View.OnClickListener listener) {
        TextView item = new TextView(activity);
        item.setId(id);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Only the cancel row uses the gray text color.
        item.setTextColor(ContextCompat.getColor(activity, id == R.id.tv_cancel ? R.color.textColorGray : R.color.textColor));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        item.setPadding(padding, padding, padding, padding);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(listener);
        return item;
    }
}
