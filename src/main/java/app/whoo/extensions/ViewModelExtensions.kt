/*
 * Merges two or three LiveData sources into one whose value is func applied to every source's
 * current value, recomputed whenever any source emits. Sources not yet set pass null, and sources
 * are observed only while the result has an active observer.
 */
package app.whoo.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T1, T2, S> combineLatest(source1: LiveData<T1>, source2: LiveData<T2>,
                               func: (value: T1?, value2: T2?) -> S): LiveData<S>
{
    val data = MediatorLiveData<S>()

    // The callback ignores its argument and rereads both sources.
    data.addSource(source1)
    {
        data.value = func(source1.value, source2.value)
    }

    data.addSource(source2)
    {
        data.value = func(source1.value, source2.value)
    }

    return data
}

fun <T1, T2, T3, S> combineLatest(source1: LiveData<T1>, source2: LiveData<T2>,
                                  source3: LiveData<T3>, func: (value: T1?, value2: T2?, value3: T3?) -> S): LiveData<S>
{
    val data = MediatorLiveData<S>()

    data.addSource(source1)
    {
        data.value = func(source1.value, source2.value, source3.value)
    }

    data.addSource(source2)
    {
        data.value = func(source1.value, source2.value, source3.value)
    }

    data.addSource(source3)
    {
        data.value = func(source1.value, source2.value, source3.value)
    }

    return data
}
