/*
 * Binds a mixed list of exam entries for a RecyclerView through BaseMultiItemQuickAdapter, where
 * each entity's item type picks one of five layouts registered in the constructor. convert fills
 * header, exam, upcoming and past cards from the entity's content, and the last three style their
 * status button through get_status_content, which compares the numeric status with the public
 * constants. Upcoming and past cards may carry one related course, shown in a nested RecyclerView
 * that initRecylerView builds with its own adapter and tap routing through JumpManager. Taps on
 * the status button and two image views are reported through the library's child-click mechanism
 * rather than handled here.
 */
package com.dorlalio.kfpt.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.questionbank.gsonentity.Entity_MoKaoDaSai_Home;
import com.dorlalio.kfpt.questionbank.ui.mokaodasai.MoKaoDaSai_MultipleEntity;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MoKaoDaSai_MulitItem extends BaseMultiItemQuickAdapter<MoKaoDaSai_MultipleEntity , BaseViewHolder> {

    /**
     * Compared with content.getStatus() in get_status_content; a status of 0 or anything outside 1
     * to 5 matches no branch there, so the status button is hidden.
     */
    public static int MOREN = 0;
    public static int YI_BAOMING = 1;
    public static int KAISHI_KAOSHI = 2;
    public static int YUYUE_BAOMING = 3;
    public static int CANJIA_BUKAO = 4;
    public static int CHAKAN_XIANGQING = 5;

    /**
     * Used for the nested list's LayoutManager and dp conversion; course navigation uses the
     * library's getContext() instead.
     */
    Context context;

    public Adapter_MoKaoDaSai_MulitItem(Context context , List<MoKaoDaSai_MultipleEntity> data) {
        super(data);
        this.context = context;
        // 第一步，添加布局类型
        addItemType(1, R.layout.adapter_mokao_home_multi_text);
        addItemType(2, R.layout.adapter_mokao_home_multi_mokao);
        addItemType(3, R.layout.adapter_mokao_home_multi_no_mokao);
        addItemType(4, R.layout.adapter_mokao_home_multi_jinqi_mokao);
        addItemType(5, R.layout.adapter_mokao_home_multi_lishi_mokao);
        //添加子控件点击事件
        addChildClickViewIds(R.id.tv_status , R.id.img_wode_mokao , R.id.img_mokaoxuzhi);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoKaoDaSai_MultipleEntity item) {
        // 第二步，按布局类型填充
        switch (helper.getItemViewType()) {
            case 1:
                // 类型为1的item，我们把它设置成第一个头控件
                helper.setText(R.id.textview, item.getContent().getTitle());
                break;
            case 2:
                //模考的item
                helper.setText(R.id.tv_name , item.getContent().getName());
                helper.setText(R.id.tv_time , item.getContent().getAdd_time());
                helper.setText(R.id.textview1 , "已有" + item.getContent().getSum_num() + "人报名");
                // This white text is set again inside get_status_content for each status, so the
                // call below decides the final color.
                TextView statuss = helper.findView(R.id.tv_status);
                statuss.setTextColor(Color.parseColor("#FFFFFF"));
                get_status_content(statuss , item.getContent().getStatus());
                break;
            case 4:
                //近期模考的item
                helper.setText(R.id.tv_name , item.getContent().getName());
                helper.setText(R.id.tv_time , "考试时间：" + item.getContent().getAdd_time());
                helper.setText(R.id.textview1 , "已有" + item.getContent().getSum_num() + "人报名");
                TextView statuss2 = helper.findView(R.id.tv_status);
                get_status_content(statuss2 , item.getContent().getStatus());
                RecyclerView recylerview = helper.findView(R.id.recylerview);
                // Built fresh on each bind; the course joins only when present with a non-empty
                // id, so the nested list shows at most one row and is hidden otherwise, which also
                // clears a recycled holder's old course row.
                List<Entity_MoKaoDaSai_Home.DataBean.CourseBean> courseBeans = new ArrayList<>();
                if (item.getContent().getCourse() != null && !Utils.isEmpty(item.getContent().getCourse().getId())){
                    courseBeans.add(item.getContent().getCourse());
                    initRecylerView(recylerview , courseBeans);
                    recylerview.setVisibility(View.VISIBLE);
                }else{
                    recylerview.setVisibility(View.GONE);
                }
                break;
            case 5:
                //历史模考的item
                helper.setText(R.id.tv_name , item.getContent().getName());
                // An is_answer of 0 gets the not-taken label with a dashed score; any other value
                // shows getUscore(); the mean score appears in both cases.
                if (item.getContent().getIs_answer() == 0){
                    helper.setText(R.id.tv_info1 , "未参加");
                    helper.setText(R.id.tv_info2 , "得分：--");
                    helper.setText(R.id.tv_info3 , "平均分：" + item.getContent().getMean_score());
                }else{
                    helper.setText(R.id.tv_info1 , "已参加");
                    helper.setText(R.id.tv_info2 , "得分：" + item.getContent().getUscore());
                    helper.setText(R.id.tv_info3 , "平均分：" + item.getContent().getMean_score());
                }
                helper.setText(R.id.textview1 , "已有" + item.getContent().getSum_num() + "人报名");
                TextView statuss3 = helper.findView(R.id.tv_status);
                get_status_content(statuss3 , item.getContent().getStatus());
                RecyclerView recylerview2 = helper.findView(R.id.recylerview);
                List<Entity_MoKaoDaSai_Home.DataBean.CourseBean> courseBeans2 = new ArrayList<>();
                if (item.getContent().getCourse() != null && !Utils.isEmpty(item.getContent().getCourse().getId())){
                    courseBeans2.add(item.getContent().getCourse());
                    initRecylerView(recylerview2 , courseBeans2);
                    recylerview2.setVisibility(View.VISIBLE);
                }else{
                    recylerview2.setVisibility(View.GONE);
                }
                break;
            // View type 3 has a registered layout but no case, so it lands here and its layout
            // keeps its XML content.
            default:
                break;
        }

    }

    /**
     * 显示状态
     * @param tview 状态按钮
     * @param status 状态值
     * @return 状态文字
     */
    private String get_status_content(TextView tview , int status){
        String content = "";
        // mutate() gives this view its own drawable state, so the setColor and setStroke calls
        // below do not leak into other views that load the same resource; the stroke width 2 is in
        // pixels.
        GradientDrawable myGrad = (GradientDrawable) ContextCompat.getDrawable(BaseApplication.context, R.drawable.bg_r5_solid_grey).mutate();

        if (status == YUYUE_BAOMING){
            //预约报名

            myGrad.setColor(Color.parseColor("#F1B82E"));//内部
            myGrad.setStroke(2, Color.parseColor("#F1B82E")); //外框 //改变（设置）线框的粗细和颜色
            tview.setTextColor(Color.parseColor("#FFFFFF"));
            tview.setVisibility(View.VISIBLE);

            content = "预约报名";
        }else if (status == KAISHI_KAOSHI){
            //开始考试

            myGrad.setColor(Color.parseColor("#FF7640"));//内部
            myGrad.setStroke(2, Color.parseColor("#FF7640")); //外框 //改变（设置）线框的粗细和颜色
            tview.setTextColor(Color.parseColor("#FFFFFF"));
            tview.setVisibility(View.VISIBLE);

            content = "开始考试";
        }else if (status == CANJIA_BUKAO){
            //参加补考

            myGrad.setColor(Color.parseColor("#409EFF"));//内部
            myGrad.setStroke(2, Color.parseColor("#409EFF")); //外框 //改变（设置）线框的粗细和颜色
            tview.setTextColor(Color.parseColor("#FFFFFF"));
            tview.setVisibility(View.VISIBLE);

            content = "参加补考";
        }else if (status == CHAKAN_XIANGQING){
            //查看详情

            myGrad.setColor(Color.parseColor("#FFFFFF"));//内部
            myGrad.setStroke(2, Color.parseColor("#333333")); //外框 //改变（设置）线框的粗细和颜色
            tview.setTextColor(Color.parseColor("#333333"));
            tview.setVisibility(View.VISIBLE);

            content = "查看详情";
        }else if (status == YI_BAOMING){
            //已报名

            myGrad.setColor(Color.parseColor("#DFDFDF"));//内部
            myGrad.setStroke(2, Color.parseColor("#DFDFDF")); //外框 //改变（设置）线框的粗细和颜色
            tview.setTextColor(Color.parseColor("#FFFFFF"));
            tview.setVisibility(View.VISIBLE);

            content = "已报名";
        }else{
            content = "";
            tview.setVisibility(View.GONE);
        }
        tview.setBackground(myGrad);
        tview.setText(content);
        return content;
    }

    /**
     * 填充相关课程显示
     */
    private void initRecylerView(RecyclerView recylerview , List<Entity_MoKaoDaSai_Home.DataBean.CourseBean> courseBeans){
        // A null or empty list hides the nested RecyclerView instead of binding it.
        if (courseBeans != null && courseBeans.size() > 0) {
            // Each call installs a new LayoutManager and adapter, replacing whatever a recycled
            // holder had attached.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recylerview.setLayoutManager(linearLayoutManager);
            recylerview.setVisibility(View.VISIBLE);

            BaseRecylerViewAdapter mAdapter = new BaseRecylerViewAdapter() {
                @Override
                public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mock_course, parent, false);
                    return new BaseRecylerViewHolder(v);
                }

                @Override
                public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                    ConstraintLayout ly_root = (ConstraintLayout) holder.getView(R.id.ly_root);
                    TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                    TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                    TextView tv_btn = (TextView) holder.getView(R.id.tv_btn);

                    // 名称
                    tv_name.setText(courseBeans.get(position).getName());
                    // An empty course time falls back to a fixed replay label.
                    if (Utils.isEmpty(courseBeans.get(position).getCourse_time())){
                        tv_time.setText("课程回放");
                    }else{
                        tv_time.setText(courseBeans.get(position).getCourse_time());
                    }
                    // The button shape is built by ShapeUtils with the same color twice, a 0 value
                    // and a 5 dp value.
                    tv_btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FF9C1C") ,0 ,Color.parseColor("#FF9C1C") ,  Utils.dp2px(Adapter_MoKaoDaSai_MulitItem.this.context ,5)));
                    ly_root.setOnClickListener((v)->{
                        // 根据type跳转
                        if (courseBeans.get(position).getType() == 1) {
                            new JumpManager().toCourse(Adapter_MoKaoDaSai_MulitItem.this.getContext(),
                                    courseBeans.get(position).getId(), "2");
                        } else if (courseBeans.get(position).getType() == 2) {
                            new JumpManager().toCourse(Adapter_MoKaoDaSai_MulitItem.this.getContext(),
                                    courseBeans.get(position).getId(), "1");
                        } else if (courseBeans.get(position).getType() == 3) {
                            new JumpManager().toCourse(Adapter_MoKaoDaSai_MulitItem.this.getContext(),
                                    courseBeans.get(position).getId(), "5");
                        } else if (courseBeans.get(position).getType() == 4) {
                            new JumpManager().toSpecial(Adapter_MoKaoDaSai_MulitItem.this.getContext(),
                                    courseBeans.get(position).getId());
                        } else if (courseBeans.get(position).getType() == 5) {
                            new JumpManager().toBigSpecial(Adapter_MoKaoDaSai_MulitItem.this.getContext(),
                                    courseBeans.get(position).getId());
                        }
                    });
                }
            };
            // Rows are handed over before the adapter is attached, so the first layout pass
            // already sees the course.
            mAdapter.setDatas(courseBeans);
            recylerview.setAdapter(mAdapter);
        }else{
            recylerview.setVisibility(View.GONE);
        }
    }
}
