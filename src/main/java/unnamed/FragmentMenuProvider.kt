/*
 * Menu provider shared by several fragments, with mode picking which fragment it serves and so
 * which menu is inflated and how item clicks are handled. The fragment is cast to the concrete
 * type that mode expects, so a mismatched mode and fragment throws ClassCastException. Some modes
 * toggle preferences or start activities, and others clear view-model state and then navigate.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnerDetails
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

// mode selects which fragment the menu belongs to.
class FragmentMenuProvider(val fragment: BaseFragment, val mode: Int) : MenuCallback2 {

    /**
     * Modes 0 to 2 share the simple settings menu, 3 to 6 each inflate their own menu, and any
     * other value inflates the SMS transactions menu.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (mode) {
            0 -> menuInflater.inflate(R.menu.menu_simple_settings, menu)
            else -> {
                when (mode) {
                    1 -> menuInflater.inflate(R.menu.menu_simple_settings, menu)
                    else -> {
                        when (mode) {
                            2 -> menuInflater.inflate(R.menu.menu_simple_settings, menu)
                            else -> {
                                when (mode) {
                                    3 -> menuInflater.inflate(R.menu.menu_live_bills, menu)
                                    else -> {
                                        when (mode) {
                                            4 -> menuInflater.inflate(R.menu.menu_shared_partner_details, menu)
                                            else -> {
                                                when (mode) {
                                                    5 -> {
                                                        // The archive item's action view is a FrameLayout
                                                        // that holds a share button, and its click listener
                                                        // is attached here.
                                                        menuInflater.inflate(R.menu.menu_shared_partner_list, menu)
                                                        (menu.findItem(R.id.menu_item_archive).getActionView() as FrameLayout).findViewById<MaterialButton>(R.id.btn_share_catalog).setOnClickListener(FragmentClickListener(fragment as FragmentSharedPartnersList, 6))
                                                    } 
                                                    else -> {
                                                        when (mode) {
                                                            6 -> menuInflater.inflate(R.menu.menu_produc_record_fragment, menu)
                                                            else -> {
                                                                menuInflater.inflate(R.menu.menu_sms_transactions, menu)
                                                                // The check mark is set from the stored preference
                                                                // each time the menu is created, so it matches what
                                                                // was last saved.
                                                                menu.findItem(R.id.menu_item_show_description).setChecked(SharedPreferencesSettingFile.showSMSInBillDescription)
                                                            }
                                                        }
                                                    } 
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning true marks the item as handled, and returning false lets other menu handling
     * continue.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (mode) {
            0 -> {
                val archivedFragment = fragment as ArchivedCustomerFragment
                if (menuItem.itemId == R.id.menu_item_archived_settings) {
                    // The stored unarchive response is set to null before navigating, so anything
                    // observing it no longer holds the earlier result.
                    archivedFragment.viewModel.responseUnarchivePartner.setValue(null)
                    archivedFragment.safeNavigate(R.id.action_archivedCustomerFragment_to_archivedCustomerDetailsFragment)
                    true
                } else {
                    false
                }
            }
            1 -> {
                val archivedFragment = fragment as BookArchivedFragment
                if (menuItem.itemId == R.id.menu_item_archived_settings) {
                    // The restore response is cleared the same way before opening the details
                    // screen.
                    archivedFragment.viewModel.responseRestoreBook.setValue(null)
                    archivedFragment.safeNavigate(R.id.action_archive_book_to_details)
                    true
                } else {
                    false
                }
            }
            2 -> {
                if (menuItem.itemId == R.id.menu_item_archived_settings) {
                    (fragment as BookArchivedPartnersFragment).safeNavigate(R.id.action_archive_book_partners_to_details)
                    true
                } else {
                    false
                }
            }
            3 -> {
                val bills = fragment as FragmentLiveBills
                bills.TAG
                menuItem.itemId
                val itemId = menuItem.itemId
                if (itemId == R.id.menu_item_settings) {
                    val sharedPartnerSummary = bills.viewModel.sharedPartnerSummary
                    val bundle = Bundle()
                    // The summary is sent as a JSON string under the key SharedPartner, and the
                    // destination has to read that same key.
                    bundle.putString("SharedPartner", JsonConverter().toJson(SharedPartnerSummary::class.java, sharedPartnerSummary))
                    bills.safeNavigateSharedPartners(R.id.action_shared_live_bills_to_shared_partner_details, bundle)
                } else if (itemId == R.id.menu_item_call) {
                    val phone = bills.viewModel.sharedPartnerSummary.contact.phoneNumber
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    bills.startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)))
                }
                // This branch returns false even after navigating or dialing, so the item is
                // reported as not handled.
                false
            }
            4 -> {
                val details = fragment as FragmentSharedPartnerDetails
                details.TAG
                menuItem.itemId
                if (menuItem.itemId == R.id.menu_item_call) {
                    // Like mode 3, dialing uses the partner's contact number, but here it comes
                    // from viewModel.sharedPartner and not from the summary.
                    val phone = details.viewModel.sharedPartner.contact.phoneNumber
                    details.startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)))
                }
                false
            }
            5 -> {
                (fragment as FragmentSharedPartnersList).TAG
                menuItem.itemId
                // Mode 5 handles no menu items here. Its only action is the share button wired up
                // in onCreateMenu.
                false
            }
            6 -> {
                // Only the edit item is handled, and it opens the product edit bottom sheet.
                if (menuItem.itemId == R.id.menu_item_edit_product_in_product_record_fragment) {
                    (fragment as ProductRecordsFragment).navigateToProductEditBottomSheet()
                    true
                } else {
                    false
                }
            }
            else -> {
                (fragment as SmsTransactionsFragment).TAG
                menuItem.itemId
                menuItem.title.toString()
                if (menuItem.itemId == R.id.menu_item_show_description) {
                    // The item is toggled first and then its new state is saved. For example, a
                    // checked item becomes unchecked, and false is stored.
                    menuItem.setChecked(!menuItem.isChecked)
                    SharedPreferencesSettingFile.showSMSInBillDescription = menuItem.isChecked
                    true
                } else {
                    false
                }
            }
        }
    }
}
