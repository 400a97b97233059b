package com.obmero.internet;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * A BaseObserver that shows a loading dialog while the request runs (the one-argument constructor
 * shows it) and dismisses it on completion and on error.
 */
public abstract class LoadingObserver<T> extends BaseObserver<T> {

    private final Context mContext;
    private final boolean showLoading;
    private ProgressDialog dialog;

    public LoadingObserver(Context context) {
        this(context, true);
    }

    public LoadingObserver(Context context, boolean showLoading) {
        mContext = context;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Only an activity that is still open can host the dialog; getActivity() may be null.
        if (showLoading && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dialog = ProgressDialog.show(mContext, null, "加载中...");
        }
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
        super.onComplete();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
