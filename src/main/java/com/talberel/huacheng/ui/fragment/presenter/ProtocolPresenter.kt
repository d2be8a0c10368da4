/*
 * Builds a fixed list of eight protocol entries and hands it to the attached view. Each entry
 * pairs a title with a relative route, and the first entry's route is empty. getProtocolData
 * rebuilds the list through showRecycle before passing it on, so repeated calls never pile up
 * duplicates. The constructor reads a token from the last stored user row.
 */
package com.talberel.huacheng.ui.fragment.presenter

import com.talberel.huacheng.ui.contract.ProtocolContract
import com.talberel.huacheng.ui.fragment.model.DistributionModel
import com.talberel.lib_base.basenew.BasePresenter
import com.talberel.lib_base.bean.ProtocolBean.ProtocolModule
import com.talberel.lib_base.database.UserDBModel
import org.litepal.LitePal
import java.util.ArrayList

class ProtocolPresenter : BasePresenter<ProtocolContract.View>(),
    ProtocolContract.Presenter {

    private val module by lazy {
        DistributionModel()
    }

    var token: String
    var protocolList: ArrayList<ProtocolModule>

    /**
     * The token is read once, at construction, from the last UserDBModel row in LitePal, so a
     * later change to that row does not reach this presenter.
     */
    init {
        val user = LitePal.findLast(UserDBModel::class.java)
        token = user.fToken
        protocolList = arrayListOf()
    }

    override fun getProtocolData() {
        showRecycle()

        // If no view is attached, the safe call does nothing, but the list has still been rebuilt.
        mRootView?.setProtocolData(protocolList)
    }

    fun showRecycle(){
        // Clearing first makes the list hold exactly these eight entries after every call.
        protocolList.clear()


        val module = ProtocolModule("权限管理", "")

        val module1 =
            ProtocolModule("隐私政策", "privacyPolicy?isH5=true&fromPlatform=native")

        val module2 =
            ProtocolModule("服务协议", "serviceTreaty?isH5=true&fromPlatform=native")

        val module3 =
            ProtocolModule("示例应用隐私政策摘要", "publicTitle/4?fromPlatform=native")

        val module4 =
            ProtocolModule("个人信息收集清单", "personalCollection?fromPlatform=native")

        val module5 =
            ProtocolModule("第三方共享清单", "publicTitle/6?fromPlatform=native")

        val module6 =
            ProtocolModule("移动设备权限使用清单", "devicePermissions?fromPlatform=native")

        val module7 =
            ProtocolModule("开源软件许可", "openSource?fromPlatform=native")

        // On a cleared list, inserting at indices 0 to 7 in turn is the same as appending, so this
        // order is the display order.
        protocolList.add(0, module)
        protocolList.add(1, module1)
        protocolList.add(2, module2)
        protocolList.add(3, module3)
        protocolList.add(4, module4)
        protocolList.add(5, module5)
        protocolList.add(6, module6)
        protocolList.add(7, module7)
    }
}
