package com.dorlalio.kfpt.questionbank.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.learn.base.image.GlideUtil;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.questionbank.entity.EntityQuestionBankJump;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiKuBanner;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.FormatUtils;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.PaoMaTextView;
import java.util.ArrayList;
import java.util.List;

/**
 * 普通题库模板
 */

public class Fragment_TiKu extends BaseFragment {
    /**
     * initTop writes the page background onto this view, so it must be assigned before initTop is
     * called.
     */
    private NestedScrollView sv_bg;
    private int userVip = 0;
    TiKuController controller = new TiKuController();

    /**
     * An entry with child items expands into one banner page per child. An entry without children
     * becomes a single page itself.
     */
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> handleBannerData(Entity_HomePage_New.DataBean.ContentBean.ContentBeanx eorData) {
        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> contentBeanxlist = new ArrayList<>();
        if (!new EmptyUtil<>().isEmpty(eorData.getContent())) {
            for (int i = 0; i < eorData.getContent().size(); i++) {
                // Only id, title, chapter, link_url, paper_id, img and jump_type are carried over.
                // Fields the click handler also reads, such as the WeChat fields, course fields
                // and paper lists, are not copied.
                Entity_HomePage_New.DataBean.ContentBean.ContentBeanx content = new Entity_HomePage_New.DataBean.ContentBean.ContentBeanx();
                content.setId(eorData.getContent().get(i).getId());
                content.setTitle(eorData.getContent().get(i).getTitle());
                content.setChapter(eorData.getContent().get(i).getChapter());
                content.setLink_url(eorData.getContent().get(i).getLink_url());
                content.setPaper_id(eorData.getContent().get(i).getPaper_id());
                content.setImg(eorData.getContent().get(i).getImg());
                content.setJump_type(eorData.getContent().get(i).getJump_type());
                contentBeanxlist.add(content);
            }
        } else {
            contentBeanxlist.add(eorData);
        }
        return contentBeanxlist;
    }

    private void initBanner(Banner banner, String title, String content, String type, List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx> content1, int card_radius, String scroll) {
        List<String> list = new ArrayList<>();
        //轮播图图片地址
        for (int k = 0; k < content1.size(); k++) {
            list.add(UrlTools.BASE_URL_PIC + content1.get(k).getImg());
        }
        banner.setPages(list, new BannerViewHolder() {
            private ImageView ig_card;

            @Override
            public View createView(Context context, int position, Object data) {
                View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
                ig_card = (ImageView) view.findViewById(R.id.ig_card);
                Glide.with(context).load(data + "").apply(GlideUtil.getCenterCropAndRadiusRP(card_radius)).into(ig_card);
                return view;
            }
        });
        // scroll is the autoplay interval in milliseconds. It is used only when it is present and
        // numeric, and 5000 ms is the fallback.
        if (!new EmptyUtil<>().isEmpty(scroll) && Utils.isNumeric(scroll)) {
            banner.setDelayTime(Integer.valueOf(scroll));
        } else {
            banner.setDelayTime(5000);
        }
        // Only a single-page banner switches to style 0.
        if (content1.size() == 1) {
            banner.setBannerStyle(0);
        }
        banner.start();
        banner.setOnBannerClickListener((view, position) -> {
            // Every 'T' and 'Y' character is stripped from the paper id, so "T123" becomes "123".
            // The unstripped id is still passed on at setPaperid below.
            String paperId = content1.get(position).getPaper_id().replace("T", "").replace("Y", "");
            // A true result means the click was fully handled, so the generic jump below is
            // skipped.
            if (controller.goToUni(mContext, title, content, type, paperId, content1.get(position), ""))
                return;

            EntityQuestionBankJump questionBankJump = new EntityQuestionBankJump();
            questionBankJump.setId(title);
            questionBankJump.setJump_type(content1.get(position).getJump_type());
            questionBankJump.setTitle(content1.get(position).getTitle());
            questionBankJump.setChapter(content1.get(position).getChapter());
            questionBankJump.setPaperid(content1.get(position).getPaper_id());
            questionBankJump.setLink_url(content1.get(position).getLink_url());
            questionBankJump.setWeChatId(content1.get(position).getWechat_y_id());
            questionBankJump.setWeChatPath(content1.get(position).getWechat_path());
            questionBankJump.setContent(new Gson().toJson(content1.get(position).getPaperLists()));
            questionBankJump.setCourse_id(content1.get(position).getCourse_id());
            questionBankJump.setCourse_type(content1.get(position).getCourse_type());
            String job = questionBankJump.getJump_type();
            // An empty jump type takes the same route as any type other than tk_jnxl.
            if (new EmptyUtil<>().isEmpty(job)) {
                controller.goToActivity(mContext, questionBankJump, userVip);
            } else {
                // The skill-training type needs a logged-in user. If checkLogin fails, nothing
                // further happens on this click.
                if (job.equals("tk_jnxl")) {
                    if (new CheckUtil().checkLogin(mContext))
                        skill_status_http();
                } else {
                    controller.goToActivity(mContext, questionBankJump, userVip);
                }
            }
        });
    }

