/*
 * Loads the chapter list for one model the first time the fragment becomes visible, shows each
 * chapter's saved answering progress, and opens the answering screen for a tapped chapter.
 * initData reads the model id from the arguments, shows a loading dialog and sends the
 * chapter-list request. The reply comes back through MyHandler as message 201 and goes to
 * get_zhangjie. That method parses it, stamps each chapter with its progress index and done count
 * from the local answer-record store, and binds the list to an adapter. When the answering screen
 * returns RESULT_OK, the progress is read again into the same chapter objects and the adapter is
 * refreshed.
 */
package com.dorlalio.kfpt.questionbank.ui.passmustdo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_TiKu;
import com.dorlalio.kfpt.entity.Entity_TiKu_ZhangJieLianXi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_TiKu_PassMustDo_Chapter;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_HomePage_New;
import com.dorlalio.kfpt.realm.TiKuDaTiJiLuNewControll;
import com.dorlalio.kfpt.tools.DB_Utils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPassMustDoChapter extends BaseLazyFragment {

    private ExpandableListView lv_zhangjie;
    private TextView tv_nodata;
    private MyHandler mMyHandler;
    private String modelId;
    /*网络访问工具类*/
    private MyHttpUtils_TiKu httpUtils = null;
    /**
     * Parsed chapter-list reply. It stays null until the first successful response, which is why
     * handleCateNaChapterData checks it before use.
     */
    Entity_TiKu_ZhangJieLianXi entity_tiKu_zhangJieLianXi;
    Adapter_TiKu_PassMustDo_Chapter adapter;
    Dialog dialog;

    /**
     * Group rows, one per chapter. After a successful reply this is the same list object as the
     * entity's data, so progress set here is also what chapter_to_dati and handleCateNaChapterData
     * read.
     */
    private List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> contentBeanXX = new ArrayList<>();
    /**
     * Child rows: entry i holds the children of group i, so both lists must stay the same length
     * and in the same order.
     */
    private List<List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX.UnitBean>> childlist = new ArrayList<>();

    /**
     * Used as the second part of every answer-record key built in this class, so these records
     * stay apart from other sources for the same chapter.
     */
    int sources = 11;//11为必刷标示

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_passmustdo_chapter;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void onFragmentFirstVisible() {
        // findView must run before initData, because the reply handler that initData sets up
        // writes into these views.
        findView();
        initData();
    }

    private void findView() {
        lv_zhangjie = rootView.findViewById(R.id.lv_zhangjie);
        tv_nodata = rootView.findViewById(R.id.tv_nodata);
    }

    private void initData() {
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_TiKu(mContext, mMyHandler);

        // The fragment must be created with arguments holding "modelId"; getArguments() returns
        // null when none were set, so this call would throw.
        modelId = getArguments().getString("modelId");
        // The loading dialog is dismissed by MyHandler on any incoming message, whether or not it
        // is the chapter-list reply.
        dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
        zhangjie_http();
    }

    /*章节联系*/
    private void zhangjie_http() {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("modelId", modelId);
            //请求时间戳
            String timestamp = Utils.dateToStamp(Utils.getCurrentTime());
            // Divides the millisecond stamp by 1000 so the server gets seconds, for example 5000
            // is sent as 5.
            map.put("timestamp", Long.parseLong(timestamp) / 1000 + "");
            httpUtils.httpUtils("Drill/chapterlist", map);
        } catch (Exception e) {

        }

    }

    /**
     * Only an errcode of "0" is treated as success; any other code shows the server's msg and the
     * no-data view, and malformed JSON is only logged, which leaves the views as they were.
     */
    private void get_zhangjie(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                entity_tiKu_zhangJieLianXi = new Gson().fromJson(result, new TypeToken<Entity_TiKu_ZhangJieLianXi>() {
                }.getType());
                contentBeanXX.clear();
                childlist.clear();
                // An empty chapter list shows the no-data text instead of the list.
                if (entity_tiKu_zhangJieLianXi.getData().size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    lv_zhangjie.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    lv_zhangjie.setVisibility(View.VISIBLE);
                    childlist = new ArrayList<>();
                    contentBeanXX = entity_tiKu_zhangJieLianXi.getData();
                    // For each chapter, two keys are built from the subject id, source 11 and the
                    // chapter id. The five-part key ending in "0","0" looks up the question the
                    // user reached, and the four-part key ending in "0" looks up how many
                    // questions are done.
                    for (int i = 0; i < contentBeanXX.size(); i++) {
                        //表名
                        String title = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(mContext), "" + sources, contentBeanXX.get(i).getId(), "0", "0"});
                        //已完成题数
                        String title2 = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(mContext), "" + sources, contentBeanXX.get(i).getId(), "0"});
                        //做到进度题
                        int findJinDuById = TiKuDaTiJiLuNewControll.getInstance(mContext).findJinDuById(title);
                        //已完成
                        int findHaveDoneNumById = TiKuDaTiJiLuNewControll.getInstance(mContext).findHaveDoneNumById(title2);
                        contentBeanXX.get(i).setAnswerdIndex(findJinDuById);
                        contentBeanXX.get(i).setAnswerdCount(findHaveDoneNumById);
                        // The number field is reset to 0 on every load, whatever the server sent.
                        contentBeanXX.get(i).setNumber(0);
                        // Adding the children in the same loop keeps childlist index i aligned
                        // with group i.
                        childlist.add(contentBeanXX.get(i).getChildren());
                    }
                    adapter = new Adapter_TiKu_PassMustDo_Chapter(mContext,contentBeanXX,childlist);
                    lv_zhangjie.setAdapter(adapter);
                    // Returning false lets the list still expand or collapse the group as well as
                    // opening the answering screen.
                    lv_zhangjie.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                            chapter_to_dati(i);
                            return false;
                        }
                    });
                }
            } else {
                Utils.showtoast(mContext, jsonObject.getString("msg"));
                tv_nodata.setVisibility(View.VISIBLE);
                lv_zhangjie.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*根据章节是否有记录来进入对应的决断页面*/
    private void chapter_to_dati(int groupPosition) {
        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> list = entity_tiKu_zhangJieLianXi.getData();
        // A chapter with no progress index and no done count opens straight at position 0 with
        // if_continue "0"; any recorded progress asks first whether to continue or restart.
        if (list.get(groupPosition).getAnswerdIndex() == 0 && list.get(groupPosition).getAnswerdCount() == 0) {
            Intent intent = new Intent(getActivity(), Activity_PassMustDo_Cahpter_DaTi.class);
            intent.putExtra("start_pos", "0");
            intent.putExtra("title", list.get(groupPosition).getName());
            intent.putExtra("chapterID", list.get(groupPosition).getId());
            intent.putExtra("unitID", "");
            intent.putExtra("modelId", modelId);
            intent.putExtra("if_continue", "0");
            // Request code 99 is the one onActivityResult watches to refresh the progress.
            startActivityForResult(intent, 99);
        } else {
            Dialog_TiKu dialog_tiKu = new Dialog_TiKu(getActivity(), "您已做到"
                    + (list.get(groupPosition).getAnswerdIndex() + 1) + "题，是否继续?", "1");
            // The prompt shows the stored zero-based index plus one, so a stored index of 4 reads
            // as question 5.
            dialog_tiKu.setButtonText("重新答题", "继续答题");
            dialog_tiKu.dialog();
            dialog_tiKu.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    // Continue: opens at the stored index with if_continue "2".
                    Intent intent = new Intent(getActivity(), Activity_PassMustDo_Cahpter_DaTi.class);
                    intent.putExtra("title", list.get(groupPosition).getName());
                    intent.putExtra("start_pos", "" + list.get(groupPosition).getAnswerdIndex());
                    intent.putExtra("chapterID", list.get(groupPosition).getId());
                    intent.putExtra("unitID", "");
                    intent.putExtra("if_continue", "2");
                    intent.putExtra("modelId", modelId);
                    startActivityForResult(intent, 99);
                }

                @Override
                public void cancel() {
                    // Restart: opens at position 0 with if_continue "1", then deletes the record
                    // under the four-part done-count key for this chapter.
                    Intent intent = new Intent(getActivity(), Activity_PassMustDo_Cahpter_DaTi.class);
                    intent.putExtra("start_pos", "0");
                    intent.putExtra("title", list.get(groupPosition).getName());
                    intent.putExtra("chapterID", list.get(groupPosition).getId());
                    intent.putExtra("unitID", "");
                    intent.putExtra("if_continue", "1");
                    intent.putExtra("modelId", modelId);
                    startActivityForResult(intent, 99);
                    TiKuDaTiJiLuNewControll.getInstance(getActivity()).deleteJiLu(
                            DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "" + sources,
                                    list.get(groupPosition).getId(), "0"}));

                }
            });

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 99:
                // Other results leave the shown progress unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    handleCateNaChapterData();
                }
                break;

            default:
                break;
        }
    }

    private void handleCateNaChapterData() {
        // Returns early if no reply has been parsed yet, because there are no chapters to update.
        if (entity_tiKu_zhangJieLianXi==null){
            return;
        }
        List<Entity_HomePage_New.DataBean.ContentBean.ContentBeanx.ContentBeanXX> chapterList = entity_tiKu_zhangJieLianXi.getData();
        if (chapterList != null && chapterList.size() > 0) {
            for (int i = 0; i < chapterList.size(); i++) {
                // Builds the same two keys as get_zhangjie, so the refreshed values come from the
                // same records that were first shown.
                String sourceIdTopid = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "" + sources, chapterList.get(i).getId(), "0", "0"});
                String sourceId = DB_Utils.makeupId(new String[]{TiKuUtils.getSubjectId(getActivity()), "" + sources, chapterList.get(i).getId(), "0"});
                chapterList.get(i).setAnswerdIndex(TiKuDaTiJiLuNewControll.getInstance(getActivity()).findJinDuById(sourceIdTopid));
                chapterList.get(i).setAnswerdCount(TiKuDaTiJiLuNewControll.getInstance(getActivity()).findHaveDoneNumById(sourceId));
            }
        }
        // The adapter is null when the reply was empty or an error, because it is only created
        // when chapters exist.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending request is cancelled when the view is torn down, because the reply handler
        // writes into this view's widgets.
        if (!Utils.isEmpty(httpUtils + "")) {
            httpUtils.cancel(getContext());
        }
    }

    /**
     * Receives the results that MyHttpUtils_TiKu posts; it reaches the fragment through a weak
     * reference.
     */
    private class MyHandler extends Handler {
        private WeakReference<FragmentPassMustDoChapter> mWeakReference;

        public MyHandler(FragmentPassMustDoChapter activity) {
            mWeakReference = new WeakReference<FragmentPassMustDoChapter>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final FragmentPassMustDoChapter activity = mWeakReference.get();
            if (!Utils.isEmpty(activity + "")) {
                // The dialog is closed before msg.what is checked, so any message ends the loading
                // state.
                Dialog_Factory.dialogDismiss(mContext, dialog);
                switch (msg.what) {
                // Message 201 carries the response body in obj, which get_zhangjie parses.
                case 201:
                    get_zhangjie(msg.obj.toString());
                    break;

                default:
                    break;
                }
            }
        }
    }
}
