package net.galrevo.booking.ui.view.fragments.product;

import androidx.lifecycle.ViewModelKt;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;

import unnamed.AddProductViewModel;
import kotlinx.coroutines.CoroutineScope;
import unnamed.sw3;
import unnamed.tl3;
import unnamed.zk3;

/** Saves the product in the view model's scope once the prompt is approved and the form is valid. */
public final class AddProductApprovalListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener {
   /**
    * Held so the approval callback can read the form and reach its view model.
    */
   public final AddProductFragment fragment;

   public AddProductApprovalListener(AddProductFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAskPromptApprove() {
      // The default behaviour runs first, even when the form turns out invalid.
      ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.onAskPromptApprove();
      // Nothing is saved when validation fails.
      if(this.fragment.isFormValid()) {
         AddProductViewModel viewModel = this.fragment.getViewModel();
         CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
         tl3 dispatcher = sw3.a;
         // The save runs in the view model's scope, so it is cancelled when the view model is
         // cleared, not when the fragment's view goes away.
         kotlinx.coroutines.BuildersKt.launch(scope, zk3.c, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddProductViewModel$saveChanges$1(viewModel, null));
      }

   }
}
