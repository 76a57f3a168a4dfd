/*
 * Runs one of four static actions of UserProfileFragment on the given fragment, chosen by action,
 * so the choice can be passed around as a Runnable.
 */
package unnamed;

import net.galrevo.booking.ui.view.fragments.more.UserProfileFragment;

public final class UserProfileAction implements Runnable{
    public final int action;
    public final UserProfileFragment fragment;

    public UserProfileAction(UserProfileFragment fragment,int action){
        this.action = action;
        this.fragment =  fragment;
    }

    @Override
    public void run() {
        // Values 0, 1 and 2 each map to one action. Any other value runs D.
        switch (action){
            case 0 : UserProfileFragment.F(fragment);break;
            case 1 : UserProfileFragment.t(fragment);break;
            case 2 : UserProfileFragment.L(fragment);break;
            default : UserProfileFragment.D(fragment);break;
        }
    }
}
