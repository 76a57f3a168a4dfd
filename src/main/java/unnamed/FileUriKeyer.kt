package unnamed

import coil3.util.isFileUri

import okio.Path.Companion.toPath

/**
 * Builds a cache key for file URIs.
 *
 * If the [FileCacheExtras.addLastModifiedKey] option is set, the key includes the
 * file's last-modified time, read through the options' file system.
 */
internal class FileUriKeyer : CacheKeyer<ImageRequestUri> {

    override fun key(data: ImageRequestUri, options: RequestOptions): String? {
        // The option is cast to Boolean, so a value of any other type throws.
        if (data.isFileUri() && options.extraValue(FileCacheExtras.addLastModifiedKey) as Boolean) {
            val path = data.toPathString()
            if (path != null) {
                val lastModifiedAt = options.fileSystem.metadata(path.toPath()).lastModifiedAtMillis
                // The key changes whenever the file's modification time changes, e.g.
                // "<uri>-1234", so stale cached images are not reused.
                return "$data-$lastModifiedAt"
            }
        }
        // Non-file URIs, a disabled option or a URI without a path all give null.
        return null
    }
}
