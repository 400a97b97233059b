/*
 * A title bar that inflates a fixed layout into itself, keeps references to its back image,
 * right-side text button, title and inner container, and forwards clicks on the two buttons to one
 * replaceable listener. All three constructors do the same inflation and click wiring, so the
 * setters and init methods work on any instance right after construction. The listener is read
 * only when a click happens, so it can be supplied through init or setOnLeftAndRightClickListener
 * at any time; clicks before that do nothing.
 */
package com.obmero.view.bar;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmero.R;
import com.obmero.util.StringUtils;

public class TopBar extends ConstraintLayout {
    /**
     * Stays null until init with a listener or setOnLeftAndRightClickListener assigns it, and both
     * click handlers check it on every click.
     */
    private OnLeftAndRightClickListener listener;
    private ImageView header_back_btn;
    /**
     * Inner container from the inflated layout; setBackgroundColor colors this view rather than
     * the TopBar itself.
     */
    private ConstraintLayout header_cons;
    private TextView header_title;
    private TextView header_right_btn;

    public TopBar(Context context) {
        super(context);
        // Inflating with this as root attaches the layout's views as children of the TopBar, which
        // the findViewById lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.mycustomtitle,this);
        header_back_btn = findViewById(R.id.header_back_btn);
        header_right_btn = findViewById(R.id.header_right_btn);
        header_title = findViewById(R.id.header_title);
        header_cons = findViewById(R.id.header_cons);

        // The handler reads the field at click time, so a listener set later is still picked up.
        header_back_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftButtonClick();
                }
            }
        });
        header_right_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightButtonClick();
                }
            }
        });
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mycustomtitle,this);
        header_back_btn = findViewById(R.id.header_back_btn);
        header_right_btn = findViewById(R.id.header_right_btn);
        header_title = findViewById(R.id.header_title);
        header_cons = findViewById(R.id.header_cons);

        header_back_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftButtonClick();
                }
            }
        });
        header_right_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightButtonClick();
                }
            }
        });
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.mycustomtitle,this);
        header_back_btn = findViewById(R.id.header_back_btn);
        header_right_btn = findViewById(R.id.header_right_btn);
        header_title = findViewById(R.id.header_title);
        header_cons = findViewById(R.id.header_cons);

        header_back_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftButtonClick();
                }
            }
        });
        header_right_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightButtonClick();
                }
            }
        });
    }
    public void setTitle(String text){
        header_title.setText(text);
    }

    public String getTitle(){
        // Returns whatever text is showing, including the fixed default title or empty text that
        // init may have set.
        return header_title.getText().toString();
    }
    public void setTitleColor(@ColorInt int color){
        header_title.setTextColor(color);
    }
    /**
     * Overrides the View method so the color lands on header_cons instead of this view; code
     * calling setBackgroundColor on the TopBar therefore never changes the TopBar's own
     * background.
     */
    @Override
    public void setBackgroundColor(@ColorInt int color){
        header_cons.setBackgroundColor(color);
    }
    public void setLeftImage(@DrawableRes int resId){
        header_back_btn.setImageResource(resId);
    }
    public void setRightSetting(String text){
        header_right_btn.setText(text);
    }
    public String getRightSetting(){
        return header_right_btn.getText().toString();
    }

    /**
     * The title falls back to a fixed default title, and the right button text falls back to
     * empty, whenever StringUtils.isNotNull rejects the given value. The Boolean flags are unboxed
     * when passed to the visibility setters, so a null flag throws NullPointerException. The
     * current listener is left unchanged.
     */
    public void init(String title, String rightButtonText,
                     Boolean isLeftVisible, Boolean isRightVisible){
        if(StringUtils.isNotNull(title)) {
            header_title.setText(title);
        }else {
            header_title.setText("乐趣来");
        }

        if(StringUtils.isNotNull(rightButtonText)) {
            header_right_btn.setText(rightButtonText);
        }else {
            header_right_btn.setText("");
        }
        setLeftButtonVisibility(isLeftVisible);
        setRightButtonVisibility(isRightVisible);
    }

    /**
     * Works like the four-argument init, but also replaces the listener; passing null here makes
     * both buttons ignore clicks.
     */
    public void init(String title, String rightButtonText,
                     Boolean isLeftVisible, Boolean isRightVisible,
                     OnLeftAndRightClickListener listener){
        if(StringUtils.isNotNull(title)) {
            header_title.setText(title);
        }else {
            header_title.setText("乐趣来");
        }

        if(StringUtils.isNotNull(rightButtonText)) {
            header_right_btn.setText(rightButtonText);
        }else {
            header_right_btn.setText("");
        }
        setLeftButtonVisibility(isLeftVisible);
        setRightButtonVisibility(isRightVisible);
        this.listener = listener;
    }
    public void setOnLeftAndRightClickListener(OnLeftAndRightClickListener listener){
        this.listener = listener;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button also gives up its space in the layout.
     */
    public void setLeftButtonVisibility(boolean visibility){
        if(visibility){
            header_back_btn.setVisibility(VISIBLE);
        }else {
            header_back_btn.setVisibility(GONE);
        }
    }
    public void setRightButtonVisibility(boolean visibility){
        if(visibility) {
            header_right_btn.setVisibility(VISIBLE);
        }else {
            header_right_btn.setVisibility(GONE);
        }
    }


    /**
     * Each button calls only its own method: the back image calls onLeftButtonClick and the right
     * text button calls onRightButtonClick.
     */
    public interface OnLeftAndRightClickListener{
        void onLeftButtonClick();
        void onRightButtonClick();
    }
}
