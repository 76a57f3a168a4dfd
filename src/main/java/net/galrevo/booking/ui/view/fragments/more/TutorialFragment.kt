/*
 * Shows a pull-to-refresh list of tutorial items. onCreateView inflates the layout and wraps its
 * list and refresh views in binding, which every later method reads. onViewCreated attaches the
 * adapter, asks the view model to load tutorials and observes its request queue. Each state it
 * emits drives the refresh spinner and, on success, replaces the list; a swipe repeats the load.
 */
package net.galrevo.booking.ui.view.fragments.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.hilt.android.AndroidEntryPoint

import net.galrevo.booking.R
import net.galrevo.booking.ui.adapter.AdapterTutorials

import unnamed.ActionResult
import unnamed.ErrorResult
import unnamed.ListRefreshHolder
import unnamed.LoadingState
import unnamed.RepositoryViewModel
import unnamed.SuccessResult
import unnamed.TutorialItem

@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment() {

  private lateinit var binding: ListRefreshHolder
  private val viewModel: RepositoryViewModel by viewModels()
  private val adapterTutorial by lazy { AdapterTutorials() }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Passing false leaves attaching the view to the fragment manager.
    val view = inflater.inflate(R.layout.fragment_tutorial, container, false)
    // Initialize ViewBinding
    val recyclerView =
        view.findViewById<RecyclerView>(R.id.rv)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.rv)}"
            )
    // Like the list lookup, a missing view fails here with its resource name instead of failing
    // later.
    val swipeRefreshLayout =
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.swipe_refresh_layout)}"
            )
    // The cast requires the layout's root to be a CoordinatorLayout, or this throws
    // ClassCastException.
    binding =
        ListRefreshHolder(
            view as CoordinatorLayout,
            recyclerView,
            swipeRefreshLayout
        )
    return view
  }

  /**
   * The observer is bound to viewLifecycleOwner, so it follows the view's lifetime, not the
   * fragment's.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setFragmentTitle("آموزش ها")

    // Setup RecyclerView
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = adapterTutorial
    }

    // Load tutorials
    viewModel.loadTutorials()

    // Observe UI state
    viewModel.requestQueue.observe(viewLifecycleOwner, ::handleUiState)

    // Setup swipe to refresh
    binding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadTutorials() }
  }

  override fun onDestroyView() {
    // The lazy adapter lives as long as the fragment, so the destroyed list is detached from it
    // here.
    binding.recyclerView.adapter = null
    super.onDestroyView()
  }

  private fun handleUiState(state: ActionResult<*>) {
    // Only LoadingState shows the spinner; success and error both hide it.
    binding.swipeRefreshLayout.isRefreshing = state is LoadingState

    // A SuccessResult with null data submits an empty list, clearing the items; ErrorResult keeps
    // the current list.
    when (state) {
      is SuccessResult -> @Suppress("UNCHECKED_CAST") adapterTutorial.submitList(state.data as List<TutorialItem>? ?: emptyList())
      is ErrorResult -> {}
      is LoadingState -> {
        // Loading state handled by swipe refresh
      }
    }
  }
}
