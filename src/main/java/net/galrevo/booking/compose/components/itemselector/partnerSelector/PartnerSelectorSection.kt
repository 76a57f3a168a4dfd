/*
 * Builds a partner picker field on top of ItemSelector, fed with paged PartnerWithBook2 items,
 * with an optional add-new action and an optional button that opens the system phone-contact
 * picker. Results leave only through callbacks: onPartnerPicked gets the chosen name and item, and
 * the add and select paths set onAddNewPartnerChanged and onShowPhoneNumberChanged so the caller
 * can switch its new-partner and phone-number inputs. After adding, pressing next, or picking an
 * existing item, focus moves down through the shared LocalFocusManager. A picked contact's number
 * is normalised and checked before it is handed back.
 */
package net.galrevo.booking.compose.components.itemselector.partnerSelector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.galrevo.booking.R
import unnamed.AppColors
import unnamed.AppTypography
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Card
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.launch
import net.galrevo.booking.compose.components.itemselector.ItemSelector
import net.galrevo.booking.ui.create_bill_invoice.model.outlineTextFieldWhiteBackground
import net.galrevo.booking.utilModule.general.isValidPhon
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import net.galrevo.booking.utilModule.general.isNotNull
import unnamed.DropdownMode as ItemSelectorStyle
import unnamed.PartnerWithBook2
import unnamed.PartnerSelectorItemUiModel
import unnamed.StatusColors
import unnamed.normalizePersian

/**
 * The ColumnScope receiver lets this label be invoked directly inside a Card's content block,
 * which is a ColumnScope; it stacks the icon above its caption, both centred.
 */
val contactsLabel: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.contact_icon),
            contentDescription = "contact",
            modifier = Modifier.size(20.dp),
            tint = AppColors.iconTint
        )
        Text(text = "مخاطبین", style = AppTypography.label.copy(color = AppColors.iconTint))
    }
}

@Composable
fun PartnerSelectorSection(
    partnerName: String?,
    isRequired: Boolean,
    subtitle: String?,
    isAddingNew: Boolean = true,
    style: ItemSelectorStyle = ItemSelectorStyle.Overlay,
    items: LazyPagingItems<PartnerWithBook2>?,
    requester: FocusRequester,
    label: String? = "نام طرف‌حساب",
    onDismiss: () -> Unit = { },
    onQueryChanged: (String) -> Unit = {},
    onAddNewPartnerChanged: (Boolean) -> Unit,
    onShowPhoneNumberChanged: (Boolean) -> Unit,
    onPhoneContactPicked: ((String?, String?) -> Unit)?,
    onPartnerPicked: (String, PartnerWithBook2?) -> Unit,
) {
    val context = LocalContext.current
    // ACTION_PICK with the phone CONTENT_TYPE makes the picker return a URI for a phone data row,
    // so the NUMBER and DISPLAY_NAME columns can be queried straight from that URI.
    val intent = Intent(Intent.ACTION_PICK).apply {
        type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
    }
    
    // Reads the picked contact's name and number; an invalid number is reported as (null, null)
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A successful result with no data URI ends the handler, and no callback is made.
                val contactUri: Uri = result.data?.data ?: return@rememberLauncherForActivityResult
                val projection: Array<out String> = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                val cursor: Cursor? = context.contentResolver.query(contactUri, projection, null, null, null)
                // use closes the cursor afterwards; a null cursor or an empty result means no
                // callback is made.
                cursor?.use {
                    if (it.moveToFirst()) {
                        val numberIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val name = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        // If the NUMBER column is absent, the callback is never invoked, not even
                        // with nulls.
                        if (numberIndex >= 0) {
                            val phoneNo = it.getString(numberIndex)
                            // The normalised number is what gets validated and also what is passed
                            // on, so the caller never receives the raw contact string.
                            if (phoneNo.toValidPhoneNo().isValidPhon()) {
                                onPhoneContactPicked?.invoke(name, phoneNo.toValidPhoneNo())
                            } else {
                                onPhoneContactPicked?.invoke(null, null)
                            }
                        }
                    }
                }
            }
        },
    )
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()

    ItemSelector(
        modifier = Modifier.padding(top = 12.dp, end = 12.dp, start = 12.dp),
        fieldModifier = Modifier
            .outlineTextFieldWhiteBackground()
            .focusRequester(
                requester,
            ),
        items = items,
        label = label ?: "",
        text = partnerName ?: "",
        placeholder = "آقای رضایی",
        loading = false,
        required = isRequired,
        dropdownMode = style,
        onAddClick = if (isAddingNew) {
            // Keying remember on every captured value keeps the same lambda instance across
            // recompositions until one of them changes. Both flags are set to true, and the focus
            // move is launched in a coroutine.
            remember(onAddNewPartnerChanged, onShowPhoneNumberChanged, scope, focusManager) {
                {
                    onAddNewPartnerChanged(true)
                    onShowPhoneNumberChanged(true)
                    scope.launch { focusManager.moveFocus(FocusDirection.Down) }
                }
            }
        } else {
            null
        },
        hideAddNew = items?.itemSnapshotList?.any {
            it?.name?.normalizePersian()?.equals((partnerName ?: "").normalizePersian(), ignoreCase = true) == true
        } ?: false,
        onQueryChanged = onQueryChanged,
        onFocusLost = onDismiss,
        onNext = remember(focusManager) {
            { focusManager.moveFocus(FocusDirection.Down) }
        },
        onSelect = remember(onPartnerPicked, onAddNewPartnerChanged, onShowPhoneNumberChanged, focusManager) {
            { itemName, selected ->
                val item = selected as? PartnerWithBook2
                onPartnerPicked(itemName, item)
                val normalizedName = itemName
                val itemId = item?.partnerId
                val itemPhoneNo = item?.phone
                // Ask for a phone number only when an existing partner without one was chosen
                val shouldShowPhoneInput = normalizedName.isNotEmpty() && itemId != null && itemPhoneNo.isNullOrEmpty()
                // Any selection clears the add-new state, whether or not an item was resolved.
                onAddNewPartnerChanged(false)
                onShowPhoneNumberChanged(shouldShowPhoneInput)
                // Focus advances only when a concrete partner was chosen, not for a bare name.
                if (item != null) {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            }
        },
        itemKey = remember(items) {
            { index ->
                items?.get(index)?.partnerId
                    ?: index
            }
        },
        trailingIcon = if (onPhoneContactPicked.isNotNull()) {
            {
                Card(
                    onClick = { launcher.launch(intent) },
                    modifier = Modifier
                        .padding(6.dp),
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(4.dp),
                    colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = StatusColors.cardBackground),
                    elevation = androidx.compose.material3.CardDefaults.elevatedCardElevation(defaultElevation = 2.dp),
                ) {
                    contactsLabel()
                }
            }
        } else {
            null
        },
        itemContent = { item, onSelect ->
            PartnerItem(
                PartnerSelectorItemUiModel(
                    item.balance,
                    item.name,
                    item.bookName,
                    subtitle ?: "تومان",
                ),
            ) { onSelect(item.name.orEmpty(), item) }
        },
    )
}
