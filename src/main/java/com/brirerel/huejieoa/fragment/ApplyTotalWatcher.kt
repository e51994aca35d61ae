/*
 * Hands the finished text of an edited field to the fragment's formatAmount, together with the two
 * TextViews the watcher was built with. The second of these may be null. Only afterTextChanged
 * acts, so formatting runs once per completed edit.
 */
package com.brirerel.huejieoa.fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class ApplyTotalWatcher(private val fragment: ApplyFragment, private val tV: TextView, private val CV: TextView?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable) {
        fragment.formatAmount(s.toString(), tV, CV)
    }
}
