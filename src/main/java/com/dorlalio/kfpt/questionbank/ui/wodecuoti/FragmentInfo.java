/*
 * A base fragment for a list of wrong-question chapters, with a summary header, a chapter list and
 * a "clear all" action. On first visibility it binds the views, creates a handler and HTTP helper,
 * reads its texts from the arguments, shows a loading dialog and calls the subclass's list_http.
 * Replies arrive in MyHandler: message 202 goes to get_list and 203 to get_clear, after the
 * current dialog is dismissed. Subclasses supply list_http, clear_http, handleEntityData and
 * jumpDaTi. The dialog field and datalist are shared by every request and every redraw.
 */
package com.dorlalio.kfpt.questionbank.ui.wodecuoti;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.entity.Entity_CuoTi;
import com.dorlalio.kfpt.http.MyHttpUtils_TiKu;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FragmentInfo extends BaseLazyFragment
{


    /**
     * Created in initData on first visibility and passed to xhu so that HTTP replies come back as
     * messages; it is null before that.
     */
    private MyHandler mMyHandler;


    /**
     * Backing list for the adapter; handleData clears and refills this same instance, and
     * showRecylerViewView hands it to the adapter by reference.
     */
    List<Entity_CuoTi.DataBean> datalist = new ArrayList<>();


    /**
     * Created together with mMyHandler in initData; onDestroyView calls cancel on it when the view
     * is torn down.
     */
    public MyHttpUtils_TiKu xhu = null;

    /**
     * Reassigned before every request (first load, load-more, clear, result reload) so that
     * MyHandler dismisses whichever dialog is current when a reply arrives.
     */
    Dialog dialog;

    //数值模块
    public RelativeLayout ly_num_bg;
    public TextView tv_num,tv_num_name,tv_week,tv_day,tv_nodata;
    private LinearLayout ly,ly_clear,ly_set;

    //recyclerview模块
    BaseRecylerViewAdapter<Entity_CuoTi.DataBean, BaseRecylerViewHolder> adapter ;
    private RecyclerView recyclerview;
    private SmartRefreshLayout sm_ly;

    public Entity_CuoTi entity;
    private ImageView iv_clear;
    /**
     * Only a default; initData overwrites it with the "clearTips" argument, which becomes null if
     * that key is absent.
     */
    private String clearTips="确认清空全部题？";
    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_tiku_info;
    }

    @Override
    public void initView(View rootView)
    {

    }

    /**
     * The order matters: findView must bind tv_nodata, sm_ly, ly_clear and iv_clear before
     * initData and setLinstener use them.
     */
    @Override
    protected void onFragmentFirstVisible()
    {
        findView();
        initData();
        setLinstener();
    }

    public void findView ()
    {
        ly_num_bg=rootView.findViewById(R.id.ly_num_bg);
        tv_num=rootView.findViewById(R.id.tv_num);
        ly_clear =rootView.findViewById(R.id.ly_clear);
        ly_clear.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#3DABCFFF"), Utils.dp2px(mContext,0), Color.parseColor("#3DABCFFF"), Utils.dp2px(mContext,12),0,Utils.dp2px(mContext,12),0));
        tv_week=rootView.findViewById(R.id.tv_week);
        tv_week.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4C98FF"),0, Color.parseColor("#4C98FF"), Utils.dp2px(mContext,19)));
        tv_day=rootView.findViewById(R.id.tv_day);
        tv_day.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4C98FF"),0, Color.parseColor("#4C98FF"), Utils.dp2px(mContext,19)));
        recyclerview=rootView.findViewById(R.id.recyclerview);
        sm_ly=rootView.findViewById(R.id.sm_ly);
        tv_nodata=rootView.findViewById(R.id.tv_nodata);
        ly=rootView.findViewById(R.id.ly);
        ly_num_bg=rootView.findViewById(R.id.ly_num_bg);
        tv_num_name=rootView.findViewById(R.id.tv_num_name);
        ly_set=rootView.findViewById(R.id.ly_set);
        ly_set.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#26BFDFFF"),0, Color.parseColor("#26BFDFFF"), Utils.dp2px(mContext,5)));
        iv_clear=rootView.findViewById(R.id.iv_clear);
    }

    /**
     * Must run after findView, or ly_set and iv_clear are still null; the stored setting "0" shows
     * the not-remove icon and any other value shows the remove icon.
     */
    public void showSetView (boolean isOpen)
    {
        //是否在我的错题显示清除设置
        if (isOpen)
        {
            ly_set.setVisibility(View.VISIBLE);
            if (UserData.getWrongQuestionSet(mContext).equals("0"))
            {
                iv_clear.setImageResource(R.drawable.icon_wrongquestion_set_not_remove);
            }else
            {
                iv_clear.setImageResource(R.drawable.icon_wrongquestion_set_remove);
            }
        }else
        {
            ly_set.setVisibility(View.GONE);
        }
    }

    private void initData()
    {
        mMyHandler = new MyHandler(this);
        xhu = new MyHttpUtils_TiKu(mContext, mMyHandler);


        // The fragment must be created with an arguments Bundle, because getString is called on it
        // without a null check; "nodata" fills the empty-state text.
        Bundle bundle= getArguments();
        String strnodata=bundle.getString("nodata");
        tv_nodata.setText(strnodata);
        clearTips=bundle.getString("clearTips");
        // Both gestures start disabled, so the load-more listener set in setLinstener only fires
        // if load-more is enabled elsewhere.
        sm_ly.setEnableRefresh(false);//是否启用下拉刷新功能
        sm_ly.setEnableLoadMore(false);//是否启用上拉加载功能


        // The dialog is stored before list_http so the handler can dismiss it when the 202 reply
        // comes back.
        dialog= Dialog_Factory.loadDialogBlack(mContext,"加载中..");
        list_http();

    }

    public void setLinstener()
    {


        sm_ly.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                dialog= Dialog_Factory.loadDialogBlack(mContext,"加载中..");

                list_http();
            }
        });

        // Opens the confirmation dialog; the clear request is only sent from its ok callback.
        ly_clear.setOnClickListener(view -> {
            showClearTipsDialog();
        });

        // Flips the stored setting between "0" and "1"; any value other than "0" is treated as on
        // and becomes "0".
        iv_clear.setOnClickListener(view -> {
            if (UserData.getWrongQuestionSet(mContext).equals("0"))
            {
                UserData.setWrongQuestionSet(mContext,"1");
                iv_clear.setImageResource(R.drawable.icon_wrongquestion_set_remove);
            }else
            {
                UserData.setWrongQuestionSet(mContext,"0");

                iv_clear.setImageResource(R.drawable.icon_wrongquestion_set_not_remove);
            }
        });
    }

    public abstract void list_http();

    /**
     * Parses a list reply. A non-"0" errcode shows the server msg and the empty state. A null
     * entity or a count of 0 shows the empty state and returns before handleEntityData. Otherwise
     * the subclass hook runs first, then the summary texts, the data list and a fresh adapter are
     * set.
     */
    private void get_list(String string)
    {
        try
        {

            JSONObject jsonObject =new JSONObject(string);
            String errcode=jsonObject.getString("errcode");
            if (errcode.equals("0") ||errcode == "0")
            {
                Gson gson=new Gson();
                // Maps the whole reply string, not just a sub-object, onto Entity_CuoTi.
                entity=gson.fromJson(string,new TypeToken<Entity_CuoTi>(){}.getType());

                if (entity==null || entity.getCount()==0)
                {
                    ly.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);

                    return;
                }
                handleEntityData(entity);
                ly.setVisibility(View.VISIBLE);
                tv_nodata.setVisibility(View.GONE);

                tv_num.setText(""+entity.getCount());
                tv_num_name.setText(entity.getCountName());
                // Labels take the form name(count): a week name W with week count 3 shows "W(3)".
                tv_week.setText(entity.getWeekName()+"("+entity.getWeekCount()+")");
                tv_day.setText(entity.getDayName()+"("+entity.getTodayCount()+")");

                handleData(entity);

                showRecylerViewView();


            }else
            {
                Toast.makeText(mContext,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                tv_nodata.setVisibility(View.VISIBLE);
                ly.setVisibility(View.GONE);
            }


        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    //根据bean处理具体内容,有默认页面不同的内容
    public abstract void handleEntityData(Entity_CuoTi bean);


    //根据bean处理recylerview的datalist数据源
    private void handleData(Entity_CuoTi bean)
    {
        // Clears the list even when the bean has no data, so an empty data array empties the list.
        // The adapter is null on the first load, since showRecylerViewView builds it afterwards.
        datalist.clear();
        if (bean != null && bean.getData() != null)
        {
            datalist.addAll(bean.getData());
        }
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Runs after every successful non-empty load and each time builds a new layout manager and
     * adapter over datalist, replacing the previous ones.
     */
    private void showRecylerViewView()
    {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        adapter = new BaseRecylerViewAdapter<Entity_CuoTi.DataBean, BaseRecylerViewHolder>()
        {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType)
            {
                //通过加载布局，创建ViewHolder
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tiku_my_wrong_question_chapter_item, parent, false);
                BaseRecylerViewHolder myViewHolder = new BaseRecylerViewHolder(itemView);
                return myViewHolder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position)
            {
                //获取item的布局控件，赋值
                ConstraintLayout ly =(ConstraintLayout)holder.getView(R.id.ly);
                TextView tv_name =(TextView) holder.getView(R.id.tv_name);
                TextView tv_num =(TextView) holder.getView(R.id.tv_num);
                TextView tv_btn =(TextView) holder.getView(R.id.tv_btn);
                View view = holder.getView(R.id.view);


                // The position is read from datalist at bind time, so the texts follow whatever
                // handleData last put in the list.
                tv_name.setText(datalist.get(position).getChapter_name());
                tv_num.setText("共"+datalist.get(position).getNum()+"题");
                tv_btn.setText("立即答题");
                tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#4C98FF"),0, Color.parseColor("#4C98FF"), Utils.dp2px(mContext,14)));

                ly.setOnClickListener(view1 -> {
                    // Date is always passed as an empty string; the chapter name and id come from
                    // the tapped row.
                    jumpDaTi(datalist.get(position).getChapter_name(),"",datalist.get(position).getChapter_id());
                });

                // Rows are drawn as one rounded block. A single row rounds all four corners by
                // 5dp. Otherwise the first row rounds only its first two radius arguments, the
                // last row only its last two, and middle rows none. With 3 rows: position 0 is
                // top-rounded, 1 is square, 2 is bottom-rounded.
                if (datalist.size()-1 ==0)
                {
                    ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#26BFDFFF"),0, Color.parseColor("#26BFDFFF"), Utils.dp2px(mContext,5), Utils.dp2px(mContext,5), Utils.dp2px(mContext,5), Utils.dp2px(mContext,5)));
                }else
                {
                    if (position == 0)
                    {
                        ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#26BFDFFF"),0, Color.parseColor("#26BFDFFF"), Utils.dp2px(mContext,5), Utils.dp2px(mContext,5), 0, 0));
                    }else
                        if (position == datalist.size()-1)
                        {
                            ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#26BFDFFF"),0, Color.parseColor("#26BFDFFF"), 0, 0, Utils.dp2px(mContext,5), Utils.dp2px(mContext,5)));
                        }else
                        {
                            ly.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#26BFDFFF"),0, Color.parseColor("#26BFDFFF"), 0, 0, 0, 0));
                        }
                }
                // The divider view is hidden on the last row only, so n rows show n-1 dividers.
                if (position != datalist.size()-1)
                {
                    view.setVisibility(View.VISIBLE);
                }else
                {
                    view.setVisibility(View.GONE);
                }

            }
        };
        adapter.setDatas(datalist);
        recyclerview.setAdapter(adapter);

        // With a non-empty count, the list can still be empty if the data array was null; the
        // RecyclerView is then hidden while the header stays visible.
        if (datalist.size()>0)
        {
            recyclerview.setVisibility(View.VISIBLE);
        }else
            {
                recyclerview.setVisibility(View.GONE);

            }

    }

    //点击recylerview的每项来进行跳转
    public abstract void jumpDaTi(String name,String date,String chapter_id);

    /**
     * On success it switches to the empty state without touching datalist or the header counts, so
     * the old values stay in place until the next list load.
     */
    private void get_clear(String string)
    {
        try
        {

            JSONObject jsonObject =new JSONObject(string);
            String errcode=jsonObject.getString("errcode");
            if (errcode.equals("0") ||errcode == "0")
            {
                tv_nodata.setVisibility(View.VISIBLE);
                ly.setVisibility(View.GONE);


            }else
            {
                Toast.makeText(mContext,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
            }


        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public abstract void clear_http();

    //清空全部题
    private void showClearTipsDialog()
    {

        // Local variable that shadows the entity field; it only carries the dialog texts.
        Dialg_Common_Confirm.Entity_Dialog entity = new Dialg_Common_Confirm.Entity_Dialog();

        entity.setStr_title("提示");
        entity.setStr_content(clearTips);
        entity.setStr_ok_btn("确定");
        entity.setStr_cancel_btn("取消");

        Dialg_Common_Confirm dialog_common_confirm = new Dialg_Common_Confirm(mContext, entity);
        dialog_common_confirm.dialog();
        dialog_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener()
        {
            @Override
            public void cancel()
            {

            }

            // Cancel does nothing; ok shows the loading dialog and sends the clear request, whose
            // 203 reply goes to get_clear.
            @Override
            public void ok()
            {

                dialog= Dialog_Factory.loadDialogBlack(mContext,"加载中..");
                clear_http();
            }


        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 with RESULT_OK triggers a reload; other results are ignored.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK)
        {
            dialog= Dialog_Factory.loadDialogBlack(mContext,"加载中..");

            list_http();

        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Outstanding requests are cancelled so their replies do not reach a handler whose views
        // are gone.
        if (!Utils.isEmpty(""+xhu))
        {
            xhu.cancel(getContext());
        }
    }

    /**
     * Bridges HTTP replies to the fragment: msg.what selects the parser and msg.obj carries the
     * raw reply text.
     */
    private class MyHandler extends Handler
    {
        // 持有弱引用FragmentInfo,GC回收时会被回收掉.
        private WeakReference<FragmentInfo> mWeakReference;

        public MyHandler(FragmentInfo activity) {
            mWeakReference = new WeakReference<FragmentInfo>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            final FragmentInfo activity = mWeakReference.get();
            // The work goes ahead only after this check on the weakly referenced fragment.
            if (!Utils.isEmpty(activity + ""))
            {
                // Dismissal and finishing refresh and load-more happen before the switch, so every
                // reply, including unknown codes, clears the loading state.
                Dialog_Factory.dialogDismiss(mContext, dialog);

                sm_ly.finishLoadMore();
                sm_ly.finishRefresh();
                switch (msg.what) {

                    case 202:
                        get_list(msg.obj.toString());
                        break;
                    case 203:

                        get_clear(msg.obj.toString());

                        break;


                    default:
                        break;
                }

            }
        }
    }
}
