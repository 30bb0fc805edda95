/*
 * Feedback screen where the user picks a feedback type, enters text and an 11-character phone
 * number, attaches images and submits. The image grid is backed by datalistImage, where the marker
 * string "addImage" stands for the add cell. Every change to that list is made in handleImageData,
 * which keeps the marker, when present, as the last cell and the list at most imgMaxCount long,
 * while canSelectCount tracks how many more pictures the picker may return. On submit the marker
 * is stripped and any images go through UploadModel first. The strings it returns are then passed
 * with the form to UserDataModel.sendFeedback. The loading dialog opened by uploadImg is closed by
 * the upload error path or by either feedback result.
 */
package com.dorlalio.kfpt.ui.home_mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.learn.base.listener.AsynListener;
import com.learn.base.uselocal.ChoseImageListener;
import com.learn.base.uselocal.ChoseMediaUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.permissionx.guolindev.PermissionX;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewAdapter;
import com.dorlalio.kfpt.base_ui.BaseRecylerViewHolder;
import com.dorlalio.kfpt.databinding.ActivityFeedBackBinding;
import com.dorlalio.kfpt.databinding.ItemFeedbackImageBinding;
import com.dorlalio.kfpt.dialog.Dialg_Common_Confirm;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.http.model.UploadModel;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈界面
 */
public class ActivityFeedBack extends BaseActivity {
    private ActivityFeedBackBinding mBinding;

    private BaseRecylerViewAdapter<String, BaseRecylerViewHolder> adapterImage;
    List<String> datalistImage = new ArrayList<>();

    /**
     * Also used as the grid's column count. The marker cell counts toward it, so with 4 the grid
     * holds three images plus the add cell, or four images once the marker is replaced.
     */
    private int imgMaxCount = 4;//图片格子数（含添加按钮）
    /**
     * Remaining picks allowed. It drops by one per accepted image and rises by one per confirmed
     * delete, so it stays imgMaxCount minus the number of images held.
     */
    private int canSelectCount = imgMaxCount;
    private int quesType = 1;//反馈类型 1功能异常，2意见与建议

    private UploadModel uploadModel = new UploadModel();
    private UserDataModel userDataModel = new UserDataModel();
    private Dialog dialog = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {

    }

