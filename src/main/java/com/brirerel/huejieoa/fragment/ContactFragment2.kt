/*
 * Shows a contact directory with a department list, a people list and a search box. On view
 * creation it asks one presenter for the head count and another for the departments, and the
 * answers come back through the callback methods. Those callbacks hand the data to the adapters,
 * hide the error panel and stop the refresh spinner. departmentList keeps the loaded departments,
 * and filteredDepartments is the list the department adapter is given. Tapping cancel restores the
 * idle search state and shows the full list again.
 */
package com.brirerel.huejieoa.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brirerel.huejieoa.R.id as ViewIds
import com.blankj.utilcode.util.ToastUtils
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.activity.callback.DataCallback
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter
import com.brirerel.huejieoa.adapter.Constact2Adapter
import com.brirerel.huejieoa.adapter.Department2Adapter
import com.brirerel.huejieoa.adapter.DividerItemDecoration
import com.brirerel.huejieoa.app.App
import com.brirerel.huejieoa.bean.AllDepartment
import com.brirerel.huejieoa.bean.Constact
import com.brirerel.huejieoa.bean.Department
import com.brirerel.huejieoa.fragment.model.ContactRequestPresenter
import com.brirerel.huejieoa.fragment.view.ContactListCallback

class ContactFragment2 : Fragment(), ContactListCallback, DataCallback<AllDepartment>, View.OnClickListener {
    lateinit var contactModel: ContactRequestPresenter
    /**
     * Backing list handed straight to the people adapter in initRecyclerViews.
     */
    val peopleList: ArrayList<Constact> = ArrayList()
    /**
     * Loaded departments with empty ones removed, replaced wholesale in onDataLoaded.
     */
    var departmentList: MutableList<Department> = ArrayList()
    /**
     * Copy of departmentList given to the department adapter, so changing the shown list leaves
     * departmentList itself untouched.
     */
    val filteredDepartments: MutableList<Department> = ArrayList()
    lateinit var adapterDepartment: Department2Adapter
    private lateinit var adapterPeople: Constact2Adapter
    lateinit var departmentModel: DepartmentPresenter

    /**
     * Puts the search area back to its idle state: empty text with a hint, people list and
     * department title hidden, count row shown and pull-to-refresh enabled. It uses view!!, so it
     * may only run while the fragment's view exists.
     */
    private fun resetSearchView() {
        view!!.findViewById<EditText>(ViewIds.et_search).hint = "请输入人员姓名或部门"
        view!!.findViewById<EditText>(ViewIds.et_search).setText("")

        view!!.findViewById<LinearLayout>(ViewIds.ll_people).visibility = View.GONE
        view!!.findViewById<LinearLayout>(ViewIds.ll_department_title).visibility = View.GONE

        view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.INVISIBLE
        view!!.findViewById<TextView>(ViewIds.tv_cancel).visibility = View.GONE
        view!!.findViewById<RelativeLayout>(ViewIds.rl_people_num).visibility = View.VISIBLE

        view!!.findViewById<SwipeRefreshLayout>(ViewIds.srl).isEnabled = true
    }

