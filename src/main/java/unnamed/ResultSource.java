/*
 * A value provider that also exposes its SourceConfig through getConfig.
 */
package unnamed;

public interface ResultSource extends ValueProvider {
    SourceConfig getConfig();
}
