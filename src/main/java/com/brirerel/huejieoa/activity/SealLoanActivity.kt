/*
 * This screen only inflates activity_seal_loan and adds no logic or listeners of its own.
 */
package com.brirerel.huejieoa.activity

import android.os.Bundle
import com.brirerel.huejieoa.R

//印章外借
class SealLoanActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seal_loan)
    }
}
