/*
 * Wraps the REST calls of the live-course area so that callers receive results through a listener
 * instead of RxJava streams. One API proxy is created in the constructor and shared by every
 * method. Each method builds a request, unwraps the reply with ResponseTransformer, and subscribes
 * once, so every call reaches the network right away. Each reply is then passed to the listener's
 * onComplete, or an ApiException to its onError. A few methods combine two requests into one list,
 * chain a second request on the first reply, or turn an empty or placeholder reply into a local
 * "no data" error.
 */
package com.dorlalio.kfpt.http.model;

import com.learn.http.RetrofitUtil;
import com.learn.http.exception.ApiException;
import com.learn.http.exception.ErrorConsumer;
import com.learn.http.reponse.GsonTransformer;
import com.learn.http.reponse.ResponseTransformer;
import com.dorlalio.kfpt.entity.Entity_FenXiang;
import com.dorlalio.kfpt.entity.Entity_Home_Data;
import com.dorlalio.kfpt.entity.Entity_ZhiJieKan;
import com.dorlalio.kfpt.http.api.XqLiveApi;
import com.dorlalio.kfpt.huokebao.bean.XqOrderInfoBean;
import com.dorlalio.kfpt.huokebao.model.IBaseModel;
import com.dorlalio.kfpt.tools.Utils;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveChatHistory;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveClover;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveInfo;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomCourse;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomDoc;
import com.dorlalio.kfpt.xqlive.entity.EntityLiveRoomShareBank;
import com.dorlalio.kfpt.xqlive.entity.EntityOfflineCourse;
import com.dorlalio.kfpt.xqlive.entity.EntityQuesDesc;
import com.dorlalio.kfpt.xqlive.entity.EntityQuesInfo;
import com.dorlalio.kfpt.xqlive.entity.EntityStaffServiceInfo;
import com.dorlalio.kfpt.xqlive.entity.EntityXqCate;
import com.dorlalio.kfpt.xqlive.entity.EntityXqCourse;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDet;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDetInfo;
import com.dorlalio.kfpt.xqlive.entity.EntityXqOfflineDiscountDet;
import com.dorlalio.kfpt.xqlive.entity.EntityXqVip;
import com.dorlalio.kfpt.xqlive.entity.EntityXqVipInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-request state, so one instance can serve many calls. Each result is delivered only
 * through the listener passed to that call, and nothing is returned to the caller.
 */
public class XqLiveModel implements IBaseModel{

    /**
     * Retrofit proxy created once in the constructor and reused by every request method. It is
     * never reassigned.
     */
    private XqLiveApi xqLiveApi;

    public XqLiveModel() {
        // Builds the proxy from the shared Retrofit instance, so the base URL, client and
        // converters all come from RetrofitUtil.
        xqLiveApi= RetrofitUtil.getRetrofit().create(XqLiveApi.class);
    }


