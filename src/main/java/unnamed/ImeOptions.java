/*
 * Immutable bundle of keyboard settings for text input. equals and hashCode both use all six
 * fields, so two instances built from the same arguments match in hashed collections. toString
 * turns the integer codes into names through helper classes.
 */
package unnamed;

import androidx.compose.ui.text.intl.LocaleList;

public final class ImeOptions {
    public static final ImeOptions DEFAULT;
    public final boolean autoCorrect;
    public final int capitalization;
    public final int imeAction;
    public final int keyboardType;
    public final LocaleList hintLocales;
    public final boolean singleLine;

    static {
        // Arguments follow the constructor order: singleLine false, capitalization 0, autoCorrect
        // true, keyboardType 1, imeAction 1, and an empty locale list.
        DEFAULT = new ImeOptions(false, 0, true, 1, 1, LocaleList.Empty);
    }

    /**
     * Parameter order differs from field declaration order, so callers must pass singleLine first
     * and hintLocales last.
     */
    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, LocaleList hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImeOptions)) {
            return false;
        }
        ImeOptions imeOptions = (ImeOptions) obj;
        if (this.singleLine != imeOptions.singleLine) {
            return false;
        }
        // The five primitive fields are compared before the locale list, so the more costly list
        // comparison only runs when all of them match.
        if (this.capitalization != imeOptions.capitalization || this.autoCorrect != imeOptions.autoCorrect || this.keyboardType != imeOptions.keyboardType || this.imeAction != imeOptions.imeAction || !Compose.safeEquals(this.hintLocales, imeOptions.hintLocales)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds singleLine, capitalization, autoCorrect, keyboardType and imeAction in
        // that order through the 31-based mixers and adds the locale list's hash last. hintLocales
        // must therefore be non-null, or this call throws.
        return this.hintLocales.hashCode() + StringFormatter2.mixHash(this.imeAction, StringFormatter2.mixHash(this.keyboardType, HashHelper.combineHash(StringFormatter2.mixHash(this.capitalization, Boolean.hashCode(this.singleLine) * 31, 31), 31, this.autoCorrect), 31), 961);
    }

    @Override
    public final String toString() {
        // platformImeOptions is always printed as null because the class has no such field.
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + CapitalizationNames.describe(this.capitalization) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + KeyboardTypeNames.describe(this.keyboardType) + ", imeAction=" + ImeActionNames.describe(this.imeAction) + ", platformImeOptions=null, hintLocales=" + this.hintLocales + ')';
    }
}
