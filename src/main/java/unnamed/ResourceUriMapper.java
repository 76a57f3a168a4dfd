/*
 * Converts image request data into a Coil request URI, with the conversion chosen by the kind
 * given at construction. The data must have the type that kind expects, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.net.Uri;

import coil3.Uri_androidKt;

import java.io.File;

import okio.Path;

public final class ResourceUriMapper implements DataMapper {
    public final int kind;

    public ResourceUriMapper(int i) {
        this.kind = i;
    }

    @Override
    public final ImageRequestUri map(Object data, MapperOptions options) {
        switch (this.kind) {
            case 0:
                return Uri_androidKt.toCoilUri((Uri) data);
            case 1:
                // Kinds 1 and 2 both go through fileUrl, taking the path string of a File or an
                // okio Path.
                return UrlUtils.fileUrl(((File) data).getPath());
            case 2:
                return UrlUtils.fileUrl(((Path) data).toString());
            case 3:
                int resId = ((Number) data).intValue();
                try {
                    if (options.context.getResources().getResourceEntryName(resId) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException unused) {
                    return null;
                }
                return UrlUtils.parseUrl("android.resource://" + options.context.getPackageName() + "/" + resId);
            // Any kind other than 0 to 3 treats the data as a String and parses it.
            default:
                return UrlUtils.parseUrl((String) data);
        }
    }
}
