package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Repeats a click while the view is held down (the calculator keyboard's backspace): one click on
 * press, then one every 100 ms after a 400 ms wait, until the finger is lifted or the gesture is
 * cancelled.
 */
class RepeatTouchListener(private val clickListener: View.OnClickListener) : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private var touched: View? = null
    private val repeat = object : Runnable {
        override fun run() {
            val view = touched ?: return
            clickListener.onClick(view)
            handler.postDelayed(this, 100)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touched = view
                handler.removeCallbacks(repeat)
                handler.postDelayed(repeat, 400)
                clickListener.onClick(view)
                view.isPressed = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeat)
                touched = null
                view.isPressed = false
            }
        }
        return true
    }
}
