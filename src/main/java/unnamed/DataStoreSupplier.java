/*
 * Defers a call on a stored DataStoreImpl until invoke. Index 0 passes it to DataStoreImpl.b and
 * any other index to DataStoreImpl.d, and invoke returns that call's result.
 */
package unnamed;

import androidx.datastore.core.DataStoreImpl;

import kotlin.jvm.functions.Function0;

public final class DataStoreSupplier implements Function0 {
    public final int index;
    public final DataStoreImpl impl;

    public DataStoreSupplier(DataStoreImpl dataStoreImpl, int i) {
        this.index = i;
        this.impl = dataStoreImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DataStoreImpl.b(this.impl);
            default:
                return DataStoreImpl.d(this.impl);
        }
    }
}
