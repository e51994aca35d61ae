package com.brirerel.huejieoa.fragment

import android.view.View
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter

class EvectionClickListener(internal val fragment: EvectionInfoFragment, internal val picker: DepartmentPresenter, internal val list: ArrayList<Any>) : View.OnClickListener {

    /**
     * Each click rebinds the picker, preselecting the current selectedValue. The choice goes to
     * EvectionBusinessTypeItemListener.
     */
    override fun onClick(view: View?) {

        picker.bindList(list, EvectionInfoFragment.getSelectBean(fragment).selectedValue, EvectionBusinessTypeItemListener(this))
    }
}
