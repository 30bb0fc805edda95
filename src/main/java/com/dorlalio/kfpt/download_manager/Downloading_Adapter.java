/*
 * Shows the OkDownload tasks stored by the OkGo DownloadManager as a RecyclerView list, filtered
 * by a type code, and binds each row to its task through a listener. Each bound row registers a
 * ListDownloadListener that writes course status to DowlandControll and redraws the row while its
 * tag still matches. Row selection is kept in two parallel structures: Click_list, indexed by
 * position, and Chose_nametlist, holding course keys, which the delete methods read. updateData
 * must run before rows are bound or selected, because it sizes Click_list to the task list.
 * Broadcasts using the three public action strings tell other screens to update their counts after
 * progress, finish or delete.
 */
package com.dorlalio.kfpt.download_manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.OkLogger;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.tools.Utils;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each row's course key is built as course type plus ids, such as "2_7_42" for type "2", column 7
 * and course 42. The same key format is rebuilt in onBindViewHolder, delete_allchose and
 * delete_chose.
 */
public class Downloading_Adapter extends RecyclerView.Adapter<Downloading_Adapter.ViewHolder> {



    /**
     * Broadcast action sent after tasks are deleted or a download finishes.
     */
    public static final String change_tag = "downloaglist_chang";
    public static final String change_count = "downloaglist_count";//更新下载界面数量
    public static final String change_finshcount = "downloaglist_finshcount";//更新下载完成界面数量

    /**
     * Only dandian_chose updates this flag; allchose and canallchose leave it unchanged.
     */
    public boolean if_all = false;//判断是否全选

    private List<Boolean> Click_list = new ArrayList<Boolean>();//选中排序



    /**
     * One of TYPE_ALL, TYPE_FINISH or TYPE_ING, set by updateData and reused whenever the list is
     * reloaded.
     */
    private int type;
    private LayoutInflater inflater;
    private NumberFormat numberFormat;
    /**
     * Tasks currently shown, replaced on every updateData; null until the first call, which
     * getItemCount treats as zero rows.
     */
    private List<DownloadTask> values;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;

    private int hui = 0xff999999;
    private int lan = 0xff0287ff;
    private int hong = 0xffff0000;
    /**
     * "0" hides each row's rl_ifshow layer; any other value shows it.
     */
    private String if_show = "0";

    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * Rebuilt on each dandian_chose call with the positions that are selected.
     */
    private List<Integer> Chose_countlist;
    /**
     * Course keys of selected rows, filled both by allchose and by onBindViewHolder as rows are
     * drawn.
     */
    private List<String> Chose_nametlist = new ArrayList<String>();

    public Downloading_Adapter(Context context) {
        this.context = context;
        // A percent formatter with at least two decimals, so 0.5 formats as "50.00%" in most
        // locales.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Loads the task list for the type from the DownloadManager database and wraps the records as
     * tasks with OkDownload.restore. A type outside 0 to 2 keeps the previous values, though
     * Click_list is still rebuilt for it. All earlier selections are lost, because Click_list is
     * reset to false for every row.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            values = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == TYPE_FINISH) {
            values = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == TYPE_ING) {
            values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }

        // Click_list is indexed by adapter position. Each call rebuilds it with one false per
        // task.
        Click_list.clear();
        if(values!=null&&values.size()>0) {
            for(int k = 0;k<values.size();k++){
                Click_list.add(false);

                Log.i("Dowland","Adapter-"+((DowlandModel) values.get(k).progress.extra1).getCourse_name()+"-"+values.get(k).progress.status);
            }
        }

        // Redraws every row, and each rebind brings Chose_nametlist back in line with the new
        // all-false Click_list.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(com.dorlalio.kfpt.R.layout.item_download_manager, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Binds one task to a recycled holder and then applies the current shading and selection
     * state. The click listener captures this position, so it is only valid until the next rebind.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DownloadTask task = values.get(position);

        // extra1 holds the DowlandModel saved with the download and supplies the course ids used
        // for the key.
        DowlandModel bean = (DowlandModel) task.progress.extra1;

        // Prefixing the list type makes the tag differ between lists, for example type 2 and task
        // tag "t1" give "2_t1".
        String tag = createTag(task);
        //kid类型
        String tab = bean.getCourse_type();

