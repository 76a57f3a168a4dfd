/*
 * Wraps a ZipInputStream and an id as a Runnable, so that one of two static
 * LottieCompositionFactory calls on the stream can be run by a thread or an executor.
 */
package unnamed;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.zip.ZipInputStream;

public final class ZipStreamTask implements Runnable {
    public final int id;
    public final ZipInputStream stream;

    public ZipStreamTask(ZipInputStream zipInputStream, int id) {
        this.id = id;
        this.stream = zipInputStream;
    }

    @Override
    public final void run() {
        // Only id 0 reaches b; every other id, negatives included, goes to g.
        switch (id) {
            case 0:
                LottieCompositionFactory.b(this.stream);
                return;
            default:
                LottieCompositionFactory.g(this.stream);
                return;
        }
    }
}
