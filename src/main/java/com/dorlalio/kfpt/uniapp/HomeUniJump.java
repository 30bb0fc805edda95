/*
 * Decides, per tapped home or question-bank item, whether to open a uni-app mini program or to
 * stay native. Each jump method reads uni_appid, uni_jump and a path (uni_path or uni_childpath)
 * from a model or from a separate Entity_UniApp. When uni_jump is "2" it serializes data with Gson
 * into params and often extendParams, appends them with action=redirect to the path, logs the URL
 * and calls UniAppControl.startApp. Otherwise the boolean methods return false, and the course
 * method starts a native activity itself. Some methods also show a toast when they do not launch.
 */
package com.dorlalio.kfpt.uniapp;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.dorlalio.kfpt.entity.Entity_DetActivity;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.entity.Entity_ZiXunList;
import com.dorlalio.kfpt.entity_uniapp.Entity_Param_Course;
import com.dorlalio.kfpt.entity_uniapp.Entity_Param_Huodong;
import com.dorlalio.kfpt.entity_uniapp.Entity_Param_TiKu;
import com.dorlalio.kfpt.onlineschool.ui.newclass_more.Activity_NewClassMore;
import com.dorlalio.kfpt.onlineschool.ui.zhiboall.Activity_ZhiBoMore;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_TiKu_FenLei_ZhangJie;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_UniApp;
import com.dorlalio.kfpt.tools.Utils;

public class HomeUniJump {
    private String TAG = "HomeUniJump";
    /**
     * One Gson instance is shared by every jump method to turn models and parameter objects into
     * the JSON text placed in the URL.
     */
    private Gson gson = new Gson();
    /**
     * Only jump_uni_more_course assigns this, for its native fallback; it keeps the last built
     * intent between calls.
     */
    private Intent intent;

    public HomeUniJump() {
        intent = null;
    }


