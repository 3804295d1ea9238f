/*
 * Declares the server endpoints as Retrofit methods, each returning an RxJava Observable that
 * sends nothing until it is subscribed and sends again on every new subscription. The paths are
 * relative, so RetrofitClient's interceptor picks the host at send time. Three request styles
 * appear: GETs with no parameters, form posts whose @Field values Retrofit URL-encodes, and posts
 * whose whole body the caller builds as a RequestBody or MultipartBody. Gson parses results into
 * the declared bean types, and an HTTP error status reaches the subscriber as an error instead of
 * a bean.
 */
package unnamed;

import com.synonex.andriod.bean.AuditListBean;
import com.synonex.andriod.bean.BaseData;
import com.synonex.andriod.bean.CateBean;
import com.synonex.andriod.bean.DownloadApkBean;
import com.synonex.andriod.bean.HallIndexBean;
import com.synonex.andriod.bean.HallKLineBean;
import com.synonex.andriod.bean.InitBean;
import com.synonex.andriod.bean.MyDDCoinBean;
import com.synonex.andriod.bean.MyDDCoinRecordBean;
import com.synonex.andriod.bean.Order;
import com.synonex.andriod.bean.PayOrderAliBean;
import com.synonex.andriod.bean.PayOrderWxBean;
import com.synonex.andriod.bean.PropertyBean;
import com.synonex.andriod.bean.SellRecordBean;
import com.synonex.andriod.bean.SignBean;
import com.synonex.andriod.bean.TaskBean;
import com.synonex.andriod.bean.TaskConfBean;
import com.synonex.andriod.bean.TaskConfBrotherBean;
import com.synonex.andriod.bean.TaskDetailBean;
import com.synonex.andriod.bean.TaskInfoBean;
import com.synonex.andriod.bean.TaskItemBean;
import com.synonex.andriod.bean.TaskUserDetailBean;
import com.synonex.andriod.bean.UploadBean;
import com.synonex.andriod.bean.UserBeans;
import com.synonex.andriod.ui.bean.InviteRecordBean;
import com.synonex.andriod.ui.bean.ProfitRecordBean;
import com.synonex.andriod.ui.bean.SellDetailBean;
import com.synonex.andriod.ui.bean.SellIndexBean;
import com.synonex.andriod.ui.bean.SellResultBean;
import com.synonex.andriod.ui.my.bean.AboutBean;
import com.synonex.andriod.ui.my.bean.AliPayBean;
import com.synonex.andriod.ui.my.bean.AuthResultBean;
import com.synonex.andriod.ui.my.bean.ExtraBean;
import com.synonex.andriod.ui.my.bean.FaceBean;
import com.synonex.andriod.ui.my.bean.InviteBean;
import com.synonex.andriod.ui.my.bean.Messageexist;
import com.synonex.andriod.ui.my.bean.MyOrderBean;
import com.synonex.andriod.ui.my.bean.MyUserBean;
import com.synonex.andriod.ui.my.bean.MyWelletBean;
import com.synonex.andriod.ui.my.bean.MyrequestBean;
import com.synonex.andriod.ui.my.bean.RechargeBean;
import com.synonex.andriod.ui.my.bean.RecordBean;
import com.synonex.andriod.ui.my.bean.SysmessageBean;
import com.synonex.andriod.ui.my.bean.WithDrawalBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The app server's endpoints, one per ApiService call. The paths are api/ + the ApiService
 * method's name; stubs/server serves them. Account calls name their fields by what the screens pass
 * (login's last argument is the password, sendSmsCode sends an SMS code to a phone).
 */
public interface RetrofitApi {
    /**
     * Takes no parameters and no body; like every GET here, it carries only the header token, if
     * one is stored.
     */
    @GET("api/getDownloadApk")
    Observable<DownloadApkBean> getDownloadApk();

    @FormUrlEncoded
    @POST("api/bindAlipay")
    Observable<BaseData> bindAlipay(@Field("username") String username, @Field("password") String password);

    /**
     * The token also travels here as a form field, apart from the token header that RetrofitClient
     * adds; paging uses currentPage and pageSize.
     */
    @FormUrlEncoded
    @POST("api/getAuditList")
    Observable<AuditListBean> getAuditList(@Field("token") String token, @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

    /**
     * The caller supplies the whole body, so the content type and encoding are whatever that
     * RequestBody declares; RequestSigner.createBody, for one, gives a form body.
     */
    @POST("api/auditUserTask")
    Observable<BaseData> auditUserTask(@Body RequestBody body);

    /**
     * A POST that returns the task's user detail bean rather than BaseData.
     */
    @FormUrlEncoded
    @POST("api/appealOrder")
    Observable<TaskUserDetailBean> appealOrder(@Field("userTaskId") String userTaskId);

    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseData> register(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password, @Field("invite_code") String invite_code, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/getTaskConfBrother")
    Observable<TaskConfBrotherBean> getTaskConfBrother(@Field("taskConfId") String taskConfId);

    /**
     * The image is a plain form string, so its whole content is URL-encoded into the body.
     */
    @FormUrlEncoded
    @POST("api/verifyFace")
    Observable<FaceBean> verifyFace(@Field("id") String id, @Field("image") String image);

    /**
     * type is sent as a decimal string; for example, 2 becomes "2".
     */
    @FormUrlEncoded
    @POST("api/getProperty")
    Observable<PropertyBean> getProperty(@Field("type") int type);

    /**
     * id is an int here but a String in most other endpoints, so callers must convert it to match.
     */
    @FormUrlEncoded
    @POST("api/markMessageRead")
    Observable<BaseData> markMessageRead(@Field("id") int id);

    /**
     * content is a single form field that Retrofit URL-encodes, so any text can be sent.
     */
    @FormUrlEncoded
    @POST("api/submitTask")
    Observable<BaseData> submitTask(@Field("taskId") String taskId, @Field("content") String content);

    @GET("api/getHallIndex")
    Observable<HallIndexBean> getHallIndex();

    @FormUrlEncoded
    @POST("api/getOrder")
    Observable<Order> getOrder(@Field("orderId") String orderId);

    /**
     * Pages with page and size, unlike the currentPage and pageSize pair of getAuditList and
     * getMyOrders.
     */
    @FormUrlEncoded
    @POST("api/getDDCoinRecords")
    Observable<MyDDCoinRecordBean> getDDCoinRecords(@Field("page") int page, @Field("size") int size, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/setPayPassword")
    Observable<BaseData> setPayPassword(@Field("truename") String truename, @Field("account") String account);

    @GET("api/getHallKLine")
    Observable<HallKLineBean> getHallKLine();

    @GET("api/getMyDDCoin")
    Observable<MyDDCoinBean> getMyDDCoin();

    /**
     * A POST whose body the caller builds; RetrofitClient still adds the header token
     * independently of it.
     */
    @POST("api/getUserByToken")
    Observable<UserBeans> getUserByToken(@Body RequestBody body);

    @GET("api/getAbout")
    Observable<AboutBean> getAbout();

    @FormUrlEncoded
    @POST("api/updateTaskStatus")
    Observable<BaseData> updateTaskStatus(@Field("type") int type, @Field("id") String id);

    @GET("api/getMessageExist")
    Observable<Messageexist> getMessageExist();

    @FormUrlEncoded
    @POST("api/getSellDetail")
    Observable<SellDetailBean> getSellDetail(@Field("id") String id);

    /**
     * Only page is sent, with no page size.
     */
    @FormUrlEncoded
    @POST("api/getSellRecords")
    Observable<SellRecordBean> getSellRecords(@Field("page") int page);

    /**
     * money is a String, so the caller controls its exact formatting, unlike the float amount of
     * withdraw.
     */
    @FormUrlEncoded
    @POST("api/createWxPayOrder")
    Observable<PayOrderWxBean> createWxPayOrder(@Field("money") String money, @Field("orderId") String orderId);

    @GET("api/getMyWallet")
    Observable<MyWelletBean> getMyWallet();

    /**
     * Sends the token as a form field, as getAuditList does.
     */
    @FormUrlEncoded
    @POST("api/getSign")
    Observable<SignBean> getSign(@Field("token") String token);

    @GET("api/getExtra")
    Observable<ExtraBean> getExtra();

    @FormUrlEncoded
    @POST("api/cancelTask")
    Observable<BaseData> cancelTask(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/markRead")
    Observable<BaseData> markRead(@Field("type") int type);

    /**
     * Returns the same TaskUserDetailBean as appealOrder.
     */
    @FormUrlEncoded
    @POST("api/getTaskUserInfo")
    Observable<TaskUserDetailBean> getTaskUserInfo(@Field("id") String id);

    /**
     * Returns the same bean as getTaskDetail, but the id travels as taskId rather than id.
     */
    @FormUrlEncoded
    @POST("api/getTaskDetailById")
    Observable<TaskDetailBean> getTaskDetailById(@Field("taskId") String taskId);

    @GET("api/getTaskConf")
    Observable<TaskConfBean> getTaskConf();

    @POST("api/updateUserInfo")
    Observable<BaseData> updateUserInfo(@Body RequestBody body);

    @GET("api/getAliPayInfo")
    Observable<AliPayBean> getAliPayInfo();

    @POST("api/uploadImage")
    Observable<UploadBean> uploadImage(@Body MultipartBody body);

    @FormUrlEncoded
    @POST("api/getMyOrders")
    Observable<MyOrderBean> getMyOrders(@Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

    /**
     * code and password are both form fields, and Retrofit omits whichever one is null from the
     * form.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<UserBeans> login(@Field("mobile") String mobile, @Field("type") int type, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/authenticate")
    Observable<AuthResultBean> authenticate(@Field("username") String username, @Field("accessToken") String accessToken);

    @GET("api/getSysMessages")
    Observable<SysmessageBean> getSysMessages();

    /**
     * Changes state yet is a GET, so it has no body and carries only the header token.
     */
    @GET("api/markAllNoticesRead")
    Observable<BaseData> markAllNoticesRead();

    /**
     * Has the same fields as createWxPayOrder; only the path and the result bean differ.
     */
    @FormUrlEncoded
    @POST("api/createAliPayOrder")
    Observable<PayOrderAliBean> createAliPayOrder(@Field("money") String money, @Field("orderId") String orderId);

    // The token goes with the call: SetCenterActivity clears it before the request is sent.
    @GET("api/logout")
    Observable<BaseData> logout(@Header("token") String token);

    @GET("api/getInvite")
    Observable<InviteBean> getInvite();

    @GET("api/getHotTasks")
    Observable<TaskBean> getHotTasks();

    @GET("api/getTasks")
    Observable<TaskBean> getTasks();

    @FormUrlEncoded
    @POST("api/getTaskDetail")
    Observable<TaskDetailBean> getTaskDetail(@Field("id") String id);

    @GET("api/getRecommendedTasks")
    Observable<TaskBean> getRecommendedTasks();

    /**
     * id is an int here, while cancelTask and takeTask take a String id.
     */
    @FormUrlEncoded
    @POST("api/giveUpOrder")
    Observable<BaseData> giveUpOrder(@Field("id") int id);

    @FormUrlEncoded
    @POST("api/getMyRequests")
    Observable<MyrequestBean> getMyRequests(@Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

    @GET("api/getWithdrawals")
    Observable<WithDrawalBean> getWithdrawals();

    @GET("api/getRecords")
    Observable<RecordBean> getRecords();

    @GET("api/getMyUser")
    Observable<MyUserBean> getMyUser();

    @GET("api/getInit")
    Observable<InitBean> getInit();

    @FormUrlEncoded
    @POST("api/getSellResult")
    Observable<SellResultBean> getSellResult(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/getInviteRecords")
    Observable<InviteRecordBean> getInviteRecords(@Field("page") int page);

    @FormUrlEncoded
    @POST("api/sendSmsCode")
    Observable<BaseData> sendSmsCode(@Field("mobile") String mobile, @Field("type") int type);

    @GET("api/getSellIndex")
    Observable<SellIndexBean> getSellIndex();

    /**
     * Pages with currentPage only and filters by name.
     */
    @FormUrlEncoded
    @POST("api/getTaskItems")
    Observable<TaskItemBean> getTaskItems(@Field("name") String name, @Field("currentPage") int currentPage);

    /**
     * The search criteria go in the caller-built body rather than in fields.
     */
    @POST("api/searchTasks")
    Observable<TaskItemBean> searchTasks(@Body RequestBody body);

    @GET("api/getCategories")
    Observable<CateBean> getCategories();

    @FormUrlEncoded
    @POST("api/payTask")
    Observable<BaseData> payTask(@Field("account") String account, @Field("rtmp_path") String rtmp_path);

    /**
     * Returns the same SysmessageBean type as getSysMessages, so one parser handles both lists.
     */
    @GET("api/getNotices")
    Observable<SysmessageBean> getNotices();

    /**
     * password and repassword are sent as given; nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("api/resetPassword")
    Observable<BaseData> resetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("repassword") String repassword, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/takeTask")
    Observable<BaseData> takeTask(@Field("id") String id);

    @POST("api/submitMyAudit")
    Observable<BaseData> submitMyAudit(@Body RequestBody body);

    @GET("api/getTaskInfo")
    Observable<TaskInfoBean> getTaskInfo();

    /**
     * Retrofit sends the float through String.valueOf, so 100f goes as "100.0" and 0.1f as "0.1".
     */
    @FormUrlEncoded
    @POST("api/withdraw")
    Observable<BaseData> withdraw(@Field("amount") float amount);

    /**
     * Returns the same Order as createTask; the two differ only in path and in the body the caller
     * sends.
     */
    @POST("api/createFlaggedTask")
    Observable<Order> createFlaggedTask(@Body RequestBody body);

    @POST("api/createTask")
    Observable<Order> createTask(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/getProfitRecords")
    Observable<ProfitRecordBean> getProfitRecords(@Field("page") int page);

    @GET("api/getRechargeInfo")
    Observable<RechargeBean> getRechargeInfo();
}
