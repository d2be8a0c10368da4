/*
 * Shows a fixed set of distribution scan results in a vertical list. A caller builds the fragment
 * through getInstance, which packs the success rows, the failure rows and a type string into the
 * arguments. initView then reads them back, attaches a lazily built adapter to the RecyclerView
 * and hands it the rows that match the type. Nothing is fetched afterwards, so the list does not
 * change once the view is built.
 */
package com.talberel.huacheng.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talberel.huacheng.R
import com.talberel.huacheng.ui.activity.ScanResultType.ALL
import com.talberel.huacheng.ui.activity.ScanResultType.FAIL
import com.talberel.huacheng.ui.activity.ScanResultType.SUCCESS
import com.talberel.huacheng.ui.adapter.DistributionScanResultAdapter
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.bean.DistributionScanResultBean.Model
import com.talberel.lib_base.widget.MyItemDecoration

import java.util.ArrayList

class DistributionScanResultFragment : BaseNewFragment() {
    var mRecyclerView: RecyclerView? = null
    private var resultType: String? = null
    private var dataList = arrayListOf<Model>()
    /**
     * Built on first use with the host activity, so it is null if the fragment has no activity,
     * which is why every call on it goes through a safe call. dataList is only the list the
     * adapter starts with.
     */
    private val adapter by lazy {
        activity?.let {
            DistributionScanResultAdapter(it, dataList, R.layout.item_scan_result)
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
        ): DistributionScanResultFragment {
            // The lists and the type go in the arguments, so that a fragment the system rebuilds
            // (a rotation, a restored process) shows the same rows.
            val fragment = DistributionScanResultFragment()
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
            adapter = this@DistributionScanResultFragment.adapter
            addItemDecoration(MyItemDecoration(activity, LinearLayoutManager.VERTICAL))
        }
        // The type is compared with ALL, SUCCESS and FAIL as strings, and a type that matches none
        // of them hands the adapter no rows. For example, 2 failures and 5 successes under ALL
        // give 7 rows with the failures first, and 2 is passed as the number of leading failure
        // rows.
        if (ALL.toString() == resultType) {
            // Cleared first so that running initView again on the same instance does not add the
            // rows twice.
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
