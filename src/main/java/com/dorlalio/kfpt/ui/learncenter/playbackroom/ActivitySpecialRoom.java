/*
 * Runs a course room screen that loads one course's detail, shows its exam papers and course units
 * as swipeable list pages, and plays the current unit's video from the saved point. The load
 * starts in initData through combinRequest. Replies come back as messages to MyHandler, which
 * hands the detail JSON to checkRequestData and then to handleCombinRequestData and showDetUI.
 * That path requests the unit's video, which arrives in get_url and then initVideoView. While a
 * video is open, a timer repeats a one-device check. Playback progress is uploaded before the unit
 * changes, when the screen pauses and when it is destroyed.
 */
package com.dorlalio.kfpt.ui.learncenter.playbackroom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareAPI;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.base_ui.ViewPageAdapter;
import com.dorlalio.kfpt.base_ui.WrapContentViewPager;
import com.dorlalio.kfpt.common.WebViewCallBack;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.entity.Entity_ZhuanTiKeDet;
import com.dorlalio.kfpt.entity.Tab_Entity;
import com.dorlalio.kfpt.entity.learncenter.EntityCheckLive;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.js.AndroidInterface;
import com.dorlalio.kfpt.js.WebJsCallBack;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.onlineschool.ui.class_download.Activity_ChoseDownload;
import com.dorlalio.kfpt.player.DefinitionController;
import com.dorlalio.kfpt.player.DefinitionVideoView;
import com.dorlalio.kfpt.questionbank.adapter.Adapter_Tab_MulitItem;
import com.dorlalio.kfpt.questionbank.gsonentity.Tab_MultipleEntity;
import com.dorlalio.kfpt.tools.CheckUtil;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.NumberUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TimerManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;
import com.dorlalio.kfpt.widgets.PaoMaTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class ActivitySpecialRoom extends WebJsCallBack {

	/**
	 * Used as the log tag for every Log.e call in this activity.
	 */
	private static String TAG = ActivitySpecialRoom.class.getSimpleName();
	/**
	 * Created in initData before httpUtils, because MyHttpUtils is given this handler to deliver
	 * request results.
	 */
	private ActivitySpecialRoom.MyHandler mMyHandler;
	/**
	 * Null until initData runs. Every controller request takes it, so no request may start before
	 * initData.
	 */
	private MyHttpUtils httpUtils = null;
	/**
	 * Used only by getQuestionnaireInfo to refresh the questionnaire after a web page returns.
	 */
	private XqLiveModel xqLiveModel = new XqLiveModel();
	/**
	 * Overlays switched by showLoading, showNetError and showNoData. The no-net and no-data
	 * overlays also act as retry buttons in setListener.
	 */
	private LinearLayout ly_nonet, ly_nodata, ly_loading;
	ImageView imgBack;
	TextView tv_title;
	ImageView imgTitleRight;
	ImageView iv_share;

	LinearLayout ly_bg;
	private NestedScrollView myscroview;
	ConstraintLayout cy_info;
	ImageView iv_thumb;
	LinearLayout ly_notice;
	PaoMaTextView tv_gonggao;
	private WrapContentViewPager viewpager;
	DefinitionVideoView ijkVideoView;
	/**
	 * Filled only for type "3" details, with a paper tab at index 0 and a course tab at index 1.
	 * The select flag of each entry mirrors current_tab_position.
	 */
	private List<Tab_MultipleEntity> datalist_tab = new ArrayList<Tab_MultipleEntity>();
	FrameLayout fram_layout;

	LinearLayout ly_web, ly_web_father;
	TextView tv_web_title;
	ImageView ig_web_back, ig_web_close;
	/**
	 * Replaced on each successful video reply in get_url and stopped in onDestroy, so at most one
	 * device-check timer runs.
	 */
	TimerManager timer_manager;

	LinearLayout ly_title;
	private RecyclerView rc_tabs;
	private Adapter_Tab_MulitItem adapter_tab;
	/**
	 * Index of the shown list page. It is 1 for type "3" details, which opens the course list
	 * after the paper list, and 0 otherwise.
	 */
	private int current_tab_position = 0;
	private ImageView iv_questionnaire;

	// 播放
	DefinitionController videoController;
	/**
	 * Maps each definition label to a stream URL, as returned by controller.getVideoUrlList.
	 * initVideoView replaces it and starts from the entry keyed "标清".
	 */
	LinkedHashMap<String, String> videos = new LinkedHashMap<String, String>();
	int second = 0;// 第三方记录的时间点，以秒为单位的
	int rate = 0;// 第三方记录的百分比，如 记录百分比为80 ，即当前时长的 80%
	int bofangStatus = 0;// 0为还未开始播放 1为播放结束 2为播放过 3为暂停

	private LinearLayout ly_cur_play;
	private LinearLayout ly_cur_play_download;
	private LinearLayout ly_cur_play_next_course;
	private TextView tv_cur_play_name;

	private LinearLayout ly_recent_live;
	private ImageView iv_recent_live_teacher_avator;
	private TextView tv_recent_live_name;
	private TextView tv_recent_live_info;
	private TextView tv_recent_live_play;

	/**
	 * Path that showHomeWork appends to the user's web prefix before adding the workid and xid
	 * query parameters.
	 */
	String workUrl = "/pages/edu/work/textindex";
	private AgentWeb agentWeb;
	/**
	 * Issues every HTTP request of this screen, each given httpUtils, and also supplies
	 * animations, URL building and progress reading.
	 */
	SpecialRoomController controller = new SpecialRoomController();
	/**
	 * Course id from the "kechengId" extra. It is sent with the detail, video, progress and live
	 * requests.
	 */
	private String kecheng_id = "";
	/**
	 * Id of the unit being played, or "" when none is chosen. Play buttons, the next-course button
	 * and controller.getUnitId change it. Progress uploads are tagged with its current value.
	 */
	String unitId = "";
	String name = "";
	/**
	 * From the "checkLive" extra. When true, a successful detail load also asks whether a live
	 * session is running, which may pop up a join dialog.
	 */
	private boolean checkLive = false;

	/**
	 * Bookkeeping for a combined load. iCombinRequestNum counts the replies still awaited and is
	 * set to 1 by combinRequest for the single detail request.
	 */
	private boolean isCombinRequestData = false;
	private int iCombinRequestNum = 0;
	/**
	 * Raw JSON of the detail reply. An empty value means the request failed and leads to the
	 * net-error overlay.
	 */
	private String detGsonStr = "";
	/**
	 * Parsed course detail, null until a load succeeds. The notice, live, next-course and jump
	 * handlers read it.
	 */
	Entity_ZhuanTiKeDet entity_keChengDet=null;
	/**
	 * Questionnaire from the latest video reply or refresh. A non-null bean with status true makes
	 * iv_questionnaire visible.
	 */
	Entity_ZhiJieKan.DataBean.QuestionnaireBean questionnaireBean;
	/**
	 * Id from the latest video reply. mOneDevHandler sends it with each device check.
	 */
	String tis_id = "";
	/**
	 * Adapter of the course list page. get_url refreshes it after moving the "playing" flag.
	 */
	private BaseRecylerViewAdapter<Entity_ZhuanTiKeDet.DataBean.CourseBean,BaseRecylerViewHolder> adapter;
	/**
	 * The same list object the course page adapter binds. get_url edits flags in place, so the
	 * rows change after notifyDataSetChanged.
	 */
	List<Entity_ZhuanTiKeDet.DataBean.CourseBean> courseLists;
	/**
	 * Handler given to the device-check timer. Each message it handles asks controller.checkOneDev
	 * with the current tis_id, and the reply reaches checkOneDev through MyHandler as message 205.
	 */
	Handler mOneDevHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			controller.checkOneDev(httpUtils, tis_id);
		}
	};

	@Override
	protected void setConvertView(Bundle savedInstanceState) {
		// Stores the inflated room layout in the inherited view field, and the later findViewById
		// calls look up views inside it.
		view = inflater.inflate(R.layout.activity_specialdet_room, null);
	}

	@Override
	protected void findViewById() {
		ly_nonet = (LinearLayout) findViewById(R.id.ly_nonet);
		ly_nodata = (LinearLayout) findViewById(R.id.ly_nodata);
		ly_loading = (LinearLayout) findViewById(R.id.ly_loading);
		imgBack = (ImageView) findViewById(R.id.imgBack);
		tv_title = (TextView) findViewById(R.id.tv_title);
		imgTitleRight = (ImageView) findViewById(R.id.imgTitleRight);
		iv_share = (ImageView) findViewById(R.id.iv_share);
		iv_share.setVisibility(View.GONE);
		imgTitleRight.setVisibility(View.GONE);

		ly_bg = (LinearLayout) findViewById(R.id.ly_bg);
		myscroview = (NestedScrollView) findViewById(R.id.myscroview);

		cy_info = (ConstraintLayout) findViewById(R.id.cy_info);
		iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
		ly_notice = (LinearLayout) findViewById(R.id.ly_notice);
		// Rounded background in the notice's own colour with a 5 dp corner radius, built by
		// ShapeUtils instead of a drawable resource.
		ly_notice.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F7F7F7"), 0,
				Color.parseColor("#F7F7F7"), Utils.dp2px(context,5.0F)));
		tv_gonggao = (PaoMaTextView) findViewById(R.id.tv_gonggao);
		viewpager = (WrapContentViewPager) findViewById(R.id.viewpager);

		ijkVideoView = (DefinitionVideoView) findViewById(R.id.py_playview);
		fram_layout = (FrameLayout) findViewById(R.id.fram_layout);

		ly_web = (LinearLayout) findViewById(R.id.ly_web);
		ly_web_father = (LinearLayout) findViewById(R.id.ly_web_father);
		tv_web_title = (TextView) findViewById(R.id.tv_web_title);
		ig_web_back = (ImageView) findViewById(R.id.ig_web_back);
		ig_web_close = (ImageView) findViewById(R.id.ig_web_close);

		ly_title = (LinearLayout) findViewById(R.id.ly_title);

		rc_tabs = (RecyclerView) findViewById(R.id.rc_tabs);

		iv_questionnaire = (ImageView) findViewById(R.id.iv_questionnaire);

		ly_cur_play = (LinearLayout) findViewById(R.id.ly_cur_play);
		ly_cur_play_download = (LinearLayout) findViewById(R.id.ly_cur_play_download);
		ly_cur_play_next_course = (LinearLayout) findViewById(R.id.ly_cur_play_next_course);

		tv_cur_play_name = (TextView) findViewById(R.id.tv_cur_play_name);

		// Same 5 dp rounded light fill for the current-unit bar. This call converts dp without
		// passing a context.
		ly_cur_play.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0,
				Color.parseColor("#F9F9F9"), Utils.dp2px(5.0F)));

		ly_recent_live= findViewById(R.id.ly_recent_live);
		iv_recent_live_teacher_avator= findViewById(R.id.iv_recent_live_teacher_avator);
		tv_recent_live_name= findViewById(R.id.tv_recent_live_name);
		tv_recent_live_info= findViewById(R.id.tv_recent_live_info);
		tv_recent_live_play= findViewById(R.id.tv_recent_live_play);

			// A 30 dp radius makes the recent-live row a pill shape, and the 12.5 dp radius below
			// rounds the play button.
			ly_recent_live.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0,
				Color.parseColor("#F9F9F9"), Utils.dp2px(30.0F)));

			tv_recent_live_play.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), 0,
				Color.parseColor("#298DFF"), Utils.dp2px(12.5f)));

	}

	@Override
	protected void setListener() {
		// Returns RESULT_OK with an empty intent before finishing, the same as the hardware back
		// key in onKeyDown.
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setResult(RESULT_OK, new Intent());
				finish();
			}
		});

		// Tapping the no-data overlay hides it and restarts the whole detail load. The no-net
		// overlay below does the same.
		ly_nodata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showNoData(false);
				combinRequest();
			}
		});

		ly_nonet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showNetError(false);
				combinRequest();
			}
		});

		// Opens the full notice in a dialog, but only once a detail has loaded and while the
		// activity is not finishing.
		ly_notice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!isFinishing()) {
					if(entity_keChengDet!=null){
						new Dialog_GongGao(ActivitySpecialRoom.this).dialog(entity_keChengDet.getData().getNotice());
					}
				}
			}
		});

		// Steps back in the homework page's history. When back() reports nothing to go back to,
		// the web panel slides out and is hidden.
		ig_web_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Utils.isEmpty("" + agentWeb)) {
					return;
				}
				if (!agentWeb.back()) {
					ly_web.startAnimation(controller.getWebHideAnimation());
					ly_web.setVisibility(View.GONE);
				}
			}
		});

		// Hides the web panel at once, then clears the page history and rewinds through back(), so
		// the next homework opens without old pages behind it.
		ig_web_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ly_web.startAnimation(controller.getWebHideAnimation());
				ly_web.setVisibility(View.GONE);
				if (!Utils.isEmpty("" + agentWeb)) {
					agentWeb.getWebCreator().getWebView().clearHistory();
					while (agentWeb.back()) {
						agentWeb.back();
					}
				}
			}
		});

		// Opens the download chooser for this course with type "column". The bar is visible only
		// when showDetUI found is_cache and is_pay both "1". isNotFastClick drops rapid repeat
		// taps.
		ly_cur_play_download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Utils.isNotFastClick()) {
					intent = new Intent(ActivitySpecialRoom.this, Activity_ChoseDownload.class);
					intent.putExtra("id", kecheng_id);
					intent.putExtra("type", "column");
					startActivity(intent);
				}
			}
		});

		// getNextCourse returns null when no detail is loaded, or an array whose first slot stays
		// null when no later video exists. Progress is uploaded before unitId changes, so it is
		// recorded against the unit just watched.
		ly_cur_play_next_course.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Utils.isNotFastClick()) {
					String[] next_coure = getNextCourse(unitId);

					if (next_coure == null) {
						return;
					}
					// TextUtils.isEmpty also treats null as empty, so a missing next id shows the
					// "no next video" toast.
					if (!TextUtils.isEmpty(next_coure[0])) {
						uploadVideoViewRate();
						unitId = next_coure[0];
						dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
						controller.url_http(httpUtils, kecheng_id, unitId);
					} else {
						Utils.showtoast("没有下一节视频课程");
					}
				}
			}
		});

		// An unpaid, non-free course blocks entry with a toast. Otherwise status 1 shows "not
		// started" and status 2 opens the live room. showDetUI has already remapped status 4 in
		// this same object, and other statuses do nothing.
		ly_recent_live.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Utils.isNotFastClick()) {
					if (!entity_keChengDet.getData().getIs_pay().equals("1") &&
							!NumberUtil.isZero(entity_keChengDet.getData().getRecently_live().getPrice())) {
						Utils.showtoast(context, "请先购买");
					}else{
						int live_status= entity_keChengDet.getData().getRecently_live().getLive_status();
						if(live_status==1){
							Utils.showtoast(context,"当前课程暂未开播");
						}else if(live_status==2){
							jumpToLiveRoom(true, entity_keChengDet.getData().getRecently_live().getCourse_id(), true);

						}
					}
				}
			}
		});

		// Opens the questionnaire page with request code 77, so returning with RESULT_OK refreshes
		// the questionnaire in onActivityResult. The icon is only visible when
		// initQuestionnaireView found an active questionnaire.
		iv_questionnaire.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (Utils.isNotFastClick()) {
					Intent intent = new Intent(ActivitySpecialRoom.this, Activity_Web.class);
					intent.putExtra("url",questionnaireBean.getShare_url());
					intent.putExtra("name", questionnaireBean.getTitle());
					startActivityForResult(intent,77);
				}
			}
		});
	}

	@Override
	protected void initData() {
		// The handler must exist before MyHttpUtils is built, because every reply is posted to it.
		mMyHandler = new ActivitySpecialRoom.MyHandler(this);
		httpUtils = new MyHttpUtils(this, mMyHandler);
		intent = getIntent();
		kecheng_id = intent.getStringExtra("kechengId");
		unitId = intent.getStringExtra("unitId");
		// unitId is forced to "" when EmptyUtil reports it empty, so later comparisons see a
		// string. A non-empty extra asks to open on that unit once the detail arrives.
		if (new EmptyUtil<String>().isEmpty(unitId)) {
			unitId = "";
		}
		name = intent.getStringExtra("name");
		tv_title.setText(name);
		checkLive = intent.getBooleanExtra("checkLive", false);
		// A user ScreenCap setting of "0" sets FLAG_SECURE, which blocks screenshots and screen
		// recording of this window. Any other value clears the flag.
		if (UserData.getScreenCap(context).equals("0")) {
			setWindowSecure(true);
		} else {
			setWindowSecure(false);
		}

		// The layout loading overlay is hidden. Progress is shown instead by the dialog that
		// combinRequest opens.
		showLoading(false);
		combinRequest();
		
	}
	public void showLoading(boolean show) {
		if (show) {
			ly_loading.setVisibility(View.VISIBLE);
		}else {
			ly_loading.setVisibility(View.GONE);
		}
	}

	public void showNetError(boolean show) {
		if (show) {
			ly_nonet.setVisibility(View.VISIBLE);
		}else {
			ly_nonet.setVisibility(View.GONE);
		}
	}

	public void showNoData(boolean show) {
		if (show) {
			ly_nodata.setVisibility(View.VISIBLE);
		}else {
			ly_nodata.setVisibility(View.GONE);
		}
	}

