// Stand-in for the GMS-measurement script interpreter's execution scope (not served): evaluate(expression).
package runtime;

import script.Value;

public interface ExecutionScope {
    Value evaluate(Value expression);
}
