/*
 * Shows one exam question inside an Activity_DaTi pager and records the pick in the shared
 * BaseApplication.ChoseMap. initData reads the "position" and "type" arguments and seeds an empty
 * answer for that position. It then parses the saved paper JSON from UserData and fills the
 * number, stem and option lists through the set_ method that matches the type. A tap on an option
 * goes through cunchu, which stores a letter, checks whether every question is answered or the
 * last one was reached, and may open the submit dialog; after a pause the activity moves on.
 * compare_answer grades the collected answers against the paper and hands control back to the
 * activity.
 */
package com.dorlalio.kfpt.onlineschool.ui.dati;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_B;
import com.dorlalio.kfpt.adapter.Adapter_DaTi;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_TiJiaoShiJuan;
import com.dorlalio.kfpt.entity.Entity_TiKu;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.HorizontalListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_dati extends BaseFragment {



    private SmartRefreshLayout sm_ly;
    private ListView listview;
    private List<String> list = new ArrayList<>();
    private MyHandler mMyHandler;
    /**
     * Color int used as the main list's background for B1 questions, where that list is disabled
     * and only shows the options.
     */
    private int danhong = -2828;
    /**
     * Number of questions in the paper; it stays 0 until a set_ method parses the data, and cunchu
     * compares it both with ChoseMap's size and with posin to detect completion.
     */
    private int changdu = 0;

    private List<String> list_b = new ArrayList<>();
    /**
     * str collects ",n" for each unanswered question, numbered from 1, and finalstr is str without
     * its leading comma; for example, empty entries at keys 1 and 4 give ",2,5" and then "2,5".
     */
    private String str = "";
    private String finalstr = "";
    /**
     * Zero-based question index from the "position" argument, kept as a string and parsed wherever
     * it is used as a map key or list index; a non-numeric value throws NumberFormatException
     * there.
     */
    String posin;
    private String type = "";
    private String content = "";
    public TextView tv_tixing;
    /**
     * Answers copied from ChoseMap in its key iteration order; compare_answer matches element i
     * with question i, so cunchu must rebuild it before grading.
     */
    private List<String> choeselist = new ArrayList<>();

    public TextView tv_a1_a2;
    public TextView tv_a3_a4;
    public TextView tv_B;
    private HorizontalListView listview_b;

    private Adapter_DaTi adapter_daTi;
    private Adapter_B adapterB;
    /**
     * Set by the submit dialog to "0" when confirmed and "1" when cancelled; compare_answer
     * branches on it after grading.
     */
    private String dianji_flag = "";

    private TextView tv_number;
    private Dialog dialog;

    /**
     * Sends its replies to mMyHandler; onDestroy cancels its requests.
     */
    private MyHttpUtils httpUtils = null;

    @Override
    public View initView() {

        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_dati, null);
        return view;
    }

    @Override
    protected void findViewById() {
        tv_number = mRootView.findViewById(R.id.tv_number);
        tv_a1_a2 = mRootView.findViewById(R.id.tv_a1_a2);
        tv_B = mRootView.findViewById(R.id.tv_B);
        tv_a3_a4 = mRootView.findViewById(R.id.tv_a3_a4);
        tv_tixing = mRootView.findViewById(R.id.tv_tixing);
        listview = mRootView.findViewById(R.id.listview);
        listview_b = mRootView.findViewById(R.id.listview_b);
    }

    @Override
    protected void setListener() {
        // The answer is stored before adapter_daTi.chose and before the delayed jump, so the
        // completion checks in cunchu already see the new pick.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            cunchu(position);
            adapter_daTi.chose(position);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 稍作停顿后跳到下一题; the page may have been left during the pause
                    if (!Utils.isEmpty(""+getActivity()))
                        ((Activity_DaTi) getActivity()).xiayiti(Integer.parseInt(posin));
                }
            }, 500);
        });
        // This is the only tappable list for B1 questions; it shares cunchu and the jump logic
        // with the main list, so a position here maps to the same A–F letter.
        listview_b.setOnItemClickListener((parent, view, position, id) -> {
            cunchu(position);
            adapterB.chose(position);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 稍作停顿后跳到下一题; the page may have been left during the pause
                    if (!Utils.isEmpty(""+getActivity()))
                        ((Activity_DaTi) getActivity()).xiayiti(Integer.parseInt(posin));
                }
            }, 500);
        });
    }

    @Override
    protected void initData() {
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils(getContext(),mMyHandler);

        // The arguments must hold "position" and "type"; with no bundle, getString throws
        // NullPointerException, and a missing type fails at the first equals call.
        Bundle bundle = this.getArguments();
        posin = bundle.getString("position");
        type = bundle.getString("type");
        // Seeding an empty entry makes each opened page count toward ChoseMap's size, so the size
        // == changdu check in cunchu can pass before every question is answered, and unanswered
        // questions show up as empty values.
        BaseApplication.ChoseMap.put(Integer.parseInt(posin),"");
        // Types "1" to "4" select the A1, A2, A3/A4 and B1 layouts; any other value leaves the
        // views as inflated and loads no question.
        if (type.equals("1")){
            tv_tixing.setText("【A1题型】");
            tv_a1_a2.setVisibility(View.VISIBLE);
            tv_B.setVisibility(View.GONE);
            listview_b.setVisibility(View.GONE);
            listview.setEnabled(true);
            if (!Utils.isEmpty(""+getActivity())){

                    if (!Utils.isEmpty(""+UserData.get_ShiJuanContent(getActivity()))){
                        set_a1_a2(UserData.get_ShiJuanContent(getActivity()));
                    }
            }
        }
        if (type.equals("2")){
            tv_tixing.setText("【A2题型】");
            tv_a1_a2.setVisibility(View.VISIBLE);
            tv_B.setVisibility(View.GONE);
            listview_b.setVisibility(View.GONE);
            listview.setEnabled(true);
            if (!Utils.isEmpty(""+getActivity())){

                if (!Utils.isEmpty(""+UserData.get_ShiJuanContent(getActivity()))){
                    set_a1_a2(UserData.get_ShiJuanContent(getActivity()));
                }
            }
        }
        if (type.equals("3")){
            tv_tixing.setText("【A3/A4题型】");
            tv_a3_a4.setVisibility(View.VISIBLE);
            tv_a1_a2.setVisibility(View.VISIBLE);
            tv_B.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            listview.setEnabled(true);
            listview_b.setVisibility(View.GONE);
            if (!Utils.isEmpty(""+getActivity())){

                if (!Utils.isEmpty(""+UserData.get_ShiJuanContent(getActivity()))){
                    set_a3_a4(UserData.get_ShiJuanContent(getActivity()));
                }
            }
        }
        // B1 shows the question in tv_B and disables the main list, so answers come only from the
        // horizontal listview_b.
        if (type.equals("4")){
            tv_a1_a2.setVisibility(View.GONE);
            tv_B.setVisibility(View.VISIBLE);
            listview.setBackgroundColor(danhong);
            tv_tixing.setText("【B1题型】");
            listview_b.setVisibility(View.VISIBLE);
            listview.setEnabled(false);
            if (!Utils.isEmpty(""+getActivity())){

                if (!Utils.isEmpty(""+UserData.get_ShiJuanContent(getActivity()))){
                    set_b1(UserData.get_ShiJuanContent(getActivity()));
                }
            }
        }
    }






    /**
     * The weak reference lets a pending message be dropped once the fragment is collected;
     * otherwise any reply dismisses the loading dialog and ends the refresh, whatever its what
     * value.
     */
    private class MyHandler extends Handler {
        private WeakReference<Fragment_dati> mWeakReference;

        public MyHandler(Fragment_dati fragment) {
            mWeakReference = new WeakReference<Fragment_dati>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Fragment_dati fragment = mWeakReference.get();
            if (Utils.isEmpty(""+fragment)) {
                return;
            }

            if (!Utils.isEmpty(""+getActivity())){
                Dialog_Factory.dialogDismiss(getContext(),dialog);
            }

            sm_ly.finishRefresh();
            int what = msg.what;

        }

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Renders only when errcode is "0" and the data list has an entry at posin; for example, posin
     * "3" with 10 questions shows "4/10" and prefixes the question with "4.". A JSONException is
     * printed and leaves the views unchanged.
     */
    private void set_a1_a2(String s){
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0")||errcode=="0"){
                Gson gson = new Gson();
                Entity_TiKu entity = gson.fromJson(s, new TypeToken<Entity_TiKu>() {}.getType());
                if (!Utils.isEmpty(""+entity.getData())&&entity.getData().size()>0){
                    if (entity.getData().size()>Integer.parseInt(posin)){
                        changdu = entity.getData().size();
                        tv_number.setText(Integer.parseInt(posin)+1+"/"+changdu+"");
                        tv_a1_a2.setText(Integer.parseInt(posin)+1+"."+entity.getData().get(Integer.parseInt(posin)).getQuestion());
                        list = entity.getData().get(Integer.parseInt(posin)).getChoices();
                        adapter_daTi = new Adapter_DaTi(getContext(),list);
                        listview.setAdapter(adapter_daTi);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same checks and numbering as set_a1_a2, plus the shared stem of the A3/A4 group placed in
     * tv_a3_a4.
     */
    private void set_a3_a4(String s){
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0")||errcode=="0"){
                Gson gson = new Gson();
                Entity_TiKu entity = gson.fromJson(s, new TypeToken<Entity_TiKu>() {}.getType());
                if (!Utils.isEmpty(""+entity.getData())&&entity.getData().size()>0){
                    if (entity.getData().size()>Integer.parseInt(posin)){
                        changdu = entity.getData().size();
                        tv_number.setText(Integer.parseInt(posin)+1+"/"+changdu+"");
                        tv_a1_a2.setText(Integer.parseInt(posin)+1+"."+entity.getData().get(Integer.parseInt(posin)).getQuestion());
                        tv_a3_a4.setText(entity.getData().get(Integer.parseInt(posin)).getStem());
                        list = entity.getData().get(Integer.parseInt(posin)).getChoices();
                        adapter_daTi = new Adapter_DaTi(getContext(),list);
                        listview.setAdapter(adapter_daTi);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same checks as set_a1_a2; the one choices list feeds both Adapter_DaTi and Adapter_B, so the
     * disabled main list and the horizontal list show the same options.
     */
    private void set_b1(String s){
        try {
            JSONObject jsonObject = new JSONObject(s);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0")||errcode=="0"){
                Gson gson = new Gson();
                Entity_TiKu entity = gson.fromJson(s, new TypeToken<Entity_TiKu>() {}.getType());
                if (!Utils.isEmpty(""+entity.getData())&&entity.getData().size()>0){
                    if (entity.getData().size()>Integer.parseInt(posin)){
                        changdu = entity.getData().size();
                        tv_number.setText(Integer.parseInt(posin)+1+"/"+changdu+"");
                        tv_B.setText(Integer.parseInt(posin)+1+"."+entity.getData().get(Integer.parseInt(posin)).getQuestion());
                        list = entity.getData().get(Integer.parseInt(posin)).getChoices();
                        adapter_daTi = new Adapter_DaTi(getContext(),list);
                        listview.setAdapter(adapter_daTi);

                        list_b = entity.getData().get(Integer.parseInt(posin)).getChoices();
                        adapterB = new Adapter_B(getContext(),list_b);
                        listview_b.setAdapter(adapterB);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the tapped position 0 to 5 onto letters A to F and overwrites this question's entry; a
     * position of 6 or more leaves the entry as it was but still runs the checks below.
     */
    private void cunchu(int position){
        if (position == 0){
            BaseApplication.ChoseMap.put(Integer.parseInt(posin),"A");
        }
        if (position == 1){
            BaseApplication.ChoseMap.put(Integer.parseInt(posin),"B");
        }
        if (position == 2){
            BaseApplication.ChoseMap.put(Integer.parseInt(posin),"C");
        }
        if (position == 3){
            BaseApplication.ChoseMap.put(Integer.parseInt(posin),"D");
        }
        if (position == 4){
            BaseApplication.ChoseMap.put(Integer.parseInt(posin),"E");
        }

        if (position == 5){
            BaseApplication.ChoseMap.put(Integer.parseInt(posin),"F");
        }
        // When every page has an entry and the last question was reached earlier (Finalti "1"), a
        // paper with no empty answers goes straight to the activity's show_tijiao.
        if (BaseApplication.ChoseMap.size() == changdu){
            if (UserData.get_Finalti(getContext()).equals("1")){
                choeselist.clear();
                str = "";
                finalstr = "";
                for (Integer key : BaseApplication.ChoseMap.keySet()) {
                    String answer = BaseApplication.ChoseMap.get(key);
                    choeselist.add(answer);
                    if (Utils.isEmpty(answer)){
                        str = str+","+(key+1);
                    }
                }
                if (Utils.isEmpty(str)){
                    finalstr = str;
                }else {
                    finalstr = str.substring(1);
                }
                if (Utils.isEmpty(finalstr)){
                    ((Activity_DaTi)getActivity()).show_tijiao();
                }
            }
        }
        // Reaching the last question sets Finalti to "1" and rebuilds choeselist. With no gaps,
        // the submit dialog opens; otherwise Dialog_Center lists the missing numbers, e.g. "2,5
        // 尚未答题", and its ok hands over to shou_jiancha.
        if (Integer.parseInt(posin) == (changdu-1)){
            UserData.set_Fianlti(getContext(),"1");
            choeselist.clear();
            str = "";
            finalstr = "";
            for (Integer key : BaseApplication.ChoseMap.keySet()) {
                String answer = BaseApplication.ChoseMap.get(key);
                choeselist.add(answer);
                if (Utils.isEmpty(answer)){
                    str = str+","+(key+1);
                }
            }
            if (Utils.isEmpty(str)){
                finalstr = str;
            }else {
                finalstr = str.substring(1);
            }
            if (Utils.isEmpty(finalstr)){
                tijiao_tishi();
            }else {
                Dialog_Center dialog_center = new Dialog_Center(getContext(),finalstr+"  尚未答题","0");
                dialog_center.dialog();
                dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                    @Override
                    public void ok() {
                        ((Activity_DaTi)getActivity()).shou_jiancha();
                    }
                    @Override
                    public void cancel() {
                    }
                });
            }

        }
    }

    /**
     * Confirming sets dianji_flag to "0" and cancelling sets it to "1"; either way the answers are
     * graded, and the flag only picks what happens afterwards.
     */
    private void tijiao_tishi(){
        Dialog_TiJiaoShiJuan dialog_center = new Dialog_TiJiaoShiJuan(getActivity(),"提交试卷后，可看错题分析","1");
        dialog_center.dialog();
        dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
            @Override
            public void ok() {
                dianji_flag = "0";
                compare_answer();

            }
            @Override
            public void cancel() {
                dianji_flag = "1";
                compare_answer();
            }
        });
    }

    /**
     * Reparses the saved paper and rebuilds WrongList, holding zero-based indices as strings, and
     * WrongList_Chose, holding the pick, for each question whose answer differs from choeselist's
     * entry. choeselist needs at least as many entries as questions, or get(i) throws.
     */
    private void compare_answer(){
        try {
            JSONObject jsonObject = new JSONObject(UserData.get_ShiJuanContent(getContext()));
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0")||errcode=="0"){
                Gson gson = new Gson();
                Entity_TiKu entity = gson.fromJson(UserData.get_ShiJuanContent(getContext()), new TypeToken<Entity_TiKu>() {}.getType());
                BaseApplication.WrongList.clear();
                BaseApplication.WrongList_Chose.clear();
                for (int i = 0; i < entity.getData().size(); i++) {
                    String a = entity.getData().get(i).getAnswer();
                    if (!a.equals(choeselist.get(i))){
                        BaseApplication.WrongList.add(i+"");
                        BaseApplication.WrongList_Chose.add(choeselist.get(i));
                    }
                }
                // When confirmed, opens Activity_DaTiKa and closes the exam activity; when
                // cancelled, the activity shows its submit prompt again.
                if (dianji_flag.equals("0")){
                    Intent intent = new Intent(getContext(), Activity_DaTiKa.class);
                    getActivity().startActivityForResult(intent, 1);
                    getActivity().finish();
                } else {
                    ((Activity_DaTi)getActivity()).show_tijiao();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels httpUtils' requests for this context when the page is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!Utils.isEmpty(""+httpUtils)){
            httpUtils.cancel(getContext());
        }

    }
}
