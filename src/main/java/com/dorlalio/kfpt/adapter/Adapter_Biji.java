/*
 * Comment list adapter with a like toggle. getView inflates a fresh row on each call and fills the
 * avatar, name, time, content, like count and like icon, then hooks ly_zan to dianzan_http.
 * dianzan_http sends the note id and a timestamp through MyHttpUtils, and its wrapper handler
 * stores the position in click before forwarding to the shared handler. On a 201 message,
 * get_dianzan parses the reply; on errcode "0" it flips the entry's like flag and count and calls
 * notifyDataSetChanged. The row view fields are shared by all rows and hold whichever row getView
 * built last.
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
import com.dorlalio.kfpt.entity.Entity_BiJi;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 笔记适配器
 */

public class Adapter_Biji extends BaseAdapter {
    private Context context;
    private List<Entity_BiJi.DataBean.ListsBean> list = new ArrayList<>();
    private ImageView img_pinlun, ig_zan;
    private TextView tv_name, tv_time, tv_content, tv_shuliang;
    private View view_fenge;
    private LinearLayout ly_zan;
    private int lan = 0xff0287ff;
    private int hui = 0xffc2c9d3;
    /**
     * Index of the entry whose like request was sent most recently; get_dianzan reads and updates
     * the entry at this index.
     */
    private int click;
    private Dialog dialog;
    private MyHttpUtils xhu = null;

    private Gson gson = new Gson();

    public Adapter_Biji(Context context, List<Entity_BiJi.DataBean.ListsBean> list) {
        this.context = context;
        this.list = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is built only when Utils.isEmpty rejects the context's string form; otherwise the
        // incoming convertView is returned untouched. convertView is not reused, and a new layout
        // is inflated on every call.
        if (!Utils.isEmpty(context + "")) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pinlun, null);
            img_pinlun = (ImageView) convertView.findViewById(R.id.img_pinlun);
            ig_zan = (ImageView) convertView.findViewById(R.id.ig_zan);
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            tv_shuliang = (TextView) convertView.findViewById(R.id.tv_shuliang);
            view_fenge = convertView.findViewById(R.id.view_fenge);
            ly_zan = (LinearLayout) convertView.findViewById(R.id.ly_zan);


            if (Utils.isEmpty(list.get(position).getAvatar().toString())) {
                img_pinlun.setImageResource(R.drawable.img_userheader);
            } else {
                ImageLoader.getInstance().displayImage(list.get(position).getAvatar(), img_pinlun, BaseApplication.OPTIONS_CIRCLE);
            }
            tv_name.setText(list.get(position).getNickname());
            tv_time.setText(list.get(position).getAddtime());
            // The content is tested as Base64 after trimming and removing whitespace and asterisk
            // characters. If it passes, the untrimmed content is decoded and the bytes become text
            // in the platform default charset; otherwise the raw text is shown.
            if (Utils.isBase64(list.get(position).getContent().trim().replaceAll("[\\s*\t\n\r]", ""))) {
                byte[] contentBytes = Base64.decode(list.get(position).getContent().toString(), Base64.DEFAULT);//解码
                String content = new String(contentBytes);
                tv_content.setText(content);
            } else {
                tv_content.setText(list.get(position).getContent());
            }
            tv_shuliang.setText(list.get(position).getPraise());
            // The divider is hidden only under the last row.
            if (position == list.size() - 1) {
                view_fenge.setVisibility(View.GONE);
            } else {
                view_fenge.setVisibility(View.VISIBLE);
            }
            // Is_praise "1" shows ig_zan with the count in the lan colour; any other value shows
            // ig_meizan in the hui colour.
            if (list.get(position).getIs_praise().equals("1")) {
                ig_zan.setBackgroundResource(R.drawable.ig_zan);
                tv_shuliang.setTextColor(lan);
            } else {
                ig_zan.setBackgroundResource(R.drawable.ig_meizan);
                tv_shuliang.setTextColor(hui);
            }


            // Records the tapped position in click before sending, so the reply updates that
            // entry.
            ly_zan.setOnClickListener((View.OnClickListener) v -> {
                        click = position;
                        dianzan_http(click);
                    }

            );


        }


        return convertView;

    }

    /**
     * 点赞
     */
    private void dianzan_http(int position) {
        // Any exception here is caught and dropped without a message.
        try {
            xhu = new MyHttpUtils(context, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    click = position;
                    handler.handleMessage(msg);
                }
            });
            Map<String, String> map = new HashMap<String, String>();
            map.put("note_id", list.get(position).getId());
            // The string from Utils.dateToStamp is parsed as a long and integer-divided by 1000,
            // so 1234567 becomes "1234".
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            xhu.httpUtils("Note/likeNote", map);

        } catch (Exception e) {


        }

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed for every message, whatever its what code; only what 201
            // leads to parsing the reply.
            Dialog_Factory.dialogDismiss(context, dialog);
            //点赞请求返回
            if (msg.what == 201) {
                get_dianzan(msg.obj.toString());

            }
        }

    };


    /**
     * 处理点赞数据
     */
    private void get_dianzan(String result) {
        try {
            JSONObject data = new JSONObject(result);
            String back = data.getString("errcode");
            // errcode "0" toggles the liked state of the entry at click. An unliked entry with
            // praise "5" becomes liked with "6", and a liked one with "5" becomes unliked with
            // "4". Any other errcode shows the reply's msg text.
            if (back.equals("0") || back == "0") {

                if (list.get(click).getIs_praise().equals("0")) {//没有点赞
                    ig_zan.setBackgroundResource(R.drawable.ig_zan);
                    tv_shuliang.setTextColor(lan);
                    list.get(click).setIs_praise("1");
                    int sl = Integer.parseInt(list.get(click).getPraise()) + 1;
                    list.get(click).setPraise("" + sl);
                    Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();


                } else {//取消点赞
                    list.get(click).setIs_praise("0");
                    ig_zan.setBackgroundResource(R.drawable.ig_meizan);
                    tv_shuliang.setTextColor(hui);
                    int sl = Integer.parseInt(list.get(click).getPraise()) - 1;
                    list.get(click).setPraise("" + sl);
                    Toast.makeText(context, "取消点赞", Toast.LENGTH_SHORT).show();

                }

                // Redraws all rows from the updated entries, so getView reapplies the icon and
                // count from the list.
                notifyDataSetChanged();
            } else {
                Toast.makeText(context, data.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
