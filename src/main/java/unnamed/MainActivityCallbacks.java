/*
 * Handles two callbacks for the main activity: choosing a book and answering a yes-or-no bottom
 * sheet. An archived book opens the archived-book screen with its id in hex. Any other book is
 * logged as a switch, its saved filter and sort are cleared, and it becomes the active book. A yes
 * answer opens the app's notification settings, and the dialog is dismissed either way.
 */
package unnamed;

import net.galrevo.booking.R;

import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

import net.galrevo.booking.ui.view.activities.MainActivity;
import net.galrevo.booking.ui.view.dialog.BottomSheetAsk;
import net.galrevo.booking.utilModule.ActivityUtils;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class MainActivityCallbacks implements TransactionTypeListener, OnBookSelectedListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBookSelected(BookWithPartnersCount book, boolean isArchived) {
        MainActivity mainActivity = this.activity;
        if (isArchived) {
            int nav_archived_book = R.id.nav_archived_book;
            Bundle bundle = new Bundle();
            // The id goes in as hex text, the same form later stored as the active book key.
            bundle.putString("intent_key_bookId", book.getBookId().toHexString());
            mainActivity.safeNavigate(nav_archived_book, bundle);
        } else {
            mainActivity.getTAG();
            Objects.toString(book.getBookId());
            ActivityUtils.trackEvent("book_switch", mainActivity);
            ActivityUtils activityUtils = ActivityUtils.INSTANCE;
            String string = mainActivity.getString(R.string.metrix_event_book_changed);
            activityUtils.trackInMetrix(string);
            SharedPreferencesSettingFile sharedPreferencesSettingFile = SharedPreferencesSettingFile.INSTANCE;
            // Filter and sort are reset so the newly chosen book starts with none left over from
            // the previous one.
            sharedPreferencesSettingFile.saveBookFilter(null);
            sharedPreferencesSettingFile.saveBookSort(null);
            SharedPreferencesSettingFile.setActiveBookKey(book.getBookId().toHexString());
        }
    }

    @Override
    public void onAskResult(BottomSheetAsk dialog, boolean result) {
        if (result) {
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, 0x10000000.
            Intent intent = new Intent().addFlags(268435456);
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            MainActivity mainActivity = this.activity;
            intent.putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
            mainActivity.startActivity(intent);
        }
        dialog.dismiss();
    }
}
