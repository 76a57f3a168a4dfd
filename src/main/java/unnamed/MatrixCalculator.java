/*
 * Contract that writes a view's to-window matrix into the caller-supplied outMatrix array.
 */
package unnamed;

import android.view.View;

public interface MatrixCalculator {
    void calculateMatrixToWindow_EL8BTi8(View view, float[] outMatrix);
}
