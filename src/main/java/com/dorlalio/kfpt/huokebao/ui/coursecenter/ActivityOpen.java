/*
 * Lets a user open a free course for a customer's phone number. It first loads the course
 * description for the id passed in the intent, then shows only the pickers that description asks
 * for. The is_subject, is_tk and is_module flags each show one picker; the first two also start a
 * list request that fills the matching WheelBean list. With free_type 2 a fixed set of stages is
 * loaded, and with free_type 3 the user chooses stages in ActivityChoiceStage. Each picker stores
 * its chosen index in a position field, and the open button turns those indices back into ids,
 * checks each required choice and sends them with stageChildId to openCourseUnconditional, whose
 * success and failure lists are shown in DialogOpenCourseResult.
 */
package com.dorlalio.kfpt.huokebao.ui.coursecenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.DialogOpenCourseResult;
import com.dorlalio.kfpt.entity.WheelBean;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.huokebao.bean.CourseStageBean;
import com.dorlalio.kfpt.huokebao.bean.CourseSubjectBean;
import com.dorlalio.kfpt.huokebao.bean.FreeCourseDesBean;
import com.dorlalio.kfpt.huokebao.bean.OpenCourseBean;
import com.dorlalio.kfpt.huokebao.bean.TkSubjectBean;
import com.dorlalio.kfpt.huokebao.model.HuoKeBaoModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class ActivityOpen extends BaseActivity {

    private ImageView imgBack,ivThumb;
    private TextView tvTitle,tvName,tvTksubject,tvSubject,tvSkill,tvStage;
    private LinearLayout lyTksubject,lySubject,lySkill,lyStage,lyContent,lyNonet,lyLoading;
    private Button btnOpen;
    private EditText etTel;
    /**
     * One model instance serves every request this screen makes: the description, both subject
     * lists, the stages and the final open call.
     */
    private HuoKeBaoModel model = new HuoKeBaoModel();
    //项目id
    private String id;
    //题库专业信息
    private ArrayList<WheelBean> tkSubjectItem = new ArrayList<>();
    //课程专业信息
    private ArrayList<WheelBean> courseSubjectItem = new ArrayList<>();
    //技能考试信息
    private ArrayList<WheelBean> cateItem = new ArrayList<>();
    /**
     * Rebuilt on every showWheelView call and kept here so that the picker's own Finish and Add
     * buttons can dismiss it or return its data.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Null until getFreeCourseDes completes; the stage row click and the open button both branch
     * on its flags and free_type.
     */
    private FreeCourseDesBean freeCourseDesBean;

    //题库专业
    private int tkSubSelPos = -1;
    //课程专业
    private int courseSubSelPos = -1;
    /**
     * Chosen index in cateItem for the skill-exam picker. As with the other position fields, -1
     * means nothing is picked yet, and getCateId then returns an empty string.
     */
    private int cateSelPos = -1;
    //阶段childid
    private String stageChildId = "";

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_open, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        tvTitle = findViewById(R.id.titleName);
        tvTitle.setText("开课");
        lyContent = (LinearLayout) findViewById(R.id.ly_content);
        // The content stays hidden and the loading layout stays shown until the description
        // request answers in requestData.
        lyContent.setVisibility(View.GONE);
        ivThumb = findViewById(R.id.iv_thumb);
        tvName = findViewById(R.id.tv_name);
        tvTksubject = findViewById(R.id.tv_tksubject);
        tvSubject = findViewById(R.id.tv_subject);
        tvSkill = findViewById(R.id.tv_skill);
        tvStage = findViewById(R.id.tv_stage);
        etTel = findViewById(R.id.et_tel);
        lyTksubject = findViewById(R.id.ly_tksubject);
        lySubject = findViewById(R.id.ly_subject);
        lySkill = findViewById(R.id.ly_skill);
        lyStage = findViewById(R.id.ly_stage);
        lyNonet = findViewById(R.id.ly_nonet);
        lyLoading = findViewById(R.id.ly_loading);
        lyLoading.setVisibility(View.VISIBLE);
        btnOpen = findViewById(R.id.btn_open);
        btnOpen.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(this,20)));
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> finish());
        //题库专业
        tvTksubject.setOnClickListener(v -> {
            Utils.hideInput(context, tvTksubject);
            // The last argument tells showWheelView which position field and label to update: 2 is
            // the question-bank subject, 1 the course subject and 3 the skill-exam choice.
            showWheelView(tvTksubject, tkSubjectItem, "请选择题库专业", tkSubSelPos,2);
        });
        //课程专业
        tvSubject.setOnClickListener(v -> {
            Utils.hideInput(context, tvSubject);
            showWheelView(tvSubject, courseSubjectItem, "选择专业", courseSubSelPos,1);
        });
        tvSkill.setOnClickListener(v -> {
            Utils.hideInput(context, tvSkill);
            showWheelView(tvSkill, cateItem, "是否参与技能考试", cateSelPos,3);
        });
        //选择阶段（免费类型为2时不可修改）
        lyStage.setOnClickListener(v -> {
            // free_type 2 opens the stage screen read-only. free_type 3 allows changes, passes
            // free_count as the selection limit and passes the current stageChildId. Any other
            // free_type sends only the id.
            Intent intent = new Intent();
            intent.putExtra("id", id);
            if(freeCourseDesBean.getFree_type()==2){
                intent.putExtra("canChangeState",false);
            }else if(freeCourseDesBean.getFree_type()==3){
                intent.putExtra("canChangeState",true);
                intent.putExtra("canSelectNum",freeCourseDesBean.getFree_count());
                intent.putExtra("stageId",stageChildId);
            }
            intent.setClass(context, ActivityChoiceStage.class);
            // Request code 99 is matched in onActivityResult, which stores the returned childId.
            startActivityForResult(intent,99);
        });
        btnOpen.setOnClickListener(v -> {
            // Checks run in a fixed order and stop at the first failure with a toast: phone,
            // course subject, question-bank subject, skill exam, then stages. After trimming, the
            // phone entry must be exactly 11 characters, so a 10-character entry is rejected.
            String tel = etTel.getText().toString().trim();
            if(new EmptyUtil<String>().isEmpty(tel)){
                Utils.showtoast(context, "请输入客户手机号");
                return;
            }else{
                if(tel.length()!=11){
                    Utils.showtoast(context, "请输入正确的客户手机号");
                    return;
                }
            }
            String subject = "";
            // Each choice is required only when the description's matching flag is 1; otherwise
            // its id is sent as an empty string.
            if(freeCourseDesBean.getIs_subject()==1){
                subject = getSubjectId();
                if(subject.equals("")){
                    Utils.showtoast(context, "请选择专业");
                    return;
                }
            }
            String tkSubject = "";
            if(freeCourseDesBean.getIs_tk()==1){
                tkSubject = getTkSubjectId();
                if(tkSubject.equals("")){
                    Utils.showtoast(context, "请选择题库专业");
                    return;
                }
            }
            String isModule = "";
            if(freeCourseDesBean.getIs_module()==1){
                isModule = getCateId();
                if(isModule.equals("")){
                    Utils.showtoast(context, "请选择技能考试");
                    return;
                }
            }
            // With free_type 2 the stage ids come from requestCourseStageData. If they have not
            // arrived yet, this click asks for them again and the user must press the button once
            // more.
            if(freeCourseDesBean.getFree_type()==2&&stageChildId.equals("")){
                Utils.showtoast(context, "无已选阶段，请稍后重试");
                requestCourseStageData();
                return;
            }else if(freeCourseDesBean.getFree_type()==3&&stageChildId.equals("")){
                Utils.showtoast(context, "请选择阶段");
                return;
            }
                // The question-bank id goes into the subjectId slot of openCourse, and the course
                // subject id goes into its majorId slot.
                openCourse(id,tel,tkSubject,subject,isModule);
        });
    }

    @Override
    protected void initData() {
        // id must be set before requestData runs; it is sent with the description request and
        // later with the stage and open requests.
        id = getIntent().getStringExtra("id");
        requestData();
    }

    private void requestData(){
        model.getFreeCourseDes(new IBaseModel.OnLoaderListener<FreeCourseDesBean>() {
            @Override
            public void onComplete(FreeCourseDesBean bean) {
                // Stored before anything else because the click handlers read it.
                freeCourseDesBean = bean;
                lyContent.setVisibility(View.VISIBLE);
                lyLoading.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC+bean.getCourse_thumb(),ivThumb, BaseApplication.OPTIONS_ROUND_RADIUS);
                tvName.setText(bean.getCourse_name());
                // Each flag shows its row. The two subject lists are fetched from the server here,
                // while the yes/no skill list is built locally by handleData.
                if(bean.getIs_subject()==1){
                    lySubject.setVisibility(View.VISIBLE);
                    //专业
                    requestCourseSubjectData();
                }
                if(bean.getIs_module()==1){
                    lySkill.setVisibility(View.VISIBLE);
                    handleData();
                }
                if(bean.getIs_tk()==1){
                    lyTksubject.setVisibility(View.VISIBLE);
                    //题库
                    requestTkSubjectData();
                }
                //课程阶段
                if(bean.getFree_type()==2){
                    //不可修改
                    lyStage.setVisibility(View.VISIBLE);
                    // free_type 2 fixes the stages, so the row shows a read-only label and the ids
                    // are loaded at once. free_type 3 shows the limit instead (free_count 2 gives
                    // "最多2阶段") and waits for the user's choice.
                    tvStage.setText("无法更改");
                    requestCourseStageData();
                }else if(bean.getFree_type()==3){
                    lyStage.setVisibility(View.VISIBLE);
                    tvStage.setText("最多"+bean.getFree_count()+"阶段");
                }
            }

            @Override
            public void onError(String code, String msg) {
                // On failure only the no-network layout is shown; the content stays hidden.
                lyNonet.setVisibility(View.VISIBLE);
            }
        },id);
    }

    private void handleData(){
        // Clearing first keeps exactly two entries on repeated calls: "是" with id "3" and "否" with
        // id "2". getCateId returns the chosen id as the isModule value.
        cateItem.clear();
        WheelBean is = new WheelBean("3","是");
        cateItem.add(is);
        WheelBean no = new WheelBean("2","否");
        cateItem.add(no);
    }

    private void requestTkSubjectData(){
        model.getTkSubject(new IBaseModel.OnLoaderListener<List<TkSubjectBean>>() {
            @Override
            public void onComplete(List<TkSubjectBean> bean) {
                // The list is cleared before refilling, so a reload replaces the items instead of
                // appending. A null or empty response leaves the list empty, and the picker then
                // has no items.
                tkSubjectItem.clear();
                if(!new EmptyUtil<List>().isEmpty(bean)){
                    for(int i=0;i<bean.size();i++){
                        WheelBean w = new WheelBean(bean.get(i).getId(), bean.get(i).getName());
                        tkSubjectItem.add(w);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        });
    }

    private void requestCourseSubjectData(){
        model.getCourseSubject(new IBaseModel.OnLoaderListener<List<CourseSubjectBean>>() {
            @Override
            public void onComplete(List<CourseSubjectBean> bean) {
                courseSubjectItem.clear();
                if(!new EmptyUtil<List>().isEmpty(bean)){
                    for(int i=0;i<bean.size();i++){
                        // class_id and class_name become the id and label; getSubjectId later
                        // returns the id at courseSubSelPos.
                        WheelBean w = new WheelBean(bean.get(i).getClass_id(), bean.get(i).getClass_name());
                        courseSubjectItem.add(w);
                    }
                }
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        });
    }

    private void requestCourseStageData(){
        model.getCourseStage(new IBaseModel.OnLoaderListener<List<CourseStageBean>>() {
            @Override
            public void onComplete(List<CourseStageBean> bean) {
                String ids = "";
                if (!new EmptyUtil<List>().isEmpty(bean)) {
                    for (CourseStageBean b : bean) {
                        // Builds the ids from this response only. For example, spec ids 5
                        // and 8 give "5,8,", and the next step trims it to "5,8".
                        ids = ids + b.getSpec_id() + ",";
                    }
                }
                if (!new EmptyUtil<String>().isEmpty(ids)) {
                    // Drops the trailing comma. This step is skipped when nothing was appended, so
                    // stageChildId keeps its earlier value.
                    stageChildId = ids.substring(0, ids.length() - 1);
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        },id);
    }

    private void showWheelView(View view,List<WheelBean> data, String title, int selectPosition,int type) {
        // A starting index out of range falls back to 0. For example, the initial -1, or a saved 3
        // after the list shrank to 2 items, both open at the first item.
        if(selectPosition>=data.size()||selectPosition<0){
            selectPosition = 0;
        }
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against an index outside data, such as when the list is empty, so no
                // field or label changes.
                if (options1 < 0 || options1 >= data.size()) {
                    return;
                }
                // type decides which position field and label get the new index; any value other
                // than 1 or 2 is treated as the skill-exam picker.
                if (type == 1) {//专业
                    courseSubSelPos = options1;
                    tvSubject.setText(data.get(options1).getPickerViewText());
                } else if (type == 2) {//题库
                    tkSubSelPos = options1;
                    tvTksubject.setText(data.get(options1).getPickerViewText());
                }else{//是否参与技能考试
                    cateSelPos = options1;
                    tvSkill.setText(data.get(options1).getPickerViewText());
                }
            }
        }).setLayoutRes(R.layout.pickerview_order_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout ry_top = (RelativeLayout) v.findViewById(R.id.ry_top);
                // Only the top two corners are rounded, each by 25dp.
                ry_top.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#FFFFFF"), 0, Color.parseColor("#FFFFFF"), Utils.dp2px(context,25),Utils.dp2px(context,25),0,0));
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView tvAdd = (TextView) v.findViewById(R.id.tv_add);
                final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText(title);
                tvFinish.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheel's current position to the select listener
                        // above before the picker closes. Finish closes the picker without
                        // changing the selection.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .isDialog(false)//是否显示为对话框样式
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#CBCBCB"))
                .setContentTextSize(15)
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTextColorOut(Color.parseColor("#999999"))
                .setCyclic(false, false, false)
                .setSelectOptions(selectPosition)
                .setLineSpacingMultiplier(2.5f)
                .build();
        pvCustomOptions.setPicker(data);//添加数据
        pvCustomOptions.show(view);
    }

    private String getTkSubjectId() {
        String tkSubjectId = "";
        // Returns the id only when the list is non-empty and the saved index lies inside it. For
        // example, index 1 in a three-item list gives the second item's id, and -1 gives an empty
        // string.
        if (!new EmptyUtil<List>().isEmpty(tkSubjectItem) && tkSubSelPos != -1 && tkSubSelPos < tkSubjectItem.size()) {
            tkSubjectId = tkSubjectItem.get(tkSubSelPos).getId();
        }
        return tkSubjectId;
    }

    private String getSubjectId() {
        String subjectId = "";
        if (!new EmptyUtil<List>().isEmpty(courseSubjectItem) && courseSubSelPos != -1 && courseSubSelPos < courseSubjectItem.size()) {
            subjectId = courseSubjectItem.get(courseSubSelPos).getId();
        }
        return subjectId;
    }

    private String getCateId() {
        String cateId = "";
        if (!new EmptyUtil<List>().isEmpty(cateItem) && cateSelPos != -1 && cateSelPos < cateItem.size()) {
            cateId = cateItem.get(cateSelPos).getId();
        }
        return cateId;
    }

    private void openCourse(String spuId,String tel,String subjectId,String majorId,String isModule){
        model.openCourseUnconditional(new IBaseModel.OnLoaderListener<OpenCourseBean>() {
            @Override
            public void onComplete(OpenCourseBean bean) {
                String yesResult = "";
                // Joins the success list with newlines and no trailing newline, so ["A","B"]
                // becomes "A\nB". A null or empty list gives an empty string; the failure list
                // below is joined the same way.
                if(!new EmptyUtil<List>().isEmpty(bean.getYes())){
                    for(int i=0;i<bean.getYes().size();i++){
                        if(i!=bean.getYes().size()-1){
                            yesResult = yesResult + bean.getYes().get(i)+"\n";
                        }else{
                            yesResult = yesResult + bean.getYes().get(i);
                        }
                    }
                }
                String noResult = "";
                if(!new EmptyUtil<List>().isEmpty(bean.getNo())){
                    for(int i=0;i<bean.getNo().size();i++){
                        if(i!=bean.getNo().size()-1){
                            noResult = noResult + bean.getNo().get(i)+"\n";
                        }else{
                            noResult = noResult + bean.getNo().get(i);
                        }
                    }
                }
                // On success the dialog gets both joined lists and the customer's phone.
                new DialogOpenCourseResult(context).dialog(yesResult,noResult,tel);
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the dialog gets an empty success text and the error message.
                new DialogOpenCourseResult(context).dialog("",msg);
            }
        },spuId,tel,subjectId,majorId,isModule,stageChildId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the stage screen opened with code 99 updates stageChildId.
        if(resultCode==RESULT_OK&&requestCode==99){
            String childId = data.getStringExtra("childId");
            // An empty childId keeps the previous stage selection and prompts the user to choose
            // again.
            if(childId.equals("")){
                Utils.showtoast(context, "请选择阶段");
            }else{
                this.stageChildId = childId;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
