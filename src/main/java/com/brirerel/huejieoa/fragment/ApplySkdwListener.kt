/*
 * Forwards each amount-change callback from SkdwAdapter to the fragment's recalculateTotal, so
 * every row edit refreshes the total.
 */
package com.brirerel.huejieoa.fragment

import com.brirerel.huejieoa.adapter.SkdwAdapter

internal class ApplySkdwListener(private val fragment: ApplyFragment) : SkdwAdapter.OnAmountChangedListener {
    override fun onAmountChanged() {
        fragment.recalculateTotal()
    }
}
