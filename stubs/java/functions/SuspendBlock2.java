// Stand-in for a suspend (R, Continuation) -> Any? lambda type (kotlin's Function2 as a suspend block).
package functions;

import kotlin.jvm.functions.Function2;

public interface SuspendBlock2 extends Function2<Object, Object, Object> {
}