    @Override
    protected void setListener() {
        ImageView ivBack = mBinding.includeTitle.findViewById(R.id.imgBack);
        ivBack.setOnClickListener(v -> finish());

        // Tag positions follow the order they are added in initView, so pos 0 and 1 give quesType
        // 1 and 2.
        mBinding.flowlayoutType.setTagClickListener(pos -> {
            //1功能异常，2意见与建议
            quesType = pos + 1;
        });

        mBinding.tvCustomInfo.setOnClickListener(v -> Utils.toCall(context, "13800000000"));

        mBinding.btn.setOnClickListener(v -> {
            String content = mBinding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Utils.showtoast(context, "请输入反馈内容");
                return;
            }
            // The marker is dropped so only real file paths are counted and uploaded; a grid
            // holding just the marker yields an empty list and a direct submit.
            List<String> tempDatalistImage = new ArrayList<>();
            for (String item : datalistImage) {
                if (!item.equals("addImage")) {
                    tempDatalistImage.add(item);
                }
            }
            String tel = mBinding.etTel.getText().toString().trim();
            if (TextUtils.isEmpty(tel)) {
                Utils.showtoast(context, "请输入手机号");
                return;
            }
            // Only the length is checked: any 11-character entry passes, digits or not.
            if (tel.length() != 11) {
                Utils.showtoast(context, "请输入正确的手机号");
                return;
            }
            if (tempDatalistImage.isEmpty()) {
                //直接反馈
                sendFeedback(content, tel, null);
            } else {
                // Images are uploaded first and the array reported by UploadModel becomes the
                // image argument. The loading dialog opened in uploadImg stays up through
                // sendFeedback.
                uploadImg(tempDatalistImage, new AsynListener<String[]>() {
                    @Override
                    public void onData(String[] data) {
                        sendFeedback(content, tel, data);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        initView();
        initImageData();
    }

    private void initView() {
        TextView tv_title = mBinding.includeTitle.findViewById(R.id.tv_title);
        tv_title.setText("意见反馈");

        List<String> strs = new ArrayList<>();
        strs.add("功能异常");
        strs.add("意见与建议");
        // Preselecting the first tag agrees with quesType's initial value of 1.
        mBinding.flowlayoutType.setSelectPos(0);
        mBinding.flowlayoutType.addTags(strs);

        mBinding.etContent.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F4F4F4"), 0, Color.parseColor("#F4F4F4"), Utils.dp2px(context, 5)));

        initImageRecyclerView();
        mBinding.etTel.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F4F4F4"), 0, Color.parseColor("#F4F4F4"), Utils.dp2px(context, 5)));
        mBinding.btn.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#409EFF"), 0, Color.parseColor("#409EFF"), Utils.dp2px(context, 5)));
        mBinding.tvCustomInfo.setText(Html.fromHtml("您还可拨打：" + com.dorlalio.kfpt.tools.TextUtils.textAddColor("#409EFF", "13800000000 (8:00-18:00)") + "进行反馈"));
    }

    //region 图片
    private void initImageRecyclerView() {
        // A span count equal to imgMaxCount puts every cell in a single row.
        mBinding.rcImage.setLayoutManager(new GridLayoutManager(context, imgMaxCount));
        adapterImage = new BaseRecylerViewAdapter<String, BaseRecylerViewHolder>() {
            @Override
            public BaseRecylerViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
                ItemFeedbackImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_feedback_image, parent, false);
                BaseRecylerViewHolder holder = new BaseRecylerViewHolder(binding.getRoot());
                return holder;
            }

            @Override
            public void onBindMyViewHolder(BaseRecylerViewHolder holder, int position) {
                ItemFeedbackImageBinding binding = DataBindingUtil.getBinding(holder.itemView);

                String path = datalistImage.get(position);
                if (!path.equals("addImage")) {
                    ImageLoader.getInstance().displayImage("file://" + path, binding.image);
                    binding.ivDeleteImg.setVisibility(View.VISIBLE);
                } else {
                    binding.image.setImageResource(R.drawable.ig_chosepicture_cover);
                    binding.ivDeleteImg.setVisibility(View.GONE);
                }
                // The position is captured at bind time. Every list change calls
                // notifyDataSetChanged, which rebinds all cells so captured positions match the
                // list again.
                binding.ivDeleteImg.setOnClickListener(view -> {
                    deleteImageData(position);
                });
                binding.image.setOnClickListener(view -> {
                    if (path.equals("addImage")) {
                        // Without the read permission a notice dialog is shown first, and its ok
                        // button calls choseImage.
                        if (PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            choseImage();
                        } else {
                            Dialog_GongGao gonggao = new Dialog_GongGao(context);
                            gonggao.dialog("选择图片需要获取读取图片权限", "提示");
                            gonggao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                                @Override
                                public void ok() {
                                    choseImage();
                                }
                            });

                        }

                    } else {
                        if (datalistImage.size() > 0) {
                            ArrayList<String> image_urls = new ArrayList<>();
                            for (String item : datalistImage) {
                                if (!item.equals("addImage")) {
                                    image_urls.add("file://" + item);
                                }
                            }
                            if (image_urls.size() > 0) {
                                Intent intent = new Intent(context, ActivityMySkim.class);
                                intent.putStringArrayListExtra("image_urls", image_urls);
                                intent.putExtra("image_index", 0);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
        adapterImage.setDatas(datalistImage);
        mBinding.rcImage.setAdapter(adapterImage);
    }

    /**
     * 选择图片
     */
    final void choseImage() {
        // canSelectCount caps how many images the picker may return in this pick.
        ChoseMediaUtils.choseImageCanNotCrop(context, canSelectCount, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> imagePaths) {
                for (String item : ChoseMediaUtils.checkChoseImage(imagePaths))
                    if (checkImageData(item)) {
                        addImageData(item);
                    } else {
                        Utils.showtoast(context, "不能重复" + item);
                    }
            }

            @Override
            public void onError(String msg) {
                Utils.showtoast(context, msg);
            }
        });
    }

    /**
     * 检测图片是否可以加入图片集
     */
    private boolean checkImageData(String image) {
        // Linear scan; the result is true only when no entry in datalistImage equals the path.
        boolean flag = true;
        for (String item : datalistImage) {
            if (item.equals(image)) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    private void initImageData() {
        // A null image and -1 mean neither add nor delete, so this call only seeds the marker.
        handleImageData(null, -1);
    }

    /**
     * 添加图片数据
     */
    private void addImageData(String image) {
        // The pick budget shrinks before the image is placed in the list.
        --canSelectCount;
        handleImageData(image, -1);
    }

    /**
     * 删除图片数据
     */
    final void deleteImageData(int index) {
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
                // The slot is given back only when the user confirms; cancel leaves the list and
                // budget untouched.
                ++canSelectCount;
                handleImageData(null, index);
            }

            @Override
            public void cancel() {

            }
        });

    }

    /**
     * 处理图片数据
     */
    private synchronized void handleImageData(String image, int delIndex) {
        // An empty list gets the marker first, so the insert below always has a last cell to go in
        // front of.
        if (datalistImage.size() == 0) {
            datalistImage.add("addImage");
        }
        if (!TextUtils.isEmpty(image)) {
            // For example, [a, b, c, addImage] is already 4 long, so adding d removes the marker
            // and gives [a, b, c, d]. With [a, addImage], adding b inserts before the marker: [a,
            // b, addImage].
            if (datalistImage.size() == imgMaxCount) {//到达最大张只能替换掉+
                datalistImage.remove(datalistImage.size() - 1);
                datalistImage.add(image);
            } else {
                datalistImage.add(datalistImage.size() - 1, image);
            }
        }
        if (delIndex != -1) {
            // For example, deleting index 1 from [a, b, c, d] gives [a, c, d] and the marker is
            // appended back. From [a, addImage], deleting 0 leaves [addImage], already ending in
            // the marker.
            datalistImage.remove(delIndex);
            if (!datalistImage.get(datalistImage.size() - 1).equals("addImage")) {
                datalistImage.add("addImage");
            }
        }
        // initData builds the adapter in initView before initImageData, and this check covers any
        // call made before the adapter exists.
        if (adapterImage != null) {
            adapterImage.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImg(List<String> imgList, AsynListener listener) {
        dialog = Dialog_Factory.loadDialogBlack(context, "加载中");
        // onComplete leaves the dialog open for sendFeedback's callbacks to close. onError closes
        // it and shows the message, and no feedback is sent.
        uploadModel.uploadImg(new IBaseModel.OnLoaderListener<String[]>() {
            @Override
            public void onComplete(String[] result) {
                if (listener != null) {
                    listener.onData(result);
                }
            }

            @Override
            public void onError(String code, String msg) {
                Dialog_Factory.dialogDismiss(context, dialog);
                Utils.showtoast(context, msg);
            }
        }, imgList);
    }

    /**
     * 发送反馈
     */
    final void sendFeedback(String content, String tel, String[] image) {
        // The literal 1 and the two empty strings are passed to the model as given.
        userDataModel.sendFeedback(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String result) {
                // On success the dialog is closed and the screen finishes; on error it stays open
                // so the form can be sent again.
                Dialog_Factory.dialogDismiss(context, dialog);
                Utils.showtoast(context, "反馈成功");
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                Dialog_Factory.dialogDismiss(context, dialog);
                Utils.showtoast(context, msg);
            }
        }, quesType, 1, content, tel, "", image, "");
    }
    //endregion

    @Override
    public void onClick(View v) {

    }
}
