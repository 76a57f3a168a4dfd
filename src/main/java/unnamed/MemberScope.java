/*
 * Adds to ResolutionScope sets of classifier, function and variable names, plus a lookup of
 * contributed variables by name context and lookup location.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface MemberScope extends ResolutionScope {
    public static final SelectionAdjustment DEFAULT_LOCATION = SelectionAdjustment.DEFAULT;

    Set getClassifierNames();

    Collection getContributedVariables(JavaMemberContext name, LookupLocation location);

    Set getFunctionNames();

    Set getVariableNames();
}
