/*
 * Builds paged, sorted statistics requests for distribution and customer-sell data and sends them
 * through a lazily created DistributionModel with the stored user token. Each public method fills
 * a parameter map, converts it with RequestDataBodyUtils, subscribes to the model call and
 * registers the Disposable with the base presenter. Result handlers treat code 100000 as success
 * and cast the payload to the expected bean for the view. Other codes go to the view's showError
 * and to ExceptionHandle.handleCode.
 */
package com.talberel.huacheng.ui.fragment.presenter

import com.talberel.huacheng.ui.contract.DistributionContract
import com.talberel.huacheng.ui.fragment.model.DistributionModel
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.net.BaseResponseNew
import com.talberel.lib_base.net.exception.ExceptionHandle
import com.talberel.lib_base.userbean.CustomerSellBean
import com.talberel.lib_base.userbean.DistributionBean
import com.talberel.lib_base.utlis.RequestDataBodyUtils
import io.reactivex.disposables.Disposable
import org.litepal.LitePal

class DistributionPresenter : BasePresenter<DistributionContract.View>(), DistributionContract.Presenter {

    /**
     * The model is only constructed on the first getModel call, so a presenter that never sends a
     * request never creates one.
     */
    private val modelLazy = lazy { DistributionModel() }

    fun getModel() = modelLazy.value

    var token: String

    /**
     * The token is read once, from the last stored UserDBModel row, when the presenter is built; a
     * token saved later is not seen by this instance.
     */
    init {
        val userDBModel = LitePal.findLast(UserDBModel::class.java)
        token = userDBModel.fToken
    }

    /**
     * 分销数据-月
     */
    override fun getDistributionData(limit: Int) {
        // Always asks for the first page: start is fixed at 0 and limit sets the size, so limit 10
        // asks for the first 10 entries ranked by customerCount, highest first.
        val map = HashMap<String, Any>()
        map["start"] = 0
        map["limit"] = limit
        map["type"] = "month"
        map["sortType"] = "desc"
        map["sortField"] = "customerCount"

        val rdb = RequestDataBodyUtils.toRequestBody(map)

        // Success goes to onDistributionResult; a thrown error hides the loading indicator and
        // shows the message and code that ExceptionHandle derives from it, and nothing is shown if
        // no view is attached.
        val disposable: Disposable? = getModel().getDistributionInfo(token, rdb)
            .subscribe(this::onDistributionResult,
                { error ->
                    mRootView?.run {
                        dismissLoading()
                        showError(ExceptionHandle.handleException(error), ExceptionHandle.errorCode)
                    }
                })
        if (disposable != null) {
            addSubscription(disposable)
        }
    }

    private fun onDistributionResult(brn: BaseResponseNew<*>) {
        val code = brn.code
        // 100000 is the success code for this API; any other code takes the else branch even when
        // data is present.
        if (code == 100000) {
            mRootView?.run {
                // The cast is unchecked at compile time and throws if data is null or another
                // type.
                val distributionBean = brn.data as DistributionBean
                setDistributionData(distributionBean)
            }
        } else {
            // Server errors pass the response's desc with code 0 to the view, then let
            // ExceptionHandle react to the raw code.
            mRootView?.showError(brn.desc, 0)
            ExceptionHandle.handleCode(brn.code)
        }
    }

    override fun getDistributionSeasonData(limit: Int) {
        val map = HashMap<String, Any>()
        map.put("start",0)
        map.put("limit",limit)
        map["type"] = "season"
        map["sortType"] = "desc"
        map["sortField"] = "customerCount"
        val rdb = RequestDataBodyUtils.toRequestBody(map)
        val disposable: Disposable? = getModel().getDistributionInfo(token, rdb)
            .subscribe(this::onDistributionSeasonResult,
                { error ->
                    mRootView?.run {
                        dismissLoading()
                        showError(ExceptionHandle.handleException(error), ExceptionHandle.errorCode)
                    }
                })
        if (disposable != null) {
            addSubscription(disposable)
        }
    }

    private fun onDistributionSeasonResult(brn: BaseResponseNew<*>) {
        val code = brn.code
        // Season results go to the same setDistributionData call as monthly ones, so if both
        // requests run at once the view keeps whichever response arrives last.
        if (code == 100000) {
            mRootView?.run {
                val distributionBean = brn.data as DistributionBean
                setDistributionData(distributionBean)
            }
        } else {
            mRootView?.showError(brn.desc, 0)
            ExceptionHandle.handleCode(brn.code)
        }
    }


    /**
     * 客户出货数据-月
     */
    override fun getCustomerSellData(limit: Int) {
        val map = HashMap<String, Any>()
        map["start"] = 0
        map["limit"] = limit
        map["type"] = "month"
        map["sortType"] = "desc"
        // Customer-sell lists rank by distributionCount, while the distribution lists rank by
        // customerCount.
        map["sortField"] = "distributionCount"
        val rdb = RequestDataBodyUtils.toRequestBody(map)

        val disposable: Disposable? = getModel().getCustomerSellInfo(token, rdb)
            .subscribe(this::onCustomerSellResult,
                { error ->
                    mRootView?.run {
                        dismissLoading()
                        showError(ExceptionHandle.handleException(error), ExceptionHandle.errorCode)
                    }
                })
        if (disposable != null) {
            addSubscription(disposable)
        }
    }

    /**
     * 季度日期
     */
    override fun getCustomerSellSeasonData(limit: Int) {
        val map = HashMap<String, Any>()
        map["start"] = 0
        map["limit"] = limit
        // Identical to getCustomerSellData apart from the season type; its result goes to
        // onCustomerSellSeasonResult.
        map["type"] = "season"
        map["sortType"] = "desc"
        map["sortField"] = "distributionCount"
        val rdb = RequestDataBodyUtils.toRequestBody(map)

        val disposable: Disposable? = getModel().getCustomerSellInfo(token, rdb)
            .subscribe(this::onCustomerSellSeasonResult,
                { error ->
                    mRootView?.run {
                        dismissLoading()
                        showError(ExceptionHandle.handleException(error), ExceptionHandle.errorCode)
                    }
                })
        if (disposable != null) {
            addSubscription(disposable)
        }
    }

    private fun onCustomerSellSeasonResult(brn: BaseResponseNew<*>) {
        val code = brn.code
        // Both customer-sell handlers feed setCustomerSellData, so month and season data share one
        // view slot.
        if (code == 100000) {
            mRootView?.run {
                val customerSellBean = brn.data as CustomerSellBean
                setCustomerSellData(customerSellBean)
            }
        } else {
            mRootView?.showError(brn.desc, 0)
            ExceptionHandle.handleCode(brn.code)
        }
    }

    private fun onCustomerSellResult(brn: BaseResponseNew<*>) {
        val code = brn.code
        if (code == 100000) {
            mRootView?.run {
                val customerSellBean = brn.data as CustomerSellBean
                setCustomerSellData(customerSellBean)
            }
        } else {
            mRootView?.showError(brn.desc, 0)
            ExceptionHandle.handleCode(brn.code)
        }
    }
}
