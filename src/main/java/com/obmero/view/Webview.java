package com.obmero.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for the product detail html inside the product screen's scroll view.
 */
public class Webview extends WebView {

    public Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
