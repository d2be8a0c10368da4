/*
 * Runs the message screen as the view side of MessageContract, with pull-to-refresh and a button
 * that marks every message as read. initView attaches the presenter and then sets up the refresh
 * layout, the status view, the adapter and the click handler, in that order. Each refresh asks
 * MessagePresenter for data and passes the presenter's token to the host activity through
 * IMessageCount. Results come back through the contract callbacks: setMessageData fills the
 * adapter, displayLoading and dismissLoading drive the status view and the pull animation, and
 * showError shows a toast.
 */
package com.talberel.huacheng.ui.fragment

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talberel.huacheng.R
import com.talberel.huacheng.ui.adapter.MessageAdapter
import com.talberel.huacheng.ui.fragment.contract.MessageContract
import com.talberel.huacheng.ui.fragment.presenter.MessagePresenter
import com.talberel.lib_base.IMessageCount
import com.talberel.lib_base.basenew.BaseNewFragment
import com.talberel.lib_base.bean.MessageBean.ModuleList
import com.talberel.lib_base.utlis.ToastUtils
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

/**
 * description ： 消息fragment
 */
class MessageNewFragment : BaseNewFragment(), MessageContract.View{
    /**
     * Set to true by a pull-to-refresh, so that displayLoading does not also switch the status
     * view to its full-screen loading state while the pull animation is running.
     */
    private var loading: Boolean = false
    private var refreshHeader: MaterialHeader? = null
    private var messageAdapter: MessageAdapter? = null
    private var cleanButton: TextView? = null
    private val presenter: MessagePresenter by lazy { MessagePresenter() }
    var msgData = arrayListOf<ModuleList>()
    private val layoutManager by lazy {
        LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    }


    companion object {
        fun getInstance(
            title: String
        ): MessageNewFragment {
            val fragment = MessageNewFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_messages_tab
    }

    fun initClick() {
        cleanButton?.setOnClickListener {
            presenter.toReadAllMessage()
        }
    }

    fun initData() {
        messageAdapter = activity?.let { MessageAdapter(it, msgData) }
    }

    /**
     * Called on resume, when the fragment is shown again, on lazy load, on a pull and from both
     * presenter callbacks, so a single visit can request the data more than once. The host
     * activity must implement IMessageCount, because the cast throws otherwise.
     */
    private fun refreshData() {
        presenter.getMessageData()
        (activity as IMessageCount).setMsgCount(presenter.token)
    }

    override fun initView() {
        presenter.attachView(this)

        view?.findViewById<SmartRefreshLayout>(R.id.mMsgRefreshLayout)?.run {
            setEnableHeaderTranslationContent(true)
            setOnRefreshListener {
                loading = true
                refreshData()
            }
        }
        cleanButton = view?.findViewById(R.id.msg_clean_btn)
        refreshHeader = view?.findViewById<SmartRefreshLayout>(R.id.mMsgRefreshLayout)?.refreshHeader as MaterialHeader?
        refreshHeader?.setShowBezierWave(false)
        mLayoutStatusView = view?.findViewById(R.id.multipleStatusView);
        // The adapter has to exist before it is set on the RecyclerView below, so initData runs
        // first.
        initData()
        view?.findViewById<RecyclerView>(R.id.mMsgRecyclerView)?.adapter = messageAdapter
        view?.findViewById<RecyclerView>(R.id.mMsgRecyclerView)?.layoutManager = layoutManager
        initClick()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshData()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun lazyLoad() {
        refreshData()
    }

    /**
     * Called back once all messages are marked read: it reloads so that both the list and the
     * host's count catch up, and then confirms with a toast.
     */
    override fun readAllMessage() {
        refreshData()
        ToastUtils.getInstance()?.show(R.string.message_has_readed)

    }

    override fun refreshMessage() {
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Switches the status view from loading to content before the adapter gets the new rows.
     */
    override fun setMessageData(data: ArrayList<ModuleList>) {
        mLayoutStatusView?.showContent()
        messageAdapter?.setMessageData(data)

    }

    override fun setMoreData() {

    }


    override fun displayLoading(message: String?) {
        if (!loading) {
            loading = false
            mLayoutStatusView?.showLoading()
        }
    }

    /**
     * Only ends the pull animation; the status view is moved to content in setMessageData instead.
     */
    override fun dismissLoading() {
        view?.findViewById<SmartRefreshLayout>(R.id.mMsgRefreshLayout)?.finishRefresh()
    }

    override fun showError(msg: String, errorCode: Int) {
        ToastUtils.getInstance()?.show(msg)
    }
}
