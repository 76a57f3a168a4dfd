/*
 * Holds filter settings built either from a JavaMemberContext or from a Collection of exclusions,
 * plus Formatter2 patterns and a predicate, all in final fields. The four shorthand constructors
 * always leave regex null and leave the other source null. The context and collection forms
 * null-check their source and copy the patterns array, so later changes to the caller's array are
 * not seen.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class TextFilter {
    public final JavaMemberContext source;
    public final kotlin.text.Regex regex;
    public final Collection excluded;
    public final kotlin.jvm.functions.Function1 predicate;
    public final Formatter2[] patterns;

    public TextFilter(JavaMemberContext source, Formatter2[] patterns, kotlin.jvm.functions.Function1 predicate) {
        // A null source or a null patterns array throws NullPointerException before any field is
        // set.
        this(Objects.requireNonNull(source), null, null, predicate, Arrays.copyOf(patterns, patterns.length));
    }

    public TextFilter(JavaMemberContext source, Formatter2[] patterns) {
        // Without a predicate, the context form defaults to NULL_RESULT_FIRST, and the collection
        // form below defaults to NULL_RESULT_THIRD.
        this(source, patterns, LambdaDispatcher2.NULL_RESULT_FIRST);
    }

    /**
     * The full constructor stores its arguments as given, with no copying and no null checks.
     */
    public TextFilter(JavaMemberContext source, kotlin.text.Regex regex, Collection excluded, kotlin.jvm.functions.Function1 predicate, Formatter2... patterns) {
        super();
        this.source = source;
        this.regex = regex;
        this.excluded = excluded;
        this.predicate = predicate;
        this.patterns = patterns;
    }

    public TextFilter(Collection excluded, Formatter2[] patterns) {
        this(excluded, patterns, LambdaDispatcher2.NULL_RESULT_THIRD);
    }

    public TextFilter(Collection excluded, Formatter2[] patterns, kotlin.jvm.functions.Function1 predicate) {
        this(null, null, Objects.requireNonNull(excluded), predicate, Arrays.copyOf(patterns, patterns.length));
    }
}