//=====================================接口请求=====================================

	private void combinRequest() {
		// Starts a load that waits for exactly one reply, the detail. detGsonStr is cleared so a
		// stale reply cannot be reused, and the dialog stays until checkRequestData finishes.
		isCombinRequestData = true;
		iCombinRequestNum = 1;
		detGsonStr = "";
		dialog = Dialog_Factory.loadDialogBlack(this, "加载中..");
		controller.det_http(httpUtils, kecheng_id);
	}

	/**
	 * reqNum 0 stores the detail JSON. While more than one reply is pending the counter only drops
	 * by one. On the last reply (counter 1) the dialog closes, the counter resets to 0, and an
	 * empty detail shows the net-error overlay. With combinRequest's count of 1, the first reply
	 * finishes at once.
	 */
	private void checkRequestData(int reqNum, String gsonStr, String msg) {
		switch (reqNum) {
			case 0:
				detGsonStr = gsonStr;
				break;
		}

		if (iCombinRequestNum != 1) {
			iCombinRequestNum--;
		} else {
			showLoading(false);
			Dialog_Factory.dialogDismiss(context,dialog);
			isCombinRequestData = false;
			iCombinRequestNum = 0;
			if (new EmptyUtil<String>().isEmpty(detGsonStr)) {
				showNetError(true);
			} else {
				handleCombinRequestData();
			}
		}
	}

	/**
	 * The entity is reset first, so a reply whose errcode is not "0" leaves it null and shows the
	 * no-data overlay. Malformed JSON throws before that check and is only logged, leaving neither
	 * overlay nor detail shown.
	 */
	private void handleCombinRequestData() {
		try {
			entity_keChengDet = null;
			if (!Utils.isEmpty(detGsonStr)) {
				JSONObject jsonObject = new JSONObject(detGsonStr);
				String errcode = jsonObject.getString("errcode");
				if (errcode.equals("0") || errcode == "0") {
					Gson gson = new Gson();
					entity_keChengDet = gson.fromJson(detGsonStr, new TypeToken<Entity_ZhuanTiKeDet>() {}.getType());
				} }

			if (entity_keChengDet != null) {
				ly_bg.setVisibility(View.VISIBLE);
				showDetUI(entity_keChengDet);
				// Only requested after a good detail load. The reply comes back as message 206 and
				// is handled by get_check_living.
				if (checkLive) {
					controller.check_living_course(httpUtils, kecheng_id, "2");
				}
			} else {
				showNoData(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the room from a parsed detail and ends by choosing the unit to play. It returns early
	 * when the data part is empty. The cover, notice and download bar are set first. The
	 * recent-live row is shown only for a live whose course id is not "0". The list pages follow,
	 * and then the unit is chosen.
	 */
	private void showDetUI(Entity_ZhuanTiKeDet entity) {
		Entity_ZhuanTiKeDet.DataBean dataBean = entity.getData();
		if (new EmptyUtil<Entity_ZhuanTiKeDet.DataBean>().isEmpty(dataBean)) {
			return;
		}

		ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+dataBean.getThumb(), iv_thumb, BaseApplication.OPTIONS_ROUND_RADIUS);

		if (Utils.isEmpty(dataBean.getNotice())) {
			ly_notice.setVisibility(View.GONE);

		} else {
			ly_notice.setVisibility(View.VISIBLE);
			tv_gonggao.setText("课程公告：" + dataBean.getNotice());
		}
		// Download is offered only when caching is allowed and the course is paid, both as the
		// string "1".
		if (entity.getData().getIs_cache().equals("1") && entity.getData().getIs_pay().equals("1")) {
			ly_cur_play_download.setVisibility(View.VISIBLE);
		} else {
			ly_cur_play_download.setVisibility(View.GONE);
		}

		// Hidden first so a reload with no recent live clears a row shown by an earlier load.
		ly_recent_live.setVisibility(View.GONE);

		Entity_ZhuanTiKeDet.DataBean.RecentlyLiveBean recently_live =dataBean.getRecently_live();
		if(recently_live!=null&&!recently_live.getCourse_id().equals("0")){
			ly_recent_live.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+recently_live.getTeacher(),
					iv_recent_live_teacher_avator,BaseApplication.OPTIONS_CIRCLE);
			tv_recent_live_info.setText(recently_live.getCourse_name());
			tv_recent_live_play.setVisibility(View.GONE);

			//===========调试=============
			if(recently_live.getLive_status()==4){
				// Status 4 becomes 2 (live) for users whose debug flag is "1" and 1 (not started)
				// for everyone else. The change is written into the entity, so the row's click
				// handler sees the mapped value.
				if(UserData.getIsDebugPeople(context).equals("1")){
					recently_live.setLive_status(2);
				}else{
					recently_live.setLive_status(1);
				}
			}

			// Status 1 shows the start time in the name field. Status 2 shows the live text and
			// reveals the play button only if the course is paid or the live is free. Other
			// statuses leave the button hidden.
			switch (recently_live.getLive_status()){
				case 1:
					tv_recent_live_name.setText(recently_live.getBegin_time());
					break;
				case 2:
					tv_recent_live_name.setText("正在直播~点击进入直播间");
					if(entity.getData().getIs_pay().equals("1")||NumberUtil.isZero(entity.getData().getRecently_live().getPrice())){
						tv_recent_live_play.setVisibility(View.VISIBLE);
					}
					break;
			}
		}

		// Hidden until a video reply reports an active questionnaire.
		iv_questionnaire.setVisibility(View.GONE);
		ArrayList<View> viewList = new ArrayList<View>();

		// Type "3" builds two pages, papers at 0 and courses at 1, with a two-column tab grid in
		// place of the title row. Every other type builds a single course page.
		if (entity.getData().getType().equals("3")) {
			rc_tabs.setVisibility(View.VISIBLE);
			ly_title.setVisibility(View.GONE);

			GridLayoutManager manager = new GridLayoutManager(this, 2);
			rc_tabs.setLayoutManager(manager);
			// 考试目录
			viewList.add(getPaperListView(0,dataBean.getIs_pay(), dataBean.getPaper()));
			// 目录
			viewList.add(getCourseListView(1, entity.getData().getCourse()));
			// Set before handleTabsData so the "目录" tab at index 1 is the one marked selected.
			current_tab_position=1;
			handleTabsData(entity);
			adapter_tab = new Adapter_Tab_MulitItem(this, datalist_tab);
			rc_tabs.setAdapter(adapter_tab);
			// A tap selects the tab and moves the pager. The move also fires onPageSelected, which
			// resizes the pager to that page.
			adapter_tab.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
					change_tab(position);
					viewpager.setCurrentItem(position);
				}
			});
		} else {
			current_tab_position=0;
			rc_tabs.setVisibility(View.GONE);
			ly_title.setVisibility(View.VISIBLE);
			viewList.add(getCourseListView(0, entity.getData().getCourse()));
		}
		ViewPageAdapter viewPagerAdapter = new ViewPageAdapter(viewList, this);
		viewpager.setAdapter(viewPagerAdapter);
		// With the limit equal to the page count, the ViewPager keeps every page alive, so
		// switching tabs never rebuilds a list.
		viewpager.setOffscreenPageLimit(viewList.size());

		viewpager.setCurrentItem(current_tab_position);
		viewpager.addOnPageChangeListener(new MyOnPageChangeListener());
		viewpager.resetHeight(current_tab_position);
		// controller.getUnitId picks the unit from the requested id and the detail. A non-empty
		// result hides the cover and requests the video, whose reply arrives as message 204. An
		// empty one keeps the cover and hides the current-unit bar.
		unitId=controller.getUnitId(unitId,entity);
		bofangStatus = 0;
		if (!new EmptyUtil<String>().isEmpty(unitId)) {
			iv_thumb.setVisibility(View.GONE);
			controller.url_http(httpUtils, kecheng_id, unitId);
		} else {
			iv_thumb.setVisibility(View.VISIBLE);
			ly_cur_play.setVisibility(View.GONE);
		}
	}
	/**
	 * Rebuilds the tab entries from scratch. Only type "3" gets the two tabs, both as item type 0,
	 * and every other type leaves the list empty. The entry at current_tab_position is then marked
	 * selected. With a position of 1, "目录" is selected and "试卷目录" is not.
	 */
	private void handleTabsData(Entity_ZhuanTiKeDet entity) {
		datalist_tab.clear();
		if (entity != null && entity.getData() != null) {
			if (entity.getData().getType().equals("3")) {
				Tab_Entity tab_entity = new Tab_Entity();
				tab_entity.setName("试卷目录");
				tab_entity.setSelect(false);
				tab_entity.setName_color("#333333");
				tab_entity.setName_select_color("#298DFF");
				tab_entity.setName_size(16);
				tab_entity.setView_width(19);
				Tab_MultipleEntity multipleItem = new Tab_MultipleEntity(0, tab_entity);
				datalist_tab.add(multipleItem);

				Tab_Entity tab_entity1 = new Tab_Entity();
				tab_entity1.setName("目录");
				tab_entity1.setName_color("#333333");
				tab_entity1.setName_select_color("#298DFF");
				tab_entity1.setName_size(16);
				tab_entity1.setView_width(19);
				tab_entity1.setSelect(false);
				Tab_MultipleEntity multipleItem1 = new Tab_MultipleEntity(0, tab_entity1);
				datalist_tab.add(multipleItem1);
			}
			for (int i = 0; i < datalist_tab.size(); i++) {
				if (i == current_tab_position) {
					datalist_tab.get(i).getContent().setSelect(true);
				} else {
					datalist_tab.get(i).getContent().setSelect(false);
				}
			}
		}
	}
	/**
	 * Marks only the entry at position as selected and redraws. adapter_tab is created only in the
	 * type "3" branch of showDetUI.
	 */
	private void change_tab(int position) {
		current_tab_position = position;
		for (int i = 0; i < datalist_tab.size(); i++) {
			if (i == position) {
				datalist_tab.get(i).getContent().setSelect(true);
			} else {
				datalist_tab.get(i).getContent().setSelect(false);
			}
		}

		adapter_tab.notifyDataSetChanged();
	}
	/**
	 * Registers a page view with the pager under its index, which resetHeight then uses to size
	 * the pager to that page.
	 */
	public void setWrapContentHeightViewPager(WrapContentViewPager viewPager, View view, int position) {
		viewPager.setViewForPosition(view, position);
	}

	private View getPaperListView(int position,String isPay,List<Entity_ZhuanTiKeDet.DataBean.PaperBean> datalists) {
		// The page is registered before the data checks, so a null or empty paper list still
		// yields a blank page at its index.
		View view = LayoutInflater.from(this).inflate(R.layout.item_recylerview, viewpager, false);
		setWrapContentHeightViewPager(viewpager, view, position);
		if (datalists==null) {
			return view;
		}
		if (datalists.size()>0) {
			RecyclerView recylerview =  view.findViewById(R.id.recylerview);
			LinearLayoutManager manager = new LinearLayoutManager(context);
			manager.setOrientation(RecyclerView.VERTICAL);
			recylerview.setLayoutManager(manager);

			recylerview.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(context, 5.0F)));

			BaseRecylerViewAdapter<Entity_ZhuanTiKeDet.DataBean.PaperBean, BaseRecylerViewHolder> adapter=new BaseRecylerViewAdapter<Entity_ZhuanTiKeDet.DataBean.PaperBean, BaseRecylerViewHolder>() {
				@Override
				public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
					View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_paper,parent,false);
					return new BaseRecylerViewHolder(view);
				}

				@Override
				public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
					TextView tv_name= (TextView) holder.getView(R.id.tv_name);
					TextView tv_info= (TextView) holder.getView(R.id.tv_info);
					TextView tv_info2= (TextView) holder.getView(R.id.tv_info2);
					ConstraintLayout cy_info=(ConstraintLayout)holder.getView(R.id.cl_root);
					View view_divider=holder.getView(R.id.view_divider);
					TextView tv_btn=(TextView)holder.getView(R.id.tv_btn);
					View view_top=holder.getView(R.id.view_top);
					View view_bottom=holder.getView(R.id.view_bottom);
					TextView tv_score=(TextView)holder.getView(R.id.tv_score);
					TextView tv_time=(TextView)holder.getView(R.id.tv_time);
					tv_name.setText(datalists.get(position).getName());
					tv_info.setText("试题数量："+datalists.get(position).getItem_count()
							+"  总分："+datalists.get(position).getScore()
							+"  及格分："+datalists.get(position).getPassed_score());

					String str="";
					String mode=datalists.get(position).getType();
					// Paper type 2 is exam mode and shows the exam time window. Any other number
					// is practice mode. The type must be numeric text for Integer.valueOf.
					if(Integer.valueOf(mode)==2){
						str=com.dorlalio.kfpt.tools.TextUtils.textAddColor("#FF1A1F","考试模式");
						tv_time.setText("考试时间："+datalists.get(position).getUse_time()+"-"+datalists.get(position).getEnd_time());
						tv_time.setVisibility(View.VISIBLE);
					}else{
						str=com.dorlalio.kfpt.tools.TextUtils.textAddColor("#1A7EFF","练习模式");
						tv_time.setVisibility(View.GONE);
					}
					// Html.fromHtml renders the coloured mode label that textAddColor produced
					// next to the time limit.
					tv_info2.setText(Html.fromHtml("答题时长："+datalists.get(position).getLimited_time()+"分钟  "+str));


					// Button and score are reset on every bind because recycled rows keep old
					// state. Only paid courses show a button: untested papers show status 1 "未开始"
					// in grey, status 2 "立即测试" in blue, and status 3 "立即测试" in grey. Tested papers
					// show "查看试卷" in orange plus the score.
					tv_btn.setVisibility(View.GONE);
					tv_score.setVisibility(View.GONE);
					String color="#D7D7D7";
					if (isPay.equals("1")) {
						if (datalists.get(position).getIs_test().equals("0")) {
							if (datalists.get(position).getIs_status().equals("1")) {
								// 未开始
								tv_btn.setText("未开始");
								tv_btn.setVisibility(View.VISIBLE);
							} else if (datalists.get(position).getIs_status().equals("2")) {
								// 可考试
								tv_btn.setText("立即测试");
								color="#047BFF";
								tv_btn.setVisibility(View.VISIBLE);
							} else if (datalists.get(position).getIs_status().equals("3")) {
								// 已结束
								tv_btn.setText("立即测试");
								tv_btn.setVisibility(View.VISIBLE);
							}
						} else {
							tv_btn.setText("查看试卷");
							color="#FF9618";
							tv_btn.setVisibility(View.VISIBLE);
							tv_score.setVisibility(View.VISIBLE);
							tv_score.setText("得分：" + datalists.get(position).getUscore() + "分");
						}
					}
					tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(color), 0, Color.parseColor(color), Utils.dp2px(context, 5.0F)));

					// The divider is hidden after the last row. The top and bottom connectors link
					// rows: a single row shows neither, and with three rows row 0 shows bottom,
					// row 1 shows both and row 2 shows top.
					if (position != datalists.size() - 1) {
						view_divider.setVisibility(View.VISIBLE);
					} else {
						view_divider.setVisibility(View.GONE);
					}

					if(datalists.size()==1){
						view_top.setVisibility(View.GONE);
						view_bottom.setVisibility(View.GONE);
					}else{
						if(position==0){
							view_top.setVisibility(View.GONE);
							view_bottom.setVisibility(View.VISIBLE);
						}else if(position==datalists.size()-1){
							view_top.setVisibility(View.VISIBLE);
							view_bottom.setVisibility(View.GONE);
						}else{
							view_top.setVisibility(View.VISIBLE);
							view_bottom.setVisibility(View.VISIBLE);
						}
					}

					// Needs a login first. Untested status 2 goes through a confirmation dialog to
					// the answer page, and a tested paper opens its result page directly. Statuses
					// 1 and 3 only toast.
					tv_btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (!new CheckUtil().checkLogin(context))
								return;
							int type=0;
							if (datalists.get(position).getIs_test().equals("0")) {
								if (datalists.get(position).getIs_status().equals("1")) {
									// 未开始
									Utils.showtoast(context,"考试未开始");
								} else if (datalists.get(position).getIs_status().equals("2")) {
									type=1;
									// 可考试
								} else if (datalists.get(position).getIs_status().equals("3")) {
									Utils.showtoast(context,"试卷已过期");
									// 已结束
								}

							} else {
								type=2;
							}
							if(type==1){
								// With lid 12 and type 2 this becomes
								// "<answer_link>?test_id=12&istype=2".
								String gourl = datalists.get(position).getAnswer_link() + "?test_id=" + datalists.get(position).getLid()+"&istype="+datalists.get(position).getType();
								show_paper_tishi_window(gourl);
							}else if(type==2){
								String gourl = datalists.get(position).getSubmit_link() + "?resultId=" + datalists.get(position).getResultId()
										+ "&test_id=" + datalists.get(position).getLid()+"&istype="+datalists.get(position).getType();
								Intent intent = new Intent(context, Activity_Web.class);
								intent.putExtra("url", gourl);
								intent.putExtra("isfrom", "3");
								// With request code 77, a RESULT_OK return reloads the detail,
								// which refreshes the paper list.
								startActivityForResult(intent, 77);
							}

						}
					});
				}
			};
			adapter.setDatas(datalists);
			recylerview.setAdapter(adapter);

		}
		return view;
	}

	/**
	 * Warns that analysis appears only after submitting and that leaving mid-test means starting
	 * over. OK opens the paper with isfrom "3" and request code 77. Cancel does nothing.
	 */
	private void show_paper_tishi_window(String url) {
		Dialg_Common_Confirm.Entity_Dialog entity = new Dialg_Common_Confirm.Entity_Dialog();
		entity.setStr_title("提示");
		entity.setStr_content("只有提交试卷才能查看解析\n中途退出测试需要重新作答哦");
		entity.setStr_ok_btn("确定");
		entity.setStr_cancel_btn("取消");
		Dialg_Common_Confirm dialg_Common_Confirm = new Dialg_Common_Confirm(context, entity);
		dialg_Common_Confirm.dialog();
		dialg_Common_Confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
			@Override
			public void ok() {
				Intent intent = new Intent(context, Activity_Web.class);
				intent.putExtra("url", url);
				intent.putExtra("isfrom", "3");
				startActivityForResult(intent, 77);
			}

			@Override
			public void cancel() {

			}
		});
	}

	private View getCourseListView(int position, List<Entity_ZhuanTiKeDet.DataBean.CourseBean>datalists) {
		// Stores the list for get_url to move the "playing" flag, and the adapter field below is
		// replaced each time this runs.
		this.courseLists=datalists;
		View view = LayoutInflater.from(this).inflate(R.layout.item_recylerview, viewpager, false);
		setWrapContentHeightViewPager(viewpager, view, position);
		if (datalists==null) {
			return view;
		}
		if (datalists.size() > 0) {
			RecyclerView recylerview = (RecyclerView) view.findViewById(R.id.recylerview);
			LinearLayoutManager manager = new LinearLayoutManager(context);
			manager.setOrientation(RecyclerView.VERTICAL);
			recylerview.setLayoutManager(manager);
			recylerview.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F9F9F9"), 0, Color.parseColor("#F9F9F9"), Utils.dp2px(context, 5.0F)));
			adapter=new BaseRecylerViewAdapter<Entity_ZhuanTiKeDet.DataBean.CourseBean, BaseRecylerViewHolder>() {
				@Override
				public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
					View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special_course,parent,false);
					return new BaseRecylerViewHolder(view);
				}

				@Override
				public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
					ImageView iv_thumb= (ImageView) holder.getView(R.id.iv_thumb);
					TextView txt_name= (TextView) holder.getView(R.id.tv_name);
					TextView tv_info= (TextView) holder.getView(R.id.tv_info);
					ConstraintLayout cy_info=(ConstraintLayout)holder.getView(R.id.cl_root);
					View view_divider=holder.getView(R.id.view_divider);
					TextView tv_btn=(TextView)holder.getView(R.id.tv_btn);
					View view_top=holder.getView(R.id.view_top);
					View view_bottom=holder.getView(R.id.view_bottom);
					LinearLayout ly_btn=(LinearLayout)holder.getView(R.id.ly_btn);
					GifImageView iv_gif=(GifImageView) holder.getView(R.id.iv_gif);
					TextView tv_paper= (TextView) holder.getView(R.id.tv_paper);
					TextView tv_paper_status= (TextView) holder.getView(R.id.tv_paper_status);
					txt_name.setText(datalists.get(position).getName());
					// Unit type "2" is a recorded video and shows its length in minutes. Other
					// types show the live start time.
					if(datalists.get(position).getType().equals("2")){
						tv_info.setText("时长："+datalists.get(position).getHours()+"分钟");
					}else{
						tv_info.setText("直播时间："+datalists.get(position).getBegin_time());
					}
					// Reset on each bind because flag 0 hides the button and flag 4 shows the gif,
					// and recycled rows must not keep either.
					ly_btn.setVisibility(View.VISIBLE);
					iv_gif.setVisibility(View.GONE);
					// 按钮填充色
					String bgColor="#FFFFFF";
					tv_btn.setTextColor(Color.parseColor("#FFFFFF"));
					// 按钮边框色
					String btnColor="#298DFF";
					// Flag chooses the button: 0 has no button, 1 and 2 show "播放" in blue, 3 shows
					// "暂未开始" in grey, 4 shows "直播中" in orange with the gif, and 5 shows "已结束" in
					// grey. Flag 6 keeps a white fill with a blue border and blue text to mark the
					// playing unit.
					switch (Integer.valueOf(datalists.get(position).getFlag())){
						case 0:
							btnColor="#298DFF";
							bgColor="#298DFF";
							ly_btn.setVisibility(View.GONE);
							break;
						case 1:
							iv_thumb.setImageResource(R.drawable.icon_double_circle);
							tv_btn.setText("播放");
							btnColor="#298DFF";
							bgColor="#298DFF";
							break;
						case 2:
							iv_thumb.setImageResource(R.drawable.icon_double_circle);
							tv_btn.setText("播放");
							btnColor="#298DFF";
							bgColor="#298DFF";
							break;
						case 3:
							iv_thumb.setImageResource(R.drawable.icon_double_circle_grey);
							tv_btn.setText("暂未开始");
							btnColor="#C4C4C4";
							bgColor="#C4C4C4";
							break;
						case 4:
							iv_thumb.setImageResource(R.drawable.icon_double_circle_orange);
							tv_btn.setText("直播中");
							iv_gif.setVisibility(View.VISIBLE);
							btnColor="#FF8A17";
							bgColor="#FF8A17";
							break;
						case 5:
							iv_thumb.setImageResource(R.drawable.icon_double_circle_grey);
							tv_btn.setText("已结束");
							btnColor="#C4C4C4";
							bgColor="#C4C4C4";
							break;
						case 6:
							iv_thumb.setImageResource(R.drawable.icon_double_circle);
							btnColor="#3683FF";
							tv_btn.setTextColor(Color.parseColor("#3683FF"));
							tv_btn.setText("播放中");
							break;
						default:
							bgColor="#298DFF";
							break;
					}
					// Drawn as a 1 dp border in btnColor around a bgColor fill with 5 dp corners.
					ly_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor(btnColor), Utils.dp2px(context, 1.0F),
							Color.parseColor(bgColor), Utils.dp2px(context, 5.0F)));
					// A test id of 0 means the unit has no homework. Otherwise a work_end of 0
					// shows red "未完成" and anything else shows grey "已完成".
					if(datalists.get(position).getTest_id()==0){
						tv_paper.setVisibility(View.GONE);
						tv_paper_status.setVisibility(View.GONE);
					}else{
						tv_paper.setVisibility(View.VISIBLE);
						tv_paper_status.setVisibility(View.VISIBLE);
						tv_paper.setText(datalists.get(position).getWork_name());
						if(datalists.get(position).getWork_end()==0){
							tv_paper_status.setText("未完成");
							tv_paper_status.setTextColor(Color.parseColor("#FF1430"));
						}else{
							tv_paper_status.setText("已完成");
							tv_paper_status.setTextColor(Color.parseColor("#C4C4C4"));
						}
					}

					if (position != datalists.size() - 1) {
						view_divider.setVisibility(View.VISIBLE);
					} else {
						view_divider.setVisibility(View.GONE);
					}
					if(datalists.size()==1){
						view_top.setVisibility(View.GONE);
						view_bottom.setVisibility(View.GONE);
					}else{
						if(position==0){
							view_top.setVisibility(View.GONE);
							view_bottom.setVisibility(View.VISIBLE);
						}else if(position==datalists.size()-1){
							view_top.setVisibility(View.VISIBLE);
							view_bottom.setVisibility(View.GONE);
						}else{
							view_top.setVisibility(View.VISIBLE);
							view_bottom.setVisibility(View.VISIBLE);
						}
					}

					// Flags 1 and 2 upload progress for the old unitId before switching and then
					// request the new video. Flag 4 opens the live room for this row's id. Flags
					// 3, 5 and 6 only toast, and flag 0 does nothing.
					tv_btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							switch (Integer.valueOf(datalists.get(position).getFlag())){
								case 0:
									break;
								case 1:
								case 2:
									uploadVideoViewRate();
									unitId = datalists.get(position).getId();
									dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
									controller.url_http(httpUtils, kecheng_id, unitId);
									break;
								case 3:
									Utils.showtoast(context,"直播暂未开始");
									break;
								case 4:
									jumpToLiveRoom(true, datalists.get(position).getId(), true);
									break;
								case 5:
									Utils.showtoast(context,"直播已结束");
									break;
								case 6:
									Utils.showtoast(context,datalists.get(position).getName()+"  正在播放中");
									break;
							}
							}
					});
					// Opens the homework of this row in the slide-in web panel, passing the test
					// id and the unit id.
					tv_paper_status.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
								showHomeWork(""+datalists.get(position).getTest_id(),datalists.get(position).getId());
						}
					});
				}
			};
			adapter.setDatas(datalists);
			recylerview.setAdapter(adapter);
		}
		return view;
	}

	/**
	 * Handles the video reply of message 204. errcode "0" sets up playback, 10003 releases the
	 * player, and any other code toasts the server message and hides the current-unit bar.
	 */
	private void get_url(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			String errcode = jo.getString("errcode");
			if (errcode.equals("0") || errcode == "0") {
				Entity_ZhiJieKan entity = new Gson().fromJson(json, new TypeToken<Entity_ZhiJieKan>() {
				}.getType());

				tis_id = entity.getData().getTis_id();
				// The old timer is stopped first so only one device check schedule runs. The new
				// one uses 5 s and 10 min values and posts to mOneDevHandler.
				if (timer_manager != null) {
					timer_manager.stopTimer();
					timer_manager = null;
				}
				if (timer_manager == null) {
					timer_manager = new TimerManager(mOneDevHandler, 5 * 1000, 10 * 60 * 1000);
					timer_manager.startTimer();
				}
				tv_cur_play_name.setText(entity.getData().getName());
				ly_cur_play.setVisibility(View.VISIBLE);

				questionnaireBean = entity.getData().getQuestionnaire();
				initQuestionnaireView();

				//===================设置当前播放标志位=====================
				if(!new EmptyUtil<List<Entity_ZhuanTiKeDet.DataBean.CourseBean>>().isEmpty(courseLists)){
					int curFlag=-1;
					for(int i=0;i<courseLists.size();i++){
						if(courseLists.get(i).getFlag().equals("6")){
							courseLists.get(i).setFlag("2");
						}
						if(courseLists.get(i).getId().equals(unitId)){
							curFlag=i;
						}
					}
					if(curFlag>-1){
						courseLists.get(curFlag).setFlag("6");
					}
					adapter.notifyDataSetChanged();
				}
				initVideoView(entity);
			} else if (errcode.equals("10003")) {
				releaseVideoView();
			} else {
				Utils.showtoast(context, jo.getString("msg"));
				ly_cur_play.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the questionnaire icon only for a non-null bean whose status is true.
	 */
	private void initQuestionnaireView(){
		if(questionnaireBean!=null&&questionnaireBean.getQuestionnaireStatus()){
			iv_questionnaire.setVisibility(View.VISIBLE);
		}else{
			iv_questionnaire.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on each timer reply. Only errcode 10003 acts, by releasing the player. Parse errors and
	 * IllegalStateException are logged and ignored.
	 */
	private void checkOneDev(String gsonStr) {
		try {
			JSONObject jo = new JSONObject(gsonStr);
			String errcode = jo.getString("errcode");
			if (errcode.equals("10003")) {
				// 一账号一设备
				releaseVideoView();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IllegalStateException ex) {
			ex.printStackTrace();
		}
	}

	private void get_check_living(String json) {
		try {
			JSONObject jo = new JSONObject(json);
			String errcode = jo.getString("errcode");
			if (errcode.equals("0") || errcode == "0") {
				EntityCheckLive entity = new Gson().fromJson(json, new TypeToken<EntityCheckLive>() {
				}.getType());
				if (!new EmptyUtil<EntityCheckLive>().isEmpty(entity)) {
					// An id of "0" means no live session, so nothing is shown.
					if (!entity.getData().getId().equals("0")) {
						//===========调试=============
						if(entity.getData().getLive_status()==4){
							// Here only a debug flag of "0" maps status 4 to not started. Any
							// other value treats the session as live.
							if(UserData.getIsDebugPeople(context).equals("0")){
								entity.getData().setLive_status(1);
							}else{
								entity.getData().setLive_status(2);
							}
						}
						// A running live offers a dialog. Confirming opens the live room with the
						// course category, a buy flag of false and the live id.
						if(entity.getData().getLive_status()==2){
							// 正在直播
							Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
							entity_dialog.setStr_title("正在直播");
							entity_dialog.setStr_content(entity.getData().getName());
							entity_dialog.setStr_ok_btn("进入直播间");
							entity_dialog.setStr_cancel_btn("暂不观看");
							Dialg_Common_Confirm tishi_dialog = new Dialg_Common_Confirm(context, entity_dialog);
							tishi_dialog.dialog();
							tishi_dialog.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
								@Override
								public void ok() {
									new JumpManager().goToLiveRoom(context,entity_keChengDet.getData().getCategory(),
											false, false, "",
											"2", kecheng_id, "",
											entity.getData().getId(), true, -1);
								}

								@Override
								public void cancel() {

								}
							});
						}

					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void toadyLiveGoToLiveRoom() {
		// Acts only on a loaded detail. A missing today_live or a course id of 0 or below shows
		// "暂无直播". Paid users get status 1 and 3 toasts, status 2 opens the room, and status 4
		// opens it only for debug users. Unpaid users are told to buy.
		if (!new EmptyUtil<Entity_ZhuanTiKeDet>().isEmpty(entity_keChengDet)
				&& !new EmptyUtil<Entity_ZhuanTiKeDet.DataBean>().isEmpty(entity_keChengDet.getData())) {
			Entity_ZhuanTiKeDet.DataBean dataBean = entity_keChengDet.getData();
			if (dataBean.getToday_live() == null
					|| Integer.valueOf(dataBean.getToday_live().getCourse_id()) <= 0) {
				Utils.showtoast(context, "暂无直播");
				return;
			}
			if (entity_keChengDet.getData().getIs_pay().equals("1")) {
				int status = Integer.valueOf(dataBean.getToday_live().getLive_status());
				switch (status) {
					case 1:
						Utils.showtoast(context,"暂未开始");
						break;
					case 2:
						jumpToLiveRoom(true, dataBean.getToday_live().getCourse_id(), true);
						break;
					case 3:
						Utils.showtoast(context,"已结束");
						break;
					case 4:
						if(UserData.getIsDebugPeople(context).equals("1")){
							jumpToLiveRoom(true, dataBean.getToday_live().getCourse_id(), true);
						}else{
							Utils.showtoast(context,"暂未开始");
						}
						break;
				}
			} else {
				Utils.showtoast(context,"请先购买");
			}
		}
	}

	private void initVideoView(Entity_ZhiJieKan entity) {

		Entity_ZhiJieKan.DataBean dataBean = entity.getData();
		// Replaces the definition map and the saved position, then releases any previous playback
		// before setting up the new one.
		videos.clear();
		videos = controller.getVideoUrlList(entity);
		second = entity.getData().getSecond();
		rate = entity.getData().getRate();

		releaseVideoView();
		// Nothing plays when no definition is returned. Otherwise playback starts with the "标清"
		// URL, and the full map lets the controller switch definitions.
		if (videos.size() > 0) {
			bofang_config(videos.get("标清"), dataBean.getName(), dataBean.getThumb());
			ijkVideoView.setDefinitionVideos(videos);
			ijkVideoView.setVideoController(videoController);
			// Clearing before adding keeps exactly one state listener, even after several videos
			// in one session.
			ijkVideoView.clearOnVideoViewStateChangeListeners();
			startVideoView();

			ijkVideoView.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
		}
	}

	private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {

		@Override
		public void onPlayerStateChanged(int playerState) {
			switch (playerState) {
				case VideoView.PLAYER_NORMAL:
					// 正常播放器
					WindowManager.LayoutParams lp = getWindow().getAttributes();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
					}
					getWindow().setAttributes(lp);
					int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
					getWindow().getDecorView().setSystemUiVisibility(uiOptions);
					break;
				case VideoView.PLAYER_FULL_SCREEN:
					// 全屏播放器
					WindowManager.LayoutParams params = getWindow().getAttributes();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
					}
					getWindow().setAttributes(params);
					int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
					getWindow().getDecorView().setSystemUiVisibility(flag);
					break;
			}
		}

		@Override
		public void onPlayStateChanged(int playState) {
			// bofangStatus becomes 2 while preparing, playing or buffering, 3 when paused and 1 on
			// error or completion.
			switch (playState) {
				case VideoView.STATE_IDLE:
					Log.e(TAG, "STATE_IDLE");
					break;
				case VideoView.STATE_PLAYING:
					Log.e(TAG, "STATE_PLAYING");
					bofangStatus = 2;
					break;
				case VideoView.STATE_PAUSED:
					Log.e(TAG, "STATE_PAUSED");
					bofangStatus = 3;
					break;
				case VideoView.STATE_PREPARING:
					bofangStatus = 2;
					Log.e(TAG, "STATE_PREPARING");
					break;
				case VideoView.STATE_PREPARED:
					Log.e(TAG, "STATE_PREPARED");
					// Resumes from the saved second unless rate is 99 or more. With second 90 and
					// rate 40 the seek is to 90000 ms, while rate 99 starts from 0.
					if (rate < 99) {
						ijkVideoView.seekTo(second * 1000);
					} else {
						ijkVideoView.seekTo(0);
					}
					bofangStatus = 2;
					break;
				case VideoView.STATE_ERROR:
					Log.e(TAG, "STATE_ERROR");
					Utils.showtoast(context, "视频播放失败，请检查网络或切换网络后重试");
					bofangStatus = 1;
					break;
				case VideoView.STATE_BUFFERING:
					bofangStatus = 2;
					Log.e(TAG, "STATE_BUFFERING");
					break;
				case VideoView.STATE_BUFFERED:
					bofangStatus = 2;
					Log.e(TAG, "STATE_BUFFERED");
					break;
				case VideoView.STATE_PLAYBACK_COMPLETED:
					bofangStatus = 1;
					// Progress is uploaded before the saved point is zeroed, so a replay of this
					// video prepares at 0.
					uploadVideoViewRate();
					second = 0;
					rate = 0;
					Log.e(TAG, "STATE_PLAYBACK_COMPLETED");
					break;
			}
		}
	};

	/**
	 * Leaves full screen, pauses and releases the player. It runs before a new video, on a device
	 * conflict and on destroy.
	 */
	private void releaseVideoView() {
		if (!Utils.isEmpty("" + ijkVideoView)) {
			ijkVideoView.stopFullScreen();
			ijkVideoView.pause();
			ijkVideoView.release();
		}
	}

	/**
	 * Only pauses, keeping the player and its position for the same video.
	 */
	private void stopVideoView() {
		if (!Utils.isEmpty("" + ijkVideoView)) {
			ijkVideoView.pause();
		}
	}

	private void resumeVideoView() {
		if (!Utils.isEmpty("" + ijkVideoView)) {
			ijkVideoView.resume();
		}
	}

	private void startVideoView() {
		if (!Utils.isEmpty("" + ijkVideoView)) {
			ijkVideoView.start();
		}
	}

	private void bofang_config(String url, String name, String cover_url) {
		// A new controller is made for each video and titled with the unit name. The player gets
		// the default scale and its first URL.
		videoController = new DefinitionController(this);
		videoController.setTitle(name);
		Utils.isEmpty(cover_url);
		ijkVideoView.setScreenScale(VideoView.SCREEN_SCALE_DEFAULT);
		ijkVideoView.setUrl(url);
		ijkVideoView.setVideoController(videoController);
	}

	private void uploadVideoViewRate() {
		// Reads percentage and position from the player through the controller. Nothing is sent
		// when the percentage is empty. Because it uses the current unitId, callers run it before
		// changing unitId.
		String recordRate = controller.getVideoViewRate(ijkVideoView, videoController);
		String recordSecond = controller.getVideoViewSecond(videoController);
		if (!new EmptyUtil<String>().isEmpty(recordRate)) {
			controller.shangchuan_jindu_http(httpUtils, kecheng_id, unitId, recordRate, recordSecond);
		}
	}

	/***
	 * 跳转直播间
	 */
	private void jumpToLiveRoom(boolean checkHasEvaluate, String courseId, boolean canChange) {
		// The room is opened as bought when the course price is zero. canChange sends 88 as the
		// last argument, otherwise -1.
		boolean isBuy = false;
		if (NumberUtil.isZero(entity_keChengDet.getData().getPrice()))
			isBuy = true;
		new JumpManager().goToLiveRoom(context, entity_keChengDet.getData().getCategory(), isBuy, false, "",
				"2", kecheng_id, "", courseId, checkHasEvaluate, canChange?88:-1);
	}

	private void showHomeWork(String workId, String xid) {
		// Slides in the web panel and loads the homework page. With workId "15" and xid "301" the
		// path becomes the web prefix plus "/pages/edu/work/textindex?workid=15&xid=301", which
		// controller.combinUrl then finishes.
		ly_web.startAnimation(controller.getWebShowAnimation());
		ly_web.setVisibility(View.VISIBLE);
		tv_web_title.setText("课后作业");
		String gourl = controller.combinUrl(context, UserData.getWebPrefix(context) + workUrl + "?workid=" + workId + "&xid=" + xid);
		Log.e(TAG, gourl);
		// An existing web view only clears its cache and loads the new URL. The first call builds
		// it with caching off and the no-data error layout, and registers the "android" JavaScript
		// object.
		if (!Utils.isEmpty("" + agentWeb)) {
			agentWeb.clearWebCache();
			agentWeb.getUrlLoader().loadUrl(gourl);
		} else {
			agentWeb = AgentWeb.with(this)// 传入Activity
					.setAgentWebParent(ly_web_father, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))// 传入AgentWeb的父控件。
					.useDefaultIndicator()// 使用默认进度条
					.setMainFrameErrorView(R.layout.ly_web_nodata, -1).setWebViewClient(new WebViewCallBack())
					.setAgentWebWebSettings(new AbsAgentWebSettings() {
						@Override
						protected void bindAgentWebSupport(AgentWeb agentWeb) {

						}

						@Override
						public IAgentWebSettings toSetting(WebView webView) {
							IAgentWebSettings iAgentWebSettings = super.toSetting(webView);

							iAgentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
							return iAgentWebSettings;
						}
					})
					.closeWebViewClientHelper().createAgentWeb().ready().go(gourl);
			agentWeb.getJsInterfaceHolder().addJavaObject("android",
					new AndroidInterface(agentWeb, context, ActivitySpecialRoom.this));
		}
	}

	// 防止录屏标志位
	private void setWindowSecure(boolean isSecure) {
		// The flag is added or cleared only when the window's current state differs from the
		// request.
		if (isSecure) {
			if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
			} else {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}
		} else {
			if ((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
			} else {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}
		}
	}

	/***
	 * 获取下一节课程
	 * 
	 * @param current_id
	 * @return 返回数组，第一个元素为id，第二个元素为课程名称
	 *
	 */
	private String[] getNextCourse(String current_id) {
		// No detail or no course list gives null, which the next-course button treats as "do
		// nothing".
		if (entity_keChengDet == null || entity_keChengDet.getData() == null 
				|| entity_keChengDet.getData().getCourse() == null) {
			return null;
		}
		// Walks the course list in order, skipping null entries and empty ids. After the current
		// id is met, the first later unit of type "2" is taken. For A(type 2), B(type 1), C(type
		// 2) with current A the result is C. With no later video, both slots stay null.
		boolean flag = false;
		String[] arr = new String[2];
		for (Entity_ZhuanTiKeDet.DataBean.CourseBean d : entity_keChengDet.getData().getCourse()) {
			if (d == null) {
				continue;
			}
			if (d.getId().equals("")) {
				continue;
			}
			if (d.getId().equals(current_id)) {
				flag = true;
			}
			if (flag) {
				if (!d.getId().equals(current_id)) {
					if (d.getType().equals("2")) {
						arr[0] = d.getId();
						arr[1] = d.getName();
						break;
					}
				}
			}
		}

		return arr;
	}

	//========================问卷=======================
	/**
	 * 获取问卷信息
	 *
	 * @param id
	 */
	public void getQuestionnaireInfo(String id) {
		// Refreshes the questionnaire without reloading the video. On success the bean is replaced
		// and the icon updated, and errors only toast.
		xqLiveModel.getQuestionnaireInfo(new IBaseModel.OnLoaderListener<Entity_ZhiJieKan.DataBean.QuestionnaireBean>() {
			@Override
			public void onComplete(Entity_ZhiJieKan.DataBean.QuestionnaireBean data) {
				questionnaireBean=data;
				initQuestionnaireView();
			}

			@Override
			public void onError(String errcode, String msg) {
				Utils.showtoast(msg);
			}
		}, id);
	}

	//======================intent跳转处理==================
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result on to the share library so share flows started here get their
		// callback.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		// Request code 77 also refreshes the questionnaire when one is loaded. Any OK result
		// reloads the detail.
		if (resultCode == RESULT_OK) {
			if(requestCode==77&&questionnaireBean!=null){
				getQuestionnaireInfo(questionnaireBean.getId());
			}
			combinRequest();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns RESULT_OK before finishing, so the caller is told to refresh, as
		// the title back button does.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			setResult(RESULT_OK, new Intent());
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
        super.onPause();
         // Progress is uploaded before the pause so the recorded position is the one just watched.
         uploadVideoViewRate();
         stopVideoView();
     }
	
	@Override
	protected void onResume() {
		super.onResume();
    }
	
	@Override
	protected void onDestroy() {
		// Progress is uploaded while the player still exists, before releaseVideoView at the end.
		// Pending requests are cancelled so no reply reaches the handler after destroy, and the
		// device-check timer is stopped.
		uploadVideoViewRate();
		if (!Utils.isEmpty("" + dialog)) {
			Dialog_Factory.dialogDismiss(this,dialog);
		}
		if (!Utils.isEmpty("" + dialog)) {
			dialog.dismiss();
		}
		if (!Utils.isEmpty("" + httpUtils)) {
			httpUtils.cancel(this);
		}
		if (timer_manager != null) {
			timer_manager.stopTimer();
			timer_manager = null;
		}	
		
		releaseVideoView();
		super.onDestroy();
	}

	//=============================handler======================================
	private class MyHandler extends Handler {
		/**
		 * Holds the activity weakly so queued replies do not keep a destroyed screen in memory,
		 * and messages arriving after it is collected are dropped.
		 */
		private WeakReference<ActivitySpecialRoom> mWeakReference;

		public MyHandler(ActivitySpecialRoom mActivity) {
			mWeakReference = new WeakReference<ActivitySpecialRoom>(mActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final ActivitySpecialRoom mActivity = mWeakReference.get();
			if (Utils.isEmpty("" + mActivity)) {
				return;
			}
			// 201 carries the detail JSON. 404 carries the failed path, and only the detail path
			// counts as a failed load, while other failures just close the dialog. 204 is the
			// video reply, 205 the device check and 206 the live check.
			switch (msg.what) {
				case 201:
					// 课程详情请求成功
					Log.e(TAG, "课程详情请求成功");
					checkRequestData(0, msg.obj.toString(), "");
					break;
				case 404:
					// 请求失败，obj为失败的接口地址
					if (msg.obj.toString().equals("Curriculum/special")) {
						Log.e(TAG, "课程详情请求失败");
						checkRequestData(0, "", "");
					}else{
						Dialog_Factory.dialogDismiss(ActivitySpecialRoom.this, dialog);
					}
					break;
				case 204:
					Dialog_Factory.dialogDismiss(ActivitySpecialRoom.this, dialog);
					get_url(msg.obj.toString());
					break;
				case 205:
					checkOneDev(msg.obj.toString());
					break;
				case 206:
					get_check_living(msg.obj.toString());
					break;
			}
		}

	}

	//===========================页面监听===============
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}
		@Override
		public void onPageSelected(int position) {
			// A swipe resizes the pager to the new page, selects the matching tab and scrolls the
			// tab list to it.
			viewpager.resetHeight(position);
			change_tab(position);
			rc_tabs.scrollToPosition(position);

		}
	}


	@Override
	public void onClick(View view) {

	}
 
}
