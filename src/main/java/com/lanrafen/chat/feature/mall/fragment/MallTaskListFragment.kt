/*
 * Shows one list of mall tasks and lets the user claim a task's reward. Task data is requested
 * from the shared view model on resume, on pull-to-refresh and after a successful claim, each time
 * with type + 1. Each result stops the refresh spinner, passes asset totals up to the parent
 * MallTaskFragment and replaces the adapter's rows. A claim shows a loading dialog, and the claim
 * observer hides it, shows a toast with the outcome and reloads on success.
 */
package com.lanrafen.chat.feature.mall.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrafen.chat.R
import com.lanrafen.chat.bean.mall.TaskInfoItem
import com.lanrafen.chat.feature.mall.adapter.MallTaskListAdapter
import com.lanrafen.chat.feature.mall.viewmodel.MallHomeViewModel
import com.nortanex.base.XBaseFragment
import com.lanrafen.chat.databinding.FragmentMallTaskListBinding

class MallTaskListFragment(private val taskFragment: MallTaskFragment, private val type: Int) :
    XBaseFragment<FragmentMallTaskListBinding, MallHomeViewModel>() {
    private lateinit var mallTaskListAdapter: MallTaskListAdapter
    override fun initView(rootView: View) {
        initObserver()
        initRv()
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the page becomes visible, so a page built with type 0 requests task
        // type 1.
        model.taskInfo(type + 1)
    }

    private fun initObserver() {
        model.taskInfo.observe(this) {
            binding.smartRefreshLayout.finishRefresh()
            taskFragment.updateInfo(it.assetType, it.todayAmount, it.totalAmount)
            mallTaskListAdapter.setNewData(it.taskList)
        }

        model.taskReceive.observe(this) {
            hideLoadingDialog()
            // first carries the success flag, and only a success reloads, so claimed rows show
            // their new status.
            if (it.first) {
                showToast("操作成功")
                model.taskInfo(type + 1)
            } else {
                showToast("操作失败")
            }
        }
    }

    private fun initRv() {
        mallTaskListAdapter = MallTaskListAdapter(emptyList())
        mallTaskListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_btn) {
                val data = adapter.data[position] as TaskInfoItem
                // Only rows with completeStatus 1 and a non-empty taskId start a claim; other taps
                // on the button do nothing and show no dialog.
                if (data.completeStatus == 1 && !TextUtils.isEmpty(data.taskId)) {
                    showLoadingDialog()
                    model.taskReceive(data.taskId)
                }

            }

        }
        with(binding.rv) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = mallTaskListAdapter
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            model.taskInfo(type + 1)
        }

    }
}