        if (bean.getCourse_type().equals("1")) {
            tab = tab + "_" + bean.getCourse_id();
        } else if (bean.getCourse_type().equals("2")) {
            tab = tab + "_" + bean.getColumn_id() + "_" + bean.getCourse_id();
        } else if (bean.getCourse_type().equals("3")) {
            tab = tab + "_" + bean.getBigcolumn_id() + "_" + bean.getColumn_id() + "_" + bean.getCourse_id();
        }

        //holder bind task
        DownloadListener listener = new ListDownloadListener(tab, tag, holder);
        // The listener is registered under the tag, and the holder gets the same String object.
        // ListDownloadListener compares the two by identity, so it stops redrawing once this
        // holder is rebound with a newly built tag.
        task.register(listener);
        holder.setTag(tag);
        holder.setTask(task);
        holder.bind();
        // Draws the current progress at once instead of waiting for the next callback.
        holder.refresh(task.progress);



        if (if_show.equals("0")) {
            holder.rl_ifshow.setVisibility(View.GONE);
        } else {
            holder.rl_ifshow.setVisibility(View.VISIBLE);
        }

        // Chose_nametlist also follows Click_list when a row is bound, so the selection methods
        // call notifyDataSetChanged to bring it up to date before any delete uses it.
        if (Click_list.get(position).equals(true)) {
            // Selected rows get the chosen icon, and their key is added to the delete set once.
            holder.ig_chosestatus.setImageResource(com.dorlalio.kfpt.R.drawable.ig_xiazai_chose);

//            tab 为将要删除的课程名
            if (!Chose_nametlist.contains(tab)) {
                Chose_nametlist.add(tab);
            }
        } else {
            // Unselected rows get the plain icon, and their key is removed from the delete set.
            holder.ig_chosestatus.setImageResource(com.dorlalio.kfpt.R.drawable.ig_xiazai_unchose);

//            tab 为将要删除的课程名
            if (Chose_nametlist.contains(tab)) {
                for (int i = 0; i < Chose_nametlist.size(); i++) {
                    if (Chose_nametlist.get(i).equals(tab)) {
                        Chose_nametlist.remove(i);
                    }
                }
            }
        }


        //条目点击监听
        if (mOnItemClickLitener != null) {
            holder.ly_ly.setOnClickListener((View v) -> mOnItemClickLitener.onItemClick(v, position));
        }

    }


    /**
     * Concatenation builds a new String on each bind, which is what lets the identity check in
     * ListDownloadListener tell old bindings from new ones.
     */
    private String createTag(DownloadTask task) {
        return type + "_" + task.progress.tag;
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

    /**
     * Returns null instead of throwing when the list is unset or the position is past its end; a
     * negative position is not checked.
     */
    public DownloadTask getItem(int position) {
        if (values == null || values.size() <= position) return null;
        return values.get(position);
    }

    //点击条目回调
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //    监听条目
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Holds the views of one row and the task now bound to it; start, restart and the detail link
     * act on that task.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView name;
        TextView downloadSize;
        TextView netSpeed;
        ImageView start;
        ImageView restart;
        DownloadTask task;
        ImageView wait;
        ProgressBar pb_dowland_jindu;
        LinearLayout ly_ly;

        String tag;
        ImageView ig_cover;

        ImageView ig_chosestatus;//选中状态
        RelativeLayout rl_ifshow;//阴影
        LinearLayout ly_xiangqing;//跳转详情


        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(com.dorlalio.kfpt.R.id.name);
            downloadSize = (TextView) view.findViewById(com.dorlalio.kfpt.R.id.downloadSize);
            netSpeed = (TextView) view.findViewById(com.dorlalio.kfpt.R.id.netSpeed);
            start = (ImageView) view.findViewById(com.dorlalio.kfpt.R.id.start);
            restart = (ImageView) view.findViewById(com.dorlalio.kfpt.R.id.restart);
            ly_ly = (LinearLayout) view.findViewById(com.dorlalio.kfpt.R.id.ly_ly);
            ig_chosestatus = (ImageView) view.findViewById(com.dorlalio.kfpt.R.id.ig_chosestatus);
            rl_ifshow = (RelativeLayout) view.findViewById(com.dorlalio.kfpt.R.id.rl_ifshow);
            wait = (ImageView) view.findViewById(com.dorlalio.kfpt.R.id.wait);
            pb_dowland_jindu = (ProgressBar) view.findViewById(com.dorlalio.kfpt.R.id.pb_dowland_jindu);
            ig_cover = (ImageView) view.findViewById(com.dorlalio.kfpt.R.id.ig_cover);
            ly_xiangqing = (LinearLayout) view.findViewById(com.dorlalio.kfpt.R.id.ly_xiangqing);

            // The play button toggles between start and pause according to the current status.
            start.setOnClickListener(view1 -> start());

            restart.setOnClickListener(view1 -> restart());


            // Opens the course page for the row's course type: a single course for "1", a big
            // special for "3" and a special for "2", each using the matching id from the model.
            ly_xiangqing.setOnClickListener(view12 -> {
                DowlandModel model = (DowlandModel) task.progress.extra1;

                if(model.getCourse_type().equals("1")){
                    //单课
                    new JumpManager().toCourse(context,model.getCourse_id(),"1");
                }else if (model.getCourse_type().equals("3")){
                    //跳转大专辑
                    new JumpManager().toBigSpecial(context,model.getBigcolumn_id());
                }if(model.getCourse_type().equals("2")){
                    //专辑
                    new JumpManager().toSpecial(context,model.getColumn_id());
                }

            });
        }


        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * Falls back to the download's file name when the task has no saved DowlandModel, and only
         * in the model case loads a cover image.
         */
        public void bind() {
            Progress progress = task.progress;
//            从数据库中提取
            DowlandModel extra1 = (DowlandModel) progress.extra1;
            if (extra1 != null) {
                name.setText(extra1.getCourse_name());

                ImageLoader.getInstance().displayImage(extra1.getImgurl(), ig_cover, BaseApplication.OPTIONS_ROUND_RADIUS);
            } else {
                name.setText(progress.fileName);
            }
        }


