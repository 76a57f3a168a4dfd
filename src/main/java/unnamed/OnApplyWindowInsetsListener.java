package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/** Listener for applying window insets on a view in a custom way. */
public interface OnApplyWindowInsetsListener {

    WindowInsetsCompat onApplyWindowInsets(
            View view, WindowInsetsCompat insets);
}
