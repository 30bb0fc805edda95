/*
 * Binds course rows in a multi-type RecyclerView list, choosing one of four row layouts by each
 * entity's item type (1 to 4) and filling in the thumbnail, name, price, a live tag and a divider.
 * convert switches on the holder's view type and hands the row to one initStyle method, and each
 * of those reads the entity's content object. The constructor registers the four layouts and the
 * ly_root child-click id, so the host receives row taps through the base adapter's child-click
 * listener. The list passed in is kept in data and used only to hide the divider under the row
 * whose content pos is the last index.
 */
package com.dorlalio.kfpt.onlineschool.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.MoreCourseMultiEntity;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.TextUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class MoreCourseMultiLayoutAdapter extends BaseMultiItemQuickAdapter<MoreCourseMultiEntity, BaseViewHolder> {
    private Context context;
    /**
     * The same list handed to the base adapter; its size decides which row is last, so each
     * content pos must be an index into this list.
     */
    List<MoreCourseMultiEntity> data;


    public MoreCourseMultiLayoutAdapter(Context context, List<MoreCourseMultiEntity> data) {
        super(data);
        this.context = context;
        this.data = data;
        // The keys 1 to 4 are the values convert switches on, so each entity must report one of
        // them as its item type.
        addItemType(1, R.layout.item_morecourse_style1);
        addItemType(2, R.layout.item_morecourse_style2);
        addItemType(3, R.layout.item_morecourse_style3);
        addItemType(4, R.layout.item_morecourse_style4);
        // Taps on a row's ly_root view go to the base adapter's child-click listener, which the
        // host must set.
        addChildClickViewIds(R.id.ly_root);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreCourseMultiEntity item) {
        // A view type outside 1 to 4 binds nothing, leaving the views as they were.
        switch (helper.getItemViewType()) {
            case 1:
                initStyle1(helper, item);
                break;
            case 2:
                initStyle2(helper, item);
                break;
            case 3:
                initStyle3(helper, item);
                break;
            case 4:
                initStyle4(helper,item);
            default:
        }
    }

    /**
     * Style 1 puts the view count on the left and fills no right info.
     */
    private void initStyle1(BaseViewHolder helper, MoreCourseMultiEntity item) {
        ImageView iv_thumb = (ImageView) helper.getView(R.id.iv_thumb);
        // The thumb path is appended to BASE_URL_PIC, and the image is loaded asynchronously with
        // the rounded-corner display options.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + item.getContent().getThumb(), iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);
        helper.setText(R.id.tv_name, item.getContent().getName());
        String hit = item.getContent().getHits();
        // Empty or non-numeric hits are shown unchanged; a numeric count over 9999 is capped, e.g.
        // "12345" becomes "9999+" while "42" stays "42".
        if (new EmptyUtil().isEmpty(hit) == true || !Utils.isNumeric(hit)) {

        } else if (Integer.valueOf(hit) > 9999) {
            hit = "9999+";
        }
        helper.setText(R.id.tv_left_info, hit + "人浏览");
        // A zero price shows the free label instead of a yuan amount.
        if (NumberUtil.isZero(item.getContent().getPrice())) {
            helper.setText(R.id.tv_price, "免费");
        } else {
            helper.setText(R.id.tv_price, "¥" + item.getContent().getPrice());
        }

        // The divider is hidden only under the last row, e.g. with 5 items pos 4 hides it and pos
        // 0 to 3 show it.
        if (item.getContent().getPos() != data.size() - 1) {
            helper.setVisible(R.id.view_divider, true);
        } else {
            helper.setVisible(R.id.view_divider, false);
        }

        TextView tv_tag = helper.getView(R.id.tv_tag);
        // The tag shows only when stamp is exactly "live"; visibility is set in both branches
        // because holders are recycled and would otherwise keep the previous row's tag.
        if (Utils.isEmpty(item.getContent().getStamp()) == false && item.getContent().getStamp().equals("live")) {
            tv_tag.setText("直播课");
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Style 2 shows the selling note on the left and the sales count on the right.
     */
    private void initStyle2(BaseViewHolder helper, MoreCourseMultiEntity item) {
        ImageView iv_thumb = (ImageView) helper.getView(R.id.iv_thumb);
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + item.getContent().getThumb(), iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);
        helper.setText(R.id.tv_name, item.getContent().getName());
        helper.setText(R.id.tv_left_info, item.getContent().getSelling_note());
        if (NumberUtil.isZero(item.getContent().getPrice())) {
            helper.setText(R.id.tv_price, "免费");
        } else {
            helper.setText(R.id.tv_price, "¥" + item.getContent().getPrice());
        }

        if (item.getContent().getPos() != data.size() - 1) {
            helper.setVisible(R.id.view_divider, true);
        } else {
            helper.setVisible(R.id.view_divider, false);
        }
        // Sales is appended as given, with no capping or numeric check.
        helper.setText(R.id.tv_right_info, item.getContent().getSales() + "人已加入学习");

        TextView tv_tag = helper.getView(R.id.tv_tag);
        if (Utils.isEmpty(item.getContent().getStamp()) == false && item.getContent().getStamp().equals("live")) {
            tv_tag.setText("直播课");
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }

    }

    /**
     * Style 3 is activity-aware: is_act 0 means no activity, and values 1 to 4 each pick a label
     * and colour.
     */
    private void initStyle3(BaseViewHolder helper, MoreCourseMultiEntity item) {
        ImageView iv_thumb = (ImageView) helper.getView(R.id.iv_thumb);
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + item.getContent().getThumb(), iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);
        helper.setText(R.id.tv_name, item.getContent().getName());
        // end_time is parsed only for a row with an activity (is_act non-zero), where it must be a
        // numeric string. The fraction is dropped, e.g. "3.9" shows as 3 days.
        int is_end = item.getContent().getIs_act() == 0 ? 0 : (int) Float.valueOf(item.getContent().getEnd_time()).floatValue();
        if (item.getContent().getIs_act() == 0) {
            helper.setText(R.id.tv_left_info, "");
        } else {
            // The day count is marked up with colour #298DFF by TextUtils.textAddColor and the
            // whole string is rendered through Html.fromHtml.
            helper.setText(R.id.tv_left_info, Html.fromHtml("剩余时间：" + TextUtils.textAddColor("#298DFF", is_end + "") + "天"));
        }
        TextView textView = helper.findView(R.id.tv_price);
        // With an activity, act_price replaces price, e.g. is_act 3 with act_price "0" shows the
        // free label even if price is non-zero.
        if (item.getContent().getIs_act() == 0) {
            if (NumberUtil.isZero(item.getContent().getPrice())) {
                textView.setText("免费");
            } else {
                textView.setText("¥" + item.getContent().getPrice());
            }
        } else {
            if (NumberUtil.isZero(item.getContent().getAct_price())) {
                textView.setText("免费");
            } else {
                textView.setText("¥" + item.getContent().getAct_price());
            }
        }

        if (item.getContent().getPos() != data.size() - 1) {
            helper.setVisible(R.id.view_divider, true);
        } else {
            helper.setVisible(R.id.view_divider, false);
        }
        TextView activity_status = helper.findView(R.id.tv_right_info);
        // Defaults are empty text in grey, so an is_act value other than 0 to 4 leaves the label
        // visible but blank.
        String ac_status = "";
        String color = "#999999";
        if (item.getContent().getIs_act() == 0) {
            activity_status.setVisibility(View.GONE);
        } else {
            activity_status.setVisibility(View.VISIBLE);
            // 1 is a group buy and 2 a help-group, both prefixed with group_num; 3 is a flash sale
            // in red and 4 a bargain in purple.
            if (item.getContent().getIs_act() == 1) {
                ac_status = item.getContent().getGroup_num() + "人拼团";
            } else if (item.getContent().getIs_act() == 2) {
                ac_status = item.getContent().getGroup_num() + "人助力";
                color = "#408CFE";
            } else if (item.getContent().getIs_act() == 3) {
                ac_status = "限时秒杀";
                color = "#FF4040";
            } else if (item.getContent().getIs_act() == 4) {
                ac_status = "砍价";
                color = "#C322FF";
            }
        }
        // Text and colour are set even when the view is hidden, so a recycled view never keeps an
        // old label.
        activity_status.setText(ac_status);
        activity_status.setTextColor(Color.parseColor(color));

        TextView tv_tag = helper.getView(R.id.tv_tag);
        if (Utils.isEmpty(item.getContent().getStamp()) == false && item.getContent().getStamp().equals("live")) {
            tv_tag.setText("直播课");
            tv_tag.setVisibility(View.VISIBLE);
        } else {
            tv_tag.setVisibility(View.GONE);
        }
    }

    /**
     * Style 4 fills only thumbnail, name, price, divider and tag, with no left or right info.
     */
    private void initStyle4(BaseViewHolder helper,MoreCourseMultiEntity item){
        ImageView iv_thumb = (ImageView) helper.getView(R.id.iv_thumb);
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + item.getContent().getThumb(), iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);
        helper.setText(R.id.tv_name, item.getContent().getName());
        TextView textView = helper.findView(R.id.tv_price);
        // The price is trimmed only for the zero check, so a padded zero counts as free, while a
        // non-zero price is displayed untrimmed.
        if (NumberUtil.isZero(item.getContent().getPrice().trim())) {
            textView.setText("免费");
        } else {
            textView.setText("¥" + item.getContent().getPrice());
        }
        if(item.getContent().getPos()!=data.size()-1){
            helper.setVisible(R.id.view_divider,true);
        }else{
            helper.setVisible(R.id.view_divider,false);
        }
        TextView tv_tag = helper.getView(R.id.tv_tag);
        if(Utils.isEmpty(item.getContent().getStamp())==false && item.getContent().getStamp().equals("live")){
            tv_tag.setText("直播课");
            tv_tag.setVisibility(View.VISIBLE);
        }else{
            tv_tag.setVisibility(View.GONE);
        }

    }
}
