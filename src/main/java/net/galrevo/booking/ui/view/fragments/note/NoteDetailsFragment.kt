package net.galrevo.booking.ui.view.fragments.note

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.microsoft.clarity.ak.d
import com.microsoft.clarity.b9.o
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import com.microsoft.clarity.fj.s4
import com.microsoft.clarity.fk.q
import com.microsoft.clarity.fk.r
import com.microsoft.clarity.tj.f
import com.google.gson.Gson
import hivatec.ir.hivatectools.views.HivaButton
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import net.galrevo.booking.R
import net.galrevo.booking.entities.Bill
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.showInfoMaterialDialog

@Deprecated("noteCreationFragment.kt is used instead of this class...")
class NoteDetailsFragment : BaseFragment() {
    /**
     * instance of [f] to communicate with [Bill] data
     */
    lateinit var viewModel: f

    /**
     * Be created in the onCreateView lifecycle callback
     */
    lateinit var binding: s4

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        requireActivity().menuInflater.inflate(R.menu.note_creation_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // init the view model
        viewModel = ViewModelProvider(this).get(f::class.java)
        // The "note" argument is read as a serialized Bill only to take its billId. If the
        // argument is missing or yields null, a null id is passed to loadStaticDeatailBill.
        viewModel.a = viewModel.b.loadStaticDeatailBill(
            (Gson().fromJson(arguments?.getString("note"), Bill::class.java) as Bill?)
                ?.billId)
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_note_details, container, false)

        // a required child view that is absent makes the binding fail with its resource name
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        //creating the view binding
        val idLayTop: ConstraintLayout = requireChild(R.id.id_lay_top)
        val idLayBottom: ConstraintLayout = requireChild(R.id.id_lay_bottom)
        val idTopHorizontal: Guideline = requireChild(R.id.id_top_horizontal)
        val idVerticalGuideLine: Guideline = requireChild(R.id.id_vertical_guide_line)
        val idHeader: TextView = requireChild(R.id.id_header)
        val idTrip: TextView = requireChild(R.id.id_trip)
        val idDate: TextView = requireChild(R.id.id_date)
        val idDelete: HivaButton = requireChild(R.id.id_delete)
        val idDescription: TextView = requireChild(R.id.id_description)
        // The cast needs the layout root to be a RelativeLayout, or it throws ClassCastException.
        // The other looked-up views are checked for presence but not kept.
        binding = s4(
            view as RelativeLayout,
            idDate,
            idDelete,
            idDescription
        )
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
            }
            R.id.done -> {
                Bundle().putString(
                    "note", Gson().toJson(
                        viewModel.a.value, Bill::class.java
                    )
                )
            }
        }
        // Every menu item counts as handled, including ids not matched above.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.a.observe(viewLifecycleOwner, Observer { bill: Bill ->
            binding.c.text = bill.description
            // The pattern needs exactly three fraction digits and a trailing literal Z, or parse
            // throws DateTimeParseException. The quoted Z is matched as text, so no offset is
            // applied to the time.
            binding.a.text = d.a(
                PersianCalendar(
                    o.b(
                        LocalDateTime.parse(
                            bill.createdAt,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        )
                    )
                )
            )
        })
        binding.b.setOnClickListener(com.microsoft.clarity.ij.r(this, 7))
    }

    class NoteDeleteObserver(private val fragment: NoteDetailsFragment) : Observer<q> {
        /**
         * Only SUCCESS and ERROR act. Any other status leaves the screen unchanged.
         */
        override fun onChanged(billResource: q) {
            val status = billResource.a
            // requireContext and requireActivity throw if the fragment is detached when the status
            // arrives.
            if (status == r.SUCCESS) {
                ActivityUtils.trackEvent("note_deleted", fragment.requireContext())
                fragment.requireActivity().onBackPressed()
            }
            if (status == r.ERROR) {
                showInfoMaterialDialog(fragment.requireContext(), billResource.b.toString())
            }
        }

    }
}
