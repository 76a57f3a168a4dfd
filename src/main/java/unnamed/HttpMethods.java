/*
 * Shared method constants: GET, the default name taken from MethodNames, and one with a null name
 * for an unspecified method.
 */
package unnamed;

public abstract class HttpMethods {
    public static final HttpMethod GET_METHOD = new HttpMethod("GET");
    public static final HttpMethod DEFAULT_METHOD = new HttpMethod(MethodNames.DEFAULT);
    public static final HttpMethod UNSPECIFIED_METHOD = new HttpMethod(null);
}
