/*
 * Suspend lambda run from the splash screen that decides where the app goes next, with its branch
 * fixed by kind. Kind 0 refreshes a stored time-to-live and opens login or registration, kind 1
 * opens the welcome screen, and any other kind opens the lock screen. invoke builds a fresh copy
 * through create and runs its body at once. Each branch marks the splash data ready before it
 * starts the next activity.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import net.galrevo.booking.ui.view.activities.LockScreenActivity;
import net.galrevo.booking.ui.view.activities.LoginRegisterActivity;
import net.galrevo.booking.ui.view.activities.SplashScreenActivity;
import net.galrevo.booking.ui.view.activities.WelcomeActivity;
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile;

public final class SplashCoroutine extends SuspendLambdaBase implements Function2 {
    public final int kind;
    public final SplashScreenActivity activity;

    public SplashCoroutine(SplashScreenActivity splashScreenActivity, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = splashScreenActivity;
    }

    /**
     * Copies the activity and kind into a new instance bound to the given continuation; the scope
     * argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new SplashCoroutine(this.activity, continuation, 0);
            case 1:
                return new SplashCoroutine(this.activity, continuation, 1);
            default:
                return new SplashCoroutine(this.activity, continuation, 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The body has no suspension points, so it completes within this call and Unit is
                // returned.
                Unit unit = Unit.INSTANCE;
                ((SplashCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                ((SplashCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit2);
                return unit2;
            default:
                Unit unit3 = Unit.INSTANCE;
                ((SplashCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any navigation
                // happens.
                ResultKt.throwOnFailure(obj);
                SharedPreferencesSettingFile sharedPreferencesSettingFile = SharedPreferencesSettingFile.INSTANCE;
                SplashScreenActivity splashScreenActivity = this.activity;
                Context applicationContext = splashScreenActivity.getApplicationContext();
                applicationContext.getClass();
                // The ttl and the stored timestamp both come from the settings file; elapsed time
                // is measured in seconds.
                long ttl = sharedPreferencesSettingFile.getTTL(applicationContext);
                Context baseContext = splashScreenActivity.getBaseContext();
                baseContext.getClass();
                // Remaining time is ttl minus the seconds elapsed since the stored time; for
                // example, ttl 3600, stored 1000 and now 1600 give 3000.
                long currentTimeTTL = ttl - ((System.currentTimeMillis() / 1000) - sharedPreferencesSettingFile.getCurrentTimeTTL(baseContext));
                // Only a smaller value is saved; if no time has passed or the clock moved back,
                // the stored ttl stays as it is.
                if (currentTimeTTL < ttl) {
                    Context baseContext2 = splashScreenActivity.getBaseContext();
                    baseContext2.getClass();
                    sharedPreferencesSettingFile.setTTL(baseContext2, currentTimeTTL);
                }
                splashScreenActivity.isDataReady = true;
                splashScreenActivity.startActivity(new Intent(splashScreenActivity, LoginRegisterActivity.class));
                // finish closes only the splash activity, while the other branches use
                // finishAffinity, which also closes the activities beneath it in the task.
                splashScreenActivity.finish();
                break;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SplashScreenActivity splashScreenActivity2 = this.activity;
                splashScreenActivity2.isDataReady = true;
                splashScreenActivity2.startActivity(new Intent(splashScreenActivity2, WelcomeActivity.class));
                splashScreenActivity2.finishAffinity();
                break;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.activity.getTAG();
                int lockState = LockScreenActivity.state;
                SplashScreenActivity splashScreenActivity3 = this.activity;
                Intent intent = new Intent(splashScreenActivity3, LockScreenActivity.class);
                // The lock screen is told it was opened at app start through the status extra.
                intent.putExtra("status", "startApp");
                intent.setFlags(268468224);
                // addFlags adds to the flags set above, so all of them are applied to the
                // intent.
                intent.addFlags(67108864);
                splashScreenActivity3.isDataReady = true;
                splashScreenActivity3.startActivity(intent);
                splashScreenActivity3.finishAffinity();
                break;
        }
        return Unit.INSTANCE;
    }
}
