/*
 * Collects unrelated static helpers and a few interface callbacks in one class, with its shared
 * constants and instances built once in the static initializer. UI helpers colour and label
 * TextViews from delay or percent values, and set, array and comparison helpers wrap Kotlin and
 * Java collections. Coroutine helpers cache a ViewModel scope, route uncaught coroutine exceptions
 * and run a block inline while passing checked exceptions through. A file group reads, writes and
 * deletes JSON files in an "instrument" cache directory that getInstrumentDir creates on demand,
 * and sendInstrumentReport posts such data. blendColors mixes colours in linear light through
 * srgbToLinear and linearToSrgb, and f packs text into three-character groups through
 * encodeBase64Chunk.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.k0_2.CloseableCoroutineScope;
import androidx.lifecycle.k0_2;

import d9.l1_2;
import d9.m1_2;
import d9.n1_2;

import kotlin.jvm.internal.TypeIntrinsics;

import app.support.c0_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.sync.MutexKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import qd.h0_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import t8.a42;
import t8.ay;
import t8.bg;
import t8.by;
import t8.dk1;
import t8.gv;
import t8.j80;
import t8.mf0;
import t8.nf0;
import t8.ow0;
import t8.rh0;
import t8.vk2;
import t8.zk2;

import u7.z0;

/**
 * Several static fields each hold a separate instance, so the interface callbacks run on whichever
 * instance the caller was given; none of them reads instance state.
 */
public class AppHelper implements l1_2, ma.f_2, bg, a42, gc.c_2, j80, dk1, vk2 {

    /**
     * Built after CHROME_PACKAGES in the static block, so those packages are already set when this
     * instance exists.
     */
    public static final AppHelper INSTANCE;
    public static String preferredHosts;
    /**
     * Named state tokens: LOCKED_MUTEX_STATE and UNLOCKED_MUTEX_STATE wrap LOCKED_STATE and
     * UNLOCKED_STATE, and UNLOCK_FAIL_STATE stands on its own.
     */
    public static final vd.s_2 UNLOCK_FAIL_STATE;
    public static final vd.s_2 LOCKED_STATE;
    public static final vd.s_2 UNLOCKED_STATE;
    /**
     * Shared wrappers, so one instance of each serves every user instead of a new one each time.
     */
    public static final xd.b_2 LOCKED_MUTEX_STATE;
    public static final xd.b_2 UNLOCKED_MUTEX_STATE;
    /**
     * The only package names getCustomTabsPackage accepts, whatever other packages handle the
     * custom-tabs action.
     */
    public static final String[] CHROME_PACKAGES;
    /**
     * Attribute id arrays for name and tag; ATTRS_FULL also adds id and the app's read_only
     * attribute, in the order shown.
     */
    public static final int[] ATTRS_NAME_TAG;
    public static final int[] ATTRS_FULL;
    public static final String[] ECOMMERCE_EVENTS;
    public static final ma.f_2 PROXY_INSTANCE;
    public static final rh0 SINGLE_HELPER;
    public static final String[] RESERVED_PARAM_NAMES;
    public static final String[] IMPRESSION_EVENTS;
    /**
     * Given to v5.k_2.s together with RESERVED_PARAM_NAMES, with the two arrays in opposite order
     * for event names and parameter names.
     */
    public static final String[] FIREBASE_RESERVED_EVENTS;
    public static final nf0 PAIR_HELPER;
    public static final nf0 QUAD_HELPER;
    public static final AppHelper HELPER_INSTANCE;
    public static final ow0 TYPED_HELPER;
    public static final mf0 COUNT_HELPER;
    public static final AppHelper UTIL_INSTANCE;

