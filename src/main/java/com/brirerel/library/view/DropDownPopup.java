package com.brirerel.library.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup that drops down under a view (showAsDropDown) with the content the caller inflated,
 * such as the department list of the approval filters.
 */
public class DropDownPopup extends PopupWindow {

    /**
     * A focusable popup takes the key and touch events, so back closes it.
     */
    public DropDownPopup(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
