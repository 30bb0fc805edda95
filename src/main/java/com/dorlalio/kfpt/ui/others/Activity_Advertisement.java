/*
 * Shows a splash ad fetched from the server and then opens MainActivity. The banner request's
 * callback loads the image with Glide. A fallback runnable on mHandler leaves the screen if no
 * image is shown within requestTimeOut. Once the image is ready, it becomes clickable and a
 * one-second Timer counts recLen down on the skip label before leaving. Tapping the image opens
 * MainActivity and then the banner's target screen, chosen by its type. The fields if_click,
 * runnable, timerJump and openScreenDisposable are shared between these callbacks, and onDestroy
 * releases the last three.
 */
package com.dorlalio.kfpt.ui.others;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.entity.Entity_Banner;
import com.dorlalio.kfpt.http.UrlTools;
import com.dorlalio.kfpt.http.model.AppModel;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.onlineschool.tools.JumpManager;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.ui.home_information.Activity_Information_Details;
import com.dorlalio.kfpt.xqlive.ui.ActivityXQLive;

import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 开屏广告页
 */
public class Activity_Advertisement extends Activity {

    /**
     * Stays "-1" until onResourceReady sets "0", which makes the image clickable; the click
     * handler then sets "1", so a second tap does nothing.
     */
    private String if_click = "-1"; //是否可点击

    private ImageView ig_guanggao;
    private TextView tv_tiaoguo;

    private Entity_Banner entityBanner;

    /**
     * The first tick comes 1 s after the image is ready and shows 3, then recLen becomes 2; the
     * ticks at 2 s and 3 s show 2 and 1, and the third tick drops recLen to 0 and leaves the
     * screen.
     */
    private int recLen = 3;

    private Timer timerJump = null;
    private Runnable runnable = null;

    private Handler mHandler = new Handler();

    private Disposable openScreenDisposable = null;

    /**
     * Used both as the Glide load timeout and as the fallback delay, so a slow banner request and
     * a slow image are both cut off at 2000 ms.
     */
    private int requestTimeOut = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        findViewById();

        setListener();

        initData();
    }

    protected void findViewById() {
        ig_guanggao = (ImageView) findViewById(R.id.ig_guanggao);
        tv_tiaoguo = (TextView) findViewById(R.id.tv_tiaoguo);
    }

    protected void setListener() {

        tv_tiaoguo.setOnClickListener(v -> finshActivity());


        ig_guanggao.setOnClickListener(v -> {
            if(if_click.equals("0")){
                if_click = "1";

                // MainActivity is started before the target screen so that it lies beneath it and
                // is reached when the target closes; any other type opens only MainActivity.
                startActivity(new Intent(this, MainActivity.class));

                // Types 1, 2 and 5 open a course and pass the type on, 3 calls toSpecial, 4 calls
                // toBigSpecial, 6 opens a web page with url and name, 7 opens news details by id,
                // and 8 opens the live screen.
                if(entityBanner != null && !Utils.isEmpty("" + entityBanner.getType())){
                    if(entityBanner.getType().equals("1")){
                        new JumpManager().toCourse(this, entityBanner.getOther_id(), "1");
                    }else if(entityBanner.getType().equals("2")){
                        new JumpManager().toCourse(this, entityBanner.getOther_id(), "2");
                    }else if(entityBanner.getType().equals("3")){
                        new JumpManager().toSpecial(this, entityBanner.getOther_id());
                    }else if(entityBanner.getType().equals("4")){
                        new JumpManager().toBigSpecial(this, entityBanner.getOther_id());
                    }else if(entityBanner.getType().equals("5")){
                        new JumpManager().toCourse(this, entityBanner.getOther_id(), "5");
                    }else if(entityBanner.getType().equals("6")){
                        Intent intent = new Intent(this, Activity_Web.class);
                        intent.putExtra("url", entityBanner.getUrl());
                        intent.putExtra("name", entityBanner.getName());
                        startActivity(intent);
                    }else if(entityBanner.getType().equals("7")){ //新闻
                        Intent intent = new Intent(this, Activity_Information_Details.class);
                        intent.putExtra("id", entityBanner.getOther_id());
                        startActivity(intent);
                    }else if(entityBanner.getType().equals("8")){ //直播
                        startActivity(new Intent(this, ActivityXQLive.class));
                    }
                }

                setResult(RESULT_OK, new Intent());
                finish();
            }
        });
    }

    /**
     * This is the common exit used by skip, load failure, request error, the fallback and the
     * countdown end. It removes the pending fallback so that it cannot fire after leaving.
     */
    private void finshActivity() {
        if(runnable != null){
            mHandler.removeCallbacks(runnable);
        }
        startActivity(new Intent(this, MainActivity.class));
        setResult(RESULT_OK, new Intent());
        finish();
    }

    protected void initData() {
        getOpenScreen();
    }

    private void getOpenScreen() {
        // A one-element array lets the listener and the fallback runnable share a flag they can
        // change, since captured locals must be effectively final.
        final boolean[] isPicShowSuccess = {false};
        final Disposable disposable = new AppModel().getOpenScreen(new IBaseModel.OnLoaderListener<Entity_Banner>() {

            @Override
            public void onComplete(Entity_Banner info) {
                entityBanner = info;

                Glide.with(Activity_Advertisement.this)
                        .load(UrlTools.BASE_URL_PIC + info.getImage())
                        .timeout(requestTimeOut)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                finshActivity();
                                // Returning false leaves Glide's default failure handling in
                                // place; the screen has already been left.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if_click = "0";
                                // The image arrived in time, so the fallback is no longer needed.
                                if(runnable != null){
                                    mHandler.removeCallbacks(runnable);
                                }
                                isPicShowSuccess[0] = true;
                                // The guard matters because a TimerTask can be scheduled only
                                // once; scheduling task again would throw.
                                if (timerJump == null) {
                                    timerJump = new Timer();
                                    timerJump.schedule(task, 1000, 1000);
                                }
                                return false;
                            }
                        }).into(ig_guanggao);

            }

            @Override
            public void onError(String code, String msg) {
                finshActivity();
            }
        });

        openScreenDisposable = disposable;

        runnable = new Runnable() {
            @Override
            public void run() {
                // Taken only when the image has not appeared within requestTimeOut. The handler
                // cancels the banner request and clears the pending Glide load into ig_guanggao
                // before leaving.
                if(!isPicShowSuccess[0]){ //未显示图片
                    if(!disposable.isDisposed()){
                        disposable.dispose();
                    }
                    Glide.with(Activity_Advertisement.this).clear(ig_guanggao);
                    finshActivity();
                }
            }
        };
        mHandler.postDelayed(runnable, requestTimeOut);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(timerJump != null){
            timerJump.cancel();
            timerJump = null;
        }
        if(runnable != null){
            mHandler.removeCallbacks(runnable);
        }
        if(openScreenDisposable != null && !openScreenDisposable.isDisposed()){
            openScreenDisposable.dispose();
        }
    }

    /**
     * Runs on the Timer's background thread, so all view work is posted to the main thread.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    Log.e("TAGTimerTask", "run: " + recLen);
                    if (recLen > 0) {
                        tv_tiaoguo.setVisibility(View.VISIBLE);
                        tv_tiaoguo.setText("跳过 " + recLen);
                    } else {
                        tv_tiaoguo.setVisibility(View.GONE);
                    }

                    recLen--;
                    if (recLen <= 0) {
                        if(timerJump != null){
                            timerJump.cancel();
                            timerJump = null;
                        }
                        finshActivity();
                    }
                }
            });
        }
    };


}
