/*
 * Shows unfinished course downloads in two lists, MP4 tasks from OkDownload and M3U8 tasks from
 * Aria, and lets the user start or pause them one at a time or all at once, or enter edit mode to
 * select and delete them. initData registers with Aria and OkDownload, builds both adapters and
 * their tap handlers, then registers a receiver for the "downloaglist_chang" broadcast; onDestroy
 * undoes those registrations. if_nodata is the shared refresh path: it recounts unfinished tasks
 * in both managers, picks which lists and headers are visible, rewrites the storage line and
 * resets the all-start/all-pause button. The string flags do_tag and allchose_tag hold edit and
 * select-all state that every click handler reads and writes. Aria task events, forwarded by
 * Activity_DownLoading$$DownloadListenerProxy, push row updates into the M3U8 adapter.
 */
package com.dorlalio.kfpt.onlineschool.ui.class_download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.lzy.okgo.utils.OkLogger;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.download_manager.DowlandModel;
import com.dorlalio.kfpt.download_manager.Downloading_Adapter;
import com.dorlalio.kfpt.download_manager.Downloading_Adapter_m3u8;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.tools.StorageQueryUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_mine.my_download.Activity_MyDownLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe 正在下载页
 */
public class Activity_DownLoading extends BaseActivity implements XExecutor.OnAllTaskEndListener {


    private String TAG="Activity_DownLoading";
    private ImageView imgBack;
    private TextView textTitleRight;
    private RecyclerView recylerview,recylerview_m3u8;
    private LinearLayout ly_nodata,ly_dibu,ly_quanxuan,ly_controller;
    private Downloading_Adapter adapter;
    private Downloading_Adapter_m3u8 adapter_m3u8;
    /**
     * This is the edit-mode flag. While it is "1", taps on rows toggle selection and the title
     * button reads 取消; while it is "0", a tap starts or pauses that single task.
     */
    private String do_tag="0";
    private TextView tv_delete,tv_controller,tv_quanxuan,tv_tolook,tv_rom,tv_title_m3u8,tv_title_mp4;
    //记录全选状态的
    private String allchose_tag="0";
    private ImageView ig_allchose_status,iv_controller;
    /**
     * Rebuilt from scratch on each if_nodata call from OkDownload's task map, keeping only tasks
     * with progress status 0 through 4. Its size chooses whether the MP4 list is shown.
     */
    private List<DownloadTask> loadinglist;
    /**
     * Kept so onDestroy can remove this activity as the all-task-end listener that initData added.
     */
    private OkDownload okDownload;


    @Override
    protected void setConvertView(Bundle savedInstanceState) {
            // Inflates the page into the inherited view field; findViewById then looks up the
            // widgets inside it.
            view = inflater.inflate(R.layout.activity_loading, null);
    }

    @Override
    protected void findViewById() {
        tv_rom = (TextView)findViewById(R.id.tv_rom);
        imgBack = (ImageView)findViewById(R.id.imgBack);
        titleName = (TextView)findViewById(R.id.titleName);
        textTitleRight = (TextView)findViewById(R.id.textTitleRight);
        recylerview = (RecyclerView) findViewById(R.id.recylerview);
        ly_dibu=(LinearLayout)findViewById(R.id.ly_dibu);
        ly_quanxuan=(LinearLayout)findViewById(R.id.ly_quanxuan);
        tv_delete=(TextView) findViewById(R.id.tv_delete);
        ig_allchose_status=(ImageView)findViewById(R.id.ig_allchose_status);
        ly_nodata=(LinearLayout)findViewById(R.id.ly_nodata);
        tv_tolook=(TextView)findViewById(R.id.tv_tolook) ;
        ly_controller=(LinearLayout)findViewById(R.id.ly_controller);
        tv_controller=(TextView)findViewById(R.id.tv_controller);
        iv_controller=(ImageView)findViewById(R.id.iv_controller);
        tv_quanxuan=(TextView)findViewById(R.id.tv_quanxuan) ;
        recylerview_m3u8=(RecyclerView)findViewById(R.id.recylerview_m3u8);
        tv_title_mp4=(TextView)findViewById(R.id.tv_title_mp4);
        tv_title_m3u8=(TextView)findViewById(R.id.tv_title_m3u8);
    }

