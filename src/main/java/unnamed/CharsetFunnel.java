/*
 * Guava funnel that writes a character sequence into a hash sink, encoded with one fixed charset.
 * Two funnels are equal exactly when their charsets are equal.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.Funnel;
import com.google.common.hash.PrimitiveSink;

import java.io.Serializable;
import java.nio.charset.Charset;

public final class CharsetFunnel implements Funnel, Serializable {
    public final Charset charset;

    public CharsetFunnel(Charset charset) {
        this.charset = Preconditions.checkNotNull(charset);
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof CharsetFunnel) {
            CharsetFunnel charsetFunnel = (CharsetFunnel) object;
            return charset.equals(charsetFunnel.charset);
        }
        return false;
    }

    @Override
    public void funnel(Object from, PrimitiveSink into) {
        // The input must be a CharSequence; any other type makes the cast throw ClassCastException
        // before the sink is touched.
        into.putString((CharSequence) from, charset);
    }

    @Override
    public int hashCode() {
        // Mixes in the class hash so that the result differs from the bare charset hash.
        return CharsetFunnel.class.hashCode() ^ charset.hashCode();
    }

    @Override
    public String toString() {
        return "Funnels.stringFunnel(" + charset.name() + ")";
    }

}
