/*
 * Maps live course entries to one of four item layouts by item type, using the multi-item adapter
 * from the BaseRecyclerViewAdapterHelper library. The constructor registers types 1 to 4 with
 * their layouts. The convert method sends each bound holder to the matching style method by its
 * view type.
 */
package com.dorlalio.kfpt.onlineschool.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.onlineschool.entity.LiveCourseMultiEntity;

import java.util.List;

public class LiveCourseMultiLayoutAdapter extends BaseMultiItemQuickAdapter<LiveCourseMultiEntity, BaseViewHolder> {

    private Context context;
    List<LiveCourseMultiEntity> data;
    public LiveCourseMultiLayoutAdapter(Context context, List<LiveCourseMultiEntity> data) {
        super(data);
        this.context =context;
        this.data=data;
        // Each entity's item type must be one of these registered values, so the library can pick
        // a layout for it.
        addItemType(1,R.layout.item_livecourse_style1);
        addItemType(2,R.layout.item_livecourse_style2);
        addItemType(3,R.layout.item_livecourse_style3);
        addItemType(4,R.layout.item_livecourse_style4);
        // Registers the ly_root view for child clicks, so a listener set through the library's
        // item-child click callback receives taps on it.
        addChildClickViewIds(R.id.ly_root);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveCourseMultiEntity entity) {
        // A view type outside 1 to 4 falls through the switch and binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                initStyle1(helper, entity);
                break;
            case 2:
                initStyle2(helper, entity);
                break;
            case 3:
                initStyle3(helper, entity);
                break;
            case 4:
                initStyle4(helper, entity);
                break;
        }
    }


    private void initStyle1(BaseViewHolder helper, LiveCourseMultiEntity entity) {

    }

    private void initStyle2(BaseViewHolder helper, LiveCourseMultiEntity entity) {

    }

    private void initStyle3(BaseViewHolder helper, LiveCourseMultiEntity entity) {

    }

    private void initStyle4(BaseViewHolder helper, LiveCourseMultiEntity entity) {

    }


}
