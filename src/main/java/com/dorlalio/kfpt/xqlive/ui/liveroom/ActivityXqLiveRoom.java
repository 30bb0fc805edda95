/*
 * Runs a live-stream room screen. It loads the player's cover images, then the room details, then
 * the chat history, and only then connects a real-time chat channel, so each step can rely on the
 * fields the step before it filled. Incoming channel messages are parsed as JSON and routed by
 * their numeric type to the chat list, the viewer avatars and count, the mute state, notices,
 * sign-in prompts and questionnaire updates. Outgoing messages all go through sendLiveMessage,
 * which echoes some types into both the embedded and full-screen chat views. Lifecycle callbacks
 * pause, resume and release the player and the chat connection, and an optional countdown ends
 * trial viewing.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.chat.ChatManager;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.webrtcview.WebRTCView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ActivityXqliveRoomBinding;
import com.dorlalio.kfpt.entity.Entity_Chat_History;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.player.LivePlayer;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TimerManager;
import com.dorlalio.kfpt.tools.URLEncodeing;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveChatHistory;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveClover;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveInfo;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomCourse;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomDoc;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomShareBank;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns every piece of room state. Most fields stay null until the load chain reaches them, so
 * methods that read entityLiveInfo or entityLiveChatHistory expect that chain to have got at least
 * that far.
 */
public class ActivityXqLiveRoom extends AppCompatActivity {

    /**
     * Bound in onCreate before any other method runs; every view lookup goes through it.
     */
    ActivityXqliveRoomBinding mBinding;
    public Context mContext;
    /**
     * Model that issues every server request here; each request reports back through an
     * OnLoaderListener with onComplete or onError.
     */
    private XqLiveModel xqLiveModel = new XqLiveModel();
    /**
     * Wraps the root view so a loading or error page can cover the room until getLiveInfo
     * succeeds.
     */
    private LoadService mLoadService;

    /**
     * id, pid, type, isTrySee and code are copied from the launching Intent in initData and passed
     * unchanged to the model and to the share and sign views.
     */
    private String id;
    private String pid;
    private String code = "";
    private int type;
    /**
     * Trial mode is on only when the extra equals 1; it is then combined with the room's try time
     * in the player's play callback.
     */
    private int isTrySee = 0;
    private ChatManager chatManager;
    /**
     * Up to three avatar URLs, oldest first, newest last; showUserAvatar maintains this order and
     * renders from it.
     */
    private List<String> userAvatarList = new ArrayList<>();
    /**
     * Filled by getLiveInfo; sendLiveMessage, the chat callbacks and the questionnaire code all
     * read it without a null check.
     */
    private EntityLiveInfo entityLiveInfo;
    private EntityLiveClover entityLiveClover;
    /**
     * Filled by getLiveChatHistory before initChat runs, so every channel message handler can read
     * the current user id and medal title from it.
     */
    private EntityLiveChatHistory entityLiveChatHistory;
    private DialogLiveRoomSoftKeyword dialogSoftKeyWord;
    /**
     * When true the chat field and the gift button refuse to send; switched by canSendMessage and
     * canNotSendMessage.
     */
    private boolean isCanNotSendMessage = false;
    /**
     * Set at the end of initPlayer so onPause and onResume do not drive a player that was never
     * configured.
     */
    private boolean isInitPlay = false;
    private ShareBankView shareBankView;
    private QuestionnaireView questionnaireView;
    /**
     * Created at most once, on the first play callback in trial mode.
     */
    private TrySeeTimeCount trySeeTimeCount;
    private ChatPushView chatPushView;
    private ChatView chatView;
    /**
     * Last message added from the channel; used to drop an immediately repeated copy of the same
     * message.
     */
    private Entity_Chat_History lastItem = null;

