/*
 * Wraps an Activity to show an option picker dialog for any list, reporting the picked item to a
 * ChoiceListener.
 */
package com.brirerel.huejieoa.activity.presenter

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.brirerel.huejieoa.app.App
import ui.widget.picker.view.OptionPickerDialog
import lib.picker.core.util.DensityUtils

class ActivityPicker(activity: Activity){

    val activity by lazy { activity }

    @JvmOverloads
    fun<T> showPicker(list:List<T>?, index: Int = 0, callback:OptionPickerDialog.ChoiceListener<T>?){
        // A null or empty list shows a short toast and returns without opening any dialog.
        if(list.isNullOrEmpty()) {
            ToastUtils.showShort("未查询到列表信息，请稍后重试")
            return
        }
        val pickerDialog = OptionPickerDialog(activity, list)
        pickerDialog.setCanceledOnTouchOutside(true)
        pickerDialog.setCycleDisable(true)
        pickerDialog.setTopPadding(DensityUtils.dp2px(App.getApp(), 10f))
        pickerDialog.setOnItemPickListener(callback)
        // The preselection is set before show(); for example, an index of 2 starts on the third
        // item.
        pickerDialog.setSelectedIndex(index)
        pickerDialog.show()    }
}
