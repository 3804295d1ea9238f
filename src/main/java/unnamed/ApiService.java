/*
 * Static facade over the Retrofit interface RetrofitApi: every method asks it for an Observable of
 * a response bean and returns that Observable set to subscribe on RxJava's io scheduler and
 * deliver results on the Android main thread. Some methods reuse the shared api proxy through
 * applySchedulers. Others create a fresh proxy from RetrofitClient on each call and apply the same
 * two schedulers inline. Requests that carry free text are built as a field map with URL-encoded
 * text values, then passed to RequestSigner.sign and turned into a RequestBody by RequestSigner,
 * so the map must be complete before signing. The remaining methods forward their arguments
 * unchanged.
 */
package unnamed;

import android.text.TextUtils;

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

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApiService {
    public static String baseUrl = "http://app-server.example/";

    /**
     * Created once when the class initializes, so RetrofitClient must be usable by then. Methods
     * using this field all share that one proxy, while methods calling getInstance().create(...)
     * themselves get a new proxy from whatever instance RetrofitClient returns at call time.
     */
    private static RetrofitApi api = RetrofitClient.getInstance().create(RetrofitApi.class);

    /**
     * Fresh-proxy style: a new RetrofitApi implementation on each call, with the same io subscribe
     * and main-thread observe that applySchedulers adds. The two styles differ only in which proxy
     * issues the request.
     */
    public static Observable<DownloadApkBean> getDownloadApk() {
        Observable<DownloadApkBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getDownloadApk();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Account and code are forwarded as given, with no URL-encoding or signing in this layer.
     */
    public static Observable<BaseData> bindAlipay(String alipayAccount, String code) {
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).bindAlipay(alipayAccount, code);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike most calls, the token is an explicit argument here rather than being read from
     * RequestSigner.
     */
    public static Observable<AuditListBean> getAuditList(String token, int currentPage, int pageSize) {
        return applySchedulers(api.getAuditList(token, currentPage, pageSize));
    }

    public static Observable<BaseData> auditUserTask(String ut_id,
                                                      int status,
                                                      String audit_memo,
                                                      String taskId
    ) {
        // A HashMap gives no fixed key order, so any ordering the signature or body needs is left
        // to RequestSigner; searchTasks and createTask use LinkedHashMap instead.
        Map<String, String> data = new HashMap<>();
        data.put("id", taskId);
        data.put("ut_id", ut_id);
        // status travels as its decimal text, so 2 becomes "2".
        data.put("status", String.valueOf(status));
        try {
            // audit_memo must be non-null, because URLEncoder.encode throws NullPointerException
            // on null. A memo such as "ok, done" is stored as "ok%2C+done". UTF-8 is a charset
            // every Java platform must support, so the catch branch that stores the raw text is
            // not expected to run.
            data.put("audit_memo", URLEncoder.encode(audit_memo, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            data.put("audit_memo", audit_memo);
        }
        // Signing comes after the last put so that every field is part of what sign sees. A field
        // added after this line would reach createBody without having gone through sign.
        RequestSigner.sign(data);
        // Unlike the form bodies in searchTasks and createTask, this uses createBody, so its
        // encoding and content type are decided inside RequestSigner.
        return applySchedulers(api.auditUserTask(RequestSigner.createBody(data)));
    }

    /**
     * Returns the same TaskUserDetailBean type as getTaskUserInfo, with the id passed straight
     * through.
     */
    public static Observable<TaskUserDetailBean> appealOrder(String userTaskId) {
        return applySchedulers(api.appealOrder(userTaskId));
    }

    public static Observable<BaseData> register(
            String mobile,
            String code,
            String password,
            String inviteCode,
            int type
    ) {
        // All five values, including the password, go to RetrofitApi.register unchanged; how they
        // are encoded is set by that interface, not here.
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).register(mobile, code, password, inviteCode, type);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<TaskConfBrotherBean> getTaskConfBrother(String taskConfId) {
        return applySchedulers(api.getTaskConfBrother(taskConfId));
    }

    public static Observable<FaceBean> verifyFace(String id, String image) {
        // The image arrives as a String and is passed through as is; this layer does no conversion
        // of it.
        Observable<FaceBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).verifyFace(id, image);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<PropertyBean> getProperty(int type) {
        return applySchedulers(api.getProperty(type));
    }

    public static Observable<BaseData> markMessageRead(int id) {
        return applySchedulers(api.markMessageRead(id));
    }

    public static Observable<BaseData> submitTask(String taskId, String content) {
        // content is forwarded raw, unlike submitMyAudit, which URL-encodes its text and signs a
        // body.
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).submitTask(taskId, content);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HallIndexBean> getHallIndex() {
        return applySchedulers(api.getHallIndex());
    }

    public static Observable<Order> getOrder(String orderId) {
        Observable<Order> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getOrder(orderId);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * page, size and type are forwarded as ints in that order; no defaults are applied here.
     */
    public static Observable<MyDDCoinRecordBean> getDDCoinRecords(int page, int size, int type) {
        return applySchedulers(api.getDDCoinRecords(page, size, type));
    }

    public static Observable<BaseData> setPayPassword(String code, String payPassword) {
        // Code and pay password are handed to RetrofitApi untouched; there is no encoding or
        // signing at this level.
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).setPayPassword(code, payPassword);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HallKLineBean> getHallKLine() {
        return applySchedulers(api.getHallKLine());
    }

    public static Observable<MyDDCoinBean> getMyDDCoin() {
        return applySchedulers(api.getMyDDCoin());
    }

    public static Observable<UserBeans> getUserByToken(String token) {
        // Only one field, actoken, is built here. token must be non-null for URLEncoder.encode,
        // and the signed map becomes the body posted by getUserByToken.
        Map<String, String> data = new HashMap<>();
        try {
            data.put("actoken", URLEncoder.encode(token, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            data.put("actoken", token);
        }
        RequestSigner.sign(data);
        RequestBody requestBody = RequestSigner.createBody(data);
        Observable<UserBeans> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getUserByToken(requestBody);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AboutBean> getAbout() {
        Observable<AboutBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getAbout();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseData> updateTaskStatus(int type, String id) {
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).updateTaskStatus(type, id);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Messageexist> getMessageExist() {
        Observable<Messageexist> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getMessageExist();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<SellDetailBean> getSellDetail(String id) {
        return applySchedulers(api.getSellDetail(id));
    }

    public static Observable<SellRecordBean> getSellRecords(int page) {
        return applySchedulers(api.getSellRecords(page));
    }

    /**
     * money is a String, so its format is whatever the caller builds; createAliPayOrder takes the
     * same pair.
     */
    public static Observable<PayOrderWxBean> createWxPayOrder(String money, String orderId) {
        Observable<PayOrderWxBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).createWxPayOrder(money, orderId);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<MyWelletBean> getMyWallet() {
        Observable<MyWelletBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getMyWallet();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like getAuditList, this takes the token explicitly rather than reading RequestSigner.token.
     */
    public static Observable<SignBean> getSign(String token) {
        return applySchedulers(api.getSign(token));
    }

    public static Observable<ExtraBean> getExtra() {
        Observable<ExtraBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getExtra();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseData> cancelTask(String id) {
        return applySchedulers(api.cancelTask(id));
    }

    public static Observable<BaseData> markRead(int type) {
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).markRead(type);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same response type as appealOrder, reached through the shared api proxy.
     */
    public static Observable<TaskUserDetailBean> getTaskUserInfo(String id) {
        return applySchedulers(api.getTaskUserInfo(id));
    }

    public static Observable<TaskDetailBean> getTaskDetailById(String taskId) {
        Observable<TaskDetailBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getTaskDetailById(taskId);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<TaskConfBean> getTaskConf() {
        Observable<TaskConfBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getTaskConf();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Partial profile update: a sex of -1 leaves sex out, and a null or empty avatar or nickName
     * leaves that field out, since TextUtils.isEmpty treats null as empty. For example,
     * updateUserInfo(null, "new nick", -1) fills only nick_name, as "new+nick", before signing.
     */
    public static Observable<BaseData> updateUserInfo(String avatar, String nickName, int sex) {

        Map<String, String> data = new HashMap<>();
        if (sex != -1)
            data.put("sex", String.valueOf(sex));
        try {
            if (!TextUtils.isEmpty(avatar))
                data.put("avatar", URLEncoder.encode(avatar, "UTF-8"));
            if (!TextUtils.isEmpty(nickName))
                data.put("nick_name", URLEncoder.encode(nickName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Both encodes share one try, so the fallback re-puts each present value raw; put on
            // an existing key replaces any encoded value already stored.
            e.printStackTrace();
            if (!TextUtils.isEmpty(avatar))
                data.put("avatar", avatar);
            if (!TextUtils.isEmpty(nickName))
                data.put("nick_name", nickName);
        }
        RequestSigner.sign(data);
        RequestBody requestBody = RequestSigner.createBody(data);

        // The signed body is the only argument, so the request carries just the fields that passed
        // the checks above.
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).updateUserInfo(requestBody);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AliPayBean> getAliPayInfo() {
        Observable<AliPayBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getAliPayInfo();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<UploadBean> uploadImage(String path) {
        // The part is named file, takes its filename from the last path segment, and is always
        // typed image/jpeg whatever the file's real format.
        MultipartBody filePart;
        try {
            // new File(null) throws NullPointerException, which the catch below turns into an
            // empty result. A path to a missing file is not caught here, because OkHttp reads the
            // file's bytes only when the request body is written.
            File file = new File(path);
            filePart = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                    .build();

        } catch (Exception e) {
            // On failure this returns an Observable that emits one default UploadBean and
            // completes, instead of signalling an error. It also skips the io and main-thread
            // schedulers, so subscribers receive it on whatever thread subscribes.
            return Observable.just(new UploadBean());
        }
        Observable<UploadBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).uploadImage(filePart);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<MyOrderBean> getMyOrders(int currentPage, int pageSize) {
        Observable<MyOrderBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getMyOrders(currentPage, pageSize);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both code and password are forwarded together with type; which one counts is not decided in
     * this class.
     */
    public static Observable<UserBeans> login(String mobile, int type, String code, String password) {
        Observable<UserBeans> observable = RetrofitClient.getInstance().create(RetrofitApi.class).login(mobile, type, code, password);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<AuthResultBean> authenticate(String username, String accessToken) {
        Observable<AuthResultBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).authenticate(username, accessToken);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<SysmessageBean> getSysMessages() {
        Observable<SysmessageBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getSysMessages();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no arguments; markRead and markMessageRead mark by type or by id instead.
     */
    public static Observable<BaseData> markAllNoticesRead() {
        return applySchedulers(api.markAllNoticesRead());
    }

    public static Observable<PayOrderAliBean> createAliPayOrder(String money, String orderId) {
        Observable<PayOrderAliBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).createAliPayOrder(money, orderId);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseData> logout() {
        // Reads the static RequestSigner.token at call time, so the value sent is whatever was
        // last stored there.
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).logout(RequestSigner.token);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<InviteBean> getInvite() {
        Observable<InviteBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getInvite();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<TaskBean> getHotTasks() {
        return applySchedulers(api.getHotTasks());
    }

    public static Observable<TaskBean> getTasks() {
        return applySchedulers(api.getTasks());
    }

    public static Observable<TaskDetailBean> getTaskDetail(String id) {
        return applySchedulers(api.getTaskDetail(id));
    }

    public static Observable<TaskBean> getRecommendedTasks() {
        return applySchedulers(api.getRecommendedTasks());
    }

    /**
     * Takes an int id, where cancelTask and takeTask take String ids; the value goes to
     * RetrofitApi unchanged.
     */
    public static Observable<BaseData> giveUpOrder(int id) {
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).giveUpOrder(id);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<MyrequestBean> getMyRequests(int currentPage, int pageSize) {
        Observable<MyrequestBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getMyRequests(currentPage, pageSize);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<WithDrawalBean> getWithdrawals() {
        Observable<WithDrawalBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getWithdrawals();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<RecordBean> getRecords() {
        Observable<RecordBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getRecords();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<MyUserBean> getMyUser() {
        Observable<MyUserBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getMyUser();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<InitBean> getInit() {
        Observable<InitBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getInit();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<SellResultBean> getSellResult(String id) {
        return applySchedulers(api.getSellResult(id));
    }

    public static Observable<InviteRecordBean> getInviteRecords(int page) {
        return applySchedulers(api.getInviteRecords(page));
    }

    public static Observable<BaseData> sendSmsCode(String mobile, int type) {
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).sendSmsCode(mobile, type);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<SellIndexBean> getSellIndex() {
        return applySchedulers(api.getSellIndex());
    }

    public static Observable<TaskItemBean> getTaskItems(String name, int currentPage) {
        // Passes name raw as a RetrofitApi argument, whereas searchTasks sends similar arguments
        // as a signed, URL-encoded form body.
        Observable<TaskItemBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getTaskItems(name, currentPage);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<TaskItemBean> searchTasks(String name, int page) {
        // LinkedHashMap keeps keywords before page, so sign and the body builder see the fields in
        // insertion order. searchTasks("red shoes", 2) yields keywords="red+shoes" and page="2".
        Map<String, String> data = new LinkedHashMap<>();
        try {
            data.put("keywords", URLEncoder.encode(name, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            data.put("keywords", name);
        }
        data.put("page", String.valueOf(page));
        RequestSigner.sign(data);
        // The body is declared form-urlencoded with a UTF-8 charset; the keywords value has
        // already been percent-encoded by URLEncoder above.
        RequestBody requestBody = RequestSigner.createTypedBody(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), data, "");
        Observable<TaskItemBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).searchTasks(requestBody);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<CateBean> getCategories() {
        Observable<CateBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getCategories();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseData> payTask(String taskId, String payPassword) {
        // The pay password is forwarded unchanged along with the task id.
        return applySchedulers(api.payTask(taskId, payPassword));
    }

    public static Observable<SysmessageBean> getNotices() {
        Observable<SysmessageBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getNotices();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseData> resetPassword(String mobile, String password, String rePassword, String code) {
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).resetPassword(mobile, password, rePassword, code);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseData> takeTask(String id) {
        // takeTask uses the fresh-proxy style while cancelTask uses the shared api; both send a
        // String id unchanged.
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).takeTask(id);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseData> submitMyAudit(String id, String myAudit) {
        // Same map, encode, sign and body sequence as auditUserTask, for the two fields id and
        // my_audit; myAudit must be non-null.
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        try {
            data.put("my_audit", URLEncoder.encode(myAudit, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            data.put("my_audit", myAudit);
        }
        RequestSigner.sign(data);
        RequestBody requestBody = RequestSigner.createBody(data);
        return applySchedulers(api.submitMyAudit(requestBody));
    }

    public static Observable<TaskInfoBean> getTaskInfo() {
        return applySchedulers(api.getTaskInfo());
    }

    public static Observable<BaseData> withdraw(float amount) {
        // The float amount is handed to RetrofitApi unchanged; any conversion to text happens
        // there.
        Observable<BaseData> observable = RetrofitClient.getInstance().create(RetrofitApi.class).withdraw(amount);
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Order> createTask(
            String cate_id,
            String name,
            long end_time,
            int limit_time,
            int audit_date,
            double task_price,
            int task_count,
            double fwMoney,
            double countMoney,
            int equipment,
            int recharge_consumption,
            int binding_bank_card,
            int authentication,
            String stepsStr,
            String rulesStr,
            boolean flag
    ) {
        // Insertion order fixes the field order: name, cate_id, step and audit first, then the
        // numeric fields. If the fallback branch runs, re-putting a key in a LinkedHashMap keeps
        // its original position, so the order does not change.
        Map<String, String> data = new LinkedHashMap<>();
        try {
            // All four text fields must be non-null. Each is URL-encoded, so a space in name
            // becomes +.
            data.put("name", URLEncoder.encode(name, "UTF-8"));
            data.put("cate_id", URLEncoder.encode(cate_id, "UTF-8"));
            data.put("step", URLEncoder.encode(stepsStr, "UTF-8"));
            data.put("audit", URLEncoder.encode(rulesStr, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            data.put("name", name);
            data.put("cate_id", cate_id);
            data.put("step", stepsStr);
            data.put("audit", rulesStr);
        }
        // Numbers are converted with String.valueOf: a task_price of 1.5 becomes "1.5", a whole
        // double such as 3 becomes "3.0", and end_time is written as its full long decimal.
        data.put("end_time", String.valueOf(end_time));
        data.put("limit_time", String.valueOf(limit_time));
        data.put("audit_date", String.valueOf(audit_date));
        data.put("task_price", String.valueOf(task_price));
        data.put("task_count", String.valueOf(task_count));
        data.put("fwMoney", String.valueOf(fwMoney));
        data.put("countMoney", String.valueOf(countMoney));
        data.put("equipment", String.valueOf(equipment));
        data.put("recharge_consumption", String.valueOf(recharge_consumption));
        data.put("binding_bank_card", String.valueOf(binding_bank_card));
        data.put("authentication", String.valueOf(authentication));
        // Signed only after all fifteen fields are in the map.
        RequestSigner.sign(data);
        RequestBody requestBody = RequestSigner.createTypedBody(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                data, "");
        // flag only picks the endpoint. The same signed body goes to createFlaggedTask when flag
        // is true and to createTask when it is false, and both reply with an Order.
        if (flag) return applySchedulers(api.createFlaggedTask(requestBody));
        else return applySchedulers(api.createTask(requestBody));
    }

    /**
     * Raw types let one helper serve every response type; the typed methods return its raw result
     * through an unchecked conversion. subscribeOn puts the request work on RxJava's io pool, and
     * observeOn hands results and errors to the Android main thread, so subscribers can update
     * views directly.
     */
    public static Observable applySchedulers(Observable observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ProfitRecordBean> getProfitRecords(int page) {
        // Paged like getInviteRecords and getSellRecords: only the page number is sent, with no
        // size argument.
        return applySchedulers(api.getProfitRecords(page));
    }

    public static Observable<RechargeBean> getRechargeInfo() {
        // Fresh-proxy call with no arguments; results arrive on the main thread like every other
        // method here.
        Observable<RechargeBean> observable = RetrofitClient.getInstance().create(RetrofitApi.class).getRechargeInfo();
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
