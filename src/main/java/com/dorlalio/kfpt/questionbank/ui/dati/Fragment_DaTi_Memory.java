/*
 * Answer-handling fragment for a question session that keeps answers only in
 * BaseApplication.ChoseMap and writes nothing to a store. initData takes the answer model from the
 * hosting Activity_TiKu_DaTi_ShiJuan and an isshowlasttimeanswer flag from the arguments, then
 * calls the base initialization. Each judged answer updates the shared IF_Show and IF_RIGHT maps
 * and the activity's streak. It is then reported through tijiao_wrong with its right/wrong flag.
 * getUser_Daan reads back from the same map under the same posin + page * 20 key.
 */
package com.dorlalio.kfpt.questionbank.ui.dati;

import android.os.Bundle;
import android.view.View;

import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_DaTi;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.Map;

public class Fragment_DaTi_Memory extends Fragment_DaTi {
    private String model = "";
    /**
     * Stays false unless the arguments carry the flag; isShowLastTimeAnswer returns it.
     */
    private boolean isshowlasttimeanswer = false;

    @Override
    protected void setDaTi_Action(String user_answer, String answer) {
        Activity_TiKu_DaTi_ShiJuan checkAction = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        // Marks the question shown and stores "1" for right or "2" for wrong in IF_RIGHT. A wrong
        // answer also raises its wrong count.
        if (user_answer.equals(answer)) {
            if (!type.equals("3"))
                checkAction.setContinuousAnswerRightNum(true);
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
        // Reported for every type, including "3", and only after IF_RIGHT is set, because
        // tijiao_wrong reads the flag from it.
        tijiao_wrong();
        change_mode();
        checkAction.dati_action();
    }


    /**
     * Any exception while building or sending the map is swallowed, so a failed report does not
     * interrupt answering.
     */
    private void tijiao_wrong() {
        try {
            Map map1 = new HashMap<>();
            map1.put("subject", TiKuUtils.getSubjectId(mContext));//科目
            map1.put("question_id", question_id);
            map1.put("answer", entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());//正确答案
            map1.put("user_answer", tv_false.getText().toString());//用户答案
            map1.put("from", "1");
            map1.put("question_type", question_type);
            // Reads the flag just stored by setDaTi_Action: "1" for right, "2" for wrong, or null
            // if no judgement was recorded for this key.
            map1.put("flag", BaseApplication.IF_RIGHT.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20));
            //时间戳 以秒为单位
            String time = Utils.dateToStamp(Utils.getCurrentTime());
            // Integer division turns the millisecond value into whole seconds, for example 5999
            // becomes 5.
            long timestamp = Long.parseLong(time) / 1000;//10位，秒
            String timestamp_str = timestamp + "";
            map1.put("timestamp", timestamp_str);
            ((Activity_TiKu_DaTi_ShiJuan) getActivity()).tijiao_wrong(map1);
        } catch (Exception e) {
        }

    }

    /**
     * Only the chosen answer is kept, in ChoseMap under posin + page * 20; for example posin "4"
     * on page "1" gives key 24.
     */
    @Override
    protected void save_DuoXuan_Answer(String answer, String answer_value, String user_answer) {
        BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, answer);
    }

    @Override
    protected void save_Answer(String answer, String user_answer) {
        BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, answer);
    }

    @Override
    protected void initData() {
        Activity_TiKu_DaTi_ShiJuan da = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        if (!Utils.isEmpty("" + da))
            if (!Utils.isEmpty("" + da.get_model()))
                model = da.get_model();
        Bundle mBundle = getArguments();
        // Defaults to false when the arguments lack the key; getArguments must be non-null here.
        isshowlasttimeanswer = mBundle.getBoolean("isshowlasttimeanswer", false);
        super.initData();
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

    @Override
    public boolean isShowLastTimeAnswer() {
        return isshowlasttimeanswer;
    }

    /**
     * Returns what a save stored for this position, or null if nothing was saved. The key uses the
     * posin parameter but the fragment's own page field.
     */
    @Override
    public String getUser_Daan(String posin) {
        String answer = BaseApplication.ChoseMap.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20);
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