    static {
        CHROME_PACKAGES = new String[]{"com.android.chrome", "com.chrome.beta", "com.chrome.dev"};
        INSTANCE = new AppHelper();
        FIREBASE_RESERVED_EVENTS = new String[]{
                "ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure",
                "app_background", "app_clear_data", "app_exception", "app_remove", "app_store_refund",
                "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
                "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit",
                "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open",
                "notification_receive", "os_update", "session_start", "session_start_with_rollout",
                "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "firebase_campaign"};
        IMPRESSION_EVENTS = new String[]{"ad_impression"};
        RESERVED_PARAM_NAMES = new String[]{"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_ab", "_cd", "_ae", "_ui",
                "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert",
                "app_store_subscription_renew",
                "_ug",
                "_au",
                "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou",
                "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_cmp"};
        ECOMMERCE_EVENTS = new String[]{
                "purchase",
                "refund",
                "add_payment_info",
                "add_shipping_info",
                "add_to_cart",
                "add_to_wishlist",
                "begin_checkout",
                "remove_from_cart",
                "select_item",
                "select_promotion",
                "view_cart",
                "view_item",
                "view_item_list",
                "view_promotion",
                "ecommerce_purchase",
                "purchase_refund",
                "set_checkout_option",
                "checkout_progress",
                "select_content",
                "view_search_results"};
        PROXY_INSTANCE = new AppHelper();
        SINGLE_HELPER = new rh0(1);
        PAIR_HELPER = new nf0(2);
        QUAD_HELPER = new nf0(4);
        HELPER_INSTANCE = new AppHelper();
        TYPED_HELPER = new ow0(1);
        COUNT_HELPER = new mf0(1);
        UTIL_INSTANCE = new AppHelper();
        UNLOCK_FAIL_STATE = new vd.s_2("UNLOCK_FAIL");
        LOCKED_STATE = new vd.s_2("LOCKED");
        UNLOCKED_STATE = new vd.s_2("UNLOCKED");
        // These two wrappers take LOCKED_STATE and UNLOCKED_STATE, so the states must be assigned
        // above them; moving these lines up would pass null.
        LOCKED_MUTEX_STATE = new xd.b_2(LOCKED_STATE);
        UNLOCKED_MUTEX_STATE = new xd.b_2(UNLOCKED_STATE);
        ATTRS_FULL = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag, com.flashmax.proxy.R.attr.read_only};
        ATTRS_NAME_TAG = new int[]{android.R.attr.name, android.R.attr.tag};
    }

    public static final void applyDelayColor(TextView view, Integer delay) {
        // A null delay or the value 999 hides the view with INVISIBLE, which keeps its layout
        // space so neighbouring views don't shift.
        if (delay != null && delay.intValue() != 999) {
            // The delay is capped before both the colour choice and the label: 1500 shows as red
            // "1000ms", 150 as green, 300 as yellow.
            final int delayMs = Math.min(delay.intValue(), 1000);
            Context context = view.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            // The bounds are inclusive: 200 is still green and 400 still yellow, and only 401 and
            // above turn red.
            final int colorRes = (delayMs <= 200) ? com.flashmax.proxy.R.color.time_delay_green : ((delayMs <= 400) ?
                    com.flashmax.proxy.R.color.time_delay_yellow :
                    com.flashmax.proxy.R.color.time_delay_red);
            view.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
            view.setText(delayMs + "ms");
            view.setVisibility(android.view.View.VISIBLE);
        } else {
            view.setVisibility(android.view.View.INVISIBLE);
        }
    }


