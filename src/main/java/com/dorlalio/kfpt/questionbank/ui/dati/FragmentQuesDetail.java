/*
 * A read-only question-detail page built on Fragment_DaTi. initData copies the display mode from
 * the hosting Activity_TiKu_DaTi_ShiJuan and hides the question number. getUser_Daan asks that
 * activity for the answer at a position. The answer hooks (setDaTi_Action, save_Answer,
 * save_DuoXuan_Answer, onClick) have empty bodies, so choosing an option records nothing.
 * change_page_status locks every option type and reveals the answer.
 */
package com.dorlalio.kfpt.questionbank.ui.dati;

import android.view.View;

import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Activity_TiKu_DaTi_ShiJuan;
import com.dorlalio.kfpt.questionbank.ui.dati_shijuan.Fragment_DaTi;
import com.dorlalio.kfpt.tools.Utils;

public class FragmentQuesDetail extends Fragment_DaTi {

    /**
     * Defaults to "0"; initData replaces it with the activity's mode only when that is non-empty,
     * and the single-choice, multiple-choice and B1 model getters all return it.
     */
    private String model = "0";

    @Override
    protected String get_DanXuan_DaTi_Style() {
        return "1";
    }

    @Override
    public String getDanXuan_DaTi_Model() {
        return model;
    }

    @Override
    protected void setDaTi_Action(String answer_current, String rightAnswer) {
    }

    @Override
    protected String getDuoXuan_DaTi_Model() {
        return model;
    }

    @Override
    protected boolean getDuoXuan_QueDing_Click_State() {
        return false;
    }

    @Override
    protected String get_DuoXuan_DaTi_Style() {
        return "1";
    }

    @Override
    protected boolean getDanXuan_Selected_Click_State() {
        return true;
    }

    @Override
    protected String get_B1_DaTi_Style() {
        return "";
    }

    @Override
    public String getB1_DaTi_Model() {
        return model;
    }

    /**
     * Refreshes the favourite state, disables clicks on single-choice, multiple-choice, B1 and
     * short-answer options, then shows the answer, turning the page into a review view.
     */
    public void change_page_status() {
        set_ShouCang_Status();
        change_danxuan_xuanxiang_clickable(false);
        change_duoxuan_xuanxiang_clickable(false);
        change_b1_xuanxiang_clickable(false);
        change_jianda_xuanxiang_clickable(false);
        if_showansewr(true);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void save_Answer(String selected, String rightAnswer) {
    }

    @Override
    public String getUser_Daan(String posin) {
        String user_answer = "";
        // The answer comes from the activity's own store, not from Realm, so this page shows
        // whatever the activity has kept for this position.
        Activity_TiKu_DaTi_ShiJuan mContext = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        if (!Utils.isEmpty("" + mContext)) {
            user_answer = mContext.get_user_answer(posin);
        }
        return user_answer;
    }

    @Override
    protected void save_DuoXuan_Answer(String type, String answer_Right, String daan_correct) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // model is assigned before super.initData() runs, so anything the base reads through the
        // model getters during setup sees the activity's mode.
        Activity_TiKu_DaTi_ShiJuan mContext = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        if (!Utils.isEmpty("" + mContext)) {
            if (!Utils.isEmpty("" + mContext.get_model())) {
                model = mContext.get_model();
            }
        }
        tv_number.setVisibility(View.GONE);
        super.initData();
    }

}
