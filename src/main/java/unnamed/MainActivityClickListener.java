/*
 * Click listener that forwards each click and its view to one of two static MainActivity handlers.
 * kind 0 calls onBookNameLayoutClicked, and any other value calls onBookNameButtonClicked.
 */
package unnamed;

import android.view.View;

import net.galrevo.booking.ui.view.activities.MainActivity;

public final class MainActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> MainActivity.onBookNameLayoutClicked(activity, view);
            default -> MainActivity.onBookNameButtonClicked(activity, view);
        }
    }
}
