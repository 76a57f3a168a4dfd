/*
 * Turns either an asset URI or an in-memory ByteBuffer into a Coil source result, choosing the
 * path by an integer given at construction. Both paths wrap the bytes in an Okio buffered source
 * and pair it with the options' file system and some metadata. The asset path also derives a MIME
 * type and marks the origin as disk, while the buffer path passes no MIME type and marks memory.
 * Any exception, checked or not, leaves fetch as it was thrown.
 */
package unnamed;

import coil3.decode.ByteBufferMetadata;
import coil3.decode.SourceImageSource;
import coil3.util.MimeTypeMap;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;

public final class ImageFetcher implements FetchResult {
    public final int kind;
    public final Object payload;
    public final FetchOptions options;

    public ImageFetcher(Object payload, FetchOptions options, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        try {
            switch (this.kind) {
                case 0:
                    ImageRequestUri uri = (ImageRequestUri) this.payload;
                    // The URI's first path segment is dropped before the asset path is built, so
                    // that segment never reaches AssetManager.
                    String path = kotlin.collections.f.s(kotlin.collections.f.drop(UriUtils.pathSegments(uri), 1), "/", null, null, null, 62);
                    // The asset is opened right away; a missing file throws here and is rethrown
                    // through sneakyThrow.
                    BufferedSource source = Okio.buffer(Okio.source(this.options.context.getAssets().open(path)));
                    FileSystem fileSystem = this.options.fileSystem;
                    StringWrapper imageSource = new StringWrapper(path);
                    SourceImageSource fetcher = new SourceImageSource(source, fileSystem, imageSource);
                    // The MIME type is derived from the path alone, not from the file contents.
                    String type = MimeTypeMap.INSTANCE.getMimeTypeFromUrl(path);
                    return new SourceResult(fetcher, type, DataOrigin.DISK);
                default:
                    ByteBuffer bb = (ByteBuffer) this.payload;
                    BufferedSource buffer = Okio.buffer(new ByteBufferSource(bb));
                    FileSystem fileSystem2 = this.options.fileSystem;
                    ByteBufferMetadata metadata = new ByteBufferMetadata(bb);
                    SourceImageSource fetcher2 = new SourceImageSource(buffer, fileSystem2, metadata);
                    // Raw bytes carry no name to derive a MIME type from, so null is passed.
                    return new SourceResult(fetcher2, null, DataOrigin.MEMORY);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
