/*
 * Clears the error on a LimitEditText as soon as it loses focus. Gaining focus leaves any shown
 * error as it is.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import com.brirerel.huejieoa.view.LimitEditText

internal class LimitFocusListener(private val editText: LimitEditText) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            editText.hideError()
        }
    }
}
