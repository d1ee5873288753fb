// Stand-in for the Firebase/GMS Tasks Task (not served): here always a completed one holding its result.
package tasks;

public final class PendingResult {
    public final Object result;

    PendingResult(Object result) {
        this.result = result;
    }
}
