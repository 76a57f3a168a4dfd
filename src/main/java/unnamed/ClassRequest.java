/*
 * Value key that pairs a ClassId with a list of type parameter counts, so requests built from
 * equal parts compare and hash alike.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * A request to find a class by its {@link ClassId}, together with its type parameter counts.
 */
public final class ClassRequest {
	
	public final ClassId classId;
	public final List typeParametersCount;
	
	public ClassRequest(ClassId classId, List typeParametersCount) {
		// getClass throws NullPointerException at once for a null list, so the later hashCode on
		// the list can never meet null.
		typeParametersCount.getClass();
		this.classId = classId;
		this.typeParametersCount = typeParametersCount;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof ClassRequest) {
			if (!classId.equals(((ClassRequest) other).classId)) return false;
			if (!Objects.equals(typeParametersCount, ((ClassRequest) other).typeParametersCount)) return false;
			return true;
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		int i = classId.hashCode();
		// Combines the two hashes with multiplier 31: a classId hash of 2 and a list hash of 5
		// give 5 + 2 * 31 = 67.
		return typeParametersCount.hashCode() + i * 31;
	}
	
	@Override
	public final String toString() {
		return "ClassRequest(classId=" + classId + ", typeParametersCount=" + typeParametersCount + ")";
	}
}
