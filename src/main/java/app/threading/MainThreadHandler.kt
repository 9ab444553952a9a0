package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    // The main-thread dispatcher on an async handler, or null when it cannot be built.
    @JvmField
    val Main: HandlerDispatcher?

    init {
        // Building the main-thread context may fail; the failure is swallowed and Main stays null.
        Main = runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher("Main") }.getOrNull()
    }

    /**
     * Async handlers post messages that sync barriers do not hold back. From API 28 createAsync
     * builds one; below that, a hidden constructor is tried.
     */
    fun createHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    } else try {
        // The third argument, true, requests an async handler.
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        ).newInstance(looper, null, true) as Handler
    } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        Handler(looper)
    }
}
