/*
 * One-argument callback that routes a value to one of thirty static UserProfileFragment handlers,
 * chosen by kind, and always passes the stored fragment as the first argument. The value is cast
 * to the type the chosen handler takes: String, Pair, ApiResponse, Boolean or JobTitle.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import net.galrevo.booking.ui.view.fragments.more.UserProfileFragment;

public final class UserProfileFragmentAction implements Function1 {
    public final UserProfileFragment fragment;
    /**
     * Values 0 to 28 each pick a specific handler; any other value, including negatives, reaches
     * onAvatarStateChanged.
     */
    public final int kind;

    public UserProfileFragmentAction(final UserProfileFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        // A value of the wrong type for the chosen handler makes the cast throw
        // ClassCastException; the handler's result is returned unchanged.
        final int kind = this.kind;
        final UserProfileFragment fragment = this.fragment;
        switch (kind) {
            // String handlers are kinds 0, 8, 10, 20, 21, 23, 25 and 26.
            case 0:
                return UserProfileFragment.onBusinessNameChanged(fragment, (String) o);
            // Pair handlers are kinds 1, 7 and 27.
            case 1:
                return UserProfileFragment.onAboutItemStateChanged(fragment, (Pair) o);
            // ApiResponse handlers are kinds 2, 5, 6, 9, 18 and 28, plus the default branch.
            case 2:
                return UserProfileFragment.onCitySelectorStateChanged(fragment, (ApiResponse) o);
            // Boolean handlers are kinds 3, 4, 11 to 17, 19 and 22.
            case 3:
                return UserProfileFragment.onLogoutClick(fragment, (Boolean) o);
            case 4:
                return UserProfileFragment.onLogoutLongClick(fragment, (Boolean) o);
            case 5:
                return UserProfileFragment.onLogoutStateChanged(fragment, (ApiResponse) o);
            case 6:
                return UserProfileFragment.onBankCardStateChanged(fragment, (ApiResponse) o);
            case 7:
                return UserProfileFragment.onCardInfoChanged(fragment, (Pair) o);
            case 8:
                return UserProfileFragment.onCardNumberChanged(fragment, (String) o);
            case 9:
                return UserProfileFragment.onProvinceSelectorStateChanged(fragment, (ApiResponse) o);
            case 10:
                return UserProfileFragment.onCardNameChanged(fragment, (String) o);
            case 11:
                return UserProfileFragment.onBusinessNameClick(fragment, (Boolean) o);
            case 12:
                return UserProfileFragment.onBusinessAddressClick(fragment, (Boolean) o);
            case 13:
                return UserProfileFragment.onRefreshRequested(fragment, (Boolean) o);
            case 14:
                return UserProfileFragment.onCitySelectionRequested(fragment, (Boolean) o);
            case 15:
                return UserProfileFragment.onJobTitleClick(fragment, (Boolean) o);
            case 16:
                return UserProfileFragment.onBankNameClick(fragment, (Boolean) o);
            case 17:
                return UserProfileFragment.onIbanClick(fragment, (Boolean) o);
            case 18:
                return UserProfileFragment.onJobSelectorStateChanged(fragment, (ApiResponse) o);
            case 19:
                return UserProfileFragment.onCardNumberClick(fragment, (Boolean) o);
            case 20:
                return UserProfileFragment.onCityChanged(fragment, (String) o);
            case 21:
                return UserProfileFragment.onNameChanged(fragment, (String) o);
            case 22:
                return UserProfileFragment.onNameClick(fragment, (Boolean) o);
            case 23:
                return UserProfileFragment.onBusinessAddressChanged(fragment, (String) o);
            // Kind 24 is the only one that takes a JobTitle.
            case 24:
                return UserProfileFragment.onJobTitleChanged(fragment, (JobTitle) o);
            case 25:
                return UserProfileFragment.onBankNameChanged(fragment, (String) o);
            case 26:
                return UserProfileFragment.onIbanChanged(fragment, (String) o);
            case 27:
                return UserProfileFragment.onProfileFieldUpdated(fragment, (Pair) o);
            case 28:
                return UserProfileFragment.onProfileUpdateStateChanged(fragment, (ApiResponse) o);
            // Also reached by every kind outside 0 to 28, for example 29 or -1.
            default:
                return UserProfileFragment.onAvatarStateChanged(fragment, (ApiResponse) o);
        }
    }
}
