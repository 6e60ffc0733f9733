/*
 * Wraps every observer so that a value reaches it only while a pending flag is raised, and the
 * first delivery lowers the flag. If several observers are registered, only the first one notified
 * gets each value. call() emits null as a bare event.
 */
package com.solbetix.core

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MutableLiveData that delivers each newly set value only once, to a single observer.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, object : Observer<T?> {
            override fun onChanged(o: T?) {
                // compareAndSet checks and clears the flag in one step, so each value is handed on
                // at most once.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(o as T)
                }
            }
        })
    }

    override fun setValue(t: T?) {
        // The flag must be raised before the base class dispatches, or the wrapper would drop this
        // value.
        mPending.set(true)
        super.setValue(t)
    }

    fun call() {
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
