/*
 * The backing ArrayList keeps each entry in the form it arrived in, which is a String, a
 * LazyString or a raw byte array. get decodes an entry to a String and caches that String back
 * into the slot when the data is valid UTF-8. getByteString goes the other way and caches a
 * LazyString. Structural changes bump modCount so AbstractList iterators can detect concurrent
 * modification. Copying from another LazyStringList goes through its raw read-only view, so
 * entries are copied without being decoded.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * List of strings whose elements are held as a String, a LazyString or UTF-8
 * bytes and are converted when read.
 */
public final class LazyStringArrayList extends AbstractList implements RandomAccess, LazyStringList {

    public LazyStringArrayList() {
        list = new ArrayList();
    }

    /**
     * Presizes to the source's size, then appends the source's raw entries through addAll.
     */
    public LazyStringArrayList(final LazyStringList lazyStringList) {
        list = new ArrayList(lazyStringList.size());
        addAll(lazyStringList);
    }

    @Override
    public List getUnmodifiableView() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public LazyStringListView asByteStringList() {
        return new LazyStringListView(this);
    }

    @Override
    public Object get(final int n) {
        final ArrayList list = this.list;
        final Object value = list.get(n);
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof LazyString) {
            final LazyString lazyString = (LazyString) value;
            final String s = lazyString.toStringUtf8();
            // Caches the decoded String only for valid UTF-8. Invalid data stays in its original
            // form, so later getByteString calls still see the exact bytes.
            if (lazyString.isValidUtf8()) {
                list.set(n, s);
            }
            return s;
        }

        // An entry that is neither String nor LazyString must be a byte[].
        final byte[] array = (byte[]) value;
        final byte[] sharedBytes = ByteConstants.SHARED;
        try {
            final String s2 = new String(array, "UTF-8");
            final byte[] bytes = array;
            // Caches the String only when Utf8Validator.scan over the whole array returns 0,
            // mirroring the validity check in the LazyString branch. The exception branch is not
            // reached in practice, since every Java platform supports UTF-8.
            if (Utf8Validator.scan(bytes, 0, bytes.length) == 0) {
                list.set(n, s2);
            }
            return s2;
        } catch (final UnsupportedEncodingException ex) {
            ExceptionThrower.throwRuntimeWithCause("UTF-8 not supported?", ex);
            return null;
        }
    }

    @Override
    public LazyString getByteString(final int n) {
        final ArrayList list = this.list;
        final Object value = list.get(n);
        final LazyString lazyString;
        if (value instanceof LazyString) {
            lazyString = (LazyString) value;
        } else if (value instanceof String) {
            final String s = (String) value;
            try {
                // A String entry is re-encoded as UTF-8 bytes for the returned BytesValue.
                lazyString = new BytesValue(s.getBytes("UTF-8"));
            } catch (final UnsupportedEncodingException ex) {
                ExceptionThrower.throwRuntimeWithCause("UTF-8 not supported?", ex);
                return null;
            }
        } else {
            final byte[] array = (byte[]) value;
            final int length = array.length;
            // Raw bytes are copied into a fresh array, so the BytesValue does not share the stored
            // array.
            final byte[] array2 = new byte[length];
            System.arraycopy(array, 0, array2, 0, length);
            lazyString = new BytesValue(array2);
        }
        // Replaces the slot so later byte reads skip the conversion. A slot already holding this
        // LazyString is left alone. Swapping the form is not structural, so modCount is unchanged.
        if (lazyString != value) {
            list.set(n, lazyString);
        }
        return lazyString;
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public boolean addAll(Collection c) {
        return addAll(this.list.size(), c);
    }

    @Override
    public boolean addAll(final int index, final Collection c) {
        // Uses the raw view of another LazyStringList so its entries keep their stored form
        // instead of being decoded through get.
        final Collection toAdd = c instanceof LazyStringList ? ((LazyStringList) c).getUnmodifiableView() : c;
        final boolean addAll = this.list.addAll(index, toAdd);
        // modCount rises once per call, even when nothing was added.
        ++this.modCount;
        return addAll;
    }

    @Override
    public void clear() {
        this.list.clear();
        ++this.modCount;
    }

    @Override
    public void add(final int index, final Object o) {
        // Only String elements are accepted; any other object fails this cast.
        final String s = (String) o;
        this.list.add(index, s);
        ++this.modCount;
    }

    @Override
    public void addByteString(BytesValue bytes) {
        // Appends at the end. The BytesValue is stored as is and decoded only when read.
        list.add(bytes);
        modCount++;
    }

    @Override
    public Object remove(final int index) {
        // The removed element is decoded to a String for the caller. Nothing is cached, since the
        // slot is gone.
        final Object remove = this.list.remove(index);
        ++this.modCount;
        if (remove instanceof String) {
            return (String) remove;
        }
        if (remove instanceof LazyString) {
            return ((LazyString) remove).toStringUtf8();
        }

        final byte[] array = (byte[]) remove;
        final byte[] sharedBytes = ByteConstants.SHARED;
        try {
            return new String(array, "UTF-8");
        } catch (final UnsupportedEncodingException ex) {
            ExceptionThrower.throwRuntimeWithCause("UTF-8 not supported?", ex);
            return null;
        }
    }

    @Override
    public Object set(final int index, final Object o) {
        // Replacing a value is not structural, so modCount stays the same. The old value is
        // returned decoded.
        final String s = (String) o;
        final Object set = this.list.set(index, s);
        if (set instanceof String) {
            return (String) set;
        }
        if (set instanceof LazyString) {
            return ((LazyString) set).toStringUtf8();
        }

        final byte[] array = (byte[]) set;
        final byte[] sharedBytes = ByteConstants.SHARED;
        try {
            return new String(array, "UTF-8");
        } catch (final UnsupportedEncodingException ex) {
            ExceptionThrower.throwRuntimeWithCause("UTF-8 not supported?", ex);
            return null;
        }
    }

    /**
     * Backing store; each slot holds a String, a LazyString or a byte[].
     */
    public final ArrayList list;

    /**
     * Wraps a list created empty at class load that nothing else references.
     */
    public static final LazyStringListView EMPTY_LIST;

    static {
        LazyStringArrayList empty = new LazyStringArrayList();
        EMPTY_LIST = new LazyStringListView(empty);
    }
}
