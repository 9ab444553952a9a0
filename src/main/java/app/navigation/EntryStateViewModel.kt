package app.navigation

import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

/** Lives as long as a fragment's back stack entry; when cleared, completes that entry's transition. */
class EntryStateViewModel : ViewModel() {
    lateinit var completeTransition: WeakReference<() -> Unit>

    override fun onCleared() {
        super.onCleared()
        // lateinit throws if never set; a collected callback is skipped without error.
        completeTransition.get()?.invoke()
    }
}
