/*
 * Result callback that hands a picked Uri to one of two static ChoosePhotoHelper methods: f in
 * mode 0 and b in every other mode.
 */
package unnamed;

import android.net.Uri;

import com.aminography.choosephotohelper.ChoosePhotoHelper;

public final class PhotoPickCallback implements ResultCallback {
    public final int mode;
    public final ChoosePhotoHelper helper;

    public PhotoPickCallback(ChoosePhotoHelper choosePhotoHelper, int mode) {
        this.mode = mode;
        this.helper = choosePhotoHelper;
    }

    @Override // ResultCallback
    public final void onResult(Object p02) {
        switch (mode) {
            case 0:
                // The result is cast to Uri, so a result of another type fails with
                // ClassCastException.
                ChoosePhotoHelper.f(helper, (Uri) p02);
                return;
            default:
                ChoosePhotoHelper.b(helper, (Uri) p02);
                return;
        }
    }
}
