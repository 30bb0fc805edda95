/*
 * Binds the rows of a comment list: avatar, name, time, Base64-decoded text, like count and reply
 * count, with the like icon and count colour chosen from getIs_like. Each row's nested replies
 * either collapse to one styled line in tv_thefirst_huifu or expand into listview_child, which is
 * backed by an Adapter_ReplayChild. A per-row flag in isUnfold decides which is shown, and the
 * fold label flips it. set_status has to run before the first getView, because isUnfold is only
 * created there, and its count must cover every row. Row taps go to callbacks registered through
 * the Click_* and FirstText_Click_Replay setters, while taps on a nested reply are sent out as a
 * "ptop" broadcast.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_CommentList;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_PostDetails_Replay extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list itself rather than a copy, so edits to it show once the adapter is
     * refreshed.
     */
    private List<Entity_CommentList.DataBean> datalist;//回复数据集合
    private List<Entity_CommentList.DataBean.ChildBean> comment_replaylist=new ArrayList<>();//二级评论
    /**
     * ARGB text colours for the like count: lan when the row is liked, hui otherwise.
     */
    private int lan=0xFF0287FF;
    private int hui=0xFFC2C9D3;
    /**
     * Replaced on every bind of a row with two or more replies, so it only ever refers to the last
     * such row bound.
     */
    private Adapter_ReplayChild adapter_replayChild;
    /**
     * One flag per row, where true means the nested reply list is expanded; set_status fills it
     * with false.
     */
    private List<Boolean> isUnfold;
    public Adapter_PostDetails_Replay(Context context, List<Entity_CommentList.DataBean> datalist) {
        this.context=context;
        this.datalist=datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Views are inflated once per recycled row and cached in the tag, so every branch below
        // must set visibility and text explicitly or stale values from another row remain.
        Viweholder viweholder=null;
        if (null==v){
            viweholder=new Viweholder();
            v=LayoutInflater.from(context).inflate(R.layout.postdetails_replay_father,null);
            v.setTag(viweholder);
            viweholder.ig_userheader=(ImageView)v.findViewById(R.id.ig_userheader);
            viweholder.ig_praise=(ImageView)v.findViewById(R.id.ig_praise);
            viweholder.tv_nickname=(TextView)v.findViewById(R.id.tv_nickname);
            viweholder.tv_time=(TextView)v.findViewById(R.id.tv_time);
            viweholder.tv_content=(TextView)v.findViewById(R.id.tv_content);
            viweholder.tv_zancount=(TextView)v.findViewById(R.id.tv_zancount);
            viweholder.tv_comments=(TextView)v.findViewById(R.id.tv_comments);
            viweholder.ly_praise=(LinearLayout)v.findViewById(R.id.ly_praise);
            viweholder.ly_replay=(LinearLayout)v.findViewById(R.id.ly_replay);
            viweholder.ly_commentreplay=(LinearLayout)v.findViewById(R.id.ly_commentreplay);
            viweholder.tv_thefirst_huifu=(TextView)v.findViewById(R.id.tv_thefirst_huifu);
            viweholder.tv_flold=(TextView)v.findViewById(R.id.tv_flold);
            viweholder.listview_child=(ListView)v.findViewById(R.id.listview_child);
        }else {
            viweholder=(Viweholder) v.getTag();
        }
        ImageLoader.getInstance().displayImage(datalist.get(position).getUser_avatar().toString(),viweholder.ig_userheader, BaseApplication.OPTIONS_CIRCLE);
        viweholder.tv_nickname.setText(datalist.get(position).getUser_name());//nicname
        viweholder.tv_time.setText(datalist.get(position).getAddtime());//time
        // Comment text arrives Base64-encoded and is decoded into a String with the platform
        // default charset.
        viweholder.tv_content.setText(new String(Base64.decode(datalist.get(position).getContent().getBytes(),Base64.DEFAULT)));//content
        viweholder.tv_zancount.setText(datalist.get(position).getPraise());//zan
        viweholder.tv_comments.setText(datalist.get(position).getReplay());//reply
        // Only the exact string "1" counts as liked; any other value shows the unliked icon and
        // the hui colour.
        if (datalist.get(position).getIs_like().equals("1")){//zan
            viweholder.ig_praise.setImageResource(R.drawable.ig_zan);
            viweholder.tv_zancount.setTextColor(lan);
        }else {
            viweholder.ig_praise.setImageResource(R.drawable.ig_meizan);
            viweholder.tv_zancount.setTextColor(hui);
        }
        // When set_status was given a count of 0, this block is skipped, so the fold label text
        // and its click handler stay as the recycled view last had them.
        if (isUnfold.size()>0){//判断是否缩起
            if (isUnfold.get(position).equals(true)){//展开
                viweholder.tv_flold.setText("收起评论>");
                viweholder.tv_thefirst_huifu.setVisibility(View.GONE);
                viweholder.listview_child.setVisibility(View.VISIBLE);
            }else {//未展开
                viweholder.tv_thefirst_huifu.setVisibility(View.VISIBLE);
                viweholder.listview_child.setVisibility(View.GONE);
                viweholder.tv_flold.setText("查看更多>");
            }
            // Flipping the flag and redrawing the whole list makes getView run again, so the
            // branches above choose the new visibility.
            viweholder.tv_flold.setOnClickListener(v1 -> {
                if (isUnfold.get(position)){
                    isUnfold.set(position,false);
                    notifyDataSetChanged();
                }else {
                    isUnfold.set(position,true);
                    notifyDataSetChanged();
                }

            });
        }
        if (!Utils.isEmpty(""+datalist.get(position).getChild())){//判断是否有回复
            if (datalist.get(position).getChild().size()>0){//判断孩子数量
                viweholder.ly_replay.setVisibility(View.VISIBLE);//显示回复的linearlayout
                // Two or more replies can be folded and unfolded; a single reply is always shown
                // inline with the fold label hidden.
                if (datalist.get(position).getChild().size()>1){

                    if (isUnfold.size()>0){//判断是否缩起
                        if (isUnfold.get(position).equals(true)){//展开
                            viweholder.tv_flold.setVisibility(View.VISIBLE);
                            viweholder.listview_child.setVisibility(View.VISIBLE);
                            viweholder.tv_thefirst_huifu.setVisibility(View.GONE);
                        }else { //未展开
                            // Builds "name  回复target: text". The span starts at the end of the
                            // replier's name, so only the name keeps the TextView's own colour;
                            // for the name "Ann" the span covers index 3 to the end.
                            SpannableString sb=new SpannableString(datalist.get(position).getChild().get(0).getUser_name()+"  回复"+datalist.get(position).getChild().get(0).getFrom_uname()+": "+new String(Base64.decode(datalist.get(position).getChild().get(0).getContent().getBytes(),Base64.DEFAULT)));

                            sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_black)),
                                    datalist.get(position).getChild().get(0).getUser_name().length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // 设置前景色

                            viweholder.tv_thefirst_huifu.setText(sb);
                            viweholder.tv_flold.setVisibility(View.VISIBLE);
                            viweholder.listview_child.setVisibility(View.GONE);
                            viweholder.tv_thefirst_huifu.setVisibility(View.VISIBLE);
                        }
                    }
                    // A new child adapter is created on each bind, so the nested list always
                    // reflects this row's current child list.
                    adapter_replayChild=new Adapter_ReplayChild(context,datalist.get(position).getChild());
                    viweholder.listview_child.setAdapter(adapter_replayChild);
                }else {


                    // Same styled line as the collapsed case, used when there is exactly one
                    // reply.
                    SpannableString sb=new SpannableString(datalist.get(position).getChild().get(0).getUser_name()+"  回复"+datalist.get(position).getChild().get(0).getFrom_uname()+": "+new String(Base64.decode(datalist.get(position).getChild().get(0).getContent().getBytes(),Base64.DEFAULT)));

                    sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_black)),
                            datalist.get(position).getChild().get(0).getUser_name().length(), sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // 设置前景色

                    viweholder.tv_thefirst_huifu.setText(sb);//show first child replay
                    viweholder.tv_thefirst_huifu.setVisibility(View.VISIBLE);
                    viweholder.listview_child.setVisibility(View.GONE);
                    viweholder.tv_flold.setVisibility(View.GONE);
                }
                // The broadcast carries no extras, so the tapped row and reply indexes can only be
                // read from the public parent_pos and child_pos fields.
                viweholder.listview_child.setOnItemClickListener((parent1, view, position1, id) -> {
                    parent_pos=position;
                    child_pos=position1;
                    Intent intent=new Intent();
                    intent.setAction("ptop");
                    context.sendBroadcast(intent);
                });
            }else {
                viweholder.ly_replay.setVisibility(View.GONE);
            }
        }

        //点击赞
        if (!Utils.isEmpty(""+item_praise)){
            // Each callback is attached only if it was registered before this bind; rows bound
            // earlier get it at their next redraw.
            viweholder.ly_praise.setOnClickListener(v1 ->{
                item_praise.item_praise(v1,position);
            });
        }
        //点击评论回复信息
        if (!Utils.isEmpty(""+item_replay)){
            viweholder.ly_commentreplay.setOnClickListener(v1 -> {
                item_replay.item_replay(v1,position);
            });
        }
        //点击第一条回复
        if (!Utils.isEmpty(""+fistText_replay)){
            viweholder.tv_thefirst_huifu.setOnClickListener(v1 -> {
                fistText_replay.firsttext_click(v1,position);
            });
        }
        //点击评论内容
        if (!Utils.isEmpty(""+itemcontent_replay)){
            viweholder.tv_content.setOnClickListener(v1 -> {
                itemcontent_replay.itemcontent_replay(v1,position);
            });
        }
        return v;
    }
    /**
     * Caches the row's child views so that findViewById runs only when a row is first inflated.
     */
    public class Viweholder{
        private ImageView ig_userheader,ig_praise;
        private TextView tv_nickname,tv_time,tv_content,tv_zancount,tv_comments,tv_thefirst_huifu,tv_flold;
        private LinearLayout ly_praise,ly_replay,ly_commentreplay;
        private ListView listview_child;
    }
    /**
     * Optional click callbacks; each receives the clicked view and the row position.
     */
    private Item_Praise item_praise;
    private Item_Replay item_replay;
    private FistText_Replay fistText_replay;
    private Itemcontent_replay itemcontent_replay;
    public interface Item_Praise{
        void item_praise(View view,int position);
    }
    public interface Item_Replay{
        void item_replay(View view,int position);
    }
    public interface FistText_Replay{
        void firsttext_click(View view,int position);
    }
    public interface Itemcontent_replay{
        void itemcontent_replay(View view,int position);
    }
    /**
     * Registers the like-tap callback, used from the next getView on.
     */
    public void Click_Praise(Item_Praise item_b){
        item_praise=item_b;
    }
    public void Click_Replay(Item_Replay item_b){
        item_replay=item_b;
    }
    public void FirstText_Click_Replay(FistText_Replay item_b){
        fistText_replay=item_b;
    }
    public void Click_Content_replay(Itemcontent_replay item_b){
        itemcontent_replay=item_b;
    }
    /**
     * Rebuilds every flag as false, so all rows start collapsed; a count of zero or less leaves
     * the list empty, which turns off fold handling.
     */
    public void set_status(int count){
        isUnfold=new ArrayList<>();
        if (count>0){
            for (int i=0;i<count;i++){
                isUnfold.add(i,false);
            }
        }

    }
    /**
     * Matches the action string sent when a nested reply is tapped.
     */
    public static final String huifu="ptop";
    /**
     * Set just before the "ptop" broadcast: the row index and the index of the reply within that
     * row.
     */
    public int parent_pos=0;
    public int child_pos=0;
}
