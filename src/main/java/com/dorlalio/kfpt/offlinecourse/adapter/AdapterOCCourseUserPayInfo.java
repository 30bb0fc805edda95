/*
 * Lists a user's payment records for an offline course, binding each
 * EntityOCCourseUserPayInfo.DataBean to the item_oc_course_userpayinfo layout. Tapping a row's
 * image opens ActivityMySkim on the image path that the record returns from getJietu.
 */
package com.dorlalio.kfpt.offlinecourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemOcCourseUserpayinfoBinding;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.offlinecourse.entity.EntityOCCourseUserPayInfo;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;

import java.util.ArrayList;

public class AdapterOCCourseUserPayInfo extends BaseRecylerViewAdapter<EntityOCCourseUserPayInfo.DataBean, BaseRecylerViewHolder> {

    private Context mContext;

    public AdapterOCCourseUserPayInfo(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        ItemOcCourseUserpayinfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_oc_course_userpayinfo, parent, false);
        return new BaseRecylerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindMyViewHolder(BaseRecylerViewHolder holder, final int position) {
        ItemOcCourseUserpayinfoBinding binding = DataBindingUtil.bind(holder.itemView);
        // Kept final so the image click handler uses the record bound to this row at bind time.
        final EntityOCCourseUserPayInfo.DataBean bean = getDatas().get(position);
        binding.setModel(bean);
        binding.executePendingBindings();

        binding.tvImage.setOnClickListener(v -> {
            // ActivityMySkim receives a one-element list, built by prefixing UrlTools.BASE_URL_PIC
            // to the relative path from getJietu, and index 0 selects that single image. The extra
            // keys have to match the ones that activity reads.
            ArrayList<String> list = new ArrayList<>();
            list.add(UrlTools.BASE_URL_PIC + bean.getJietu());

            Intent intent = new Intent(mContext, ActivityMySkim.class);
            intent.putStringArrayListExtra("image_urls", list);
            intent.putExtra("image_index", 0);
            mContext.startActivity(intent);
        });
    }
}
