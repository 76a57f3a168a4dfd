/*
 * Wraps three BooksFragment compose methods as one Function2, choosing one by id and passing it
 * the fragment, the composer and the unboxed int.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.fragments.book.BooksFragment;

public final class BooksFragmentCallback implements Function2 {
    public final int id;
    public final BooksFragment fragment;

    public BooksFragmentCallback(BooksFragment booksFragment, int i) {
        this.id = i;
        this.fragment = booksFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        BooksFragment booksFragment = this.fragment;
        // Both casts and the unboxing run before the switch, so every id needs a ComposerHandle
        // and a non-null Integer; a null second argument throws NullPointerException.
        ComposerHandle composer = (ComposerHandle) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return BooksFragment.composeSearchAllBooksToggle(booksFragment, composer, intValue);
            case 1:
                return BooksFragment.composeOnboardingContent(booksFragment, composer, intValue);
            default:
                return BooksFragment.composeBalanceSection(booksFragment, composer, intValue);
        }
    }
}
