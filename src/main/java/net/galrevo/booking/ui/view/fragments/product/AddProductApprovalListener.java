package net.galrevo.booking.ui.view.fragments.product;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;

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
         // The save runs in the view model's scope, so it is cancelled when the view model is
         // cleared, not when the fragment's view goes away.
         viewModel.saveChanges();
      }

   }
}
