/*
 * Shows story visitors in a RecyclerView inside a bottom sheet. onCreateDialog adds a show
 * listener and a bottom sheet callback to the dialog, and onCreateView inflates the binding.
 * onViewCreated sets up the list and starts a coroutine in the lifecycle scope on the IO
 * dispatcher. onDismiss cancels that coroutine and resets the story dialog's progress view, so it
 * relies on onViewCreated having run first.
 */
package com.cyrivia.materialstoryview.presentation

import C5.DelayedRunnable

import T0.ModalStoryVisitorsBinding

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import b3.DialogShowListener
import b3.RoundedCornersCallback

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import k5.StoryViewReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import c3.VisitorsAdapter

internal class BottomSheetStoryVisitors(
    runnable: DelayedRunnable
) : BottomSheetDialogFragment() {

    /**
     * May be null, in which case onDismiss skips the progress reset.
     */
    private val storyViewRef = runnable.reference as StoryViewReference?
    private val visitorsAdapter by lazy { VisitorsAdapter() }
    private lateinit var binding: ModalStoryVisitorsBinding
    /**
     * Assigned only in onViewCreated, and read by onDismiss.
     */
    private lateinit var networkRequestJob: Job

    override fun onCreateDialog(it: Bundle?): Dialog {
        // The cast gives access to the dialog's behavior so the callback can be added.
        val dialog = super.onCreateDialog(it) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(0))
        dialog.behavior.addBottomSheetCallback(RoundedCornersCallback(this, 0))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = ModalStoryVisitorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        networkRequestJob.cancel()

        // The cast assumes the referenced fragment is a StoryViewDialogFragment.
        storyViewRef?.let {
            (it.fragment as StoryViewDialogFragment).binding.progressView.reset()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = visitorsAdapter

        //load story visitors
        networkRequestJob = lifecycleScope.launch(Dispatchers.IO) {
        }

        // Dismissing leads to onDismiss, which cancels the load job.
        binding.closeButton.setOnClickListener { this.dismiss() }
    }
}
