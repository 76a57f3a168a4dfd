/*
 * Single-method interface that produces a FileAttribute on demand and may fail with IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public interface FileAttributeSupplier
{
	FileAttribute get() throws IOException;
}
