/*
 * Adds a straight segment to (endX, endY) given in untransformed coordinates: the path is mapped
 * back through the inverted matrix, extended, then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class MatrixAdjustedLine extends PathTransformer {
    public float endX;
    public float endY;

    @Override
    public void transformPath(Matrix originalMatrix, Path path) {
        Matrix invertedMatrix = this.matrix;
        originalMatrix.invert(invertedMatrix);
        path.transform(invertedMatrix);
        path.lineTo(endX, endY);
        path.transform(originalMatrix);
    }
}
