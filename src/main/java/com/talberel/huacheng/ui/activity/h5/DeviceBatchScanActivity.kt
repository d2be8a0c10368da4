/*
 * Hosts two batch-device fragments, one for scanning and one for manual entry, in a single
 * container and shows one at a time. initData creates both fragments and hands them the same
 * argument bundle, which carries the fromHome flag and the caller's nested "bundle" extra.
 * initView then shows the scan fragment first. switchFragment hides every fragment before showing
 * the chosen one.
 */
package com.talberel.huacheng.ui.activity.h5

import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.facade.annotation.Route
import com.talberel.huacheng.R
import com.talberel.huacheng.ui.fragment.DeviceBatchManualFragment
import com.talberel.huacheng.ui.fragment.DeviceBatchScanFragment
import com.talberel.lib_base.basenew.BaseNewActivity
import com.talberel.lib_base.basenew.BaseNewFragment

@Route(path = "/activity/DeviceBatchScanActivity")
class DeviceBatchScanActivity : BaseNewActivity() {

    /**
     * Assigned only in initData. Other classes can read it but cannot replace it.
     */
    var batchScanFragment: DeviceBatchScanFragment? = null
        private set
    var batchManualFragment: DeviceBatchManualFragment? = null
        private set

    var fromHome: Boolean = false

    override fun layoutId(): Int = R.layout.activity_batch_scan

    override fun initView() {
        // The !! needs initData to have run first, because batchScanFragment is assigned only
        // there. Otherwise this throws.
        switchFragment(batchScanFragment!!)
    }

    override fun initData() {
        batchScanFragment = DeviceBatchScanFragment.getInstance()
        batchManualFragment = DeviceBatchManualFragment.getInstance()
        if (intent != null) {
            fromHome = intent.getBooleanExtra("fromHome", false)
            val bundle = intent.getBundleExtra("bundle")
            if (bundle != null) {
                // Both fragments get this same Bundle instance. When the caller sent no "bundle"
                // extra, neither fragment gets arguments, and fromHome0 is never passed on.
                val bundle1 = Bundle()
                bundle1.putBoolean("fromHome0", fromHome)
                bundle1.putBundle("fragmentBundle", bundle)
                batchScanFragment?.arguments = bundle1
                batchManualFragment?.arguments = bundle1
            }
        }
    }

    override fun start() {
    }


    fun switchFragment(fragment: BaseNewFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        // A fragment is added to content_view only the first time. Later calls just show it again,
        // so its state is kept instead of a duplicate being created.
        if (!fragment.isAdded) {
            transaction.add(R.id.content_view, fragment)
        }
        transaction.show(fragment)
        // Unlike commit(), this does not throw if the activity state has already been saved. The
        // change can then be lost.
        transaction.commitAllowingStateLoss()
    }

    fun hideFragments(transaction: FragmentTransaction) {
        if (batchScanFragment != null) {
            transaction.hide(batchScanFragment!!)
        }
        if (batchManualFragment != null) {
            transaction.hide(batchManualFragment!!)
        }
    }

}
