/*
 * Lists teachers with avatar, name and honor, a flag that is shown when is_master is "1", and a
 * follow button whose look comes from the collection field. Rows reuse a ViewHolder kept in the
 * view's tag, and the last row hides its bottom divider. jiangshi_guanzhu_http posts
 * find/teacherColl with the teacher id and a timestamp in seconds, using a MyHttpUtils bound to
 * handler. A message-201 reply goes to get_zhuanzhu, which toggles collection and the follow count
 * of the row at index click and rebinds the list. The click and dialog fields are shared between
 * request and reply.
 */
package com.dorlalio.kfpt.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_BanJiDet_JiangShi;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Adapter_ZhengRong extends BaseAdapter {
    private Dialog dialog;
    private Context context;
    /**
     * The constructor replaces this empty default with the caller's list, which is held by
     * reference.
     */
    private List<Entity_BanJiDet_JiangShi.DataBean> list = new ArrayList<>();
    /**
     * Opaque ARGB colors for the follow button text.
     */
    private int hui = 0xffC2C9D3;
    private int bai = 0xFFFFFFFF;
    private int lan = 0xff0287FF;
    private Gson gson = new Gson();
    private MyHttpUtils xhu = null;
    /**
     * Index of the row that get_zhuanzhu toggles; it has to name the row whose id was sent, and it
     * starts at 0.
     */
    private int click;

    public Adapter_ZhengRong(Context context, List<Entity_BanJiDet_JiangShi.DataBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_zhengrong, null);
            viewHolder = new ViewHolder();
            viewHolder.img_header = (ImageView) convertView.findViewById(R.id.img_header);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_flag = (TextView) convertView.findViewById(R.id.tv_flag);
            viewHolder.tv_guishu = (TextView) convertView.findViewById(R.id.tv_guishu);
            viewHolder.tv_if_guanzhu = (TextView) convertView.findViewById(R.id.tv_if_guanzhu);
            viewHolder.view_bttom = convertView.findViewById(R.id.view_bttom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the last row hides view_bttom; both branches set visibility so recycled rows are
        // reset.
        if (list.size() - 1 == position) {
            viewHolder.view_bttom.setVisibility(View.GONE);
        } else {
            viewHolder.view_bttom.setVisibility(View.VISIBLE);
        }
        // Avatars use the circle display options, unlike the rounded thumbnails in the course
        // adapters.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getAvatar(), viewHolder.img_header, BaseApplication.OPTIONS_CIRCLE);
        viewHolder.tv_name.setText(list.get(position).getName());
        // Any is_master value other than "1" hides the flag.
        if (list.get(position).getIs_master().equals("1")) {
            viewHolder.tv_flag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_flag.setVisibility(View.GONE);
        }
        viewHolder.tv_guishu.setText(list.get(position).getHonor());
        // Collection "0" means not followed, shown with shap_yzm and lan text; any other value
        // gets the followed style with shap_money and bai text.
        if (list.get(position).getCollection().equals("0")) {
            viewHolder.tv_if_guanzhu.setTextColor(lan);
            viewHolder.tv_if_guanzhu.setBackgroundResource(R.drawable.shap_yzm);
            viewHolder.tv_if_guanzhu.setText("关注");
        } else {
            viewHolder.tv_if_guanzhu.setBackgroundResource(R.drawable.shap_money);
            //已关注
            viewHolder.tv_if_guanzhu.setText("已关注");
            viewHolder.tv_if_guanzhu.setTextColor(bai);
        }
        return convertView;
    }

    private void jiangshi_guanzhu_http(String id) {
        try {
            // A new MyHttpUtils is created for each request so that its reply reaches this
            // adapter's handler.
            xhu = new MyHttpUtils(context, handler);
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", id);
            // dateToStamp's result is parsed as a long and divided by 1000, so a millisecond value
            // becomes whole seconds, e.g. 12345678 becomes 12345; an exception from any step is
            // caught and ignored.
            params.put("timestamp", (Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000) + "");
            xhu.httpUtils("find/teacherColl", params);
        } catch (Exception ex) {
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed for every message before dispatch, and only message 201 is
            // parsed.
            Dialog_Factory.dialogDismiss(context,dialog);
            switch (msg.what) {
                case 201:
                    get_zhuanzhu(msg.obj.toString());
                    break;
            }
        }
    };

    private void get_zhuanzhu(String json) {
        try {
            JSONObject json_ = new JSONObject(json);
            String code = json_.getString("errcode");
            // errcode "0" means success; any other code shows the server's msg as a toast.
            if (code.equals("0") || code == "0") {

                if (list.get(click).getCollection().equals("0")) {
                    list.get(click).setCollection("1");
                    // follow is stored as a string, so it is parsed, incremented and written back,
                    // e.g. "7" becomes "8"; a non-numeric value throws NumberFormatException out
                    // of get_zhuanzhu.
                    list.get(click).setFollow((Integer.parseInt(list.get(click).getFollow().toString()) + 1) + "");
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                } else {
                    list.get(click).setCollection("0");
                    // Unfollowing decrements the same way, e.g. "8" becomes "7".
                    list.get(click).setFollow((Integer.parseInt(list.get(click).getFollow().toString()) - 1) + "");
                    Toast.makeText(context, "已取消关注", Toast.LENGTH_SHORT).show();
                }
                // Rebinds the rows so that the toggled button style appears.
                notifyDataSetChanged();
            } else {
                Toast.makeText(context, json_.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Child views of one row, found once per inflation and kept in the row's tag.
     */
    private class ViewHolder {
        private ImageView img_header;
        private TextView tv_name;
        private TextView tv_flag;
        private TextView tv_guishu;
        private TextView tv_if_guanzhu;
        private View view_fenge;
        private View view_bttom;
    }
}
