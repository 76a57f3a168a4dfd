/*
 * Shows one stored note and lets the user delete it. onCreateView takes the bill id from the
 * "note" argument and loads the stored bill in a coroutine. It hands that bill to the view model
 * as the original and posts it to the note LiveData. onViewCreated observes that LiveData to fill
 * the description and date, and routes the view model's delete result to NoteDeleteObserver. The
 * view model and binding must be assigned in onCreateView before onViewCreated reads them.
 */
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
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ir.hamsaa.persiandatepicker.util.PersianCalendar
import net.galrevo.booking.databinding.FragmentNoteDetailsBinding
import com.google.gson.Gson
import java.time.ZoneId
import kotlinx.coroutines.launch
import net.galrevo.booking.entities.bill.BillEntity
import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.toBillModel
import hivatec.ir.hivatectools.views.HivaButton
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import net.galrevo.booking.R
import net.galrevo.booking.entities.Bill
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.showInfoMaterialDialog

/**
 * Both lateinit properties are set only in onCreateView, so reading them earlier throws
 * UninitializedPropertyAccessException.
 */
@Deprecated("noteCreationFragment.kt is used instead of this class...")
class NoteDetailsFragment : BaseFragment() {
    /**
     * instance of [NoteCreationViewModel] to communicate with [Bill] data
     */
    lateinit var viewModel: NoteCreationViewModel

    /** The stored note, loaded by the id of the "note" argument. */
    private val note = MutableLiveData<BillEntity>()

    /**
     * Be created in the onCreateView lifecycle callback
     */
    lateinit var binding: FragmentNoteDetailsBinding

    /**
     * The menu is inflated with the activity's inflater, not the one passed in; its done item is
     * handled in onOptionsItemSelected.
     */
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
        viewModel = ViewModelProvider(this).get(NoteCreationViewModel::class.java)
        // The "note" argument is read as a serialized Bill only to take its billId. If the
        // argument is missing or yields null, nothing is loaded.
        val billId = (Gson().fromJson(arguments?.getString("note"), Bill::class.java) as Bill?)
            ?.billId
        // lifecycleScope runs on the main dispatcher, so setting note.value directly is allowed.
        // The load may finish before or after onViewCreated: LiveData gives its latest value to an
        // observer once it becomes active, so the views are filled either way.
        lifecycleScope.launch {
            // The id is queried as a hex string; a missing record or one with no bill leaves
            // stored null.
            val stored = billId?.let { viewModel.billInvNoteRepository.getBillWithChequeInfo(it.toHexString())?.bill }
            if (stored != null) {
                // The view model deletes the note it holds as the original.
                viewModel.setOriginalNote(stored.toBillModel())
                note.value = stored
            }
        }
        // Without this call the fragment's options menu callbacks are not used.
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
        // The layout root is cast to RelativeLayout, so a different root type throws
        // ClassCastException. Only the date, delete and description views go into the binding; the
        // other lookups just fail early if a view is absent.
        binding = FragmentNoteDetailsBinding(
            view as RelativeLayout,
            idDate,
            idDelete,
            idDescription
        )
        return view
    }

    /**
     * Returns true for every item, including ids not handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
            }
            R.id.done -> {
                Bundle().putString(
                    "note", Gson().toJson(
                        note.value, BillEntity::class.java
                    )
                )
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        note.observe(viewLifecycleOwner, Observer { bill: BillEntity ->
            binding.idDescription.text = bill.description
            // The 'Z' in the pattern is matched as a literal. The parsed time is placed in the
            // device's default zone and turned into epoch milliseconds for PersianCalendar. A
            // createdAt in any other format throws DateTimeParseException.
            binding.idDate.text =
                PersianCalendar(
                        LocalDateTime.parse(
                            bill.createdAt,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        ).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                ).persianLongDate
        })
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again on a new view.
        viewModel.deleteNoteResponse.observe(viewLifecycleOwner, NoteDeleteObserver(this))
        binding.idDelete.setOnClickListener { viewModel.deleteNote() }
    }

    /**
     * A nested class holding the fragment. requireContext and requireActivity throw if the
     * fragment is detached when a result arrives. Results that are neither SuccessResult nor
     * ErrorResult are ignored.
     */
    class NoteDeleteObserver(private val fragment: NoteDetailsFragment) : Observer<ActionResult<*>> {
        override fun onChanged(billResource: ActionResult<*>) {
            if (billResource is SuccessResult<*>) {
                ActivityUtils.trackEvent("note_deleted", fragment.requireContext())
                fragment.requireActivity().onBackPressed()
            }
            if (billResource is ErrorResult) {
                showInfoMaterialDialog(fragment.requireContext(), billResource.message)
            }
        }

    }
}
