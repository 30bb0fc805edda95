/*
 * Shows one wrongly answered exam question for review: the question, its options, the correct
 * answer, the user's chosen answer and the analysis. initData reads the question index, type code
 * and wrong-list index from the fragment arguments, loads the stored exam JSON through UserData,
 * and fills the counter. It then sets the layout for the type and calls one of three set_ methods.
 * Each set_ method parses the same JSON into Entity_TiKu, picks the question at posin and reads
 * the user's choice from BaseApplication.WrongList_Chose at jiaobiao. initData depends on the
 * views bound in findViewById, and hide_view toggles the answer block afterwards.
 */
package com.dorlalio.kfpt.onlineschool.ui.dati;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_B_JieXi;
import com.dorlalio.kfpt.adapter.Adapter_DaTi_JieXi;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_TiKu;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.widgets.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错题解析
 */
public class Fragment_CuoTiJieXi extends BaseFragment {


    private TextView tv_number, tv_a1_a2, tv_B, tv_tixing;
    private LinearLayout ly_daan;
    private ListView listview;
    private HorizontalListView listview_b;
    private TextView tv_a3_a4, tv_true, tv_false, tv_jiexi;
    private Adapter_DaTi_JieXi adapter_daTi;
    private List<String> list = new ArrayList<>();
    private List<String> list_b = new ArrayList<>();
    private Adapter_B_JieXi adapterB;

