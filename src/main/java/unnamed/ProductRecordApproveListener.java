/*
 * Handles the approve callback of an error-response listener. It first runs the interface's
 * default approval handling, then saves the fragment's pending product record body through the
 * fragment's view model.
 */
package unnamed;

import net.galrevo.booking.server.ErrorResponseHandlerBuilder;
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment;

public final class ProductRecordApproveListener implements ErrorResponseHandlerBuilder.ErrorResponseHandlerListener
{
    public final ProductRecordsFragment fragment;
    public ProductRecordApproveListener(ProductRecordsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onAskPromptApprove()
    {
        ErrorResponseHandlerBuilder.ErrorResponseHandlerListener.super.onAskPromptApprove();
        ProductRecordsFragment fragment = this.fragment;
        ProductRecordCreationBody body = fragment.productRecordCreationBody;
        // Nothing is saved when the fragment holds no pending body.
        if (body != null)
        {
            fragment.getViewModel().addProductRecordToDb(body);
        }
    }
}
