package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.just.agentweb.AgentWeb;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_ChatRoom;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_BiJi;
import com.dorlalio.kfpt.dialog.Dialog_ChatRoom_GengDuo;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_XiuGaiNiCheng;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.entity.Entity_Play;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.entity.Entity_ZiYuanKu;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.onlineschool.ui.room.LiveRoomControll;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import java.util.List;

import org.eclipse.paho.android.service.MqttAndroidClient;

/*
 * Live-room activity. Handles the click events for the room's buttons, panels and dialogs.
 */
public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {

    private ImageView imgBack, ig_pic_xiazai, ig_zhibo_play, ig_dashang_liwu_guanbi, ig_dashang_guanbi;
    private TextView tv_edit_false, tv_guanbi_jinchakan, tv_new_message;
    private ImageView ig_tiwen_false, ig_tiwen_true;
    private EditText send_edit;
    private TextView bt_send;
    private ListView chat_listview;
    private TextView yes;
    private LinearLayout ly_jianjie, ly_liaotian, ly_biji, ly_zuoce, ly_zhibo_gengduo, ly_dashanglist_liwu, ly_dashanglist, ly_dibu_guanggao, ly_zhibo_shangpin;
    private LinearLayout ly_tuisong_qiandao, ly_tuisong_gonggao, ly_tuisong_kecheng;
    private ImageView ig_tuisong_guanbi, ig_gonggao_guanbi, tv_tuisong_kecheng_guanbi;
    private TextView tv_tuosong_qiandao;

    private LinearLayout ly_dibuchat_false, ly_dibuchat_true;
    private MyHttpUtils xhu;
    private List<Entity_Chat_History> chat_datalist;
    private Adapter_ChatRoom adapter_chatRoom;
    private Intent intent;
    private Entity_ZhiJieKan entity_zhiJieKan;
    private Dialog dialog;

    private String Is_truename;
    private String bofang_flag;

    /**
     * One controller per activity instance. Every request in this class goes through it together
     * with xhu.
     */
    LiveRoomControll controll = new LiveRoomControll();

    MqttAndroidClient client;
    Entity_Play entity_play;
    private String if_chose_tiwen, aodianyun_client_id, aodianyun_address, tanchuang_fenxiang_web_url;
    private String true_name;
    private String true_name_temp;
    private String pid;
    private String ifbofang;
    private String class_type;
    private String class_id;
    private String tis_id;
    private String chat_show_tag;
    private String if_selftoroll;
    private String clock_id;
    private String laliu_flag;
    /**
     * Counts stream pull retries. A manual tap on play resets it to 0.
     */
    private int laliu_tryagain;

    private LinearLayout flt_liuyan, flt_ziyuanku, ly_half_ad_parent;
    private LinearLayout flt_paihangbang;
    private TextView tv_web_title;
    private ImageView ig_half_ad_close, ig_half_ad_back;
    private TranslateAnimation translateAniShow, translateAniHide;
    private LinearLayout flt_qiandao;
    private ImageView ig_ziyuanku_close, ig_shangyizhang, ig_xiayizhang;
    private RelativeLayout rl_ziyuanku;
    RelativeLayout rl_waite;
    private ViewPager viewpager_ziyuan;
    private List<Entity_ZiYuanKu.DataBean> list_ziyuanku;
    private AgentWeb agentWeb;


    /**
     * Single dispatcher for every view that registers this activity as its click listener.
     * Branches that return early skip the break but end the same way. Fields such as bofang_flag,
     * Is_truename, if_chose_tiwen and chat_show_tag have equals called on them, so they must be
     * non-null before the matching button can be tapped.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack: {
                Intent intent = new Intent();
                intent.putExtra("if_start", ifbofang);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.yes: {
                Intent intent = new Intent();
                intent.putExtra("if_start", ifbofang);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.ly_jianjie:
                jianjie_tabinit();
                break;
            case R.id.ly_liaotian:
                ly_zuoce.setVisibility(View.VISIBLE);
                liaotian_tabinit();
                break;
            case R.id.ig_pic_xiazai:
                intent = new Intent(Activity_LiveRoom.this, Activity_ZiYuanDownload.class);
                // Downloads the image on the page currently shown. This relies on list_ziyuanku
                // and the pager adapter having the same order and size.
                intent.putExtra("img_url", list_ziyuanku.get(viewpager_ziyuan.getCurrentItem()).getImg_url());
                startActivity(intent);
                break;
            // Both question icons run the same two calls in the same order, so tapping either one
            // toggles the state.
            case R.id.ig_tiwen_false:
                changeQuesState();
                setQuesState();
                break;
            case R.id.ig_tiwen_true:
                changeQuesState();
                setQuesState();
                break;

            //底部直播点播聊天框替换功能
            case R.id.tv_edit_false:
                // Swaps the collapsed bottom bar for the input row and opens the keyboard on
                // send_edit.
                ly_dibuchat_false.setVisibility(View.GONE);
                ly_dibuchat_true.setVisibility(View.VISIBLE);
                Utils.showSoftInputFromWindow(Activity_LiveRoom.this, send_edit);
                break;
            case R.id.bt_send:
                // Debounce: a second tap inside the fast-click window is ignored, so one tap sends
                // at most one message.
                if (!Utils.isNotFastClick()) {
                    return;
                }
                // Concatenating with "" keeps this from throwing when the token is null; in that
                // case the string checked is "null". The same pattern guards the other isEmpty
                // checks in this method.
                if (Utils.isEmpty("" + UserData.getUserToken(Activity_LiveRoom.this))) {
                    // The typed text is dropped before going to login, so it is not kept across
                    // the login screen.
                    send_edit.setText("");
                    intent = new Intent(Activity_LiveRoom.this, Activity_Login.class);
                    startActivity(intent);
                } else {
                    // When bofang_flag is "1", a real name is required first if Is_truename is
                    // "1". The other branch sends without that check.
                    if (bofang_flag.equals("1")) {

                        if (Utils.isEmpty("" + send_edit.getText().toString())) {
                            Utils.showtoast(Activity_LiveRoom.this, "发送内容不能为空");
                        } else {
                            // A client that was never created makes send a silent no-op.
                            if (Utils.isEmpty("" + client)) {
                                return;
                            } else {
                                if (Is_truename.equals("1")) {
                                    if (Utils.isEmpty("" + true_name)) {
                                        // With no real name yet, the message is not sent and the
                                        // input is not cleared. The user saves a name in the
                                        // dialog and then taps send again.
                                        Dialog_XiuGaiNiCheng dialog_xiuGaiNiCheng = new Dialog_XiuGaiNiCheng(Activity_LiveRoom.this, "0", true_name);
                                        dialog_xiuGaiNiCheng.setOnAlertListener(new Dialog_XiuGaiNiCheng.AlertListener() {
                                            @Override
                                            public void ok() {
                                                true_name_temp = dialog_xiuGaiNiCheng.getcontext();
                                                if (Utils.isEmpty("" + true_name_temp)) {
                                                    Utils.showtoast(Activity_LiveRoom.this, "姓名不能为空");
                                                } else {
                                                    // The loading dialog is stored in the field so it
                                                    // can be reached outside this callback while the
                                                    // nickname request runs.
                                                    dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                                                    controll.xiugainicheng_http(xhu, pid, class_id, class_type, true_name_temp);
                                                }
                                            }

                                            @Override
                                            public void cancel() {


                                            }
                                        });
                                        dialog_xiuGaiNiCheng.dialog();
                                    } else {
                                        // The message type sent is "1" when if_chose_tiwen is "0"
                                        // and "5" otherwise. The input is cleared only after a
                                        // send.
                                        if (client.isConnected()) {
                                            if (if_chose_tiwen.equals("0")) {
                                                send_message("1", "");
                                            } else {
                                                send_message("5", "");
                                            }
                                            send_edit.setText("");
                                        } else {
                                            // If the client is not connected, nothing is sent and
                                            // the text stays in the box. The old session is
                                            // disconnected before the reconnect, so the user can
                                            // resend once connected.
                                            disconnect_aodianyun();
                                            // This reconnect reads keys from entity_zhiJieKan
                                            // directly, so that object and its data must already
                                            // be loaded here.
                                            connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_zhiJieKan.getData().getSubkey(), entity_zhiJieKan.getData().getPubkey());
                                        }
                                    }
                                } else {
                                    if (client.isConnected()) {
                                        if (if_chose_tiwen.equals("0")) {
                                            send_message("1", "");
                                        } else {
                                            send_message("5", "");
                                        }
                                        send_edit.setText("");
                                    } else {
                                        disconnect_aodianyun();
                                        connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_zhiJieKan.getData().getSubkey(), entity_zhiJieKan.getData().getPubkey());
                                    }
                                }
                            }
                        }
                    } else {
                        if (Utils.isEmpty("" + send_edit.getText().toString())) {
                            Utils.showtoast(Activity_LiveRoom.this, "发送内容不能为空");
                        } else {
                            if (Utils.isEmpty("" + client)) {
                                return;
                            } else {
                                if (client.isConnected()) {
                                    if (if_chose_tiwen.equals("0")) {
                                        send_message("1", "");
                                    } else {
                                        send_message("5", "");
                                    }
                                    send_edit.setText("");
                                } else {
                                    disconnect_aodianyun();
                                    if (bofang_flag.equals("1")) {
                                        // The reconnect uses the entity that matches the playback
                                        // mode. It returns without reconnecting if that entity has
                                        // not arrived yet.
                                        if (Utils.isEmpty("" + entity_zhiJieKan)) {
                                            return;
                                        } else {
                                            connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_zhiJieKan.getData().getSubkey(), entity_zhiJieKan.getData().getPubkey());
                                        }
                                    } else {
                                        if (Utils.isEmpty("" + entity_play)) {
                                            return;
                                        } else {
                                            connect_aodianyun(aodianyun_address, aodianyun_client_id, entity_play.getData().getSubkey(), entity_play.getData().getPubkey());
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                break;

            //笔记界面

            case R.id.ly_biji:
                // The notes tab hides ly_zuoce, and the chat tab shows it again.
                ly_zuoce.setVisibility(View.GONE);
                liuyan_tabinit();
                break;
            case R.id.flt_liuyan:
                if (!Utils.isNotFastClick()) {
                    return;
                }
                //判断有无用户token
                if (Utils.isEmpty("" + UserData.getUserToken(Activity_LiveRoom.this))) {
                    intent = new Intent(Activity_LiveRoom.this, Activity_Login.class);
                    startActivity(intent);
                } else {

                    // class_type picks the note dialog variant. With no class_type there is
                    // nothing to open.
                    if (Utils.isEmpty("" + class_type)) {
                        return;
                    }
                    // A dialog shown on a finishing activity has no valid window, so it is
                    // skipped.
                    if (isFinishing()) {
                        return;
                    }

                    // Type "1" passes an empty pid, while "2" and "3" pass pid. Any other value
                    // opens nothing.
                    if (class_type.equals("1")) {
                        new Dialog_BiJi(Activity_LiveRoom.this, "1", "1", class_id, "").dialog();
                    } else if (class_type.equals("2")) {
                        new Dialog_BiJi(Activity_LiveRoom.this, "1", "2", class_id, pid).dialog();
                    } else if (class_type.equals("3")) {
                        new Dialog_BiJi(Activity_LiveRoom.this, "1", "3", class_id, pid).dialog();
                    }
                }
                break;
            case R.id.ly_dibu_guanggao:
                // The slide-in animation is started before the panel becomes visible, so it plays
                // from its first frame.
                ly_half_ad_parent.startAnimation(translateAniShow);
                ly_half_ad_parent.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_zhibo_shangpin:

                if (!Utils.isNotFastClick()) {
                    return;
                }

                intent = new Intent(Activity_LiveRoom.this, Activity_XiangGuanTuiJian.class);
                intent.putExtra("class_id", class_id);
                intent.putExtra("class_type", class_type);
                startActivity(intent);
                break;

            //半窗开始
            case R.id.flt_paihangbang:
                tv_web_title.setText("邀请排行榜");

                rl_ziyuanku.setVisibility(View.GONE);
                ly_half_ad_parent.startAnimation(translateAniShow);
                ly_half_ad_parent.setVisibility(View.VISIBLE);
                // The WebView is created on the first open. Later opens reload the URL in the same
                // instance instead of building a new one.
                if (Utils.isEmpty("" + agentWeb)) {
                    tv_web_title.setText("邀请排行榜");
                    half_ad_webinit(combin_url(tanchuang_fenxiang_web_url));
                } else {
                    WebView webView = agentWeb.getWebCreator().getWebView();
                    webView.loadUrl(combin_url(tanchuang_fenxiang_web_url));
                }
                break;
            case R.id.ig_half_ad_close:
                ly_half_ad_parent.startAnimation(translateAniHide);
                ly_half_ad_parent.setVisibility(View.GONE);
                break;
            case R.id.ig_half_ad_back:
                if (Utils.isEmpty("" + agentWeb)) {
                    return;
                }
                // back() returns false when the page has no history left. The back arrow then
                // closes the panel instead.
                if (!agentWeb.back()) {
                    ly_half_ad_parent.startAnimation(translateAniHide);
                    ly_half_ad_parent.setVisibility(View.GONE);
                }
                break;
            case R.id.ly_zhibo_gengduo:
                if (isFinishing()) {
                    return;
                }
                Dialog_ChatRoom_GengDuo duo = new Dialog_ChatRoom_GengDuo(Activity_LiveRoom.this, Is_truename, chat_show_tag);
                duo.setOnAlertListener(new Dialog_ChatRoom_GengDuo.AlertListener() {
                    @Override
                    public void kantiwen() {
                        // Tapping the active filter again turns it off ("0", show all), otherwise
                        // filter "1" is set. History is always refetched so the list matches the
                        // new tag.
                        if (chat_show_tag.equals("1")) {
                            chat_show_tag = "0";
                            tv_guanbi_jinchakan.setVisibility(View.GONE);
                        } else {
                            chat_show_tag = "1";
                            tv_guanbi_jinchakan.setText("仅看提问");
                            tv_guanbi_jinchakan.setVisibility(View.VISIBLE);
                        }
                        controll.get_chathistory(xhu, tis_id);
                    }

                    @Override
                    public void kanguanfang() {

                        // The same toggle logic as above, for filter "2".
                        if (chat_show_tag.equals("2")) {
                            chat_show_tag = "0";
                            tv_guanbi_jinchakan.setVisibility(View.GONE);
                        } else {
                            chat_show_tag = "2";
                            tv_guanbi_jinchakan.setText("仅看官方");
                            tv_guanbi_jinchakan.setVisibility(View.VISIBLE);
                        }
                        controll.get_chathistory(xhu, tis_id);
                    }




                    @Override
                    public void xiugainicheng() {
                        Dialog_XiuGaiNiCheng cheng = new Dialog_XiuGaiNiCheng(Activity_LiveRoom.this, "0", true_name);
                        cheng.setOnAlertListener(new Dialog_XiuGaiNiCheng.AlertListener() {
                            @Override
                            public void ok() {
                                true_name_temp = cheng.getcontext();
                                if (Utils.isEmpty("" + true_name_temp)) {
                                    Utils.showtoast(Activity_LiveRoom.this, "姓名不能为空");
                                } else {
                                    dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                                    controll.xiugainicheng_http(xhu, pid, class_id, class_type, true_name_temp);
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        cheng.dialog();
                    }

                    @Override
                    public void cancel() {

                    }


                });
                duo.dialog();
                break;
            case R.id.ig_dashang_liwu_guanbi:
                ly_dashanglist.setVisibility(View.GONE);
                break;
            case R.id.ig_dashang_guanbi:
                ly_dashanglist_liwu.setVisibility(View.GONE);
                break;
            case R.id.ig_ziyuanku_close:
                rl_ziyuanku.setVisibility(View.GONE);
                break;
            case R.id.ig_zhibo_play:
                // A manual play starts a fresh attempt: the retry counter goes back to 0 and
                // laliu_flag is set before the request.
                laliu_tryagain = 0;
                rl_waite.setVisibility(View.GONE);
                dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                laliu_flag = "1";
                controll.zhibofengmian_http(xhu);
                break;
            case R.id.flt_ziyuanku:
                // The resource panel shows right away while data loads, and the half-window panel
                // is hidden so only one of the two panels is open.
                dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                controll.ziyuanku_http(xhu, class_id);
                rl_ziyuanku.setVisibility(View.VISIBLE);
                ly_half_ad_parent.setVisibility(View.GONE);

                break;
            case R.id.ig_tuisong_guanbi:
                ly_tuisong_qiandao.setVisibility(View.GONE);
                break;
            case R.id.ig_gonggao_guanbi:
                ly_tuisong_gonggao.setVisibility(View.GONE);
                break;
            case R.id.tv_tuisong_kecheng_guanbi:
                ly_tuisong_kecheng.setVisibility(View.GONE);
                break;
            // Both sign-in entry points share this path. When Is_truename is "1", signing in waits
            // until a real name exists.
            case R.id.flt_qiandao:
            case R.id.tv_tuosong_qiandao:
                //判断有无用户token
                if (Utils.isEmpty("" + UserData.getUserToken(Activity_LiveRoom.this))) {
                    intent = new Intent(Activity_LiveRoom.this, Activity_Login.class);
                    startActivity(intent);
                } else {
                    if (Is_truename.equals("1")) {
                        if (Utils.isEmpty("" + true_name)) {
                            // Saving the name here does not sign in by itself. The user taps
                            // sign-in again after the name is stored.
                            Dialog_XiuGaiNiCheng dialog_xiuGaiNiCheng = new Dialog_XiuGaiNiCheng(Activity_LiveRoom.this, "0", true_name);
                            dialog_xiuGaiNiCheng.setOnAlertListener(new Dialog_XiuGaiNiCheng.AlertListener() {
                                @Override
                                public void ok() {
                                    true_name_temp = dialog_xiuGaiNiCheng.getcontext();
                                    if (Utils.isEmpty("" + true_name_temp)) {
                                        Utils.showtoast(Activity_LiveRoom.this, "姓名不能为空");
                                    } else {
                                        dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                                        controll.xiugainicheng_http(xhu, pid, class_id, class_type, true_name_temp);
                                    }
                                }

                                @Override
                                public void cancel() {


                                }
                            });
                            dialog_xiuGaiNiCheng.dialog();
                        } else {
                            dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                            controll.sign_http(xhu, pid, class_id, class_type, clock_id);
                        }
                    } else {
                        dialog = Dialog_Factory.loadDialogBlack(Activity_LiveRoom.this, "加载中..");
                        controll.sign_http(xhu, pid, class_id, class_type, clock_id);
                    }
                }

                break;

            case R.id.ig_shangyizhang:
                if (Utils.isEmpty("" + viewpager_ziyuan)) {
                    return;
                } else {
                    // The first page has no previous page, so the tap is ignored.
                    if (viewpager_ziyuan.getCurrentItem() == 0) {
                        return;
                    }
                    viewpager_ziyuan.setCurrentItem(viewpager_ziyuan.getCurrentItem() - 1);
                }
                break;
            case R.id.ig_xiayizhang:
                if (Utils.isEmpty("" + viewpager_ziyuan)) {
                    return;
                } else {
                    if (viewpager_ziyuan.getCurrentItem() >= list_ziyuanku.size()) {
                        return;
                    }
                    viewpager_ziyuan.setCurrentItem(viewpager_ziyuan.getCurrentItem() + 1);
                }
                break;
            case R.id.tv_guanbi_jinchakan:
                // Closing the filter badge resets to show all and refetches history, matching what
                // the menu toggles do.
                chat_show_tag = "0";
                controll.get_chathistory(xhu, tis_id);
                tv_guanbi_jinchakan.setVisibility(View.GONE);
                break;
            case R.id.tv_new_message:
                try {
                    // Turns auto-scroll back on ("0") and jumps the list to its last message. An
                    // empty list or a missing adapter leaves the list as it is.
                    runOnUiThread(() -> {
                        if_selftoroll = "0";
                        if (if_selftoroll.equals("0")) {
                            if (chat_datalist.size() > 0) {
                                if (Utils.isEmpty("" + adapter_chatRoom)) {
                                } else {
                                    adapter_chatRoom.notifyDataSetChanged();
                                    chat_listview.setSelection(chat_datalist.size() - 1);
                                }
                            }
                        }
                    });
                } catch (IllegalStateException e) {

                }


                break;

            default:
                break;
        }
    }


}
