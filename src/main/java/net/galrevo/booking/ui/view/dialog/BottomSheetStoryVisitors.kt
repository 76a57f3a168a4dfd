/*
 * Shows who has viewed a story in a bottom sheet, filling a list and a count label from the
 * visitors in the listener's storyInfo. The dialog opens fully expanded and dismisses itself once
 * dragged to hidden. Every dismissal path then resumes the paused story animation. If storyInfo or
 * its visitors are null, the list and count are left untouched, and a null storyInfo also means
 * nothing is resumed.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import databinding.BottomSheetStoryVisitorsBinding

import net.galrevo.booking.ui.adapter.StoryVisitorsAdapter
import net.galrevo.booking.ui.story.FragmentStoryView
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

/**
 * Only the listener's storyInfo is kept, read once when the fragment is constructed, so later
 * changes on the listener are not seen here.
 */
class BottomSheetStoryVisitors(
    listener: PartnerItemClickListener,
) : BaseBottomSheetFragment() {
    private lateinit var binding: BottomSheetStoryVisitorsBinding
    private val storyInfo = listener.storyInfo
    /**
     * Created on first access in onViewCreated.
     */
    private val visitorsAdapter by lazy {
        StoryVisitorsAdapter()
    }

    /**
     * The show listener runs after the dialog is on screen, when the Material container with id
     * design_bottom_sheet can be found.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // Forces the full height on open instead of the default collapsed peek height.
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to hidden routes through dismiss(), so onDismiss still
                // resumes the story.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetStoryVisitorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reached from the close button, the hidden-state callback and any other dismissal, so the
     * story resumes on every path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Let the story continue where it was paused
        storyInfo?.let { (it.storyView as FragmentStoryView).animation?.resume() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager and adapter are attached before any list is submitted.
        binding.rv.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = visitorsAdapter
        }

        // With three visitors the label reads "3" followed by the unit word, and the same list is
        // handed to the adapter.
        val visitors = storyInfo?.visitors
        if (visitors != null) {
            binding.tvCount.text = "${visitors.size} نفر"
            visitorsAdapter.submitList(visitors)
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

}
