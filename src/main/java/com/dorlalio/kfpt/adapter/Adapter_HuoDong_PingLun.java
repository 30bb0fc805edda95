/*
 * Lists Entity_DongTai_PingLun comment entries and lets the user toggle a like on each one through
 * a network request. getView builds every row fresh, decoding the reply from Base64 when
 * Utils.isBase64 accepts it, and wires the like area to dianzan_http. That method posts iid (the
 * constructor's id), the comment id and a timestamp in seconds to Find/likeComment through
 * MyHttpUtils. Its reply handler sets click and forwards the message to the adapter's handler. For
 * message 201, get_dianzan parses the reply and, on errcode 0, flips entry click's is_praise flag
 * and like count, then calls notifyDataSetChanged so the rows redraw from the list.
 */
package com.dorlalio.kfpt.adapter;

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
import com.dorlalio.kfpt.entity.Entity_DongTai_PingLun;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_HuoDong_PingLun extends BaseAdapter {

    private Context context;
    private List<Entity_DongTai_PingLun.DataBean.ListsBean> list = new ArrayList<>();
    /**
     * These view fields are reassigned on each getView, so they refer to the last row built.
     * get_dianzan's direct changes to ig_zan and tv_shuliang reach that row, and its
     * notifyDataSetChanged then redraws every row from the list.
     */
    private ImageView img_pinlun, ig_zan;
    private TextView tv_name, tv_time, tv_content, tv_shuliang;
    private View view_fenge;
    private int lan = 0xff0287ff;
    private int hui = 0xffc2c9d3;
    private MyHttpUtils xhu = null;
    private Gson gson = new Gson();
    /**
     * Position of the entry whose like reply is being handled. It is set on click and again in
     * that request's reply handler, just before get_dianzan reads it.
     */
    private int click;
    private LinearLayout ly_zan;
    /**
     * Sent as iid with every like request.
     */
    private String id = "";

    public Adapter_HuoDong_PingLun(Context context, List<Entity_DongTai_PingLun.DataBean.ListsBean> list, String id) {
        this.context = context;
        this.list = list;
        this.id = id;
    }


    /**
     * Only message code 201 is acted on, and its obj as text is the reply body passed to
     * get_dianzan. All other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 201:
                    get_dianzan(msg.obj.toString());
                    break;
            }
        }

    };

    @Override
    public int getCount() {
        return list.size();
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
        // A fresh row is inflated on every call, and the recycled view is not used.
        view = LayoutInflater.from(context).inflate(R.layout.adapter_pinlun, null);
        img_pinlun = (ImageView) view.findViewById(R.id.img_pinlun);
        tv_name = view.findViewById(R.id.tv_name);
        tv_time = view.findViewById(R.id.tv_time);
        tv_content = view.findViewById(R.id.tv_content);
        ig_zan = view.findViewById(R.id.ig_zan);
        tv_shuliang = view.findViewById(R.id.tv_shuliang);
        view_fenge = view.findViewById(R.id.view_fenge);

        ly_zan = view.findViewById(R.id.ly_zan);


        tv_name.setText(list.get(i).getNickname());
        tv_time.setText(list.get(i).getAddtime());


        //监是否是base64转码
        boolean isBase64 = Utils.isBase64(list.get(i).getReply().trim().replaceAll("[\\s*\t\n\r]", ""));
        // The decoded bytes become text in the platform default charset.
        if (isBase64) {
            byte[] replyBytes = Base64.decode(list.get(i).getReply(), Base64.DEFAULT);
            String reply = new String(replyBytes);
            tv_content.setText(reply);
        } else {
            tv_content.setText(list.get(i).getReply());
        }

        // The like count is kept as a string, and get_dianzan parses it as an int to add or
        // subtract one.
        tv_shuliang.setText(list.get(i).getRpraise());

        // The divider is hidden only under the last row.
        if (list.size() - 1 == i) {
            view_fenge.setVisibility(View.GONE);
        } else {
            view_fenge.setVisibility(View.VISIBLE);
        }
        // get_dianzan flips this same flag between "1" and "0". "1" selects the ig_zan icon with
        // lan text, and any other value selects ig_meizan with hui.
        if (list.get(i).getIs_praise().equals("1")) {
            ig_zan.setBackgroundResource(R.drawable.ig_zan);
            tv_shuliang.setTextColor(lan);
        } else {
            ig_zan.setBackgroundResource(R.drawable.ig_meizan);
            tv_shuliang.setTextColor(hui);
        }
        // The lambda captures this row's position; the reply handler of that request sets click
        // back to it, so get_dianzan acts on the row whose like was sent.
        ly_zan.setOnClickListener(view1 -> {
            click = i;
            dianzan_http(click);
        });

        // An empty avatar falls back to the bundled header image. Otherwise the URL is loaded with
        // the circular display options.
        if (Utils.isEmpty(list.get(i).getAvatar())) {
            img_pinlun.setImageResource(R.drawable.img_userheader);
        } else {
            ImageLoader.getInstance().displayImage(list.get(i).getAvatar(), img_pinlun, BaseApplication.OPTIONS_CIRCLE);
        }
        return view;
    }

    /**
     * Any exception while building or sending the request, such as a failed timestamp parse, is
     * caught and dropped, so the click has no visible effect.
     */
    private void dianzan_http(int i) {
        try {
            // Each click creates its own MyHttpUtils and reply Handler. Because that handler
            // restores click to this row's position before forwarding, get_dianzan acts on this
            // row even if another row was tapped meanwhile.
            xhu = new MyHttpUtils(context, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    click = i;
                    handler.handleMessage(msg);
                }
            });
            Map<String, String> map = new HashMap<>();
            map.put("iid", id);
            map.put("id", list.get(i).getId());
            // Timestamp in seconds: the value from Utils.dateToStamp is parsed as a long and
            // divided by 1000, so 5000123 becomes 5000.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            xhu.httpUtils("Find/likeComment", map);
        } catch (Exception e) {
        }
    }

    /**
     * Applies a like reply to entry click in the list and shows a toast for the outcome.
     */
    private void get_dianzan(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String errcode = jsonObject.getString("errcode");
            // Only errcode "0" toggles the like. Any other code shows the reply's msg in a toast.
            if (errcode.equals("0") || errcode == "0") {
                // The toggle follows the list's current flag. "0" becomes "1" with the count up by
                // one (for example "4" becomes "5"); any other value becomes "0" with the count
                // down by one.
                if (list.get(click).getIs_praise().equals("0")) {
                    ig_zan.setBackgroundResource(R.drawable.ig_zan);
                    tv_shuliang.setTextColor(lan);
                    list.get(click).setIs_praise("1");

                    list.get(click).setRpraise((Integer.parseInt(list.get(click).getRpraise()) + 1) + "");
                    Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                } else {
                    list.get(click).setIs_praise("0");
                    ig_zan.setBackgroundResource(R.drawable.ig_meizan);
                    tv_shuliang.setTextColor(hui);
                    list.get(click).setRpraise((Integer.parseInt(list.get(click).getRpraise()) - 1) + "");
                    Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();
                }
                // Redraws all rows from the updated list entries.
                notifyDataSetChanged();
            } else {
                Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
