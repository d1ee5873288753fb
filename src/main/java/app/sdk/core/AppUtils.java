/*
 * Static helpers, plus an instance that serves as callback for three interfaces. The helpers start
 * and resume coroutines on kotlinx.coroutines internals, size and pick Android Bitmap configs,
 * read and decrypt an asset as UTF-8 text, format nanosecond durations, log task events, and
 * filter or reduce script ArrayValue objects. No method reads the class's own static fields, so
 * each helper stands alone and can be called in any order.
 */
package app.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.bratevex.crypt.DataCore;
import com.google.android.gms.internal.measurement.w_2;

import runtime.ExecutionScope;

import flags.Converter;
import flags.FlagHolder;
import flags.FlagRegistry;
import flags.FlagSupplier;

import app.support.AppHelper;

import logging.Logger2;

import dispatch.ScopedCoroutine;

import scheduling.Task;
import scheduling.TaskQueue;
import scheduling.TaskScheduler;

import tasks.PendingResult;
import tasks.Results;
import tasks.SuccessStep;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.intrinsics.CancellableKt;
import dispatch.CoroutineContexts;

import jobs.AsyncCoroutine;
import jobs.AsyncJob;
import jobs.BaseCoroutine;
import jobs.ContextRestoringCoroutine;
import jobs.EagerCoroutine;
import jobs.JobHandle;
import jobs.LazyAsyncCoroutine;
import jobs.LazyStartCoroutine;
import jobs.ResumableTask;
import jobs.SwitchingCoroutine;

import ads.ItemCallback;
import ads.Quota;
import ads.Releasable;

import script.ArgChecks;
import script.ArrayValue;
import script.FlagValues;
import script.FunctionValue;
import script.NumberValue;
import script.UndefinedValue;
import script.Value;

