/*
 * Immutable value holding the nullability and mutability qualifiers of a type along with two
 * flags, compared field by field. DEFAULT has no nullability, no mutability and both flags false.
 */
package unnamed;

public final class JavaTypeQualifiers {
	
	public static final JavaTypeQualifiers DEFAULT = new JavaTypeQualifiers(null, false);
	public final NullabilityQualifier nullability;
	public final MutabilityQualifier mutability;
	public final boolean definitelyNotNull;
	public final boolean isNullabilityQualifierForWarning;
	
	public JavaTypeQualifiers(NullabilityQualifier nullability, MutabilityQualifier mutability, boolean definitelyNotNull, boolean isNullabilityQualifierForWarning) {
		this.nullability = nullability;
		this.mutability = mutability;
		this.definitelyNotNull = definitelyNotNull;
		this.isNullabilityQualifierForWarning = isNullabilityQualifierForWarning;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof JavaTypeQualifiers)) {
			return false;
		}
		// Qualifiers are compared with !=, so two null qualifiers match and two distinct instances
		// never do.
		if (nullability != ((JavaTypeQualifiers) other).nullability) {
			return false;
		}
		if (mutability != ((JavaTypeQualifiers) other).mutability) {
			return false;
		}
		if (definitelyNotNull != ((JavaTypeQualifiers) other).definitelyNotNull) {
			return false;
		}
		if (isNullabilityQualifierForWarning != ((JavaTypeQualifiers) other).isNullabilityQualifierForWarning) {
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode() {
		// A null qualifier contributes 0, so hashing never dereferences a null field.
		int result = 0;
		NullabilityQualifier nullabilityQualifier = nullability;
		if (nullabilityQualifier != null) {
			result = nullabilityQualifier.hashCode();
		}
		int i = result * 31;
		result = 0;
		MutabilityQualifier mutabilityQualifier = mutability;
		if (mutabilityQualifier != null) {
			result = mutabilityQualifier.hashCode();
		}
		// Folds the fields in order with multiplier 31: a nullability hash of 3 and a null
		// mutability give (0 + 3 * 31) * 31 = 2883, which goes to combineHash with
		// definitelyNotNull; then Boolean.hashCode of the warning flag (1231 for true, 1237 for
		// false) is added.
		return Boolean.hashCode(isNullabilityQualifierForWarning) + BuilderUtils.combineHash((result + i) * 31, 31, definitelyNotNull);
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("JavaTypeQualifiers(nullability=");
		sb.append(nullability);
		sb.append(", mutability=");
		sb.append(mutability);
		sb.append(", definitelyNotNull=");
		sb.append(definitelyNotNull);
		sb.append(", isNullabilityQualifierForWarning=");
		// The last flag and the closing parenthesis are handed to appendClosing, whose result is
		// the returned string.
		return HashCombiner2.appendClosing(sb, isNullabilityQualifierForWarning, ')');
	}
	/**
	 * Shortcut constructor that leaves mutability null and the warning flag false.
	 */
	public JavaTypeQualifiers(NullabilityQualifier nullability, boolean definitelyNotNull) {
		this(nullability, null, definitelyNotNull, false);
	}
}
