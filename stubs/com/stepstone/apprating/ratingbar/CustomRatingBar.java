// Stand-in for app-rating (com.stepstone.apprating), which the registry doesn't serve:
// ratingbar.CustomRatingBar. The app only places it in a layout and checks that it is there.
package com.stepstone.apprating.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomRatingBar extends LinearLayout {
    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
