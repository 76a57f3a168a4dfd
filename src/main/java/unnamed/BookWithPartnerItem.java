/*
 * Holds a book and an optional partner as one list row and fills that row's layout. With no
 * partner the row shows an add-person icon and a create-new-partner label; otherwise it shows a
 * person icon and the partner's name, and in both cases the book's name and a click handler. Views
 * are looked up by id on each bindToHolder call, and each step is skipped when the holder, its
 * item view or the looked-up view is null. equals and hashCode use both fields, so a null partner
 * only matches another null partner.
 */
package unnamed;

import java.util.Objects;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import net.galrevo.booking.App;
import net.galrevo.booking.R;

public final class BookWithPartnerItem implements ResourceBinder {
    public final BookDto book;
    public final SortablePartner partner;

    public BookWithPartnerItem(BookDto bookDto, SortablePartner partner) {
        // Calling getClass on a null book throws NullPointerException, so book is never null
        // afterwards; hashCode depends on this.
        bookDto.getClass();

        this.book = bookDto;
        this.partner = partner;
    }

    @Override
    public final int getResourceId() {
        return R.layout.model_book_with_customers;
    }

    @Override
    public final void bindToHolder(BinderViewHolder holder, Object self) {
        SortablePartner partner = this.partner;
        // A null partner chooses the create-new-partner icon and text in place of a name.
        if (partner == null) {
            Drawable icon = ContextCompat.getDrawable(App.getInstance(), R.drawable.round_person_add_24);
            if (holder != null) {
                View itemView = holder.itemView;
                if (itemView != null) {
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_customer_icon_book_with_customer);
                    if (imageView != null) {
                        imageView.setImageDrawable(icon);
                    }
                }
            }
            if (holder != null) {
                View itemView2 = holder.itemView;
                if (itemView2 != null) {
                    TextView textView = (TextView) itemView2.findViewById(R.id.tv_customer_name);
                    if (textView != null) {
                        textView.setText(App.getInstance().getString(R.string.create_new_partner));
                    }
                }
            }
        } else {
            Drawable icon2 = ContextCompat.getDrawable(App.getInstance(), R.drawable.ic_person);
            if (holder != null) {
                View itemView3 = holder.itemView;
                if (itemView3 != null) {
                    ImageView imageView2 = (ImageView) itemView3.findViewById(R.id.iv_customer_icon_book_with_customer);
                    if (imageView2 != null) {
                        imageView2.setImageDrawable(icon2);
                    }
                }
            }
            if (holder != null) {
                View itemView4 = holder.itemView;
                if (itemView4 != null) {
                    TextView textView2 = (TextView) itemView4.findViewById(R.id.tv_customer_name);
                    if (textView2 != null) {
                        // String.valueOf turns a null name into the text "null" rather than
                        // throwing.
                        textView2.setText(String.valueOf(partner.getName()));
                    }
                }
            }
        }
        if (holder != null) {
            View itemView5 = holder.itemView;
            if (itemView5 != null) {
                TextView textView3 = (TextView) itemView5.findViewById(R.id.tv_book_name);
                if (textView3 != null) {
                    // Only the book name varies here; the text before it is fixed.
                    textView3.setText("در دفتر " + this.book.getName());
                }
            }
        }
        // The listener is set again on every bind, replacing whatever an earlier bind left on the
        // same view. self must be a Function1, or the cast fails when the row is tapped rather
        // than here.
        if (holder != null) {
            View itemView6 = holder.itemView;
            if (itemView6 != null) {
                // self is the listener FaqAdapter keeps for this row's class, told the tapped row.
                itemView6.setOnClickListener(v -> ((Function1<BookWithPartnerItem, ?>) self).invoke(this));
            }
        }
    }

    public String toString() {
        return "BookWithPartner(book=" + this.book + ", partner=" + this.partner + ")";
    }

    public int hashCode() {
        // Computed as 31 × book hash plus partner hash, with 0 for a null partner; for example, a
        // book hash of 2 with no partner gives 62.
        int result = this.book.hashCode() * 31;
        SortablePartner sortablePartnerItem = this.partner;
        return result + (sortablePartnerItem == null ? 0 : sortablePartnerItem.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookWithPartnerItem)) {
            return false;
        }
        BookWithPartnerItem bookWithPartnerItem = (BookWithPartnerItem) other;
        if (!Objects.equals(this.book, bookWithPartnerItem.book)) {
            return false;
        }
        if (!Objects.equals(this.partner, bookWithPartnerItem.partner)) {
            return false;
        }
        return true;
    }
}
