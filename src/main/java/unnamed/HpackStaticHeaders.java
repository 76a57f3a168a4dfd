/*
 * Fixed header name-value pairs, built once at class load and shared: the http and https schemes,
 * the GET and POST methods, a grpc content type, and te set to trailers.
 */
package unnamed;

public abstract class HpackStaticHeaders {
    public static final HpackHeader HTTPS_SCHEME = new HpackHeader(HpackHeader.SCHEME_NAME, "https");
    public static final HpackHeader HTTP_SCHEME = new HpackHeader(HpackHeader.SCHEME_NAME, "http");
    public static final HpackHeader POST_METHOD = new HpackHeader(HpackHeader.METHOD_NAME, "POST");
    public static final HpackHeader GET_METHOD = new HpackHeader(HpackHeader.METHOD_NAME, "GET");
    public static final HpackHeader CONTENT_TYPE_HEADER = new HpackHeader(io.grpc.internal.b.i.name(), "application/grpc");
    public static final HpackHeader TE_HEADER = new HpackHeader("te", "trailers");

}
