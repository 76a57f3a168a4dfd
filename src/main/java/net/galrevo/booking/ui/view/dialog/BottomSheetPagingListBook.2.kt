/*
 * Shows books in a bottom sheet as a paged list, lets the user filter them with a search box, and
 * passes the tapped book to a caller-supplied listener before closing. onCreateView builds the
 * view model and binding, then onViewCreated calls initList to attach the adapter and its
 * load-state listener before starting two coroutines. One coroutine feeds paging data into the
 * adapter and the other updates the count label. The load-state listener swaps a shimmer
 * placeholder for the list. The listener set through setOnSelectBook is dropped again in
 * onDismiss.
 */
package net.galrevo.booking.ui.view.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.galrevo.booking.ui.viewModel.BooksBottomSheetViewModel
import timber.log.Timber

@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
@AndroidEntryPoint
class BottomSheetPagingListBook : BottomSheetDialogFragment() {

    /**
     * Nullable and read with a safe call, so a tap that arrives after onDismiss has cleared it
     * only closes the sheet.
     */
    private var onSelectDataListener: OnSelectedDataListener<BookSearchResult>? = null
    private lateinit var activity: AppCompatActivity

    private var viewBinding: FragmentBookSelectBinding? = null
    /**
     * Throws while viewBinding is still null, so reading it before onCreateView has assigned it
     * fails loudly instead of returning null.
     */
    val binding: FragmentBookSelectBinding
        get() = viewBinding
            ?: throw IllegalStateException("Cannot access view after DestroyView event")

    private lateinit var viewModel: BooksBottomSheetViewModel

    /**
     * The adapter is created with the fragment, not the view. A tap first notifies the listener
     * and then calls dismiss, which leads to onDismiss clearing that listener.
     */
    private val pagingAdapter = PagingBook {
        onSelectDataListener?.onSelectDataListener(it)
        dismiss()
    }

    companion object {
        const val TAG =
            "BottomSheetPartnerSelectedFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so later onCreateView calls during the fragment's lifetime get
        // the same view model and its flows.
        viewModel = ViewModelProvider(this)[BooksBottomSheetViewModel::class.java]
        viewBinding = FragmentBookSelectBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the collectors start, so that the adapter is attached and its load-state
        // listener is registered before the first page is submitted.
        initList()


        lifecycleScope.launch {
            // submitData suspends while a paging generation is active; collectLatest cancels it
            // when a new PagingData arrives, for example after a search.
            viewModel.bookPaging.collectLatest {
                Timber.e(it.toString())
                pagingAdapter.submitData(it)
            }
        }

        lifecycleScope.launch {
            viewModel.booksListSizeFlow.collectLatest{
                // Writes the emitted size first, followed by a fixed label.
                binding.txtBookCount.text = "$it دفتر "
            }
        }

        binding.close.visibility = View.VISIBLE
        binding.btnSearchSubmit.visibility = View.VISIBLE


        binding.btnSearchSubmit.setOnClickListener {
            // The raw field text is passed as is, even when it is empty; the view model decides
            // what that means.
            viewModel.search(binding.etSearchBook.text.toString())
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onSelectDataListener = null
    }

    private fun initList() {
        binding.recyclerDelegate.apply {
            adapter = pagingAdapter
            layoutManager = LinearLayoutManager(requireActivity())
        }
        pagingAdapter.addLoadStateListener {

            // Only the source refresh state is checked, so append and prepend loads never show the
            // shimmer.
            when (it.source.refresh) {
                is LoadState.NotLoading -> {
                    binding.shimmerPlaceholder.shimmer.stopShimmer()
                    binding.shimmerPlaceholder.group.gone()
                    binding.divider1.visible()
                    binding.recyclerDelegate.visible()
                    binding.emptyMessage.visibility =
                        if (it.append.endOfPaginationReached && pagingAdapter.itemCount < 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                is LoadState.Loading -> {
                    binding.shimmerPlaceholder.shimmer.startShimmer()
                    binding.shimmerPlaceholder.group.visible()
                    binding.divider1.gone()
                    binding.recyclerDelegate.gone()
                }
                is LoadState.Error -> {
                    binding.shimmerPlaceholder.shimmer.stopShimmer()
                    binding.shimmerPlaceholder.group.gone()
                    binding.divider1.visible()
                    binding.recyclerDelegate.visible()
                }
            }
        }
    }

    /**
     * Returns this so it can be chained before the sheet is shown.
     */
    fun setOnSelectBook(listener: OnSelectedDataListener<BookSearchResult>): BottomSheetPagingListBook {
        onSelectDataListener = listener
        return this

    }

    fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
    }


}
