package com.brirerel.huejieoa.fragment

import android.view.View
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter
import com.brirerel.huejieoa.bean.SelectBean

class EvectionClickListener(internal val fragment: EvectionInfoFragment, internal val picker: DepartmentPresenter, internal val list: ArrayList<SelectBean>) : View.OnClickListener {

    /**
     * Each click rebinds the picker, preselecting the chosen business type. The choice goes to
     * EvectionBusinessTypeItemListener.
     */
    override fun onClick(view: View?) {

        picker.bindListAt(list, fragment.selectBean.id, EvectionBusinessTypeItemListener(this))
    }
}
