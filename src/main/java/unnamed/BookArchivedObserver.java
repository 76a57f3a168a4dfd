package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment;
import net.galrevo.booking.ui.viewModel.ViewModelBookArchived;

public final class BookArchivedObserver implements InfoBannerListener, UnarchiveListener {
    public final BookArchivedFragment fragment;

    public BookArchivedObserver(BookArchivedFragment bookArchivedFragment) {
        this.fragment = bookArchivedFragment;
    }

    @Override
    public void onResult(Pair pair) {
        BookArchivedFragment fragment = this.fragment;
        ViewModelBookArchived viewModel = fragment.getViewModel();
        List newFilters = (List) pair.c;
        List newSorts = (List) pair.d;
        viewModel.setCurrentFilterAndSort(newFilters, newSorts);
        fragment.getTAG();
        newFilters.size();
        newSorts.size();
        Objects.toString(kotlin.collections.f.firstOrNull(newSorts));
    }

    @Override
    public void unarchive() {
        BookArchivedFragment fragment = this.fragment;
        fragment.getViewModel().unarchiveBook();
    }


}
