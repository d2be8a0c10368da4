/*
 * Renders sale activity rows, each with a rounded picture, a status label, the minimum price in
 * yuan, and a badge plus secondary price text. The status label comes from comparing the server
 * time given at construction with each activity's begin and end dates. The badge and secondary
 * text are picked by activity type. The strike-through flag is reset on every bind so recycled
 * rows do not carry it over, but an unknown activity type leaves the badge and limit text as they
 * were. The CompositeDisposable is cleared whenever any row detaches and when destory is called.
 */
package com.talberel.huacheng.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.talberel.huacheng.R
import com.talberel.huacheng.utils.tab.UIUtils
import com.talberel.lib_base.adapter.CommonAdapter
import com.talberel.lib_base.adapter.ViewHolder
import com.talberel.lib_base.bean.SaleModel
import com.talberel.lib_base.utlis.CornerTransform
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList

class SaleAdapter(mContext: Context, data: ArrayList<SaleModel>, layoutId: Int,serverTime:Long?) :
    CommonAdapter<SaleModel>(mContext, data, layoutId) {
    /**
     * clear() disposes whatever the composite holds but leaves it usable, so later additions still
     * work; isDisposed only becomes true after dispose(), which this class never calls.
     */
    var disposables: CompositeDisposable = CompositeDisposable()


    /**
     * Compared directly against beginDate and endDate as longs; bindData dereferences it with !!,
     * so a null value throws on the first bind.
     */
    var serverTime: Long? = null
    /**
     * Groups thousands and keeps up to two decimals without trailing zeros, so 1234.5 prints as
     * 1,234.5 and 10.00 as 10.
     */
    private var priceFormat = "#,##0.##"


    init {
        this.serverTime = serverTime
    }


    @SuppressLint("SetTextI18n")
    override fun bindData(holder: ViewHolder, data: SaleModel, position: Int) {

            // The radius is 5 dp in pixels, with all four corner flags enabled.
            val transform = CornerTransform(getMContext(), UIUtils.dip2px(getMContext(), 5F).toFloat())
            transform.setNeedCorner(true, true, true, true)
            val options = RequestOptions()
                    .transform(transform)
            Glide.with(getMContext())
                    .load(data.appPicture)
                    .apply(options)
                    .transition(DrawableTransitionOptions().crossFade())
                    .placeholder(R.drawable.common_gray_bg)
                    .into(holder.getView(R.id.pic))

            // Status label depends on where the server time falls relative to the sale window
            if (data.beginDate.toLong() > serverTime!!) run {
                // beginDate and endDate are parsed with toLong, so a non-numeric value throws
                // before any label is set.
                holder.getView<TextView>(R.id.sale_status).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.sale_status).text=getMContext().resources.getString(R.string.sale_status_not_start)
                holder.getView<TextView>(R.id.sale_status).background = getMContext().resources.getDrawable(
                        R.drawable.text_bg_gray
                )
                holder.getView<TextView>(R.id.sale_status).setTextColor(
                        getMContext().resources.getColor(
                                R.color.N3
                        )
                )
            } else if (data.beginDate.toLong() < serverTime!! && data.endDate.toLong() > serverTime!!) {
                // Both comparisons are strict: with begin 1000, end 2000 and a server time of
                // exactly 1000 or 2000, neither branch matches.
                holder.getView<TextView>(R.id.sale_status).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.sale_status).text=getMContext().resources.getString(R.string.sale_status_starting)
                holder.getView<TextView>(R.id.sale_status).background = getMContext().resources.getDrawable(
                        R.drawable.text_bg_common
                )
                holder.getView<TextView>(R.id.sale_status).setTextColor(
                        getMContext().resources.getColor(
                                R.color.time_bg
                        )
                )
            } else {
                // Hidden after the end, and also when the server time equals either bound.
                holder.getView<TextView>(R.id.sale_status).visibility = View.GONE
            }
            val typeface: Typeface = Typeface.createFromAsset(getMContext().assets,"fonts/HarmonyOS_Sans_Medium.ttf")
            holder.getView<TextView>(R.id.money).typeface = typeface
            // The price is rounded half-up to two places first and then formatted, so a minPrice
            // of 12.345 becomes 12.35 and prints as ￥12.35, while 1234.5 prints as ￥1,234.5.
            // Building the BigDecimal from toString() means a value that does not print as a
            // number throws NumberFormatException.
            holder.getView<TextView>(R.id.money).setText(
                    "￥" + DecimalFormat(priceFormat).format(
                            BigDecimal(data.minPrice.toString()).setScale(
                                    2,
                                    BigDecimal.ROUND_HALF_UP
                            )
                    )
            )
            holder.getView<TextView>(R.id.title).text = data.activityName
            // Clears strike-through before the type switch; without this, a recycled view last
            // bound as type 3 would keep the line through another type's text.
            holder.getView<TextView>(R.id.limit).paintFlags =
                    holder.getView<TextView>(R.id.limit).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            // Types 1 and 5 show priceDescription after 起批量, 2 and 6 show minPrice, 3 shows
            // maxPrice struck through, and 4 hides the badge. Any other value leaves the badge and
            // the limit text as they were.
            when (data.activityType.toInt()) {
                1 -> {
                    holder.getView<ImageView>(R.id.iv_sale_type).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_sale_type).setBackgroundResource(R.mipmap.iv_full_gift)
                    holder.getView<TextView>(R.id.limit).setText("起批量" + data.priceDescription)

                }
                2 -> {
                    holder.getView<ImageView>(R.id.iv_sale_type).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_sale_type).setBackgroundResource(R.mipmap.iv_full_reduction)
                    // Uses the same rounding and format as the main price, prefixed with 起批价.
                    holder.getView<TextView>(R.id.limit).setText(
                            "起批价￥" + DecimalFormat(priceFormat).format(
                                    BigDecimal(data.minPrice.toString()).setScale(
                                            2,
                                            BigDecimal.ROUND_HALF_UP
                                    )
                            )
                    )
                }
                3 -> {
                    holder.getView<ImageView>(R.id.iv_sale_type).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_sale_type).setBackgroundResource(R.mipmap.iv_package)
                    // Type 3 uses maxPrice with the same rounding, so 99.999 rounds to 100.00 and
                    // prints as ￥100.
                    holder.getView<TextView>(R.id.limit).setText(
                            "￥" + DecimalFormat(priceFormat).format(
                                    BigDecimal(data.maxPrice.toString()).setScale(
                                            2,
                                            BigDecimal.ROUND_HALF_UP
                                    )
                            )
                    )
                    // This adds strike-through to the existing paint flags.
                    holder.getView<TextView>(R.id.limit).paintFlags =
                            holder.getView<TextView>(R.id.limit).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                4 -> {
                    holder.getView<ImageView>(R.id.iv_sale_type).visibility = View.GONE
                    // Clears the text so a recycled row does not show the previous type's price.
                    holder.getView<TextView>(R.id.limit).setText("")
                }
                5 -> {
                    holder.getView<ImageView>(R.id.iv_sale_type).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_sale_type).setBackgroundResource(R.mipmap.iv_full_capacity)
                    holder.getView<TextView>(R.id.limit).setText("起批量" + data.priceDescription)
                }
                6 -> {
                    holder.getView<ImageView>(R.id.iv_sale_type).visibility = View.VISIBLE
                    holder.getView<ImageView>(R.id.iv_sale_type).setBackgroundResource(R.mipmap.iv_combination_package)
                    holder.getView<TextView>(R.id.limit).setText(
                            "起批价￥" + DecimalFormat(priceFormat).format(
                                    BigDecimal(data.minPrice.toString()).setScale(
                                            2,
                                            BigDecimal.ROUND_HALF_UP
                                    )
                            )
                    )
                }
            }


    }

    /**
     * Clears without disposing, so the adapter's composite can still accept new disposables
     * afterwards.
     */
    fun destory() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
    }


    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)

        Log.d("eee", "onViewAttachedToWindow")


    }

    /**
     * Any detaching row clears the entire shared composite, not only work tied to this holder.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (!disposables.isDisposed) {
            disposables.clear()
        }

        Log.d("eee", "onViewDetachedFromWindow")
    }
}
