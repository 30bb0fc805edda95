/*
 * Routes a tapped home-content item to a screen chosen by its jump_type. A "commodity" item is
 * dispatched by course_type to JumpManager, with numeric ids normalised to integer strings.
 * "vip_center" calls goToVip only when the context is an ActivityXQLive. "group" opens
 * ActivityXQLiveSecond, and "custom" opens Activity_Web with the item's link. Any other jump_type
 * does nothing.
 */
package com.dorlalio.kfpt.xqlive.ui;

import android.content.Context;
import android.content.Intent;

import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.xqlive.ui.second.ActivityXQLiveSecond;

public class XqController {

    /**
     * 根据跳转类型打开对应页面
     */
    public void goToOther(Context mContext, Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean data_c) {
        String jump_type = data_c.getJump_type();
        String course_type = data_c.getCourse_type();
        String course_id = data_c.getCourse_id();
        String title = data_c.getTitle();
        String  link_url= data_c.getLink_url();
        // Nothing happens unless Utils.isNotFastClick passes and jump_type is non-empty.
        if(Utils.isNotFastClick() && !Utils.isEmpty(jump_type)){
            if (jump_type.equals("commodity")) {//商品详情
                // For commodity items course_type must be non-null, because equals is called on it
                // directly.
                if (course_type.equals("bigcolumn")) {//大专栏
                    // The id is parsed as a double and truncated, so "12.0" becomes 12.0 and then
                    // "12". A non-numeric id throws NumberFormatException.
                    if (!Utils.isEmpty("" + course_id)) {
                        course_id = "" + new Double(Double.parseDouble(course_id)).intValue();
                    } else {
                        course_id = course_id + "";
                    }
                    new JumpManager().toBigSpecial(mContext, "" + course_id);
                } else if (course_type.equals("column")) {//专栏
                    // Column ids are passed through as received, without this normalisation.
                    new JumpManager().toSpecial(mContext, course_id);
                } else if (course_type.equals("video")) {//视频
                    if (!Utils.isEmpty("" + course_id)) {
                        course_id = "" + new Double(Double.parseDouble(course_id)).intValue();
                    } else {
                        course_id = course_id + "";
                    }
                    // Video, offline and live items share the same id normalisation and differ
                    // only in the code passed to toCourse: "1", "5" and "2".
                    new JumpManager().toCourse(mContext, course_id, "1");
                } else if (course_type.equals("offline")) {//线下课
                    if (!Utils.isEmpty("" + course_id)) {
                        course_id = "" + new Double(Double.parseDouble(course_id)).intValue();
                    } else {
                        course_id = course_id + "";
                    }
                    new JumpManager().toCourse(mContext, course_id, "5");
                } else if (course_type.equals("live")) {//直播
                    if (!Utils.isEmpty("" + course_id)) {
                        course_id = "" + new Double(Double.parseDouble(course_id)).intValue();
                    } else {
                        course_id = course_id + "";
                    }
                    new JumpManager().toCourse(mContext, course_id, "2");
                }
            } else if (jump_type.equals("vip_center")) {//会员中心
                // From any other kind of context, vip_center does nothing.
                if (mContext instanceof ActivityXQLive) {
                    ((ActivityXQLive) mContext).goToVip();
                }
            } else if (jump_type.equals("group")) {//二级模块
                Intent intent = new Intent(mContext, ActivityXQLiveSecond.class);
                intent.putExtra("title", data_c.getTitle());
                // For group items the "id" extra carries the subcategory, not course_id.
                intent.putExtra("id", data_c.getSubcategory());
                mContext.startActivity(intent);
            }else if (jump_type.equals("custom")) {//跳转网页
                Intent intent = new Intent(mContext, Activity_Web.class);
                // Custom items open link_url in Activity_Web, with the title as its "name".
                intent.putExtra("url", link_url);
                intent.putExtra("name", title);
                mContext.startActivity(intent);
            }
        }
    }
}
