/*
 * Answers Android's partial-image callback by handing the decode exception to a StaticImageDecoder
 * helper and returning its decision.
 */
package unnamed;

import android.graphics.ImageDecoder;

import coil3.decode.StaticImageDecoder;

public final class PartialImageListener implements ImageDecoder.OnPartialImageListener
{
    public final boolean onPartialImage(ImageDecoder.DecodeException exception)
    {
        return StaticImageDecoder.a(exception);
    }
}
