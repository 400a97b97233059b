/*
 * Shows one order item's refund request, filling the product fields from the launching Intent's
 * extras, and works in one of two modes chosen by the "refund" extra. With 2 it fetches the stored
 * refund through getRefund, locks the inputs, shows the pictures read-only and turns the status
 * into a top-bar label. Otherwise the user picks a reason from a popup, attaches gallery pictures
 * after a storage-permission check, and submits with the top bar's right button. postRefund sends
 * either one plain request or one request per picture, and finishes once successes reach the
 * picture count. The images list is shared by the adapter, the gallery result, the delete callback
 * and the submit path.
 */
package com.obmero.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.EvaluatePicsAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.bean.RestMyOrderRefundApply;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.BitmapUtil;
import com.obmero.util.DensityUtil;
import com.obmero.util.StringUtils;
import com.obmero.util.getPhotoFromPhotoAlbum;
import com.obmero.view.RoundImageView;
import com.obmero.view.bar.TopBar;
import com.obmero.view.popupwindow.ReasonPopupWindow;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 申请/退款－－详情
 */
public class MyRefundDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.initiator_name)
    TextView initiatorName;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.iv_photo)
    RoundImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_price_value)
    TextView tvPriceValue;
    @BindView(R.id.tv_buy_number)
    TextView tvBuyNumber;
    @BindView(R.id.product_cons)
    ConstraintLayout productCons;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.product_ll)
    LinearLayout productLl;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.refund_reason_cons)
    ConstraintLayout refundReasonCons;
    @BindView(R.id.refund_justification)
    EditText refundJustification;
    /**
     * Count of picture uploads that succeeded, compared with images.size() in each success
     * callback; it is never reset.
     */
    private int postCount = 0;
    /**
     * Read from the "orderItemId" extra (0 when missing) and sent with every fetch and submit
     * request.
     */
    private int orderItemId;
    /**
     * Choices offered in ReasonPopupWindow; the chosen text lands in refundReason, which
     * postRefund sends as the reason.
     */
    private String[] reasonOptions = {"商品损坏", "发错货了", "不想要了", "质量问题", "其他问题"};
    private EvaluatePicsAdapter adapter;
    /**
     * Local file paths in edit mode; in detail mode getRefund replaces it with the server's
     * picture list.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Paths already sent or being sent; a path leaves this list again only when its upload fails.
     */
    private List<String> sendingImages = new ArrayList<>();
    @BindView(R.id.pics)
    RecyclerView pics;
    @BindView(R.id.refund_reason_next)
    ImageView refundReasonNext;
    @BindView(R.id.reject_reason)
    TextView rejectReason;


    /**
     * Without extras every view keeps its layout default and pics gets neither a layout manager
     * nor an adapter.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right-button callback submits; in detail mode getRefund later swaps in a listener
        // whose right button does nothing.
        topbar.init("退换货", "提交", true, true, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                postRefund();
            }
        });
        if (getIntent().getExtras() != null) {
            orderItemId = getIntent().getExtras().getInt("orderItemId", 0);
            initiatorName.setText(getIntent().getExtras().getString("initiatorName", ""));
            orderStatus.setText(getIntent().getExtras().getString("orderStatus", ""));
            ivPhoto.setType(1);
            // 6dp converted to pixels for the rounded corners.
            ivPhoto.setRoundRadius(DensityUtil.dip2px(6f));
            Picasso.with(mContext).load(getIntent().getExtras().getString("productImage", ""))
                    .placeholder(R.drawable.ic_water).error(R.drawable.ic_water).fit().centerCrop().into(ivPhoto);
            tvName.setText(getIntent().getExtras().getString("productName", ""));
            tvOption.setText(getIntent().getExtras().getString("productOption", ""));
            tvPriceValue.setText(getIntent().getExtras().getString("productPrice", ""));
            tvBuyNumber.setText(getIntent().getExtras().getString("productNum", ""));
            orderAmount.setText(getIntent().getExtras().getString("orderAmount", ""));
            // Three-column vertical grid for the picture thumbnails, used by both modes.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
            pics.setLayoutManager(manager);
            // Only 2 selects the read-only detail mode; any other value, including a missing one
            // (0), gives the editable form. In detail mode the adapter is made only after the
            // fetch succeeds.
            if (getIntent().getExtras().getInt("refund", 0) == 2) {//退款详情
                getRefund();
            } else {
                adapter = new EvaluatePicsAdapter(images, mContext, true, 3);
                // Add starts the permission check that leads to the gallery; delete drops the path
                // at the adapter's position.
                adapter.setOnClicklistener(new EvaluatePicsAdapter.OnClicklistener() {
                    @Override
                    public void add(int position) {
                        addPic();
                    }

                    @Override
                    public void delete(int position) {
                        deletePic(position);
                    }
                });
                pics.setAdapter(adapter);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_refund_detail;
    }

    /**
     * On failure the server message is shown and the page closes, since the detail mode has
     * nothing to show without the fetched data.
     */
    private void getRefund() {
        RetrofitUtils.getApiUrl().getRefund(orderItemId)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestMyOrderRefundApply>(this) {
                    @Override
                    public void onSuccess(RestMyOrderRefundApply result) {
                        refundReason.setText(result.getReason());
                        // Together with the View.GONE arrow below, this stops the reason popup
                        // from opening in detail mode.
                        refundReasonCons.setClickable(false);
                        refundJustification.setText(result.getJustification());
                        // Clearing the key listener and disabling focus and clicks keeps the text
                        // visible but uneditable.
                        refundJustification.setFocusableInTouchMode(false);
                        refundJustification.setKeyListener(null);
                        refundJustification.setClickable(false);
                        refundJustification.setFocusable(false);
                        refundReasonNext.setVisibility(View.GONE);
                        // From here on images refers to the server's list, so the adapter and any
                        // later use see those pictures.
                        images = result.getPicUrl();
                        adapter = new EvaluatePicsAdapter(images, mContext, false, 3);
                        pics.setAdapter(adapter);
                        // The right button now shows a status label, so its listener no longer
                        // calls postRefund.
                        topbar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
                            @Override
                            public void onLeftButtonClick() {
                                finish();
                            }

                            @Override
                            public void onRightButtonClick() {

                            }
                        });
                        // Status 0 shows "审核中" plus a hint about a possible phone call, 1 shows
                        // "已退款", 2 shows "已驳回" with the rejection reason; any other value leaves
                        // the label from onCreate.
                        switch (result.getStatus()) {
                            case 0://申请中
                                topbar.setRightSetting("审核中");
                                rejectReason.setVisibility(View.VISIBLE);
                                rejectReason.setText("提交后，客服人员可能与您电话沟通，请保持手机通畅");
                                break;
                            case 1://成功
                                topbar.setRightSetting("已退款");
                                break;
                            case 2://失败
                                topbar.setRightSetting("已驳回");
                                rejectReason.setVisibility(View.VISIBLE);
                                rejectReason.setText(result.getRejectReason());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * The gallery opens only through the permission check, either directly or after the grant
     * callback.
     */
    private void addPic() {
        //判断权限
        getPermission();
    }

    /**
     * The position comes from the adapter; update refreshes it with the same list object.
     */
    private void deletePic(int postion) {
        images.remove(postion);
        adapter.update(images);
    }

    /**
     * The reason must pass StringUtils.isNotNull, so with no reason chosen only a toast appears;
     * the justification may be empty.
     */
    private void postRefund() {
        final String remark = refundJustification.getText().toString();
        final String reason = refundReason.getText().toString();
        if (StringUtils.isNotNull(reason)) {
            // With pictures, each one is posted in its own request carrying the same reason and
            // remark; without, a single postRefund call is made.
            if (images.size() > 0) {
                // i counts down from size to 1, so the index size - i runs upward; with 3 images i
                // = 3, 2, 1 reads indexes 0, 1, 2.
                for (int i = images.size(); i > 0; i--) {
                    final String path = images.get(images.size() - i);
                    // A second tap on submit skips paths already sent or in flight, so only failed
                    // or newly added pictures are posted again.
                    if (sendingImages.contains(path)) continue;
                    sendingImages.add(path);
                    File file = new File(path);
                    // Files over 1048576 bytes (1 MB) are swapped for BitmapUtil.compressImage's
                    // output before upload; e.g. a 2,000,000-byte file is compressed, a
                    // 900,000-byte one is sent as is.
                    if (file.length() > 1048576) {
                        Log.e("压缩前大小：", "图片" + file.length());
                        String filePath = BitmapUtil.compressImage(file.getPath());
                        file = new File(filePath);
                    }
                    // The body is declared image/jpg whatever the picked file's format.
                    RequestBody image = RequestBody.create(MediaType.parse("image/jpg"), file);
                    RetrofitUtils.getApiUrl().postRefundWithPic(orderItemId, reason, remark, image)
                            .compose(RxHelper.observableIO2Main(this))
                            .subscribe(new LoadingObserver<String>(MyRefundDetailActivity.this) {
                                @Override
                                public void onSuccess(String result) {
                                    // The page closes only when this count equals images.size();
                                    // with 3 pictures the third success finishes it, and a failed
                                    // upload keeps it open.
                                    postCount++;
                                    if (postCount == images.size()) {
                                        Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e, int errorCode, String message) {
                                    // Dropping the path lets the next submit retry it.
                                    sendingImages.remove(path);
                                }
                            });
                }
            } else {
                // On success the page closes; the failure callback does nothing, so the form stays
                // as it was.
                RetrofitUtils.getApiUrl().postRefund(orderItemId, reason, remark)
                        .compose(RxHelper.observableIO2Main(this))
                        .subscribe(new LoadingObserver<String>(MyRefundDetailActivity.this) {
                            @Override
                            public void onSuccess(String result) {
                                Toast.makeText(mContext, "申请成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable e, int errorCode, String message) {
                            }
                        });
            }
        } else {
            Toast.makeText(mContext, "请选择退款原因", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code 2 is the one onActivityResult checks.
     */
    private void goPhotoAlbum() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with code 2 counts; the Uri is turned into a file path, appended
        // to images and the grid refreshed.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String filePath = getPhotoFromPhotoAlbum.getRealPathFromUri(this, data.getData());//根据图片的Uri获取图片的绝对路径
            images.add(filePath);
            adapter.update(images);
        }
    }

    /**
     * 申请读取、写入权限
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request code 1 goes to EasyPermissions; the outcome reaches onPermissionsGranted or
     * onPermissionsDenied through onRequestPermissionsResult.
     */
    private void getPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            goPhotoAlbum();
        } else {
            EasyPermissions.requestPermissions(this,
                    "需要获取您的相册、照相使用权限",
                    1, permissions);
        }
    }

    /**
     * Forwarding the system result is what makes EasyPermissions call the two callbacks below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Opens the gallery at once so the user need not tap add again after granting.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "相关权限获取成功", Toast.LENGTH_SHORT).show();
        goPhotoAlbum();
    }

    /**
     * A denial shows a toast only; no picker opens.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows the reason popup at the bottom with the background dimmed to 0.4; confirming writes
     * the choice into refundReason and closes it.
     */
    @OnClick(R.id.refund_reason_cons)
    public void onRefundReasonConsClicked() {
        final ReasonPopupWindow popupWindow = new ReasonPopupWindow(this, reasonOptions);
        popupWindow.setOnListener(new ReasonPopupWindow.OnListener() {
            @Override
            public void onConfirm(String choseReason) {
                refundReason.setText(choseReason);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.darkenBackgroud(0.4f);
    }
}
