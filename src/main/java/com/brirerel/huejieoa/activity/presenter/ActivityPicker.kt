package com.brirerel.huejieoa.activity.presenter

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.brirerel.huejieoa.app.App
import d.c.a.b.m
import d.c.a.d.a_2

class ActivityPicker(activity: Activity){

    val activity by lazy { activity }

    @JvmOverloads
    fun<T> showPicker(list:List<T>?, index: Int = 0, callback:m.a_2<T>?){
        // A null or empty list only shows a toast and opens no dialog, so callback is never
        // invoked.
        if(list.isNullOrEmpty()) {
            ToastUtils.showShort("未查询到列表信息，请稍后重试")
            return
        }
        val pickerDialog = m(activity, list)
        pickerDialog.a(true)
        pickerDialog.b(true)
        pickerDialog.a(a_2.a(App.getApp(), 10f))
        pickerDialog.a(callback)
        pickerDialog.b(index)
        pickerDialog.f()    }
}
