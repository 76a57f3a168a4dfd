/*
 * Presents a String as an immutable Guava list of its characters, without copying them into an
 * array. Element reads, searches and size all delegate to the held string, so the list always
 * matches it.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

public final class CharSequenceList extends ImmutableList {
    public final String text;

    public CharSequenceList(String text) {
        this.text = text;
    }

    @Override
    public final Object get(int index) {
        String text = this.text;
        // Any index outside 0 up to length minus 1 throws IndexOutOfBoundsException; the char
        // returned is boxed to Character.
        Preconditions.checkElementIndex(index, text.length());
        return text.charAt(index);
    }

    @Override
    public final int indexOf(Object object) {
        // Only a Character can match; any other type, including null, yields -1 without searching.
        if (object instanceof Character) {
            char value = (Character) object;
            return text.indexOf(value);
        }
        return -1;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object instanceof Character) {
            char value = (Character) object;
            return text.lastIndexOf(value);
        }
        return -1;
    }

    @Override
    public final int size() {
        return text.length();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        String text = this.text;
        // Requires 0 <= fromIndex <= toIndex <= length, e.g. "abc" with 1 and 3 gives the list of
        // 'b' and 'c'.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, text.length());
        // The result is a new character list over the substring, not this class.
        return Lists.charactersOf(text.substring(fromIndex, toIndex));
    }
}
