/*
 * Base RxJava observer for streams of BaseResponse. It logs each callback and hands response data
 * to onSuccess. It turns any error into a numeric code and a message through RxExceptionUtil
 * before calling onFailure.
 */
package com.obmero.internet;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {
        Log.e(TAG, "onSubscribe: ");
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        Log.e(TAG, "onNext: " + response.getCode());
        // The data is passed on as is, and the response code is only logged.
        onSuccess(response.getData());
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e.getMessage());
        onFailure(e, RxExceptionUtil.exceptionCode(e), RxExceptionUtil.exceptionHandler(e));
    }

    @Override
    public void onComplete() {
        Log.e(TAG, "onComplete: ");
    }


    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e, int errorCode, String msg);

}
