/*
 * Answer-taking page for a paper in live mode, where options stay clickable. Each chosen option is
 * stored only in the shared in-memory BaseApplication.ChoseMap, keyed by posin + page * 20. The
 * host Activity_TiKu_DaTi_ShiJuan supplies the model string that all three model getters return.
 * The host also receives dati_action after every answer, plus an automatic move to the next
 * question unless type is "2". No stored answer is looked up, so getUser_Daan returns null.
 */
package com.dorlalio.kfpt.questionbank.ui.dati_shijuan;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.tools.Utils;

/*
* 试题开始考试
* */
@SuppressLint("ValidFragment")
public class Fragment_KaiShi_DaTi extends Fragment_DaTi {

    private String model = "";

    @Override
    protected void setDaTi_Action(String click_choice, String answer) {
        Activity_TiKu_DaTi_ShiJuan activity_keMu_daTi = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        // The posted runnable runs later on the main thread, so dati_action below runs first. The
        // 500 ms sleep then happens on that thread before xiayiti moves on from posin.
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
        // Example: posin "3" on page "1" is stored under 3 + 1 * 20 = 23, and both values must
        // parse as integers.
        BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, click_choice);
    }

    @Override
    protected void save_Answer(String click_choice, String rightanswer) {
//保存用户所选BaseApplication.ChoseMap
        BaseApplication.ChoseMap.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, click_choice);
    }

    @Override
    protected void initData() {
        Activity_TiKu_DaTi_ShiJuan activity = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        // Copying the model before super.initData() means any model getter called during base
        // setup already returns the host's value instead of the empty default.
        if (!Utils.isEmpty("" + activity) && !Utils.isEmpty("" + activity.get_model()))
            model = activity.get_model();
        getArguments();
        super.initData();
        // Only the page's last question shows the top hint, for example posin "19" when changdu is
        // 20.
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
        // Every option type is re-enabled, so a question already answered can be answered again.
        change_danxuan_xuanxiang_clickable(true);
        change_duoxuan_xuanxiang_clickable(true);
        change_b1_xuanxiang_clickable(true);
        change_jianda_xuanxiang_clickable(true);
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
