/*
 * Lets the user report an error in one question from the question bank, attaching an optional
 * description of the problem, up to four local images and a phone number. initData runs initView,
 * initImageData and getQueDetail in that order, so the question id, loading screen and image grid
 * exist before the question detail arrives. Submitting checks the inputs, uploads any images, then
 * calls sendFeedback with the returned paths and closes the screen on success. datalistImage holds
 * the image paths plus an "addImage" marker for the picker tile, and canSelectCount tracks how
 * many more images the picker may return; handleImageData is the one place that changes the list.
 */
package com.dorlalio.kfpt.ui.item_bank;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.learn.base.listener.AsynListener;
import com.learn.base.loadsir.ErrorCallback;
import com.learn.base.loadsir.LoadingCallback;
import com.learn.base.uselocal.ChoseImageListener;
import com.learn.base.uselocal.ChoseMediaUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.permissionx.guolindev.PermissionX;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityTikuJiucuoBinding;
import com.dorlalio.kfpt.databinding.ItemFeedbackImageBinding;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.Entity_KeMuLianXi;
import com.dorlalio.kfpt.http.model.QuesModel;
import com.dorlalio.kfpt.http.model.UploadModel;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.TiKuUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlFormatter;
import org.sufficientlysecure.htmltextview.HtmlFormatterBuilder;
import org.sufficientlysecure.htmltextview.HtmlHttpResImageGetter;

/**
 * 题库纠错
 */
public class Activity_JieXi_JiuCuo extends BaseActivity {

    /**
     * Created in setConvertView; every other method reaches the views through this binding.
     */
    private ActivityTikuJiucuoBinding mBinding;
    /**
     * Wraps smLy so it shows loading until the question detail arrives, or an error page whose
     * reload calls getQueDetail again.
     */
    private LoadService mLoadService;
    private BaseRecylerViewAdapter<String, BaseRecylerViewHolder> adapterImage;
    /**
     * The adapter is given this same list, so changes made through handleImageData show after
     * notifyDataSetChanged.
     */
    List<String> datalistImage = new ArrayList<>();
    private int imgMaxCount = 4;
    /**
     * Starts at the maximum, drops by one per added image and rises by one per deletion; with one
     * image attached it is 3.
     */
    private int canSelectCount = imgMaxCount;

    /**
     * Category code sent with the feedback, equal to tag index plus 5; it starts at 5 because tag
     * 0 is preselected in initView.
     */
    private int quesType = 5;

    /**
     * Read from the "question_id" intent extra; used both to load the detail and in the feedback
     * request.
     */
    private String questionId;
    /**
     * Stays null until getQueDetail succeeds; the expand click reads it.
     */
    private Entity_KeMuLianXi.DataBean queData;

