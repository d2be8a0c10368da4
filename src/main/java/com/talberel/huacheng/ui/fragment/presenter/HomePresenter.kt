/*
 * Loads the sections of a home screen through HomeModel and hands each result to the attached
 * view. requestBannerData is the entry point: it sends a fixed list of menu codes and reads back
 * the module codes under the "home" entry into tree. It then calls loadDataForControls, which
 * always asks for the server time and asks for each other section only if its code is in tree.
 * Every request posts the stored token with a body built from a map, and its disposable is handed
 * to addSubscription. A reply code of 200 (100000 for the server time) counts as success; any
 * other code reaches the view through showError with the reply's desc and code 0, followed by
 * ExceptionHandle.handleCode.
 */
package com.talberel.huacheng.ui.fragment.presenter

import com.talberel.huacheng.ui.fragment.contract.HomeContract
import com.talberel.huacheng.ui.fragment.model.HomeModel
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.bean.AgreementBean
import com.talberel.lib_base.bean.NoticeModel
import com.talberel.lib_base.bean.PointModel
import com.talberel.lib_base.bean.StudyModel
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.utlis.RequestBodyUtils
import com.talberel.lib_base.utlis.RequestDataBodyUtils
import java.util.HashMap
import org.litepal.LitePal

class HomePresenter : BasePresenter<HomeContract.View>(), HomeContract.Presenter {
    /**
     * Created on the first request, not when the presenter is built.
     */
    val homeModel: HomeModel by lazy { HomeModel() }
    /**
     * Read once, when the presenter is built, from the last UserDBModel row that LitePal stores; a
     * token saved later is not seen by this instance.
     */
    var token: String = LitePal.findLast(UserDBModel::class.java).fToken

    /**
     * Holds the module codes from the last banner reply. requestBannerData clears and refills it,
     * and getServerTime reads it later to decide whether to load sales.
     */
    var tree = ArrayList<String>()

    override fun getRequestData() {

    }

    override fun loadMoreData() {

    }