    /**
     * Rebuilds the shown list from departmentList and scrolls back to the first row.
     */
    private fun refreshDepartmentList() {
        filteredDepartments.clear()
        filteredDepartments.addAll(departmentList)
        adapterDepartment.replaceData(filteredDepartments)
        view?.findViewById<RecyclerView>(ViewIds.rv_department)?.scrollToPosition(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 114 with RESULT_OK passes the returned data on as the host activity's own
        // result and closes the activity.
        if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            activity!!.setResult(Activity.RESULT_OK, data)
            activity!!.finish()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_clear -> {
                this.view!!.findViewById<EditText>(ViewIds.et_search).setText("")
                this.view!!.findViewById<ImageView>(ViewIds.iv_clear).visibility = View.INVISIBLE
            }
            R.id.tv_cancel -> {
                // Cancel ends a search by resetting the controls and showing every loaded
                // department again.
                resetSearchView()
                refreshDepartmentList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_department, container, false)
    }

    override fun onError(err: String) {
        // The error panel comes from the vs_contract stub. It is inflated only while the stub can
        // still be found, so a repeated error does not inflate it again. The panel's tv_info_reply
        // is wired to ContactClickListener.
        ToastUtils.showLong(err)

        if (this.view?.findViewById<ViewStub>(ViewIds.vs_contract) != null) {
            this.view!!.findViewById<ViewStub>(ViewIds.vs_contract).inflate()

            this.view!!.findViewById<LinearLayout>(ViewIds.ll_info_reply).visibility = View.VISIBLE
            this.view!!.findViewById<TextView>(ViewIds.tv_info_reply).setOnClickListener(ContactClickListener(this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both loads start before the adapters exist. onDataLoaded and onContactsLoaded use those
        // lateinit adapters, so they rely on initRecyclerViews having run before the results
        // arrive.
        contactModel = ContactRequestPresenter(activity)
        contactModel.loadCount(this)

        departmentModel = DepartmentPresenter(activity)
        departmentModel.loadDepartments(this)
        view.findViewById<ImageView>(ViewIds.iv_clear).setOnClickListener(this)
        view.findViewById<TextView>(ViewIds.tv_cancel).setOnClickListener(this)
        initRecyclerViews()
        resetSearchView()
        bindListeners()
    }

    private fun initRecyclerViews() {
        // 切换部门条目
        val departmentManager = LinearLayoutManager(activity)
        departmentManager.orientation = LinearLayoutManager.VERTICAL
        // The department adapter starts empty and is filled through refreshDepartmentList.
        adapterDepartment = Department2Adapter(R.layout.item_dep, ArrayList())
        view!!.findViewById<RecyclerView>(ViewIds.rv_department).layoutManager = departmentManager
        view!!.findViewById<RecyclerView>(ViewIds.rv_department).adapter = adapterDepartment
        view!!.findViewById<RecyclerView>(ViewIds.rv_department)
            .addItemDecoration(DividerItemDecoration())
        adapterDepartment.setOnItemClickListener(DepartmentItemClickListener(this))

        // 员工条目
        val peopleManager = LinearLayoutManager(activity)
        peopleManager.orientation = LinearLayoutManager.VERTICAL
        adapterPeople = Constact2Adapter(R.layout.item_constact, peopleList)
        view!!.findViewById<RecyclerView>(ViewIds.rv_people).layoutManager = peopleManager
        view!!.findViewById<RecyclerView>(ViewIds.rv_people).adapter = adapterPeople
        view!!.findViewById<RecyclerView>(ViewIds.rv_people)
            .addItemDecoration(DividerItemDecoration())
        adapterPeople.setOnItemClickListener(ContactItemClickListener(this))
    }

    private fun bindListeners() {
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.srl).setColorSchemeColors(ContextCompat.getColor(App.getApp(), R.color.colorPrimary))
        view!!.findViewById<TextView>(ViewIds.tv_cancel).setTextColor(ContextCompat.getColor(App.getApp(), R.color.colorPrimary))

        // 联系人搜索框
        view!!.findViewById<EditText>(ViewIds.et_search).addTextChangedListener(ContactSearchWatcher(this))

        // 下拉刷新
        view!!.findViewById<SwipeRefreshLayout>(ViewIds.srl).setOnRefreshListener(ContactRefreshListener(this))
    }

    override fun onDataLoaded(allDepartment: AllDepartment) {
        view?.findViewById<LinearLayout>(ViewIds.ll_info_reply)?.visibility = View.GONE
        view?.findViewById<SwipeRefreshLayout>(ViewIds.srl)?.isRefreshing = false

        // departmentList now refers to allDepartment.list itself, so the removal below also
        // changes the received object.
        this.departmentList = allDepartment.list
        // 去掉没有人员的部门
        val iterator = departmentList.iterator()
        // Removes departments whose count is zero or negative, in place. For example, counts [3,
        // 0, 5] leave two departments.
        while (iterator.hasNext()) {
            if (iterator.next().count <= 0) {
                iterator.remove()
            }
        }
        refreshDepartmentList()
    }

    @SuppressLint("SetTextI18n")
    override fun onCountLoaded(count: Int) {
        // The view may already be gone when the count arrives, hence the null check. A count of 12
        // shows as "共12人".
        if (view?.findViewById<TextView>(ViewIds.tv_people_num) != null) {
            view!!.findViewById<TextView>(ViewIds.tv_people_num).text = "共${count}人"
        }
    }

    override fun onContactsLoaded(list: MutableList<out Constact>?) {
        // A null list is ignored and leaves the current rows unchanged. An empty list hides the
        // people section but still clears the adapter.
        if (list == null) return
        view?.findViewById<LinearLayout>(ViewIds.ll_people)?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        adapterPeople.replaceData(list)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
