// Stand-in for kotlinx.coroutines.CoroutineScope under the name the decompiled AppUtils uses.
package jobs;

import kotlinx.coroutines.CoroutineScope;

public interface JobScope extends CoroutineScope {
}
