// Stand-in for kotlinx.coroutines' internal DispatchedTask: takeState, exceptionOf = getExceptionalResult,
// successValue = getSuccessfulResult.
package jobs;

public abstract class ResumableTask {
    public abstract Object takeState();

    public abstract Throwable exceptionOf(Object state);

    public Object successValue(Object state) {
        return state;
    }
}
