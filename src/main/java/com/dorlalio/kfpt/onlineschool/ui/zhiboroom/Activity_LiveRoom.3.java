package com.dorlalio.kfpt.onlineschool.ui.zhiboroom;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.xbright.lebwebrtcsdk.LEBWebRTCEvents;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.widgets.PaoMaTextView;

/**
 * This activity is its own click listener, JS bridge callback and WebRTC event receiver, so views
 * and web or player code can hand events straight to this instance.
 */
public class Activity_LiveRoom extends AppCompatActivity implements View.OnClickListener, AndroidInterface.WebJsInterfaceCallback, LEBWebRTCEvents {


    /**
     * Every view field stays null until findViewById() has run, so any code that runs before it
     * must not touch them.
     */
    private ImageView imgBack;
    private TextView titleName;
    private LinearLayout ly_father;
    private ListView chat_listview;
    private EditText send_edit;
    private DefinitionVideoView ijkVideoView;
    private FrameLayout fram_layout;
    private RelativeLayout ly_shoudaohongbao;
    private ListView listview_hongbao;
    private LinearLayout flt_qiandao;
    private TextView tv_chart, tv_number, tv_xinxi;
    private LinearLayout ly_trueorfalse_edit, ly_dibu_guanggao;
    private ImageView ig_qiandao;
    private TextView yes, tv_nodata;
    private LinearLayout flt_zuoye, flt_ziyuanku, flt_paihangbang, ly_dibu_anniu;
    private SmartRefreshLayout sm_ly;
    /**
     * This field and ig_zhibo_wait have no access modifier, so other classes in this package can
     * reach them; renaming or narrowing them can break those users.
     */
    RelativeLayout rl_waite;
    private ImageView ig_zhibo_play;
    ImageView ig_zhibo_wait;
    private LinearLayout rl_shikan, ly_kechengxiangqing_content;
    private LinearLayout flt_liuyan;
    private LinearLayout ly_zhibo_renshu;
    private LinearLayout ly_liaotian;
    private RelativeLayout ly_root;
    private LinearLayout ly_parent, ly_zuoce, ly_dibuchat_true, ly_dibuchat_false, ly_half_ad_parent, ly_xuzhi;
    private TextView bt_send, tv_web_title, tv_xuzhi, tv_lijidashang, tv_lijidashang_liwu;
    private ImageView ig_tiwen_false, ig_tiwen_true, ig_half_ad_close, ig_half_ad_back, ig_xiayizhang, ig_pic_xiazai, ig_gonggao_guanbi;
    private LinearLayout ly_zhibo_gengduo;
    private TextView tv_edit_false, tv_guanbi_jinchakan, tv_bukefayan, tv_new_message, tv_jianjie, tv_tuisong_classname, tv_tuisong_kecheng_shoucang, tv_tuisong_kecheng_goumai,
            tv_biji, tv_classname, teacher_name;
    /**
     * These are kept as plain View, so the layout may use any view type for these ids without a
     * cast failing.
     */
    private View view_biji, view_chatr, view_jianjie;
    private ListView listview_liuyan, listview_jiangshi;
    private RelativeLayout ly_biji_chat;
    private LinearLayout ly_biji, ly_jianjie, ly_zhibo_shangpin, ly_teacher, ly_dashanglist, ly_zhibo_dashang;
    private RecyclerView rc_dashang;//打赏
    private LinearLayout ly_zhujianglaoshi,web_half_ad;
    private TextView tv_tuosong_qiandao,tv_tuisong_classprice;
    /**
     * tv_tuisong_kecheng_guanbi is an ImageView despite its prefix, and it is cast as one at its
     * lookup. Keep the field type, the cast and the layout element in step.
     */
    private ImageView ig_tuisong_guanbi,tv_tuisong_kecheng_guanbi,ig_shangyizhang,ig_tuisong_classthump;
    private LinearLayout ly_tuisong_qiandao,ly_tuisong_kecheng,ly_dashanglist_liwu;
    private PaoMaTextView tv_gonggao_content2;
    private LinearLayout ly_tuisong_gonggao;
    private ImageView ig_dashang_guanbi,ig_dashang_liwu_guanbi;
    private RecyclerView rc_dashang_liwu;
    private RelativeLayout rl_ziyuanku;
    private ImageView ig_ziyuanku_close;
    private ViewPager viewpager_ziyuan;
    private TextView tv_ziyuan_name,tv_ziyuan_page;
            private LinearLayout ly_tencent_dingbu_button;
    private RelativeLayout rl_tencent_player;
    private ImageView ig_quanpingfanhui;
    private TextView shiping_mingcheng_name;
    private LinearLayout ly_tencent_dibu_button;
    private ImageView ig_tencent_quanping,ig_suo;
    private LinearLayout ly_header;

    private RelativeLayout rl_hongbaolist;
    private LinearLayout ly_tengcent_shuiyin;
    private ImageView iv_tengcent_shuiyin;

