package app.channels;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.selects.SelectInstance;

/** A select that records what the channel reports while registering (Kotlin cannot implement the sealed interface). */
public class RecordingSelect implements SelectInstance<Object> {
    public Object result;

    @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
    /**
     * Refusing every selection leaves the registration-phase result as the only thing recorded.
     */
    @Override public boolean trySelect(Object clauseObject, Object result) { return false; }
    @Override public void disposeOnCompletion(DisposableHandle handle) { }
    /**
     * This is the only place result is set.
     */
    @Override public void selectInRegistrationPhase(Object internalResult) { result = internalResult; }
}
