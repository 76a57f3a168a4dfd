/*
 * Shows one cheque's details in a Compose bottom sheet. newInstance stores the cheque as JSON in
 * the fragment arguments, and onCreate parses it back and passes it to the view model. The
 * composable content observes the view model's chequeDetail state and draws nothing while it is
 * null. Image sharing runs in the coroutine scope of the view's lifecycle.
 */
package net.galrevo.booking.ui.sharedcheque.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.cheque.list.presentation.components.ChequeDetailBottomSheet
import net.galrevo.booking.ui.sharedcheque.viewmodel.SharedChequeDetailViewModel
import net.galrevo.booking.utilModule.general.ShareHelper
import unnamed.ChequeDetailData
import com.google.gson.Gson

/**
 * Bottom sheet fragment for displaying detailed shared cheque information.
 */
@AndroidEntryPoint
class SharedChequeDetailBottomSheetFragment : Hilt_SharedChequeDetailBottomSheetFragment() {

    private val viewModel: SharedChequeDetailViewModel by viewModels()

    companion object {
        private const val ARG_CHEQUE = "arg_shared_cheque"

        fun newInstance(cheque: ChequeDetailData) = SharedChequeDetailBottomSheetFragment().apply {
            // Storing the cheque as a string in arguments lets it come back after the fragment is
            // recreated, because Android restores fragment arguments.
            arguments = Bundle().apply { putString(ARG_CHEQUE, Gson().toJson(cheque)) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chequeJson = arguments?.getString(ARG_CHEQUE)
        chequeJson?.let { json ->
            runCatching {
                Gson().fromJson(json, ChequeDetailData::class.java)
            }.getOrNull()?.let { cheque ->
                viewModel.setChequeDetail(cheque)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the content is
            // torn down when the view is destroyed, not just when it is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderContent()
            }
        }
    }

    @Composable
    private fun renderContent() {
        val cheque by viewModel.chequeDetail.collectAsStateWithLifecycle()

        cheque?.let { chequeData ->
            ChequeDetailBottomSheet(
                cheque = chequeData,
                onDismiss = ::dismiss,
                onShareImage = { onSuccess ->
                    val lifecycleScope = viewLifecycleOwner.lifecycle.coroutineScope
                    ShareHelper.shareImageBitmap(lifecycleScope, requireContext(), requireActivity(), onSuccess)
                }
            )
        }
    }
}
