/*
 * Builds an analytics header for an account list: a summary pane, a search bar with a sheet button
 * and a report button, and a row of selected-filter chips. AnalyticWidgetNoFilter collects
 * SummaryState from the supplied flow, starting from SummaryState.initialState, and hands each new
 * value to AnalyticPane. The whole widget is forced into right-to-left layout. When the report
 * button's view is created, it is stored in remembered state. A later click uses that view to
 * anchor an onboarding tooltip, or calls onSettingsClicked straight away.
 */
package net.galrevo.booking.compose.ui

import android.view.View
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.galrevo.booking.R
import net.galrevo.booking.component.onboarding.OnBoardingToolTip
import net.galrevo.booking.compose.components.FilterOption
import net.galrevo.booking.compose.components.InputChipsRow
import net.galrevo.booking.compose.components.StatusViewLinkBtn12
import net.galrevo.booking.compose.components.StatusViewPaneTextMedium
import net.galrevo.booking.compose.components.StatusViewPaneTextSmall
import net.galrevo.booking.compose.components.quickDateSpanList
import net.galrevo.booking.ui.view.compose.InfoBanner
import net.galrevo.booking.ui.view.compose.SummaryState
import unnamed.BankAccountsUiState
import unnamed.ColorPalette
import unnamed.StatusColor
import unnamed.TabState

/**
 * Chooses between a split layout and a single pane. When tabState.sever is true, green and red
 * panes sit side by side; otherwise one total pane is shown, coloured by summaryStateColor.
 */
@Composable
fun AnalyticPane(
    tabState: TabState,
    state: SummaryState,
    modifier: Modifier = Modifier,
) {
    // The same shape is used for the background and for the Row's clip, so the divider-coloured
    // left pane stays inside the rounded corners.
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = modifier
            .background(ColorPalette.paneBackground, shape)
            .fillMaxWidth()
    ) {
        if (tabState.sever) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Both panes take weight 1f, so the width is split evenly. Background comes before
                // padding, so the divider colour also covers the 12dp by 8dp padding of this pane;
                // the red pane pads 8dp on every side instead.
                SinglePane(
                    state.greenTitle,
                    ColorPalette.paneTitle,
                    state.greenSubTitle,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .background(ColorPalette.divider)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    ColorPalette.green
                )

                SinglePane(
                    state.redTitle,
                    ColorPalette.paneTitle,
                    state.redSubTitle,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(8.dp),
                    ColorPalette.red
                )
            }
        } else {
            // Every colour other than GREEN maps to red, NEUTRAL included; NEUTRAL is caught by
            // the next branch, so textColor only matters for the remaining colours.
            val textColor = if(state.summaryStateColor == StatusColor.GREEN) ColorPalette.green
            else ColorPalette.red

            // NEUTRAL gets its own branch because the mapping above would otherwise paint it red.
            if(state.summaryStateColor == StatusColor.NEUTRAL) {
                SinglePane(
                    state.totalTitle,
                    ColorPalette.paneTitle,
                    state.totalSubTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    ColorPalette.neutral
                )
            } else {
                SinglePane(
                    state.totalTitle,
                    ColorPalette.paneTitle,
                    state.totalSubTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    textColor
                )
            }
        }
    }

}

/**
 * Shows a small title line above a medium subtitle. Callers name modifier in its own position and
 * pass textSubColor positionally after it.
 */
@Composable
private fun SinglePane(
    text: AnnotatedString,
    textColor: Color,
    secondaryText: AnnotatedString,
    modifier: Modifier = Modifier,
    textSubColor: Color,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The title always uses the caller's title colour; the status colour applies only to the
        // subtitle.
        StatusViewPaneTextSmall(text = text, color = textColor)
        StatusViewPaneTextMedium(text = secondaryText, color = textSubColor)
    }
}

/**
 * Stacks three parts: the day-range text, the summary pane and an optional banner; then the search
 * and options row; then the filter chips between two thin dividers.
 */