    //跳转到到一个新的课程页面内 （这个是切换tab 课程类型方法）
    public void jump_uni_more_course(Context context, String id, String kind, String index, String type, Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean infoBean, Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean contentBean) {
        // infoBean is read before any branch, so it must be non-null even for "coursenav" calls;
        // contentBean is read only on the coursenav paths.
        String appid = infoBean.getUni_appid();
        String path = infoBean.getUni_path();
        String jump = infoBean.getUni_jump();
        // Only the exact value "2" routes into the mini program; any other uni_jump value falls
        // through to the native screens below.
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            // The parameter object becomes extendParams and carries id, kind (stored as mark) and
            // index.
            Entity_Param_Course param_Course = new Entity_Param_Course();
            param_Course.setId(id);
            param_Course.setMark(kind);
            param_Course.setIndex(index);

            String string_params = "";
            // For "coursenav" the clicked content entry is the params payload; for every other
            // kind the whole info block is sent instead.
            if (kind.equals("coursenav")){
                string_params = gson.toJson(contentBean,Entity_Home_Data.DataBean.RecordBean.MemoryBean.ContentBean.class);
            }else{
                string_params = gson.toJson(infoBean,Entity_Home_Data.DataBean.RecordBean.MemoryBean.InfoBean.class);
            }
            String extendParams = gson.toJson(param_Course,Entity_Param_Course.class);
            String url = "";
            // Query glue depends on the configured path. "pages/a?x=1" becomes
            // "pages/a?x=1&action=redirect&params=…", while "pages/a" becomes
            // "pages/a?action=redirect&params=…".
            if (path.contains("?")){
                url = path + "&action=redirect&params="+string_params+"&extendParams="+extendParams;
            }else{
                url = path + "?action=redirect&params="+string_params+"&extendParams="+extendParams;
            }
            Log.i(TAG,url);
            // Course, article and activity jumps pass true as the third argument, while every
            // question-bank jump passes false.
            new UniAppControl().startApp(context,appid,true,url);

        } else {
            //通过 kind 值来控制跳转到哪个具体分类页面
            if (kind.equals("livecourse")) {
                intent = new Intent(context, Activity_ZhiBoMore.class);
                context.startActivity(intent);
                return;
            }

            intent = new Intent(context, Activity_NewClassMore.class);

            // For "coursenav" the extras come from contentBean, and the caller's type argument
            // picks the layout; for other kinds infoBean's own sort picks it.
            if (kind.equals("coursenav")){
                // With type "2" the index is sent under the key "kind" and no category fields are
                // added. Example: kind "coursenav", type "2", index "3" gives extras id, sort,
                // kind="3" and kechengtype. Any other type sends kind under "type" together with
                // category and subcategory.
                if (type.equals("2")) {
                    intent.putExtra("id", id); //见面班大标题id
                    intent.putExtra("sort", contentBean.getSort());
                    intent.putExtra("kind", index);
                    intent.putExtra("kechengtype", contentBean.getCoursetype());
                } else {
                    intent.putExtra("id", id); //见面班大标题id
                    intent.putExtra("sort", contentBean.getSort());
                    intent.putExtra("type", kind);
                    intent.putExtra("category", contentBean.getCategory());
                    intent.putExtra("subcategory", contentBean.getSubcategory());
                    intent.putExtra("kechengtype", contentBean.getCoursetype());
                }
                context.startActivity(intent);
            }else{
                // A sort of "2" sends only id, sort and kechengtype; any other sort adds
                // type=kind, category and subcategory.
                if (infoBean.getSort().equals("2")) {
                    intent.putExtra("id", id); //见面班大标题id
                    intent.putExtra("sort", infoBean.getSort());
                    intent.putExtra("kechengtype", infoBean.getCoursetype());
                } else {
                    intent.putExtra("id", id); //见面班大标题id
                    intent.putExtra("sort", infoBean.getSort());
                    intent.putExtra("type", kind);
                    intent.putExtra("category", infoBean.getCategory());
                    intent.putExtra("subcategory", infoBean.getSubcategory());
                    intent.putExtra("kechengtype", infoBean.getCoursetype());
                }
                context.startActivity(intent);
            }
        }
    }

    //跳转到资讯文章详情界面
    public boolean jump_uni_zixun(Context context, Entity_ZiXunList.DataBean.ListsBean model){
        // true means the mini program was launched; false leaves navigation to the caller, which
        // this method does nothing further for.
        boolean is_uni = false;
        String appid = model.getUni_appid();
        String path = model.getUni_path();
        String jump = model.getUni_jump();
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;
            // The whole article list item is the params payload; this jump sends no extendParams.
            String string_params = gson.toJson(model,Entity_ZiXunList.DataBean.ListsBean.class);
            String url = "";
            if (path.contains("?")){
                url = path + "&action=redirect&params="+string_params;
            }else{
                url = path + "?action=redirect&params="+string_params;
            }
            Log.i(TAG,url);
            new UniAppControl().startApp(context,appid,true,url);
        }

        return is_uni;
    }

    //跳转到活动详情界面
    public boolean jump_uni_huodong(Context context,String type, String coursetype, String id, Entity_DetActivity.DataBean.PromoteBean promote, String huodongwancheng) {
        boolean is_uni = false;
        String appid = promote.getUni_appid();
        String path = "";
        // "1" selects uni_path and "2" selects uni_childpath. Any other value leaves path empty,
        // so the URL becomes "?action=redirect&params=…" with no page in front.
        if (huodongwancheng.equals("1")) {
            path = promote.getUni_path();
        } else if (huodongwancheng.equals("2")) {
            path = promote.getUni_childpath();
        }
        String jump = promote.getUni_jump();
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;
            Entity_Param_Huodong param_Huodong = new Entity_Param_Huodong();
            // The type argument is stored as the parameter object's id, and coursetype is passed
            // through unchanged.
            param_Huodong.setId(type);
            param_Huodong.setCoursetype(coursetype);
            // The order id is set only when the caller supplies a non-empty id.
            if (!Utils.isEmpty(id)){
                param_Huodong.setOrder_id(id);
            }

            // Unlike the other jumps, the parameter object goes under params and no extendParams
            // key is added.
            String extendParams = gson.toJson(param_Huodong,Entity_Param_Huodong.class);
            String url = "";
            if (path.contains("?")){
                url = path + "&action=redirect&params="+extendParams;
            }else{
                url = path + "?action=redirect&params="+extendParams;
            }
            Log.i(TAG,url);
            new UniAppControl().startApp(context,appid,true,url);
        }

        return is_uni;
    }

    //跳转到题库详情界面
    public boolean jump_uni_tiku(Context context, Entity_Param_TiKu param_TiKu, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx model, String isChild) {

        boolean is_uni = false;
        String appid = model.getUni_appid();
        String path = "";
        // Only the exact string "child" selects uni_childpath; any other value, including "", uses
        // uni_path.
        if (isChild.equals("child")) {
            path = (model.getUni_childpath());
        } else {
            path = (model.getUni_path());
        }
        String jump = model.getUni_jump();
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            // The clicked entry becomes params and the caller's question-bank parameters become
            // extendParams, the same pairing used by every jump_uni_tiku_* method below.
            String string_Params = gson.toJson(model, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        return is_uni;
    }

    //跳转到题库详情界面
    public boolean jump_uni_tiku_info(Context context, Entity_Param_TiKu param_TiKu, Entity_HomePage_New.DataBean.ContentBean model, String isChild) {

        boolean is_uni = false;
        String appid = model.getUni_appid();
        String jump = model.getUni_jump();
        // Same routing as jump_uni_tiku, but the serialized model is the outer content block
        // rather than a nested entry.
        String path = "";
        if (isChild.equals("child")) {
            path = (model.getUni_childpath());
        } else {
            path = (model.getUni_path());
        }
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            String string_Params = gson.toJson(model, Entity_HomePage_New.DataBean.ContentBean.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        return is_uni;
    }

    //跳转到题库试卷详情界面
    public boolean jump_uni_tiku_shijuan(Context context, Entity_Param_TiKu param_TiKu, Entity_HomePage_New.DataBean.ContentBean model) {

        boolean is_uni = false;
        String appid = model.getUni_appid();
        // This jump always uses uni_path; there is no child-path choice here.
        String path = model.getUni_path();
        String jump = model.getUni_jump();
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;
            String string_Params = gson.toJson(model, Entity_HomePage_New.DataBean.ContentBean.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        return is_uni;
    }

    //跳转到题库试卷详情界面
    public boolean jump_uni_tiku_hengnav(Context context, Entity_Param_TiKu param_TiKu, Entity_HomePage_New.DataBean.ContentBean.InfoBean model) {

        boolean is_uni = false;
        String appid = model.getUni_appid();
        // The info block is both the source of appid, path and jump and the params payload.
        String path = model.getUni_path();
        String jump = model.getUni_jump();
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            String string_Params = gson.toJson(model, Entity_HomePage_New.DataBean.ContentBean.InfoBean.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        return is_uni;
    }

    //跳转到题库试卷详情界面
    public boolean jump_uni_tiku_fenlei_shijuan(Context context, Entity_Param_TiKu param_TiKu, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX model) {

        boolean is_uni = false;
        String appid = model.getUni_appid();
        // The nested entry supplies both its own routing fields and the params payload.
        String path = model.getUni_path();
        String jump = model.getUni_jump();
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            String string_Params = gson.toJson(model, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }

        return is_uni;
    }

    //跳转到题库技能界面
    public boolean jump_uni_tiku_fenlei_jineng(Context context, Entity_Param_TiKu param_TiKu, Entity_UniApp app, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX model) {

        boolean is_uni = false;
        // Routing comes from the separate app config, while only the clicked model is serialized
        // into params.
        String appid = app.getUni_appid();
        String path = app.getUni_path();
        String jump = app.getUni_jump();
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            String string_Params = gson.toJson(model, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        return is_uni;
    }

    //跳转到题库章节界面
    public boolean jump_uni_tiku_fenlei_zhangjie(Context context, Entity_Param_TiKu param_TiKu, Entity_UniApp app, Entity_TiKu_FenLei_ZhangJie model) {

        boolean is_uni = false;
        String appid = app.getUni_appid();
        String path = app.getUni_path();
        String jump = app.getUni_jump();
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            String string_Params = gson.toJson(model, Entity_TiKu_FenLei_ZhangJie.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        // From this method on, the Entity_UniApp-based jumps show a toast whenever the mini
        // program is not launched, in addition to returning false.
        if (!is_uni) {
            Utils.showtoast(context, "该功能暂时不可用！");
        }

        return is_uni;
    }

    //跳转到题库历年真题试卷界面
    public boolean jump_uni_tiku_fenlei_zhentishijuan(Context context, Entity_Param_TiKu param_TiKu, Entity_UniApp app, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean model) {

        boolean is_uni = false;
        // Same app-config routing as the chapter jump, with the past-paper entry as params.
        String appid = app.getUni_appid();
        String path = app.getUni_path();
        String jump = app.getUni_jump();
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            String string_Params = gson.toJson(model, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.PaperBean.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        if (!is_uni) {
            Utils.showtoast(context, "该功能暂时不可用！");
        }

        return is_uni;
    }

    //跳转到题库历年真题-年份 历年真题 章节试卷界面
    public boolean jump_uni_tiku_fenlei_lnzt_chapter(Context context, Entity_Param_TiKu param_TiKu, Entity_UniApp app, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX model) {

        // Routing again comes from the app config; the nested entry is the params payload.
        boolean is_uni = false;
        String appid = app.getUni_appid();
        String path = app.getUni_path();
        String jump = app.getUni_jump();
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            String string_Params = gson.toJson(model, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        if (!is_uni) {
            Utils.showtoast(context, "该功能暂时不可用！");
        }

        return is_uni;
    }

    //跳转到历年真题试卷章节更多界面
    public boolean jump_uni_tiku_fenlei_lnzt_chapter_more(Context context, Entity_Param_TiKu param_TiKu, Entity_UniApp app) {

        boolean is_uni = false;
        String appid = app.getUni_appid();
        // This "more" jump uses the app config's child path and has no model, so params is the
        // literal empty JSON object "{}".
        String path = app.getUni_childpath();
        String jump = app.getUni_jump();
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                // Example: path "pages/more" gives
                // "pages/more?action=redirect&params={}&extendParams=" followed by the serialized
                // question-bank parameters.
                url = path + "&action=redirect&params=" + "{}" + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + "{}" + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        if (!is_uni) {
            Utils.showtoast(context, "该功能暂时不可用！");
        }

        return is_uni;
    }

    //跳转到历年真题试卷年份更多界面
    public boolean jump_uni_tiku_fenlei_lnzt_nian(Context context, Entity_Param_TiKu param_TiKu, Entity_UniApp app, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear model) {

        boolean is_uni = false;
        String appid = app.getUni_appid();
        String path = app.getUni_path();
        String jump = app.getUni_jump();
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            // The year entry is the params payload, and routing comes from the app config's main
            // path.
            String string_Params = gson.toJson(model, Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanYear.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        if (!is_uni) {
            Utils.showtoast(context, "该功能暂时不可用！");
        }

        return is_uni;
    }

    //跳转到真题模拟界面
    public boolean jump_uni_tiku_info2(Context context, Entity_Param_TiKu param_TiKu, Entity_HomePage_New.DataBean.ContentBean.InfoBean model, String isChild) {

        boolean is_uni = false;
        String appid = model.getUni_appid();
        String jump = model.getUni_jump();
        String path = "";
        // Only "child" selects the child path; the info block is serialized as params and no toast
        // is shown on fallback.
        if (isChild.equals("child")) {
            path = (model.getUni_childpath());
        } else {
            path = (model.getUni_path());
        }
        String url = "";
        if (!Utils.isEmpty("" + jump) && jump.equals("2")) {
            is_uni = true;

            String string_Params = gson.toJson(model, Entity_HomePage_New.DataBean.ContentBean.InfoBean.class);
            String extendParams = gson.toJson(param_TiKu, Entity_Param_TiKu.class);
            if (path.contains("?")) {
                url = path + "&action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            } else {
                url = path + "?action=redirect&params=" + string_Params + "&extendParams=" + extendParams;
            }
            Log.i(TAG, url);
            new UniAppControl().startApp(context, appid, false, url);
        }
        return is_uni;
    }

}
