/*
 * Immutable load result that pairs a TaskState with an optional resource, a first-resource flag
 * and its DataSource. The constructor rejects a null status or data source and refuses CLEARED, so
 * every instance holds SUCCEEDED, RUNNING or FAILED. Equality and hashing cover all four fields.
 */
package unnamed;

import java.util.Objects;

/**
 * Result of a request: its status, the resource if any, and where it came from.
 */
public final class ResourceResult extends LoadResult {
	
    public final TaskState status;
    public final Object resource;
    public final boolean isFirstResource;
    public final DataSource dataSource;
    
    public ResourceResult(TaskState status, Object resource, boolean isFirstResource, DataSource dataSource) {
		super();
		// getClass throws NullPointerException for either required argument being null, before any
		// field is assigned.
		status.getClass();
		dataSource.getClass();
	    this.status = status;
	    this.resource = resource;
	    this.isFirstResource = isFirstResource;
	    this.dataSource = dataSource;
	    switch (status) {
		    case SUCCEEDED:
		    case RUNNING:
		    case FAILED:
			    return;
		    case CLEARED:
			    // CLEARED is rejected through TaskDispatcher; the throw null that follows ensures
			    // construction cannot go on even if that call returned.
			    TaskDispatcher.throwIllegalArgument("Failed requirement.");
			    throw null;
		    default:
			    ExhaustiveChecks.noBranchMatched();
			    throw null;
	    }
    }
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other instanceof ResourceResult) {
			if (this.status != ((ResourceResult) other).status) return false;
			if (!Objects.equals(this.resource, ((ResourceResult) other).resource)) return false;
			if (this.isFirstResource != ((ResourceResult) other).isFirstResource) return false;
			return this.dataSource == ((ResourceResult) other).dataSource;
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		int i = this.status.hashCode();
		Object obj = this.resource;
		int j = obj == null ? 0 : obj.hashCode();
		boolean b = this.isFirstResource;
		// Folds the fields in declaration order with multiplier 31, and the flag counts as 1 or 0:
		// a status hash of 2, a null resource and a true flag give ((0 + 62) * 31 + 1) * 31 =
		// 59613, plus the data source hash.
		return this.dataSource.hashCode() + (((j + i * 31) * 31 + (b ? 1 : b ? 1 : 0)) * 31);
	}
	
	@Override
	public final String toString() {
		return "Resource(status=" + this.status + ", resource=" + this.resource + ", isFirstResource=" + this.isFirstResource + ", dataSource=" + this.dataSource + ")";
	}
}
