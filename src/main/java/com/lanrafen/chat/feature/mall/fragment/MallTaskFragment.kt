/*
 * Builds the task page: a header with asset and amounts, a pager with one page per entry of TYPES,
 * and a row of tabs that switch the pager. Each page gets this fragment and its index; updateInfo
 * fills the header when called.
 */
package com.lanrafen.chat.feature.mall.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lanrafen.chat.R
import com.lanrafen.chat.util.AmountUtils

/**
 * The mall's task page: the asset that the shown task type pays in, with the user's today's and
 * total amount of it, over one MallTaskListFragment per task type (签, 言, 投, 存).
 */
class MallTaskFragment : Fragment() {
    /**
     * Set in onViewCreated; updateInfo relies on them being set.
     */
    private lateinit var tvAssetType: TextView
    private lateinit var ivAssetBean: ImageView
    private lateinit var tvToday: TextView
    private lateinit var tvTotal: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mall_task, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tvAssetType = view.findViewById<TextView>(R.id.tv_asset_type)!!
        ivAssetBean = view.findViewById<ImageView>(R.id.iv_asset_bean)!!
        tvToday = view.findViewById<TextView>(R.id.tv_today_amount)!!
        tvTotal = view.findViewById<TextView>(R.id.tv_total_amount)!!
        val pager = view.findViewById<ViewPager2>(R.id.vp_task)!!
        // FragmentStateAdapter(this) keeps the pages in this fragment's child fragment manager and
        // lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = TYPES.size
            // position runs from 0 to TYPES.size - 1, the same index the tabs below use.
            override fun createFragment(position: Int): Fragment = MallTaskListFragment(this@MallTaskFragment, position)
        }
        val tabs = view.findViewById<LinearLayout>(R.id.ll_task_types)!!
        // One equal-width tab per type (width 0, weight 1), so four types share the row in
        // quarters; a tap moves the pager to that index.
        TYPES.forEachIndexed { index, name ->
            tabs.addView(TextView(view.context).apply {
                text = name
                gravity = Gravity.CENTER
                setOnClickListener { pager.currentItem = index }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    /** Shows the asset (1 = 金豆, else 银豆) and the amounts of the task type on show. */
    fun updateInfo(assetType: Int, todayAmount: Double, totalAmount: Double) {
        // With no view the call is dropped; this covers calls before onViewCreated, where the
        // lateinit fields are still unset.
        if (view == null) {
            return
        }
        // Any assetType other than 1, such as 0 or 2, shows silver.
        tvAssetType.setText(if (assetType == 1) R.string.mall_asset_gold else R.string.mall_asset_silver)
        ivAssetBean.setImageResource(if (assetType == 1) R.drawable.ic_bean_j else R.drawable.ic_bean_y)
        // Both amounts go through AmountUtils.formatValue into their format strings.
        tvToday.text = getString(R.string.mall_today_amount, AmountUtils.formatValue(todayAmount))
        tvTotal.text = getString(R.string.mall_total_amount, AmountUtils.formatValue(totalAmount))
    }

    companion object {
        private val TYPES = listOf("签", "言", "投", "存")
    }
}
