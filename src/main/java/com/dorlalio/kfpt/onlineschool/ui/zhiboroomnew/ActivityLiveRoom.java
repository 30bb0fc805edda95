/*
 * Drives a live-class room screen: loading the cover data, then the room details, fills in the
 * views, starts the player, fetches recent chat history and starts a repeating type 8 message; the
 * history then sets the mute state, adds the room notice and connects ChatManager. Incoming chat
 * messages then update the chat lists, viewer count, mute state, sign-in card, notices, menu
 * entries and questionnaire. Most methods read entityLiveInfo, entityLiveChatHistory and
 * chatPushView, so they only work once that chain has filled them in. Lifecycle callbacks pause
 * and resume the player and chat, and onDestroy releases the player, disconnects chat, sends a
 * type 3 exit message and stops both timers.
 */
package com.dorlalio.kfpt.onlineschool.ui.zhiboroomnew;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.databinding.ActivityLiveroomNewBinding;
import com.dorlalio.kfpt.databinding.ItemCommonLiveroomWindowBinding;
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
import com.dorlalio.kfpt.xqlive.ui.liveroom.ChatPushView;
import com.dorlalio.kfpt.xqlive.ui.liveroom.CourseView;
import com.dorlalio.kfpt.xqlive.ui.liveroom.DialogLiveRoomSoftKeyword;
import com.dorlalio.kfpt.xqlive.ui.liveroom.DialogTrySee;
import com.dorlalio.kfpt.xqlive.ui.liveroom.DocView;
import com.dorlalio.kfpt.xqlive.ui.liveroom.QuestionnaireView;
import com.dorlalio.kfpt.xqlive.ui.liveroom.ShareBankView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间（XQLive）
 */

public class ActivityLiveRoom extends AppCompatActivity {
    /**
     * Bound layout; every view reference in the class goes through it.
     */
    ActivityLiveroomNewBinding mBinding;
    private LoadService mLoadService;
    public Context mContext;
    /**
     * One model instance serves every network request the room makes.
     */
    private XqLiveModel xqLiveModel = new XqLiveModel();
    /**
     * Read from the launch intent and passed to the detail, course, doc, rank and sign-in
     * requests; either may be null if the extra is absent.
     */
    private String id, pid;
    /**
     * Extra that defaults to 0; only forwarded to ShareBankView and to the sign-in card, never
     * read here.
     */
    private int type;
    private ShareBankView shareBankView;
    private QuestionnaireView questionnaireView;
    /**
     * Set by getLiveClover before getLiveInfo runs; supplies both the normal cover image and the
     * end-of-live image for the player.
     */
    private EntityLiveClover entityLiveClover;
    /**
     * Set only when the detail request succeeds; nearly every later method dereferences it,
     * including each sendLiveMessage call, which reads its tis_id.
     */
    private EntityLiveInfo entityLiveInfo;
    /**
     * Set by the history request; its user id identifies the current user, so own echoes and
     * per-user mute messages are matched against it.
     */
    private EntityLiveChatHistory entityLiveChatHistory;
    private CommonChatView chatView;
    /**
     * One push-card container shared by portrait and full-screen mode; created in showView and
     * re-parented whenever the mode changes or a card is shown.
     */
    private ChatPushView chatPushView;
    private ChatManager chatManager;
    /**
     * Toggled only by canSendMessage and canNotSendMessage; gates the flower and chat buttons.
     */
    private boolean isCanNotSendMessage = false;//禁言
    /**
     * Created on the first chat tap and reused for later taps.
     */
    private DialogLiveRoomSoftKeyword dialogSoftKeyWord;
    /**
     * Turns true only after initPlayer has run, so onPause and onResume never start or stop a
     * player that has no play info yet.
     */
    private boolean isInitPlay = false;

    /**
     * Defaults to 0 when the extra is missing, which disables the trial countdown in initPlayer.
     */
    private int isTrySee = 0;//0不支持试看    1支持免费试看
    /**
     * Created at most once, on the first play callback, so later play events do not restart the
     * trial period.
     */
    private TrySeeTimeCount trySeeTimeCount;
    /**
     * Forwarded to the room detail request; null when the intent carries no such extra.
     */
    private String code = "";//分享参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_liveroom_new);
        mContext = this;

        // initView must run first so the loading page is registered and showing before initData
        // starts the request chain.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        // LoadSir wraps the whole layout; reloading from the error page restarts the full chain
        // from getLiveClover, not just the step that failed.
        mLoadService = LoadSir.getDefault().register(mBinding.getRoot(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallback.class);
                getLiveClover();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);

