/*
 * Defines the contracts for the home screen. It has a main presenter and view pair, plus a
 * separate news presenter and view for marking news as read.
 */
package com.talberel.huacheng.ui.fragment.contract

import com.talberel.lib_base.basenew.IBaseView
import com.talberel.lib_base.basenew.IPresenter
import com.talberel.lib_base.bean.AgreementBean
import com.talberel.lib_base.bean.HomeDataBean
import com.talberel.lib_base.bean.NoticeModel
import com.talberel.lib_base.bean.PointModel
import com.talberel.lib_base.bean.ProgressBean
import com.talberel.lib_base.bean.SaleModel
import com.talberel.lib_base.bean.StudyModel

import java.util.ArrayList

interface HomeContract {
    /**
     * Each getter here has a matching setter on View that receives its result, for example
     * getSaleData with setSaleData.
     */
    interface Presenter : IPresenter<View> {
        fun getRequestData()
        fun getSaleData()
        fun getPointData()
        fun getStudyData()
        fun getAgreementData()
        /**
         * Paging call, paired with View.setMoreData.
         */
        fun loadMoreData()
        fun requestBannerData()
        fun getNotice()
        fun getNewsData()
        fun getServerTime()
    }

    /**
     * Unlike the main Presenter, this one does not extend IPresenter, so nothing in this interface
     * ties it to a view type.
     */
    interface NewsPresenter{
        fun noticeNewsData(terminalId: String)
    }

    /**
     * Receives the outcome of NewsPresenter.noticeNewsData. hideNewsReadPage closes the page that
     * View.showNewsReadPage opens with the same terminal id.
     */
    interface NewsView : IBaseView{
        fun hideNewsReadPage()
        fun showError(msg: String, errorCode: Int)
    }

    interface View : IBaseView {
        // 设置菜单等
        fun setCatory(data: ArrayList<HomeDataBean.TreeList>)
        // 设置控件
        fun setControl(data: ArrayList<String>)
        fun setParenter(data: HomeDataBean.TreeList)
        fun setProgressData(bean: ProgressBean)
        fun setBannerData(data: ArrayList<HomeDataBean.BannerList>)
        fun setTextBanner(data: ArrayList<HomeDataBean.NoticeList>)
        fun setAgreementData(data: ArrayList<AgreementBean>)
        fun setSaleData(data: ArrayList<SaleModel>)
        fun setPointData(data: ArrayList<PointModel>)
        fun setStudyData(data: ArrayList<StudyModel>)
        fun setNoticeData(data: ArrayList<NoticeModel>)
        fun setMoreData()
        fun showError(msg: String, errorCode: Int)
        /**
         * A single method both shows and hides the loading dialog, depending on the flag.
         */
        fun showDialog(show: Boolean)
        /**
         * The server time arrives as a Long.
         */
        fun setServerTime(time: Long)
        fun showNewsReadPage(terminalId: String, serialNo: String)
    }
}
