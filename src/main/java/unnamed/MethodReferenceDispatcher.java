/*
 * Packs many unrelated one-argument functions into one Function1 type. caseIndex, fixed at
 * construction, picks the branch. invoke casts its argument to the type that branch expects, hands
 * it to a static helper and returns that helper's result. Two branches return Unit without calling
 * anything. A caseIndex outside 0–28 falls to the last branch, and an argument of the wrong type
 * fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.ui.text.MultiParagraphKt;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigation.internal.NavControllerImpl;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.cheque.addedit.presentation.components.NationalCodeFieldKt;
import net.galrevo.booking.compose.components.ListItemsKt;
import net.galrevo.booking.compose.ui.LoadingStatusDialogKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.utils.MainTopAppBarKt;
import net.galrevo.booking.ui.sharedpartner_compose.repository.LiveBillRepository;
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity;
import net.galrevo.booking.ui.view.fragments.more.MoreFragment;
import net.galrevo.booking.ui.view.fragments.more.MoreScreenKt;

public final class MethodReferenceDispatcher implements Function1 {
    /**
     * Set once in the constructor and never changed, so an instance always runs the same branch.
     */
    public final int caseIndex;

    public MethodReferenceDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument is cast but not used. A null argument passes the cast, so this
                // branch never fails on null.
                DiscardedInput it = (DiscardedInput) obj;
                return Unit.INSTANCE;
            case 1:
                FieldSetter it2 = (FieldSetter) obj;
                return ListItemKt.a(it2);
            case 2:
                TransactionWithBillPartnerNameBookName it3 = (TransactionWithBillPartnerNameBookName) obj;
                return ListItemsKt.checkItemNotNull(it3);
            case 3:
                Byte it4 = (Byte) obj;
                return LiveBillRepository.formatByteAsHex(it4);
            case 4:
                AnimatedTransitionState it5 = (AnimatedTransitionState) obj;
                return LoadingStatusDialogKt.statusContentTransform(it5);
            case 5:
                String it6 = (String) obj;
                return LoadingStatusDialogKt.emptyTextAction(it6);
            case 6:
                Integer it7 = (Integer) obj;
                return LoadingStatusDialogKt.sixthOf(it7);
            case 7:
                LocalAccessorScope it8 = (LocalAccessorScope) obj;
                return LocalActivityKt.a(it8);
            case 8:
                // Void has no instances, so only a null argument gets past this cast; anything
                // else throws ClassCastException.
                return LoginRegisterActivity.onSmsStarted((Void) obj);
            case 9:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 10:
                Integer it9 = (Integer) obj;
                return MainTopAppBarKt.enterOffset(it9);
            case 11:
                Integer it10 = (Integer) obj;
                return MainTopAppBarKt.exitOffset(it10);
            case 12:
                // Takes the same argument type as branch 4, but a different helper produces the
                // result.
                return MainTopAppBarKt.titleContentTransform((AnimatedTransitionState) obj);
            case 13:
                SheetLayerScope it11 = (SheetLayerScope) obj;
                return ModalBottomSheetKt.g(it11);
            case 14:
                return ModalWideNavigationRailState.a((Float) obj);
            case 15:
                String it12 = (String) obj;
                return MoreFragment.ignoreString(it12);
            case 16:
                MoreMenuEntry it13 = (MoreMenuEntry) obj;
                return MoreScreenKt.onEntrySelected(it13);
            case 17:
                ParagraphInfo it14 = (ParagraphInfo) obj;
                return MultiParagraphKt.a(it14);
            case 18:
                // Casts to the raw Map.Entry type, so the key and value types are not checked at
                // this point.
                return MutablePreferences.a((Map.Entry) obj);
            case 19:
                String it15 = (String) obj;
                return NationalCodeFieldKt.acceptNullCheckedText(it15);
            case 20:
                CreationExtrasBase it16 = (CreationExtrasBase) obj;
                return NavBackStackEntryImpl.a(it16);
            case 21:
                CreationExtrasBase it17 = (CreationExtrasBase) obj;
                return NavBackStackEntryProviderKt.a(it17);
            // Branches 22 to 24 call three different NavController static helpers, each on its own
            // argument type.
            case 22:
                return NavController.e((NavOptionsConfig) obj);
            case 23:
                return NavController.c((FlagPair) obj);
            case 24:
                return NavController.a((Context) obj);
            case 25:
                NavBackStackEntry it18 = (NavBackStackEntry) obj;
                return NavControllerImpl.d(it18);
            case 26:
                NavDestination it19 = (NavDestination) obj;
                return NavControllerImpl.k(it19);
            case 27:
                NavDestination it20 = (NavDestination) obj;
                return NavControllerImpl.l(it20);
            case 28:
                NavBackStackEntry it21 = (NavBackStackEntry) obj;
                return NavControllerImpl.e(it21);
            // Catches index 29 and every index outside 0–28, so an unexpected index runs this
            // NavDestination branch instead of failing.
            default:
                NavDestination it22 = (NavDestination) obj;
                return NavControllerImpl.j(it22);
        }
    }
}
