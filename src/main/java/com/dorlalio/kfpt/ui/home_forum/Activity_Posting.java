/*
 * Collects a forum post's title, body, up to six pictures and one video, uploads the media, and
 * then submits the post. Picture files go one by one to the forum server as multipart uploads. The
 * video goes to object storage through an OSS client using STS credentials. When every upload has
 * succeeded, the returned picture paths and the video key are sent with the Base64 text in a
 * single posting request. The result of that request comes back through MyHandler, which hides the
 * loading overlay and either reports success by broadcast and closes the page or clears the upload
 * state.
 */
package com.dorlalio.kfpt.ui.home_forum;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.learn.base.uselocal.ChoseImageListener;
import com.learn.base.uselocal.ChoseMediaUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.permissionx.guolindev.PermissionX;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.adapter.Adapter_Posting_ChosePicture;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.http.MyHttpUtils_Forum;
import com.dorlalio.kfpt.tools.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The base activity's hooks are filled in here: the layout is inflated in setConvertView, views
 * are looked up in findViewById, listeners are wired in setListener, and the adapter and HTTP
 * helper are built in initData.
 */
public class Activity_Posting extends BaseActivity {

    //发帖成功广播
    public static final String post_success = "success";
    private ImageView imgBack;
    private TextView titleName;
    private TextView textTitleRight;
    private EditText ed_title, ed_content;//标题，内容
    private GridView gridview_picture;//选择图片
    private TextView tv_title_addvideo;
    private ImageView ig_video_add;//选择视频
    private LinearLayout ly_video;//视频展示
    private TextView tv_video_del;//删除视频
    private Adapter_Posting_ChosePicture adapter_posting_chosePicture;
    /**
     * Local paths of the chosen pictures; the same list instance is handed to the grid adapter, so
     * changes show after notifyDataSetChanged.
     */
    private List<String> picture_list = new ArrayList<>();//图片
    private TextView tv_chose_count;//图片选择张数提示
    private TextView tv_chose_shipcount;//视频选择张数提示
    /**
     * Remaining picture slots, kept as 6 minus picture_list.size() and passed to the picker as its
     * maximum; with 2 pictures chosen it is 4.
     */
    private int counts = 6;
    private TextView tv_picadd;
    /**
     * Server paths of pictures uploaded for the current attempt; once its size equals
     * picture_list.size(), the next step starts.
     */
    private List<String> done_list = new ArrayList<>();//已上传完毕图片
    /**
     * Remote object path, set only after the video upload succeeds; it stays empty when no video
     * is posted, so the request sends an empty video field.
     */
    private String video_path = "";//视频地址
    private String video_path_temp = "";//本地视频地址
    private MyHandler mMyHandler;

    /**
     * ARGB colours for the publish button: gray while disabled, dark once both fields hold text.
     */
    private int hui = 0xff999999;
    private int hei = 0xff333333;
    private RelativeLayout rl_loading;

