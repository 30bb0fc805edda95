/*
 * Shows the same live-course rows as a pull-to-refresh list, with page state handled by a LoadSir
 * LoadService wrapped around smLy. initData runs initUI first: it registers the service in the
 * loading state, sets the title to "近期直播" and creates the adapter once over the still-empty
 * datalist. It then calls requestData, which asks CourseModel.getAllLiveCourse for the subject
 * from TiKuUtils. requestData is also the target of pull-to-refresh, load-more and the LoadSir
 * reload. Success replaces datalist and notifies the adapter, failure shows the empty or error
 * page, and a successful appointment runs requestData again.
 */
package com.dorlalio.kfpt.onlineschool.ui.list;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.loadsir.EmptyCallback;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.util.Tips;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.basics.notice.NoticeManager;
import com.dorlalio.kfpt.databinding.ActivityCommonRecyclervireBinding;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.CourseModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.gsonentity.EntityLiveCourse;
import com.dorlalio.kfpt.onlineschool.ui.HomeController;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:全部直播课列表
 */
public class ActivityAllLiveOld extends BaseActivity {
    /**
     * Created in initUI; both requestData callbacks use it, so initUI has to run before the first
     * request, as initData arranges.
     */
    private LoadService mLoadService;
    private ActivityCommonRecyclervireBinding mBinding;
    BaseRecylerViewAdapter<EntityLiveCourse, BaseRecylerViewHolder> adapter;
    List<EntityLiveCourse> datalist = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle bundle) {
        mBinding = (ActivityCommonRecyclervireBinding) DataBindingUtil.setContentView(this, R.layout.activity_common_recyclervire);
        view = mBinding.getRoot();
    }

    @Override
    protected void setListener() {
        // Refresh and load-more both call requestData, which replaces the whole list rather than
        // appending a page; load-more is switched off in initUI.
        mBinding.smLy.setOnRefreshListener(refreshLayout -> requestData());
        mBinding.smLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        mBinding.lyTitle.imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // Order matters: initUI creates mLoadService and the adapter that the callbacks of
        // requestData rely on.
        getIntentData();
        initUI();
        requestData();
    }

    private void initUI() {
        //加载初始化
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                requestData();
            }
        });
        // The loading page stays until the first response calls showSuccess or shows a status
        // callback.
        mLoadService.showCallback(LoadingCallback.class);
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(true);
        mBinding.getRoot().setBackgroundColor(Color.parseColor("#F8F9FD"));
        mBinding.lyTitle.tvTitle.setText("近期直播");
        // The adapter is built now over the empty datalist; later data arrives through
        // notifyDataSetChanged in handleData, not through a new adapter.
        showRecylerView();
    }

    private CourseModel courseModel = new CourseModel();

    /**
     * No dialog here: progress is shown by the LoadService page on first load and by the refresh
     * header afterwards.
     */
    private void requestData() {
        courseModel.getAllLiveCourse(new IBaseModel.OnLoaderListener<List<EntityLiveCourse>>() {
            @Override
            public void onComplete(List<EntityLiveCourse> data) {
                // Both finish calls run whichever gesture started the request, so either spinner
                // stops.
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                mLoadService.showSuccess();
                handleData(data);
            }

            @Override
            public void onError(String code, String msg) {
                mBinding.smLy.finishRefresh();
                mBinding.smLy.finishLoadMore();
                // Error code "00001" shows the empty page; any other code shows the error page,
                // and both pages call requestData again on reload.
                if (code.equals("00001")) {
                    mLoadService.showCallback(EmptyCallback.class);
                } else {
                    mLoadService.showCallback(ErrorCallback.class);
                }
            }
        }, TiKuUtils.getSubjectId(context));
    }

    /**
     * Replaces the list in place; onBindMyViewHolder reads datalist directly, so the notify is
     * enough to show the new rows.
     */
    private void handleData(List<EntityLiveCourse> entityLiveCourseList) {
        datalist.clear();
        datalist.addAll(entityLiveCourseList);
        // Guards the notify, though initUI creates the adapter before any request.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showRecylerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recylerview.setLayoutManager(manager);
        adapter = new BaseRecylerViewAdapter<EntityLiveCourse, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_alllive, parent, false);
                return new BaseRecylerViewHolder(itemView);
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                // Row data is read straight from datalist by position.
                EntityLiveCourse bean = datalist.get(position);
                LinearLayout ly_root = (LinearLayout) holder.getView(R.id.ly_root);
                ImageView imageView = (ImageView) holder.getView(R.id.iv_thumb);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_left_info = (TextView) holder.getView(R.id.tv_left_info);
                TextView tv_status = (TextView) holder.getView(R.id.tv_status);
                TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);
                View view_divider = holder.getView(R.id.view_divider);
                TextView tv_tag = (TextView) holder.getView(R.id.tv_tag);
                //图片
                ImageLoader.getInstance().displayImage(
                        UrlTools.BASE_URL_PIC + bean.getThumb(), imageView, BaseApplication.OPTIONS_ROUND_RADIUS);
                //直播课标签
                if (!Utils.isEmpty(bean.getStamp()) && bean.getStamp().equals("live")) {
                    tv_tag.setText("直播课");
                    tv_tag.setVisibility(View.VISIBLE);
                } else {
                    // Hidden explicitly so a recycled holder does not keep the tag of an earlier
                    // "live" row.
                    tv_tag.setVisibility(View.GONE);
                }
                //名称
                tv_name.setText(bean.getName());
                //直播时间
                tv_left_info.setText(bean.getBegin_time());
                //直播状态
                tv_status.setVisibility(View.VISIBLE);
                // Live status 1 is grey "暂未开始", 2 is blue "正在直播", 4 is decided by the debug flag,
                // and anything else, such as 0 or 3, is grey "直播已结束".
                if (bean.getLive_status() == 1) {
                    tv_status.setTextColor(Color.parseColor("#999999"));
                    tv_status.setText("暂未开始");
                } else if (bean.getLive_status() == 2) {
                    tv_status.setTextColor(Color.parseColor("#409FFF"));
                    tv_status.setText("正在直播");
                } else if (bean.getLive_status() == 4) {
                    // With status 4, only a debug flag of exactly "0" keeps the not-started look.
                    if (UserData.getIsDebugPeople(context).equals("0")) {
                        tv_status.setTextColor(Color.parseColor("#999999"));
                        tv_status.setText("暂未开始");
                    } else {
                        tv_status.setTextColor(Color.parseColor("#409FFF"));
                        tv_status.setText("正在直播");
                    }
                } else {
                    tv_status.setTextColor(Color.parseColor("#999999"));
                    tv_status.setText("直播已结束");
                }
                //预约按钮
                int appointBtn = new HomeController().getLiveCourseAppointStatus(bean.getLive_status(), bean.getAppoint());

                // 1 立即预约     2 已预约
                switch (appointBtn) {
                    // Code 1 means bookable and gets the outlined ShapeUtils background; code 2
                    // means already booked.
                    case 1:
                        tv_btn.setVisibility(View.VISIBLE);
                        tv_btn.setText("立即预约");
                        tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#78B7FF"), Utils.dp2px(context, 1), Color.parseColor("#F8F9FF"), Utils.dp2px(context, 5)));
                        break;
                    case 2:
                        tv_btn.setVisibility(View.VISIBLE);
                        tv_btn.setText("已预约");
                        // Cleared so the outlined drawable from a recycled case-1 row does not
                        // remain.
                        tv_btn.setBackground(null);
                        break;
                    default:
                        // Other codes hide the button entirely.
                        tv_btn.setVisibility(View.GONE);
                        break;
                }

                //分割符
                if (position != datalist.size() - 1) {
                    // Every row but the last gets a divider; in a list of 5, position 4 hides it.
                    view_divider.setVisibility(View.VISIBLE);
                } else {
                    view_divider.setVisibility(View.GONE);
                }
                // A row tap opens the course from stamp and id; booking uses the separate
                // course_id.
                ly_root.setOnClickListener(v -> new HomeController().goToCourse(context, bean.getStamp(), bean.getId()));
                // Uses appointBtn captured at bind time; codes other than 1 and 2 fall through
                // with no action.
                tv_btn.setOnClickListener(v -> {
                    switch (appointBtn) {
                        case 1:
                            orderLiveCourse(bean.getCourse_id());
                            break;
                        case 2:
                            Utils.showtoast(context, "已预约");
                            break;
                    }
                });
            }
        };
        adapter.setDatas(datalist);
        mBinding.recylerview.setAdapter(adapter);
    }

    private void orderLiveCourse(String course_id) {
        // A local dialog owned by this request and dismissed in whichever callback runs.
        Dialog dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
        new CourseModel().orderLiveCourse(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String data) {
                Tips.showToast("预约成功");
                Dialog_Factory.dialogDismiss(context, dialog);
                // After booking, sends the home refresh notice and reloads through requestData,
                // which updates the rows by notify while showSuccess keeps the content page shown.
                new NoticeManager().refershHome(context);
                requestData();
            }

            @Override
            public void onError(String code, String msg) {
                Tips.showToast(msg);
                Dialog_Factory.dialogDismiss(context, dialog);
            }
        }, course_id);
    }

    /**
     * Reads nothing; requestData takes its subject from TiKuUtils rather than from the intent.
     */
    private void getIntentData() {
    }

    /**
     * Empty: views are reached through mBinding.
     */
    @Override
    protected void findViewById() {
    }

    /**
     * Empty; the clicks set up here go to lambdas and anonymous listeners.
     */
    @Override
    public void onClick(View v) {
    }
}
