/*
 * Shows backup details: the stored phone number and the current Persian date and time.
 * onCreateView adjusts the host activity's toolbar views, inflates the layout and builds the
 * binding by hand from its two required TextViews. onViewCreated then fills those views, so it
 * relies on binding having been set.
 */
package net.galrevo.booking.ui.view.fragments.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import databinding.FragmentBackupInformationBinding
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

 class BackupInformationFragment:Fragment() {
    lateinit var binding:FragmentBackupInformationBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val toolbar = requireActivity().findViewById<View>(R.id.constraintLayoutToolbar)
        toolbar.visible()
        // These lookups search the activity's views, not this fragment's layout, so the host
        // activity must contain all three ids.
        requireActivity().findViewById<View>(R.id.layout_name_book).gone()
        requireActivity().findViewById<View>(R.id.toolbar_default_on_main_activity).visibility =
            View.VISIBLE

        val view = inflater.inflate(R.layout.fragment_backup_information, container, false)

        // missingId holds the id being looked up, so the exception below names the first TextView
        // that was not found.
        var missingId = R.id.tv_backup_current_date
        val tvBackupCurrentDate = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (tvBackupCurrentDate != null) {
            missingId = R.id.tv_backup_current_number
            val tvBackupCurrentNumber = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (tvBackupCurrentNumber != null) {
                // A layout root other than a LinearLayout throws ClassCastException here.
                val rootView = view as LinearLayout
                binding = FragmentBackupInformationBinding(rootView,tvBackupCurrentDate,tvBackupCurrentNumber)
                return rootView
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every occurrence of +98 in the stored phone is replaced with 0, so +98123 becomes 0123.
        // A null phone is passed to the format as null.
        binding.tvBackupCurrentNumber.text = getString(R.string.backup_current_number,SharedPreferencesSettingFile.getphone(requireContext())?.replace("+98","0"))
        // The three calendar fields are joined with colons without zero padding, so a value of 5
        // shows as 5, not 05.
        binding.tvBackupCurrentDate.text = getString(R.string.backup_current_date,PersianCalendar(System.currentTimeMillis()).let { date ->  date.persianShortDate+" ساعت "+date.get(11)+":"+date.get(12)+":"+date.get(13)})

    }

}
