/*
 * Shows the WeChat account and phone number currently bound, alongside the candidate account, and
 * lets the user rebind. It reads a JSON "info" extra and the authorised WeChat details (unionid,
 * openid, name, gender, iconurl) from the starting Intent. showUI fills the "current" and "new"
 * cards from that data. The switch button sends the stored WeChat details through
 * UserDataModel.switchWeChat. On success it returns RESULT_OK and closes; on error it shows the
 * server message and stays open.
 */
package com.dorlalio.kfpt.mine.ui.personinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.BaseActivity;
import com.dorlalio.kfpt.base.BaseApplication;
import com.dorlalio.kfpt.databinding.ActivityChangeWechatBinding;
import com.dorlalio.kfpt.entity.mine.EntityCheckWeChat;
import com.dorlalio.kfpt.http.model.UserDataModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;

public class ActivityChangeWeChat extends BaseActivity {

    private ActivityChangeWechatBinding mBinding;


    /**
     * Parsed from the "info" extra; stays null when that extra is absent, in which case showUI
     * leaves the layout untouched.
     */
    private EntityCheckWeChat data;

    /**
     * Details of the authorised WeChat account, taken from Intent extras in initData and forwarded
     * unchanged to switchWeChat.
     */
    private String unionid, openid, name, gender, iconurl;

    @Override
    protected void setConvertView(Bundle savedInstanceState) {
        // The binding root is also stored in the inherited view field, and mBinding must be set
        // here before findViewById or initData touch any bound view.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_wechat);
        view = mBinding.getRoot();
    }

    @Override
    protected void findViewById() {
        ((TextView) mBinding.lyTitle.findViewById(R.id.tv_title)).setText("微信管理");

        mBinding.tvCurState.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#A73858"), Utils.dp2px(1), Color.parseColor("#FFFFFF"), Utils.dp2px(5)));
        mBinding.tvNewState.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#8d8d8d"), Utils.dp2px(1), Color.parseColor("#FFFFFF"), Utils.dp2px(5)));

        mBinding.tvCancel.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#C6C6C6"), 0, Color.parseColor("#C6C6C6"), Utils.dp2px(5)));
        mBinding.tvSwitch.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#F11942"), 0, Color.parseColor("#F11942"), Utils.dp2px(5)));
    }

    @Override
    protected void setListener() {
        mBinding.lyTitle.findViewById(R.id.imgBack).setOnClickListener(view -> finish());
        mBinding.tvCancel.setOnClickListener(view -> finish());
        //换绑
        mBinding.tvSwitch.setOnClickListener(view -> switchWeChat());

    }

    @Override
    protected void initData() {
        // Gson returns null for a null JSON string, so a missing "info" extra yields data == null
        // rather than an exception.
        data = new Gson().fromJson(getIntent().getStringExtra("info"), EntityCheckWeChat.class);

        unionid = getIntent().getStringExtra("unionid");
        openid = getIntent().getStringExtra("openid");

        name = getIntent().getStringExtra("name");
        gender = getIntent().getStringExtra("gender");
        iconurl = getIntent().getStringExtra("iconurl");

        showUI();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Chooses which side of the response fills each card from is_type, and shows each phone
     * through the same rule: an empty or null tel becomes "暂未绑定手机号", otherwise it is prefixed with
     * "手机号：". Any other is_type value leaves the texts and images as the layout defines them.
     */
    private void showUI() {
        if (data != null) {
            switch (data.getIs_type()) {
                // Type 2: the current card is filled from new_data (nickname, tel, wx_avatar), and
                // the new card from old (name, avatar).
                case 2: {
                    mBinding.tvCurTitle.setText("你微信已绑定下方手机号");
                    mBinding.tvNewTitle.setText("是否换绑至当前手机号");

                    String curPhone = data.getNew_data().getTel();
                    curPhone = curPhone != null && !curPhone.equals("") ? "手机号：" + curPhone : "暂未绑定手机号";
                    mBinding.tvCurName.setText(data.getNew_data().getNickname() + "\n" + curPhone);
                    ImageLoader.getInstance().displayImage(data.getNew_data().getWx_avatar(), mBinding.ivCur, BaseApplication.OPTIONS_CIRCLE);


                    String newPhone = data.getOld().getTel();
                    newPhone = newPhone != null && !newPhone.equals("") ? "手机号：" + newPhone : "暂未绑定手机号";
                    mBinding.tvNewName.setText(data.getOld().getName() + "\n" + newPhone);
                    ImageLoader.getInstance().displayImage(data.getOld().getAvatar(), mBinding.ivNew, BaseApplication.OPTIONS_CIRCLE);

                    break;
                }
                // Types 3, 4 and 5 reverse the sources: the current card comes from old and the
                // new card from new_data, both using nickname and wx_avatar.
                case 3:
                case 4:
                case 5: {
                    mBinding.tvCurTitle.setText("你的手机号已绑定下方微信");
                    mBinding.tvNewTitle.setText("是否换绑至当前授权微信");

                    String curPhone = data.getOld().getTel();
                    curPhone = curPhone != null && !curPhone.equals("") ? "手机号：" + curPhone : "暂未绑定手机号";
                    mBinding.tvCurName.setText(data.getOld().getNickname() + "\n" + curPhone);
                    ImageLoader.getInstance().displayImage(data.getOld().getWx_avatar(), mBinding.ivCur, BaseApplication.OPTIONS_CIRCLE);

                    String newPhone = data.getNew_data().getTel();
                    newPhone = newPhone != null && !newPhone.equals("") ? "手机号：" + newPhone : "暂未绑定手机号";
                    mBinding.tvNewName.setText(data.getNew_data().getNickname() + "\n" + newPhone);
                    ImageLoader.getInstance().displayImage(data.getNew_data().getWx_avatar(), mBinding.ivNew, BaseApplication.OPTIONS_CIRCLE);

                    break;
                }
                default:
                    break;
            }

            // For type 4 the new-account title, the new card and the cancel/switch row are hidden,
            // so only the current binding is shown and no rebind can start from this screen.
            if (data.getIs_type() == 4) {
                mBinding.tvNewTitle.setVisibility(View.GONE);
                mBinding.lyNew.setVisibility(View.GONE);
                mBinding.lyOp.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends unionid, openid, name, gender and iconurl as read in initData. The listener's
     * callbacks show a toast either way; only onComplete sets the result and finishes.
     */
    private void switchWeChat() {
        new UserDataModel().switchWeChat(new IBaseModel.OnLoaderListener<String>() {
            @Override
            public void onComplete(String str) {
                Utils.showtoast(context, "换绑成功");
                // Hands RESULT_OK with an empty Intent back to the starting activity so it can
                // refresh its binding state.
                setResult(RESULT_OK, new Intent());
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                Utils.showtoast(context, msg);
            }
        }, unionid, openid, name, gender, iconurl);
    }
}
