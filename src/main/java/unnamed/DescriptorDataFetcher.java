/*
 * Content-URI fetcher whose variant picks the descriptor kind: 0 means AssetFileDescriptor and any
 * other value means ParcelFileDescriptor. getDataClass, openDescriptor and closeDescriptor all
 * switch on the same field, so for one instance the reported, opened and closed types always
 * agree.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DescriptorDataFetcher extends ContentUriFetcher {
    public final int variant;

    public DescriptorDataFetcher(ContentResolver contentResolver, Uri uri, int descriptorType) {
        super(1, uri, contentResolver);
        this.variant = descriptorType;
    }

    @Override
    public final void closeDescriptor(Object descriptor) throws IOException {
        // The descriptor must come from this instance's openDescriptor; a descriptor of the other
        // kind would fail the cast with ClassCastException.
        switch (this.variant) {
            case 0:
                ((AssetFileDescriptor) descriptor).close();
                break;
            default:
                ((ParcelFileDescriptor) descriptor).close();
                break;
        }
    }

    @Override
    public final Class getDataClass() {
        switch (this.variant) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final Object openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        switch (this.variant) {
            case 0:
                // Opened read-only through the resolver, and the asset descriptor itself is
                // returned.
                AssetFileDescriptor assetDescriptor = contentResolver
                        .openAssetFileDescriptor(uri, "r");
                if (assetDescriptor != null) {
                    return assetDescriptor;
                }
                // A null result from the resolver is handed to CompatHelpers.throwFileNotFound
                // with the uri and message; the null return below is reached only if that call
                // returns.
                CompatHelpers.throwFileNotFound(uri,
                        "FileDescriptor is null for: ");
                return null;
            default:
                AssetFileDescriptor descriptor = contentResolver
                        .openAssetFileDescriptor(uri, "r");
                if (descriptor != null) {
                    // Only the inner ParcelFileDescriptor of the opened asset descriptor is
                    // returned.
                    return descriptor.getParcelFileDescriptor();
                }
                CompatHelpers.throwFileNotFound(uri,
                        "FileDescriptor is null for: ");
                return null;
        }
    }
}
