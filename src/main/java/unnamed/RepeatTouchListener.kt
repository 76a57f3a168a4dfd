package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Runs [clickListener] once when the view is pressed and again at a steady rate while it is held
 * (the calculator keyboard's backspace); releasing or cancelling the touch stops the repeats.
 */
class RepeatTouchListener(private val clickListener: View.OnClickListener) : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private var touchedView: View? = null

    private val repeat = object : Runnable {
        override fun run() {
            val view = touchedView ?: return
            if (view.isEnabled) {
                handler.postDelayed(this, REPEAT_INTERVAL_MS)
                clickListener.onClick(view)
            } else {
                handler.removeCallbacks(this)
                view.isPressed = false
                touchedView = null
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacks(repeat)
                handler.postDelayed(repeat, INITIAL_DELAY_MS)
                touchedView = view
                view.isPressed = true
                clickListener.onClick(view)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeat)
                touchedView?.isPressed = false
                touchedView = null
                return true
            }
        }
        return false
    }

    private companion object {
        const val INITIAL_DELAY_MS = 400L
        const val REPEAT_INTERVAL_MS = 100L
    }
}
