/*
 * Shows an intro screen that plays an animation from a set minimum frame at reduced speed and,
 * when the button is tapped, opens LoginRegisterActivity.
 */
package net.galrevo.booking.ui.view.activities

import android.content.Intent
import android.os.Bundle
import net.galrevo.booking.utilModule.ActivityUtils
import unnamed.ActivityIntroSliderBinding

class IntroSliderActivity : BaseActivity() {

    companion object {
        const val startIndex = 0
    }

    lateinit var binding: ActivityIntroSliderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroSliderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityUtils.updateLangIfNecessary(this)


        binding.button.setOnClickListener {
            startActivity(Intent(this, LoginRegisterActivity::class.java))
            // Finishing here removes the intro from the back stack, so pressing back on the login
            // screen does not return to it.
            finish()
        }

        var currentIndex = startIndex
        with(binding) {
            // Any running playback is cancelled first so the new minimum frame and speed apply
            // from a fresh start.
            animationView.cancelAnimation()
            animationView.setMinFrame(25)
            animationView.speed = 0.10f
            animationView.playAnimation()
            animationView.addAnimatorUpdateListener { animation ->
                if ((animation.animatedValue as Float).toInt() == currentIndex + 100) {
                }
            }
        }
    }
}
