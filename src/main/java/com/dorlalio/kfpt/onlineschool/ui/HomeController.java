/*
 * Turns home-page module data into view styling and screen navigation. The styling methods read
 * string codes from module info beans, such as "1", "2" or "3", and map them to the visibility,
 * gravity, text size, color, margin and background of views the caller passes in. setTextViewColor
 * and setModuleBg both build a hex color from RGBA parts through Utils.RGBToHex. The navigation
 * methods either build Intents with string extras or delegate to JumpManager, and homeModuleGoTo
 * routes a module's jump_type to one of them. The two request methods build parameter maps with a
 * seconds timestamp and pass them to the given HTTP helper; the class keeps no state.
 */
package com.dorlalio.kfpt.onlineschool.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.entity.common.EntityColor;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.list.ActivityAllLive;
import com.dorlalio.kfpt.onlineschool.ui.list.ActivityCourseVideoMoreCourse;
import com.dorlalio.kfpt.onlineschool.ui.list.ActivityGroupCourse;
import com.dorlalio.kfpt.onlineschool.ui.list.ActivityHomeMoreCourse;
import com.dorlalio.kfpt.onlineschool.ui.poster.Activity_Poster;
import com.dorlalio.kfpt.onlineschool.ui.search.Activity_SouSuo_First;
import com.dorlalio.kfpt.questionbank.entity.EntityQuestionBankJump;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_information.Activity_Information;
import com.dorlalio.kfpt.ui.home_information.Activity_Information_Details;
import com.dorlalio.kfpt.ui.home_mine.Activity_JiFenZhongXin;
import com.dorlalio.kfpt.ui.home_mine.notice_messages.Activity_XiaoXiTongZhi;
import com.dorlalio.kfpt.ui.home_mine.purchase_record.Activity_GouMaiJiLu;
import com.dorlalio.kfpt.ui.home_mine.studyprogress.Activity_XueXiJinDu;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.ui.shopping_mall.Activity_ShoppingMall;
import com.dorlalio.kfpt.xqlive.ui.ActivityXQLive;

import java.util.HashMap;
import java.util.Map;

public class HomeController {


    public HomeController() {
    }

