package unnamed;

/**
 * What RecordDetailsFragment hands BottomSheetRecordDesc: the listener for the confirmed text, the
 * description it opens with and whether the record is an exit. Fields stay null/false until set.
 */
public final class DescriptionEntry {
    public TextResultCallback listener;
    public String description;
    public boolean isExit;
}
