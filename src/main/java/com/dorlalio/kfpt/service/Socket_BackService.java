/*
 * Keeps a WebSocket open for the current user and forwards each text message it receives as a
 * broadcast. onCreate promotes the service to the foreground on Android 8.0 and later and starts
 * InitSocketThread, which calls initSocket off the main thread. initSocket opens the socket with
 * the user and group ids and schedules heartBeatRunnable on mHandler; the runnable sends a
 * keep-alive text every 15 seconds and, when a send fails, cancels the socket, starts a new
 * connect thread and broadcasts data_agin. mWebSocket is set by the listener's onOpen and read by
 * the heartbeat and onDestroy.
 */
package com.dorlalio.kfpt.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.dorlalio.kfpt.R;
import com.dorlalio.kfpt.base.UserData;
import com.dorlalio.kfpt.tools.Utils;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class Socket_BackService extends Service {
    /**
     * Broadcast action for each received text message, which is carried in the "json" extra;
     * data_agin is the action sent when the heartbeat starts a reconnect.
     */
    public final static String data = "jsondata";
    public final static String data_agin = "jsondata_agin";
    private WebSocket mWebSocket;
    private static final long HEART_BEAT_RATE = 15 * 1000;//每隔15秒进行一次对长连接的心跳检测
    /**
     * Created when the service object is built, so the heartbeat runs on that thread's looper
     * rather than on the connect thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Starts at zero so the first heartbeat run always sends.
     */
    private long sendTime = 0L;
    public static final String CHANNEL_ID_STRING = "service_chatroom";
    //发送心跳包
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                if (!Utils.isEmpty("" + mWebSocket)) {
                    boolean isSuccess = mWebSocket.send("长链接在活着");//就是发送一个消息给服务器
                    // send returns false once the socket is closing or closed, or when its
                    // outgoing queue is full.
                    if (!isSuccess) {//长连接已断开
                        mHandler.removeCallbacks(heartBeatRunnable);
                        mWebSocket.cancel();
                        // The new connect thread schedules the heartbeat again through initSocket,
                        // which is why this run returns without posting itself.
                        new InitSocketThread().start();
                        Intent intent = new Intent();
                        intent.setAction(data_agin);
                        sendBroadcast(intent);
                        Log.e("长链接异常", "尝试再次接连");
                        return;
                    } else {//长连接处于连接状态
                        Log.e("长链接正常", "1111111");
                    }
                    sendTime = System.currentTimeMillis();
                }
            }
            //每隔一定的时间，对长连接进行一次心跳检测
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //android8.0适配 自定义组件中同样适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 新建一个普通级别的通知(notification)渠道
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(channel);
            // Android 8.0 and later require a notification on an existing channel to keep the
            // service in the foreground; id 1 is used for it.
            startForeground(1,
                    new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build());
        }
        new InitSocketThread().start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initSocket() throws UnknownHostException, IOException {
        // A read timeout of zero disables it, so a socket that stays quiet between messages is not
        // dropped for being idle.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        // Without both a user id and a group id no connection is made and no heartbeat is
        // scheduled.
        if (Utils.isEmpty("" + UserData.getUserId(this)) || Utils.isEmpty("" + UserData.get_tis_id(this)))
            return;
        Request request = new Request.Builder().url("ws://chat.example:8282/?uid=" + UserData.getUserId(this) + "&group=" + UserData.get_tis_id(this)).build();
        WebSocketListener mWebSocketListener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                mWebSocket = webSocket;
                Log.e("长链接连接成功", "00000000000000000000");
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                Intent intent = new Intent();
                intent.setAction(data);
                intent.putExtra("json", text);
                sendBroadcast(intent);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable e, Response response) {
                super.onFailure(webSocket, e, response);
            }
        };
        client.newWebSocket(request, mWebSocketListener);
        // No further calls are made on this client, since each reconnect builds a new one, so its
        // dispatcher executor is shut down once the connect call has been queued.
        client.dispatcher().executorService().shutdown();
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebSocket != null) {
            // Close code 1000 is a normal closure; the heartbeat is only removed here when a
            // socket had been opened.
            mWebSocket.close(1000, null);
            mHandler.removeCallbacks(heartBeatRunnable);
        }
    }

    class InitSocketThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                initSocket();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
