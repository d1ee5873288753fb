// Stand-in for the GMS-measurement script interpreter's function value (not served): call(scope, args) runs it.
package script;

import java.util.List;

import runtime.ExecutionScope;

public abstract class FunctionValue implements Value {
    public abstract Value call(ExecutionScope scope, List<Value> args);

    @Override
    public Boolean asBoolean() {
        return Boolean.TRUE;
    }
}
