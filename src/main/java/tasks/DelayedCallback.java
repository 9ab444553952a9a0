package tasks;

import kotlin.jvm.functions.Function0;

/**
 * Runs the function, if any, when posted; kind 10 is the only kind.
 */
public final class DelayedCallback implements Runnable {
    private final Function0 function;

    public DelayedCallback(Function0 function, int kind) {
        this.function = function;
    }

    @Override
    public void run() {
        // A null function makes run do nothing.
        if (function != null) {
            function.invoke();
        }
    }
}
