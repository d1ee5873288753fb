// Stand-in for OkHttp's concurrent TaskQueue as the decompiled AppUtils reads it (name as a field).
package scheduling;

public class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
