/*
 * Shows a teacher list through a BaseAdapter and keeps a follow-state toggle for it. getView
 * recycles convertView through a tagged ViewHolder and styles each row from its DataBean: avatar,
 * name, honor, a badge when is_master is "1", and a follow button whose text and look depend on
 * collection. jiangshi_guanzhu_http posts to "find/teacherColl" through MyHttpUtils, with this
 * adapter's handler as the callback. That handler dismisses the dialog and, for message 201,
 * passes the reply text to get_zhuanzhu. get_zhuanzhu flips collection and the follow count of the
 * item at index click, then redraws the list.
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

public class Adapter_KeCheng_JiangShi extends BaseAdapter {

    private Context context;
    private List<Entity_BanJiDet_JiangShi.DataBean> list = new ArrayList<>();
    /**
     * ARGB text colors; getView uses lan for the not-followed button and bai for the followed one.
     */
    private int hui = 0xffc2c9d3;
    private int bai = 0xffffffff;
    private int lan = 0xff0287ff;
    private Dialog dialog;
    private Gson gson = new Gson();
    /**
     * Created anew by each follow request, with handler as its callback target.
     */
    private MyHttpUtils xhu = null;
    /**
     * Index into list of the item whose follow state get_zhuanzhu toggles; as an int field it
     * starts at 0.
     */
    private int click;

    public Adapter_KeCheng_JiangShi(Context context, List<Entity_BanJiDet_JiangShi.DataBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_kecheng_jiangshi, null);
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

        // Only the last row hides view_bttom. Every other row shows it again, so a recycled view
        // that was last does not keep it hidden.
        if (list.size() - 1 == position) {
            viewHolder.view_bttom.setVisibility(View.GONE);
        } else {
            viewHolder.view_bttom.setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + list.get(position).getAvatar(), viewHolder.img_header, BaseApplication.OPTIONS_CIRCLE);
        viewHolder.tv_name.setText(list.get(position).getName());
        viewHolder.tv_guishu.setText(list.get(position).getHonor());

        // equals is called on the item's value, so is_master and collection must be non-null for
        // every row.
        if (list.get(position).getIs_master().equals("1")) {
            viewHolder.tv_flag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_flag.setVisibility(View.GONE);
        }
        // Collection "0" shows "关注" in lan on shap_yzm; any other value shows "已关注" in bai on
        // shap_money.
        if (list.get(position).getCollection().equals("0")) {
            viewHolder.tv_if_guanzhu.setTextColor(lan);
            viewHolder.tv_if_guanzhu.setBackgroundResource(R.drawable.shap_yzm);
            viewHolder.tv_if_guanzhu.setText("关注");
        } else {
            viewHolder.tv_if_guanzhu.setBackgroundResource(R.drawable.shap_money);
            viewHolder.tv_if_guanzhu.setText("已关注");
            viewHolder.tv_if_guanzhu.setTextColor(bai);
        }

        return convertView;
    }

    private class ViewHolder {
        private ImageView img_header;
        private TextView tv_name;
        private TextView tv_flag;
        private TextView tv_guishu;
        private TextView tv_if_guanzhu;
        private View view_bttom;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the adapter, so the
     * Toasts and notifyDataSetChanged in get_zhuanzhu run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // The dialog is dismissed for every message before what is checked, so any reply ends
            // the waiting state.
            Dialog_Factory.dialogDismiss(context, dialog);
            switch (msg.what) {
                case 201://返回关注或取消
                    get_zhuanzhu(msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * 请求关注/取消关注接口
     */
    private void jiangshi_guanzhu_http(String id) {
        try {
            xhu = new MyHttpUtils(context, handler);
            Map params = new HashMap();
            params.put("id", id);
            // The timestamp is the value from Utils.dateToStamp parsed as a long and
            // integer-divided by 1000, so 12345678 is sent as "12345". Any exception while
            // building or sending the request is swallowed without notice.
            params.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            xhu.httpUtils("find/teacherColl", params);
        } catch (Exception e) {
        }
    }

    /**
     * 返回关注或取消
     */
    private void get_zhuanzhu(String str) {
        try {
            JSONObject ob = new JSONObject(str);
            String errcode = ob.getString("errcode");
            // Only errcode "0" counts as success; any other code shows the server's msg and leaves
            // the list unchanged.
            if (errcode.equals("0") || errcode == "0") {

                if (list.get(click).getCollection().equals("0")) {
                    list.get(click).setCollection("1");
                    // follow is a decimal count stored as text, so "12" becomes "13" on follow and
                    // "11" on unfollow.
                    list.get(click).setFollow("" + (Integer.parseInt(list.get(click).getFollow().toString()) + 1));
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                } else {
                    list.get(click).setCollection("0");
                    list.get(click).setFollow("" + (Integer.parseInt(list.get(click).getFollow().toString()) - 1));
                    Toast.makeText(context, "已取消关注", Toast.LENGTH_SHORT).show();
                }
                // Redraws the visible rows so the follow button picks up the new collection value.
                notifyDataSetChanged();

            } else {
                Toast.makeText(context, ob.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply or a missing key is printed, and the list stays as it was.
            e.printStackTrace();
        }
    }

}
