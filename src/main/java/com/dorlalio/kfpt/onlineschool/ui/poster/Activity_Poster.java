/*
 * Shows a screen with a one-row grid of three tabs above a ViewPager holding three FragmentPoster
 * pages, with tab index p paired with page p. Both a tab click and a page swipe go through
 * change_tab, which keeps the selected flag in datalist in step with the visible page. The
 * starting tab comes from the intent's "pos" extra. initData relies on the views looked up in
 * findViewById.
 */
package com.dorlalio.kfpt.onlineschool.ui.poster;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.FragmentVpAdapter;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;

import java.util.ArrayList;
import java.util.List;

public class Activity_Poster extends BaseActivity {
	private ImageView imgBack;
	private TextView tvTitle;

	private SmartRefreshLayout sm_ly;
	private ImageView imgTitleRight;

	private RecyclerView rc_tabs;
	private ViewPager viewpager;

	private Adapter_Tab_MulitItem adapter_tab;
	/**
	 * One entry per tab, in the same order as the pager pages. At most one entry has its select
	 * flag set.
	 */
	private List<Tab_MultipleEntity> datalist = new ArrayList<>();

	/**
	 * Index of the selected tab. It is read from the intent and then updated by change_tab.
	 */
	private int current_tab_position = 0;


	private List<Fragment> fragmentList = new ArrayList<>();
	@Override
	protected void setConvertView(Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_poster, null);
	}

	@Override
	protected void findViewById() {
		imgBack = (ImageView) findViewById(R.id.imgBack);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		intent = this.getIntent();
		String title = intent.getStringExtra("name");
		tvTitle.setText(title);
		// Defaults to 0. A value outside 0–2 matches no index in the loop in initView, so no tab
		// starts selected.
		current_tab_position = intent.getIntExtra("pos" , 0);

		viewpager = (ViewPager) findViewById(R.id.viewpager);
		rc_tabs = (RecyclerView) findViewById(R.id.rc_tabs);
		sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);

		imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
		imgTitleRight.setVisibility(View.GONE);

	}

	@Override
	protected void setListener() {
		sm_ly.setOnRefreshListener(refreshLayout -> {

		});
		imgBack.setOnClickListener(view -> {finish();});
	}

	@Override
	protected void initData() {
		// Both pull gestures are off, so the refresh listener set in setListener is not reached
		// through a pull.
		sm_ly.setEnableLoadMore(false);
		sm_ly.setEnableRefresh(false);
		initView();
		setpage();
	}

	private void initView() {
		// Three columns hold the three tabs, so they share a single row.
		GridLayoutManager gridLayoutManager_date = new GridLayoutManager(Activity_Poster.this,3);//三列
		rc_tabs.setLayoutManager(gridLayoutManager_date);
		//初始化tab
		datalist.clear();

		Tab_Entity e = new Tab_Entity();
		e.setName("面授课程");
		e.setSelect(false);
		e.setName_color("#666666");
		e.setName_select_color("#298DFF");
		e.setName_size(14);
		e.setView_width(19);
		// Every tab uses item view type 0 in the multi-item adapter.
		Tab_MultipleEntity tab_multipleEntity_1 = new Tab_MultipleEntity(0, e);
		datalist.add(tab_multipleEntity_1);

		Tab_Entity e2 = new Tab_Entity();
		e2.setName("技能提升");
		e2.setName_color("#666666");
		e2.setName_select_color("#298DFF");
		e2.setName_size(14);
		e2.setView_width(19);
		e2.setSelect(false);
		Tab_MultipleEntity tab_multipleEntity_2 = new Tab_MultipleEntity(0, e2);
		datalist.add(tab_multipleEntity_2);

		Tab_Entity e3 = new Tab_Entity();
		e3.setName("师资简介");
		e3.setSelect(false);
		e3.setName_color("#666666");
		e3.setName_select_color("#298DFF");
		e3.setName_size(14);
		e3.setView_width(19);
		Tab_MultipleEntity tab_multipleEntity_3 = new Tab_MultipleEntity(0, e3);
		datalist.add(tab_multipleEntity_3);

		// Marks only the tab whose index equals the start position. The other tabs keep the false
		// flag set above.
		for (int i = 0; i< datalist.size();i++){
			if (i==current_tab_position){
				datalist.get(i).getContent().setSelect(true);
			}
		}
		adapter_tab = new Adapter_Tab_MulitItem(Activity_Poster.this, datalist);
		rc_tabs.setAdapter(adapter_tab);

		// change_tab restyles the tabs first. When the page actually changes, the pager also fires
		// onPageSelected, which runs change_tab again with the same position.
		adapter_tab.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				change_tab(position);
				viewpager.setCurrentItem(position);
			}
		});
	}


	/**
	 * 创建各分类的页面
	 * */
	private void setpage() {
		// Destroys any pages from an earlier build before rebuilding. On the first call the list
		// is empty.
		if (fragmentList.size() > 0) {
			for (int i = 0; i < fragmentList.size(); i++) {
				fragmentList.get(i).onDestroy();
			}
		}
		fragmentList.clear();
		// i runs 1 to 3, so the pages get type "1", "2" and "3". Tab index p therefore loads type
		// p+1.
		for (int i = 1; i < 4; i++) {
			Bundle bundle = new Bundle();
			bundle.putString("type",""+i);
			FragmentPoster fragmentPoster = new FragmentPoster();
			fragmentPoster.setArguments(bundle);
			fragmentList.add(fragmentPoster);
		}
		//设置ViewPaper的Adapter
		viewpager.setAdapter(new FragmentVpAdapter(getSupportFragmentManager(), fragmentList));
		//设置当前的Item
		viewpager.setCurrentItem(current_tab_position);
		// The limit equals the page count (3), so no page is dropped and reloaded when the user
		// swipes away from it.
		viewpager.setOffscreenPageLimit(fragmentList.size());//设置最大缓存界面个数
		//页面滑动监听事件 放在 设置ViewPaper的Adapter 后面
		viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
	}

	/*
 * 改变TAB样式
 * */
	private void change_tab(int position){
		// Clears every flag except the chosen one, then redraws all tabs.
		current_tab_position = position;
		//改变tab样式
		for (int i = 0;i<datalist.size();i++){
			if (i==position){
				datalist.get(i).getContent().setSelect(true);
			}else {
				datalist.get(i).getContent().setSelect(false);
			}
		}
		adapter_tab.notifyDataSetChanged();
	}

	/**
	 * 页面改变监听事件
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Swipe path: restyles the tabs and scrolls the tab grid so the selected tab is
			// visible.
			change_tab(arg0);
			rc_tabs.scrollToPosition(arg0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
	}


}
