package unnamed;

public final class ProviderHolder2 {
    public final IncomeExpenseCategorySettingsHolder source;

    public ProviderHolder2(IncomeExpenseCategorySettingsHolder source) {
        super();
        // A null source throws NullPointerException here rather than on first use.
        source.getClass();
        this.source = source;
    }
}
