/*
 * Drives a home-screen RecyclerView whose item list holds integer view-type codes from the
 * companion object rather than row payloads. onCreateViewHolder picks a layout for each code, and
 * bindData fills it. Section data lives in separate lists. Each setter clears and refills its
 * list, drops its section code from mData when the list comes back empty, and refreshes the
 * adapter. Each bind builds the nested adapters and banners again from those lists, and sends taps
 * to listener interfaces the host registers. Agreement progress is turned into year, quarter and
 * month float pairs, and historyBtnId remembers the chosen period across binds.
 */
package com.talberel.huacheng.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.velvara.myviewtest.view.ItemAgreementView
import com.talberel.huacheng.R
import com.talberel.lib_base.adapter.CommonAdapter
import com.talberel.lib_base.adapter.OnItemClickListener
import com.talberel.lib_base.adapter.ViewHolder
import com.talberel.lib_base.bean.AgreementBean
import com.talberel.lib_base.bean.HomeDataBean
import com.talberel.lib_base.bean.NoticeModel
import com.talberel.lib_base.bean.PointModel
import com.talberel.lib_base.bean.ProgressBean
import com.talberel.lib_base.bean.SaleModel
import com.talberel.lib_base.bean.StudyModel
import com.talberel.lib_base.bean.TopicBean
import com.talberel.lib_base.widget.MyItemDecoration
import com.youth.banner.Banner
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import io.reactivex.Observable

import java.util.Date

import kotlinx.coroutines.DelicateCoroutinesApi

/**
 * The Int list given to CommonAdapter is the ordered list of section codes, and onCreateViewHolder
 * here chooses a layout for each code.
 */
