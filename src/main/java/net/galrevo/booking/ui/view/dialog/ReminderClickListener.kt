package net.galrevo.booking.ui.view.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.google.gson.Gson
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.safeNavigate
import unnamed.SortablePartner

/**
 * The buttons of [BottomSheetReminder]: 0 calls the customer, 1 opens an SMS to them, 2 opens
 * their page, 3 closes the sheet. 0-2 act on the sheet's customer as the reminder details sheet's
 * actions (ReminderDetailsActions, shown by ReminderDetailsLauncher) do, and close the sheet as
 * that sheet does: before the call and the SMS, after the navigation.
 */
class ReminderClickListener(private val sheet: BottomSheetReminder, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = sheet.requireActivity()
        val partner = sheet.customer!!
        when (action) {
            0, 1 -> {
                sheet.dismiss()
                val phone = partner.phone
                // Without a stored number a toast is shown and nothing is opened.
                if (phone == null) {
                    Toast.makeText(activity, "برای این طرف\u200cحساب شماره ذخیره نکرده\u200cاید!", Toast.LENGTH_SHORT).show()
                } else if (action == 0) {
                    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                } else {
                    // The SMS opens with an empty body.
                    ActivityUtils.sendSms(activity, phone, "")
                }
            }
            2 -> {
                val bundle = Bundle().apply {
                    putString("serializedPartner", Gson().toJson(partner, SortablePartner::class.java))
                }
                val options = NavOptions.Builder()
                    .setEnterAnim(android.R.anim.slide_in_left).setExitAnim(android.R.anim.slide_out_right)
                    .setPopEnterAnim(R.anim.slide_in_right).setPopExitAnim(R.anim.slide_out_left)
                    .setPopUpTo(R.id.customerFragment, true).build()
                Navigation.findNavController(activity, R.id.nav_host_fragment)
                    .safeNavigate(R.id.customerFragment, bundle, options)
                sheet.dismiss()
            }
            else -> sheet.dismiss()
        }
    }
}
