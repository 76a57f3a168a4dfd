package unnamed;

public interface ItemLoadListener extends BaseLoadListener {
    /**
     * Receives each loaded item together with its String key.
     */
    void onLoadItem(String key, LoadedItem item);
}
