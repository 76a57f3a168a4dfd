package unnamed;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Uniquely identifies a type, with an optional label.
 *
 */
public final class TypeIdentifier {
    /**
     * Counter used to hand out the ids of new TypeIdentifiers.
     */
    public static final AtomicLong NEXT_ID = new AtomicLong();

    /** The type being identified. */
    public final String typeName;
    /** Optional label for the {@link TypeIdentifier}. */
    public final String label;
    /**
     * Ids handed out by create start at 1 and rise by one per call, shared across threads through
     * NEXT_ID.
     */
    public final long id;

    public TypeIdentifier(long id, String typeName, String label) {
        this.typeName = Preconditions.checkNotNull(typeName, "typeName");
        this.label = label;
        this.id = id;
        // A null typeName fails with NullPointerException before the empty check runs.
        Preconditions.checkArgument(!typeName.isEmpty(), "empty type");
    }

    /** Returns the type identifier with the simple name of the class and the specified label. */
    public static TypeIdentifier of(Class<?> type, String label) {
        String name = Preconditions.checkNotNull(type, "type").getSimpleName();
        if (name.isEmpty()) {
            // anonymous classes have no simple name, so the name without the package is used
            String typeName = type.getName().substring(type.getPackage().getName().length() + 1);
            return create(typeName, label);
        }
        return create(name, label);
    }

    public static TypeIdentifier create(String typeName, String label) {
        long id = NEXT_ID.incrementAndGet();
        return new TypeIdentifier(id, typeName, label);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Gives "Foo<3>" with no label and "Foo<3>: (bar)" with label bar.
        sb.append(typeName + "<" + this.id + ">");
        if (label != null) {
            sb.append(": (")
                    .append(label)
                    .append(')');
        }
        return sb.toString();
    }
}
