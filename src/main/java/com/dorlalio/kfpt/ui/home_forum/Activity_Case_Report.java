/*
 * Lets a user compose a case-report forum post with a title, body, up to six images, one video and
 * a set of server-defined tag fields, then publishes it. On start it fetches the tag definitions
 * and builds one input row per field inside ly_tag. Publishing validates the form and then runs
 * the uploads in order: images one at a time to the upload endpoint, then the video to OSS, then
 * the post itself, with each stage started from the previous stage's success callback. Responses
 * sent through MyHttpUtils_Forum come back to MyHandler keyed by message code, and shared lists
 * such as picture_list and done_list carry state between these stages.
 */
package com.dorlalio.kfpt.ui.home_forum;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.google.gson.reflect.TypeToken;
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
import com.dorlalio.kfpt.dialog.Dialog_Case_Tag;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_GongGao;
import com.dorlalio.kfpt.entity.Entity_CaseReport_Tag;
import com.dorlalio.kfpt.entity.Entity_Input_values;
import com.dorlalio.kfpt.http.MyHttpUtils_Forum;
import com.dorlalio.kfpt.tools.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 病历贴
 */
public class Activity_Case_Report extends BaseActivity {
    //标题
    private TextView titleName;
    private ImageView imgBack;
    private RelativeLayout rl_loading;
    //发布
    private TextView textTitleRight;
    private EditText ed_title;//标题
    private EditText ed_content;//内容
    private GridView gridview_picture;//选择图片
    private ImageView ig_video_add;//选择视频
    private LinearLayout ly_video;
    private TextView tv_video_del;//视频选择删除
    private LinearLayout ly_tag;//显示标签
    private TextView tv_chose_count;//已选图片数量
    private TextView tv_chose_shipcount;
    /**
     * Grey and dark text colours that mark the publish button as disabled or enabled.
     */
    private int hui = 0xFF999999;
    private int hei = 0xFF333333;
    /**
     * Stays null until the tag response is parsed, and the publish handler re-requests tags while
     * it is null.
     */
    Entity_CaseReport_Tag entity_caseReport_tag;
    /**
     * Holds exactly one map from each field's input_name to its value, and http_posting sends only
     * element 0.
     */
    private List<Map<String, Object>> tag_maplist = new ArrayList<>();