public class AppUtils implements FlagSupplier, SuccessStep, ItemCallback {
    public static final AppUtils DEFAULT_INSTANCE = new AppUtils();
    public static final Converter CONVERTER = new Converter();
    public static final int[] MODE_IDS = {1, 2, 3, 6};
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] CHANNEL_MAP = {2, 1, 2, 3, 3, 4, 4, 5};
    public static final AppUtils INSTANCE = new AppUtils();
    public static final Quota QUOTA = new Quota(3);

    public AppUtils() {
    }

    /**
     * Writes one FINE line to TaskScheduler.LOGGER: the queue name, a space, the padded function
     * name, a colon, then the task name.
     */
    public static final void logFine(Task messageLength, TaskQueue fileName, String functionName) {
        TaskScheduler.Backend backend = TaskScheduler.BACKEND;
        Logger logger = TaskScheduler.LOGGER;
        Object[] args = {functionName};
        // %-22s left-aligns and pads to 22 characters so the colons line up; "run" becomes "run"
        // plus 19 spaces, and longer names are kept whole.
        String functionPadded = String.format("%-22s", Arrays.copyOf(args, args.length));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(functionPadded, "format(format, *args)");
        logger.fine(fileName.name + " " + functionPadded + ": " + messageLength.name);
    }

    // Bit 1 of defaultIndex selects the default context, bit 2 the default start mode.
    public static AsyncJob launchDefault(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, CoroutineStart coroutineStart, Function2 suspendLambda, int defaultIndex, Object obj) {
        if ((defaultIndex & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaultIndex & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        // Merges the scope's context with the given one to form the context the new coroutine runs
        // in.
        kotlin.coroutines.CoroutineContext c = CoroutineContextKt.newCoroutineContext(scope, context);
        // A lazy start keeps suspendLambda inside LazyAsyncCoroutine; any other mode builds a
        // plain AsyncCoroutine, and both then get the start mode, themselves as receiver and the
        // lambda through startWith.
        AsyncCoroutine abstractCoroutine = coroutineStart.isLazy() ? new LazyAsyncCoroutine(c, suspendLambda) : new AsyncCoroutine(c, true);
        abstractCoroutine.startWith(coroutineStart, abstractCoroutine, suspendLambda);
        return abstractCoroutine;
    }

    /**
     * Prefers getAllocationByteCount and estimates only if it throws: width times height times
     * bytes per pixel, which is 1 for ALPHA_8, 2 for RGB_565 or ARGB_4444, 8 for RGBA_F16 on API
     * 26+, and 4 otherwise, including a null config; a 100 by 50 RGB_565 bitmap gives 10000.
     */
    public static final int byteCount(Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (Exception e) {
                int bytesPerPixel;
                int byteCount = bitmap.getWidth() * bitmap.getHeight();
                Bitmap.Config config = bitmap.getConfig();
                if (config == Bitmap.Config.ALPHA_8) {
                    bytesPerPixel = 1;
                } else {
                    // The SDK test short-circuits first because RGBA_F16 exists only from API 26.
                    bytesPerPixel = (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.RGBA_F16) ? 4 : 8;
                }
                return byteCount * bytesPerPixel;
            }
        }
        throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
    }

    /**
     * Mirrors launchDefault, but lazy starts get LazyStartCoroutine and other modes an
     * EagerCoroutine, returned as a JobHandle.
     */
    public static final JobHandle startCoroutine(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, CoroutineStart coroutineStart, Function2 suspendLambda) {
        kotlin.coroutines.CoroutineContext c = CoroutineContextKt.newCoroutineContext(scope, context);
        BaseCoroutine standaloneCoroutine = coroutineStart.isLazy() ? new LazyStartCoroutine(c, suspendLambda) : new EagerCoroutine(c, true);
        standaloneCoroutine.startWith(coroutineStart, standaloneCoroutine, suspendLambda);
        return standaloneCoroutine;
    }

    /**
     * Same bit rule as launchDefault, so i equal to 3 replaces both context and start mode with
     * their defaults.
     */
    public static JobHandle startCoroutineDefault(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, CoroutineStart coroutineStart, Function2 suspendLambda, int i, Object obj) {
        return startCoroutine(scope, (i & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (i & 2) != 0 ? CoroutineStart.DEFAULT : coroutineStart, suspendLambda);
    }

    /**
     * Returns the decrypted asset text, or logs through Logger2 and returns null when opening,
     * reading, decrypting or closing throws an Exception.
     */
    public static final String readAssetDecrypted(Context context, String fileName) {
        // A null context fails here, before any try, so it throws instead of returning null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            String inputStreamString;
            try {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputStream, "it");
                byte[] decrypted = DataCore.INSTANCE.decrypt(ByteStreamsKt.readBytes(inputStream));
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decrypted, "<this>");
                inputStreamString = new String(decrypted, Charsets.UTF_8);
            } catch (Throwable th) {
                try {
                    // Rethrowing lets closeFinally close the stream with the first failure as
                    // cause and rethrow it; an Exception is logged and becomes null, while an
                    // Error passes both catch blocks to the caller.
                    throw th;
                } catch (Throwable th2) {
                    try {
                        CloseableKt.closeFinally(inputStream, th);
                        throw th2;
                    } catch (Exception e2) {
                        Logger2.INSTANCE.error(e2);
                        return null;
                    }
                }
            }
            try {
                CloseableKt.closeFinally(inputStream, null);
                return inputStreamString;
            } catch (Exception e) {
                Logger2.INSTANCE.error(e);
                return null;
            }
        } catch (Exception e3) {
            Logger2.INSTANCE.error(e3);
            return null;
        }
    }

    /**
     * Runs suspendLambda in the caller's context merged with context, taking one of three paths
     * depending on how far the merge moved from the caller's context.
     */
    public static final Object runWithContext(kotlin.coroutines.CoroutineContext context, Function2 suspendLambda, Continuation<Object> continuation) {
        Object updated;
        kotlin.coroutines.CoroutineContext context2 = continuation.getContext();
        kotlin.coroutines.CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(context2, context);
        // Throws at once if the merged job is already cancelled, before the lambda starts.
        JobKt.ensureActive(newContext);
        if (newContext == context2) {
            ScopedCoroutine scopedCoroutine = new ScopedCoroutine(newContext, continuation);
            updated = AppHelper.runCoroutineBody(scopedCoroutine, scopedCoroutine, suspendLambda);
        } else {
            kotlin.coroutines.ContinuationInterceptor.Key key = kotlin.coroutines.ContinuationInterceptor.Key;
            // Same interceptor: the body runs on the current thread with the new thread elements
            // installed, and finally restores them even if it throws.
            if (kotlin.jvm.internal.Intrinsics.areEqual(newContext.get(key), context2.get(key))) {
                ContextRestoringCoroutine undispatched = new ContextRestoringCoroutine(newContext, continuation);
                Object c = ThreadContextKt.updateThreadContext(newContext, null);
                try {
                    updated = AppHelper.runCoroutineBody(undispatched, undispatched, suspendLambda);
                } finally {
                    ThreadContextKt.restoreThreadContext(newContext, c);
                }
            } else {
                // A different interceptor means the body is started cancellably through the new
                // one, and its outcome comes from awaitResult.
                SwitchingCoroutine coroutine = new SwitchingCoroutine(newContext, continuation);
                CancellableKt.startCoroutineCancellable(suspendLambda, coroutine, coroutine);
                updated = coroutine.awaitResult();
            }
        }
        return updated;
    }

    @Override
    public Object loadSdkValue() {
        FlagHolder holder = FlagRegistry.HOLDER;
        return ((FlagValues) w_2.y.x.a()).value();
    }

    @Override
    public PendingResult toCompletedFuture(Object obj) {
        // Only null passes this cast, since Void has no instances; the result is then an already
        // completed Boolean.TRUE.
        Void unused = (Void) obj;
        return Results.forValue(Boolean.TRUE);
    }

    public AppUtils(com.google.firebase.crashlytics.internal.common.d_2 source) {
    }

    @Override 
    public void closeQuietly(Object obj) {
        ((Releasable) obj).release();
    }

    // Nanoseconds rounded to s, ms or \u00b5s, right-aligned in six characters.
    public static final String formatDuration(long j) {
        String format;
        StringBuilder str;
        // Each branch rounds half away from zero by shifting half a unit before Java's truncating
        // division; the cut-offs at 999500 and 999500000 move values that would round to 1000 into
        // the next unit, so 999499 gives 999 µs and 999500 gives 1 ms.
        if (j <= -999500000) {
            str = new StringBuilder();
            long j5 = 1000000000;
            str.append((j - (j5 / 2)) / j5);
            str.append(" s ");
            format = str.toString();
        } else if (j <= -999500) {
            str = new StringBuilder();
            long j4 = 1000000;
            str.append((j - (j4 / 2)) / j4);
            str.append(" ms");
            format = str.toString();
        } else if (j <= 0) {
            StringBuilder str2 = new StringBuilder();
            str2.append((j - 500) / 1000);
            str2.append(" \u00b5s");
            format = str2.toString();
        } else if (j < 999500) {
            StringBuilder str3 = new StringBuilder();
            str3.append((j + 500) / 1000);
            str3.append(" \u00b5s");
            format = str3.toString();
        } else if (j < 999500000) {
            str = new StringBuilder();
            long j2 = 1000000;
            str.append((j + (j2 / 2)) / j2);
            str.append(" ms");
            format = str.toString();
        } else {
            str = new StringBuilder();
            long j3 = 1000000000;
            str.append((j + (j3 / 2)) / j3);
            str.append(" s ");
            format = str.toString();
        }
        // Right-aligns to six characters, so "1 ms" gets two leading spaces; longer text such as
        // "12345 s " is kept whole.
        return String.format("%6s", format);
    }

    public static final Bitmap.Config configOrDefault(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            return Bitmap.Config.ARGB_8888;
        }
        return config;
    }

    public static final Bitmap.Config nonHardwareConfig(Bitmap.Config currentConfig) {
        if (currentConfig == null || isHardwareConfig(currentConfig)) {
            return Bitmap.Config.ARGB_8888;
        }
        return currentConfig;
    }

    public static final boolean isMonoOrStereo(int channelCount) {
        return channelCount == 1 || channelCount == 2;
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        // On releases before API 26 this is false, and the short-circuit keeps HARDWARE from being
        // touched there.
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }

    /**
     * State is taken once, so the failure check and the success value read the same snapshot.
     */
    public static final void resumeWith(ResumableTask task, Continuation<Object> continuation, boolean z) {
        Object state = task.takeState();
        Throwable e = task.exceptionOf(state);
        // A failed task resumes with ResultKt.createFailure(e) rather than throwing.
        Object resolveResult = e != null ? ResultKt.createFailure(e) : task.successValue(state);
        if (z) {
            // When z is true, continuation must be a DispatchedContinuation.
            DispatchedContinuation<Object> dispatchedContinuation = (DispatchedContinuation<Object>) continuation;
            Continuation<Object> delegate = dispatchedContinuation.continuation;
            // countOrElement is handed to updateThreadContext, which installs the delegate
            // context's thread elements before resuming.
            Object obj = dispatchedContinuation.countOrElement;
            kotlin.coroutines.CoroutineContext context = delegate.getContext();
            Object updateThreadContext = ThreadContextKt.updateThreadContext(context, obj);
            // With thread elements installed this may yield a coroutine; finally then restores
            // only when there is none or its clearThreadState returns true.
            ContextRestoringCoroutine<?> updatedContext = updateThreadContext != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContexts.updateUndispatchedCompletion(delegate, context, updateThreadContext) : null;
            try {
                dispatchedContinuation.continuation.resumeWith(resolveResult);
            } finally {
                if (updatedContext == null || updatedContext.clearThreadState()) {
                    ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                }
            }
        } else {
            continuation.resumeWith(resolveResult);
        }
    }

    /**
     * Visits present indices, skipping holes, and calls callback with element, index and array. A
     * result whose boolean equals bool stops the loop unstored; otherwise the callback's return
     * value goes to the same index when bool2 is null or matches. A null bool never matches, so
     * the loop then runs to the end.
     */
    public static ArrayValue filterArray(ArrayValue array, ExecutionScope scope, FunctionValue callback, Boolean bool, Boolean bool2) {
        ArrayValue result = new ArrayValue();
        Iterator<Integer> it2 = array.indices();
        while (it2.hasNext()) {
            Integer next = it2.next();
            if (array.hasElement(next.intValue())) {
                Value value = callback.call(scope, Arrays.asList(array.get(next.intValue()), new NumberValue((double) next.intValue()), array));
                if (value.asBoolean().equals(bool)) {
                    break;
                } if (bool2 == null || value.asBoolean().equals(bool2)) {
                    result.set(next.intValue(), value);
                }
            }
        }
        return result;
    }

    /**
     * list holds the callback and an optional initial value, each evaluated in scope; z true folds
     * upward from index 0, z false downward from the last index.
     */
    public static Value reduceArray(ArrayValue array, ExecutionScope scope, List list, boolean z) {
        Value q;
        int i = -1;
        ArgChecks.checkMinArgs("reduce", 1, list);
        ArgChecks.checkMaxArgs("reduce", 2, list);
        Value callbackValue = scope.evaluate((Value) list.get(0));
        if (!(callbackValue instanceof FunctionValue)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        if (list.size() == 2) {
            q = scope.evaluate((Value) list.get(1));
            if (q instanceof UndefinedValue) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            if (array.length() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            q = null;
        }
        FunctionValue callback = (FunctionValue) callbackValue;
        int p = array.length();
        // With no initial value, the first visited element seeds the fold: for length 3 and z true
        // the seed is index 0 and the loop visits 1 and 2, for z false the seed is 2 and the loop
        // visits 1 then 0.
        int i2 = z ? 0 : p - 1;
        int i3 = z ? p - 1 : 0;
        if (true == z) {
            i = 1;
        }
        if (q == null) {
            q = array.get(i2);
            i2 += i;
        }
        // Multiplying by the step lets one test serve both directions, holding until i4 passes i3;
        // an empty array with an initial value runs no pass and returns that value.
        for (int i4 = i2; (i3 - i4) * i >= 0; i4 += i) {
            if (array.hasElement(i4)) {
                q = callback.call(scope, Arrays.asList(q, array.get(i4), new NumberValue((double) i4), array));
                if (q instanceof UndefinedValue) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }
        return q;
    }
}
