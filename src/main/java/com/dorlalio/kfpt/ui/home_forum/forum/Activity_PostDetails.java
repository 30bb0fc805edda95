/*
 * Shows one forum post with its title, text, images, optional video, tags, an official reply block
 * and a paged comment list, and lets a logged-in user like, follow, comment, reply and share. Each
 * http_* method builds a parameter map with a timestamp in seconds and calls one httpUtils
 * variant. Replies come back to MyHandler, which closes the loading dialog, ends any refresh or
 * load-more, and uses the message code to pick the get_* method that parses the JSON and updates
 * fields and views. get_details must succeed first, because it fills the ids that the comment,
 * praise, follow and share requests send.
 */
package com.dorlalio.kfpt.ui.home_forum.forum;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_PostDetails_Picture;
import com.dorlalio.kfpt.adapter.Adapter_PostDetails_Replay;
import com.dorlalio.kfpt.adapter.Adapter_TagInfo;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_FenXiang;
import com.dorlalio.kfpt.dialog.Dialog_PostReplay;
import com.dorlalio.kfpt.entity.Entity_CommentList;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_PostDetails;
import com.dorlalio.kfpt.http.MyHttpUtils_Forum;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;
import com.dorlalio.kfpt.widgets.ListViewForScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_PostDetails extends BaseActivity {
    private ImageView imgBack;
    private TextView titleName;
    private ImageView imgTitleRight;
    private SmartRefreshLayout sm_ly;
    private TextView tv_title;
    private ImageView ig_userheader;
    private TextView tv_username;
    private TextView tv_usertime;
    private TextView tv_content;
    private LinearLayout ly_guanfanghuifu;
    private ImageView img_teacherheader;
    private TextView tv_teachername;
    private TextView tv_honer;
    private TextView tv_guanzhu;
    private TextView tv_guanfang_content;
    private TextView tv_guanfangtime;
    private TextView tv_zancount;
    private TextView tv_comments;
    private RecyclerView rc_picture;
    private DefinitionVideoView py_playview;
    /**
     * Player controller built in play_init and attached to py_playview there, with
     * set_shortvideo("1") applied.
     */
    DefinitionController controller;
    private ImageView ig_shipincover;
    private LinearLayout rl_parent;
    private LinearLayout ly_replay;
    private RelativeLayout rl_video;
    private LinearLayout ly_bentie_praise;
    private LinearLayout ly_guanfang_praise;
    private ListViewForScrollView listview_replay;
    private ImageView ig_guanfang_praise;
    private ImageView ig_bentie_praise;
    private TextView tv_beitie_zandian;
    private LinearLayout ly_pinglun;
    private RecyclerView rl_taginfo;
    private TextView tv_fengexian;
    private TextView tv_pinglun_nodata;
    private LinearLayout ly_zhuanfa;

    private LinearLayout ly_teacher;

    /**
     * Request helper built in initData with mMyHandler, so every response is delivered through
     * that handler; cancelled in onDestroy.
     */
    private MyHttpUtils_Forum httpUtils;
    private Gson gson = new Gson();
    /**
     * Next comment page to ask for. 1 means the first page, which replaces the list instead of
     * appending; get_commentList increments it after each successful load.
     */
    private int page = 1;
    /**
     * Post id taken from the details reply. Sent as "id" when liking the post and as "post_id" for
     * the comment list and new comments, so it stays empty until get_details has run.
     */
    private String PostDetails_Id = "";
    /**
     * Id of the first authority entry. Used to like the official reply and passed as the "id"
     * extra when that reply is opened in a new instance of this screen.
     */
    private String PostDetailsGuanFang_Id = "";
    /**
     * Author id of the first authority entry, sent by jiangshi_guanzhu_http to toggle following.
     */
    private String teacherid = "";
    /**
     * Follow flag from the first authority entry: "0" means not followed. get_zhuanzhu flips it
     * locally after a successful request.
     */
    private String is_collection = "";

    /**
     * Shared Intent reused for login, image viewer and other launches; initData also stores
     * getIntent() here, but http_details reads getIntent() directly.
     */
    private Intent intent;
    /**
     * Like flag for the post itself ("0" means not liked), flipped locally by get__praise_bentie
     * instead of being refetched.
     */
    private String is_bentie_praise = "";
    /**
     * Like flag for the official reply, set in get_details and flipped in get_guangfang_praise.
     */
    private String is_guanfang_praise = "";
    /**
     * Opaque ARGB text colours (alpha 0xff) used for the toggle states: bai for the followed
     * label, lan for active or liked states, hei for the post's unliked label, hui for the unliked
     * official count.
     */
    private int bai = 0xffffffff;
    private int lan = 0xff0287FF;
    private int hei = 0xff333333;
    private int hui = 0xffC2C9D3;

    /**
     * Server tag flag. "0" shows the divider tv_fengexian; any other non-empty value hides it.
     */
    private String is_tag = "0";


    /**
     * Backing list of adapter_tagInfo. It is cleared and refilled in place, never reassigned, so
     * the adapter keeps seeing the same list object; the temp list only holds the server's list
     * during the copy.
     */
    private List<Entity_PostDetails.DataBean.Tagsbean> taginfo_list = new ArrayList<>();
    private List<Entity_PostDetails.DataBean.Tagsbean> taginfo_listtemp = new ArrayList<>();
    private Adapter_TagInfo adapter_tagInfo;

    /**
     * Relative image paths backing adapter_postDetails_picture, refilled in place like the tag
     * list; full URLs are built only when the viewer is opened.
     */
    private List<String> pic_list = new ArrayList<>();
    private List<String> pic_listtemp = new ArrayList<>();
    private Adapter_PostDetails_Picture adapter_postDetails_picture;
    /**
     * Full video URL, BASE_URL_PIC plus the post's video path. It is set even when the post has no
     * video, but rl_video is then hidden, so it cannot be tapped.
     */
    private String url = "";

    /**
     * Comment rows backing adapter_postDetails_replay; page 1 clears it and later pages append to
     * it.
     */
    private List<Entity_CommentList.DataBean> datalist_replay = new ArrayList<>();
    private List<Entity_CommentList.DataBean> datalist_replay_temp = new ArrayList<>();
    private Adapter_PostDetails_Replay adapter_postDetails_replay;
    /**
     * Position of the comment whose like was tapped, saved at tap time because get__replay_praise
     * only receives the server's JSON and must know which row to flip.
     */
    private int replaypraise_postion = 0;
    /**
     * Id sent as "from_id" when replying. It is set just before each reply dialog opens, from the
     * comment's id, the first child's from_id, or a nested child's id.
     */
    private String from_id = "";//帖子回复

    Dialog_PostReplay dialog_postReplay;//评论、回复
    private int replay_replay_postion = 0;

    /**
     * Share data filled by get_shareinfo. Until shareimageurl is non-empty, both share buttons do
     * nothing.
     */
    private String sharetitle = "";
    private String shareurl = "";
    private String sharecontent = "";
    private String shareimageurl = "";
    private String detiles_id = "";
    /**
     * True only between onResume and onPause; receiver_toreplay ignores broadcasts while false.
     */
    private boolean is_resumed = false;


    @Override
    protected void setConvertView(Bundle bundle) {
        // Inflates the screen layout into the inherited view field with no parent, so no parent
        // layout params are applied.
        view = inflater.inflate(R.layout.activity_postdetails, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
        sm_ly = (SmartRefreshLayout) findViewById(R.id.sm_ly);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ig_userheader = (ImageView) findViewById(R.id.ig_userheader);
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_usertime = (TextView) findViewById(R.id.tv_usertime);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ly_guanfanghuifu = (LinearLayout) findViewById(R.id.ly_guanfanghuifu);
        img_teacherheader = (ImageView) findViewById(R.id.img_teacherheader);
        tv_teachername = (TextView) findViewById(R.id.tv_teachername);
        tv_honer = (TextView) findViewById(R.id.tv_honer);
        tv_guanzhu = (TextView) findViewById(R.id.tv_guanzhu);
        tv_guanfang_content = (TextView) findViewById(R.id.tv_guanfang_content);
        tv_guanfangtime = (TextView) findViewById(R.id.tv_guanfangtime);
        tv_zancount = (TextView) findViewById(R.id.tv_zancount);
        tv_comments = (TextView) findViewById(R.id.tv_comments);
        rc_picture = (RecyclerView) findViewById(R.id.rc_picture);
        // No cast is needed here, because the generic findViewById infers DefinitionVideoView from
        // the field type.
        py_playview = findViewById(R.id.py_playview);
        ig_shipincover = (ImageView) findViewById(R.id.ig_shipincover);
        rl_parent = (LinearLayout) findViewById(R.id.rl_parent);
        ly_replay = (LinearLayout) findViewById(R.id.ly_replay);
        rl_video = (RelativeLayout) findViewById(R.id.rl_video);
        ly_bentie_praise = (LinearLayout) findViewById(R.id.ly_bentie_praise);
        ly_guanfang_praise = (LinearLayout) findViewById(R.id.ly_guanfang_praise);
        listview_replay = (ListViewForScrollView) findViewById(R.id.listview_replay);
        ig_guanfang_praise = (ImageView) findViewById(R.id.ig_guanfang_praise);
        ig_bentie_praise = (ImageView) findViewById(R.id.ig_bentie_praise);
        tv_beitie_zandian = (TextView) findViewById(R.id.tv_beitie_zandian);
        ly_pinglun = (LinearLayout) findViewById(R.id.ly_pinglun);
        rl_taginfo = (RecyclerView) findViewById(R.id.rl_taginfo);
        tv_fengexian = (TextView) findViewById(R.id.tv_fengexian);
        tv_pinglun_nodata = (TextView) findViewById(R.id.tv_pinglun_nodata);//回复的
        ly_zhuanfa = (LinearLayout) findViewById(R.id.ly_zhuanfa);
        ly_teacher = (LinearLayout) findViewById(R.id.ly_teacher);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> finish());
        // page is reset before reloading, because get_details ends by calling http_commentList
        // with the current page, and page 1 makes get_commentList clear the old rows.
        sm_ly.setOnRefreshListener(refreshLayout -> {
            page = 1;
            http_details();// /贴子详情
        });
        // Asks for the stored page; get_commentList enables this only when the last page came back
        // full.
        sm_ly.setOnLoadMoreListener(refreshLayout -> {
            http_commentList();//回复
        });
        // The URL is set again on every tap because onPlayStateChanged releases the player on
        // error or completion, and the cover reappears for a restart.
        ig_shipincover.setOnClickListener(view -> {
            ig_shipincover.setVisibility(View.GONE);
            py_playview.setUrl(url);
            py_playview.start();
        });
        // Like, follow and comment all follow the same pattern: with no token they open the login
        // screen, otherwise they show the loading dialog and send the request. MyHandler closes
        // that dialog when any reply arrives.
        ly_bentie_praise.setOnClickListener(view -> {
            if (Utils.isEmpty("" + UserData.getUserToken(this))) {
                intent = new Intent(this, Activity_Login.class);
                startActivity(intent);
            } else {
                // The loading dialog goes into the inherited dialog field, which MyHandler
                // dismisses on the next message of any code.
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                http_praise_bentie();//本贴赞点
            }
        });
        ly_guanfang_praise.setOnClickListener(view -> {
            if (Utils.isEmpty("" + UserData.getUserToken(this))) {
                intent = new Intent(this, Activity_Login.class);
                startActivity(intent);
            } else {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                http_guanFang_praise();//官方点赞
            }
        });
        tv_guanzhu.setOnClickListener(view -> {
            if (Utils.isEmpty("" + UserData.getUserToken(this))) {
                intent = new Intent(this, Activity_Login.class);
                startActivity(intent);
            } else {
                dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
                jiangshi_guanzhu_http();
            }
        });
        ly_pinglun.setOnClickListener(view -> {
            if (Utils.isEmpty("" + UserData.getUserToken(this))) {
                intent = new Intent(this, Activity_Login.class);
                startActivity(intent);
            } else {
                // A new input dialog is made on each tap and kept in dialog_postReplay, so
                // get_post_comment can close it only after the server accepts the comment.
                dialog_postReplay = new Dialog_PostReplay();
                dialog_postReplay.showIpConfigDialog(this, "写评论");
                dialog_postReplay.setOnButtonClickListener(new Dialog_PostReplay.OnButtonClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String content) {
                        // The lambda parameter named dialog shadows the field, so the outer
                        // instance is named explicitly to store the loading dialog.
                        Activity_PostDetails.this.dialog = Dialog_Factory.loadDialogBlack(Activity_PostDetails.this, "加载中");
                        // The text is read from dialog_postReplay, not from the content argument.
                        send_post_comment(dialog_postReplay.get_content());//评论
                    }
                });
            }
        });
        // Opens the official reply as another post screen. That new instance loads it through the
        // "id" extra in http_details.
        ly_guanfanghuifu.setOnClickListener(view -> {
            Intent intent = new Intent(this, Activity_PostDetails.class);
            intent.putExtra("id", PostDetailsGuanFang_Id);
            startActivity(intent);
        });
        // Returns until get_shareinfo has stored an image URL, and skips the share dialog if the
        // screen is already finishing.
        imgTitleRight.setOnClickListener(view -> {
            if (Utils.isEmpty("" + shareimageurl)) {
                return;
            }
            if (!Activity_PostDetails.this.isFinishing()) {
                new Dialog_FenXiang(Activity_PostDetails.this, sharetitle, sharecontent, shareimageurl, shareurl, Activity_PostDetails.this, "0", "", "", "", shareListener).dialog();
            }
        });
        ly_zhuanfa.setOnClickListener(view -> {
            if (Utils.isEmpty("" + shareimageurl)) {
                return;
            }
            if (!Activity_PostDetails.this.isFinishing()) {
                new Dialog_FenXiang(Activity_PostDetails.this, sharetitle, sharecontent, shareimageurl, shareurl, Activity_PostDetails.this, "0", "", "", "", shareListener).dialog();
            }
        });
    }

    @Override
    protected void initData() {
        // Order matters: the player is set up first, mMyHandler exists before httpUtils is built
        // with it, and both adapters are attached before http_details, so the first reply finds
        // them ready.
        play_init();
        intent = getIntent();
        titleName.setText("帖子详情");
        // Load-more stays off until a full page of comments proves there may be more.
        sm_ly.setEnableLoadMore(false);
        imgTitleRight.setVisibility(View.VISIBLE);
        imgTitleRight.setImageResource(R.drawable.ig_find_toshare);
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_Forum(this, mMyHandler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_picture.setLayoutManager(linearLayoutManager);
        rc_picture.setNestedScrollingEnabled(false);//禁止嵌套滑动
        adapter_postDetails_picture = new Adapter_PostDetails_Picture(this, pic_list);
        rc_picture.setAdapter(adapter_postDetails_picture);
        // Tapping an image opens the viewer with every image as a full URL (BASE_URL_PIC plus the
        // stored path) and the tapped index as the start position.
        adapter_postDetails_picture.setonitemclicklistener(new Adapter_PostDetails_Picture.Onitemclicklistener() {
            @Override
            public void onitemclicklistener(View v, int postion) {
                intent = new Intent(Activity_PostDetails.this, ActivityMySkim.class);
                List<String> link_img = new ArrayList<>();
                for (int i = 0; i < pic_listtemp.size(); i++) {
                    link_img.add(UrlTools.BASE_URL_PIC + pic_list.get(i));
                }
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) link_img);
                intent.putExtra("image_index", postion);
                startActivity(intent);
            }
        });

        adapter_postDetails_replay = new Adapter_PostDetails_Replay(this, datalist_replay);
        listview_replay.setAdapter(adapter_postDetails_replay);
        // Comment like: the position is stored first so that get__replay_praise can update the
        // same row when the reply arrives.
        adapter_postDetails_replay.Click_Praise((view, postion) -> {
            if (Utils.isEmpty("" + UserData.getUserToken(this))) {
                intent = new Intent(this, Activity_Login.class);
                startActivity(intent);
            } else {
                replaypraise_postion = postion;
                http_replay_praise(datalist_replay.get(replaypraise_postion).getId());//评论赞点
            }
        });
        // Reply to a top-level comment: that comment's own id becomes from_id, and its author's
        // name goes into the dialog title.
        adapter_postDetails_replay.Click_Replay((view, postion) -> {//回复回复人的
            if (Utils.isEmpty("" + UserData.getUserToken(this))) {
                intent = new Intent(this, Activity_Login.class);
                startActivity(intent);
            } else {
                from_id = datalist_replay.get(postion).getId();
                replay_replay_postion = postion;
                dialog_postReplay = new Dialog_PostReplay();
                dialog_postReplay.showIpConfigDialog(this, "回复@" + datalist_replay.get(replay_replay_postion).getUser_name());
                dialog_postReplay.setOnButtonClickListener(new Dialog_PostReplay.OnButtonClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String content) {
                        Activity_PostDetails.this.dialog = Dialog_Factory.loadDialogBlack(Activity_PostDetails.this, "加载中");
                        send_post_commentreplay(dialog_postReplay.get_content());//回复人创建回复
                    }
                });
            }
        });
        // Tapping a comment's text opens the same reply flow as the reply button, with the same
        // from_id and title.
        adapter_postDetails_replay.Click_Content_replay(new Adapter_PostDetails_Replay.Itemcontent_replay() {
            @Override
            public void itemcontent_replay(View view, int postion) {
                if (Utils.isEmpty("" + UserData.getUserToken(Activity_PostDetails.this))) {
                    intent = new Intent(Activity_PostDetails.this, Activity_Login.class);
                    startActivity(intent);
                } else {
                    from_id = datalist_replay.get(postion).getId();
                    replay_replay_postion = postion;
                    dialog_postReplay = new Dialog_PostReplay();
                    dialog_postReplay.showIpConfigDialog(Activity_PostDetails.this, "回复@" + datalist_replay.get(replay_replay_postion).getUser_name());
                    dialog_postReplay.setOnButtonClickListener(new Dialog_PostReplay.OnButtonClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onConfirmBtnClick(AlertDialog dialog, String content) {
                            Activity_PostDetails.this.dialog = Dialog_Factory.loadDialogBlack(Activity_PostDetails.this, "加载中");
                            send_post_commentreplay(dialog_postReplay.get_content());//回复人创建回复
                        }
                    });
                }
            }
        });
        // Tapping the first nested reply replies to that reply's from_id, not its id, and
        // addresses the first child's author.
        adapter_postDetails_replay.FirstText_Click_Replay(new Adapter_PostDetails_Replay.FistText_Replay() {
            @Override
            public void firsttext_click(View view, int postion) {
                if (Utils.isEmpty("" + UserData.getUserToken(Activity_PostDetails.this))) {
                    intent = new Intent(Activity_PostDetails.this, Activity_Login.class);
                    startActivity(intent);
                } else {
                    from_id = datalist_replay.get(postion).getChild().get(0).getFrom_id();
                    replay_replay_postion = postion;
                    dialog_postReplay = new Dialog_PostReplay();
                    dialog_postReplay.showIpConfigDialog(Activity_PostDetails.this, "回复@" + datalist_replay.get(replay_replay_postion).getChild().get(0).getUser_name());
                    dialog_postReplay.setOnButtonClickListener(new Dialog_PostReplay.OnButtonClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onConfirmBtnClick(AlertDialog dialog, String content) {
                            Activity_PostDetails.this.dialog = Dialog_Factory.loadDialogBlack(Activity_PostDetails.this, "加载中");
                            send_post_commentreplay(dialog_postReplay.get_content());//回复人创建回复
                        }
                    });
                }
            }
        });
        // The tag list gets its own vertical layout manager. Nested scrolling is turned off so the
        // list scrolls with the page instead of by itself.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        adapter_tagInfo = new Adapter_TagInfo(this, taginfo_list);
        rl_taginfo.setAdapter(adapter_tagInfo);
        rl_taginfo.setLayoutManager(linearLayoutManager1);
        rl_taginfo.setNestedScrollingEnabled(false);//禁止嵌套滑动
        dialog = Dialog_Factory.loadDialogBlack(Activity_PostDetails.this, "加载中");
        http_details();
        // Listens for the "ptop" broadcast, which starts a reply to a nested comment. The receiver
        // is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ptop");
        registerReceiver(receiver_toreplay, intentFilter);
    }


    /**
     * Connects the controller and the state listener to the player. It must run before any tap on
     * the cover starts playback.
     */
    private void play_init() {
        controller = new DefinitionController(this);
        py_playview.setScreenScale(VideoView.SCREEN_SCALE_DEFAULT);
        py_playview.setVideoController(controller);
        py_playview.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
        controller.set_shortvideo("1");
    }

    /**
     * Adjusts the window when the player changes size, and shows or hides the cover when playback
     * state changes.
     */
    private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
        @TargetApi(Build.VERSION_CODES.KITKAT)
        @Override
        public void onPlayerStateChanged(int playerState) {
            switch (playerState) {
                // Back to inline size: on API 28 and later, content may extend into the display
                // cutout on the short edges, and the light status bar flag is set again.
                case VideoView.PLAYER_NORMAL://小屏
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    getWindow().setAttributes(attributes);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    break;
                // Full screen keeps the same cutout mode but replaces the system UI flags with
                // LAYOUT_FULLSCREEN, so the video is laid out under the status bar.
                case VideoView.PLAYER_FULL_SCREEN://全屏
                    WindowManager.LayoutParams attributes1 = getWindow().getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        attributes1.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    getWindow().setAttributes(attributes1);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    break;
            }
        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PLAYING://播放中
                    ig_shipincover.setVisibility(View.GONE);
                    break;
                // On error or completion the player is released and the cover shown, so the next
                // tap on the cover starts again from setUrl.
                case VideoView.STATE_ERROR://出错
                    ig_shipincover.setVisibility(View.VISIBLE);
                    py_playview.release();
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED://播放完成
                    py_playview.release();
                    ig_shipincover.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Loads the post named by the launching intent's "id" extra. The timestamp is parsed and
     * divided by 1000 with integer division, so a stamp of 12345 is sent as "12". Any exception is
     * swallowed, and then no request is sent.
     */
    private void http_details() {
        try {
            Map map = new HashMap();
            map.put("id", getIntent().getStringExtra("id"));
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils("Tribune/postDetail", map);
        } catch (Exception e) {
        }
    }

    /**
     * Fills the whole page from the details JSON. Along the way it starts the share request and
     * the comment list request. A non-"0" errcode changes nothing, and any exception stops the
     * remaining updates at that point.
     */
    private void get_details(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                Entity_PostDetails postDetails = gson.fromJson(result, new TypeToken<Entity_PostDetails>() {
                }.getType());
                rl_parent.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(postDetails.getData().getAuthor_avatar(), ig_userheader, BaseApplication.OPTIONS_CIRCLE);
                tv_username.setText(postDetails.getData().getAuthor_name());
                tv_usertime.setText(postDetails.getData().getAddtime());
                // The Base64 test runs on a copy with whitespace removed, but both the decode and
                // the plain-text fallback use the original title.
                if (Utils.isBase64(postDetails.getData().getTitle().trim().replaceAll("[\\s*\t\n\r]", ""))) {
                    tv_title.setText(new String(Base64.decode(postDetails.getData().getTitle(), Base64.DEFAULT)));
                } else {
                    tv_title.setText(postDetails.getData().getTitle());
                }
                // The body is always Base64-decoded, unlike the title, with no check first.
                tv_content.setText(new String(Base64.decode(postDetails.getData().getContent(), Base64.DEFAULT)));
                pic_list.clear();
                // Keeps the server list in pic_listtemp but copies it into pic_list, the list the
                // adapter already holds.
                pic_listtemp = postDetails.getData().getImages();
                pic_list.addAll(pic_listtemp);
                adapter_postDetails_picture.notifyDataSetChanged();
                // detiles_id must be set before http_share, which sends it as "id".
                detiles_id = postDetails.getData().getId();
                http_share();


                is_tag = postDetails.getData().getIs_tag();
                if (!Utils.isEmpty("" + is_tag)) {
                    if (is_tag.equals("0")) {
                        tv_fengexian.setVisibility(View.VISIBLE);
                    } else {
                        tv_fengexian.setVisibility(View.GONE);
                    }
                }


                taginfo_list.clear();
                taginfo_listtemp = postDetails.getData().getTags();
                taginfo_list.addAll(taginfo_listtemp);
                adapter_tagInfo.notifyDataSetChanged();
                // PostDetails_Id is set just before http_commentList because that request sends it
                // as "post_id".
                PostDetails_Id = postDetails.getData().getId();
                http_commentList();// 贴子的回复列表
                is_bentie_praise = postDetails.getData().getIs_like();
                if (!Utils.isEmpty("" + is_bentie_praise)) {
                    if (is_bentie_praise.equals("0")) {
                        ig_bentie_praise.setImageResource(R.drawable.ig_meizan);
                    } else {
                        ig_bentie_praise.setImageResource(R.drawable.ig_zan);
                    }
                }
                // The video block shows only when the video path is non-empty.
                if (!Utils.isEmpty("" + postDetails.getData().getVideo())) {
                    rl_video.setVisibility(View.VISIBLE);
                } else {
                    rl_video.setVisibility(View.GONE);
                }
                url = UrlTools.BASE_URL_PIC + postDetails.getData().getVideo();
                // is_replay "0" hides the official block. Any other non-empty value reads the
                // first authority entry; if that list is empty, the exception is caught below and
                // the block keeps its earlier state.
                if (!Utils.isEmpty("" + postDetails.getData().getIs_replay())) {
                    if (postDetails.getData().getIs_replay().equals("0")) {
                        ly_guanfanghuifu.setVisibility(View.GONE);
                    } else {
                        PostDetailsGuanFang_Id = postDetails.getData().getAuthority().get(0).getId();
                        teacherid = postDetails.getData().getAuthority().get(0).getAuthor_id();
                        is_collection = postDetails.getData().getAuthority().get(0).getIs_collection();
                        is_guanfang_praise = postDetails.getData().getAuthority().get(0).getIs_like();
                        if (!Utils.isEmpty("" + is_guanfang_praise)) {
                            if (is_guanfang_praise.equals("0")) {
                                ig_guanfang_praise.setImageResource(R.drawable.ig_meizan);
                                tv_zancount.setTextColor(hui);
                            } else {
                                ig_guanfang_praise.setImageResource(R.drawable.ig_zan);
                                tv_zancount.setTextColor(lan);
                            }
                        }
                        ly_guanfanghuifu.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(postDetails.getData().getAuthority().get(0).getAuthor_avatar(), img_teacherheader, BaseApplication.OPTIONS_CIRCLE);
                        tv_teachername.setText(postDetails.getData().getAuthority().get(0).getAuthor_name());
                        tv_honer.setText(postDetails.getData().getAuthority().get(0).getAuthor_honor());
                        // The follow label has two looks: not followed ("0") is blue text on
                        // shap_yzm, followed is white text on shap_money, matching the toggle in
                        // get_zhuanzhu.
                        if (postDetails.getData().getAuthority().get(0).getIs_collection().equals("0")) {
                            tv_guanzhu.setBackgroundResource(R.drawable.shap_yzm);
                            tv_guanzhu.setText("关注");
                            tv_guanzhu.setTextColor(lan);
                        } else {
                            tv_guanzhu.setBackgroundResource(R.drawable.shap_money);
                            tv_guanzhu.setText("已关注");
                            tv_guanzhu.setTextColor(bai);
                        }
                        tv_guanfang_content.setText(new String(Base64.decode(postDetails.getData().getAuthority().get(0).getContent(), Base64.DEFAULT)));
                        tv_guanfangtime.setText(postDetails.getData().getAuthority().get(0).getAddtime());
                        tv_comments.setText(postDetails.getData().getAuthority().get(0).getReplay());
                        // The like count is stored as display text; get_guangfang_praise later
                        // parses it back to an integer to add or subtract one.
                        tv_zancount.setText(postDetails.getData().getAuthority().get(0).getPraise());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Likes the official reply. Type "1" here and in http_praise_bentie targets a post, while
     * http_replay_praise sends "2" for a comment on the same endpoint.
     */
    private void http_guanFang_praise() {
        try {
            Map map = new HashMap();
            map.put("id", PostDetailsGuanFang_Id);
            map.put("type", "1");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_2("Tribune/praise", map);
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void get_guangfang_praise(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                if (is_guanfang_praise.equals("0")) {
                    is_guanfang_praise = "1";
                    ig_guanfang_praise.setImageResource(R.drawable.ig_zan);
                    // If the count text is not an integer, parseInt throws, the catch below
                    // handles it, and the icon and flag keep their new values.
                    tv_zancount.setText("" + (Integer.parseInt(tv_zancount.getText().toString()) + 1));
                    tv_zancount.setTextColor(lan);
                } else {
                    is_guanfang_praise = "0";
                    ig_guanfang_praise.setImageResource(R.drawable.ig_meizan);
                    tv_zancount.setText("" + (Integer.parseInt(tv_zancount.getText().toString()) - 1));
                    tv_zancount.setTextColor(hui);
                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Likes the post itself with PostDetails_Id. The request goes through httpUtils_3, a different
     * variant from the official-reply like.
     */
    private void http_praise_bentie() {
        try {
            Map map = new HashMap();
            map.put("id", PostDetails_Id);
            map.put("type", "1");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_3("Tribune/praise", map);
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void get__praise_bentie(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                if (is_bentie_praise.equals("0")) {
                    is_bentie_praise = "1";
                    ig_bentie_praise.setImageResource(R.drawable.ig_zan);
                    tv_beitie_zandian.setText("已赞");
                    tv_beitie_zandian.setTextColor(lan);
                } else {
                    is_bentie_praise = "0";
                    ig_bentie_praise.setImageResource(R.drawable.ig_meizan);
                    tv_beitie_zandian.setText("点赞");
                    tv_beitie_zandian.setTextColor(hei);

                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Toggles following the official reply's author. This needs teacherid, which get_details sets
     * only when an official reply exists.
     */
    private void jiangshi_guanzhu_http() {
        try {
            Map map = new HashMap();
            map.put("id", teacherid);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_4("Tribune/teacherColl", map);
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void get_zhuanzhu(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (!errcode.equals("0") && errcode != "0") {
                String msg = jsonObject.getString("msg");
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else {
                if (is_collection.equals("0")) {
                    is_collection = "1";
                    tv_guanzhu.setBackgroundResource(R.drawable.shap_money);
                    tv_guanzhu.setText("已关注");
                    tv_guanzhu.setTextColor(bai);
                    Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show();
                } else {
                    is_collection = "0";
                    tv_guanzhu.setBackgroundResource(R.drawable.shap_yzm);
                    tv_guanzhu.setText("关注");
                    tv_guanzhu.setTextColor(lan);
                    Toast.makeText(this, "取消关注", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests 20 comments per page; get_commentList's "< 20" test relies on this same size to
     * detect the last page.
     */
    private void http_commentList() {
        try {
            Map map = new HashMap();
            map.put("post_id", PostDetails_Id);
            map.put("page", "" + page);
            map.put("limit", "20");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_5("Tribune/commentList", map);
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void get_commentList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (!errcode.equals("0") && errcode != "0") {
                String msg = jsonObject.getString("msg");
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else {
                Entity_CommentList entity_commentList = gson.fromJson(result, new TypeToken<Entity_CommentList>() {
                }.getType());
                datalist_replay_temp = entity_commentList.getData();
                if (page == 1) {
                    datalist_replay.clear();
                }
                if (page == 1 && datalist_replay_temp.size() == 0) {
                    tv_pinglun_nodata.setVisibility(View.VISIBLE);
                } else {
                    tv_pinglun_nodata.setVisibility(View.GONE);
                }

                // A full page of 20 leaves load-more on and moves page to 2. A later page of 7
                // turns it off, leaving 27 rows.
                if (datalist_replay_temp.size() < 20) {
                    sm_ly.setEnableLoadMore(false);
                } else {
                    sm_ly.setEnableLoadMore(true);
                }
                datalist_replay.addAll(datalist_replay_temp);
                // Gives the adapter the new total row count before it is told to redraw.
                adapter_postDetails_replay.set_status(datalist_replay.size());
                adapter_postDetails_replay.notifyDataSetChanged();
                page++;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Likes one comment by id with type "2".
     */
    private void http_replay_praise(String id) {
        try {
            Map map = new HashMap();
            map.put("id", id);
            map.put("type", "2");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils7("Tribune/praise", map);
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void get__replay_praise(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                if (datalist_replay.get(replaypraise_postion).getIs_like().equals("0")) {
                    datalist_replay.get(replaypraise_postion).setIs_like("1");
                    datalist_replay.get(replaypraise_postion).setPraise(""+(Integer.parseInt(datalist_replay.get(replaypraise_postion).getPraise()) + 1));
                } else {
                    datalist_replay.get(replaypraise_postion).setIs_like("0");
                    datalist_replay.get(replaypraise_postion).setPraise(""+(Integer.parseInt(datalist_replay.get(replaypraise_postion).getPraise()) - 1));
                }
                adapter_postDetails_replay.notifyDataSetChanged();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    // 评论创建
    final void send_post_comment(String content) {
        try {
            Map map = new HashMap();
            map.put("content", Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
            map.put("post_id", PostDetails_Id);
            map.put("from_id", "0");
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils_6("Tribune/commentPost", map);
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void get_post_comment(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (!errcode.equals("0") && errcode != "0") {
                Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
            } else {
                page = 1;
                http_commentList();
                dialog_postReplay.dialog_dismiss();
                Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // 回复回复人创建
    final void send_post_commentreplay(String content) {
        try {
            Map map = new HashMap();
            map.put("content", Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
            map.put("post_id", PostDetails_Id);
            map.put("from_id", from_id);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils8("Tribune/commentPost", map);
        } catch (Exception e) {
        }
    }

    @SuppressLint("SetTextI18n")
    private void get_post_commentreplay(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String errcode = jsonObject.getString("errcode");
            if (!errcode.equals("0") && errcode != "0") {
                Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
            } else {
                page = 1;
                http_commentList();
                dialog_postReplay.dialog_dismiss();
                Toast.makeText(this, "回复成功", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for share data for this post with type "2". It is called from get_details once
     * detiles_id is known.
     */
    private void http_share() {
        try {
            Map map = new HashMap();
            map.put("type", "2");
            map.put("id", detiles_id);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            httpUtils.httpUtils10("Uploads/share", map);
        } catch (Exception e) {
        }
    }


    /**
     * Reports the share outcome with long toasts; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(Activity_PostDetails.this, "分享成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(Activity_PostDetails.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(Activity_PostDetails.this, "取消分享", Toast.LENGTH_LONG).show();

        }

    };

    /**
     * Stores title, description, image URL and link for the share dialog. A failed reply leaves
     * them empty, so the share buttons keep returning early.
     */
    private void get_shareinfo(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errcode = jsonObject.getString("errcode");
            if (errcode.equals("0") || errcode.equals("0")) {
                Entity_FenXiang fenXiang = gson.fromJson(response, new TypeToken<Entity_FenXiang>() {
                }.getType());
                sharetitle = fenXiang.getData().getTitle();
                sharecontent = fenXiang.getData().getDesc();
                shareimageurl = fenXiang.getData().getImgUrl();
                shareurl = fenXiang.getData().getLink();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Created in initData before httpUtils, which is given this handler to deliver responses.
     */
    private MyHandler mMyHandler;

    /**
     * Holds the screen weakly, but as a non-static inner class it still reaches the screen's
     * fields and methods through Activity_PostDetails.this.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_PostDetails> mWeakReference;

        public MyHandler(Activity_PostDetails mActivity) {
            mWeakReference = new WeakReference<Activity_PostDetails>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns when the weak reference has been cleared.
            if (Utils.isEmpty("" + mWeakReference.get())) {
                return;
            }
            // Every reply, whatever its code, first closes the loading dialog and ends the refresh
            // and load-more spinners, so a request that fails to parse still clears them.
            Dialog_Factory.dialogDismiss(Activity_PostDetails.this, dialog);
            sm_ly.finishRefresh();
            sm_ly.finishLoadMore();
            // Routes each message code to its parser. Codes 201 to 208 and 210 are handled, and
            // any other code is ignored after the cleanup above.
            switch (msg.what) {
                case 201:
                    Activity_PostDetails.this.get_details(msg.obj.toString());
                    break;
                case 202:
                    Activity_PostDetails.this.get_guangfang_praise(msg.obj.toString());//官方点赞
                    break;
                case 203:

                    Activity_PostDetails.this.get__praise_bentie(msg.obj.toString());
                    break;
                case 204:
                    Activity_PostDetails.this.get_zhuanzhu(msg.obj.toString());
                    break;
                case 205:
                    Activity_PostDetails.this.get_commentList(msg.obj.toString());//postid，查看评论
                    break;
                case 207:
                    Activity_PostDetails.this.get__replay_praise(msg.obj.toString());
                    break;
                case 206:
                    get_post_comment(msg.obj.toString());//评论
                    break;
                case 208:
                    get_post_commentreplay(msg.obj.toString());//回复评论
                    break;
                case 210:
                    get_shareinfo(msg.obj.toString());
                    break;
                default:
                    break;
            }


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        is_resumed = false;
        py_playview.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        is_resumed = true;
        py_playview.resume();
    }

    @Override
    public void onBackPressed() {
        if (!py_playview.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!Utils.isEmpty(""+py_playview)){
            py_playview.release();
        }
        if(!Utils.isEmpty(""+httpUtils)){
            httpUtils.cancel(this);
        }
        unregisterReceiver(receiver_toreplay);
    }

    /**
     * Opens a reply dialog for a nested comment. The adapter's parent_pos and child_pos pick the
     * child whose id becomes from_id and whose author is addressed.
     */
    private BroadcastReceiver receiver_toreplay = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Several post screens can be stacked, each with its own receiver, so only the resumed
            // one reacts.
            if (!is_resumed) {
                return;
            }
            if (Utils.isEmpty("" + UserData.getUserToken(Activity_PostDetails.this))) {
                Intent loginIntent = new Intent(Activity_PostDetails.this, Activity_Login.class);
                startActivity(loginIntent);
            } else {
                from_id = datalist_replay.get(adapter_postDetails_replay.parent_pos).getChild().get(adapter_postDetails_replay.child_pos).getId();
                dialog_postReplay = new Dialog_PostReplay();
                dialog_postReplay.showIpConfigDialog(Activity_PostDetails.this, "回复@" + datalist_replay.get(adapter_postDetails_replay.parent_pos).getChild().get(adapter_postDetails_replay.child_pos).getUser_name());
                dialog_postReplay.setOnButtonClickListener(new Dialog_PostReplay.OnButtonClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String content) {
                        Activity_PostDetails.this.dialog = Dialog_Factory.loadDialogBlack(Activity_PostDetails.this, "加载中");

                        send_post_commentreplay(dialog_postReplay.get_content());//回复人创建回复
                    }
                });
            }
        }
    };

    @Override
    public void onClick(View arg0) {

    }

}
