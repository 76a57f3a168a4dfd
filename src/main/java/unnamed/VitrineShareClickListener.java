/*
 * Handles the two buttons of the share sheet for a catalogue link, with action choosing the
 * button. Action 0 copies the link to the clipboard and shows a short toast. Any other action
 * builds a text from the saved user name and the link, then sends it by SMS to the phone of the
 * sheet's vitrine.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import net.galrevo.booking.ui.view.dialog.BottomSheetVitrineShare;
import net.galrevo.booking.utilModule.ActivityUtils;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class VitrineShareClickListener implements View.OnClickListener {
    public final int action;
    public final String link;
    public final BottomSheetVitrineShare share;

    public VitrineShareClickListener(BottomSheetVitrineShare bottomSheetVitrineShare, String str, int i) {
        this.action = i;
        this.share = bottomSheetVitrineShare;
        this.link = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        String str = this.link;
        BottomSheetVitrineShare bottomSheetVitrineShare = this.share;
        switch (i) {
            case 0:
                Object systemService = ContextCompat.getSystemService(bottomSheetVitrineShare.requireContext(), ClipboardManager.class);
                // getClass is a null check: a missing clipboard service throws
                // NullPointerException before anything is copied.
                systemService.getClass();
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("label", str));
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(bottomSheetVitrineShare.requireContext(), "کپی شد!", 0).show();
                return;
            default:
                SharedPreferencesSettingFile sharedPreferencesSettingFile = SharedPreferencesSettingFile.INSTANCE;
                Context requireContext = bottomSheetVitrineShare.requireContext();
                requireContext.getClass();
                // Read on each click, not cached in this listener.
                String userName = sharedPreferencesSettingFile.getUserName(requireContext);
                String message = "کاتالوگ محصولات " + userName + " را در لینک زیر مشاهده کنید: " + str;
                ActivityUtils activityUtils = ActivityUtils.INSTANCE;
                Context requireContext2 = bottomSheetVitrineShare.requireContext();
                requireContext2.getClass();
                SortablePartner sortablePartnerItem = bottomSheetVitrineShare.getVitrine();
                // A missing vitrine or phone throws NullPointerException at these checks, so no
                // SMS is attempted.
                sortablePartnerItem.getClass();
                String str2 = sortablePartnerItem.getPhone();
                str2.getClass();
                activityUtils.sendSms(requireContext2, str2, message);
                return;
        }
    }
}
