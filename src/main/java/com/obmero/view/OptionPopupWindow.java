/*
 * Shows a popup that lists a product's options and lets the user pick a quantity. The confirm
 * button then either passes the click to a registered listener or posts one add-to-cart request
 * per selected option. Both constructors inflate the same layout, bind the view fields through
 * ButterKnife, give the option list to an OptionAdapter and attach the same click and touch
 * handlers. The quantity is kept only as the text of optionNum, read by getNum and written by
 * setNum. The context must be an Activity, because dismissal resets that Activity window's alpha.
 */
package com.obmero.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmero.R;
import com.obmero.activity.MainActivity;
import com.obmero.adapter.OptionAdapter;
import com.obmero.bean.RestProductOption;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.ToastUtil;
import com.obmero.util.constants.UrlConstants;
import com.obmero.view.listview.ListViewMaxHeight;

import java.util.List;

/**
 * 自定义规格和加入购物车的PopupWindow
 *
 */
public class OptionPopupWindow extends PopupWindow {

    @BindView(R.id.option_title)
    TextView optionTitle;
    @BindView(R.id.option_close)
    ImageView optionClose;
    @BindView(R.id.option_subtract)
    ImageView optionSubtract;
    @BindView(R.id.option_num)
    TextView optionNum;
    @BindView(R.id.option_add)
    ImageView optionAdd;
    @BindView(R.id.option_btn)
    TextView optionBtn;
    @BindView(R.id.option_lv)
    ListViewMaxHeight optionLv;
    /**
     * Bound by ButterKnife to the view with id option_view in the inflated layout. Binding
     * replaces the root the constructors assign just before, so the content view and the touch
     * handler use whichever view carries that id.
     */
    @BindView(R.id.option_view)
    View optionView;
    @BindView(R.id.option_count)
    TextView optionCount;
    private OptionAdapter optionAdapter;
    private Context mContext;
    /**
     * The same list is handed to optionAdapter; the confirm button scans it for entries whose
     * getIs_select is true.
     */
    private List<RestProductOption> spesBeanList;
    /**
     * When set, the confirm button calls it instead of dismissing and adding to the cart.
     */
    private OnConfirmListener mConfirmListener;
    /**
     * Product id sent with each add-to-cart request; only the first constructor assigns it.
     */
    private int productId;
    private String btn_text;
    /**
     * Handle returned by ButterKnife.bind; its unbind nulls every bound view field.
     */
    Unbinder unbinder;


    /**
     * btn is both the confirm button's label and the string passed to OnConfirmListener.
     * isShowCount is auto-unboxed, so it must not be null; false hides the quantity controls with
     * INVISIBLE, which keeps their space in the layout.
     */
    public OptionPopupWindow(final Context mContext, int productId, final String btn, List<RestProductOption> spesBeanList, Boolean isShowCount) {
        this.mContext = mContext;
        this.btn_text = btn;
        this.productId = productId;
        this.spesBeanList = spesBeanList;
        // The inflated root is held here only as the search root for ButterKnife.bind.
        optionView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_option, null);
        // Must run before any bound field is used below; until then optionLv, optionBtn and the
        // rest are null.
        unbinder = ButterKnife.bind(this, optionView);
        optionAdapter = new OptionAdapter(mContext, spesBeanList);
        optionLv.setAdapter(optionAdapter);
        optionBtn.setText(btn_text);
        if (isShowCount) {
            optionCount.setVisibility(View.VISIBLE);
            optionSubtract.setVisibility(View.VISIBLE);
            optionAdd.setVisibility(View.VISIBLE);
            optionNum.setVisibility(View.VISIBLE);
        } else {
            optionCount.setVisibility(View.INVISIBLE);
            optionSubtract.setVisibility(View.INVISIBLE);
            optionAdd.setVisibility(View.INVISIBLE);
            optionNum.setVisibility(View.INVISIBLE);
        }

        optionSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = getNum();
                // Decrementing stops at 1: from 3, clicks give 2, then 1, then a toast with no
                // change. getNum throws NumberFormatException if the text is not an integer.
                if (num == 1)
                    ToastUtil.showToast(mContext, "不能再减了哦", 0);
                else {
                    num--;
                    setNum(num);
                }
            }
        });
        optionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = getNum();
                // No upper bound: each click adds one, so 5 becomes 6.
                num++;
                setNum(num);
            }
        });
        optionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener the popup stays open and no request is made here.
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm(btn);
                } else {
                    // Without a listener, the popup is dismissed first, then one addCart request
                    // goes out per selected option, each with the same quantity. For example, two
                    // selected options and quantity 3 give two requests with num 3.
                    dismiss();
                    // The qualified field is used because the constructor parameter of the same
                    // name shadows it; both refer to the same list.
                    for (int i = 0; i < OptionPopupWindow.this.spesBeanList.size(); i++) {
                        if (OptionPopupWindow.this.spesBeanList.get(i).getIs_select())
                            chooseSpes(productId, OptionPopupWindow.this.spesBeanList.get(i).getOptionId(), getNum());
                    }
                }
            }
        });
        optionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setOutsideTouchable(true);// 设置允许在外点击消失
        optionView.setOnTouchListener(new View.OnTouchListener() {// 点击标题上方区域时消失
            public boolean onTouch(View v, MotionEvent event) {
                // The title's top is read on each touch, after layout, and compared with the
                // touch's y in optionView. A release above that line dismisses the popup.
                int option_title_top = optionView
                        .findViewById(R.id.option_title).getTop();
                int y = (int) event.getY();
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (y < option_title_top) {
                        dismiss();
                    }
                }
                // Returning true marks every touch that reaches optionView itself as handled,
                // whether or not it dismissed the popup.
                return true;
            }
        });
        this.setContentView(optionView);
        // Full width, with the height sized to the content.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives key events such as Back while it is shown.
        this.setFocusable(true);
        // An empty BitmapDrawable gives the popup a non-null background, which older PopupWindow
        // versions need before outside touches and Back dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.take_photo_anim);
        // 关闭时恢复背景亮度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Alpha 1 makes the Activity window fully opaque again, undoing any lower alpha
                // set through darkenBackgroud.
                darkenBackgroud(1f);
            }
        });
    }

    /**
     * Same setup as the other constructor, but it takes no product id.
     */
    public OptionPopupWindow(final Context mContext, final String btn, List<RestProductOption> spesBeanList, Boolean isShowCount) {
        this.mContext = mContext;
        this.btn_text = btn;
        this.spesBeanList = spesBeanList;
        optionView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_option, null);
        unbinder = ButterKnife.bind(this, optionView);
        optionAdapter = new OptionAdapter(mContext, spesBeanList);
        optionLv.setAdapter(optionAdapter);
        optionBtn.setText(btn_text);
        if (isShowCount) {
            optionCount.setVisibility(View.VISIBLE);
            optionSubtract.setVisibility(View.VISIBLE);
            optionAdd.setVisibility(View.VISIBLE);
            optionNum.setVisibility(View.VISIBLE);
        } else {
            optionCount.setVisibility(View.INVISIBLE);
            optionSubtract.setVisibility(View.INVISIBLE);
            optionAdd.setVisibility(View.INVISIBLE);
            optionNum.setVisibility(View.INVISIBLE);
        }

        optionSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = getNum();
                // Same floor of 1 as in the first constructor.
                if (num == 1)
                    ToastUtil.showToast(mContext, "不能再减了哦", 0);
                else {
                    num--;
                    setNum(num);
                }
            }
        });
        optionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = getNum();
                num++;
                setNum(num);
            }
        });
        optionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm(btn);
                } else {
                    dismiss();
                    // Here the loop reads the constructor parameter, which is the same list object
                    // as the field.
                    for (int i = 0; i < spesBeanList.size(); i++) {
                        if (spesBeanList.get(i).getIs_select())
                            chooseSpes(productId, spesBeanList.get(i).getOptionId(), getNum());
                    }
                }
            }
        });
        optionClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setOutsideTouchable(true);// 设置允许在外点击消失
        optionView.setOnTouchListener(new View.OnTouchListener() {// 点击标题上方区域时消失
            public boolean onTouch(View v, MotionEvent event) {
                int option_title_top = optionView
                        .findViewById(R.id.option_title).getTop();
                int y = (int) event.getY();
                int action = event.getAction();
                if (action == MotionEvent.ACTION_UP) {
                    if (y < option_title_top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setContentView(optionView);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.take_photo_anim);
        // 关闭时恢复背景亮度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    /**
     * 设置背景变暗
     *
     * @param bgcolor 透明度
     */
    public void darkenBackgroud(float bgcolor) {
        // Casts the context to Activity, so a context that is not an Activity throws
        // ClassCastException. lp.alpha runs from 0 (transparent) to 1 (opaque) for the whole
        // window. FLAG_DIM_BEHIND is added on every call and is not cleared here.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgcolor;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public int getNum() {
        // Parses optionNum's text on each call; the view is the only store of the quantity, so no
        // separate counter can drift from what is shown.
        return Integer.parseInt(optionNum.getText().toString());
    }

    public void setNum(int num) {
        optionNum.setText(String.valueOf(num));
    }


    /**
     * Receives the confirm button's label string.
     */
    public interface OnConfirmListener {
        void onConfirm(String str);
    }

    /**
     * 点击确定按钮事件监听
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        // A later call replaces the listener; passing null restores the default add-to-cart
        // behaviour.
        this.mConfirmListener = onConfirmListener;
    }

    //加入购物车
    private void chooseSpes(int productId, int optionId, int num) {
        // Posts one cart addition with the device id, product, option and quantity.
        // RxHelper.observableIO2Main(mContext) sets the threading, and a LoadingObserver built
        // with false receives the result callbacks.
        RetrofitUtils.getApiUrl().addCart(UrlConstants.DEVICE_ID, productId, optionId, num)
                .compose(RxHelper.observableIO2Main(mContext))
                .subscribe(new LoadingObserver<String>(mContext, false) {
                    @Override
                    public void onSuccess(String string) {
                        // On success, shows a short toast and, only when the context is
                        // MainActivity, asks it to refresh the cart.
                        Toast.makeText(mContext, "加入成功", Toast.LENGTH_SHORT).show();
                        if (mContext instanceof MainActivity) {
                            ((MainActivity) mContext).refreshCart();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {

                    }
                });
    }


}
