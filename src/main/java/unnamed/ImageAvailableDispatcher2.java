package unnamed;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.impl.ImageReaderProxy$OnImageAvailableListener;

public final class ImageAvailableDispatcher2 implements ImageReaderProxy$OnImageAvailableListener {
    public final int kind;
    public final ImageReaderProxy$OnImageAvailableListener val$listener;
    public final ImageReaderHandle val$reader;

    public ImageAvailableDispatcher2(ImageReaderHandle reader,
        ImageReaderProxy$OnImageAvailableListener listener, int i) {
        this.kind = i;
        this.val$reader = reader;
        this.val$listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReaderHandle imageReader) {
        switch (this.kind) {
            case 0:
                this.val$listener.onImageAvailable((StreamCounters) this.val$reader);
                return;
            default:
                SafeCloseImageReaderProxy.a((SafeCloseImageReaderProxy) this.val$reader,
                    this.val$listener, imageReader);
        }
    }
}
