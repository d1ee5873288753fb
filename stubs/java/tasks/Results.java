// Stand-in for the Firebase/GMS Tasks helper class (not served): forValue = Tasks.forResult.
package tasks;

public final class Results {
    private Results() {
    }

    public static PendingResult forValue(Object value) {
        return new PendingResult(value);
    }
}
