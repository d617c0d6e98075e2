/*
 * Supplies one reusable Flowable transformer that runs subscription work on the RxJava io pool and
 * delivers every emission on the Android main thread.
 */
package com.talrenia.netlib.net;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换
 */
public class RxScheduler {

    /**
     * 请求在 io 线程执行，结果回到主线程。
     */
    public static <T> FlowableTransformer<T, T> Flo_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
