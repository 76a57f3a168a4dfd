/*
 * Renders a type parameter as its variance keyword followed by its name, so OUT with name T gives
 * "out T" and INVARIANT gives just "T".
 */
package unnamed;

public final class TypeParameterRenderer {

    public static String renderTypeParameter(TypeParameterRef parameter) {
        StringBuilder sBuilder = new StringBuilder();

        Variance variance = parameter.getVariance();
        switch (variance) {
            case IN:
                sBuilder.append("in ");
                break;
            case INVARIANT:
                break;
            case OUT:
                sBuilder.append("out ");
                break;
            // Any other variance goes to BranchErrors.noMatchingBranch, and null is returned if
            // that call comes back.
            default:
                BranchErrors.noMatchingBranch();
                return null;
        }
        sBuilder.append(parameter.getName());
        return sBuilder.toString();
    }
}
