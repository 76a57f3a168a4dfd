package unnamed;

/**
 * Implementations report whether they are a type parameter and map types.
 */
public interface TypeParameterSubstitutor {
    boolean isTypeParameter();

    KotlinType substitutionResult(KotlinType kotlinType);
}