    // Looks up the views of the live room layout and stores them in their fields.
    protected void findViewById() {
        // Each cast must match the element type declared in the layout for that id, or this method
        // throws ClassCastException at that line and the remaining fields stay null.
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        ly_biji = (LinearLayout) findViewById(R.id.ly_biji);
        tv_biji = (TextView) findViewById(R.id.tv_biji);
        view_biji = findViewById(R.id.view_biji);
        listview_liuyan = (ListView) findViewById(R.id.listview_liuyan);
        yes = (TextView) findViewById(R.id.yes);
        ly_father = (LinearLayout) findViewById(R.id.ly_father);
        ly_liaotian = (LinearLayout) findViewById(R.id.ly_liaotian);
        tv_chart = (TextView) findViewById(R.id.tv_chart);
        view_chatr = findViewById(R.id.view_chatr);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_xinxi = (TextView) findViewById(R.id.tv_xinxi);
        ly_trueorfalse_edit = (LinearLayout) findViewById(R.id.ly_trueorfalse_edit);
        flt_zuoye = (LinearLayout) findViewById(R.id.flt_zuoye);
        ly_half_ad_parent = (LinearLayout) findViewById(R.id.ly_half_ad_parent);
        ig_half_ad_close = (ImageView) findViewById(R.id.ig_half_ad_close);
        tv_web_title = (TextView) findViewById(R.id.tv_web_title);
        ig_half_ad_back = (ImageView) findViewById(R.id.ig_half_ad_back);
        ly_dibu_guanggao = (LinearLayout) findViewById(R.id.ly_dibu_guanggao);
        ig_pic_xiazai = (ImageView) findViewById(R.id.ig_pic_xiazai);
        ly_shoudaohongbao = (RelativeLayout) findViewById(R.id.ly_shoudaohongbao);
        listview_hongbao = (ListView) findViewById(R.id.listview_hongbao);
        chat_listview = (ListView) findViewById(R.id.chat_listview);
        // A transparent selector hides the pressed and selected highlight on chat rows. It must
        // come after chat_listview is assigned, and it needs that id to exist in the layout.
        chat_listview.setSelector(android.R.color.transparent);
        send_edit = (EditText) findViewById(R.id.send_edit);
        bt_send = (TextView) findViewById(R.id.bt_send);
        // The field name differs from its id. The player lives under py_playview in the layout, so
        // search for that id, not the field name.
        ijkVideoView = (DefinitionVideoView) findViewById(R.id.py_playview);
        flt_qiandao = (LinearLayout) findViewById(R.id.flt_qiandao);
        ig_qiandao = (ImageView) findViewById(R.id.ig_qiandao);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        rl_waite = (RelativeLayout) findViewById(R.id.rl_waite);
        ig_zhibo_play = (ImageView) findViewById(R.id.ig_zhibo_play);
        rl_shikan = (LinearLayout) findViewById(R.id.rl_shikan);
        flt_liuyan = (LinearLayout) findViewById(R.id.flt_liuyan);
        ly_zhibo_renshu = (LinearLayout) findViewById(R.id.ly_zhibo_renshu);
        ly_jianjie = (LinearLayout) findViewById(R.id.ly_jianjie);
        tv_jianjie = (TextView) findViewById(R.id.tv_jianjie);
        view_jianjie = findViewById(R.id.view_jianjie);
        ly_biji_chat = (RelativeLayout) findViewById(R.id.ly_biji_chat);
        ly_kechengxiangqing_content = (LinearLayout) findViewById(R.id.ly_kechengxiangqing_content);
        ly_dibu_anniu = (LinearLayout) findViewById(R.id.ly_dibu_anniu);
        tv_classname = (TextView) findViewById(R.id.tv_classname);
        teacher_name = (TextView) findViewById(R.id.teacher_name);
        ly_teacher = (LinearLayout) findViewById(R.id.ly_teacher);
        ly_zhujianglaoshi = (LinearLayout) findViewById(R.id.ly_zhujianglaoshi);
        ly_zhibo_shangpin = (LinearLayout) findViewById(R.id.ly_zhibo_shangpin);
        listview_jiangshi = (ListView) findViewById(R.id.listview_jiangshi);
        ly_parent = (LinearLayout) findViewById(R.id.ly_parent);
        tv_bukefayan = (TextView) findViewById(R.id.tv_bukefayan);
        tv_new_message = (TextView) findViewById(R.id.tv_new_message);
        ly_zuoce = (LinearLayout) findViewById(R.id.ly_zuoce);
        ly_dibuchat_true = (LinearLayout) findViewById(R.id.ly_dibuchat_true);
        ly_dibuchat_false = (LinearLayout) findViewById(R.id.ly_dibuchat_false);
        ly_root = (RelativeLayout) findViewById(R.id.ly_root);
        ly_zhibo_gengduo = (LinearLayout) findViewById(R.id.ly_zhibo_gengduo);
        tv_edit_false = (TextView) findViewById(R.id.tv_edit_false);
        tv_guanbi_jinchakan = (TextView) findViewById(R.id.tv_guanbi_jinchakan);
        ig_tiwen_false = (ImageView) findViewById(R.id.ig_tiwen_false);
        ig_tiwen_true = (ImageView) findViewById(R.id.ig_tiwen_true);
        ly_xuzhi = (LinearLayout) findViewById(R.id.ly_xuzhi);
        tv_xuzhi = (TextView) findViewById(R.id.tv_xuzhi);
        ig_zhibo_wait = (ImageView) findViewById(R.id.ig_zhibo_wait);
        ly_zhibo_dashang = (LinearLayout) findViewById(R.id.ly_zhibo_dashang);
        ly_dashanglist = (LinearLayout) findViewById(R.id.ly_dashanglist);
        rc_dashang = (RecyclerView) findViewById(R.id.rc_dashang);
        tv_lijidashang = (TextView) findViewById(R.id.tv_lijidashang);
        web_half_ad = (LinearLayout) findViewById(R.id.web_half_ad);
        tv_tuosong_qiandao = (TextView) findViewById(R.id.tv_tuosong_qiandao);
        ig_tuisong_guanbi = (ImageView) findViewById(R.id.ig_tuisong_guanbi);
        ly_tuisong_qiandao = (LinearLayout) findViewById(R.id.ly_tuisong_qiandao);
        // PaoMaTextView is a custom view, so the layout must declare this id with that class or a
        // subclass for the cast to succeed.
        tv_gonggao_content2 = (PaoMaTextView) findViewById(R.id.tv_gonggao_content2);
        ly_tuisong_gonggao = (LinearLayout) findViewById(R.id.ly_tuisong_gonggao);
        ig_gonggao_guanbi = (ImageView) findViewById(R.id.ig_gonggao_guanbi);
        flt_paihangbang = (LinearLayout) findViewById(R.id.flt_paihangbang);
        ly_dashanglist_liwu = (LinearLayout) findViewById(R.id.ly_dashanglist_liwu);
        ig_dashang_guanbi = (ImageView) findViewById(R.id.ig_dashang_guanbi);
        ig_dashang_liwu_guanbi = (ImageView) findViewById(R.id.ig_dashang_liwu_guanbi);
        rc_dashang_liwu = (RecyclerView) findViewById(R.id.rc_dashang_liwu);
        tv_lijidashang_liwu = (TextView) findViewById(R.id.tv_lijidashang_liwu);
        ly_tuisong_kecheng = (LinearLayout) findViewById(R.id.ly_tuisong_kecheng);
        ig_tuisong_classthump = (ImageView) findViewById(R.id.ig_tuisong_classthump);
        tv_tuisong_classname = (TextView) findViewById(R.id.tv_tuisong_classname);
        tv_tuisong_classprice = (TextView) findViewById(R.id.tv_tuisong_classprice);
        tv_tuisong_kecheng_shoucang = (TextView) findViewById(R.id.tv_tuisong_kecheng_shoucang);
        tv_tuisong_kecheng_goumai = (TextView) findViewById(R.id.tv_tuisong_kecheng_goumai);
        // The id keeps the tv_ prefix, but the layout element must be an ImageView to match this
        // cast.
        tv_tuisong_kecheng_guanbi = (ImageView) findViewById(R.id.tv_tuisong_kecheng_guanbi);
        rl_ziyuanku = (RelativeLayout) findViewById(R.id.rl_ziyuanku);
        ig_ziyuanku_close = (ImageView) findViewById(R.id.ig_ziyuanku_close);
        viewpager_ziyuan = (ViewPager) findViewById(R.id.viewpager_ziyuan);
        ig_shangyizhang = (ImageView) findViewById(R.id.ig_shangyizhang);
        ig_xiayizhang = (ImageView) findViewById(R.id.ig_xiayizhang);
        flt_ziyuanku = (LinearLayout) findViewById(R.id.flt_ziyuanku);
        tv_ziyuan_name = (TextView) findViewById(R.id.tv_ziyuan_name);
        tv_ziyuan_page = (TextView) findViewById(R.id.tv_ziyuan_page);
        rl_tencent_player = (RelativeLayout) findViewById(R.id.rl_tencent_player);
        ly_tencent_dingbu_button = (LinearLayout) findViewById(R.id.ly_tencent_dingbu_button);
        ig_quanpingfanhui = (ImageView) findViewById(R.id.ig_quanpingfanhui);
        shiping_mingcheng_name = (TextView) findViewById(R.id.shiping_mingcheng_name);
        ly_tencent_dibu_button = (LinearLayout) findViewById(R.id.ly_tencent_dibu_button);
        ig_tencent_quanping = (ImageView) findViewById(R.id.ig_tencent_quanping);
        ly_tencent_dingbu_button = (LinearLayout) findViewById(R.id.ly_tencent_dingbu_button);
        ig_suo = (ImageView) findViewById(R.id.ig_suo);
        fram_layout = (FrameLayout) findViewById(R.id.fram_layout);
        ly_header = (LinearLayout) findViewById(R.id.ly_header);
        rl_hongbaolist = (RelativeLayout) findViewById(R.id.rl_hongbaolist);
        ly_tengcent_shuiyin = (LinearLayout) findViewById(R.id.ly_tengcent_shuiyin);
        iv_tengcent_shuiyin = (ImageView) findViewById(R.id.iv_tengcent_shuiyin);
    }



}
