/*
 * Reads the launch extras for recording a product entering or leaving stock, converts them to
 * typed values and passes them to the navigation composable, which picks the first screen. The
 * inventory type name is matched without regard to case, and the optional product record arrives
 * as JSON that Gson deserializes.
 */
package net.galrevo.booking.ui.product_record.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.compose.components.utils.SetStatusBarIconColor
import net.galrevo.booking.ui.create_bill_invoice.IntentExtensions
import unnamed.InventoryType
import com.google.gson.Gson
import unnamed.ProductRecord

@AndroidEntryPoint
class EnterExitProductActivity : Hilt_EnterExitProductActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent { renderContent() }
    }

    companion object {
        @Composable
        private fun EnterExitProductActivity.renderContent() {
            SetStatusBarIconColor(window, true)

            val intentEl = intent
            val inventoryTypeName = IntentExtensions.string(intentEl, "inventoryType")
            // A missing name, or one that matches no InventoryType entry, falls back to ENTER, so
            // an unrecognised value opens the entry screen instead of failing.
            val inventoryType = inventoryTypeName
                ?.let { n -> InventoryType.entries.find { it.name.equals(n, ignoreCase = true) } }
                ?: InventoryType.ENTER
            val productName = IntentExtensions.getStringOrNull(intentEl, "productName")
            val productId = IntentExtensions.getStringOrNull(intentEl, "productId")
            val productUnit = IntentExtensions.getStringOrNull(intentEl, "productUnit")
            // If this extra is absent the record is null, and the screens treat that as a new
            // entry rather than an edit; malformed JSON makes Gson throw here.
            val productRecord = intentEl.getStringExtra("productRecord")?.let { json ->
                Gson().fromJson(json, ProductRecord::class.java)
            }

            EnterExitProductNavigation(inventoryType, productName, productId, productUnit, productRecord)
        }
    }
}
