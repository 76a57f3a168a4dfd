/*
 * A FileSystemException for a required file and an optional other path; a null file throws
 * NullPointerException.
 */
package unnamed;

import java.nio.file.FileSystemException;
import java.nio.file.Path;
import java.util.Objects;

public final class PathPairException extends FileSystemException
{
    public PathPairException(Path file, Path other, String reason)
    {
        super(Objects.requireNonNull(file).toString(), other != null ? other.toString() : null, reason);
    }
}
