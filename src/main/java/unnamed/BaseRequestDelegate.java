/*
 * Wraps one Job as a RequestDelegate whose equality, hash and text form all come from that job, so
 * two delegates around the same job compare equal.
 */
package unnamed;

import java.util.Objects;

public final class BaseRequestDelegate implements RequestDelegate {
    public final Job job;

    public BaseRequestDelegate(Job job) {
        this.job = job;
    }

    @Override public boolean equals(Object other) {
        // Only another BaseRequestDelegate can match; a different RequestDelegate type is unequal
        // even if it holds the same job.
        if (other instanceof BaseRequestDelegate) {
            Job otherJob = ((BaseRequestDelegate) other).job;
            return Objects.equals(job, otherJob);
        }
        return false;
    }

    @Override public int hashCode() {
        return job.hashCode();
    }

    @Override public String toString() {
        return "BaseRequestDelegate(job=" + job + ')';
    }
}
