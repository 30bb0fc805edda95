/*
 * Shows one question of a paper and records the user's answer to it. The whole paper is a JSON
 * string kept in UserData; initData parses it into Entity_KeMuLianXi, picks the item at the
 * "position" argument, and sends the same string to one of set_danxuan, set_duoxuan, set_jianda,
 * set_b1 or set_testsite, chosen by the item's type code. Those methods decrypt the question text
 * with a key derived from the entity's str field, build the option adapter, and fill the answer
 * and analysis panel, then call read_history to restore a saved answer. Taps flow through click,
 * the listview_b1 listener or the confirm buttons into the abstract save_Answer and setDaTi_Action
 * hooks. The host Activity_TiKu_DaTi_ShiJuan switches modes and option clickability through the
 * public change_* methods, and the static maps BaseApplication.IF_RIGHT and IF_Show are shared
 * across pages.
 */
package com.dorlalio.kfpt.questionbank.ui.dati_shijuan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.http.model.QuesModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.player.ProgressManagerImpl;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_KeMu_DaTi_Rc;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_KeMu_DuoXuan_Rc;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_MeiRi_B1;
import com.dorlalio.kfpt.questionbank.ui.recite_testsite.Entity_TestSite_Question_Show;
import com.dorlalio.kfpt.questionbank.ui.recite_testsite.HandleDateUtil;
import com.dorlalio.kfpt.questionbank.ui.view.QuesCommentView;
import com.dorlalio.kfpt.tools.AesUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.item_bank.Activity_Add_BiJi;
import com.dorlalio.kfpt.ui.item_bank.Activity_JieXi_JiuCuo;
import com.dorlalio.kfpt.widgets.HorizontalListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter;

/**
 * Abstract question page. Subclasses supply the adapter style and model strings, decide whether a
 * tap locks the options or a confirm button is needed, return the previously saved answer for a
 * position, and receive every answer through save_Answer, save_DuoXuan_Answer and setDaTi_Action.
 * Views are looked up once in findViewById, and most methods then use them without null checks, so
 * they rely on that lookup having run.
 */
public abstract class Fragment_DaTi extends BaseFragment {

    private RelativeLayout ly;
    public TextView tv_number;
    private TextView tv_danxuan_tigan;
    public TextView tv_tixing;
    private RecyclerView recylerview;
    private RecyclerView rc_testsite_content;
    private SmartRefreshLayout smLy;
    public TextView tv_jiexi;
    public TextView tv_daanxiangjie;
    public TextView tv_true;
    public TextView tv_false;
    public TextView tv_jiucuo;
    public TextView tv_tianjia;
    public TextView tv_shujuxiangqing;
    public TextView tv_biji;
    public TextView tv_biji_text;
    private EditText ed_jianda;
    public TextView tv_jianda_queding;
    public TextView tv_jianda_yonghudefen;
    public TextView tv_jiandazongfen;
    private TextView tv_gonggongtigan;
    private LinearLayout ly_tixing;
    private LinearLayout ly_jianda;
    private LinearLayout ly_zhengque_cuowu;
    private LinearLayout ly_daan;
    /**
     * Adapter for the test-site list built in initTestSiteView; it stays null for every other
     * type, which is why the theme and font refreshes check it before notifying.
     */
    BaseRecylerViewAdapter<Entity_TestSite_Question_Show.DataBean, BaseRecylerViewHolder> adapter_testsite_content;

    /**
     * Rows shown by adapter_testsite_content. handleTestSiteData clears and refills this same
     * list, and change_testsite_content flips the row types in place, so the adapter always sees
     * the current objects without being rebuilt.
     */
    List<Entity_TestSite_Question_Show.DataBean> datalist_testsite_content = new ArrayList<>();

    private LinearLayout ly_jiandadanan;
    public TextView tv_jiandadaan;
    public TextView tv_tag;
    public TextView tv_manfen;
    public TextView tv_uscore;
    private LinearLayout ly_jiandadefen;

    public TextView tv_duoxuan_queding;
    public TextView tv_danxuan_tigan_b1;
    private HorizontalListView listview_b1;
    public TextView tv_true_text;
    public TextView tv_false_text;
    public TextView tv_jiandadaan_text;
    public TextView tv_jiexi_text;
    public View view_bottom;
    private LinearLayout ly_bottom;
    private LinearLayout ly_top_tishi;
    public TextView tv_shujuxiangqing_text;
    public TextView tv_btn_review;
    public TextView tv_btn_learn;
    /**
     * Read only in initData, so setB_show_score must be called before initData runs for the score
     * row to appear.
     */
    private boolean b_show_score = false;
    /**
     * Decrypted question text of a type "100" item, kept after set_testsite so that
     * handleTestSiteData has worked from this exact text.
     */
    private String testsite_question = "";

    /**
     * 答案及解析视频
     */
    private DefinitionVideoView dv_daan_jiexi_shipin;
    private FrameLayout fram_analysisi_video;

    /**
     * Called after every recorded answer, with the user's answer first and the stored correct
     * answer second. For type "2" the first argument is the comma-joined letter form, for example
     * "A,C".
     */
    protected abstract void setDaTi_Action(String my_answer, String true_answer);

    /**
     * Saves a single answer: the tapped option letter for tap-based types, or the typed text for
     * type "3", together with the stored correct answer.
     */
    protected abstract void save_Answer(String my_answer, String true_answer);

    /**
     * Saves a multi-choice answer. Callers pass the joined letters as the first argument, for
     * example "A,C", the joined indexes as the second, for example "0,2", and the stored answer
     * last.
     */
    protected abstract void save_DuoXuan_Answer(String answer, String answer_index, String true_answer);

    private LinearLayout ly_biji;
    private LinearLayout ly_datadetail;
    public Entity_KeMuLianXi entity_keMuLianXi;
    private QuesCommentView quesCommentView;
    private RelativeLayout rl_analysis_clover;
    private ImageView ig_analysis_play;
    private TextView tv_lasttime_answer;

    private TextView tv_analysis_evaluate_text;
    private TextView tv_analysis_evaluate_ofuse;
    private TextView tv_analysis_evaluate_useless;

    private TextView tv_answer_error;//答错次数

    /**
     * changdu is the total shown after the slash in tv_number; page is parsed with
     * Integer.parseInt when numbering and when building IF_RIGHT keys, so it must hold a numeric
     * string.
     */
    public int num = 20;
    public int changdu = 0;
    public String page = "1";

    /**
     * Index of this fragment's item in entity_keMuLianXi.getData(), stored as text and parsed at
     * each use; initData replaces an empty value with "0".
     */
    public String posin;//题目标志
    /**
     * Copied from the entity's str field and passed to AesUtil.getPassword to get the key that
     * decrypts each question body.
     */
    private String jiamistr = "";
    /**
     * Type code of the current item, chosen in initData. It selects the setup branch there and the
     * locking rules in change_mode and change_xuanxiang_status; an out-of-range position falls
     * back to "1".
     */
    public String type = "";//题目类型
    /**
     * Filled from the current item by the set_* methods; question_id is the id sent with analysis
     * evaluations and stays empty until one of them has run.
     */
    public String question_type = "";
    public String question_id = "";
    /**
     * Choice strings for the option adapter built by set_danxuan and set_b1.
     */
    private List<String> list = new ArrayList<>();
    private int dati_flag = 0;
    /**
     * Letter built from a tapped index by adding 65 ('A'), so index 0 becomes "A" and index 3
     * becomes "D".
     */
    private String user_answer = "";

    /**
     * Colour int used as the shared-stem background and as the type "6" list background in day
     * mode.
     */
    private int danhong = -2828;

    private List<String> list_duoxuan = new ArrayList<>();
    /**
     * Option indexes chosen so far for type "2". click adds an index that is absent and removes
     * one that is present, and the list is sorted before it is joined, so the saved answer lists
     * indexes in ascending order.
     */
    private List<Integer> my_chose = new ArrayList<>();
    private List<String> list_b = new ArrayList<>();
    /**
     * Gates taps on listview_b1; only change_b1_xuanxiang_clickable changes it.
     */
    private boolean b_b1_clicable = true;
    /**
     * Gates click(); enableItemChoser and disableAllItemChoser only flip this flag and do not
     * touch the adapters.
     */
    private boolean isAllItemEnable = true;

    protected abstract String get_DuoXuan_DaTi_Style();

    protected abstract String getDuoXuan_DaTi_Model();

    protected abstract String get_DanXuan_DaTi_Style();

    public abstract String getDanXuan_DaTi_Model();

    protected abstract String get_B1_DaTi_Style();

    public abstract String getB1_DaTi_Model();

    /**
     * After a single-answer tap, true keeps the options tappable and false locks them until
     * something re-enables them.
     */
    protected abstract boolean getDanXuan_Selected_Click_State();

    /**
     * True shows the confirm button and defers saving until it is pressed; false makes every
     * multi-choice tap save at once.
     */
    protected abstract boolean getDuoXuan_QueDing_Click_State();

    /**
     * Returns the saved answer for the given position string, or an empty value when there is
     * none. For type "2" it must be comma-separated indexes, because set_historydata parses each
     * part with Integer.parseInt; for the other tap types only its first character is used.
     */
    public abstract String getUser_Daan(String s);

    /**
     * Day and night palettes used by changeSunNightModel and by the test-site row binder; "0" from
     * UserData.getSunNightModel selects the day set.
     */
    int white_color = Color.parseColor("#FFFFFF");
    int sun_font_color = Color.parseColor("#333333");
    int sun_bg_color = Color.parseColor("#FAFAFA");
    int black_color = Color.parseColor("#1E1F21");
    int night_font_color = Color.parseColor("#D3D3D3");
    int night_bg_color = Color.parseColor("#222222");