@Composable
internal fun AnalyticWidgetNoFilter(
    modifier: Modifier = Modifier,
    uiState: BankAccountsUiState,
    remainingSms: Int,
    remainingGemText: String,
    searchHint: String,
    tabState: TabState,
    isPaywallActive: Boolean = false,
    getAnalyticsUseCase: Flow<SummaryState>,
    onValueChange: (String) -> Unit,
    onNavToTransactionClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    onResetClicked: (() -> Unit)?,
    onArchiveBannerClosed: () -> Unit = {},
    messageState: AnnotatedString = AnnotatedString.Builder().toAnnotatedString(),
    checkFilterOption: (FilterOption) -> Unit = {},
    onArchiveCloseClicked: Boolean = false,
    onSwipeableListChanged: Boolean = false,
    isGuideShown: Boolean = true,
    isAccountListExpended: Boolean = true,
    isFabMenuExpended: Boolean = true,
    onboardingCount: Int = 3,
    onOnboardingShown: () -> Unit = {},
    sheetIcon: ImageVector = Icons.Filled.FilterList,
    sheetLabel: String = "فیلتر",
) {
    // The flow is collected only while the lifecycle is at least STARTED. initialValue is shown
    // until the first emission; a flow that never emits leaves the pane on initialState.
    val uiSummaryState = getAnalyticsUseCase.collectAsStateWithLifecycle(initialValue = SummaryState.initialState)
    // This can be null when no activity hosts the composition, and the click handler checks that
    // before building the tooltip.
    val activity = LocalActivity.current
    // Holds null until onOptionsViewCreated reports the button's view. remember keeps the view
    // across recompositions, so a later click reads the latest value.
    val anchorView = remember { mutableStateOf<View?>(null) }

    // With Rtl, Start and the order of Row children resolve from the right edge, for every child
    // composed inside this provider.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier =
                modifier
                    .background(ColorPalette.neutral)
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // No range options are passed, so only the remainingGemText button is drawn; if that
            // text is blank the row stays empty.
            DayRangeSelectorText(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                emptyList(),
                remainingGemText,
            )

            // Padding on a Spacer applies to both sides, so this gap is about 4dp tall.
            Spacer(modifier = Modifier.padding(2.dp))

            AnalyticPane(
                tabState, uiSummaryState.value, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
            )

            Spacer(modifier = Modifier.padding(8.dp))

            // The banner appears only while the caller keeps this flag true. Its close action only
            // reports to onArchiveBannerClosed, so hiding it depends on the caller changing the
            // flag.
            if (onArchiveCloseClicked) {
                InfoBanner(
                    Modifier.padding(vertical = 15.dp),
                    messageState,
                    true,
                    { onArchiveBannerClosed() }
                )
            }
        }

        // The add slot opens the caller's sheet (filters, or the accounts' sort); the options
        // button makes the report, and its view anchors the report's guide.
        SearchAndOptionsWidget(
            Modifier,
            title = searchHint,
            count = remainingSms,
            showAddButton = true,
            enabled = !isPaywallActive,
            onQueryChanged = onValueChange,
            onAddClick = onNavToTransactionClicked,
            addIcon = sheetIcon,
            addLabel = sheetLabel,
            optionsIcon = null,
            optionsLabel = stringResource(R.string.report),
            onOptionsViewCreated = { view ->
                anchorView.value = view
            },
            onOptionsClick = {
                // The sorting guide is shown for the first few visits; otherwise the options open directly.
                val safeAnchorView = anchorView.value
                if (onboardingCount < 3 && activity != null && safeAnchorView != null) {
                    // A new tooltip is built on every qualifying click. Tapping its target opens
                    // the options the same way a plain click does.
                    val onBoarding =
                        OnBoardingToolTip
                            .Builder(activity, targetView = safeAnchorView)
                            .setTitle("مرتب\u200cسازی لیست گزارش")
                            .setDescription(
                                "پیش از ساخت گزارش، می\u200cتوانید بازه زمانی، فیلتر و ترتیب نمایش دلخواه خودتان را اعمال و خروجی گزارش را دقیقا منطبق با لیستی که در برنامه وجود دارد، دریافت کنید",
                            ).setTargetRadius(25)
                            .onTargetClick {
                                onSettingsClicked()
                            }.build()

                    // If show() returns false, the options open at once, so the click still has an
                    // effect. On success, onOnboardingShown lets the caller record the display,
                    // and the options open only through the target tap.
                    if (onBoarding.show()) {
                        onOnboardingShown()
                    } else {
                        onSettingsClicked()
                    }
                } else {
                    onSettingsClicked()
                }
            },
            onArchiveClick = onResetClicked,
        )

        // Even when FiltersContainer draws nothing, both dividers are still composed, one right
        // after the other.
        HorizontalDivider(
            color = ColorPalette.divider,
            thickness = 0.5.dp,
        )

        FiltersContainer(uiState = uiState, onOptionSelected = checkFilterOption)

        HorizontalDivider(
            color = ColorPalette.divider,
            thickness = 0.5.dp,
        )
    }
}

