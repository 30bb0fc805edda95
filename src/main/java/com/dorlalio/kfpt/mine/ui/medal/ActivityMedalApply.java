/*
 * Lets a user apply for a medal review, either with a score picture plus a certificate picture or
 * with a written explanation, depending on the type extra read in initData. For type 0, submit
 * uploads the score picture and then the certificate picture, one after the other, through OkGo.
 * scoreServicePath tells each upload callback which picture just finished, and the second success
 * calls apply_medal_http with both server paths. Other types send the explanation at once. The
 * request goes through MyHttpUtils, which was built with MyHandler, and the handler passes a
 * message with what 201 to get_apply_medal. A loading dialog shown on submit is dismissed by the
 * handler or by showUploadError.
 */
package com.dorlalio.kfpt.mine.ui.medal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.learn.base.uselocal.ChoseImageListener;
import com.learn.base.uselocal.ChoseMediaUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.permissionx.guolindev.PermissionX;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.photoskim.ActivityMySkim;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 申请评审
public class ActivityMedalApply extends BaseActivity {

    private TextView tv_title, tv_chose_score_picture, tv_chose_cert_picture, tv_cancel, tv_submit;// 标题、选择成绩、选择证书、取消、提交
    private EditText et_name,et_explain;// 姓名、情况说明
    private ImageView imgBack, iv_icon, iv_score,iv_cert;// 返回btn、图标、成绩、证书

    private ConstraintLayout cy1,cy2;// 上传成绩图片、情况说明

