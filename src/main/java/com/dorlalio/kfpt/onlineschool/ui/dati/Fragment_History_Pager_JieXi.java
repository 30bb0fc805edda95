/*
 * Shows one answered question from an exam history or record, built entirely from fragment
 * arguments with no JSON parsing. initData reads the type code, total count, position, question
 * text, answers, analysis, stem and choices, fills every text view, then sets visibility by type.
 * It then calls one set_ method that builds the option adapters. The set_ methods read answer,
 * youanswer and result from the stored bundle, so initData must run before them. hide_view toggles
 * the answer block afterwards.
 */
package com.dorlalio.kfpt.onlineschool.ui.dati;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_B_History;
import com.dorlalio.kfpt.adapter.Adapter_DaTi_History;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.widgets.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试历史和考试记录记录答题的结果
 */
public class Fragment_History_Pager_JieXi extends BaseFragment {

    private TextView tv_tixing, tv_a1_a2, tv_B, tv_number;
    private ListView listview;
    private HorizontalListView listview_b;
    private TextView tv_a3_a4, tv_true, tv_false, tv_jiexi;
    private Adapter_DaTi_History adapter_daTi_history;
    private Adapter_B_History adapter_b_history;
    private LinearLayout ly_daan;
    /**
     * Kept as a field because the set_ methods read answer, youanswer and result from it after
     * initData.
     */
    private Bundle bundle;


    private int danhong = -2828;
    private String type = "";
    /**
     * Total question count, shown as given.
     */
    private String changdu = "";
    /**
     * Zero-based position, parsed with Integer.parseInt, so it must be numeric.
     */
    private String weizhi = "";

    private List<String> chose = new ArrayList<>();
    private List<String> chose_b = new ArrayList<>();

    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_pager_history_jiexi, null);
    }

    @Override
    protected void findViewById() {
        tv_tixing = mRootView.findViewById(R.id.tv_tixing);
        tv_a1_a2 = mRootView.findViewById(R.id.tv_a1_a2);
        tv_B = mRootView.findViewById(R.id.tv_B);
        listview = mRootView.findViewById(R.id.listview);
        listview_b = mRootView.findViewById(R.id.listview_b);
        tv_a3_a4 = mRootView.findViewById(R.id.tv_a3_a4);
        tv_number = mRootView.findViewById(R.id.tv_number);
        tv_true = mRootView.findViewById(R.id.tv_true);
        tv_false = mRootView.findViewById(R.id.tv_false);
        tv_jiexi = mRootView.findViewById(R.id.tv_jiexi);
        ly_daan = mRootView.findViewById(R.id.ly_daan);

    }

    @Override
    protected void initData() {


        bundle = getArguments();
        type = bundle.getString("type");
        changdu = bundle.getString("changdu");
        weizhi = bundle.getString("weizhi");
        // The addition runs left to right as integers before string concatenation: weizhi "4" with
        // changdu "10" shows "5/10".
        tv_number.setText(Integer.parseInt(weizhi) + 1 + "/" + changdu);

        tv_true.setText(bundle.getString("answer"));
        tv_false.setText(bundle.getString("youanswer"));
        // Question text goes to both tv_a1_a2 and tv_B; the type branches below choose which one
        // is visible.
        tv_a1_a2.setText((Integer.parseInt(weizhi) + 1) + "." + bundle.getString("question"));
        tv_jiexi.setText(bundle.getString("analysis"));
        tv_B.setText((Integer.parseInt(weizhi) + 1) + "." + bundle.getString("question"));
        // Both option lists come from the same "choices" argument.
        chose = bundle.getStringArrayList("choices");
        chose_b = bundle.getStringArrayList("choices");
        // Stem is only set for A3/A4, whose branch below makes tv_a3_a4 visible.
        if (type.equals("3")) {
            tv_a3_a4.setText(bundle.getString("stem"));
        }


        // Type codes match the wrong-question review: "4" B1, "1" A1, "2" A2, "3" A3/A4. Any other
        // code skips all branches and no adapter is set.
        if (type.equals("4")) {
            tv_a1_a2.setVisibility(View.GONE);
            tv_B.setVisibility(View.VISIBLE);
            listview.setBackgroundColor(danhong);
            tv_tixing.setText("【B1题型】");
            listview_b.setVisibility(View.VISIBLE);
            listview_b.setEnabled(false);
            listview.setEnabled(false);

            set_b1();

        }
        if (type.equals("1")) {
            tv_tixing.setText("【A1题型】");
            tv_a1_a2.setVisibility(View.VISIBLE);
            tv_B.setVisibility(View.GONE);
            listview_b.setVisibility(View.GONE);
            listview_b.setEnabled(false);
            listview.setEnabled(false);

            set_a1_a2();

        }
        if (type.equals("2")) {
            tv_tixing.setText("【A2题型】");
            tv_a1_a2.setVisibility(View.VISIBLE);
            tv_B.setVisibility(View.GONE);
            listview_b.setVisibility(View.GONE);
            listview_b.setEnabled(false);
            listview.setEnabled(false);

            set_a1_a2();

        }
        if (type.equals("3")) {
            tv_tixing.setText("【A3/A4题型】");
            tv_a3_a4.setVisibility(View.VISIBLE);
            tv_a1_a2.setVisibility(View.VISIBLE);
            tv_B.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            listview_b.setEnabled(false);
            listview.setEnabled(false);
            listview_b.setVisibility(View.GONE);

            set_a3_a4();
        }
    }

    /**
     * A1 and A2 pass the correct answer, the user's answer and the result to the vertical option
     * adapter.
     */
    private void set_a1_a2() {
        adapter_daTi_history = new Adapter_DaTi_History(getContext(), chose, bundle.getString("answer"), bundle.getString("youanswer"), bundle.getString("result"));
        listview.setAdapter(adapter_daTi_history);
    }

    /**
     * Builds the same adapter as set_a1_a2; the stem was already set in initData.
     */
    private void set_a3_a4() {

        adapter_daTi_history = new Adapter_DaTi_History(getContext(), chose, bundle.getString("answer"), bundle.getString("youanswer"), bundle.getString("result"));
        listview.setAdapter(adapter_daTi_history);

    }

    /**
     * The vertical list gets the options with empty answer strings, and the horizontal list gets
     * the same options with answer, youanswer and result.
     */
    private void set_b1() {
        adapter_daTi_history = new Adapter_DaTi_History(getContext(), chose, "", "", "");
        listview.setAdapter(adapter_daTi_history);

        adapter_b_history = new Adapter_B_History(getContext(), chose_b, bundle.getString("answer"), bundle.getString("youanswer"), bundle.getString("result"));
        listview_b.setAdapter(adapter_b_history);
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
}
