package net.galrevo.booking.ui.view.activities

import android.content.Intent
import android.os.Bundle
import unnamed.ButtonAnimationViews

class WhyNumberActivity : BaseActivity() {
    private lateinit var binding: ButtonAnimationViews

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ButtonAnimationViews.inflate(layoutInflater)
        setContentView(binding.root)
        // Stops any running playback before restarting it at the new speed.
        binding.animationView.cancelAnimation()
        val state = 0f
        binding.animationView.apply {
            // Plays at one tenth of the animation's normal speed.
            speed = 0.1f
            playAnimation()
            // Past the mark the speed rises by 0.01 on every frame.
            addAnimatorUpdateListener {
                if (progress > state) speed += 0.01f
            }
        }
        binding.button.setOnClickListener {
            startActivity(Intent(this, LoginRegisterActivity::class.java))
            // Swaps the default slide for a fade; it must follow startActivity to apply to it.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    // back press closes with a fade transition
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so the fade replaces the default closing animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
