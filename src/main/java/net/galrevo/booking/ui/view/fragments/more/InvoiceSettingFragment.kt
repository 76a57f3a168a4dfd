/*
 * Hosts the Compose invoice setting drawer inside a fragment. onCreateView returns a ComposeView
 * that wraps the drawer in MaterialTheme and forces left-to-right layout, and the drawer's back
 * callback goes through the activity's back dispatcher. Once the view exists, onViewCreated passes
 * a fixed title string to setFragmentTitle.
 */
package net.galrevo.booking.ui.view.fragments.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.LayoutDirection
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.InvoiceSettingDrawer
import net.galrevo.booking.utilModule.BaseFragment

class InvoiceSettingFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This strategy ties the composition to the fragment's view rather than the fragment.
            // It is disposed when the view is destroyed, even while the fragment stays on the back
            // stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme{
                    // Keeps the drawer left-to-right whatever the locale's direction, so its
                    // layout never mirrors.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Ltr
                    ) {
                        // Back goes through the dispatcher, so registered back callbacks run
                        // before the default back handling.
                        InvoiceSettingDrawer(
                            onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                            tag = "InvoiceSettingFragment"
                        )
                    }
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle("تنظیمات فاکتور")
    }

}
