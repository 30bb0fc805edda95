/*
 * Shows Aria download tasks in a RecyclerView and lets the user select, pause, resume and delete
 * them. updateData loads one of three task lists and resets Click_list, a per-row selection flag
 * list that must stay the same length and order as values. Each bind resolves the row's entity,
 * either one pushed through refersh or a fresh load from Aria. It then fills the name and cover
 * from the task's JSON extend field, shows the state through ViewHolder.refresh, and sends
 * broadcasts. Call updateData before any selection method, since those index Click_list by values
 * position.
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

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.realm.DowlandControll;
import com.dorlalio.kfpt.tools.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class Downloading_Adapter_m3u8 extends RecyclerView.Adapter<Downloading_Adapter_m3u8.ViewHolder> {
    /**
     * Broadcast actions: change_count goes out on every row refresh, change_finshcount whenever a
     * row shows a completed task, and change_tag at the end of delete_chose.
     */
    public static final String change_count = "downloaglist_count";
    public static final String change_finshcount = "downloaglist_finshcount";
    public static final String change_tag = "downloaglist_chang";
    public static final String refersh = "downloaglist_refersh_m3u8";

    String TAG="Downloading_Adapter_m3u8";
    /**
     * Set only by dandian_chose and read through return_ifchoseall; allchose and canallchose leave
     * it unchanged.
     */
    public boolean if_all=false;
    /**
     * One flag per entry in values, at the same index; updateData rebuilds it with every flag
     * false.
     */
    private List<Boolean> Click_list=new ArrayList<>();

    /**
     * Last type given to updateData; delete_chose reloads with it after removing tasks.
     */
    private int type;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private NumberFormat numberFormat;
    private Context context;
    private LayoutInflater inflater;
    private List<DownloadEntity> values;
    /**
     * ARGB color ints; hui is the text color refresh uses for the waiting states.
     */
    private int hui =0xff999999;
    private int lan =0xff0287ff;
    private int hong =0xffff0000;
    /**
     * "0" hides rl_ifshow on every row, and any other value shows it; changed through
     * if_show_view.
     */
    private String if_show="0";
    private List<Integer> Chose_countlist;
    public static final String refersh_mydownload_downloading="refersh_mydownload";

    /**
     * Task ids of selected rows, with the matching raw extend-field JSON at the same index in
     * Chose_Extra_tlist.
     */
    private List<Long> Chose_nametlist=new ArrayList<>();
    private List<String> Chose_Extra_tlist=new ArrayList<>();
    /**
     * A pending entity pushed by refersh; the next bind of the row whose values url matches uses
     * it once, then clears the url.
     */
    public String change_state_url="";
    public DownloadEntity change_state_entity;

    public Downloading_Adapter_m3u8(Context context) {
        this.context = context;
        // Percent format with at least two fraction digits, so 0.5 would format as 50.00% in a
        // typical locale.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A type other than the three constants leaves values as it was, but the flags and chosen
     * lists are still reset.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) values = Aria.download(this).getTaskList();
        if (type == TYPE_FINISH) values = Aria.download(this).getAllCompleteTask();
        if (type == TYPE_ING) values = Aria.download(this).getAllNotCompleteTask();

        // A null or empty list leaves Click_list empty, so selection methods that call get(i) have
        // nothing to index.
        Click_list.clear();
        if (values != null && values.size() > 0) {
            for (int i = 0; i < values.size(); i++) {
                Click_list.add(false);
            }
        }
        // Clears ids picked under the previous list so they cannot be deleted after the list
        // changes.
        Chose_nametlist.clear();
        Chose_Extra_tlist.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public Downloading_Adapter_m3u8.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_download_manager, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(Downloading_Adapter_m3u8.ViewHolder holder, int i) {
        DownloadEntity entity=null;
        // The empty branch means there is no pending pushed entity to consider.
        if(Utils.isEmpty(change_state_url) ||change_state_entity==null){ }
        else if(change_state_url.equals(values.get(i).getUrl())){
            entity=change_state_entity;
            change_state_url="";
        }

        // Without a pushed entity, the row reloads its record from Aria by id, so it shows current
        // state rather than the values snapshot.
        if(entity==null) entity = Aria.download(context).load(values.get(i).getId()).getEntity();

        // With no Aria record, the recycled holder keeps whatever it showed before and gets no
        // click listener from this bind.
        if(entity==null) return;
        String Extra = Aria.download(context).load(entity.getId()).getExtendField();
        holder.setEntity(entity);
        holder.bind();
        // refresh also sends a change_count broadcast, so every bind of every row sends one.
        holder.refresh(entity);
        if(if_show.equals("0")){
            holder.rl_ifshow.setVisibility(View.GONE);
        }else{
            holder.rl_ifshow.setVisibility(View.VISIBLE);
        }
        // Chose_nametlist and Chose_Extra_tlist are filled here during binding and kept
        // index-aligned. delete_chose rebuilds them from Click_list before deleting, and relies on
        // that pairing.
        if(Click_list.get(i).equals(true)){
            holder.ig_chosestatus.setImageResource(R.drawable.ig_xiazai_chose);
            if(Chose_nametlist.contains(entity.getId())){

            }else{
                Chose_nametlist.add(entity.getId());
                Chose_Extra_tlist.add(Extra);
            }
        }else{
            holder.ig_chosestatus.setImageResource(R.drawable.ig_xiazai_unchose);
            // Ids are added only when absent, so at most one index matches, and removing it from
            // both lists keeps them aligned.
            if(Chose_nametlist.contains(entity.getId())){
                for(int count=0;count<Chose_nametlist.size();count++){
                    if(Chose_nametlist.get(count).equals(entity.getId())){
                        Chose_nametlist.remove(count);
                        Chose_Extra_tlist.remove(count);

                    }
                }
            }
        }

        // The listener is attached only if it was set before this bind, and the lambda captures
        // the position i as it was at bind time.
        if (mOnItemClickLitener != null) {
            holder.ly_ly.setOnClickListener(view ->
                mOnItemClickLitener.onItemClick(view, i)
            );
        }
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

    public DownloadEntity getItem(int i) {
        // Returns null when i is at or past the end of values or values is null.
        return (values != null && values.size() > i) ? values.get(i) : null;
    }

    /**
     * Holds the entity given through setEntity; bind, refresh and the details click all read task
     * data by that entity's id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, downloadSize, netSpeed;
        ImageView start,restart,wait,ig_cover;
        ProgressBar pb_dowland_jindu;
        LinearLayout ly_xiangqing;
        DownloadEntity entity;
        LinearLayout ly_ly;
        ImageView ig_chosestatus;
        RelativeLayout rl_ifshow;

        public ViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.name);
            downloadSize = view.findViewById(R.id.downloadSize);
            netSpeed = view.findViewById(R.id.netSpeed);
            start = view.findViewById(R.id.start);
            restart = view.findViewById(R.id.restart);
            ly_ly=view.findViewById(R.id.ly_ly);
            ig_chosestatus=view.findViewById(R.id.ig_chosestatus);
            rl_ifshow=view.findViewById(R.id.rl_ifshow);
            wait=view.findViewById(R.id.wait);
            pb_dowland_jindu=view.findViewById(R.id.pb_dowland_jindu);
            ig_cover=view.findViewById(R.id.ig_cover);

            ly_xiangqing=view.findViewById(R.id.ly_xiangqing);
            // The entity field is read at click time, so the jump follows whichever task the
            // holder was last bound to.
            ly_xiangqing.setOnClickListener(v -> {

                String Extra = Aria.download(context).load(entity.getId()).getExtendField();
                // Gson returns null for a null extend field, and the click then does nothing.
                DowlandModel model = new Gson().fromJson(Extra, new TypeToken<DowlandModel>() {
                }.getType());
                if (model != null) {
                    // course_type "1" opens a course, "3" opens toBigSpecial and "2" opens
                    // toSpecial; any other value does nothing.
                    if (model.getCourse_type().equals("1")) {

                        new JumpManager().toCourse(context, model.getCourse_id(), "1");

                    } else if (model.getCourse_type().equals("3")) {

                        new JumpManager().toBigSpecial(context, model.getBigcolumn_id());

                    }
                    if (model.getCourse_type().equals("2")) {

                        new JumpManager().toSpecial(context, model.getColumn_id());

                    }
                }
            });
        }

        public void setEntity(DownloadEntity entity) {
            this.entity = entity;
        }

        public void bind() {
            // The name and cover come from the JSON extend field stored with the Aria task, not
            // from the DownloadEntity itself.
            String Extra = Aria.download(context).load(entity.getId()).getExtendField();
            DowlandModel model = new Gson().fromJson(Extra, new TypeToken<DowlandModel>() {
            }.getType());
            if (model != null) {
                name.setText(model.getCourse_name());
                ImageLoader.getInstance().displayImage(
                        model.getImgurl(),
                        ig_cover,
                        BaseApplication.OPTIONS_ROUND_RADIUS);
            } else {
                // Fixed fallback name used when the extend field does not parse to a model.
                name.setText("\u89c6\u9891\u540d\u79f0");
            }
        }

        /**
         * Progress and sizes come from the passed entity, but the displayed state comes from
         * Aria's current task state for the same id.
         */
        public void refresh(DownloadEntity entity) {
            String size = Formatter.formatFileSize(context, entity.getFileSize());
            pb_dowland_jindu.setProgress(entity.getPercent());
            String speed = Formatter.formatFileSize(context, entity.getSpeed());
            Log.i("testtesttest","\u6587\u4ef6\u5927\u5c0f\uff1a"+entity.getCurrentProgress()+"-"+entity.getFileSize());

            Intent intent = new Intent();
            intent.setAction(change_count);
            context.sendBroadcast(intent);

            Log.i(TAG,""+entity.getState()+":"+entity.getFileName());
            Log.i(TAG,"\u5237\u65b0\u9875\u9762\uff1a"+Aria.download(context).load(entity.getId()).getTaskState());
            // States not listed leave the text, color and drawable from the holder's previous
            // binding.
            switch (Aria.download(context).load(entity.getId()).getTaskState()) {
                case IEntity.STATE_OTHER:
                    netSpeed.setText("\u5df2\u6682\u505c");
                    netSpeed.setTextColor(Color.parseColor("#3CACFD"));
                    pb_dowland_jindu.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_hui));
                    break;
                case IEntity.STATE_WAIT:
                    netSpeed.setText("\u7b49\u5f85\u4e2d");
                    netSpeed.setTextColor(hui);
                    pb_dowland_jindu.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_hui));
                    break;
                case IEntity.STATE_STOP:
                    netSpeed.setText("\u5df2\u6682\u505c");
                    netSpeed.setTextColor(Color.parseColor("#3CACFD"));
                    pb_dowland_jindu.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_hui));

                    break;
                case IEntity.STATE_FAIL:
                    netSpeed.setText("\u4e0b\u8f7d\u51fa\u9519\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d");
                    netSpeed.setTextColor(Color.parseColor("#FF0000"));
                    pb_dowland_jindu.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_red));
                    break;
                case IEntity.STATE_RUNNING:
                    String now_content=netSpeed.getText().toString();
                    // Running rows show the formatted speed before the slash and the total file
                    // size after it.
                    netSpeed.setText(speed+"/"+size);
                    netSpeed.setTextColor(Color.parseColor("#FC9357"));
                    pb_dowland_jindu.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_ju));
                    break;
                case IEntity.STATE_COMPLETE:
                    // A completed row sets only the text, so color and drawable stay as the
                    // recycled holder had them; each bind of such a row also sends
                    // change_finshcount.
                    netSpeed.setText("\u4e0b\u8f7d\u5b8c\u6210");
                    Intent intent1 = new Intent();
                    intent1.setAction(change_finshcount);
                    context.sendBroadcast(intent1);
                    break;
                case IEntity.STATE_PRE:
                case IEntity.STATE_POST_PRE:
                    netSpeed.setText("\u7b49\u5f85\u4e2d");
                    netSpeed.setTextColor(hui);
                    pb_dowland_jindu.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_bg_hui));
                    break;

            }
        }
    }




    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    // Resumes or stops the task at the given position, depending on its current state
    public void controlTask(int i) {
        // An out-of-range position skips all control but still rebinds every row.
        if (values != null && values.size() > 0 && values.size() > i) {

            DownloadEntity entity = values.get(i);

            String Extra = Aria.download(this).load(entity.getId()).getExtendField();
            DowlandModel model = new Gson().fromJson(Extra, new TypeToken<DowlandModel>() {
            }.getType());

            // Size passed to M3U8DowlandUtils to build the VOD option used on resume; it stays 0
            // when there is no model.
            Long cours_size = 0l;
            if (model != null) {
                if (Utils.isEmpty("" + model.getCourse_daxiao())) {

                } else {
                    cours_size = model.getCourse_daxiao();
                }
            }

            // Captured before the switch so the loop below can detect when the state has moved on.
            int task_store=Aria.download(context).load(entity.getId()).getTaskState();

            Log.i(TAG,"\u63a7\u5236\u5f00\u59cb\uff1a"+Aria.download(context).load(entity.getId()).getTaskState());
            // Failed or stopped tasks are resumed with the m3u8 option, and running, preparing or
            // waiting tasks are stopped; other states get no call.
            switch (Aria.download(context).load(entity.getId()).getTaskState()) {
                case IEntity.STATE_FAIL:
                case IEntity.STATE_STOP:
                    Aria.download(context)
                            .load(entity.getId())
                            .m3u8VodOption(new M3U8DowlandUtils().getM3U8VodOption(cours_size))
                            .resume();
                    break;

                case IEntity.STATE_RUNNING:
                case IEntity.STATE_PRE:
                case IEntity.STATE_POST_PRE:
                case IEntity.STATE_WAIT:

                    Aria.download(context).load(entity.getId()).stop();
                    break;

            }

            // Wait briefly until the task state has changed
            int now_countnum=0;
            // Polls every 100 ms on the calling thread: the counter runs 0 to 10, so an unchanged
            // state exits after 11 sleeps, about 1.1 s.
            while (true){
                if(Aria.download(context).load(entity.getId()).getTaskState()!=task_store){
                    break;
                }else if(now_countnum>10){
                    break;
                }
                Log.i(TAG,"\u63a7\u5236\u4e2d:"+Aria.download(context).load(entity.getId()).getTaskState());
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                now_countnum++;
            }
            Log.i(TAG,"\u63a7\u5236\u7ed3\u675f:"+Aria.download(context).load(entity.getId()).getTaskState());

        }

        this.notifyDataSetChanged();
    }

    /**
     * Flags are set by index, which assumes Click_list was sized to values by updateData.
     */
    public void allchose(){
        if (values != null && values.size() > 0) {
            for(int i=0;i<values.size();i++){
                Click_list.set(i,true);

            }
            this.notifyDataSetChanged();
        }
    }
    public void canallchose(){
        if (values != null && values.size() > 0) {
            for(int i=0;i<values.size();i++){
                Click_list.set(i,false);
            }
            this.notifyDataSetChanged();
        }
    }
    public void if_show_view(String ifshow) {
        this.if_show = ifshow;
        this.notifyDataSetChanged();
    }

    // Toggles the selection of a single item
    public void dandian_chose(int i){
        // Rebuilt on every call from the flags after the toggle, holding the indices of all
        // selected rows.
        Chose_countlist=new ArrayList<>();
        if(Click_list.get(i).equals(false)){
            Click_list.set(i,true);
        }else{
            Click_list.set(i,false);
        }
        for(int count=0;count<Click_list.size();count++){
            if(Click_list.get(count).equals(true)){
                Chose_countlist.add(count);
            }
        }
        // For example, with 3 rows of which 2 are selected, the sizes are 3 and 2, so if_all
        // becomes false.
        if(Click_list.size()==Chose_countlist.size() ){
            if_all=true;
        }else{
            if_all=false;
        }
        this.notifyDataSetChanged();
    }

    public boolean return_ifchoseall(){
        return if_all;
    }

    /**
     * Counts selected flags; returns 0 for an empty list.
     */
    public int return_chosenum(){
        int chose_count=0;
        if(Click_list!=null && Click_list.size()>0){
            for(int i=0;i<Click_list.size();i++){
                if(Click_list.get(i).equals(true)){
                    chose_count++;
                }
            }
        }
        return chose_count;
    }

    /**
     * Returns one entry per task in values order; an entry is null where the extend field does not
     * parse.
     */
    public List<DowlandModel> get_alltasknamelist(){
        List<DowlandModel> namelist=new ArrayList<>();
        if (values != null && values.size() > 0) {
            for(int i=0;i<values.size();i++){
                DownloadEntity entity=values.get(i);
                String Extra = Aria.download(context).load(entity.getId()).getExtendField();
                DowlandModel model = new Gson().fromJson(Extra, new TypeToken<DowlandModel>() {
                }.getType());
                namelist.add(model);
            }

        }
        return namelist;
    }







    /**
     * resumeAllTask and stopAllTask act on Aria's tasks as a whole, not only those in values;
     * nothing is sent when values is empty.
     */
    public void controllAllTask(boolean ifstart) {
        if (values != null && values.size() > 0) {
            if (ifstart) {
                Aria.download(context).resumeAllTask();
            } else {
                Aria.download(context).stopAllTask();
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * True as soon as any task is running or waiting. For states [STOP, RUNNING] the loop sets
     * false at index 0, then true at index 1 and stops. Returns true when values is null or empty.
     */
    public boolean getAllTaskState() {
        boolean if_downling=true;
        if (values != null && values.size() > 0) {
            for(int i=0;i<values.size();i++){
                DownloadEntity entity=values.get(i);
                int taskState=Aria.download(context).load(entity.getId()).getTaskState();
                if(taskState==IEntity.STATE_RUNNING || taskState==IEntity.STATE_WAIT){
                    if_downling=true;
                    break;
                }else{
                    if_downling=false;
                }
            }
        }
        return if_downling;
    }

    /**
     * Same check but skipping the row at positon; if_stop true forces the result to true whatever
     * the states are.
     */
    public boolean getAllTaskState(int positon,boolean if_stop) {
        boolean if_downling=false;
        if (values != null && values.size() > 0) {
            for(int i=0;i<values.size();i++){
                DownloadEntity entity=values.get(i);
                int taskState=Aria.download(context).load(entity.getId()).getTaskState();
                if(i!=positon && (taskState==IEntity.STATE_RUNNING || taskState==IEntity.STATE_WAIT)){
                    if_downling=true;
                    break;
                }
            }
        }
        if(if_stop){
            if_downling=true;
        }

        return if_downling;
    }

    /**
     * Stores a pending entity for the row with this url; the rebind in onBindViewHolder uses it
     * once in place of an Aria reload.
     */
    public void refersh(String url,DownloadEntity entity) {
        this.change_state_url=url;
        this.change_state_entity=entity;
        this.notifyDataSetChanged();
        return ;
    }

    public void delete_chose(){
        // Rebuilt from Click_list, so deletion does not depend on which rows happened to be bound.
        Chose_nametlist.clear();
        Chose_Extra_tlist.clear();
        for(int c=0;values!=null && c<values.size() && c<Click_list.size();c++){
            if(Click_list.get(c).equals(true)){
                long id=values.get(c).getId();
                Chose_nametlist.add(id);
                Chose_Extra_tlist.add(Aria.download(context).load(id).getExtendField());
            }
        }
        if (Chose_nametlist != null && Chose_nametlist.size() > 0) {
            for(int i=0;i<Chose_nametlist.size();i++){

                // Each chosen id is stopped, cancelled with true and has its record removed, in
                // that order.
                Aria.download(context).load(Chose_nametlist.get(i)).stop();
                Aria.download(context).load(Chose_nametlist.get(i)).cancel(true);
                Aria.download(context).load(Chose_nametlist.get(i)).removeRecord();

                DowlandModel dowlandModel=new Gson().fromJson(Chose_Extra_tlist.get(i), new TypeToken<DowlandModel>() {
                }.getType());
                // The course record in DowlandControll is deleted only when getKid gives a
                // non-empty value; the course id is parsed with Integer.valueOf.
                if(Utils.isEmpty(""+ Download_Utils.getKid(dowlandModel))){

                }else{
                    DowlandControll.getInstance(context).deleteCourseid(Integer.valueOf(dowlandModel.getCourse_id()));
                }



            }
        }
        // Reloads the same list type; updateData already rebuilds Click_list as all false, so the
        // loop below only clears that new list.
        updateData(type);

        for(int ckear=0;ckear<Click_list.size();ckear++){
            Click_list.set(ckear,false);
        }
        // change_tag tells receivers that the task list changed after deletion.
        Intent intent = new Intent();
        intent.setAction(change_tag);
        context.sendBroadcast(intent);
    }
}
