/*
 * Hides the keyboard, shows a wait dialog and reloads page one when the search field's IME search
 * action fires.
 */
package com.brirerel.huejieoa.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils

internal class EditorActionListener(private val activity: ProjectSelectActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        //软键盘的搜索键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(activity.activity)
//                    点击软键盘的ime_action_search后需要刷新列表
            activity.showLoadingDialog("请稍后...")
            activity.reloadFirstPage()
            // Returning true consumes the search action; any other action id returns false so its
            // default handling still runs.
            return true
        }
        return false
    }
}
