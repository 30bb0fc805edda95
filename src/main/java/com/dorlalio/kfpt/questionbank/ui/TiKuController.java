/*
 * Routes question-bank clicks to the screen they lead to. Both goToUni overloads run the same
 * body, one for each bean type. When the bean's uni_jump is "2", they serialize the bean and a
 * parameter object to JSON, build a URL from the bean's page path and start the mini app. They
 * return true only in that case, so the caller can tell whether a launch happened. goToActivity
 * reads a jump type from a jump entity and starts the matching native screen. Most of its branches
 * run only after a login check passes.
 */
package com.dorlalio.kfpt.questionbank.ui;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity_uniapp.Entity_Param_TiKu;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.questionbank.entity.EntityQuestionBankJump;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.questionbank.ui.hengxiang_mokuai.Activity_HengXiangMoKuai_PaperList;
import com.dorlalio.kfpt.questionbank.ui.highfrequency.Activity_HighFrequency;
import com.dorlalio.kfpt.questionbank.ui.meiriyilian.Activity_DayPractice;
import com.dorlalio.kfpt.questionbank.ui.mokaodasai.Activity_MoKaoDaSai;
import com.dorlalio.kfpt.questionbank.ui.passmustdo.Activity_PassMustDo;
import com.dorlalio.kfpt.questionbank.ui.recite_testsite.Activity_ReciteTestSite;
import com.dorlalio.kfpt.questionbank.ui.shoucang_biji.Activity_ShouCangAndBiJi;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TaoJuanList;
import com.dorlalio.kfpt.questionbank.ui.testpaper.Activity_TestPaperInfo;
import com.dorlalio.kfpt.questionbank.ui.tixinglianxi.Activity_TiXingLianXi;
import com.dorlalio.kfpt.questionbank.ui.wodecuoti.Activity_WoDeCuoTi;
import com.dorlalio.kfpt.questionbank.ui.wodekaoshi.Activity_WoDeKaoShi;
import com.dorlalio.kfpt.questionbank.ui.zhangjielianxi.Activity_ZhangJieLianXi;
import com.dorlalio.kfpt.tools.Call_Pay;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.vip.Activity_VipCenter;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.uniapp.UniAppControl;

/**
 *功能：题库中的点击跳转控制
 */
public class TiKuController {
    //跳转到uni应用
    public boolean goToUni(Context Context, String appid, String mark, String subid, String tkuid, Entity_HomePage_New.DataBean.ContentBean bean,String type){
        // The parameter object holds the caller's ids plus the first direction stored for this
        // user. It is filled before the jump check, but it is only serialized and sent on the
        // launch path.
        Entity_Param_TiKu paramUni = new Entity_Param_TiKu();
        paramUni.setId(appid);
        paramUni.setMark(mark);
        paramUni.setSubid(subid);
        paramUni.setTestID(tkuid);
        paramUni.setFirstid(UserData.get_tikufangxiang_first(Context));

        boolean isJump = false;

        String uni_Appid = bean.getUni_appid();
        String uni_Jump = bean.getUni_jump();
        String uni_Page = "";
        // "child" selects the child path, and any other value selects the main path. type must be
        // non-null because equals is called on it.
        if (type.equals("child")){
            uni_Page = bean.getUni_childpath();
        }else {
            uni_Page = bean.getUni_path();
        }

        //是否进行跳转
        if (!Utils.isEmpty("" + uni_Jump)) {
            // Only the exact value "2" launches anything. Any other value leaves isJump false, and
            // the method returns without side effects.
            if (uni_Jump.equals("2")) {
                //需要带参跳转
                isJump = true;
                Gson gson = new Gson();
                String extendParams = gson.toJson(bean, Entity_HomePage_New.DataBean.ContentBean.class);//首页题库栏目
                String appParams = gson.toJson(paramUni, Entity_Param_TiKu.class);//传递到uni的切换首页参数
                String url = "";
                // Uses "&" when the page already has a query string, else "?"; e.g. "pages/a?x=1"
                // becomes "pages/a?x=1&action=redirect&params=...".
                if (uni_Page.contains("?")) {
                    // Both JSON strings are joined straight into the query: params carries the
                    // bean and extendParams carries the parameter object.
                    url = uni_Page + "&action=redirect&params=" + extendParams+ "&extendParams=" + appParams;
                } else {
                    url = uni_Page + "?action=redirect&params=" + extendParams+ "&extendParams=" + appParams;
                }
                UniAppControl control = new UniAppControl();
                // The app started is the bean's uni_appid. The appid argument only travels inside
                // the serialized parameter object.
                control.startApp(Context, uni_Appid, false, url);
            }
        }
        // A true result means the mini app was started. A false result means no screen was opened
        // by this method.
        return isJump;
    }

