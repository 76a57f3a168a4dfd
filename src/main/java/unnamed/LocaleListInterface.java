package unnamed;

import java.util.Locale;

/**
 * Ordered access to locales by index.
 */
public interface LocaleListInterface {
    Locale get(int i);

    Object getLocaleList();

    boolean isEmpty();

    int size();

    String toLanguageTags();
}
