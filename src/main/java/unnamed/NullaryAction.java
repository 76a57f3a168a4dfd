package unnamed;

import kotlin.jvm.functions.Function0;

public interface NullaryAction extends Function0 {
}
