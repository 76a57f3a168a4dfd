/*
 * Function2 that replays one of two status composables with the captured data, title and index.
 * Kind 0 picks the right-hand status and any other kind picks the status card. invoke expects a
 * Composer and a boxed Integer changed mask.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.sharedpartner_compose.utils.DecimalOverallStatusKt;

public final class OverallStatusFunction implements Function2 {
    /**
     * Only 0 is special; every other value selects statusCardRecompose.
     */
    public final int kind;
    public final DecimalOverallStatusUiData host;
    public final String title;
    public final int index;

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return DecimalOverallStatusKt.rightStatusRecompose(this.host, this.title, this.index, (Composer) composer, (Integer) changed);
            default:
                return DecimalOverallStatusKt.statusCardRecompose(this.host, this.title, this.index, (Composer) composer, (Integer) changed);
        }
    }

    public OverallStatusFunction(DecimalOverallStatusUiData decimalOverallStatusUiData, String str, int i, int kind) {
        this.kind = kind;
        this.host = decimalOverallStatusUiData;
        this.title = str;
        this.index = i;
    }
}
