/*
 * Shows a searchable, paged list of projects and returns the tapped one to the caller. Requests go
 * through ProjectLoader with the et_search keyword and pages of 10, and answers come back through
 * onProjectParkLoaded or onError. reloadFirstPage resets page and sets isRefresh, and loadNextPage
 * advances page; the callbacks read isRefresh to either replace or append rows. The small listener
 * classes only forward UI events into these internal methods.
 */
package com.brirerel.huejieoa.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.activity.callback.ProjectParkCallback
import com.brirerel.huejieoa.activity.presenter.ProjectLoader
import com.brirerel.huejieoa.bean.ProjectBean
import com.brirerel.huejieoa.bean.ProjectBeanPark
import kotlinx.android.synthetic.main.activity_project_select.*

class ProjectSelectActivity : BaseActivity(), ProjectParkCallback, View.OnClickListener {
    // This is the 1-based number of the last requested page; the page size 10 is repeated in
    // loadProjects, loadNextPage and onProjectParkLoaded and must change in all of them together.
    private var page = 1
    // This tells the callbacks whether the pending answer should replace the list (first page) or
    // be appended (next page).
    private var isRefresh = true
    // ItemClickListener indexes this list by adapter position.
    internal var projectList: ArrayList<ProjectBean> = ArrayList()
    private lateinit var departmentAdapter: MyAdapter
    private lateinit var model: ProjectLoader
    // This is the record count from the last answer, and it drives every end-of-list check.
    private var totalCount: Int = 0

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        departmentAdapter = MyAdapter(R.layout.item_project_select, projectList)
        rv_project_select.apply {
            layoutManager = manager
            adapter = departmentAdapter
            //设置分隔线
            val divider = DividerItemDecoration(this@ProjectSelectActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(this@ProjectSelectActivity, R.drawable.shape_divider_h_grey)!!)
            }
            addItemDecoration(divider)
        }
        //设置Empty
        departmentAdapter.setEmptyView(R.layout.view_empty)
        //设置item点击
        departmentAdapter.setOnItemClickListener(ItemClickListener(this))
        //设置上拉加载
        departmentAdapter.loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this))
        //下拉刷新
        srl.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary))
        srl.setOnRefreshListener(RefreshListener(this))

        reloadFirstPage()
    }

    internal fun loadNextPage() {
        isRefresh = false
        // The check counts (page - 1) * 10 rows as already loaded: with 25 records, pages 2 and 3
        // load (10 and 20 are below 25), and page 4 gives 30, which ends the list.
        page++
        if (((page - 1) * 10) < totalCount) {
            loadProjects(et_search.text.toString(), page)
        } else {
            departmentAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    internal fun reloadFirstPage() {
        rv_project_select.scrollToPosition(0)
        // Load-more stays off until the first page arrives, so scrolling to the bottom cannot
        // request page two during a reload; the refresh branch of onProjectParkLoaded turns it
        // back on.
        departmentAdapter.loadMoreModule.isEnableLoadMore = false

        isRefresh = true
        page = 1
        loadProjects(et_search.text.toString(), page)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                // Setting the text fires ProjectSearchTextWatcher, which also hides the search button.
                et_search.setText("")
                // This runs after setText, so INVISIBLE replaces the GONE that the watcher
                // applied.
                iv_clear.visibility = View.INVISIBLE
                reloadFirstPage()
            }

            R.id.tv_cancel -> {
                showLoadingDialog("请稍后...")
                reloadFirstPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_select)
        tv_title.text = "选择项目"
        tv_cancel.text = "搜索"
        iv_clear.visibility = View.INVISIBLE
        et_search.hint = "请输入项目编号或名称"
        tv_cancel.visibility = View.GONE
        tv_cancel.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))

        // The model must exist before initRecyclerView, because that method ends by calling
        // reloadFirstPage, which uses the model.
        model = ProjectLoader(this)

        initRecyclerView()

        iv_back.setOnClickListener(ProjectSelectBackClickListener(this))

        et_search.addTextChangedListener(ProjectSearchTextWatcher(this))
        et_search.setOnEditorActionListener(EditorActionListener(this))
        iv_clear.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
    }

    override fun onError(message: String?) {
        super.onError(message)

        dismissLoadingDialog()

        //下拉刷新
        if (isRefresh) {
            srl.isRefreshing = false
        } else {
            // This undoes the increment from loadNextPage, so a retry asks for the same page
            // again.
            page--
            departmentAdapter.loadMoreModule.loadMoreFail()
        }
    }

    //按关键字分页加载项目，每页10条
    private fun loadProjects(key: String, pageNo: Int) {
        model.loadProjects(key, pageNo, 10, this)
    }

    override fun onProjectParkLoaded(park: ProjectBeanPark) {
        dismissLoadingDialog()
        val list = park.list
        totalCount = park.records

        if (isRefresh) {
            // projectList now points at the new page, so item clicks index the same rows the
            // adapter was just given.
            projectList = list
            departmentAdapter.setNewData(projectList)
            departmentAdapter.loadMoreModule.isEnableLoadMore = true
            //不满一页时关闭上拉加载
            departmentAdapter.loadMoreModule.apply { isEnableLoadMoreIfNotFullPage = false }.checkDisableLoadMoreIfNotFullPage()

            //下拉刷新
            srl.isRefreshing = false

            // With 10 or fewer records everything fits on page one; for example, 7 records end the
            // list at once.
            if (totalCount <= 10)
                departmentAdapter.loadMoreModule.loadMoreEnd()

        } else {
            // With page 3 and 25 records, 25 <= 30 ends the list; with 35 records, load-more
            // completes and stays ready for page 4.
            departmentAdapter.addData(list)

            //根据一共有的条目数判断是否还有下一页
            if (totalCount <= (page * 10)) {
                departmentAdapter.loadMoreModule.loadMoreEnd()
            } else {
                departmentAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    // Implementing LoadMoreModule gives the adapter its loadMoreModule; each row shows the
    // project's name, code and date.
    class MyAdapter(layoutResId: Int, data: MutableList<ProjectBean>?) : BaseQuickAdapter<ProjectBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: ProjectBean) {
            helper.setText(R.id.tv_name, item.ppI_Name)
                    .setText(R.id.tv_number, item.ppI_Code)
                    .setText(R.id.tv_time, item.ppI_Date)
        }
    }

    companion object
}
