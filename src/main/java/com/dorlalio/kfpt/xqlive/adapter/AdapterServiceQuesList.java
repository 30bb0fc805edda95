/*
 * Shows each question content item of a question group in a data-bound row. The divider under the
 * last row is hidden. Tapping a row opens the service detail screen with that item's id.
 * onCreateMyViewHolder inflates the row and onBindMyViewHolder fills it for each position.
 */
package com.dorlalio.kfpt.xqlive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemXqliveServiceQuesContentBinding;
import com.dorlalio.kfpt.xqlive.entity.EntityQuesInfo;
import com.dorlalio.kfpt.xqlive.ui.service.ActivityXQLiveServiceDesc;

public class AdapterServiceQuesList extends BaseRecylerViewAdapter<EntityQuesInfo.QuesBean.ContentBean, BaseRecylerViewHolder> {


    /**
     * Used to build and start the detail Intent, so it has to be able to start activities.
     */
    private Context context;

    public AdapterServiceQuesList(Context context) {
        this.context = context;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemXqliveServiceQuesContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_xqlive_service_ques_content, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
        ItemXqliveServiceQuesContentBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setModel(getDatas().get(position));
        binding.executePendingBindings();
        // With three items, positions 0 and 1 keep their divider and position 2 (size - 1) hides
        // it.
        binding.viewLine.setVisibility(position == getDatas().size() - 1 ? View.GONE : View.VISIBLE);
        binding.lyRoot.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(context, ActivityXQLiveServiceDesc.class);
            // The id comes from the position captured when the row was bound and is sent under the
            // "id" extra key.
            intent.putExtra("id", getDatas().get(position).getId());
            context.startActivity(intent);
        });
    }
}
