/*
 * Generic observer that logs each event through LogUtils. It forwards raw items to onSuccess and
 * errors with their message to onFailure. Unlike BaseObserver it does not unwrap a BaseResponse.
 */
package com.obmero.internet;

import com.obmero.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class InputStreamObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        LogUtils.e("onSubscribe: " + d);
    }

    @Override
    public void onNext(T s) {
        LogUtils.e("onNext: " + s);
        onSuccess(s);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("onError: " + e);
        // getMessage can be null, so onFailure must accept a null errorMsg.
        onFailure(e, e.getMessage());
    }

    @Override
    public void onComplete() {
        LogUtils.e("onComplete: ");
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e, String errorMsg);

}