    /**
     * Repeating timer started by startOneDev; each tick goes to mOneDevHandler.
     */
    private TimerManager oneDevManager;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * activity, the main thread, and sendLiveMessage runs there. Every message it gets, whatever
     * its content, sends a type 8 message with empty content.
     */
    Handler mOneDevHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sendLiveMessage(8, "");
        }
    };

    /**
     * Height above the chat area, in pixels. It starts at 220 dp and showView adds the top
     * background height to it; the course, doc and share panels take it as their top offset.
     */
    private int topHeight = Utils.dp2px(220);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must exist before initData starts the network chain, and listeners
        // are set last.
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_xqlive_room);
        mContext = this;
        initView();
        initData();
        setListener();
    }

    private void initView() {
        // Tapping the error page restarts the whole chain from getLiveClover, so cover, info,
        // history and chat are all reloaded.
        mLoadService = LoadSir.getDefault().register(mBinding.getRoot(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallback.class);
                getLiveClover();
            }
        });
        // Covers the room until getLiveInfo succeeds and calls showSuccess.
        mLoadService.showCallback(LoadingCallback.class);

        // A stored screen-capture setting of "0" turns on FLAG_SECURE for this window; any other
        // value clears it.
        if (UserData.getScreenCap(mContext).equals("0")) {
            setWindowSecure(true);
        } else {
            setWindowSecure(false);
        }
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        pid = getIntent().getStringExtra("pid");
        // type and isTrySee fall back to 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        isTrySee = getIntent().getIntExtra("isTrySee", 0);
        code = getIntent().getStringExtra("code");
        // Starts the load chain: cover, then info, then history, then chat.
        getLiveClover();
    }

    private void setListener() {
        mBinding.ivShare.setOnClickListener(view -> {
            getLiveRoomShareBank();
        });

        mBinding.ivBack.setOnClickListener(view -> {
            pageFinish();
        });

        mBinding.ivBottomFullscreen.setOnClickListener(view -> {
            mBinding.liveplayer.startFullScreen();
        });

        mBinding.ivCourse.setOnClickListener(view -> {
            getLiveRoomCourse();
        });

        mBinding.ivDoc.setOnClickListener(view -> {
            getLiveRoomDoc();
        });

        mBinding.ivGift.setOnClickListener(view -> {
            // A muted user only gets a toast; no request is made.
            if (isCanNotSendMessage) {
                Utils.showtoast("直播已被禁言 请联系管理员");
                return;
            }

            // At most one gift per 3000 ms. With the last send at 10000 ms, a click at 12500 ms
            // gives a gap of 2500 and is refused, while one at 13000 ms is sent.
            // lastSendFlowerTime starts at 0, so the first click always passes.
            long nowTime = System.currentTimeMillis();
            if (nowTime - lastSendFlowerTime >= 3000) {
                sendLiveMessage(19, "");
                lastSendFlowerTime = nowTime;
            } else {
                Utils.showtoast("操作太频繁了  请稍后重试");
            }

        });

        mBinding.tvChat.setOnClickListener(view -> {
            if (!isCanNotSendMessage) {
                // The input dialog is built once and reused; its button hands the chosen type and
                // text straight to sendLiveMessage.
                if (dialogSoftKeyWord == null) {
                    dialogSoftKeyWord = new DialogLiveRoomSoftKeyword(mContext, Utils.dp2px(60));
                    dialogSoftKeyWord.setOnBtnClickListener(new DialogLiveRoomSoftKeyword.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(int type, String content) {
                            sendLiveMessage(type, content);
                        }
                    });
                }
                dialogSoftKeyWord.dialog();
            }
        });


        // A long press on either the count or the avatars hides both. Returning false leaves the
        // event unconsumed. A type 18 channel message can show them again.
        mBinding.tvLiveNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mBinding.tvLiveNum.setVisibility(View.GONE);
                mBinding.lyUserAvatar.setVisibility(View.GONE);
                return false;
            }
        });

        mBinding.lyUserAvatar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mBinding.tvLiveNum.setVisibility(View.GONE);
                mBinding.lyUserAvatar.setVisibility(View.GONE);
                return false;
            }
        });

        mBinding.lyQuestionnaire.setOnClickListener(view -> {
            // Opens the questionnaire page with request code 0x4D; onActivityResult matches that
            // code to refresh the questionnaire when the page returns RESULT_OK.
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(this, Activity_Web.class);
                intent.putExtra("url", entityLiveInfo.getQuestionnaire().getShare_url());
                intent.putExtra("name", entityLiveInfo.getQuestionnaire().getTitle());
                startActivityForResult(intent, 0x000004D);
            }
        });

    }

    private void pageFinish() {
        // The back button and the trial-end dialog also leave through here, so
        // the caller always gets RESULT_OK.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * First link of the load chain. It stores the cover data that initPlayer and liveDisConnect
     * read and only then asks for room info, so entityLiveClover is set before the player is
     * built.
     */
    private void getLiveClover() {
        xqLiveModel.getLiveClover(new IBaseModel.OnLoaderListener<EntityLiveClover>() {
            @Override
            public void onComplete(EntityLiveClover bean) {
                entityLiveClover = bean;
                getLiveInfo();
            }

            @Override
            public void onError(String message, String content) {
                // Any failure shows the error page, whose reload restarts here.
                mLoadService.showCallback(ErrorCallback.class);
            }
        });
    }

    /**
     * On success it hides the loading page, renders the room, which also builds and starts the
     * player, then loads chat history and starts the repeating timer.
     */
    public void getLiveInfo() {
        xqLiveModel.getLiveInfo(new IBaseModel.OnLoaderListener<EntityLiveInfo>() {
            @Override
            public void onComplete(EntityLiveInfo bean) {
                mLoadService.showSuccess();
                entityLiveInfo = bean;
                showView();
                getLiveChatHistory();
                startOneDev();
            }

            @Override
            public void onError(String code, String msg) {
                mLoadService.showCallback(ErrorCallback.class);
                Utils.showtoast(msg);
                // For error code "10003" the player is also released, on top of the error page and
                // toast.
                if (code.equals("10003")) {
                    mBinding.liveplayer.releasePlay();
                }
            }
        }, id, pid, code, isTrySee);
    }

    /**
     * Takes the room's tis_id, so it must run after entityLiveInfo is set. The final step,
     * initChat, opens the live channel only after history and the user's identity are known.
     */
    public void getLiveChatHistory() {
        xqLiveModel.getLiveChatHistory(new IBaseModel.OnLoaderListener<EntityLiveChatHistory>() {
            @Override
            public void onComplete(EntityLiveChatHistory bean) {
                entityLiveChatHistory = bean;

                // Entries whose user id matches the current user are renamed to the "me" label,
                // with the medal title in parentheses in front when there is one. Every entry gets
                // the room category.
                for (Entity_Chat_History entity : entityLiveChatHistory.getLists()) {
                    if (entity.getUserId().equals(entityLiveChatHistory.getUser_id())) {
                        if (!TextUtils.isEmpty(entityLiveChatHistory.getMedal_title())) {
                            entity.setName("(" + bean.getMedal_title() + ")我");
                        } else {
                            entity.setName("我");
                        }
                    }
                    entity.setCategory(entityLiveInfo.getCategory());
                }

                // The same batch goes to the embedded chat view and, if it exists, the full-screen
                // one, so both show the same history.
                if (chatView != null) {
                    chatView.addLiveMessage(bean.getLists());
                }

                if (mBinding.liveplayer.getFullScreenChatView() != null) {
                    mBinding.liveplayer.getFullScreenChatView().addLiveMessage(bean.getLists());
                }

                // A per_send_st of 1 starts the user muted; any other value allows sending.
                if (entityLiveChatHistory.getPer_send_st() == 1) {
                    canNotSendMessage();
                } else {
                    canSendMessage();
                }

                // A non-empty room notice is added last as a type "2" entry, so it shows after the
                // history.
                if (!TextUtils.isEmpty(entityLiveInfo.getNotice())) {
                    Entity_Chat_History entity = new Entity_Chat_History();
                    entity.setType("2");
                    entity.setBody(entityLiveInfo.getNotice());
                    addLiveMessage(entity);
                }
                initChat();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(msg);
            }
        }, entityLiveInfo.getTis_id());
    }


    /**
     * Every single message is appended to both the embedded and the full-screen chat view, when
     * each exists, so the two lists stay in step.
     */
    private void addLiveMessage(Entity_Chat_History entity) {
        //追加弹幕
        if (chatView != null) {
            chatView.addLiveMessage(entity);
        }
        if (mBinding.liveplayer.getFullScreenChatView() != null) {
            mBinding.liveplayer.getFullScreenChatView().addLiveMessage(entity);
        }
    }

    /**
     * Central send path for chat, gift, sign, timer and leave messages. It reads
     * entityLiveInfo.getTis_id() when the request is built, so it needs room info loaded.
     */
    public void sendLiveMessage(int type, String content) {
        xqLiveModel.sendLiveMessage(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String bean) {
                // Only types 1, 5 and 19 are echoed locally, and only after history has loaded,
                // because the echo needs the user's vip, order flag and medal title. The channel
                // handler skips the user's own messages, so this echo is how they appear.
                if ((type == 1 || type == 5 || type == 19) && entityLiveChatHistory != null) {
                    Entity_Chat_History entity = new Entity_Chat_History();
                    entity.setCategory(entityLiveInfo.getCategory());
                    entity.setVip(entityLiveChatHistory.getVip());
                    entity.setIs_order(entityLiveChatHistory.getIs_order());

                    entity.setType("" + type);
                    // Type 19 gets a fixed body naming the teacher and no sender name; other
                    // echoed types show the "me" label as sender and the typed content as body.
                    if (type == 19) {
                        if (!TextUtils.isEmpty(entityLiveChatHistory.getMedal_title())) {
                            entity.setBody("(" + entityLiveChatHistory.getMedal_title() + ")我送给" + entityLiveInfo.getTname() + "老师一朵小红花");
                        } else {
                            entity.setBody("我送给" + entityLiveInfo.getTname() + "老师一朵小红花");
                        }
                    } else {
                        if (!TextUtils.isEmpty(entityLiveChatHistory.getMedal_title())) {
                            entity.setName("(" + entityLiveChatHistory.getMedal_title() + ")我");
                        } else {
                            entity.setName("我");
                        }
                        entity.setBody(content);
                    }

                    entity.setVip(entityLiveChatHistory.getVip());
                    addLiveMessage(entity);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Error code "10003" stops and releases the player; other errors are ignored here.
                if (code.equals("10003")) {
                    mBinding.liveplayer.stopPlay();
                    mBinding.liveplayer.releasePlay();
                }
            }
        }, entityLiveInfo.getTis_id(), type, content);

    }

    public void getLiveRoomCourse() {
        xqLiveModel.getLiveRoomCourse(new IBaseModel.OnLoaderListener<List<EntityLiveRoomCourse>>() {
            @Override
            public void onComplete(List<EntityLiveRoomCourse> bean) {
                // The panel is built into ryOtherView below topHeight; nothing else keeps a
                // reference to it.
                CourseView courseView = new CourseView(mContext, mBinding.ryOtherView, topHeight, bean);
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(msg);
            }
        }, id);
    }

    public void getLiveRoomDoc() {
        xqLiveModel.getLiveRoomDoc(new IBaseModel.OnLoaderListener<List<EntityLiveRoomDoc>>() {
            @Override
            public void onComplete(List<EntityLiveRoomDoc> bean) {
                DocView docView = new DocView(mContext, mBinding.ryOtherView, topHeight, bean);
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(msg);
            }
        }, id);
    }


    public void getLiveRoomShareBank() {
        xqLiveModel.getLiveRoomShareBank(new IBaseModel.OnLoaderListener<EntityLiveRoomShareBank>() {
            @Override
            public void onComplete(EntityLiveRoomShareBank bean) {
                // Kept in a field, unlike the course and doc panels, and given the room ids so it
                // can build its own share request.
                shareBankView = new ShareBankView(mContext, mBinding.ryOtherView, topHeight, bean, id, type, pid);
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(msg);
            }
        }, id);
    }

    /**
     * The parameter id shadows the field, so the request uses the questionnaire id passed in. A
     * channel type 23 message calls this with isShowDialog true; returning from the questionnaire
     * page calls it with false, which only refreshes the stored data and the entry button.
     */
    public void getQuestionnaireInfo(String id, boolean isShowDialog) {
        xqLiveModel.getQuestionnaireInfo(new IBaseModel.OnLoaderListener<Entity_ZhiJieKan.DataBean.QuestionnaireBean>() {
            @Override
            public void onComplete(Entity_ZhiJieKan.DataBean.QuestionnaireBean bean) {
                // The fresh questionnaire replaces the one loaded with the room, and
                // initQuestionnaireView then shows or hides the entry button from its status.
                entityLiveInfo.setQuestionnaire(bean);
                initQuestionnaireView();
                if (isShowDialog) {
                    if (entityLiveInfo.getQuestionnaire().getQuestionnaireStatus()) {
                        // Out of full screen the questionnaire opens in the in-page view; in full
                        // screen it is pushed into the full-screen chat's push area instead.
                        if (!mBinding.liveplayer.isFullScreen()) {
                            questionnaireView.setInfo(bean.getShare_url(), bean.getTitle());
                            questionnaireView.addView();
                        } else {
                            chatPushView.addViewToParent(mBinding.liveplayer.getFullScreenChatView().getChatPushView());
                            chatPushView.addQuestionnaire(mContext, bean.getShare_url(), bean.getTitle());
                        }
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(msg);
            }
        }, id);
    }

    private void initChat() {
        // Built from the broker URL, client id, subscribe and publish keys and tis_id given in the
        // room info. Runs once per successful history load.
        chatManager = new ChatManager(mContext, entityLiveInfo.getMqtt_url(), entityLiveInfo.getClientid(), entityLiveInfo.getSubkey(), entityLiveInfo.getPubkey(), entityLiveInfo.getTis_id());
        chatManager.setmChatCallBack(new ChatManager.ChatCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                Log.e("ChatManager", "onFailure:" + errorMsg);
            }

            @Override
            public void sendMessage(int type, String content) {
                // Sends the chat manager asks for go through the same path as the UI's.
                sendLiveMessage(type, content);
            }

            @Override
            public void messageArrived(String msg) {
                try {
                    // type, live_num and userId are read first and are required: if any is
                    // missing, the JSONException is caught below and the message changes nothing.
                    // Otherwise the viewer count is updated before the type switch, whether or not
                    // a later field is missing.
                    JSONObject jsonObject = new JSONObject(msg);
                    int type = jsonObject.getInt("type");
                    int liveNum = jsonObject.getInt("live_num");
                    String userId = jsonObject.getString("userId");
                    mBinding.tvLiveNum.setText(liveNum + "");

                    switch (type) {
                        case 1:
                        case 5:
                        case 11:
                        case 13:
                        case 19:
                        case 20:
                            // Messages sent by the current user are dropped because the local echo
                            // in sendLiveMessage or in the sign callback has already shown them.
                            if (userId.equals(entityLiveChatHistory.getUser_id())) {
                                return;
                            }
                            JSONObject contentJso = jsonObject.getJSONObject("content");
                            Entity_Chat_History entity = new Gson().fromJson(contentJso.toString(), Entity_Chat_History.class);
                            // Name and body arrive URL-encoded and are decoded before display;
                            // user id and type come from the outer message, not the content
                            // object.
                            entity.setName(URLEncodeing.toURLDecoder(entity.getName()));
                            entity.setBody(URLEncodeing.toURLDecoder(entity.getBody()));
                            entity.setUserId(userId);
                            entity.setType("" + type);
                            entity.setCategory(entityLiveInfo.getCategory());
                            // Only back-to-back repeats are dropped: a message equal to the last
                            // added one in user id, type, body and time is skipped. Any different
                            // message in between lets a copy through.
                            if (lastItem != null) {
                                if (lastItem.getUserId().equals(entity.getUserId()) && lastItem.getType().equals(entity.getType()) && lastItem.getBody().equals(entity.getBody()) && lastItem.getTime().equals(entity.getTime())) {
                                    return;
                                }
                            }
                            addLiveMessage(entity);
                            lastItem = entity;
                            break;
                        case 2://用户进入直播间
                            // Shows the entering user's avatar, moving it to the newest slot if it
                            // is already there.
                            JSONObject contentJso2 = jsonObject.getJSONObject("content");
                            String image = contentJso2.getString("image");
                            showUserAvatar(image);
                            break;
                        case 6:
                            // Swaps the player's cover for the end image from the cover data.
                            liveDisConnect();
                            break;
                        case 9:
                            canNotSendMessage();
                            break;
                        case 10:
                            canSendMessage();
                            break;
                        case 14://指定用户禁言
                            // The mute change applies only when user_id in per_send_st is the
                            // current user; status 1 mutes and any other value unmutes.
                            JSONObject contentperSendSt = jsonObject.getJSONObject("per_send_st");
                            int statusint = contentperSendSt.getInt("status");
                            String user_id = contentperSendSt.getString("user_id");
                            if (user_id.equals(entityLiveChatHistory.getUser_id())) {
                                if (statusint == 1) {
                                    canNotSendMessage();
                                } else {
                                    canSendMessage();
                                }
                            }
                            break;
                        case 16:
                            JSONObject body = jsonObject.getJSONObject("content");
                            String notice = body.getString("body");
                            showNotice(notice);
                            break;
                        case 17:
                            JSONObject body2 = jsonObject.getJSONObject("content");
                            // Needs a nested sign object with signid and expired; either missing
                            // aborts the message through the JSONException.
                            JSONObject sign = body2.getJSONObject("sign");
                            String signid = sign.getString("signid");
                            String expired = sign.getString("expired");
                            showSign(signid, expired);
                            break;
                        case 18:
                            JSONObject contenthits = jsonObject.getJSONObject("content");
                            JSONObject hits = contenthits.optJSONObject("hits");
                            int hits_show = hits.getInt("hits_show");
                            mBinding.tvLiveNum.setVisibility(hits_show == 1 ? View.VISIBLE : View.GONE);
                            mBinding.lyUserAvatar.setVisibility(hits_show == 1 ? View.VISIBLE : View.GONE);
                            break;
                        case 21:  //显示或隐藏课件
                            JSONObject doc = jsonObject.getJSONObject("content");
                            // A non-zero extra shows the button and 0 hides it; type 22 does the
                            // same for the course button.
                            int extra = doc.getInt("extra");
                            mBinding.ivDoc.setVisibility(extra != 0 ? View.VISIBLE : View.GONE);
                            break;
                        case 22:  //显示或隐藏课程
                            JSONObject course = jsonObject.getJSONObject("content");
                            mBinding.ivCourse.setVisibility(course.getInt("extra") != 0 ? View.VISIBLE : View.GONE);
                            break;
                        case 23:  //问卷id
                            JSONObject problem = jsonObject.getJSONObject("content");
                            // extra holds the questionnaire id, which is fetched and shown at
                            // once.
                            getQuestionnaireInfo(problem.getString("extra"), true);
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    // A malformed message is logged and skipped; the channel keeps running.
                    e.printStackTrace();
                }
            }
        });
        chatManager.connect();
    }

    /**
     * Each call sets a new sign callback on the shared push view, so only the latest prompt's
     * callback runs. When the user signs, a local type "20" entry with the "me" label is added;
     * the channel echo of that sign is skipped as the user's own message.
     */
    private void showSign(String signid, String expired) {
        chatPushView.setSignCallBack(new ChatPushView.SignCallBack() {
            @Override
            public void sign() {
                Entity_Chat_History entity = new Entity_Chat_History();
                entity.setType("20");
                if (!TextUtils.isEmpty(entityLiveChatHistory.getMedal_title())) {
                    entity.setName("(" + entityLiveChatHistory.getMedal_title() + ")" + "我");
                } else {
                    entity.setName("我");
                }
                entity.setCategory(entityLiveInfo.getCategory());
                entity.setVip(entityLiveChatHistory.getVip());
                entity.setIs_order(entityLiveChatHistory.getIs_order());
                addLiveMessage(entity);
            }
        });

        // The push view is moved to whichever container is on screen, the full-screen chat's push
        // area or the in-page one, before the prompt is added.
        if (mBinding.liveplayer.isFullScreen()) {
            chatPushView.addViewToParent(mBinding.liveplayer.getFullScreenChatView().getChatPushView());
        } else {
            chatPushView.addViewToParent(mBinding.lyChatPush);
        }
        chatPushView.addSign(id, pid, type, signid, expired);
    }

    private void showNotice(String notice) {
        // Uses the same container choice as showSign so the notice appears where the user is
        // looking.
        if (mBinding.liveplayer.isFullScreen()) {
            chatPushView.addViewToParent(mBinding.liveplayer.getFullScreenChatView().getChatPushView());
        } else {
            chatPushView.addViewToParent(mBinding.lyChatPush);
        }
        chatPushView.addNotice(notice);
    }

    private void canSendMessage() {
        isCanNotSendMessage = false;
        mBinding.tvChat.setText("请输入聊天内容...");
        // Updates the full-screen chat view along with the in-page field so both reflect the same
        // mute state.
        mBinding.liveplayer.getFullScreenChatView().setChatState(0);
    }

    private void canNotSendMessage() {
        isCanNotSendMessage = true;
        mBinding.tvChat.setText("直播已被禁言，请联系管理员");
        // Closes an open input dialog so nothing can be sent after the mute.
        if (dialogSoftKeyWord != null) {
            dialogSoftKeyWord.dismissDialog();
        }
        mBinding.liveplayer.getFullScreenChatView().setChatState(2);
    }

    private void liveDisConnect() {
        String liveEndClover = UrlTools.BASE_URL_PIC + entityLiveClover.getLive_end_img();
        mBinding.liveplayer.setClover(liveEndClover);
    }

    /**
     * Renders the room from entityLiveInfo and builds the player, push view, chat view and
     * questionnaire view. It must run before history is added, since the history callback and
     * addLiveMessage write into chatView, and before any channel message that uses chatPushView.
     */
    private void showView() {
        mBinding.lyTeacherInfo.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4D000000"), 0, Color.parseColor("#4D000000"), Utils.dp2px(50)));
        mBinding.tvLiveNum.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4D000000"), 0, Color.parseColor("#4D000000"), Utils.dp2px(50)));
        mBinding.ivTeacherAvatar.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(50)));
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + entityLiveInfo.getTavatar(), mBinding.ivTeacherAvatar, BaseApplication.OPTIONS_CIRCLE);
        mBinding.tvTeacherName.setText(entityLiveInfo.getTname());
        // Seeds the avatar row with the audience list in order, so the last three URLs end up
        // shown.
        if (entityLiveInfo.getAudience() != null && entityLiveInfo.getAudience().size() > 0) {
            for (String url : entityLiveInfo.getAudience()) {
                showUserAvatar(url);
            }
        }

        mBinding.ivUserHeaderClover1.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#55FFFFFF"), 0, Color.parseColor("#55FFFFFF"), Utils.dp2px(50)));
        mBinding.ivUserHeaderClover2.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#55FFFFFF"), 0, Color.parseColor("#55FFFFFF"), Utils.dp2px(50)));
        mBinding.tvLiveNum.setText(entityLiveInfo.getHits() + "");
        mBinding.tvLiveNum.setVisibility(entityLiveInfo.getHits_show() == 1 ? View.VISIBLE : View.GONE);
        mBinding.lyUserAvatar.setVisibility(entityLiveInfo.getHits_show() == 1 ? View.VISIBLE : View.GONE);
        mBinding.ivShare.setVisibility(entityLiveInfo.getIs_rank() == 1 ? View.VISIBLE : View.GONE);
        // The top background is 0.4 of the screen width tall. On a 1080 px wide screen it is 432
        // px, and topHeight becomes 220 dp in pixels plus 432.
        int h = (int) (Utils.getScreenWidth(mContext) * 0.4);
        mBinding.ivTopBg.getLayoutParams().height = h;
        topHeight = topHeight + h;
        String bgu = "https://cdn.example/basic/module/bg_u.png";
        // The room's own background image, when set, replaces the default address.
        if (!TextUtils.isEmpty(entityLiveInfo.getBackdrop_up())) {
            bgu = UrlTools.BASE_URL_PIC + entityLiveInfo.getBackdrop_up();
        }
        ImageLoader.getInstance().displayImage(bgu, mBinding.ivTopBg, BaseApplication.OPTIONS_NORMAL);
        // The player is built after the top background is sized and before the bottom background
        // loads.
        initPlayer();

        String bgd = "https://cdn.example/basic/module/bg_d.png";
        if (!TextUtils.isEmpty(entityLiveInfo.getBackdrop_d())) {
            bgd = UrlTools.BASE_URL_PIC + entityLiveInfo.getBackdrop_d();
        }
        ImageLoader.getInstance().displayImage(bgd, mBinding.ivBottomBg, BaseApplication.OPTIONS_NORMAL);

        mBinding.tvChat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4D000000"), 0, Color.parseColor("#4D000000"), Utils.dp2px(50)));

        mBinding.ivDoc.setVisibility(entityLiveInfo.getDoc() != 0 ? View.VISIBLE : View.GONE);
        mBinding.ivCourse.setVisibility(entityLiveInfo.getGoods() != 0 ? View.VISIBLE : View.GONE);


        // Created here, before the sign check below and before the chat channel opens, since both
        // use it.
        chatPushView = new ChatPushView();

        // On entry, a room the user has not yet signed in to, with a sign time other than "-1",
        // shows the sign prompt using the clock id and an expiry of "-1".
        if (entityLiveInfo.getIs_signed() == 0 && !entityLiveInfo.getSign_time().equals("-1")) {
            showSign(entityLiveInfo.getClock_id(), "-1");
        }

        // The chat area fills what is left below topHeight, less 50 dp; this uses topHeight after
        // the background height was added above.
        mBinding.lyChat.getLayoutParams().height = Utils.getScreenHeight(mContext) - topHeight - Utils.dp2px(50);
        chatView = new ChatView(mContext, mBinding.lyChat);

        initQuestionnaireView();
    }

    /**
     * Keeps at most three distinct URLs, newest last. With [a, b, c], adding b first removes it,
     * giving [a, c], and then appends it, giving [a, c, b]. Adding d to that full list drops the
     * oldest, giving [c, b, d].
     */
    private void showUserAvatar(String url) {
        int avatarAddPosition = -1;//头像下标
        if (userAvatarList.size() > 0) {
            for (int i = 0; i < userAvatarList.size(); i++) {
                if (userAvatarList.get(i).equals(url)) {
                    avatarAddPosition = i;
                    break;
                }
            }
            if (avatarAddPosition > -1) {
                userAvatarList.remove(avatarAddPosition);
            }
        }

        if (userAvatarList.size() == 3) {
            userAvatarList.remove(0);
            userAvatarList.add(url);
        } else {
            userAvatarList.add(url);
        }

        int headerPosition = 0;//第一个  第2个  第3个位置
        // Walks from newest to oldest. The newest goes to ivUserHeader3, the next to ivUserHeader2
        // and the oldest to ivUserHeader1, so for [c, b, d] header3 shows d, header2 b and header1
        // c. headerPosition ends equal to the list size.
        for (int i = userAvatarList.size() - 1; i >= 0; i--) {
            headerPosition++;
            switch (headerPosition) {
                case 1:
                    ImageLoader.getInstance().displayImage(userAvatarList.get(i), mBinding.ivUserHeader3, BaseApplication.OPTIONS_CIRCLE);
                    break;
                case 2:
                    ImageLoader.getInstance().displayImage(userAvatarList.get(i), mBinding.ivUserHeader2, BaseApplication.OPTIONS_CIRCLE);
                    break;
                case 3:
                    ImageLoader.getInstance().displayImage(userAvatarList.get(i), mBinding.ivUserHeader1, BaseApplication.OPTIONS_CIRCLE);
                    break;
                default:
                    break;
            }
        }

        // Shows exactly as many avatars as the list holds, filling from header3 leftward; the ring
        // backgrounds follow headers 1 and 2.
        switch (headerPosition) {
            case 0:
                mBinding.ivUserHeader1.setVisibility(View.GONE);
                mBinding.ivUserHeaderClover1.setVisibility(View.GONE);
                mBinding.ivUserHeader2.setVisibility(View.GONE);
                mBinding.ivUserHeaderClover2.setVisibility(View.GONE);
                mBinding.ivUserHeader3.setVisibility(View.GONE);
                break;
            case 1:
                mBinding.ivUserHeader1.setVisibility(View.GONE);
                mBinding.ivUserHeaderClover1.setVisibility(View.GONE);
                mBinding.ivUserHeader2.setVisibility(View.GONE);
                mBinding.ivUserHeaderClover2.setVisibility(View.GONE);
                mBinding.ivUserHeader3.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.ivUserHeader1.setVisibility(View.GONE);
                mBinding.ivUserHeaderClover1.setVisibility(View.GONE);
                mBinding.ivUserHeader2.setVisibility(View.VISIBLE);
                mBinding.ivUserHeaderClover2.setVisibility(View.VISIBLE);
                mBinding.ivUserHeader3.setVisibility(View.VISIBLE);
                break;
            case 3:
                mBinding.ivUserHeader1.setVisibility(View.VISIBLE);
                mBinding.ivUserHeaderClover1.setVisibility(View.VISIBLE);
                mBinding.ivUserHeader2.setVisibility(View.VISIBLE);
                mBinding.ivUserHeaderClover2.setVisibility(View.VISIBLE);
                mBinding.ivUserHeader3.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The view is built once and reused. Only the entry button's visibility follows the current
     * questionnaire status, so this can be called again after the questionnaire is refreshed.
     */
    private void initQuestionnaireView() {
        if (questionnaireView == null) {
            questionnaireView = new QuestionnaireView(mContext, mBinding.ryOtherView);
        }

        if (entityLiveInfo.getQuestionnaire().getQuestionnaireStatus()) {
            mBinding.lyQuestionnaire.setVisibility(View.VISIBLE);
        } else {
            mBinding.lyQuestionnaire.setVisibility(View.GONE);
        }

    }

    private void initPlayer() {
        // The stream address arrives Base64-encoded and is decoded with default flags before it
        // goes to the player.
        String videoUrl = new String(Base64.decode(entityLiveInfo.getVideo_url().getBytes(), 0));

        // A live platform value of 7 puts the player in RTC mode; any other value does not.
        mBinding.liveplayer.setIsRtc(entityLiveInfo.getLive_platform() == 7);
        mBinding.liveplayer.setClover(UrlTools.BASE_URL_PIC + entityLiveClover.getLive_img());
        mBinding.liveplayer.setPlayInfo(videoUrl, entityLiveInfo.getName(), false);
        mBinding.liveplayer.setOnSendMessageListener(new LivePlayer.OnSendMessageListener() {
            @Override
            public void sendMessage(int type, String content) {
                sendLiveMessage(type, content);
            }
        });

        mBinding.liveplayer.setOnPlayerStateChange(new WebRTCView.OnPlayerStateChange() {
            @Override
            public void play() {
                // The countdown starts only in trial mode with a positive try time, and only once:
                // later play callbacks, such as the restart in onResume, find it already created.
                // A try time of 2 gives 2 × 60 × 1000 = 120000 ms, ticking every 1000 ms.
                if (isTrySee == 1 && entityLiveInfo.getTry_time() > 0) {
                    if (trySeeTimeCount == null) {
                        int trySeeTime = (int) (entityLiveInfo.getTry_time() * 60 * 1000);
                        trySeeTimeCount = new TrySeeTimeCount(trySeeTime, 1000);
                        trySeeTimeCount.start();
                    }
                }
            }
        });

        mBinding.liveplayer.setOnFullScreenStateChange(new LivePlayer.OnFullScreenStateChange() {
            @Override
            public void onChange(boolean isFullScreen) {
                // On each switch the push view moves to the container now on screen. Leaving full
                // screen removes any questionnaire pushed there, since the in-page questionnaire
                // view handles it outside full screen.
                chatPushView.addViewToParent(isFullScreen ? mBinding.liveplayer.getFullScreenChatView().getChatPushView() : mBinding.lyChatPush);
                if (!isFullScreen) {
                    chatPushView.removeQuestionnaire();
                }
            }
        });
        // Playback starts before isInitPlay is set; from then on the lifecycle callbacks control
        // it.
        mBinding.liveplayer.startPlay();
        isInitPlay = true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player is told to switch modes on every configuration change, and the top area is
        // hidden while it is full screen.
        mBinding.liveplayer.onSwitchSmallAndFullScreen();
        mBinding.top.setVisibility(mBinding.liveplayer.isFullScreen() ? View.GONE : View.VISIBLE);
    }

    /**
     * Any earlier timer is stopped and replaced, so a repeated getLiveInfo success does not leave
     * two timers sending. The new one is given 5000 and 600000 and drives mOneDevHandler.
     */
    private void startOneDev() {
        if (oneDevManager != null) {
            oneDevManager.stopTimer();
            oneDevManager = null;
        }
        if (oneDevManager == null) {
            oneDevManager = new TimerManager(mOneDevHandler, 5000, 600000);
            oneDevManager.startTimer();
        }
    }

    /**
     * Changes the window only when the flag differs from what is wanted. FLAG_SECURE stops the
     * window's content from appearing in screenshots and on non-secure displays.
     */
    private void setWindowSecure(boolean secure) {
        if (secure) {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                return;
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                return;
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops while the screen is hidden; onResume starts it again.
        if (isInitPlay) {
            mBinding.liveplayer.stopPlay();
        }
    }

    /**
     * Time of the last accepted gift in milliseconds since the epoch; 0 means none yet.
     */
    private long lastSendFlowerTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("ChatManager", "onResume");
        // The chat channel is reconnected on every resume once it exists, and playback restarts
        // once the player is configured.
        if (chatManager != null) {
            chatManager.reconnect();
        }
        if (isInitPlay) {
            mBinding.liveplayer.startPlay();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through pageFinish like the on-screen back button, and the event is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            pageFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the questionnaire by its own id without showing it again, so the entry button
        // can reflect a finished questionnaire.
        if (resultCode == RESULT_OK && requestCode == 0x000004D) {
            getQuestionnaireInfo(entityLiveInfo.getQuestionnaire().getId(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: release the player, close the chat channel, then send a type 3 message
        // if room info was loaded, since sendLiveMessage needs its tis_id. Finally stop the timer
        // and cancel the trial countdown so neither fires on a destroyed screen.
        mBinding.liveplayer.releasePlay();
        if (chatManager != null) {
            chatManager.disconnect();
        }
        if (entityLiveInfo != null) {
            sendLiveMessage(3, "");
        }

        if (oneDevManager != null) {
            oneDevManager.stopTimer();
        }

        if (trySeeTimeCount != null) {
            trySeeTimeCount.cancel();
            trySeeTimeCount = null;
        }
    }

    /**
     * Trial countdown. Ticks do nothing; only the end matters.
     */
    class TrySeeTimeCount extends CountDownTimer {

        public TrySeeTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // When the trial ends the stream is stopped and released before the dialog appears,
            // and its button leaves through pageFinish.
            mBinding.liveplayer.stopPlay();
            mBinding.liveplayer.releasePlay();
            DialogTrySee dialogTrySee = new DialogTrySee(mContext);
            dialogTrySee.dialog();
            dialogTrySee.setOnBtnClickListener(new DialogTrySee.OnBtnClickListener() {
                @Override
                public void onClick() {
                    pageFinish();
                }
            });
        }
    }
}
