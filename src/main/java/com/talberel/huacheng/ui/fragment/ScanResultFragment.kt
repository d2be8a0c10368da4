/*
 * Displays scan results from one scan as a vertical list of successes, failures or both, depending
 * on a type string. getInstance puts the two lists and the type into the arguments bundle.
 * initView takes them out, attaches a lazily made adapter and a divider decoration to the
 * RecyclerView, and gives the adapter the matching rows. No data is loaded later, so what initView
 * shows is final.
 */
package com.talberel.huacheng.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talberel.huacheng.R
import com.talberel.huacheng.ui.activity.ScanResultType.ALL
import com.talberel.huacheng.ui.activity.ScanResultType.FAIL
import com.talberel.huacheng.ui.activity.ScanResultType.SUCCESS
import com.talberel.huacheng.ui.adapter.ScanResultAdapter
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.bean.ScanResultBean.Model
import com.talberel.lib_base.widget.MyItemDecoration

import java.util.ArrayList

class ScanResultFragment : BaseNewFragment() {
    var mRecyclerView: RecyclerView? = null
    private var resultType: String? = null
    private var dataList = arrayListOf<Model>()
    /**
     * Made on first access from the host activity, and null if there is none; the safe calls below
     * then do nothing.
     */
    private val adapter by lazy {
        activity?.let {
            ScanResultAdapter(it, dataList, R.layout.item_scan_result)
        }
    }
    private var successList = arrayListOf<Model>()
    private var failList = arrayListOf<Model>()
    private var allList = arrayListOf<Model>()

    companion object {
        fun getInstance(
            successList: ArrayList<Model>,
            failList: ArrayList<Model>,
            type: String
        ): ScanResultFragment {
            // The lists and the type go in the arguments, so that a fragment the system rebuilds
            // (a rotation, a restored process) shows the same rows.
            val fragment = ScanResultFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("successList", successList)
                putSerializable("failList", failList)
                putString("type", type)
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_result
    }


    override fun initView() {
        resultType = requireArguments().getString("type")
        successList = requireArguments().getSerializable("successList") as ArrayList<Model>
        failList = requireArguments().getSerializable("failList") as ArrayList<Model>
        mRecyclerView = view?.findViewById<RecyclerView>(R.id.scan_rcv)
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRecyclerView?.apply {
            layoutManager = mLayoutManager
            adapter = this@ScanResultFragment.adapter
            addItemDecoration(MyItemDecoration(activity, LinearLayoutManager.VERTICAL))
        }
        // Only the strings of ALL, SUCCESS and FAIL select rows, and any other type leaves the
        // adapter empty. Under ALL, 1 failure and 6 successes make 7 rows: the failure comes
        // first, and 1 is sent as the count of leading failures.
        if (ALL.toString() == resultType) {
            // Cleared so that another initView on the same instance starts from an empty combined
            // list.
            allList.clear()
            allList.addAll(failList)
            allList.addAll(successList)
            adapter?.updata(allList, resultType, failList.size)
        } else if (SUCCESS.toString() == resultType) {
            adapter?.updata(successList, resultType, 0)
        } else if (FAIL.toString() == resultType) {
            adapter?.updata(failList, resultType, 0)
        }
    }

    override fun lazyLoad() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
