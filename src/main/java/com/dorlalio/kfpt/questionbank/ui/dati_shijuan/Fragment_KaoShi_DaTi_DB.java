/*
 * Answer-taking page that, besides the in-memory BaseApplication.ChoseMap entry, writes each
 * answer as a TiKuDaTiJiLuModel record through TiKuDaTiJiLuControll so getUser_Daan can read it
 * back. initData must run first, because it reads source, chapterID and unitID from the fragment
 * arguments. Those three, with the subject id and the question id, form the record id that both
 * saving and lookup build with DB_Utils.makeupId. The host activity supplies the model and
 * receives dati_action, plus an automatic move to the next question unless type is "2".
 */
package com.dorlalio.kfpt.questionbank.ui.dati_shijuan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuModel;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

/*
* 试题开始考试本地数据
* */
@SuppressLint("ValidFragment")
public class Fragment_KaoShi_DaTi_DB extends Fragment_DaTi {

    /**
     * Together with the subject and question ids, these three form the record id; initData
     * replaces a null or empty chapter or unit with an empty string.
     */
    private String chapterID;//章ID
    private String unitID;//节ID
    private int source;//来源
    private String model = "";

    @Override
    protected void setDaTi_Action(String click_choice, String answer) {
        Activity_TiKu_DaTi_ShiJuan activity_keMu_daTi = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        // The runnable is queued on the main looper, so dati_action runs before it. Its 500 ms
        // sleep then runs on the main thread before xiayiti is called.
        if (!type.equals("2")) {
            class MyThread implements Runnable {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        activity_keMu_daTi.xiayiti(Integer.parseInt(posin));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            //申明Handler对象
            Handler mHandler = new Handler(Looper.getMainLooper());
            //关联Runnable实例
            mHandler.post(new MyThread());
        }
        activity_keMu_daTi.dati_action();
    }

    @Override
    protected void save_DuoXuan_Answer(String click_choice, String answer, String rightanswer) {
        //保存用户所选BaseApplication.ChoseMap
        BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, click_choice);
        // The record stores answer, the string passed alongside the choice, while correctness
        // compares click_choice with rightanswer; save_Answer stores click_choice instead.
        TiKuDaTiJiLuModel tiKuDaTiJiLuModel = new TiKuDaTiJiLuModel();
        tiKuDaTiJiLuModel.setKemu_id(TiKuUtils.getSubjectId(getContext()));
        tiKuDaTiJiLuModel.setChapter_id(chapterID);
        tiKuDaTiJiLuModel.setSections_id(unitID);
        tiKuDaTiJiLuModel.setSources(source);
        // The question is looked up by posin alone in this page's data, while the map key and the
        // addJiLu position add page * 20.
        tiKuDaTiJiLuModel.setQuestion_id(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId());
        tiKuDaTiJiLuModel.setAnswer(answer);

        // Status is 1 only on an exact string match: "AB" against "AB" gives 1, but "BA" against
        // "AB" gives 0.
        if (click_choice.equals(rightanswer)) {
            tiKuDaTiJiLuModel.setStatus(1);
        } else {
            tiKuDaTiJiLuModel.setStatus(0);
        }
        // Id parts are subject, source, chapterID, unitID and question id, in that order, and
        // getUser_Daan must build them the same way or lookups miss. Saving the same question
        // again rebuilds the same id.
        tiKuDaTiJiLuModel.setId(DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getContext()), source + "", chapterID, unitID, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId()}));
        // The second argument is the overall position, for example 23 for posin "3" on page "1".
        TiKuDaTiJiLuControll.getInstance(mContext).addJiLu(tiKuDaTiJiLuModel, Integer.valueOf(posin) + Integer.valueOf(page) * 20);
    }

    @Override
    protected void save_Answer(String click_choice, String rightanswer) {
        //保存用户所选BaseApplication.ChoseMap
        BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, click_choice);
        TiKuDaTiJiLuModel tiKuDaTiJiLuModel = new TiKuDaTiJiLuModel();
        tiKuDaTiJiLuModel.setKemu_id(TiKuUtils.getSubjectId(getContext()));
        tiKuDaTiJiLuModel.setChapter_id(chapterID);
        tiKuDaTiJiLuModel.setSections_id(unitID);
        tiKuDaTiJiLuModel.setSources(source);
        tiKuDaTiJiLuModel.setQuestion_id(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId());
        // Single-answer records store the clicked option itself.
        tiKuDaTiJiLuModel.setAnswer(click_choice);

        if (click_choice.equals(rightanswer)) {
            tiKuDaTiJiLuModel.setStatus(1);
        } else {
            tiKuDaTiJiLuModel.setStatus(0);
        }
        tiKuDaTiJiLuModel.setId(DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getContext()), source + "", chapterID, unitID, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId()}));
        TiKuDaTiJiLuControll.getInstance(mContext).addJiLu(tiKuDaTiJiLuModel, Integer.valueOf(posin) + Integer.valueOf(page) * 20);
    }

    @Override
    protected void initData() {
        Activity_TiKu_DaTi_ShiJuan activity = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        if (!Utils.isEmpty("" + activity) && !Utils.isEmpty("" + activity.get_model()))
            model = activity.get_model();
        Bundle arguments = getArguments();
        // getArguments() must not be null here, and Bundle.getInt gives 0 when "source" is absent.
        source = arguments.getInt("source");
        chapterID = arguments.getString("chapterID");
        // Normalising to an empty string keeps every id part non-null, so saving and lookup
        // compose identical ids.
        if (Utils.isEmpty(chapterID)) chapterID = "";
        unitID = arguments.getString("unitID");
        if (Utils.isEmpty(unitID)) unitID = "";
        super.initData();
        // As in the other answer-taking pages, only the page's last question shows the top hint.
        if (Integer.valueOf(posin) == changdu - 1) {
            show_hide_ly_top_tishi(true);
        }
    }

    @Override
    public String getDanXuan_DaTi_Model() {
        return model;
    }

    @Override
    protected String getDuoXuan_DaTi_Model() {
        return model;
    }

    @Override
    public String getB1_DaTi_Model() {
        return model;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected boolean getDanXuan_Selected_Click_State() {
        return true;
    }

    @Override
    protected boolean getDuoXuan_QueDing_Click_State() {
        return false;
    }

    public void change_page_status() {
        set_ShouCang_Status();//收藏
        change_danxuan_xuanxiang_clickable(true);
        change_duoxuan_xuanxiang_clickable(true);
        change_b1_xuanxiang_clickable(true);
        change_jianda_xuanxiang_clickable(true);
    }

    @Override
    public String getUser_Daan(String pos) {
        // Rebuilds the save-time id for question pos on this page and returns whatever
        // findAnswerById finds for it.
        String findId = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "" + source, chapterID, unitID, entity_keMuLianXi.getData().get(Integer.parseInt(pos)).getId()});
        String findAnswerById = TiKuDaTiJiLuControll.getInstance(mContext).findAnswerById(findId);
        return findAnswerById;
    }

    @Override
    protected String get_DanXuan_DaTi_Style() {
        return "1";
    }

    @Override
    protected String get_DuoXuan_DaTi_Style() {
        return "1";
    }

    @Override
    protected String get_B1_DaTi_Style() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
