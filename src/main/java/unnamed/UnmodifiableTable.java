/*
 * Read-only wrapper around a Guava Table. ForwardingTable sends every call to the table returned
 * by delegate. This class overrides the view methods to wrap their results in unmodifiable
 * collections, and the mutating methods to throw UnsupportedOperationException. The views are
 * live, so changes made to the wrapped table show through, but none can be made through this
 * wrapper.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingTable;
import com.google.common.collect.Maps;
import com.google.common.collect.Table;
import com.google.common.collect.Tables;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class UnmodifiableTable extends ForwardingTable implements Serializable {
    public final Table table;

    public UnmodifiableTable(Table table) {
        // A null table fails here with NullPointerException instead of on first use.
        this.table = Preconditions.checkNotNull(table);
    }

    @Override
    public final Set cellSet() {
        return Collections.unmodifiableSet(super.cellSet());
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map column(Object object) {
        return Collections.unmodifiableMap(super.column(object));
    }

    @Override
    public final Set columnKeySet() {
        return Collections.unmodifiableSet(super.columnKeySet());
    }

    @Override
    public final Map columnMap() {
        Function wrapper = Tables.unmodifiableWrapper();
        // The outer map is unmodifiable, and transformValues lazily applies the unmodifiable
        // wrapper to each inner map, so a column's rows cannot be changed either.
        return Collections.unmodifiableMap(Maps.transformValues(super.columnMap(), wrapper));
    }

    /**
     * Source of every read not overridden here, such as get, contains and size.
     */
    @Override
    public Table delegate() {
        return this.table;
    }

    @Override
    public final Object put(Object object, Object object2, Object object3) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Table table) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object object, Object object2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Map row(Object object) {
        return Collections.unmodifiableMap(super.row(object));
    }

    @Override
    public Set rowKeySet() {
        return Collections.unmodifiableSet(super.rowKeySet());
    }

    @Override
    public Map rowMap() {
        Function wrapper = Tables.unmodifiableWrapper();
        // Same as columnMap: both the outer map and each row's inner map reject changes.
        return Collections.unmodifiableMap(Maps.transformValues(super.rowMap(), wrapper));
    }

    @Override
    public final Collection values() {
        return Collections.unmodifiableCollection(super.values());
    }
}
