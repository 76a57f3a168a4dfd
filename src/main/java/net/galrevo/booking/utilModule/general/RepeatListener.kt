package net.galrevo.booking.utilModule.general

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the keypads' delete key: a press runs clickListener at once, and while the key
 * is held it runs again after initialInterval ms, then every normalInterval ms.
 */
class RepeatListener(
    private val initialInterval: Int,
    private val normalInterval: Int,
    private val clickListener: (View) -> Unit
) : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private var downView: View? = null

    private val repeat: Runnable = object : Runnable {
        override fun run() {
            val view = downView ?: return
            if (view.isEnabled) {
                handler.postDelayed(this, normalInterval.toLong())
                clickListener(view)
            } else {
                handler.removeCallbacks(this)
                view.isPressed = false
                downView = null
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacks(repeat)
                handler.postDelayed(repeat, initialInterval.toLong())
                downView = view
                view.isPressed = true
                clickListener(view)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeat)
                downView?.isPressed = false
                downView = null
                return true
            }
        }
        return false
    }
}