    // 顶部栏：专业切换、会员标识、客服
    private View initTop(Entity_HomePage_New.DataBean homePage, int isVip) {
        //顶部title
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage_top, null);

        LinearLayout ly_bg = view.findViewById(R.id.ly_bg);

        LinearLayout ly_switch_major = view.findViewById(R.id.ly_switch_major);
        TextView tv_major_name = view.findViewById(R.id.tv_major_name);
        ImageView iv_vip = view.findViewById(R.id.iv_vip);
        ImageView iv_switch_major = view.findViewById(R.id.iv_switch_major);
        ImageView iv_customer_service = view.findViewById(R.id.iv_customer_service);

        Entity_HomePage_New.DataBean.ContentBean.InfoBean infoBean = homePage.getContent().getInfo();
        // The alpha field is a fraction scaled by 100 and truncated, so "0.85" becomes 85. R, G
        // and B must be plain integers, and any non-numeric field throws here.
        int ALPHA = (int) (Double.parseDouble(infoBean.getTitlebackgroundColor().getA().replace("", "").trim()) * 100);
        int RED = Integer.parseInt(infoBean.getTitlebackgroundColor().getR().replace("", "").trim());
        int GREEN = Integer.parseInt(infoBean.getTitlebackgroundColor().getG().replace("", "").trim());
        int BLUE = Integer.parseInt(infoBean.getTitlebackgroundColor().getB().replace("", "").trim());
        String color = Utils.RGBToHex(ALPHA, RED, GREEN, BLUE);
        tv_major_name.setTextColor(Color.parseColor(color));
        // The major name comes from the locally stored subject id, not from homePage.
        tv_major_name.setText(TiKuUtils.getMajorName(TiKuUtils.getSubjectId(mContext)));
        iv_switch_major.setColorFilter(Color.parseColor(color));
        ly_switch_major.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangeMajorWindow(mContext, tv_major_name);
            }
        });
        iv_customer_service.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                new Dialog_GongGao(getActivity()).dialog("有疑问请加客服V：" + UserData.get_shopphone(mContext), "提示", "确定");
            }
        });
        // Only the value 1 counts as VIP, and every other value shows the non-VIP icon.
        if (isVip == 1) {
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + infoBean.getIsVip(), iv_vip, BaseApplication.OPTIONS_NORMAL);
        } else {
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + infoBean.getIsNoVip(), iv_vip, BaseApplication.OPTIONS_NORMAL);
        }
        // bgtype sets the whole scroll background: "1" is a colour, "2" is an image. Any other
        // value leaves the background untouched, and a null bgtype throws.
        if (infoBean.getBgtype().equals("1")) {
            // Only A is checked for emptiness. Once A is present, R, G and B are parsed as well
            // and must be numeric.
            if (!Utils.isEmpty(infoBean.getBbackgroundColor().getA())) {
                int ALPHA1 = (int) (Double.parseDouble(infoBean.getBbackgroundColor().getA().replace("", "").trim()) * 100);
                int RED1 = Integer.parseInt(infoBean.getBbackgroundColor().getR().replace("", "").trim());
                int GREEN1 = Integer.parseInt(infoBean.getBbackgroundColor().getG().replace("", "").trim());
                int BLUE1 = Integer.parseInt(infoBean.getBbackgroundColor().getB().replace("", "").trim());
                String color2 = Utils.RGBToHex(ALPHA1, RED1, GREEN1, BLUE1);
                sv_bg.setBackgroundColor(Color.parseColor(color2));
            }
        } else if (infoBean.getBgtype().equals("2")) {
            if (!Utils.isEmpty(infoBean.getBbgimg()) && getActivity() != null) {
                Glide.with(getActivity()).load(UrlTools.BASE_URL_PIC + infoBean.getBbgimg()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        // The image arrives asynchronously, so the fragment may have left its
                        // activity by then. In that case the background is not applied.
                        if (getActivity() != null)
                            sv_bg.setBackground(drawable);
                    }
                });
            }
        }

        // type styles only this block's own ly_bg and is independent of bgtype above.
        if (infoBean.getType().equals("1")) {
            if (!Utils.isEmpty(infoBean.getBackgroundColor().getA())) {
                int ALPHA2 = (int) (Double.parseDouble(infoBean.getBackgroundColor().getA().replace("", "").trim()) * 100);
                int RED2 = Integer.parseInt(infoBean.getBackgroundColor().getR().replace("", "").trim());
                int GREEN2 = Integer.parseInt(infoBean.getBackgroundColor().getG().replace("", "").trim());
                int BLUE2 = Integer.parseInt(infoBean.getBackgroundColor().getB().replace("", "").trim());
                String color3 = Utils.RGBToHex(ALPHA2, RED2, GREEN2, BLUE2);
                ly_bg.setBackgroundColor(Color.parseColor(color3));
            }
        } else if (infoBean.getType().equals("2")) {
            if (!Utils.isEmpty(infoBean.getBgimg()) && mContext != null) {
                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + infoBean.getBgimg()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ly_bg.setBackground(resource);
                    }
                });
            }
        }
        return view;
    }

    private View initPlating(Entity_HomePage_New.DataBean homePage) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.questionbank_item_banner, null);

        Entity_HomePage_New.DataBean.ContentBean.InfoBean infoBean = homePage.getContent().getInfo();
        // A zero height ratio means the block is hidden, so the empty layout is returned without
        // building or starting a banner.
        if (infoBean.getApp_new_height() == 0) return view;

        Banner banner_card = view.findViewById(R.id.banner_card);
        LinearLayout ly_bg = view.findViewById(R.id.ly_bg);
        LinearLayout.LayoutParams banner_cardN = (LinearLayout.LayoutParams) banner_card.getLayoutParams();
        int margin_left = 0, margin_right = 0, margin_top = 0, margin_bottom = 0;
        margin_left = FormatUtils.StringToInt(infoBean.getPaddingLeft());
        margin_right = FormatUtils.StringToInt(infoBean.getPaddingRight());
        margin_top = FormatUtils.StringToInt(infoBean.getPaddingTop());
        margin_bottom = FormatUtils.StringToInt(infoBean.getPaddingBottom());
        // Padding values from the config are in dp and are converted to px before they are used as
        // margins.
        banner_cardN.setMargins(Utils.dip2Px(getActivity(), margin_left), Utils.dip2Px(getActivity(), margin_top), Utils.dip2Px(getActivity(), margin_right), Utils.dip2Px(getActivity(), margin_bottom));
        //宽度
        int appNewWidth = infoBean.getApp_new_width();   //宽占比
        int appNewHeight = infoBean.getApp_new_height();  //高占比

        // The banner spans the screen width minus the left and right margins.
        int widthScreen = Utils.getScreenWidth(getActivity()) - Utils.dip2Px(getActivity(), margin_left) - Utils.dip2Px(getActivity(), margin_right);

        // Height follows the configured width-to-height ratio. Multiplying before dividing keeps
        // precision under integer division. Example: 1080 px screen with 15 dp margins at density
        // 3 gives 990 px; ratio 750:300 gives 300 * 990 / 750 = 396 px.
        int widthScreen2 = appNewHeight * widthScreen / appNewWidth;
        banner_cardN.width = widthScreen;
        banner_cardN.height = widthScreen2;
        if (infoBean.getType().equals("1")) {
            if (!Utils.isEmpty(infoBean.getBackgroundColor().getA())) {
                int ALPHA2 = (int) (Double.parseDouble(infoBean.getBackgroundColor().getA().replace("", "").trim()) * 100);
                int RED2 = Integer.parseInt(infoBean.getBackgroundColor().getR().replace("", "").trim());
                int GREEN2 = Integer.parseInt(infoBean.getBackgroundColor().getG().replace("", "").trim());
                int BLUE2 = Integer.parseInt(infoBean.getBackgroundColor().getB().replace("", "").trim());
                String color3 = Utils.RGBToHex(ALPHA2, RED2, GREEN2, BLUE2);
                ly_bg.setBackgroundColor(Color.parseColor(color3));
            }
        } else if (infoBean.getType().equals("2")) {
            if (!Utils.isEmpty(infoBean.getBgimg()) && mContext != null) {
                Glide.with(mContext).load(UrlTools.BASE_URL_PIC + infoBean.getBgimg()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ly_bg.setBackground(resource);
                    }
                });
            }
        }
        List<Entity_TiKuBanner> banner = new ArrayList<>();
        List<String> list = new ArrayList<>();
        // Pages follow the order of the content list, and jump receives the clicked position as an
        // index into that same list.
        for (int i = 0; i < homePage.getContent().getContent().size(); i++) {
            Entity_TiKuBanner rankingList = new Entity_TiKuBanner();
            rankingList.setImg(homePage.getContent().getContent().get(i).getImg());
            rankingList.setTitle(homePage.getContent().getContent().get(i).getTitle());
            rankingList.setJump_type(homePage.getContent().getContent().get(i).getJump_type());
            rankingList.setPaper_id(homePage.getContent().getContent().get(i).getPaper_id());
            list.add(UrlTools.BASE_URL_PIC + homePage.getContent().getContent().get(i).getImg());
            banner.add(rankingList);
        }
        banner_card.setPages(list, new BannerViewHolder() {
            private ImageView ig_card;

            @Override
            public View createView(Context context, int position, Object data) {
                View view = LayoutInflater.from(context).inflate(R.layout.banner_normal_item, null);
                ig_card = (ImageView) view.findViewById(R.id.ig_card);
                // The corner radius is read from the config each time a page view is created.
                Glide.with(context).load(data + "").apply(GlideUtil.getCenterCropAndRadiusRP(FormatUtils.StringToInt(infoBean.getBorderRadius()))).into(ig_card);
                return view;
            }
        });
        banner_card.setDelayTime(5000);

        banner_card.start();
        banner_card.setOnBannerClickListener((view1, position) -> jump(homePage, position, "content"));
        return view;
    }

    //公告
    private View initNotice(Entity_HomePage_New.DataBean noticeData, int isVip, int day) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_tikuhomepage_gonggao, null);
        Entity_HomePage_New.DataBean.ContentBean.InfoBean infoBean = noticeData.getContent().getInfo();
        LinearLayout ly_margin = view.findViewById(R.id.ly_margin);
        PaoMaTextView tv_notice = view.findViewById(R.id.tv_notice);
        ImageView iv_notice = view.findViewById(R.id.iv_notice);
        // Without a configured notice image, the bundled notice icon is shown instead.
        if(!new EmptyUtil<>().isEmpty(infoBean.getGgImg())){
            ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + infoBean.getGgImg(), iv_notice, BaseApplication.OPTIONS_NORMAL);
        }else {
            iv_notice.setImageResource(R.drawable.ig_xiangqing_gonggao);
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ly_margin.getLayoutParams();
        int margin_left = 0, margin_right = 0, margin_top = 0, margin_bottom = 0;
        margin_left = FormatUtils.StringToInt(infoBean.getPaddingLeft());
        margin_right = FormatUtils.StringToInt(infoBean.getPaddingRight());
        margin_top = FormatUtils.StringToInt(infoBean.getPaddingTop());
        margin_bottom = FormatUtils.StringToInt(infoBean.getPaddingBottom());
        lp.setMargins(Utils.dip2Px(getActivity(), margin_left), Utils.dip2Px(getActivity(), margin_top), Utils.dip2Px(getActivity(), margin_right), Utils.dip2Px(getActivity(), margin_bottom));

        // The notice background is drawn as a shape with matching fill and stroke colours, no
        // stroke width and a 5 dp corner radius.
        if (!new EmptyUtil<>().isEmpty(infoBean.getBackgroundColor0())) {
            int ALPHA2 = (int) (Double.parseDouble(infoBean.getBackgroundColor0().getA().replace("", "").trim()) * 100);
            int RED2 = Integer.parseInt(infoBean.getBackgroundColor0().getR().replace("", "").trim());
            int GREEN2 = Integer.parseInt(infoBean.getBackgroundColor0().getG().replace("", "").trim());
            int BLUE2 = Integer.parseInt(infoBean.getBackgroundColor0().getB().replace("", "").trim());
            String color3 = Utils.RGBToHex(ALPHA2, RED2, GREEN2, BLUE2);
            ly_margin.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(color3), 0, Color.parseColor(color3), Utils.dp2px(mContext, 5)));
        }
        String amountStr = "永久会员";
        String classifyStr;
        switch (infoBean.getClassify()) {
            case 1:
                classifyStr = infoBean.getTitle();
                break;
            case 2:
                // end_time is inserted as a day count into the exam countdown text.
                classifyStr = "距离考试还有" + infoBean.getEnd_time() + "天 各位同学请做好准备哦！";
                break;
            case 3:
                if (isVip == 0) {
                    // With classify 3 and a non-VIP user the notice block is dropped entirely, so
                    // callers must handle a null view.
                    return null;
                } else {
                    // A day value of -1 marks a membership with no expiry date.
                    if (day == -1) {
                        classifyStr = "永久会员";
                    } else {
                        classifyStr = "距离会员到期还有" + day + "天";
                    }
                }
                break;
            default:
                classifyStr = "";
        }

        // 开启到期提醒时，剩余天数不足设定值则优先显示到期提醒；永久会员始终显示“永久会员”
        if (infoBean.getIsOpen() == 1) {
            if (day != -1) {
                // dayTime is the reminder threshold in days. Example: with dayTime "7", day 3
                // shows the expiry reminder and day 10 falls back to classifyStr.
                if (day < FormatUtils.StringToInt(infoBean.getDayTime())) {
                    amountStr = "距离会员到期还有" + day + "天";
                } else {
                    amountStr = classifyStr;
                }
            }
        } else {
            // With reminders off, the classify text is shown even for a membership with no expiry
            // date.
            amountStr = classifyStr;
        }

        tv_notice.setText(amountStr);
        int ALPHA = 0, RED = 0, GREEN = 0, BLUE = 0;
        // Black is the fallback text colour when no title colour is configured.
        String color = "#000000";
        if (!new EmptyUtil<>().isEmpty(infoBean.getTitlebackgroundColor())) {
            ALPHA = (int) (Double.parseDouble(infoBean.getTitlebackgroundColor().getA().replace("", "").trim()) * 100);
            RED = Integer.parseInt(infoBean.getTitlebackgroundColor().getR().replace("", "").trim());
            GREEN = Integer.parseInt(infoBean.getTitlebackgroundColor().getG().replace("", "").trim());
            BLUE = Integer.parseInt(infoBean.getTitlebackgroundColor().getB().replace("", "").trim());
            color = Utils.RGBToHex(ALPHA, RED, GREEN, BLUE);
        }
        tv_notice.setTextColor(Color.parseColor(color));
        return view;
    }
}
