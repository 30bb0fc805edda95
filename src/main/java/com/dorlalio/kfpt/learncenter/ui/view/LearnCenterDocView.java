/*
 * Builds the learn-center block that lists related documents from the page config. The constructor
 * inflates the block without attaching it, points the "more" link at the document center and fills
 * a vertical list from the config's related documents. Each row opens the resource detail screen
 * with that document's id. The block appears on screen only once addToRoot is called.
 */
package com.dorlalio.kfpt.learncenter.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemLearncenterDocBinding;
import com.dorlalio.kfpt.databinding.ItemLearncenterDocContentBinding;
import com.dorlalio.kfpt.learncenter.entity.Entity_Config;
import com.dorlalio.kfpt.learncenter.ui.rescenter.ActivityDocCenter;
import com.dorlalio.kfpt.learncenter.ui.rescenter.ActivityResDetail;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.tools.VecticalItemDecoration;

public class LearnCenterDocView {
    private ItemLearncenterDocBinding mBinding;
    private Context mContext;
    private ViewGroup rootView;
    private Entity_Config entityConfig;
    public LearnCenterDocView(Context context, ViewGroup viewGroup, Entity_Config entity_config) {
        this.rootView = viewGroup;
        this.mContext = context;
        this.entityConfig = entity_config;
        initView();
    }

    private void initView() {
        // Passing rootView with attachToRoot false lets the inflated layout take its layout params
        // from the root group while staying detached until addToRoot adds it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_learncenter_doc, rootView, false);
        mBinding.tvMore.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ActivityDocCenter.class);
            mContext.startActivity(intent);
        });
        handleData();
        showRecyclerView();
    }



    private void showRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        // The guard stops a second call on the same binding from stacking another 12dp spacing
        // decoration on top of the first.
        if (mBinding.rcDoc.getItemDecorationCount() == 0)
            mBinding.rcDoc.addItemDecoration(new VecticalItemDecoration(UnitConvert.dp2px(12)));
        mBinding.rcDoc.setLayoutManager(manager);
        // The list gets a white rounded background with an 8dp corner radius.
        mBinding.rcDoc.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), UnitConvert.dp2px(8)));
        BaseRecylerViewAdapter<Entity_Config.DocumentRelateBean, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<Entity_Config.DocumentRelateBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemLearncenterDocContentBinding contentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_learncenter_doc_content, parent, false);
                return new BaseRecylerViewHolder(contentBinding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder myViewHolder, int position) {
                // The row binding comes back from the item view that onCreateMyViewHolder
                // inflated, so no second inflate happens per bind.
                ItemLearncenterDocContentBinding itemBinding = DataBindingUtil.bind(myViewHolder.itemView);
                Entity_Config.DocumentRelateBean item = getDatas().get(position);
                itemBinding.tvTag.setBackground(ShapeUtils.getGradientDrawable(1, "#48BFFF", "#418DFD", UnitConvert.dp2px(50)));
                itemBinding.tvName.setText(item.getName());
                // The name's width is capped at the screen width minus 110dp to leave room for the
                // rest of the row. For example, on a 1080px screen where 110dp converts to 330px,
                // the name can take at most 750px.
                itemBinding.tvName.setMaxWidth(Utils.getScreenWidth(mContext)-UnitConvert.dp2px(110));
                // The hit count is followed by a suffix meaning "people have viewed".
                itemBinding.tvPeople.setText(item.getHits()+"人已浏览");
                itemBinding.getRoot().setOnClickListener(v -> {
                    // The detail screen starts only when Utils.isNotFastClick allows the tap, and
                    // it gets the document id under the "id" key.
                    if(Utils.isNotFastClick()){
                        Intent intent = new Intent(mContext, ActivityResDetail.class);
                        intent.putExtra("id", item.getId());
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        adapter.setDatas(entityConfig.getDocument_relate());
        mBinding.rcDoc.setAdapter(adapter);
    }

    private void handleData() {
    }

    /**
     * The view is removed from any current parent first, because Android's addView throws for a
     * child that already has a parent. This lets repeated calls move the block back into rootView.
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