//        刷新进度条
        public void refresh(Progress progress) {
            String currentSize = Formatter.formatFileSize(context, progress.currentSize);

            String totalSize = Formatter.formatFileSize(context, progress.totalSize);

            //设置现在进度，最大直时
            pb_dowland_jindu.setProgress((int) ((Double.valueOf(progress.currentSize) / Double.valueOf(progress.totalSize)) * 100));

            String speed = Formatter.formatFileSize(context, progress.speed);

            // Sent on every refresh, so screens that count downloads update with each progress
            // tick.
            Intent intent = new Intent();
            intent.setAction(change_count);
            context.sendBroadcast(intent);

            switch (progress.status) {

                // NONE and PAUSE are drawn the same way, as paused with the grey-style progress
                // drawable.
                case Progress.NONE:
                    netSpeed.setText("已暂停");
                    netSpeed.setTextColor(Color.parseColor("#3CACFD"));
                    pb_dowland_jindu.setProgressDrawable(context.getResources().getDrawable(com.dorlalio.kfpt.R.drawable.progressbar_bg_hui));
                    break;


                //暂停
                case Progress.PAUSE:
                    netSpeed.setText("已暂停");
                    netSpeed.setTextColor(Color.parseColor("#3CACFD"));
                    pb_dowland_jindu.setProgressDrawable(context.getResources().getDrawable(com.dorlalio.kfpt.R.drawable.progressbar_bg_hui));
                    break;


                // While loading, the text shows the speed over the total size, both formatted as
                // file sizes.
                case Progress.LOADING:
                    netSpeed.setText(speed + "/" + totalSize);
                    netSpeed.setTextColor(Color.parseColor("#FC9357"));
                    pb_dowland_jindu.setProgressDrawable(context.getResources().getDrawable(com.dorlalio.kfpt.R.drawable.progressbar_bg_ju));
                    break;

                // An error row shows no new text; instead the task is restarted when the network
                // is available, and it stays in error otherwise.
                case Progress.ERROR:
//                  加载错误处理，网络可用时重新开始下载
                    if (Utils.isNetworkAvailable(context)) {
                        task.start();
                    }
                    break;


                // Besides the text, a finished task also sends change_finshcount so the
                // finished-count view updates.
                case Progress.FINISH:
                    netSpeed.setText("下载完成");

                    Intent intent2 = new Intent();
                    intent2.setAction(change_finshcount);
                    context.sendBroadcast(intent2);
                    break;


                case Progress.WAITING:
                    netSpeed.setText("等待中");
                    netSpeed.setTextColor(hui);
                    pb_dowland_jindu.setProgressDrawable(context.getResources().getDrawable(com.dorlalio.kfpt.R.drawable.progressbar_bg_hui));
                    break;
            }
        }

        /**
         * NONE, PAUSE and ERROR start the task and LOADING pauses it, while WAITING and FINISH are
         * left as they are. It then redraws with the same Progress object, which may not yet
         * reflect the new status.
         */
        public void start() {
            Progress progress = task.progress;
            switch (progress.status) {

                case Progress.NONE:
                    task.start();
                    break;

                case Progress.LOADING:
                    task.pause();
                    break;

                case Progress.PAUSE:
                case Progress.ERROR:
                    task.start();
                    break;
            }
            refresh(progress);
        }

        /**
         * Removes the task with false as the argument, unlike the delete methods, which pass true,
         * and then reloads the list for the current type.
         */
        public void remove() {
            task.remove(false);
            updateData(type);
        }

        public void restart() {
            //重新下载
            task.start();
        }

        //        标记不同
        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Toggles one task by position: NONE, WAITING and LOADING are paused, PAUSE and ERROR are
     * started, and FINISH is left alone. A position past the end returns silently; rows are not
     * redrawn here.
     */
    public void controlTask(int position) {


        if (values == null||values.size()<=0) {
            return ;
        }
        if(values.size()<=position){
            return;
        }
        final DownloadTask task = values.get(position);
        int status = task.progress.status;
        switch (status) {
            case Progress.NONE:
            case Progress.WAITING:
            case Progress.LOADING:
                task.pause();
                break;
            case Progress.PAUSE:
            case Progress.ERROR:
                task.start();
                break;
        }
    }




