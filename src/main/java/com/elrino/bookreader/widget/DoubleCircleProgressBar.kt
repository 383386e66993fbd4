/*
 * Draws two concentric progress rings over a filled disc; each ring is a full track circle with a
 * round-capped arc on top. Style values are read from XML attributes into properties whose setters
 * keep the four paints in step. onSizeChanged then works out the centre, the stroke width, both
 * radii and both ovals, and onDraw only paints from that cached geometry. Setting either progress
 * value redraws the view.
 */
package com.elrino.bookreader.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.elrino.bookreader.R

class DoubleCircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var centerX = 0f
    private var centerY = 0f
    private var outerRadius = 0f
    private var innerRadius = 0f
    /**
     * The property initializers below read these attributes, and init recycles them at its end, so
     * every attribute read must stay above that init block in declaration order.
     */
    private val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar)
    private val backgroundPaint: Paint
    private val backgroundInProgressPaint: Paint
    private val outerProgressPaint: Paint
    private val innerProgressPaint: Paint
    private val outerOval: RectF
    private val innerOval: RectF


    /**
     * Stroke width shared by the track and both arcs. The initializer fills the field directly,
     * while later assignments also restyle the three stroke paints. Zero means the width is taken
     * from the height on first layout.
     */
    var progressWidth: Float = attributes.getDimension(R.styleable.CustomCircleProgressBar_progressWidth, 0f)
        set(value) {
            field = value
            backgroundPaint.strokeWidth = value
            outerProgressPaint.strokeWidth = value
            innerProgressPaint.strokeWidth = value
        }
    var backgroundProgressColor: Int = attributes.getColor(R.styleable.CustomCircleProgressBar_backgroundProgressColor, Color.LTGRAY)
        set(value) {
            field = value
            backgroundPaint.color = value
        }

    var outerProgressColor: Int = attributes.getColor(R.styleable.CustomCircleProgressBar_outerProgressColor, context.getColor(R.color.primaryColor))
        set(value) {
            field = value
            outerProgressPaint.color = value
        }

    var innerProgressColor: Int = attributes.getColor(R.styleable.CustomCircleProgressBar_innerProgressColor, context.getColor(R.color.primaryColor))
        set(value) {
            field = value
            innerProgressPaint.color = value
        }

    /**
     * Fraction of a full turn to fill: 0.5 sweeps 180°, and values at or below 0 draw no arc.
     */
    var outerProgress: Float = attributes.getFloat(R.styleable.CustomCircleProgressBar_outerProgress, 0.5f)
        set(value) {
            field = value
            invalidate()
        }

    var innerProgress: Float = attributes.getFloat(R.styleable.CustomCircleProgressBar_innerProgress, 0.5f)
        set(value) {
            field = value
            invalidate()
        }

    var backgroundInProgressColor: Int = attributes.getColor(R.styleable.CustomCircleProgressBar_backgroundInProgressColor, Color.GRAY)

    // The inner ring sits inside the outer one, separated by the stroke width plus 8% of the outer radius.
    private fun setOuterRadius(value: Float) {
        outerRadius = value
        innerRadius = outerRadius - progressWidth - outerRadius * 0.08f
    }

    init {
        backgroundPaint = Paint().apply {
            color = backgroundProgressColor
            style = Paint.Style.STROKE
            strokeWidth = progressWidth
            isAntiAlias = true
        }
        backgroundInProgressPaint = Paint().apply {
            color = backgroundInProgressColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        outerProgressPaint = Paint().apply {
            color = outerProgressColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = progressWidth
            isAntiAlias = true
        }
        innerProgressPaint = Paint().apply {
            color = innerProgressColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = progressWidth
            isAntiAlias = true
        }

        outerOval = RectF()
        innerOval = RectF()
        attributes.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2f
        centerY = h / 2f
        // Only a zero width is replaced, so a width from XML or code survives resizes. Once set to
        // 10% of the height, it is kept on later size changes.
        if (progressWidth == 0f) {
            progressWidth = h * 0.1f
        }
        // The radius comes from the width alone, inset by the full stroke so the half of the
        // stroke lying outside the path still fits. Example: w = h = 200 with no width attribute
        // gives width 20, outer radius 80 and inner radius 80 - 20 - 6.4 = 53.6.
        this.setOuterRadius(centerX - progressWidth)
        outerOval.set(
            centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius
        )
        innerOval.set(
            centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius
        )
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)



        // Order matters: the filled disc goes first so the tracks and arcs paint over it, and each
        // arc is drawn after its track so it covers it.
        canvas?.apply {
            drawCircle(centerX, centerY, outerRadius, backgroundInProgressPaint)
            drawCircle(centerX, centerY, outerRadius, backgroundPaint)
            if (outerProgress > 0) {
                // The arc starts at 270°, the top, and the negative sweep runs counter-clockwise.
                // The inner arc starts 20° further clockwise, at 290°.
                drawArc(outerOval, 270f, -360 * outerProgress, false, outerProgressPaint)
            }

            drawCircle(centerX, centerY, innerRadius, backgroundPaint)
            if (innerProgress > 0) {
                drawArc(innerOval, 290f, -360 * innerProgress, false, innerProgressPaint)
            }
        }
    }
}
