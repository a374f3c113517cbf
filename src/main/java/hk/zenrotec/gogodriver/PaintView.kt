package hk.zenrotec.gogodriver

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.util4.dpToPx
import app.util4.hideKeyboard

/**
 * View that records touch strokes into a [Bitmap].
 *
 * @constructor Constructs a [PaintView] with the provided [Context] and detailed customize [AttributeSet].
 */
@SuppressLint("ClickableViewAccessibility")
class PaintView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    lateinit var bitmap: Bitmap
        private set
    private lateinit var canvas: Canvas
    private var _lastX = 0f
    private var _lastY = 0f

    private val _path = Path()
    private val _bitmapPaint = Paint(Paint.DITHER_FLAG)

    private val _paint: Paint = Paint()

    var isBlank = true
        private set

    init {
        _paint.isAntiAlias = true
        _paint.color = Color.BLACK
        _paint.style = Paint.Style.STROKE
        _paint.strokeJoin = Paint.Join.ROUND
        _paint.strokeCap = Paint.Cap.ROUND
        _paint.strokeWidth = dpToPx(4.0f)
    }

    /**
     * This needs onSizeChanged to have run, because canvas is lateinit.
     */
    fun clear() {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        invalidate()
        isBlank = true
    }

    /**
     * All drawing works go here.
     *
     * @param canvas Canvas to being draw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Committed strokes are drawn first and the stroke in progress on top.
        canvas.drawBitmap(bitmap, 0f, 0f, _bitmapPaint)
        canvas.drawPath(_path, _paint)
    }

    /**
     * Maintains a mirrored copy of the signing data as [Bitmap].
     *
     * @param w A new width after changes.
     * @param h A new height after changes.
     * @param oldw An old width before changes.
     * @param oldh An old height before changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // On the first layout no bitmap exists yet, so there is nothing to copy.
        val oldMappedBitmap: Bitmap? = if (this::bitmap.isInitialized) bitmap else null

        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The parameter shadows the property: bitmap is the old image and this.bitmap is the new
        // one. Only the overlapping top-left area is kept. For example, going from 300x200 to
        // 200x400 copies 200x200 pixels.
        oldMappedBitmap?.let { bitmap ->
            val minW = minOf(oldw, w)
            val minH = minOf(oldh, h)

            val pixels = IntArray(minW * minH)
            bitmap.getPixels(pixels, 0, minW, 0, 0, minW, minH)
            this.bitmap.setPixels(pixels, 0, minW, 0, 0, minW, minH)
        }
        canvas = Canvas(this.bitmap)
    }

    /**
     * This method is used to keep track of the [MotionEvent] captured from touching screen.
     * The motion is appended as a [Path].
     *
     * @param event MotionEvent from touching screen.
     */
    override fun onTouchEvent(event: MotionEvent?) = true.also {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                rootView.hideKeyboard()

                val x = event.x
                val y = event.y

                _path.reset()
                _path.moveTo(x, y)
                _lastX = x
                _lastY = y
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y

                val dxa = Math.abs(x - _lastX)
                val dya = Math.abs(y - _lastY)

                // Moves under 4 px on both axes are skipped. The last point becomes the control
                // point, and the curve ends at the midpoint. For example, last (10,10) and new
                // (20,14) curve to (15,12).
                if (dxa >= 4 || dya >= 4) {
                    _path.quadTo(_lastX, _lastY, (x + _lastX) / 2, (y + _lastY) / 2)
                    _lastX = x
                    _lastY = y
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // This closes the gap from the last midpoint to the last recorded point. The
                // stroke is then committed into the bitmap, so a tap alone still clears isBlank.
                _path.lineTo(_lastX, _lastY)

                //Stop drawing the temporary path same as appended as [Bitmap] (No more instant drawing).
                canvas.drawPath(_path, _paint)
                _path.reset()

                isBlank = false
                invalidate()
            }
        }
    }

}