//    全选
    public void allchose(){
        // Marks every row and adds each task's key from Download_Utils.getKid once. It does not
        // set if_all.
        if(values!=null&&values.size()>0){
            for(int k = 0;k<values.size();k++) {
                Click_list.set( k,true);
                String key = Download_Utils.getKid((DowlandModel) values.get(k).progress.extra1);
                if (!Chose_nametlist.contains(key)) {
                    Chose_nametlist.add(key);
                }
            }

            notifyDataSetChanged();
        }
    }

    //    取消全选
    public void canallchose(){
        // Clears the key list directly as well as the flags, so no stale key survives for rows
        // that are not rebound.
        if(values!=null&&values.size()>0){
            for(int k = 0;k<values.size();k++) {
                Click_list.set( k,false);
            }
            Chose_nametlist.clear();

            notifyDataSetChanged();
        }
    }

    /**
     * Changes the shading flag and rebinds every row so the rl_ifshow visibility follows it.
     */
    public void if_show_view(String if_show){
        this.if_show = if_show;

        //刷新，显示阴影
        notifyDataSetChanged();
    }


    //点单选
    public void dandian_chose(int position){
        Chose_countlist = new ArrayList<>();
            if (Click_list.get(position).equals(false)) {
                Click_list.set( position,true);
                //添加到将要删除的课程列表
            } else {
                Click_list.set(position,false);
                //将要删除的课程列表去除此课程
            }


        for(int k = 0;k<Click_list.size();k++){
            if(Click_list.get(k).equals(true)){
                Chose_countlist.add(k);
            }
        }

        //判断是否全选变量
        if (Click_list.size() == Chose_countlist.size()) {
            if_all = true;
        } else {
            if_all = false;
        }

        notifyDataSetChanged();

    }


    public boolean return_ifchoseall(){
        return if_all;
    }


    //返回选中的数量
    public int return_chosenum(){
        int k = 0;

        if(Click_list!=null){
            if(Click_list.size()>0){
                for(int i = 0;i<Click_list.size();i++){
                    if(Click_list.get(i).equals(true)){
                        k++;
                    }
                }
            }
        }

        return k;
    }

    //删除选中的全部删除
    public void delete_allchose(List<String> Course_key_list) {
        OkDownload downloadService = OkDownload.getInstance();
        Map<String, DownloadTask> taskMap = downloadService.getTaskMap();
        //遍历任务集合的副本，删除时不影响原集合的迭代
        Set<Map.Entry<String, DownloadTask>> entrySet = new HashMap<>(taskMap).entrySet();
        for (Iterator<Map.Entry<String, DownloadTask>> it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry<String, DownloadTask> entry = it.next();
            DownloadTask item = entry.getValue();
            if (item == null) {
                OkLogger.w("can't find task with tag = " + entry.getKey());
                continue;
            }


            DowlandModel bean = (DowlandModel) item.progress.extra1;
            //kid类型
            String tab = bean.getCourse_type();

            if (bean.getCourse_type().equals("1")) {
                tab = tab + "_" + bean.getCourse_id();
            } else if (bean.getCourse_type().equals("2")) {
                tab = tab + "_" + bean.getColumn_id() + "_" + bean.getCourse_id();
            } else if (bean.getCourse_type().equals("3")) {
                tab = tab + "_" + bean.getBigcolumn_id() + "_" + bean.getColumn_id() + "_" + bean.getCourse_id();
            }

            if (Course_key_list.contains(tab)) {
                item.remove(true);
                updateData(type);
            }
        }


        // Reloads once more, so the list is fresh even when nothing matched.
        updateData(type);

        //删除SharedPreff相关保持数据
        for (int k = 0; k < Chose_nametlist.size(); k++) {
            if (!Utils.isEmpty(UserData.get_down_classname(context))) {
                if (UserData.get_down_classname(context).contains(Chose_nametlist.get(k))) {
                    String class_name = UserData.get_down_classname(context).replace(Chose_nametlist.get(k), "");
                    UserData.set_down_classname(context, class_name);
                }
            }
        }

        //清空选中列表
        for (int k = 0; k < Click_list.size(); k++) {
            Click_list.set(k, false);
        }
        //刷新
        notifyDataSetChanged();


        Intent intent = new Intent();
        intent.setAction(change_tag);
        context.sendBroadcast(intent);

    }


    //删除选中的全部删除
    public void delete_chose() {
        OkDownload downloadService = OkDownload.getInstance();
        Map<String, DownloadTask> taskMap = downloadService.getTaskMap();
        //遍历任务集合的副本，删除时不影响原集合的迭代
        Set<Map.Entry<String, DownloadTask>> entrySet = new HashMap<>(taskMap).entrySet();
        for (Iterator<Map.Entry<String, DownloadTask>> it = entrySet.iterator(); it.hasNext(); ) {
            Map.Entry<String, DownloadTask> entry = it.next();
            DownloadTask item = entry.getValue();
            if (item == null) {
                OkLogger.w("can't find task with tag = " + entry.getKey());
                continue;
            }


            DowlandModel bean = (DowlandModel) item.progress.extra1;
            //kid类型
            String tab = bean.getCourse_type();

            if (bean.getCourse_type().equals("1")) {
                tab = tab + "_" + bean.getCourse_id();
            } else if (bean.getCourse_type().equals("2")) {
                tab = tab + "_" + bean.getColumn_id() + "_" + bean.getCourse_id();
            } else if (bean.getCourse_type().equals("3")) {
                tab = tab + "_" + bean.getBigcolumn_id() + "_" + bean.getColumn_id() + "_" + bean.getCourse_id();
            }

            // Chose_nametlist is current only after a rebind, which is why the selection methods
            // call notifyDataSetChanged before a delete can run.
            if (Chose_nametlist.contains(tab)) {
                item.remove(true);
                updateData(type);


                //改变课程的下载状态
                int period = Integer.parseInt(bean.getCourse_id());
                //当课程下载之后课程的下载状态
                DowlandControll.getInstance(context).deleteCourseid(period);
            }
        }


        updateData(type);

        //删除SharedPreff相关保持数据
        for (int k = 0; k < Chose_nametlist.size(); k++) {
            if (!Utils.isEmpty(UserData.get_down_classname(context))) {
                if (UserData.get_down_classname(context).contains(Chose_nametlist.get(k))) {
                    String class_name = UserData.get_down_classname(context).replace(Chose_nametlist.get(k), "");
                    UserData.set_down_classname(context, class_name);
                }
            }
        }

        //清空选中列表
        for (int k = 0; k < Click_list.size(); k++) {
            Click_list.set(k, false);
        }
        //刷新
        notifyDataSetChanged();


        Intent intent = new Intent();
        intent.setAction(change_tag);
        context.sendBroadcast(intent);

    }

