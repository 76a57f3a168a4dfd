/*
 * Handles clicks on the archive-partner bottom sheet, choosing its behaviour by the kind fixed at
 * construction. Kind 0 asks the host's view model to start its archive work in the view model's
 * coroutine scope, when a callback is set, and then dismisses the sheet. Every other kind only
 * dismisses the sheet.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchivePartner;

public final class AskArchivePartnerClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetAskArchivePartner sheet;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ArchivePartnerCallback callback = this.sheet.callback;
                if (callback != null) {
                    // The callback is cast to ArchivePartnerCallbackImpl, so any other
                    // implementation of ArchivePartnerCallback would throw ClassCastException
                    // here.
                    ArchivePartnerViewModel viewModel = ((ArchivePartnerCallbackImpl) callback).host.getViewModel();
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    SchedulerDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
                    // starts the view model's coroutine in its scope
                    kotlinx.coroutines.BuildersKt.launch(viewModelScope, MainDispatcherSource.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ArchivePartnerLaunchBlock(viewModel, null, 0));
                }
                // Dismissal runs whether or not a callback was set, so the sheet closes even when
                // nothing was launched.
                this.sheet.dismiss();
                return;
            }
            case 1:
                this.sheet.dismiss();
                return;
            default:
                this.sheet.dismiss();
                return;
        }
    }

    public AskArchivePartnerClickListener(BottomSheetAskArchivePartner sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }
}
