package net.galrevo.booking.ui.view.activities

import android.content.Intent
import android.os.Bundle
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ActivityWelcomeBinding

class WelcomeActivity : BaseActivity() {

    private lateinit var binding: ActivityWelcomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The login style is stored before the activity starts, so it is already set when
        // LoginRegisterActivity opens.
        binding.btnUserLogin.setOnClickListener {
            SharedPreferencesSettingFile.setCurrentStyleLoginRegister(1)
            startActivity(Intent(this, LoginRegisterActivity::class.java))
        }


    }


}
