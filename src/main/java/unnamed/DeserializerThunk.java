/*
 * Holds a deserializer, a proto and a type table until invoke runs, then forwards all three to one
 * of four static accessor methods on MemberDeserializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

// Deferred call into MemberDeserializer; caseIndex picks which lambda body runs.
public final class DeserializerThunk implements Function0 {
    /**
     * Fixed at construction, so a given thunk runs the same body on every invoke.
     */
    public final int caseIndex;
    public final MemberDeserializer deserializer;
    public final Proto proto;
    public final TypeTable2 typeTable;

    public DeserializerThunk(MemberDeserializer deserializer, Proto proto, TypeTable2 typeTable, int caseIndex) {
        this.caseIndex = caseIndex;
        this.deserializer = deserializer;
        this.proto = proto;
        this.typeTable = typeTable;
    }

    @Override
    public final Object invoke() {
        // Cases 0, 1 and 2 map to the lambda0, lambda1 and lambda7 accessors; any other index, not
        // only 3, falls through to lambda8, so an out-of-range index is not rejected here.
        switch (this.caseIndex) {
            case 0:
                return MemberDeserializer.accessor$MemberDeserializer$lambda0(this.deserializer, this.proto, this.typeTable);
            case 1:
                return MemberDeserializer.accessor$MemberDeserializer$lambda1(this.deserializer, this.proto, this.typeTable);
            case 2:
                return MemberDeserializer.accessor$MemberDeserializer$lambda7(this.deserializer, this.proto, this.typeTable);
            default:
                return MemberDeserializer.accessor$MemberDeserializer$lambda8(this.deserializer, this.proto, this.typeTable);
        }
    }
}