    //跳转到uni应用
    public boolean goToUni(Context Context, String appid, String mark, String subid, String tkuid, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx bean,String type){
        // Same steps as the ContentBean overload; only the bean type given to Gson differs, so
        // changes to one overload need the same change in the other.
        Entity_Param_TiKu paramUni = new Entity_Param_TiKu();
        paramUni.setId(appid);
        paramUni.setMark(mark);
        paramUni.setSubid(subid);
        paramUni.setTestID(tkuid);
        paramUni.setFirstid(UserData.get_tikufangxiang_first(Context));

        boolean isJump = false;

        String uni_Appid = bean.getUni_appid();
        String uni_Jump = bean.getUni_jump();
        String uni_Page = "";
        if (type.equals("child")){
            uni_Page = bean.getUni_childpath();
        }else {
            uni_Page = bean.getUni_path();
        }

        //是否进行跳转
        if (!Utils.isEmpty("" + uni_Jump)) {
            if (uni_Jump.equals("2")) {
                //需要带参跳转
                isJump = true;
                Gson gson = new Gson();
                String extendParams = gson.toJson(bean, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.class);//首页题库栏目
                String appParams = gson.toJson(paramUni, Entity_Param_TiKu.class);//传递到uni的切换首页参数
                String url = "";
                if (uni_Page.contains("?")) {
                    url = uni_Page + "&action=redirect&params=" + extendParams+ "&extendParams=" + appParams;
                } else {
                    url = uni_Page + "?action=redirect&params=" + extendParams+ "&extendParams=" + appParams;
                }
                UniAppControl control = new UniAppControl();
                control.startApp(Context, uni_Appid, false, url);
            }
        }
        return isJump;
    }

