/*
 * Routes a dialog click to one of four static handlers chosen by variant, passing on the dialog
 * and the click index. The target is cast to the type that handler expects, so each variant must
 * be built with a matching target: a Function0 for 0, a ChoosePhotoHelper for 1, a
 * NoteCreationFragment for 2 and an SmsTransactionsFragment for any other value. A mismatch throws
 * ClassCastException at click time.
 */
package unnamed;

import android.content.DialogInterface;

import com.aminography.choosephotohelper.ChoosePhotoHelper;

import kotlin.jvm.functions.Function0;

import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment;
import net.galrevo.booking.ui.view.fragments.note.NoteCreationFragment;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object target;

    public DialogClickListener2(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.variant) {
            case 0:
                ChoosePhotoHelper.d((Function0) this.target, dialogInterface, i);
                break;
            case 1:
                ChoosePhotoHelper.e((ChoosePhotoHelper) this.target, dialogInterface, i);
                break;
            case 2:
                NoteCreationFragment.onDeleteDialogConfirmed((NoteCreationFragment) this.target, dialogInterface, i);
                break;
            default:
                SmsTransactionsFragment.openAppSettings((SmsTransactionsFragment) this.target, dialogInterface, i);
                break;
        }
    }
}
