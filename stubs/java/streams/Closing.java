// Stand-in for kotlin.io's closeFinally (published-internal): closes, and adds a close failure to the cause if any.
package streams;

import java.io.Closeable;
import java.io.IOException;

public final class Closing {
    private Closing() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            cause.addSuppressed(closeException);
        }
    }
}
