/*
 * Holds one remote data source, passed in at construction, as a final field.
 */
package unnamed;

public final class ConfigHolder2 {
    public final IncomeExpenseRecordRemoteDataSource options;

    public ConfigHolder2(IncomeExpenseRecordRemoteDataSource conditions) {
        this.options = conditions;
    }
}
