/*
 * Watches the lock screen's PIN field and acts only when its text is exactly four characters long.
 * The entered PIN is stored on the activity and compared with the PIN saved in settings. On a
 * match, the field's line turns green and ActivitySync starts with the lock screen's extras and a
 * startApp status. On a mismatch, a toast appears, the field shakes, its line turns red and it is
 * cleared.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import net.galrevo.booking.R;
import net.galrevo.booking.ui.view.activities.LockScreenActivity;
import net.galrevo.booking.ui.view.fragments.book.ActivitySync;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class PinCodeTextWatcher implements TextWatcher {
   public final LockScreenActivity activity;

   public PinCodeTextWatcher(LockScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      // Clearing the field after a mismatch brings its length to 0, so that reset does not set off
      // a second check.
      if (String.valueOf(s).length() == 4) {
         String pin = String.valueOf(s);
         LockScreenActivity activity = this.activity;
         activity.pinCode = pin;
         SharedPreferencesSettingFile settings = SharedPreferencesSettingFile.INSTANCE;
         Context baseContext = activity.getBaseContext();
         // If settings return null, areEqual is false against the four-character input, so the
         // error branch runs.
         if (Intrinsics.areEqual(pin, settings.getPinCode(baseContext))) {
            Intent intent = new Intent(activity, ActivitySync.class);
            // The launch extras the lock screen was given go on to the main screen.
            intent.putExtras(activity.getIntent());
            activity.getBinding().otp.setLineColor(ContextCompat.getColor(activity, R.color.new_green_color));
            intent.putExtra("status", "startApp");
            intent.setFlags(268468224);
            activity.startActivity(intent);
            // The toast is shown after startActivity has been called, while the lock screen is
            // still the current activity.
            activity.showToast2("رمز تایید شد");
         } else {
            Toast.makeText(activity.getBaseContext(), "رمز اشتباه است", 0).show();
            // The shake lasts 800 ms and plays once, since repeat is 0.
            YoYo.with(Techniques.Shake).duration(800L).repeat(0).playOn(activity.getBinding().otp);
            activity.getBinding().otp.setLineColor(ContextCompat.getColor(activity, R.color.new_red_color));
            activity.getBinding().otp.setText("");
         }
      }

   }

   /**
    * Only afterTextChanged reacts; this callback and onTextChanged do nothing.
    */
   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
