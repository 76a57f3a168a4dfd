/*
 * Contract for a SQL query that reports its text and its argument count and binds its arguments
 * onto a given QueryProgram.
 */
package unnamed;

public interface BindableQuery {
    void bindTo(QueryProgram statement);

    int getArgCount();

    String getSql();
}
