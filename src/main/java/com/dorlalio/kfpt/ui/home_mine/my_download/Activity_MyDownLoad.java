/*
 * Shows the user's finished course downloads in a list and summarizes, in one row above it, the
 * unfinished downloads held by two download engines (OkDownload and Aria). initData wires the HTTP
 * helper to MyHandler, runs loadingcount for the in-progress row and get_dowlandfile for the
 * finished list, then registers four broadcast receivers that rerun those two methods. onDestroy
 * unregisters the same four receivers. Edit mode is tracked by the string flags do_tag and
 * allchose_tag, and by the "select"/"unselect" tag on ig_dowlanding_chosestatus, which marks the
 * whole in-progress row as one deletable entry. get_dowlandfile also posts the finished courses to
 * the server, and MyHandler passes the reply to DowlandManager.handleCourseStatus.
 */
package com.dorlalio.kfpt.ui.home_mine.my_download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.learn.base.permission.PermissionsUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.OkLogger;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_BanJiFile;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.download_manager.DeleteUtil;
import com.dorlalio.kfpt.download_manager.DowlandModel;
import com.dorlalio.kfpt.download_manager.Download_Utils;
import com.dorlalio.kfpt.greendao.DowlandDao;
import com.dorlalio.kfpt.greendao.DowlandDbController;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.onlineschool.ui.class_download.Activity_DownLoading;
import com.dorlalio.kfpt.onlineschool.ui.class_download.DownloadFileManager;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.realm.DowlandCourseRecordModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.StorageQueryUtil;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Activity_MyDownLoad extends BaseActivity{

	private ImageView imgBack,ig_guanbi, iv_dowlanding,ig_dowlanding_chosestatus;
	private TextView titleName, textTitleRight,tv_rom,tv_downcount,tv_dowland_title,tv_nodata,tv_downspeed;
	private LinearLayout ly_loadingcount, ly_ifhaveloading,ly_loading, ly_quanxuan, ly_dibu;
	private RelativeLayout rl_dowlanding_ifshow;
	/**
	 * Receives the course-status reply that httpUtils sends back for the request made in
	 * status_http.
	 */
	private Activity_MyDownLoad.MyHandler mMyHandler;
	private DowlandDao dowlandDao;
	private ListView listview_banji;
	private Intent intent;
	private ProgressBar pb_dowland_jindu;
	TextView tv_quanxuan, tv_delete;
	ImageView ig_allchose_status;
	Adapter_BanJiFile adapter_banJiFile;
	/**
	 * Finished course records, replaced on every get_dowlandfile call; delete relies on its
	 * indices matching the adapter's chosen-flag list, since the adapter is built from this same
	 * list.
	 */
	List<DowlandCourseRecordModel> list = new ArrayList<>();
	private List<TreeMap<String, String>> Filename_list = new ArrayList<>();
	/**
	 * OkDownload tasks that are loading, errored, paused or waiting; loadingcount rebuilds it on
	 * each call and uses its size in the remaining-file count.
	 */
	private List<DownloadTask> loadinglist = new ArrayList<>();
	/**
	 * "0" is normal browsing mode and "1" is edit (selection) mode; list clicks and the
	 * in-progress row change behaviour on this value.
	 */
	private String do_tag = "0";
	/**
	 * "1" when everything is selected, so the select-all button clears the selection; "0"
	 * otherwise, so it selects everything.
	 */
	String allchose_tag = "0";
	private OkDownload okDownload;
	/**
	 * Last speed received on the "refersh_mydownload" broadcast; loadingcount adds it once for
	 * each running Aria task because the speed is not read from the Aria entity.
	 */
	private long cur_m3u8_downloading_task_speed=0L;
	private MyHttpUtils httpUtils = null;

	@Override
	protected void setConvertView(Bundle savedInstanceState) {
		view =inflater.inflate(R.layout.activity_mydownload, null);
	}



	@Override
	protected void findViewById() {
		imgBack=(ImageView)findViewById(R.id.imgBack);
		titleName=(TextView)findViewById(R.id.titleName);
		textTitleRight = (TextView)findViewById(R.id.textTitleRight);
		ig_guanbi = (ImageView)findViewById(R.id.ig_guanbi);
		tv_nodata = (TextView)findViewById(R.id.tv_nodata);
		listview_banji = (ListView)findViewById(R.id.listview_banji);
		tv_downcount = (TextView)findViewById(R.id.tv_downcount);
		ly_loadingcount = (LinearLayout)findViewById(R.id.ly_loadingcount);
		ly_ifhaveloading=(LinearLayout) findViewById(R.id.ly_ifhaveloading);
		ly_dibu = (LinearLayout)findViewById(R.id.ly_dibu);
		ly_quanxuan = (LinearLayout)findViewById(R.id.ly_quanxuan);
		ig_allchose_status = (ImageView)findViewById(R.id.ig_allchose_status);
		tv_delete = (TextView)findViewById(R.id.tv_delete);
		tv_rom = (TextView)findViewById(R.id.tv_rom);
		iv_dowlanding = (ImageView)findViewById(R.id.iv_dowlanding);
		pb_dowland_jindu = (ProgressBar)findViewById(R.id.pb_dowland_jindu);
		tv_downspeed = (TextView)findViewById(R.id.tv_downspeed);
		tv_dowland_title = (TextView)findViewById(R.id.tv_dowland_title);
		rl_dowlanding_ifshow = (RelativeLayout)findViewById(R.id.rl_dowlanding_ifshow);
		ig_dowlanding_chosestatus = (ImageView)findViewById(R.id.ig_dowlanding_chosestatus);
		tv_quanxuan = (TextView)findViewById(R.id.tv_quanxuan);
		ly_loading = (LinearLayout)findViewById(R.id.ly_loading);
	}

	/**
	 * Left empty because every click handler is attached as a lambda in setListener.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	protected void setListener() {
		imgBack.setOnClickListener(v -> finish());
		// In edit mode a tap toggles selection of the whole in-progress row; outside edit mode it
		// opens the downloading screen.
		ly_loading.setOnClickListener(v -> {
			if (do_tag.equals("1")){
				// Relies on the tag having been set to "unselect" when edit mode was entered, or
				// set by the select-all button.
				if (ig_dowlanding_chosestatus.getTag().equals("unselect")){
					ig_dowlanding_chosestatus.setImageResource(R.drawable.ig_xiazai_chose);
					ig_dowlanding_chosestatus.setTag("select");
				}else {
					ig_dowlanding_chosestatus.setImageResource(R.drawable.ig_xiazai_unchose);
					ig_dowlanding_chosestatus.setTag("unselect");
				}
				// The select-all icon turns on only when the row is visible and now selected and
				// every finished item is also chosen, or when there is no adapter; a hidden row
				// always leaves select-all off.
				boolean if_all_not_chose = false;
				if (ly_ifhaveloading.getVisibility() == View.VISIBLE && ig_dowlanding_chosestatus.getTag().equals("select")){
					if (adapter_banJiFile == null ||adapter_banJiFile.return_ifchoseall()){
						//全选
						if_all_not_chose = true;
					}else {
						//非全选
						if_all_not_chose = false;
					}
				}
				if (if_all_not_chose){
					ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
					allchose_tag = "1";
					tv_quanxuan.setText("全部取消");

				}
				else {
					ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
					allchose_tag = "0";
					tv_quanxuan.setText("全部选择");
				}

				// The row counts as a single entry whatever number of tasks it holds, e.g. two
				// chosen finished items plus the selected row gives "删除(3)". This count does not
				// check the row's visibility, unlike the select-all and list handlers.
				int num = 0;
				if (adapter_banJiFile != null){
					num = num+adapter_banJiFile.return_chosenum();
				}
				if (ig_dowlanding_chosestatus.getTag().equals("select")){
					num = num +1;
				}
				// With nothing chosen the delete button is greyed and disabled, so delete can run
				// only after at least one choice.
				if (num ==0){
					tv_delete.setText("删除");
					tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
					tv_delete.setEnabled(false);
				}
				else {
					tv_delete.setText("删除("+num+")");
					tv_delete.setTextColor(Color.parseColor("#F10909"));
					tv_delete.setEnabled(true);
				}
			}else {
				startActivity(new Intent(this, Activity_DownLoading.class));
			}
		});

		textTitleRight.setOnClickListener(v -> {

			//编辑按钮
			if (allchose_tag.equals("0")){
				ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
			}else {
				ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
			}

			if (do_tag.equals("0")){
				//打开选择框,进入编辑模式
				do_tag = "1";
					ly_dibu.setVisibility(View.VISIBLE);
					tv_rom.setVisibility(View.GONE);
					textTitleRight.setText("取消");
					tv_delete.setText("删除");
					tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
					tv_delete.setEnabled(false);
					tv_quanxuan.setText("全部选择");

					// The adapter exists only after get_dowlandfile has found at least one record,
					// so adapter calls are guarded here and in the other handlers.
					if (!Utils.isEmpty(adapter_banJiFile + "")) {
						runOnUiThread(() -> {
							adapter_banJiFile.if_show_view("1");
							adapter_banJiFile.notifyDataSetChanged();
						});
					}
					// Entering edit mode shows the row selector and resets it to "unselect", which
					// sets the tag the other handlers read.
					rl_dowlanding_ifshow.setVisibility(View.VISIBLE);
					ig_dowlanding_chosestatus.setImageResource(R.drawable.ig_xiazai_unchose);
					ig_dowlanding_chosestatus.setTag("unselect");
			}else {
				//进入非编辑模式
				do_tag = "0";
				// Leaving edit mode clears every finished-item choice and the select-all flag, so
				// the next edit session starts with nothing chosen.
				allchose_tag = "0";
					ly_dibu.setVisibility(View.GONE);
					tv_rom.setVisibility(View.VISIBLE);
					textTitleRight.setText("编辑");
					ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
					rl_dowlanding_ifshow.setVisibility(View.GONE);
					if (!Utils.isEmpty(adapter_banJiFile + "")) {
						runOnUiThread(() -> {
							adapter_banJiFile.if_show_view("0");
							adapter_banJiFile.all_cancel_chosed();
							adapter_banJiFile.notifyDataSetChanged();
						});
					}
			}
		});
		ly_quanxuan.setOnClickListener(v -> {
			// Toggles between select-all and clear-all, applying the choice to every finished item
			// and to the in-progress row together.
			if (allchose_tag.equals("0")) {
				allchose_tag = "1";
				if (!Utils.isEmpty(adapter_banJiFile + "") && list.size() > 0){
					runOnUiThread(() -> {
						//全选了
						adapter_banJiFile.all_chosed();
						adapter_banJiFile.notifyDataSetChanged();
					});
				}

				ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
				ig_dowlanding_chosestatus.setImageResource(R.drawable.ig_xiazai_chose);
				ig_dowlanding_chosestatus.setTag("select");
				tv_quanxuan.setText("全部取消");

			} else if (allchose_tag.equals("1")) {
				allchose_tag = "0";

				if (!Utils.isEmpty(adapter_banJiFile + "") && list.size() > 0){
					runOnUiThread(() -> {
						//取消全选
						adapter_banJiFile.all_cancel_chosed();
						adapter_banJiFile.notifyDataSetChanged();
					});
				}

				ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
				ig_dowlanding_chosestatus.setImageResource(R.drawable.ig_xiazai_unchose);
				ig_dowlanding_chosestatus.setTag("unselect");
				tv_quanxuan.setText("全部选择");
			}


			// Recounts the choices; the row adds one only while it is visible and selected.
			int num = 0;
			if (!Utils.isEmpty(adapter_banJiFile+"")){
				num = num+adapter_banJiFile.return_chosenum();
			}
			if (ly_ifhaveloading.getVisibility()==View.VISIBLE && ig_dowlanding_chosestatus.getTag().equals("select")){
				num = num +1;
			}
			if (num ==0){
				tv_delete.setText("删除");
				tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
				tv_delete.setEnabled(false);
			}
			else {
				tv_delete.setText("删除("+num+")");
				tv_delete.setTextColor(Color.parseColor("#F10909"));
				tv_delete.setEnabled(true);
			}

		});

		listview_banji.setOnItemClickListener((parent, view, position, id) -> {
			// In edit mode a tap toggles one item. The select-all state is then recomputed,
			// because "all items chosen" counts as everything only if the row is hidden or also
			// selected.
			if (do_tag.equals("1")){
				//进入编辑模式,是选择item
				if (!Utils.isEmpty(adapter_banJiFile + "")) {
					runOnUiThread(() -> {
						adapter_banJiFile.dandian_chose(position);
						if (adapter_banJiFile.return_ifchoseall()){
							if (ly_ifhaveloading.getVisibility() != View.VISIBLE || ig_dowlanding_chosestatus.getTag().equals("select")){
								//全选
								ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
								allchose_tag = "1";
								tv_quanxuan.setText("全部取消");
							}else {
								ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
								allchose_tag = "0";
								tv_quanxuan.setText("全部选择");
							}
						}
						else {//非全选
							ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
							allchose_tag = "0";
							tv_quanxuan.setText("全部选择");
						}
						adapter_banJiFile.notifyDataSetChanged();
						int num = adapter_banJiFile.return_chosenum();
						if (ly_ifhaveloading.getVisibility()==View.VISIBLE && ig_dowlanding_chosestatus.getTag().equals("select")){
							num = num +1;
						}
						if (num == 0){
							tv_delete.setText("删除");
							tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
							tv_delete.setEnabled(false);
						}else {
							tv_delete.setText("删除("+num+")");
							tv_delete.setTextColor(Color.parseColor("#F10909"));
							tv_delete.setEnabled(true);
						}
					});

				}
			}else {
				// In normal mode a tap opens the record, unless the course status stored for its
				// kid is 7, in which case a toast is shown and nothing opens.
				final DowlandCourseRecordModel model = list.get(position);
				if (DowlandControll.getInstance(this).findCourseStatusByKid(model.getKid()) == 7){
					Utils.showtoast(this,"该课程已下架");
					return;
				}
				// Type 1 records are single files stored at file_path + ".nomedia/" + file_name
				// and play in FullScreenActivity after storage permission is granted; both
				// branches pass the same extras.
				if (model.getType() == 1){
					PermissionsUtil.getInstance().requestStoragePerm(this, "", new PermissionsUtil.BaseRequestCallback() {
						@Override
						public void onCallBack() {
							if (!Utils.isEmpty(model.getCourse_guankan_enddate()+"")){
								Intent intent = new Intent(Activity_MyDownLoad.this, FullScreenActivity.class);
								intent.putExtra("kid",model.getKid());
								intent.putExtra("path",model.getFile_path()+".nomedia/"+model.getFile_name());
								intent.putExtra("name",model.getTitle());
								startActivity(intent);
							}else {
								Intent intent = new Intent(Activity_MyDownLoad.this, FullScreenActivity.class);
								intent.putExtra("path",model.getFile_path()+".nomedia/"+model.getFile_name());
								intent.putExtra("name",model.getTitle());
								intent.putExtra("kid",model.getKid());
								startActivity(intent);
							}
						}
					});

				}
				else if (model.getType() == 3){
					// Types 3 and 2 open different detail screens, passing the course id, title
					// and type as strings.
					intent = new Intent(this, Activity_BiColumnSubDetails.class);
					intent.putExtra("id",model.getCourseid()+"");
					intent.putExtra("name",model.getTitle());
					intent.putExtra("type",model.getType()+"");
					startActivity(intent);
				}
				else if (model.getType()==2){
					intent = new Intent(this, Activity_SubDetails.class);
					intent.putExtra("id",model.getCourseid()+"");
					intent.putExtra("name",model.getTitle());
					intent.putExtra("type",model.getType()+"");
					startActivity(intent);
				}
			}
		});
		tv_delete.setOnClickListener(v -> {
			//删除按钮
			allchose_tag = "0";
			if (!Utils.isEmpty(adapter_banJiFile+"")){
				// Index i of the chosen-flag list is used to index list, which holds because the
				// adapter was built from list in get_dowlandfile.
				for (int i = 0;i<adapter_banJiFile.get_ChoseFileList().size();i++){
					if (adapter_banJiFile.get_ChoseFileList().get(i)){
						if (list.size() > 0){
							//删除文件
							if (list.get(i).getType()==1){
								DeleteUtil. deleteSingleFile(list.get(i).getFile_path()+".nomedia/"+list.get(i).getFile_name());
								DowlandControll.getInstance(this)
										.deleteCourseid(list.get(i).getCourseid());
							}
							else if (list.get(i).getType()==3){
								DeleteUtil. deleteDirectory(DownloadFileManager.getInstance().getPathDir() + UserData.getUserId(this)+"/"+"3_"+list.get(i).getCourseid()+"/");
								DowlandControll.getInstance(this)
										.deleteCourse(list.get(i).getType()+"_"+list.get(i).getCourseid());
							}
							else if (list.get(i).getType()==2){
								DeleteUtil.deleteDirectory(DownloadFileManager.getInstance().getPathDir() + UserData.getUserId(this)+"/"+"2_"+list.get(i).getCourseid()+"/");
								DowlandControll.getInstance(this)
										.deleteCourse(list.get(i).getType()+"_"+list.get(i).getCourseid());
							}
						}
					}

				}
				// Reloads list and rebuilds the adapter, so the indices and chosen flags start
				// fresh after the deletions.
				get_dowlandfile();
			}

			boolean ifchose = false;
			// A selected row means every unfinished task in both engines is deleted, not only some
			// of them.
			if (ig_dowlanding_chosestatus.getTag().equals("select")){
				ifchose = true;
			}
			if (ifchose){
				//删除下载中
				Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
				// Loops over a snapshot, so the loop is unaffected if task.remove changes the live
				// task map.
				HashMap<String, DownloadTask> tmpMap = new HashMap<>(taskMap);
				for (Map.Entry<String, DownloadTask> entry : tmpMap.entrySet()) {
					DownloadTask task = entry.getValue();
					if (task == null) {
						OkLogger.w("can't find task with tag = " + entry.getKey());
						continue;
					}
					Progress progress = task.progress;
					DowlandModel extra = (DowlandModel)progress.extra1;
					// Only unfinished OkDownload tasks are removed, together with their files, and
					// the course record is removed using the course id stored in the task's extra1
					// DowlandModel.
					if ( progress.status != Progress.FINISH) {
						task.remove(true);
						DowlandControll.getInstance(this)
								.deleteCourseid(Integer.valueOf(extra.getCourse_id()));
					}
				}



				// Each unfinished Aria task is stopped and its JSON extend field is parsed back
				// into a DowlandModel to find the course record to delete. The task is then
				// cancelled with its file and its record is removed.
				List<DownloadEntity> Records = Aria.download(this).getAllNotCompleteTask();
				if (Records != null && Records.size() > 0){
					for (int i = 0;i<Records.size();i++){
						Aria.download(this).load(Records.get(i).getId()).stop();


						final String extendField = Aria.download(this).load(Records.get(i).getId()).getExtendField();
						DowlandModel
								entity_down = new Gson().fromJson(extendField, new TypeToken<DowlandModel>() {
						}.getType());
						if (entity_down != null){
							if (!Utils.isEmpty(Download_Utils.getKid(entity_down)+"")){
								DowlandControll.getInstance(this).deleteCourseid(Integer.valueOf(entity_down.getCourse_id()));
							}
						}
						Aria.download(this).load(Records.get(i).getId()).cancel(true);
						Aria.download(this).load(Records.get(i).getId()).removeRecord();
					}
				}

				// This broadcast also reaches receiver_refresh_delete in this activity, which
				// reruns loadingcount and get_dowlandfile so the row and the list reflect the
				// deletions.
				Intent it = new Intent();
				it.setAction("downloaglist_chang");
				sendBroadcast(it);
			}
			// Returns the screen to normal mode whether or not anything was deleted.
			allchose_tag = "0";
			ly_dibu.setVisibility(View.GONE);
			rl_dowlanding_ifshow.setVisibility(View.GONE);
			do_tag = "0";
			textTitleRight.setText("编辑");

		});
	}

	@Override
	protected void initData() {
		// The handler must exist before MyHttpUtils, which is given it to deliver the
		// course-status reply.
		mMyHandler = new Activity_MyDownLoad.MyHandler(Activity_MyDownLoad.this);
		httpUtils = new MyHttpUtils(context, mMyHandler);
		new DeleteUtil(this);
		dowlandDao = new DowlandDao(DowlandDbController.getInstance(this).getEntity_dowlandDao());
		titleName.setText("我的下载");
		textTitleRight.setVisibility(View.VISIBLE);
		textTitleRight.setText("编辑");
		// Shows the total downloaded size formatted by getUnit with a base of 1000, followed by
		// the free space reported by the storage manager.
		tv_rom.setText("已下载"+StorageQueryUtil.getUnit(DowlandControll.getInstance(this).getAllDowlandCourseSize(),1000.f)+"/剩余空间"+StorageQueryUtil.queryWithStorageManager(this)+"可用");
		//统计个数
		loadingcount();
		//显示
		get_dowlandfile();

		// Each action is registered with its own receiver; onDestroy must unregister the same
		// four.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("downloaglist_count");
		this.registerReceiver(receiver_refresh_ui, intentFilter);

		IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("downloaglist_finshcount");
		this.registerReceiver(receiver_refresh_finshfile, intentFilter2);

		IntentFilter intentFilter3 = new IntentFilter();
		intentFilter3.addAction("downloaglist_chang");
		this.registerReceiver(receiver_refresh_delete, intentFilter3);

		IntentFilter intentFilter4 = new IntentFilter();
		intentFilter4.addAction("refersh_mydownload");
		this.registerReceiver(receiver_refresh_m3u8, intentFilter4);



	}

	/**
	 * Reloads the finished list each time the screen comes back, so records changed while another
	 * screen was on top are shown.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		get_dowlandfile();
	}

	private void get_dowlandfile() {
		// The whole list is replaced, so any adapter choices made before this call are lost once
		// the new adapter is set.
		list = DowlandControll.getInstance(this).searchAllDowlandCourse();
		if (list.size() > 0){
			tv_dowland_title.setVisibility(View.VISIBLE);
			tv_nodata.setVisibility(View.GONE);
			listview_banji.setVisibility(View.VISIBLE);
			runOnUiThread(() -> {
				adapter_banJiFile = new Adapter_BanJiFile(Activity_MyDownLoad.this,list);
				listview_banji.setAdapter(adapter_banJiFile);
			});

			//同步已有文件状态
			List<Map<String, Object>> list = new DowlandManager().getDowlandInfo(this.list);
			if (!new EmptyUtil<List<Map<String, Object>>>().isEmpty(list)) {
				status_http(list);
			}
		}else {
			tv_nodata.setVisibility(View.VISIBLE);
			listview_banji.setVisibility(View.GONE);
			tv_dowland_title.setVisibility(View.GONE);
		}

		// Refreshes the storage line, since downloads or deletions may have changed both figures.
		tv_rom.setText("已下载"+StorageQueryUtil.getUnit(DowlandControll.getInstance(this).getAllDowlandCourseSize(),1000.f)+"/剩余空间"+StorageQueryUtil.queryWithStorageManager(this)+"可用");
	}


	//统计下载状况
	private void loadingcount(){
		try{
			DownloadManager downloadManager;
			downloadManager=DownloadManager.getInstance();
			//恢复下载任务
			OkDownload.restore(downloadManager.getDownloading());
			//下载列表中正在下载的数量
			Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
			loadinglist = new ArrayList<>();
			loadinglist.clear();


			// REUUEST_COUNT counts paused/stopped tasks and DOWNLOADING counts running ones. The
			// loadingpro, loadingprodtr_total and loadingprodtr_progress sums hold bytes done,
			// total size and speed across running tasks.
			int REUUEST_COUNT = 0,DOWNLOADING = 0;
			String wait_imgurl = "";
			String loading_imgurl = "";
			String req_imgurl = "";
			double loadingpro = 0;
			double loadingprodtr_total = 0;
			double loadingprodtr_progress = 0;



			if (taskMap.entrySet().size() != 0){
				for (Map.Entry<String, DownloadTask> entry : taskMap.entrySet()) {
					DownloadTask task = entry.getValue();
					if (task == null) {
						OkLogger.w("can't find task with tag = " + entry.getKey());
						continue;
					}
					// Finished tasks and tasks in any other status are skipped, so they neither
					// enter loadinglist nor change the counters or cover URLs.
					if (task.progress.status == Progress.LOADING || task.progress.status == Progress.ERROR || task.progress.status == Progress.PAUSE
							|| task.progress.status ==Progress.WAITING){
						loadinglist.add(task);
					}
					else {
						continue;
					}

					//总封面
					req_imgurl = ((DowlandModel)task.progress.extra1).getImgurl();

					//待下载
					if (task.progress.status == Progress.PAUSE){
						REUUEST_COUNT = REUUEST_COUNT+1;
						wait_imgurl = ((DowlandModel)task.progress.extra1).getImgurl();
					}

					//正在下载的数量
					if (task.progress.status ==Progress.LOADING){
						loading_imgurl = ((DowlandModel)task.progress.extra1).getImgurl();
						DOWNLOADING = DOWNLOADING+1;
						loadingpro = loadingpro + task.progress.currentSize;
						loadingprodtr_total = loadingprodtr_total + task.progress.totalSize;
						loadingprodtr_progress = loadingprodtr_progress+task.progress.speed;
					}

				}
			}

			List<DownloadEntity> Records = null;
			Records = Aria.download(this).getAllNotCompleteTask();
			// Aria tasks: STATE_STOP counts as waiting. For STATE_RUNNING the total is derived as
			// 100 * current / percent, e.g. 30 MB done at 25 percent gives 120 MB. A percent of 0
			// leaves the total contribution at 0.
			if (Records != null && Records.size() > 0){
				for (int i= 0;i<Records.size();i++){
					DownloadEntity entity = Records.get(i);

					final String extendField = Aria.download(this).load(entity.getId()).getExtendField();
					DowlandModel
							entity_down = new Gson().fromJson(extendField, new TypeToken<DowlandModel>() {
					}.getType());

					//总封面
					if (entity_down != null){
						req_imgurl = entity_down.getImgurl();
					}

					if (entity.getState() == IEntity.STATE_STOP){
						REUUEST_COUNT = REUUEST_COUNT+1;
						if (entity_down != null){
							wait_imgurl = entity_down.getImgurl();
						}
					}
					else if (entity.getState() == IEntity.STATE_RUNNING){

						long progress = 0l;
						if (entity.getPercent() > 0){
							progress = 100 * entity.getCurrentProgress() / entity.getPercent();
						}
						if (entity_down != null){
							loading_imgurl = entity_down.getImgurl();
						}
						DOWNLOADING = DOWNLOADING+1;
						loadingpro = loadingpro + entity.getCurrentProgress() ;
						loadingprodtr_total = loadingprodtr_total + progress;
						loadingprodtr_progress = loadingprodtr_progress +cur_m3u8_downloading_task_speed;
					}
				}
			}


			// Hides the in-progress row when neither engine has unfinished tasks; the null check
			// comes first so Records.size() is only read when Records is not null.
			if ((loadinglist.size() == 0 && Records == null) || (loadinglist.size() == 0 && Records.size() == 0)){
				//没有下载中，不显示下载中文件
				ly_ifhaveloading.setVisibility(View.GONE);
			}
			else {
				ly_ifhaveloading.setVisibility(View.VISIBLE);

				//剩余文件数量
				int num = 0;
				// The remaining count adds loadinglist (which includes error and waiting tasks) to
				// all unfinished Aria tasks.
				if (loadinglist != null && loadinglist.size() >0){
					num = num + loadinglist.size();
				}
				if (Records != null && Records.size() > 0){
					num = num + Records.size();
				}

				//总个数（下载中+下载完成）
				int num_loadingandwancheng = 0;
				// The denominator counts every OkGo record and every Aria task, finished ones
				// included.
				if (DownloadManager.getInstance().getAll() != null && DownloadManager.getInstance().getAll().size()>0){
					num_loadingandwancheng  = num_loadingandwancheng +DownloadManager.getInstance().getAll().size();
				}
				if (Aria.download(this).getTaskList() != null && Aria.download(this).getTaskList().size() >0){
					num_loadingandwancheng  = num_loadingandwancheng +Aria.download(this).getTaskList().size();
				}

				//剩余文件
				tv_downcount.setText("剩余"+num+"个文件");
				// With nothing running but some paused, the bar shows paused over all tasks, e.g.
				// 2 paused out of 8 gives 25, drawn grey and labelled paused. With nothing paused
				// either, only the last task's cover is shown.
				if (DOWNLOADING == 0){
					//没有下载中的直接显示等待数量
					if (REUUEST_COUNT!= 0){
						ImageLoader.getInstance().displayImage(wait_imgurl, iv_dowlanding, BaseApplication.OPTIONS_ROUND_RADIUS);
						int percent = REUUEST_COUNT *100 / num_loadingandwancheng;
						pb_dowland_jindu.setProgress(percent);
						pb_dowland_jindu.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg_hui));
						tv_downspeed.setText("已暂停");
						tv_downspeed.setTextColor(Color.parseColor("#3CACFD"));
						pb_dowland_jindu.setVisibility(View.VISIBLE);
						tv_downspeed.setVisibility(View.VISIBLE);
					}
					else {
						//用总封面图，其他的都是0
						ImageLoader.getInstance().displayImage(req_imgurl, iv_dowlanding, BaseApplication.OPTIONS_ROUND_RADIUS);
						pb_dowland_jindu.setVisibility(View.GONE);
						tv_downspeed.setVisibility(View.GONE);
					}

				}else {
					ImageLoader.getInstance().displayImage(loading_imgurl, iv_dowlanding, BaseApplication.OPTIONS_ROUND_RADIUS);
					//有下载中

					Log.i("testtest",loadingpro+":"+loadingprodtr_total);
					// The displayed speed is the summed speed divided by the running count, e.g.
					// 400 KB/s over 2 tasks shows 200 KB/s. Progress is summed bytes done over
					// summed totals, e.g. 50 of 200 gives 25.
					String activeSpeedTotal = Formatter.formatFileSize(this,(int)(loadingprodtr_progress/DOWNLOADING));

					pb_dowland_jindu.setProgress((int)(loadingpro*100/loadingprodtr_total));
					pb_dowland_jindu.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg_ju));
					tv_downspeed.setText(activeSpeedTotal);
					tv_downspeed.setTextColor(Color.parseColor("#FC9357"));
					pb_dowland_jindu.setVisibility(View.VISIBLE);
					tv_downspeed.setVisibility(View.VISIBLE);
				}

			}
		}catch (SQLiteFullException e){
			Utils.showtoast(this,"存储空间不足，清清理手机存储空间后再试");
		}

	}

	/**
	 * A count-change broadcast refreshes only the in-progress row; the finish and delete receivers
	 * below also reload the finished list.
	 */
	private BroadcastReceiver receiver_refresh_ui = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadingcount();
		}
	};
	private BroadcastReceiver receiver_refresh_finshfile = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadingcount();
			get_dowlandfile();
		}
	};
	private BroadcastReceiver receiver_refresh_delete = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadingcount();
			get_dowlandfile();
		}
	};
	private BroadcastReceiver receiver_refresh_m3u8 = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The speed extra is stored as a long, falling back to "0" when Utils.isEmpty treats
			// it as empty, and the row is then recounted with the new speed.
			String speed = intent.getExtras().getString("speed");
			intent.getStringExtra("speed");
			String speedText = ""+speed;
			if (Utils.isEmpty(""+speedText)){
				speedText = "0";
			}
			cur_m3u8_downloading_task_speed = Long.valueOf(speedText);
			loadingcount();
		}
	};

	//获取课程状态
	private void status_http(List<Map<String, Object>> goods) {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("goods", new Gson().toJson(goods));
			params.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
			httpUtils.httpUtils("Curriculum/courseState", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the four registerReceiver calls in initData one for one.
		this.unregisterReceiver(receiver_refresh_ui);
		this.unregisterReceiver(receiver_refresh_finshfile);
		this.unregisterReceiver(receiver_refresh_delete);
		this.unregisterReceiver(receiver_refresh_m3u8);
	}


	/**
	 * Holds the activity weakly and returns early when the reference is empty. It dismisses the
	 * dialog, then hands the text of a what == 201 reply to DowlandManager.handleCourseStatus;
	 * other codes only dismiss the dialog.
	 */
	private class MyHandler extends Handler {
		private WeakReference<Activity_MyDownLoad> mWeakReference;

		public MyHandler(Activity_MyDownLoad activity) {
			mWeakReference = new WeakReference<Activity_MyDownLoad>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Activity_MyDownLoad myActivity = mWeakReference.get();
			if (Utils.isEmpty(myActivity + "")) {
				return;
			}
			Dialog_Factory.dialogDismiss(context, dialog);
			switch (msg.what) {
				case 201:
					new DowlandManager().handleCourseStatus(msg.obj.toString(),context);
					break;

			}
		}
	}
}
