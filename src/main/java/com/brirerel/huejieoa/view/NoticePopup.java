package com.brirerel.huejieoa.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirerel.huejieoa.R;

/**
 * A one-item menu that pops up under a long-pressed row (e.g. "全部标为已读" on the notices row).
 * Tapping the item closes the popup and then runs the listener; tapping outside only closes it.
 */
public class NoticePopup {

    public static void show(View anchor, Activity activity, View.OnClickListener listener, String text) {
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
        item.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        item.setPadding(padding, padding, padding, padding);
        item.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        final PopupWindow popup = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        item.setOnClickListener(v -> {
            popup.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        // Centred under the anchor.
        item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = (anchor.getWidth() - item.getMeasuredWidth()) / 2;
        popup.showAsDropDown(anchor, xOff, 0);
    }
}