    @Override
    public View initView() {
        //加载试卷页面的Fragment
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_zhangjie_dati, null);
        return view;
    }

    @Override
    protected void findViewById() {
        // Binds every view from mRootView once. The mode and font methods return early while ly is
        // still null, so calls made before this lookup do nothing.
        ly = (RelativeLayout) mRootView.findViewById(R.id.ly);
        tv_number = (TextView) mRootView.findViewById(R.id.tv_number);
        tv_tag = (TextView) mRootView.findViewById(R.id.tv_tag);
        // Gives the tag label a thin outlined rounded shape; initData hides the label unless the
        // item has a front_name.
        tv_tag.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#1B1BF8"), Utils.dp2px(0.5f),
                Color.parseColor("#FFFFFF"), Utils.dp2px(3f)));
        tv_danxuan_tigan = (TextView) mRootView.findViewById(R.id.tv_danxuan_tigan);
        ly_tixing = (LinearLayout) mRootView.findViewById(R.id.ly_tixing);
        tv_gonggongtigan = (TextView) mRootView.findViewById(R.id.tv_gonggongtigan);
        tv_tixing = (TextView) mRootView.findViewById(R.id.tv_tixing);
        recylerview = (RecyclerView) mRootView.findViewById(R.id.recylerview);
        // The option list uses a vertical layout and turns off nested scrolling, so scrolling is
        // left to the enclosing page.
        recylerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recylerview.setHasFixedSize(true);
        recylerview.setNestedScrollingEnabled(false);
        ly_daan = (LinearLayout) mRootView.findViewById(R.id.ly_daan);
        tv_jiexi = (TextView) mRootView.findViewById(R.id.tv_jiexi);
        tv_true = (TextView) mRootView.findViewById(R.id.tv_true);
        tv_false = (TextView) mRootView.findViewById(R.id.tv_false);
        tv_jiucuo = (TextView) mRootView.findViewById(R.id.tv_jiucuo);
        tv_tianjia = (TextView) mRootView.findViewById(R.id.tv_tianjia);
        tv_biji = (TextView) mRootView.findViewById(R.id.tv_biji);
        ed_jianda = (EditText) mRootView.findViewById(R.id.ed_jianda);
        ly_jianda = (LinearLayout) mRootView.findViewById(R.id.ly_jianda);
        tv_jianda_queding = (TextView) mRootView.findViewById(R.id.tv_jianda_queding);
        ly_zhengque_cuowu = (LinearLayout) mRootView.findViewById(R.id.ly_zhengque_cuowu);
        tv_jiandadaan = (TextView) mRootView.findViewById(R.id.tv_jiandadaan);
        ly_jiandadanan = (LinearLayout) mRootView.findViewById(R.id.ly_jiandadanan);
        tv_duoxuan_queding = (TextView) mRootView.findViewById(R.id.tv_duoxuan_queding);
        tv_danxuan_tigan_b1 = (TextView) mRootView.findViewById(R.id.tv_danxuan_tigan_b1);
        listview_b1 = (HorizontalListView) mRootView.findViewById(R.id.listview_b1);
        ly_biji = (LinearLayout) mRootView.findViewById(R.id.ly_biji);
        tv_shujuxiangqing = (TextView) mRootView.findViewById(R.id.tv_shujuxiangqing);
        ly_datadetail = (LinearLayout) mRootView.findViewById(R.id.ly_datadetail);
        ly_top_tishi = (LinearLayout) mRootView.findViewById(R.id.ly_top_tishi);
        ly_jiandadefen = (LinearLayout) mRootView.findViewById(R.id.ly_jiandadefen);
        tv_jiandazongfen = (TextView) mRootView.findViewById(R.id.tv_jiandazongfen);
        tv_jianda_yonghudefen = (TextView) mRootView.findViewById(R.id.tv_jianda_yonghudefen);
        tv_manfen = (TextView) mRootView.findViewById(R.id.tv_manfen);
        tv_uscore = (TextView) mRootView.findViewById(R.id.tv_uscore);
        tv_daanxiangjie = (TextView) mRootView.findViewById(R.id.tv_daanxiangjie);
        tv_true_text = (TextView) mRootView.findViewById(R.id.tv_true_text);
        tv_false_text = (TextView) mRootView.findViewById(R.id.tv_false_text);
        tv_jiandadaan_text = (TextView) mRootView.findViewById(R.id.tv_jiandadaan_text);
        tv_jiexi_text = (TextView) mRootView.findViewById(R.id.tv_jiexi_text);
        view_bottom = mRootView.findViewById(R.id.view_bottom);
        tv_shujuxiangqing_text = (TextView) mRootView.findViewById(R.id.tv_shujuxiangqing_text);
        tv_biji_text = (TextView) mRootView.findViewById(R.id.tv_biji_text);
        dv_daan_jiexi_shipin = (DefinitionVideoView) mRootView.findViewById(R.id.dv_daan_jiexi_shipin);
        ly_bottom = (LinearLayout) mRootView.findViewById(R.id.ly_bottom);
        tv_btn_review = (TextView) mRootView.findViewById(R.id.tv_btn_review);
        tv_btn_learn = (TextView) mRootView.findViewById(R.id.tv_btn_learn);
        rl_analysis_clover = (RelativeLayout) mRootView.findViewById(R.id.rl_analysis_clover);
        ig_analysis_play = (ImageView) mRootView.findViewById(R.id.ig_analysis_play);
        fram_analysisi_video = (FrameLayout) mRootView.findViewById(R.id.fram_analysisi_video);
        tv_lasttime_answer = (TextView) mRootView.findViewById(R.id.tv_lasttime_answer);
        tv_analysis_evaluate_text = (TextView) mRootView.findViewById(R.id.tv_analysis_evaluate_text);
        tv_analysis_evaluate_ofuse = (TextView) mRootView.findViewById(R.id.tv_analysis_evaluate_ofuse);
        // Both evaluation buttons start as outlined pills; submitAnalysisEvaluate replaces the
        // chosen one with a filled style once the server accepts the vote.
        tv_analysis_evaluate_ofuse.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E8E8E8"),
                Utils.dp2px(0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(12.5f)));
        tv_analysis_evaluate_useless = (TextView) mRootView.findViewById(R.id.tv_analysis_evaluate_useless);
        tv_analysis_evaluate_useless.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#E8E8E8"),
                Utils.dp2px(0.5f), Color.parseColor("#FFFFFF"), Utils.dp2px(12.5f)));
        tv_answer_error = (TextView) mRootView.findViewById(R.id.tv_answer_error);
        rc_testsite_content = (RecyclerView) mRootView.findViewById(R.id.rc_testsite_content);
        smLy = (SmartRefreshLayout) mRootView.findViewById(R.id.sm_ly);
    }

    @Override
    protected void setListener() {
        // Tap handler for the letter strip shown for type "6". It uses the same lock rule as
        // click(): getDanXuan_Selected_Click_State decides whether later taps are still allowed.
        // The tapped letter is compared with the first character of the stored answer, the answer
        // panel is filled, and the answer is saved before setDaTi_Action runs.
        listview_b1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (!b_b1_clicable) {
                    return;
                }
                if (!Utils.isEmpty("" + posin)) {
                    if (getDanXuan_Selected_Click_State()) {
                        enableItemChoser();
                    } else {
                        disableAllItemChoser();
                    }
                    // The answer's first character minus 65 gives its index. For example, answer
                    // "C" gives 2, and tapping position 1 gives user_answer "B", so the adapter
                    // marks position 1 as chosen and position 2 as correct.
                    int true_position = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer().charAt(0) - 65;
                    user_answer = "" + (char) (position + 65);
                    adapter_meiRi_b1.set_chose(position, true_position);
                    show_biji(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getRemark());
                    tv_true.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                    tv_jiexi.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnalysis(), tv_jiexi));
                    tv_false.setText(user_answer);
                    save_Answer(user_answer, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                    setDaTi_Action(user_answer, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                }
            }
        });

        // Submits a typed answer for type "3". Empty input shows a toast and changes nothing.
        // Otherwise the button is disabled and greyed, so the same answer cannot be saved twice,
        // and both hooks receive the raw text plus the stored answer.
        tv_jianda_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty("" + ed_jianda.getText().toString())) {
                    Utils.showtoast(mContext, "请输入您的答案");
                } else {
                    //点击确定按钮后输入法消失
                    Utils.hideInput(mContext, ed_jianda);
                    tv_jianda_queding.setEnabled(false);
                    tv_jianda_queding.setBackgroundResource(R.drawable.shap_banyuan_shenhui);
                    save_Answer(ed_jianda.getText().toString(), entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                    setDaTi_Action(ed_jianda.getText().toString(), entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                }
            }
        });

        // Confirms a multi-choice selection. For example, my_chose [2, 0] is sorted to [0, 2],
        // which gives the index form "0,2" and the letter form "A,C". The letters go to tv_false
        // and the indexes to the adapter's set_sure. The answer panel is then opened through
        // if_showansewr, and the list and the button are disabled before saving.
        tv_duoxuan_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(my_chose);
                String my_answer = getDuoXuan_Answer_Index();
                String true_answer = getDuoXuan_Answer();
                tv_false.setText(true_answer);
                adapter_keMu_duoXuan_rc.set_sure("1", my_answer);
                if_showansewr(true);
                recylerview.setEnabled(false);
                tv_duoxuan_queding.setEnabled(false);
                tv_duoxuan_queding.setBackgroundResource(R.drawable.shap_banyuan_shenhui);
                Collections.sort(my_chose);
                save_DuoXuan_Answer(true_answer, my_answer, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                setDaTi_Action(true_answer, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
            }
        });

        // Opens the correction screen for the current item, passing only its id.
        tv_jiucuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Activity_JieXi_JiuCuo.class);
                intent.putExtra("question_id", entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId());
                startActivity(intent);
            }
        });

        // Opens the note editor with request code 66. onActivityResult waits for that same code
        // and shows the returned "biji" extra.
        tv_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Activity_Add_BiJi.class);
                intent.putExtra("question_id", entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId());
                intent.putExtra("question_type", entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType());
                startActivityForResult(intent, 66);
            }
        });

        //复习按钮功能
        tv_btn_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_TiKu_DaTi_ShiJuan activity = (Activity_TiKu_DaTi_ShiJuan) getActivity();
                if (!Utils.isEmpty("" + activity)) {
                    activity.change_testsite_btn_status(true);
                }
            }
        });

        //学习按钮功能
        tv_btn_learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_TiKu_DaTi_ShiJuan activity = (Activity_TiKu_DaTi_ShiJuan) getActivity();
                if (!Utils.isEmpty("" + activity)) {
                    activity.change_testsite_btn_status(false);
                }
            }
        });

        //点击有用，发送评价
        tv_analysis_evaluate_ofuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSubmitAnalysisEvaluate) {
                    submitAnalysisEvaluate(1);
                }
            }
        });

        //点击没用，发送评价
        tv_analysis_evaluate_useless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isSubmitAnalysisEvaluate) {
                    submitAnalysisEvaluate(2);
                }
            }
        });
    }

    private boolean isSubmitAnalysisEvaluate = false;

    /**
     * Sends a usefulness vote for question_id, with 1 for useful and 2 for useless. On success the
     * label changes, the chosen button gets a filled blue background and white text and icon, and
     * the other button is hidden. onError leaves everything as it was.
     */
    private void submitAnalysisEvaluate(final int action) {
        new QuesModel().submitQuesAnalysisEvaluate(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String str) {
                isSubmitAnalysisEvaluate = true;
                tv_analysis_evaluate_text.setText("感谢您的评价");
                if (action == 1) {//有用
                    tv_analysis_evaluate_ofuse.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0,
                            Color.parseColor("#298DFF"), Utils.dp2px(12.5f)));
                    // mutate() gives this drawable its own state, so the white tint does not
                    // spread to other views that load the same icon resource.
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_analysis_evaluate_ofuse).mutate();
                    drawable.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.SRC_IN);
                    tv_analysis_evaluate_ofuse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_analysis_evaluate_ofuse.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_analysis_evaluate_useless.setVisibility(View.GONE);
                } else {//没用
                    tv_analysis_evaluate_useless.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0,
                            Color.parseColor("#298DFF"), Utils.dp2px(12.5f)));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_analysis_evaluate_useless).mutate();
                    drawable.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.SRC_IN);
                    tv_analysis_evaluate_useless.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_analysis_evaluate_useless.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_analysis_evaluate_ofuse.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error, String failCode) {

            }
        }, question_id, action);
    }

    /**
     * Handles a tap on an option row for both choice adapters. It does nothing while
     * isAllItemEnable is false. Type "2" toggles the index in my_chose; every other type records a
     * single letter and fills the answer panel.
     */
    private void click(int index) {
        if (!isAllItemEnable) {
            return;
        }
        if (type.equals("2")) {
            if (my_chose.contains(index)) {
                // Removes by list index, not by value. my_chose never holds the same index twice
                // through click, so at most one entry matches.
                for (int i = 0; i < my_chose.size(); i++) {
                    if (my_chose.get(i) == index) {
                        my_chose.remove(i);
                    }
                }
            } else {
                my_chose.add(index);
            }
            // The confirm button appears only after at least one option is chosen; unselecting the
            // last option does not hide it again.
            if (my_chose.size() > 0) {
                if (getDuoXuan_QueDing_Click_State()) {
                    tv_duoxuan_queding.setVisibility(View.VISIBLE);
                } else {
                    tv_duoxuan_queding.setVisibility(View.GONE);
                }
                recylerview.setEnabled(true);
            }
            adapter_keMu_duoXuan_rc.set_chose(my_chose);
            // Without a confirm button each tap saves the whole current selection. For example,
            // tapping 2 and then 0 saves "C" first and then "A,C".
            if (!getDuoXuan_QueDing_Click_State()) {
                Collections.sort(my_chose);
                String my_answer = getDuoXuan_Answer_Index();
                String true_answer = getDuoXuan_Answer();
                save_DuoXuan_Answer(true_answer, my_answer, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                setDaTi_Action(true_answer, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
            }
        } else {
            // Single-answer path. It applies the lock rule first, then saves the letter, marks the
            // chosen and correct rows in the adapter, hides the answer panel, fills the panel
            // texts and finally calls setDaTi_Action.
            if (!Utils.isEmpty("" + posin)) {
                if (getDanXuan_Selected_Click_State()) {
                    enableItemChoser();
                } else {
                    disableAllItemChoser();
                }
                int true_position = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer().charAt(0) - 65;
                user_answer = "" + (char) (index + 65);
                save_Answer(user_answer, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                adapter_keMu_daTi_rc.set_chose(index, true_position);
                ly_daan.setVisibility(View.GONE);
                show_biji(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getRemark());
                tv_true.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                tv_jiexi.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnalysis(), tv_jiexi));
                tv_false.setText(user_answer);
                setDaTi_Action(user_answer, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
            }
        }
    }

    private Adapter_KeMu_DaTi_Rc adapter_keMu_daTi_rc;

    /**
     * Each view installs its own listener in setListener, so this override does nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Returns false here, so showLastTimeAnswer keeps the previous-answer line hidden unless a
     * subclass overrides this.
     */
    public boolean isShowLastTimeAnswer() {
        return false;
    }

    /**
     * Reads the arguments, parses the paper, picks the item type, creates the comment view,
     * applies theme and font, then runs the setup branch for the type. The score row and the
     * front_name tag come last, so they reflect the loaded item.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // The arguments bundle is dereferenced directly, so the fragment must be created with one;
        // a missing "position" becomes "0".
        posin = bundle.getString("position");
        if (Utils.isEmpty(posin)) {
            posin = "0";
        }
        Log.e("夜间模式", "Fragemnt改变样式" + (Integer.valueOf(posin) + 1));
        // An empty "changdu" argument gives 0, so the number line reads like "5/0".
        if (Utils.isEmpty(bundle.getString("changdu"))) {
            changdu = 0;
        } else {
            changdu = Integer.parseInt(bundle.getString("changdu"));
        }
        // Stored as given; the set_* methods later add Integer.parseInt(page) * 20 to the position
        // when numbering.
        page = bundle.getString("page");
        if (!Utils.isEmpty("" + mContext)) {
            // The same JSON string read here is passed again to each set_* method, which also
            // checks its errcode field.
            entity_keMuLianXi = new Gson().fromJson(UserData.get_ShiJuanContent(mContext), new TypeToken<Entity_KeMuLianXi>() {
            }.getType());
        }
        if (entity_keMuLianXi != null) {
            jiamistr = "" + entity_keMuLianXi.getStr();
        }
        // A position past the end of the data, or missing data, falls back to type "1".
        if (entity_keMuLianXi != null && entity_keMuLianXi.getData() != null && entity_keMuLianXi.getData().size() > Integer.valueOf(posin)) {
            type = entity_keMuLianXi.getData().get(Integer.valueOf(posin)).getType();
        } else {
            type = "1";
        }
        // Pull-to-refresh stays off; load-more is switched on only when QuesCommentView reports
        // that more comments exist.
        smLy.setEnableRefresh(false);
        smLy.setEnableLoadMore(false);
        if (entity_keMuLianXi != null) {
            // Comments are attached inside ly_daan for the current item's id. This view is created
            // only when the paper parsed, yet the theme and font methods below call it
            // unconditionally.
            quesCommentView = new QuesCommentView(mContext, ly_daan, entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId());
            quesCommentView.setmOnLoadMoreListener(new QuesCommentView.OnLoadMoreListener() {
                @Override
                public void isCanLoadMore(boolean b) {
                    smLy.setEnableLoadMore(b);
                }

                @Override
                public void finishLoadMore() {
                    smLy.finishLoadMore();
                }
            });
        }
        smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                quesCommentView.loadMore();
            }
        });
        // Theme and font are applied before the type branches, and both need quesCommentView, so
        // they must stay after its creation.
        changeSunNightModel();
        changeFontModel();
        // Types "1" and "4" share the same layout setup and both use set_danxuan; type "4" leaves
        // the confirm button's visibility as the layout sets it.
        if (type.equals("1")) {
            tv_duoxuan_queding.setVisibility(View.GONE);
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            ly_zhengque_cuowu.setVisibility(View.VISIBLE);
            ly_jiandadanan.setVisibility(View.GONE);
            recylerview.setEnabled(true);
            if (!Utils.isEmpty("" + mContext)) {
                if (!Utils.isEmpty("" + UserData.get_ShiJuanContent(mContext))) {
                    set_danxuan(UserData.get_ShiJuanContent(mContext));
                }
            }
        }
        if (type.equals("4")) {
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            ly_zhengque_cuowu.setVisibility(View.VISIBLE);
            ly_jiandadanan.setVisibility(View.GONE);
            recylerview.setEnabled(true);
            if (!Utils.isEmpty("" + mContext)) {
                if (!Utils.isEmpty("" + UserData.get_ShiJuanContent(mContext))) {
                    set_danxuan(UserData.get_ShiJuanContent(mContext));
                }
            }
        }
        // Type "2" shows the option list and loads a multi-selection adapter through set_duoxuan.
        if (type.equals("2")) {
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            ly_zhengque_cuowu.setVisibility(View.VISIBLE);
            recylerview.setVisibility(View.VISIBLE);
            ly_jiandadanan.setVisibility(View.GONE);
            recylerview.setEnabled(true);
            if (!Utils.isEmpty("" + mContext)) {
                if (!Utils.isEmpty("" + UserData.get_ShiJuanContent(mContext))) {
                    set_duoxuan(UserData.get_ShiJuanContent(mContext));
                }
            }
        }
        // Type "3" swaps the option list for the text-entry area and the reference-answer block.
        if (type.equals("3")) {
            tv_duoxuan_queding.setVisibility(View.GONE);
            ly_jianda.setVisibility(View.VISIBLE);
            tv_danxuan_tigan.setVisibility(View.VISIBLE);
            recylerview.setVisibility(View.GONE);
            ly_zhengque_cuowu.setVisibility(View.GONE);
            ly_jiandadanan.setVisibility(View.VISIBLE);
            recylerview.setEnabled(true);
            if (!Utils.isEmpty("" + mContext)) {
                if (!Utils.isEmpty("" + UserData.get_ShiJuanContent(mContext))) {
                    set_jianda(UserData.get_ShiJuanContent(mContext));
                }
            }
        }
        // Type "6" shows the options as read-only text in recylerview, which is disabled here, and
        // takes taps from the horizontal letter strip instead.
        if (type.equals("6")) {
            tv_duoxuan_queding.setVisibility(View.GONE);
            ly_jianda.setVisibility(View.GONE);
            ly_jiandadanan.setVisibility(View.GONE);
            tv_danxuan_tigan.setVisibility(View.GONE);
            tv_danxuan_tigan_b1.setVisibility(View.VISIBLE);
            recylerview.setEnabled(false);
            recylerview.setVisibility(View.VISIBLE);
            listview_b1.setVisibility(View.VISIBLE);
            ly_zhengque_cuowu.setVisibility(View.VISIBLE);
            if (!Utils.isEmpty("" + mContext)) {
                if (!Utils.isEmpty("" + UserData.get_ShiJuanContent(mContext))) {
                    set_b1(UserData.get_ShiJuanContent(mContext));
                }
            }
        }
        // Type "100" hides every question widget and the answer panel and shows ly_bottom with the
        // review and learn buttons, filled by set_testsite.
        if (type.equals("100")) {
            ly_tixing.setVisibility(View.GONE);
            tv_gonggongtigan.setVisibility(View.GONE);
            tv_danxuan_tigan.setVisibility(View.GONE);
            ly_jianda.setVisibility(View.GONE);
            recylerview.setVisibility(View.GONE);
            tv_danxuan_tigan_b1.setVisibility(View.GONE);
            listview_b1.setVisibility(View.GONE);
            tv_duoxuan_queding.setVisibility(View.GONE);
            ly_jiandadefen.setVisibility(View.GONE);
            ly_daan.setVisibility(View.GONE);
            ly_bottom.setVisibility(View.VISIBLE);
            if (!Utils.isEmpty("" + mContext)) {
                if (!Utils.isEmpty("" + UserData.get_ShiJuanContent(mContext))) {
                    set_testsite(UserData.get_ShiJuanContent(mContext));
                }
            }
        }
        //展示简答题分数
        if (entity_keMuLianXi != null && b_show_score) {
            ly_jiandadefen.setVisibility(View.VISIBLE);
            tv_jiandazongfen.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getScore() + "分");
            tv_jianda_yonghudefen.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getUscore() + "分");
        } else {
            ly_jiandadefen.setVisibility(View.GONE);
        }

        tv_tag.setVisibility(View.GONE);
        if (entity_keMuLianXi != null) {
            // Any non-empty front_name turns the tag label on; otherwise it stays hidden from the
            // line above.
            String front_name = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getFront_name();
            if (front_name != null && !TextUtils.isEmpty(front_name)) {
                tv_tag.setVisibility(View.VISIBLE);
                tv_tag.setText(front_name);
            }
        }
    }

    /**
     * Turns HTML into a Spanned for the given TextView. HtmlHttpResImageGetter loads remote images
     * for that view, with ig_tiku_default as the placeholder and 20dp values for size.
     */
    private Spanned formattedTiGanHtml(String s, TextView textView) {
        return HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(s).setImageGetter(
                new HtmlHttpResImageGetter(getActivity(), textView, "",
                        R.drawable.ig_tiku_default, false, false,
                        Utils.dip2Px(getActivity(), 20f), Utils.dip2Px(getActivity(), 20f))));

    }

    /**
     * Picks the icon name that TiKuUtils.addImgTikuTigan adds before a question under a shared
     * stem. The checks run in order and the last matching keyword wins, so a name containing both
     * "多选" and "判断" gives ig_tiku_panduan. A name with none of the keywords gives ig_tiku_danxuan.
     */
    private String getAddImageName(String type_name) {
        String imgName;
        if (type_name.contains("单选")) {
            imgName = "ig_tiku_danxuan";
        } else {
            imgName = "ig_tiku_danxuan";
        }
        if (type_name.contains("多选")) {
            imgName = "ig_tiku_duoxuan";
        } else {
            imgName = imgName;
        }
        if (type_name.contains("判断")) {
            imgName = "ig_tiku_panduan";
        } else {
            imgName = imgName;
        }
        if (type_name.contains("简答")) {
            imgName = "ig_tiku_jianda";
        } else {
            imgName = imgName;
        }
        return imgName;
    }

    /**
     * Recolours every text and background for day ("0") or night mode, then refreshes each adapter
     * that exists. The choice adapters get a payload refresh; the letter strip and test-site list
     * are fully rebound. Before findViewById has run, ly is null and nothing happens.
     */
    public void changeSunNightModel() {
        if (ly == null) {
            return;
        }
        Log.e("夜间模式", "Fragemnt改变样式");
        Context current_context = getActivity();
        // Once detached, getActivity() is null, so the application context is used to read the
        // stored preferences.
        if (current_context == null) {
            current_context = BaseApplication.context;
        }
        if (UserData.getSunNightModel(current_context).equals("0")) {
            ly.setBackgroundColor(sun_bg_color);
            tv_gonggongtigan.setTextColor(sun_font_color);
            tv_gonggongtigan.setBackgroundColor(danhong);
            tv_number.setTextColor(sun_font_color);
            tv_danxuan_tigan.setTextColor(sun_font_color);
            ed_jianda.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EDEDED"), 1, white_color, Utils.dp2px(current_context, 5f)));
            ed_jianda.setTextColor(sun_font_color);
            tv_danxuan_tigan_b1.setTextColor(sun_font_color);
            tv_manfen.setTextColor(sun_font_color);
            tv_uscore.setTextColor(sun_font_color);//白天文字颜色
            tv_daanxiangjie.setTextColor(black_color);
            ly_zhengque_cuowu.setBackgroundColor(Color.parseColor("#F4F4F4"));
            tv_true_text.setTextColor(sun_font_color);
            tv_false_text.setTextColor(sun_font_color);
            tv_jiandadaan_text.setTextColor(sun_font_color);
            tv_jiandadaan.setTextColor(sun_font_color);
            tv_jiexi_text.setTextColor(black_color);
            view_bottom.setBackgroundColor(sun_bg_color);
            tv_shujuxiangqing_text.setTextColor(black_color);
            tv_jiexi.setTextColor(sun_font_color);
            tv_shujuxiangqing.setTextColor(sun_font_color);
            tv_tianjia.setTextColor(sun_font_color);
            tv_biji.setTextColor(sun_font_color);
            tv_biji_text.setTextColor(sun_font_color);
            // Type "6" lists its options on the darker stem colour instead of the page background,
            // in both modes.
            if (type.equals("6")) {
                recylerview.setBackgroundColor(danhong);
            } else {
                recylerview.setBackgroundColor(sun_bg_color);
            }
            quesCommentView.changeSunNightModel(true);
        } else {
            ly.setBackgroundColor(night_bg_color);
            tv_gonggongtigan.setTextColor(night_font_color);
            tv_gonggongtigan.setBackgroundColor(Color.parseColor("#4D4D4D"));
            tv_number.setTextColor(night_font_color);
            tv_danxuan_tigan.setTextColor(night_font_color);
            ed_jianda.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#EDEDED"), 0, Color.parseColor("#3E3E3E"), Utils.dp2px(current_context, 5f)));
            ed_jianda.setTextColor(night_font_color);
            tv_danxuan_tigan_b1.setTextColor(night_font_color);
            tv_manfen.setTextColor(night_font_color);
            tv_uscore.setTextColor(night_font_color);//晚上文字颜色
            tv_daanxiangjie.setTextColor(white_color);
            ly_zhengque_cuowu.setBackgroundColor(Color.parseColor("#2A2A2A"));
            tv_true_text.setTextColor(night_font_color);
            tv_false_text.setTextColor(night_font_color);
            tv_jiandadaan_text.setTextColor(white_color);
            tv_jiandadaan.setTextColor(night_font_color);
            tv_jiexi_text.setTextColor(white_color);
            view_bottom.setBackgroundColor(night_bg_color);
            tv_shujuxiangqing_text.setTextColor(white_color);
            tv_jiexi.setTextColor(night_font_color);
            tv_shujuxiangqing.setTextColor(night_font_color);
            tv_tianjia.setTextColor(night_font_color);
            tv_biji.setTextColor(night_font_color);
            tv_biji_text.setTextColor(white_color);
            if (type.equals("6")) {
                recylerview.setBackgroundColor(Color.parseColor("#4D4D4D"));
            } else {
                recylerview.setBackgroundColor(night_bg_color);
            }
            quesCommentView.changeSunNightModel(false);
        }

        if (adapter_keMu_daTi_rc != null) {
            adapter_keMu_daTi_rc.notifyDataPayLoad();
        }
        if (adapter_keMu_duoXuan_rc != null) {
            adapter_keMu_duoXuan_rc.notifyDataPayLoad();
        }
        if (adapter_meiRi_b1 != null) {
            adapter_meiRi_b1.notifyDataSetChanged();
        }
        if (adapter_testsite_content != null) {
            adapter_testsite_content.notifyDataSetChanged();
        }
    }

    /**
     * 改变字体大小
     */
    public void changeFontModel() {
        // Sets text sizes from the stored font level: "0" gives 15sp, "1" gives 17sp and "2" gives
        // 19sp, with the three section headers 1sp larger. Any other value leaves the sizes
        // unchanged. Adapters are then rebound so their rows pick up the same level.
        if (ly == null) {
            return;
        }
        Context current_context = getActivity();
        if (current_context == null) {
            current_context = BaseApplication.context;
        }
        if (UserData.getTiKuFontSize(current_context).equals("0")) {
            tv_tixing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_danxuan_tigan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_gonggongtigan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_danxuan_tigan_b1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_manfen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_jiandazongfen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_uscore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_jianda_yonghudefen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_daanxiangjie.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_true_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_true.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_false_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_false.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_jiandadaan_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_jiandadaan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_jiexi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_shujuxiangqing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_biji.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            tv_jiexi_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_shujuxiangqing_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_biji_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else if (UserData.getTiKuFontSize(current_context).equals("1")) {
            tv_tixing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_danxuan_tigan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_gonggongtigan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_danxuan_tigan_b1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_manfen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_jiandazongfen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_uscore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_jianda_yonghudefen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_daanxiangjie.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_true_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_true.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_false_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_false.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_jiandadaan_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_jiandadaan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_jiexi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_shujuxiangqing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_biji.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tv_jiexi_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv_shujuxiangqing_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv_biji_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else if (UserData.getTiKuFontSize(current_context).equals("2")) {
            tv_tixing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_number.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_danxuan_tigan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_gonggongtigan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_danxuan_tigan_b1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_manfen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_jiandazongfen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_uscore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_jianda_yonghudefen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_daanxiangjie.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_true_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_true.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_false_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_false.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_jiandadaan_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_jiandadaan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_jiexi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_shujuxiangqing.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_biji.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tv_jiexi_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv_shujuxiangqing_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tv_biji_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        // The level is parsed with Integer.valueOf, so the stored value must be numeric even when
        // it matched none of the branches above.
        quesCommentView.changeFontModel(Integer.valueOf(UserData.getTiKuFontSize(current_context)));

        if (adapter_keMu_daTi_rc != null) {
            adapter_keMu_daTi_rc.notifyDataSetChanged();
        }
        if (adapter_keMu_duoXuan_rc != null) {
            adapter_keMu_duoXuan_rc.notifyDataSetChanged();
        }
        if (adapter_meiRi_b1 != null) {
            adapter_meiRi_b1.notifyDataSetChanged();
        }
        if (adapter_testsite_content != null) {
            adapter_testsite_content.notifyDataSetChanged();
        }
    }

    /**
     * 禁用所有ITEM
     */
    public void disableAllItemChoser() {
        // Only flips the flag that click() checks; rows already drawn keep their look until an
        // adapter refresh.
        isAllItemEnable = false;
    }

    /**
     * 设置ITEM都可点击
     */
    public void enableItemChoser() {
        isAllItemEnable = true;
    }

    private Adapter_KeMu_DuoXuan_Rc adapter_keMu_duoXuan_rc;//多选

    private Adapter_MeiRi_B1 adapter_meiRi_b1;

    /**
     * Joins the chosen indexes as letters. For example, [0, 2] builds ",A,C" and drops the leading
     * comma to give "A,C"; an empty selection gives "". Callers sort my_chose first so the letters
     * come out in order.
     */
    protected String getDuoXuan_Answer() {
        String my_answer = "";
        if (my_chose.size() > 0) {
            String s = "";
            for (int m = 0; m < my_chose.size(); m++) {
                s = s + "," + (char) (my_chose.get(m) + 65);
            }
            s = s.substring(1, s.length());
            my_answer = s;
        }
        return my_answer;
    }

    /**
     * Same joining as getDuoXuan_Answer but keeps the raw indexes, so [0, 2] gives "0,2"; this is
     * the form that set_historydata parses back.
     */
    protected String getDuoXuan_Answer_Index() {
        String my_answer = "";
        if (my_chose.size() != 0) {
            String s = "";
            for (int m = 0; m < my_chose.size(); m++) {
                s = s + "," + my_chose.get(m);
            }
            s = s.substring(1, s.length());
            my_answer = s;
        }
        return my_answer;
    }

    /**
     * Fills a single-answer item, used for types "1" and "4". It runs only when the JSON errcode
     * is "0" and the position is within the data. The number reads, for example, posin "4" and
     * page "0" as 4 + 1 + 0 * 20 = 5, shown as "5/changdu". The steps then go in order: options
     * adapter, stem, note, statistics, answer panel, video, previous answer, wrong-answer count,
     * and finally the saved answer.
     */
    private void set_danxuan(String s) {
        String errcode = "";
        try {
            JSONObject ob = new JSONObject(s);

            errcode = ob.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                if (!Utils.isEmpty("" + entity_keMuLianXi.getData())) {
                    if (entity_keMuLianXi.getData().size() > 0) {
                        if (entity_keMuLianXi.getData().size() > Integer.parseInt(posin)) {
                            question_type = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType();
                            question_id = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId();
                            //字符串中的数字修改颜色
                            String coloredNumber = com.dorlalio.kfpt.tools.TextUtils.textAddColor("#298DFF", (Integer.parseInt(posin) + 1 + Integer.parseInt(page) * 20) + "");
                            tv_number.setText(Html.fromHtml(coloredNumber + "/" + changdu));
                            list = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getChoices();
                            if (!Utils.isEmpty("" + list)) {
                                if (list.size() > 0) {
                                    // The adapter gets the stored answer and the subclass model,
                                    // and routes row taps back into click().
                                    adapter_keMu_daTi_rc = new Adapter_KeMu_DaTi_Rc(getContext(), list, getDanXuan_DaTi_Model(), entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                                    adapter_keMu_daTi_rc.setStyle(get_DanXuan_DaTi_Style());
                                    adapter_keMu_daTi_rc.setItemClick(new Adapter_KeMu_DaTi_Rc.OnItemClick() {
                                        @Override
                                        public void itemclick(int position) {
                                            click(position);
                                        }
                                    });
                                    recylerview.setAdapter(adapter_keMu_daTi_rc);
                                }
                            }
                            try {
                                // A stem_id that is present and not "0" means a shared stem. That
                                // stem is shown, the heading uses the stem's type name, and the
                                // decrypted question gets a type icon in front. A "0" stem_id
                                // shows only the question under its own type name. An empty
                                // stem_id leaves both texts untouched.
                                if (!Utils.isEmpty(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_id())) {
                                    if (!entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_id().equals("0")) {
                                        tv_gonggongtigan.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem(), tv_gonggongtigan));
                                        tv_tixing.setText("【" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_type_name() + "】");
                                        tv_danxuan_tigan.setText(formattedTiGanHtml(TiKuUtils.addImgTikuTigan(BaseApplication.test + AesUtil.desEncrypt(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getQuestion(), AesUtil.getPassword(jiamistr)), getAddImageName(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType_name())), tv_danxuan_tigan));
                                        tv_gonggongtigan.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_tixing.setText("【" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType_name() + "】");
                                        tv_danxuan_tigan.setText(formattedTiGanHtml(BaseApplication.test + AesUtil.desEncrypt(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getQuestion(), AesUtil.getPassword(jiamistr)), tv_danxuan_tigan));
                                        tv_gonggongtigan.setVisibility(View.GONE);
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            show_biji("" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getRemark());
                            if (!entity_keMuLianXi.getData().get(Integer.parseInt(posin)).isB_jiexi_datadetails()) {
                                ly_datadetail.setVisibility(View.GONE);
                            } else {
                                ly_datadetail.setVisibility(View.GONE);
                                // Statistics appear only when the item enables them and at least
                                // 200 answers exist. For example, "350" shows "全网作答350次…" with
                                // accuracy and the common wrong option, while an empty count
                                // counts as 0 and keeps the row hidden.
                                String  answer_number = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer_number();
                                int intAnswerNum = Integer.parseInt(TextUtils.isEmpty(answer_number) ? "0" : answer_number);
                                if (intAnswerNum >= 200) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("全网作答");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer_number());
                                    builder.append("次，正确率");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAccuracy());
                                    builder.append("%，易错项");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getEasyWrongAnswer());
                                    tv_shujuxiangqing.setText(builder.toString());
                                    ly_datadetail.setVisibility(View.VISIBLE);
                                }
                            }
                            tv_true.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                            tv_jiexi.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnalysis(), tv_jiexi));
                            showAnalysisVideo();
                            showLastTimeAnswer(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getUser_answer());
                            showHideAnswerErrorNum();
                            // Runs last so that a restored answer can overwrite the answer texts
                            // and the state of the rows set above.
                            read_history();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the note section with the HTML-formatted text, or hides the whole section when the
     * given string is empty.
     */
    private void show_biji(String biji) {
        if (!Utils.isEmpty(biji)) {
            ly_biji.setVisibility(View.VISIBLE);
            tv_biji.setVisibility(View.VISIBLE);
            tv_biji.setText(formattedTiGanHtml(BaseApplication.test + biji, tv_biji));
        } else {
            ly_biji.setVisibility(View.GONE);
            tv_biji.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as set_danxuan for type "2", except the options go to a multi-selection adapter
     * over list_duoxuan whose taps also enter click().
     */
    private void set_duoxuan(String s) {
        String errcode = "";
        JSONObject ob = null;
        try {
            ob = new JSONObject(s);

            errcode = ob.getString("errcode");
            if ((errcode.equals("0") || errcode == "0")) {
                if (!Utils.isEmpty("" + entity_keMuLianXi.getData())) {
                    if (entity_keMuLianXi.getData().size() > 0) {
                        if (entity_keMuLianXi.getData().size() > Integer.parseInt(posin)) {
                            question_type = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType();
                            question_id = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId();
                            //字符串中的数字修改颜色
                            String coloredNumber = com.dorlalio.kfpt.tools.TextUtils.textAddColor("#298DFF", (Integer.parseInt(posin) + 1 + Integer.parseInt(page) * 20) + "");
                            tv_number.setText(Html.fromHtml(coloredNumber + "/" + changdu));
                            list_duoxuan = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getChoices();
                            if (!Utils.isEmpty("" + list_duoxuan)) {

                                if (list_duoxuan.size() > 0) {
                                    adapter_keMu_duoXuan_rc = new Adapter_KeMu_DuoXuan_Rc(getContext(), list_duoxuan, getDuoXuan_DaTi_Model(), entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                                    adapter_keMu_duoXuan_rc.setStyle(get_DuoXuan_DaTi_Style());
                                    adapter_keMu_duoXuan_rc.setItemClick(new Adapter_KeMu_DuoXuan_Rc.OnItemClick() {
                                        @Override
                                        public void itemclick(int position) {
                                            click(position);
                                        }
                                    });
                                    recylerview.setAdapter(adapter_keMu_duoXuan_rc);
                                }
                            }
                            try {
                                if (!Utils.isEmpty(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_id())) {
                                    if (!entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_id().equals("0")) {
                                        tv_gonggongtigan.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem(), tv_gonggongtigan));
                                        tv_tixing.setText("【" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_type_name() + "】");
                                        tv_danxuan_tigan.setText(formattedTiGanHtml(TiKuUtils.addImgTikuTigan(BaseApplication.test + AesUtil.desEncrypt(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getQuestion(), AesUtil.getPassword(jiamistr)), getAddImageName(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType_name())), tv_danxuan_tigan));
                                        tv_gonggongtigan.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_tixing.setText("【" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType_name() + "】");
                                        tv_danxuan_tigan.setText(formattedTiGanHtml(BaseApplication.test + AesUtil.desEncrypt(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getQuestion(), AesUtil.getPassword(jiamistr)), tv_danxuan_tigan));
                                        tv_gonggongtigan.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            show_biji("" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getRemark());
                            if (!entity_keMuLianXi.getData().get(Integer.parseInt(posin)).isB_jiexi_datadetails()) {
                                ly_datadetail.setVisibility(View.GONE);
                            } else {
                                ly_datadetail.setVisibility(View.GONE);
                                String answer_number =  entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer_number();
                                int intAnswerNum = Integer.parseInt(TextUtils.isEmpty(answer_number) ? "0" : answer_number);
                                if (intAnswerNum >= 200) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("全网作答");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer_number());
                                    builder.append("次，正确率");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAccuracy());
                                    builder.append("%，易错项");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getEasyWrongAnswer());
                                    tv_shujuxiangqing.setText(builder.toString());
                                    ly_datadetail.setVisibility(View.VISIBLE);
                                }
                            }
                            tv_true.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                            tv_jiexi.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnalysis(), tv_jiexi));
                            showAnalysisVideo();
                            showLastTimeAnswer(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getUser_answer());
                            showHideAnswerErrorNum();
                            read_history();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a type "3" item. It builds no options adapter; instead the stored answer is rendered
     * as HTML in the reference block. It skips the previous-answer and wrong-count lines but still
     * restores a saved answer through read_history.
     */
    private void set_jianda(String s) {
        String errcode = "";
        try {
            JSONObject ob = new JSONObject(s);

            errcode = ob.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                if (!Utils.isEmpty("" + entity_keMuLianXi.getData())) {
                    if (entity_keMuLianXi.getData().size() > 0) {
                        if (entity_keMuLianXi.getData().size() > Integer.parseInt(posin)) {
                            question_type = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType();
                            question_id = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId();
                            //字符串中的数字修改颜色
                            String coloredNumber = com.dorlalio.kfpt.tools.TextUtils.textAddColor("#298DFF", (Integer.parseInt(posin) + 1 + Integer.parseInt(page) * 20) + "");
                            tv_number.setText(Html.fromHtml(coloredNumber + "/" + changdu));
                            try {
                                if (!Utils.isEmpty(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_id())) {
                                    if (!entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_id().equals("0")) {
                                        tv_gonggongtigan.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem(), tv_gonggongtigan));
                                        tv_tixing.setText("【" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_type_name() + "】");
                                        tv_danxuan_tigan.setText(formattedTiGanHtml(TiKuUtils.addImgTikuTigan(BaseApplication.test + AesUtil.desEncrypt(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getQuestion(), AesUtil.getPassword(jiamistr)), getAddImageName(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType_name())), tv_danxuan_tigan));
                                        tv_gonggongtigan.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_tixing.setText("【" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType_name() + "】");
                                        tv_danxuan_tigan.setText(formattedTiGanHtml(BaseApplication.test + AesUtil.desEncrypt(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getQuestion(), AesUtil.getPassword(jiamistr)), tv_danxuan_tigan));
                                        tv_gonggongtigan.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tv_jiandadaan.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer(), tv_jiandadaan));
                            show_biji("" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getRemark());
                            if (!entity_keMuLianXi.getData().get(Integer.parseInt(posin)).isB_jiexi_datadetails()) {
                                ly_datadetail.setVisibility(View.GONE);
                            } else {
                                ly_datadetail.setVisibility(View.GONE);
                                String answer_number = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer_number();
                                int intAnswerNum = Integer.parseInt(TextUtils.isEmpty(answer_number) ? "0" : answer_number);
                                if (intAnswerNum >= 200) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("全网作答");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer_number());
                                    builder.append("次，正确率");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAccuracy());
                                    builder.append("%，易错项");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getEasyWrongAnswer());
                                    tv_shujuxiangqing.setText(builder.toString());
                                    ly_datadetail.setVisibility(View.VISIBLE);
                                }
                            }
                            tv_true.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                            tv_jiexi.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnalysis(), tv_jiexi));
                            showAnalysisVideo();
                            read_history();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置题目为b1的题目
     *
     * @param s
     */
    private void set_b1(String s) {
        // Fills a type "6" item. The decrypted question goes to its own stem view. The same
        // choices feed two adapters: the read-only text list in recylerview, built with the B1
        // model and no tap handler, and the tappable letter strip built with the single-answer
        // model. Without a shared stem the heading uses choice_type_name, and tv_danxuan_tigan
        // stays hidden.
        String errcode = "";
        JSONObject ob = null;
        try {
            ob = new JSONObject(s);
            errcode = ob.getString("errcode");
            if ((errcode.equals("0") || errcode == "0")) {
                if (!Utils.isEmpty("" + entity_keMuLianXi.getData())) {
                    if (entity_keMuLianXi.getData().size() > 0) {
                        if (entity_keMuLianXi.getData().size() > Integer.parseInt(posin)) {
                            question_type = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getType();
                            question_id = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getId();

                            try {
                                tv_danxuan_tigan_b1.setText(formattedTiGanHtml(BaseApplication.test +
                                        AesUtil.desEncrypt(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getQuestion(),
                                                AesUtil.getPassword(jiamistr)), tv_danxuan_tigan_b1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //字符串中的数字修改颜色
                            String coloredNumber = com.dorlalio.kfpt.tools.TextUtils.textAddColor("#298DFF", (Integer.parseInt(posin) + 1 + Integer.parseInt(page) * 20) + "");
                            tv_number.setText(Html.fromHtml(coloredNumber + "/" + changdu));

                            list = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getChoices();
                            if (!Utils.isEmpty("" + list)) {
                                if (list.size() > 0) {
                                    //选择题中的文本
                                    adapter_keMu_daTi_rc = new Adapter_KeMu_DaTi_Rc(getContext(), list, getB1_DaTi_Model(), entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                                    adapter_keMu_daTi_rc.setStyle(get_B1_DaTi_Style());
                                    recylerview.setAdapter(adapter_keMu_daTi_rc);
                                }
                            }

                            list_b = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getChoices();
                            if (!Utils.isEmpty("" + list_b)) {
                                if (list_b.size() > 0) {
                                    //单选选择的A,B,C,D
                                    adapter_meiRi_b1 = new Adapter_MeiRi_B1(getContext(), list_b);
                                    adapter_meiRi_b1.setAnswer(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                                    adapter_meiRi_b1.setModel(getDanXuan_DaTi_Model());
                                    listview_b1.setAdapter(adapter_meiRi_b1);
                                }
                            }

                            if (!Utils.isEmpty(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_id())) {
                                if (!entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_id().equals("0")) {
                                    tv_gonggongtigan.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem(), tv_gonggongtigan));
                                    tv_tixing.setText("【" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStem_type_name() + "】");
                                    tv_gonggongtigan.setVisibility(View.VISIBLE);
                                } else {
                                    tv_tixing.setText("【" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getChoice_type_name() + "】");
                                    tv_gonggongtigan.setVisibility(View.GONE);
                                }
                            }
                            show_biji("" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getRemark());
                            if (!entity_keMuLianXi.getData().get(Integer.parseInt(posin)).isB_jiexi_datadetails()) {
                                ly_datadetail.setVisibility(View.GONE);
                            } else {
                                ly_datadetail.setVisibility(View.GONE);
                                String answer_number = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer_number();
                                int intAnswerNum = Integer.parseInt(TextUtils.isEmpty(answer_number) ? "0" : answer_number);
                                if (intAnswerNum >= 200) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("全网作答");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer_number());
                                    builder.append("次，正确率");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAccuracy());
                                    builder.append("%，易错项");
                                    builder.append(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getEasyWrongAnswer());
                                    tv_shujuxiangqing.setText(builder.toString());
                                    ly_datadetail.setVisibility(View.VISIBLE);
                                }
                            }
                            tv_true.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                            tv_jiexi.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnalysis(), tv_jiexi));
                            showAnalysisVideo();
                            showLastTimeAnswer(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getUser_answer());
                            showHideAnswerErrorNum();
                            read_history();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows "已答错N次" once the item has been answered wrong at least twice; for example, 3 gives
     * "已答错3次". Lower counts hide the line, and an out-of-range position leaves it as it is.
     */
    public void showHideAnswerErrorNum() {
        if (tv_answer_error != null && entity_keMuLianXi != null) {
            if (entity_keMuLianXi.getData() != null && Integer.valueOf(posin) < entity_keMuLianXi.getData().size()) {
                if (entity_keMuLianXi.getData().get(Integer.valueOf(posin)).getAnswered_wrong_num() >= 2) {
                    tv_answer_error.setText("已答错" + entity_keMuLianXi.getData().get(Integer.valueOf(posin)).getAnswered_wrong_num() + "次");
                    tv_answer_error.setVisibility(View.VISIBLE);
                } else {
                    tv_answer_error.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置考点类型的题目
     *
     * @param s
     */
    private void set_testsite(String s) {
        // Fills a type "100" item: it decrypts the question, turns it into rows through
        // handleTestSiteData, and binds them through initTestSiteView. If either step fails, the
        // list is not shown, but the review and learn buttons are still styled afterwards.
        String errcode = "";
        JSONObject ob = null;
        try {
            ob = new JSONObject(s);
            errcode = ob.getString("errcode");
            if ((errcode.equals("0") || errcode == "0")) {
                if (!Utils.isEmpty("" + entity_keMuLianXi.getData())) {
                    if (entity_keMuLianXi.getData().size() > 0) {
                        if (entity_keMuLianXi.getData().size() > Integer.parseInt(posin)) {
                            try {
                                testsite_question = AesUtil.desEncrypt(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getQuestion(), AesUtil.getPassword(jiamistr));
                                handleTestSiteData(testsite_question);
                                initTestSiteView();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            change_bottom_btn_states();
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    List<Entity_TestSite_Question_Show> entity;

    /**
     * 对数据进行处理(主要对标签进行处理)
     * @param testsite_question
     */
    private void handleTestSiteData(String testsite_question) {
        // Converts the decrypted text with HandleDateUtil and flattens each block into rows; the
        // list is cleared first, so repeated calls do not duplicate rows. In a block, parts of
        // type "0" go into both strings, and a type "1" part becomes an underline image in text
        // and red font text in coloText. For example, parts "Heart " and "left" give "Heart
        // <img…>" and "Heart <font…>left</font>". Each block gives one type "0" row, followed by
        // one row for each type "2" image URL.
        String resultJson = new HandleDateUtil().handleJsonData(testsite_question);

        entity = new Gson().fromJson(resultJson, new TypeToken<List<Entity_TestSite_Question_Show>>() {
        }.getType());
        datalist_testsite_content.clear();
        if (entity != null && entity.size() > 0) {
            for (int i = 0; i < entity.size(); i++) {
                if (entity.get(i).getContent() != null && entity.get(i).getContent().size() > 0) {
                    String text = "";
                    String coloText = "";
                    for (int j = 0; j < entity.get(i).getContent().size(); j++) {
                        if (entity.get(i).getContent().get(j).getType().equals("0")) {
                            text = text  + entity.get(i).getContent().get(j).getContent() ;
                            coloText = coloText  + entity.get(i).getContent().get(j).getContent() ;
                        } else if (entity.get(i).getContent().get(j).getType().equals("1")) {
                            text = text  + "<img src=\"drawable,ig_testsite_underline\"/>";
                            //添加数字的颜色
                            coloText = coloText + "<font color=\"#FF0000\" >" + entity.get(i).getContent().get(j).getContent()+"</font>";
                        }
                    }
                    datalist_testsite_content.add(new Entity_TestSite_Question_Show.DataBean("0", text, coloText));
                    for (int j = 0; j < entity.get(i).getContent().size(); j++) {
                        if (entity.get(i).getContent().get(j).getType().equals("2")) {
                            datalist_testsite_content.add(new Entity_TestSite_Question_Show.DataBean("2", entity.get(i).getContent().get(j).getContent(), entity.get(i).getContent().get(j).getContent()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a one-off adapter over datalist_testsite_content. Each bind reads the row's current
     * type: "0" shows the underline form, "1" shows the coloured form, and "2" loads the URL with
     * ImageLoader. Theme colour and font size are read again from UserData on every bind.
     */
    private void initTestSiteView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rc_testsite_content.setLayoutManager(manager);
        adapter_testsite_content = new BaseRecylerViewAdapter<Entity_TestSite_Question_Show.DataBean, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_dati_testsite, parent, false);
                return new BaseRecylerViewHolder(itemView);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                TextView textView = (TextView) holder.getView(R.id.textview);
                ImageView imageView = (ImageView) holder.getView(R.id.imageview);
                LinearLayout ly = (LinearLayout) holder.getView(R.id.ly);

                if (datalist_testsite_content.get(position).getType().equals("0")) {
                    textView.setText(formattedTiGanHtml(BaseApplication.test + datalist_testsite_content.get(position).getContent(), textView));
                    textView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                } else if (datalist_testsite_content.get(position).getType().equals("1")) {
                    textView.setText(formattedTiGanHtml(BaseApplication.test + datalist_testsite_content.get(position).getContent2(), textView));
                    textView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                } else if (datalist_testsite_content.get(position).getType().equals("2")) {
                    ImageLoader.getInstance().displayImage(datalist_testsite_content.get(position).getContent(), imageView, BaseApplication.OPTIONS_NORMAL);
                    textView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                }
                //改变字体颜色
                if (UserData.getSunNightModel(mContext).equals("0")) {
                    textView.setTextColor(sun_font_color);
                } else {
                    textView.setTextColor(night_font_color);
                }
                //修改字体大小
                if (UserData.getTiKuFontSize(mContext).equals("0")) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else if (UserData.getTiKuFontSize(mContext).equals("1")) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                } else if (UserData.getTiKuFontSize(mContext).equals("2")) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                }

                ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only image rows react. Every image URL on the page is collected, and the
                        // viewer opens at the index of the tapped one. For example, rows [text,
                        // img1, text, img2] with img2 tapped open at index 1.
                        if (datalist_testsite_content.get(position).getType().equals("2")) {
                            ArrayList<String> image_urls = new ArrayList<String>();
                            for (int i = 0; i < datalist_testsite_content.size(); i++) {
                                if (datalist_testsite_content.get(i).getType().equals("2")) {
                                    image_urls.add(datalist_testsite_content.get(i).getContent());
                                }
                            }
                            if (image_urls.size() > 0) {
                                int p = 0;
                                for (int i = 0; i < image_urls.size(); i++) {
                                    // The loop does not stop at the first match, so when the same
                                    // URL appears twice the last index is used.
                                    if (image_urls.get(i).equals(datalist_testsite_content.get(position).getContent())) {
                                        p = i;
                                    }
                                }
                                Intent intent = new Intent(mContext, ActivityMySkim.class);
                                intent.putStringArrayListExtra("image_urls", image_urls);
                                intent.putExtra("image_index", p);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
        adapter_testsite_content.setDatas(datalist_testsite_content);
        rc_testsite_content.setAdapter(adapter_testsite_content);
        // The list is hidden when the question produced no rows.
        if (datalist_testsite_content != null && datalist_testsite_content.size() > 0) {
            rc_testsite_content.setVisibility(View.VISIBLE);
        } else {
            rc_testsite_content.setVisibility(View.GONE);
        }
    }

    /**
     * Switches every text row between the underline form ("0") and the coloured form ("1"),
     * leaving image rows alone, then rebinds so onBindMyViewHolder picks the matching string.
     */
    public void change_testsite_content(boolean if_underline) {
        if (datalist_testsite_content != null && datalist_testsite_content.size() > 0) {
            for (int i = 0; i < datalist_testsite_content.size(); i++) {
                if (!datalist_testsite_content.get(i).getType().equals("2")) {
                    if (if_underline) {
                        datalist_testsite_content.get(i).setType("1");
                    } else {
                        datalist_testsite_content.get(i).setType("0");
                    }
                }
            }
        }
        if (adapter_testsite_content != null) {
            adapter_testsite_content.notifyDataSetChanged();
        }
    }

    /**
     * Parses the paper from UserData again and replaces entity_keMuLianXi, so the buttons reflect
     * flags saved since initData. is_review of 1 fills the review button, and states "1" fills the
     * learn button. Otherwise each gets a 1dp blue outline on a transparent fill with blue text.
     */
    public void change_bottom_btn_states() {
        entity_keMuLianXi = new Gson().fromJson(UserData.get_ShiJuanContent(mContext), new TypeToken<Entity_KeMuLianXi>() {
        }.getType());
        if (entity_keMuLianXi != null) {
            if (entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getIs_review() == 1) {
                tv_btn_review.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(getActivity(), 5)));
                tv_btn_review.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv_btn_review.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(getActivity(), 1), Color.parseColor("#00FFFFFF"), Utils.dp2px(getActivity(), 5)));
                tv_btn_review.setTextColor(Color.parseColor("#409EFF"));
            }

            if (entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getStates().equals("1")) {
                tv_btn_learn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(getActivity(), 5)));
                tv_btn_learn.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv_btn_learn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), Utils.dp2px(getActivity(), 1), Color.parseColor("#00FFFFFF"), Utils.dp2px(getActivity(), 5)));
                tv_btn_learn.setTextColor(Color.parseColor("#409EFF"));
            }

        }
    }

    /**
     * Sets up the player only when the item has a non-empty analysis video URL; otherwise the
     * video frame is hidden. Playback starts only when the cover's play icon is tapped, which also
     * hides the cover.
     */
    private void showAnalysisVideo() {
        String analysis_video = entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnalysis_video();
        if (!Utils.isEmpty(analysis_video)) {
            fram_analysisi_video.setVisibility(View.VISIBLE);
            DefinitionController definitionController = new DefinitionController(getContext());
            definitionController.set_shortvideo("1");
            dv_daan_jiexi_shipin.setProgressManager(new ProgressManagerImpl());
            dv_daan_jiexi_shipin.setScreenScale(DefinitionVideoView.SCREEN_SCALE_DEFAULT);
            dv_daan_jiexi_shipin.setUrl(analysis_video);
            dv_daan_jiexi_shipin.setVideoController(definitionController);
            dv_daan_jiexi_shipin.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    switch (playerState) {
                        // Entering full screen lets the window draw into the display cutout on API
                        // 28 and above, and lays the content out behind the system bars.
                        case DefinitionVideoView.PLAYER_FULL_SCREEN:
                            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                            }
                            getActivity().getWindow().setAttributes(lp);
                            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                            break;
                        case DefinitionVideoView.PLAYER_NORMAL:
                            lp = getActivity().getWindow().getAttributes();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                            }
                            getActivity().getWindow().setAttributes(lp);
                            // Leaving full screen keeps the cutout setting and switches the UI
                            // flags to a light status bar in place of the full-screen layout flag.
                            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            break;
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                }
            });
            ig_analysis_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dv_daan_jiexi_shipin.start();
                    rl_analysis_clover.setVisibility(View.GONE);
                }
            });
        } else {
            fram_analysisi_video.setVisibility(View.GONE);
        }
    }

    //暂停播放视频
    public void stopVideo() {
        // Pauses only when playing, so calling it repeatedly, or before any video was set, has no
        // effect on the player.
        if (!Utils.isEmpty("" + dv_daan_jiexi_shipin)) {
            if (dv_daan_jiexi_shipin.isPlaying()) {
                dv_daan_jiexi_shipin.pause();
            }
        }
    }

    //释放视频
    public void releaseVideo() {
        // Frees the player; onDestroy calls this, so the view is not reused afterwards.
        if (!Utils.isEmpty("" + dv_daan_jiexi_shipin)) {
            dv_daan_jiexi_shipin.release();
        }
    }

    /**
     * Hides the line first, so a page with nothing to show never keeps old text visible. For
     * example, "B" appears in red after "上次答案：".
     */
    private void showLastTimeAnswer(String lastTimeAnswer) {
        tv_lasttime_answer.setVisibility(View.GONE);
        if (!isShowLastTimeAnswer() || Utils.isEmpty(lastTimeAnswer)) {
            return;
        }
        tv_lasttime_answer.setVisibility(View.VISIBLE);
        tv_lasttime_answer.setText(Html.fromHtml("上次答案：" + "<font color='#FF0214'>" + lastTimeAnswer + "</font>"));
    }

    //设置是否显示答案
    public void if_showansewr(Boolean show) {
        //显示fragment的活动页面
        if (getActivity() != null) {
            //设置显示答案界面
            LinearLayout fragment_tv = (LinearLayout) mRootView.findViewById(R.id.ly_daan);
            // Shows or hides the answer panel only while the fragment is attached, and showing it
            // also loads the comments. Video is paused in either case, since the panel holds the
            // player.
            if (show) {
                fragment_tv.setVisibility(View.VISIBLE);
                //获取当前评论内容
                if (quesCommentView != null) {
                    quesCommentView.requestData();
                }
            } else {
                fragment_tv.setVisibility(View.GONE);
            }
        }
        stopVideo();
    }

    /**
     * Asks the host to refresh its favourite state for this position, but only when the paper has
     * an item at that index.
     */
    public void set_ShouCang_Status() {
        Activity_TiKu_DaTi_ShiJuan activity = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        if (!Utils.isEmpty("" + entity_keMuLianXi)) {
            if (!Utils.isEmpty("" + entity_keMuLianXi.getData())) {
                if (entity_keMuLianXi.getData().size() > 0) {
                    if (entity_keMuLianXi.getData().size() > Integer.parseInt(posin)) {
                        activity.change_shoucang_status(Integer.parseInt(posin));
                    }

                }
            }
        }
    }

    /**
     * Showing the answer also calls change_button(false) on the host and loads the comments;
     * hiding it calls change_button(true). The activity is used without a null check, so this must
     * run while the fragment is attached.
     */
    public void set_Daan_Status(boolean status) {
        Activity_TiKu_DaTi_ShiJuan activity = (Activity_TiKu_DaTi_ShiJuan) getActivity();

        if (status) {
            activity.change_button(false);
            if (ly_daan != null) {
                ly_daan.setVisibility(View.VISIBLE);
                if (quesCommentView != null) {
                    quesCommentView.requestData();
                }
            }
        } else {
            activity.change_button(true);
            if (ly_daan != null) {
                ly_daan.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-applies the page state after the host switches mode. In model "0", the answer panel
     * follows IF_Show for this position, clickability comes back from IF_RIGHT, and the choice
     * adapter is set to type "0". In any other model the answer panel is forced open and every
     * kind of input is locked. Video is paused at the end either way.
     */
    public void change_mode() {
        if (posin == null) {
            return;
        }
        Activity_TiKu_DaTi_ShiJuan activity = (Activity_TiKu_DaTi_ShiJuan) getActivity();
        if (activity == null) {
            return;
        }
        if (!Utils.isEmpty("" + entity_keMuLianXi)) {
            if (!Utils.isEmpty("" + entity_keMuLianXi.getData())) {
                if (entity_keMuLianXi.getData().size() > 0) {
                    if (entity_keMuLianXi.getData().size() > Integer.parseInt(posin)) {
                        activity.change_shoucang_status(Integer.parseInt(posin));
                    }

                }
            }
        }
        if (activity.get_model().equals("0")) {
            // Nothing changes here when IF_Show is empty or has no entry for this position, so a
            // page that was never answered keeps its current panel state.
            if (BaseApplication.IF_Show.size() > 0) {
                if (BaseApplication.IF_Show.get(Integer.valueOf(posin)) != null) {
                    if (BaseApplication.IF_Show.get(Integer.valueOf(posin)).equals("1")) {
                        activity.change_button(false);
                        if (ly_daan != null) {
                            ly_daan.setVisibility(View.VISIBLE);
                            if (quesCommentView != null) {
                                quesCommentView.requestData();
                            }
                        }
                    } else {
                        activity.change_button(true);
                        if (ly_daan != null) {
                            ly_daan.setVisibility(View.GONE);
                        }
                    }
                }
            }
            change_xuanxiang_status();
            if (adapter_keMu_daTi_rc != null && !type.equals("6")) {
                adapter_keMu_daTi_rc.setType("0");
                adapter_keMu_daTi_rc.notifyDataPayLoad();
            }
            if (adapter_meiRi_b1 != null && type.equals("6")) {
                adapter_meiRi_b1.setModel(activity.get_model());
            }
            if (adapter_keMu_duoXuan_rc != null && type.equals("2")) {
                adapter_keMu_duoXuan_rc.setModel(activity.get_model());
            }
        } else {
            if (ly_daan != null) {
                ly_daan.setVisibility(View.VISIBLE);
                if (quesCommentView != null) {
                    quesCommentView.requestData();
                }
            }
            activity.change_button(false);
            if (adapter_keMu_daTi_rc != null && !type.equals("6")) {
                disableAllItemChoser();
                adapter_keMu_daTi_rc.setType("1");
                adapter_keMu_daTi_rc.notifyDataPayLoad();
            }
            if (listview_b1 != null && type.equals("6")) {
                if (adapter_meiRi_b1 != null) {
                    adapter_meiRi_b1.setModel(activity.get_model());
                    change_b1_xuanxiang_clickable(false);
                }
            }
            if (adapter_keMu_duoXuan_rc != null && type.equals("2")) {
                disableAllItemChoser();
                adapter_keMu_duoXuan_rc.setModel(activity.get_model());
                tv_duoxuan_queding.setVisibility(View.GONE);
            }
            if (type.equals("3")) {
                ed_jianda.setEnabled(false);
                ed_jianda.setClickable(false);
                tv_jianda_queding.setVisibility(View.GONE);
            }

        }
        stopVideo();
    }

    /**
     * Restores the lock state from IF_RIGHT, keyed by posin + page * 20. For example, posin "2"
     * and page "1" give key 22. "0" unlocks the options and text entry; any other stored value
     * locks them while keeping the confirm buttons visible. With no entry, nothing changes.
     */
    private void change_xuanxiang_status() {
        if (BaseApplication.IF_RIGHT.size() > 0) {
            if (BaseApplication.IF_RIGHT.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20) != null) {
                if (BaseApplication.IF_RIGHT.get(Integer.parseInt(posin) + Integer.parseInt(page) * 20).equals("0")) {
                    if (adapter_keMu_daTi_rc != null && !type.equals("6")) {
                        enableItemChoser();
                    }
                    if (adapter_keMu_duoXuan_rc != null && type.equals("2")) {
                        enableItemChoser();
                    }
                    if (type.equals("3")) {
                        ed_jianda.setEnabled(true);
                        ed_jianda.setClickable(true);
                        tv_jianda_queding.setVisibility(View.VISIBLE);
                    }
                    if (listview_b1 != null && type.equals("6")) {
                        if (adapter_meiRi_b1 != null) {
                            change_b1_xuanxiang_clickable(true);
                        }
                    }
                } else {
                    if (adapter_keMu_daTi_rc != null && !type.equals("6")) {
                        disableAllItemChoser();
                    }
                    if (adapter_keMu_duoXuan_rc != null && type.equals("2")) {
                        disableAllItemChoser();
                        tv_duoxuan_queding.setVisibility(View.VISIBLE);
                    }
                    if (type.equals("3")) {
                        ed_jianda.setEnabled(false);
                        ed_jianda.setClickable(false);
                        tv_jianda_queding.setVisibility(View.VISIBLE);
                    }
                    if (listview_b1 != null && type.equals("6")) {
                        if (adapter_meiRi_b1 != null) {
                            change_b1_xuanxiang_clickable(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only acts once a single-answer adapter exists, so calls for other types are ignored.
     */
    public void change_danxuan_xuanxiang_clickable(boolean b) {
        if (adapter_keMu_daTi_rc != null) {
            if (b) {
                enableItemChoser();
            } else {
                disableAllItemChoser();
            }
        }
    }

    /**
     * Unlocking also brings back the confirm button when the subclass uses one; locking always
     * hides it.
     */
    public void change_duoxuan_xuanxiang_clickable(boolean b) {
        if (adapter_keMu_duoXuan_rc != null) {
            if (b) {
                enableItemChoser();
                if (getDuoXuan_QueDing_Click_State()) {
                    tv_duoxuan_queding.setVisibility(View.VISIBLE);
                }
            } else {
                disableAllItemChoser();
                tv_duoxuan_queding.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Type "6" needs both the adapter's own lock and b_b1_clicable, since the listview listener
     * checks only the flag.
     */
    public void change_b1_xuanxiang_clickable(boolean b) {
        if (adapter_meiRi_b1 != null) {
            if (b) {
                adapter_meiRi_b1.enableItemChoser();
                b_b1_clicable = true;
            } else {
                adapter_meiRi_b1.disableAllItemChoser();
                b_b1_clicable = false;
            }
        }
    }

    /**
     * Ignored unless the item is type "3"; locking also hides the confirm button.
     */
    public void change_jianda_xuanxiang_clickable(boolean b) {
        if (ed_jianda != null && "3".equals(type)) {
            if (b) {
                ed_jianda.setEnabled(true);
                ed_jianda.setClickable(true);
                tv_jianda_queding.setVisibility(View.VISIBLE);
            } else {
                ed_jianda.setEnabled(false);
                ed_jianda.setClickable(false);
                tv_jianda_queding.setVisibility(View.GONE);
            }
        }
    }

    public void show_hide_ly_top_tishi(boolean b) {
        if (b) {
            ly_top_tishi.setVisibility(View.VISIBLE);
        } else {
            ly_top_tishi.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the subclass for this position's saved answer and replays it only when one exists.
     */
    private void read_history() {
        String character = getUser_Daan(posin);
        if (!Utils.isEmpty(character)) {
            set_historydata(character);
        }
    }

    /**
     * Replays a saved answer and records its result: IF_RIGHT gets "1" for right or "2" for wrong
     * under posin + page * 20, and IF_Show gets "1" under posin. Type "2" parses indexes, type "3"
     * restores text, and the other types compare first letters.
     */
    private void set_historydata(String s) {
        if (!Utils.isEmpty("" + entity_keMuLianXi.getData())) {
            if (type.equals("2")) {
                // For example, "2,0" gives integers [2, 0], which are also appended to my_chose,
                // so later taps toggle from this restored selection; after sorting, the letter
                // form becomes "A,C".
                List<String> strings = Arrays.asList(s.split(","));
                List<Integer> integers = new ArrayList<>();
                if (strings.size() != 0) {
                    for (int i = 0; i < strings.size(); i++) {
                        integers.add(Integer.parseInt(strings.get(i)));
                        my_chose.add(Integer.parseInt(strings.get(i)));
                    }
                    adapter_keMu_duoXuan_rc.set_chose(integers);
                }
                adapter_keMu_duoXuan_rc.set_sure("1", s);
                Collections.sort(integers);
                String daan_xuanxiang = "";
                for (int y = 0; y < integers.size(); y++) {
                    daan_xuanxiang = daan_xuanxiang + "," + (char) (integers.get(y) + 65);
                }
                daan_xuanxiang = daan_xuanxiang.substring(1);
                if (integers.size() > 0) {
                    tv_false.setText(daan_xuanxiang);
                } else {
                    tv_false.setText("");
                }
                tv_true.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                show_biji(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getRemark());
                tv_true.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                tv_jiexi.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnalysis(), tv_jiexi));

                // Right only when the letter string equals the stored answer exactly, so "A,C"
                // against "A,C" is right and "A" against "A,C" is wrong.
                if (daan_xuanxiang.equals(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer())) {
                    BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "1");
                    BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
                } else {
                    BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "2");
                    BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
                }
                // With a confirm button, the button is shown greyed and disabled along with the
                // list; otherwise it stays hidden.
                if (getDuoXuan_QueDing_Click_State()) {
                    tv_duoxuan_queding.setEnabled(false);
                    recylerview.setEnabled(false);
                    tv_duoxuan_queding.setVisibility(View.VISIBLE);
                    tv_duoxuan_queding.setBackgroundResource(R.drawable.shap_banyuan_shenhui);
                } else {
                    tv_duoxuan_queding.setVisibility(View.GONE);
                }
            } else if (type.equals("3")) {
                // A restored text answer locks the confirm button and is recorded as "1" in
                // IF_RIGHT whatever its content.
                ed_jianda.setText(s);
                tv_jianda_queding.setBackgroundResource(R.drawable.shap_banyuan_shenhui);
                tv_jianda_queding.setEnabled(false);
                BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
                BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "1");
            } else {
                // -2 marks a missing letter on either side, so when both the saved answer and the
                // stored answer are empty they compare equal.
                int dati1 = -2;
                int dati2 = -2;
                if (!Utils.isEmpty("" + s)) {
                    if (s.length() >= 1) {
                        // The char is widened to its code, so 'B' gives 66 - 65 = 1.
                        dati1 = Integer.valueOf(s.charAt(0)) - 65;
                    }
                }
                if (!Utils.isEmpty("" + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer())) {
                    if (entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer().length() >= 1) {
                        dati2 = Integer.valueOf(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer().charAt(0)) - 65;
                    }
                }
                if (dati2 == dati1) {
                    //答对
                    show_biji(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getRemark());
                    tv_false.setText(s);
                    tv_true.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                    tv_jiexi.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnalysis(), tv_jiexi));
                    BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "1");
                    BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
                } else {
                    show_biji(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getRemark());
                    tv_false.setText(s);
                    tv_true.setText(entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnswer());
                    tv_jiexi.setText(formattedTiGanHtml(BaseApplication.test + entity_keMuLianXi.getData().get(Integer.parseInt(posin)).getAnalysis(), tv_jiexi));
                    BaseApplication.IF_RIGHT.put(Integer.parseInt(posin) + Integer.parseInt(page) * 20, "2");
                    BaseApplication.IF_Show.put(Integer.parseInt(posin), "1");
                }
                // Type "6" marks the letter strip; every other type marks the option list built in
                // set_danxuan.
                if (type.equals("6")) {
                    adapter_meiRi_b1.set_chose(dati1, dati2);
                } else {
                    adapter_keMu_daTi_rc.set_chose(dati1, dati2);
                }
            }

        }
    }

    /**
     * Public entry for the host to replace the note text, using the same BaseApplication.test
     * prefix as the tap handlers.
     */
    public void setBiJi(String biji) {
        show_biji(BaseApplication.test + biji);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the note editor's request code with RESULT_OK updates the note; cancelling leaves
        // the old note shown.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            show_biji(BaseApplication.test + data.getStringExtra("biji"));
        }
    }

    @Override
    public void onDestroy() {
        // Releasing the player here ties its lifetime to the fragment.
        super.onDestroy();
        Log.e("Dati", "onDestroy");
        releaseVideo();
    }

    public void setDati_flag(int dati_flag) {
        this.dati_flag = dati_flag;
    }

    /**
     * Must be called before initData, which is the only reader of this flag.
     */
    public void setB_show_score(boolean b_show_score) {
        this.b_show_score = b_show_score;
    }

    @Override
    public void onPause() {
        // Pausing here stops sound when the page is covered or the app goes to the background.
        super.onPause();
        stopVideo();
        Log.e("Dati", "onPause");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pages that are scrolled away receive false here, and their video is paused.
        if (!isVisibleToUser) {
            Log.e("Dati", "setUserVisibleHint" + isVisibleToUser);
            stopVideo();
        }
    }
}