//返回全部任务的名字列表
    public List<DowlandModel> get_alltasknamelist(){
        List<DowlandModel> list = new ArrayList<>();
        if(values!=null){
            if(values.size()>0){
                for(int k = 0;k<values.size();k++){
                    DowlandModel bean = (DowlandModel) values.get(k).progress.extra1;
                    list.add(bean);
                }
            }
        }
        return list;
    }


//    控制全部
    public void controllAllTask(boolean state){
        if (values != null && values.size() > 0) {
            for(int k = 0;k<values.size();k++){
                DownloadTask task = values.get(k);
                if(state){
                    //开始
                    switch (task.progress.status) {
                        case Progress.NONE:
                        case Progress.LOADING:
                        case Progress.PAUSE:
                        case Progress.ERROR:
                            task.start();
                            break;
                    }
                }else{
                    //暂停
                    switch (task.progress.status) {
                        case Progress.LOADING:
                        case Progress.WAITING:
                        case Progress.NONE:
                            task.pause();
                            break;

                    }
                }
            }
        }

        notifyDataSetChanged();

    }

    //获取当前任务状态
    public boolean getAllTaskState(){
        boolean ifdoing = false;
        if (values == null) {
            return true;
        }
        if(values.size()<=0){
            return true;
        }

        Log.i("testtest",values.size()+"");
        for(int k = 0;k<values.size();k++){
            DownloadTask task = values.get(k);
            if(task.progress.status==Progress.LOADING||task.progress.status==Progress.WAITING){
                ifdoing = true;
                return ifdoing;
            }
        }

        return ifdoing;
    }


    /**
     * Reports whether any row other than the given position is LOADING or WAITING, and otherwise
     * returns ifclick. For example, with three tasks where only row 1 is loading, position 1 and
     * ifclick false return false, while position 0 returns true.
     */
    public boolean getAllTaskState(int position,boolean ifclick){
        boolean ifdoing = false;
        if (values != null && values.size() > 0) {
            Log.i("testtest",values.size()+"");
            for(int k = 0;k<values.size();k++){
                DownloadTask task = values.get(k);
                if(k!=position) {
//                  除去自身，查看是否存在正在下载的条目
                    if (task.progress.status == Progress.LOADING || task.progress.status == Progress.WAITING) {
                        ifdoing = true;
                        return ifdoing;
                    }
                }
            }
        }

        //点击下载立即开始
        if(ifclick){
            return true;
        }

        return ifdoing;
    }


    /**
     * Bridges one task's callbacks to the course status store in DowlandControll, keyed by the
     * row's course key, and to the holder that registered it.
     */
    private class ListDownloadListener extends DownloadListener {
        private ViewHolder holder;

        /**
         * The course key built in onBindViewHolder, used for every DowlandControll update.
         */
        public String kid = "";//类型ID

        ListDownloadListener(String tab, Object tag, ViewHolder holder) {
            super(tag);
            this.holder = holder;

            this.kid = tab;

        }

        @Override
        public void onStart(Progress progress) {
            //         修改数据库，改变课程下载状态
            DowlandControll.getInstance(BaseApplication.getInstance()).updateCourseStatus(kid, 1);
        }

        @Override
        public void onProgress(Progress progress) {
//      改变下载状态
            DowlandControll.getInstance(BaseApplication.getInstance()).updateCourseStatus(kid, 2);

            // The identity check skips the redraw once the holder has been rebound to another tag,
            // so a recycled row is not overwritten by an older task.
            if (tag == holder.getTag())
                holder.refresh(progress);

        }

        @Override
        public void onError(Progress progress) {
            Log.e("onError", "onError");

//          修改数据库，改变课程下载状态
            DowlandControll.getInstance(BaseApplication.getInstance()).updateCourseStatus(kid, 6);

            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the list so a finished task leaves the downloading view and appears in the
            // finished one.
            updateData(type);
            Intent intent = new Intent();
            intent.setAction(change_tag);
            context.sendBroadcast(intent);

            //         修改数据库，改变课程下载状态
            DowlandControll.getInstance(BaseApplication.getInstance()).updateCourseStatus(kid, 5);

            //修改课程下载大小和时间
            SimpleDateFormat format = new SimpleDateFormat();
            format.applyPattern("yyyy-MM-dd HH:mm:ss");
            //修改下载内容大小
            DowlandControll.getInstance(BaseApplication.getInstance()).updateCourseInfo(kid, (int) File_Utils.getFileSize(file), format.format(new Date()));


            System.out.println("onFinish: " + progress);


            // Tells the finished-list screen to update its count after the database has been
            // changed.
            Intent intent2 = new Intent();
            intent2.setAction(change_finshcount);
            context.sendBroadcast(intent2);
        }

        /**
         * Nothing is done on removal; the delete methods reload the list themselves.
         */
        @Override
        public void onRemove(Progress progress) {
        }
    }


}
