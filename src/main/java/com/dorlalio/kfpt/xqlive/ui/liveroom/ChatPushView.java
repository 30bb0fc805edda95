/*
 * Builds one inflated panel that sits apart from the chat messages and shows up to three prompts
 * pushed during a live session: a notice, a sign-in button and a questionnaire. Callers attach it
 * with addViewToParent, then call addNotice, addSign or addQuestionnaire as pushes arrive. The
 * flags isHasSign and isHasNotice are shared by the notice close button, the sign-in result
 * handlers and the CountSign timer. Because of this, the spacer between the rows is visible only
 * while both the notice row and the sign-in row are shown.
 */
package com.dorlalio.kfpt.xqlive.ui.liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.learn.base.BaseApp;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.databinding.ItemXqliveLivehomeChatPushBinding;
import com.dorlalio.kfpt.http.model.XqLiveModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.ShapeUtils;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.others.Activity_Web;

//推送的消息，如签到等内容，与聊天消息分开
public class ChatPushView {
    public ChatPushView() {
        initView();
    }

    /**
     * Created once in the constructor and reused; every public method changes views inside this
     * one binding.
     */
    ItemXqliveLivehomeChatPushBinding mBinding;
    SignCallBack signCallBack;
    /**
     * Stamp of the most recent sign-in push; it is read when the button is tapped, so a later
     * addSign changes the stamp that is sent.
     */
    private String signClickId;
    boolean isHasSign = false;
    /**
     * Timer that hides the sign-in row when the allowed time runs out; at most one is kept,
     * because each addSign cancels the previous one.
     */
    private CountSign countSign;
    private boolean isHasNotice = false;
    private void initView() {
        mBinding= DataBindingUtil.inflate(LayoutInflater.from(BaseApp.mContext), R.layout.item_xqlive_livehome_chat_push,null,false);
    }

    /**
     * Detaches the root from any earlier parent first, since a view that already has a parent
     * cannot be added to another ViewGroup.
     */
    public void addViewToParent(ViewGroup rootView) {
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }
        rootView.addView(mBinding.getRoot());
    }

    public void addNotice(String noticeStr) {
        isHasNotice=true;
        // The spacer separates the notice from the sign-in row, so it is shown only if a sign-in
        // is already visible.
        mBinding.space.setVisibility(isHasSign ? View.VISIBLE : View.GONE);
        mBinding.lyNotice.setVisibility(View.VISIBLE);
        mBinding.tvNotice.setText(noticeStr);
        mBinding.lyNoticeClose.setOnClickListener(view -> {
            isHasNotice = false;
            mBinding.lyNotice.setVisibility(View.GONE);
            mBinding.space.setVisibility(View.GONE);
        });
    }
    /**
     * Shows the sign-in row and restarts its timer. While a sign-in is pending, a repeated push
     * updates only the stamp and the timer; the title, words and question id captured by the
     * button's listener stay those of the first push. The time is given in minutes as text, and
     * "-1" means no time limit.
     */
    public void addSign(String signTitle, String signWords,int queston_id,String stamp,String time) {
        signClickId = stamp;
        if (!isHasSign) {
            isHasSign = true;
            mBinding.space.setVisibility(isHasNotice ? View.VISIBLE : View.GONE);
            mBinding.lySign.setVisibility(View.VISIBLE);
            mBinding.tvSign.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#1A9FFF"),0,Color.parseColor("#1A9FFF"), Utils.dp2px(50)));

            String tempTitle = signTitle;
            String tempWords = "";
            // Picks what is sent with the sign-in: for 1 only the title, for 2 and 3 both the
            // title and the words, and for any other id neither.
            switch (queston_id){
                case 1:
                    break;
                case 2:
                case 3:
                    tempWords = signWords;
                    break;
                default://在数据异常的情况下，空处理
                    tempTitle = "";
                    break;
            }
            String finalTempWords = tempWords;
            String finalTempTitle = tempTitle;
            // Either result of the request clears the pending sign-in and hides its row, but only
            // a success notifies signCallBack.
            mBinding.tvSign.setOnClickListener(view -> {
                new XqLiveModel().liveSign(new IBaseModel.OnLoaderListener<String>() {
                    @Override
                    public void onComplete(String object) {
                        isHasSign = false;
                        mBinding.lySign.setVisibility(View.GONE);
                        mBinding.space.setVisibility(View.GONE);
                        if(signCallBack!=null){
                            signCallBack.sign();
                        }
                        Utils.showtoast("签到成功");
                    }

                    @Override
                    public void onError(String code, String error) {
                        isHasSign = false;
                        mBinding.lySign.setVisibility(View.GONE);
                        mBinding.space.setVisibility(View.GONE);
                        Utils.showtoast(error);
                    }
                }, finalTempWords, finalTempTitle,queston_id,this.signClickId);
            });
        }
        // Cancels the previous timer so that an old countdown cannot hide a newer sign-in.
        if (countSign != null) {
            countSign.cancel();
            countSign = null;
        }
        if(!time.equals("-1")){
            // Converts minutes to milliseconds; for example "1.5" gives 1.5 * 60 * 1000 = 90000
            // ms.
            long minute = (int)(Double.valueOf(time)* 60 * 1000);
            countSign = new CountSign(minute, 1000);
            countSign.start();
        }


    }

    public void setSignCallBack(SignCallBack signCallBack) {
        this.signCallBack = signCallBack;
    }

    public interface SignCallBack{
        void sign();
    }

    /**
     * Counts down the sign-in time; only the finish matters, because ticks do nothing.
     */
    class CountSign extends CountDownTimer {
        public CountSign(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            isHasSign = false;
            mBinding.lySign.setVisibility(View.GONE);
            mBinding.space.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the questionnaire prompt. Confirming opens the web page at add with title as its name,
     * using request code 77 so the calling Activity can recognise the result. The context is cast
     * to Activity, so it must be one. Both buttons hide the prompt.
     */
    public void addQuestionnaire(Context context,String add, String title) {
        mBinding.lyQuestionnaire.setVisibility(View.VISIBLE);
        mBinding.tvQuestionnaireOk.setBackground(ShapeUtils.getShapeDrawable(Color.parseColor("#1A9FFF"),0,Color.parseColor("#1A9FFF"), Utils.dp2px(50)));
        mBinding.tvQuestionnaireOk.setOnClickListener(view -> {
            Intent intent = new Intent(context, Activity_Web.class);
            intent.putExtra("url", add);
            intent.putExtra("name", title);
            ((Activity)context).startActivityForResult(intent,77);
            mBinding.lyQuestionnaire.setVisibility(View.GONE);
        });
        mBinding.tvQuestionnaireCancel.setOnClickListener(view -> mBinding.lyQuestionnaire.setVisibility(View.GONE));
    }

    public void removeQuestionnaire() {
        mBinding.lyQuestionnaire.setVisibility(View.GONE);
    }
}