    /**
     * Applies a module's title block settings to views the caller passes in. Visibility is decided
     * first, then layout direction, then text content, size, weight and color.
     */
    public void setCourseTitleStyle(Context context, Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info, LinearLayout item1_layout, TextView item1_text1, TextView item1_text2, TextView item1_text3, View item1_view1) {
        // The divider view is made visible before anything else so that a reused view hidden by an
        // earlier call shows again unless the branch below hides it.
        item1_view1.setVisibility(View.VISIBLE);
        if (info.getModelstyle().equals("1")) {
            item1_layout.setVisibility(View.VISIBLE);
        } else {
            // When modelstyle is not "1" but checkout is "1", the title layout keeps its space
            // while hidden (INVISIBLE) and only the third text shows. Any other checkout value
            // removes the layout, the third text and the divider from the layout entirely.
            if (info.getCheckout().equals("1")) {
                item1_layout.setVisibility(View.INVISIBLE);
                item1_text3.setVisibility(View.VISIBLE);
            } else {
                item1_layout.setVisibility(View.GONE);
                item1_text3.setVisibility(View.GONE);
                item1_view1.setVisibility(View.GONE);
            }
        }
        // Title position "1" lays the title and description side by side at the bottom left, with
        // a 15 dp left margin on the description. Position "2" stacks them centered. Any other
        // value leaves the layout as it was.
        if (info.getTitleposition().equals("1")) {
            item1_layout.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            item1_layout.setOrientation(LinearLayout.HORIZONTAL);
            // The margin is written into the existing LayoutParams object, so the description must
            // already have LinearLayout params.
            LinearLayout.LayoutParams textView2Params = (LinearLayout.LayoutParams) item1_text2.getLayoutParams();
            textView2Params.setMargins(Utils.dp2px(context, 15), 0, 0, 0);
        } else if (info.getTitleposition().equals("2")) {
            item1_layout.setGravity(Gravity.CENTER);
            item1_layout.setOrientation(LinearLayout.VERTICAL);
        }

        item1_text1.setText(info.getTitle());
        item1_text2.setText(info.getDesc());
        // Title size codes "1", "2" and "3" map to 14, 15 and 16 sp. Other codes keep the current
        // size.
        if (info.getTitlefont().equals("1")) {
            item1_text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (info.getTitlefont().equals("2")) {
            item1_text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else if (info.getTitlefont().equals("3")) {
            item1_text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        // A weight of exactly "600" turns on the paint's fake bold. Other weights do not turn it
        // off, so a reused view keeps bold from an earlier call.
        if (info.getTitleweight().equals("600")) {
            TextPaint textPaint1 = item1_text1.getPaint();
            textPaint1.setFakeBoldText(true);
        }
        setTextViewColor(item1_text1, info.getTitlebackgroundColor());

        // Description size codes step by 2 sp: "1" gives 12, "2" gives 14, "3" gives 16.
        if (info.getDescsize().equals("1")) {
            item1_text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (info.getDescsize().equals("2")) {
            item1_text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (info.getDescsize().equals("3")) {
            item1_text2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        setTextViewColor(item1_text2, info.getDescbackgroundColor());
    }

    /**
     * Left and right padding values are applied as raw pixels, while top and bottom are converted
     * from dp first. A non-numeric value makes parseInt throw, and the margins are left unchanged.
     */
    public void setModuleMargin(Context context, Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean info, LinearLayout layout) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        params.setMargins(Integer.parseInt(info.getPaddingLeft()), Utils.dip2Px(context, Integer.parseInt(info.getPaddingTop())), Integer.parseInt(info.getPaddingRight()), Utils.dip2Px(context, Integer.parseInt(info.getPaddingBottom())));
    }

    /**
     * Only acts when the alpha part is non-empty; otherwise the text keeps its current color.
     * Alpha is a fraction scaled by 100, so "0.5" becomes 50, while R, G and B are read as
     * integers, e.g. "255".
     */
    public void setTextViewColor(TextView textView, EntityColor color) {
        if (!new EmptyUtil<String>().isEmpty(color.getA())) {
            int alpha = (int) (Double.parseDouble(color.getA().replace("", "").trim()) * 100);
            int red = Integer.parseInt(color.getR().replace("", "").trim());
            int green = Integer.parseInt(color.getG().replace("", "").trim());
            int blue = Integer.parseInt(color.getB().replace("", "").trim());
            String hex = Utils.RGBToHex(alpha, red, green, blue);
            textView.setTextColor(Color.parseColor(hex));
        }
    }

    /**
     * Empty size leaves the text unchanged. "1" gives 12 sp, "2" gives 14 sp, and any other
     * non-empty code falls through to 16 sp.
     */
    public void setTextViewSize(TextView layout1_text1, String size) {
        if (!new EmptyUtil<String>().isEmpty(size)) {
            if (size.equals("1")) {
                layout1_text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else if (size.equals("2")) {
                layout1_text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                layout1_text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }
        }
    }

    /**
     * Same mapping as setTextViewSize, shifted up one step (14, 16, 18). setTextSize(float) uses
     * sp units, so the result is in sp as well.
     */
    public void setTextViewSize2(TextView textView, String size) {
        if (!new EmptyUtil<String>().isEmpty(size)) {
            if (size.equals("1")) {
                textView.setTextSize(14);
            } else if (size.equals("2")) {
                textView.setTextSize(16);
            } else {
                textView.setTextSize(18);
            }
        }
    }

    /**
     * Only the tag value "live" shows the live-course label. Empty, null-safe-checked or any other
     * tag hides the view, so reused rows are reset.
     */
    public void setCourseTag(TextView layout_tag, String tag) {
        if (!Utils.isEmpty(tag) && tag.equals("live")) {
            layout_tag.setText("直播课");
            layout_tag.setVisibility(View.VISIBLE);
        } else {
            layout_tag.setVisibility(View.GONE);
        }
    }

    /**
     * isshow picks the background source. "1" paints a solid color built from the RGBA parts, the
     * same way as setTextViewColor. "2" loads an image from the picture base URL plus the given
     * path. Other values leave the background untouched.
     */
    public void setModuleBg(Context context, View itemBg, EntityColor info1, String isshow, String info) {
        if (isshow.equals("1")) {
            if (!Utils.isEmpty(info1.getA())) {
                int alpha = (int) (Double.parseDouble(info1.getA().replace("", "").trim()) * 100);
                int red = Integer.parseInt(info1.getR().replace("", "").trim());
                int green = Integer.parseInt(info1.getG().replace("", "").trim());
                int blue = Integer.parseInt(info1.getB().replace("", "").trim());
                String hex = Utils.RGBToHex(alpha, red, green, blue);
                itemBg.setBackgroundColor(Color.parseColor(hex));
            }
        } else if (isshow.equals("2")) {
            if (!Utils.isEmpty(info) && context != null) {
                // The image loads asynchronously, so the background is set later in
                // onResourceReady rather than when this method returns.
                Glide.with(context)
                        .load(UrlTools.BASE_URL_PIC + info)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                if (context != null) {
                                    itemBg.setBackground(resource);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Maps course type names to JumpManager screens. "video", "live" and "offline" open the course
     * screen with type codes "1", "2" and "5"; unknown names do nothing.
     */
    public void goToCourse(Context context, String courseType, String courseId) {
        if (courseType.equals("bigcolumn")) {
            new JumpManager().toBigSpecial(context, courseId);
        } else if (courseType.equals("column")) {
            new JumpManager().toSpecial(context, courseId);
        } else if (courseType.equals("video")) {
            new JumpManager().toCourse(context, courseId, "1");
        } else if (courseType.equals("offline")) {
            new JumpManager().toCourse(context, courseId, "5");
        } else if (courseType.equals("live")) {
            new JumpManager().toCourse(context, courseId, "2");
        }
    }


    /**
     * Numeric counterpart of the method above. 4 and 3 go to the two special screens, and every
     * other number is passed through as its string, e.g. 2 becomes "2".
     */
    public void goToCourse(Context context, int courseType, String courseId) {
        if (courseType == 4) {
            new JumpManager().toBigSpecial(context, courseId);
        } else if (courseType == 3) {
            new JumpManager().toSpecial(context, courseId);
        } else {
            new JumpManager().toCourse(context, courseId, courseType + "");
        }
    }

    /**
     * Opens the web screen with the link under "url" and the title under "name". The same keys are
     * used by goToActivity and homeModuleGoTo.
     */
    public void goToWeb(Context context, String title, String jumpResult) {
        Intent intent = null;
        intent = new Intent(context, Activity_Web.class);
        intent.putExtra("url", jumpResult);
        intent.putExtra("name", title);
        context.startActivity(intent);
    }

    public void goToNews(Context context, String courseId) {
        Intent intent = null;
        intent = new Intent(context, Activity_Information_Details.class);
        intent.putExtra("id", courseId);
        context.startActivity(intent);
    }

    /**
     * cate_id may be an empty string, which is what homeModuleGoTo passes for group modules.
     */
    public void goToCourseFenLeiList(Context context, String title, String cateId) {
        Intent intent = null;

        intent = new Intent(context, ActivityGroupCourse.class);
        intent.putExtra("name", title);
        intent.putExtra("cate_id", cateId);

        context.startActivity(intent);
    }

    public void goToMoreLiveCourseList(Context context, String title, String jumpResult, String kind) {
        Intent intent = null;
        intent = new Intent(context, ActivityAllLive.class);
        intent.putExtra("name", title);
        intent.putExtra("id", jumpResult);
        intent.putExtra("subject", kind);
        context.startActivity(intent);
    }

    /**
     * Only the type "courseVideo" picks the video list, which receives name and id only. Any other
     * type opens the general list, which also gets the course kind and the isFree value under
     * "sort".
     */
    public void goToMoreCourseList(Context context, String title, String jumpResult, String courseType, String isFree, String type) {
        Intent intent = null;
        if (type.equals("courseVideo")) {
            intent = new Intent(context, ActivityCourseVideoMoreCourse.class);
            intent.putExtra("name", title);
            intent.putExtra("id", jumpResult);
        } else {
            intent = new Intent(context, ActivityHomeMoreCourse.class);
            intent.putExtra("kind", courseType);
            intent.putExtra("name", title);
            intent.putExtra("id", jumpResult);
            intent.putExtra("sort", isFree);
        }

        context.startActivity(intent);
    }

    /**
     * Sends a live-course booking request through the given helper. The current time is divided by
     * 1000 before sending, e.g. 123456 becomes "123". Any exception, including a failed time
     * parse, is printed and no request is sent.
     */
    public void order_http(MyHttpUtils mHttpUtils, String course_id) {

        try {
            Map<String, String> addParams = new HashMap<>();
            addParams.put("courseid", course_id);

            long currentTime = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String timestamp = "" + currentTime / 1000;
            addParams.put("timestamp", timestamp);

            mHttpUtils.httpUtils_4("Course/liveAppoint", addParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the two saved question-bank subjects with an always-empty third subject and a seconds
     * timestamp. Exceptions are swallowed without logging, so a failure leaves no trace.
     */
    public void submit_majordirection_http(MyHttpUtils_TiKu mHttpUtils, Context context) {
        try {
            Map<String, String> addParams = new HashMap<>();
            String tikufangxiang_first = UserData.get_tikufangxiang_first(context);
            addParams.put("subject", tikufangxiang_first);
            String tikufangxiang_second = UserData.get_tikufangxiang_second(context);
            addParams.put("subject2", tikufangxiang_second);
            String tikufangxiang_three = "";
            addParams.put("subject3", tikufangxiang_three);
            long currentTime = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()));
            String timestamp = "" + currentTime / 1000;
            addParams.put("timestamp", timestamp);

            mHttpUtils.httpUtils_6("MyTk/updSubject", addParams);
        } catch (Exception e) {
        }
    }

    /**
     * Rapid repeat taps are dropped before anything is read from info. Only the "custom" jump type
     * does anything, and it opens the web screen only for a logged-in user with a non-empty link.
     */
    public void goToActivity(Context context, EntityQuestionBankJump info) {
        if (!Utils.isNotFastClick()) {
            return;
        }

        Intent intent = null;
        String id = info.getId();
        String jump_type = info.getJump_type();
        String title = info.getTitle();
        String link_url = info.getLink_url();

        if (jump_type.equals("")) {
            return;
        }

        if (jump_type.equals("custom")) {
            boolean b = new CheckUtil().checkLogin(context);
            if (b) {
                if (!new EmptyUtil<String>().isEmpty(link_url)) {
                    intent = new Intent(context, Activity_Web.class);
                    intent.putExtra("url", link_url);
                    intent.putExtra("name", title);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Routes a home module tap by jump_type. Each matched branch returns, and unknown types fall
     * off the end without navigating. The fast-click check runs before the empty check, so an
     * empty tap still counts toward the throttle.
     */
    public void homeModuleGoTo(Context context, Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean bean) {
        Intent intent;
        String jump_type = bean.getJump_type();
        String course_type = bean.getCourse_type();
        String course_id = bean.getCourse_id();
        String title = bean.getTitle();
        String link_url = bean.getLink_url();

        if (!Utils.isNotFastClick()) {
            return;
        }

        if (Utils.isEmpty(jump_type)) return;

        // Commodity modules delegate to the string form of goToCourse, so a course_type it does
        // not recognise leads nowhere.
        if (jump_type.equals("commodity")) {//商品
            goToCourse(context, course_type, course_id);//跳转到具体的课程
            return;
        }

        //自定义链接
        if (jump_type.equals("custom")) {
            intent = new Intent(context, Activity_Web.class);
            intent.putExtra("url", link_url);
            intent.putExtra("name", title);
            context.startActivity(intent);
            return;
        }
        //VIP中心
        if (jump_type.equals("vip_center")) {
            // VIP center, points, purchase records and learning progress are the branches that
            // require login. checkLogin returning false simply ends the tap.
            boolean b = new CheckUtil().checkLogin(context);
            if (b) {
                intent = new Intent(context, Activity_VipCenter.class);
                context.startActivity(intent);
            }
            return;
        }

        //我的积分
        if (jump_type.equals("point_center")) {
            boolean b = new CheckUtil().checkLogin(context);
            if (b) {
                intent = new Intent(context, Activity_JiFenZhongXin.class);
                context.startActivity(intent);
            }

            return;
        }

        //消息通知
        if (jump_type.equals("massage")) {
            intent = new Intent(context, Activity_XiaoXiTongZhi.class);
            intent.putExtra("title", title);
            context.startActivity(intent);
            return;
        }
        //购买记录
        if (jump_type.equals("buy_record")) {
            boolean b = new CheckUtil().checkLogin(context);
            if (b) {
                intent = new Intent(context, Activity_GouMaiJiLu.class);
                context.startActivity(intent);
            }
            return;
        }
        //学习进度
        if (jump_type.equals("learn")) {
            boolean b = new CheckUtil().checkLogin(context);
            if (b) {
                intent = new Intent(context, Activity_XueXiJinDu.class);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
            return;
        }
        //分组
        if (jump_type.equals("group") || jump_type.equals("group-s")) {
            // Both group variants open the category list with an empty category id, unlike
            // classroom below, which passes the bean's cate_id.
            goToCourseFenLeiList(context, title, "");

            return;
        }
        //文章
        if (jump_type.equals("news")) {
            intent = new Intent(context, Activity_Information.class);
            intent.putExtra("title", title);
            context.startActivity(intent);
            return;
        }
        //商城
        if (jump_type.equals("shopping")) {
            context.startActivity(new Intent(context, Activity_ShoppingMall.class));
            return;
        }

        //直播
        if (jump_type.equals("xqlive")) {
            intent = new Intent(context, ActivityXQLive.class);
            context.startActivity(intent);
            return;
        }
        //线下活动
        if (jump_type.equals("offline")) {
            intent = new Intent(context, Activity_Poster.class);
            intent.putExtra("name", title);
            context.startActivity(intent);
            return;
        }
        //网课 classroom
        if (jump_type.equals("classroom")) {

            goToCourseFenLeiList(context, title, bean.getCate_id());

            return;
        }
    }

    public void goToSearch(Context context, String recommendCourseIds, String placeholder) {
        Intent intent = null;
        intent = new Intent(context, Activity_SouSuo_First.class);
        intent.putExtra("content", placeholder);
        intent.putExtra("recommendCourseIds", recommendCourseIds);
        context.startActivity(intent);
    }

    /**
     * Inverse of the numeric goToCourse mapping: 1 gives "video", 5 gives "offline". Numbers
     * outside 1 to 5 give an empty string.
     */
    public String changeCourseType(int courseType) {
        String type = "";
        switch (courseType) {
            case 1:
                type = "video";
                break;

            case 2:
                type = "live";
                break;
            case 3:
                type = "column";
                break;
            case 4:
                type = "bigcolumn";
                break;
            case 5:
                type = "offline";
                break;
        }

        return type;
    }

    /**
     * Returns isorder unchanged only when it is 1 or 2 and courseType is 1 or 4. Every other
     * combination, e.g. courseType 2 with isorder 1, returns 0.
     */
    public int getLiveCourseAppointStatus(int courseType, int isorder) {
        int yyzb_status = 0;

        if (courseType == 1 || courseType == 4) {
            if (isorder == 1) {
                return 1;
            } else if (isorder == 2) {
                return 2;
            }
        }

        return yyzb_status;
    }


}