@PreviewLightDark
@Composable
fun AnalyticWidgetNoFilterPreview() {
    val tehranGemText = stringResource(R.string.remaining)
    MaterialTheme {
        val summaryTabState =
            TabState(
                quickDateSpanList[0],
                true,
            )
        // An empty flow body finishes without emitting, so the preview always shows
        // SummaryState.initialState.
        val summaryUseCaseFlow = flow<SummaryState> { }
        AnalyticWidgetNoFilter(
            uiState = BankAccountsUiState.Default,
            remainingSms = 21,
            remainingGemText = tehranGemText,
            searchHint = "جستجو در شرح، مبلغ، مشتری jsj",
            tabState = summaryTabState,
            getAnalyticsUseCase = summaryUseCaseFlow,
            onValueChange = {},
            onNavToTransactionClicked = {},
            onSettingsClicked = {},
            onResetClicked = {},
            onArchiveBannerClosed = {},
            isAccountListExpended = false,
        )
    }
}

/**
 * Shows an optional link button, then a weighted gap, then one link per range option; each link
 * holds its selection locally and reports it to onOptionSelected.
 */
@Composable
internal fun DayRangeSelectorText(
    modifier: Modifier = Modifier,
    rangeOptions: List<FilterOption>,
    btnText: String,
    onOptionSelected: (FilterOption) -> Unit = {},
) {
    // remember has no keys, so the first option is picked only on first composition and later
    // changes to rangeOptions don't reset it. An empty list gives null, so no option is marked.
    val selectedOption = remember { mutableStateOf(rangeOptions.firstOrNull()) }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {

        if (btnText.isNotBlank())
            StatusViewLinkBtn12(
                Modifier
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                true,
                btnText,
            )

        // Returning from the Row lambda skips the spacer when there is nothing at all to draw. A
        // non-blank button with no options still gets the spacer.
        if (btnText.isBlank() && rangeOptions.isEmpty()) {
            return@Row
        }

        // The weighted spacer fills the leftover width and pushes the options to the far end of
        // the row.
        Spacer(Modifier.weight(1f, true))

        // asReversed iterates a reversed view without copying, so [A, B, C] composes C, B, A from
        // the row's start edge.
        rangeOptions.asReversed().forEach { option ->
            val isChecked = selectedOption.value == option
            // The enable flag carries the checked state. A click updates the local selection
            // first, so the highlight moves even if the caller ignores the callback.
            StatusViewLinkBtn12(
                modifier =
                    Modifier
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .clickable {
                            selectedOption.value = option
                            onOptionSelected(option)
                        },
                enable = isChecked,
                option.name,
            )
        }
    }
}

/**
 * Shows the selected filters from uiState as input chips on the pane background; chip actions go
 * to onOptionSelected.
 */
@Composable
fun FiltersContainer(
    modifier: Modifier = Modifier,
    uiState: BankAccountsUiState,
    onOptionSelected: (FilterOption) -> Unit = {},
) {
    val inputChips = uiState.filterState.selectedFilter
    // An empty selection draws nothing, not even the background.
    if (inputChips.isEmpty()) return
    InputChipsRow(
        modifier = modifier
            .background(ColorPalette.paneBackground),
        inputChips,
        onOptionSelected
    )
}
