/*
 * Builds the home screen as a vertical stack of vlayout sections filled from one index response,
 * and refreshes it on pull-down. setViewData wires the refresh listener and layout manager, then
 * starts five independent requests: hot search term, index data, shop data, update check and popup
 * pictures. Each request delivers its result on the main thread through RxHelper, so callbacks may
 * finish in any order and only share state through the fields they write. setData throws away
 * every section and rebuilds the DelegateAdapter from the latest response. A share popup and
 * server-driven picture dialogs route taps to activities, shared content or a web page.
 */
package com.obmero.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.obmero.R;
import com.obmero.activity.InviteActivity;
import com.obmero.activity.NewCustomerActivity;
import com.obmero.activity.WebActivity;
import com.obmero.adapter.index.AboutAdapter;
import com.obmero.adapter.index.ActiveAdapter;
import com.obmero.adapter.index.CategoryAdapter;
import com.obmero.adapter.index.CatrgoryPicAdapter;
import com.obmero.adapter.index.FootViewAdapter;
import com.obmero.adapter.index.HorizontalBannerAdapter;
import com.obmero.adapter.index.HorizontalNewCustomerAdapter;
import com.obmero.adapter.index.HorizontalNewProductAdapter;
import com.obmero.adapter.index.HorizontalRecommendAdapter;
import com.obmero.adapter.index.SalesAdapter;
import com.obmero.adapter.index.SearchAdapter;
import com.obmero.adapter.index.TopicAdapter;
import com.obmero.base.BaseApplication;
import com.obmero.base.BaseFragment;
import com.obmero.bean.RestCategoryProductsVO;
import com.obmero.bean.RestListProductVO;
import com.obmero.bean.RestPopupVO;
import com.obmero.bean.RestShopProduct;
import com.obmero.bean.index.HomeAbout;
import com.obmero.bean.index.RestIndexFocusPic;
import com.obmero.bean.index.RestIndexShowCategoryVO;
import com.obmero.bean.index.RestIndexVO;
import com.obmero.bean.index.RestTopicVO;
import com.obmero.internet.BaseObserver;
import com.obmero.internet.LoadingObserver;
import com.obmero.internet.RetrofitUtils;
import com.obmero.internet.RxHelper;
import com.obmero.util.ContextHolder;
import com.obmero.util.DensityUtil;
import com.obmero.util.ShareUtils;
import com.obmero.util.StringUtils;
import com.obmero.view.dialog.PictureDialog;
import com.obmero.view.dialog.UpdateDialog;
import com.obmero.view.popupwindow.SharePopupWindow;
import com.obmero.view.recycleview.IndexListView;
import com.obmero.view.share.SharePic360View;
import com.obmero.view.share.SharePic405View;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home tab fragment whose list is a single RecyclerView driven by one DelegateAdapter that holds
 * one sub-adapter per section.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Root adapter. Sub-adapters are appended in display order, so the order of addAdapter calls
     * in setData is the order of sections on screen.
     */
    public DelegateAdapter adapter;
    @BindView(R.id.rv)
    IndexListView rv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    Unbinder unbinder;
    /**
     * Shop id from getShopData. It stays 0 until that request succeeds.
     */
    private int shopId = 0;
    private String shopPhotoUrl;
    private String shopName;
    /**
     * First hot search term. It stays the empty string until search() succeeds, and setData passes
     * whatever value it holds at that moment to the search row.
     */
    private String searchHot = "";
    /**
     * Shop photo decoded by Picasso. It stays null if the photo URL is empty or loading fails.
     */
    private Bitmap share_shop_bitmap;
    /**
     * Holds the Picasso Target as a field because Picasso keeps only a weak reference to a Target.
     * A local anonymous Target could be garbage-collected before the bitmap arrives.
     */
    private Target shopPhotoTarget;

    private InputStream qrStream = null;
    private Handler codehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            picCode((Bitmap) msg.obj);
        }
    };

    @Override
    public void findViewById(View rootView) {
        super.findViewById(rootView);
        // Looks up rv directly from the inflated root, in addition to the ButterKnife binding done
        // in onCreateView.
        rv = rootView.findViewById(R.id.rv);
    }

    @Override
    public void setViewData(View rootView) {
        super.setViewData(rootView);

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only the index data. It passes false as the
                // loading-dialog flag, while the first load in setViewData passes true.
                getData(false);
            }
        });

        // The layout manager is overridden so vertical scrolling is always reported as allowed.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        Log.e("MainActivity", "Max memory is " + maxMemory + "KB");
        rv.setLayoutManager(layoutManager);


        // The false flag keeps each sub-adapter's item view types separate. Two sections that use
        // the same view type number therefore do not recycle each other's views.
        adapter = new DelegateAdapter(layoutManager, false);

        // search() is started before getData so the hot term has a chance to arrive before setData
        // builds the search row. All five calls are asynchronous, so nothing guarantees that order
        // of completion.
        search();
        getData(true);
        getShopData();
        checkUpdate();
        popupPic();
    }

    private CategoryAdapter initCategory(Context context, List<RestCategoryProductsVO> data){
        // Single-column grid with 12dp margins on left, top and right and no bottom margin. The
        // same pattern is used by the new-customer and new-product sections.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
        gridLayoutHelper.setMargin(
                DensityUtil.dip2px(12),
                DensityUtil.dip2px(12),
                DensityUtil.dip2px(12), 0);
        CategoryAdapter categoryAdapter = new CategoryAdapter(context, gridLayoutHelper,data);
        return categoryAdapter;
    }

    private HorizontalBannerAdapter initPics(Context context,List<RestIndexFocusPic> data){
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        HorizontalBannerAdapter bannerAdapter = new HorizontalBannerAdapter(context, linearLayoutHelper,data);
        return bannerAdapter;
    }

    public static SearchAdapter initSearch(Context context,String searchHot){
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Left and right margins here are 20 raw pixels, while top and bottom go through dip2px.
        // On a 3x screen that gives 20px at the sides against 48px on top.
        linearLayoutHelper.setMargin(20, DensityUtil.dip2px(16),20,DensityUtil.dip2px(8));

        SearchAdapter searchAdapter = new SearchAdapter(context, linearLayoutHelper,searchHot);
        return searchAdapter;
    }

    public static HorizontalNewCustomerAdapter initNewCustomer(Context context,List<RestListProductVO> data){
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
        gridLayoutHelper.setMargin( DensityUtil.dip2px(12),
                DensityUtil.dip2px(12),
                DensityUtil.dip2px(12),0);

        HorizontalNewCustomerAdapter newCustomerAdapter = new HorizontalNewCustomerAdapter(context, gridLayoutHelper,data);
        return newCustomerAdapter;
    }

    public static HorizontalNewProductAdapter initNew(Context context,List<RestListProductVO> data){
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
        gridLayoutHelper.setMargin( DensityUtil.dip2px(12),
                DensityUtil.dip2px(12),
                DensityUtil.dip2px(12),0);

        HorizontalNewProductAdapter newProductAdapter = new HorizontalNewProductAdapter(context, gridLayoutHelper,data);
        return newProductAdapter;
    }

    public static CatrgoryPicAdapter initShowCategories(Context context,List<RestIndexShowCategoryVO> data){

        // Five-column grid for the category icons, with auto-expand turned on.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        gridLayoutHelper.setAutoExpand(true);
        CatrgoryPicAdapter catrgoryPicAdapter = new CatrgoryPicAdapter(context, gridLayoutHelper, data);
        return catrgoryPicAdapter;
    }

    public ActiveAdapter initAction(Context context,List<RestIndexFocusPic> data){

        // Three-column grid for the action tiles. The item positions handled in the click switch
        // below depend on this tile order from the server.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setMarginLeft(DensityUtil.dip2px(ContextHolder.getContext(),12));
        gridLayoutHelper.setAutoExpand(true);
        ActiveAdapter activeAdapter = new ActiveAdapter(context, gridLayoutHelper,data);
        activeAdapter.setOnItemClickListener(new ActiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Position 0 opens NewCustomerActivity, 1 opens InviteActivity and 2 opens the
                // share popup. Any other position is ignored.
                switch (pos){
                    case 0:{
                        Intent intent = new Intent(context, NewCustomerActivity.class);
                        context.startActivity(intent);
                        break;
                    }
                    case 1:{
                        Intent intent = new Intent(context, InviteActivity.class);
                        context.startActivity(intent);
                        break;
                    }
                    case 2:{
                        share();
                        break;
                    }
                }
            }
        });
        return activeAdapter;
    }

    public static HorizontalRecommendAdapter initRecommend(Context context,List<RestListProductVO> data){
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Margins are 12dp at the sides and 28dp on top, which leaves a larger gap above the
        // recommend section than above the grid sections.
        linearLayoutHelper.setMargin(DensityUtil.dip2px(12),
                DensityUtil.dip2px(28),
                DensityUtil.dip2px(12), 0);
        HorizontalRecommendAdapter horizontalRecommendAdapter = new HorizontalRecommendAdapter(context, linearLayoutHelper,data);
        return horizontalRecommendAdapter;
    }

    /**
     * Builds one section per topic. setData calls this once for each element of getTopics(), so
     * three topics produce three stacked grids.
     */
    public static TopicAdapter initTopic(Context context,RestTopicVO data){
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(1);
        // 16dp vertical gap between rows and 12dp side margins, read through ContextHolder's
        // context rather than the context argument.
        gridLayoutHelper.setVGap(DensityUtil.dip2px(16));
        gridLayoutHelper.setMarginTop(DensityUtil.dip2px(ContextHolder.getContext(),28));
        gridLayoutHelper.setMarginLeft(DensityUtil.dip2px(ContextHolder.getContext(),12));
        gridLayoutHelper.setMarginRight(DensityUtil.dip2px(ContextHolder.getContext(),12));

        TopicAdapter topicAdapter = new TopicAdapter(context, gridLayoutHelper,data);
        return topicAdapter;
    }

    public static SalesAdapter initSales(Context context,List<RestListProductVO> data){
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // A divider height of 0dp means the rank rows sit flush against each other. The 28dp top
        // margin separates the block from the section above it.
        linearLayoutHelper.setDividerHeight(DensityUtil.dip2px(ContextHolder.getContext(),0));
        linearLayoutHelper.setMarginTop(DensityUtil.dip2px(ContextHolder.getContext(),28));
        linearLayoutHelper.setMarginLeft(DensityUtil.dip2px(ContextHolder.getContext(),12));
        linearLayoutHelper.setMarginRight(DensityUtil.dip2px(ContextHolder.getContext(),12));

        SalesAdapter salesAdapter = new SalesAdapter(context, linearLayoutHelper,data);
        return salesAdapter;
    }

    public static AboutAdapter initAbout(Context context,List<HomeAbout> data){
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setDividerHeight(DensityUtil.dip2px(ContextHolder.getContext(),0));
        linearLayoutHelper.setMarginTop(DensityUtil.dip2px(ContextHolder.getContext(),28));
        linearLayoutHelper.setMarginLeft(DensityUtil.dip2px(ContextHolder.getContext(),12));
        linearLayoutHelper.setMarginRight(DensityUtil.dip2px(ContextHolder.getContext(),12));

        AboutAdapter aboutAdapter = new AboutAdapter(context, linearLayoutHelper,data);
        return aboutAdapter;
    }

    private List<HomeAbout> getAbout(){
        List<HomeAbout> homeAbouts = new ArrayList<>();
        HomeAbout homeAbout = new HomeAbout();
        homeAbout.setName("企业礼品定制");
        homeAbout.setType(2);
        homeAbouts.add(homeAbout);

        HomeAbout homeAbout1 = new HomeAbout();
        homeAbout1.setName("悦享购简介");
        homeAbout1.setType(2);
        homeAbouts.add(homeAbout1);

        HomeAbout homeAbout2 = new HomeAbout();
        homeAbout2.setName("联系我们");
        homeAbout2.setType(2);
        homeAbouts.add(homeAbout2);

        HomeAbout homeAbout3 = new HomeAbout();
        homeAbout3.setName("加入我们");
        homeAbout3.setType(2);
        homeAbouts.add(homeAbout3);


        return homeAbouts;
    }

    /**
     * Rebuilds the whole list from one index response. It runs both on first load and on every
     * pull-to-refresh.
     */
    private void setData(RestIndexVO restIndexVO){
        // Clearing first keeps a refresh from appending a second copy of every section below the
        // old ones.
        adapter.clear();
         /*banners*/
        adapter.addAdapter(initPics(mContext,restIndexVO.getIndexFocusPics()));
        /*search*/
        adapter.addAdapter(initSearch(mContext,searchHot));
        /*Category*/
        adapter.addAdapter(initShowCategories(mContext,restIndexVO.getShowCategories()));
        /*action*/
        adapter.addAdapter(initAction(mContext,restIndexVO.getActs()));
        /*new People first buy*/
        if (restIndexVO.getFreshProducts()!=null && restIndexVO.getFreshProducts().size()>0)
        adapter.addAdapter(initNewCustomer(mContext,restIndexVO.getFreshProducts()));

        /*new product*/
        if (restIndexVO.getNewProducts()!=null && restIndexVO.getNewProducts().size()>0)
        adapter.addAdapter(initNew(mContext,restIndexVO.getNewProducts()));

        /*recommend*/
        if (restIndexVO.getSpecialProducts()!=null && restIndexVO.getSpecialProducts().size()>0)
        adapter.addAdapter(initRecommend(mContext,restIndexVO.getSpecialProducts()));

        /*专场产品*/
        if(restIndexVO.getTopics()!=null && restIndexVO.getTopics().size()>0){
            // Adds one adapter per topic, keeping the server's topic order.
            for (RestTopicVO topic:restIndexVO.getTopics()){
                adapter.addAdapter(initTopic(mContext,topic));
            }
        }

        // Banners, search, show-categories and actions are always added. This bottom category
        // block and the other product sections are skipped when their list is null or empty.
        if (restIndexVO.getBottomCategories()!=null && restIndexVO.getBottomCategories().size()>0)
        adapter.addAdapter(initCategory(mContext,restIndexVO.getBottomCategories()));

        /*sales*/
        if (restIndexVO.getProductRanks()!=null && restIndexVO.getProductRanks().size()>0)
        adapter.addAdapter(initSales(mContext,restIndexVO.getProductRanks()));

        // The footer is added last on every rebuild, so it always ends the list.
        adapter.addAdapter(new FootViewAdapter(mContext,new LinearLayoutHelper()));

        // Setting the adapter again after it has been refilled makes the RecyclerView lay out the
        // new section set from scratch.
        rv.setAdapter(adapter);
        // Stops the pull-down spinner once data is shown. The failure path below does the same, so
        // the spinner never stays on after either outcome.
        refresh.setRefreshing(false);
    }

    /**
     * Fetches the index data. The flag goes to LoadingObserver, and the response, if successful,
     * replaces the whole list via setData.
     */
    public void getData(Boolean isShowLoaddialog){

        RetrofitUtils.getApiUrl()
                .getHomeProducts()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestIndexVO>(getActivity(),isShowLoaddialog) {
                    @Override
                    public void onSuccess(RestIndexVO restIndexVO) {
                        setData(restIndexVO);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {
                        // On failure the old sections stay on screen. Only the spinner is stopped.
                        refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Loads the shop id, photo URL and name, then preloads the photo into share_shop_bitmap. A
     * failure leaves all these fields at their previous values.
     */
    private void getShopData(){
        RetrofitUtils.getApiUrl()
                .getHomeShop(0,0,1)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<RestShopProduct>(mContext,false) {
                    @Override
                    public void onSuccess(RestShopProduct restShopProduct) {
                        // These fields are overwritten on each successful call and are not reset
                        // on failure.
                        shopId = restShopProduct.getShopId();
                        shopPhotoUrl = restShopProduct.getShopUrl();
                        shopName = restShopProduct.getShopName();
                        // The image load starts only when the photo URL is not null or empty, so
                        // share_shop_bitmap stays null in that case.
                        if (StringUtils.isNotNull(shopPhotoUrl)){
                            Picasso.with(mContext).load(shopPhotoUrl)
                                    .into(shopPhotoTarget = new Target() {
                                        @Override
                                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                            // Only a successful load sets the bitmap. The failed
                                            // and prepare callbacks are intentionally empty, so
                                            // nothing changes in those cases.
                                            share_shop_bitmap = bitmap;
                                        }

                                        @Override
                                        public void onBitmapFailed(Drawable errorDrawable) {
                                        }

                                        @Override
                                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {

                    }
                });
    }

    /**
     * Opens the bottom share popup that the third action tile triggers. Each choice closes the
     * popup before starting the share.
     */
    public void share(){
        final SharePopupWindow sharePopupWindow = new SharePopupWindow(getActivity());

        sharePopupWindow.setOnShareListener(new SharePopupWindow.OnShareListener() {
            @Override
            public void onSharePYQ() {
                // sharePopupWindow is final and assigned before the listener is set, so this null
                // check always passes. The popup is dismissed before sharing starts.
                if (sharePopupWindow!=null){
                    sharePopupWindow.dismiss();
                }
                // shareConfig is called with the context before each share call in this file,
                // including the XCX share and the popup jump.
                ShareUtils.shareConfig(mContext);
                ShareUtils.sharePYQ(createShareObmeroImage());
            }

            @Override
            public void onShareXCX() {
                if (sharePopupWindow!=null){
                    sharePopupWindow.dismiss();
                }
                ShareUtils.shareConfig(mContext);
                // Shares the home path "pages/index/index" with a fixed title, description and
                // thumbnail drawable. The last argument is null.
                ShareUtils.shareXCX("内容","悦享购，生·活·家。发现更多美食","pages/index/index", R.drawable.share_obmero_xcx,null);
            }
        });
        //显示窗口
        sharePopupWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the rest of the screen to 0.4 while the popup is shown.
        sharePopupWindow.darkenBackgroud(0.4f);

    }

    /**
     * Renders an off-screen SharePic360View with the share background into a Bitmap. It is called
     * on each PYQ share, so every share builds a fresh image.
     */
    public Bitmap createShareObmeroImage(){
        SharePic360View view = new SharePic360View(mContext);
        view.setBack(R.drawable.share_obmero);
        return view.createImage();
    }

    private void getQRImage(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    qrStream = RetrofitUtils.getQRImage("pages/index/index","shopId="+shopId);
                    Bitmap shareBitmap = BitmapFactory.decodeStream(qrStream);
                    Message message=new Message();
                    message.obj = shareBitmap;
                    codehandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (qrStream != null) {
                        try {
                            qrStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }


            }
        }).start();
    }

    private void picCode(Bitmap shareBitmap){
        ShareUtils.sharePYQ(createShareShopImage(shareBitmap));
    }

    public Bitmap createShareShopImage(Bitmap shareBitmap){
        SharePic405View view = new SharePic405View(mContext);
        view.setBack(R.drawable.share_shop);
        if (shareBitmap!=null)
            view.setQRCode(shareBitmap);
        if (share_shop_bitmap!=null){
            view.setShopUrl(share_shop_bitmap);
        }else
            view.setShopUrl(shopPhotoUrl);

        return view.createImage();
    }


    /**
     * Asks the server for an update. A null or empty reply means there is nothing to do; any other
     * string is taken as the download URL.
     */
    private void checkUpdate(){
        RetrofitUtils.getApiUrl()
                .checkUpdate()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new LoadingObserver<String>(mContext,false) {
                    @Override
                    public void onSuccess(String s) {
                        if (StringUtils.isNotNull(s))
                            showUpdate(s);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {

                    }
                });
    }

    /**
     * Shows an update dialog. Close only dismisses it, while Update dismisses it and opens downUrl
     * in whatever app handles ACTION_VIEW for that URI.
     */
    private void showUpdate(String downUrl){
        UpdateDialog.Builder builder = new UpdateDialog.Builder(mContext);
        builder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setUpdateButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Uri uri = Uri.parse(downUrl);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                // The activity is started from ContextHolder's context rather than an Activity.
                // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                // non-Activity context.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHolder.getContext().startActivity(it);
            }
        });

        builder.create().show();
    }

    /**
     * Fetches hot search terms and keeps only the first. Any further terms are dropped, and an
     * empty list or a failure leaves searchHot unchanged.
     */
    private void search(){
        RetrofitUtils.getApiUrl()
                .searchHot()
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        if (strings!=null && strings.size()>0){
                            // This value only reaches the screen the next time setData runs. If
                            // the index loads first, the search row keeps the old hint until the
                            // next refresh.
                            searchHot = strings.get(0);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {

                    }
                });
    }

    /**
     * Requests popup pictures for this installation id. Nothing is shown when the list is null or
     * empty, or when the request fails.
     */
    private void popupPic(){
        RetrofitUtils.getApiUrl()
                .popup(BaseApplication.getInstallationId(),0)
                .compose(RxHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<List<RestPopupVO>>() {
                    @Override
                    public void onSuccess(List<RestPopupVO> popupVOS) {
                        if (popupVOS!=null && popupVOS.size()>0){
                            showPopup(popupVOS);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String errorMsg) {

                    }
                });
    }

    /**
     * Shows one picture dialog per popup entry, all at once, so several entries stack on screen.
     * Tapping a picture closes its dialog and routes by the redirect URL. Text containing
     * "com.obmero" is treated as an activity class name, text containing "pages" as a mini
     * program path, and anything else is opened in WebActivity under the "url" extra.
     */
    private void showPopup(List<RestPopupVO> popupVOS){
        // Each entry gets its own builder and listener. The final pop is captured per iteration,
        // so each dialog routes by its own redirect URL.
        for (final RestPopupVO pop:popupVOS){
            PictureDialog.Builder builder = new PictureDialog.Builder(mContext);
            builder.setPicture(pop.getPicUrl());
            builder.setPictureButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Routing checks "com.obmero" first, so a URL containing both "com.obmero" and
                    // "pages" opens an activity. A null redirect URL would throw here.
                    if (pop.getRedirectUrl().contains("com.obmero")){
                        Class<?> actClass;
                        String className  = pop.getRedirectUrl();

                        List<String> key = new ArrayList<>();
                        List<String> value = new ArrayList<>();

                        Map<String,String> urls = new HashMap<>();//URL中的参数键－值对
                        // Splits an optional query off the class name. For example,
                        // "com.obmero.activity.X?id=5&tab=new" gives class
                        // com.obmero.activity.X, keys [id, tab] and values [5, new]. The key and
                        // value lists stay index-aligned.
                        if (className.contains("?")){
                            //"?"之后为参数键－值对
                            String query = className.substring(className.indexOf("?") + 1, className.length());

                            // The class name keeps only the text before the first "?". The query
                            // keeps everything after it, including any later "?" characters.
                            className = className.substring(0, className.indexOf("?"));

                            String[] params = query.split("&");//以"&"为界分割参数键－值对
                            for (int i=0;i<params.length;i++){
                                String p = params[i];//对每个参数，以"="为界分割键和值
                                // Pairs without "=" are skipped. In "id=5&flag", only id is kept.
                                if (!p.contains("=")) continue;
                                key.add(p.substring(0,p.indexOf("=")));
                                // The value is everything after the first "=", so "a=b=c" gives
                                // key a with value "b=c". An empty value such as "a=" gives key a
                                // with value "".
                                value.add(p.substring(p.indexOf("=") + 1,p.length()));
                            }
                        }
                        try {
                            // If no class with this name exists, the exception is only printed.
                            // The dialog is already dismissed, so the tap opens nothing.
                            actClass = Class.forName(className);
                            Intent intent = new Intent(getActivity(),actClass);
                            // The Bundle is attached only when at least one key=value pair was
                            // parsed. A bare class name starts the activity with no extras.
                            if (key.size()>0){
                                Bundle bundle = new Bundle();
                                for (int j = 0;j<key.size();j++){
                                    try { //如果不能转成int则会抛出异常
                                        // Numeric values are stored as ints, so "5" becomes int 5
                                        // and "007" becomes 7. "new" fails to parse and falls
                                        // through to putString. A repeated key keeps the last
                                        // value, and the target activity must read each extra with
                                        // the matching getter.
                                        bundle.putInt(key.get(j),Integer.parseInt(value.get(j)));
                                    }
                                    catch(Exception ex){
                                        bundle.putString(key.get(j),value.get(j));
                                    }
                                }
                                // Extras are added before startActivity so the target reads them
                                // in its first onCreate.
                                intent.putExtras(bundle);
                            }
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }else if (pop.getRedirectUrl().contains("pages")){
                        ShareUtils.shareConfig(getActivity());
                        ShareUtils.jumpXcx(pop.getRedirectUrl());
                    }else {
                        // Every other URL opens WebActivity with the raw redirect URL under the
                        // "url" extra.
                        Intent intent = new Intent(getActivity(),WebActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putString("url", pop.getRedirectUrl());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
            builder.create().show();
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fra_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields after the base class has inflated the root. setViewData uses
        // refresh and rv, so it needs this binding to have happened.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references when the view is destroyed, while the fragment
        // instance itself may still live on.
        unbinder.unbind();
    }
}
