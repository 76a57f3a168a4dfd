/*
 * Handles clicks on the buttons of a record-amount bottom sheet. Kind 0 checks the typed amount
 * and, when a record listener is attached, passes it to the products view model before closing the
 * dialog. Any other kind only closes the dialog.
 */
package unnamed;

import java.util.Objects;
import android.app.Dialog;
import android.view.View;

import java.math.BigDecimal;

import net.galrevo.booking.ui.view.dialog.BottomSheetRecordAmount;

public final class AmountSheetClickListener implements View.OnClickListener
{
	public final int kind;
	public final BottomSheetRecordAmount sheet;

	public AmountSheetClickListener(final BottomSheetRecordAmount sheet, final int kind)
	{
		this.kind = kind;
		this.sheet = sheet;
	}

	@Override
	public final void onClick(final View view)
	{
		switch (kind)
		{
			case 0:
				{
					// An empty string from the parsed input counts as no entry. The error is shown
					// on the layout and the sheet stays open.
					final String result = AppHelpers.readDecimalFromInput(sheet.getBinding().amountInput).toString();
					result.getClass();
					if (result.length() == 0)
					{
						sheet.getBinding().amountInputLayout.setError("قیمت فروش محصول را وارد کنید");
					}
					else
					{
						TextResultCallback callback = sheet.recordListener;
						if (callback != null)
						{
							final BigDecimal decimal = new BigDecimal(result);
							ProductsViewModel viewModel = callback.fragment.getViewModel();
							viewModel.getClass();
							androidx.lifecycle.s salePrice = viewModel.salePrice;
							// Objects.equals uses BigDecimal.equals, which counts scale, so 1.0
							// and 1.00 are different here and salePriceChanged gets i(true).
							if (!Objects.equals((BigDecimal) salePrice.d(), decimal))
							{
								viewModel.salePriceChanged.i(true);
							}
							salePrice.i(decimal);
						}
						// The dialog is dismissed even when no listener is attached.
						final Dialog dialog = sheet.getDialog();
						if (dialog != null)
						{
							dialog.dismiss();
						}
					}
					break;
				}
			default:
				{
					final Dialog dialog = sheet.getDialog();
					if (dialog != null)
					{
						dialog.dismiss();
					}
					break;
				}
		}
	}
}
