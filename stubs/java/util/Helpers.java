// Stand-in for kotlin/kotlinx helpers that the decompiled AppUtils calls under other names: readAll = readBytes,
// failure = createFailure, checkActive = ensureActive, format = an outlined String.format.
package util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;

public final class Helpers {
    private Helpers() {
    }

    public static byte[] readAll(InputStream input) throws IOException {
        return ByteStreamsKt.readBytes(input);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void checkActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static String format(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
