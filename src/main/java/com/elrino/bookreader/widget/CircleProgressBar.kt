/*
 * Draws a circular progress indicator: a filled disc, a stroked ring and a rounded arc for the
 * progress fraction. The centre shows a percentage label, or a check icon once finished. Colors,
 * stroke width, text size, progress and the finished flag start from styled XML attributes, and
 * setters push later changes into the matching Paint. Sizes left at zero are derived from the
 * height in onSizeChanged, which also fixes the centre, radius and arc bounds that onDraw reads.
 */
package com.elrino.bookreader.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.elrino.bookreader.R

class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The property initializers below read these attributes, and init then recycles them, so they
     * must be declared first and never read afterwards.
     */
    private val attributes: TypedArray =
        context.obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar)

    /**
     * Bounds are centred using width and height at first access, which happens in onDraw once
     * finished; later size changes do not move the icon.
     */
    private val icCheck by lazy {
        VectorDrawableCompat.create(
            context.resources,
            R.drawable.ic_check,
            null
        )?.also { d ->
            val l = ((width - d.intrinsicWidth) / 2f).toInt()
            val t = ((height - d.intrinsicHeight) / 2f).toInt()
            d.setBounds(
                l,
                t,
                l + d.intrinsicWidth,
                t + d.intrinsicHeight
            )
        }
    }

    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var centerTextY: Float = 0f
    private var radius: Float = 0f

    var isFinished: Boolean =
        attributes.getBoolean(R.styleable.CustomCircleProgressBar_isFinished, false)
        set(value) {
            field = value
            // Setting the flag to either value also forces progress to 1, so the arc draws as a
            // full ring.
            progress = 1f
            invalidate()
        }

    var progressWidth: Float =
        attributes.getDimension(R.styleable.CustomCircleProgressBar_progressWidth, 0f)
        set(value) {
            field = value
            backgroundPaint.strokeWidth = value
            progressPaint.strokeWidth = value
        }

    var backgroundProgressColor: Int = attributes.getColor(
        R.styleable.CustomCircleProgressBar_backgroundProgressColor,
        Color.LTGRAY
    )
        set(value) {
            field = value
            backgroundPaint.color = value
        }

    var backgroundInProgressColor: Int = attributes.getColor(
        R.styleable.CustomCircleProgressBar_backgroundInProgress,
        Color.GRAY
    )

    var progressColor: Int = attributes.getColor(
        R.styleable.CustomCircleProgressBar_progressColor,
        context.getColor(R.color.primaryColor)
    )
        set(value) {
            field = value
            progressPaint.color = value
        }

    /**
     * A fraction where 1 is full: 0.8 draws a 288-degree arc and the label 80%.
     */
    var progress: Float = attributes.getFloat(R.styleable.CustomCircleProgressBar_progress, 0.8f)
        set(value) {
            field = value
            invalidate()
        }

    var progressTextSize: Float =
        attributes.getDimension(R.styleable.CustomCircleProgressBar_progressTextSize, 0f)
        set(value) {
            field = value
            textPaint.textSize = value
            centerTextY = centerY - ((textPaint.descent() + textPaint.ascent()) / 2)
        }

    var progressTextColor: Int = attributes.getColor(
        R.styleable.CustomCircleProgressBar_progressTextColor,
        Color.WHITE
    )
        set(value) {
            field = value
            textPaint.color = value
        }

    init {
        attributes.recycle()
    }

    /**
     * The paints are built after the property initializers, which set backing fields directly, so
     * no setter touches a paint during construction.
     */
    private val backgroundPaint = Paint().apply {
        color = backgroundProgressColor
        style = Paint.Style.STROKE
        strokeWidth = progressWidth
        isAntiAlias = true
    }
    /**
     * This paint reads backgroundInProgressColor only once, here; that property has no setter to
     * update it later.
     */
    private val backgroundInProgressPaint = Paint().apply {
        color = backgroundInProgressColor
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val progressPaint = Paint().apply {
        color = progressColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = progressWidth
        isAntiAlias = true
    }
    private val textPaint = Paint().apply {
        color = progressTextColor
        textSize = progressTextSize
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }
    private val oval = RectF()

    private fun setCenterY(value: Float) {
        centerY = value
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text is centred vertically on centerY.
        centerTextY = value - ((textPaint.descent() + textPaint.ascent()) / 2)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2f
        setCenterY(h / 2f)

        // For a 200 by 200 view with no XML sizes, the stroke is 20, the radius is 100 minus 20 =
        // 80, the text size is 24, and the oval spans 20 to 180.
        if (progressWidth == 0f) {
            progressWidth = h * 0.1f
        }
        radius = centerX - progressWidth

        if (progressTextSize == 0f) {
            // The text-size setter recomputes centerTextY with the new metrics, so it must run
            // after setCenterY.
            progressTextSize = h * 0.12f
        }

        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)

        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            drawCircle(centerX, centerY, radius, backgroundInProgressPaint)
            drawCircle(centerX, centerY, radius, backgroundPaint)
            if (isFinished) {
                icCheck?.draw(this)
            } else {
                drawText("${(progress * 100).toInt()}%", centerX, centerTextY, textPaint)
            }
            // The start angle of 260 is measured clockwise from three o'clock, so the arc begins
            // just left of the top; it is drawn last so it sits over the ring.
            drawArc(oval, 260F, progress * 360F, false, progressPaint)
        }
    }

}
