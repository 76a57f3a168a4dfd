package unnamed

import android.content.Context
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/** What the balance SMS sheet asks: whether the SMS goes out from the app (the SMS wallet the config turns on). */
class SmsSettings {
    fun isSendFromAppEnabled(context: Context): Boolean = SharedPreferencesSettingFile.getSmsWalletEnabled()
}
