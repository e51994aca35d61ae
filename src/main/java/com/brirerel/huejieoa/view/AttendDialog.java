package com.brirerel.huejieoa.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around a view the caller has inflated (update, download, confirm and consent dialogs).
 * The caller keeps the view and finds its children itself, or reads it back via getContentView().
 */
public class AttendDialog extends Dialog {

    private final View contentView;

    /**
     * A width or height of 0 or less leaves the window at wrap_content for that side; the dialog is
     * centred on the screen.
     */
    public AttendDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        this.contentView = layout;
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public View getContentView() {
        return contentView;
    }
}
