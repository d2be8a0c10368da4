/*
 * Defines the contract between the message list screen and its presenter. It covers the first
 * load, paging and marking every message as read, each with its own view callback.
 */
package com.talberel.huacheng.ui.fragment.contract

import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.basenew.IPresenter
import com.talberel.lib_base.bean.MessageBean

import java.util.ArrayList

interface MessageContract {
    interface Presenter : IPresenter<View> {
        fun getMessageData()
        fun loadMoreData()
        /**
         * Paired with View.readAllMessage.
         */
        fun toReadAllMessage()
    }

    interface View : IBaseView {
        fun setMessageData(messageDataList: ArrayList<MessageBean.ModuleList>)
        fun setMoreData()
        /**
         * A separate refresh callback from setMessageData, so the view can reload without
         * receiving a list.
         */
        fun refreshMessage()
        fun readAllMessage()
        fun showError(msg: String, errorCode: Int)
    }
}
