package unnamed;

import android.content.DialogInterface;

import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment;
import net.galrevo.booking.ui.view.fragments.note.NoteCreationFragment;

/**
 * Only kind 0 checks for a null dialog. Kinds 1 and above 2 hand the dialog and button index to
 * fragment handlers.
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
                NoteCreationFragment.onDeleteDialogDismissed(dialogInterface, which);
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                SmsTransactionsFragment.dismissDialog(dialogInterface, which);
                return;
        }
    }

    public DialogClickListener(int kind) {
        this.kind = kind;
    }
}