        // A stored value of "0" turns on FLAG_SECURE, which blocks screenshots and screen
        // recording of this window; any other value clears the flag.
        if (UserData.getScreenCap(mContext).equals("0")) {
            setWindowSecure(true);
        } else {
            setWindowSecure(false);
        }
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        pid = getIntent().getStringExtra("pid");
        // Defaults to 0 when missing, like isTrySee below.
        type = getIntent().getIntExtra("type", 0);
        isTrySee = getIntent().getIntExtra("isTrySee", 0);
        code = getIntent().getStringExtra("code");

        getLiveClover();
    }

    private void setListener() {
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(v -> pageFinish());

        // Sending a flower needs the user to be unmuted and at least 3000 ms since the last send.
        mBinding.tvGift.setOnClickListener(v -> {
            if (isCanNotSendMessage) {
                Utils.showtoast("直播已被禁言 请联系管理员");
                return;
            }
            long currentTime = System.currentTimeMillis();
            // Example: last send at 10,000 ms and a tap at 12,500 gives 2,500, so only the toast
            // appears; a tap at 13,000 gives 3,000 and sends. The first tap always passes because
            // the stored time starts at 0.
            if (currentTime - lastSendFlowerTime >= 3000) {
                sendLiveMessage(19, "");//送小红花

                // The timestamp is stored when the request is issued, so a failed send still
                // starts the 3-second wait.
                lastSendFlowerTime = currentTime;
            } else {
                Utils.showtoast("操作太频繁了  请稍后重试");
            }
        });

        mBinding.tvChat.setOnClickListener(v -> {
            // While muted the tap does nothing; the button text already shows the mute notice.
            if (!isCanNotSendMessage) {
                if (dialogSoftKeyWord == null) {
                    dialogSoftKeyWord = new DialogLiveRoomSoftKeyword(mContext, Utils.dp2px(50));
                    dialogSoftKeyWord.setOnBtnClickListener(new DialogLiveRoomSoftKeyword.OnBtnClickListener() {
                        @Override
                        public void onBtnClick(int type, String content) {
                            // The dialog picks the message type itself, so typed text and other
                            // dialog actions all reach sendLiveMessage the same way.
                            sendLiveMessage(type, content);
                        }
                    });
                }
                dialogSoftKeyWord.dialog();
            }
        });

        mBinding.tvMore.setOnClickListener(v -> initPopWindow(mBinding.tvMore));

        mBinding.tvLiveNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Hides the viewer count until a type 18 message shows it again; returning false
                // leaves the long click unconsumed.
                mBinding.tvLiveNum.setVisibility(View.GONE);
                return false;
            }
        });

        mBinding.lyQuestionnaire.setOnClickListener(v -> {
            // Opens the questionnaire page for request code 77; onActivityResult refreshes the
            // questionnaire when that page returns RESULT_OK. isNotFastClick drops rapid repeat
            // taps.
            if (Utils.isNotFastClick()) {
                Intent intent = new Intent(ActivityLiveRoom.this, Activity_Web.class);
                intent.putExtra("url", entityLiveInfo.getQuestionnaire().getShare_url());
                intent.putExtra("name", entityLiveInfo.getQuestionnaire().getTitle());
                startActivityForResult(intent, 77);
            }
        });
    }

    private void pageFinish() {
        // Every exit path, including the back key, reports RESULT_OK.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 获取 clover
     */
    private void getLiveClover() {
        // First link of the load chain: on success it stores the cover data and moves on to the
        // room details; on failure it shows the error page.
        xqLiveModel.getLiveClover(new IBaseModel.OnLoaderListener<EntityLiveClover>() {
            @Override
            public void onComplete(EntityLiveClover bean) {
                entityLiveClover = bean;
                getLiveInfo();//直播间详情
            }

            @Override
            public void onError(String errorCode, String msg) {
                mLoadService.showCallback(ErrorCallback.class);
            }
        });
    }

    /**
     * 直播间详情
     */
    public void getLiveInfo() {
        // The detail request carries id, pid, the share code and the trial flag.
        xqLiveModel.getLiveInfo(new IBaseModel.OnLoaderListener<EntityLiveInfo>() {
            @Override
            public void onComplete(EntityLiveInfo bean) {
                // Order matters on success: showView needs entityLiveInfo, the history request
                // needs its tis_id, and the repeating timer is restarted last.
                mLoadService.showSuccess();

                entityLiveInfo = bean;
                showView();

                getLiveChatHistory();//最新聊天内容

                startOneDev();
            }

            @Override
            public void onError(String errorCode, String msg) {
                mLoadService.showCallback(ErrorCallback.class);
                Utils.showtoast(msg);

                // For this error code the player is also released, not just the error page shown.
                if (errorCode.equals("10003")) {
                    mBinding.liveplayer.releasePlay();
                }
            }
        }, id, pid, code, isTrySee);
    }

    /**
     * 最新聊天内容
     */
    public void getLiveChatHistory() {
        xqLiveModel.getLiveChatHistory(new IBaseModel.OnLoaderListener<EntityLiveChatHistory>() {
            @Override
            public void onComplete(EntityLiveChatHistory bean) {
                entityLiveChatHistory = bean;
                // Renames the current user's entries to "我", with the medal title in brackets when
                // there is one, e.g. medal "A" gives "(A)我"; every entry gets the room category.
                for (Entity_Chat_History t : bean.getLists()) {
                    if (t.getUserId().equals(bean.getUser_id())) {
                        if (!TextUtils.isEmpty(bean.getMedal_title())) {
                            t.setName("(" + bean.getMedal_title() + ")我");
                        } else {
                            t.setName("我");
                        }
                    }
                    t.setCategory(entityLiveInfo.getCategory());
                }

                // Both lists get the history when they exist: the portrait list and the player's
                // full-screen list.
                if (chatView != null)
                    chatView.addLiveMessage(bean.getLists());

                if (mBinding.liveplayer.getFullScreenChatView() != null)
                    mBinding.liveplayer.getFullScreenChatView().addLiveMessage(bean.getLists());

                // per_send_st of 1 starts the room muted; any other value unmutes it.
                if (entityLiveChatHistory.getPer_send_st() == 1) {//禁言
                    canNotSendMessage();
                } else {
                    canSendMessage();
                }

                // A non-empty room notice is appended as a local type "2" item under the current
                // user's id.
                if (!TextUtils.isEmpty(entityLiveInfo.getNotice())) {//直播公告
                    Entity_Chat_History item = new Entity_Chat_History();
                    item.setType("2");
                    item.setBody(entityLiveInfo.getNotice());
                    item.setUserId(entityLiveChatHistory.getUser_id());
                    addLiveMessage(item);
                }

                // Chat connects only after the history arrives, because incoming messages are
                // matched against entityLiveChatHistory's user id.
                initChat();
            }

            @Override
            public void onError(String code, String msg) {
                mLoadService.showCallback(ErrorCallback.class);
                Utils.showtoast(msg);
            }
        }, entityLiveInfo.getTis_id());
    }

    private void addLiveMessage(Entity_Chat_History item) {
        // Sends one item to whichever chat lists exist, so portrait and full-screen views stay in
        // step.
        if (chatView != null)
            chatView.addLiveMessage(item);
        if (mBinding.liveplayer.getFullScreenChatView() != null)
            mBinding.liveplayer.getFullScreenChatView().addLiveMessage(item);
    }

    /*发送消息*/
    public void sendLiveMessage(int type, String content) {
        // On success, types 1, 5 and 19 are echoed into the local lists, because messageArrived
        // drops messages whose userId is the current user. Other types, such as the periodic 8 and
        // the exit 3, show nothing locally.
        xqLiveModel.sendLiveMessage(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String bean) {
                // The echo also needs the chat history, since the sender's name, VIP flag, order
                // flag, avatar and id come from it.
                if ((type == 1 || type == 5 || type == 19) && entityLiveChatHistory != null) {//消息
                    Entity_Chat_History item = new Entity_Chat_History();
                    item.setCategory(entityLiveInfo.getCategory());
                    item.setVip(entityLiveChatHistory.getVip());
                    item.setIs_order(entityLiveChatHistory.getIs_order());
                    item.setType("" + type);
                    if (!TextUtils.isEmpty(entityLiveChatHistory.getMedal_title())) {
                        item.setName("(" + entityLiveChatHistory.getMedal_title() + ")我");
                    } else {
                        item.setName("我");
                    }

                    if (type == 19) {
                        // The flower body is built locally, e.g. name "我" and teacher name T gives
                        // "我送给T老师一朵小红花".
                        item.setBody(item.getName() + "送给" + entityLiveInfo.getTname() + "老师一朵小红花");
                        item.setTname(entityLiveInfo.getTname());
                    } else {
                        item.setBody(content);
                    }

                    item.setUserId(entityLiveChatHistory.getUser_id());
                    item.setImage(entityLiveChatHistory.getAvatar());

                    addLiveMessage(item);
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // The same error code that releases the player on load also stops and releases it
                // here, whatever message type failed.
                if (errorCode.equals("10003")) {
                    mBinding.liveplayer.stopPlay();
                    mBinding.liveplayer.releasePlay();
                }
            }
        }, entityLiveInfo.getTis_id(), type, content);
    }

    /**
     * 查看课程信息
     */
    public void getLiveRoomCourse() {
        xqLiveModel.getLiveRoomCourse(new IBaseModel.OnLoaderListener<List<EntityLiveRoomCourse>>() {
            @Override
            public void onComplete(List<EntityLiveRoomCourse> bean) {
                // Each success builds a new course panel inside ryOtherView, placed using
                // topHeight.
                new CourseView(mContext, mBinding.ryOtherView, topHeight, bean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                Utils.showtoast(msg);
            }
        }, id);
    }

    /**
     * 查看课件
     */
    public void getLiveRoomDoc() {
        xqLiveModel.getLiveRoomDoc(new IBaseModel.OnLoaderListener<List<EntityLiveRoomDoc>>() {
            @Override
            public void onComplete(List<EntityLiveRoomDoc> bean) {
                // Like the course panel, a new doc panel is built on every successful request.
                new DocView(mContext, mBinding.ryOtherView, topHeight, bean);
            }

            @Override
            public void onError(String errorCode, String msg) {
                Utils.showtoast(msg);
            }
        }, id);
    }

    /**
     * 查看排行榜
     */
    public void getLiveRoomShareBank() {
        xqLiveModel.getLiveRoomShareBank(new IBaseModel.OnLoaderListener<EntityLiveRoomShareBank>() {
            @Override
            public void onComplete(EntityLiveRoomShareBank bean) {
                // Unlike the course and doc panels, the rank panel is kept in a field; it also
                // gets id, type and pid.
                shareBankView = new ShareBankView(mContext, mBinding.ryOtherView, topHeight,
                        bean, id, type, pid);
            }

            @Override
            public void onError(String errorCode, String msg) {
                Utils.showtoast(msg);
            }
        }, id);
    }

    /*问卷*/
    public void getQuestionnaireInfo(String questionnaireId, boolean isShowDialog) {
        // Replaces the questionnaire inside entityLiveInfo and refreshes the entry button. With
        // isShowDialog true and the questionnaire active, portrait mode opens questionnaireView,
        // while full-screen mode moves the push container into the player and adds a questionnaire
        // card there.
        xqLiveModel.getQuestionnaireInfo(new IBaseModel.OnLoaderListener<Entity_ZhiJieKan.DataBean.QuestionnaireBean>() {
            @Override
            public void onComplete(Entity_ZhiJieKan.DataBean.QuestionnaireBean bean) {
                entityLiveInfo.setQuestionnaire(bean);
                initQuestionnaireView();

                if (isShowDialog && entityLiveInfo.getQuestionnaire().getQuestionnaireStatus()) {
                    if (!mBinding.liveplayer.isFullScreen()) {
                        questionnaireView.setInfo(bean.getShare_url(), bean.getTitle());
                        questionnaireView.addView();
                    } else {
                        chatPushView.addViewToParent(mBinding.liveplayer.getFullScreenChatView().getChatPushView());
                        chatPushView.addQuestionnaire(mContext, bean.getShare_url(), bean.getTitle());
                    }
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                Utils.showtoast(msg);
            }
        }, questionnaireId);
    }

    /*聊天*/
    private void initChat() {
        // The chat client gets the MQTT address, client id, subscribe and publish keys, and the
        // room's tis_id, all from the room details.
        chatManager = new ChatManager(mContext, entityLiveInfo.getMqtt_url(), entityLiveInfo.getClientid(),
                entityLiveInfo.getSubkey(), entityLiveInfo.getPubkey(), entityLiveInfo.getTis_id());

        chatManager.setmChatCallBack(new ChatManager.ChatCallBack() {
            @Override
            public void onFailure(String message) {
                Log.e("ChatManager", "onFailure:" + message);
            }

            @Override
            public void sendMessage(int type, String content) {
                // Sends requested by the chat client go through the same HTTP send and echo path
                // as button sends.
                sendLiveMessage(type, content);
            }

            @Override
            public void messageArrived(String response) {
                try {
                    JSONObject jsonObject_data = null;
                    // Every message must carry type, live_num and userId; if any is missing, the
                    // JSONException is caught and the whole message is ignored.
                    JSONObject jsonObject = new JSONObject(response);
                    int type = jsonObject.getInt("type");
                    int numberLive = jsonObject.getInt("live_num");
                    String userId = jsonObject.getString("userId");

                    // The viewer count updates before the type switch, so even the current user's
                    // own messages refresh it.
                    mBinding.tvLiveNum.setText(numberLive + "");

                    switch (type) {
                        case 1://消息
                        case 5://赞赏
                        case 11://直播后台点评老师
                        case 13://直播后台点评语音
                        case 19://送小红花
                        case 20://签到

                            // Own chat messages are skipped because sendLiveMessage already echoed
                            // them locally.
                            if (userId.equals(entityLiveChatHistory.getUser_id())) {//自己
                                return;
                            }
                            jsonObject_data = jsonObject.getJSONObject("content");
                            String content = jsonObject_data.toString();

                            // The content object is parsed with Gson; name and body are
                            // URL-decoded, then type, userId and category are set from the
                            // envelope and the room.
                            Entity_Chat_History item = new Gson().fromJson(content, Entity_Chat_History.class);
                            item.setName(URLEncodeing.toURLDecoder(item.getName()));
                            item.setBody(URLEncodeing.toURLDecoder(item.getBody()));
                            item.setType(type + "");
                            item.setUserId(userId);
                            item.setCategory(entityLiveInfo.getCategory());
                            if (type == 19) {
                                item.setTname(entityLiveInfo.getTname());
                            }

                            // Drops an item that exactly repeats the previous shown item: same
                            // user, type, body and time. Only the latest item is compared, so a
                            // repeat that arrives after another message is still shown.
                            if (lastItem != null && lastItem.getUserId().equals(item.getUserId()) && lastItem.getType().equals(item.getType())
                                    && lastItem.getBody().equals(item.getBody()) && lastItem.getTime().equals(item.getTime())) {
                                return;
                            }

                            addLiveMessage(item);
                            // lastItem only changes when an item is actually added.
                            lastItem = item;
                            break;
                        case 6://直播结束
                            // The end of the live only swaps the player cover to the end image;
                            // the player is not stopped here.
                            liveDisConnect();
                            break;
                        case 9://禁言
                            canNotSendMessage();
                            break;
                        case 10://取消禁言
                            canSendMessage();
                            break;
                        case 14://单个禁言
                            JSONObject json = jsonObject.getJSONObject("per_send_st");
                            int status = json.getInt("status");
                            String user_id = json.getString("user_id");
                            // A single-user mute only applies when its user_id matches the current
                            // user; status 1 mutes and any other status unmutes.
                            if (user_id.equals(entityLiveChatHistory.getUser_id())) {
                                if (status == 1) {//禁言
                                    canNotSendMessage();
                                } else {
                                    canSendMessage();
                                }
                            }
                            break;
                        case 16://直播间公告
                            String body = jsonObject.getJSONObject("content").getString("body");
                            // Shown as a push card, not added to the chat lists.
                            showNotice(body);
                            break;
                        case 17://签到开启
                            jsonObject_data = jsonObject.getJSONObject("content");
                            JSONObject sign = jsonObject_data.getJSONObject("sign");
                            String signid = sign.getString("signid");
                            String expired = sign.getString("expired");

                            showSign(signid, expired);
                            break;
                        case 18://live_num不显示/显示
                            JSONObject hits = jsonObject.getJSONObject("content").optJSONObject("hits");
                            int hits_show = hits.getInt("hits_show");
                            // hits_show of 1 shows the viewer count; any other value hides it.
                            mBinding.tvLiveNum.setVisibility(hits_show == 1 ? View.VISIBLE : View.GONE);
                            break;
                        case 21://查看课件
                            // The doc and goods counters only decide which entries the next "more"
                            // popup shows.
                            entityLiveInfo.setDoc(jsonObject.getJSONObject("content").getInt("extra"));
                            break;
                        case 22://查看课程信息
                            entityLiveInfo.setGoods(jsonObject.getJSONObject("content").getInt("extra"));
                            break;
                        case 23://问卷
                            String questionnaireId = jsonObject.getJSONObject("content").getString("extra");
                            // Fetches the questionnaire and shows it at once, in whichever mode is
                            // active.
                            getQuestionnaireInfo(questionnaireId, true);
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // The callback is set before connecting, so no arriving message misses it.
        chatManager.connect();
    }

    /*签到*/
    private void showSign(String signid, String expired) {
        // When the user signs in, a local type 20 item is added for them, built from their history
        // profile just like a sent message.
        chatPushView.setSignCallBack(new ChatPushView.SignCallBack() {
            @Override
            public void sign() {
                Entity_Chat_History item = new Entity_Chat_History();
                item.setType("20");
                if (!TextUtils.isEmpty(entityLiveChatHistory.getMedal_title())) {
                    item.setName("(" + entityLiveChatHistory.getMedal_title() + ")我");
                } else {
                    item.setName("我");
                }
                item.setCategory(entityLiveInfo.getCategory());
                item.setVip(entityLiveChatHistory.getVip());
                item.setIs_order(entityLiveChatHistory.getIs_order());
                item.setUserId(entityLiveChatHistory.getUser_id());
                item.setImage(entityLiveChatHistory.getAvatar());

                addLiveMessage(item);
            }
        });
        // The card goes into the full-screen push area or the portrait lyChatPush, depending on
        // the player's current mode.
        if (mBinding.liveplayer.isFullScreen()) {
            chatPushView.addViewToParent(mBinding.liveplayer.getFullScreenChatView().getChatPushView());
        } else {
            chatPushView.addViewToParent(mBinding.lyChatPush);
        }
        chatPushView.addSign(id, pid, type, signid, expired);
    }

    private void showNotice(String body) {
        // Same parent choice as the sign-in card, so the notice shows in whichever mode is active.
        if (mBinding.liveplayer.isFullScreen()) {
            chatPushView.addViewToParent(mBinding.liveplayer.getFullScreenChatView().getChatPushView());
        } else {
            chatPushView.addViewToParent(mBinding.lyChatPush);
        }
        chatPushView.addNotice(body);
    }

    private void canSendMessage() {
        isCanNotSendMessage = false;

        mBinding.tvChat.setText("请输入聊天内容...");
        // Chat state 0 re-enables input in the full-screen chat view, to match the portrait hint
        // text.
        mBinding.liveplayer.getFullScreenChatView().setChatState(0);
    }

    private void canNotSendMessage() {
        isCanNotSendMessage = true;

        mBinding.tvChat.setText("直播已被禁言，请联系管理员");
        // An open input dialog is closed so a mute takes effect at once; state 2 applies the mute
        // to the full-screen input.
        if (dialogSoftKeyWord != null) {
            dialogSoftKeyWord.dismissDialog();
        }

        mBinding.liveplayer.getFullScreenChatView().setChatState(2);
    }

    private void liveDisConnect() {
        // Called when the live ends; the end image path is joined to the image base URL.
        mBinding.liveplayer.setClover(UrlTools.BASE_URL_PIC + entityLiveClover.getLive_end_img());
    }

    /**
     * 显示数据
     */
    private void showView() {
        ((TextView) mBinding.lyTitle.findViewById(R.id.tv_title)).setText(entityLiveInfo.getName());

        // The viewer-count pill gets a rounded background with a 50dp radius; the count and its
        // visibility come from the room details.
        mBinding.tvLiveNum.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4D000000"),
                0, Color.parseColor("#4D000000"), Utils.dp2px(50)));
        mBinding.tvLiveNum.setText(entityLiveInfo.getHits() + "");
        mBinding.tvLiveNum.setVisibility(entityLiveInfo.getHits_show() == 1 ? View.VISIBLE : View.GONE);
        // The player starts here, during showView, before the chat history has arrived.
        initPlayer();
        mBinding.tvChat.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#DCDCDC"),
                Utils.dp2px(1), Color.parseColor("#F4F4F4"), Utils.dp2px(2)));


        // Must exist before showSign below and before any chat message or full-screen change uses
        // it.
        chatPushView = new ChatPushView();

        // A sign-in card appears on entry only when the user has not signed in and sign_time is
        // not "-1"; the card's expiry is passed as "-1".
        if (entityLiveInfo.getIs_signed() == 0 && !entityLiveInfo.getSign_time().equals("-1")) {//未签到且签到已开启
            showSign(entityLiveInfo.getClock_id(), "-1");
        }

        // Chat height is the screen height minus topHeight minus 60dp; e.g. a 2000px screen at
        // density 3 gives 2000 - 795 - 180 = 1025px.
        mBinding.lyChat.getLayoutParams().height = Utils.getScreenHeight(mContext) - topHeight - Utils.dp2px(60);
        chatView = new CommonChatView(mContext, mBinding.lyChat);
        chatView.setOnRecyclerViewScrollListener(new CommonChatView.OnRecyclerViewScrollListener() {
            @Override
            public void isCanScroll(boolean isCan) {
                Log.e("isCanScroll", "isCanScroll = " + isCan);
                // The top shading shows only while the chat list can still scroll.
                mBinding.ivChatTopAg.setVisibility(isCan ? View.VISIBLE : View.GONE);
            }
        });

        initQuestionnaireView();
    }

    private void initQuestionnaireView() {
        // The overlay view is built once and reused; the entry button's visibility follows the
        // current questionnaire status on each call.
        if (questionnaireView == null) {
            questionnaireView = new QuestionnaireView(mContext, mBinding.ryOtherView);
        }

        if (entityLiveInfo.getQuestionnaire().getQuestionnaireStatus()) {
            mBinding.lyQuestionnaire.setVisibility(View.VISIBLE);
        } else {
            mBinding.lyQuestionnaire.setVisibility(View.GONE);
        }
    }

    /**
     * 播放
     */
    private void initPlayer() {
        // The stream address arrives Base64-encoded and is decoded before play; RTC mode is used
        // only when live_platform equals 7.
        String videoPlay = new String(Base64.decode(entityLiveInfo.getVideo_url().getBytes(), Base64.DEFAULT));
        mBinding.liveplayer.setIsRtc(entityLiveInfo.getLive_platform() == 7);
        mBinding.liveplayer.setClover(UrlTools.BASE_URL_PIC + entityLiveClover.getLive_img());
        mBinding.liveplayer.setPlayInfo(videoPlay, entityLiveInfo.getName(), true);
        mBinding.liveplayer.setOnSendMessageListener(new LivePlayer.OnSendMessageListener() {//赞赏
            @Override
            public void sendMessage(int type, String content) {
                sendLiveMessage(type, content);
            }
        });
        mBinding.liveplayer.setOnPlayerStateChange(new WebRTCView.OnPlayerStateChange() {
            @Override
            public void play() {
                // The trial countdown starts on the first play when the trial is on and try_time
                // is positive; try_time is in minutes, e.g. 5 gives 300,000 ms.
                if (isTrySee == 1 && entityLiveInfo.getTry_time() > 0 && trySeeTimeCount == null) {
                    trySeeTimeCount = new TrySeeTimeCount((int) (entityLiveInfo.getTry_time() * 60 * 1000), 1000);
                    trySeeTimeCount.start();
                }
            }
        });

        mBinding.liveplayer.setOnFullScreenStateChange(new LivePlayer.OnFullScreenStateChange() {
            @Override
            public void onChange(boolean isFullScreen) {
                // Toggling full screen moves the shared push container into the matching parent;
                // leaving full screen also drops any questionnaire card.
                chatPushView.addViewToParent(isFullScreen ? mBinding.liveplayer.getFullScreenChatView().getChatPushView() : mBinding.lyChatPush);
                if (!isFullScreen) {
                    chatPushView.removeQuestionnaire();
                }
            }
        });
        mBinding.liveplayer.startPlay();

        // Set only after startPlay, so lifecycle calls touch the player only once it is
        // configured.
        isInitPlay = true;
    }

    /**
     * Counts down the trial period; ticks do nothing, and at the end playback stops and a dialog
     * offers only a way out through pageFinish.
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
            // Playback is released before the dialog opens, so the stream cannot go on behind it.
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

    /**
     * 监听横竖屏幕变化
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Each configuration change toggles the player between small and full screen, and the
        // title bar hides while full screen.
        super.onConfigurationChanged(newConfig);

        mBinding.liveplayer.onSwitchSmallAndFullScreen();
        mBinding.lyTitle.setVisibility(mBinding.liveplayer.isFullScreen() ? View.GONE : View.VISIBLE);
    }

    /*定时发送 type 8 消息*/
    Handler mOneDevHandler = new Handler() {
        // Every message from the timer sends an empty type 8 message, whatever the message
        // contains.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sendLiveMessage(8, "");
        }
    };
    private TimerManager oneDevManager;
    private void startOneDev() {
        // Any running timer is stopped first, so reloading the room details never leaves two
        // timers sending.
        if (oneDevManager != null) {
            oneDevManager.stopTimer();
            oneDevManager = null;
        }
        if (oneDevManager == null) {
            // The timer posts to mOneDevHandler, which does the sending.
            oneDevManager = new TimerManager(mOneDevHandler, 5 * 1000, 10 * 60 * 1000);//10分钟一次
            oneDevManager.startTimer();
        }
    }


    /*更多操作*/
    private Entity_Chat_History lastItem = null;
    /**
     * Builds a new popup on each tap. Rank, doc and course entries follow is_rank, doc and goods,
     * and tvMore shows only when all three are 0. The popup opens at the anchor's top-left screen
     * position.
     */
    private void initPopWindow(View anchor) {
        ItemCommonLiveroomWindowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ActivityLiveRoom.this), R.layout.item_common_liveroom_window, null, false);
        PopupWindow mPopWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setAnimationStyle(R.anim.anim_pop);
        mPopWindow.setTouchable(true);
        mPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        // A background drawable is set on the focusable popup, so a touch outside it closes the
        // popup.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x000000));

        binding.tvShareBank.setVisibility(entityLiveInfo.getIs_rank() == 1 ? View.VISIBLE : View.GONE);
        binding.tvDoc.setVisibility(entityLiveInfo.getDoc() == 0 ? View.GONE : View.VISIBLE);
        binding.tvCourse.setVisibility(entityLiveInfo.getGoods() == 0 ? View.GONE : View.VISIBLE);
        if (entityLiveInfo.getIs_rank() == 0 && entityLiveInfo.getDoc() == 0 && entityLiveInfo.getGoods() == 0) {
            binding.tvMore.setVisibility(View.VISIBLE);
        } else {
            binding.tvMore.setVisibility(View.GONE);
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        mPopWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0], location[1]);

        binding.tvShareBank.setOnClickListener(v -> {//排行榜
            // Each entry starts its request and closes the popup at once; the panel appears later,
            // when the request succeeds.
            getLiveRoomShareBank();

            mPopWindow.dismiss();
        });
        binding.tvCourse.setOnClickListener(v -> {//课程信息
            getLiveRoomCourse();

            mPopWindow.dismiss();
        });
        binding.tvDoc.setOnClickListener(v -> {
            getLiveRoomDoc();

            mPopWindow.dismiss();
        });
    }

    /**
     * @param isSecure 防录屏
     */
    private void setWindowSecure(boolean isSecure) {
        // The flag is only added or cleared when it would change, so repeat calls leave the window
        // attributes alone.
        if (isSecure) {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                return;
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                return;
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops the player in the background; onResume restarts it.
        super.onPause();
        if (isInitPlay)
            mBinding.liveplayer.stopPlay();
    }

    @Override
    protected void onResume() {
        // Reconnects chat on every resume after the first connect; on the first resume chatManager
        // is still null, because it is built only after the history loads.
        super.onResume();
        Log.e("ChatManager", "onResume");

        if (chatManager != null) {
            chatManager.reconnect();
        }
        if (isInitPlay)
            mBinding.liveplayer.startPlay();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key acts on ACTION_DOWN and goes through pageFinish, so it sets the same result
        // as the title back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                pageFinish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A questionnaire page that returns RESULT_OK triggers a refresh without opening a dialog,
        // which updates the entry button.
        if (resultCode == RESULT_OK && requestCode == 77) {//问卷回调
            getQuestionnaireInfo(entityLiveInfo.getQuestionnaire().getId(), false);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player and disconnects chat, then sends the type 3 exit message only if the
        // room details loaded, because the send reads their tis_id; both timers are stopped last.
        super.onDestroy();

        mBinding.liveplayer.releasePlay();
        if (chatManager != null) {
            chatManager.disconnect();
        }

        if (entityLiveInfo != null) {
            sendLiveMessage(3, "");//退出直播
        }

        if (oneDevManager != null) {
            oneDevManager.stopTimer();
        }
        if (trySeeTimeCount != null) {
            trySeeTimeCount.cancel();
            trySeeTimeCount = null;
        }
    }

    /* 上次送小红花的时间 */
    private long lastSendFlowerTime = 0l;

    /**
     * 265dp offset for the top of the screen, used for the chat height and to place the course,
     * doc and rank panels.
     */
    private int topHeight = Utils.dp2px(265);
}
