// Stand-in for the Firebase/GMS Tasks SuccessContinuation (not served): toCompletedFuture = then.
package tasks;

public interface SuccessStep {
    PendingResult toCompletedFuture(Object result);
}
