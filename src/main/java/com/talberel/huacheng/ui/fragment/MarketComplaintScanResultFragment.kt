/*
 * Lists market complaint scan results, with the type passed in deciding whether it shows the
 * successes, the failures or both. getInstance stores both lists and the type in the fragment's
 * arguments. initView restores them, connects the RecyclerView to an adapter that is created on
 * first access and sends it the chosen rows once. lazyLoad does nothing, so the rows stay as they
 * were when the view was built.
 */
package com.talberel.huacheng.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talberel.huacheng.R
import com.talberel.huacheng.ui.activity.ScanResultType.ALL
import com.talberel.huacheng.ui.activity.ScanResultType.FAIL
import com.talberel.huacheng.ui.activity.ScanResultType.SUCCESS
import com.talberel.huacheng.ui.adapter.MarketComplaintScanResultAdapter
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.bean.MarketComplaintScanResultBean.Model
import com.talberel.lib_base.widget.MyItemDecoration

import java.util.ArrayList

class MarketComplaintScanResultFragment : BaseNewFragment() {
    var mRecyclerView: RecyclerView? = null
    private var resultType: String? = null
    private var dataList = arrayListOf<Model>()
    /**
     * Created the first time it is read, from the attached activity; when there is none, the value
     * is null and the updata calls below are skipped.
     */
    private val adapter by lazy {
        activity?.let {
            MarketComplaintScanResultAdapter(it, dataList, R.layout.item_scan_result)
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
        ): MarketComplaintScanResultFragment {
            // The lists and the type go in the arguments, so that a fragment the system rebuilds
            // (a rotation, a restored process) shows the same rows.
            val fragment = MarketComplaintScanResultFragment()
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
            adapter = this@MarketComplaintScanResultFragment.adapter
            addItemDecoration(MyItemDecoration(activity, LinearLayoutManager.VERTICAL))
        }
        // In the ALL case the failures are placed before the successes and the failure count goes
        // to the adapter as the last argument. With 3 failures and 4 successes, that is 7 rows,
        // and rows 0 to 2 are failures. Any type other than the three compared here leaves the
        // adapter with no rows.
        if (ALL.toString() == resultType) {
            // Emptied before filling so that a repeated initView does not duplicate the rows.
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
