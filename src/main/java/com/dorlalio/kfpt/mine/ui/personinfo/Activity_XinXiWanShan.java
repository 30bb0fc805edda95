/*
 * Shows the signed-in user's profile and lets them edit their name, birthday and sex, change their
 * avatar, bind WeChat, and start the password or phone-change screens. Profile data arrives
 * through MyHttpUtils, which posts replies to MyHandler; the handler closes the shared loading
 * dialog and routes each reply by its what code to setinfo or save_userinfo. setinfo fills
 * entity_userInfo, and showUI draws it and always ends in read-only mode, so any reload also
 * leaves edit mode. The tv_edit toggle unlocks the three editable fields, and saveUserInfo checks
 * them before submitting. Child screens opened with request code 1 reload the profile when they
 * return RESULT_OK.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.learn.base.permission.PermissionsUtil;
import com.learn.base.uselocal.ChoseImageListener;
import com.learn.base.uselocal.ChoseMediaUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.dialog.Dialog_Center;
import com.dorlalio.kfpt.dialog.Dialog_Factory;
import com.dorlalio.kfpt.dialog.Dialog_Sex;
import com.dorlalio.kfpt.entity.Entity_UserInfo;
import com.dorlalio.kfpt.http.MyHttpUtils;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.UploadModel;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.mine.ui.FragmentMine;
import com.dorlalio.kfpt.mine.ui.title.ActivityTitle;
import com.dorlalio.kfpt.tools.EmptyUtil;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_SettingPasss;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_XinXiWanShan extends BaseActivity {

    private ImageView imgBack;
    private TextView titleName;
    private ImageView iv_user;

    private TextView tv_edit;//toggles edit mode

    private TextView tv_nickname;
    private EditText ed_name;
    private TextView tv_birthday;
    private TextView tv_sex;

    LinearLayout ly_title;

    LinearLayout ly_password;
    LinearLayout ly_wechat;
    LinearLayout ly_changephone;

    TextView tv_password;
    TextView tv_wechat;
    TextView tv_phone;

    TextView tv_save;

    /**
     * Shared loading dialog. It is replaced before each profile request or save, and MyHandler
     * dismisses whichever instance this field holds when a reply arrives.
     */
    private Dialog dialog;

    private boolean isEdit = false;//whether the info is currently editable
    private MyHttpUtils httpUtils = null;
    private Intent intent;
    /**
     * Created in initData before httpUtils, because httpUtils is built around it and posts its
     * replies to it.
     */
    private Activity_XinXiWanShan.MyHandler mMyHandler;
    private UserDataModel userDataModel = new UserDataModel();
    /**
     * Last parsed profile. It stays null until the first successful getUserInfo reply, so the
     * password, phone-change and avatar-restore paths check for null before using it.
     */
    private Entity_UserInfo entity_userInfo;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // Inflates into the base class's view field. BaseActivity is expected to display that
        // view.
        view = inflater.inflate(R.layout.activity_xinxiwanshan, null);
    }

    @Override
    protected void findViewById() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        titleName = (TextView) findViewById(R.id.titleName);
        titleName.setText("\u7f16\u8f91\u8d44\u6599");

        tv_edit = (TextView) findViewById(R.id.tv_edit);

        tv_nickname = findViewById(R.id.tv_nickname);
        ed_name = (EditText) findViewById(R.id.ed_name);
        tv_birthday = findViewById(R.id.tv_birthday);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        ly_title = findViewById(R.id.ly_title);

        ly_password = findViewById(R.id.ly_password);
        ly_wechat = findViewById(R.id.ly_wechat);
        ly_changephone = findViewById(R.id.ly_changephone);

        tv_password = findViewById(R.id.tv_password);
        tv_wechat = findViewById(R.id.tv_wechat);
        tv_phone = findViewById(R.id.tv_phone);

        tv_save = findViewById(R.id.tv_save);

        iv_user = findViewById(R.id.iv_user);
    }

    @Override
    protected void initData() {

        // The handler must exist before MyHttpUtils is built, because the replies to the profile
        // request made just below are delivered through it.
        mMyHandler = new Activity_XinXiWanShan.MyHandler(this);
        httpUtils = new MyHttpUtils(this, mMyHandler);

        // Created before the first request. It closes in MyHandler.handleMessage once any reply
        // arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "\u52a0\u8f7d\u4e2d");

        get_userinfo_http();
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(this);
        tv_edit.setOnClickListener(this);

        // Runs every edit through Utils.stringFilter1 while the user types.
        ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = ed_name.getText().toString();
                String str = Utils.stringFilter1(editable.toString());
                // setText re-enters this watcher. The equality check ends the loop once the text
                // no longer changes when filtered.
                if (!editable.equals(str)) {
                    ed_name.setText(str);
                    //keep the cursor at the end after filtering
                    ed_name.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_birthday.setOnClickListener(this);
        tv_sex.setOnClickListener(this);

        ly_password.setOnClickListener(this);
        ly_wechat.setOnClickListener(this);
        ly_changephone.setOnClickListener(this);

        tv_save.setOnClickListener(this);

        ly_title.setOnClickListener(this);

        // The image picker opens only from the permission callback. If the camera and storage
        // permissions are not granted, the avatar stays as it is.
        iv_user.setOnClickListener(v -> {
            String[] perms = {
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,};
            PermissionsUtil.getInstance().requestPerms(this, perms, "\u7f16\u8f91\u5934\u50cf\u9700\u8981\u83b7\u53d6\u4ee5\u4e0b\u6743\u9650\u624d\u53ef\u4ee5\u7ee7\u7eed\u6267\u884c", new PermissionsUtil.BaseRequestCallback() {
                @Override
                public void onCallBack() {
                    changeUserImage();
                }
            });
        });
    }

    /**
     * Picks and crops a new avatar image, then uploads it.
     */
    final void changeUserImage() {
        // Picks and crops an image, then shows it at once as a circular preview and uploads it.
        // Only the first returned path is used. If the upload fails, uploadImg puts back the
        // server avatar. Picker errors are ignored, so the current avatar stays.
        ChoseMediaUtils.choseImageAndCrop(context, new ChoseImageListener() {
            @Override
            public void onChoseImage(List<String> images) {
                ImageLoader.getInstance().displayImage("file://" + images.get(0), iv_user,
                        BaseApplication.OPTIONS_CIRCLE);
                uploadImg(images.get(0));
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * The birthday and sex cases fire only in edit mode, because changeEditStatus(false) disables
     * those two views and disabled views do not deliver clicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tv_edit:
                if (!isEdit) {
                    changeEditStatus(true);
                } else {
                    changeEditStatus(false);
                }
                break;

            case R.id.tv_birthday:
                hideSoftKeyBoard(ed_name);
                // This text is the placeholder that showUI writes when no birthday is set. Passing
                // an empty string makes choseDate open the picker at the current date instead of
                // parsing the placeholder.
                if (tv_birthday.getText().toString().equals("\u6682\u672a\u8bbe\u7f6e")) {
                    choseDate("");
                } else {
                    choseDate(tv_birthday.getText().toString());
                }
                break;

            case R.id.tv_sex:
                hideSoftKeyBoard(ed_name);
                choseSex();
                break;

            case R.id.ly_password:
                // Nothing happens before the first profile load. Is_password "0" leads to the
                // set-password prompt, and any other value leads to the change-password prompt.
                if (entity_userInfo != null) {
                    if (entity_userInfo.getData().getIs_password().equals("0")) {
                        setpassword();
                    } else {
                        change_password();
                    }
                }
                break;

            case R.id.ly_wechat:
                // Asks UMShareAPI for the WeChat account data. The result arrives in authListener,
                // and onActivityResult forwards the returned activity result to it.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;

            case R.id.ly_changephone:
                if (entity_userInfo != null) {
                    // With no phone number on file, only a toast is shown and the change-phone
                    // prompt is skipped.
                    if (Utils.isEmpty(entity_userInfo.getData().getTel())) {
                        Toast.makeText(this, "\u8bf7\u586b\u5199\u624b\u673a\u53f7", Toast.LENGTH_SHORT).show();
                    } else {
                        change_phone();
                    }
                }
                break;

            case R.id.tv_save:
                saveUserInfo();
                break;

            case R.id.ly_title:
                intent = new Intent(this, ActivityTitle.class);
                this.startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Hides the soft keyboard.
     */
    private void hideSoftKeyBoard(View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Requests the user info.
     */

    private void get_userinfo_http() {
        try {
            Map<String, String> map = new HashMap<>();
            // The value from Utils.dateToStamp is parsed as a long and integer-divided by 1000, so
            // 12345678 would be sent as 12345. Any exception is swallowed, so no request is sent
            // and the loading dialog stays open.
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);

            httpUtils.httpUtils_2("User/getUserInfo", map);
        } catch (Exception e) {

        }
    }

    /**
     * Parses the user info response.
     */

    private void setinfo(String content) {

        // Only errcode "0" is turned into an Entity_UserInfo and drawn. Other codes are ignored
        // without a message, and bad JSON only prints a stack trace.
        try {
            JSONObject js = new JSONObject(content);
            String errcode = js.getString("errcode");
            if (errcode.equals("0") || errcode == "0") {
                Gson gson = new Gson();
                entity_userInfo = gson.fromJson(content, new TypeToken<Entity_UserInfo>() {
                }.getType());
                showUI(entity_userInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the user info.
     */
    private void showUI(Entity_UserInfo userInfo) {
        // Draws the profile only when both the entity and its data are non-empty. Each field that
        // is empty gets the same placeholder string, which choseDate and saveUserInfo later
        // compare against.
        if (!new EmptyUtil<Entity_UserInfo>().isEmpty(userInfo)) {
            if (!new EmptyUtil<Entity_UserInfo.DataBean>().isEmpty(userInfo.getData())) {
                ImageLoader.getInstance().displayImage(userInfo.getData().getAvatar(), iv_user, BaseApplication.OPTIONS_CIRCLE);
                Entity_UserInfo.DataBean dataBean = userInfo.getData();
                if (new EmptyUtil<String>().isEmpty(dataBean.getNickname())) {
                    tv_nickname.setText("\u6682\u672a\u8bbe\u7f6e");
                } else {
                    tv_nickname.setText(dataBean.getNickname());
                }
                if (new EmptyUtil<String>().isEmpty(dataBean.getName())) {
                    ed_name.setText("\u6682\u672a\u8bbe\u7f6e");
                } else {
                    ed_name.setText(dataBean.getName());
                }
                if (new EmptyUtil<String>().isEmpty(dataBean.getBirthday())) {
                    tv_birthday.setText("\u6682\u672a\u8bbe\u7f6e");
                } else {
                    tv_birthday.setText(dataBean.getBirthday());
                }
                // Sex code "1" and code "2" each map to their own label. Anything else, including
                // empty, shows the placeholder, which saveUserInfo rejects.
                if (!new EmptyUtil<String>().isEmpty(dataBean.getSex()) && dataBean.getSex().equals("1")) {
                    tv_sex.setText("\u7537");
                } else if (!new EmptyUtil<String>().isEmpty(dataBean.getSex()) && dataBean.getSex().equals("2")) {
                    tv_sex.setText("\u5973");
                } else {
                    tv_sex.setText("\u6682\u672a\u8bbe\u7f6e");
                }

                //"0" means no password has been set
                if (!new EmptyUtil<String>().isEmpty(dataBean.getIs_password()) && dataBean.getIs_password().equals("0")) {
                    tv_password.setText("\u6682\u672a\u8bbe\u7f6e");
                } else {

                    tv_password.setText("");
                }
                // Any value of is_band_wechat other than "0", including empty, is shown as bound.
                if (!new EmptyUtil<String>().isEmpty(dataBean.getIs_band_wechat()) && dataBean.getIs_band_wechat().equals("0")) {
                    tv_wechat.setText("\u672a\u7ed1\u5b9a");
                } else {
                    tv_wechat.setText("\u5df2\u7ed1\u5b9a");

                }

                if (!new EmptyUtil<String>().isEmpty(dataBean.getTel())) {
                    tv_phone.setText(dataBean.getTel());
                } else {
                    tv_phone.setText("\u6682\u672a\u8bbe\u7f6e");
                }
                // Always ends in read-only mode, so reloading after a successful save also closes
                // the editor.
                changeEditStatus(false);
            }
        }
    }

    /**
     * Edit mode turns on when true and off when false. true enables the name, birthday and sex
     * views, paints them black, shows tv_save and relabels tv_edit. false disables them, greys
     * them to #ACACAC and hides tv_save. Leaving edit mode does not roll back values already typed
     * or picked; they stay until the next showUI.
     */
    private void changeEditStatus(boolean bool) {
        if (bool) {
            isEdit = true;

            ed_name.setEnabled(true);
            ed_name.setClickable(true);
            ed_name.setFocusable(true);
            ed_name.setFocusableInTouchMode(true);
            ed_name.setTextColor(Color.parseColor("#000000"));

            tv_birthday.setEnabled(true);
            tv_birthday.setClickable(true);
            tv_birthday.setTextColor(Color.parseColor("#000000"));

            tv_sex.setEnabled(true);
            tv_sex.setClickable(true);
            tv_sex.setTextColor(Color.parseColor("#000000"));

            tv_save.setVisibility(View.VISIBLE);
            tv_edit.setText("\u53d6\u6d88");
        } else {
            isEdit = false;

            ed_name.setEnabled(false);
            ed_name.setClickable(false);
            ed_name.setFocusable(false);
            ed_name.setFocusableInTouchMode(false);
            ed_name.setTextColor(Color.parseColor("#ACACAC"));

            tv_birthday.setEnabled(false);
            tv_birthday.setClickable(false);
            tv_birthday.setTextColor(Color.parseColor("#ACACAC"));

            tv_sex.setEnabled(false);
            tv_sex.setClickable(false);
            tv_sex.setTextColor(Color.parseColor("#ACACAC"));

            tv_save.setVisibility(View.GONE);
            tv_edit.setText("\u7f16\u8f91");
        }
    }

    /**
     * Shows the birthday picker, starting at the given date if set.
     */
    private void choseDate(String s) {
        // A non-empty argument must match yyyy-MM-dd. If it does not parse, a ParseException is
        // printed and no picker is shown.
        try {
            Calendar calendar = Calendar.getInstance();
            if (!new EmptyUtil<String>().isEmpty(s)) {
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = sf.parse(s);
                calendar.setTime(date);
            }


            TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    long l = date.getTime();

                    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

                    // The chosen date is written back in the same yyyy-MM-dd form, so it can be
                    // parsed again on the next open and sent as-is by saveUserInfo.
                    tv_birthday.setText(sf.format(date));
                }
            })
                    .setDate(calendar)
                    .setTitleText("\u9009\u62e9\u751f\u65e5").build();
            pvTime.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the sex picker.
     */
    private void choseSex() {
        // Turns the current label into the dialog's preselection: 1 or 2 for the two sex labels, 0
        // for the placeholder.
        int sex = 0;
        if (tv_sex.getText().toString().equals("\u7537")) {
            sex = 1;
        } else if (tv_sex.getText().toString().equals("\u5973")) {
            sex = 2;
        } else {
            sex = 0;
        }

        Dialog_Sex dialog_sex = new Dialog_Sex(context, sex);
        dialog_sex.dialog();
        dialog_sex.setOnAlertListener(new Dialog_Sex.AlertListener() {
            @Override
            public void ok(int sexx) {
                // Only 1 and 2 change the label. Any other value the dialog returns leaves the
                // existing text, placeholder included.
                switch (sexx) {
                    case 1:
                        tv_sex.setText("\u7537");
                        break;
                    case 2:
                        tv_sex.setText("\u5973");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Validates the input and saves the user info.
     */
    private void saveUserInfo() {

        // Checks run in order and stop at the first failure: a non-blank name, a birthday other
        // than the placeholder, then a sex other than the placeholder.
        if (new EmptyUtil<String>().isEmpty(ed_name.getText().toString().trim())) {
            Utils.showtoast(context, "\u8bf7\u8f93\u5165\u59d3\u540d");
            return;
        }
        String name = ed_name.getText().toString().trim();

        if (tv_birthday.getText().toString().trim().equals("\u6682\u672a\u8bbe\u7f6e")) {
            Utils.showtoast(context, "\u8bf7\u9009\u62e9\u751f\u65e5");
            return;
        }
        String birthday = tv_birthday.getText().toString().trim();

        if (tv_sex.getText().toString().trim().equals("\u6682\u672a\u8bbe\u7f6e")) {
            Utils.showtoast(context, "\u8bf7\u9009\u62e9\u6027\u522b");
            return;
        }

        // Once the placeholder is ruled out, the code-1 label maps to "1" and any other label maps
        // to "2".
        String sex = "";

        if (tv_sex.getText().toString().trim().equals("\u7537")) {
            sex = "1";
        } else {
            sex = "2";
        }

        // Replaces the shared dialog before the request, so MyHandler closes this one when the
        // save reply arrives.
        dialog = Dialog_Factory.loadDialogBlack(this, "\u52a0\u8f7d\u4e2d");
        userinfo_http(name, birthday, sex);
    }

    /**
     * Submits the user info.
     */

    private void userinfo_http(String name, String birthday, String sex) {
        // Sends the trimmed name, the yyyy-MM-dd birthday and the sex code, plus the same seconds
        // timestamp as get_userinfo_http. Exceptions are swallowed in the same way.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            map.put("birthday", birthday);
            map.put("sex", sex);
            map.put("timestamp", "" + Long.parseLong(Utils.dateToStamp(Utils.getCurrentTime())) / 1000);

            httpUtils.httpUtils("User/completeInfo", map);
        } catch (Exception e) {

        }
    }

    private void save_userinfo(String content) {
        try {
            JSONObject js = new JSONObject(content);
            String errcode = js.getString("errcode");
            // On success, shows a toast and fetches the profile again, and the redraw in showUI
            // then leaves edit mode. On failure, the server's msg is shown and the fields stay
            // editable.
            if (errcode.equals("0") || errcode == "0") {

                Toast.makeText(this, "\u4fee\u6539\u6210\u529f", Toast.LENGTH_SHORT).show();
                dialog = Dialog_Factory.loadDialogBlack(this, "\u52a0\u8f7d\u4e2d");
                get_userinfo_http();
            } else {
                Toast.makeText(this, js.getString("msg"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks whether to change the phone number.
     */

    private void change_phone() {
        // Passes the displayed phone text to the first change-phone screen. Request code 1 makes a
        // RESULT_OK return reload the profile.
        final Dialog_Center dialog_center = new Dialog_Center(this, "\u60a8\u9700\u8981\u66f4\u6362\u624b\u673a\u53f7\u5417\uff1f", "1");
        dialog_center.setButtonText("\u53d6\u6d88", "\u53bb\u66f4\u6362");
        dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
            @Override
            public void ok() {
                intent = new Intent(Activity_XinXiWanShan.this, Activity_ChangePhone01.class);
                intent.putExtra("tel", tv_phone.getText().toString());
                startActivityForResult(intent, 1);
            }

            @Override
            public void cancel() {

            }
        });
        dialog_center.dialog();
    }

    /**
     * Asks whether to set a password.
     */
    private void setpassword() {
        if (entity_userInfo != null) {
            // Uses request code 1 so that once a password is set, the reload updates Is_password
            // and later taps go to the change-password flow.
            final Dialog_Center dialog_center = new Dialog_Center(this, "\u60a8\u8fd8\u672a\u8bbe\u7f6e\u5bc6\u7801\uff0c\u662f\u5426\u8bbe\u7f6e\u5bc6\u7801", "1");
            dialog_center.setButtonText("\u53d6\u6d88", "\u53bb\u8bbe\u7f6e");
            dialog_center.dialog();
            dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {

                    intent = new Intent(context, Activity_SettingPasss.class);
                    intent.putExtra("tel", entity_userInfo.getData().getTel());
                    intent.putExtra("type", "nopass");
                    startActivityForResult(intent,1);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Asks whether to change the login password.
     */
    private void change_password() {
        if (entity_userInfo != null) {
            // Started with startActivity rather than for a result, so returning from it does not
            // reload the profile.
            final Dialog_Center dialog_center = new Dialog_Center(this, "\u60a8\u9700\u8981\u66f4\u6362\u767b\u9646\u5bc6\u7801\u5417\uff1f", "1");
            dialog_center.setButtonText("\u53d6\u6d88", "\u53bb\u66f4\u6362");
            dialog_center.dialog();
            dialog_center.setOnAlertListener(new Dialog_Center.AlertListener() {
                @Override
                public void ok() {
                    intent = new Intent(context, Activity_SettingPasss.class);
                    intent.putExtra("tel", entity_userInfo.getData().getTel());
                    intent.putExtra("type", "havepass");
                    startActivity(intent);
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Receives the WeChat authorization started from ly_wechat. A completed login with a null data
     * map does nothing. Otherwise openid, name, iconurl, unionid and gender are read by key and
     * handed to checkUserWeChat.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            if (data != null) {
                String openid = data.get("openid");
                String name = data.get("name");
                String iconurl = data.get("iconurl");
                String unionId = data.get("unionid");//获取微信的unionId
                String gender = data.get("gender");

                checkUserWeChat(unionId,openid,name,gender,iconurl);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Utils.showtoast(context, "授权失败:" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Utils.showtoast(context, "取消授权");
        }
    };

    /**
     * The upload callback returns a path, which is prefixed with UrlTools.BASE_URL_PIC to form the
     * avatar URL saved by uploadAvatar. On failure, the message is shown and the server avatar is
     * redrawn over the local preview.
     */
    private void uploadImg(String filePath) {
        new UploadModel().uploadImg(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String avatar) {
                uploadAvatar(UrlTools.BASE_URL_PIC + avatar);
            }

            @Override
            public void onError(String errCode, String msg) {
                Utils.showtoast(context, msg);
                ImageLoader.getInstance().displayImage(entity_userInfo.getData().getAvatar(), iv_user,
                        BaseApplication.OPTIONS_CIRCLE);
            }
        }, filePath);
    }

    /**
     * On success, broadcasts FragmentMine.REDERSH_USER_CENTER so listeners for that action can
     * refresh. entity_userInfo is not updated here, so a later restore still uses the previous URL
     * until the profile reloads.
     */
    private void uploadAvatar(String avatar) {
        userDataModel.uploadAvatar(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String avatar) {
                Utils.showtoast(context, "\u4fee\u6539\u5934\u50cf\u6210\u529f");
                sendBroadcast(new Intent().setAction(FragmentMine.REDERSH_USER_CENTER));

            }

            @Override
            public void onError(String errCode, String msg) {
                Utils.showtoast(context, "\u4fee\u6539\u5934\u50cf\u5931\u8d25");
                if (entity_userInfo != null) {
                    ImageLoader.getInstance().displayImage(entity_userInfo.getData().getAvatar(), iv_user,
                            BaseApplication.OPTIONS_CIRCLE);
                }
            }
        }, avatar);
    }

    /**
     * Sends the WeChat identity fields to the server. The reply's is_type decides whether binding
     * is already done or the user must confirm on ActivityChangeWeChat.
     */
    private void checkUserWeChat(String unionid,String openid,String name, String gender,String iconurl) {

        userDataModel.checkUserWeChat(new IBaseModel.OnLoaderListener<JsonObject>() {
            @Override
            public void onComplete(JsonObject json) {
                //is_type 1: bound directly; otherwise let the user decide on the next page
                if (json.get("is_type").getAsInt() == 1) {
                    Utils.showtoast(context, "\u7ed1\u5b9a\u6210\u529f");
                    get_userinfo_http();
                } else {
                    // Passes the raw reply as JSON text along with the authorization fields, so
                    // the next screen can finish binding without authorizing again.
                    Intent i = new Intent(context, ActivityChangeWeChat.class);
                    i.putExtra("info", json.toString());
                    i.putExtra("unionid",unionid);
                    i.putExtra("openid",openid);
                    i.putExtra("name",name);
                    i.putExtra("gender",gender);
                    i.putExtra("iconurl",iconurl);
                    startActivityForResult(i, 1);
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                Utils.showtoast(context, msg);
            }
        }, unionid,openid,name,gender,iconurl);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI before the local switch, because the authorization
        // flow started from ly_wechat completes through this call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // Request code 1 is shared by the phone-change,
                // set-password and WeChat-change screens, and each success reloads the profile.
                if (resultCode == RESULT_OK) {
                    dialog = Dialog_Factory.loadDialogBlack(this, "\u52a0\u8f7d\u4e2d");
                    get_userinfo_http();
                }
                break;
        }
    }

    /**
     * Holds the activity weakly so queued replies do not keep a finished screen alive. Every
     * message dismisses the shared dialog first. Codes other than 201 and 202 only dismiss it.
     */
    private class MyHandler extends Handler {
        private WeakReference<Activity_XinXiWanShan> mWeakReference;

        public MyHandler(Activity_XinXiWanShan activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity_XinXiWanShan activity = mWeakReference.get();
            if (Utils.isEmpty("" + activity)) {
                return;
            }

            Dialog_Factory.dialogDismiss(Activity_XinXiWanShan.this, dialog);

            switch (msg.what) {
                // Code 201 carries the completeInfo save result.
                case 201:
                    save_userinfo(msg.obj.toString());
                    break;

                // Code 202 carries the profile data that setinfo parses.
                case 202:
                    setinfo(msg.obj.toString());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Removes the WeChat authorization with the same listener, and cancels pending requests
        // tied to this activity so no reply reaches the handler after the screen is gone.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);

        if (!Utils.isEmpty("" + httpUtils)) {
            httpUtils.cancel(this);
        }
        super.onDestroy();
    }
}