@Suppress("DEPRECATION")
class HomeAdapter(context: Context, data: ArrayList<Int>) :
    CommonAdapter<Int>(context, data, -1) {
    private lateinit var agreementClickListener: AgreementClick

    interface AgreementClick {
        fun onAgreementClickListener(type: Int)
    }

    fun setOnAgreementClickListener(agreementClick: AgreementClick) {
        agreementClickListener = agreementClick
    }

    /**
     * Must be set through setOnSaleClickListener before any sale row is tapped, because reading an
     * unset lateinit property throws UninitializedPropertyAccessException; the other lateinit
     * listeners below follow the same rule.
     */
    private lateinit var saleClickListener: SaleClickListener

    /**
     * Codes 1 to 8 and 13 are stored in mData and returned by getItemViewType; codes 14 to 17 and
     * 20 are only passed to headClickListener to say which header or "more" control was tapped.
     */
    companion object {
        const val ITEM_TYPE_BANNER = 1
        const val ITEM_TYPE_MESSAGE = 2
        const val ITEM_TYPE_CATEGROY = 3
        const val ITEM_TYPE_AGREEMENT = 4
        const val ITEM_TYPE_SALE = 5
        const val ITEM_TYPE_POINT = 6
        const val ITEM_TYPE_STUDY = 7
        const val ITEM_TYPE_NOTICE_LIST = 8
        const val ITEM_TYPE_JOIN_PARTNER = 13
        const val ITEM_TYPE_SALE_TILE = 14
        const val ITEM_TYPE_POINT_TITLE = 15
        const val ITEM_TYPE_STUDY_TITLE = 16
        const val ITEM_TYPE_NOTICE_LIST_TITLE = 17
        const val ITEM_AGREEMENT_MORE = 20
        /**
         * Kept in the companion, so every HomeAdapter instance shares it; 0 selects the year pair,
         * 1 the quarter pair and 2 the month pair in the agreement bind, and it starts on month.
         */
        var historyBtnId: Int = 2
    }

    /**
     * Receives the tapped sale's promoteActivityId and its activityType converted with toInt.
     */
    interface SaleClickListener {
        fun onSaleClickListener(id: Int, type: Int)
    }

    fun setOnSaleClickListener(saleClickListener: SaleClickListener) {
        this.saleClickListener = saleClickListener
    }

    private lateinit var pointClickListener: PointClickListener

    /**
     * Receives the id and integral of the tapped point item.
     */
    interface PointClickListener {
        fun onPointClickListener(id: Int, integral: Int)
    }

    fun setOnPointClickListener(pointClickListener: PointClickListener) {
        this.pointClickListener = pointClickListener
    }

    private lateinit var courseClickListener: CourseClickListener

    /**
     * Receives the tapped study item's fileId converted to a String.
     */
    interface CourseClickListener {
        fun onCourseClickListener(position: String)
    }

    fun setOnCourseClickListener(courseClickListener: CourseClickListener) {
        this.courseClickListener = courseClickListener
    }

    private lateinit var noticeClickListener: NoticeClickListener

    /**
     * Receives the noticeId of the tapped row in noticeList.
     */
    interface NoticeClickListener {
        fun onNoticeClickListener(position: Int)
    }

    fun setOnNoticeClickListener(noticeClickListener: NoticeClickListener) {
        this.noticeClickListener = noticeClickListener
    }

    private lateinit var headClickListener: HeadClickListener

    /**
     * Receives one of ITEM_TYPE_SALE_TILE, ITEM_TYPE_POINT_TITLE, ITEM_TYPE_STUDY_TITLE,
     * ITEM_TYPE_NOTICE_LIST_TITLE or ITEM_AGREEMENT_MORE.
     */
    interface HeadClickListener {
        fun onHeadClickListener(typeId: Int)
    }

    fun setOnHeadClickListener(headClickListener: HeadClickListener) {
        this.headClickListener = headClickListener
    }

    private lateinit var txtClickListener: TxtClickListener

    /**
     * Receives the noticeId of the scrolling message line that was tapped.
     */
    interface TxtClickListener {
        fun onTxtClickListener(position: Int)
    }

    fun setTxtClick(mTxtClickListener: TxtClickListener) {
        txtClickListener = mTxtClickListener
    }

    /**
     * Its urlAddress is what the join-partner row opens; while this or its urlAddress is null, a
     * tap on that row does nothing.
     */
    var parenter: HomeDataBean.TreeList? = null

    fun setPartenerData(data: HomeDataBean.TreeList) {
        parenter = data
    }

    private lateinit var categoryClickListener: CategoryClickListener

    interface CategoryClickListener {
        fun onCategoryClickListener(data: HomeDataBean.TreeList)
    }

    fun setCategoryClickListener(categoryClickListener: CategoryClickListener) {
        this.categoryClickListener = categoryClickListener
    }

    /**
     * The text banner's list is built by iterating messageNotice in order, so index N on the
     * banner is messageNotice[N].
     */
    fun notifyTxtClick(index: Int) {
        txtClickListener.onTxtClickListener(messageNotice[index].noticeId)
    }


    /**
     * The view argument is ignored; each header handler only reports its own title code.
     */
    fun onHeadPointClick(view: View?) {
        headClickListener.onHeadClickListener(ITEM_TYPE_POINT_TITLE)
    }

    fun onHeadStudyClick(view: View?) {
        headClickListener.onHeadClickListener(ITEM_TYPE_STUDY_TITLE)
    }

    fun onHeadNoticeClick(view: View?) {
        headClickListener.onHeadClickListener(ITEM_TYPE_NOTICE_LIST_TITLE)
    }


    fun dispatchCategoryClick(treeList: HomeDataBean.TreeList) {
        categoryClickListener.onCategoryClickListener(treeList)
    }

    /**
     * Banner images are collected from bannerData in order, so the tapped index picks the matching
     * entry's linkUrl.
     */
    fun dispatchPartnerClick(index: Int) {
        partnerClickListener.onPartnerClickListener(bannerData[index].linkUrl)
    }


    /**
     * The listener is called only when a non-null urlAddress is present.
     */
    fun onJoinClick(view: View?) {
        if (parenter?.urlAddress != null) {
            parenter?.urlAddress?.let { partnerClickListener.onPartnerClickListener(it) }
        }
    }


    fun onHeadSaleClick(view: View?) {
        headClickListener.onHeadClickListener(ITEM_TYPE_SALE_TILE)
    }

    /**
     * Replaced by a new SaleAdapter on every sale bind; destory reaches only the one from the
     * latest bind.
     */
    var saleAdapter: SaleAdapter? = null


    /**
     * The setters clear and refill these lists in place rather than assigning new ones, so each
     * list object stays the same for the adapter's lifetime.
     */
    var messageNotice = ArrayList<HomeDataBean.NoticeList>()
    var bannerData = ArrayList<HomeDataBean.BannerList>()
    var studyData = ArrayList<StudyModel>()
    var noticeList = ArrayList<NoticeModel>()
    var pointList = ArrayList<PointModel>()
    var salesData = ArrayList<SaleModel>()
    var mTopicData = ArrayList<HomeDataBean.TreeList>()
    var mJoinData = ArrayList<TopicBean>()
    var agreementData = ArrayList<AgreementBean>()
    /**
     * Stays null until setSaleData runs; it is read when the sale row is bound and handed to
     * SaleAdapter.
     */
    var SERVERTIME: Long? = null

    @JvmName("setMessageNotice1")
    fun setMessageNotice(msgData: ArrayList<HomeDataBean.NoticeList>) {
        messageNotice.clear()
        messageNotice.addAll(msgData)
        this.notifyDataSetChanged()
    }

    /**
     * Unlike the other setters it does not call notifyDataSetChanged, so new images only appear
     * when some later refresh rebinds the banner row.
     */
    @JvmName("setBannerData1")
    fun setBannerData(banData: ArrayList<HomeDataBean.BannerList>) {
        bannerData.clear()
        bannerData.addAll(banData)
    }


    fun setCategoryData(data: ArrayList<HomeDataBean.TreeList>) {
        mTopicData.clear()
        mTopicData.addAll(data)
        this.notifyDataSetChanged()
    }


    /**
     * An empty list removes ITEM_TYPE_POINT from mData so the section disappears; a later
     * non-empty list does not add it back, and only setAdapterData restores it.
     */
    @JvmName("setPointData1")
    fun setPointData(data: ArrayList<PointModel>) {
        pointList.clear()
        pointList.addAll(data)
        if (pointList.size == 0 && mData.contains(ITEM_TYPE_POINT))
            removeViewType(ITEM_TYPE_POINT)
        this.notifyDataSetChanged()
    }


    @JvmName("setSaleData1")
    fun setSaleData(data: ArrayList<SaleModel>, serverTime: Long) {
        this.SERVERTIME = serverTime
        salesData.clear()
        salesData.addAll(data)
        if (salesData.size == 0 && mData.contains(ITEM_TYPE_SALE))
            removeViewType(ITEM_TYPE_SALE)
        this.notifyDataSetChanged()
    }


    @JvmName("setStudyData1")
    fun setStudyData(data: ArrayList<StudyModel>) {
        studyData.clear()
        studyData.addAll(data)
        if (studyData.size == 0 && mData.contains(ITEM_TYPE_STUDY))
            removeViewType(ITEM_TYPE_STUDY)
        this.notifyDataSetChanged()
    }


    @JvmName("setNoticeList1")
    fun setNoticeList(data: ArrayList<NoticeModel>) {
        noticeList.clear()
        noticeList.addAll(data)
        if (noticeList.size == 0 && mData.contains(ITEM_TYPE_NOTICE_LIST))
            removeViewType(ITEM_TYPE_NOTICE_LIST)
        this.notifyDataSetChanged()
    }

    /**
     * Walks mData with its iterator and calls itr.remove(), which removes every entry equal to i
     * without a ConcurrentModificationException; the caller must refresh the adapter afterwards.
     */
    fun removeViewType(i: Int) {
        val itr: MutableListIterator<Int?> = mData.listIterator()
        while (itr.hasNext()) {
            val element = itr.next()
            if (element != null && element == i) {
                // Remove the current element from the iterator and the list.
                itr.remove()
            }
        }
    }

    /**
     * Shared by banner taps, which send linkUrl, and the join row, which sends parenter's
     * urlAddress.
     */
    private lateinit var partnerClickListener: PartnerClickListener

    interface PartnerClickListener {
        fun onPartnerClickListener(url: String?)
    }

    fun setOnPartnerClickListener(partnerClickListener: PartnerClickListener) {
        this.partnerClickListener = partnerClickListener
    }

    fun addBannerPath(bannerImgList: ArrayList<String>, list: HomeDataBean.BannerList) {
        bannerImgList.add(list.picturePath)
    }

    fun addNoticeFullHead(
        bannerTxtList: ArrayList<String>,
        list: HomeDataBean.NoticeList
    ) {
        bannerTxtList.add(list.fullHead)
    }

    /**
     * The branch is chosen by getItemViewType(position), which is mData[position], so data and the
     * branch code are the same value; each bind creates its nested adapters and listeners again
     * from the current lists.
     */
    @SuppressLint("CheckResult")
    @DelicateCoroutinesApi
    override fun bindData(holder: ViewHolder, data: Int, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_BANNER -> {
                val bannerImgList = ArrayList<String>()
                // No scheduler is given, so the subscription runs synchronously on the calling
                // thread and bannerImgList is complete before the banner adapter is created.
                Observable.fromIterable(bannerData).subscribe({ list ->
                    addBannerPath(
                        bannerImgList,
                        list
                    )
                })
                // The indicator and image adapter are set again on every bind, so the banner
                // always shows the current bannerData paths.
                holder.getView<Banner<String, AbstractBannerImageAdapter<String>>>(R.id.banner).apply {
                    setIndicator(CircleIndicator(context))
                    setAdapter(
                        object : AbstractBannerImageAdapter<String>(bannerImgList) {

                            override fun onBindView(
                                holder: BannerImageHolder?,
                                data: String?,
                                position: Int,
                                size: Int
                            ) {
                                if (holder != null) {
                                    // Loads through the outer adapter's mContext, cross-fades in
                                    // the image and shows the banner placeholder while it loads.
                                    Glide.with(this@HomeAdapter.mContext)
                                        .load(data)
                                        .transition(DrawableTransitionOptions().crossFade())
                                        .placeholder(R.drawable.placeholder_banner)
                                        .into(holder.imageView)
                                }
                            }
                        })
                }
                holder.getView<Banner<String, AbstractBannerImageAdapter<String>>>(R.id.banner).setOnBannerListener { _, index ->

                    dispatchPartnerClick(index)
                }
            }
            ITEM_TYPE_MESSAGE -> {

                val bannerTxtList = ArrayList<String>()
                // Runs synchronously like the banner branch, so bannerTxtList holds every fullHead
                // in messageNotice order before TopLineAdapter receives it.
                Observable.fromIterable(messageNotice).subscribe({ list ->
                    addNoticeFullHead(
                        bannerTxtList,
                        list
                    )
                })


                val mTopLineAdapter = TopLineAdapter(bannerTxtList)
                val textBanner = holder.getView<Banner<String?, TopLineAdapter>>(R.id.textBanner)
                textBanner.setAdapter(mTopLineAdapter)
                // Vertical orientation makes the text lines scroll upward one after another
                // instead of sliding sideways.
                textBanner.setOrientation(RecyclerView.VERTICAL)
                holder.getView<Banner<String?, TopLineAdapter>>(R.id.textBanner)
                    .setOnBannerListener { _, index ->
                        notifyTxtClick(index)
                    }


            }

            ITEM_TYPE_CATEGROY -> {

                // The span count and orientation depend on the topic count. 1 to 4 items use one
                // horizontal row. 5 to 8 items use a vertical grid of 4 columns, so 6 items form
                // rows of 4 and 2. More than 8 items use 2 horizontal rows, so 10 items form 5
                // columns that scroll sideways.
                val topicAdapter = TopicAdapter(mContext, mTopicData)
                val layoutManager = if (mTopicData.size <= 4) {
                    GridLayoutManager(mContext, 1)
                } else if (mTopicData.size <= 8) {
                    if (mTopicData.size <= 4) {
                        GridLayoutManager(mContext, 1)
                    } else {
                        GridLayoutManager(mContext, 4)
                    }
                } else {
                    GridLayoutManager(mContext, 2)
                }

                // Only the 5 to 8 case scrolls vertically; every other count scrolls horizontally.
                if(mTopicData.size <= 8 && mTopicData.size > 4){
                    layoutManager.orientation = GridLayoutManager.VERTICAL
                } else {
                    layoutManager.orientation = GridLayoutManager.HORIZONTAL
                }

                val tv = holder.getView<RecyclerView>(R.id.topicrecycleview)
                tv.adapter = topicAdapter
                tv.layoutManager = layoutManager
                Log.d("nnnnn", tv.layoutDirection.toString())
                // The scroll indicator track parent_layout is shown only for more than 8 topics,
                // the two-row horizontal case.
                if (mTopicData.size > 8)
                    holder.getView<RelativeLayout>(R.id.parent_layout).visibility = View.VISIBLE
                else
                    holder.getView<RelativeLayout>(R.id.parent_layout).visibility = View.GONE

                topicAdapter.setOnItemClickListener { treeList ->
                    dispatchCategoryClick(treeList)
                }

                // Old listeners are removed first, so a holder that gets bound again does not
                // stack several listeners that each move the indicator.
                tv.clearOnScrollListeners()
                holder.getView<RecyclerView>(R.id.topicrecycleview)
                    .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)

                            // 1.可见区域宽度  2.水平方向总范围
                            val offsetX = recyclerView.computeHorizontalScrollExtent()
                            val rangeX = recyclerView.computeHorizontalScrollRange()

                            // 3.水平滚动的偏移量
                            val scrollX = recyclerView.computeHorizontalScrollOffset()

                            // 4.算一下滑动占比=偏移量/(总范围 - 可见区域宽度)
                            val ratioX = scrollX / (rangeX - offsetX).toFloat()


                            // 5.平移指示器
                            val maxTransAmountX =
                                holder.getView<View>(R.id.parent_layout).width - holder.getView<View>(
                                    R.id.main_line
                                ).width
                            // Example: range 2000, extent 1000 and offset 500 give a ratio of 0.5;
                            // a 200-wide track and a 50-wide main_line give a maximum of 150, so
                            // main_line moves 75 to the right.
                            holder.getView<View>(R.id.main_line)
                                .translationX = maxTransAmountX * ratioX
                        }
                    })

            }
            ITEM_TYPE_AGREEMENT -> {
                //协议进度刷新
                val agreView = holder.getView<ItemAgreementView>(R.id.iav)
                // Tab labels follow agreementData order, so tab index N refers to agreementData[N]
                // in the click callback below.
                val lists = ArrayList<String>()
                for (bean in agreementData) {
                    lists.add(bean.customerCateName)
                }
                agreView.showTab(lists)
                // Restores the period tab chosen before, because this row is built again on every
                // refresh.
                agreView.setBtnSelected(historyBtnId)
                // Stats are recomputed from the latest progressData before updateView, so the pair
                // shown reflects the last setProgress call.
                progressData?.let { updateProgressStats(it) }
                when (historyBtnId) {
                    0 -> {
                        agreView.updateView(curYear, totalYear)
                    }
                    1 -> {
                        agreView.updateView(curQuarter, totalQuarter)
                    }
                    2 -> {
                        agreView.updateView(curMonth, totalMonth)
                    }
                }
                agreView.setOnAgreementListener(object : ItemAgreementView.OnAgreementListener {
                    override fun agreementClickListener(id: Int) {
                        //列表点击回调
                        setProgress(agreementData[id].agreementTaskProgress)
                        // setProgress only requests a refresh, and the rebind runs on a later
                        // layout pass, so it already sees historyBtnId 2 and shows the month pair
                        // for the newly chosen agreement.
                        historyType = 1
                        historyBtnId = 2
                    }
                })
                // The "more" control reports ITEM_AGREEMENT_MORE through the head listener.
                agreView.setOnMoreAgressListener(object : ItemAgreementView.OnMoreAgressListener {
                    override fun onMoreClickListener() {
                        headClickListener.onHeadClickListener(ITEM_AGREEMENT_MORE)
                    }

                })

                // Period taps update the view directly without a full refresh and save
                // historyBtnId, so later binds of this row open on the same period.
                agreView.setOnDataClickListener(object : ItemAgreementView.OnDataClickListener {
                    override fun agreementClickListener(id: Int) {
                        //列表点击回调
                        when (id) {
                            0 -> {
                                holder.getView<ItemAgreementView>(R.id.iav).updateView(curYear, totalYear)
                                historyBtnId = 0
                            }
                            1 -> {
                                holder.getView<ItemAgreementView>(R.id.iav).updateView(curQuarter, totalQuarter)
                                historyBtnId = 1
                            }
                            2 -> {
                                holder.getView<ItemAgreementView>(R.id.iav).updateView(curMonth, totalMonth)
                                historyBtnId = 2
                            }
                        }
                    }
                })

            }

            ITEM_TYPE_JOIN_PARTNER -> {

                // The whole home_join layout is the tap target and forwards to onJoinClick.
                holder.getView<RelativeLayout>(R.id.home_join).setOnClickListener { view ->
                    onJoinClick(view)
                }
            }

            // Sale, point and study rows share the home_study_show layout (see
            // onCreateViewHolder), so each branch sets its own tvHeader text and header tap
            // handler on the same view ids.
            ITEM_TYPE_SALE -> {
                holder.getView<TextView>(R.id.tvHeader).text = "当期促销"
                holder.getView<RelativeLayout>(R.id.head_rl).setOnClickListener {
                    onHeadSaleClick(it)
                }

                val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                // SERVERTIME is read at bind time, so a setSaleData call reaches the list through
                // the refresh it triggers.
                saleAdapter = SaleAdapter(mContext, salesData, R.layout.item_sale_show, SERVERTIME)
                val homeResSale = holder.getView<RecyclerView>(R.id.hoder_recycleview)
                homeResSale.layoutManager = layoutManager
                homeResSale.adapter = saleAdapter
                saleAdapter?.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(obj: Any?, position: Int) {
                        // The nested adapter's position indexes salesData directly, because that
                        // same list was handed to SaleAdapter.
                        saleClickListener.onSaleClickListener(
                            salesData[position].promoteActivityId,
                            salesData[position].activityType.toInt()
                        )
                    }
                })

            }
            ITEM_TYPE_POINT -> {
                holder.getView<TextView>(R.id.tvHeader).text = "积分商城"
                holder.getView<RelativeLayout>(R.id.head_rl).setOnClickListener {
                    onHeadPointClick(it)
                }
                // Point items scroll horizontally in one row, while sale items stack vertically.
                val layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

                val mAdapter = PointAdapter(mContext, pointList, R.layout.item_point_show)
                val homeResPoint = holder.getView<RecyclerView>(R.id.hoder_recycleview)
                homeResPoint.layoutManager = layoutManager
                homeResPoint.adapter = mAdapter
                mAdapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(obj: Any?, position: Int) {
                        pointClickListener.onPointClickListener(
                            pointList[position].id,
                            pointList[position].integral
                        )
                    }
                })
            }
            ITEM_TYPE_STUDY -> {
                holder.getView<TextView>(R.id.tvHeader).text = "青禾课堂"
                holder.getView<RelativeLayout>(R.id.head_rl).setOnClickListener {
                    onHeadStudyClick(it)
                }
                // Study items are laid out in a two-column vertical grid.
                val layoutManager = GridLayoutManager(mContext, 2)
                val mAdapter = StudyAdapter(mContext, studyData, R.layout.item_study_show)
                val homeResPoint = holder.getView<RecyclerView>(R.id.hoder_recycleview)
                homeResPoint.layoutManager = layoutManager
                homeResPoint.adapter = mAdapter
                mAdapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(obj: Any?, position: Int) {
                        courseClickListener.onCourseClickListener(
                            studyData[position].fileId.toString()
                        )
                    }
                })
            }

            ITEM_TYPE_NOTICE_LIST -> {
                holder.getView<TextView>(R.id.tvHeader).text = "青禾资讯"
                holder.getView<RelativeLayout>(R.id.head_rl).setOnClickListener {
                    onHeadNoticeClick(it)
                }
                val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                // Notice rows use their own notice_show layout and notice_recycleview id, not the
                // shared section layout.
                val noticeAdapter = NoticeAdapter(mContext, noticeList, R.layout.item_notice_show)
                val homeResSale = holder.getView<RecyclerView>(R.id.notice_recycleview)
                homeResSale.layoutManager = layoutManager
                homeResSale.adapter = noticeAdapter
                // Holders are bound again on each refresh, so the divider is added only when none
                // exists; otherwise the dividers would stack on every bind.
                if (homeResSale.itemDecorationCount == 0)
                    homeResSale.addItemDecoration(
                        MyItemDecoration(mContext, RecyclerView.VERTICAL)
                    )

                noticeAdapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(obj: Any?, position: Int) {
                        noticeClickListener.onNoticeClickListener(noticeList[position].noticeId)
                    }
                })
            }
        }
    }

    /**
     * Both branches give mData.size, so an empty mData shows no rows.
     */
    override fun getItemCount(): Int {
        return if (mData.isEmpty()) 0 else mData.size
    }

    /**
     * Positions map one to one onto section codes, so the order of mData is the on-screen order of
     * sections.
     */
    override fun getItemViewType(position: Int): Int {
        return mData[position]
    }

    /**
     * Replaces the whole section order; it is also the only way to bring back sections removed by
     * the data setters.
     */
    fun setAdapterData(data:ArrayList<Int>){
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }



    /**
     * Only stores the bean; the year, quarter and month pairs are recomputed from it when the
     * agreement row is bound.
     */
    fun setProgress(data: ProgressBean) {
        progressData = data
        this.notifyDataSetChanged()
    }

    fun destory() {
        if (saleAdapter != null) {
            saleAdapter?.destory()
        }

    }

    /**
     * An empty list removes the agreement section from mData in the same way as the other data
     * setters.
     */
    @JvmName("setAgreement1")
    fun setAgreement(data: ArrayList<AgreementBean>) {
        agreementData.clear()
        agreementData.addAll(data)
        if (agreementData.size == 0 && mData.contains(ITEM_TYPE_AGREEMENT)){
            removeViewType(ITEM_TYPE_AGREEMENT)
        }
        this.notifyDataSetChanged()
    }



    /**
     * Any code without its own branch, including the title codes 14 to 17 and 20, gets the
     * item_home_header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        when (viewType) {
            ITEM_TYPE_BANNER -> {
                holder = ViewHolder(inflaterView(R.layout.item_home_banner, parent))
            }
            ITEM_TYPE_MESSAGE -> {
                holder = ViewHolder(inflaterView(R.layout.home_msg_notice, parent))
            }
            ITEM_TYPE_CATEGROY -> {
                holder = ViewHolder(inflaterView(R.layout.item_category_show, parent))
            }
            ITEM_TYPE_AGREEMENT -> {
                holder = ViewHolder(inflaterView(R.layout.home_agreement_show, parent))
            }
            ITEM_TYPE_SALE, ITEM_TYPE_POINT, ITEM_TYPE_STUDY -> {
                holder = ViewHolder(inflaterView(R.layout.home_study_show, parent))
            }
            ITEM_TYPE_NOTICE_LIST -> {
                holder = ViewHolder(inflaterView(R.layout.notice_show, parent))
            }
            ITEM_TYPE_JOIN_PARTNER ->{
                holder = ViewHolder(inflaterView(R.layout.home_join_show, parent))
            }
            else -> {
                holder = ViewHolder(inflaterView(R.layout.item_home_header, parent))
            }
        }
        return holder
    }

    /**
     * attachToRoot is false, so RecyclerView adds the view itself; if mInflater is null, an empty
     * View is returned so a holder can still be built.
     */
    fun inflaterView(mLayoutId: Int, parent: ViewGroup): View {
        return mInflater?.inflate(mLayoutId, parent,false)
            ?: View(parent.context)
    }

    var progressData: ProgressBean? = null

    var endThread = false

    //年份季度时间
    var totalYear = 0F
    /**
     * In each pair, cur is the achievement and total is the agreed amount; all are 0 until
     * updateProgressStats first runs.
     */
    var curYear = 0F
    var totalMonth = 0F
    var curMonth = 0F
    var totalQuarter = 0F
    var curQuarter = 0F

    var historyType = -1

    /**
     * Date.month is zero-based, so adding 1 gives 1 to 12; the value is taken once when the
     * adapter is created and does not change after that.
     */
    private val currentMonth = Date().month + 1

    /**
     * Example: month 5 gives quarter 2, and any value outside 1 to 9, such as 10, 11 or 12, gives
     * 4.
     */
    fun quarterOf(m: Int): Int = when (m) {
        1, 2, 3 -> 1
        4, 5, 6 -> 2
        7, 8, 9 -> 3
        else -> 4
    }

    /** 通用：按季度下标拿到对应的 List<ItemProgressBean> */
    fun selectSeasonList(q: Int, progressBean: ProgressBean): List<ProgressBean.ItemProgressBean> =
        when (q) {
            // Quarter 1 maps to springList, 2 to summerList, 3 to autumnList and any other value
            // to winterList.
            1 -> progressBean.springList
            2 -> progressBean.summerList
            3 -> progressBean.autumnList
            else -> progressBean.winterList
        }

    /**
     * The year pair comes straight from taskProgressYear. The month pair comes from the history
     * entry whose month equals currentMonth, and if several match, the last one wins. If none
     * match, the month pair keeps its earlier values.
     */
    fun updateProgressStats(data: ProgressBean) {
        totalYear = data.taskProgressYear.custAgreeAmountMonth
        curYear = data.taskProgressYear.achievementMonth
        data.taskProgressHistory.forEach {
            if (it.month == currentMonth) {
                totalMonth = it.custAgreeAmountMonth
                curMonth = it.achievementMonth
            }
        }

        val q = quarterOf(currentMonth)

        // The sums start from zero on each call, so repeated binds do not keep adding to them.
        var achTotal = 0F
        var custTotal = 0F
        val season = selectSeasonList(q, data)
        // Example: currentMonth 5 selects summerList; achievements of 10, 20 and 30 give
        // curQuarter 60, and the agreed amounts add up to totalQuarter in the same way.
        season.forEach { m ->
            achTotal += m.achievementMonth       // Float + Float
            custTotal += m.custAgreeAmountMonth  // Float + Float
        }

        curQuarter = achTotal
        totalQuarter = custTotal
    }

}
