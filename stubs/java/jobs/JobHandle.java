// Stand-in for kotlinx.coroutines.Job as the decompiled AppUtils returns it (none of its members are called).
package jobs;

public interface JobHandle {
}
