/*
 * Takes the extras Bundle held in metadata.c, copies it, prepares the copy through BundleUtils,
 * and then walks its keys, putting each scaled Bitmap back under its own key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;

import androidx.collection.SimpleArrayMap;

/**
 * Copies the metadata extras and replaces each Bitmap entry larger than maxBitmapSize with a
 * rescaled copy.
 */
public final class MediaMetadataBundle {
    public final Bundle extras;

    public MediaMetadataBundle( MediaMetadataCompat metadata, int maxBitmapSize ) {
        // The Bundle copy constructor makes a new mapping, so writes below change the copy and not
        // the metadata's own bundle.
        this.extras = new Bundle( metadata.c );

        BundleUtils.prepare( this.extras );

        for ( String key : this.extras.keySet() ) {
            Object obj = this.extras.get( key );
            if ( obj instanceof Bitmap ) {
                Bitmap bmp = (Bitmap) obj;
                // A Bitmap no larger than maxBitmapSize on either side is left as it is.
                if ( bmp.getHeight() > maxBitmapSize || bmp.getWidth() > maxBitmapSize ) {
                    float maxSize = (float) maxBitmapSize;
                    final float scaleX = maxSize / (float) bmp.getWidth();
                    final float scaleY = maxSize / (float) bmp.getHeight();
                    // Taking the smaller factor keeps the aspect ratio and fits both sides within
                    // the limit. Example: 2000x1000 with a limit of 500 gives scaleX 0.25 and
                    // scaleY 0.5, so the scale is 0.25 and the result is 500x250.
                    final float scale = Math.min( scaleX, scaleY );
                    // The int casts truncate, so a scaled side can fall one pixel below the exact
                    // product.
                    final int width = (int) ( bmp.getWidth() * scale );
                    final int height = (int) ( bmp.getHeight() * scale );
                    final Bitmap scaledBitmap = Bitmap.createScaledBitmap( bmp, width, height, true );

                    SimpleArrayMap keyTypes = MediaMetadataCompat.n;
                    // A key listed in the type map under any type other than 2 is rejected with an
                    // IllegalArgument error; keys not in the map are accepted.
                    if ( keyTypes.containsKey( key ) && ( (Integer) keyTypes.get( key ) ).intValue() != 2 ) {
                        TaskDispatcher.throwIllegalArgument( TextJoiner.join( "The ", key, " key cannot be used to put a Bitmap" ) );
                        throw null;
                    }
                    extras.putParcelable( key, scaledBitmap );
                }
            }
        }
    }
}
