package unnamed;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public abstract class AppendableUtils {
    public static final <T extends Appendable> T append(T t, CharSequence... csArr) throws IOException {
        t.getClass();
        csArr.getClass();
        for (CharSequence charSequence : csArr) {
            t.append(charSequence);
        }
        return t;
    }

    public static <T> void appendElement(Appendable appendable, T t, Function1 function1) throws IOException {
        appendable.getClass();
        if (function1 != null) {
            appendable.append((CharSequence) function1.invoke(t));
        } else if (t == null ? true : t instanceof CharSequence) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append(t.toString());
        }
    }

    public static final <T extends Appendable> T appendRange(T t, CharSequence charSequence, int i, int i2)
            throws IOException {
        t.getClass();
        charSequence.getClass();
        T t2 = (T) t.append(charSequence, i, i2);
        t2.getClass();
        return t2;
    }
}
