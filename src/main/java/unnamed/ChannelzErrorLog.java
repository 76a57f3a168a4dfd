/*
 * Keeps a HashMap that records internal errors keyed by their description. Every constructor
 * branch creates the same empty map, so any kind, including values other than 1 to 3, gives the
 * same starting state.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.HashMap;

public final class ChannelzErrorLog {

  public static final LoaderFactory DEFAULT_HOLDER = new LoaderFactory(1);
  public final HashMap metadata;

  public ChannelzErrorLog(int kind) {
    switch (kind) {
      case 1:
        this.metadata = new HashMap();
        break;
      case 2:
        this.metadata = new HashMap();
        break;
      case 3:
        this.metadata = new HashMap();
        break;
      default:
        this.metadata = new HashMap();
        break;
    }
  }

  public void recordInternalError(String description) {
    // checkNotNull on a non-null literal returns it unchanged, so each entry stores the same
    // constant. A repeated description overwrites its entry instead of adding one.
    String value = Preconditions.checkNotNull("channelz_internal_error");
    this.metadata.put(description, value);
  }
}