    /**
     * Picks the set type by size: no elements give the shared empty set, one gives an immutable
     * singleton, and more give a LinkedHashSet that keeps first-seen order and drops duplicates,
     * so ("a","b","a") becomes [a, b].
     */
    public static final Set varargsToSet(Object... elements) {
        Set set;
        if (elements.length > 0) {
            int length = elements.length;
            if (length != 0) {
                if (length != 1) {
                    // mapCapacity sizes the set so that adding every element will not force a
                    // rehash.
                    set = new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(elements.length));
                    kotlin.collections.ArraysKt.toCollection(elements, set);
                } else {
                    set = singletonSet(elements[0]);
                }
            } else {
                set = SetsKt.emptySet();
            }
        } else {
            set = SetsKt.emptySet();
        }
        return set;
    }


    public static void showToast(Context context, int text, int duration, int mask) {
        // Bit 2 of mask overrides the duration passed in, so mask 3 with LENGTH_SHORT still shows
        // a long toast.
        if ((mask & 2) != 0)
            duration = Toast.LENGTH_LONG;
        Toast.makeText(context, text, duration)
                .show();
    }


    public static void showToastText(Context context, CharSequence text, int duration, int mask) {
        // The mask is applied before the null checks, so a null context or text still fails on
        // those checks rather than inside Toast.
        if ((mask & 2) != 0)
            duration = Toast.LENGTH_LONG;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        Toast.makeText(context, text, duration)
                .show();
    }


    public static CompletableDeferred createChannelFlow(Job parent, int mask) {
        return kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);
    }


    public static kotlinx.coroutines.sync.Mutex createMutex(boolean locked, int mask) {
        // Bit 1 of mask forces the mutex to start unlocked whatever locked says: mask 1 with
        // locked true gives an unlocked mutex.
        boolean initiallyLocked = (mask & 1) != 0 ? false : locked;
        return MutexKt.Mutex(initiallyLocked);
    }

    public static final String getCustomTabsPackage() {
        // When o6.a_2.b reports true for this class the lookup is skipped and null is returned.
        if (o6.a_2.b(AppHelper.class)) {
            return null;
        } else {
            try {
                u5.t_2 sdk = u5.t_2.a;
                Context context = u5.t_2.a();
                Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
                // Flag 0 asks the package manager for every service that handles the custom-tabs
                // action, without filtering.
                List<ResolveInfo> resolvedServices = context.getPackageManager().queryIntentServices(serviceIntent, 0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resolvedServices, "context.packageManager.queryIntentServices(serviceIntent, 0)");
                Set packagesSupportingCustomTabs = new HashSet<>(kotlin.collections.MapsKt.mapCapacity(CHROME_PACKAGES.length));
                kotlin.collections.ArraysKt.toCollection(CHROME_PACKAGES, packagesSupportingCustomTabs);
                // The first match in the order the package manager returned wins, not the order of
                // CHROME_PACKAGES.
                for (ResolveInfo resolveInfo : resolvedServices) {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    if (serviceInfo != null && packagesSupportingCustomTabs.contains(serviceInfo.packageName)) {
                        return serviceInfo.packageName;
                    }
                }
                return null;
            } catch (Throwable e) {
                o6.a_2.a(e, AppHelper.class);
                return null;
            }
        }
    }

    public static final kotlinx.coroutines.CoroutineScope getViewModelScope(k0_2 viewModel) {

        // The scope is cached on the ViewModel under this key, so every call after the first
        // returns the same scope and its job.
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) viewModel.c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null) {
            return scope;
        } else {
            // A SupervisorJob keeps one failing child from cancelling its siblings or the scope.
            CompletableJob job = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
            CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus((Job) job, mainDispatcher);
            // Stores the new scope through e and returns what e gives back, so callers get the
            // stored scope and not a separate copy.
            return viewModel.e("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new CloseableCoroutineScope(context));
        }
    }


    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            kotlinx.coroutines.CoroutineExceptionHandler handler = context.get(kotlinx.coroutines.CoroutineExceptionHandler.Key);
            // With no handler in the context, control falls through to the global uncaught path at
            // the end.
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // When the handler rethrows the same exception, it is passed on unwrapped. Otherwise
            // the handler failure wraps it, and the original is attached to it as suppressed.
            if (exception != handlerException) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                kotlin.ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable is thrown unchanged without being
     * declared; the return type lets callers write "throw rethrowUnchecked(t)", and the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static Object invokeMethod(Object targetObject, String methodName, Class[] parameterTypes, Object... args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getMethod finds only public methods, inherited ones included, and throws
        // NoSuchMethodException when no signature matches parameterTypes.
        Method method = targetObject.getClass().getMethod(methodName, parameterTypes);
        return method == null ? null : method.invoke(targetObject, args);
    }

    public static Object invokeStaticMethod(String className, String methodName, Class[] parameterTypes, Object... args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The class is loaded by name at call time, and the method is invoked with a null
        // receiver, so it must be static.
        Method method = Class.forName(className).getMethod(methodName, parameterTypes);
        return method != null ? method.invoke(null, args) : null;
    }

    @Override
    public Object a_6() {
        m1_2 registry = n1_2.b;
        return com.google.android.gms.internal.measurement.l_2.y.a().a();
    }

    @Override
    public void e(Object asyncResult) {
        ay result = (ay) asyncResult;
        // The result is cast twice, first to ay and then to by, so it must be a by instance for
        // the loop to run.
        z0.k("Ending javascript session.");
        by session = (by) result;
        // Each entry pairs an event name with its handler, and each is logged and then removed
        // from session.x through A0.
        for (AbstractMap.SimpleEntry entry : (HashSet<AbstractMap.SimpleEntry>) session.y) {
            z0.k("Unregistering eventhandler: " + ((gv) entry.getValue()).toString());
            session.x.A0((String) entry.getKey(), (gv) entry.getValue());
        }

        // The set is cleared only after the loop, because removing entries while iterating it
        // would break the iterator.
        session.y.clear();
    }

    public static String sanitizeEventName(String name) {
        // The reserved-event array comes first here, while sanitizeParamName passes the same two
        // arrays in the other order.
        return v5.k_2.s(name, FIREBASE_RESERVED_EVENTS, RESERVED_PARAM_NAMES);
    }

    public static String sanitizeParamName(String paramName) {
        return v5.k_2.s(paramName, RESERVED_PARAM_NAMES, FIREBASE_RESERVED_EVENTS);
    }

    // Packs characters four at a time into three codewords, then settles the remainder at the end of the data.
    @Override
    public void f(gc.d_2 context) {
        // Holds at most three pending characters between groups, because any fourth one is flushed
        // at once into three output characters.
        StringBuilder buffer = new StringBuilder();
        int restInAscii;
        while (true) {
            boolean hasMore = context.d();
            restInAscii = 1;
            if (!hasMore) {
                break;
            }
            int c = context.b();
            // Characters 32 to 63 pass unchanged and 64 to 94 drop by 64, so 'A' (65) becomes 1;
            // this keeps every value within six bits for encodeBase64Chunk.
            if (c < 32 || c > 63) {
                if (c < 64 || c > 94) {
                    d6.f_2.o((char) c);
                    throw null;
                }
                c -= 64;
                c = (char) c;
            }
            buffer.append((char) c);
            // context.f moves forward once per consumed character, which the rewind at the end
            // relies on to undo leftover characters.
            context.f++;
            if (buffer.length() < 4) {
                continue;
            }
            String encoded = encodeBase64Chunk(buffer, 0);
            context.e.append(encoded);
            buffer.delete(0, 4);
            // After each full group, any result other than 4 from d6.f_2.z ends this mode: g is
            // reset and the loop stops.
            if (d6.f_2.z(context.a, context.f, 4) != 4) {
                context.g = 0;
                break;
            }
        }
        // Unit separator 0x1F is added after the leftover characters, so count is always at least
        // 1 here.
        buffer.append('\u001F');

        try {
            int count = buffer.length();
            if (count != 0) {
                // With only the separator pending, the method returns without writing it when the
                // remaining data fits and two or fewer symbols of space are left.
                if (count == 1) {
                    context.e();
                    int available = context.h.b - context.a();
                    int remaining = context.c();
                    if (remaining > available) {
                        context.f(context.a() + 1);
                        available = context.h.b - context.a();
                    }
                    if (remaining <= available && available <= 2) {
                        return;
                    }
                }
                // Leftovers plus the separator are at most 4 when the loop exits normally; this
                // check stops encodeBase64Chunk from silently dropping a fifth character.
                if (count > 4) {
                    throw new IllegalStateException("Count must not exceed 4");
                }
                int restChars = count - 1;
                String encoded = encodeBase64Chunk(buffer, 0);
                if (!!context.d() || restChars > 2) {
                    restInAscii = 0;
                }
                // One or two leftovers are written in encoded form only when, after reserving
                // them, at least three symbol slots remain.
                if (restChars <= 2) {
                    context.f(context.a() + restChars);
                    if (context.h.b - context.a() >= 3) {
                        context.f(context.a() + encoded.length());
                        restInAscii = 0;
                    }
                }
                // Otherwise the symbol info is dropped and f is moved back by restChars, so the
                // leftover characters are read again by the following encoder.
                if (restInAscii != 0) {
                    context.h = null;
                    context.f -= restChars;
                } else {
                    context.e.append(encoded);
                }
            }
        } finally {
            // The finally block resets the mode on every exit, the early return included.
            context.g = 0;
        }
    }


    public static final boolean isFacebookFrame(StackTraceElement element) {
        String className = element.getClassName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(className, "element.className");
        boolean isFacebook = false;
        // Both prefix checks are case-sensitive, because the third argument turns off ignoreCase.
        if (!kotlin.text.StringsKt.startsWith(className, "com.facebook", false)) {
            String otherClassName = element.getClassName();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(otherClassName, "element.className");
            if (!kotlin.text.StringsKt.startsWith(otherClassName, "com.meta", false)) {
                return isFacebook;
            }
        }
        return true;
    }

    public static final boolean hasFacebookCaller(Thread thread) {
        // Frames are scanned from the top of the stack down, and the first qualifying frame
        // decides the result.
        StackTraceElement[] stackTrace = thread.getStackTrace();
        if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(element, "element");
                if (isFacebookFrame(element)) {
                    String className = element.getClassName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(className, "element.className");
                    // A matching frame outside the two appevents sub-packages counts straight
                    // away.
                    if (!kotlin.text.StringsKt.startsWith(className, "com.facebook.appevents.codeless", false)) {
                        String otherClassName = element.getClassName();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(otherClassName, "element.className");
                        if (!kotlin.text.StringsKt.startsWith(otherClassName, "com.facebook.appevents.suggestedevents", false)) {
                            return true;
                        }
                    }
                    String methodName = element.getMethodName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(methodName, "element.methodName");
                    // Inside those sub-packages, frames whose method starts with onClick,
                    // onItemClick or onTouch are skipped, so only other methods there count as
                    // callers.
                    if (kotlin.text.StringsKt.startsWith(methodName, "onClick", false)) {
                        continue;
                    }
                    String itemMethodName = element.getMethodName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemMethodName, "element.methodName");
                    if (kotlin.text.StringsKt.startsWith(itemMethodName, "onItemClick", false)) {
                        continue;
                    }
                    String touchMethodName = element.getMethodName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(touchMethodName, "element.methodName");
                    if (kotlin.text.StringsKt.startsWith(touchMethodName, "onTouch", false)) {
                        continue;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public static final Iterator arrayIterator(Object[] array) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "array");
        return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
    }

    /**
     * Reads the whole sysfs address file of the named interface and returns its text verbatim,
     * without trimming; the result is null when the file cannot be opened or read.
     */
    public static String readMacAddress(String networkInterface) {
        String macAddress = null;
        int buffer_length = 1000;
        StringBuilder buf = new StringBuilder(buffer_length);
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/class/net/" + networkInterface + "/address"), 1024)) {
            int bytes_read = 0;
            char[] buffer = new char[1024];
            // Reads in 1024-character chunks until end of stream, appending only the bytes_read
            // characters of each chunk.
            while ((bytes_read = reader.read(buffer)) != -1) {
                buf.append(String.valueOf(buffer, 0, bytes_read));
            }
            macAddress = buf.toString();
        } catch (IOException ex) {
        }

        return macAddress;
    }

    public static final JSONObject readInstrumentFile(String filename, boolean deleteOnFail) {
        File dir = getInstrumentDir();
        JSONObject result;
        // A missing directory or a null filename returns null without touching the disk.
        if (dir != null && filename != null) {
            File file = new File(dir, filename);

            try {
                FileInputStream stream = new FileInputStream(file);
                String content = c0_2.K(stream);
                result = new JSONObject(content);
            } catch (Exception e) {
                if (deleteOnFail) {
                    deleteInstrumentFile(filename);
                }

                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }


    public static final void clearElement(Object[] array, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "<this>");
        array[index] = null;
    }

    /**
     * Clears the half-open range from fromIndex up to but not including toIndex: (array, 2, 5)
     * nulls indexes 2, 3 and 4, and fromIndex greater than or equal to toIndex changes nothing.
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "<this>");
        for (int i = fromIndex; i < toIndex; ++i) {
            clearElement(array, i);
        }

    }

    /**
     * Shared by the read, write, delete and report helpers; the directory is created on first use,
     * and null means it could not be created.
     */
    public static final File getInstrumentDir() {
        u5.t_2 sdk = u5.t_2.a;
        File dir = new File(u5.t_2.a().getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    public static final void sendInstrumentReport(String datasetName, JSONArray data, u5.u_2.b_2 callback) {
        // An empty array sends nothing and builds no request.
        if (data.length() != 0) {
            JSONObject params = new JSONObject();

            try {
                // The array is stored as a JSON string under datasetName, not as a nested array.
                params.put(datasetName, data.toString());
                JSONObject processingOptions = c0_2.p();
                if (processingOptions != null) {
                    Iterator<String> keys = processingOptions.keys();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Options from c0_2.p are copied in after the dataset, so an option with
                        // the same key as datasetName replaces it.
                        params.put(key, processingOptions.get(key));
                    }
                }
            } catch (JSONException e) {
                return;
            }

            u5.u_2.c_2 requestFactory = u5.u_2.j;
            u5.t_2 sdk = u5.t_2.a;
            // The endpoint path is the value of u5.t_2.b followed by "/instruments".
            String path = String.format("%s/instruments", Arrays.copyOf(new Object[]{u5.t_2.b()}, 1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "java.lang.String.format(format, *args)");
            // The request is built by i and started straight away with d, and callback receives
            // its outcome.
            requestFactory.i(null, path, params, callback).d();
        }
    }

    /**
     * Collections.singleton gives an immutable set, so callers of varargsToSet with one element
     * cannot add to the result.
     */
    public static final Set singletonSet(Object element) {
        Set set = Collections.singleton(element);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
        return set;
    }

    public static final void setFormattedText(TextView view, int resId, Object... args) {
        // The format arguments are copied with Arrays.copyOf before getString formats them, so the
        // caller's array is passed by copy, not shared.
        view.setText(view.getContext().getString(resId, Arrays.copyOf(args, args.length)));
    }


    /**
     * Converts an sRGB-encoded channel in 0..1 to linear light, with a linear segment near black;
     * 0.5 gives about 0.214.
     */
    public static float srgbToLinear(float value) {
        float threshold = 0.04045f;

        float result;
        if (value <= threshold) {
            result = value / 12.92f;
        } else {
            result = (float) Math.pow((double) ((value + 0.055f) / 1.055f), (double) 2.4f);
        }

        return result;
    }

    /**
     * Reverses srgbToLinear, and 0.41666666 is 1/2.4; 0.214 maps back to about 0.5.
     */
    public static float linearToSrgb(float value) {
        float threshold = 0.0031308f;

        float result;
        if (value <= threshold) {
            result = value * 12.92f;
        } else {
            result = (float) ((Math.pow((double) value, (double) 0.41666666f) * 1.055f) - 0.055f);
        }

        return result;
    }

    public static final void setPercentText(TextView view, int percent) {
        view.setText(percent + "%");
        // Reuses the delay colours: under 50 is green, 50 to 89 yellow and 90 or more red, so 75
        // shows yellow.
        int colorRes = percent < 50 ? com.flashmax.proxy.R.color.time_delay_green
                : percent < 90 ? com.flashmax.proxy.R.color.time_delay_yellow
                : com.flashmax.proxy.R.color.time_delay_red;
        view.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), colorRes));
    }

    // Runs the block directly in the caller and returns its result unless it suspended or is waiting for children.
    public static final Object runCoroutineBody(vd.p_2 coroutine, Object receiver, kotlin.jvm.functions.Function2 block) {
        try {
            Object result;
            try {
                // Checks that block can be called with two arguments before invoke, so an
                // unsuitable function fails here.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable e) {
                // A throw from the block is wrapped as a qd.u_2 result instead of escaping, so it
                // goes through g0 like any other completion.
                result = new qd.u_2(e, false, 2);
            }
            Object returned = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // When the block returned the suspended marker, that marker is returned unchanged and
            // g0 is not called.
            if (result != returned) {
                Object state = coroutine.g0(result);
                if (state != d9.z_2.A) {
                    // A completion that g0 reports as a qd.u_2 is rethrown with its stored
                    // exception; any other state is unwrapped through d9.z_2.h.
                    if (state instanceof qd.u_2) {
                        throw ((qd.u_2) state).a;
                    }
                    returned = d9.z_2.h(state);
                }
            }
            return returned;
        } catch (Throwable thrown) {
            // Checked exceptions leave as they are, without being wrapped in RuntimeException.
            throw rethrowUnchecked(thrown);
        }
    }

    public static final void writeInstrumentFile(String filename, String data) {
        File dir = getInstrumentDir();
        // A null filename, null data or a missing directory writes nothing.
        if (dir != null && filename != null && data != null) {
            File file = new File(dir, filename);

            // FileOutputStream without an append flag truncates, so each call replaces the file's
            // previous contents as UTF-8 bytes.
            try (FileOutputStream stream = new FileOutputStream(file)) {
                byte[] bytes = data.getBytes(kotlin.text.Charsets.UTF_8);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                stream.write(bytes);
            } catch (Exception e) {
            }

        }
    }

    public static int scrambleHash(int key) {
        // The multiplications run in long and are then cut to int, so overflow wraps the same way
        // on every call; an input of 0 always gives 0.
        return (int) (Integer.rotateLeft((int) (key * -862048943L), 15) * 461845907L);
    }

    /**
     * Identical references, two nulls included, are equal; a null first argument with a non-null
     * second gives false, and otherwise first.equals decides.
     */
    public static boolean equalsNullable(Object first, Object second) {
        if (first != second) {
            boolean equal = false;
            if (first == null || !first.equals(second)) {
                return equal;
            }
        }

        return true;
    }

    public static String encodeBase64Chunk(CharSequence sequence, int i) {
        // Counts characters from i to the end, so only the part from i onward is encoded.
        int bytesLeft = sequence.length() - i;
        if (bytesLeft == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        // Places up to four 6-bit values in one 24-bit word: values 1, 2, 3, 4 give 270532, which
        // splits into the characters 4, 32 and 196.
        int codeWord = (sequence.charAt(i) << 18) + ((bytesLeft >= 2 ? sequence.charAt(i + 1) : 0) << 12) + ((bytesLeft >= 3 ? sequence.charAt(i + 2) : 0) << 6) + (bytesLeft >= 4 ? sequence.charAt(i + 3) : 0);
        char char1 = (char) ((codeWord >> 16) & 0xff);
        // With fewer than four inputs, fewer outputs are kept: one input gives one character, two
        // give two, and three or more give three.
        char char2 = bytesLeft >= 2 ? (char) ((codeWord >> 8) & 0xff) : 0;
        char char3 = bytesLeft >= 3 ? (char) (codeWord & 0xff) : 0;
        StringBuilder builder = new StringBuilder(3);
        builder.append(char1);
        if (bytesLeft >= 2) {
            builder.append(char2);
        }
        if (bytesLeft >= 3) {
            builder.append(char3);
        }
        return builder.toString();
    }

    public static final boolean deleteInstrumentFile(String filename) {
        File dir = getInstrumentDir();
        if (dir != null && filename != null) {
            File file = new File(dir, filename);
            // Returns the result of File.delete, so a file that did not exist also gives false.
            return file.delete();
        } else {
            return false;
        }
    }


    public static final HashSet varargsToHashSet(Object... elements) {
        // Unlike varargsToSet, this always returns a fresh mutable HashSet with no order, even for
        // zero or one element.
        HashSet set = new HashSet<>(kotlin.collections.MapsKt.mapCapacity(elements.length));
        kotlin.collections.ArraysKt.toCollection(elements, set);
        return set;
    }

    public static Map getImeiParams(Context context, d3.k0_2 logger) {
        try {
            // The class and method are found by name at runtime, so this works only when that
            // class is on the classpath; any exception, a missing class included, gives null.
            Object params = invokeStaticMethod("com.adjust.sdk.imei.Util", "getImeiParameters",
                    new Class[]{Context.class, d3.k0_2.class}, context, logger);
            // A result that is not a Map is discarded and null is returned.
            if (params != null && Map.class.isInstance(params)) {
                return (Map) params;
            }
        } catch (Exception e) {
        }
        return null;
    }


    public static Map getOaidParams(Context context, d3.k0_2 logger) {
        try {
            // Works the same way as getImeiParams, with a different class and method name.
            Object params = invokeStaticMethod("com.adjust.sdk.oaid.Util", "getOaidParameters",
                    new Class[]{Context.class, d3.k0_2.class}, context, logger);
            if (params != null && Map.class.isInstance(params)) {
                return (Map) params;
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static final String getDeepLinkScheme() {

        if (o6.a_2.b(AppHelper.class)) {
            return null;
        } else {
            try {
                u5.t_2 sdk = u5.t_2.a;
                return kotlin.jvm.internal.Intrinsics.stringPlus("fbconnect://cct.", u5.t_2.a().getPackageName());
            } catch (Throwable e) {
                o6.a_2.a(e, AppHelper.class);
                return null;
            }
        }
    }

    public static final String getValidRedirectUri(String redirectUri) {
        if (o6.a_2.b(AppHelper.class)) {
            return null;
        } else {
            try {
                // A null redirectUri fails this check, and the catch below turns that failure into
                // null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(redirectUri, "developerDefinedRedirectURI");
                u5.t_2 sdk = u5.t_2.a;
                // Tries the caller's URI first, then the generated deep-link scheme, and returns
                // an empty string when ra.b_2.d accepts neither.
                if (ra.b_2.d(u5.t_2.a(), redirectUri)) {
                    return redirectUri;
                }

                if (ra.b_2.d(u5.t_2.a(), getDeepLinkScheme())) {
                    return getDeepLinkScheme();
                }

                return "";
            } catch (Throwable e) {
                o6.a_2.a(e, AppHelper.class);
                return null;
            }
        }
    }

    /**
     * Sorts null before any value: (null, "a") gives -1, ("a", null) gives 1, and two nulls give 0
     * through the identity check.
     */
    public static final int compareNullable(Comparable first, Comparable other) {
        if (first == other) {
            return 0;
        } else if (first == null) {
            return -1;
        } else if (other == null) {
            return 1;
        } else {
            return first.compareTo(other);
        }
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so when both are null the message reports the null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }


    public static int blendColors(float ratio, int startColor, int endColor) {
        // Identical colours return at once and skip the conversions.
        if (startColor == endColor) {
            return startColor;
        } else {
            // Alpha is scaled to 0..1 but not put through srgbToLinear, because only the colour
            // channels are gamma-encoded.
            float startAlpha = (float) (startColor >> 24 & 255) / 255.0F;
            float startRed = srgbToLinear((float) (startColor >> 16 & 255) / 255.0F);
            float startGreen = srgbToLinear((float) (startColor >> 8 & 255) / 255.0F);
            float startBlue = srgbToLinear((float) (startColor & 255) / 255.0F);
            float endRed = srgbToLinear((float) (endColor >> 16 & 255) / 255.0F);
            float endGreen = srgbToLinear((float) (endColor >> 8 & 255) / 255.0F);
            float endBlue = srgbToLinear((float) (endColor & 255) / 255.0F);
            // Each channel pair goes through n.c_2.a with ratio, the end value first and the start
            // value twice.
            float blendAlpha = n.c_2.a((float) (endColor >> 24 & 255) / 255.0F, startAlpha, ratio, startAlpha);
            float blendRed = n.c_2.a(endRed, startRed, ratio, startRed);
            float blendGreen = n.c_2.a(endGreen, startGreen, ratio, startGreen);
            float blendBlue = n.c_2.a(endBlue, startBlue, ratio, startBlue);
            float blendedRedSrgb = linearToSrgb(blendRed) * 255.0F;
            float blendedGreenSrgb = linearToSrgb(blendGreen) * 255.0F;
            float blendedBlueSrgb = linearToSrgb(blendBlue) * 255.0F;
            // Each channel is rounded back to 0..255 and packed into ARGB order: alpha in the top
            // byte, then red, green and blue.
            return Math.round(blendAlpha * 255.0F) << 24 | Math.round(blendedRedSrgb) << 16 | Math.round(blendedGreenSrgb) << 8 | Math.round(blendedBlueSrgb);
        }
    }

    public static final Object[] arrayOfCapacity(int capacity) {
        // A negative capacity throws; zero gives an empty array.
        if (!(capacity >= 0)) {
            throw new IllegalArgumentException(("capacity must be non-negative.").toString());
        } else {
            return new Object[capacity];
        }
    }

    public static final CoroutineDispatcher asCoroutineDispatcher(Executor executor) {
        // An executor that already wraps a dispatcher returns that dispatcher instead of being
        // wrapped a second time.
        if (executor instanceof h0_2) {
            h0_2 dispatcherExecutor = (h0_2) executor;
            return dispatcherExecutor.dispatcher;
        }

        return new ExecutorCoroutineDispatcherImpl(executor);
    }


    @Override
    public Object d(String name, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider asks the default provider lookup for the cipher; otherwise only the
        // given provider is used.
        return provider == null ? Cipher.getInstance(name) : Cipher.getInstance(name, provider);
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Only a TRUE result from isAvailable leads to the constructor lookup; false, null or
        // another value returns null.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null))) {
            // asSubclass makes sure the class is a zk2 before the constructor that takes an int is
            // looked up.
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(zk2.class)
                    .getConstructor(int.class);
        }
        return null;
    }

    @Override
    public Object e_4(Object signals) throws JSONException {
        JSONObject json = (JSONObject) signals;
        z0.k("GMS AdRequest Signals: ");
        // Prints the JSON with an indent of 2 and returns the same object unchanged.
        z0.k(json.toString(2));
        return json;
    }

    @Override
    public Object g(IBinder input) {
        // Hands the binder straight to ma.z_2.G and returns its result without changing it.
        return ma.z_2.G(input);
    }
}
