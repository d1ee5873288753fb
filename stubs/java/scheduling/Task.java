// Stand-in for OkHttp's concurrent Task as the decompiled AppUtils reads it (name as a field).
package scheduling;

public class Task {
    public final String name;

    public Task(String name) {
        this.name = name;
    }
}
