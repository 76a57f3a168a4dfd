/*
 * Function adapter that, when invoked with a list, passes that list with the captured sync manager
 * to insertBills and returns the call's result.
 */
package net.galrevo.booking.server;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SyncBillsCallback implements Function1 {

    public SyncBillsCallback(SyncManager syncManager) {
        super();
        this.syncManager = syncManager;
    }

    @Override
    public final Object invoke(Object o) {
        return SyncManager$performSync$billAsync$1.insertBills(syncManager, (List) o);
    }

    public final SyncManager syncManager;
}
