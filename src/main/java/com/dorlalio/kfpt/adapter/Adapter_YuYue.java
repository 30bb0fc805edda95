/*
 * Lists live sessions that can be booked, and lets the user book a session or cancel a booking
 * from each row's state label. When no user token is stored, a click opens Activity_Login.
 * Otherwise the click creates a MyHttpUtils bound to this adapter's handler, shows a loading
 * dialog, records the row in weizhi and calls yuyue_http. yuyue_http sends Live/appointment when
 * the row's appointment flag is "0" and Live/delAppointment when it is "1". The handler treats
 * message 301 as the reply; get_yuyue then flips that row's flag, shows a toast and rebinds the
 * list. weizhi, dialog and xhu are single fields shared between click and reply, so a reply always
 * applies to the most recently clicked row.
 */
package com.dorlalio.kfpt.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_YuYue;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Login;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_YuYue extends BaseAdapter {
    private Context context;
    private int hui = 0xffC2C9D3;
    private int bai = 0xFFFFFFFF;
    private Dialog dialog;
    /**
     * Index of the row whose label was last clicked; it is -1 until the first click, and
     * yuyue_http and get_yuyue both index the list with it, so they must run only after a click
     * has set it.
     */
    private int weizhi = -1;
    private List<Entity_YuYue.DataBean> list = new ArrayList<>();
    /**
     * Replaced on every logged-in click by a new instance bound to handler.
     */
    private MyHttpUtils xhu=null;
    public Adapter_YuYue(Context context,List<Entity_YuYue.DataBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewholder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_yuyue,null);
            viewHolder = new viewholder();
            viewHolder.tv_time=(TextView)convertView.findViewById(R.id.tv_time);
            viewHolder.tv_state=(TextView)convertView.findViewById(R.id.tv_state);
            viewHolder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
            viewHolder.tv_teacher=(TextView)convertView.findViewById(R.id.tv_teacher);
            viewHolder.tv_honer=(TextView)convertView.findViewById(R.id.tv_honer);
            viewHolder.ig_pic=(ImageView)convertView.findViewById(R.id.ig_pic);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(viewholder)convertView.getTag();
        }
        viewHolder.tv_time.setText("开播时间  " + list.get(position).getBegin_time());
        // Only "0" gives the bookable text, white color and ig_weiyuyue background; any other
        // non-empty value is shown as booked.
        if (!Utils.isEmpty(list.get(position).getAppointment())) {
            if (list.get(position).getAppointment().equals("0")) {
                viewHolder.tv_state.setText("点击预约");
                viewHolder.tv_state.setTextColor(bai);
                viewHolder.tv_state.setBackgroundResource(R.drawable.ig_weiyuyue);
            } else {
                viewHolder.tv_state.setText("已预约");
                viewHolder.tv_state.setTextColor(hui);
                viewHolder.tv_state.setBackgroundResource(R.drawable.ig_yiyuyue);
            }
        }
        viewHolder.tv_title.setText(list.get(position).getName());
        viewHolder.tv_teacher.setText("主讲人：" + list.get(position).getTname());
        viewHolder.tv_honer.setText(list.get(position).getHonor());
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+list.get(position).getThumb(),viewHolder.ig_pic, BaseApplication.OPTIONS_ROUND_RADIUS);
        // A new listener is set on every bind and replaces the one from the row's previous
        // position, so the captured position always matches the item now shown.
        viewHolder.tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(UserData.getUserToken(context))) {
                    //未登录
                    Intent intent = new Intent(context, Activity_Login.class);
                    context.startActivity(intent);
                }else{
                    //已登录
                    xhu=new MyHttpUtils(context,handler);
                    // The dialog is dismissed in get_yuyue whether errcode is "0" or not.
                    dialog = Dialog_Factory.loadDialogBlack(context,"加载中..");
                    // Has to be set before yuyue_http, which reads the clicked row's flag through
                    // weizhi.
                    weizhi=position;
                    yuyue_http(list.get(position).getId());
                }
            }
        });
        return convertView;
    }
    /**
     * Sends the id as the "id" parameter and picks the endpoint from the row's current flag; a
     * flag other than "0" or "1" sends no request.
     */
    private void yuyue_http(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", id);
        if (!Utils.isEmpty(list.get(weizhi).getAppointment() + "")) {
            if (list.get(weizhi).getAppointment().equals("0")) {
                xhu.get_httpUtils("Live/appointment", httpParams);
            }
            if (list.get(weizhi).getAppointment().equals("1")) {
                xhu.get_httpUtils("Live/delAppointment", httpParams);
            }
        }
    }

    /**
     * Reads the reply, where errcode "0" means success. On success the row's flag is toggled
     * locally instead of being reloaded; for example "0" becomes "1" with a success toast, and
     * notifyDataSetChanged then rebinds the label as booked. On any other errcode the server's msg
     * is shown as a toast. A reply without errcode throws JSONException, which is printed, and the
     * list is left unchanged.
     */
    private void get_yuyue(String json) {
        try {
            JSONObject json_ = new JSONObject(json);// 转成json
            String errcode = json_.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Dialog_Factory.dialogDismiss(context,dialog);
                if (!Utils.isEmpty(list + "") && list.size() > 0) {
                    if (list.get(weizhi).getAppointment().equals("0")) {
                        list.get(weizhi).setAppointment("1");
                        Utils.showtoast(context, "预约成功");
                    } else {
                        Utils.showtoast(context,"取消预约成功");
                        list.get(weizhi).setAppointment("0");
                    }
                    notifyDataSetChanged();
                }
            } else {
                Dialog_Factory.dialogDismiss(context,dialog);
                Utils.showtoast(context, json_.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * adapter, and message codes other than 301 are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 301:
                    get_yuyue(msg.obj.toString());
                    break;
            }
        }
    };
    /**
     * Child views of one row, found once per inflation and kept in the row's tag.
     */
    public class viewholder {
        private TextView tv_time;
        private TextView tv_state;
        private TextView tv_title;
        private TextView tv_teacher;
        private TextView tv_honer;
        private ImageView ig_pic;
    }
}