    private UploadModel uploadModel = new UploadModel();
    private UserDataModel userDataModel = new UserDataModel();
    private QuesModel quesModel = new QuesModel();

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The root is stored in the inherited view field as well as in mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tiku_jiucuo);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        // The back arrow sits in the included title bar, so it is looked up by id rather than
        // through the binding.
        ImageView imgBack = mBinding.includeTitle.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(view -> finish());

        // Tapping the third tag, "解析有错误" at position 2, sets quesType to 7.
        mBinding.flowlayoutType.setTagClickListener(position -> quesType = position + 5);
        mBinding.tvCustomInfo.setOnClickListener(view -> Utils.toCall(context, "10000000000"));
        // Checks run in order: non-empty content, then collecting real images, then a non-empty
        // phone of exactly 11 characters; any failed check shows a toast and stops.
        mBinding.btn.setOnClickListener(view -> {
            String content = mBinding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {//内容
                Utils.showtoast(context, "请输入反馈内容");
                return;
            }

            // Drops the picker marker so only real file paths are uploaded.
            List<String> imageList = new ArrayList<>();
            for (String str : datalistImage) {
                if (!str.equals("addImage")) {
                    imageList.add(str);
                }
            }

            String tel = mBinding.etTel.getText().toString().trim();
            if (TextUtils.isEmpty(tel)) {
                Utils.showtoast(context, "请输入手机号");
                return;
            }
            // Only the length is checked; a 10-character entry is rejected, while any 11
            // characters pass.
            if (tel.length() != 11) {
                Utils.showtoast(context, "请输入正确的手机号");
                return;
            }

            // With no images the upload step is skipped and null is sent as the image array.
            if (imageList.isEmpty()) {
                sendFeedback(content,tel,null);
                return;
            }
            // The loading dialog opened by uploadImg stays up on success and is dismissed in
            // sendFeedback's callbacks.
            uploadImg(imageList, new AsynListener<String[]>() {
                @Override
                public void onData(String[] bean) {
                    sendFeedback(content,tel,bean);
                }
            });

        });

        // Replaces the short question text with the full stem, question, lettered choices, answer
        // and analysis, and hides the expand link so this runs once per screen.
        mBinding.tvManagerQues.setOnClickListener(view -> {
            mBinding.tvManagerQues.setVisibility(View.GONE);
            mBinding.tvQues.setSingleLine(false);
            String contentStr = "";
            if(!TextUtils.isEmpty(queData.getStem())) contentStr = queData.getStem() + "<br/>";
            if(!TextUtils.isEmpty(queData.getQuestion())) contentStr = contentStr + queData.getQuestion() + "<br/><br/>";
            if(queData.getChoices()!=null && queData.getChoices().size()>0){
                for (int i = 0; i < queData.getChoices().size(); i++) {
                    // Choice letters come from character codes: index 0 gives "A.", index 1 gives
                    // "B.", so each choice becomes a line such as "A.text<br/>".
                    contentStr = contentStr + (char)(i+65) + "." + queData.getChoices().get(i) + "<br/>";
                }
            }
            // The answer line is added even when stem, question or analysis are empty.
            contentStr = contentStr + "<br/>正确答案：" + queData.getAnswer() + "<br/>";
            if(!TextUtils.isEmpty(queData.getAnalysis())) contentStr = contentStr + "<br/>解析：" + queData.getAnalysis() + "<br/>";
            mBinding.tvQues.setText(formattedTiGanHtml(contentStr, mBinding.tvQues));
        });
    }

    /**
     * Turns the HTML string into a Spanned for the given TextView, passing ig_tiku_default and two
     * 20 dp sizes to the image getter that loads images over HTTP.
     */
    private Spanned formattedTiGanHtml(String content, TextView mTextView){
        return HtmlFormatter.formatHtml(new HtmlFormatterBuilder().setHtml(content)
                .setImageGetter(new HtmlHttpResImageGetter(context, mTextView,"",R.drawable.ig_tiku_default,false,false,Utils.dip2Px(context,20),Utils.dip2Px(context,20))));
    }


    @Override
    protected void initData() {
        // initView must run first, because it reads questionId and registers mLoadService, both of
        // which getQueDetail uses, and it creates the adapter that initImageData refreshes.
        initView();
        initImageData();
        getQueDetail();
    }

    private void initView() {
        // Refresh and load-more are off; smLy serves only as the area LoadSir swaps between
        // loading, error and content.
        mBinding.smLy.setEnableLoadMore(false);
        mBinding.smLy.setEnableRefresh(false);
        TextView tv_title = mBinding.includeTitle.findViewById(R.id.tv_title);
        tv_title.setText("错误反馈");
        questionId = getIntent().getStringExtra("question_id");
        // Reload puts the loading page back before retrying, so the user sees progress instead of
        // the stale error.
        mLoadService = LoadSir.getDefault().register(mBinding.smLy, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadService.showCallback(LoadingCallback.class);
                getQueDetail();
            }
        });
        mLoadService.showCallback(LoadingCallback.class);

        List<String> flowList = new ArrayList<>();
        flowList.add("题干有错误");
        flowList.add("答案有错误");
        flowList.add("解析有错误");
        flowList.add("题目不完整");
        flowList.add("其他错误");

        // Preselecting tag 0 keeps the visible selection in line with the initial quesType of 5.
        mBinding.flowlayoutType.setSelectPos(0);
        mBinding.flowlayoutType.addTags(flowList);

        //文本输入框
        mBinding.etContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F4F4F4"), 0, Color.parseColor("#F4F4F4"), Utils.dp2px(context, 5)));
        //图片列表
        initImageRecyclerView();

        mBinding.etTel.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F4F4F4"), 0, Color.parseColor("#F4F4F4"), Utils.dp2px(context, 5)));
        //提交按钮
        mBinding.btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 5)));

        // Builds the contact line as HTML so the number part takes the colour from textAddColor.
        mBinding.tvCustomInfo.setText(Html.fromHtml("您还可拨打："+ com.dorlalio.kfpt.tools.TextUtils.textAddColor("#409EFF", "10000000000 (8:00-18:00)")+"进行反馈"));
    }

    private void initImageRecyclerView(){
        // Four columns, so all four image tiles fit in a single row.
        mBinding.rcImage.setLayoutManager(new GridLayoutManager(context,4));
        adapterImage = new BaseRecylerViewAdapter<String, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemFeedbackImageBinding lionHolder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_feedback_image,parent,false);
                return new BaseRecylerViewHolder(lionHolder.getRoot());
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemFeedbackImageBinding lionHolder = DataBindingUtil.getBinding(holder.itemView);
                // The position indexes datalistImage directly, which holds both real paths and the
                // marker.
                String image_url = datalistImage.get(position);
                if(!image_url.equals("addImage")){
                    ImageLoader.getInstance().displayImage("file://" + image_url,lionHolder.image);
                    lionHolder.ivDeleteImg.setVisibility(View.VISIBLE);
                }else{
                    lionHolder.image.setImageResource(R.drawable.ig_chosepicture_cover);
                    lionHolder.ivDeleteImg.setVisibility(View.GONE);
                }
                lionHolder.ivDeleteImg.setOnClickListener(view -> {
                    deleteImageData(position);
                });
                lionHolder.image.setOnClickListener(view -> {
                    // Tapping a real image opens the viewer with every attached image, starting at
                    // index 0.
                    if(!image_url.equals("addImage")){
                        //查看
                        if(datalistImage.size()>0){
                            ArrayList<String> imageUrls = new ArrayList<>();
                            for(String str : datalistImage){
                                if(!str.equals("addImage")) imageUrls.add("file://"+str);
                            }
                            if(imageUrls.size() > 0){
                                Intent intent = new Intent(context, ActivityMySkim.class);
                                intent.putStringArrayListExtra("image_urls", imageUrls);
                                intent.putExtra("image_index", 0);
                                startActivity(intent);
                            }
                        }
                    }else{
                        // Without read permission a notice dialog is shown first, and its ok
                        // button then proceeds to choseImage.
                        if (!PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            Dialog_GongGao dialog_gongGao = new Dialog_GongGao(context);
                            dialog_gongGao.dialog("选择图片需要获取读取图片权限", "提示");
                            dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                                @Override
                                public void ok() {
                                    choseImage();
                                }
                            });
                            return;
                        }
                        choseImage();
                    }
                });
            }
        };
        adapterImage.setDatas(datalistImage);
        mBinding.rcImage.setAdapter(adapterImage);
    }

    /**
     * Asks the picker for at most canSelectCount images; each result not already in the list is
     * added, and a duplicate shows a toast with its path.
     */
    final void choseImage(){
        ChoseMediaUtils.choseImageCanNotCrop(context, canSelectCount, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> imgs) {
                List<String> imageUrls = ChoseMediaUtils.checkChoseImage(imgs);
                for(String url : imageUrls){
                    if(checkImageData(url)){
                        addImageData(url);
                    }else{
                        Utils.showtoast(context,"不能重复"+url);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Utils.showtoast(context,msg);
            }
        });
    }

    /**
     * Linear scan of datalistImage; returns true when the url is not already present.
     */
    private boolean checkImageData(String url){
        boolean canAdd = true;
        for(String item : datalistImage){
            if(item.equals(url)){
                canAdd = false;
                break;
            }
        }
        return canAdd;
    }

    private void initImageData(){
        // A null url and position -1 only make sure the marker exists and refresh the grid.
        handleImageData(null,-1);
    }

    private void addImageData(String url){
        // The slot count is lowered before the list changes, so the next picker call asks for one
        // fewer.
        canSelectCount = canSelectCount - 1;
        handleImageData(url,-1);
    }

    /**
     * Opens a confirmation dialog; only its ok button restores a picker slot and removes the entry
     * at pos, and cancel changes nothing.
     */
    final void deleteImageData(int pos){
        Dialg_Common_Confirm.Entity_Dialog entity_dialog = new Dialg_Common_Confirm.Entity_Dialog();
        entity_dialog.setStr_title("删除图片");
        entity_dialog.setStr_content("确定删除？");
        entity_dialog.setStr_ok_btn("删除");
        entity_dialog.setStr_cancel_btn("取消");
        Dialg_Common_Confirm dialg_common_confirm = new Dialg_Common_Confirm(context, entity_dialog);
        dialg_common_confirm.dialog();
        dialg_common_confirm.setOnAlertListener(new Dialg_Common_Confirm.AlertListener() {
            @Override
            public void ok() {
                canSelectCount = canSelectCount + 1;
                handleImageData(null,pos);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Adds the url when it is non-empty, removes the entry at position when position is not -1,
     * and first inserts the marker if the list is empty.
     */
    private synchronized void handleImageData(String url, int position){
        if(datalistImage.size() == 0){
            datalistImage.add("addImage");
        }

        if(!TextUtils.isEmpty(url)){
            // Example: ["a","b","c","addImage"] has size 4, so the marker is removed and "d"
            // appended, giving ["a","b","c","d"] with no add tile.
            if(datalistImage.size() == imgMaxCount){
                datalistImage.remove(datalistImage.size() - 1);
                datalistImage.add(url);
            }else{
                // Example: ["a","addImage"] becomes ["a","b","addImage"], keeping the marker last.
                datalistImage.add(datalistImage.size() - 1,url);
            }
        }

        // Example: deleting index 0 from ["a","b","c","d"] leaves ["b","c","d"], whose last item
        // is not the marker, so it becomes ["b","c","d","addImage"].
        if(position!=-1){
            datalistImage.remove(position);
            if(!datalistImage.get(datalistImage.size() - 1).equals("addImage")){
                datalistImage.add("addImage");
            }
        }
        // The refresh is skipped if the adapter has not been created.
        if(adapterImage!=null){
            adapterImage.notifyDataSetChanged();
        }
    }

    /**
     * Set by uploadImg and dismissed either by its error callback or by sendFeedback's callbacks.
     */
    private Dialog dialog = null;
    /**
     * Shows a blocking loading dialog, uploads the local paths, and passes the returned path array
     * to the listener; on error it closes the dialog and shows the message.
     */
    private void uploadImg(List<String> imageUrls, AsynListener asynListener){
        dialog = Dialog_Factory.loadDialogBlack(context,"加载中");
        uploadModel.uploadImg(new IBaseModel.OnLoaderListener<String[]>() {
            @Override
            public void onComplete(String[] imagePaths) {
                if(asynListener!=null) asynListener.onData(imagePaths);
            }

            @Override
            public void onError(String code, String msg) {
                Dialog_Factory.dialogDismiss(context,dialog);
                Utils.showtoast(context,msg);
            }
        },imageUrls);
    }

    /**
     * Requests the detail using the subject id from TiKuUtils and questionId; success shows the
     * content, stores queData and puts only the question text in tvQues, and failure shows the
     * error page.
     */
    private void getQueDetail(){
        quesModel.getQueDetail(new IBaseModel.OnLoaderListener<Entity_KeMuLianXi.DataBean>() {
            @Override
            public void onComplete(Entity_KeMuLianXi.DataBean result) {
                mLoadService.showSuccess();
                queData = result;
                mBinding.tvQues.setText(result.getQuestion());
            }

            @Override
            public void onError(String code, String msg) {
                mLoadService.showCallback(ErrorCallback.class);
            }
        },TiKuUtils.getSubjectId(context),questionId);
    }

    /**
     * Sends quesType, the constant 3, content, tel, questionId, the uploaded paths (null when
     * there are none) and an empty string; success closes the screen, and an error keeps it open
     * so the user can submit again.
     */
    final void sendFeedback(String content,String tel,String[] images){
        userDataModel.sendFeedback(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String result) {
                Dialog_Factory.dialogDismiss(context,dialog);
                Utils.showtoast(context, "反馈成功");
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                Dialog_Factory.dialogDismiss(context,dialog);
                Utils.showtoast(context,msg);
            }
        },quesType,3,content,tel,questionId,images,"");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
