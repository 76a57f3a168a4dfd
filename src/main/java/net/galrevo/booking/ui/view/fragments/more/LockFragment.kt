/*
 * Shows the PIN lock setting. The switch mirrors the stored active-PIN flag, and the change-PIN
 * link is visible only while that flag is set. Toggling the switch or tapping the link launches
 * LockScreenActivity with a status extra chosen from the switch state. Afterwards the switch is
 * set back to the stored flag. onResume resyncs the link and switch from the preference and raises
 * syncingSwitch around its own setChecked, so the listener ignores that write.
 */
package net.galrevo.booking.ui.view.fragments.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentLockBinding
import net.galrevo.booking.ui.view.activities.LockScreenActivity
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

class LockFragment : BaseFragment() {
    private lateinit var binding: FragmentLockBinding

    /**
     * True only while onResume writes the switch itself, telling the listener to skip that change.
     */
    private var syncingSwitch = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_lock, container, false)
        binding = FragmentLockBinding.bind(v)
        return binding.root
    }

    //====================================================================================================================2.onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.switchEnablePass.isChecked = SharedPreferencesSettingFile.getActivePinCode(requireContext())
        binding.switchEnablePass.setOnCheckedChangeListener { buttonView, isChecked ->
            if (syncingSwitch) return@setOnCheckedChangeListener
            setPassNumberRequireInAndroidPhone()
            // Puts the switch back to the stored flag, so the shown state follows the preference
            // rather than the tap.
            binding.switchEnablePass.isChecked = SharedPreferencesSettingFile.getActivePinCode(requireContext())
        }
        binding.tvChangePass.setOnClickListener {
            setPassNumberRequireInAndroidPhone()
        }




    }


    /**
     * Opens the lock screen: with the switch on, to enter a new PIN; with it off, to confirm the PIN
     * that turns the lock off.
     */
    private fun setPassNumberRequireInAndroidPhone() {
        // This is read after the user's toggle. Switched on means there is no PIN yet and a new
        // one must be entered ("dont_have_pin_code"). Switched off means the current PIN must be
        // confirmed ("have_pin_code"). The link is shown only while the lock is active, and then
        // the switch is on, so a tap on the link sends the same status as turning the lock on.
        val isChecked = binding.switchEnablePass.isChecked
        // The event name is chosen from the same switch state as the status extra.
        ActivityUtils.trackEvent(if (isChecked) "active_lock" else "disactive_lock", requireContext())
        startActivity(Intent(requireActivity(), LockScreenActivity::class.java)
            .putExtra("status", if (isChecked) "dont_have_pin_code" else "have_pin_code"))
    }

    //====================================================================================================================3.onResume
    override fun onResume() {
        super.onResume()

        if (SharedPreferencesSettingFile.getActivePinCode(requireContext())) {
            binding.tvChangePass.visible()
        } else {
            binding.tvChangePass.gone()
        }
        // setChecked fires the listener when the value differs, so the guard must be up before the
        // call and down right after, keeping later user taps live.
        syncingSwitch = true
        binding.switchEnablePass.setChecked(SharedPreferencesSettingFile.getActivePinCode(requireContext()))
        syncingSwitch = false
        // These ids are looked up in the host activity's layout and must exist there, since the
        // results are used without a null check.
        requireActivity().findViewById<View>(R.id.constraintLayoutToolbar).visible()
        requireActivity().findViewById<View>(R.id.layout_name_book).gone()
        requireActivity().findViewById<View>(R.id.toolbar_default_on_main_activity).apply {
            visibility = View.VISIBLE
        }
    }


}
