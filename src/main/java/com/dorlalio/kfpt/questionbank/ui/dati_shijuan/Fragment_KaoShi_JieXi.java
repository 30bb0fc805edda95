/*
 * Read-only page that shows a question with its answer. All three answer callbacks do nothing, so
 * nothing is stored. change_page_status disables every option type and then calls
 * if_showansewr(true). The user's earlier answers come from the host's get_user_answer, not from
 * ChoseMap or the database.
 */
package com.dorlalio.kfpt.questionbank.ui.dati_shijuan;

import android.annotation.SuppressLint;
import android.view.View;

import com.dorlalio.kfpt.tools.Utils;

/*
*试题考试解析
* */
@SuppressLint("ValidFragment")
public class Fragment_KaoShi_JieXi extends Fragment_DaTi {

    /**
     * Kept as "0" unless the host provides a non-empty model in initData.
     */
    private String model = "0";

    @Override
    protected void setDaTi_Action(String click_choice, String answer) {

    }

    @Override
    protected void save_DuoXuan_Answer(String click_choice, String answer, String rightanswer) {

    }

    @Override
    protected void save_Answer(String click_choice, String rightanswer) {

    }

    @Override
    protected void initData() {
        Activity_TiKu_DaTi_ShiJuan activity = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        // The host's model is copied before super.initData() so that base setup already sees it.
        if (!Utils.isEmpty("" + activity) && !Utils.isEmpty("" + activity.get_model()))
            model = activity.get_model();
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
        // Options are made unclickable before the answer is shown, so a reviewed question cannot
        // be changed.
        change_danxuan_xuanxiang_clickable(false);
        change_duoxuan_xuanxiang_clickable(false);
        change_b1_xuanxiang_clickable(false);
        change_jianda_xuanxiang_clickable(false);
        if_showansewr(true);
    }

    @Override
    public String getUser_Daan(String pos) {
        String user_daan = "";
        Activity_TiKu_DaTi_ShiJuan activity_keMu_daTi = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        if (!Utils.isEmpty(activity_keMu_daTi + "")) {
            // pos is passed unchanged to the host, which resolves the stored answer for it.
            user_daan = activity_keMu_daTi.get_user_answer(pos);
        }
        return user_daan;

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
