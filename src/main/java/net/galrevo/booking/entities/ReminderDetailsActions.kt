package net.galrevo.booking.entities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.safeNavigate
import unnamed.ApiResult
import unnamed.BillResultSink
import unnamed.ItemActions
import com.google.gson.Gson
import unnamed.PartnerRecord

/**
 * Calls, SMS and the customer page use the partner given here, never the reminder argument.
 */
class ReminderDetailsActions(
    private val onRemoveItem: suspend (PartnerRecord) -> ApiResult<Any?>,
    private val navController: NavController,
    private val navOptionsBuilder: NavOptions.Builder,
    private val partner: BillResultSink,
    private val activity: FragmentActivity,
) : ItemActions {
    override fun onEdit(reminder: PartnerRecord) {
        val bundle = Bundle().apply {
            // The edit screen has to read the JSON back under the same "reminder_item" key.
            putString("reminder_item", Gson().toJson(reminder, PartnerRecord::class.java))
        }
        navController.safeNavigate(
            R.id.create_update_reminder_fragment,
            bundle,
            navOptionsBuilder.build()
        )
    }

    override fun onMakeCall(reminder: PartnerRecord) {
        // Without a stored number a toast is shown and no dialer is opened.
        if (partner.phone == null) {
            Toast.makeText(activity, "برای این طرف\u200cحساب شماره ذخیره نکرده\u200cاید!", Toast.LENGTH_SHORT).show()
            return
        }
        val i = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + partner.phone))
        activity.startActivity(i)
    }

    override fun onNavigateToList(reminder: PartnerRecord) {
        // setPopUpTo changes the shared builder, so later build() calls, including onEdit, also
        // carry this pop-up target.
        val navoption = navOptionsBuilder.setPopUpTo(R.id.nav_reminders, true).build()
        navController.safeNavigate(R.id.nav_reminders, navOptions = navoption)
    }

    override fun onNavigateToPage(reminder: PartnerRecord) {
        val bundle = Bundle().apply {
            putString("serializedPartner", Gson().toJson(partner, BillResultSink::class.java))
        }
        val navoption = navOptionsBuilder.setPopUpTo(R.id.customerFragment, true).build()
        navController.safeNavigate(
            R.id.customerFragment,
            bundle,
            navoption
        )
    }

    override suspend fun onRemove(reminder: PartnerRecord): ApiResult<Any?> {
        return onRemoveItem(reminder)
    }

    override fun onSendSMS(reminder: PartnerRecord) {
        val phone = partner.phone
        if (phone == null) {
            Toast.makeText(activity, "برای این طرف\u200cحساب شماره ذخیره نکرده\u200cاید!", Toast.LENGTH_SHORT).show()
            return
        }
        // The SMS opens with an empty body.
        ActivityUtils.sendSms(activity, phone, "")
    }
}
