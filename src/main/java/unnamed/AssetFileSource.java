/*
 * Wraps an Android AssetFileDescriptor as a FileSourceBase, exposing it through a public final
 * field.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

public final class AssetFileSource extends FileSourceBase {
  public final AssetFileDescriptor descriptor;

  public AssetFileSource(AssetFileDescriptor descriptor) {
    this.descriptor = descriptor;
  }

}
