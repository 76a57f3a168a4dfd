/*
 * Combines three media Uri loaders in one class, chosen by kind. Kind 0 serves any MediaStore Uri
 * through MediaUriFetcher. Kind 1 serves non-video MediaStore Uris as thumbnails. Kind 2 serves
 * video Uris as thumbnails. handles decides which models a loader accepts, and buildLoadData
 * returns null when a request is too large or otherwise unsuited for the thumbnail path.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class MediaUriLoader implements ModelLoader {
    public final int kind;
    public final Context context;

    public MediaUriLoader(Context context, int kind) {
        this.kind = kind;
        // Kinds 1 and 2 keep the application context rather than the given one. Kind 0 keeps the
        // context exactly as passed.
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
                break;
        }
    }

    @Override
    public final ResourceHolder2 buildLoadData(Object model, int width, int height, RequestSource options) {
        int kind = this.kind;
        ResourceHolder2 loadData = null;
        Context context = this.context;
        switch (kind) {
            case 0:
                Uri uri = (Uri) model;
                return new ResourceHolder2(new ObjectKey(uri), new MediaUriFetcher(0, context, uri));
            case 1:
                Uri uri2 = (Uri) model;
                // Only thumbnail-sized requests are served from the MediaStore thumbnails.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    // For example, a 512 by 384 request passes, but a 513 by 100 request gets
                    // null. Integer.MIN_VALUE is Glide's original-size marker, so a request for
                    // the original size also gets null. The query flag is 0 here and 1 for kind 2.
                    loadData = new ResourceHolder2(new ObjectKey(uri2), ThumbFetcher.build(context, uri2, new ThumbnailQuery(context.getContentResolver(), 0)));
                }
                return loadData;
            default:
                Uri uri3 = (Uri) model;
                // Uses the same 512 by 384 size limit as kind 1.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    // A video thumbnail is only usable when no specific frame was requested.
                    Long value = (Long) options.get(com.bumptech.glide.load.resource.bitmap.VideoDecoder.TARGET_FRAME);
                    // A missing frame option gives null as well, so load data is built only when
                    // the option is present and exactly -1.
                    if (value != null && value.longValue() == -1) {
                        loadData = new ResourceHolder2(new ObjectKey(uri3), ThumbFetcher.build(context, uri3, new ThumbnailQuery(context.getContentResolver(), 1)));
                    }
                }
                // Null both for oversized requests and for requests aimed at a specific frame.
                return loadData;
        }
    }

    @Override
    public final boolean handles(Object model) {
        // Kinds 1 and 2 split MediaStore Uris by a "video" path segment, so together they cover
        // any MediaStore Uri once each, just as kind 0 does alone.
        switch (this.kind) {
            case 0: return DebugFlags.isMediaStoreUri((Uri) model);
            case 1:
                Uri uri = (Uri) model;
                // contains tests whole segments, so a path such as external/video/media/5 matches
                // "video", while a segment such as "videos" would not.
                return DebugFlags.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            default:
                Uri uri2 = (Uri) model;
                return DebugFlags.isMediaStoreUri(uri2) && uri2.getPathSegments().contains("video");
        }
    }
}
