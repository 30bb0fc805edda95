/*
 * Shows a vertical list of live courses loaded through CourseModel.getHomeAllLiveCourse with the
 * "id" and "subject" intent extras, and takes its title from the "name" extra. initData turns off
 * pull-to-refresh and load-more, opens a loading dialog and makes the request. On success the
 * shared datalist is replaced and showRecylerView builds a new layout manager and adapter over it.
 * Each row's status text and appointment button come from the live status, and HomeController
 * decides which button to show. Tapping an open appointment calls orderLiveCourse, whose success
 * sends a home refresh notice and repeats the whole request; failures only dismiss the dialog and
 * toast the message.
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

import com.learn.base.util.Tips;
import com.nostra13.universalimageloader.core.ImageLoader;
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
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:全部直播课列表
 */
public class ActivityAllLive extends BaseActivity {
    /**
     * Inflated in setConvertView; every other method reads it, so setConvertView has to run before
     * them.
     */
    private ActivityCommonRecyclervireBinding mBinding;
    BaseRecylerViewAdapter<EntityLiveCourse, BaseRecylerViewHolder> adapter;
    /**
     * The single list shared with the adapter: handleData refills it in place and
     * onBindMyViewHolder reads rows from it by position.
     */
    List<EntityLiveCourse> datalist = new ArrayList<>();

    @Override
    protected void setConvertView(Bundle bundle) {
        mBinding = (ActivityCommonRecyclervireBinding) DataBindingUtil.setContentView(this, R.layout.activity_common_recyclervire);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        mBinding.lyTitle.tvTitle.setText(intent.getStringExtra("name"));
    }

    @Override
    protected void setListener() {
        mBinding.lyTitle.imgBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {
        // Both gestures are off, so the list reloads only after a successful appointment in
        // orderLiveCourse.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(false);
        // Stored in the inherited dialog field so that both callbacks of getHomeAllLiveCourse can
        // dismiss it.
        dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
        getHomeAllLiveCourse();
    }

    private CourseModel courseModel = new CourseModel();

    private void getHomeAllLiveCourse() {
        courseModel.getHomeAllLiveCourse(new IBaseModel.OnLoaderListener<List<EntityLiveCourse>>() {
            @Override
            public void onComplete(List<EntityLiveCourse> data) {
                Dialog_Factory.dialogDismiss(context, dialog);
                // handleData must run before showRecylerView so the new adapter receives an
                // already filled list; each success rebuilds the adapter instead of notifying the
                // old one.
                handleData(data);
                showRecylerView();
            }

            @Override
            public void onError(String code, String msg) {
                Dialog_Factory.dialogDismiss(context, dialog);
                // The list is left as it was, and no empty or error view is shown.
                Tips.showToast(msg);
            }
        }, getIntent().getStringExtra("id"), getIntent().getStringExtra("subject"));
    }

    private void handleData(List<EntityLiveCourse> entityLiveCourseList) {
        // Replaces the contents rather than appending; the list passed in must not be null,
        // because ArrayList.addAll throws on null.
        datalist.clear();
        datalist.addAll(entityLiveCourseList);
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
                // position indexes datalist directly, which is the same list given to setDatas
                // below.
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
                    // Hidden explicitly because holders are recycled and may still show the tag
                    // from an earlier "live" row.
                    tv_tag.setVisibility(View.GONE);
                }
                //名称
                tv_name.setText(bean.getName());
                //直播时间
                tv_left_info.setText(bean.getBegin_time());
                //直播状态
                tv_status.setVisibility(View.VISIBLE);
                // Status mapping: 1 shows "暂未开始" in grey, 2 shows "正在直播" in blue, 4 depends on the
                // debug flag below, and any other value, for example 3, shows "直播已结束" in grey.
                if (bean.getLive_status() == 1) {
                    tv_status.setTextColor(Color.parseColor("#999999"));
                    tv_status.setText("暂未开始");
                } else if (bean.getLive_status() == 2) {
                    tv_status.setTextColor(Color.parseColor("#409FFF"));
                    tv_status.setText("正在直播");
                } else if (bean.getLive_status() == 4) {
                    // For status 4, a debug flag of "0" from UserData shows the course as not
                    // started; any other flag shows it as live.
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
                    // Code 1 from getLiveCourseAppointStatus means bookable. The button gets an
                    // outlined background that ShapeUtils builds from two colours and from sizes
                    // of 1 dp and 5 dp converted to pixels.
                    case 1:
                        tv_btn.setVisibility(View.VISIBLE);
                        tv_btn.setText("立即预约");
                        tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#78B7FF"), Utils.dp2px(context, 1), Color.parseColor("#F8F9FF"), Utils.dp2px(context, 5)));
                        break;
                    case 2:
                        tv_btn.setVisibility(View.VISIBLE);
                        tv_btn.setText("已预约");
                        // The background is cleared because a recycled holder may still carry the
                        // case-1 drawable.
                        tv_btn.setBackground(null);
                        break;
                    default:
                        // Any other code hides the button, and its click listener below then does
                        // nothing.
                        tv_btn.setVisibility(View.GONE);
                        break;
                }

                //分割符
                if (position != datalist.size() - 1) {
                    // Every row except the last shows a divider: with 3 rows, positions 0 and 1
                    // show it and position 2 does not.
                    view_divider.setVisibility(View.VISIBLE);
                } else {
                    view_divider.setVisibility(View.GONE);
                }
                // A row tap opens the course by stamp and id, while booking below uses course_id,
                // which is a separate field.
                ly_root.setOnClickListener(v -> new HomeController().goToCourse(context, bean.getStamp(), bean.getId()));
                // The lambda captures appointBtn as computed at bind time; a rebind after a reload
                // replaces this listener with the new state.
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
        // This local dialog hides the inherited field, so this request dismisses only its own
        // dialog and leaves the field alone.
        Dialog dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
        new CourseModel().orderLiveCourse(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String data) {
                Tips.showToast("预约成功");
                Dialog_Factory.dialogDismiss(context, dialog);
                // Sends a home refresh notice, then reloads this list so the rows show the
                // appointment state the server now returns.
                new NoticeManager().refershHome(context);
                getHomeAllLiveCourse();
            }

            @Override
            public void onError(String code, String msg) {
                Tips.showToast(msg);
                Dialog_Factory.dialogDismiss(context, dialog);
            }
        }, course_id);
    }

    /**
     * Left empty; the clicks this class sets up go to lambdas instead.
     */
    @Override
    public void onClick(View v) {

    }
}