    /**
     * The local paths are set by chosePicture. The server paths are filled from upload replies,
     * and an empty scoreServicePath marks the next upload reply as the score picture.
     */
    private String scorePicPath = "",scoreServicePath = "", certPicPath = "",certServicePath = "";// 成绩图片、证书路径
    // 类型 0=成绩证明  其他=非成绩证明
    private int type = 0;
    /**
     * id comes from the intent and is sent as "id". name is stored at submit time because the
     * upload callback later reads the field to build the request.
     */
    private String id = "",name = "";// id、姓名
    /**
     * Created on submit and dismissed either by MyHandler on any message or by showUploadError.
     */
    private Dialog dialog;
    /**
     * Built in initData with mMyHandler and cancelled for this activity in onDestroy.
     */
    private MyHttpUtils httpHelper = null;
    private MyHandler mMyHandler;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Assigns the inherited view field that the base activity uses as this screen's content.
        view = inflater.inflate(R.layout.activity_medal_apply, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);

        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);

        et_name = (EditText) findViewById(R.id.et_name);
        et_name.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D3D3D3"), Utils.dp2px(context,1),Color.parseColor("#FFFFFF"),Utils.dp2px(context,5)));
        et_explain = (EditText) findViewById(R.id.et_explain);
        et_explain.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#D3D3D3"), Utils.dp2px(context,1),Color.parseColor("#FFFFFF"),Utils.dp2px(context,5)));

        cy1 = (ConstraintLayout) findViewById(R.id.cy1);
        cy2 = (ConstraintLayout) findViewById(R.id.cy2);

        iv_score = (ImageView) findViewById(R.id.iv_score);
        iv_cert = (ImageView) findViewById(R.id.iv_cert);

        tv_chose_score_picture = (TextView) findViewById(R.id.tv_chose_score_picture);
        tv_chose_score_picture.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#1F74FF"), Utils.dp2px(context,1),Color.parseColor("#FFFFFF"),Utils.dp2px(context,5)));
        tv_chose_cert_picture = (TextView) findViewById(R.id.tv_chose_cert_picture);
        tv_chose_cert_picture.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#1F74FF"), Utils.dp2px(context,1),Color.parseColor("#FFFFFF"),Utils.dp2px(context,5)));

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#1F74FF"), Utils.dp2px(context,1),Color.parseColor("#FFFFFF"),Utils.dp2px(context,5)));
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#298DFF"), Utils.dp2px(context,1),Color.parseColor("#298DFF"),Utils.dp2px(context,5)));

    }

    @Override
    protected void setListener() {
        // 返回键
        imgBack.setOnClickListener(v -> finish());
        // 预览成绩图片
        iv_score.setOnClickListener(v -> {
            if (!Utils.isEmpty(scorePicPath)) {
                ArrayList<String> photoPaths = new ArrayList<>();
                photoPaths.add("file://" + scorePicPath);
                if (photoPaths.size() > 0) {
                    Intent intent = new Intent(context, ActivityMySkim.class);
                    intent.putStringArrayListExtra("image_urls", photoPaths);
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
            }
        });
        // 预览证书图片
        iv_cert.setOnClickListener(v -> {
            if (!Utils.isEmpty(certPicPath)) {
                ArrayList<String> photoPaths = new ArrayList<>();
                photoPaths.add("file://" + certPicPath);
                if (photoPaths.size() > 0) {
                    Intent intent = new Intent(context, ActivityMySkim.class);
                    intent.putStringArrayListExtra("image_urls", photoPaths);
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
            }
        });
        // 选择成绩图片
        tv_chose_score_picture.setOnClickListener(v -> {
            // With the read permission already granted the picker opens at once. Otherwise a
            // notice dialog explains why, and its ok callback still calls chosePicture; this
            // branch does not request the permission itself.
            if (PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                chosePicture(0);
            } else {
                Dialog_GongGao dialog = new Dialog_GongGao(context);
                dialog.dialog("选择图片需要获取读取图片权限", "提示");
                dialog.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                    @Override
                    public void ok() {
                        chosePicture(0);
                    }
                });
            }
        });
        // 选择证书图片
        tv_chose_cert_picture.setOnClickListener(v -> {
            // Same flow as the score picture, but type 1 stores the result in certPicPath and
            // iv_cert.
            if (PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                chosePicture(1);
            } else {
                Dialog_GongGao dialog = new Dialog_GongGao(context);
                dialog.dialog("选择图片需要获取读取图片权限", "提示");
                dialog.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                    @Override
                    public void ok() {
                        chosePicture(1);
                    }
                });
            }
        });

        // 取消、结束界面
        tv_cancel.setOnClickListener(v -> finish());

        // 提交申请
        tv_submit.setOnClickListener(v -> {
            // Stored in the field rather than a local, since the certificate upload callback
            // passes the field to apply_medal_http after the uploads finish.
            name = et_name.getText().toString().trim();
            EmptyUtil emptyUtil = new EmptyUtil();
            // Checks run in order and stop at the first failure, so only one toast is shown per
            // tap.
            if (emptyUtil.isEmpty(name)) {
                // 姓名为空
                Utils.showtoast(context, "请填写您的真实姓名");
                return;
            }
            // 申请类型（0成绩证明）
            if (type == 0) {
                EmptyUtil emptyUtil0 = new EmptyUtil();
                // Type 0 requires both pictures to be chosen before anything is uploaded.
                if (emptyUtil0.isEmpty(scorePicPath)) {
                    // 成绩图片为空
                    Utils.showtoast(context, "请补充成绩图片证明");
                    return;
                }
                EmptyUtil emptyUtil1 = new EmptyUtil();
                if (emptyUtil1.isEmpty(certPicPath)) {
                    // 证书图片为空
                    Utils.showtoast(context, "请补充证书图片证明");
                    return;
                }
                // Shown before the uploads start, so every failure path must dismiss it: the
                // handler does so on a reply, and showUploadError does so on upload errors.
                dialog = Dialog_Factory.loadDialogBlack(context, "加载中..");
                // 重新提交时从成绩图片开始上传
                scoreServicePath = "";
                certServicePath = "";
                // Only the score picture is started here; the certificate upload is started from
                // the score upload's success callback.
                new Thread(() -> {
                    File file = new File(scorePicPath);
                    //异步上传成绩图片
                    http_posting_pic(file);
                }).start();
            } else {
                // 情况说明
                String context = et_explain.getText().toString().trim();
                // The local string named context shadows the inherited context field, which is why
                // the toast and dialog below use this.context.
                EmptyUtil emptyUtil0 = new EmptyUtil();
                if (emptyUtil0.isEmpty(context)) {
                    // 情况说明为空
                    Utils.showtoast(this.context, "请填写您的事迹说明");
                    return;
                }
                // Picture paths are passed empty, so apply_medal_http leaves result and
                // certificate out of the request.
                dialog = Dialog_Factory.loadDialogBlack(this.context, "加载中..");
                // 提交信息
                apply_medal_http(name,context,"","");
            }
        });
    }

    /**
     * Clicks are wired with lambdas in setListener, so this override has nothing to do.
     */
    @Override
    public void onClick(View v) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Assigns the inherited intent field.
        intent = getIntent();
        tv_title.setText(intent.getStringExtra("name"));

        // When the type extra is absent it defaults to 0, so the score-proof layout is shown.
        type = intent.getIntExtra("type", 0);
        id = intent.getStringExtra("id");
        // The icon extra is a relative path appended to the picture base URL.
        ImageLoader.getInstance().displayImage(UrlTools.BASE_URL_PIC + intent.getStringExtra("icon"), iv_icon, BaseApplication.OPTIONS_NORMAL);
        // The handler must exist before httpHelper, because the helper is constructed with it.
        mMyHandler = new MyHandler(this);
        httpHelper = new MyHttpUtils(ActivityMedalApply.this, mMyHandler);
        // This visibility choice matches the two submit branches: cy1 holds the picture section
        // for type 0, and cy2 holds the explanation otherwise.
        if (type == 0){
            // 成绩证明
            cy1.setVisibility(View.VISIBLE);
            cy2.setVisibility(View.GONE);
        }else{
            // 非成绩证明
            cy1.setVisibility(View.GONE);
            cy2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter shadows the type field: 0 fills the score picture, and any other value fills
     * the certificate picture. The picker is asked for one image without cropping.
     */
    final void chosePicture(int type) {
        ChoseMediaUtils.choseImageCanNotCrop(context, 1, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> imgPaths) {
                // The picked list is filtered through checkChoseImage. If nothing survives,
                // nothing changes; otherwise only the first entry is used.
                List<String> list = ChoseMediaUtils.checkChoseImage(imgPaths);
                if (list.size() > 0) {
                    String picturePath = list.get(0);
                    if (type == 0){
                        // 成绩图片
                        scorePicPath = picturePath;

                        // The chosen local file is shown as the thumbnail, and a tap on it opens
                        // the preview in setListener.
                        ImageLoader.getInstance().displayImage("file://" + scorePicPath, iv_score);
                    }else {
                        // 证书图片
                        certPicPath = picturePath;

                        ImageLoader.getInstance().displayImage("file://" + certPicPath, iv_cert);
                    }
                }
            }

            @Override
            public void onError(String message) {
                Utils.showtoast(context, message);
            }
        });
    }

    /**
     * 图片上传接口
     */
    private void http_posting_pic(File file) {
        // Sends one file as a multipart form field named "file". tag(this) labels the request with
        // this activity.
        OkGo.<String>post(UserData.getMainURL(context) + "Uploads/uploadImg")
                .tag(this)
                .params("file", file)
                .isMultipart(true)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());

                            // errcode is read with getString, which also returns numeric JSON
                            // values as text, so the reply counts as success only when it reads
                            // "0".
                            String rescode = json.getString("errcode");
                            if (rescode.equals("0") || rescode == "0") {
                                // 0成功
                                JSONObject jsonObject = json.getJSONObject("data");
                                // A success reply must still carry a data object with a non-empty
                                // path; otherwise it is treated as an upload failure.
                                if (!new EmptyUtil().isEmpty(jsonObject) && !new EmptyUtil().isEmpty(jsonObject.getString("path"))) {

                                    // Example: on the first reply scoreServicePath is "", so the
                                    // path is stored and the certificate upload starts. On the
                                    // second reply scoreServicePath is already set, so the path
                                    // goes to certServicePath and the application is sent.
                                    if (new EmptyUtil().isEmpty(scoreServicePath)){
                                        // 第一张图片：成绩图片
                                        scoreServicePath = jsonObject.getString("path");

                                        new Thread(() -> {
                                            File file = new File(certPicPath);
                                            // 异步上传证书图片
                                            http_posting_pic(file);
                                        }).start();
                                    }else{
                                        // 第二张图片：证书图片
                                        certServicePath = jsonObject.getString("path");
                                        // The explanation is passed empty, so only the id, the
                                        // name, the two picture paths and the timestamp are sent.
                                        apply_medal_http(name,"",scoreServicePath,certServicePath);
                                    }
                                } else {
                                    // 异常：错误
                                    showUploadError();
                                }

                            } else {
                                // 异常：错误
                                showUploadError();
                            }
                        } catch (Exception e) {
                            // A malformed reply ends the chain the same way a server error does:
                            // the dialog closes and a toast is shown.
                            e.printStackTrace();
                            showUploadError();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // 接口调用：错误
                        showUploadError();
                    }
                });
    }

    // 异常：提示、取消加载框
    private void showUploadError() {
        // The dialog is dismissed before the toast. Any partial server path is left as it is; the
        // next submit clears it.
        Dialog_Factory.dialogDismiss(ActivityMedalApply.this, dialog);
        Utils.showtoast(context, "上传图片失败");
    }

    /**
     * The parameters shadow the fields of the same names, and context here is the explanation
     * text. Empty values are left out of the map, so each request carries either the explanation
     * or the picture paths.
     */
    public void apply_medal_http(String name,String context ,String scoreServicePath ,String certServicePath){
        try {
            Map<String, String> map = new HashMap<>();

            // id
            map.put("id", id);
            // 姓名
            map.put("name", name);
            // 情况说明
            if(!new EmptyUtil().isEmpty(context)){
                map.put("explain", context);
            }
            // 成绩图片
            if(!new EmptyUtil().isEmpty(scoreServicePath)){
                map.put("result", scoreServicePath);
            }
            // 证书图片
            if(!new EmptyUtil().isEmpty(certServicePath)){
                map.put("certificate", certServicePath);
            }

            // 时间戳
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            // The timestamp above is the parsed stamp of the current time divided by 1000, sent as
            // a decimal string. Any exception while building the map skips the request.
            httpHelper.httpUtils("LearnCenter/verifyA", map);
        } catch (Exception e) {
        }
    }

    /**
     * errcode "0" closes the screen; otherwise the server's msg is shown as a toast. A reply that
     * is not valid JSON is only logged, and the screen stays open.
     */
    private void get_apply_medal(String str) {
        try {
            JSONObject json = new JSONObject(str);
            String rescode = json.getString("errcode");
            if (rescode.equals("0") || rescode == "0") {
                finish();
            } else {
                Utils.showtoast(context, json.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the activity through a WeakReference and checks it before acting on a message.
     */
    private class MyHandler extends Handler {
        private WeakReference<ActivityMedalApply> mWeakReference;

        public MyHandler(ActivityMedalApply mReference) {
            mWeakReference = new WeakReference<>(mReference);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ActivityMedalApply reference = mWeakReference.get();
            if (!Utils.isEmpty("" + reference)) {
                // The dialog is dismissed for every message before the switch, so replies with
                // other codes also close it.
                Dialog_Factory.dialogDismiss(ActivityMedalApply.this, dialog);
                int what = msg.what;
                switch (what) {
                    // Only code 201 is parsed; other codes only close the dialog.
                    case 201:
                        get_apply_medal(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels httpHelper's requests for this activity before the base class finishes
        // destruction.
        if (!Utils.isEmpty("" + httpHelper)) {
            httpHelper.cancel(this);
        }
        super.onDestroy();
    }
}
