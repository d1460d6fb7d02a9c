/*
 * Exposes whether an exit is pending as read-only LiveData; the value is null until first set, and
 * setting it must happen on the main thread.
 */
package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeStateViewModel : ViewModel() {
    private val exitPending = MutableLiveData<Boolean>()

    fun exitPending(): LiveData<Boolean> = exitPending

    fun setExitPending(pending: Boolean) {
        exitPending.value = pending
    }
}
