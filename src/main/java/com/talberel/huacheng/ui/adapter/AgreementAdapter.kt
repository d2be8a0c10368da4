/*
 * Drives a row of equal-width tabs where the selected tab shows an indicator and background and
 * slides into place through translationX animations. onCreateViewHolder splits the parent width
 * evenly. bindData collects each tab's rl_bg view, styles the text by selection and calls
 * animateTabs when the selection changed. Callers switch tabs through setSelectIndex, which keeps
 * the old index as previousIndex before storing the new one and rebinding, so the animation knows
 * both ends. A single tab is styled as a plain title and never animated.
 */
package com.talberel.huacheng.ui.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.talberel.huacheng.R
import com.talberel.lib_base.adapter.CommonAdapter
import com.talberel.lib_base.adapter.ViewHolder
import kotlin.math.abs

class AgreementAdapter(mContext: Context, data: ArrayList<String>, layoutId: Int) :
    CommonAdapter<String>(mContext, data, layoutId) {
    /**
     * Filled in bind order and read by tab position in bindData and animateTabs.
     */
    private var tabViews = ArrayList<View>()
    private var previousIndex = 0
    private var selectIndex = 0
    /**
     * Counts setSelectIndex calls from 1, so the extra styling of tabViews[1] there happens only
     * on the first call.
     */
    private var updateCount = 1
    override fun bindData(holder: ViewHolder, data: String, position: Int) {
        if (tabViews.size < mData.size && mData.size > 1) {
            tabViews.add(holder.getView(R.id.rl_bg))
            // Tabs that are neither the first nor the last collected are moved left at once, in 1
            // ms; with three tabs, the second view shifts by one item width.
            if (tabViews.size != 1 && tabViews.size != mData.size) {
                val animator1 = ObjectAnimator.ofFloat(
                    tabViews.get(position),
                    "translationX",
                    0f,
                    holder.itemView.layoutParams.width * -1 * (tabViews.size - 1).toFloat()
                )
                animator1.duration = 1
                animator1.start()
            }
        }
        (holder.getView<View>(R.id.tv_tab) as TextView).text = data
        val tabTextView = holder.getView<TextView>(R.id.tv_tab)
        if (selectIndex == position) {
            if (mData.size == 1) {
                tabTextView.isSelected = false
                tabTextView.textSize = 17f
                tabTextView.setTextColor(mContext.resources.getColor(R.color.agreement_txt))
                tabTextView.paint.isFakeBoldText = true
            } else {
                (holder.getView<View>(R.id.iv_tab) as ImageView).visibility = View.VISIBLE
                (holder.getView<View>(R.id.rl_bg) as RelativeLayout).background =
                    mContext.resources.getDrawable(R.drawable.agreement_top_bg_shape)
                tabTextView.isSelected = true
                tabTextView.textSize = 17f
                tabTextView.paint.isFakeBoldText = true

                if (previousIndex - selectIndex != 0) {
                    animateTabs()
                }
            }
        } else {
            tabTextView.isSelected = false
            tabTextView.textSize = 16f
            tabTextView.paint.isFakeBoldText = false
        }
    }

    private fun animateTabs() {
        // 根据上一次position和当前position计算各个模块translationX的距离并执行动画
        val distanceTargetX = (previousIndex - selectIndex) * tabViews.get(selectIndex).width.toFloat()
        val animator1 = ObjectAnimator.ofFloat(
            tabViews.get(selectIndex),
            "translationX",
            distanceTargetX,
            0f
        )
        animator1.duration = 250

        val distancePreviousX = -1f * (previousIndex - selectIndex)  * tabViews.get(previousIndex).width.toFloat()
        val animator2 = ObjectAnimator.ofFloat(
            tabViews.get(previousIndex),
            "translationX",
            0f,
            distancePreviousX
        )
        animator2.duration = 250

        val animator3 = ObjectAnimator.ofFloat(
            tabViews.get(1),
            "translationX",
            -distancePreviousX / 2,
            -distanceTargetX / 2
        )
        animator3.duration = 250

        val distance = abs(previousIndex - selectIndex)
        animator1.start()
        animator2.start()
        // animator3 runs only on jumps of more than one tab, carrying tabViews[1] along.
        if (distance > 1) {
            animator3.start()
        }
    }

    fun getIndex(): Int {
        return selectIndex
    }

    /**
     * Changes selectIndex without rebinding or updating previousIndex, so no animation follows.
     */
    fun setIndex(index: Int) {
        selectIndex = index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val layoutParams = viewHolder.itemView.layoutParams
        // Each tab gets an equal share: a 900 px parent with 3 tabs gives 300 px. mData must not
        // be empty here.
        layoutParams.width = parent.width / mData.size
        return viewHolder
    }

    fun setSelectIndex(index: Int) {
        if (tabViews.size > 1 && updateCount == 1 && mData.size > 1) {
            val view = tabViews.get(1)
            (view.findViewById<View>(R.id.iv_tab) as ImageView).visibility =
                View.VISIBLE
           (view.findViewById<View>(R.id.rl_bg) as RelativeLayout).background =
                mContext.resources.getDrawable(R.drawable.agreement_top_bg_shape)
        }
        updateCount++
        previousIndex = selectIndex
        selectIndex = index
        notifyDataSetChanged()
    }

    fun setUpdate(data: ArrayList<String>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }
}
