/*
 * Page that shows a question's test-site content, with answer callbacks that store nothing and a
 * model that defaults to "1" unless the host supplies one. change_page_status takes the
 * if_jiaojuan flag. When that flag is false, the content is always shown and the host button is
 * set off. When it is true, the per-position entry in BaseApplication.IF_Show decides which of
 * those two states applies.
 */
package com.dorlalio.kfpt.questionbank.ui.dati_shijuan;

import android.annotation.SuppressLint;
import android.view.View;

import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

@SuppressLint("ValidFragment")
public class Fragment_TestSite extends Fragment_DaTi {

    private String model = "1";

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
        if (!Utils.isEmpty("" + activity) && !Utils.isEmpty("" + activity.get_model()))
            model = activity.get_model();
        getArguments();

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

    public void change_page_status(boolean if_jiaojuan) {
        // A null posin means no question position is known yet, so nothing changes.
        if (posin == null) {
            return;
        }
        Activity_TiKu_DaTi_ShiJuan activity_keMu_daTi = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        // A detached fragment has no host, so neither the button nor the content is touched.
        if (activity_keMu_daTi != null) {
            if (if_jiaojuan) {
                // IF_Show is read by posin, and when it is empty or holds nothing for this
                // position, both the button and the content keep their current state.
                if (BaseApplication.IF_Show.size() > 0 && BaseApplication.IF_Show.get(Integer.valueOf(posin)) != null) {
                    // A value of "1" shows the content with the button off, and any other value
                    // hides the content and turns the button on.
                    if (BaseApplication.IF_Show.get(Integer.valueOf(posin)).equals("1")) {
                        activity_keMu_daTi.change_button(false);
                        change_testsite_content(true);
                    } else {
                        activity_keMu_daTi.change_button(true);
                        change_testsite_content(false);
                    }
                }
            } else {
                // Without if_jiaojuan, IF_Show is ignored and the content is always shown.
                activity_keMu_daTi.change_button(false);
                change_testsite_content(true);
            }
        }
    }

    @Override
    public String getUser_Daan(String pos) {
        return null;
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
