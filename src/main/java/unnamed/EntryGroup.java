package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Keyed group holding current and previous entries plus content.
 */
public interface EntryGroup {
    Function2 getContent();

    List getEntries();

    Object getKey();

    List getPreviousEntries();
}
