/*
 * Forwards a click on the SMS transaction action sheet to one of eight static setupListeners
 * handlers on that sheet, chosen by index. One class serves all eight listeners. The sheet and
 * index are fixed at construction, and each click passes the sheet and the clicked view to the
 * chosen handler.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.dialog.SmsTransactionActionBottomSheet;

public final class SmsActionClickListener implements View.OnClickListener {
    /**
     * Chooses the handler; only 0 to 6 get their own case.
     */
    public final int index;
    public final SmsTransactionActionBottomSheet sheet;

    public SmsActionClickListener(SmsTransactionActionBottomSheet smsTransactionActionBottomSheet, int i) {
        this.index = i;
        this.sheet = smsTransactionActionBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SmsTransactionActionBottomSheet smsTransactionActionBottomSheet = this.sheet;
        // The sheet is read once into a local, and the handler whose suffix matches the index
        // receives it. For example, index 3 calls setupListeners$lambda$3.
        switch (this.index) {
            case 0:
                SmsTransactionActionBottomSheet.setupListeners$lambda$0(smsTransactionActionBottomSheet, view);
                return;
            case 1:
                SmsTransactionActionBottomSheet.setupListeners$lambda$1(smsTransactionActionBottomSheet, view);
                return;
            case 2:
                SmsTransactionActionBottomSheet.setupListeners$lambda$2(smsTransactionActionBottomSheet, view);
                return;
            case 3:
                SmsTransactionActionBottomSheet.setupListeners$lambda$3(smsTransactionActionBottomSheet, view);
                return;
            case 4:
                SmsTransactionActionBottomSheet.setupListeners$lambda$4(smsTransactionActionBottomSheet, view);
                return;
            case 5:
                SmsTransactionActionBottomSheet.setupListeners$lambda$5(smsTransactionActionBottomSheet, view);
                return;
            case 6:
                SmsTransactionActionBottomSheet.setupListeners$lambda$6(smsTransactionActionBottomSheet, view);
                return;
            // Any index outside 0 to 6, including 7 and negatives, lands here and runs handler 7,
            // so an out-of-range index still fires a handler rather than failing.
            default:
                SmsTransactionActionBottomSheet.setupListeners$lambda$7(smsTransactionActionBottomSheet, view);
                return;
        }
    }
}
