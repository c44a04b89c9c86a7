/*
 * Forwards each setValue to at most one observer callback. setValue arms a flag shared by all
 * observers, and the first wrapped observer to run clears it.
 */
package nl.melbelia.mijnsimyo.utils.events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class OneTimeLifeData<T: Any?> : MutableLiveData<T>() {

    private val used = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (used.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        used.set(true)
        super.setValue(t)
    }
}
