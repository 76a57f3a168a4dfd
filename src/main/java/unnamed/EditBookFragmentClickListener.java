/*
 * Routes a click on the edit-book screen to one of two static fragment handlers. Kind 0 saves the
 * book name, and any other kind deletes the book.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.fragments.book.EditBookFragment;

public final class EditBookFragmentClickListener implements View.OnClickListener {

    public final int kind;
    public final EditBookFragment fragment;

    public EditBookFragmentClickListener(EditBookFragment editBookFragment, int i) {
        this.kind = i;
        this.fragment = editBookFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditBookFragment.onSaveBookNameClick(this.fragment, view);
                break;
            default:
                EditBookFragment.onDeleteBookClick(this.fragment, view);
                break;
        }
    }
}