    /**
     * Routes network results to the UI: 201 carries the posting response body and 404 marks a
     * failed upload.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_Posting> mWeakReference;

        public MyHandler(Activity_Posting activity_posting) {
            mWeakReference = new WeakReference<Activity_Posting>(activity_posting);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity is read through the weak reference and checked with Utils.isEmpty on
            // its string form before any view is touched.
            Activity_Posting medicalinteract_posting = mWeakReference.get();
            if (Utils.isEmpty("" + medicalinteract_posting)) {
                return;
            }
            // Every message ends the wait, whether it reports success or failure, so the overlay
            // is hidden before dispatching.
            rl_loading.setVisibility(View.GONE);
            switch (msg.what) {
                case 201:
                    get_posting(msg.obj.toString());
                    break;
                case 404:
                    // A failed upload resets the collected paths, so the next publish attempt
                    // counts uploads from zero.
                    done_list.clear();
                    break;
            }
        }
    }

    private Gson gson = new Gson();
    private MyHttpUtils_Forum forumHttp = null;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_posting, null);
    }

    @Override
    protected void findViewById() {
        titleName = (TextView) findViewById(R.id.titleName);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        textTitleRight = (TextView) findViewById(R.id.textTitleRight);
        ed_title = (EditText) findViewById(R.id.ed_title);
        ed_content = (EditText) findViewById(R.id.ed_content);
        gridview_picture = (GridView) findViewById(R.id.gridview_picture);

        ig_video_add = (ImageView) findViewById(R.id.ig_video_add);
        ly_video = (LinearLayout) findViewById(R.id.ly_video);
        tv_video_del = (TextView) findViewById(R.id.tv_video_del);

        tv_chose_count = (TextView) findViewById(R.id.tv_chose_count);
        tv_chose_shipcount = (TextView) findViewById(R.id.tv_chose_shipcount);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(view -> dialog_tuichu());
        gridview_picture.setOnItemClickListener((parent, view, position, id) -> {
            // Only a tap at the position equal to the list size, one past the last picture, opens
            // the picker, and only while fewer than six are chosen.
            if (position == picture_list.size() && picture_list.size() < 6) {
                // Without read permission a notice dialog is shown first, and picking continues
                // from its ok callback.
                if (!PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Dialog_GongGao dialog_gongGao=new Dialog_GongGao(context);
                    dialog_gongGao.dialog("选择图片需要获取读取图片权限","提示");
                    dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                        @Override
                        public void ok() {
                            chose_picture();
                        }
                    });
                    return;
                }
                chose_picture();
            }
        });
        ig_video_add.setOnClickListener(view -> {
            if (!PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Dialog_GongGao dialog_gongGao=new Dialog_GongGao(context);
                dialog_gongGao.dialog("选择视频需要获取读取视频权限","提示");
                dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                    @Override
                    public void ok() {
                        chose_video();
                    }
                });
                return;
            }
            chose_video();
        });
        // Removing the video clears both the local and the remote path and re-enables the picker
        // with its default cover image.
        tv_video_del.setOnClickListener(view -> {
            tv_chose_shipcount.setText("");
            video_path_temp = "";
            video_path = "";
            tv_video_del.setVisibility(View.GONE);
            ig_video_add.setEnabled(true);
            ig_video_add.setImageResource(R.drawable.ig_chosepicture_cover);
        });

        textTitleRight.setOnClickListener(view -> {
            // The keyboard is hidden first so that the toasts and the loading overlay are not
            // covered.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
            if (Utils.isEmpty(""+ed_title.getText().toString())){
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(500);
                            Utils.showtoast(Activity_Posting.this,"请输入标题");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return;
            }
            // A length below 5 is rejected: a four-character title fails and a five-character
            // title passes. The content check below works the same way.
            if (ed_title.getText().toString().length()<5){
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(500);
                            Utils.showtoast(Activity_Posting.this,"标题需多于五个字");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return;
            }
            if (Utils.isEmpty(""+ed_content.getText().toString())){
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(500);
                            Utils.showtoast(Activity_Posting.this,"请输入内容");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return;
            }
            if (ed_content.getText().toString().length()<5){
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(500);
                            Utils.showtoast(Activity_Posting.this,"内容需多于五个字");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                return;
            }
            // The overlay is shown and done_list is emptied before any upload starts, so paths
            // from an earlier attempt are not counted.
            rl_loading.setVisibility(View.VISIBLE);
            done_list.clear();
            new Thread(() -> {
                //既有图片又有视频 则两个都传
                if (picture_list.size() > 0 && !Utils.isEmpty(video_path_temp)) {
                    for (int i = 0; i < picture_list.size(); i++) {
                        http_posting_pic(new File(picture_list.get(i)));
                    }
                //只有视频 上传视频
                } else if (!Utils.isEmpty("" + video_path_temp) && picture_list.size() == 0) {
                    // Video only: oos_config runs on its own thread, and its success callback
                    // sends the post.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            oos_config();
                        }
                    }).start();
                //只有图片 上传图片
                } else if (Utils.isEmpty("" + video_path_temp) && picture_list.size() > 0) {
                    for (int i = 0; i < picture_list.size(); i++) {
                        http_posting_pic(new File(picture_list.get(i)));
                    }
                // 单纯发帖
                } else {
                    // No media: the post is sent directly with empty images and video fields.
                    http_posting();
                }
            }).start();
        });

        ed_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Publish is enabled only when both the title and the content are non-empty, so
                // each field's watcher checks both.
                if (Utils.isEmpty("" + ed_title.getText().toString()) || Utils.isEmpty(ed_content.getText().toString())){
                    textTitleRight.setTextColor(hui);
                    textTitleRight.setEnabled(false);
                }else{
                    textTitleRight.setTextColor(hei);
                    textTitleRight.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utils.isEmpty("" + ed_title.getText().toString()) || Utils.isEmpty(ed_content.getText().toString())){
                    textTitleRight.setTextColor(hui);
                    textTitleRight.setEnabled(false);
                }else{
                    textTitleRight.setTextColor(hei);
                    textTitleRight.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        titleName.setText("普通帖");
        textTitleRight.setText("发布");
        textTitleRight.setTextColor(hui);
        textTitleRight.setVisibility(View.VISIBLE);
        textTitleRight.setEnabled(false);
        // The adapter shares picture_list, so the removal callback below edits the list and then
        // notifies the adapter.
        adapter_posting_chosePicture = new Adapter_Posting_ChosePicture(this, picture_list);
        gridview_picture.setAdapter(adapter_posting_chosePicture);
        adapter_posting_chosePicture.setremove_onitemclicklitener(new Adapter_Posting_ChosePicture.Remove_Itemclicklitener() {
            @Override
            public void remove_onclick(View view, int position) {
                // After a removal the remaining slots are recomputed; for example, removing one of
                // three pictures leaves counts at 4 and the label reads 2/6, and the label is
                // cleared when none remain.
                picture_list.remove(position);
                counts = 6 - picture_list.size();
                if (picture_list.size() == 0) {
                    tv_chose_count.setText("");
                } else {
                    tv_chose_count.setText(picture_list.size() + "/6");
                }
                adapter_posting_chosePicture.notifyDataSetChanged();
            }
        });
        //网络返回结果由本页面的Handler处理
        mMyHandler = new MyHandler(this);
        forumHttp = new MyHttpUtils_Forum(this,mMyHandler);
    }

    /**
     * 选择图片
     */
    final void chose_picture() {
        // The picker is limited to the remaining slots, so the total can never pass six.
        ChoseMediaUtils.choseImageCanNotCrop(context, counts, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> paths) {
                //选择图片不裁剪时的回调
                //paths为选择的图片地址
                picture_list.addAll(ChoseMediaUtils.checkChoseImage(paths));
                counts = 6 - picture_list.size();
                tv_chose_count.setText(picture_list.size() + "/6");
                adapter_posting_chosePicture.notifyDataSetChanged();
            }

            @Override
            public void onError(String e) {
                //选择失败回调
                Utils.showtoast(context, e);
            }
        });
    }

    /**
     * Uploads one picture as a multipart "file" field, tagged with this activity; several calls
     * run at once, one per picture.
     */
    private void http_posting_pic(File file) {
        OkGo.<String>post(UserData.getMainURL(this) + "Uploads/uploadImg")
                .tag(this)
                .params("file", file)
                .isMultipart(true)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 try {
                                     JSONObject jsonObject = new JSONObject(response.body());
                                     // The errcode is read as a string, and "0" means success; the
                                     // stored path comes from data.path.
                                     String code = jsonObject.getString("errcode");//返回码
                                     if (code.equals("0") || code.equals("0")) {
                                         JSONObject body = jsonObject.getJSONObject("data");
                                         // Paths are appended as each response arrives, so
                                         // done_list follows completion order.
                                         done_list.add(body.getString("path"));
                                         // The upload that brings done_list up to the number of
                                         // chosen pictures decides the next step: post now when
                                         // there is no video, or upload the video first.
                                         if (done_list.size() == picture_list.size()) {
                                             //图片上传完后
                                             //如果有视频，则上传完图片后，再上传视频
                                             //如没有 则直接上传发帖请求
                                             if (Utils.isEmpty("" + video_path_temp)) {
                                                 http_posting();
                                             }else{
                                                 new Thread(new Runnable() {
                                                     @Override
                                                     public void run() {
                                                         oos_config();
                                                     }
                                                 }).start();
                                             }
                                         }
                                     } else {
                                         // On a non-zero errcode the handler clears done_list and
                                         // hides the overlay, so the remaining uploads can no
                                         // longer reach the full count for this attempt.
                                         mMyHandler.sendEmptyMessage(404);
                                         Utils.showtoast(Activity_Posting.this, "上传失败");
                                     }
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 }
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 mMyHandler.sendEmptyMessage(404);
                                 Utils.showtoast(Activity_Posting.this, "上传失败");
                             }
                         });
    }

    /**
     * 选择视频
     */
    final void chose_video() {
        // One video at most; the first returned path becomes the local file to upload.
        ChoseMediaUtils.choseVideo(context, 1, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> paths) {
                //选择视频的回调
                //paths为选择的视频地址
                video_path_temp = paths.get(0);
                // The local file is loaded into the add button as a preview, and the button is
                // disabled until the video is deleted.
                Glide.with(Activity_Posting.this).load(Uri.fromFile(new File(video_path_temp))).into(ig_video_add);
                tv_chose_shipcount.setText("1/1");
                tv_video_del.setVisibility(View.VISIBLE);
                ig_video_add.setEnabled(false);
            }

            @Override
            public void onError(String e) {
            }
        });
    }

    /**
     * 发帖
     */
    private void http_posting() {
        try {
            Map<String, String> map = new HashMap<>();
            // Title and content are sent Base64-encoded; Base64.DEFAULT wraps long output with
            // line breaks and adds a trailing newline.
            map.put("content", Base64.encodeToString(ed_content.getText().toString().getBytes(),Base64.DEFAULT));
            map.put("title", Base64.encodeToString(ed_title.getText().toString().getBytes(), Base64.DEFAULT));
            // Without pictures the images field is an empty string; otherwise it is a JSON array
            // of the uploaded paths, for example ["a.jpg","b.jpg"].
            if (done_list.size() == 0) {
                map.put("images", "");
            } else {
                map.put("images", gson.toJson(done_list));
            }
            map.put("video", video_path);
            map.put("tags", "");
            map.put("is_tags", "0");
            // The stamp from Utils.dateToStamp is parsed as a long and divided by 1000 with
            // integer division, dropping its last three digits.
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            // The response does not return here; it reaches MyHandler as message 201.
            forumHttp.httpUtils("Tribune/posting",map);
        } catch (Exception e) {

        }
    }

    private void get_posting(String x) {
        try {
            // A zero errcode broadcasts post_success and closes the page; any other code only
            // shows a failure toast, and the form stays as it is.
            JSONObject err = new JSONObject(x);
            String error_code = err.getString("errcode");
            if (error_code.equals("0") || error_code.equals("0")) {
                Utils.showtoast(this, "发帖成功");
                Intent intent = new Intent();
                intent.setAction(post_success);
                sendBroadcast(intent);
                finish();
            } else {
                Utils.showtoast(this, "发帖失败");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出退出
     */
    private void dialog_tuichu() {
        // Only the cancel callback closes the activity; ok does nothing, so the user stays on the
        // page with the edits kept.
        Dialog_Center d_center = new Dialog_Center(this, "取消发帖将会清除您已编辑的内容，确认取消吗？", "1");
        d_center.setButtonText("取消发帖", " 继续编辑");
        d_center.dialog();
        d_center.setOnAlertListener(new Dialog_Center.AlertListener() {
            @Override
            public void ok() {
            }

            @Override
            public void cancel() {
                finish();
            }

        });
    }


    /**
     * The running video upload, kept so the back key can cancel it.
     */
    private OSSAsyncTask task;

    /**
     * 上传视频到阿里云OSS
     */
    final void oos_config() {
        // The client uses 15-second connection and socket timeouts, at most 5 concurrent requests
        // and 2 retries after a failure.
        String endpoint = "https://oss-cn-zhangjiakou.aliyuncs.com";
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider("https://sts.example/sts-server/sts.php");

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);

        // 构造上传请求
        PutObjectRequest put_video = new PutObjectRequest("example-bucket", "Uploads/video/" + Utils.getCurrentTime_sss() + ".mp4", video_path_temp);
        put_video.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {
            }
        });

        // The request runs asynchronously; this method returns as soon as the task is queued.
        task = oos_config_Task(oss, put_video);
    }

    /**
     * 上传异步任务
     */
    private OSSAsyncTask oos_config_Task(OSSClient oss, PutObjectRequest video) {
        OSSAsyncTask task_imgs = oss.asyncPutObject(video, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The posted video path is the object key with a leading slash, for example
                // /Uploads/video/<time>.mp4, and the post is sent right after.
                video_path = "/" + request.getObjectKey();
                http_posting();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, final ServiceException server) {
                // Any failure hides the loading overlay. A client-side failure is logged and shown;
                // a service error also shows a toast.
                mMyHandler.sendEmptyMessage(404);
                if (clientExcepion != null) {
                    // 客户端异常，如网络异常等。
                    clientExcepion.printStackTrace();
                    runOnUiThread(() -> Utils.showtoast(Activity_Posting.this, "上传失败"));
                }
                if (server != null) {
                    Utils.showtoast(Activity_Posting.this, "上传失败");
                }
            }
        });
        return task_imgs;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: the overlay is hidden, uploads and forum requests are cancelled, and
        // the exit dialog decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            rl_loading.setVisibility(View.GONE);
            done_list.clear();
            if (!Utils.isEmpty(""+forumHttp)){
                forumHttp.cancel(this);
            }
            // task stays null until a video upload has started, so it is checked before being
            // cancelled.
            if (!Utils.isEmpty(""+task)) {
                task.cancel();
            }
            dialog_tuichu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending forum requests for this activity are cancelled when it is destroyed.
        if (!Utils.isEmpty(""+forumHttp)){
            forumHttp.cancel(this);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
