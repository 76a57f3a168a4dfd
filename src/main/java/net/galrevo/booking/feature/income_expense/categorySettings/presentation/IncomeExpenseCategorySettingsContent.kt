/*
 * Draws the category settings screen from a UI state and caller-owned visibility flags, and holds
 * no state of its own. Every edit leaves through a callback, so the caller must update state and
 * flip the flags in response to the click, dismiss and save callbacks. Name and icon rows sit at
 * the top and the archive banner below them, and the three bottom sheets appear only while their
 * flags are true. A save button and two loading dialogs are layered over the content in the
 * enclosing Box.
 */
package net.galrevo.booking.feature.income_expense.categorySettings.presentation

import android.widget.Toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import net.galrevo.booking.compose.ui.LoadingStatusDialog
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.categories.presentation.components.IconPickerBottomSheet
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.ArchiveBanner
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.ArchiveCategoryBottomSheet
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.CategoryIconSettingRow
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.CategorySettingRow
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.components.EditNameBottomSheet

import unnamed.CategoryItem
import unnamed.IncomeExpenseCategorySettingsUiState
import unnamed.PrimaryColor
import unnamed.ScreenBackgroundColor

@Composable
fun IncomeExpenseCategorySettingsContent(
    state: IncomeExpenseCategorySettingsUiState,
    isEditNameVisible: Boolean,
    isIconSheetVisible: Boolean,
    onNameClick: () -> Unit,
    onEditNameDismiss: () -> Unit,
    onIconClick: () -> Unit,
    onIconSheetDismiss: () -> Unit,
    onNameChange: (String) -> Unit,
    onEditNameSave: () -> Unit,
    onIconSelected: (CategoryItem) -> Unit,
    onSaveClick: () -> Unit,
    isArchiveSheetVisible: Boolean,
    onArchiveLongPress: () -> Unit,
    onArchiveDismiss: () -> Unit,
    onArchiveConfirm: () -> Unit,
    isArchived: Boolean = false,
) {
    // The context is read here during composition because the banner's tap lambda runs outside
    // composition, where CompositionLocals cannot be read.
    val context = LocalContext.current
    // Children of the Box are drawn in order, so the save button and loading dialogs declared
    // after the column sit above it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor),
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the fixed rows and the banner go in this inner column; the sheets are siblings
            // after it in the outer column.
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {

                Spacer(Modifier.height(10.dp))
                // The last argument gets !isArchived, like the icon row's editable flag, so an
                // archived category's name row is not editable here.
                CategorySettingRow(
                    "نام",
                    state.name,
                    onNameClick,
                    !isArchived,
                )
                Spacer(Modifier.height(10.dp))
                CategoryIconSettingRow(
                    iconRes = state.selectedIcon?.icon,
                    onClick = onIconClick,
                    editable = !isArchived,
                )
                Spacer(Modifier.height(16.dp))
                // Once archived the banner is gone, so a long press on it is the only path to
                // onArchiveLongPress and it cannot be reached for an archived category.
                if (!isArchived) {
                    // The message interpolates state.name, so it updates as the name is edited.
                    // The third argument handles a plain tap and the fourth handles a long press.
                    ArchiveBanner(
                        "\u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc",
                        "\u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc ${state.name} \u0627\u0632 \u0644\u06cc\u0633\u062a \u0641\u0639\u0644\u06cc \u062d\u0630\u0641 \u0648 \u0641\u0642\u0637 \u062f\u0631 \u0628\u062e\u0634 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u062f\u0633\u062a\u0647 \u0628\u0646\u062f\u06cc \u0642\u0627\u0628\u0644 \u0645\u0634\u0627\u0647\u062f\u0647 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f.",
                        {
                            // A plain tap only explains that archiving needs a long press
                            Toast.makeText(
                                context,
                                "\u0628\u0631\u0627\u06cc \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u060c \u0627\u0646\u06af\u0634\u062a \u062e\u0648\u062f \u0631\u0627 \u0631\u0648\u06cc \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0646\u06af\u0647 \u062f\u0627\u0631\u06cc\u062f.",
                                Toast.LENGTH_SHORT
                            ).show()
                        },
                        onArchiveLongPress,
                    )
                }

            }

            if (isEditNameVisible) {
                // The text comes from state.name, so each keystroke must go through onNameChange
                // and come back in state. Unlike the icon picker, saving is handed to
                // onEditNameSave without a dismiss call here, so closing the sheet after a save is
                // left to the caller.
                EditNameBottomSheet(
                    state.name,
                    onEditNameDismiss,
                    onNameChange,
                    state.nameError,
                    onEditNameSave,
                )
            }

            when (isIconSheetVisible) {
                true -> {
                    // The selection lambda calls onIconSelected before onIconSheetDismiss, so
                    // picking an icon records it and then closes the sheet.
                    IconPickerBottomSheet(
                        state.availableIcons,
                        { icon ->
                            onIconSelected.invoke(icon)
                            onIconSheetDismiss()
                        },
                        onIconSheetDismiss,
                        state.category?.type ?: IncomeExpenseCategoryType.EXPENSE,
                        state.selectedIcon,
                    )
                }

                // When the flag is false, no sheet is composed.
                false -> Unit
            }

            // The balance now and without this category; either may be null when its summary is
            // absent, and the sheet receives it as-is.
            if (isArchiveSheetVisible) {
                // This sheet neither confirms nor dismisses itself; both actions go to the caller,
                // which must clear isArchiveSheetVisible.
                ArchiveCategoryBottomSheet(
                    state.name,
                    state.currentSummary?.netAmount,
                    state.expectedSummary?.netAmount,
                    onArchiveConfirm,
                    onArchiveDismiss,
                )
            }
        }

        // Drawn over the column inside the Box. Visibility depends only on isSaveEnabled, not on
        // isArchived.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            visible = state.isSaveEnabled,
        ) {
            // The button fills the width left inside the 16dp horizontal padding of the
            // AnimatedVisibility and only forwards onSaveClick. It stays clickable while a loading
            // dialog is showing unless that dialog blocks input.
            FloatingActionButton(
                onClick = onSaveClick,
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.large,
                containerColor = PrimaryColor,
            ) {
                Text(
                    text = "ثبت تغییرات",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Bold
                    ),
                )
            }
        }

        // Loading overlay
        if (state.isLoading) {
            // The two loading checks are independent ifs, so both dialogs are composed if
            // isLoading and isArchiving are true together.
            LoadingStatusDialog(
                "\u062f\u0631 \u062d\u0627\u0644 \u062b\u0628\u062a \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc"
            )
        }
        // This is shown while the archive request runs, keyed on isArchiving rather than
        // isLoading.
        if (state.isArchiving) {
            LoadingStatusDialog(
                "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u06cc\u06af\u0627\u0646\u06cc \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc"
            )
        }
    }
}
