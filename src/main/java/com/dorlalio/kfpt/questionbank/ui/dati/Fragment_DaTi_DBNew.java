/*
 * Answer-handling fragment for a question-bank session that writes each recorded answer through
 * TiKuDaTiJiLuNewControll. Each record is keyed by subject, source, chapter, unit and question ID.
 * initData must run first: it reads source, chapter and unit from the fragment arguments and the
 * answer model from the hosting Activity_TiKu_DaTi_ShiJuan, and every save and lookup depends on
 * those values. When an answer is judged, setDaTi_Action updates the shared BaseApplication maps
 * and the activity's streak, and reports the attempt unless the type is "3". getUser_Daan restores
 * a saved answer from the store and mirrors it into BaseApplication.ChoseMap.
 */
package com.dorlalio.kfpt.questionbank.ui.dati;

import android.os.Bundle;
import android.view.View;

import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_DaTi;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuModelNew;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuNewControll;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.Map;

public class Fragment_DaTi_DBNew extends Fragment_DaTi {
    private String model = "";
    /**
     * Read from the arguments in initData; Bundle.getInt gives 0 when the "source" key is absent.
     */
    private int source;
    private String chapterID;
    private String unitID;

    @Override
    protected void setDaTi_Action(String user_answer, String answer) {
        Activity_TiKu_DaTi_ShiJuan checkAction = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        // A match records "1" in IF_RIGHT; a mismatch records "2" and also raises the question's
        // wrong count by one before the count display is refreshed.
        if (user_answer.equals(answer)) {
            if (!type.equals("3"))
                checkAction.setContinuousAnswerRightNum(true);
            // IF_Show is keyed by the position alone, while IF_RIGHT uses posin + page * 20; for
            // example posin "3" on page "2" gives key 43.
            BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
            BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "1");
        } else {//答错
            if (!type.equals("3"))
                checkAction.setContinuousAnswerRightNum(false);
            BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
            BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "2");
            entity_keMuLianXi.getData().get(Integer.parseInt(posin)).setAnswered_wrong_num(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswered_wrong_num() + 1);
            showHideAnswerErrorNum();
        }
        if (!Utils.isEmpty("" + type)) {
            // Type "3" is excluded from reporting, just as it is excluded from the streak update
            // above; every other type is reported on both right and wrong answers.
            if (!type.equals("3")) {
                tijiao_wrong();
            }
        }
        // Runs last, after the shared maps and the wrong count already reflect this answer.
        change_mode();
        checkAction.dati_action();
    }


    /**
     * Builds a map with question, subject, correct answer, the text of tv_false as the user's
     * answer and a seconds timestamp, then hands it to the activity. Any exception, such as an
     * unparsable posin, is swallowed, so the report is silently skipped.
     */
    private void tijiao_wrong() {
        try {
            Map map1 = new HashMap<>();
            map1.put("question_type", question_type);
            map1.put("question_id", question_id);
            map1.put("answer", entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());//正确答案
            map1.put("user_answer", tv_false.getText().toString());//用户答案
            map1.put("from", "1");
            map1.put("subject", TiKuUtils.getSubjectId(mContext));//科目
            //时间戳 以秒为单位
            String time = Utils.dateToStamp(Utils.getCurrentTime());
            // Integer division drops the millisecond remainder, for example 5999 becomes 5.
            long timestamp = Long.parseLong(time) / 1000;//10位，秒
            String timestamp_str = timestamp + "";
            map1.put("timestamp", timestamp_str);
            ((Activity_TiKu_DaTi_ShiJuan) getActivity()).tijiao_wrong(map1);
        } catch (Exception e) {
        }

    }

    /**
     * Multi-choice variant: ChoseMap keeps the raw answer, but the stored record keeps
     * answer_value. Status is 1 only when answer equals user_answer, otherwise 0.
     */
    @Override
    protected void save_DuoXuan_Answer(String answer, String answer_value, String user_answer) {
        BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, answer);
        TiKuDaTiJiLuModelNew m = new TiKuDaTiJiLuModelNew();
        m.setKemu_id(TiKuUtils.getSubjectId(getContext()));
        m.setChapter_id(chapterID);
        m.setSections_id(unitID);
        m.setSources(source);
        m.setQuestion_id(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId());
        m.setAnswer(answer_value);
        if (answer.equals(user_answer)) {
            m.setStatus(1);
        } else {
            m.setStatus(0);
        }
        // The ID is built from the same five parts that getUser_Daan uses, so the lookup finds
        // this record when the question is shown again.
        m.setId(DB_Utils.makeupId(TiKuUtils.getSubjectId(getContext()),source+"",chapterID,unitID,entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId()));
        // The flat index passed here is the same posin + page * 20 used as the ChoseMap key.
        TiKuDaTiJiLuNewControll.getInstance(mContext).addJiLu(m, Integer.valueOf(posin) + Integer.valueOf(page) * 20);

    }

    /**
     * Single-answer variant of the save above; here the stored answer is the answer string itself.
     */
    @Override
    protected void save_Answer(String answer, String user_answer) {
        BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, answer);
        TiKuDaTiJiLuModelNew m = new TiKuDaTiJiLuModelNew();
        m.setKemu_id(TiKuUtils.getSubjectId(getContext()));
        m.setChapter_id(chapterID);
        m.setSections_id(unitID);
        m.setSources(source);
        m.setQuestion_id(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId());
        m.setAnswer(answer);
        if (answer.equals(user_answer)) {
            m.setStatus(1);
        } else {
            m.setStatus(0);
        }
        m.setId(DB_Utils.makeupId(TiKuUtils.getSubjectId(getContext()),source+"",chapterID,unitID,entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId()));
        TiKuDaTiJiLuNewControll.getInstance(mContext).addJiLu(m, Integer.valueOf(posin) + Integer.valueOf(page) * 20);
    }

    @Override
    protected void initData() {
        Activity_TiKu_DaTi_ShiJuan da = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        if (!Utils.isEmpty("" + da))
            if (!Utils.isEmpty("" + da.get_model()))
                model = da.get_model();
        // getArguments must be non-null here, otherwise this method throws before the base class
        // initializes.
        Bundle mBundle = getArguments();
        source = mBundle.getInt("source");
        chapterID = mBundle.getString("chapterID");
        // A blank chapter or unit becomes "0", so makeupId always receives a non-empty part and
        // saves and lookups build the same ID.
        if(Utils.isEmpty(chapterID)){
            chapterID="0";
        }
        unitID = mBundle.getString("unitID");
        if(Utils.isEmpty(unitID)){
            unitID="0";
        }
        // Called after the fields are filled, so any hook the base class invokes during its setup
        // already sees them.
        super.initData();
    }

    /**
     * Single, multi and B1 questions all use the model taken from the activity, or "" if the
     * activity supplied none.
     */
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

    /**
     * Single- and multi-choice use style "1"; B1 gets an empty style.
     */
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
    protected boolean getDanXuan_Selected_Click_State() {
        return false;
    }

    @Override
    protected boolean getDuoXuan_QueDing_Click_State() {
        return true;
    }

    /**
     * Recomputes the record ID for the requested position and loads the stored answer. A non-empty
     * result is cached in ChoseMap under the page-offset key; an empty result is returned as is.
     */
    @Override
    public String getUser_Daan(String posin) {
        String id = DB_Utils.makeupId(TiKuUtils.getSubjectId(getActivity()),source+"",chapterID,unitID,entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId());
        String answer = TiKuDaTiJiLuNewControll.getInstance(mContext).findAnswerById(id);
        if (!Utils.isEmpty(answer))
            BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, answer);
        return answer;
    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
