/*
 * Shows the welcome layout and passes login-button clicks to a ViewClickListener built with this
 * activity and 8.
 */
package net.galrevo.booking.ui.view.activities

import android.os.Bundle
import unnamed.ActivityWelcomeBinding
import unnamed.ViewClickListener

class WelcomeActivity : BaseActivity() {

    private lateinit var binding: ActivityWelcomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnUserLogin.setOnClickListener(ViewClickListener(this, 8))


    }


}
