/*
 * Gives screens a common base. onCreate records the activity in FinishActivityManager's shared
 * list, inflates the subclass's layout and binds its views. onDestroy undoes the binding and then
 * the registration. Subclasses only have to return a layout id. The startActivity overloads build
 * explicit intents, and setTranslucent draws any given activity under a transparent status bar.
 */
package com.obmero.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base activity: inflates getLayoutId(), binds the views with ButterKnife and registers the
 * instance with FinishActivityManager until it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate, so it is null until onCreate has run.
     */
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        FinishActivityManager.getManager().addActivity(this);
        // setContentView has to run before ButterKnife.bind, because binding looks up views inside
        // the inflated layout.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This assumes onCreate ran, since unbinder is only assigned there; unbinding clears the
        // bound view fields.
        unbinder.unbind();
        FinishActivityManager.getManager().removeActivity(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Draws the layout under a transparent status bar.
     */
    public void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps the
        // insets fixed as system bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
