package unnamed;

import java.util.HashMap;

public final class StoreHolder {
    public final EntryStore delegate;
    public final HashMap entries = new HashMap<>();

    public StoreHolder(EntryStore store) {
        this.delegate = store;
    }
}
