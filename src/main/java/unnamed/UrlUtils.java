package unnamed;

import androidx.savedstate.R;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;


import java.util.ArrayList;
import java.util.List;

import okio.Path;

public abstract class UrlUtils {
    public static final int NONE = 0;

    public static ParsedUri fileUrl(String str) {
        String separator = Path.DIRECTORY_SEPARATOR;
        StringBuilder builder = new StringBuilder();
        builder.append("file");
        builder.append(':');
        if (str != null) {
            builder.append(str);
        }
        String url = builder.toString();
        return new ParsedUri(url, separator, "file", null, str);
    }

    public static View findViewByIdRecursive(int i, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View findViewById = viewGroup.getChildAt(i2).findViewById(i);
                if (findViewById != null) {
                    return findViewById;
                }
            }
            return null;
        }
        return null;
    }

    public static final SavedStateHost findSavedStateRegistryOwner(View view) {
        View view2 = view;
        while (view2 != null) {
            Object tag = view2.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateHost savedStateHost = tag instanceof SavedStateHost ? (SavedStateHost) tag : null;
            if (savedStateHost != null) {
                return savedStateHost;
            }
            ViewParent disjointParent = AndroidUtils.getDisjointParent(view2);
            View view3 = null;
            if (disjointParent instanceof View) {
                view3 = (View) disjointParent;
            }
            view2 = view3;
        }
        return null;
    }

    public static final String toPathString(ParsedUri uri) {
        List pathSegments = toPathSegments(uri);
        String str = uri.separator;
        if (pathSegments.isEmpty()) {
            return null;
        }
        String str2 = uri.path;
        String str3 = !kotlin.text.c.d0(str2, str) ? "" : str;
        return kotlin.collections.f.s(pathSegments, uri.separator, str3, null, null, 60);
    }

    public static final List toPathSegments(ParsedUri uri) {
        String str = uri.path;
        if (str == null) {
            return kotlin.collections.f.emptyList();
        }
        ArrayList arrayList = new ArrayList<>();
        int i = -1;
        while (i < str.length()) {
            i++;
            int z = kotlin.text.c.A(str, '/', i, 4);
            if (z == -1) {
                z = str.length();
            }
            String substring = str.substring(i, z);
            if (substring.length() > 0) {
                arrayList.add(substring);
            }
            i = z;
        }
        return arrayList;
    }

    public static final String percentDecode(String str,
        byte[] bArr) {
        int length = str.length();
        int i = 0;
        int i2 = 0;
        int max = Math.max(0, length - 2);
        while (true) {
            if (i >= max) {
                if (i == i2) {
                    return str;
                }
                if (i >= length) {
                    return kotlin.text.c.r(i2, bArr);
                }
            } else if (str.charAt(i) == '%') {
                int i3 = i + 1;
                int i4 = i + 3;
                try {
                    bArr[i2] = (byte) Integer.parseInt(str.substring(i3, i4),
                        x02.checkRadix(16));
                    i2++;
                    i = i4;
                    continue;
                } catch (NumberFormatException unused) {
                }
            }
            bArr[i2] = (byte) str.charAt(i);
            i2++;
            i++;
        }
    }

    public static final void copyChars(CharSequence charSequence, char[] cArr, int i, int i2, int i3) {
        if (charSequence instanceof EditableTextSequence) {
            copyChars(((EditableTextSequence) charSequence).text, cArr, i, i2, i3);
            return;
        }
        while (i2 < i3) {
            cArr[i] = charSequence.charAt(i2);
            i2++;
            i++;
        }
    }

    public static ParsedUri parseUrl(String str) {
        String separator = Path.DIRECTORY_SEPARATOR;
        String normalized;
        if (!EqualityUtils.valuesEqual(separator, "/")) {
            normalized = kotlin.text.c.S(str, separator, "/");
        } else {
            normalized = str;
        }
        // non-zero while a scheme may still follow
        int schemeAllowed = 1;
        int fragmentStart = -1;
        int pathStart = -1;
        int queryStart = -1;
        int authorityStart = -1;
        int schemeEnd = -1;
        for (int index = 0; index < normalized.length(); index++) {
            char charAt = normalized.charAt(index);
            if (charAt != '#') {
                if (charAt != '/') {
                    if (charAt != ':') {
                        if (charAt == '?' && queryStart == -1 && fragmentStart == -1) {
                            queryStart = index + 1;
                        }
                    } else if (schemeAllowed != 0 && queryStart == -1 && fragmentStart == -1) {
                        int secondSlash = index + 2;
                        if (secondSlash < str.length() && str.charAt(index + 1) == '/' && str.charAt(secondSlash) == '/') {
                            authorityStart = index + 3;
                            schemeAllowed = 0;
                            schemeEnd = index;
                            index = secondSlash;
                        } else if (normalized.equals(str)) {
                            pathStart = index + 1;
                            schemeEnd = index;
                            index = pathStart;
                            authorityStart = index;
                        }
                    }
                } else if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                    if (authorityStart == -1) {
                        pathStart = 0;
                    } else {
                        pathStart = index;
                    }
                    schemeAllowed = 0;
                }
            } else if (fragmentStart == -1) {
                fragmentStart = index + 1;
            }
        }
        int fragmentBound = Math.min(fragmentStart == -1 ? Integer.MAX_VALUE : fragmentStart - 1, normalized.length());
        int queryBound = Math.min(queryStart == -1 ? Integer.MAX_VALUE : queryStart - 1, fragmentBound);
        String scheme;
        String authority;
        if (authorityStart != -1) {
            scheme = normalized.substring(0, schemeEnd);
            authority = normalized.substring(authorityStart, Math.min(pathStart != -1 ? pathStart : Integer.MAX_VALUE, queryBound));
        } else {
            authority = null;
            scheme = null;
        }
        String path;
        if (pathStart != -1) {
            path = normalized.substring(pathStart, queryBound);
        } else {
            path = null;
        }
        String query;
        if (queryStart != -1) {
            query = normalized.substring(queryStart, fragmentBound);
        } else {
            query = null;
        }
        String fragment;
        if (fragmentStart != -1) {
            fragment = normalized.substring(fragmentStart, normalized.length());
        } else {
            fragment = null;
        }
        // one shared buffer, sized for the longest component
        byte[] buffer = new byte[Math.max(0,
                Math.max(scheme != null ? scheme.length() : 0,
                Math.max(authority != null ? authority.length() : 0,
                Math.max(path != null ? path.length() : 0,
                Math.max(query != null ? query.length() : 0, fragment != null ? fragment.length() : 0)))) - 2)];
        String decodedScheme = scheme != null ? percentDecode(scheme, buffer) : null;
        String decodedAuthority = authority != null ? percentDecode(authority, buffer) : null;
        String decodedPath = path != null ? percentDecode(path, buffer) : null;
        // query and fragment are decoded, but the results are not kept
        if (query != null) {
            percentDecode(query, buffer);
        }
        if (fragment != null) {
            percentDecode(fragment, buffer);
        }
        return new ParsedUri(normalized, separator, decodedScheme, decodedAuthority, decodedPath);
    }

    public static int resolveType(int i) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i3 = 0; i3 < 6; i3++) {
            int i4 = values[i3];
            int i5 = i4 - 1;
            if (i4 == 0) {
                throw null;
            }
            if (i5 == i) {
                return i4;
            }
        }
        return 1;
    }
}
