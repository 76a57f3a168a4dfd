/*
 * Implements the ItemActions callbacks for a reminder's detail screen. Edit and partner-page
 * actions navigate with the reminder or the partner serialized to JSON in a Bundle. Call and SMS
 * actions use the partner's phone, and removal is handed to the injected suspend function. The
 * partner given at construction drives every action except edit and remove, which use the reminder
 * passed in.
 */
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
import unnamed.ItemActions
import com.google.gson.Gson
import unnamed.SortablePartner

class ReminderDetailsActions(
    private val onRemoveItem: suspend (ReminderItem) -> ApiResult<Any?>,
    private val navController: NavController,
    private val navOptionsBuilder: NavOptions.Builder,
    private val partner: SortablePartner,
    private val activity: FragmentActivity,
) : ItemActions {
    /**
     * The target screen receives the whole reminder as a JSON string under the key reminder_item.
     */
    override fun onEdit(reminder: ReminderItem) {
        val bundle = Bundle().apply {
            putString("reminder_item", Gson().toJson(reminder, ReminderItem::class.java))
        }
        navController.safeNavigate(
            R.id.create_update_reminder_fragment,
            bundle,
            navOptionsBuilder.build()
        )
    }

    override fun onMakeCall(reminder: ReminderItem) {
        // Without a number, a toast is shown and no intent is started.
        if (partner.phone == null) {
            Toast.makeText(activity, "برای این طرف\u200cحساب شماره ذخیره نکرده\u200cاید!", Toast.LENGTH_SHORT).show()
            return
        }
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call
        // itself.
        val i = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + partner.phone))
        activity.startActivity(i)
    }

    override fun onNavigateToList(reminder: ReminderItem) {
        // setPopUpTo changes the shared builder itself, so this pop-up target stays on it for
        // later build() calls from the other actions of this object.
        val navoption = navOptionsBuilder.setPopUpTo(R.id.nav_reminders, true).build()
        navController.safeNavigate(R.id.nav_reminders, navOptions = navoption)
    }

    /**
     * Pops back to and including the existing partner screen before opening it again with the
     * serialized partner.
     */
    override fun onNavigateToPage(reminder: ReminderItem) {
        val bundle = Bundle().apply {
            putString("serializedPartner", Gson().toJson(partner, SortablePartner::class.java))
        }
        val navoption = navOptionsBuilder.setPopUpTo(R.id.customerFragment, true).build()
        navController.safeNavigate(
            R.id.customerFragment,
            bundle,
            navoption
        )
    }

    override suspend fun onRemove(reminder: ReminderItem): ApiResult<Any?> {
        return onRemoveItem(reminder)
    }

    override fun onSendSMS(reminder: ReminderItem) {
        // Copied into a local so that the null check smart-casts it for the call below.
        val phone = partner.phone
        if (phone == null) {
            Toast.makeText(activity, "برای این طرف\u200cحساب شماره ذخیره نکرده\u200cاید!", Toast.LENGTH_SHORT).show()
            return
        }
        ActivityUtils.sendSms(activity, phone, "")
    }
}
