/*
 * Owns one Paho MqttAsyncClient at a time. connect() builds it if needed and starts an
 * asynchronous connect; the success listener calls subscribe(), and a successful subscribe asks
 * the callback to send a type 2 message. Paho reports on its own threads, so every result bound
 * for ChatCallBack is posted through mainHandler. The client field is the shared state:
 * disconnect() clears it, and pending connect listeners compare it with the client they captured.
 * Call setmChatCallBack before connect so early failures reach the callback.
 */
package com.learn.base.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 直播间聊天：连接 MQTT 服务，订阅直播间主题，消息回调在主线程
 */
public class ChatManager {

    private static final String TAG = "ChatManager";

    /**
     * 进入直播间的消息类型
     */
    private static final int TYPE_ENTER = 2;

    private Context mContext;
    private String mqttUrl;
    private String clientId;
    private String subkey;
    private String pubkey;
    private String topic;

    /**
     * Null before the first connect and after disconnect, so the next connect builds a fresh
     * client and the object can connect again.
     */
    private MqttAsyncClient client;
    private ChatCallBack mChatCallBack;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread the MQTT
     * event came from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ChatManager(Context context, String mqttUrl, String clientId, String subkey, String pubkey, String topic) {
        this.mContext = context;
        this.mqttUrl = mqttUrl;
        this.clientId = clientId;
        this.subkey = subkey;
        this.pubkey = pubkey;
        this.topic = topic;
    }

    public void setmChatCallBack(ChatCallBack mChatCallBack) {
        this.mChatCallBack = mChatCallBack;
    }

    public void connect() {
        if (TextUtils.isEmpty(mqttUrl) || TextUtils.isEmpty(clientId)) {
            postFailure("聊天服务地址为空");
            return;
        }
        try {
            if (client == null) {
                client = new MqttAsyncClient(mqttUrl, clientId, new MemoryPersistence());
                client.setCallback(new MqttCallbackExtended() {
                    @Override
                    public void connectComplete(boolean reconnect, String serverURI) {
                    }

                    @Override
                    public void connectionLost(Throwable cause) {
                        // Only reports the loss; nothing here reconnects automatically, so the
                        // owner must call reconnect.
                        postFailure("connectionLost:" + (cause == null ? "" : cause.getMessage()));
                    }

                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        final String response = message.toString();
                        mainHandler.post(() -> {
                            if (mChatCallBack != null) {
                                mChatCallBack.messageArrived(response);
                            }
                        });
                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                    }
                });
            }
            // A live connection returns early, so a repeated connect call does not start a second
            // connect on it.
            if (client.isConnected()) {
                return;
            }

            MqttConnectOptions options = new MqttConnectOptions();
            // A non-clean session asks the broker to keep this client id's subscriptions and
            // queued QoS 1 messages across connections.
            options.setCleanSession(false);
            options.setConnectionTimeout(10);
            options.setKeepAliveInterval(60);
            // Both credentials are optional: pubkey becomes the user name and subkey the password,
            // and an empty value leaves that option unset.
            if (!TextUtils.isEmpty(pubkey)) {
                options.setUserName(pubkey);
            }
            if (!TextUtils.isEmpty(subkey)) {
                options.setPassword(subkey.toCharArray());
            }

            // Captures the client this connect belongs to, because by the time a listener runs,
            // the field may be null or hold a newer client.
            MqttAsyncClient c = client;
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // disconnect() ran while this connect was pending: end it, off the callback thread.
                    if (c != client) {
                        mainHandler.post(() -> release(c));
                        return;
                    }
                    subscribe();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // A failed connect on a dropped client is released without reporting, so a
                    // caller that already disconnected sees no error.
                    if (c != client) {
                        mainHandler.post(() -> release(c));
                        return;
                    }
                    postFailure("connect:" + (exception == null ? "" : exception.getMessage()));
                }
            });
        } catch (MqttException | IllegalArgumentException e) {
            // Construction and connect can also throw at once, e.g. for a malformed server URI,
            // and that is reported the same way as an asynchronous failure.
            Log.e(TAG, "connect", e);
            postFailure("connect:" + e.getMessage());
        }
    }

    /**
     * Runs from the connect success listener on a Paho thread. It asks for QoS 1, so the broker
     * delivers each message at least once and duplicates may reach messageArrived.
     */
    private void subscribe() {
        if (client == null || TextUtils.isEmpty(topic)) {
            return;
        }
        try {
            client.subscribe(topic, 1, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // Nothing is published from this class: on every successful subscribe,
                    // including one after a reconnect, the callback is asked to send type 2 with
                    // empty content.
                    mainHandler.post(() -> {
                        if (mChatCallBack != null) {
                            mChatCallBack.sendMessage(TYPE_ENTER, "");
                        }
                    });
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    postFailure("subscribe:" + (exception == null ? "" : exception.getMessage()));
                }
            });
        } catch (MqttException | IllegalArgumentException e) {
            Log.e(TAG, "subscribe", e);
            postFailure("subscribe:" + e.getMessage());
        }
    }

    /**
     * 断线时重新连接并订阅，已连接时不做处理
     */
    public void reconnect() {
        if (client != null && client.isConnected()) {
            return;
        }
        connect();
    }

    public void disconnect() {
        if (client == null) {
            return;
        }
        // Clearing the field before releasing makes any connect still in flight take its c !=
        // client branch, and lets the next connect build a new client.
        MqttAsyncClient old = client;
        client = null;
        release(old);
    }

    /**
     * Disconnects and closes the client. A connect still pending can be neither; its listener
     * calls this again once it completes.
     */
    private void release(MqttAsyncClient old) {
        if (!old.isConnected()) {
            closeClient(old);
            return;
        }
        try {
            // Disconnect is asynchronous; both listener branches close the client, so it is closed
            // whether or not the disconnect succeeds.
            old.disconnect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    closeClient(old);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    closeClient(old);
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "disconnect", e);
            closeClient(old);
        }
    }

    private void closeClient(MqttAsyncClient c) {
        try {
            c.close();
        } catch (MqttException e) {
            Log.e(TAG, "close", e);
        }
    }

    /**
     * Logs at once on the calling thread, then delivers on the main thread; the callback is read
     * when the post runs, so one set after the failure still receives it.
     */
    private void postFailure(String message) {
        Log.e(TAG, message);
        mainHandler.post(() -> {
            if (mChatCallBack != null) {
                mChatCallBack.onFailure(message);
            }
        });
    }

    public interface ChatCallBack {
        void onFailure(String message);

        /**
         * 需要经服务端转发的消息，如进入直播间 type 2
         */
        void sendMessage(int type, String content);

        void messageArrived(String response);
    }
}
