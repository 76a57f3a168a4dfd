/*
 * Runs one of thirty deferred actions on a single stored target when invoked as a Kotlin
 * Function0. Id picks the branch, the branch casts target to the type it needs, and the call's
 * result is returned, or Unit for the three branches that only perform side effects. Ids 0 to 28
 * each have their own branch, and every other value goes to the default. Pairing an id with a
 * target of another type fails with ClassCastException only at invoke time.
 */
package unnamed;

import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider;
import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController;
import androidx.compose.material3.ClockDialNode;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.navigation3.ui.DialogScene;
import androidx.room.paging.CommonLimitOffsetImpl;

import coil3.decode.BitmapFactoryDecoder;

import com.google.accompanist.drawablepainter.DrawablePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.galrevo.booking.cheque.statusChange.presentation.bottomsheetSelectingPartnerChangeChequeStateToSpent.ChequeSpentBottomSheetKt;
import net.galrevo.booking.compose.components.embeddedVideoPlayer.EmbeddedVideoPlayerKt;
import net.galrevo.booking.feature.chatwoot.utils.DownloadHelper;
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.ArchivedIncomeExpenseCategoriesFragment;
import net.galrevo.booking.feature.income_expense.records.presentation.create.CreateIncomeExpenseScreenKt;
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel;
import net.galrevo.booking.ui.create_bill_invoice.composable.add_new_product.AddNewProductComposableKt;
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.add_new_product.AddNewProductViewModel;
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner;
import net.galrevo.booking.ui.view.customView.AttachmentListView;
import net.galrevo.booking.ui.view.dialog.BottomSheetAskOptions;
import net.galrevo.booking.ui.view.dialog.BottomSheetJobSelector;
import net.galrevo.booking.ui.view.dialog.SheetHolder;
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment;
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment;

public final class SwitchFunction02 implements Function0 {
    /**
     * Selects the branch; values 0 to 28 match a case, and anything else, negatives included, runs
     * the default branch.
     */
    public final int id;
    /**
     * Held as Object and cast only inside the chosen branch, so one class serves targets of
     * unrelated types.
     */
    public final Object target;

    public SwitchFunction02(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        // Shared return value for the branches that produce nothing of their own.
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ((kotlin.time.a_2) obj).read();
            case 1:
                return ActivitySharedPartner.inflateBinding((ActivitySharedPartner) obj);
            case 2:
                return AddNewProductComposableKt.onCategorySelected((AddNewProductViewModel) obj);
            case 3:
                return AndroidTextContextMenuToolbarProvider.g((ContentLayoutInfo) obj);
            case 4:
                return ArchivedIncomeExpenseCategoriesFragment.navigateToProfile((ArchivedIncomeExpenseCategoriesFragment) obj);
            case 5:
                return AttachmentListView.createAdapter$lambda$0((AttachmentListView) obj);
            case 6:
                return BasicTextKt.c((AnnotatedString) obj);
            case 7:
                return BitmapFactoryDecoder.a((BitmapFactoryDecoder) obj);
            case 8:
                return BookArchivedFragment.lazyInit((BookArchivedFragment) obj);
            case 9:
                return BookArchivedPartnersFragment.lazyInit((BookArchivedPartnersFragment) obj);
            case 10:
                // Builds a fresh SheetHolder around the sheet, and a fresh adapter around that, on
                // every invoke, so repeated calls never share an adapter.
                return new BottomSheetAskOptions.AdapterAskOptions(new SheetHolder((BottomSheetAskOptions) obj));
            case 11:
                return BottomSheetJobSelector.createAdapterJobs$lambda$0((BottomSheetJobSelector) obj);
            case 12:
                // Example: new SwitchFunction02(focusRequester, 12) makes invoke hand that
                // FocusRequester to ChequeSpentBottomSheetKt.requestFocusOnStart and return its
                // result.
                return ChequeSpentBottomSheetKt.requestFocusOnStart((FocusRequester) obj);
            case 13:
                // Typed as Modifier.Node so getCoroutineScope is available; that scope belongs to
                // the node, which ties the launched block's lifetime to the node.
                Modifier.Node node = (ClockDialNode) obj;
                // Launches with an empty context and default start, so the block is scheduled at
                // once and invoke returns Unit without waiting for it to finish.
                kotlinx.coroutines.BuildersKt.launch(node.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SwitchSuspendBlock(26, node, null));
                return unit;
            case 14:
                return CommonLimitOffsetImpl.a((CommonLimitOffsetImpl) obj);
            case 15:
                return ComposeViewAdapter.i((ComposeViewAdapter) obj);
            case 16:
                return CoreTextFieldKt.l((DragController) obj);
            case 17:
                return CoreTextFieldKt.i((LegacyTextFieldState) obj);
            case 18:
                ((RetryableCall) obj).state = null;
                return unit;
            case 19:
                return CreateIncomeExpenseScreenKt.checkSubscriptionWarning((CreateIncomeExpenseViewModel) obj);
            case 20:
                return ((CursorAnchorInfoController) obj).calculateCursorAnchorInfo();
            case 21:
                return DatePickerColors.a((DatePickerColors) obj);
            case 22:
                return DefaultEncoderProfilesProvider.a((DefaultEncoderProfilesProvider) obj);
            case 23:
                return DefaultTextContextMenuDropdownProvider_androidKt.g((Releasable2) obj);
            case 24:
                return DefaultTwoRowsTopAppBarOverride.j((AppBarStateHolder) obj);
            case 25:
                return DialogScene.b((DialogScene) obj);
            case 26:
                return DownloadHelper.showDownloadNotification((DownloadHelper) obj);
            case 27:
                return DrawablePainter.a((DrawablePainter) obj);
            case 28:
                return DrawerState.c((DrawerState) obj);
            default:
                // Reached by any id outside 0 to 28. Passes the target, cast to MutableFloatValue,
                // together with 0.0f, and returns Unit whatever that call does.
                EmbeddedVideoPlayerKt.FullScreenVideoDialog$lambda$2((MutableFloatValue) obj, 0.0f);
                return unit;
        }
    }
}
