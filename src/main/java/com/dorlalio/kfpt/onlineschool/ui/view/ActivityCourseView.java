/*
 * Builds one course module for the home page from a RecordBean. The constructor reads the record's
 * info block, content list and id, and forces zero horizontal padding and an empty description. It
 * then inflates item_home_course, applies the background and margins, and fills the title row and
 * the RecyclerView. The info show value picks the list layout: "1" gives a two-column grid and "2"
 * gives vertical cards. Every value except "2" gets the multi-type adapter. The view joins the
 * screen only when addToRoot is called.
 */
package com.dorlalio.kfpt.onlineschool.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Home_ActivityModle_Item;
import com.dorlalio.kfpt.databinding.ItemHomeCourseBinding;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.adapter.Adapter_Home_ActivityCourse_Vertical;
import com.dorlalio.kfpt.onlineschool.entity.VideoMultipleEntity;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ActivityCourseView {

  private Entity_Home_Data.DataBean.RecordBean recordBean;
  private Context mContext;
  private ViewGroup rootView;
  private ItemHomeCourseBinding                                         mBinding;
  private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean      info;
  /**
   * The item beans in this list get their index written into them by initOldRecyclerView through
   * setPos.
   */
  List<Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean> contentBeanList;

  private HomeController homeController;
  private String moduleId;

  /**
   * The order matters. handleData must run before initView because initStyle parses the left and
   * right padding as integers. homeController must exist before initView because initContent calls
   * it.
   */
  public ActivityCourseView(Context context, ViewGroup rootView, Entity_Home_Data.DataBean.RecordBean recordBean) {
    this.rootView = rootView;
    this.mContext = context;
    this.recordBean = recordBean;
    this.info = recordBean.getMemory().getInfo();
    this.contentBeanList = recordBean.getMemory().getContent();
    this.moduleId = recordBean.getId();
    handleData();
    homeController = new HomeController();
    initView();
  }

  /**
   * Changes the info bean itself, so initStyle later gets "0" for left and right and computes zero
   * horizontal margin whatever the record held.
   */
  private void handleData() {
    info.setPaddingLeft("0");
    info.setPaddingRight("0");
    info.setDesc("");
  }

  private void initView() {
    // The layout is inflated with attachToRoot false, so rootView only sets the layout params type
    // here; addToRoot attaches it later.
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_home_course, rootView, false);
    initStyle();
    initContent();
  }


  private void initContent() {
    homeController.setCourseTitleStyle(mContext,info,mBinding.lyTitle,mBinding.tvTitle, mBinding.tvTitleMiaoshu, mBinding.tvLiveall, mBinding.viewSpace);
    // This listener passes the module title, module id, an empty string, the sort value and the
    // record mark to goToMoreCourseList. Utils.isNotFastClick drops rapid repeat taps.
    this.mBinding.tvLiveall.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (Utils.isNotFastClick()) {
          homeController.goToMoreCourseList(mContext, info.getTitle(), moduleId, "", info.getSort(), recordBean.getMark());
        }
      }
    });

    String imgShape = info.getShow();
    // Integer.valueOf throws NumberFormatException for a show value that is not numeric. Values
    // other than 1 and 2 match no case, so no layout manager is set here.
    switch (Integer.valueOf(imgShape)) {
      case 1: {  //宫格
        initGridStyle();
        break;
      }
      case 2: {  //卡片
        initVerticalStyle();
        break;
      }
    }

    // Grid mode (1) and any other non-2 value get their adapter here, with the show value as the
    // item type. Card mode (2) already set its own adapter in initVerticalStyle.
    if (Integer.valueOf(imgShape) != 2){
      initOldRecyclerView(Integer.valueOf(imgShape));
    }


  }

  /**
   * Wraps each bean as a VideoMultipleEntity of type i and stamps its index. For example, three
   * beans with show 1 give entities (1, bean0), (1, bean1) and (1, bean2) with positions 0, 1 and
   * 2. A null or empty list gives an empty adapter.
   */
  private void initOldRecyclerView(int i) {
    List<VideoMultipleEntity> data = new ArrayList<>();
    if (contentBeanList != null && contentBeanList.size() > 0) {
      for (int k = 0; k < contentBeanList.size(); k++) {
        this.contentBeanList.get(k).setPos(k);
        data.add(new VideoMultipleEntity(i, this.contentBeanList.get(k)));
      }
    }
    // The text colour, text size, price colour and price size all come from info and go to the
    // adapter constructor.
    String point = info.getPointstyle();
    String fonsize=info.getFontsixze();
    String colorHex = info.getColor().getHex();
    String pricefontsize=info.getPricesize();
    String priceColorHex = info.getPricecolor().getHex();

    mBinding.recyclerview.setHasFixedSize(true);
    mBinding.recyclerview.setNestedScrollingEnabled(false);
    Adapter_Home_ActivityModle_Item adapter = new Adapter_Home_ActivityModle_Item(mContext, data,colorHex,fonsize,priceColorHex,pricefontsize);
    mBinding.recyclerview.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The fast-click guard returns early, so a rapid second tap opens nothing.
        if (!Utils.isNotFastClick()) {
          return;
        }
        // The adapter position indexes data, which is built in the same order as contentBeanList.
        homeController.goToCourse(mContext, data.get(position).getContent().getStamp(),data.get(position).getContent().getId());
      }
    });
  }


  /**
   * 子项垂直卡片样式
   */
  private void initVerticalStyle() {
    // The card adapter gets the raw contentBeanList and the info bean, not the wrapped entities
    // used by the other modes.
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mBinding.recyclerview.setLayoutManager(linearLayoutManager);
    // Adding the decoration only when none exists stops repeated setup from stacking 10dp gaps.
    if (mBinding.recyclerview.getItemDecorationCount() == 0) {
      mBinding.recyclerview.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(10)));
    }
    mBinding.recyclerview.setHasFixedSize(true);
    mBinding.recyclerview.setNestedScrollingEnabled(false);

    Adapter_Home_ActivityCourse_Vertical mVerticalAdapter= new Adapter_Home_ActivityCourse_Vertical(mContext,info);
    mVerticalAdapter.setDatas(contentBeanList);
    mBinding.recyclerview.setAdapter(mVerticalAdapter);
  }

  /**
   * 宫格样式
   */
  private void initGridStyle() {
    // This method sets only the layout manager and a decoration; initOldRecyclerView supplies the
    // adapter afterwards.
    GridLayoutManager gridlayoutManager = new GridLayoutManager(mContext, 2);
    gridlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mBinding.recyclerview.setLayoutManager(gridlayoutManager);
    if (mBinding.recyclerview.getItemDecorationCount() == 0) {
      // The grid decoration is given 2 columns and 20 as its spacing, and is added only if the
      // view has no decoration yet.
      mBinding.recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
    }
    mBinding.recyclerview.setHasFixedSize(true);
    mBinding.recyclerview.setNestedScrollingEnabled(false);
  }


  /**
   * Type "1" means a plain colour background. Any other type goes to ViewBgControl with the
   * background image. Margins are dp values from the info paddings, so paddingTop "10" becomes
   * dp2px(10); left and right are always 0 after handleData.
   */
  private void initStyle() {
    mBinding.recyclerview.setBackgroundColor(Color.TRANSPARENT);

    if (info.getType().equals("1")) {
      String hex = info.getBackgroundColor().getA();
      // The colour is applied only when the A field is non-empty, yet the value parsed is the Hex
      // field.
      if (!Utils.isEmpty(hex)) {
        mBinding.getRoot().setBackgroundColor(Color.parseColor(info.getBackgroundColor().getHex()));
      }
    } else {
      new ViewBgControl().setBg(mContext, info.getType(), info.getBgimg(), mBinding.lyRoot, mBinding.ivBg);
    }
    LinearLayout.LayoutParams margeParams = (LinearLayout.LayoutParams) mBinding.lyMargin.getLayoutParams();
    margeParams.setMargins(
        UnitConvert.dp2px(Integer.parseInt(info.getPaddingLeft())),
        UnitConvert.dp2px(Integer.parseInt(info.getPaddingTop())),
        UnitConvert.dp2px(Integer.parseInt(info.getPaddingRight())),
        UnitConvert.dp2px(Integer.parseInt(info.getPaddingBottom()))
    );
    // Card mode wraps lyCard in 12dp inner padding on a white background with an 8dp corner
    // radius.
    if (Integer.valueOf(info.getShow()) == 2) {
      LinearLayout.LayoutParams leftTitleParams = (LinearLayout.LayoutParams) mBinding.lyCard.getLayoutParams();
      mBinding.lyCard.setPadding(UnitConvert.dp2px(12), UnitConvert.dp2px(12), UnitConvert.dp2px(12), UnitConvert.dp2px(12));
      mBinding.lyCard.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8)));
    }
  }

  /**
   * A View can have only one parent, and addView throws IllegalStateException otherwise. Removing
   * it from any current parent first means a second call just moves it to the end of rootView.
   */
  public void addToRoot() {
    View v = mBinding.getRoot();
    ViewGroup parent = (ViewGroup) (v.getParent());
    if (parent != null) {
      parent.removeView(v);
    }
    rootView.addView(v);
  }

}