    /**
     * Int colour passed to setBackgroundColor on the main option list, only for type "4".
     */
    private int danhong = -2828;
    private String type = "";
    private String content = "";
    private String flag = "";
    /**
     * Index into BaseApplication.WrongList and WrongList_Chose, kept as a string and parsed at
     * each use, so it must be numeric.
     */
    private String jiaobiao = "";
    /**
     * Index of the question inside the parsed Entity_TiKu data list; parsed with Integer.parseInt
     * at each use, so a non-numeric value throws NumberFormatException.
     */
    private String posin = "";

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_cuotijiexi, null);
    }

    @Override
    protected void findViewById() {
        tv_number = mRootView.findViewById(R.id.tv_number);
        tv_a1_a2 = mRootView.findViewById(R.id.tv_a1_a2);
        tv_B = mRootView.findViewById(R.id.tv_B);
        tv_tixing = mRootView.findViewById(R.id.tv_tixing);
        ly_daan = mRootView.findViewById(R.id.ly_daan);
        listview = mRootView.findViewById(R.id.listview);
        listview_b = mRootView.findViewById(R.id.listview_b);
        tv_a3_a4 = mRootView.findViewById(R.id.tv_a3_a4);
        tv_true = mRootView.findViewById(R.id.tv_true);
        tv_false = mRootView.findViewById(R.id.tv_false);
        tv_jiexi = mRootView.findViewById(R.id.tv_jiexi);

    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        posin = bundle.getString("position");
        type = bundle.getString("type");
        // When this check fails, content keeps its empty default and the later content checks
        // decide whether any set_ method runs.
        if (!Utils.isEmpty("" + getActivity())) {
            content = UserData.get_ShiJuanContent(getContext());
        }
        jiaobiao = bundle.getString("jiaobiao");
        // Counter is one-based against the whole wrong list: jiaobiao "0" with five wrong
        // questions shows "1/5".
        tv_number.setText((Integer.parseInt(jiaobiao) + 1) + "/" + BaseApplication.WrongList.size());
        // Type codes are "4" B1, "1" A1, "2" A2 and "3" A3/A4. These are independent ifs, so any
        // other code leaves the layout defaults and loads no question data. type must be non-null,
        // since equals is called on it.
        if (type.equals("4")) {
            tv_a1_a2.setVisibility(View.GONE);
            tv_B.setVisibility(View.VISIBLE);
            // Only B1 colours the main list; the user's answer is shown in the horizontal list set
            // up in set_b1.
            listview.setBackgroundColor(danhong);
            tv_tixing.setText("【B1题型】");
            listview_b.setVisibility(View.VISIBLE);
            // Both lists are disabled in every branch, so the options can be viewed but not
            // picked.
            listview_b.setEnabled(false);
            listview.setEnabled(false);
            if (!Utils.isEmpty("" + content)) {
                set_b1(content);
            }
        }
        if (type.equals("1")) {
            tv_tixing.setText("【A1题型】");
            tv_a1_a2.setVisibility(View.VISIBLE);
            tv_B.setVisibility(View.GONE);
            listview_b.setVisibility(View.GONE);
            listview_b.setEnabled(false);
            listview.setEnabled(false);
            if (!Utils.isEmpty("" + content)) {
                set_a1_a2(content);
            }
        }
        // A2 shares set_a1_a2 with A1; only the type label differs.
        if (type.equals("2")) {
            tv_tixing.setText("【A2题型】");
            tv_a1_a2.setVisibility(View.VISIBLE);
            tv_B.setVisibility(View.GONE);
            listview_b.setVisibility(View.GONE);
            listview_b.setEnabled(false);
            listview.setEnabled(false);
            if (!Utils.isEmpty("" + content)) {
                set_a1_a2(content);
            }
        }
        // A3/A4 additionally shows tv_a3_a4, which set_a3_a4 fills with the shared stem.
        if (type.equals("3")) {
            tv_tixing.setText("【A3/A4题型】");
            tv_a3_a4.setVisibility(View.VISIBLE);
            tv_a1_a2.setVisibility(View.VISIBLE);
            tv_B.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            listview_b.setEnabled(false);
            listview.setEnabled(false);
            listview_b.setVisibility(View.GONE);
            if (!Utils.isEmpty("" + content)) {
                set_a3_a4(content);
            }


        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
    }


    /**
     * "0" hides the answer block; any other value, including null, shows it. Nothing happens while
     * the fragment has no activity.
     */
    public void hide_view(String s) {
        if (getActivity() != null) {
            LinearLayout li = mRootView.findViewById(R.id.ly_daan);
            if ("0".equals(s)) {
                li.setVisibility(View.GONE);
            } else {
                li.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Parses s as JSON and continues only when errcode is "0". It then maps the whole string with
     * Gson and requires non-empty data, a non-empty WrongList_Chose, and posin below the data
     * size. For example, posin "2" with three questions uses data[2] and prefixes the question
     * with "3.". jiaobiao must be a valid index into WrongList_Chose, since only non-emptiness is
     * checked.
     */
    private void set_a1_a2(String s) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(s);
            // getString throws JSONException when errcode is absent; the catch below only prints
            // it, leaving the views as initData set them.
            String error = jsonObject.getString("errcode");
            if (error.equals("0") || error == "0") {
                Entity_TiKu en = new Gson().fromJson(s, new TypeToken<Entity_TiKu>() {
                }.getType());
                if (!Utils.isEmpty("" + en.getData())) {
                    if (en.getData().size() > 0) {
                        if (BaseApplication.WrongList_Chose.size() > 0) {
                            if (en.getData().size() > Integer.parseInt(posin)) {
                                tv_true.setText(en.getData().get(Integer.parseInt(posin)).getAnswer());
                                tv_jiexi.setText(en.getData().get(Integer.parseInt(posin)).getAnalysis());
                                list = en.getData().get(Integer.parseInt(posin)).getChoices();
                                // Correct answer and analysis are already shown at this point, but
                                // the user's answer, question text and option list are filled only
                                // when the question has choices.
                                if (list.size() > 0) {
                                    tv_false.setText(BaseApplication.WrongList_Chose.get(Integer.parseInt(jiaobiao)));
                                    tv_a1_a2.setText((Integer.parseInt(posin) + 1) + "." + en.getData().get(Integer.parseInt(posin)).getQuestion());
                                    // The adapter receives the options, the correct answer and the
                                    // user's recorded choice for this wrong question.
                                    adapter_daTi = new Adapter_DaTi_JieXi(getContext(), list, en.getData().get(Integer.parseInt(posin)).getAnswer(), BaseApplication.WrongList_Chose.get(Integer.parseInt(jiaobiao)));
                                    listview.setAdapter(adapter_daTi);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same guards and lookup as set_a1_a2, but it also puts the stem into tv_a3_a4 and sets the
     * adapter without checking that choices is non-empty.
     */
    private void set_a3_a4(String s) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(s);
            String error = jsonObject.getString("errcode");
            if (error.equals("0") || error == "0") {
                Entity_TiKu en = new Gson().fromJson(s, new TypeToken<Entity_TiKu>() {
                }.getType());
                if (!Utils.isEmpty("" + en.getData())) {
                    if (en.getData().size() > 0) {
                        if (BaseApplication.WrongList_Chose.size() > 0) {
                            if (en.getData().size() > Integer.parseInt(posin)) {
                                tv_true.setText(en.getData().get(Integer.parseInt(posin)).getAnswer());
                                tv_jiexi.setText(en.getData().get(Integer.parseInt(posin)).getAnalysis());
                                tv_false.setText(BaseApplication.WrongList_Chose.get(Integer.parseInt(jiaobiao)));
                                tv_a1_a2.setText((Integer.parseInt(posin) + 1) + "." + en.getData().get(Integer.parseInt(posin)).getQuestion());
                                tv_a3_a4.setText(en.getData().get(Integer.parseInt(posin)).getStem());
                                list = en.getData().get(Integer.parseInt(posin)).getChoices();
                                adapter_daTi = new Adapter_DaTi_JieXi(getContext(), list, en.getData().get(Integer.parseInt(posin)).getAnswer(), BaseApplication.WrongList_Chose.get(Integer.parseInt(jiaobiao)));
                                listview.setAdapter(adapter_daTi);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guards as set_a1_a2. The question goes into tv_B, and the choices feed two adapters:
     * the vertical list shows plain options, and the horizontal list carries the correct and
     * chosen answers.
     */
    private void set_b1(String s) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(s);
            String error = jsonObject.getString("errcode");
            if (error.equals("0") || error == "0") {
                Entity_TiKu en = new Gson().fromJson(s, new TypeToken<Entity_TiKu>() {
                }.getType());
                if (!Utils.isEmpty("" + en.getData())) {
                    if (en.getData().size() > 0) {
                        if (BaseApplication.WrongList_Chose.size() > 0) {
                            if (en.getData().size() > Integer.parseInt(posin)) {
                                tv_true.setText(en.getData().get(Integer.parseInt(posin)).getAnswer());
                                tv_jiexi.setText(en.getData().get(Integer.parseInt(posin)).getAnalysis());
                                tv_false.setText(BaseApplication.WrongList_Chose.get(Integer.parseInt(jiaobiao)));
                                tv_B.setText((Integer.parseInt(posin) + 1) + "." + en.getData().get(Integer.parseInt(posin)).getQuestion());
                                list = en.getData().get(Integer.parseInt(posin)).getChoices();
                                // Empty answer and choice strings, so this list gets no answer
                                // data; that goes to adapterB instead.
                                adapter_daTi = new Adapter_DaTi_JieXi(getContext(), list, "", "");
                                listview.setAdapter(adapter_daTi);
                                // Same choices list object as list, fetched again for the
                                // horizontal adapter.
                                list_b = en.getData().get(Integer.parseInt(posin)).getChoices();
                                adapterB = new Adapter_B_JieXi(getContext(), list_b, en.getData().get(Integer.parseInt(posin)).getAnswer(), BaseApplication.WrongList_Chose.get(Integer.parseInt(jiaobiao)));
                                listview_b.setAdapter(adapterB);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