    /**
     * Requests the home screen data with the fixed argument 6 and passes the unwrapped DataBean
     * straight to onComplete. Any failure reaches onError with the exception's code and message.
     */
    public void getHomeInfo(final OnLoaderListener resultListener){
        xqLiveApi.getHomeInfo(6)
                .compose(new ResponseTransformer<Entity_Home_Data.DataBean>())
                .subscribe(new Consumer<Entity_Home_Data.DataBean>() {
                    @Override
                    public void accept(Entity_Home_Data.DataBean entityXqCateResponse) throws Exception {
                        resultListener.onComplete(entityXqCateResponse);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        // The same error mapping is repeated in most methods below: code and
                        // message from the ApiException, with no retry.
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Loads the course list for one category id and hands the unwrapped list to the listener
     * unchanged.
     */
    public void getHomeMoreData(final OnLoaderListener resultListener,String cateId){
        xqLiveApi.getHomeMoreData(cateId)
                .compose(new ResponseTransformer<List<EntityXqCourse>>())
                .subscribe(new Consumer<List<EntityXqCourse>>() {
                    @Override
                    public void accept(List<EntityXqCourse> entityXqCateResponse) throws Exception {
                        resultListener.onComplete(entityXqCateResponse);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Fetches one page of category courses together with the matching banner and delivers both as
     * a two-element list: index 0 holds the course reply and index 1 the banner reply. The
     * listener gets exactly one callback, either onComplete with that list or onError.
     */
    public void getAllCateData(final OnLoaderListener resultListener, String courseType,String cateId,final int page, int pageSize,int sort, int addFirstBanner){

        // Raw Observable types are used here, so the generic checks on the transformer and
        // consumer below are unchecked. The request is only built at this point and is sent when
        // concat subscribes to it.
        Observable cateData = xqLiveApi.getCateData(courseType, cateId, page, pageSize,sort);
        // banner type 1 only when the first banner is requested for course type "0"
        int type=0;
        // The int comparison is evaluated first, so a null courseType only throws when
        // addFirstBanner is 1. For example, addFirstBanner=1 with courseType "0" gives type 1,
        // while addFirstBanner=1 with courseType "2" gives type 0.
        if(addFirstBanner==1&&courseType.equals("0")){
            type=1;
        }

        // The category id is passed first and the course type second, the reverse of the order
        // used by getCateData.
        Observable banner = xqLiveApi.getOfflineBanner(cateId, courseType, type);

        // Collector shared by the consumer and the completion action. It is filled in subscription
        // order, so the course reply always comes before the banner reply.
        final List<Object> objects = new ArrayList<>();

        // concat subscribes to the banner request only after the course request completes. If the
        // course request fails, the banner is never requested, and the error consumer fires
        // instead of the completion action.
        Observable.concat(cateData,banner)
                .compose(new ResponseTransformer<List<Object>>())
                .subscribe(new Consumer<List<Object>>() {
            @Override
            public void accept(List<Object> o) throws Exception {
                // Each emission is one whole reply list added as a single element, so a full run
                // leaves exactly one entry per request.
                objects.add(o);
            }
        }, new ErrorConsumer() {
            @Override
            protected void error(ApiException e) {
                // After onError RxJava does not run the completion action, so the size check below
                // never produces a second callback.
                resultListener.onError(e.getCode(),e.getErrorMsg());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // Any source that completes without emitting leaves fewer than two entries. In
                // that case a local failure is reported rather than a partial result.
                if(objects.size()==2) {
                    resultListener.onComplete(objects);
                }else {
                    // Local code "1111" with a "data request failed" message. It is not a server
                    // code.
                    resultListener.onError("1111", "数据请求失败");
                }

            }
        });
    }

    /**
     * Same paged course request as in getAllCateData but without the banner, delivering only the
     * unwrapped course list.
     */
    public void getCateData(final OnLoaderListener resultListener, String courseType,String cateId,final int page, int pageSize,int sort){

        xqLiveApi.getCateData(courseType, cateId, page, pageSize,sort)
                .compose(new ResponseTransformer<List<EntityXqCourse>>())
                .subscribe(new Consumer<List<EntityXqCourse>>() {
                    @Override
                    public void accept(List<EntityXqCourse> entityXqCateResponse) throws Exception {
                        resultListener.onComplete(entityXqCateResponse);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Pairs the recommended courses of a category with a banner, using the same concat-and-count
     * pattern as getAllCateData. Index 0 is the recommendation reply and index 1 the banner reply.
     */
    public void getAllCateReCommendData(final OnLoaderListener resultListener,String cateId){
        Observable cateReCommendData = xqLiveApi.getCateReCommendData(cateId);

        // Always requests banner type 1, with the category id in the second position and an empty
        // first argument.
        Observable banner = xqLiveApi.getOfflineBanner("", cateId, 1);

        final List<Object> objects = new ArrayList<>();

        Observable.concat(cateReCommendData,banner)
                .compose(new ResponseTransformer<>())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        objects.add(o);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Exactly two emissions are required, one per source, before onComplete is
                        // called. Fewer leads to the local "1111" error.
                        if(objects.size()==2) {
                            resultListener.onComplete(objects);
                        }else {
                            resultListener.onError("1111", "数据请求失败");
                        }
                    }
                });
    }

    /**
     * Loads the course category list and forwards it unchanged.
     */
    public void getCate(final OnLoaderListener resultListener){
        xqLiveApi.getCate()
                .compose(new ResponseTransformer<List<EntityXqCate>>())
                .subscribe(new Consumer<List<EntityXqCate>>() {
                    @Override
                    public void accept(List<EntityXqCate> entityXqCateResponse) throws Exception {
                        resultListener.onComplete(entityXqCateResponse);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Loads one page of offline courses for a course type and category. Paging values are passed
     * through untouched.
     */
    public void getOfflineCourseData(final OnLoaderListener resultListener, String courseType, String cateId, final int page, int pageSize){
        xqLiveApi.getOfflineCourseData(courseType, cateId, page, pageSize)
                .compose(new ResponseTransformer<List<EntityOfflineCourse>>())
                .subscribe(new Consumer<List<EntityOfflineCourse>>() {
                    @Override
                    public void accept(List<EntityOfflineCourse> o) throws Exception {
                        resultListener.onComplete(o);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }


    /**
     * Fetches the caller's VIP information and forwards the unwrapped object.
     */
    public void getVipInfo(final OnLoaderListener resultListener){
        xqLiveApi.getVipInfo()
                .compose(new ResponseTransformer<EntityXqVipInfo>())
                .subscribe(new Consumer<EntityXqVipInfo>() {
                    @Override
                    public void accept(EntityXqVipInfo entityXqVipInfo) throws Exception {
                        resultListener.onComplete(entityXqVipInfo);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Books a course. On success a toast is shown before the listener gets the server's string
     * reply.
     */
    public void apponitCourse(final OnLoaderListener resultListener, String courseId){
        xqLiveApi.apponitCourse(courseId)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String orderInfoBean) throws Exception {
                        Utils.showtoast("预约成功");
                        resultListener.onComplete(orderInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        // Failures are only shown as a toast with the server message, and the
                        // listener gets no onError callback for this method.
                        Utils.showtoast(e.getErrorMsg());
                    }
                });

    }
    /**
     * Reduces the VIP list to its first element. Only that element is delivered, and only when its
     * info is non-null.
     */
    public void getVipList(final OnLoaderListener resultListener){
        xqLiveApi.getVipList()
                .compose(new ResponseTransformer<List<EntityXqVip>>())
                .subscribe(new Consumer<List<EntityXqVip>>() {
                    @Override
                    public void accept(List<EntityXqVip> orderInfoBean) throws Exception {

                        // A null or empty list and a first element without info both become the
                        // local error "0001" with a "no data" message. Elements after the first
                        // are ignored.
                        if(orderInfoBean!=null&&orderInfoBean.size()>0) {

                            if(orderInfoBean.get(0).getInfo()!=null) {
                                resultListener.onComplete(orderInfoBean.get(0));
                            }
                            else {
                                resultListener.onError("0001","无数据");
                            }
                        }else {
                            resultListener.onError("0001","无数据");
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });

    }
    /**
     * Places a VIP purchase and hands the returned order bean to the listener. No toast or local
     * check is done here.
     */
    public void buyXqVip(final OnLoaderListener resultListener, String xqVipId){
        xqLiveApi.buyXqVip(xqVipId)
                .compose(new ResponseTransformer<XqOrderInfoBean>())
                .subscribe(new Consumer<XqOrderInfoBean>() {
                    @Override
                    public void accept(XqOrderInfoBean orderInfoBean) throws Exception {
                        resultListener.onComplete(orderInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Same as getCate but against the offline category endpoint.
     */
    public void getOfflineCate(final OnLoaderListener resultListener){
        xqLiveApi.getOfflineCate()
                .compose(new ResponseTransformer<List<EntityXqCate>>())
                .subscribe(new Consumer<List<EntityXqCate>>() {
                    @Override
                    public void accept(List<EntityXqCate> entityXqCateResponse) throws Exception {
                        resultListener.onComplete(entityXqCateResponse);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Loads an offline course's detail, then its discount details using the course ids from that
     * detail. It delivers [detail, discountList] as one list.
     */
    public void getOfflineDet(final OnLoaderListener resultListener, String courseId){

        // Shared between the outer and inner consumers. The detail is always added before the
        // discount list, which fixes the index of each.
        final List<Object> list = new ArrayList<>();
        xqLiveApi.getOfflineDet(courseId)
                .compose(new ResponseTransformer<EntityXqOfflineDet>())
                .subscribe(new Consumer<EntityXqOfflineDet>() {
                    @Override
                    public void accept(EntityXqOfflineDet entityXqOfflineDet) throws Exception {
                        list.add(entityXqOfflineDet);
                        // The second request depends on the first reply, so it is started only
                        // from inside this consumer. A failure here still calls onError, but the
                        // detail already in the list is not delivered.
                        xqLiveApi.getOfflineDisCountDet(entityXqOfflineDet.getCourse_ids())
                                .compose(new ResponseTransformer<List<EntityXqOfflineDiscountDet>>())
                                .subscribe(new Consumer<List<EntityXqOfflineDiscountDet>>() {
                                    @Override
                                    public void accept(List<EntityXqOfflineDiscountDet> list1) throws Exception {
                                        list.add(list1);
                                        // onComplete is called only from the inner consumer, so
                                        // the listener never sees the list with just one entry.
                                        resultListener.onComplete(list);
                                    }
                                }, new ErrorConsumer() {
                                    @Override
                                    protected void error(ApiException e) {
                                        resultListener.onError(e.getCode(),e.getErrorMsg());
                                    }
                                });
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Loads the extended info of one offline course and forwards it without checks.
     */
    public void getOfflineCourseInfo(final OnLoaderListener resultListener, String courseId){
        xqLiveApi.getOfflineCourseInfo(courseId)
                .compose(new ResponseTransformer<EntityXqOfflineDetInfo>())
                .subscribe(new Consumer<EntityXqOfflineDetInfo>() {
                    @Override
                    public void accept(EntityXqOfflineDetInfo entityXqOfflineDet) throws Exception {

                        resultListener.onComplete(entityXqOfflineDet);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }
    /**
     * Requests live-room info for a session, URL, room and role, all passed through unchanged.
     */
    public void getLiveInfo(final OnLoaderListener resultListener, String sessionId, String url, String roomId, int role){
        xqLiveApi.getLiveInfo(sessionId, url, roomId, role)
                .compose(new ResponseTransformer<EntityLiveInfo>())
                .subscribe(new Consumer<EntityLiveInfo>() {
                    @Override
                    public void accept(EntityLiveInfo entityLiveInfo) throws Exception {
                        resultListener.onComplete(entityLiveInfo);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    public void getLiveChatHistory(final OnLoaderListener resultListener, String roomId){
        // Passes the fixed values 1 and 50 with the room id, so every call asks for the same slice
        // of the history.
        xqLiveApi.getLiveChatHistory(roomId, 1, 50)
                .compose(new ResponseTransformer<EntityLiveChatHistory>())
                .subscribe(new Consumer<EntityLiveChatHistory>() {
                    @Override
                    public void accept(EntityLiveChatHistory livePageHis) throws Exception {
                        resultListener.onComplete(livePageHis);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Sends a chat message. Only error code "10003" is reported as a failure; any other error is
     * turned into success.
     */
    public void sendLiveMessage(final OnLoaderListener resultListener, String mess_type, int mess_to, String mess_text){
        xqLiveApi.sendLiveMessage(mess_type, mess_to, mess_text)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String livePageHis) throws Exception {
                        resultListener.onComplete(livePageHis);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {

                        // getCode() must be non-null here, otherwise equals throws inside the
                        // error handler.
                        if(e.getCode().equals("10003")) {
                            resultListener.onError(e.getCode(), e.getErrorMsg());
                        }
                        else {
                            // Any other code completes with an empty string, so callers cannot
                            // tell these failures apart from a success that returns an empty body.
                            resultListener.onComplete("");
                        }
                    }
                });
    }


    /**
     * Submits a sign-in for a live room with the sign type and phone number, and forwards the
     * string reply.
     */
    public void liveSign(final OnLoaderListener resultListener, String roomId, String course_id, int sign_type, String telephone){
        xqLiveApi.liveSign(roomId, course_id, sign_type, telephone)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String livePageHis) throws Exception {
                        resultListener.onComplete(livePageHis);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }


    public void getLiveRoomCourse(final OnLoaderListener resultListener, String room_id){

        // Uses the fixed second argument 1, while getLiveRoomDoc uses 2 with otherwise the same
        // shape.
        xqLiveApi.getLiveRoomCourse(room_id, 1)
                .compose(new ResponseTransformer<List<EntityLiveRoomCourse>>())
                .subscribe(new Consumer<List<EntityLiveRoomCourse>>() {
                    @Override
                    public void accept(List<EntityLiveRoomCourse> list) throws Exception {
                        resultListener.onComplete(list);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }


    public void getLiveRoomDoc(final OnLoaderListener resultListener, String room_id){

        // Second argument fixed at 2. The reply is decoded as a list of documents.
        xqLiveApi.getLiveRoomDoc(room_id, 2)
                .compose(new ResponseTransformer<List<EntityLiveRoomDoc>>())
                .subscribe(new Consumer<List<EntityLiveRoomDoc>>() {
                    @Override
                    public void accept(List<EntityLiveRoomDoc> list) throws Exception {
                        resultListener.onComplete(list);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    /**
     * Unlike the other methods, this reply is decoded whole by GsonTransformer and not unwrapped.
     * The method therefore checks the envelope's error code itself.
     */
    public void getLiveRoomShareBank(final OnLoaderListener resultListener, String room_id){

        xqLiveApi.getLiveRoomShareBank(room_id)
                .compose(new GsonTransformer<EntityLiveRoomShareBank>())
                .subscribe(new Consumer<EntityLiveRoomShareBank>() {
                    @Override
                    public void accept(EntityLiveRoomShareBank bank) throws Exception {
                        // An error code of "0" means success. Any other code goes to onError with
                        // the server's own code and message. A null code would throw here.
                        if(bank.getErrcode().equals("0")) {
                            resultListener.onComplete(bank);
                        }else {
                            resultListener.onError(bank.getErrcode(),bank.getMsg());
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }

    public void getShareInfo(final OnLoaderListener resultListener, String room_id, String friend_id, String session_id){

        // The value 1 is fixed between the friend id and the session id. The reply is unwrapped to
        // the share DataBean.
        xqLiveApi.getShareInfo(room_id, friend_id,1, session_id)
                .compose(new ResponseTransformer<Entity_FenXiang.DataBean>())
                .subscribe(new Consumer<Entity_FenXiang.DataBean>() {
                    @Override
                    public void accept(Entity_FenXiang.DataBean bank) throws Exception {

                        resultListener.onComplete(bank);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }


    public void getLiveClover(final OnLoaderListener resultListener){

        // Always requests with the string "3" and forwards the decoded reward info.
        xqLiveApi.getLiveClover("3")
                .compose(new ResponseTransformer<EntityLiveClover>())
                .subscribe(new Consumer<EntityLiveClover>() {
                    @Override
                    public void accept(EntityLiveClover entityLiveClover) throws Exception {
                        resultListener.onComplete(entityLiveClover);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }
    /**
     * Claims a reward for a log entry and course, and forwards the server's string reply.
     */
    public void receiveRewards(final OnLoaderListener resultListener, String log_id, String course_id){

        xqLiveApi.receiveRewards(log_id, course_id)
                .compose(new ResponseTransformer<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String entityLiveClover) throws Exception {
                        resultListener.onComplete(entityLiveClover);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }


    /**
     * Fetches the questionnaire for one course, decoded into the nested questionnaire bean type.
     */
    public void getQuestionnaireInfo(final OnLoaderListener resultListener, String course_id){

        xqLiveApi.getQuestionnaireInfo(course_id)
                .compose(new ResponseTransformer<Entity_ZhiJieKan.DataBean.QuestionnaireBean>())
                .subscribe(new Consumer<Entity_ZhiJieKan.DataBean.QuestionnaireBean>() {
                    @Override
                    public void accept(Entity_ZhiJieKan.DataBean.QuestionnaireBean questionnaireBean) throws Exception {
                        resultListener.onComplete(questionnaireBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }




    /**
     * Fetches the questionnaire list and forwards it unchanged.
     */
    public void getQuesList(final OnLoaderListener resultListener){
        xqLiveApi.getQuesList()
                .compose(new ResponseTransformer<EntityQuesInfo>())
                .subscribe(new Consumer<EntityQuesInfo>() {
                    @Override
                    public void accept(EntityQuesInfo orderInfoBean) throws Exception {
                        resultListener.onComplete(orderInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });

    }
    /**
     * The parameter is passed straight through as the questionnaire key.
     */
    public void getQuesDesc(final OnLoaderListener resultListener, String xqVipId){
        xqLiveApi.getQuesDesc(xqVipId)
                .compose(new ResponseTransformer<EntityQuesDesc>())
                .subscribe(new Consumer<EntityQuesDesc>() {
                    @Override
                    public void accept(EntityQuesDesc orderInfoBean) throws Exception {
                        resultListener.onComplete(orderInfoBean);
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }



    /**
     * Loads the assigned staff service. An id of "0" is reported as "no data" instead of being
     * delivered.
     */
    public void getStaffService(final OnLoaderListener resultListener){
        xqLiveApi.getStaffService()
                .compose(new ResponseTransformer<EntityStaffServiceInfo>())
                .subscribe(new Consumer<EntityStaffServiceInfo>() {
                    @Override
                    public void accept(EntityStaffServiceInfo entityStaffServiceInfo) throws Exception {

                        // A null id would throw here. Only the exact string "0" is treated as "no
                        // data", using local code "0001".
                        if(entityStaffServiceInfo.getId().equals("0")){
                            resultListener.onError("0001","无数据");
                        }
                        else {
                            resultListener.onComplete(entityStaffServiceInfo);
                        }

                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void error(ApiException e) {
                        resultListener.onError(e.getCode(),e.getErrorMsg());
                    }
                });
    }



}
