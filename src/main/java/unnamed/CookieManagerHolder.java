/*
 * Holds the WebView cookie manager boundary object, which is set once in the constructor and
 * exposed as a final field.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewCookieManagerBoundaryInterface;

public final class CookieManagerHolder {
    public final WebViewCookieManagerBoundaryInterface boundary;

    public CookieManagerHolder(WebViewCookieManagerBoundaryInterface cookieManagerInstance) {
        this.boundary = cookieManagerInstance;
    }
}
