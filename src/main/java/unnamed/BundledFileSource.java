package unnamed;

import java.io.IOException;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Path;

public interface BundledFileSource extends AutoCloseable {

    FileSystem getFileSystem();

    FileMetadata getMetadata();

    Path fileOrNull();

    BufferedSource source() throws IOException;
}
