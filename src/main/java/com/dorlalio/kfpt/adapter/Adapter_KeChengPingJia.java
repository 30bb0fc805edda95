/*
 * Shows course comments in a ListView: the nickname or phone number, time, avatar, content, an
 * optional reply block and a like area. With if_show_zan "0", at most two comments are listed and
 * the like area is hidden; any other value lists all comments with it. Tapping like sends the
 * comment id to Live/likeComment through a per-request Handler that sets click to that request's
 * position and forwards the reply to the shared handler. On what 201, that handler passes the
 * reply to get_dianzan, which toggles the stored is_praise flag, moves the praise count by one and
 * redraws the list.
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

public class Adapter_KeChengPingJia extends BaseAdapter {
    private Context context;
    private List<Entity_KeChengPinLun.DataBean.ListsBean> list = new ArrayList<>();
    /**
     * These view fields are reassigned on every getView call, so they refer to the last row
     * inflated; get_dianzan styles them directly and then redraws all rows from list data.
     */
    private ImageView img_pinlun;//评论头像
    private TextView tv_if_me;
    private TextView tv_time;//时间
    private TextView tv_content;//评论内容
    private TextView tv_shuliang;//点赞数量
    private View ig_zan;  //点赞图片
    private LinearLayout ly_zan;//点赞按钮
    private LinearLayout ly_huifu;//回复区域
    private View view_fenge;
    private TextView tv_pvp;
    private TextView tv_rpcontent;//回复内容
    private int lan = 0xff0287ff;
    private int hui = 0xffc2c9d3;
    private Dialog dialog;
    private TextView tv_name;
    private MyHttpUtils xhu = null;
    /**
     * The constructor overwrites this value; getCount and getView compare it with "0".
     */
    private String if_show_zan = "0";
    /**
     * Index into list that get_dianzan uses to find which comment's like state to toggle.
     */
    private int click;
    private Gson gson = new Gson();
    /**
     * Calls Dialog_Factory.dialogDismiss with dialog for every message before dispatching; codes
     * other than 201 are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Dialog_Factory.dialogDismiss(context, dialog);
            switch (msg.what) {
                case 201:
                    get_dianzan(msg.obj.toString());
                    break;
            }
        }
    };

    public Adapter_KeChengPingJia(Context context, List<Entity_KeChengPinLun.DataBean.ListsBean> list, String if_show_zan) {
        this.if_show_zan = if_show_zan;
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // With if_show_zan "0", 5 comments give 2 rows and 1 comment gives 1 row; any other value
        // gives all 5.
        if (if_show_zan.equals("0")) {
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
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is ignored.
        View view1 = LayoutInflater.from(context).inflate(R.layout.adapter_kechengpingjia, null);
        ig_zan = view1.findViewById(R.id.ig_zan);
        tv_name = (TextView) view1.findViewById(R.id.tv_name);
        tv_time = (TextView) view1.findViewById(R.id.tv_time);
        tv_content = (TextView) view1.findViewById(R.id.tv_content);
        tv_shuliang = (TextView) view1.findViewById(R.id.tv_shuliang);
        img_pinlun = (ImageView) view1.findViewById(R.id.img_pinlun);
        tv_if_me = (TextView) view1.findViewById(R.id.tv_if_me);
        ly_zan = (LinearLayout) view1.findViewById(R.id.ly_zan);
        ly_huifu = (LinearLayout) view1.findViewById(R.id.ly_huifu);
        tv_pvp = (TextView) view1.findViewById(R.id.tv_pvp);
        tv_rpcontent = (TextView) view1.findViewById(R.id.tv_rpcontent);

        if (list.get(i).getFlag().equals("1")) {
            tv_if_me.setVisibility(View.VISIBLE);
        } else {
            tv_if_me.setVisibility(View.GONE);
        }
        if (if_show_zan.equals("0")) {
            ly_zan.setVisibility(View.GONE);
        } else {
            ly_zan.setVisibility(View.VISIBLE);
        }

        // The icon and count colour are set only when is_praise is non-empty; "1" gets the liked
        // icon in lan, and anything else the other icon in hui.
        if (!Utils.isEmpty(list.get(i).getIs_praise() + "")) {
            if (list.get(i).getIs_praise().equals("1")) {
                ig_zan.setBackgroundResource(R.drawable.ig_zan);
                tv_shuliang.setTextColor(lan);
            } else {
                ig_zan.setBackgroundResource(R.drawable.ig_meizan);
                tv_shuliang.setTextColor(hui);
            }
        }
        // Falls back to the phone number when the nickname is empty.
        if (!Utils.isEmpty(list.get(i).getNickname())) {
            tv_name.setText(list.get(i).getNickname());
        } else {
            tv_name.setText(list.get(i).getTel());
        }

        tv_time.setText(list.get(i).getAddtime());
        tv_pvp.setText(list.get(i).getReply_name() + "  \u56de\u590d  " + list.get(i).getNickname());
        // An empty reply hides the block, but its text is still set below.
        if (Utils.isEmpty(list.get(i).getReply())) {
            ly_huifu.setVisibility(View.GONE);
        } else {
            ly_huifu.setVisibility(View.VISIBLE);
        }
        // The Base64 test runs on a copy with whitespace and asterisks removed, while decoding
        // uses the original string; the decoded bytes become a String in the platform default
        // charset.
        if (Utils.isBase64(list.get(i).getReply().trim().replaceAll("[\\s*\t\n\r]", ""))) {
            final byte[] bytes = Base64.decode(list.get(i).getReply(), Base64.DEFAULT);
            String name = new String(bytes);
            tv_rpcontent.setText(name);
        } else {
            tv_rpcontent.setText(list.get(i).getReply());
        }
        if (Utils.isBase64(list.get(i).getContent().trim().replaceAll("[\\s*\t\n\r]", ""))) {
            final byte[] bytes = Base64.decode(list.get(i).getContent(), Base64.DEFAULT);
            String name = new String(bytes);
            tv_content.setText(name);
        } else {
            tv_content.setText(list.get(i).getContent());
        }

        // Praise is kept as a string and shown as is; get_dianzan parses it as an int to change
        // it.
        tv_shuliang.setText(list.get(i).getPraise());
        // The avatar value is used as a full URL without the base picture URL; an empty value
        // falls back to a bundled image.
        if (Utils.isEmpty(list.get(i).getAvatar())) {
            img_pinlun.setImageResource(R.drawable.img_userheader);
        } else {
            ImageLoader.getInstance().displayImage(list.get(i).getAvatar(), img_pinlun, BaseApplication.OPTIONS_CIRCLE);
        }
        // click stores the tapped position so the response handler knows which item to update.
        // Each request's reply sets it back to its own position first.
        ly_zan.setOnClickListener(v -> {
            click = i;
            dianzan_http(click);
        });

        return view1;
    }

    /**
     * Forwarding calls handleMessage directly instead of sending the message, so the shared
     * handler runs at once on the wrapper's thread. The timestamp is the current stamp divided by
     * 1000, and any exception while building or sending is swallowed.
     */
    private void dianzan_http(int i) {
        try {
            xhu = new MyHttpUtils(context, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    click = i;
                    handler.handleMessage(msg);
                }
            });
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", list.get(i).getId());
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            xhu.httpUtils("Live/likeComment", map);
        } catch (Exception e) {

        }

    }

    //解析点赞
    private void get_dianzan(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" counts as success; any other code shows the reply's msg text in a
            // toast.
            if (errcode.equals("0") || errcode.equals("0")) {
                // Toggle: "0" becomes "1" and the count goes up by one; any other value becomes
                // "0" and the count goes down. For example, "0" with praise "7" becomes "1" with
                // "8".
                if (list.get(click).getIs_praise().equals("0")) {
                    ig_zan.setBackgroundResource(R.drawable.ig_zan);
                    tv_shuliang.setTextColor(lan);
                    list.get(click).setIs_praise("1");
                    list.get(click).setPraise("" + (Integer.parseInt(list.get(click).getPraise()) + 1));
                    Toast.makeText(context, "\u70b9\u8d5e\u6210\u529f", Toast.LENGTH_SHORT).show();
                } else {
                    list.get(click).setIs_praise("0");
                    ig_zan.setBackgroundResource(R.drawable.ig_meizan);
                    tv_shuliang.setTextColor(hui);
                    list.get(click).setPraise("" + (Integer.parseInt(list.get(click).getPraise()) - 1));
                    Toast.makeText(context, "\u53d6\u6d88\u70b9\u8d5e", Toast.LENGTH_SHORT).show();
                }
                // The redraw rebuilds every row from list, so the stored flag and count decide
                // what each row ends up showing.
                notifyDataSetChanged();
            } else {
                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
