package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.dorlalio.kfpt.adapter.Adapter_HongBaoList;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialg_NoLogin_Notice;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_HongBao;
import com.dorlalio.kfpt.entity.Entity_ZiYuanKu;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.lang.ref.WeakReference;
import java.util.List;

public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {


    private boolean isLowDelayUIShow;// 低延时UI是否正在显示


    private LinearLayout flt_qiandao;
    private String clock_id;
    private String guding_clock_id;
    private int qiandao_time;

    private Dialog dialog;
    private Intent intent;
    private SmartRefreshLayout sm_ly;
    private String bofang_flag;
    private RelativeLayout rl_hongbaolist;
    private List<Entity_HongBao> hongbao_list;
    private Adapter_HongBaoList adapter_hongBaoList;
    private Thread thread_hongbao;

    private TextView tv_ziyuan_name;
    private TextView tv_ziyuan_page;




    TimeCount_remove_hongbaodata timeCount_remove_hongbaodata;

    /**
     * Routes server replies to their parsers by msg.what. Created without a Looper argument, it
     * handles messages on the thread that constructs it. Every reply's payload is read with
     * msg.obj.toString(), so senders must always attach an object.
     */
    private class MyHandler extends Handler {
        //弱引用 防止内存泄露
        private WeakReference<Activity_LiveRoom> mWeakReference;

        public MyHandler(Activity_LiveRoom activity_liveRoom) {
            mWeakReference = new WeakReference<Activity_LiveRoom>(activity_liveRoom);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final Activity_LiveRoom activity_liveRoom = mWeakReference.get();
            if (Utils.isEmpty(activity_liveRoom + "")) {
                return;
            }

            // Runs before the switch, so any reply, including an unknown code, closes the loading
            // dialog and ends both refresh and load-more.
            Dialog_Factory.dialogDismiss(Activity_LiveRoom.this, dialog);
            sm_ly.finishLoadMore();
            sm_ly.finishRefresh();
            switch (msg.what) {
                case 201:
                    get_kechengdet(msg.obj.toString());
                    break;
                case 202:
                    get_liuyan(msg.obj.toString());
                    break;
                case 204:
                    get_sign(msg.obj.toString());
                    break;
                case 206:
                    get_chathistory(msg.obj.toString());
                    break;
                case 207:
                    get_message(msg.obj.toString());
                    break;
                case 209:
                    get_message2(msg.obj.toString());
                    break;
                case 210:
                    // Codes 201 and 210 both go to the same course-detail parser.
                    get_kechengdet(msg.obj.toString());
                    break;
                case 211:
                    get_jiangshi(msg.obj.toString());
                    break;
                case 212:
                    get_zhibofengmian(msg.obj.toString());
                    break;

                case 215:
                    get_wxpay(msg.obj.toString());
                    break;

                case 208:
                    // bofang_flag must be set before a 208 reply arrives, because equals is called
                    // on it. "0" takes the trial-viewing path and any other value takes direct
                    // playback.
                    if (bofang_flag.equals("0")) {
                        getshikan_http(msg.obj.toString());
                    } else {
                        getzhijiekan_http(msg.obj.toString());
                    }
                    break;
                case 217:
                    get_shoucang(msg.obj.toString());
                    break;

                case 218:
                    get_ziyuanku(msg.obj.toString());
                    break;
                case 219:
                    get_xiugainicheng(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * Auto-hides the low-delay overlay: both control bars, the lock icon and the chat status. It
     * also resets isLowDelayUIShow so the next tap shows them again.
     */
    class TimeCount_show_or_dissmiss extends CountDownTimer {

        public TimeCount_show_or_dissmiss(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            isLowDelayUIShow = false;
            ly_tencent_dingbu_button.setVisibility(View.GONE);
            ly_tencent_dibu_button.setVisibility(View.GONE);
            ig_suo.setVisibility(View.GONE);
            fullScreenChatView.setChatStatusVisiable(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }


    /**
     * Drops one red-packet entry each time it expires, then restarts itself, so the list shrinks
     * by one per period. With 3 entries it takes four periods: three removals, then a finish on
     * the empty list that hides the panel.
     */
    class TimeCount_remove_hongbaodata extends CountDownTimer {

        public TimeCount_remove_hongbaodata(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (hongbao_list.size() > 0) {
                hongbao_list.remove(0);
                adapter_hongBaoList.notifyDataSetChanged();

                // The restart goes through the field, so it only continues while that field holds
                // this timer.
                if (!Utils.isEmpty(timeCount_remove_hongbaodata + "")) {
                    timeCount_remove_hongbaodata.start();
                }
            } else {
                // Once the list is empty, the panel is hidden and thread_hongbao is cleared.
                thread_hongbao = null;
                rl_hongbaolist.setVisibility(View.GONE);
            }


        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }


    class TimeCount4 extends CountDownTimer {

        public TimeCount4(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Skips the login prompt when the activity is already finishing, so no dialog is
            // attached to a closing window.
            if (!Activity_LiveRoom.this.isFinishing()) {
                // This local dialog shadows the field of the same name, which the handler
                // dismisses.
                final Dialg_NoLogin_Notice dialog = new Dialg_NoLogin_Notice(Activity_LiveRoom.this, "登录后可与大家一起互动哦~", "1");
                dialog.dialog();
                dialog.setOnAlertListener(new Dialg_NoLogin_Notice.AlertListener() {
                    @Override
                    public void ok() {
                        //跳转登录
                        intent = new Intent(Activity_LiveRoom.this, Activity_Login.class);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }

    //打卡定时器
    class TimeCount2 extends CountDownTimer {

        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (Activity_LiveRoom.this != null) {
                // The sign-in button appears only for a logged-in user. The counter reset and the
                // restore of clock_id from guding_clock_id happen either way.
                if (!Utils.isEmpty(UserData.getUserToken(Activity_LiveRoom.this))) {
                    flt_qiandao.setVisibility(View.VISIBLE);
                }
                qiandao_time = 0;
                clock_id = guding_clock_id;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }


    //试看定时器
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (!Utils.isEmpty(Activity_LiveRoom.this + "")) {
                // When the trial time ends, the trial overlay is shown and the player is released.
                // Playback then stays stopped until the player is set up again.
                rl_shikan.setVisibility(View.VISIBLE);
                if (!Utils.isEmpty(ijkVideoView + "")) {
                    ijkVideoView.release();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
        }
    }


    private LinearLayout rl_shikan;


    //头部布局
    private LinearLayout ly_tencent_dingbu_button;

    //底部控制按钮
    private LinearLayout ly_tencent_dibu_button;


    //播放器
    private DefinitionVideoView ijkVideoView;


    private ImageView ig_suo;

    private List<Entity_ZiYuanKu.DataBean> list_ziyuanku;

    private FullScreenChatView fullScreenChatView;


    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Page labels are 1-based, so position 0 of 5 items shows "1/5". A position past the list
         * end leaves the previous labels unchanged.
         */
        @Override
        public void onPageSelected(int position) {
            try {
                tv_ziyuan_name.setText(list_ziyuanku.get(position).getName());
                tv_ziyuan_page.setText(position + 1 + "/" + list_ziyuanku.size());
            } catch (IndexOutOfBoundsException e) {

            }
        }
    }

}