    /**
     * Posts an empty body. On code 200 the data is cast to a list of PointModel and passed to the
     * view; it does not call dismissLoading on that path.
     */
    override fun getPointData() {
        val map = HashMap<String, Any>()
        homeModel.getPointData(
            token,
            RequestBodyUtils.toRequestBody(map)
        )
            ?.subscribe(
                {
                    if (it.code == 200) {
                        mRootView?.setPointData(it.data as ArrayList<PointModel>)
                    } else {
                        // On a business failure the view gets the server's own description with
                        // code 0, and the loading state is left as it is.
                        mRootView?.showError(
                            it.desc,
                            0
                        )
                        ExceptionHandle.handleCode(it.code)
                    }

                },
                {
                    // On a thrown error the loading state is dismissed first, then the message and
                    // code worked out by ExceptionHandle are shown.
                    mRootView?.dismissLoading()
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
            ?.let { addSubscription(it) }
    }

    /**
     * Follows the same path as getPointData, but casts the data to a list of StudyModel.
     */
    override fun getStudyData() {
        val map = HashMap<String, Any>()
        homeModel.getStudyData(
            token,
            RequestBodyUtils.toRequestBody(map)
        )
            ?.subscribe(
                {
                    if (it.code == 200) {
                        mRootView?.setStudyData(it.data as ArrayList<StudyModel>)
                    } else {
                        mRootView?.showError(
                            it.desc,
                            0
                        )
                        ExceptionHandle.handleCode(it.code)
                    }

                },
                {
                    mRootView?.dismissLoading()
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
            ?.let { addSubscription(it) }
    }

    /**
     * Follows the same path as getPointData, but casts the data to a list of NoticeModel.
     */
    override fun getNotice() {
        val map = HashMap<String, Any>()
        homeModel.getNotice(
            token,
            RequestBodyUtils.toRequestBody(map)
        )
            ?.subscribe(
                {
                    if (it.code == 200) {
                        mRootView?.setNoticeData(it.data as ArrayList<NoticeModel>)
                    } else {
                        mRootView?.showError(
                            it.desc,
                            0
                        )
                        ExceptionHandle.handleCode(it.code)
                    }

                },
                {
                    mRootView?.dismissLoading()
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
            ?.let { addSubscription(it) }
    }

    override fun getNewsData() {
        val map = HashMap<String, Any>()
        homeModel.getNewsData(
            token,
            RequestBodyUtils.toRequestBody(map)
        )
            ?.subscribe(
                {
                    if (it.code == 200) {
                        // A 200 reply with null data makes no view call at all, so the read page
                        // only opens when a notice is present.
                        if (null != it.data) {
                            mRootView?.showNewsReadPage(
                                it.data!!.userNoticeReceiveId,
                                it.data!!.ossUrl
                            )
                        }
                    } else {
                        mRootView?.showError(
                            it.desc,
                            0
                        )
                        ExceptionHandle.handleCode(it.code)
                    }

                },
                {
                    mRootView?.dismissLoading()
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
            ?.let { addSubscription(it) }
    }

    /**
     * The view receives the agreement list, and when the list is not empty, also the task progress
     * of its first item.
     */
    override fun getAgreementData() {
        val map = HashMap<String, Any>()
        homeModel.getAgreementData(
            token,
            RequestBodyUtils.toRequestBody(map)
        )
            ?.subscribe(
                {
                    if (it.code == 200) {
                        mRootView?.setAgreementData(it.data as ArrayList<AgreementBean>)
                        // The size check keeps get(0) off an empty list. For example, with two
                        // agreements, the progress comes from the first one only.
                        if (it.data!!.size != 0) {
                            mRootView?.setProgressData(it.data?.get(0)?.agreementTaskProgress!!)
                        }
                    } else {
                        mRootView?.showError(
                            it.desc,
                            0
                        )
                        ExceptionHandle.handleCode(it.code)
                    }

                },
                {
                    mRootView?.dismissLoading()
                    // After a thrown error this section gets an empty list, while the other
                    // sections get no data call at all.
                    val list = ArrayList<AgreementBean>()
                    mRootView?.setAgreementData(list)
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
            ?.let { addSubscription(it) }
    }

    /**
     * Called only from getServerTime, once the time is known and tree contains "activity".
     */
    override fun getSaleData() {
        val map = HashMap<String, Any>()
        homeModel.getSaleData(
            token,
            RequestBodyUtils.toRequestBody(map)
        )
            ?.subscribe(
                { it ->
                    if (it.code == 200) {
                        // Only promoteList is passed on; any other fields in the reply are not
                        // used here.
                        mRootView?.setSaleData(it.data!!.promoteList)
                    } else {
                        mRootView?.showError(
                            it.desc,
                            0
                        )
                        ExceptionHandle.handleCode(it.code)
                    }

                },
                {
                    mRootView?.dismissLoading()
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
            ?.let { addSubscription(it) }
    }

    override fun getServerTime() {
        val map = HashMap<String, Any>()
        // This body is built with RequestDataBodyUtils instead of RequestBodyUtils, which every
        // other request here uses.
        homeModel.getServerTime(
            token,
            RequestDataBodyUtils.toRequestBody(map)
        )
            ?.subscribe(
                { it ->
                    // this endpoint reports success with code 100000
                    if (it.code == 100000) {
                        // The data arrives as some Number type and is widened to Long before the
                        // view gets it.
                        mRootView?.setServerTime((it.data as Number).toLong())
                        // Sales are shown against the server time, so they are asked for once it is known.
                        if (tree.contains("activity")) {
                            // tree is filled before loadDataForControls starts this request, so a
                            // reply that lists "activity" under home leads to one getSaleData call
                            // here.
                            getSaleData()
                        }
                    } else {
                        mRootView?.showError(
                            it.desc,
                            0
                        )
                        ExceptionHandle.handleCode(it.code)
                    }
                },
                {
                    mRootView?.dismissLoading()
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
            ?.let { addSubscription(it) }
    }

    override fun requestBannerData() {
        val map = HashMap<String, Any>()
        // These are the menu codes sent to the server; the modules it returns in tree and in
        // moduleList come from the reply, not from this list.
        map["authMenuCodes"] = arrayOf("kka-promotions", "kka-lcclass", "kka-plan", "kka-activity", "kka-luckyDraw", "kka-visit",
            "kka-feedback", "kka-newdispatch", "kka-shop", "kka-invite", "kka-scanGetIntegral", "kka-channelMall", "kka-taskActivity","kka-marketMaterials",
            "kka-productData","kka-distribution","kka-meet","kka-marketOrder","kka-promotionActivity")
        map["loginVersion"] = 2
        // Clearing first stops codes from an earlier banner reply from starting section loads
        // again.
        tree.clear()
        homeModel.getBannerListData(
            token,
            RequestBodyUtils.toRequestBody(map)
        )
            ?.subscribe(
                {
                    if (it.code == 200) {
                        mRootView?.setBannerData(it.data!!.bannerList)
                        mRootView?.setTextBanner(it.data!!.noticeList)
                        // unsignedMark is passed on as it arrives; a null value would throw here.
                        mRootView?.showDialog(it.data?.unsignedMark!!)
                        // Only entries whose enCode is "home" are searched; every other top-level
                        // entry is skipped.
                        for (list in it.data?.tree!!) {
                            if ("home" == list.enCode) {
                                for (children in list.moduleList) {
                                    if ("kka" == children.enCode) {
                                        mRootView?.setCatory(children.moduleList)
                                    }
                                    if ("signCertification" == children.enCode) {
                                        mRootView?.setParenter(children)
                                    }
                                    // Every child of home is recorded, including "kka" and
                                    // "signCertification". For example, children with codes kka,
                                    // agreement and activity give a tree of [kka, agreement,
                                    // activity]. That tree triggers the server time, then the
                                    // agreement, and then the sales once the time comes back.
                                    tree.add(children.enCode)
                                }
                                // This runs once per "home" entry, passing the list built so far.
                                mRootView?.setControl(tree)
                            }
                        }
                        // This runs even when no home entry was found; in that case only the
                        // server time is requested.
                        loadDataForControls(tree)
                        mRootView?.dismissLoading()

                    } else {
                        mRootView?.dismissLoading()
                        mRootView?.showError(
                            it.desc,
                            0
                        )
                        ExceptionHandle.handleCode(it.code)
                    }

                },
                {
                    mRootView?.dismissLoading()
                    mRootView?.showError(
                        ExceptionHandle.handleException(it),
                        ExceptionHandle.errorCode
                    )
                })
            ?.let { addSubscription(it) }
    }

    /**
     * Server time is always requested; each other section is requested only when its code is in
     * tree (sales after the server time). Responses may arrive in any order.
     */
    fun loadDataForControls(tree: ArrayList<String>) {
        // The server time is requested first, but all of these calls are asynchronous, so the
        // replies may arrive in any order.
        getServerTime()
        if (tree.contains("agreement")) {
            getAgreementData()
        }
        if (tree.contains("shopIndex")) {
            getPointData()
        }
        if (tree.contains("course")) {
            getStudyData()
        }
        if (tree.contains("information")) {
            getNotice()
        }
    }
}
