/*
 * Wraps the home screen's network endpoints as Observables for a presenter to subscribe to. Each
 * method passes the token and a prepared RequestBody to the matching RetrofitManager.service call
 * and composes the stream with SchedulerUtils.ioToMain(). The class keeps no state.
 */
package com.talberel.huacheng.ui.fragment.model

import com.talberel.lib_base.bean.AgreementBean
import com.talberel.lib_base.bean.HomeDataBean
import com.talberel.lib_base.bean.HomeNewsBean
import com.talberel.lib_base.bean.NoticeModel
import com.talberel.lib_base.bean.PointModel
import com.talberel.lib_base.bean.PromoteSaleModel
import com.talberel.lib_base.bean.StudyModel
import com.talberel.lib_base.net.BaseResponseNew
import com.talberel.lib_base.net.RetrofitManager
import com.talberel.lib_base.rx.SchedulerUtils

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

class HomeModel {
    /**
     * 获取banner 和 config
     */
    fun getBannerListData(token:String,requestBody:RequestBody): Observable<BaseResponseNew<HomeDataBean>>{
        return RetrofitManager.service.getBannerListData(token, requestBody).compose(SchedulerUtils.ioToMain())
    }
    /**
     * Yields a PromoteSaleModel, while HomeContract.View.setSaleData takes ArrayList<SaleModel>,
     * so the caller must convert between the two.
     */
    fun getSaleData(token:String,requestBody:RequestBody): Observable<BaseResponseNew<PromoteSaleModel>> {
        return RetrofitManager.service.getSale(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Returns the list directly inside the wrapper, unlike getSaleData.
     */
    fun getPointData(token:String,requestBody:RequestBody): Observable<BaseResponseNew<ArrayList<PointModel>>> {
        return RetrofitManager.service.getPoint(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    fun getStudyData(token:String,requestBody:RequestBody): Observable<BaseResponseNew<ArrayList<StudyModel>>> {
        return RetrofitManager.service.getStudy(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    fun getAgreementData(token:String,requestBody:RequestBody): Observable<BaseResponseNew<ArrayList<AgreementBean>>>  {
        return RetrofitManager.service.getAgreement(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    fun getNotice(token:String,requestBody:RequestBody): Observable<BaseResponseNew<ArrayList<NoticeModel>>>  {
        return RetrofitManager.service.getNotice(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The payload is a bare Long, the same type HomeContract.View.setServerTime takes.
     */
    fun getServerTime(token:String,requestBody:RequestBody): Observable<BaseResponseNew<Long>>  {
        return RetrofitManager.service.getServerTime(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Returns a single HomeNewsBean wrapper rather than a list.
     */
    fun getNewsData(token:String,requestBody:RequestBody): Observable<BaseResponseNew<HomeNewsBean>>  {
        return RetrofitManager.service.getNewsData(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Typed Any?, so a caller can rely only on the wrapper's status fields and not on the payload.
     * This backs HomeContract.NewsPresenter.noticeNewsData.
     */
    fun noticeNewsData(token:String,requestBody:RequestBody) : Observable<BaseResponseNew<Any?>> {
        return RetrofitManager.service.noticeNewsData(token, requestBody).compose(SchedulerUtils.ioToMain())
    }

}
