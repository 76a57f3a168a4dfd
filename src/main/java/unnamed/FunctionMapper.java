package unnamed;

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
     * Delegates to the stored function and casts its result to cy6.
     */
    @Override
    public final cy6 a(List list) {
        return (cy6) this.mapper.invoke(list);
    }
}
