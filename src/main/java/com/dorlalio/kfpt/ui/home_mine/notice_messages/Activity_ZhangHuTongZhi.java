/*
 * Shows a paged list of account notices fetched through userDataModel.accountMsg, where page and
 * datalist are the state shared by every load. The first load runs from initData, pull-to-refresh
 * resets page to 1 before loading, and load-more requests whatever page currently holds. Each
 * completed load ends the refresh and load-more animations, sends a broadcast with the action
 * constant, then either replaces or appends the results and decides whether more pages may be
 * loaded. Tapping a notice either opens a detail screen or, for reward notices not yet claimed,
 * shows a reward dialog whose completion reloads the list from page 1.
 */
package com.dorlalio.kfpt.ui.home_mine.notice_messages;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adpter_TongZhi;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.mine.EntityAccountMsg;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.dialog.DialogShareRewards;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户通知
 */
public class Activity_ZhangHuTongZhi extends BaseActivity {
    /**
     * Broadcast action sent on every successful load, so any receiver registered for it is
     * notified after each refresh or load-more.
     */
    public final static String action="shuaxin";
    private  TextView titleName;
    private ImageView imgBack;
    private SmartRefreshLayout sm_ly;
    private ListView listview;
    private TextView tv_nodata;
    private Adpter_TongZhi adpter_tongZhi;
    /**
     * Passed to the adapter in initData, then cleared or appended in place, with
     * notifyDataSetChanged called after each change.
     */
    private List<EntityAccountMsg.MsgsBean> datalist = new ArrayList<EntityAccountMsg.MsgsBean>();;
    /**
     * Next page to request: starts at 1, grows by one only after a non-empty result, and is reset
     * to 1 by pull-to-refresh and after a reward is received.
     */
    int page=1; // 页码
    private int pageLimit = 20;// 每页数量
    private Dialog dialog;
    private UserDataModel userDataModel=new UserDataModel();


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tongzhi, null);
    }

    @Override
    protected void findViewById() {
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sw_ly);
        listview = (ListView) findViewById(R.id.listview);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        // Acts only when Utils.isNotFastClick returns true; the notice type string is parsed to an
        // int to choose the action.
        listview.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            if(Utils.isNotFastClick()){
                switch(Integer.valueOf(datalist.get(position).getType())){
                    case 11:
                    case 12:
                    case 13:
                        // Type codes 11, 12 and 13 open the same detail screen, keyed by the
                        // notice id.
                        Intent intent = new Intent(context, ActivityFeedBackDetail.class);
                        intent.putExtra("id", datalist.get(position).getId());
                        startActivity(intent);
                        break;
                    case 14:
                        // 未领取的奖励才弹出领取框
                        if (datalist.get(position).getGift_s() == 0) {
                            DialogShareRewards dialogShareRewards = new DialogShareRewards(context, datalist.get(position).getId(), datalist.get(position).getGood_name());
                            dialogShareRewards.setOnReceiveOverListener(new DialogShareRewards.OnReceiveOverListener() {
                                @Override
                                public void onReceiveOver() {
                                    // Resetting to page 1 makes the reload replace the list rather
                                    // than append to it.
                                    page=1;
                                    accountMsg();
                                }
                            });
                            dialogShareRewards.dialog();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Requests the current page, which the last non-empty load already advanced.
        sm_ly.setOnLoadMoreListener(refreshLayout -> accountMsg());

        sm_ly.setOnRefreshListener(refreshLayout -> {
            page=1;
            accountMsg();
        });

    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        titleName.setText("账户通知");
        adpter_tongZhi=new Adpter_TongZhi(Activity_ZhangHuTongZhi.this, datalist);
        listview.setAdapter(adpter_tongZhi);
        // The dialog created here is dismissed in both callbacks of accountMsg.
        dialog= Dialog_Factory.loadDialogBlack(Activity_ZhangHuTongZhi.this,"加载中..");
        accountMsg();

    }

    /**
     * Loads one page of size pageLimit starting at the current page; success and error both finish
     * the refresh and load-more states.
     */
    final void accountMsg() {
        userDataModel.accountMsg(new IBaseModel.OnLoaderListener<List<EntityAccountMsg.MsgsBean>>() {
            @Override
            public void onComplete(List<EntityAccountMsg.MsgsBean> o) {
                Dialog_Factory.dialogDismiss(context, dialog);
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
                Intent intent =new Intent();
                intent.setAction(action);
                sendBroadcast(intent);

                int total = 0;
                if (o != null && o.size() > 0) {
                    total = o.size();
                }
                // A page-1 result replaces the list, and any later page is appended.
                if (page == 1)
                    datalist.clear();
                if (o != null && o.size() > 0) {
                    // Example with pageLimit 20: page 1 returns 12 items, so load-more is turned
                    // off and page becomes 2. If page 1 returns 20, load-more stays on; page 2
                    // returning 5 is appended with load-more still on, and page becomes 3. Page 3
                    // returning nothing turns load-more off.
                    if (page == 1 && total < pageLimit) {
                        sm_ly.setEnableLoadMore(false);
                    } else {
                        sm_ly.setEnableLoadMore(true);

                    }
                    datalist.addAll(o);
                    page++;
                } else {
                    sm_ly.setEnableLoadMore(false);

                }
                // The placeholder depends on the whole accumulated list, not just this page.
                if (datalist.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                }else {
                    tv_nodata.setVisibility(View.GONE);
                }
                adpter_tongZhi.notifyDataSetChanged();
            }
            // Leaves page and datalist untouched, so a retry requests the same page again.
            @Override
            public void onError(String type, String msg) {
                Dialog_Factory.dialogDismiss(context, dialog);
                Utils.showtoast(context,msg);
                sm_ly.finishRefresh();
                sm_ly.finishLoadMore();
            }
        },page,pageLimit);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
