package net.galrevo.booking.ui.sharedpartner_compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavigation

/**
 * The Compose host of the shared-partner screens (list, live bills, details, archive); the
 * screens and their back stack are in SharedPartnerNavigation.
 */
@AndroidEntryPoint
class SharedPartnerActivity : Hilt_SharedPartnerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent { SharedPartnerNavigation() }
    }
}
