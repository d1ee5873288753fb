// Stand-in for kotlinx.coroutines' non-public context helpers that the decompiled AppUtils calls (CoroutineContextKt's
// hasCopyableElements, foldCopies, updateUndispatchedCompletion; internal.ThreadContextKt's updateThreadContext,
// restoreThreadContext, NO_THREAD_ELEMENTS), written with the public (Copyable)ThreadContextElement.
package dispatch;

import continuation.Resumable;

import java.util.ArrayList;
import java.util.List;

import jobs.ContextRestoringCoroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.ThreadContextElement;

public final class CoroutineContexts {
    public static final Object NO_THREAD_ELEMENTS = new Object();

    private CoroutineContexts() {
    }

    public static boolean hasCopyableElements(CoroutineContext context) {
        return context.fold(Boolean.FALSE, (found, element) -> found || element instanceof CopyableThreadContextElement);
    }

    // Copyable elements of the original context are copied for a new coroutine, or merged with the appended
    // element of the same key; copyable elements left in the appended context are copied.
    public static CoroutineContext foldCopies(CoroutineContext originalContext, CoroutineContext appendContext, boolean isNewCoroutine) {
        boolean hasElementsRight = hasCopyableElements(appendContext);
        if (!hasCopyableElements(originalContext) && !hasElementsRight) {
            return originalContext.plus(appendContext);
        }
        CoroutineContext[] leftover = {appendContext};
        CoroutineContext folded = originalContext.<CoroutineContext>fold(EmptyCoroutineContext.INSTANCE, (result, element) -> {
            if (!(element instanceof CopyableThreadContextElement)) {
                return result.plus(element);
            }
            CopyableThreadContextElement<?> copyable = (CopyableThreadContextElement<?>) element;
            CoroutineContext.Element newElement = leftover[0].get(element.getKey());
            if (newElement == null) {
                return result.plus(isNewCoroutine ? copyable.copyForChild() : copyable);
            }
            leftover[0] = leftover[0].minusKey(element.getKey());
            return result.plus(copyable.mergeForChild(newElement));
        });
        if (hasElementsRight) {
            leftover[0] = leftover[0].<CoroutineContext>fold(EmptyCoroutineContext.INSTANCE, (result, element) ->
                    result.plus(element instanceof CopyableThreadContextElement ? ((CopyableThreadContextElement<?>) element).copyForChild() : element));
        }
        return folded.plus(leftover[0]);
    }

    // The context-restoring coroutine found up the continuation's caller frames, told to restore oldValue; else null.
    public static ContextRestoringCoroutine<?> updateUndispatchedCompletion(Resumable continuation, CoroutineContext context, Object oldValue) {
        Object frame = continuation;
        while (frame instanceof CoroutineStackFrame) {
            if (frame instanceof ContextRestoringCoroutine) {
                ContextRestoringCoroutine<?> completion = (ContextRestoringCoroutine<?>) frame;
                completion.saveThreadState(context, oldValue);
                return completion;
            }
            frame = ((CoroutineStackFrame) frame).getCallerFrame();
        }
        return null;
    }

    // countOrElement is only a hint in kotlinx; here the elements are always found by walking the context.
    @SuppressWarnings("unchecked")
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        List<ThreadContextElement<Object>> elements = new ArrayList<>();
        context.fold(elements, (list, element) -> {
            if (element instanceof ThreadContextElement) {
                list.add((ThreadContextElement<Object>) element);
            }
            return list;
        });
        if (elements.isEmpty()) {
            return NO_THREAD_ELEMENTS;
        }
        Object[] oldValues = new Object[elements.size()];
        for (int i = 0; i < oldValues.length; i++) {
            oldValues[i] = elements.get(i).updateThreadContext(context);
        }
        return new ThreadState(elements, oldValues);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == NO_THREAD_ELEMENTS) {
            return;
        }
        ThreadState state = (ThreadState) oldState;
        for (int i = state.elements.size() - 1; i >= 0; i--) {
            state.elements.get(i).restoreThreadContext(context, state.oldValues[i]);
        }
    }

    private static final class ThreadState {
        final List<ThreadContextElement<Object>> elements;
        final Object[] oldValues;

        ThreadState(List<ThreadContextElement<Object>> elements, Object[] oldValues) {
            this.elements = elements;
            this.oldValues = oldValues;
        }
    }
}
