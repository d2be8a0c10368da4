/*
 * Draws a circular progress ring centred in the view and animates it toward a requested value. The
 * constructor reads the size and colours from XML attributes and then builds two stroke paints
 * from them. Each onDraw paints a full background circle and then a foreground arc for the current
 * progress. setProgress runs an animator that repeatedly updates the progress and asks for a
 * redraw.
 */
package com.velvara.myviewtest.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.talberel.huacheng.R

class CircleProgressBar : View {

    private var radius = 0.0f
    private var ringColor = 0
    private var ringBackColor = 0
    private var strokeWidth = 0.0f
    private var progress = 0
    private var maxProgress = 100

    private lateinit var ringPaint: Paint
    private lateinit var ringBackPaint: Paint

    /**
     * Attributes must be read before initPaints, because the paints copy ringColor, ringBackColor
     * and strokeWidth at creation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
        initPaints()
    }

    private fun readAttributes(context: Context, set: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(set, R.styleable.CircleProgressBar, 0, 0)
        radius = typedArray.getDimension(R.styleable.CircleProgressBar_radius, 80.0f)
        strokeWidth = typedArray.getDimension(R.styleable.CircleProgressBar_strokeWidth, 10.0f)
        ringColor = typedArray.getColor(R.styleable.CircleProgressBar_ringColor, 0xFFFF0000.toInt())
        ringBackColor = typedArray.getColor(R.styleable.CircleProgressBar_ringBackColor, 0xFFEEEEEE.toInt())
        typedArray.recycle()
    }

    private fun initPaints() {
        //进度条画笔
        ringPaint = Paint()
        ringPaint.isAntiAlias = true
        ringPaint.isDither = true
        ringPaint.color = ringColor
        ringPaint.style = Paint.Style.STROKE
        ringPaint.strokeCap = Paint.Cap.ROUND
        ringPaint.strokeWidth = strokeWidth

        ringBackPaint = Paint()
        ringBackPaint.isAntiAlias = true
        ringBackPaint.isDither = true
        ringBackPaint.color = ringBackColor
        ringBackPaint.style = Paint.Style.STROKE
        ringBackPaint.strokeCap = Paint.Cap.ROUND
        // The background stroke is one unit wider than the progress stroke, so its edges stay
        // visible around the foreground arc.
        ringBackPaint.strokeWidth = strokeWidth + 1
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Negative progress draws nothing, not even the background circle.
        if (progress < 0) {
            return
        }

        // width / 2 is integer division before the float radius is applied; with width 300 and
        // radius 80, left and right are 70 and 230.
        var rect = RectF(
                (width / 2 - radius),
                (height / 2 - radius),
                (width / 2 + radius),
                (height / 2 + radius)
        )

        //先话一个完整的圆
        canvas?.drawArc(rect, 0.0f, 360.0f, false, ringBackPaint)

        if (canvas != null) {
            //计算划过的角度
            val sweepAngle = 360.0f * (progress.toFloat() / maxProgress.toFloat())
            // Starting at -90 degrees puts the arc's start at the top, and it sweeps clockwise;
            // progress 25 of 100 gives a 90-degree sweep.
            canvas.drawArc(rect, -90.0f, sweepAngle, false, ringPaint)
        }

    }

    fun setProgress(progress: Int) {
        // Each call animates from 0 up to the new value over 500 ms, not from the current
        // progress.
        val valueAnimator = ValueAnimator.ofFloat(0.0f, progress.toFloat())
        valueAnimator.duration = 500
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float //ValueAnimator的返回值
            // The animated float is truncated, so progress only takes whole-number steps, and
            // every frame triggers a redraw.
            this@CircleProgressBar.progress = value.toInt()
            this@CircleProgressBar.invalidate()
        }
        valueAnimator.start()
    }

}
