/*
 * Builds lookup tables once, at class load. They map annotation FqNames held in ft6 to default
 * nullability settings, each a po6 pairing an rq8 qualifier with the element kinds it applies to.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class NullabilityQualifiers {
    public static final List typeUseTargets;
    public static final List parameterTargets;
    public static final Map jsr305Defaults;
    public static final Map nullabilityTypeDefaults;
    public static final Map allDefaults;

    static {
        tu[] targets = new tu[5];
        targets[0] = tu.FIELD;
        targets[1] = tu.METHOD_RETURN_TYPE;
        // The VALUE_PARAMETER element is kept so that parameterTargets can reuse it.
        tu valueParameter = targets[2] = tu.VALUE_PARAMETER;
        targets[3] = tu.TYPE_PARAMETER_BOUNDS;
        targets[4] = tu.TYPE_USE;
        typeUseTargets = kotlin.collections.f.listOf(targets);
        parameterTargets = kotlin.collections.f.listOf(valueParameter);
        Pair[] pairs = new Pair[3];
        FqName firstName = ft6.a;
        qq8 notNull = qq8.NOT_NULL;
        // The first two names both mean NOT_NULL across all five target kinds.
        pairs[0] = new Pair(firstName, new po6(new rq8(notNull, false), typeUseTargets, false, true));
        FqName secondName = ft6.b;
        pairs[1] = new Pair(secondName, new po6(new rq8(notNull, false), typeUseTargets, false, true));
        FqName thirdName = ft6.c;
        // The third maps to FORCE_FLEXIBILITY, built with a different po6 constructor overload.
        pairs[2] = new Pair(thirdName, new po6(new rq8(qq8.FORCE_FLEXIBILITY, false), typeUseTargets, 4));
        jsr305Defaults = kotlin.collections.l.mapOf(pairs);
        FqName notNullName = ft6.h;
        // These two apply only to value parameters.
        Pair pair4 = new Pair(notNullName, new po6(new rq8(notNull, false), parameterTargets, 12));
        FqName nullableName = ft6.i;
        Pair pair5 = new Pair(nullableName, new po6(new rq8(qq8.NULLABLE, false), parameterTargets, 12));
        nullabilityTypeDefaults = kotlin.collections.l.mapOf(pair4, pair5);
        // Merged view of both tables; with Kotlin's plus, the second map's value wins if a name
        // appears in both.
        allDefaults = kotlin.collections.l.plus(jsr305Defaults, nullabilityTypeDefaults);
    }
}