    //跳转到原生功能界面
    public void goToActivity(Context Context, EntityQuestionBankJump _entity, int buyStatus) {
        _entity.getId();
        String jump_type = _entity.getJump_type();
        String title = _entity.getTitle();
        String z_id = _entity.getChapter();
        String t_id =_entity.getPaperid();
        String link_url = _entity.getLink_url();
        String weChatId = _entity.getWeChatId();
        String weChatPath = _entity.getWeChatPath();
        String course_id = _entity.getCourse_id();
        String course_type = _entity.getCourse_type();
        String jump_url = _entity.getContent();

        if (jump_type.equals("")) {

        } else if (jump_type.equals("day_test")) {
            //每日一练点击事件
            if (new CheckUtil().checkLogin(Context)) {
                Context.startActivity(new Intent(Context, Activity_DayPractice.class));
            }
        } else if (jump_type.equals("chapter")) {
            //章节练习点击事件
            if (new CheckUtil().checkLogin(Context)) {
                Intent intent_zhangjielianxi = new Intent(Context, Activity_ZhangJieLianXi.class);
                // The chapter screen gets the chapter id as "id" and the title as "titlename".
                // Most other screens here read the title from "title_name", so keep the keys
                // matched to each target.
                intent_zhangjielianxi.putExtra("type_flag", "ZJLX");
                intent_zhangjielianxi.putExtra("titlename", title);
                intent_zhangjielianxi.putExtra("id", z_id);
                Context.startActivity(intent_zhangjielianxi);
            }
        } else if (jump_type.equals("error_ques")) {
            //我的错题点击事件
            if (new CheckUtil().checkLogin(Context)) {
                Intent intent_wodecuoti = new Intent(Context, Activity_WoDeCuoTi.class);
                intent_wodecuoti.putExtra("title_name", title);
                Context.startActivity(intent_wodecuoti);
            }
        } else if (jump_type.equals("my_test")) {
            //我的考试点击事件
            if (new CheckUtil().checkLogin(Context)) {
                Intent intent_wodekaoshi = new Intent(Context, Activity_WoDeKaoShi.class);
                intent_wodekaoshi.putExtra("title_name", title);
                Context.startActivity(intent_wodekaoshi);
            }
        } else if (jump_type.equals("note")) {
            //我的笔记点击事件
            if (new CheckUtil().checkLogin(Context)) {
                Intent intent_biji = new Intent(Context, Activity_ShouCangAndBiJi.class);
                intent_biji.putExtra("title_name", title);
                Context.startActivity(intent_biji);
            }
        } else if (jump_type.equals("type_ques")) {
            //题型练习界面
            if (new CheckUtil().checkLogin(Context)) {
                Intent intent_zhengti = new Intent(Context, Activity_TiXingLianXi.class);
                intent_zhengti.putExtra("title_name", title);
                Context.startActivity(intent_zhengti);
            }
        } else if (jump_type.equals("tk_vip")) {
            //直接跳转到开通题库会员界面
            if (new CheckUtil().checkLogin(Context)) {
                Intent jump_vip = new Intent(Context, Activity_VipCenter.class);
                // The jump type string itself is passed as "from", alongside the title.
                jump_vip.putExtra("from", "tk_vip");
                jump_vip.putExtra("title_name", title);
                Context.startActivity(jump_vip);
            }
        } else if (jump_type.equals("paper")) {
            //试卷
            if (new CheckUtil().checkLogin(Context)) {
                if (!Utils.isEmpty("" + t_id)) {
                    // replace removes every occurrence of the letter. For example, "T123" opens
                    // paper detail with test_id "123", while "Y45" has no "T" and opens the set
                    // list with id "45".
                    if (t_id.contains("T")) {
                        //试卷详情
                        Intent intent_testpaper = new Intent(Context, Activity_TestPaperInfo.class);
                        intent_testpaper.putExtra("test_id", t_id.replace("T",""));
                        Context.startActivity(intent_testpaper);
                    } else {
                        //套卷列表
                        Intent intent_taojuan = new Intent(Context, Activity_TaoJuanList.class);
                        intent_taojuan.putExtra("titlename", title);
                        intent_taojuan.putExtra("id", t_id.replace("Y",""));
                        Context.startActivity(intent_taojuan);
                    }
                }
            }
        } else if (jump_type.equals("custom")) {
            if (new CheckUtil().checkLogin(Context)) {
                //自定义连接跳转
                Intent intent_webview_1 = new Intent(Context, Activity_Web.class);
                intent_webview_1.putExtra("url", link_url);
                Context.startActivity(intent_webview_1);
            }
        } else if (jump_type.equals("moldtest")) {
            if (new CheckUtil().checkLogin(Context)) {
                //模考大赛
                Context.startActivity(new Intent(Context, Activity_MoKaoDaSai.class));
            }
        } else if (jump_type.equals("sanqian")) {
            if (new CheckUtil().checkLogin(Context)) {
                Context.startActivity(new Intent(Context, Activity_PassMustDo.class));
            }
        } else if (jump_type.equals("wechat")) {
            // Opens the mini program with the id and path taken straight from the entity, without
            // requiring a login.
            Call_Pay.call_minprogram(Context, weChatId, weChatPath);
        } else if (jump_type.equals("testsite")) {
            if (new CheckUtil().checkLogin(Context)) {
                //背考点
                if (buyStatus == 1) {
                    //已开通
                    Context.startActivity(new Intent(Context, Activity_ReciteTestSite.class));
                } else {
                    //未开通
                    Intent intent = new Intent(Context, Activity_TiKu_NoVip.class);
                    // This screen receives the title as "name" and a fixed notice that the section
                    // is for question-bank members.
                    intent.putExtra("name", title);
                    intent.putExtra("content", "此板块为题库会员专享，开通题库会员可使用更多题库功能。");
                    Context.startActivity(intent);
                }
            }
        } else if (jump_type.equals("wrongQuestion")) {
            if (new CheckUtil().checkLogin(Context)) {
                //高频错题
                Intent intent_biji = new Intent(Context, Activity_HighFrequency.class);
                intent_biji.putExtra("title_name", title);
                Context.startActivity(intent_biji);
            }
        } else if (jump_type.equals("commodity")) {
            // course_type must be non-null. video, offline and live all go to toCourse and differ
            // only in the code passed: "1", "5" or "2". Any other course type does nothing.
            if (course_type.equals("bigcolumn")){
                //大专栏
                new JumpManager().toBigSpecial(Context, course_id);
            } else if (course_type.equals("column")){
                //专栏
                new JumpManager().toSpecial(Context, course_id);
            } else if (course_type.equals("video")){
                //视频课
                new JumpManager().toCourse(Context, course_id, "1");
            } else if (course_type.equals("offline")){
                //线下
                new JumpManager().toCourse(Context, course_id, "5");
            } else if (course_type.equals("live")){
                //直播
                new JumpManager().toCourse(Context, course_id, "2");
            } else {

            }
        } else if (jump_type.equals("paperlist")) {
            //直接跳转试卷列表(通用)
            if (new CheckUtil().checkLogin(Context)) {
                Intent jump_list = new Intent(Context, Activity_HengXiangMoKuai_PaperList.class);
                jump_list.putExtra("titlename", title);
                // The entity's getContent value, held locally as jump_url, is passed through
                // unchanged as "content".
                jump_list.putExtra("content", jump_url);
                jump_list.putExtra("type", 1);//列表界面
                Context.startActivity(jump_list);
            }
        }  else {

        }
    }
}
