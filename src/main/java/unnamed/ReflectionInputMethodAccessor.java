/*
 * Reads and clears fields of an InputMethodManager through three reflected Field objects given in
 * the constructor. An IllegalAccessException becomes false or null instead of being thrown, so
 * callers can't tell an access failure apart from an empty field.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public final class ReflectionInputMethodAccessor extends InputMethodAccessor {
    public final Field servedObjectField;
    public final Field servedViewField;
    public final Field servedClearField;

    @Override
    public final boolean clearServedView(InputMethodManager inputMethodManager) {
        try {
            // Writes null into the third field; true means the write went through.
            this.servedClearField.set(inputMethodManager, null);
            return true;
        } catch (IllegalAccessException unused) {
            return false;
        }
    }

    @Override
    public final Object getServedObject(InputMethodManager inputMethodManager) {
        try {
            return this.servedObjectField.get(inputMethodManager);
        } catch (IllegalAccessException unused) {
            return null;
        }
    }

    @Override
    public final View getServedView(InputMethodManager inputMethodManager) {
        try {
            Object obj = this.servedViewField.get(inputMethodManager);
            // A value of another type, or null, yields null and not the raw object.
            if (obj instanceof View) {
                return (View) obj;
            }
            return null;
        } catch (IllegalAccessException | ClassCastException unused) {
            return null;
        }
    }

    public ReflectionInputMethodAccessor(Field field, Field field2, Field field3) {
        this.servedObjectField = field;
        this.servedViewField = field2;
        this.servedClearField = field3;
    }
}
