/*
 * Binds DataBean contact entries to RecyclerView rows that show a name, a phone number, a circular
 * avatar and a rounded QR image, with both images loaded from UrlTools.BASE_URL_PIC plus the
 * entry's path. Tapping a row's call area starts a call through Utils.toCall and then posts a hit
 * to find/serviceHit with the entry id and a timestamp divided by 1000. Row taps go to an
 * OnItemClickLitener, which must be set before binding because the listener is attached only
 * there. Update swaps in a whole new list and rebinds every row.
 */
package com.dorlalio.kfpt.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.entity.Entity_KeFu;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.tools.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Adapter_JinPaiXiaoShou extends RecyclerView.Adapter<Adapter_JinPaiXiaoShou.Myholder> {
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    private List<Entity_KeFu.DataBean> datalist;
    private Gson gson = new Gson();
    private MyHttpUtils xhu = null;
    /**
     * Passed to MyHttpUtils for the hit request; its switch has no cases, so replies have no
     * effect here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

            }

        }
    };

    public Adapter_JinPaiXiaoShou(Context context, List<Entity_KeFu.DataBean> list) {
        this.context = context;
        this.datalist = list;
    }

    @Override
    public Adapter_JinPaiXiaoShou.Myholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false applies the layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_jinpaixiaoshou, viewGroup, false);
        Adapter_JinPaiXiaoShou.Myholder myholder = new Adapter_JinPaiXiaoShou.Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Adapter_JinPaiXiaoShou.Myholder myholder, final int position) {
        myholder.tv_name.setText(datalist.get(position).getName());
        myholder.tv_phone.setText(datalist.get(position).getTel());
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getAvatar(), myholder.ig_touxiang, BaseApplication.OPTIONS_CIRCLE);
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + datalist.get(position).getQr_code(), myholder.ig_erweima, BaseApplication.OPTIONS_ROUND_RADIUS);
        // A new MyHttpUtils is created on each tap and stored in xhu, which faxian_http reads, so
        // it must be assigned before that call.
        myholder.ly_dianhua.setOnClickListener(view -> {
            Utils.toCall(context, datalist.get(position).getTel());
            xhu = new MyHttpUtils(context, handler);
            faxian_http(datalist.get(position).getId());
        });

        // When no listener is set at bind time, the row gets no click listener; setting one later
        // affects only rows bound after that.
        if (mOnItemClickLitener != null) {
            myholder.ly_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Keeps the given list reference instead of copying it, then rebinds all rows.
     */
    public void Update(List<Entity_KeFu.DataBean> dataBeanList) {
        this.datalist = dataBeanList;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(Adapter_JinPaiXiaoShou.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    //点击事件
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the six child views once per holder; its onClick is not registered as a listener
     * anywhere in this adapter.
     */
    class Myholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ly_ly;
        TextView tv_name;
        TextView tv_phone;
        LinearLayout ly_dianhua;
        ImageView ig_erweima;
        ImageView ig_touxiang;

        public Myholder(View itemView) {
            super(itemView);
            //实例化
            ly_ly = (LinearLayout) itemView.findViewById(R.id.ly_ly);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            ig_erweima = (ImageView) itemView.findViewById(R.id.ig_erweima);
            ig_touxiang = (ImageView) itemView.findViewById(R.id.ig_touxiang);
            ly_dianhua = (LinearLayout) itemView.findViewById(R.id.ly_dianhua);
        }

        @Override
        public void onClick(View v) {

        }


    }

    /**
     * The current time string is turned into a stamp and divided by 1000 with integer division, so
     * 123456 becomes 123; any exception while building or sending the request is swallowed.
     */
    private void faxian_http(String id) {
        try {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", id);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);
            xhu.httpUtils("find/serviceHit", map);
        } catch (Exception e) {

        }

    }

}
