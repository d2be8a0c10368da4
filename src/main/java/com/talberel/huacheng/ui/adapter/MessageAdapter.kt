/*
 * Binds message-module rows: an icon loaded by Glide with a gray placeholder, the fullName title,
 * the content or a no-content string, and an unread badge. onCreateViewHolder inflates
 * item_message_view itself rather than using a layout id. Tapping a row opens the web page route
 * with AppUrl.HOME_URL joined to the row's urlAddress. setMessageData replaces the list and
 * rebinds it.
 */
package com.talberel.huacheng.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.talberel.huacheng.R
import com.talberel.lib_base.adapter.CommonAdapter
import com.talberel.lib_base.adapter.ViewHolder
import com.talberel.lib_base.bean.MessageBean
import com.talberel.lib_base.net.AppUrl
import kotlin.jvm.JvmName

/**
 * -1 is passed as the layout id; onCreateViewHolder below supplies the layout instead.
 */
class MessageAdapter(context:Context,data:ArrayList<MessageBean.ModuleList>) : CommonAdapter<MessageBean.ModuleList>(context,data,-1) {

    private var messageClickListener:MessageClickListener?=null
    override fun bindData(holder: ViewHolder, data: MessageBean.ModuleList, position: Int) {
        Glide.with(mContext).load(data.icon)
            .transition(DrawableTransitionOptions().crossFade())
            .placeholder(R.drawable.common_gray_bg)
            .into(holder.getView(R.id.msg_icon) as ImageView)

        (holder.getView(R.id.msg_title) as TextView).text = data.fullName
        if(data.content.isNullOrEmpty()){
            (holder.getView(R.id.msg_content) as TextView).text = mContext.resources.getString(R.string.message_no_content)
        }else{
            (holder.getView(R.id.msg_content) as TextView).text = data.content
        }

        // Badge rule: 1 to 99 shows the number, above 99 shows 99+ (150 becomes 99+), and 0 or
        // less hides the badge.
        if(data.count>0){
            if(data.count<=99){
                (holder.getView(R.id.msg_count_tv)as TextView).visibility = View.VISIBLE
                (holder.getView(R.id.msg_count_tv) as TextView).text = "${data.count}"
            }else{
                (holder.getView(R.id.msg_count_tv)as TextView).visibility = View.VISIBLE
                (holder.getView(R.id.msg_count_tv) as TextView).text = "99+"
            }
        }else{
            (holder.getView(R.id.msg_count_tv)as TextView).visibility = View.GONE
        }

        (holder.getView(R.id.msg_item) as RelativeLayout).setOnClickListener {
           // The link is AppUrl.HOME_URL with urlAddress appended directly, with no separator
           // added.
           toWebActivity(AppUrl.HOME_URL+data.urlAddress,"")
        }
    }

    fun inflaterView(mLayoutId: Int, parent: ViewGroup): View {
        val mInflater = mInflater
        // When mInflater is null, an empty View is returned instead of throwing, so the holder
        // still gets a view.
        val view = mInflater?.inflate(mLayoutId, parent, false)
            ?: return View(parent.context)
        return view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = inflaterView(R.layout.item_message_view,parent)
        return ViewHolder(v)
    }

    fun setMessageClickListener(messageClickListener: MessageClickListener){
        this.messageClickListener = messageClickListener
    }

    interface MessageClickListener{
        fun onMessageClickListener(url:String)
    }

    /**
     * JvmName sets the JVM method name to setMessageData1, while Kotlin callers still use
     * setMessageData.
     */
    @JvmName("setMessageData1")
    fun setMessageData(data: ArrayList<MessageBean.ModuleList>){
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun toWebActivity(url:String,title:String){
        // Navigates through ARouter to the web activity path, passing url as an extra.
        ARouter.getInstance().build("/activity/CommonBarWebActivity")
            .withString("url",url)
            .withString("title",null)
            .navigation()
    }
}
