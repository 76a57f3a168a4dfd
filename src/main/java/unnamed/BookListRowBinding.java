package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of one partner row (layout new_book_list_row). ListAdapterBooks.onCreateViewHolder looks
 * them up and fills the fields in.
 */
public final class BookListRowBinding {
    public ConstraintLayout root;
    public ImageView partnerRegistered;
    public ImageView profilePicture;
    public TextView balanceValue;
    public TextView bookNameLabel;
    public TextView partnerFullName;
    public TextView currencySymbol;
    public TextView shouldGetOrGive;
}
