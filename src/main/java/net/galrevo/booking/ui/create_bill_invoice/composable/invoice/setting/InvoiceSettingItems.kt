/*
 * Shows the invoice settings list: shop name and address rows, then signature, logo and stamp
 * image rows, with a divider after each, and controls which edit sheet or picker dialog is open.
 * Its data comes from two InvoiceSettingViewModel flows collected as Compose state, while the
 * local dialogState holds one visibility flag per sheet or dialog. Clicking a row sets its flag,
 * and the sheet's dismiss or confirm callback clears it again, after handing any edited value to
 * the view model. The province and city pickers open from inside the address sheet and draw over
 * it, because the address flag stays true while they are shown.
 */
package net.galrevo.booking.ui.create_bill_invoice.composable.invoice.setting

import android.os.Environment
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import net.galrevo.booking.compose.components.drawingcanvas.SignatureSheet
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.AddressSheet
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.ImagePreview
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.ProvinceCityDialog
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.TitleItem
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.TitleDescriptionItem
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.ShopNameSheet
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.section.UploadImageSheet
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.invoice_setting.InvoiceSettingViewModel

import unnamed.AttachmentType
import unnamed.DividerColor
import unnamed.InvoiceSettingDialogState

@Composable
fun InvoiceSettingItems(
    modifier: Modifier = Modifier,
) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner. Each emission
    // of either flow recomposes this function and refreshes every row and open sheet.
    val viewmodel = hiltViewModel<InvoiceSettingViewModel>()
    val invoiceSettingDataState by viewmodel.invoiceSettingDataState.collectAsState()
    val invoiceSettingUiState by viewmodel.invoiceSettingUiState.collectAsState()

    // remember keeps the flags across recompositions but not across a configuration change, so a
    // rotation closes any open sheet. All seven flags start false, so nothing is open at first.
    var dialogState by remember {
        mutableStateOf(InvoiceSettingDialogState(false, false, false, false, false, false, false))
    }
    val context = LocalContext.current
    // getExternalFilesDir can return null when shared storage is unavailable. The result, null or
    // not, is passed as-is to the logo and stamp uploads. It is looked up again on every
    // recomposition.
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    // The effect restarts whenever the flag changes but fetches only when it becomes true. Every
    // opening of the address sheet triggers a fresh fetchProvinces call, and closing it triggers
    // nothing.
    LaunchedEffect(dialogState.showAddressSheet) {
        if (dialogState.showAddressSheet)
            viewmodel.fetchProvinces()
    }

    LaunchedEffect(dialogState.showShopNameSheet) {
        if (dialogState.showShopNameSheet)
            viewmodel.fetchProvinces()
    }

    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        // The direction override covers only the five rows and their dividers. When isRtl is false
        // it provides the current direction again, so nothing changes, and the spacer and sheets
        // below are always outside it.
        CompositionLocalProvider(
            LocalLayoutDirection provides if (invoiceSettingDataState.isRtl) LayoutDirection.Rtl else LocalLayoutDirection.current
        ) {

        // A null or empty name shows the placeholder text, and showEdit is false in that case. The
        // edit mark therefore appears only when a real name exists.
        val shopName = if (invoiceSettingUiState.shopName.isNullOrEmpty()) {
            "\u0646\u0627\u0645 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062f\u0631 \u0628\u0627\u0644\u0627\u06cc \u0641\u0627\u06a9\u062a\u0648\u0631\u06cc \u06a9\u0647 \u0628\u0631\u0627\u06cc  \u0645\u0634\u062a\u0631\u06cc\u0627\u0646 \u062e\u0648\u062f \u0627\u0631\u0633\u0627\u0644 \u06cc\u0627 \u0686\u0627\u067e \u0645\u06cc \u06a9\u0646\u06cc\u062f \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f "
        } else {
            // The elvis only satisfies the nullable type, because this branch runs only when the
            // name is non-empty.
            invoiceSettingUiState.shopName ?: ""
        }
        // The whole row opens the sheet, whether or not a name is already set.
        TitleDescriptionItem(
            title = "\u0646\u0627\u0645 \u0641\u0631\u0648\u0634\u06af\u0627\u0647",
            description = shopName,
            showEdit = !invoiceSettingUiState.shopName.isNullOrEmpty(),
            onClick = { dialogState = dialogState.copy(showShopNameSheet = true) }
        )
        InvoiceDivider()

        // Uses the same placeholder and edit-mark rule as the shop name row, applied to the
        // address.
        val address = if (invoiceSettingUiState.address.isNullOrEmpty()) {
            "\u0622\u062f\u0631\u0633 \u0641\u0631\u0648\u0634\u06af\u0627\u0647 \u062f\u0631 \u0641\u0627\u06a9\u062a\u0648\u0631\u06cc \u06a9\u0647 \u0628\u0631\u0627\u06cc \u0645\u0634\u062a\u0631\u06cc\u0627\u0646 \u062e\u0648\u062f \u0627\u0631\u0633\u0627\u0644 \u06cc\u0627 \u0686\u0627\u067e \u0645\u06cc \u06a9\u0646\u06cc\u062f \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f"
        } else {
            invoiceSettingUiState.address ?: ""
        }
        TitleDescriptionItem(
            title = "\u0622\u062f\u0631\u0633 \u0641\u0631\u0648\u0634\u06af\u0627\u0647",
            description = address,
            showEdit = !invoiceSettingUiState.address.isNullOrEmpty(),
            onClick = { dialogState = dialogState.copy(showAddressSheet = true) }
        )
        InvoiceDivider()

        // The description is the signature image URL. It is null when there is no profile or no
        // signature, and in that case ImageSettingSection shows no edit mark.
        ImageSettingSection(
            title = "\u0645\u0647\u0631 \u0648 \u0627\u0645\u0636\u0627 \u0641\u0631\u0648\u0634\u0646\u062f\u0647",
            description = invoiceSettingDataState.userProfile?.signature?.url,
            onClick = { dialogState = dialogState.copy(showSignatureSheet = true) }
        )
        InvoiceDivider()

        ImageSettingSection(
            title = "\u0644\u0648\u06af\u0648 \u0641\u0631\u0648\u0634\u06af\u0627\u0647",
            description = invoiceSettingDataState.userProfile?.logo?.url,
            onClick = { dialogState = dialogState.copy(showLogoSheet = true) }
        )
        InvoiceDivider()

        ImageSettingSection(
            title = "\u0645\u0647\u0631 \u0641\u0631\u0648\u0634\u06af\u0627\u0647",
            description = invoiceSettingDataState.userProfile?.stamp?.url,
            onClick = { dialogState = dialogState.copy(showStampSheet = true) }
        )
        InvoiceDivider()
        }

        // Sits after the direction provider, so it follows the last divider in either layout
        // direction.
        Spacer(modifier = Modifier.height(28.dp))

        // Confirming only passes the new name to the view model and leaves the flag set. The sheet
        // closes only through onDismiss.
        if (dialogState.showShopNameSheet) {
            ShopNameSheet(
                shopName = invoiceSettingUiState.shopName,
                onDismiss = { dialogState = dialogState.copy(showShopNameSheet = false) },
                onConfirm = { name -> viewmodel.updateShopName(name) }
            )
        }

        if (dialogState.showAddressSheet) {
            // The address lambdas read invoiceSettingUiState when they are invoked, so they see
            // the latest province and city. onAddressConfirm sends the current city id, which is
            // null if no city has been picked, and then closes the sheet.
            AddressSheet(
                addressDataSource = invoiceSettingUiState,
                onDismiss = { dialogState = dialogState.copy(showAddressSheet = false) },
                onAddressConfirm = { newAddress ->
                    viewmodel.updateAddress(newAddress, invoiceSettingUiState.city?.id)
                    dialogState = dialogState.copy(showAddressSheet = false)
                },
                onSheetClick = {
                    viewmodel.fetchProvinces()
                    dialogState = dialogState.copy(showProvinceDialog = true)
                },
                onFieldClick = {
                    if (invoiceSettingUiState.province != null) {
                        // Cities are fetched for the chosen province's id, and the city dialog
                        // opens straight away, so it can first show its loading state. With no
                        // province set, a toast appears instead and no dialog opens.
                        viewmodel.fetchCities(invoiceSettingUiState.province!!.id)
                        dialogState = dialogState.copy(showCityDialog = true)
                    } else {
                        Toast.makeText(
                            context,
                            "\u0627\u0628\u062a\u062f\u0627 \u0627\u0633\u062a\u0627\u0646 \u0631\u0627 \u0645\u0634\u062e\u0635 \u06a9\u0646\u06cc\u062f",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )
        }

        if (dialogState.showSignatureSheet) {
            // The saved signature arrives as a file, is handed to uploadAndDeleteSignature, and
            // the sheet closes in the same step.
            SignatureSheet(
                onDismiss = { dialogState = dialogState.copy(showSignatureSheet = false) },
                onFileSaved = { file ->
                    viewmodel.uploadAndDeleteSignature(file)
                    dialogState = dialogState.copy(showSignatureSheet = false)
                }
            )
        }

        if (dialogState.showLogoSheet) {
            // The logo sheet reports only a file name. The view model receives it together with
            // storageDir, so the two must refer to the same directory, and storageDir may be null.
            UploadImageSheet(
                title = "\u0644\u0637\u0641\u0627 \u0639\u06a9\u0633 \u0644\u0648\u06af\u0648 \u062e\u0648\u062f \u0631\u0627 \u0622\u067e\u0644\u0648\u062f \u06a9\u0646\u06cc\u062f",
                imageUrl = invoiceSettingDataState.userProfile?.logo?.url,
                attachmentType = AttachmentType.LogoAttachment,
                onDismiss = { dialogState = dialogState.copy(showLogoSheet = false) },
                onConfirm = { fileName ->
                    viewmodel.uploadAndDeleteLogo(storageDir, fileName)
                    dialogState = dialogState.copy(showLogoSheet = false)
                }
            )
        }

        if (dialogState.showProvinceDialog) {
            // The province picker is always laid out right-to-left, whatever isRtl says.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                ProvinceCityDialog(
                    isLoading = invoiceSettingDataState.isProvinceLoading,
                    items = invoiceSettingDataState.provinces,
                    emptyMessage = "\u0627\u0633\u062a\u0627\u0646\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
                    onDismiss = {
                        if (invoiceSettingDataState.isProvinceLoading) {
                            // Dismissing while provinces are still loading clears the view model's
                            // loading flag, so it is not left set after the dialog closes.
                            viewmodel.setProvinceIsLoading(false)
                        }
                        dialogState = dialogState.copy(showProvinceDialog = false)
                    },
                    onItemSelected = { province ->
                        viewmodel.setProvince(province)
                        viewmodel.setCity(null)
                        dialogState = dialogState.copy(showProvinceDialog = false)
                    }
                )
            }
        }

        if (dialogState.showCityDialog) {
            // The city picker follows the same forced right-to-left layout and loading rule as the
            // province picker.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                ProvinceCityDialog(
                    isLoading = invoiceSettingDataState.isCityLoading,
                    items = invoiceSettingDataState.cities,
                    emptyMessage = "\u0634\u0647\u0631\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f",
                    onDismiss = {
                        if (invoiceSettingDataState.isCityLoading) {
                            viewmodel.setCityIsLoading(false)
                        }
                        dialogState = dialogState.copy(showCityDialog = false)
                    },
                    onItemSelected = { city ->
                        viewmodel.setCity(city)
                        dialogState = dialogState.copy(showCityDialog = false)
                    }
                )
            }
        }

        // Follows the same flow as the logo sheet, but uses the stamp attachment type and the
        // stamp upload.
        if (dialogState.showStampSheet) {
            UploadImageSheet(
                title = "\u0644\u0637\u0641\u0627 \u0639\u06a9\u0633 \u0645\u0647\u0631 \u062e\u0648\u062f \u0631\u0627 \u0622\u067e\u0644\u0648\u062f \u06a9\u0646\u06cc\u062f",
                imageUrl = invoiceSettingDataState.userProfile?.stamp?.url,
                attachmentType = AttachmentType.StampAttachment,
                onDismiss = { dialogState = dialogState.copy(showStampSheet = false) },
                onConfirm = { fileName ->
                    viewmodel.uploadAndDeleteStamp(storageDir, fileName)
                    dialogState = dialogState.copy(showStampSheet = false)
                }
            )
        }
    }
}

@Composable
private fun InvoiceDivider() {
    // Every row in the list uses this divider, so its thickness and color apply to the whole list.
    HorizontalDivider(
        thickness = 1.5.dp,
        color = DividerColor
    )
}

/**
 * Renders one image row: a title with an optional edit mark, and a preview of the given URL, which
 * may be null. The whole column, on a white background, handles the click.
 */
@Composable
private fun ImageSettingSection(
    title: String,
    description: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .background(Color.White)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top
    ) {
        // The title's edit mark appears only when an image URL exists; the title itself takes no
        // clicks, the row does.
        val showEdit = !description.isNullOrEmpty()
        TitleItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            title = title,
            showEdit = showEdit,
            clickable = false
        )
        // Alignment.End follows the layout direction, so in a right-to-left context the preview
        // sits at the left edge.
        ImagePreview(
            Modifier.align(Alignment.End),
            description
        )
    }
}
