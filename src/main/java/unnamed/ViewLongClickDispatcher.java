package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.customView.v4components.ListItem;
import net.galrevo.booking.ui.view.customView.v4components.ListItemNoIcon;
import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsFragment;
import net.galrevo.booking.ui.view.fragments.bankAccount.EditBankTransactionFragment;
import net.galrevo.booking.ui.view.fragments.customer.EditCustomerFragment;
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsFragment;

public final class ViewLongClickDispatcher implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public ViewLongClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return BankDetailsFragment.onViewCreated$lambda$7((BankDetailsFragment) obj, view);
            case 1:
                return EditBankTransactionFragment.onViewCreated$lambda$6$lambda$5((EditBankTransactionFragment) obj, view);
            case 2:
                return EditCustomerFragment.onViewCreated$lambda$8((EditCustomerFragment) obj, view);
            case 3:
                ListItem listItem = (ListItem) obj;
                Function1 longClickHandler = listItem.onListItemLongClick;
                return (longClickHandler == null || ((Boolean) longClickHandler.invoke(Boolean.valueOf(listItem.editable))).booleanValue()) ? true : false;
            case 4:
                ListItemNoIcon noIconItem = (ListItemNoIcon) obj;
                Function1 noIconLongClickHandler = noIconItem.onListItemLongClick;
                return (noIconLongClickHandler == null || ((Boolean) noIconLongClickHandler.invoke(Boolean.valueOf(noIconItem.editable))).booleanValue()) ? true : false;
            default:
                return ProductDetailsFragment.onDeleteLongClick((ProductDetailsFragment) obj, view);
        }
    }
}
