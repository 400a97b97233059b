/*
 * Template fragment: onCreateView inflates the layout named by setLayoutId without attaching it to
 * the container. onViewCreated then passes that view to findViewById, setViewData and
 * setClickEvent in that order, so subclasses override only the hooks they need. Each lifecycle
 * step is logged with the fragment tag.
 */
package com.obmero.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.RxFragment;

public abstract class BaseFragment extends RxFragment {

    protected Activity mActivity;

    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        mActivity = (AppCompatActivity) context;
        mContext = context;
        Log.d("生命周期", getTag() + "onAttach");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("生命周期", getTag() + "onCreate");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("生命周期", getTag() + "onDetach");
        // Only mContext is cleared on detach; mActivity keeps its reference.
        mContext = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("生命周期", getTag() + "onResume");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("生命周期", getTag() + "onDestroy");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Log.d("生命周期", getTag() + "onCreateView");

        View view = inflater.inflate(setLayoutId(), container, false);

        return view;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d("生命周期", getTag() + "onViewCreated");

        // Views are looked up before data is bound, and both happen before listeners are set.
        findViewById(view);
        setViewData(view);
        setClickEvent(view);

    }


    public void findViewById(View view){

    }

    public void setViewData(View view){

    }

    /**
     * Must return a layout resource id that inflate can use.
     */
    public abstract int setLayoutId();

    public void setClickEvent(View view){

    }

}
