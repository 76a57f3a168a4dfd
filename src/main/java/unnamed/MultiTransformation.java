/*
 * Composes several transformations into one. They run in list order, each taking the previous
 * output. The cache key and equality are built from the same ordered list.
 */
package unnamed;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation implements Transformation2 {
    public final List transformations;

    public MultiTransformation(Transformation2... transformations) {
        // An empty chain is rejected.
        if (transformations.length == 0) {
            TaskDispatcher.throwIllegalArgument("MultiTransformation must contain at least one Transformation");
            throw null;
        }
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public Resettable transform(Context context, Resettable resource, int width, int height) {
        Resettable previous = resource;

        for (Object obj : this.transformations) {
            Resettable transformed = ((Transformation2)obj).transform(context, previous, width, height);
            // Frees intermediates as the chain runs. With A then B on R, A yields R1, then B
            // yields R2 and R1 is released, since it is neither the caller's R nor B's output. R
            // itself is never released, and a result that a step passes through unchanged is kept.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.release();
            }

            previous = transformed;
        }

        // Returns the last output, which is the input itself if every step returned it unchanged.
        return previous;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each transformation writes into the digest in turn, so the chain's order is part of the
        // key.
        for (Object obj : this.transformations) {
            ((Transformation2)obj).updateDiskCacheKey(messageDigest);
        }

    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation other = (MultiTransformation)o;
            // List equality is element-wise and order-sensitive.
            return this.transformations.equals(other.transformations);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }
}
