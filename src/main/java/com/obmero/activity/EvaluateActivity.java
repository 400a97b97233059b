/*
 * Lets the user rate a purchased order item, write a comment and attach gallery photos, then posts
 * the review. The item id, name, option text and image arrive as intent extras, and tapping one of
 * three rows sets grade to 1, 2 or 3. To add a photo, the code checks the storage permission
 * through EasyPermissions and then opens the gallery picker. The picked path is appended to images
 * and shown by the grid adapter. Submitting from the top bar sends one request per photo not yet
 * in sendingImages, or a single text-only request when there are no photos. The screen closes
 * after success.
 */
package com.obmero.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.BitmapUtil;
import com.obmero.util.DensityUtil;
import com.obmero.util.getPhotoFromPhotoAlbum;
import com.obmero.view.RoundImageView;
import com.obmero.view.bar.TopBar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class EvaluateActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.product_pic)
    RoundImageView productPic;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_option)
    TextView productOption;
    @BindView(R.id.product_cons)
    ConstraintLayout productCons;
    @BindView(R.id.suprise_select)
    ImageView supriseSelect;
    @BindView(R.id.suprise_select_ll)
    LinearLayout supriseSelectLl;
    @BindView(R.id.satisfied_select)
    ImageView satisfiedSelect;
    @BindView(R.id.satisfied_select_ll)
    LinearLayout satisfiedSelectLl;
    @BindView(R.id.unsatisfied_select)
    ImageView unsatisfiedSelect;
    @BindView(R.id.unsatisfied_select_ll)
    LinearLayout unsatisfiedSelectLl;
    @BindView(R.id.grade_cons)
    LinearLayout gradeCons;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.pics)
    RecyclerView pics;

    @Override
    protected int getLayoutId() {
        return R.layout.act_evaluate;
    }

    /**
     * Stays 0 if the extras lack orderItemId; it is sent with every evaluation request.
     */
    private int orderItemId;
    private int grade = 1;  //1惊喜,2满意,3不满意
    private EvaluatePicsAdapter adapter;
    /**
     * Counts successful photo uploads; the screen closes once it equals images.size().
     */
    private int postCount = 0;
    private List<String> images = new ArrayList<>();
    /**
     * Paths already sent or being sent; a path leaves this list again only when its upload fails.
     */
    private List<String> sendingImages = new ArrayList<>();

    /**
     * Only external storage write access is checked before the gallery opens.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topbar.init("评价晒单", "提交", true, true, new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                postEvaluate();
            }
        });

        if (getIntent().getExtras() != null){
            orderItemId = getIntent().getExtras().getInt("orderItemId", 0);
            productName.setText(getIntent().getExtras().getString("productName", ""));
            productOption.setText(getIntent().getExtras().getString("productOption", ""));

            productPic.setType(1);
            productPic.setRoundRadius(DensityUtil.dip2px(6));
            // ic_water is shown while loading and if the load fails; fit() sizes the image to the
            // view, and centerCrop fills that size.
            Picasso.with(mContext).load(getIntent().getExtras().getString("productImage", "")).placeholder(R.drawable.ic_water).error(R.drawable.ic_water).fit().centerCrop().into(productPic);
        }

        // Three columns, vertical scrolling, not reversed.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        pics.setLayoutManager(manager);
        // The adapter receives the same images list that addPic and deletePic change; update() is
        // called after each change to redraw the grid.
        adapter = new EvaluatePicsAdapter(images, mContext, true, 9);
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

    private void addPic(){
        getPermission();
    }

    private void deletePic(int position){
        // position indexes images directly, and later paths shift down by one.
        images.remove(position);
        adapter.update(images);
    }

    private void postEvaluate(){
        String contentStr = content.getText().toString();
        if (images.size() > 0){
            // i counts down while the index counts up: with 3 photos, images[0] pairs with i=3,
            // images[1] with i=2 and images[2] with i=1, and that i is sent with each request.
            for (int i = images.size(); i > 0 ; i--) {
                final String path = images.get(images.size() - i);
                // Paths already in sendingImages are skipped, so submitting again resends only
                // photos whose earlier upload failed.
                if (sendingImages.contains(path)) continue;
                sendingImages.add(path);
                File file = new File(path);
                // Files over 1048576 bytes are compressed first, and the compressed file is sent
                // in place of the original; smaller files are sent as they are.
                if (file.length() > 1024 * 1024){
                    Log.e("压缩前大小：","图片" + file.length());
                    String compressedPath = BitmapUtil.compressImage(file.getPath());
                    file = new File(compressedPath);
                }
                // The body is labelled image/jpg whatever the file's real format.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                RetrofitUtils.getApiUrl().postEvaluateWithPic(orderItemId, grade, contentStr, i, requestFile)
                        .compose(RxHelper.<String>observableIO2Main(this))
                        .subscribe(new LoadingObserver<String>(this) {
                            @Override
                            public void onSuccess(String result) {
                                // This runs once per successful photo; only the success that
                                // brings postCount up to images.size() shows the toast and closes
                                // the screen, e.g. the third success when there are 3 photos.
                                postCount++;
                                if (postCount == images.size()){
                                    Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Throwable e, int errorCode, String msg) {
                                // Removing the path lets the next submit retry this photo;
                                // postCount does not change.
                                sendingImages.remove(path);
                            }
                        });
            }
        }else {
            // With no photos, a single request carries only the item id, grade and text.
            RetrofitUtils.getApiUrl().postEvaluate(orderItemId, grade, contentStr)
                    .compose(RxHelper.<String>observableIO2Main(this))
                    .subscribe(new LoadingObserver<String>(this) {
                        @Override
                        public void onSuccess(String result) {
                            Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String msg) {

                        }
                    });
        }
    }

    /*跳转到相册选取图片*/
    private void goPhotoAlbum() {
        Intent intents = new Intent();
        intents.setAction(Intent.ACTION_PICK);
        intents.setType("image/*");
        // Request code 2 ties the picker's answer to the matching branch in onActivityResult.
        startActivityForResult(intents, 2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under request code 2 adds a path; a cancelled pick leaves images
        // unchanged.
        if (requestCode == 2 ){
            if (resultCode == Activity.RESULT_OK ){
                Uri uri = data.getData();
                // The content Uri is turned into a file path because postEvaluate builds a File
                // from each entry.
                String picPath = getPhotoFromPhotoAlbum.getRealPathFromUri(this, uri);
                images.add(picPath);
                adapter.update(images);
            }
        }
    }


    //-------------------------------EasyPermissions的使用------------------------------------//


    private void getPermission() {
        // If access is already granted, the gallery opens at once; otherwise request code 1 is
        // used and the gallery opens later from onPermissionsGranted.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Toast.makeText(this, "已经申请相关权限", Toast.LENGTH_SHORT).show();
            goPhotoAlbum();
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1, permissions);
        }

    }

    //把运行时权限处理逻辑转移到对应的 Activity 中
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what calls onPermissionsGranted or onPermissionsDenied
        // below; without it, the gallery would not open after the user grants access.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //如果用户全部允许会调用此方法
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(this, "相关权限获取成功", Toast.LENGTH_SHORT).show();
        // Reached only after a permission request, so the gallery opens right after access is
        // granted.
        goPhotoAlbum();
    }

    //如果用户拒绝会调用此方法
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Nothing else happens; the user has to tap the add cell again to be asked again.
        Toast.makeText(this, "请同意相关权限，否则功能无法使用", Toast.LENGTH_SHORT).show();
    }


    //-------------------------------UI------------------------------------//
    @OnClick(R.id.suprise_select_ll)
    public void onSupriseSelectLlClicked() {
        // Clearing all three icons first leaves exactly one row marked, and grade then matches
        // that row.
        resetSelect();
        supriseSelect.setImageResource(R.drawable.ic_evaluate_selected);
        grade = 1;
    }

    @OnClick(R.id.satisfied_select_ll)
    public void onSatisfiedSelectLlClicked() {
        resetSelect();
        satisfiedSelect.setImageResource(R.drawable.ic_evaluate_selected);
        grade = 2;
    }

    @OnClick(R.id.unsatisfied_select_ll)
    public void onUnsatisfiedSelectLlClicked() {
        resetSelect();
        unsatisfiedSelect.setImageResource(R.drawable.ic_evaluate_selected);
        grade = 3;
    }

    /**
     * Called before each selection so that the three rows behave as one single choice.
     */
    private void resetSelect(){
        supriseSelect.setImageResource(R.drawable.ic_evaluate_unselected);
        satisfiedSelect.setImageResource(R.drawable.ic_evaluate_unselected);
        unsatisfiedSelect.setImageResource(R.drawable.ic_evaluate_unselected);
    }
}
