package com.dorlalio.kfpt.questionbank.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseFragment;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.onlineschool.common.SwitchMajorPopWindow;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_FenLei_SecondListView;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean;
import com.dorlalio.kfpt.questionbank.ui.skill.ActivitySkill;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuControll;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 题库首页
 */
public class Fragment_TiKu extends BaseFragment {

    /**
     * Pull-to-refresh container; the handler ends its refresh on every message, whatever the
     * result.
     */
    private SmartRefreshLayout sm_ly;
    private MyHttpUtils_TiKu xhu = null;
    private MyHttpUtils xhu_normal = null;
    /**
     * Keeps the notice dialog from opening again on repeated replies; cleared only when the user
     * confirms it.
     */
    boolean suspen_tishi_isshow = false;

    /**
     * Holds the fragment weakly so a queued reply does not keep it alive. The loading dialog is
     * closed and the refresh ended before dispatch, so a failed or unknown code still clears them.
     */
    private class MyHandler extends Handler {
        private WeakReference<Fragment_TiKu> mWeakReference;
        public MyHandler(Fragment_TiKu fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                if (!Utils.isEmpty(getActivity() + "")) {
                    Dialog_Factory.dialogDismiss(getActivity(), dialog);
                }
                sm_ly.finishRefresh();
                switch (msg.what) {
                    case 212:
                        get_tikupage(msg.obj.toString());
                        break;
                    case 215:
                        get_skill_status(msg.obj.toString());
                        break;
                    case 216:
                        get_suspen(msg.obj.toString());
                        break;
                    case 404:
                        Log.e("tiku", "POST_FAILED");
                        break;
                }
            }
        }
    }

    private void get_suspen(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            String errcode = obj.getString("errcode");
            // The status is checked only inside "data"; a reply without "data" or "status" throws
            // and shows nothing.
            if (errcode.equals("0") || errcode == "0") {
                JSONObject data = obj.getJSONObject("data");
                String status = data.getString("status");
                String msg = data.getString("msg");

                if (status.equals("1") && !suspen_tishi_isshow) {
                    Dialog_GongGao dialog_gongGao = new Dialog_GongGao(getActivity());
                    dialog_gongGao.dialog(msg,"提示","我知道了");
                    dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                        @Override
                        public void ok() {
                            suspen_tishi_isshow = false;
                        }
                    });
                    suspen_tishi_isshow = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The loading dialog assigned here is the one the handler closes when a reply arrives. If
     * building the request throws, no request goes out and that dialog stays open.
     */
    private void skill_status_http() {
        dialog = Dialog_Factory.loadDialogBlack(getActivity(), "加载中..");
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("subject", TiKuUtils.getSubjectId(mContext));
            // Milliseconds divided by 1000 to get whole seconds, e.g. 1700000000123 becomes
            // 1700000000.
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000;
            params.put("timestamp", timestamp + "");
            xhu.httpUtils15("Skill/isActVip", params);
        } catch (Exception e) {
        }
    }

    /**
     * Both "errcode" and "msg" must be present; a missing key throws before any branch runs, so
     * nothing opens. Non-members go to the web page when "data" has a non-null "url", otherwise to
     * the member notice page.
     */
    private void get_skill_status(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            String errcode = obj.getString("errcode");
            String msg = obj.getString("msg");
            if (errcode.equals("0") || errcode == "0") {
                int isVip = obj.getInt("isVip");
                if (isVip == 1) {
                    Intent activity_skill = new Intent(mContext, ActivitySkill.class);
                    mContext.startActivity(activity_skill);
                }else {
                    JSONObject data = obj.getJSONObject("data");

                        if (!data.isNull("url")) {
                            String url = data.getString("url");
                            Intent intent_web = new Intent(mContext, Activity_Web.class);
                            intent_web.putExtra("url", url);
                            mContext.startActivity(intent_web);
                        }else {
                            Intent activity_tiku_duikou = new Intent(mContext, Activity_TiKu_NoVip.class);
                            activity_tiku_duikou.putExtra("name","技能全站");
                            activity_tiku_duikou.putExtra("content","此板块为题库会员专享，开通题库会员可使用更多题库功能。");
                            mContext.startActivity(activity_tiku_duikou);
                        }
                }
            } else {
                Utils.showtoast(mContext, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The background thread only walks the chapter keys. The database lookups and adapter
     * refreshes run in onProgressUpdate on the main thread, one key at a time, in ascending key
     * order from the TreeMap.
     */
    private void handleCateNaChapterData() {
        new AsyncTask<Integer, Integer, String>() {
            @Override
            protected String doInBackground(Integer... params) {
                if (chaptercontentBeanXX.size() > 0) {
                    for (int index : chaptercontentBeanXX.keySet()) {
                        publishProgress(index);
                    }
                }
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                int key = values[0];
                List<List<UnitBean>> list_unit = chapterchildlist.get(key);
                List<ContentBeanXX> list_child = chaptercontentBeanXX.get(key);

                if (list_child != null && list_child.size() > 0) {
                    for (int i = 0; i < list_child.size(); i++) {
                        // Progress ids are subject, "1", chapter id, unit id, "0". A unit id of
                        // "0" stands for the whole chapter. The count id is the same list without
                        // the last field.
                        String jindu_id_first = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", list_child.get(i).getId(), "0", "0"});//总进度
                        String count_id_first = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", list_child.get(i).getId(), "0"});
                        int jindu_first = TiKuDaTiJiLuControll.getInstance(getActivity()).findJinDuById(jindu_id_first);
                        int count_first = TiKuDaTiJiLuControll.getInstance(getActivity()).findHaveDoneNumById(count_id_first);
                        list_child.get(i).setAnswerdIndex(jindu_first);
                        list_child.get(i).setAnswerdCount(count_first);
                        // Assumes the unit list at index i has the same length as that chapter's
                        // getUnit() list. Both are indexed by j below.
                        if (list_unit != null && list_unit.size() > i && list_unit.get(i) != null && list_unit.get(i).size() > 0) {
                            for (int j = 0; j < list_unit.get(i).size(); j++) {
                                String jindu_id_second = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", list_child.get(i).getId(), list_child.get(i).getUnit().get(j).getId(), "0"});//单元进度
                                String count_second_id = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "1", list_child.get(i).getId(), list_child.get(i).getUnit().get(j).getId()});
                                int jindu_second = TiKuDaTiJiLuControll.getInstance(getActivity()).findJinDuById(jindu_id_second);
                                // The stored index is zero-based, so it is clamped to the last
                                // question, e.g. quesNum 20 with a stored 25 gives 19. A
                                // non-numeric quesNum throws NumberFormatException here.
                                if (jindu_second + 1 > Integer.valueOf(list_unit.get(i).get(j).getQuesNum())) {//矫正
                                    jindu_second = Integer.valueOf(list_unit.get(i).get(j).getQuesNum()) - 1;
                                }
                                int count_second = TiKuDaTiJiLuControll.getInstance(getActivity()).findHaveDoneNumById(count_second_id);//获取本科目的章的单元的已答数量
                                int rightcount_second = TiKuDaTiJiLuControll.getInstance(getActivity()).findRightNumById(count_second_id);//获取本科目的章的单元的已答对数量
                                list_unit.get(i).get(j).setAnswerdIndex(jindu_second);
                                list_unit.get(i).get(j).setAnswerdCount(count_second);
                                list_unit.get(i).get(j).setAnswerdRightCount(rightcount_second);
                            }
                        }
                    }
                }
                // Only keys that already have an adapter are redrawn; the data is still updated
                // for the others.
                if (chapterAdapterList.get(key) != null) {
                    chapterAdapterList.get(key).notifyDataSetChanged();
                }

            }
        }.execute(0);
    }

    /**
     * These three maps share the same integer key: unit lists, chapter items, and the adapter that
     * shows them.
     */
    Map<Integer, List<List<UnitBean>>> chapterchildlist = new TreeMap<Integer, List<List<UnitBean>>>();
    Map<Integer, List<ContentBeanXX>> chaptercontentBeanXX = new TreeMap<Integer, List<ContentBeanXX>>();
    Map<Integer, Adapter_TiKu_FenLei_SecondListView> chapterAdapterList = new TreeMap<Integer, Adapter_TiKu_FenLei_SecondListView>();

    public void showChangeMajorWindow(Context context, View parent) {
        SwitchMajorPopWindow switchMajorPopWindow = new SwitchMajorPopWindow(mContext);
        switchMajorPopWindow.setOnItemSelect(new SwitchMajorPopWindow.OnItemSelect() {
            @Override
            public void select(String subjectId) {
                // Changing major reloads the page and then informs the other listeners of the
                // change.
                dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
                tikupage_http();
                new HomeController().submit_majordirection_http(xhu,getActivity());
                new NoticeManager().switchSubject(getContext());
                new NoticeManager().refershHome(getContext());
            }

        });
        switchMajorPopWindow.show(parent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Progress may have changed on the returned screen, so the counts are read again only
            // when the result is OK.
            case 0x63:
                if (resultCode == Activity.RESULT_OK) {
                    handleCateNaChapterData();
                }
                break;
        }
    }

    private ImageView addDotToLinearlayout(boolean flag) {
        ImageView view = new ImageView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, not dp, so the dot spacing varies with screen density.
        params.setMargins(5, 5, 5, 5);
        view.setLayoutParams(params);

        if (flag) {
            view.setImageResource(R.drawable.dot_select);
        } else {
            view.setImageResource(R.drawable.dot_normal);
        }
        return view;
    }

    /**
     * No loading dialog is shown for this request, and any exception while building it is ignored
     * silently.
     */
    private void suspen_http() {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("type", "5");
            params.put("good_id", TiKuUtils.getSubjectId(getActivity()));
            long timestamp = Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime()))/1000;
            params.put("timestamp", timestamp+"");
            xhu_normal.httpUtils16("crm/disableMsg", params);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

    }

}
