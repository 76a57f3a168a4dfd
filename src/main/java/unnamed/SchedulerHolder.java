/*
 * Holds two shared scheduler wrappers built at class load from SchedulerSources; class
 * initialization fails if either source is null.
 */
package unnamed;

import java.util.Objects;

public abstract class SchedulerHolder
{
    public static final SchedulerWrapper primaryScheduler = new SchedulerWrapper(Objects.requireNonNull(SchedulerSources.primary));
    public static final SchedulerWrapper secondaryScheduler = new SchedulerWrapper(Objects.requireNonNull(SchedulerSources.secondary));
}
