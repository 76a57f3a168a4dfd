/*
 * Picks one composable body by an integer id fixed at construction, so a single Function2 class
 * can stand in for many (Composer, Int) lambdas. When invoked with a Composer and change flags, it
 * either forwards both to a function on one of the imported ComposableSingletons objects or runs
 * an inline composable body through runComposable. Ids outside 0 to 28 go to ConcurrentWeakMap.a
 * with the raw arguments. The id is the only state, so one instance can be invoked any number of
 * times.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import net.galrevo.booking.R
import net.galrevo.booking.compose.components.DateHeader
import net.galrevo.booking.compose.ui.`ComposableSingletons$InvoiceLoadingStatusDialogKt`
import net.galrevo.booking.compose.ui.`ComposableSingletons$LoadingStatusDialogKt`
import net.galrevo.booking.compose.ui.`ComposableSingletons$SearchBarKt`
import net.galrevo.booking.compose.ui.LoadingStatusDialog
import net.galrevo.booking.ui.create_bill_invoice.composable.invoice_setting.`ComposableSingletons$InvoiceSettingDrawerKt`
import net.galrevo.booking.ui.onboarding_invocie.composable.`ComposableSingletons$OnBoardingInvoiceStyleComponentsKt`
import net.galrevo.booking.ui.sharedpartner_compose.composable.`ComposableSingletons$SharedLiveBillsScreenKt`
import net.galrevo.booking.ui.sharedpartner_compose.composable.`ComposableSingletons$SharedPartnerDetailsScreenKt`
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.`ComposableSingletons$MainTopAppBarKt`
import net.galrevo.booking.ui.sharedpartner_compose.navigation.SharedPartnerNavHost
import net.galrevo.booking.ui.view.compose.`ComposableSingletons$ReferralScreenKt`
import net.galrevo.booking.ui.view.fragments.customer.`ComposableSingletons$RemainingSmsSheetKt`

/** Runs one of several composable lambdas chosen by [lambdaId]; p1 is the Composer, p2 the change flags. */
class LambdaSwitch(private val lambdaId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch except the fallback casts p1 to Composer and p2 to Int, so a null or mistyped
     * argument throws before anything is emitted. Forwarding branches return whatever the callee
     * returns, and runComposable branches return Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // For example, LambdaSwitch(8) invoked with a Composer and 0 emits the settings icon with
        // no content description and returns Unit.
        return when (lambdaId) {
            0 -> {
                // Forwarding branches pass the Composer and flags on unchanged; ids 0 and 1 reach
                // two different functions on the same object.
                `ComposableSingletons$InvoiceLoadingStatusDialogKt`.renderCurrencyLabel(p1 as Composer, p2 as Int)
            }
            1 -> {
                `ComposableSingletons$InvoiceLoadingStatusDialogKt`.renderSendingMessageLoader(p1 as Composer, p2 as Int)
            }
            2 -> {
                `ComposableSingletons$InvoiceSettingDrawerKt`.renderInvoiceSettingDrawerContent(p1 as Composer, p2 as Int)
            }
            // Inline bodies are wrapped in runComposable, so each one receives this call's
            // Composer and flags exactly as a composable lambda would.
            3 -> runComposable(p1, p2) {
                LoadingStatusDialog("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u067e\u0631\u0648\u0641\u0627\u06cc\u0644")
            }
            4 -> runComposable(p1, p2) {
                // DateHeader gets a constant timestamp string, so this body shows the same value
                // on every call.
                DateHeader("2026-06-02T05:34:19.000Z")
            }
            5 -> {
                `ComposableSingletons$LoadingStatusDialogKt`.renderSendingLoader(p1 as Composer, p2 as Int)
            }
            6 -> {
                `ComposableSingletons$MainTopAppBarKt`.horizontalSpacer16(p1 as Composer, p2 as Int)
            }
            // The body is empty, so the call consumes the Composer and flags, emits nothing and
            // yields Unit; ids 9 and 16 behave the same.
            7 -> runComposable(p1, p2) {
            }
            8 -> runComposable(p1, p2) {
                // A null content description leaves the icon without an accessibility label.
                Icon(painterResource(R.drawable.settings), null)
            }
            9 -> runComposable(p1, p2) {
            }
            10 -> {
                `ComposableSingletons$OnBoardingInvoiceStyleComponentsKt`.renderSuccessContent(p1 as Composer, p2 as Int)
            }
            11 -> {
                `ComposableSingletons$OnBoardingInvoiceStyleComponentsKt`.renderSuccessSurface(p1 as Composer, p2 as Int)
            }
            12 -> runComposable(p1, p2) {
                // The string is the content description that accessibility services read, and tint
                // recolors the drawable.
                Icon(painterResource(R.drawable.ic_contact_import), "Import Contact", tint = ColorPalette.contactImportTint)
            }
            13 -> runComposable(p1, p2) {
                // TextAlign.End places the text at the end edge of its line, and the font is
                // loaded from the app's font resources.
                Text(
                    "\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0637\u0631\u0641\u200c\u062d\u0633\u0627\u0628",
                    modifier = Modifier.background(Color.Transparent),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.dana_fanum_regular)),
                    textAlign = TextAlign.End
                )
            }
            14 -> runComposable(p1, p2) {
                // fillMaxWidth gives the text the full available width, so the End alignment in
                // the copied hint style has room to move it to the far edge.
                Text(
                    "09123456789",
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 14.sp,
                    style = ScreenTextStyles.hintStyle.copy(color = ColorPalette.phoneHintText, textAlign = TextAlign.End)
                )
            }
            15 -> runComposable(p1, p2) {
                // This is the Material Text, not Material3, so it takes that library's default
                // styling.
                androidx.compose.material.Text("Next")
            }
            16 -> runComposable(p1, p2) {
            }
            17 -> {
                `ComposableSingletons$ReferralScreenKt`.referralScreenPreview(p1 as Composer, p2 as Int)
            }
            18 -> {
                `ComposableSingletons$RemainingSmsSheetKt`.drawDragHandle(p1 as Composer, p2 as Int)
            }
            19 -> {
                `ComposableSingletons$RemainingSmsSheetKt`.drawLoadingText(p1 as Composer, p2 as Int)
            }
            20 -> {
                `ComposableSingletons$SearchBarKt`.renderSearchBar(p1 as Composer, p2 as Int)
            }
            21 -> {
                `ComposableSingletons$SharedLiveBillsScreenKt`.renderLiveBillsSection(p1 as Composer, p2 as Int)
            }
            22 -> {
                `ComposableSingletons$SharedLiveBillsScreenKt`.renderLiveBillsContent(p1 as Composer, p2 as Int)
            }
            23 -> {
                `ComposableSingletons$SharedLiveBillsScreenKt`.renderLiveBillsRow(p1 as Composer, p2 as Int)
            }
            24 -> runComposable(p1, p2) {
                SharedPartnerNavHost()
            }
            25 -> {
                `ComposableSingletons$SharedPartnerDetailsScreenKt`.renderPartnerDetailsContent(p1 as Composer, p2 as Int)
            }
            26 -> runComposable(p1, p2) {
                // Ids 26 and 28 have identical bodies. copy changes only the color of
                // badgeLabelStyle and keeps its other attributes.
                Text("\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u062a\u0648\u0633\u0637 \u0647\u0648\u0634 \u0645\u0635\u0646\u0648\u0639\u06cc", style = ScreenTextStyles.badgeLabelStyle.copy(color = Color.White))
            }
            27 -> runComposable(p1, p2) {
                Icon(painterResource(R.drawable.arrow_blue_down), null, tint = ColorPalette.arrowTint)
            }
            28 -> runComposable(p1, p2) {
                Text("\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u062a\u0648\u0633\u0637 \u0647\u0648\u0634 \u0645\u0635\u0646\u0648\u0639\u06cc", style = ScreenTextStyles.badgeLabelStyle.copy(color = Color.White))
            }
            else -> {
                // Any other id, negatives included, passes both arguments to ConcurrentWeakMap.a
                // unchanged, and that call's result becomes invoke's result.
                ConcurrentWeakMap.a(p1, p2)
            }
        }
    }

    // A composable lambda compiles to a function of (Composer, Int), so it can be called with them directly.
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit {
        // The parameter types of a function type can't be verified at run time, hence the
        // suppression; the casts on composer and changed are still checked and throw on a wrong
        // type.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }
}
