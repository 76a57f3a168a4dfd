/*
 * Property with two modes chosen by constructor. The no-argument form (mode 1) reads and writes an
 * ImageView's image matrix. The MotionStrategy form (mode 0) reads and writes an
 * ExtendedFloatingActionButton's label opacity as a 0 to 1 float. target holds a scratch Matrix in
 * one mode and the strategy in the other, so get and set need objects that fit the mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ImageMatrixOrOpacityProperty extends Property {
    /**
     * 0 means label opacity; any other value means the image matrix.
     */
    public final int mode;
    /**
     * In matrix mode each get overwrites and returns this single Matrix, so a caller that keeps a
     * result across calls must copy it.
     */
    public final Object target;

    public ImageMatrixOrOpacityProperty() {
        super(Matrix.class, "imageMatrixProperty");
        this.mode = 1;
        this.target = new Matrix();
    }

    public ImageMatrixOrOpacityProperty(MotionStrategy motionTabTextStrategy) {
        super(Float.class, "LABEL_OPACITY_PROPERTY");
        this.mode = 0;
        this.target = motionTabTextStrategy;
    }

    @Override
    public final Object get(Object obj) {
        switch (mode) {
            case 0 -> {
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) obj;
                // Reads the alpha of e0's color for the current drawable state, falling back to
                // the strategy button's e0 default color.
                int alpha = Color.alpha(extendedFloatingActionButton.e0.getColorForState(extendedFloatingActionButton.getDrawableState(), ((MotionStrategy) target).button.e0.getDefaultColor()));
                // Opacity is the current text alpha divided by that full alpha, both as 0 to 1
                // fractions; lerp from 0 to 1 returns the ratio unchanged. Example: text alpha 128
                // and full alpha 255 give about 0.5.
                return Float.valueOf(AnimationUtils.lerp((float) 0.0f, (float) 1.0f, (((float) Color.alpha(extendedFloatingActionButton.getCurrentTextColor())) / 255.0f) / (((float) alpha) / 255.0f)));
            }
            default -> {
                ImageView imageView = (ImageView) obj;
                Matrix matrix = (Matrix) target;
                matrix.set(imageView.getImageMatrix());
                return matrix;
            }
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (mode) {
            case 0 -> {
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) obj;
                Float f = (Float) obj2;
                int colorForState = extendedFloatingActionButton.e0.getColorForState(extendedFloatingActionButton.getDrawableState(), ((MotionStrategy) target).button.e0.getDefaultColor());
                // Keeps the state color's RGB and sets its alpha to fraction f of the full alpha,
                // truncated to int. Example: full alpha 200 and f 0.5 give about 100.
                ColorStateList valueOf = ColorStateList.valueOf(Color.argb((int) (AnimationUtils.lerp(0.0f, ((float) Color.alpha(colorForState)) / 255.0f, f.floatValue()) * 255.0f), Color.red(colorForState), Color.green(colorForState), Color.blue(colorForState)));
                // At exactly 1 the original ColorStateList is put back, so per-state colors return
                // instead of one flattened color.
                if (f.floatValue() == 1.0f) {
                    extendedFloatingActionButton.g(extendedFloatingActionButton.e0);
                } else {
                    extendedFloatingActionButton.g(valueOf);
                }
            }
            // Matrix mode applies the given Matrix to the view.
            default -> ((ImageView) obj).setImageMatrix((Matrix) obj2);
        }
    }
}
