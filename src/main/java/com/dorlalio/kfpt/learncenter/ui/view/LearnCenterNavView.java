/*
 * Builds a fixed four-button navigation grid for the learn center, with no server data involved.
 * handleData fills datalist with a label, a drawable name and a jump key for each button.
 * showRecyclerView then lays the buttons out in a four-column grid. A tap starts the activity
 * matched to the button's jump key. As with the other blocks, nothing is visible until addToRoot
 * attaches the inflated layout to the root group.
 */
package com.dorlalio.kfpt.learncenter.ui.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemLearncenterNavBinding;
import com.dorlalio.kfpt.databinding.ItemLearncenterTabBinding;
import com.dorlalio.kfpt.learncenter.ui.rescenter.ActivityDocCenter;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityGiftService;
import com.dorlalio.kfpt.learncenter.ui.second.ActivityMyCourse;
import com.dorlalio.kfpt.onlineschool.entity.Entity_Jump;
import com.dorlalio.kfpt.tools.ResUtils;
import com.dorlalio.kfpt.ui.home_mine.my_download.Activity_MyDownLoad;

import java.util.ArrayList;
import java.util.List;

public class LearnCenterNavView {
    private ItemLearncenterNavBinding mBinding;
    private Context mContext;
    private ViewGroup rootView;
    /**
     * datalist is filled once, from the constructor. The order of the adds is the order of the
     * buttons in the grid.
     */
    private List<Entity_Jump> datalist = new ArrayList<>();;
    public LearnCenterNavView(Context context, ViewGroup viewGroup) {
        this.rootView = viewGroup;
        this.mContext = context;
        initView();
    }

    private void initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_learncenter_nav, rootView, false);
        handleData();
        showRecyclerView();
    }

    private void handleData() {
        // The four labels mean "bonus benefits", "my courses", "document center" and "my
        // downloads". The jump keys set here are the only values the click handler matches.
        Entity_Jump entityJump = new Entity_Jump();
        entityJump.setName("附赠权益");
        // The thumb holds a drawable resource name rather than a URL, and it is resolved to an id
        // at bind time.
        entityJump.setThumb("icon_learncenter_service");
        entityJump.setJumpType("service");
        datalist.add(entityJump);
        Entity_Jump entityJump2 = new Entity_Jump();
        entityJump2.setName("我的课程");
        entityJump2.setThumb("icon_learncenter_course");
        entityJump2.setJumpType("course");
        datalist.add(entityJump2);
        Entity_Jump entityJump3 = new Entity_Jump();
        entityJump3.setName("资料中心");
        entityJump3.setThumb("icon_learncenter_doc");
        entityJump3.setJumpType("doc");
        datalist.add(entityJump3);
        Entity_Jump entityJump4 = new Entity_Jump();
        entityJump4.setName("我的下载");
        entityJump4.setThumb("icon_learncenter_download");
        entityJump4.setJumpType("download");
        datalist.add(entityJump4);
    }

    private void showRecyclerView() {
        // Four columns put all four entries on a single row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mBinding.rcTab.setLayoutManager(manager);
        BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Entity_Jump, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemLearncenterTabBinding contentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_learncenter_tab, parent, false);
                return new BaseRecylerViewHolder(contentBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder myViewHolder, int position) {
                ItemLearncenterTabBinding itemBinding = DataBindingUtil.bind(myViewHolder.itemView);
                Entity_Jump item = getDatas().get(position);
                itemBinding.tvName.setText(item.getName());
                // ResUtils turns the stored drawable name into a resource id each time a cell is
                // bound.
                itemBinding.ivThumb.setImageResource(new ResUtils().getResourceId(mContext, item.getThumb()));
                itemBinding.getRoot().setOnClickListener(v -> {
                    // The jump key is compared against "service", "course", "doc" and "download"
                    // in turn. A key outside these four makes the tap do nothing.
                    if (item.getJumpType().equals("service")){
                        Intent intent = new Intent(mContext, ActivityGiftService.class);
                        mContext.startActivity(intent);
                    } else if (item.getJumpType().equals("course")) {
                        Intent intent = new Intent(mContext, ActivityMyCourse.class);
                        mContext.startActivity(intent);
                    } else if (item.getJumpType().equals("doc")){
                        Intent intent = new Intent(mContext, ActivityDocCenter.class);
                        mContext.startActivity(intent);
                    } else if (item.getJumpType().equals("download")){
                        Intent intent = new Intent(mContext, Activity_MyDownLoad.class);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        adapter.setDatas(datalist);
        mBinding.rcTab.setAdapter(adapter);
    }


    /**
     * Any previous parent is removed first, because addView throws for a view that is still
     * attached elsewhere. Repeated calls therefore move the grid back into rootView.
     */
    public void addToRoot(){
        View view = mBinding.getRoot();
        ViewGroup vg = (ViewGroup) view.getParent();
        if (vg!=null){
            vg.removeView(view);
        }
        rootView.addView(view);
    }
}
