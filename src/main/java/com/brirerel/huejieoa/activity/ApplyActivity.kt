/*
 * Shows an application form: onCreate puts the "name" extra in the title, adds an ApplyFragment on
 * a fresh start, and wires the back, attach and submit buttons to listener classes that each hold
 * this activity. Attachments live in the public attachments list, which the grid shows through
 * fjAdapter. A file-picker result appends to that list and the delete listener removes from it,
 * each followed by notifyDataSetChanged. SubmitClickListener reads attachments and applyFragment
 * directly, and a RESULT_OK from the submit screen closes this activity as well.
 */
package com.brirerel.huejieoa.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.model.InfoBean as FileInfo
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.activity.callback.GenericCallback
import com.brirerel.huejieoa.adapter.AttachmentAdapter
import com.brirerel.huejieoa.fragment.ApplyFragment
import com.brirerel.library.view.AllShowGridView

class ApplyActivity : BaseActivity(), GenericCallback {

    /**
     * The adapter is built over this list, and AttachmentRemoveListener and SubmitClickListener
     * use it directly; any change to it should be followed by fjAdapter.notifyDataSetChanged().
     */
    val attachments = arrayListOf<FileInfo>()
    lateinit var fjAdapter: AttachmentAdapter

    /**
     * Must run after setContentView, so gv_fujian exists, and before any picker result or delete
     * tap uses the lateinit fjAdapter.
     */
    private fun initAttachmentGrid() {
        fjAdapter = AttachmentAdapter(this@ApplyActivity, attachments)
        findViewById<AllShowGridView>(R.id.gv_fujian).apply {
            adapter = fjAdapter
        }
        fjAdapter.setDeleteListener(AttachmentRemoveListener(this))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 116 is the request code SubmitClickListener uses for WorkSubmitActivity, so a
                // successful submit also closes this form.
                116 -> {
                    finish()
                }

                // 102 comes from FilesActivity, started by PickFileClickListener or
                // PermissionGrantListener. Picked files are appended, so repeated picks add up and
                // the same file can appear twice.
                102 -> {
                    data?.let {
                        val files: List<FileInfo> = it.getSerializableExtra("files") as List<FileInfo>
                        attachments.addAll(files)
                        fjAdapter.notifyDataSetChanged()
                    }
                }
            }
        } //子页面返回
    }


    /**
     * Assigned in onCreate only when there is no saved state; SubmitClickListener reads it on
     * every submit.
     */
    lateinit var applyFragment: ApplyFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply)
        initAttachmentGrid()
        val bundle = savedInstanceState
        val name = intent.getStringExtra("name")
        findViewById<TextView>(R.id.tv_title).text = name
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // only on a fresh start avoids a second copy in fl_content.
        if (bundle == null) {
            applyFragment = ApplyFragment.newInstance(name!!, null, 0)
            val fragmentManager: FragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.add(R.id.fl_content, applyFragment, ApplyFragment.getClassName())
            transaction.commit()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(CloseClickListener(this))
        // 上传附件
        findViewById<RelativeLayout>(R.id.rl_fujian).setOnClickListener(PickFileClickListener(this))
        findViewById<TextView>(R.id.btn_submit).setOnClickListener(
            SubmitClickListener(
                this,
                name
            )
        )
    }


    companion object {
    }
}
