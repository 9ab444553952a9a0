package app.core;

import androidx.lifecycle.w0_2;

import com.seldalio.wallpa.utils.WallPa;

import continuations.ResumeHandle;
import functions.BinaryFunction;
import lambdas.SuspendBlock;
import markers.SuspendState;
import prefs.AppPrefs;
import runtime.TaskScope;
import units.UnitValue;

/**
 * Coroutine body launched from startLoading; it checks for a failure result and then completes
 * without suspending.
 */
public final class AdLoadCoroutine extends SuspendBlock implements BinaryFunction {
    public AdLoadCoroutine(ResumeHandle continuation) {
        super(2, continuation);
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        return new AdLoadCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        ResumeHandle continuation = (ResumeHandle) obj2;
        // A fresh instance is run per invocation, bound to the supplied continuation.
        AdLoadCoroutine coroutine = new AdLoadCoroutine(continuation);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any work is done.
        AppPrefs.throwOnFailure(obj);
        // Reads the shared app state; the value is not used further here.
        w0_2 state = WallPa.appState;
        return UnitValue.INSTANCE;
    }
}
