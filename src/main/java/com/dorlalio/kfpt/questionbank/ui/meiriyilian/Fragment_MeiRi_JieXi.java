/*
 * Shows the answer analysis for one question of a daily practice set. initData reads the position,
 * type, index and length from the fragment arguments and loads a stored JSON paper through
 * UserData. For types 1, 2, 4 and 6 it passes that paper to set_tigan_chose. set_tigan_chose
 * parses the paper with JSONObject and Gson, picks the entry at posin, and fills the answer, user
 * answer, analysis, note, stem and choice lists. It also stores question_id and question_type,
 * which the click handlers send to the note and correction screens. A result from the note screen
 * on request code 88 updates the note text, and hide_view lets the host show or hide the answer
 * block.
 */
package com.dorlalio.kfpt.questionbank.ui.meiriyilian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_B_JieXi;
import com.dorlalio.kfpt.adapter.Adapter_MeiRiYiLian_JieXi;
import com.dorlalio.kfpt.adapter.Adapter_MoNi_B;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.entity.Entity_MeiRiYiLian_ChaKanJieXi;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.item_bank.Activity_Add_BiJi;
import com.dorlalio.kfpt.ui.item_bank.Activity_JieXi_JiuCuo;
import com.dorlalio.kfpt.widgets.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_MeiRi_JieXi extends BaseFragment {
    private TextView tv_number, tv_danxuan_tigan, tv_tixing;
    private LinearLayout ly_daan;
    private TextView tv_true, tv_false, tv_jiexi;
    private TextView tv_tianjia, tv_biji;
    private ListView listview;
    private TextView tv_gonggongtigan;
    private List<String> list = new ArrayList<String>();
    private List<String> list_b = new ArrayList<String>();
    private Adapter_MeiRiYiLian_JieXi adapter_meiRiYiLian_jieXi;
    /**
     * Both stay empty strings until set_tigan_chose finds a matching entry, so a click before a
     * successful parse sends empty ids.
     */
    private String question_id="",question_type="";//试题的id
    /**
     * An ARGB colour int, used only as the background of listview for type 6 questions.
     */
    private int danhong = 0xfffff4f4;
    private TextView tv_danxuan_tigan_b1, tv_jiucuo;
    private Adapter_MoNi_B adapter_meiRi_b1;
    private HorizontalListView listview_b1;
    private String type = "";
    private String content = "";
    private String flag = "";
    /**
     * jiaobiao, changdu and posin arrive as strings. jiaobiao and posin go through
     * Integer.parseInt, so they must hold decimal integers.
     */
    private String jiaobiao = "";
    private String changdu = "";
    private String posin="";

    @Override
    public View initView() {
        View convertView = LinearLayout.inflate(getActivity(), R.layout.fragment_meiriyilian_jiexiall, null);
        return convertView;
    }

    /**
     * Left empty because the click listeners are attached in initData instead.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void findViewById() {
        tv_number = (TextView) mRootView.findViewById(R.id.tv_number);
        tv_danxuan_tigan = (TextView) mRootView.findViewById(R.id.tv_danxuan_tigan);
        tv_tixing = (TextView) mRootView.findViewById(R.id.tv_tixing);
        ly_daan = (LinearLayout) mRootView.findViewById(R.id.ly_daan);
        listview = (ListView) mRootView.findViewById(R.id.listview);
        tv_gonggongtigan = (TextView) mRootView.findViewById(R.id.tv_gonggongtigan);
        tv_true = (TextView) mRootView.findViewById(R.id.tv_true);
        tv_false = (TextView) mRootView.findViewById(R.id.tv_false);
        tv_jiexi = (TextView) mRootView.findViewById(R.id.tv_jiexi);
        tv_jiucuo = (TextView) mRootView.findViewById(R.id.tv_jiucuo);
        tv_tianjia = (TextView) mRootView.findViewById(R.id.tv_tianjia);
        tv_biji = (TextView) mRootView.findViewById(R.id.tv_biji);
        tv_danxuan_tigan_b1 = (TextView) mRootView.findViewById(R.id.tv_danxuan_tigan_b1);
        listview_b1 = (HorizontalListView) mRootView.findViewById(R.id.listview_b1);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // posin is the zero-based index into the parsed data list. A non-numeric value makes
        // parseInt throw NumberFormatException, which the JSONException catch in set_tigan_chose
        // does not handle.
        posin = bundle.getString("position");
        type = bundle.getString("type");
        // The paper content is read only while the fragment is attached; otherwise content keeps
        // its empty initial value.
        if (getActivity()!=null){
            content = UserData.get_ShiJuanContent(getContext());
        }
        jiaobiao = bundle.getString("jiaobiao");
        changdu = bundle.getString("changdu");

        ly_daan.setVisibility(View.VISIBLE);
        // parseInt normalises the index before display, so jiaobiao "03" with changdu "10" shows
        // "3/10".
        tv_number.setText(Integer.parseInt(jiaobiao) + "/" + changdu);
        // Only types 1, 2, 4 and 6 parse the content. For any other type only the counter is
        // filled and question_id stays empty.
        if (type.equals("1")) {
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            listview.setEnabled(false);
            if (!Utils.isEmpty("" + content)) {
                set_tigan_chose(content);
            }

        }
        if (type.equals("2")) {
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            listview.setVisibility(View.VISIBLE);
            listview.setEnabled(false);
            if (!Utils.isEmpty("" + content)) {
                set_tigan_chose(content);
            }
        }
        if (type.equals("4")) {
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            listview.setEnabled(false);
            if (!Utils.isEmpty("" + content)) {
                set_tigan_chose(content);
            }
        }
        // Type 6 shows the horizontal listview_b1 and tv_danxuan_tigan_b1 in place of the normal
        // stem view.
        if (type.equals("6")) {
            listview.setEnabled(false);
            listview.setBackgroundColor(danhong);
            listview_b1.setVisibility(View.VISIBLE);
            tv_danxuan_tigan.setVisibility(View.GONE);
            tv_danxuan_tigan_b1.setVisibility(View.VISIBLE);
            listview.setEnabled(false);
            if (!Utils.isEmpty("" + content)) {
                set_tigan_chose(content);
            }
        }

        // The lambdas read question_id and question_type at click time, so they send the values
        // set by set_tigan_chose, not the empty initial ones. Request code 88 must match the case
        // in onActivityResult.
        tv_tianjia.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), Activity_Add_BiJi.class);
            intent.putExtra("question_id", question_id);
            intent.putExtra("question_type", question_type);
            startActivityForResult(intent, 88);
        });
        tv_jiucuo.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), Activity_JieXi_JiuCuo.class);
            intent.putExtra("question_id", question_id);
            startActivity(intent);
        });
    }

    // 获取每日一练的看解析
    private void set_tigan_chose(String str) {
        try {
            JSONObject job = new JSONObject(str);
            // A missing errcode key throws JSONException, caught below, which leaves the views
            // unfilled. Only the value "0" proceeds.
            String results = job.getString("errcode");
            if (results.equals("0") || results == "0") {
                // Gson parses the same string a second time into the entity that holds the data
                // list.
                Entity_MeiRiYiLian_ChaKanJieXi en = new Gson().fromJson(str, new TypeToken<Entity_MeiRiYiLian_ChaKanJieXi>() {
                }.getType());
                if (!Utils.isEmpty("" + getActivity()) && !Utils.isEmpty("" + en.getData()) && en.getData().size() > 0) {
                    // The list must be longer than posin. For example, posin "2" needs at least 3
                    // entries; otherwise nothing is filled.
                    if (en.getData().size()>Integer.parseInt(posin)) {
                        tv_true.setText(en.getData().get(Integer.parseInt(posin)).getAnswer());
                        tv_jiexi.setText(en.getData().get(Integer.parseInt(posin)).getAnalysis());
                        question_id = en.getData().get(Integer.parseInt(posin)).getQuestion_id();
                        question_type = en.getData().get(Integer.parseInt(posin)).getType();
                        tv_false.setText(en.getData().get(Integer.parseInt(posin)).getUser_answer());
                        tv_biji.setText(en.getData().get(Integer.parseInt(posin)).getRemark());

                // A non-empty stem_id other than "0" marks a question group, which shows the
                // shared stem in tv_gonggongtigan.
                if (!Utils.isEmpty(en.getData().get(Integer.parseInt(posin)).getStem_id())) {
                    // 是否是题组
                    if (!en.getData().get(Integer.parseInt(posin)).getStem_id().equals("0")) {
                        // 是题组
                        tv_gonggongtigan.setText(en.getData().get(Integer.parseInt(posin)).getStem());
                        if (en.getData().get(Integer.parseInt(posin)).getType().equals("6")) {
                            tv_tixing.setText("【" + en.getData().get(Integer.parseInt(posin)).getChoice_type_name() + "】");
                            tv_danxuan_tigan_b1.setText(en.getData().get(Integer.parseInt(posin)).getQuestion());
                        } else {
                            tv_tixing.setText("【" + en.getData().get(Integer.parseInt(posin)).getStem_type_name() + "】");
                            // Each type name containing one of these keywords prefixes the
                            // question text with the matching icon through Utils.set_img. If no
                            // keyword matches, the text is left as it was.
                            if (en.getData().get(Integer.parseInt(posin)).getType_name().contains("单选")) {
                                tv_danxuan_tigan.setText(Utils.set_img(getActivity(), en.getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_danxuan));
                            }
                            if (en.getData().get(Integer.parseInt(posin)).getType_name().contains("多选")) {
                                tv_danxuan_tigan.setText(Utils.set_img(getActivity(), en.getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_duoxuan));
                            }
                            if (en.getData().get(Integer.parseInt(posin)).getType_name().contains("判断")) {
                                tv_danxuan_tigan.setText(Utils.set_img(getActivity(), en.getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_panduan));
                            }
                            if (en.getData().get(Integer.parseInt(posin)).getType_name().contains("简答")) {
                                tv_danxuan_tigan.setText(Utils.set_img(getActivity(), en.getData().get(Integer.parseInt(posin)).getQuestion(), R.drawable.ig_tiku_jianda));
                            }
                        }
                        tv_gonggongtigan.setVisibility(View.VISIBLE);
                    } else {
                        // 不是题组
                        tv_tixing.setText("【" + en.getData().get(Integer.parseInt(posin)).getType_name() + "】");
                        tv_danxuan_tigan.setText(en.getData().get(Integer.parseInt(posin)).getQuestion());
                        tv_gonggongtigan.setVisibility(View.GONE);
                    }
                }

                // Runs after the group branch and sets tv_tixing and the question text again. For
                // a group single-choice entry, for example, tv_tixing ends up showing type_name
                // and tv_danxuan_tigan shows the plain question without the icon.
                if (en.getData().get(Integer.parseInt(posin)).getType().equals("6")) {
                    tv_tixing.setText("【" + en.getData().get(Integer.parseInt(posin)).getChoice_type_name() + "】");
                    tv_danxuan_tigan_b1.setText(en.getData().get(Integer.parseInt(posin)).getQuestion());
                } else {
                    tv_tixing.setText("【" + en.getData().get(Integer.parseInt(posin)).getType_name() + "】");
                    tv_danxuan_tigan.setText(en.getData().get(Integer.parseInt(posin)).getQuestion());
                }
                // Replaces the field list with this entry's choices, which both adapters below
                // receive.
                list = en.getData().get(Integer.parseInt(posin)).getChoices();
                if (!Utils.isEmpty("" + list) && list.size() > 0) {
                    // Branches on the fragment's type argument, not the entry's type. Type 6 gives
                    // the answer-marking Adapter_B_JieXi to the horizontal list and a plain
                    // Adapter_MoNi_B to listview; other types swap the two roles.
                    if (type.equals("6")) {
                        // 不定项的解析界面
                        Adapter_B_JieXi adapter = new Adapter_B_JieXi(getContext(), list, en.getData().get(Integer.parseInt(posin)).getAnswer(), en.getData().get(Integer.parseInt(posin)).getUser_answer());
                        listview_b1.setAdapter(adapter);
                        Adapter_MoNi_B adapter_moni_b = new Adapter_MoNi_B(getContext(), list);
                        listview.setAdapter(adapter_moni_b);
                    } else {
                        // 其他的解析界面
                        adapter_meiRiYiLian_jieXi = new Adapter_MeiRiYiLian_JieXi(getContext(), list, en.getData().get(Integer.parseInt(posin)).getAnswer(), en.getData().get(Integer.parseInt(posin)).getUser_answer());
                        listview.setAdapter(adapter_meiRiYiLian_jieXi);
                        adapter_meiRi_b1 = new Adapter_MoNi_B(getContext(), list);
                        listview_b1.setAdapter(adapter_meiRi_b1);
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
     * Called by the host to toggle the answer block. "0" hides it, and any other value, null
     * included, shows it. It looks ly_daan up again from mRootView instead of using the field.
     */
    public void hide_view(String flag) {
        if (!Utils.isEmpty("" + getActivity())) {
            LinearLayout lv = (LinearLayout) mRootView.findViewById(R.id.ly_daan);
            if ("0".equals(flag)) {
                lv.setVisibility(View.GONE);
            } else {
                lv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 88 with RESULT_OK is handled: the note text returned under the "biji" extra
        // replaces tv_biji. Other codes and cancelled results change nothing.
        switch (requestCode) {
            case 88:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        tv_biji.setText(data.getStringExtra("biji"));
                        break;
                }
                break;
        }
    }

    /**
     * Empty because the clicks this screen uses are handled by the lambdas set in initData.
     */
    @Override
    public void onClick(View v) {
    }
}
