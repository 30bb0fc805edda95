/*
 * Screen showing a two-column grid of five image tiles, each opening a different screen when
 * tapped. It fills in hooks of com.dorlalio.kfpt.base.BaseActivity: the layout is inflated, views
 * are found, the back button is wired, and initData builds the tile list from drawable names, sets
 * up the grid and binds an adapter. The tile click handler maps the adapter position to its
 * target, so the list order and the switch cases must stay aligned.
 */
package com.dorlalio.kfpt.huokebao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.huokebao.entity.UserTabEntity;
import com.dorlalio.kfpt.huokebao.ui.coursecenter.ActivityBuyCourse;
import com.dorlalio.kfpt.huokebao.ui.coursecenter.ActivityBuyVip;
import com.dorlalio.kfpt.huokebao.ui.coursecenter.ActivityOpenCourse;
import com.dorlalio.kfpt.tools.GridSpacingItemDecoration;
import com.dorlalio.kfpt.tools.ResUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.youhuiquan.Activity_YouHuiQuan_FaFang;
import com.dorlalio.kfpt.ui.others.Activity_Web;

import java.util.ArrayList;
import java.util.List;

/**
 * Fully qualified because the simple name BaseActivity in this package refers to the MVP base
 * class instead.
 */
public class ActivityCourseCenter extends com.dorlalio.kfpt.base.BaseActivity {

    private ImageView                                                 imgBack;
    private TextView                                              tv_title;
    private RecyclerView recyclerview;


    /**
     * Tile entries in display order; the click switch depends on this order.
     */
    private List<UserTabEntity>                               datalist            = new ArrayList<>();
    private BaseRecylerViewAdapter<UserTabEntity, BaseRecylerViewHolder> adapter;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // view and inflater belong to the base class; the layout is inflated without a parent.
        view = inflater.inflate(R.layout.activity_course_center, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("获客宝");

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCourseCenter.this.finish();
            }
        });
    }

    /**
     * Left empty; the back button and the tiles use their own listeners.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Cleared first so a repeated initData does not duplicate tiles.
        datalist.clear();
        // Each entry holds a drawable name that is turned into a resource id at bind time.
        datalist.add(new UserTabEntity("icon_huokebao_open_course"));
        datalist.add(new UserTabEntity("icon_huokebao_buy_course"));
        datalist.add(new UserTabEntity("icon_huokebao_coupon"));
        datalist.add(new UserTabEntity("icon_huokebao_buy_vip"));
        datalist.add(new UserTabEntity("icon_huokebao_activity"));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Added only once, since a repeated initData would otherwise stack spacing decorations on
        // the same grid of 2 columns.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 22, false));
        }
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new BaseRecylerViewAdapter<UserTabEntity, BaseRecylerViewHolder>() {

            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup viewGroup, int viewType) {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_huokebao_course_center, viewGroup, false);
                return new BaseRecylerViewHolder(view);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder viewHolder, int position) {
                ImageView ivHead = viewHolder.getView(R.id.iv_thumb);
                UserTabEntity entity = datalist.get(position);
                // Looks the drawable up by name on every bind through ResUtils.
                ivHead.setImageResource(new ResUtils().getResourceId(context,entity.getImg()));

                ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap is acted on only when Utils.isNotFastClick returns true.
                        if (Utils.isNotFastClick()){

                            // position is captured at bind time and follows datalist order: 0 to 3
                            // open fixed activities, 4 opens a web page.
                            switch (position){
                                case 0:
                                    startActivity(new Intent(context,ActivityOpenCourse.class));

                                    break;
                                case 1:
                                    startActivity(new Intent(context,ActivityBuyCourse.class));

                                    break;
                                case 2:

                                    startActivity(new Intent(context, Activity_YouHuiQuan_FaFang.class));

                                    break;
                                case 3:
                                    startActivity(new Intent(context, ActivityBuyVip.class));
                                    break;
                                case 4:
                                    Intent intent = new Intent();
                                    // The URL is the web prefix stored in UserData plus a fixed
                                    // path; Activity_Web also gets a page name.
                                    intent.putExtra("url", UserData.getWebPrefix(context) + "/pages/consultant/getcustom/collage/classList");
                                    intent.putExtra("name", "活动拼团");
                                    intent.setClass(context, Activity_Web.class);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }
                });


            }

        };
        // The data is set before the adapter is attached to the RecyclerView.
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);

    }

}
