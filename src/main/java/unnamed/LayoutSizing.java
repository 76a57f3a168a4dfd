package unnamed;

import android.view.ViewGroup;

public interface LayoutSizing {
    int getHeight();

    int getMeasuredWidthOrHeight();

    ViewGroup.LayoutParams getLayoutParams();

    int getVisibility();

    int getWidth();
}
