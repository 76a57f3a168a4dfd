/*
 * Shows a seller's bio as a list and sets the page title from their profile, using the
 * CatalogViewModel shared with the host activity. onViewCreated sets up the RecyclerView, observes
 * storeSliderVM for the lifetime of the view, then asks the view model to load the profile for the
 * current partnerId. Each emitted ApiResult goes through bindViewState.
 */
package net.galrevo.booking.ui.catalog.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import net.galrevo.booking.databinding.FragmentStoreBioBinding
import net.galrevo.booking.ui.adapter.AdapterBioView
import net.galrevo.booking.ui.catalog.CatalogViewModel
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.DefaultPlaceholder
import unnamed.ApiResult
import unnamed.PictureDownloadError
import unnamed.UserProfile

class FragmentStoreBio : BaseFragment() {
    private lateinit var binding: FragmentStoreBioBinding
    /**
     * activityViewModels returns the instance owned by the activity, so partnerInfo set by another
     * screen of that activity is visible here.
     */
    private val viewModel: CatalogViewModel by activityViewModels()
    private val adapterBio by lazy { AdapterBioView() }

    private fun bindViewState(vm: ApiResult<UserProfile?>) {
        // The loading view is visible only while the result is a DefaultPlaceholder and is hidden
        // for every other result.
        binding.itemLoading.root.visibleIf(vm is DefaultPlaceholder)
        if (vm is PictureDownloadError) {
            vm.data?.let { userProfile ->
                adapterBio.submitList(userProfile.bio)

                // The title falls back from businessTitle to name to a fixed string, so a profile
                // with neither still gets a title.
                val title = userProfile.businessTitle ?: userProfile.name ?: "\u0641\u0631\u0648\u0634\u06af\u0627\u0647"
                setFragmentTitle("\u062f\u0631\u0628\u0627\u0631\u0647 $title")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreBioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvStoreBio.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterBio
        }
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding is
        // not touched after that.
        viewModel.storeSliderVM.observe(viewLifecycleOwner) { bindViewState(it) }
        // The seller whose catalogue is open: their profile fills the page.
        viewModel.partnerInfo.value?.partnerId?.let { viewModel.getUserProfileById(it) }
    }
}
