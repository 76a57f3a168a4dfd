package unnamed;

import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList;

/**
 * Holds the list fragment so one object can serve as both listener and callback.
 */
public final class SharedChequeListListener implements SharedChequeListener, SharedChequeCallback {
    public final FragmentSharedChequesList list;

    public SharedChequeListListener(FragmentSharedChequesList list) {
        this.list = list;
    }
}
