/*
 * Static helpers that build a WorkSpecId from a WorkSpec, test signed byte values and key events,
 * and make a Paint that center-crops a bitmap into a target size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.KeyEvent;

import androidx.work.impl.model.WorkSpec;

import coil3.decode.DecodeUtils;

public abstract class GraphicsUtils {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MODE = 0;

    public static final WorkSpecId toWorkSpecId(WorkSpec workSpec) {
        workSpec.getClass();
        // Takes the spec's id together with its current generation.
        return new WorkSpecId(workSpec.id, workSpec.getGeneration());
    }

    public static boolean isContinuationByte(byte b) {
        return b > -65;
    }

    public static final boolean isPrintableKey(KeyEvent keyEvent) {
        // Action 0 is KeyEvent.ACTION_DOWN, so a key release is rejected even when its character
        // is printable.
        return keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar());
    }

    // Paint whose bitmap shader fills the target size, centered
    public static final Paint createCroppedPaint(Bitmap bitmap, int targetWidth, int targetHeight) {
        Matrix matrix = new Matrix();
        // FILL picks the larger scale ratio, so a 200x100 bitmap drawn into 100x100 scales by 1.0,
        // then shifts by (100-200)/2 = -50 horizontally and 0 vertically, cropping both sides
        // equally.
        float computeSizeMultiplier = (float) DecodeUtils.computeSizeMultiplier(bitmap.getWidth(), bitmap.getHeight(), targetWidth, targetHeight, yxa.FILL);
        matrix.setTranslate((targetWidth - (bitmap.getWidth() * computeSizeMultiplier)) / 2.0f, (targetHeight - (bitmap.getHeight() * computeSizeMultiplier)) / 2.0f);
        // preScale applies the scaling before the translation, so the offset computed above acts
        // on the already scaled bitmap.
        matrix.preScale(computeSizeMultiplier, computeSizeMultiplier);
        // Flag 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, which smooths the scaled bitmap.
        Paint paint = new Paint(3);
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        Shader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        return paint;
    }
}
