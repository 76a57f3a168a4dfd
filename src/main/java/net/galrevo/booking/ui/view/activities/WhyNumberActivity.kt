/*
 * Plays the layout's Lottie animation at a tenth of normal speed and attaches a
 * LottieSpeedUpListener that gets 3 and a shared FloatRef. The button goes to a ViewClickListener
 * with 9.
 */
package net.galrevo.booking.ui.view.activities

import android.os.Bundle
import kotlin.jvm.internal.Ref
import unnamed.LottieSpeedUpListener
import unnamed.ButtonAnimationViews
import unnamed.ViewClickListener

class WhyNumberActivity : BaseActivity() {
    lateinit var binding: ButtonAnimationViews

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ButtonAnimationViews.inflate(layoutInflater)
        setContentView(binding.root)
        binding.animationView.cancelAnimation()
        // FloatRef is a mutable box that starts at 0f. The listener gets this one reference, so a
        // value it stores carries over from one animation update to the next.
        val state = Ref.FloatRef()
        binding.animationView.apply {
            speed = 0.1f
            playAnimation()
            // Each onCreate gives the listener a new FloatRef.
            addAnimatorUpdateListener(LottieSpeedUpListener(3, this@WhyNumberActivity, state))
        }
        binding.button.setOnClickListener(ViewClickListener(this, 9))
    }

    // back press closes with a fade transition
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // This is called after super.onBackPressed, so the fade applies to the transition that
        // closes this activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
