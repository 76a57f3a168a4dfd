/*
 * Maps a fixed index to one of thirty one-argument functions, so one class can serve as many
 * distinct Function1 values. invoke casts the argument to the type its target expects and returns
 * that target's result. Indices 0 to 28 each have their own case, and every other index, such as
 * 29, a negative value or a larger one, runs the default SaversKt.q call. The index is final, so
 * an instance applies the same function on every call.
 */
package unnamed;

import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.text.SaversKt;
import androidx.savedstate.serialization.SavedStateConfig_androidKt;
import androidx.savedstate.serialization.SavedStateConfigurationKt;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.RoomDatabases.RoomBankTransactionsQueryBuilder;
import net.galrevo.booking.compose.components.FilterOption;
import net.galrevo.booking.ui.view.fragments.customer.RemainingSmsSheetKt;
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment;

import okio.internal.ResourceFileSystem;
import okio.internal.ZipEntry;

public final class SaverSelector implements Function1 {

    public final int index;

    public SaverSelector(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // Cases that cast throw ClassCastException when the argument has another type.
                return RemainingSmsSheetKt.satisfiesOnce((List) obj);
            case 1:
                return RemainingSmsSheetKt.satisfiesOnceForFlag((Boolean) obj);
            case 2:
                return RemindersFragment.getTodayAppointmentDTO((ReminderPayload) obj);
            case 3:
                return ResourceFileSystem.e((ZipEntry)obj);
            case 4:
                return RetainedValuesStoreRegistry.a(obj);
            case 5:
                return RoomBankTransactionsQueryBuilder.filterOptionQuery((FilterOption)obj);
            case 6:
                return RoomBankTransactionsQueryBuilder.searchLikeCondition((String)obj);
            // Calling getClass only checks the statement: a null argument throws
            // NullPointerException, otherwise nothing happens and Unit is returned.
            case 7:
                ((SQLiteStatement) obj).getClass();
                return Unit.INSTANCE;
            case 8:
                return SavedStateConfig_androidKt.a((List)obj);
            case 9:
                return SavedStateConfigurationKt.a((List)obj);
            case 10:
                // Identity: the argument comes back unchanged.
                return obj;
            case 11:
                return SaversKt.x(obj);
            case 12:
                return SaversKt.k(obj);
            case 13:
                return SaversKt.G(obj);
            case 14:
                return SaversKt.j0(obj);
            case 15:
                return SaversKt.D(obj);
            case 16:
                return SaversKt.B(obj);
            case 17:
                return SaversKt.c0(obj);
            case 18:
                return SaversKt.w(obj);
            case 19:
                return SaversKt.L(obj);
            case 20:
                return SaversKt.h(obj);
            case 21:
                return SaversKt.J(obj);
            case 22:
                return SaversKt.b0(obj);
            case 23:
                return SaversKt.I(obj);
            case 24:
                return SaversKt.f0(obj);
            case 25:
                return SaversKt.b(obj);
            case 26:
                return SaversKt.d(obj);
            case 27:
                return SaversKt.S(obj);
            case 28:
                return SaversKt.T(obj);
            default:
                return SaversKt.q(obj);
        }
    }
}
