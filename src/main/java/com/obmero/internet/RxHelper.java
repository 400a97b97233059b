package com.obmero.internet;

import android.content.Context;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler, delivers it on the main thread and turns a response whose
 * code is not 200 into an error that RxExceptionUtil reads.
 */
public class RxHelper {

    /**
     * Not tied to the context's lifecycle: WXEntryActivity has already finished when its request
     * starts, and the request must still run.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> observableIO2Main(Context context) {
        return upstream -> io2Main(upstream);
    }

    /**
     * Disposed when the fragment detaches, after which its mContext is null.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> observableIO2Main(RxFragment fragment) {
        return upstream -> io2Main(upstream).compose(fragment.<BaseResponse<T>>bindUntilEvent(FragmentEvent.DETACH));
    }

    private static <T> Observable<BaseResponse<T>> io2Main(Observable<BaseResponse<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .map(response -> {
                    if (!response.isSuccess()) {
                        throw new RxExceptionUtil.ServerException(response.getCode(), response.getMsg());
                    }
                    return response;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
