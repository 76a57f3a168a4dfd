package unnamed;

import android.content.DialogInterface;

/**
 * Only kind 0 checks for a null dialog. Kinds 1 and above 2 were the note and SMS screens'
 * cancel buttons, which dismiss the dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return;
            case 1:
                dialogInterface.dismiss(); // NoteCreationFragment's delete dialog, its negative button
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss(); // SmsTransactionsFragment's settings dialog, its cancel button
                return;
        }
    }

    public DialogClickListener(int kind) {
        this.kind = kind;
    }
}
