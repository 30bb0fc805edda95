/*
 * Binds question comments into RecyclerView rows. Each row shows the commenter's avatar, name,
 * time and remark. When the comment has a teacher remark, the row also fills a nested one-item
 * list with that reply. The comment list is held by reference, so the owner changes its contents
 * and then notifies the adapter to redraw. The day/night and font settings are plain fields that
 * take effect at the next bind, so callers set them and then call notifyDataSetChanged.
 */
package com.dorlalio.kfpt.questionbank.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ItemQuesCommentBinding;
import com.dorlalio.kfpt.databinding.ItemQuesSecondCommentBinding;
import com.dorlalio.kfpt.questionbank.entity.EntityQuesComment;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

//问题评论
public class AdapterQuesComment extends RecyclerView.Adapter<AdapterQuesComment.Myholder> {
    private Context mContext;
    /**
     * This is the same list object the caller passed in; it is read on every bind and every count,
     * and is not copied here.
     */
    private List<EntityQuesComment> datalist;
    /**
     * True selects the light palette, with dark text on light colours, and false selects the dark
     * one. The nested reply rows read this field too when they bind.
     */
    private boolean isSunModel = false;
    /**
     * The values 0, 1 and 2 set content text to 15, 17 and 19 sp; any other value leaves the size
     * the recycled view already has.
     */
    private int fontModel = 0;//字体模式 小，中，大

    public AdapterQuesComment(Context mContext, List<EntityQuesComment> datalist, String mquesId) {
        this.mContext = mContext;
        this.datalist = datalist;
    }

    public void setSunModel(boolean sunModel) {
        isSunModel = sunModel;
    }

    public void setFontModel(int fontModel) {
        this.fontModel = fontModel;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated through data binding so that onBindViewHolder can get the binding
        // back from the item view with getBinding.
        ItemQuesCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ques_comment, parent, false);
        return new Myholder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {
        EntityQuesComment entity = datalist.get(position);
        ItemQuesCommentBinding binding = DataBindingUtil.getBinding(holder.itemView);
        initFirstComment(binding, entity, position);
    }


    /**
     * 初始化一级
     */
    private void initFirstComment(ItemQuesCommentBinding binding, EntityQuesComment commentBean, int position) {
        //加载头像
        ImageLoader.getInstance().displayImage(commentBean.getAvatar(), binding.ivThumb, BaseApplication.OPTIONS_CIRCLE);
        binding.tvName.setText(commentBean.getNickname());
        binding.tvAddtime.setText(commentBean.getCreate_time());
        binding.tvContent.setText(commentBean.getUser_remark());
        //根据日夜间模式显示
        if (isSunModel) {
            binding.tvContent.setTextColor(Color.parseColor("#333333"));
            binding.view.setBackgroundColor(Color.parseColor("#F1F1F1"));
        } else {
            binding.tvContent.setTextColor(Color.parseColor("#D3D3D3"));
            binding.view.setBackgroundColor(Color.parseColor("#4A4A4A"));
        }
        //根据字体模式显示
        switch (fontModel) {
            case 0://小
                binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case 1://中
                binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                break;
            case 2://大
                binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                break;
        }
        // Reset both views before the branch because rows are recycled; otherwise a row that last
        // showed a replied comment would keep its reply list for a comment with no reply.
        binding.tvReplyStatus.setVisibility(View.VISIBLE);
        binding.rcSecondComent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(commentBean.getTeacher_remark())) {//有讲师回复时显示回复列表，隐藏回复状态
            initReplyInfo(binding, commentBean, position);
            binding.rcSecondComent.setVisibility(View.VISIBLE);
            binding.tvReplyStatus.setVisibility(View.GONE);
        }
        // Hide the divider under the last row only, and use INVISIBLE so its space stays. With 5
        // comments, position 4 hides it and positions 0 to 3 show it.
        binding.view.setVisibility(position == datalist.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Wraps the single teacher remark in a one-item list, then gives the nested RecyclerView a new
     * layout manager and adapter on every bind. This replaces whatever a recycled row held before.
     */
    private void initReplyInfo(ItemQuesCommentBinding binding, EntityQuesComment commentBean, int position) {
        final List<String> childBeans = new ArrayList<>();
        childBeans.add(commentBean.getTeacher_remark());
        binding.rcSecondComent.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rcSecondComent.setLayoutManager(linearLayoutManager);
        BaseRecylerViewAdapter<String, BaseRecylerViewHolder> adapter = new BaseRecylerViewAdapter<String, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemQuesSecondCommentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ques_second_comment, parent, false);
                return new BaseRecylerViewHolder(binding.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                String content = childBeans.get(position);
                ItemQuesSecondCommentBinding binding = DataBindingUtil.getBinding(holder.itemView);
                // The coloured label is joined to the remark and the whole string is parsed as
                // HTML, so any markup inside the remark is rendered rather than shown as text.
                binding.tvContent.setText(Html.fromHtml(com.dorlalio.kfpt.tools.TextUtils.textAddColor("#298DFF", "讲师回复：") + content));
                // isSunModel is read from the outer adapter at bind time, so nested rows follow
                // whatever mode was set before the last notify.
                if (isSunModel) {//日间模式
                    binding.tvContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E8E8E8"), 0, Color.parseColor("#E8E8E8"), Utils.dp2px(5)));
                    binding.tvContent.setTextColor(Color.parseColor("#000000"));
                } else {//夜间模式
                    binding.tvContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4A4A4A"), 0, Color.parseColor("#4A4A4A"), Utils.dp2px(5)));
                    binding.tvContent.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        };
        adapter.setDatas(childBeans);
        binding.rcSecondComent.setAdapter(adapter);
    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    class Myholder extends RecyclerView.ViewHolder {
        public Myholder(View itemView) {
            super(itemView);
        }

    }

}
