/*
 * Hooks the app into the IPClient SDK at start-up, so an external tool can set the server
 * environment, logging and React Native debug mode. doInit registers two entry points. The first
 * is a launch handler tied to the welcome layout: it checks a signature, stores the environment
 * flag, sets up the loggers, wipes the stored user tables, posts logout events and restarts the
 * app into the login screen. The second is a message callback: it sends later commands by value to
 * handleLogEnable or handleRnDebugEnable, which change logging or React Native debugging while the
 * app runs, with no restart.
 */
package com.talberel.huacheng.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.zenlenix.ipc.data.AppVersion
import com.zenlenix.ipc.model.CommandFactory
import com.zenlenix.ipc.model.ContentDataModel
import com.talberel.huacheng.R
import com.talberel.lib_base.database.SubDataModel
import com.talberel.lib_base.database.UserDBModel
import com.talberel.lib_base.helper.preference.PreferencesUtil
import com.talberel.lib_base.userbean.CloseOther
import com.talberel.lib_base.userbean.Logout
import com.talberel.lib_base.utlis.Logger
import com.google.gson.internal.LinkedTreeMap
import com.lc.lf.api.init.AbstractAppInit
import com.lc.lib.rn.RNSdk
import com.lc.stl.log.LogScheduler
import com.lc.stl.log.impl.SimpleLogControl
import com.lib.ipclient.IPClientSDK
import com.lib.ipclient.IpcClientManager
import com.lib.ipclient.OnMessageCallback
import com.mm.android.lc.utils.LogUtil
import com.orhanobut.logger.AndroidLogAdapter
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

class LcdToolInit : AbstractAppInit() {

    override fun doInit(application: Application): Boolean {
        LogUtil.debugLog("LcdToolInit", "doInit")
        // The lambda only forwards to launchHandler, so all launch handling lives in that method.
        IPClientSDK.setToolLaunchListener(R.layout.activity_welcome) { activity, bundle -> launchHandler(activity, bundle) }
        IPClientSDK.init(application, AppVersion("com.talberel.huacheng", "YOUR_IPC_APP_SECRET", "2.9.0"), object : OnMessageCallback {
            override fun onRecvMessage(msg: ContentDataModel?) {
                LogUtil.debugLog("ipClient", "onRecvMessage msg:" + msg?.data?.operate?.cmd)
                val cmd = msg?.data?.operate?.cmd
                // Only map payloads are handled. A null message, or any other payload type,
                // returns here without doing anything.
                val data = if (msg?.data?.operate?.data is LinkedTreeMap<*, *>) msg?.data?.operate?.data
                as LinkedTreeMap<String, Any> else return
                // The command is matched on its value, but the flag is read from the map under the
                // command's name. Commands that match neither branch are ignored.
                if (cmd == CommandFactory.Command.EnableLog.value) {
                    // A missing key yields null, which handleLogEnable treats as disabled.
                    val enable = data[CommandFactory.Command.EnableLog.name] as Boolean?
                    handleLogEnable(application.applicationContext, enable)
                } else if (cmd == CommandFactory.Command.EnableRnIp.value) {
                    val enable = data[CommandFactory.Command.EnableRnIp.name] as Boolean?
                    handleRnDebugEnable(enable)
                }
            }
        })
        return true
    }

    fun launchHandler(activity: Activity, bundle: Bundle) {
        val cmd = bundle.getString("extra_key_cmd")
        val timestamp = bundle.getString("extra_key_timestamp")
        val signature = bundle.getString("extra_key_signature")
        // The signature covers cmd followed by timestamp. If it does not match, the activity
        // finishes and returns before any setting or data is changed.
        if (!IpcClientManager.checkSignature(cmd + timestamp, "YOUR_IPC_APP_SECRET", signature)) {
            Log.d("LCDToolActivity", "signature not correct")
            activity.finish()
            return
        }
        val env = bundle.getString("env")//env为Test时表示测试环境 其他值或不设置此字段则表示正式环境
        // Only the exact value 1 turns logging on. Any other value, such as 0 or 2, turns it off.
        val logEnable = bundle.getInt(CommandFactory.Command.EnableLog.name, 1)//默认为打开日志
        RNSdk.setDebug(bundle.getBoolean(CommandFactory.Command.EnableRnIp.name, false))
        // A missing or empty env leaves the stored flag as it was. Any non-empty value other than
        // "Test" (case ignored) switches to production.
        if (!TextUtils.isEmpty(env)) {
            if ("Test".equals(env, ignoreCase = true)) {
                Log.d("ipClient::", "切换到测试环境")
                PreferencesUtil.getInstance().putAppStatusBoolean("ipc_is_test", true)
            } else {
                Log.d("ipClient::", "切换到线上环境")
                PreferencesUtil.getInstance().putAppStatusBoolean("ipc_is_test", false)
            }
        }
        // Debug mode is switched on here whatever logEnable is, while handleLogEnable ties it to
        // the flag.
        LogUtil.setDebug(true)
        LogUtil.setLogEnable(logEnable == 1)
        Logger.setEnabled(logEnable == 1)
        // This adds an adapter without clearing the existing ones first, unlike handleLogEnable.
        com.orhanobut.logger.Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return logEnable == 1
            }
        })
        //删除数据库
        LitePal.deleteAll(UserDBModel::class.java)
        LitePal.deleteAll(SubDataModel::class.java)
        //通知已登录页面退出登录
        EventBus.getDefault().post(Logout("logout"))
        EventBus.getDefault().post(CloseOther("close"))
        // When the start succeeds, restartApp exits the process, so the steps after this call run
        // only if starting the login screen threw.
        restartApp(activity)
        LogScheduler.setDefaultLogControl(SimpleLogControl(true))
    }

    /**
     * A null or false value turns off every logger. The adapters are cleared before one is added,
     * so repeated toggles leave exactly one adapter.
     */
    fun handleLogEnable(context: Context, enable: Boolean?) {
        LogUtil.setDebug(enable == true)
        LogUtil.setLogEnable(enable == true)
        Logger.setEnabled(enable == true)
        com.orhanobut.logger.Logger.clearLogAdapters()
        com.orhanobut.logger.Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return enable == true
            }
        })
    }

    /**
     * A null value is treated as false.
     */
    fun handleRnDebugEnable(enable: Boolean?) {
        Log.d("LCDToolActivity", "handleRnDebugEnable enable:$enable")
        RNSdk.setDebug(enable ?: false)
    }

    /**
     * Starts the login activity by explicit class name in a new task, then exits the process. A
     * RuntimeException during the start is caught and logged, and the process keeps running.
     */
    fun restartApp(activity: Activity) {
        try {
            val intent = Intent()
            intent.setClassName("com.talberel.huacheng", "com.talberel.usermodule.LoginActivity")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            System.exit(0)
        } catch (e: RuntimeException) {
            Log.d("LCDToolActivity", "应用重启失败")
            e.printStackTrace()
        }
    }
}