    /**
     * Local file paths of the chosen images, which also drive the grid's add cell and the upload
     * count.
     */
    private List<String> picture_list = new ArrayList<>();//选择的图片
    private Adapter_Posting_ChosePicture adapter_posting_chosePicture;
    /**
     * Number of images still allowed, kept as 6 minus picture_list.size() after every add or
     * remove.
     */
    private int counts = 6;
    /**
     * Server paths returned by image uploads; the image stage counts as finished when its size
     * equals picture_list.size().
     */
    private List<String> done_list = new ArrayList<>();//已上传图片地址
    /**
     * video_path is the uploaded object key with a leading slash, and video_path_temp is the local
     * file; an empty temp path means no video was chosen.
     */
    private String video_path = "";//上传后的视频地址
    private String video_path_temp = "";
    private Gson gson = new Gson();
    private MyHttpUtils_Forum httpUtils = null;
    /**
     * Kept so the back key can cancel an in-progress video upload.
     */
    OSSAsyncTask task;//视频上传取消
    //"success"
    public static final String post_success = "success";//发帖成功;
    private MyHandler mMyHandler;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_case_report, null);
    }

    @Override
    protected void findViewById() {
        // 标题
        this.titleName = (TextView) findViewById(R.id.titleName);
        // 返回
        this.imgBack = (ImageView) findViewById(R.id.imgBack);
        this.textTitleRight = (TextView) findViewById(R.id.textTitleRight);
        ed_title = (EditText) findViewById(R.id.ed_title);
        ed_content = (EditText) findViewById(R.id.ed_content);
        gridview_picture = (GridView) findViewById(R.id.gridview_picture);
        ig_video_add = (ImageView) findViewById(R.id.ig_video_add);
        ly_video = (LinearLayout) findViewById(R.id.ly_video);
        tv_video_del = (TextView) findViewById(R.id.tv_video_del);
        ly_tag = (LinearLayout) findViewById(R.id.ly_tag);
        tv_chose_count = (TextView) findViewById(R.id.tv_chose_count);
        tv_chose_shipcount = (TextView) findViewById(R.id.tv_chose_shipcount);
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(v -> {
            dialog_tuichu();
        });
        // The extra cell after the last picture (position == picture_list.size()) is the add cell;
        // with 2 pictures, tapping position 2 opens the picker, but with 6 the add cell does
        // nothing.
        gridview_picture.setOnItemClickListener((parent, view, position, id) -> {
            if (position == picture_list.size() && picture_list.size() < 6) {
                // Without read permission, an explanation dialog appears first and the picker
                // opens only from its ok callback.
                if (!PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Dialog_GongGao dialog_gongGao = new Dialog_GongGao(context);
                    dialog_gongGao.dialog("选择图片需要获取读取图片权限", "提示");
                    dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                        @Override
                        public void ok() {
                            chose_picture();
                        }
                    });
                } else {
                    chose_picture();
                }

            }
        });
        ig_video_add.setOnClickListener(v -> {
            if (!PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Dialog_GongGao dialog_gongGao = new Dialog_GongGao(context);
                dialog_gongGao.dialog("选择视频需要获取读取视频权限", "提示");
                dialog_gongGao.setOnMyUpdateListener(new Dialog_GongGao.OnMyUpdateListener() {
                    @Override
                    public void ok() {
                        chose_video();
                    }
                });
            } else {
                chose_video();
            }
        });
        // Clears both the local and the uploaded video path so the next publish skips the video
        // stage and sends an empty video field, then restores the placeholder and re-enables the
        // add button.
        tv_video_del.setOnClickListener(v -> {
            video_path_temp = "";
            video_path = "";
            tv_chose_shipcount.setText("");
            tv_video_del.setVisibility(View.GONE);
            ig_video_add.setEnabled(true);
            ig_video_add.setImageResource(R.drawable.ig_chosepicture_cover);

        });
        //发起点击
        textTitleRight.setOnClickListener(v -> {
            // Checks run in this order: title present, tags loaded, each tag field, title length,
            // then content; the first failure shows a toast and stops.
            if (Utils.isEmpty(ed_title.getText().toString() + ""))
                Utils.showtoast(this, "请输入标题");
            else {
                // Tags are needed to read the tag rows, so if they haven't loaded yet this only
                // retries the fetch and the user must tap publish again.
                if (entity_caseReport_tag == null) {
                    http_tags();
                    return;
                }
                // The tag map and done_list are rebuilt on every tap so a retried publish doesn't
                // reuse values or upload paths from an earlier attempt.
                Map<String, Object> map_temp = new HashMap<>();
                tag_maplist.clear();
                done_list.clear();
                // Relies on ly_tag's children being in the same order as the subsidiary list,
                // which get_tags guarantees by adding one row per entry in order.
                for (int i = 0; i < entity_caseReport_tag.getData().getSubsidiary().size(); i++) {
                    View temp = ly_tag.getChildAt(i);
                    TextView desc = (TextView) temp.findViewById(R.id.tv_tagcontent);
                    EditText tag_edc = (EditText) temp.findViewById(R.id.ed_tagcontent);
                    // Input type "1" is free text read from the EditText; any other type is a
                    // selection whose chosen label sits in the TextView.
                    if (entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_type().equals("1")) {
                        if (entity_caseReport_tag.getData().getSubsidiary().get(i).getRequired().equals("1")) {
                            if (Utils.isEmpty(tag_edc.getText().toString() + "")) {
                                Utils.showtoast(this, "请输入" + entity_caseReport_tag.getData().getSubsidiary().get(i).getTitle());
                                return;
                            } else {
                                map_temp.put(entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_name(), tag_edc.getText().toString());
                            }
                        } else {
                            map_temp.put(entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_name(), tag_edc.getText().toString());
                        }
                    } else {
                        if (entity_caseReport_tag.getData().getSubsidiary().get(i).getRequired().equals("1")) {
                            // A selection row still showing its placeholder text counts as
                            // unchosen.
                            if (desc.getText().toString().equals("请选择")) {
                                Utils.showtoast(this, "请选择" + entity_caseReport_tag.getData().getSubsidiary().get(i).getTitle());
                                return;
                            }
                        }
                        // Maps the shown label back to its value by matching edesc; for options
                        // {edesc "A", evalue "3"}, showing "A" stores "3", and if nothing matches
                        // no key is added for that field.
                        for (int j = 0; j < entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_values().size(); j++) {
                            if (entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_values().get(j).getEdesc().equals(desc.getText().toString())) {
                                map_temp.put(entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_name(), entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_values().get(j).getEvalue());
                            }
                        }
                    }

                }
                // Wraps the single map in a list; http_posting serialises the list and takes
                // element 0.
                tag_maplist.add(map_temp);
                if (ed_title.getText().toString().length() < 5) {
                    Utils.showtoast(this, "标题需多于五个字");
                } else if (Utils.isEmpty(ed_content.getText().toString() + "")) {
                    Utils.showtoast(this, "请输入内容");
                } else if (ed_content.getText().toString().length() < 5) {
                    Utils.showtoast(this, "内容需多于五个字");
                } else {
                    // The overlay is hidden again when any handler message arrives, on an image
                    // upload error, or on the back key.
                    rl_loading.setVisibility(View.VISIBLE);
                    // Chooses the upload path off the main thread: images and video upload images
                    // first and chain the video from the last image success; video only goes
                    // straight to OSS; images only upload then post; with neither, it posts
                    // directly.
                    new Thread(() -> {
                        if (picture_list.size() > 0 && !Utils.isEmpty(video_path_temp)) {
                            // Each upload is asynchronous, so done_list is filled in the order
                            // responses arrive, not the order of picture_list.
                            for (int i = 0; i < picture_list.size(); i++) {
                                File file = new File(picture_list.get(i));
                                http_posting_pic(file);//图片
                            }
                        } else if (!Utils.isEmpty(video_path_temp + "") && picture_list.size() == 0) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    //不上传图片，上传视频
                                    oos_config();
                                }
                            }).start();

                        } else if (Utils.isEmpty(video_path_temp + "") && picture_list.size() > 0) {
                            //上传图片
                            for (int i = 0; i < picture_list.size(); i++) {
                                File file = new File(picture_list.get(i));
                                http_posting_pic(file);
                            }
                        } else {
                            http_posting();
                        }
                    }).start();
                }
            }
        });

        // Publish is enabled only while both title and content are non-empty; both watchers apply
        // the same rule because either field can change it.
        ed_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utils.isEmpty(ed_title.getText().toString() + "") || Utils.isEmpty(ed_content.getText().toString())) {
                    textTitleRight.setTextColor(hui);
                    textTitleRight.setEnabled(false);
                } else {
                    textTitleRight.setTextColor(hei);
                    textTitleRight.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same enable rule as the title watcher, triggered from the content side.
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (Utils.isEmpty(ed_title.getText().toString() + "") || Utils.isEmpty(ed_content.getText().toString())) {
                    textTitleRight.setTextColor(hui);
                    textTitleRight.setEnabled(false);
                } else {
                    textTitleRight.setTextColor(hei);
                    textTitleRight.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 点击返回弹框
     */
    private void dialog_tuichu() {
        //页面未关闭时弹框
        if (!isFinishing()) {
            // The dialog's cancel callback finishes the activity and discards the draft, while ok
            // just closes the dialog and keeps editing.
            Dialog_Center dialog_center = new Dialog_Center(this, "取消发帖将会清除您已编辑的内容，确认取消吗？", "1");
            dialog_center.setButtonText("取消发帖", " 继续编辑");
            dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                }

                @Override
                public void cancel() {
                    finish();
                }
            });
            dialog_center.dialog();
        }
    }

    @Override
    protected void initData() {
        // Publish starts grey and disabled until the text watchers see both fields filled.
        titleName.setText("病例贴");
        textTitleRight.setText("发布");
        textTitleRight.setTextColor(hui);
        textTitleRight.setVisibility(View.VISIBLE);
        textTitleRight.setEnabled(false);

        adapter_posting_chosePicture = new Adapter_Posting_ChosePicture(this, picture_list);
        gridview_picture.setAdapter(adapter_posting_chosePicture);
        // Removing by position keeps the counters in step; with 4 images, removing one leaves
        // counts at 3 and shows "3/6", and removing the last one blanks the label.
        adapter_posting_chosePicture.setremove_onitemclicklitener(new Adapter_Posting_ChosePicture.Remove_Itemclicklitener() {
            @Override
            public void remove_onclick(View view, int poss) {
                picture_list.remove(poss);
                counts = 6 - picture_list.size();
                if (picture_list.size() == 0) {
                    tv_chose_count.setText("");
                } else {
                    tv_chose_count.setText(picture_list.size() + "/6");
                }
                adapter_posting_chosePicture.notifyDataSetChanged();
            }
        });

        // The handler must exist before httpUtils, which is built around it, and http_tags needs
        // httpUtils, so these three lines must stay in this order.
        mMyHandler = new MyHandler(this);
        httpUtils = new MyHttpUtils_Forum(this, mMyHandler);
        http_tags();
    }

    /**
     * Routes network results back onto this activity: 202 carries the tag definitions, 201 the
     * post result, and 404 clears done_list so a retry starts with no uploaded paths.
     */
    private class MyHandler extends Handler {

        private WeakReference<Activity_Case_Report> mWeakReference;

        public MyHandler(Activity_Case_Report activity) {
            mWeakReference = new WeakReference<Activity_Case_Report>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!Utils.isEmpty(mWeakReference.get() + "")) {
                // Every handled message hides the loading overlay, whatever its code.
                rl_loading.setVisibility(View.GONE);
                switch (msg.what) {
                    case 202:
                        get_tags(msg.obj.toString());
                        break;
                    case 201:
                        get_posting(msg.obj.toString());
                        break;
                    case 404:
                        done_list.clear();
                        break;
                }
            }
        }
    }

    //获取标签
    private void http_tags() {
        // The timestamp is sent in seconds by dividing the millisecond value by 1000, e.g.
        // "123456789000" becomes 123456789; if parsing throws, the request is skipped silently.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("is_tags", "1");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");

            httpUtils.httpUtils_2("Tribune/getSub", map);

        } catch (Exception e) {
        }
    }

    /**
     * Only errcode "0" is accepted; other codes leave entity_caseReport_tag unchanged, so publish
     * will keep re-requesting tags.
     */
    private void get_tags(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String code = jsonObject.getString("errcode");
            if (code.equals("0") || code.equals("0")) {
                entity_caseReport_tag = new Gson().fromJson(data, new TypeToken<Entity_CaseReport_Tag>() {
                }.getType());
                ed_content.setHint(entity_caseReport_tag.getData().getDescription());
                // Clearing first keeps ly_tag's child indexes aligned with the subsidiary list
                // when tags are fetched again.
                ly_tag.removeAllViews();
                for (int i = 0; i < entity_caseReport_tag.getData().getSubsidiary().size(); i++) {
                    View inflate = LayoutInflater.from(this).inflate(R.layout.ly_case_report_tag, ly_tag, false);
                    TextView tag_name = (TextView) inflate.findViewById(R.id.tv_tagname);
                    EditText tag_edcontent = (EditText) inflate.findViewById(R.id.ed_tagcontent);
                    TextView tag_tvcontent = (TextView) inflate.findViewById(R.id.tv_tagcontent);
                    tag_name.setText(entity_caseReport_tag.getData().getSubsidiary().get(i).getTitle());
                    if (entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_type().equals("1")) {
                        tag_edcontent.setVisibility(View.VISIBLE);
                        tag_tvcontent.setVisibility(View.GONE);
                    } else {
                        // Each selection row gets its own option list, captured by its click
                        // lambda, so each dialog shows only that field's choices.
                        List<Entity_Input_values> values_list = new ArrayList<>();
                        tag_edcontent.setVisibility(View.GONE);
                        tag_tvcontent.setVisibility(View.VISIBLE);
                        for (int j = 0; j < entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_values().size(); j++) {
                            Entity_Input_values entity_input_values = new Entity_Input_values();
                            entity_input_values.setEdesc(entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_values().get(j).getEdesc());
                            entity_input_values.setEvalue(entity_caseReport_tag.getData().getSubsidiary().get(i).getInput_values().get(j).getEvalue());
                            values_list.add(entity_input_values);
                        }
                        tag_tvcontent.setOnClickListener(v -> {
                            //页面未关闭时弹框
                            if (!isFinishing()) {
                                Dialog_Case_Tag dialog_case_tag = new Dialog_Case_Tag(this,
                                        values_list);
                                dialog_case_tag.setOnAlertListener(new Dialog_Center.AlertListener() {
                                    @Override
                                    public void ok() {
                                        // Only the chosen label is shown; the publish handler
                                        // converts it back to a value by matching edesc.
                                        tag_tvcontent.setText(dialog_case_tag.chose());
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                dialog_case_tag.dialog();
                            }
                        });
                    }
                    ly_tag.addView(inflate);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择图片
     */
    final void chose_picture() {
        // counts caps how many more images the picker may return, so the total never passes six.
        ChoseMediaUtils.choseImageCanNotCrop(context, counts, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> choses) {
                // New picks are appended after filtering, then counts and the "n/6" label are
                // recomputed from the new size.
                picture_list.addAll(ChoseMediaUtils.checkChoseImage(choses));
                counts = 6 - picture_list.size();
                tv_chose_count.setText(picture_list.size() + "/6");
                adapter_posting_chosePicture.notifyDataSetChanged();
            }

            @Override
            public void onError(String err) {
                Utils.showtoast(context, err);
            }

        });
    }

    /**
     * Uploads one image as a multipart "file" field; the last success to arrive moves the flow on
     * to the video or the post.
     */
    private void http_posting_pic(File file_pic) {
        OkGo.<String>post(UserData.getMainURL(this) + "Uploads/uploadImg")
                .tag(this)
                .params("file", file_pic)
                .isMultipart(true)//这里表示是混合提交
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String code = jsonObject.getString("errcode");
                            if (code.equals("0") || code.equals("0")) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                done_list.add(jsonObject1.getString("path"));
                                // With 3 pictures, only the third successful response finds sizes
                                // equal (3 == 3) and starts the next stage.
                                if (done_list.size() == picture_list.size()) {
                                    if (!Utils.isEmpty(video_path_temp + "")) {
                                        if (done_list.size() == picture_list.size()) {
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //图片上传完成，上传视频
                                                    oos_config();
                                                }
                                            }).start();
                                        }
                                    } else {
                                        http_posting();
                                    }
                                }
                            } else {
                                // On a non-zero errcode the server message is shown and no path is
                                // added, so the image count never reaches the total and the next
                                // stage doesn't start.
                                Utils.showtoast(Activity_Case_Report.this, jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure hides the overlay so the user can try again.
                        rl_loading.setVisibility(View.GONE);
                        Utils.showtoast(Activity_Case_Report.this, "上传失败");
                    }
                });
    }

    //视频选择
    final void chose_video() {
        // Only one video can be picked; its first frame is shown via Glide, and the add button
        // stays disabled until the delete button resets it.
        ChoseMediaUtils.choseVideo(context, 1, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> choses) {
                video_path_temp = choses.get(0);
                Glide.with(Activity_Case_Report.this)
                        .load(Uri.fromFile(new File(video_path_temp)))
                        .into(ig_video_add);
                tv_chose_shipcount.setText("1/1");
                tv_video_del.setVisibility(View.VISIBLE);
                ig_video_add.setEnabled(false);
            }

            @Override
            public void onError(String err) {
            }

        });

    }


    /**
     * Sends the final post; title and content are Base64 encoded from platform-default bytes with
     * the DEFAULT flag, which adds line breaks to the output.
     */
    private void http_posting() {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("content", Base64.encodeToString(ed_content.getText().toString().getBytes(), Base64.DEFAULT));
            map.put("title", Base64.encodeToString(ed_title.getText().toString().getBytes(), Base64.DEFAULT));
            // images is "" when nothing was uploaded, otherwise a JSON array of paths such as
            // ["/a.jpg","/b.jpg"].
            if (done_list.size() == 0) {
                map.put("images", "");
            } else {
                map.put("images", gson.toJson(done_list));
            }
            // Sends the single tag map as a JSON object string, for example {"age":"3"}.
            map.put("tags", new JSONArray(gson.toJson(tag_maplist)).get(0).toString());
            // Empty when no video was chosen or it was deleted; otherwise the slash-prefixed OSS
            // key set by oos_config.
            map.put("video", video_path);
            map.put("is_tags", "1");
            map.put("timestamp", Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000 + "");
            httpUtils.httpUtils("Tribune/posting", map);
        } catch (Exception e) {
        }
    }

    /**
     * On errcode "0", broadcasts post_success before finishing so listeners hear about the new
     * post; any other code only shows a failure toast.
     */
    private void get_posting(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            String code_1 = jsonObject.getString("errcode");
            if (code_1.equals("0") || code_1.equals("0")) {
                Utils.showtoast(this, "发帖成功");
                Intent intent_5 = new Intent();
                intent_5.setAction(post_success);
                sendBroadcast(intent_5);
                finish();
            } else {
                Utils.showtoast(this, "发帖失败");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds an OSS client whose credentials come from an STS endpoint, then uploads the local
     * video under a time-based key and chains straight to http_posting on success.
     */
    final void oos_config() {
        OSSAuthCredentialsProvider credentialProvider;
        credentialProvider = new OSSAuthCredentialsProvider("https://sts.example/sts.php");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSClient oss = new OSSClient(getApplicationContext(), "https://oss-cn-zhangjiakou.aliyuncs.com", credentialProvider, conf);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("example-bucket", "Uploads/video/" + Utils.getCurrentTime_sss() + ".mp4", video_path_temp);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        // The key becomes the stored path with a leading slash, e.g. key "Uploads/video/X.mp4"
        // gives video_path "/Uploads/video/X.mp4".
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                video_path = "/" + request.getObjectKey();
                http_posting();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Only service errors show a toast; client errors such as network failures are
                // just printed.
                if (serviceException != null) {
                    Utils.showtoast(Activity_Case_Report.this, "上传失败");
                }
            }
        });

    }

    /**
     * Back first stops in-flight work (hides the overlay, clears uploaded paths, cancels requests
     * and the video task) and then asks for confirmation; returning true keeps the system from
     * closing the page directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            rl_loading.setVisibility(View.GONE);
            done_list.clear();
            if (!Utils.isEmpty(httpUtils + "")) {
                httpUtils.cancel(this);
            }
            if (!Utils.isEmpty(task + "")) {
                task.cancel();
            }
            dialog_tuichu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clicks are wired one by one in setListener, so this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
