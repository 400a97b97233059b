/*
 * Lists the user's orders in five status tabs and offers a search box that hands its text to
 * SearchOrderActivity. onCreate reads an optional starting tab, builds the pages, then listens for
 * the Enter key on the search field. The search button reaches the same search method through its
 * @OnClick binding.
 */
package com.obmero.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmero.R;
import com.obmero.adapter.PagerSlidingTabAdapter;
import com.obmero.base.BaseActivity;
import com.obmero.fragment.MyOrderListFragment;
import com.obmero.fragment.MyOrderListNewFragment;
import com.obmero.util.DensityUtil;
import com.obmero.view.PagerSlidingTabStrip;
import com.obmero.view.bar.TopBar;

import java.util.ArrayList;

public class MyOrderListActivity extends BaseActivity {
	@BindView(R.id.topbar)
	TopBar topbar;
	@BindView(R.id.viewpager)
	ViewPager viewpager;
	@BindView(R.id.tabLayout)
	PagerSlidingTabStrip tabLayout;
	@BindView(R.id.search_btn)
	TextView searchBtn;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.search_tv)
	EditText searchTv;

	private String[] mTitles = {"全部","待付款","待发货", "待收货", "已完成"};

	private ArrayList<Fragment> fragmentList;
	/**
	 * Starting tab index taken from the intent extra position, 0 when absent; ViewPager clamps
	 * values outside 0..4.
	 */
	private int position = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.act_orderlist;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getExtras is null when the intent carries no extras, so the lookup is guarded.
		if (getIntent().getExtras()!=null){
			position = getIntent().getExtras().getInt("position",0);
		}
		topbar.init("我的订单", "", true, false, new TopBar.OnLeftAndRightClickListener() {
			@Override
			public void onLeftButtonClick() {
				finish();
			}

			@Override
			public void onRightButtonClick() {

			}
		});

		itemAddContent();
		searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only a real Enter key press counts; editor actions that arrive with a null
				// event, and the key-up of Enter, return false and fall through.
				if (event!=null&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER&& event.getAction()== KeyEvent.ACTION_DOWN){
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					search();

					return true;
				}
				return false;
			}
		});

	}

	private void search() {
		Bundle bundle = new Bundle();
		// An empty box still launches the search, with an empty string.
		bundle.putString("search",searchTv.getText().toString());
		startActivity(SearchOrderActivity.class,bundle);
		// Cleared only after the text has been copied into the bundle.
		searchTv.setText("");
	}

	private void itemAddContent() {
		fragmentList = new ArrayList<>();

		MyOrderListNewFragment myOrderListNewFragment = new MyOrderListNewFragment();//全部
		myOrderListNewFragment.setType(7);
		fragmentList.add(myOrderListNewFragment);

		// Tabs 1 to 4 get a MyOrderListFragment whose type equals the tab index; for example,
		// index 2, 待发货, gets type 2. Together with tab 0 this makes five pages, one per title.
		for(int i = 1; i<5; i++){
			MyOrderListFragment myOrderListFragment = new MyOrderListFragment();
			myOrderListFragment.setType(i);
			fragmentList.add(myOrderListFragment);
		}

		viewpager.setAdapter(new PagerSlidingTabAdapter(getFragmentManager(), fragmentList, mTitles));

		tabLayout.setViewPager(viewpager);
		tabLayout.setIndicatorWidth(DensityUtil.dip2px(12));
		tabLayout.setSelectBold(true);
        viewpager.setCurrentItem(position);
	}

	@OnClick({R.id.search_btn})
	public void onSearchBtnClicked() {
		search();
	}
}
