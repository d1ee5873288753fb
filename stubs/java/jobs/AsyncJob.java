// Stand-in for kotlinx.coroutines.Deferred as the decompiled AppUtils returns it (none of its members are called).
package jobs;

public interface AsyncJob extends JobHandle {
}
