package com.talberel.lib_base.rx

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs a request on the io threads and delivers its answer on the main thread.
 */
object SchedulerUtils {

    /**
     * For Kotlin callers: the result type they declare may differ from ApiService's in the
     * nullability of a type argument only (e.g. BaseResponseNew<HomeNewsBean> for
     * BaseResponseNew<HomeNewsBean?>), hence the unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("ioToMainAs")
    fun <T, R> ioToMain(): ObservableTransformer<T, R> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) as Observable<R>
    }

    /**
     * The same for Java callers, whose compose(...).subscribe(...) chain needs the one type.
     */
    @JvmName("ioToMain")
    fun <T> ioToMainSameType(): ObservableTransformer<T, T> = ioToMain()
}
