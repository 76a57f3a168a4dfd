package unnamed;

import kotlinx.serialization.KSerializer;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FunctionMapper
extends o23 {
    public final Function1 mapper;

    public FunctionMapper(Function1 function1) {
        super();
        this.mapper = function1;
    }

    /**
     * Delegates to the stored function and casts its result to KSerializer.
     */
    @Override
    public final KSerializer a(List list) {
        return (KSerializer) this.mapper.invoke(list);
    }
}
