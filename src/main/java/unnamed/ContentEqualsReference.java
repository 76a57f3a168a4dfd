/*
 * A singleton function reference to contentEquals: invoke compares the text held by an
 * EditableTextSequence with any CharSequence character by character and returns a boxed Boolean.
 * Because the comparison is by content, two different CharSequence types with the same characters
 * compare equal.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentEqualsReference extends FunctionReferenceBase implements Function2 {
    public static final ContentEqualsReference INSTANCE = new ContentEqualsReference(2, EditableTextSequence.class, "contentEquals", "contentEquals(Ljava/lang/CharSequence;)Z", 0);

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Boolean.valueOf(kotlin.text.StringsKt.contentEquals(((EditableTextSequence) p1).text, (CharSequence) p2));
    }

    public ContentEqualsReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