    @Override
    protected void setListener() {
      imgBack.setOnClickListener(view->{
          finish();
      });
      //去看看功能
      tv_tolook.setOnClickListener(view->{
          Intent mIntent_Acitivity_MyDownLoad = new Intent(this, Activity_MyDownLoad.class);
          startActivity(mIntent_Acitivity_MyDownLoad);
      });
        //编辑或者取消按钮
      textTitleRight.setOnClickListener(view->{
              // Entering edit mode hides the storage line and the all-start/all-pause bar and
              // shows the bottom bar. The delete button starts grey and disabled because nothing
              // is selected yet, and both adapters switch to showing their selection views.
              if (do_tag.equals("0")) {//编辑进入
                  tv_rom.setVisibility(View.GONE);
                  do_tag = "1";
                  ly_dibu.setVisibility(View.VISIBLE);//显示低部
                  textTitleRight.setText("取消");
                  ly_controller.setVisibility(View.GONE);
                  tv_delete.setText("删除");
                  tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
                  tv_delete.setEnabled(false);//设置不可点击
                  tv_quanxuan.setText("全部选择");
                  if(!Utils.isEmpty(adapter+""))adapter.if_show_view("1");
                  if(!Utils.isEmpty(adapter_m3u8+""))adapter_m3u8.if_show_view("1");
              } else {//点击取消才回到编辑的地方
                  // Leaving edit mode also clears select-all and every selection in both adapters,
                  // so the next edit session starts with nothing chosen.
                  do_tag = "0";
                  allchose_tag = "0";
                  ly_dibu.setVisibility(View.GONE);//隐藏低部
                  tv_rom.setVisibility(View.VISIBLE);
                  ly_controller.setVisibility(View.VISIBLE);
                  textTitleRight.setText("编辑");
                  ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                  if(!Utils.isEmpty(adapter+""))adapter.canallchose();//逻辑上全不选择
                  if(!Utils.isEmpty(adapter+""))adapter.if_show_view("0");
                  if(!Utils.isEmpty(adapter_m3u8+""))adapter_m3u8.canallchose();
                  if(!Utils.isEmpty(adapter_m3u8+""))adapter_m3u8.if_show_view("0");
              }
      });
      //全选功能
      ly_quanxuan.setOnClickListener(view->{
          if(!Utils.isEmpty(adapter+"")){
              // The toast appears only when both the MP4 and the M3U8 adapters have no tasks; one
              // non-empty list is enough to allow select-all.
              if (adapter.get_alltasknamelist().size() <=0&&adapter_m3u8.get_alltasknamelist().size()<=0) {
                  Utils.showtoast(this, "暂无课程可以选择~");
              }else{
                      // allchose_tag toggles here. "0" selects every row in both adapters and
                      // becomes "1"; "1" clears all rows and returns to "0".
                      if (allchose_tag.equals("0")) {
                          allchose_tag = "1";
                          if(!Utils.isEmpty(adapter+""))adapter.allchose();//逻辑上全选
                          if(!Utils.isEmpty(adapter_m3u8+""))adapter_m3u8.allchose();
                          tv_quanxuan.setText("全部取消");
                          ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
                      } else {
                          allchose_tag = "0";
                          if(!Utils.isEmpty(adapter+""))adapter.canallchose();//逻辑上全不选择
                          if(!Utils.isEmpty(adapter_m3u8+""))adapter_m3u8.canallchose();
                          tv_quanxuan.setText("全部选择");
                          ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                      }
                  // The delete label counts selections across both lists. For example, 2 MP4 rows
                  // plus 1 M3U8 row give 删除(3) in red with the button enabled, while zero in both
                  // turns it grey and disabled.
                  if (adapter.return_chosenum()==0&&adapter_m3u8.return_chosenum()==0) {
                      tv_delete.setText("删除");
                      tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
                      tv_delete.setEnabled(false);//设置不可点击
                  } else {
                      int chosenum=adapter.return_chosenum()+adapter_m3u8.return_chosenum();
                      tv_delete.setText("删除("+chosenum+")");
                      tv_delete.setTextColor(Color.parseColor("#F10909"));
                      tv_delete.setEnabled(true);//设置可点击
                  }
              }
          }
      });
      //删除功能
      tv_delete.setOnClickListener(view-> {
          // mydelete_list outlives each click, so it is emptied before this delete collects new
          // keys.
          mydelete_list.clear();
          if(!Utils.isEmpty(adapter+"")) {
              // In select-all mode every MP4 task is deleted by key and its records by course id,
              // and every unfinished Aria task is removed, not just the chosen M3U8 rows.
              if(allchose_tag.equals("1")){//全选时全部删除
                  for(int i=0;i<adapter.get_alltasknamelist().size();i++){
                      DowlandModel model=adapter.get_alltasknamelist().get(i);
                      // The key encodes the course path by type: type 1 gives type_course, type 2
                      // gives type_column_course, and type 3 gives type_bigcolumn_column_course.
                      // Any other type keeps the bare type string. For example, type 2 with column
                      // 7 and course 42 gives "2_7_42".
                      String confirmkey=model.getCourse_type();
                      if(model.getCourse_type().equals("1")){//判断结构
                          confirmkey=model.getCourse_type()+"_"+model.getCourse_id();
                      }else if(model.getCourse_type().equals("2")){
                          confirmkey=model.getCourse_type()+"_"+model.getColumn_id()+"_"+model.getCourse_id();
                      }else if(model.getCourse_type().equals("3")){
                          confirmkey=model.getCourse_type()+"_"+model.getBigcolumn_id()+"_"+model.getColumn_id()+"_"+model.getCourse_id();
                      }
                      mydelete_list.add(confirmkey);
                      // Integer.valueOf throws NumberFormatException for a non-numeric course id,
                      // which ends the loop before delete_allchose runs.
                      DowlandControll.getInstance(this).deleteCourseid(Integer.valueOf(adapter.get_alltasknamelist().get(i).getCourse_id()));//按课程id删除下载记录
                  }
                  adapter.delete_allchose(mydelete_list);
                  adapter_m3u8.delete_chose();
                  //这里是全部删除所以删除全部未完成的M3U8任务
                  List<DownloadEntity> noncomple_m3u8=Aria.download(this).getAllNotCompleteTask();
                  // Aria may return null instead of an empty list. Each remaining entity is
                  // cancelled by its id.
                  if(noncomple_m3u8!=null){
                      for(DownloadEntity entity:noncomple_m3u8){
                          Aria.download(this).load(entity.getId()).cancel(true);
                      }
                  }
                  // receiver_refresh_ui catches this broadcast and reruns if_nodata, which
                  // recounts both managers and switches the visible lists; the else branch sends
                  // the same broadcast.
                  Intent intent = new Intent();//这里发送广播,更新列表
                  intent.setAction("downloaglist_chang");
                  sendBroadcast(intent);
              }else{
                  adapter.delete_chose();
                  adapter_m3u8.delete_chose();
                  Intent intent = new Intent();//这里发送广播,更新列表
                  intent.setAction("downloaglist_chang");
                  sendBroadcast(intent);
              }
          }
          //把全选按钮和其他的状态变更
          allchose_tag="0";
          ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
          allchose_tag = "0";
          ly_dibu.setVisibility(View.GONE);//隐藏低部
          tv_rom.setVisibility(View.VISIBLE);
          do_tag = "0";
          textTitleRight.setText("编辑");
          if(!Utils.isEmpty(adapter+"")) {
              adapter.canallchose();//逻辑上全不选择
              adapter.if_show_view("0");
              adapter_m3u8.canallchose();//逻辑上全不选择
              adapter_m3u8.if_show_view("0");
          }
      });
      //暂停与开始
      ly_controller.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // The bar's current label picks the action. 全部开始 starts every task in both adapters
              // and flips the label to 全部暂停; any other label pauses them all and flips it back.
              if (tv_controller.getText().equals("全部开始")) {
                  adapter.controllAllTask(true);
                  adapter_m3u8.controllAllTask(true);
                  tv_controller.setText("全部暂停");
                  iv_controller.setImageResource(R.drawable.ig_dowland_pause);
              } else {
                  adapter.controllAllTask(false);
                  adapter_m3u8.controllAllTask(false);
                  tv_controller.setText("全部开始");
                  iv_controller.setImageResource(R.drawable.ig_dowland_start);
              }
          }
      });
    }

    /**
     * Holds the confirm keys built during a select-all delete; they are handed to
     * adapter.delete_allchose.
     */
    private List<String> mydelete_list=new ArrayList<>();


    /**
     * Registered in initData for "downloaglist_chang" and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver_refresh_ui = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //列表变化广播接收器,接收信息,刷新数据
            if_nodata();
        }
    };
    @Override
    protected void initData() {
        // Pairs with unRegister in onDestroy. Both adapters are created and loaded with
        // updateData(2) before the final if_nodata, because if_nodata calls
        // set_controller_all_btn_state, which reads their item counts.
        Aria.download(this).register();
        okDownload = OkDownload.getInstance();
        okDownload.addOnAllTaskEndListener(this);
        textTitleRight.setText("编辑");
        textTitleRight.setVisibility(View.VISIBLE);
        titleName.setText("正在下载");
        // The downloaded total from DowlandControll is formatted by StorageQueryUtil.getUnit with
        // a divisor of 1000f, followed by the free space; if_nodata rewrites this text on each
        // refresh.
        tv_rom.setText("已下载" + StorageQueryUtil.getUnit(DowlandControll.getInstance(this).getAllDowlandCourseSize(), 1000f) + "/剩余空间" + StorageQueryUtil.queryWithStorageManager(this)+"可用");
        adapter = new Downloading_Adapter(this);
        adapter.updateData(2);
        recylerview.setLayoutManager(new LinearLayoutManager(this));
        recylerview.setAdapter(adapter);
        recylerview.setHasFixedSize(true);
        recylerview.setNestedScrollingEnabled(false);
        adapter_m3u8 = new Downloading_Adapter_m3u8(this);
        adapter_m3u8.updateData(2);
        recylerview_m3u8.setLayoutManager(new LinearLayoutManager(this));
        recylerview_m3u8.setAdapter(adapter_m3u8);
        recylerview_m3u8.setHasFixedSize(true);
        recylerview_m3u8.setNestedScrollingEnabled(false);
        //MP4下载
        adapter.setOnItemClickLitener(new Downloading_Adapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // In edit mode a tap toggles that row, then select-all is recomputed across both
                // lists. An empty list counts as fully selected, so with no M3U8 rows the
                // select-all state depends only on the MP4 list.
                if (do_tag.equals("1")) {//编辑事件
                    //处理点击选择
                    adapter.dandian_chose(position);//列表更新
                    boolean ifchose_all_m3u8=false;
                    boolean ifchose_all_mp4=false;
                    //如果当前为0则直接视为全选
                    if (adapter_m3u8.getItemCount()==0) {//挨个判断,判断是否全选
                        ifchose_all_m3u8 = true;
                    } else {
                        if(adapter_m3u8.getItemCount()>0) {
                            ifchose_all_m3u8 = adapter_m3u8.return_ifchoseall();
                        }else{
                            ifchose_all_m3u8=false;
                        }
                    }
                    if (adapter.getItemCount()==0) {//挨个判断,判断是否全选
                        ifchose_all_mp4 = true;
                    } else {
                        if(adapter.getItemCount()>0){
                            ifchose_all_mp4 = adapter.return_ifchoseall();
                        }else{
                            ifchose_all_mp4=false;
                        }
                    }
                    if(ifchose_all_m3u8&&ifchose_all_mp4){//两个列表都全选了
                        allchose_tag="1";
                        ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
                        tv_quanxuan.setText("全部取消");
                    }else{
                        allchose_tag="0";
                        ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                        tv_quanxuan.setText("全部选择");
                    }
                    if (adapter.return_chosenum()==0&&adapter_m3u8.return_chosenum()==0) {
                        tv_delete.setText("删除");
                        tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
                        tv_delete.setEnabled(false);//设置不可点击
                    } else {
                        int chosenum=adapter.return_chosenum()+adapter_m3u8.return_chosenum();
                        tv_delete.setText("删除("+chosenum+")");
                        tv_delete.setTextColor(Color.parseColor("#F10909"));
                        tv_delete.setEnabled(true);//设置可点击
                    }
                } else {//开始或暂停单个任务
                    //如果是正在下载的就让停止 ，如果是停止的就重新开始
                    boolean downstate=false;
                    // downstate is true only for progress status 3 or 4; a null task or any other
                    // status leaves it false.
                    DownloadTask task = adapter.getItem(position);
                    if (null != task) {
                        if(task.progress.status==3||task.progress.status==4){
                            downstate=true;//暂停或失败可以开始
                        }
                    }
                    //判断状态然后修改头部
                    if(adapter_m3u8.getItemCount()==0){//m3u8没数据
                        if(adapter.getAllTaskState(position,downstate)){
                            tv_controller.setText("全部暂停");
                            iv_controller.setImageResource(R.drawable.ig_dowland_pause);
                        }else{
                            tv_controller.setText("全部开始");
                            iv_controller.setImageResource(R.drawable.ig_dowland_start);
                        }
                    }else{
                        if(adapter.getAllTaskState(position,downstate)||adapter_m3u8.getAllTaskState()){
                            tv_controller.setText("全部暂停");
                            iv_controller.setImageResource(R.drawable.ig_dowland_pause);
                        }else{
                            tv_controller.setText("全部开始");
                            iv_controller.setImageResource(R.drawable.ig_dowland_start);
                        }
                    }
                    // The tapped MP4 task is toggled only after the header has been updated.
                    adapter.controlTask(position);
                }
            }

        });
        //M3U8下载
        adapter_m3u8.setOnItemClickLitener(new Downloading_Adapter_m3u8.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (do_tag.equals("1")) {//编辑事件
                    //处理点击选择
                    adapter_m3u8.dandian_chose(position);//列表更新
                    boolean ifchose_all_m3u8=false;
                    boolean ifchose_all_mp4=false;
                    if (adapter_m3u8.getItemCount()==0) {//挨个判断,判断是否全选
                        ifchose_all_m3u8 = true;
                    } else {
                        if(adapter_m3u8.getItemCount()>0){
                            ifchose_all_m3u8 = adapter_m3u8.return_ifchoseall();
                        }else{
                            ifchose_all_m3u8=false;
                        }
                    }
                    if (adapter.getItemCount()==0) {//挨个判断,判断是否全选
                        ifchose_all_mp4 = true;
                    } else {
                        if(adapter.getItemCount()>0){
                            ifchose_all_mp4 = adapter.return_ifchoseall();
                        }else{
                            ifchose_all_mp4=false;
                        }
                    }
                    if(ifchose_all_m3u8&&ifchose_all_mp4){//两个列表都全选了
                        allchose_tag="1";
                        ig_allchose_status.setImageResource(R.drawable.ig_xiazai_chose);
                        tv_quanxuan.setText("全部取消");
                    }else{
                        allchose_tag="0";
                        ig_allchose_status.setImageResource(R.drawable.ig_xiazai_unchose);
                        tv_quanxuan.setText("全部选择");
                    }
                    if (adapter_m3u8.return_chosenum()==0&&adapter.return_chosenum()==0) {
                        tv_delete.setText("删除");
                        tv_delete.setTextColor(Color.parseColor("#CDCDCD"));
                        tv_delete.setEnabled(false);//设置不可点击
                    } else {
                        int chosenum=adapter.return_chosenum()+adapter_m3u8.return_chosenum();
                        tv_delete.setText("删除("+chosenum+")");
                        tv_delete.setTextColor(Color.parseColor("#F10909"));
                        tv_delete.setEnabled(true);//设置可点击
                    }
                } else {//开始或暂停单个任务
                    //如果是正在下载的就让停止 ，如果是停止的就重新开始
                    boolean downstate=false;
                    // Aria's own state for the row's entity id sets downstate; STATE_FAIL or
                    // STATE_STOP makes it true.
                    int taskstate_m3u8=Aria.download(this).load(adapter_m3u8.getItem(position).getId()).getTaskState();
                    if(taskstate_m3u8==IEntity.STATE_FAIL||taskstate_m3u8==IEntity.STATE_STOP){
                        downstate=true;//失败或停止可以开始
                    }
                    //判断状态然后修改头部
                    if(adapter.getItemCount()==0){//MP4没数据
                        if(adapter_m3u8.getAllTaskState(position,downstate)){
                            tv_controller.setText("全部暂停");
                            iv_controller.setImageResource(R.drawable.ig_dowland_pause);
                        }else{
                            tv_controller.setText("全部开始");
                            iv_controller.setImageResource(R.drawable.ig_dowland_start);
                        }
                    }else{
                        // When MP4 rows exist, 全部暂停 is shown if either this row's getAllTaskState
                        // result or the MP4 adapter's overall state is true.
                        if(adapter_m3u8.getAllTaskState(position,downstate)||adapter.getAllTaskState()){
                            tv_controller.setText("全部暂停");
                            iv_controller.setImageResource(R.drawable.ig_dowland_pause);
                        }else{
                            tv_controller.setText("全部开始");
                            iv_controller.setImageResource(R.drawable.ig_dowland_start);
                        }
                    }
                    //处理对m3u8的开始暂停事件
                    adapter_m3u8.controlTask(position);
                }
            }

        });
        /*注册广播接收器*/
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("downloaglist_chang");//列表变化后收到广播,然后更新下载列表
        registerReceiver(receiver_refresh_ui, intentFilter);
        if_nodata();
    }

    private void if_nodata() {
        Map<String, DownloadTask> downloadingMap = OkDownload.getInstance().getTaskMap();
        // A new list is made on each call, so tasks counted by an earlier refresh never carry
        // over; null map values are logged and skipped.
        loadinglist=new ArrayList<>();
        for (Map.Entry<String, DownloadTask> entry : downloadingMap.entrySet()) {
            DownloadTask task = entry.getValue();
            if (task == null) {
                OkLogger.w("can't find task with tag = " + entry.getKey());
                continue;
            }
            //状态0~4为未完成的任务
            if(task.progress.status==0||task.progress.status==1||task.progress.status==2||task.progress.status==3||task.progress.status==4){
                loadinglist.add(task);
            }
        }
        //M3U8
        List<DownloadEntity> allchildnode_noncomple= Aria.download(this).getAllNotCompleteTask();
        //判断状态修改界面和列表显示状态
        if(loadinglist.size()==0&&allchildnode_noncomple==null||loadinglist.size()==0&&allchildnode_noncomple.size()==0){//都是空的时候显示无数据
            recylerview.setVisibility(View.GONE);
            recylerview_m3u8.setVisibility(View.GONE);
            tv_title_m3u8.setVisibility(View.GONE);
            tv_title_mp4.setVisibility(View.GONE);
            ly_nodata.setVisibility(View.VISIBLE);
            // With nothing left to download, the all-start/all-pause bar is hidden along with both
            // lists and their titles.
            ly_controller.setVisibility(View.GONE);
        }else if(loadinglist.size()>0&&allchildnode_noncomple==null||loadinglist.size()>0&&allchildnode_noncomple.size()==0){//MP4有数据,M3U8无数据
            recylerview.setVisibility(View.VISIBLE);
            recylerview_m3u8.setVisibility(View.GONE);
            tv_title_m3u8.setVisibility(View.GONE);
            tv_title_mp4.setVisibility(View.VISIBLE);
            ly_nodata.setVisibility(View.GONE);
            ly_controller.setVisibility(View.VISIBLE);
        }else if(loadinglist.size()==0&&allchildnode_noncomple!=null&&allchildnode_noncomple.size()>0){//MP4没有数据,M3U8有数据
            recylerview.setVisibility(View.GONE);
            recylerview_m3u8.setVisibility(View.VISIBLE);
            ly_nodata.setVisibility(View.GONE);
            tv_title_m3u8.setVisibility(View.VISIBLE);
            tv_title_mp4.setVisibility(View.GONE);
            ly_controller.setVisibility(View.VISIBLE);
        }else{//都有
            recylerview.setVisibility(View.VISIBLE);
            recylerview_m3u8.setVisibility(View.VISIBLE);
            tv_title_m3u8.setVisibility(View.VISIBLE);
            tv_title_mp4.setVisibility(View.VISIBLE);
            ly_nodata.setVisibility(View.GONE);
            ly_controller.setVisibility(View.VISIBLE);
        }
        //修改内存的空间
        tv_rom.setText("已下载" +StorageQueryUtil.getUnit(DowlandControll.getInstance(this).getAllDowlandCourseSize(), 1000f) + "/剩余空间" + StorageQueryUtil.queryWithStorageManager(this)+"可用");
        //判断下载全部的按钮状态一般会从这里过来
        set_controller_all_btn_state();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rerun on each return to the page so the counts, visibility and storage text pick up
        // changes made elsewhere, then both lists are redrawn.
        if_nodata();
        if(!Utils.isEmpty(adapter+"")) {
            adapter.notifyDataSetChanged();//刷新列表
        }
        if(!Utils.isEmpty(adapter_m3u8+"")) {
            adapter_m3u8.notifyDataSetChanged();//刷新列表
        }
    }

    /**
     * 判断全部状态然后更新暂停和开始按钮状态
     */
    public void set_controller_all_btn_state(){
        // When both adapters have rows, either one reporting true shows 全部暂停. With one side empty
        // only the other adapter decides, and with both empty the label and icon are left
        // unchanged.
        if(adapter.getItemCount()!=0&&adapter_m3u8.getItemCount()!=0){//都有数据的情况
            if(adapter.getAllTaskState()||adapter_m3u8.getAllTaskState()){
                tv_controller.setText("全部暂停");
                iv_controller.setImageResource(R.drawable.ig_dowland_pause);
            }else{
                tv_controller.setText("全部开始");
                iv_controller.setImageResource(R.drawable.ig_dowland_start);
            }
        }else if(adapter.getItemCount()!=0){
            //MP4有数据
            if(adapter.getAllTaskState()){
                tv_controller.setText("全部暂停");
                iv_controller.setImageResource(R.drawable.ig_dowland_pause);
            }else{
                tv_controller.setText("全部开始");
                iv_controller.setImageResource(R.drawable.ig_dowland_start);
            }
        }else if(adapter_m3u8.getItemCount()!=0){
            //m3u8有数据
            if(adapter_m3u8.getAllTaskState()){
                tv_controller.setText("全部暂停");
                iv_controller.setImageResource(R.drawable.ig_dowland_pause);
            }else{
                tv_controller.setText("全部开始");
                iv_controller.setImageResource(R.drawable.ig_dowland_start);
            }
        }
    }

    /**
     * Required by XExecutor.OnAllTaskEndListener; when every OkDownload task ends, nothing is done
     * here.
     */
    @Override
    public void onAllTaskEnd() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the three registrations made in initData: the broadcast receiver, the Aria
        // listener and the OkDownload all-task-end listener.
        unregisterReceiver(receiver_refresh_ui);
        Aria.download(this).unRegister();
        okDownload.removeOnAllTaskEndListener(this);
    }

    @Download.onWait
    void onWait(com.arialyy.aria.core.task.DownloadTask task) {
        // Every Aria event handler follows this pattern: ignore a null task, log its key, and hand
        // its entity to the M3U8 adapter by key. The adapter null check skips that refresh while
        // adapter_m3u8 has not been created.
        if (task == null) { return; }
        Log.i(TAG, "onWait:" + task.getKey());
        if(adapter_m3u8!=null)adapter_m3u8.refersh(task.getKey(),task.getEntity());
    }

    @Download.onPre
    protected void onPre(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) { return; }
        Log.i(TAG, "onPre:" + task.getKey());
        if(adapter_m3u8!=null)adapter_m3u8.refersh(task.getKey(),task.getEntity());
    }

    @Download.onTaskStart
    void taskStart(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) { return; }
        Log.i(TAG, "taskStart:" + task.getKey());
        if(adapter_m3u8!=null)adapter_m3u8.refersh(task.getKey(),task.getEntity());
    }

    @Download.onTaskRunning
    protected void running(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) { return; }
        Log.i(TAG, "running:" + task.getKey());
        if(adapter_m3u8!=null)adapter_m3u8.refersh(task.getKey(),task.getEntity());
    }

    @Download.onTaskResume
    void taskResume(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) { return; }
        Log.i(TAG, "taskResume:" + task.getKey());
        if(adapter_m3u8!=null)adapter_m3u8.refersh(task.getKey(),task.getEntity());
    }

    @Download.onTaskStop
    void taskStop(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) { return; }
        Log.i(TAG, "taskStop:" + task.getKey());
        if(adapter_m3u8!=null)adapter_m3u8.refersh(task.getKey(),task.getEntity());
    }

    @Download.onTaskCancel
    void taskCancel(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) { return; }
        Log.i(TAG, "taskCancel:" + task.getKey());
        if(adapter_m3u8!=null)adapter_m3u8.refersh(task.getKey(),task.getEntity());
    }

    @Download.onTaskFail
    void taskFail(com.arialyy.aria.core.task.DownloadTask task, Exception e) {
        if (task == null) { return; }
        Log.i(TAG, "onTaskFail:" + task.getKey());
        // The exception message is logged only when e is not null.
        Log.i(TAG, "onTaskFail:" + (e != null ? e.getMessage() : null));
        if(adapter_m3u8!=null)adapter_m3u8.refersh(task.getKey(),task.getEntity());
    }

    @Download.onTaskComplete
    void taskComplete(com.arialyy.aria.core.task.DownloadTask task) {
        if (task == null) { return; }
        Log.i(TAG, "taskComplete:" + task.getKey());
        // A completed task leaves Aria's unfinished set, so instead of refreshing one row the M3U8
        // adapter reloads with updateData(2). if_nodata then recounts both lists and may switch to
        // the empty view.
        if(adapter_m3u8!=null)adapter_m3u8.updateData(2);
        if_nodata();
    }

}
