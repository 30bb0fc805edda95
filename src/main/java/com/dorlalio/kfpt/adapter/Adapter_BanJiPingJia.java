/*
 * Lists comments with author, time, text, reply and like count, and lets the user like or unlike a
 * comment through a network request. When if_show_dianzan is "0", the list is capped at two rows
 * and the like control is hidden. A tap on a row's like area stores that row in click and sends
 * the request. The reply comes back through a per-request Handler that resets click to its own row
 * and forwards the message to the adapter's handler, which closes the dialog and, for code 201,
 * parses the reply and flips that row's like state and count.
 */
package com.dorlalio.kfpt.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_KeChengPinLun;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：班级的评论适配器
 */
public class Adapter_BanJiPingJia extends BaseAdapter {

    private List<Entity_KeChengPinLun.DataBean.ListsBean> list = new ArrayList<>();
    private Context context;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_content;
    private TextView tv_shuliang;
    private ImageView img_pinlun;
    private TextView tv_if_me;
    private LinearLayout ly_zan;
    private View ig_zan;
    /**
     * lan and hui are the like-count text colours for the liked and not-liked states.
     */
    private int lan = 0xFF0287FF;
    private int hui = 0xFFC2C9D3;
    private MyHttpUtils xhu = null;
    private Gson gson = new Gson();
    /**
     * Position of the row whose like response is being applied; shared by the tap listener, the
     * per-request handler and get_dianzan.
     */
    private int click;
    private LinearLayout ly_huifu;
    private TextView tv_rpcontent;
    private TextView tv_pvp;
    private View view_fenge;
    private String if_show_dianzan = "0";
    private Dialog dialog;
    /**
     * Built with no looper argument, so it runs on the looper of the thread that creates the
     * adapter; it dismisses the dialog for every message but parses only what 201.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Dialog_Factory.dialogDismiss(context, dialog);
            if (msg.what == 201) {
                get_dianzan(msg.obj.toString());
            }
        }
    };

    public Adapter_BanJiPingJia(Context context, List<Entity_KeChengPinLun.DataBean.ListsBean> list, String if_dianzan) {
        this.context = context;
        this.list = list;
        this.if_show_dianzan = if_dianzan;
    }


    @Override
    public int getCount() {
        // With "0" at most two rows are shown, e.g. five comments give a count of 2; any other
        // value shows them all.
        if (if_show_dianzan.equals("0")) {
            if (list.size() > 2) {
                return 2;
            } else {
                return list.size();
            }
        } else {
            return list.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated fresh each call, so the view fields hold the last row built; after a
        // like, notifyDataSetChanged rebuilds every row from the list data.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_banjiapingjia, null);
        ig_zan = view.findViewById(R.id.ig_zan);
        tv_name = view.findViewById(R.id.tv_name);
        tv_time = view.findViewById(R.id.tv_time);
        tv_content = view.findViewById(R.id.tv_content);
        tv_shuliang = view.findViewById(R.id.tv_shuliang);
        img_pinlun = view.findViewById(R.id.img_pinlun);
        tv_if_me = view.findViewById(R.id.tv_if_me);
        ly_zan = view.findViewById(R.id.ly_zan);
        ly_huifu = view.findViewById(R.id.ly_huifu);
        tv_rpcontent = view.findViewById(R.id.tv_rpcontent);
        tv_pvp = view.findViewById(R.id.tv_pvp);

        // A flag of "1" shows the tv_if_me marker on this comment.
        if (list.get(position).getFlag().equals("1")) {
            tv_if_me.setVisibility(View.VISIBLE);
        } else {
            tv_if_me.setVisibility(View.GONE);
        }

        if (if_show_dianzan.equals("0")) {
            ly_zan.setVisibility(View.GONE);
        } else {
            ly_zan.setVisibility(View.VISIBLE);
        }

//      点赞
        if (!Utils.isEmpty("" + list.get(position).getIs_praise())) {

            // is_praise "1" shows the liked icon and colour; any other non-empty value shows the
            // not-liked ones.
            if (list.get(position).getIs_praise().equals("1")) {

                ig_zan.setBackgroundResource(R.drawable.ig_zan);
                tv_shuliang.setTextColor(lan);
            } else {

                ig_zan.setBackgroundResource(R.drawable.ig_meizan);
                tv_shuliang.setTextColor(hui);
            }

        }


//        名字

        if (!Utils.isEmpty(list.get(position).getNickname())) {

            // Falls back to the phone number when the nickname is empty.
            tv_name.setText(list.get(position).getNickname());
        } else {

            tv_name.setText(list.get(position).getTel());
        }
//        时间
        tv_time.setText(list.get(position).getAddtime());
//        内容
        if (Utils.isBase64(list.get(position).getContent().trim().replaceAll("[\\s*\t\n\r]", ""))) {
            // Whitespace and '*' are stripped only for the Base64 test; the decoder receives the
            // unstripped content, and the bytes become text with the platform default charset.
            // Text that fails the test is shown unchanged.
            byte[] bytes = Base64.decode(list.get(position).getContent(), Base64.DEFAULT);
            String str = new String(bytes);
            tv_content.setText(str);
        } else {
            tv_content.setText(list.get(position).getContent());
        }


//        回复
        if (Utils.isBase64(list.get(position).getReply().trim().replaceAll("[\\s*\t\n\r]", ""))) {
            byte[] bytes = Base64.decode(list.get(position).getReply(), Base64.DEFAULT);
            String str = new String(bytes);
            tv_rpcontent.setText(str);
        } else {
            tv_rpcontent.setText(list.get(position).getReply());
        }


        // Built even when there is no reply; the check below then hides the whole reply block.
        tv_pvp.setText(list.get(position).getReply_name() + "  回复  " + list.get(position).getNickname());

        if (Utils.isEmpty(list.get(position).getReply())) {

            ly_huifu.setVisibility(View.GONE);
        } else {

            ly_huifu.setVisibility(View.VISIBLE);
        }
//        点赞数量
        tv_shuliang.setText(list.get(position).getPraise());
//        头像
        if (Utils.isEmpty(list.get(position).getAvatar())) {
            // An empty avatar uses the bundled default picture; otherwise the image is loaded with
            // circular display options.
            img_pinlun.setImageResource(R.drawable.img_userheader);
        } else {
            ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), img_pinlun, BaseApplication.OPTIONS_CIRCLE);
        }

//        点赞
        ly_zan.setOnClickListener(v -> {
            // click holds the tapped row so the response updates that row. Each request's reply
            // sets it back to its own row first.
            click = position;
            dianzan_http(click);
        });


        return view;
    }


    /**
     * 网络请求
     */
    private void dianzan_http(int position) {
        try {
            /**
             * 参数
             */
            xhu = new MyHttpUtils(context, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    click = position;
                    handler.handleMessage(msg);
                }
            });
            Map<String, String> map = new HashMap<>();
            map.put("id", list.get(position).getId());
            // The stamp string is parsed as a long and divided by 1000 before being sent as text,
            // e.g. 1234567 becomes "1234".
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            xhu.httpUtils("Live/likeComment", map);
        } catch (Exception E) {
        }
    }

    /**
     * 设置点赞状态
     */
    private void get_dianzan(String s) {
        try {

            JSONObject returdata = new JSONObject(s);
            String errcode = returdata.getString("errcode");
            // Only errcode "0" counts as success; any other code toasts the server's msg instead.
            if (errcode.equals("0") || errcode.equals("0")) {

                // The toggle is decided by the stored is_praise: "0" becomes "1" and the count
                // goes up by one, e.g. "7" to "8"; any other value becomes "0" and the count goes
                // down by one.
                if (list.get(click).getIs_praise().equals("0")) {
                    ig_zan.setBackgroundResource(R.drawable.ig_zan);
                    tv_shuliang.setTextColor(lan);
                    list.get(click).setIs_praise("1");

                    list.get(click).setPraise(Integer.parseInt(list.get(click).getPraise()) + 1 + "");
                    Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                } else {
                    list.get(click).setIs_praise("0");
                    ig_zan.setBackgroundResource(R.drawable.ig_meizan);
                    tv_shuliang.setTextColor(hui);
                    list.get(click).setPraise(Integer.parseInt(list.get(click).getPraise()) - 1 + "");
                    Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();
                }
                // Rebuilds the visible rows from the updated list so the icon and count show the
                // new state.
                notifyDataSetChanged();

            } else {

                Toast.makeText(context, returdata.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException j) {
            j.printStackTrace();
        }
    }
}
