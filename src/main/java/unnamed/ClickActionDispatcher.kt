/*
 * Routes one View click to one of several screens' handlers, chosen by the integer kind fixed at
 * construction. The untyped slots receiver, context and payload are cast to the types that branch
 * expects, so a dispatcher built with mismatched objects fails with ClassCastException on the
 * first click rather than when it is created. Kind 0 handles attachment rows inline by upload
 * status and kind 2 runs the support sheet's contact options inline. The other kinds pass all
 * three slots and the clicked view to a handler on the target class.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import com.google.android.material.chip.ChipGroup
import java.util.Objects
import net.galrevo.booking.R
import net.galrevo.booking.RoomDatabases.SealedLocalDateRange
import net.galrevo.booking.ui.adapter.AdapterAttachmentListView
import net.galrevo.booking.ui.adapter.ListAdapterInvoiceItems
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetJobSelector
import net.galrevo.booking.ui.view.dialog.BottomSheetSupport
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.AttachmentController.AttachmentUploadStatus
import net.galrevo.booking.utilModule.AttachmentItem
import net.galrevo.booking.utilModule.LocalAttachmentItem
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

/**
 * One instance serves one listener site; for example kind 2 expects a BottomSheetSupport, a phone
 * number string and a user name string in receiver, context and payload.
 */
class ClickActionDispatcher(
    val receiver: Any,
    val context: Any,
    val payload: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds 0 to 6 have their own branches; any other value, not only 7, falls through to the
        // SmsTransactionsFragment bank-chip handler.
        when (kind) {
            // AdapterAttachmentListView
            0 -> {
                val adapter = receiver as AdapterAttachmentListView
                val row = context as AttachmentViewHolder
                val item = payload as AttachmentItem
                adapter.TAG
                row.absoluteAdapterPosition
                Objects.toString(item.uploadItemSelect)
                item.toString()
                // VIRTUAL and Server items count as a whole-row click and go to onItemClick; every
                // other status is handled below only for a LocalAttachmentItem, so a non-local
                // item in those states does nothing.
                when (item.uploadItemSelect) {
                    AttachmentUploadStatus.VIRTUAL, AttachmentUploadStatus.Server -> {
                        // A null itemListener makes the click a no-op, here and in every listener
                        // call below.
                        adapter.itemListener?.onItemClick(row.absoluteAdapterPosition, item)
                    }

                    else -> if (item is LocalAttachmentItem) {
                        adapter.TAG
                        row.absoluteAdapterPosition
                        item.uploadItemSelect.toString()
                        item.toString()
                        // The status is read again for the local item: Cloud and Local open the
                        // image, Delete and Download ask the listener to act, and any other status
                        // is ignored.
                        when (item.uploadItemSelect) {
                            AttachmentUploadStatus.Cloud -> {
                                adapter.TAG
                                row.absoluteAdapterPosition
                                adapter.itemListener
                                item.toString()
                                // The cast to ImageView throws if the binding's image is some
                                // other view type.
                                adapter.itemListener?.onImageClick(
                                    row.absoluteAdapterPosition,
                                    item,
                                    row.binding.image as ImageView,
                                )
                            }

                            AttachmentUploadStatus.Local -> adapter.itemListener?.onImageClick(
                                row.absoluteAdapterPosition,
                                item,
                                row.binding.image as ImageView,
                            )

                            AttachmentUploadStatus.Delete -> adapter.itemListener?.onDeleteClick(
                                row.absoluteAdapterPosition,
                                item
                            )

                            AttachmentUploadStatus.Download -> adapter.itemListener?.onDownloadClick(
                                row.absoluteAdapterPosition,
                                item
                            )

                            else -> Unit
                        }
                    }
                }
            }

            // BottomSheetJobSelector
            1 -> BottomSheetJobSelector.onCategoryChipClicked(
                receiver as List<*>,
                context as BottomSheetJobSelector,
                payload as List<*>,
                v,
            )

            // BottomSheetSupport
            2 -> {
                val sheet = receiver as BottomSheetSupport
                val phone = context as String
                val name = payload as String
                // checkedRadioButtonId is -1 when no option is selected, so the click then matches
                // no branch and does nothing; the same holds for any id not listed here.
                when ((sheet.getBinding3().rgSupportOptions as RadioGroup).checkedRadioButtonId) {
                    // A non-empty intentMessage is sent with the WhatsApp contact, otherwise the
                    // overload without a message is used; the number comes from saved settings,
                    // not from the phone slot.
                    R.id.rb_support_whatsapp -> if (sheet.intentMessage.isNotEmpty()) {
                        ActivityUtils.contactSupport(
                            sheet.requireContext(),
                            SharedPreferencesSettingFile.getWhatsappPhoneNumber(
                                sheet.requireContext()
                            ), sheet.intentMessage
                        )
                    } else ActivityUtils.contactSupport(
                        sheet.requireContext(), SharedPreferencesSettingFile.getWhatsappPhoneNumber(
                            sheet.requireContext()
                        )
                    )

                    // The Eitaa, call and Rubika options take an Activity through requireActivity,
                    // which throws if the sheet is no longer attached.
                    R.id.rb_support_eitaa -> ActivityUtils.contactEitaa(sheet.requireActivity())
                    R.id.rb_support_call -> ActivityUtils.callCallCenter(sheet.requireActivity())
                    // Only the SMS option uses the phone and name slots: phone is the recipient
                    // and name is inserted into the fixed message text.
                    R.id.rb_support_send_sms -> ActivityUtils.sendSms(
                        sheet.requireActivity(),
                        phone,
                        "پشتیبانی آرتان سلام\nمن با شماره آرتان $name به کمک شما نیاز دارم.\n",
                    )

                    R.id.rb_support_rubika -> ActivityUtils.contactRubika(sheet.requireActivity())
                }
            }

            // CustomerFragment
            3 -> CustomerFragment.onRangeChipRemoved(
                receiver as CustomerFragment,
                context as SealedLocalDateRange,
                payload as Pair<*, *>,
                v,
            )

            // FragmentLiveBills
            4 -> FragmentLiveBills.onDateRangeChipRemoved(
                receiver as FragmentLiveBills,
                context as SealedLocalDateRange,
                payload as Pair<*, *>,
                v,
            )

            // ListAdapterInvoiceItems.ItemViewHolder
            5 -> ListAdapterInvoiceItems.ItemViewHolder.onItemRowClick(
                receiver as ListAdapterInvoiceItems,
                context as InvoiceItemModel,
                payload as ListAdapterInvoiceItems.ItemViewHolder,
                v,
            )

            // MainActivity
            6 -> MainActivity.onInAppOpenLinkClicked(
                receiver as String,
                context as MainActivity,
                payload as AlertDialog,
                v,
            )

            // SmsTransactionsFragment
            else -> SmsTransactionsFragment.onBankChipChecked(
                receiver as SmsTransactionsFragment,
                context as ChipGroup,
                payload as List<*>,
                v,
            )
        }
    }
}
