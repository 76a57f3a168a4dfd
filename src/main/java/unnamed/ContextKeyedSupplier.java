/*
 * Defers one of three calls that each take the stored Context and name. Index 0 and index 1 call
 * context callbacks in the shared-partner screens, and any other index calls
 * SharedPreferencesMigration.a. Nothing runs until invoke, and each invoke repeats its call.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.migrations.SharedPreferencesMigration;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedLiveBillsScreenKt;
import net.galrevo.booking.ui.sharedpartner_compose.composable.SharedPartnerDetailsScreenKt;

public final class ContextKeyedSupplier implements Function0 {
    public final int index;
    public final Context context;
    public final String name;

    public ContextKeyedSupplier(Context context, int i, String str) {
        this.index = i;
        this.context = context;
        this.name = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Index values other than 0 and 1 all reach the migration call.
        switch (this.index) {
            case 0:
                return SharedLiveBillsScreenKt.liveBillsContextCallback(this.context, this.name);
            case 1:
                return SharedPartnerDetailsScreenKt.partnerDetailsContextCallback(this.context, this.name);
            default:
                return SharedPreferencesMigration.a(this.context, this.name);
        }
    }
}
