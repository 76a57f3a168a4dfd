/*
 * Immutable pair of a ScaleFactorComputer and an AlignmentCompanion, exposed as a Bindable.
 */
package unnamed;

public final class ConfigBinding implements Bindable
{
    public final ScaleFactorComputer config;
    public final AlignmentCompanion holder;

    public ConfigBinding(ScaleFactorComputer config, AlignmentCompanion holder)
    {
        this.config = config;
        this.holder = holder;
    }
}
