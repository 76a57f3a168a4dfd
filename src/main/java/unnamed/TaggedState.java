/*
 * One class carries five unrelated structures in the shared fields first, second and count, chosen
 * by kind. Kind 1 and the default form a chunked append list; kind 3 is a sorted key array paired
 * with a 101-slot function table; kind 5 is a synchronized map of lifecycle callbacks keyed by
 * tag; kind 2 formats a scheme, host and port; kind 4 is an HTTP status line produced by parse.
 * Each method casts the fields to the layout it expects without checking kind, so a method called
 * on the wrong kind fails with ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.common.zzh;

import java.net.ProtocolException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class TaggedState implements LifecycleHost {

    /**
     * Which layout first, second and count hold.
     */
    public final int kind;

    /**
     * Items used in the tail chunk, live keys in the table, 0 or 1 created flag for callbacks,
     * port for an address, or status code for a status line.
     */
    public int count;

    public Object first;

    public Object second;

    public TaggedState(int i) {
        this.kind = i;
        switch (i) {
            case 1:
            default:
                // Head and tail start as the same five-slot chunk: slots 0 to 3 hold items and
                // slot 4 links to the next chunk.
                this.second = this.first = new Object[5];
                return;
            case 2:
                // Leaves first and second null and count 0; toString for this kind needs a scheme
                // in first and a host in second before it is called.
                return;
            case 3:
                int[] iArr = new int[101];
                this.first = iArr;
                CurveFunction[] curveFunctionArr = new CurveFunction[101];
                this.second = curveFunctionArr;
                // 999 marks an empty slot; real keys are 0 to 100, so the markers sort after them
                // and the live keys stay at the front.
                Arrays.fill(iArr, 999);
                Arrays.fill(curveFunctionArr, (Object) null);
                this.count = 0;
                return;
            case 5:
                this.first = Collections.synchronizedMap(new ArrayMapCompat(0));
                this.count = 0;
                return;
        }
    }

    /**
     * Accepts "HTTP/1.x CODE reason" or "ICY CODE reason"; for "HTTP/1.1 404 Not Found", char 8 is
     * a space, char 7 gives HTTP_1_1, the code is substring(9, 12) = "404", char 12 is a space and
     * the reason is "Not Found".
     */
    public static TaggedState parse(String statusLine) throws ProtocolException {
        int i;
        HttpProtocol protocol;
        if (!statusLine.startsWith("HTTP/1.")) {
            if (statusLine.startsWith("ICY ")) {
                // ICY lines carry no version, so the code starts right after "ICY " at index 4,
                // and the line is treated as HTTP/1.0.
                i = 4;
                protocol = HttpProtocol.HTTP_1_0;
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
        } else if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        } else {
            // Only minor versions 0 and 1 are accepted; any other digit is rejected.
            int charAt = statusLine.charAt(7) - '0';
            if (charAt == 0) {
                protocol = HttpProtocol.HTTP_1_0;
                i = 9;
            } else if (charAt == 1) {
                protocol = HttpProtocol.HTTP_1_1;
                i = 9;
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
        }
        // The code takes exactly three characters; a line ending right after them gets an empty
        // reason.
        int i2 = i + 3;
        if (statusLine.length() < i2) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        try {
            int parseInt = Integer.parseInt(statusLine.substring(i, i2));
            String str = "";
            if (statusLine.length() > i2) {
                // A fourth character after the code must be a space; for example, "HTTP/1.1 2000"
                // is rejected.
                if (statusLine.charAt(i2) != ' ') {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                str = statusLine.substring(i + 4);
            }
            return new TaggedState(protocol, parseInt, str);
        } catch (NumberFormatException unused) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
    }

    /**
     * Walks the chunks from the head, leaving a chunk at its first null slot and following the
     * link in slot 4; it returns true as soon as CompletionSignal.acceptFull accepts an item,
     * otherwise false.
     */
    public boolean tryAccept(ValueObserver observer) {
        Object[] objArr = (Object[]) this.first;
        while (objArr != null) {
            for (int i = 0; i < 4; i++) {
                Object obj = objArr[i];
                if (obj == null) {
                    break;
                } else if (CompletionSignal.acceptFull(obj, observer)) {
                    return true;
                }
            }
            objArr = (Object[]) objArr[4];
        }
        return false;
    }

    public void add(Object obj) {
        int i = this.count;
        // When the tail's four item slots are full, a new chunk is linked from slot 4 and becomes
        // the tail; on the fifth add, count 4 resets, the item goes to slot 0 and count becomes 1.
        if (i == 4) {
            Object[] objArr = new Object[5];
            ((Object[]) this.second)[4] = objArr;
            this.second = objArr;
            i = 0;
        }
        ((Object[]) this.second)[i] = obj;
        this.count = i + 1;
    }

    /**
     * The key indexes the 101-slot table, so it must be 0 to 100. Replacing key 5 in [3, 5, 7]
     * compacts the array to [3, 7, 999] with count 2, then appends 5 at index 2 and sorts, giving
     * [3, 5, 7] again.
     */
    public void put(int key, CurveFunction function) {
        int[] iArr = (int[]) this.first;
        CurveFunction[] curveFunctionArr = (CurveFunction[]) this.second;
        if (curveFunctionArr[key] != null) {
            curveFunctionArr[key] = null;
            int i = 0;
            int i2 = 0;
            int i3;
            while (true) {
                i3 = this.count;
                if (i >= i3) {
                    break;
                }
                if (key == iArr[i]) {
                    // The matched entry becomes empty and i2 skips past it, so every later key
                    // shifts one place left.
                    iArr[i] = 999;
                    i2++;
                }
                if (i != i2) {
                    iArr[i] = iArr[i2];
                }
                i2++;
                i++;
            }
            this.count = i3 - 1;
        }
        curveFunctionArr[key] = function;
        int i4 = this.count;
        this.count = i4 + 1;
        iArr[i4] = key;
        // Re-sorting keeps the live keys ascending and ahead of the 999 markers.
        Arrays.sort(iArr);
    }

    /**
     * Same traversal as tryAccept, but stops as soon as the predicate returns true.
     */
    public void forEach(ElementPredicate action) {
        for (Object[] objArr = (Object[]) this.first; objArr != null; objArr = (Object[]) objArr[4]) {
            for (int i = 0; i < 4; i++) {
                Object obj = objArr[i];
                if (obj == null) {
                    break;
                } else if (action.test(obj)) {
                    return;
                }
            }
        }
    }

    public void addCallback(String str, LifecycleCallback lifecycleCallback) {
        Map map = (Map) this.first;
        // Tags must be unique; a repeated tag throws IllegalArgumentException through
        // TaskDispatcher.
        if (!map.containsKey(str)) {
            map.put(str, lifecycleCallback);
            // Once dispatchCreate has run, count is above 0, so a TaggedRunnable for the late
            // callback is posted to the main looper instead of waiting for dispatchCreate.
            if (this.count > 0) {
                new zzh(Looper.getMainLooper()).post(new TaggedRunnable(this, lifecycleCallback, str, 13));
                return;
            }
            return;
        }
        TaskDispatcher.throwIllegalArgument(StringFormatter2.concat("LifecycleCallback with tag ", str, " already added to this fragment."));
    }

    public void dispatchCreate(Bundle bundle) {
        // Marks the map as created and keeps the bundle in second; each callback receives only the
        // sub-bundle saved under its tag, or null when no bundle was given.
        this.count = 1;
        this.second = bundle;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.first).entrySet()) {
            ((LifecycleCallback) entry.getValue()).onCreate(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    /**
     * Each callback saves into its own fresh bundle, stored under its tag, which is the layout
     * dispatchCreate reads back; with a null bundle no callback is asked to save.
     */
    public void dispatchSaveInstanceState(Bundle bundle) {
        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.first).entrySet()) {
                Bundle bundle2 = new Bundle();
                ((LifecycleCallback) entry.getValue()).onSaveInstanceState(bundle2);
                bundle.putBundle((String) entry.getKey(), bundle2);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2: {
                StringBuilder sb = new StringBuilder();
                sb.append((String) this.first);
                sb.append("://");
                int defaultPort = -1;
                // IPv6 hosts contain ':' and are written in brackets
                if (((String) this.second).indexOf(':') != -1) {
                    sb.append('[');
                    sb.append((String) this.second);
                    sb.append(']');
                } else {
                    sb.append((String) this.second);
                }
                int port = this.count;
                if (port == -1) {
                    String scheme = (String) this.first;
                    if (scheme.equals("http")) {
                        port = 80;
                    } else if (scheme.equals("https")) {
                        port = 443;
                    } else {
                        port = -1;
                    }
                }
                String scheme = (String) this.first;
                if (scheme.equals("http")) {
                    defaultPort = 80;
                } else if (scheme.equals("https")) {
                    defaultPort = 443;
                }
                // the port is only written when it differs from the scheme's default
                if (port != defaultPort) {
                    sb.append(':');
                    sb.append(port);
                }
                return sb.toString();
            }
            case 4: {
                StringBuilder sb = new StringBuilder();
                // Any protocol other than HTTP_1_0 prints as HTTP/1.1; an empty reason still
                // leaves a trailing space.
                sb.append((HttpProtocol) this.first == HttpProtocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                sb.append(' ');
                sb.append(this.count);
                sb.append(' ');
                sb.append((String) this.second);
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The status-line form built by parse, with the protocol in first, the code in count and the
     * reason in second.
     */
    public TaggedState(HttpProtocol protocol, int i, String str) {
        this.kind = 4;
        this.first = protocol;
        this.count = i;
        this.second = str;
    }

    /**
     * A kind-1 form holding a new plain Object in first and cVar in second, with count 0.
     */
    public TaggedState(androidx.camera.camera2.internal.compat.c cVar) {
        this.kind = 1;
        this.first = new Object();
        this.second = cVar;
        this.count = 0;
    }
}
