/*
 * Binds home-page live-course rows in a multi-type list by choosing one of six layouts from each
 * item's view type and filling it from the item's content. Styles 1 to 4 also read the module
 * settings held in infoBean, whose string flags are compared with "1" to toggle badges, start
 * times, selling notes and card backgrounds. Style 6 reads only the card-style setting, and style
 * 5 reads none. convert dispatches each row to one initStyle method: view types 1 to 4 map to
 * styles 1 to 4, while types 6 and 7 map to styles 5 and 6. Every style sets its booking button
 * from the live status and the appoint code, and one shared HomeController applies tag, color and
 * size styling.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.learn.base.image.GlideUtil;
import com.learn.base.util.UnitConvert;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.entity.LiveMultipleEntity;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.List;

public class Adapter_Home_LiveModle_Item extends BaseMultiItemQuickAdapter<LiveMultipleEntity, BaseViewHolder> {

    /**
     * Used for Glide requests, dp-to-pixel conversions, screen width and the debug-user lookup
     * during every bind.
     */
    private Context context;
    /**
     * Module-wide display settings shared by all rows in this list. Each flag getter is followed
     * by a call to equals, so those values must be non-null while rows are bound.
     */
    private Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean infoBean;
    /**
     * One instance serves every row; each call hands it a target view and one value from the item
     * or the settings.
     */
    private HomeController controller = new HomeController();

    /**
     * The list goes to the base adapter, which binds rows from it. context and infoBean are stored
     * for later binds, and view types are registered here before any row is inflated.
     */
    public Adapter_Home_LiveModle_Item(Context context, Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean infoBean, List<LiveMultipleEntity> data) {
        super(data);
        this.context = context;
        this.infoBean = infoBean;
        addItemType(1, R.layout.adapter_home_live_item_style1);
        addItemType(2, R.layout.adapter_home_live_item_style2);
        addItemType(3, R.layout.adapter_home_live_item_style3);
        addItemType(4, R.layout.adapter_home_live_item_style4);
        // No layout is registered for view type 5. Type 6 uses the style5 layout and type 7 uses
        // style6, so from here on the type numbers and style numbers differ by one.
        addItemType(6, R.layout.adapter_home_live_item_style5);
        addItemType(7, R.layout.adapter_home_live_item_style6);
        // Taps on these ids are reported through the base adapter's child-click listener. Styles
        // 2, 5 and 6 bind their button under tv_btn. Styles 1, 3 and 4 look up their buttons under
        // other ids, which are not registered here.
        addChildClickViewIds(R.id.ly_root);
        addChildClickViewIds(R.id.tv_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveMultipleEntity item) {
        // Switches on the registered view type rather than on any content field. A type outside
        // the six listed falls to default and binds nothing.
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
                initStyle4(helper, item);
                break;
            // Type 6 rows are bound by initStyle5, matching the style5 layout registered for type
            // 6.
            case 6:
                initStyle5(helper, item);
                break;
            // Type 7 rows are bound by initStyle6, matching the style6 layout.
            case 7:
                initStyle6(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 样式1
     */
    private void initStyle1(BaseViewHolder helper, LiveMultipleEntity item) {
        // Sets the root background to color 0, which is fully transparent, so only the inner card
        // shape shows when card mode is on.
        helper.setBackgroundColor(R.id.ly_root, 0);
        LinearLayout ly_small_vt = (LinearLayout) helper.getView(R.id.ly_small_vt);
        LinearLayout ly_small_vt_style = (LinearLayout) helper.getView(R.id.ly_small_vt_style);
        // With card mode "1", the outer layout gets the rounded shape and the inner style layout
        // is inset 10 dp on all four sides. The inset is written into the existing params object,
        // and only in this branch.
        if (infoBean.getOpnecard().equals("1")) {
            ly_small_vt.setBackgroundResource(R.drawable.home_shape_radius);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ly_small_vt_style.getLayoutParams();
            params.setMargins(Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10), Utils.dip2Px(context, 10));
        }
        // Rows whose content pos is not 0 get a 10 dp top margin, which spaces the cards without
        // adding a gap above the first. pos is read from the item content, not from the adapter
        // position.
        if (item.getContent().getPos() != 0){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ly_small_vt.getLayoutParams();
            params.setMargins(0,Utils.dip2Px(context,10),0,0);
        }

        ImageView ig_pic_small_vt = (ImageView) helper.getView(R.id.ig_pic_small_vt);
        // The thumb path is appended to the picture base URL and loaded with the GlideUtil
        // centre-crop and radius option, using 5.
        Glide.with(context).load(UrlTools.BASE_URL_PIC + item.getContent().getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(ig_pic_small_vt);

        TextView tv_tag_small_vt = (TextView) helper.getView(R.id.tv_tag_small_vt);
        // The item's stamp decides the course tag shown on this view; the controller applies it.
        controller.setCourseTag(tv_tag_small_vt,item.getContent().getStamp());

        TextView tv_title_small_vt = (TextView) helper.getView(R.id.tv_title_small_vt);
        tv_title_small_vt.setText(item.getContent().getName());
        // Title color and size come from the module settings, so every row of this list shares
        // them.
        controller.setTextViewColor(tv_title_small_vt, infoBean.getColor());
        controller.setTextViewSize(tv_title_small_vt, infoBean.getFontsixze());

        TextView tv_maidian_small_vt = (TextView) helper.getView(R.id.tv_maidian_small_vt);
        tv_maidian_small_vt.setText(item.getContent().getSelling_note());
        // The selling note shows only when the module flag is "1" and the note is non-empty.
        // Otherwise it is INVISIBLE, which keeps its space so rows stay the same height. The note
        // must be non-null for the equals call.
        if (infoBean.getPointstyle().equals("1")) {
            if (item.getContent().getSelling_note().equals("")) {
                tv_maidian_small_vt.setVisibility(View.INVISIBLE);
            } else {
                tv_maidian_small_vt.setVisibility(View.VISIBLE);
            }
        } else {
            tv_maidian_small_vt.setVisibility(View.INVISIBLE);
        }

        ImageView ig_status_small_vt = (ImageView) helper.getView(R.id.ig_status_small_vt);
        // Appending "" turns the status into a string for the emptiness test before it is parsed.
        // Statuses 1 to 4 each pick a badge image; any other number leaves the image the view
        // already holds.
        if (!Utils.isEmpty(item.getContent().getLive_status() + "")) {
            switch (Integer.valueOf(item.getContent().getLive_status())) {
                case 1://未开始
                    ig_status_small_vt.setImageResource(R.drawable.ig_class_weikaishi2);
                    break;
                case 2://直播中
                    ig_status_small_vt.setImageResource(R.drawable.ig_class_zhibozhong2);
                    break;
                case 3://已结束
                    ig_status_small_vt.setImageResource(R.drawable.ig_class_yijiesu2);
                    break;
                // Status 4 is a test session. Users whose debug flag is "0" see the not-started
                // badge, and every other flag value sees the live badge.
                case 4://未开始（测试）
                    if (UserData.getIsDebugPeople(context).equals("0")) {
                        ig_status_small_vt.setImageResource(R.drawable.ig_class_weikaishi2);
                    } else {
                        ig_status_small_vt.setImageResource(R.drawable.ig_class_zhibozhong2);
                    }
                    break;
            }
        }
        // The badge's visibility is decided apart from its image. With the module's live-status
        // flag off, the badge is GONE whatever status was mapped above.
        if (infoBean.getLivestatus().equals("1")) {
            ig_status_small_vt.setVisibility(View.VISIBLE);
        } else {
            ig_status_small_vt.setVisibility(View.GONE);
        }

        TextView tv_money_small_vt = (TextView) helper.getView(R.id.tv_money_small_vt);
        // A zero price shows 免费 (free); otherwise the price gets a ¥ prefix, so a price of 9.9
        // shows ¥9.9. Color and size then come from the module's price settings.
        if (NumberUtil.isZero(item.getContent().getPrice())) {
            tv_money_small_vt.setText("免费");
        } else {
            tv_money_small_vt.setText("¥" + item.getContent().getPrice());
        }
        controller.setTextViewColor(tv_money_small_vt, infoBean.getPricecolor());
        controller.setTextViewSize(tv_money_small_vt, infoBean.getPricesize());

        LinearLayout ly_livetime_small_vt = (LinearLayout) helper.getView(R.id.ly_livetime_small_vt);
        // The start-time row follows the module's start-time flag, and its text is set whether or
        // not it is visible.
        if (infoBean.getStartime().equals("1")) {
            ly_livetime_small_vt.setVisibility(View.VISIBLE);
        } else {
            ly_livetime_small_vt.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_time_small_vt, item.getContent().getBegin_time());

        TextView tv_small_btn = (TextView) helper.getView(R.id.tv_small_btn);
        // The button exists only when start time is enabled. It starts GONE, and statuses 1 and 4
        // show it. Appoint 1 gives a blue 预约 (book) pill, appoint 2 gives a grey 已预约 (booked)
        // pill, and any other appoint value leaves it INVISIBLE. Statuses 2 and 3 keep it GONE.
        if (infoBean.getStartime().equals("1")) {
            tv_small_btn.setVisibility(View.GONE);
            switch (Integer.valueOf(item.getContent().getLive_status())){
                case 1://未开始
                case 4://未开始（测试）
                    tv_small_btn.setVisibility(View.VISIBLE);
                    if (item.getContent().getAppoint() == 1){
                        tv_small_btn.setText("预约");
                        // The shape uses one color in both color arguments and 12 dp as its last
                        // size; the grey variant below follows the same pattern.
                        Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 12));
                        tv_small_btn.setBackground(drawable);
                    }else if (item.getContent().getAppoint() == 2){
                        tv_small_btn.setText("已预约");
                        Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"), 0, Color.parseColor("#DCDCDC"), Utils.dp2px(context, 12));
                        tv_small_btn.setBackground(drawable);
                    }else {
                        tv_small_btn.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2://直播中
                case 3://已结束
                    tv_small_btn.setVisibility(View.GONE);
                    break;
            }
        } else {
            tv_small_btn.setVisibility(View.GONE);
        }
    }

    /**
     * 样式2
     */
    private void initStyle2(BaseViewHolder helper, LiveMultipleEntity item) {
        // This horizontal row sets no root background, card shape or margin, and shows no price or
        // selling note, unlike styles 1, 3 and 4.
        ImageView ig_pic_hr = (ImageView) helper.getView(R.id.ig_pic_hr);
        Glide.with(context).load(UrlTools.BASE_URL_PIC + item.getContent().getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(ig_pic_hr);

        TextView tv_tag_xiaotu_vt = (TextView) helper.getView(R.id.tv_tag_xiaotu_vt);
        controller.setCourseTag(tv_tag_xiaotu_vt,item.getContent().getStamp());

        TextView tv_name_hr = (TextView) helper.getView(R.id.tv_name_hr);
        tv_name_hr.setText(item.getContent().getName());
        controller.setTextViewColor(tv_name_hr, infoBean.getColor());
        controller.setTextViewSize(tv_name_hr, infoBean.getFontsixze());

        ImageView ig_livestatus_hr = (ImageView) helper.getView(R.id.ig_livestatus_hr);
        // Uses the same status-to-badge mapping as style 1, including the debug rule for status 4,
        // but with the hr image set.
        if (!Utils.isEmpty(item.getContent().getLive_status() + "")) {
            switch (Integer.valueOf(item.getContent().getLive_status())) {
                case 1://未开始
                    ig_livestatus_hr.setImageResource(R.drawable.ig_weikaishihr);
                    break;
                case 2://直播中
                    ig_livestatus_hr.setImageResource(R.drawable.ig_zhibozhong_hr);
                    break;
                case 3://已结束
                    ig_livestatus_hr.setImageResource(R.drawable.ig_yijiesu_hr);
                    break;
                case 4://未开始（测试）
                    if (UserData.getIsDebugPeople(context).equals("0")) {
                        ig_livestatus_hr.setImageResource(R.drawable.ig_weikaishihr);
                    } else {
                        ig_livestatus_hr.setImageResource(R.drawable.ig_zhibozhong_hr);
                    }
                    break;
            }
        }
        // With the module's live-status flag off, the badge is hidden whatever image was chosen
        // above.
        if (infoBean.getLivestatus().equals("1")) {
            ig_livestatus_hr.setVisibility(View.VISIBLE);
        } else {
            ig_livestatus_hr.setVisibility(View.GONE);
        }

        TextView tv_starttime_hr = (TextView) helper.getView(R.id.tv_starttime_hr);
        // The start time follows the module flag; the text is written after the visibility choice
        // and is kept either way.
        if (infoBean.getStartime().equals("1")) {
            tv_starttime_hr.setVisibility(View.VISIBLE);
        } else {
            tv_starttime_hr.setVisibility(View.GONE);
        }
        tv_starttime_hr.setText(item.getContent().getBegin_time());
        TextView tv_btn = (TextView) helper.getView(R.id.tv_btn);

        // The button follows the same rules as style 1: it appears only with start time enabled,
        // shows 预约 or 已预约 for statuses 1 and 4, is INVISIBLE for other appoint codes and is GONE
        // otherwise. Its id, tv_btn, is registered for child clicks.
        if (infoBean.getStartime().equals("1")) {
            tv_btn.setVisibility(View.GONE);
            switch (Integer.valueOf(item.getContent().getLive_status())){
                case 1://未开始
                case 4://未开始（测试）
                    tv_btn.setVisibility(View.VISIBLE);
                    if (item.getContent().getAppoint() == 1){
                        tv_btn.setText("预约");
                        Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 12));
                        tv_btn.setBackground(drawable);
                    }else if (item.getContent().getAppoint() == 2){
                        tv_btn.setText("已预约");
                        Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"), 0, Color.parseColor("#DCDCDC"), Utils.dp2px(context, 12));
                        tv_btn.setBackground(drawable);
                    }else {
                        tv_btn.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2://直播中
                case 3://已结束
                    tv_btn.setVisibility(View.GONE);
                    break;
            }
        } else {
            tv_btn.setVisibility(View.GONE);
        }
    }

    /**
     * 样式3
     */
    private void initStyle3(BaseViewHolder helper, LiveMultipleEntity item) {
        // This is the grid card, which is laid out two per row judging by the image width used
        // below. Its root is made transparent, and card mode adds the rounded shape, with no inset
        // or position margin.
        helper.setBackgroundColor(R.id.ly_root, 0);
        LinearLayout ly_gride = (LinearLayout) helper.getView(R.id.ly_gride);
        if (infoBean.getOpnecard().equals("1")) {
            ly_gride.setBackgroundResource(R.drawable.home_shape_radius);
        }

        ImageView ig_pic_gride = (ImageView) helper.getView(R.id.ig_pic_gride);
        ViewGroup.LayoutParams params = ig_pic_gride.getLayoutParams();
        // Height is 0.56 of one column's width: screen width minus 30 dp and 20 px, halved. On a
        // 1080 px screen where 30 dp is 90 px, (1080 − 90 − 20) / 2 = 485 and 485 × 0.56 = 271.6,
        // which gives 271 px.
        params.height = (int) (((Utils.getScreenWidth(context) - UnitConvert.dp2px(30) - 20) / 2) * 0.56);
        Glide.with(context).load(UrlTools.BASE_URL_PIC + item.getContent().getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(ig_pic_gride);

        TextView tv_tag_gongge_vt = (TextView) helper.getView(R.id.tv_tag_gongge_vt);
        controller.setCourseTag(tv_tag_gongge_vt,item.getContent().getStamp());

        ImageView ig_livestatus_gride = (ImageView) helper.getView(R.id.ig_livestatus_gride);
        RelativeLayout ry_livestatus1 = (RelativeLayout) helper.getView(R.id.ry_livestatus1);
        TextView tv_guankanrenshu1 = (TextView) helper.getView(R.id.tv_guankanrenshu1);
        // Hits are joined with 人观看 (people watching), so 120 hits shows 120人观看. The overlay
        // holding this text appears only for live rows.
        tv_guankanrenshu1.setText(item.getContent().getHits() + "人观看");
        // Both status views are reset first, with the live overlay hidden and the badge shown. The
        // switch below therefore only has to turn on what status 2 or a debug status 4 needs.
        ry_livestatus1.setVisibility(View.GONE);

        ig_livestatus_gride.setVisibility(View.VISIBLE);
        // With live-status display on, status 2 swaps the badge for the overlay with the viewer
        // count. Status 4 does the same for users whose debug flag is not "0". With the flag off,
        // both views are GONE.
        if (infoBean.getLivestatus().equals("1")) {
            if (!Utils.isEmpty(item.getContent().getLive_status() + "")) {
                switch (Integer.valueOf(item.getContent().getLive_status())) {
                    case 1://未开始
                        ig_livestatus_gride.setImageResource(R.drawable.ig_class_weikaishi2);
                        break;
                    case 2://直播中
                        ig_livestatus_gride.setImageResource(R.drawable.ig_class_zhibozhong2);
                        ig_livestatus_gride.setVisibility(View.GONE);
                        ry_livestatus1.setVisibility(View.VISIBLE);
                        break;
                    case 3://已结束
                        ig_livestatus_gride.setImageResource(R.drawable.ig_class_yijiesu2);
                        break;
                    case 4://未开始（测试）
                        if (UserData.getIsDebugPeople(context).equals("0")) {
                            ig_livestatus_gride.setImageResource(R.drawable.ig_class_weikaishi2);
                        } else {
                            ig_livestatus_gride.setImageResource(R.drawable.ig_class_zhibozhong2);
                            ig_livestatus_gride.setVisibility(View.GONE);
                            ry_livestatus1.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        } else {
            ig_livestatus_gride.setVisibility(View.GONE);
            ry_livestatus1.setVisibility(View.GONE);
        }

        TextView tv_livetime_gride = (TextView) helper.getView(R.id.tv_livetime_gride);
        if (infoBean.getStartime().equals("1")) {
            tv_livetime_gride.setVisibility(View.VISIBLE);
        } else {
            tv_livetime_gride.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_livetime_gride, item.getContent().getBegin_time());

        TextView tv_classname_gride = (TextView) helper.getView(R.id.tv_classname_gride);
        tv_classname_gride.setText(item.getContent().getName());
        controller.setTextViewColor(tv_classname_gride, infoBean.getColor());
        controller.setTextViewSize(tv_classname_gride, infoBean.getFontsixze());

        TextView tv_maidian_gride = (TextView) helper.getView(R.id.tv_maidian_gride);
        tv_maidian_gride.setText(item.getContent().getSelling_note());
        // A disabled selling note is GONE here and collapses its space, while an enabled but empty
        // note stays INVISIBLE. Style 1 uses INVISIBLE for both cases.
        if (infoBean.getPointstyle().equals("1")) {
            if (item.getContent().getSelling_note().equals("")) {
                tv_maidian_gride.setVisibility(View.INVISIBLE);
            } else {
                tv_maidian_gride.setVisibility(View.VISIBLE);
            }
        } else {
            tv_maidian_gride.setVisibility(View.GONE);
        }

        TextView tv_yuanjia_gride = (TextView) helper.getView(R.id.tv_yuanjia_gride);
        TextView tv_xianjia_gride = (TextView) helper.getView(R.id.tv_xianjia_gride);

        // Free rows hide the original price as INVISIBLE and show 免费. Paid rows show the current
        // price with ¥. The struck-through original price shows Xprice when it is non-zero, and is
        // empty but still visible when Xprice is zero.
        if (NumberUtil.isZero(item.getContent().getPrice())) {
            tv_yuanjia_gride.setVisibility(View.INVISIBLE);
            tv_xianjia_gride.setText("免费");
        } else {
            tv_yuanjia_gride.setVisibility(View.VISIBLE);
            if (NumberUtil.isZero(item.getContent().getXprice())) {
                tv_yuanjia_gride.setText("");
            } else {
                tv_yuanjia_gride.setText("¥" + item.getContent().getXprice());
            }
            //中划线
            tv_yuanjia_gride.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_xianjia_gride.setText("¥" + item.getContent().getPrice());
        }

        // Only the current price takes the module's price color and size; the original price keeps
        // its layout styling.
        controller.setTextViewColor(tv_xianjia_gride, infoBean.getPricecolor());
        controller.setTextViewSize(tv_xianjia_gride, infoBean.getPricesize());
        TextView tv_gride_btn = (TextView) helper.getView(R.id.tv_gride_btn);

        // This button ignores the start-time flag. It starts INVISIBLE so it holds space, and only
        // statuses 1 and 4 with appoint 1 or 2 make it visible. The status must parse as an
        // integer here.
        tv_gride_btn.setVisibility(View.INVISIBLE);
        switch (Integer.valueOf(item.getContent().getLive_status())){
            case 1://未开始
            case 4://未开始（测试）
                tv_gride_btn.setVisibility(View.VISIBLE);
                if (item.getContent().getAppoint() == 1){
                    tv_gride_btn.setText("预约");
                    Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 12));
                    tv_gride_btn.setBackground(drawable);
                }else if (item.getContent().getAppoint() == 2){
                    tv_gride_btn.setText("已预约");
                    Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"), 0, Color.parseColor("#DCDCDC"), Utils.dp2px(context, 12));
                    tv_gride_btn.setBackground(drawable);
                }else {
                    tv_gride_btn.setVisibility(View.INVISIBLE);
                }
                break;
            case 2://直播中
            case 3://已结束
                tv_gride_btn.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * 样式4
     */
    private void initStyle4(BaseViewHolder helper, LiveMultipleEntity item) {
        // This is the large-picture card. Its root is made transparent and card mode adds the
        // rounded shape, with no inner inset, unlike style 1.
        helper.setBackgroundColor(R.id.ly_root, 0);
        LinearLayout ly_bigpic = (LinearLayout) helper.getView(R.id.ly_bigpic);
        if (infoBean.getOpnecard().equals("1")) {
            ly_bigpic.setBackgroundResource(R.drawable.home_shape_radius);
        }
        // Rows whose content pos is not 0 get a 10 dp top margin, so the first card sits flush.
        if (item.getContent().getPos() != 0){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ly_bigpic.getLayoutParams();
            params.setMargins(0,Utils.dip2Px(context,10),0,0);
        }
        ImageView ig_pic_big = (ImageView) helper.getView(R.id.ig_pic_big);
        ViewGroup.LayoutParams params = ig_pic_big.getLayoutParams();
        // The picture takes the full content width minus 30 dp, scaled by 0.56. On a 1080 px
        // screen where 30 dp is 90 px, (1080 − 90) × 0.56 = 554.4, which gives 554 px.
        params.height = (int) ((Utils.getScreenWidth(context) - UnitConvert.dp2px(30)) * 0.56);
        Glide.with(context).load(UrlTools.BASE_URL_PIC + item.getContent().getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(ig_pic_big);

        TextView tv_tag_datu_vt = (TextView) helper.getView(R.id.tv_tag_datu_vt);
        controller.setCourseTag(tv_tag_datu_vt,item.getContent().getStamp());

        ImageView ig_livestatus_big = (ImageView) helper.getView(R.id.ig_livestatus_big);
        RelativeLayout ry_livestatus = (RelativeLayout) helper.getView(R.id.ry_livestatus);
        TextView tv_guankanrenshu = (TextView) helper.getView(R.id.tv_guankanrenshu);
        tv_guankanrenshu.setText(item.getContent().getHits() + "人观看");
        // As in the grid style, the overlay is hidden and the badge is shown before the status is
        // applied.
        ry_livestatus.setVisibility(View.GONE);

        ig_livestatus_big.setVisibility(View.VISIBLE);

        // With the flag on, statuses 2 and debug-visible 4 replace the badge with the viewer
        // overlay, and the other statuses set a badge image. With the flag off, both views are
        // GONE.
        if (infoBean.getLivestatus().equals("1")) {
            if (!Utils.isEmpty(item.getContent().getLive_status() + "")) {
                switch (Integer.valueOf(item.getContent().getLive_status())) {
                    case 1://未开始
                        ig_livestatus_big.setImageResource(R.drawable.ig_class_weikaishi2);
                        break;
                    case 2://直播中
                        ig_livestatus_big.setImageResource(R.drawable.ig_class_zhibozhong2);
                        ig_livestatus_big.setVisibility(View.GONE);
                        ry_livestatus.setVisibility(View.VISIBLE);
                        break;
                    case 3://已结束
                        ig_livestatus_big.setImageResource(R.drawable.ig_class_yijiesu2);
                        break;
                    case 4://未开始（测试）
                        if (UserData.getIsDebugPeople(context).equals("0")) {
                            ig_livestatus_big.setImageResource(R.drawable.ig_class_weikaishi2);
                        } else {
                            ig_livestatus_big.setImageResource(R.drawable.ig_class_zhibozhong2);
                            ig_livestatus_big.setVisibility(View.GONE);
                            ry_livestatus.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        } else {
            ig_livestatus_big.setVisibility(View.GONE);
            ry_livestatus.setVisibility(View.GONE);
        }

        TextView tv_classname_big = (TextView) helper.getView(R.id.tv_classname_big);
        tv_classname_big.setText(item.getContent().getName());
        controller.setTextViewColor(tv_classname_big, infoBean.getColor());
        controller.setTextViewSize(tv_classname_big, infoBean.getFontsixze());

        TextView tv_maidian_big = (TextView) helper.getView(R.id.tv_maidian_big);
        tv_maidian_big.setText(item.getContent().getSelling_note());

        // A disabled note and an empty note are both GONE here, so the big card shrinks instead of
        // holding blank space.
        if (infoBean.getPointstyle().equals("1")) {
            if (item.getContent().getSelling_note().equals("")) {
                tv_maidian_big.setVisibility(View.GONE);
            } else {
                tv_maidian_big.setVisibility(View.VISIBLE);
            }
        } else {
            tv_maidian_big.setVisibility(View.GONE);
        }

        // This visibility can be raised again by the button logic below, so this block has to run
        // first.
        TextView tv_starttime_big = (TextView) helper.getView(R.id.tv_starttime_big);
        if (infoBean.getStartime().equals("1")) {
            tv_starttime_big.setVisibility(View.VISIBLE);
        } else {
            tv_starttime_big.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_starttime_big, item.getContent().getBegin_time());

        TextView tv_big_btn = (TextView) helper.getView(R.id.tv_big_btn);
        // The button is independent of the start-time flag. For statuses 1 and 4 with appoint 1 or
        // 2 it becomes visible, and if start time is off, the start-time view is changed from GONE
        // to INVISIBLE so it keeps space beside the button. Other appoint codes leave the button
        // GONE.
        tv_big_btn.setVisibility(View.GONE);
        switch (Integer.valueOf(item.getContent().getLive_status())){
            case 1://未开始
            case 4://未开始（测试）
                if (item.getContent().getAppoint() == 1){
                    tv_big_btn.setVisibility(View.VISIBLE);
                    if (!infoBean.getStartime().equals("1")){
                        tv_starttime_big.setVisibility(View.INVISIBLE);
                    }
                    tv_big_btn.setText("预约");
                    Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 12));
                    tv_big_btn.setBackground(drawable);
                }else if (item.getContent().getAppoint() == 2){
                    tv_big_btn.setVisibility(View.VISIBLE);
                    if (!infoBean.getStartime().equals("1")){
                        tv_starttime_big.setVisibility(View.INVISIBLE);
                    }
                    tv_big_btn.setText("已预约");
                    Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"), 0, Color.parseColor("#DCDCDC"), Utils.dp2px(context, 12));
                    tv_big_btn.setBackground(drawable);
                }
                break;
            case 2://直播中
            case 3://已结束
                tv_big_btn.setVisibility(View.GONE);
                break;
        }

        TextView tv_yuanjia_big = (TextView) helper.getView(R.id.tv_yuanjia_big);
        TextView tv_xianjia_big = (TextView) helper.getView(R.id.tv_xianjia_big);

        // Pricing follows the grid card: 免费 for a zero price, and otherwise ¥ with the current
        // price plus a struck-through Xprice when Xprice is non-zero.
        if (NumberUtil.isZero(item.getContent().getPrice())) {
            tv_yuanjia_big.setVisibility(View.INVISIBLE);
            tv_xianjia_big.setText("免费");
        } else {
            tv_yuanjia_big.setVisibility(View.VISIBLE);
            if (NumberUtil.isZero(item.getContent().getXprice())) {
                tv_yuanjia_big.setText("");
            } else {
                tv_yuanjia_big.setText("¥" + item.getContent().getXprice());
            }
            tv_yuanjia_big.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_xianjia_big.setText("¥" + item.getContent().getPrice());
        }

        controller.setTextViewColor(tv_xianjia_big, infoBean.getPricecolor());
        controller.setTextViewSize(tv_xianjia_big, infoBean.getPricesize());
    }

    /**
     * This timeline-style row is driven only by item content and reads no infoBean setting.
     */
    private void initStyle5(BaseViewHolder helper, LiveMultipleEntity item){
        ConstraintLayout cy_father = (ConstraintLayout) helper.getView(R.id.cy_father);//父容器
        // Rows whose content pos is not 0 get a 25 dp top margin; the first row keeps the layout's
        // own spacing.
        if(item.getContent().getPos()!=0){
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) cy_father.getLayoutParams();
            //设置父容器的上间距
            params1.setMargins(0,Utils.dip2Px(context,25),0,0);
        }
        ((TextView)helper.getView(R.id.tv_time)).setText(item.getContent().getBegin_time());//显示直播时间
        ((TextView)helper.getView(R.id.tv_name)).setText(item.getContent().getName());//显示课程名
        TextView tv_flag = ((TextView)helper.getView(R.id.tv_flag));

        // The flag starts as a blue round shape with 50 dp corners, and status 2 replaces it with
        // an orange one below.
        Drawable drawable_tv_flag = ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), Utils.dp2px(context, 50));
        tv_flag.setBackground(drawable_tv_flag);
        TextView tv_status = ((TextView)helper.getView(R.id.tv_status));
        // The seven-argument form takes separate corner sizes; three are 6 dp and one is 0.
        Drawable drawable_tv_status = ShapeUtils.getShapeDrawable(Color.parseColor("#FFEDE2"), 0, Color.parseColor("#FFEDE2"), Utils.dp2px(context, 6),Utils.dp2px(context, 6),0,Utils.dp2px(context, 6));
        tv_status.setBackground(drawable_tv_status);
        // These are the defaults before the status switch: status tag, divider view and button are
        // all GONE, and the button reads 查看详情 in orange. Status 2 reveals them with that default
        // text. Status 3, and status 1 with appoint 1 or 2, rewrite the button. Status 4 and every
        // other case leave all three hidden.
        tv_status.setVisibility(View.GONE);
        View view = helper.getView(R.id.view);
        view.setVisibility(View.GONE);
        TextView tv_btn = ((TextView)helper.getView(R.id.tv_btn));
        Drawable drawable_tv_btn = ShapeUtils.getShapeDrawable(Color.parseColor("#FF7A29"), Utils.dp2px(context, 0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5));
        tv_btn.setBackground(drawable_tv_btn);
        tv_btn.setText("查看详情");
        tv_btn.setTextColor(Color.parseColor("#FF7A29"));
        tv_btn.setVisibility(View.GONE);
        // Appending "" makes the status a string for the emptiness test; a non-empty status must
        // then parse as an integer.
        if (!Utils.isEmpty(item.getContent().getLive_status() + "")) {
            switch (Integer.valueOf(item.getContent().getLive_status())) {
                case 1://未开始
                    // For a bookable row, the button becomes 立即预约 (book now) with blue text on an
                    // outlined white shape. Appoint 2 gives white 已预约 text on a grey shape, and
                    // other appoint codes leave the button GONE.
                    if (item.getContent().getAppoint() == 1){
                        tv_btn.setVisibility(View.VISIBLE);
                        tv_btn.setText("立即预约");
                        tv_btn.setTextColor(Color.parseColor("#298DFF"));
                        //设置带颜色和边框的Drawable
                        Drawable drawable1 = ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), Utils.dp2px(context, 0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5));
                        tv_btn.setBackground(drawable1);
                    }else if (item.getContent().getAppoint() == 2){
                        tv_btn.setVisibility(View.VISIBLE);
                        tv_btn.setText("已预约");
                        tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        //设置带颜色和边框的Drawable
                        Drawable drawable2 = ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"), Utils.dp2px(context, 0.5f), Color.parseColor("#DCDCDC"), Utils.dp2px(context, 5));
                        tv_btn.setBackground(drawable2);
                    }
                    break;
                // Live rows show the divider and status tag, turn the flag orange and show the
                // button with its default 查看详情 text.
                case 2://直播中
                    view.setVisibility(View.VISIBLE);
                    tv_status.setVisibility(View.VISIBLE);
                    Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#FF7A29"), 0, Color.parseColor("#FF7A29"), Utils.dp2px(context, 50));
                    tv_flag.setBackground(drawable);
                    tv_btn.setVisibility(View.VISIBLE);
                    break;
                // Ended rows show a grey outlined 直播结束 (live ended) button.
                case 3://已结束
                    tv_btn.setVisibility(View.VISIBLE);
                    tv_btn.setText("直播结束");
                    tv_btn.setTextColor(Color.parseColor("#999999"));
                    //设置带颜色和边框的Drawable
                    Drawable drawable2 = ShapeUtils.getShapeDrawable(Color.parseColor("#999999"), Utils.dp2px(context, 0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(context, 5));
                    tv_btn.setBackground(drawable2);
                    break;
            }
        }

    }

    /**
     * This card shows a time tag, two name lines, a count line and either the cover or the teacher
     * avatar. Only the card-style setting comes from infoBean.
     */
    private void initStyle6(BaseViewHolder helper, LiveMultipleEntity item){
        CardView cy_father = (CardView) helper.getView(R.id.cy_father);//父容器
        // Rows whose content pos is not 0 get margins of 15 dp on the sides, 10 dp on top and 5 dp
        // at the bottom; the first row keeps the layout's margins.
        if(item.getContent().getPos()!=0){
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) cy_father.getLayoutParams();
            //设置父容器的外间距
            params1.setMargins(Utils.dip2Px(context, 15),Utils.dip2Px(context, 10),Utils.dip2Px(context, 15),Utils.dip2Px(context, 5));
        }
        TextView tv_time = (TextView)helper.getView(R.id.tv_time);//显示直播时间
        // The time tag starts blue with the start time. The seven-argument shape has only its last
        // corner size set, at 10 dp.
        Drawable gd2=ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"),0,Color.parseColor("#298DFF"),0,0,0, Utils.dp2px(context, 10));
        tv_time.setBackground(gd2);
        tv_time.setText(item.getContent().getBegin_time());
        // The status must parse as an integer here. Status 2 replaces both the tag color, which
        // becomes orange, and the tag text, which becomes 直播中.
        if(Integer.valueOf(item.getContent().getLive_status()) == 2){
            Drawable drawable = ShapeUtils.getShapeDrawable(Color.parseColor("#FF9F41"), 0, Color.parseColor("#FF9F41"), 0,0,0,Utils.dp2px(context, 10));
            tv_time.setBackground(drawable);
            tv_time.setText("直播中");
        }
        // tv_name takes the course name, and tv_course_name below takes the item name.
        helper.setText(R.id.tv_name,item.getContent().getCourse_name());
        TextView tv_course_name = (TextView)helper.getView(R.id.tv_course_name);//显示课程名
        tv_course_name.setText(item.getContent().getName());
        tv_course_name.setVisibility(View.VISIBLE);

        // Only the stamps "bigcolumn" and "column" keep the item name. Any other stamp overwrites
        // it with 直播课 (live course). The stamp must be non-null for these equals calls.
        if (!item.getContent().getStamp().equals("bigcolumn") && !item.getContent().getStamp().equals("column")) {
            tv_course_name.setText("直播课");
        }
        TextView tv_people_num = (TextView)helper.getView(R.id.tv_people_num);
        // Live rows show the hits learning now, so 35 hits shows "35 人正在学习". Other rows show the
        // total bookings, so 12 shows "已 12 人预约".
        if(Integer.valueOf(item.getContent().getLive_status()) == 2){
            tv_people_num.setText(item.getContent().getHits()+" 人正在学习");
        }else {
            tv_people_num.setText("已 "+item.getContent().getAppoint_all()+" 人预约");
        }
        ImageView iv_teacther = (ImageView)helper.getView(R.id.iv_teacther);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) iv_teacther.getLayoutParams();
        // Copies the width value into the height. A fixed pixel width makes the avatar square,
        // while a layout constant width is copied as the same constant.
        params.height = params.width;
        ImageView iv_course_clover = (ImageView)helper.getView(R.id.iv_course_clover);
        // Each image loads only when its path is non-empty, so an empty thumb or avatar leaves
        // whatever the view already shows.
        if (!(new EmptyUtil<String>().isEmpty(item.getContent().getThumb()))){
            Glide.with(context).load(UrlTools.BASE_URL_PIC + item.getContent().getThumb()).apply(GlideUtil.getCenterCropAndRadiusRP(5)).into(iv_course_clover);
        }

        if (!(new EmptyUtil<String>().isEmpty(item.getContent().getAvatar()))){
            Glide.with(context).load(UrlTools.BASE_URL_PIC + item.getContent().getAvatar()).centerCrop().into(iv_teacther);
        }
        // Card style 1 with an avatar shows the teacher photo and hides the cover. Card style 1
        // without an avatar, and every other card style, show the cover instead.
        if (infoBean.getCardstyle() == 1){
            if(!(new EmptyUtil<String>().isEmpty(item.getContent().getAvatar()))){
                iv_course_clover.setVisibility(View.GONE);
                iv_teacther.setVisibility(View.VISIBLE);
            }else {
                iv_course_clover.setVisibility(View.VISIBLE);
                iv_teacther.setVisibility(View.GONE);
            }
        }else {
            iv_course_clover.setVisibility(View.VISIBLE);
            iv_teacther.setVisibility(View.GONE);
        }
        TextView tv_btn = (TextView) helper.getView(R.id.tv_btn);
        // The default button is an orange, visible 立即学习 (study now).
        Drawable drawable2 = ShapeUtils.getShapeDrawable(Color.parseColor("#FF9F41"), 0, Color.parseColor("#FF9F41"), Utils.dp2px(context, 5));
        tv_btn.setBackground(drawable2);
        //按钮状态
        tv_btn.setText("立即学习");
        tv_btn.setVisibility(View.VISIBLE);
        // Status 1 with appoint 1 turns the button blue with 立即预约, and appoint 2 turns it grey
        // with 已预约. Other appoint codes, statuses 2, 3 and 4, and any other value keep the orange
        // default.
        switch (Integer.valueOf(item.getContent().getLive_status())){
            case 1://未开始
                if (item.getContent().getAppoint() == 1){
                    tv_btn.setVisibility(View.VISIBLE);
                    tv_btn.setText("立即预约");
                    Drawable drawable1 = ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0, Color.parseColor("#298DFF"), Utils.dp2px(context, 5));
                    tv_btn.setBackground(drawable1);
                }else if (item.getContent().getAppoint() == 2){
                    tv_btn.setText("已预约");
                    Drawable drawable3 = ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"), 0, Color.parseColor("#DCDCDC"), Utils.dp2px(context, 5));
                    tv_btn.setBackground(drawable3);
                }
                break;
            case 2://直播中
                tv_btn.setVisibility(View.VISIBLE);
                break;
            case 3://已结束
                break;
        }
    }

}
