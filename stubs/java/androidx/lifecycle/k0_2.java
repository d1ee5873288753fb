// Stand-in for androidx.lifecycle.ViewModel's tag bag (getTag/setTagIfAbsent are package-private) and the internal CloseableCoroutineScope stored in it.
package androidx.lifecycle;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

public abstract class k0_2 {
    private final Map<String, Object> tags = new HashMap<>();

    public Object c(String key) {
        synchronized (tags) {
            return tags.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T e(String key, T value) {
        synchronized (tags) {
            Object previous = tags.get(key);
            if (previous != null) {
                return (T) previous;
            }
            tags.put(key, value);
            return value;
        }
    }

    public static final class CloseableCoroutineScope implements Closeable, CoroutineScope {
        private final CoroutineContext context;

        public CloseableCoroutineScope(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return context;
        }

        @Override
        public void close() {
            JobKt.cancel(context, null);
        }
    }
}
