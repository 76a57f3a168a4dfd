/*
 * Reports how many images a picker may return: the MediaStore limit when the photo picker is
 * available, otherwise Integer.MAX_VALUE.
 */
package unnamed;

import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContracts;

public final class PickImagesLimit {
    public static int getMaxPickImages() {
        ActivityResultContracts.PickVisualMedia.Companion.getClass();
        return PhotoPickerSupport.isPhotoPickerAvailable() ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
    }
}
