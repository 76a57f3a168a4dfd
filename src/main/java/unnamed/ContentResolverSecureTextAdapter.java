/*
 * Adapts a ContentResolver to the secure text field's contract. It answers whether passwords
 * should be shown from a system setting, and it passes observer registration straight through to
 * the resolver.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import androidx.compose.foundation.text.ContentResolverForSecureTextField;

public final class ContentResolverSecureTextAdapter implements ContentResolverForSecureTextField {

    public final ContentResolver contentResolver;

    public ContentResolverSecureTextAdapter(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @Override
    public final boolean getShowPassword() {
        int showPassword;
        try {
            // Settings.System.getInt throws SettingNotFoundException when the setting is absent,
            // so a missing setting takes the catch path too.
            showPassword = Settings.System.getInt(contentResolver, "show_password");
        } catch (Exception ignored) {
            // Show the password when the setting cannot be read.
            return true;
        }
        // A stored value of 1 returns true; 0 or any negative value returns false.
        return showPassword > 0;
    }

    @Override
    public final void registerContentObserver(Uri uri, boolean notifyForDescendants, ContentObserver observer) {
        // Registration and unregistration go straight to the resolver, so a caller that registers
        // an observer must unregister that same observer.
        contentResolver.registerContentObserver(uri, notifyForDescendants, observer);
    }

    @Override
    public final void unregisterContentObserver(ContentObserver observer) {
        contentResolver.unregisterContentObserver(observer);
    }
}
