/*
 * Callback for window insets that also receives the view's InitialPadding and returns insets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener3 {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, InitialPadding initialPadding);
}
