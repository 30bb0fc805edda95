/*
 * Looks up a phone number's courses and lets the user open the ones not yet opened. On first
 * visibility the fragment binds its views, attaches three RecyclerViews to three backing lists and
 * wires the listeners. A search fires two model requests back to back: one returns both the
 * unopened and the below-standard courses, the other returns the opened courses. Because the
 * callbacks can arrive in either order, requestReturnNum counts them, and the loading dialog is
 * dismissed and the empty label decided only once both have returned. The open button starts
 * ActivityChoiceMajor; its result drives openCourse and then a silent re-query.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseLazyFragment;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.dialog.DialogOpenCourseResult;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.huokebao.bean.CourseGiveBean;
import com.dorlalio.kfpt.huokebao.bean.OpenCourseBean;
import com.dorlalio.kfpt.huokebao.bean.UserCourseBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class FragmentUnFreeCourse extends BaseLazyFragment {

    /**
     * One model instance serves both queries and the openCourse call.
     */
    private HuoKeBaoModel model = new HuoKeBaoModel();

    private Button btOpen;
    private TextView tvUnopen,tvSearch;
    private TextView tvOpen,tvNoData,tvUnsatisfied;

    private RecyclerView rcUnOpen,rcOpen,rcUnsatisfied;

    private BaseRecylerViewAdapter<UserCourseBean, BaseRecylerViewHolder> adapterUnOpen,adapterOpen,adapterUnsatisfied;

    /**
     * The three lists are handed to the adapters by reference in showRecylerView and are cleared
     * and refilled in place, so notifyDataSetChanged sees the new content; when a list is
     * non-empty, index 0 holds a header row.
     */
    private List<UserCourseBean> datalistUbOpen = new ArrayList<>();
    private List<UserCourseBean> datalistOpen = new ArrayList<>();
    private List<UserCourseBean> datalistUnsatisfied = new ArrayList<>();

    private EditText edContent;
    /**
     * The number validated at the last search click; the re-query after opening a course and
     * openCourse itself reuse it.
     */
    private String tel = "";

    private Dialog dialog;
    /**
     * Comma-joined ids of the courses in the latest non-empty unopened result, sent to openCourse.
     */
    private String ids = "";

    /**
     * 当填写手机号点击查询时,会同时调用查询没开和已开课程和业绩不达标课程,共2层调用,用到这个值存放返回次数
     */
    private int requestReturnNum = 0;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_unfree_course;
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * All setup waits for first visibility, and only runs if the root view has been inflated.
     */
    @Override
    protected void onFragmentFirstVisible() {
        if (rootView != null) {
            findView();
            // The adapters must exist before the listeners can trigger a request whose callbacks
            // call notifyDataSetChanged on them.
            initData();
            setLinstener();
        }
    }

    private void findView() {
        edContent = rootView.findViewById(R.id.ed_content);
        edContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#999999"), Utils.dp2px(mContext, 1), Color.parseColor("#FFFFFF"), Utils.dp2px(mContext, 50)));
        tvSearch = rootView.findViewById(R.id.tv_search);
        tvSearch.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(mContext, 5)));
        tvUnopen = rootView.findViewById(R.id.tv_unopen);
        rcUnOpen = rootView.findViewById(R.id.rc_unopen);
        btOpen = rootView.findViewById(R.id.btn_open);
        btOpen.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(mContext, 5)));
        tvOpen = rootView.findViewById(R.id.tv_open);
        rcOpen = rootView.findViewById(R.id.rc_open);
        tvNoData = rootView.findViewById(R.id.tv_no_data);
        tvUnsatisfied = rootView.findViewById(R.id.tv_unsatisfied);
        rcUnsatisfied = rootView.findViewById(R.id.rc_unsatisfied);
    }

    private void initData() {
        showRecylerView();
    }

    private void setLinstener() {

        tvSearch.setOnClickListener(v -> {
            // trim only strips the ends, so "138 0000 0000" keeps its inner spaces, is 13
            // characters long and fails the 11-character check.
            tel = edContent.getText().toString().trim();
            if (new EmptyUtil<String>().isEmpty(tel)) {
                Utils.showtoast(mContext, "手机号不能为空");
                return;
            }
            if (tel.length() != 11) {
                Utils.showtoast(mContext, "请输入正确的手机号");
                return;
            }
            requestData(true);
        });

        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides every result section, including the empty label, so results for
                // an earlier number never sit under a new one; the lists, tel and ids are left
                // untouched.
                tvUnopen.setVisibility(View.GONE);
                rcUnOpen.setVisibility(View.GONE);
                btOpen.setVisibility(View.GONE);
                tvOpen.setVisibility(View.GONE);
                rcOpen.setVisibility(View.GONE);
                tvNoData.setVisibility(View.GONE);
                rcUnsatisfied.setVisibility(View.GONE);
                tvUnsatisfied.setVisibility(View.GONE);
            }
        });

        btOpen.setOnClickListener(v -> {
            Utils.hideInput(mContext, btOpen);
            // Request code 99 is matched in onActivityResult.
            startActivityForResult(new Intent(mContext, ActivityChoiceMajor.class), 99);
        });
    }

    /**
     * Passing true creates the loading dialog; the refresh after opening passes false. The counter
     * is reset before either request starts so that both callbacks count from zero.
     */
    private void requestData(boolean type) {
        if (type) {
            dialog = Dialog_Factory.loadDialogBlack(mContext, "加载中..");
        }
        requestReturnNum = 0;
        //查询没开课程信息
        model.getUserUnOpenCourse(new IBaseModel.OnLoaderListener<CourseGiveBean>() {
            @Override
            public void onComplete(CourseGiveBean bean) {

                // Counting happens before checkShowNoData, so whichever callback arrives last sees
                // the value 2.
                checkDismissDialog();

                // The single response feeds two sections: getData supplies the unopened list and
                // getNo_standard the below-standard list.
                handleUnOpenData(bean.getData());

                handleUnsatisfiedData(bean.getNo_standard());

                checkShowNoData();
            }

            @Override
            public void onError(String code, String message) {
                // Errors also count, so the dialog still closes when one request fails.
                checkDismissDialog();

                Utils.showtoast(mContext, message);
                tvUnopen.setVisibility(View.GONE);
                rcUnOpen.setVisibility(View.GONE);
                btOpen.setVisibility(View.GONE);

                tvUnsatisfied.setVisibility(View.GONE);
                rcUnsatisfied.setVisibility(View.GONE);
            }
        }, tel);

        //查询已开课程信息
        model.getUserOpenCourse(new IBaseModel.OnLoaderListener<List<UserCourseBean>>() {
            @Override
            public void onComplete(List<UserCourseBean> list) {

                checkDismissDialog();

                datalistOpen.clear();
                if (!new EmptyUtil<List<UserCourseBean>>().isEmpty(list)) {
                    // The header is added only when the server list has items, so a size above
                    // zero always means at least one real row.
                    datalistOpen.add(createHeaderBean());
                    datalistOpen.addAll(list);
                }
                if (adapterOpen != null) {
                    adapterOpen.notifyDataSetChanged();
                }
                if (datalistOpen.size() > 0) {
                    tvOpen.setVisibility(View.VISIBLE);
                    rcOpen.setVisibility(View.VISIBLE);
                }else{
                    tvOpen.setVisibility(View.GONE);
                    rcOpen.setVisibility(View.GONE);
                }

                checkShowNoData();
            }

            @Override
            public void onError(String code, String message) {
                checkDismissDialog();

                tvOpen.setVisibility(View.GONE);
                rcOpen.setVisibility(View.GONE);
            }
        }, tel);

    }

    /**
     * 列表首行的表头
     */
    private UserCourseBean createHeaderBean() {
        // The column titles sit in the same fields as the data rows, so the adapter renders the
        // header exactly like any other row; the gift list has one element.
        UserCourseBean bean = new UserCourseBean();
        bean.setCourse_name("购买信息");
        bean.setFloor_price("最低金额");
        List<String> gift = new ArrayList<>();
        gift.add("附赠权益");
        bean.setGift(gift);
        return bean;
    }

    private void handleUnOpenData(List<UserCourseBean> list) {
        datalistUbOpen.clear();
        if (!new EmptyUtil<List<UserCourseBean>>().isEmpty(list)) {
            datalistUbOpen.add(createHeaderBean());
            datalistUbOpen.addAll(list);
            ids = "";
            //把没开的课程id拼接 用,分割
            for (int i = 0; i < list.size(); i++) {
                if (i != list.size() - 1) {
                    ids += list.get(i).getId() + ",";
                } else {
                    ids += list.get(i).getId();
                }
            }
        }
        if (adapterUnOpen != null) {
            adapterUnOpen.notifyDataSetChanged();
        }
        if (datalistUbOpen.size() > 0) {
            tvUnopen.setVisibility(View.VISIBLE);
            rcUnOpen.setVisibility(View.VISIBLE);
            btOpen.setVisibility(View.VISIBLE);
        }else{
            tvUnopen.setVisibility(View.GONE);
            rcUnOpen.setVisibility(View.GONE);
            btOpen.setVisibility(View.GONE);
        }
    }

    private void handleUnsatisfiedData(List<UserCourseBean> list) {
        datalistUnsatisfied.clear();
        if (!new EmptyUtil<List<UserCourseBean>>().isEmpty(list)) {
            datalistUnsatisfied.add(createHeaderBean());
            datalistUnsatisfied.addAll(list);
        }
        if (adapterUnsatisfied != null) {
            adapterUnsatisfied.notifyDataSetChanged();
        }
        if (datalistUnsatisfied.size() > 0) {
            tvUnsatisfied.setVisibility(View.VISIBLE);
            rcUnsatisfied.setVisibility(View.VISIBLE);
        }else{
            tvUnsatisfied.setVisibility(View.GONE);
            rcUnsatisfied.setVisibility(View.GONE);
        }
    }

    private void checkDismissDialog(){
        requestReturnNum++;
        // Only the count of exactly 2 dismisses, which matches the two requests started by
        // requestData.
        if (requestReturnNum == 2) {
            Dialog_Factory.dialogDismiss(mContext, dialog);
        }
    }

    private void checkShowNoData(){
        // This waits until both requests have reported. Sizes include the header, so a section
        // holding data has a size of at least 2.
        if (requestReturnNum == 2) {
            if ((datalistOpen.size() == 0) && (datalistUbOpen.size() == 0) && (datalistUnsatisfied.size() == 0)) {
                tvNoData.setVisibility(View.VISIBLE);
            }else{
                tvNoData.setVisibility(View.GONE);
            }
        }
    }

    private void showRecylerView() {
        rcUnOpen.setLayoutManager(new LinearLayoutManager(mContext));
        // The type argument 0, 1 or 2 selects which fragment list onBindMyViewHolder reads;
        // setDatas receives the same list instance that the handlers mutate.
        adapterUnOpen = new CommonAdapter(0);
        adapterUnOpen.setDatas(datalistUbOpen);
        rcUnOpen.setAdapter(adapterUnOpen);


        rcOpen.setLayoutManager(new LinearLayoutManager(mContext));
        adapterOpen = new CommonAdapter(1);
        adapterOpen.setDatas(datalistOpen);
        rcOpen.setAdapter(adapterOpen);

        rcUnsatisfied.setLayoutManager(new LinearLayoutManager(mContext));
        adapterUnsatisfied = new CommonAdapter(2);
        adapterUnsatisfied.setDatas(datalistUnsatisfied);
        rcUnsatisfied.setAdapter(adapterUnsatisfied);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //ActivityChoiceMajor返回刷新界面
            case 99:
                // The activity is expected to return majorId and cateId extras.
                if (getActivity().RESULT_OK == resultCode) {
                    String majorId = data.getStringExtra("majorId");
                    String cateId = data.getStringExtra("cateId");

                    model.openCourse(new IBaseModel.OnLoaderListener<OpenCourseBean>() {
                        @Override
                        public void onComplete(OpenCourseBean bean) {
                            // Yes and no entries are joined with newlines, so ["A","B"] gives
                            // "A\nB"; an empty list leaves the string as "".
                            String yes = "";
                            String no = "";
                            if (!new EmptyUtil<List<String>>().isEmpty(bean.getYes())) {
                                for (int i = 0; i < bean.getYes().size(); i++) {
                                    if (i != bean.getYes().size() - 1) {
                                        yes += bean.getYes().get(i) + "\n";
                                    } else {
                                        yes += bean.getYes().get(i);
                                    }
                                }
                            }

                            if (!new EmptyUtil<List<String>>().isEmpty(bean.getNo())) {
                                for (int i = 0; i < bean.getNo().size(); i++) {
                                    if (i != bean.getNo().size() - 1) {
                                        no += bean.getNo().get(i) + "\n";
                                    } else {
                                        no += bean.getNo().get(i);
                                    }
                                }
                            }
                            new DialogOpenCourseResult(mContext).dialog(yes, no);
                            // False keeps a second loading dialog from appearing over the result
                            // dialog while the three sections refresh.
                            requestData(false);
                        }

                        @Override
                        public void onError(String code, String message) {
                            Utils.showtoast(mContext, message);
                        }
                    }, majorId, cateId, tel,ids);
                }
                break;
        }
    }


    /**
     * As an inner class it reads the fragment's lists directly, choosing one by type instead of
     * using the data passed to setDatas.
     */
    class CommonAdapter extends BaseRecylerViewAdapter<UserCourseBean, BaseRecylerViewHolder> {

        /**
         * 0:可开
         * 1:已开
         * 2:不达标
         */
        public int type = 0;

        public CommonAdapter(int type) {
            this.type = type;
        }

        @Override
        public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_huokebao_unfreecourse, parent, false);
            //创建一个ViewHolder
            return new BaseRecylerViewHolder(view);
        }

        @Override
        public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {

            LinearLayout root = (LinearLayout) holder.getView(R.id.root);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
            TextView tvGift = (TextView) holder.getView(R.id.tv_gift);

            // Row 0 is the header and gets a tint, with type 2 using a different colour from the
            // other two; other rows have their background cleared because recycled views may still
            // carry the header tint.
            if (position == 0) {
                if (type == 2) {
                    root.setBackgroundColor(Color.parseColor("#FFFEE6E6"));
                }else{
                    root.setBackgroundColor(Color.parseColor("#22409EFF"));
                }
            }else{
                root.setBackground(null);
            }

            // Any type other than 0 or 1 falls through to the below-standard list.
            UserCourseBean bean = null;
            if (type == 0) {
                bean = datalistUbOpen.get(position);
            } else if (type == 1) {
                bean = datalistOpen.get(position);
            } else {
                bean = datalistUnsatisfied.get(position);
            }

            tvName.setText(bean.getCourse_name());
            tvPrice.setText(bean.getFloor_price());
            String gift = "";
            // Gift lines are joined with newlines, with no newline after the last; the header's
            // single title entry prints alone.
            for (int i = 0; i < bean.getGift().size(); i++) {
                if (i != bean.getGift().size() - 1) {
                    gift += bean.getGift().get(i) + "\n";
                } else {
                    gift += bean.getGift().get(i);
                }
            }
            tvGift.setText(gift);
        }


    }

}
