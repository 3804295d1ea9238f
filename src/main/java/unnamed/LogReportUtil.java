/*
 * Buffers and uploads app logs, messages and named events to one remote endpoint, and keeps failed
 * uploads in local SQLite tables for a later retry. A single shared instance is set up by init.
 * init opens the database helper, works out a device id and a device-info JSON string, and fills
 * two parameter maps. It then resends every row stored by earlier failures. Public calls end in
 * sendLog, sendMsg or sendEventInfo, which post the shared maps. Their callbacks insert a row when
 * a fresh item fails and delete a row when a stored item succeeds. init must run before any report
 * call, because the maps, base URL and helper are null until then.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LogReportUtil {
    /**
     * Text gathered by appendLog that has not yet been handed to sendLog; it is reset only right
     * after such a hand-off.
     */
    private String pendingLog = "";      //待发送日志

    private static final String TAG = "LogReportUtil";
    /**
     * Character count at which appendLog flushes without being asked; the flush sends the whole
     * buffer, so one upload can be longer than this.
     */
    private static final int MAX_STR_LEN = 3096;
    /**
     * Type codes written to the type column of t_report_log; sendPendingLogs resends type 1 rows
     * through appendLog and any other type through sendMsg.
     */
    private static final int TYPE_MSG = 0;
    private static final int TYPE_LOG = 1;
    /**
     * Appended to the caller's base URL in init to form the single endpoint that logs, messages
     * and events all post to.
     */
    private static final String BASE_PATH = "/rcrm-codcs/wb-rcrm-codcs";
    /**
     * Filled from the database by queryLogs and queryEvents and walked by the resend loops; init
     * clears both first, so a second init does not list stored rows twice.
     */
    private ArrayList<LogRecord> logQueue = new ArrayList<>();
    private ArrayList<EventRecord> eventQueue = new ArrayList<>();
    private String appId;
    private String account;
    private String baseUrl;
    private String deviceId;
    private String deviceInfo;
    public Map<String, String> logParams;
    public Map<String, String> eventParams;
    private ReportDbHelper dbHelper;
    private static LogReportUtil instance = null;
    private static final boolean DEBUG_ENABLED = true;
    private LogReportUtil() {
    }

    /**
     * Creates the instance on first call and returns that same object afterwards, so the buffer,
     * queues and maps are shared by every caller.
     */
    public static LogReportUtil getInstance() {
        if (instance == null) {
            instance = new LogReportUtil();
        }

        return instance;
    }

    /**
     * Any exception in setup is logged and swallowed, so a failed init can leave later fields
     * unset without the caller being told.
     */
    public void init(Context context, String baseUrl, String appId, String account) {
        try {
            dbHelper = new ReportDbHelper(context);
            logQueue.clear();
            eventQueue.clear();
            this.appId = appId;
            this.account = account;
            this.baseUrl = baseUrl + BASE_PATH;

            try {
                // Tries the telephony id first; a missing permission or a null service throws here
                // and is caught, leaving deviceId null for the fallback below.
                deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            } catch (Exception e) {
                AppLog.error(TAG,"getDeviceId() exception:" + e.getMessage());
            }

            // Falls back to the secure Android id when the telephony id is null or empty; every
            // failure path ends with an empty string, so openId is never null after this block.
            if (TextUtils.isEmpty(deviceId)) {
                AppLog.error(TAG,"getDeviceId() is null,get android id");
                try {
                    deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (deviceId == null) {
                        deviceId = "";
                    }
                } catch (Exception e) {
                    AppLog.error(TAG,"get AndroidId exception:" + e.getMessage());
                    deviceId = "";
                }
            }
            AppLog.debug(TAG,"IMEI is " + deviceId);

            // Device description sent as field_y_9 on every request; the network type inside it is
            // read once here, so it reflects the connection at init, not at send time.
            deviceInfo = "{" +
                    "\"brand\":\"" + Build.BRAND + "\","
                    + "\"SDKVersion\":\"" + "v4.1.0" + "\","
                    + "\"network\":\"" + LogReportUtil.getNetworkType(context) + "\","
                    + "\"phoneVersion\":\"" + Build.VERSION.RELEASE + "\","
                    + "\"name\":\"" + Build.MODEL + "\","
                    + "\"fingerPrint\":\"" + Build.FINGERPRINT + "\""
                    + '}';

            // Shared by every log and message request. sendLog writes _log and sendMsg _msg into
            // this same map, each removing the other's.
            logParams = new HashMap<>();
            logParams.put("appId", this.appId);
            logParams.put("account", this.account);
            logParams.put("openId", this.deviceId);
            // field_y_8 carries the hardware serial and field_y_9 the device JSON built above.
            logParams.put("field_y_8", Build.SERIAL);
            logParams.put("field_y_9", this.deviceInfo);
            logParams.put("pageId", "1");

            // Events use their own map so the defined_* keys written by sendEventInfo never appear
            // in log or message requests.
            eventParams = new HashMap<>();
            eventParams.put("appId", this.appId);
            eventParams.put("account", this.account);
            eventParams.put("openId", this.deviceId);
            eventParams.put("field_y_8", Build.SERIAL);
            eventParams.put("field_y_9", this.deviceInfo);
            eventParams.put("pageId", "1");

            // Stored rows are resent only after both maps exist, because every send method writes
            // into one of them.
            sendPendingLogs();
            sendPendingEvents();
            AppLog.debug(TAG,"LogReportUtil init success");
        } catch (Exception e) {
            AppLog.error(TAG,"初始化上报异常，e=" + e);
            e.printStackTrace();
        }
    }

    /**
     * Stamps the event with the current time; isLocalLog false means a failed send is saved to
     * t_report_event for the next init.
     */
    public void reportEvent(String definedName, String definedValue, String definedInfo) {
        this.sendEventInfo(false, System.currentTimeMillis(), definedName, definedValue, definedInfo);
    }

    /**
     * Forces a flush, so text left in the buffer by earlier appendLog calls goes out in the same
     * request.
     */
    public void sendLogImmediately(String logStr){
        AppLog.debug(TAG,"sendLogImmediately logStr=" + logStr);
        this.appendLog(false,System.currentTimeMillis(),logStr,true);
    }

    /**
     * The whole buffer is sent under this call's time and isLocalLog flag, including text left by
     * earlier calls, once enable is true or the buffer reaches MAX_STR_LEN chars.
     */
    public void appendLog(boolean isLocalLog, long time, String logStr,boolean enable) {
        AppLog.debug(TAG,"sendLog logStr=" + logStr);
        // Example: with 3000 chars waiting and a 100-char logStr the buffer reaches 3100, at least
        // 3096, so all 3100 chars go out in one request without being split.
        this.pendingLog += logStr;

        if(enable||this.pendingLog.length() >= MAX_STR_LEN) {
            AppLog.debug(TAG,"sendLog >= STR_MAX_LEN");
            this.sendLog(isLocalLog, time, this.pendingLog);
            // sendLog has already captured the string, so clearing the buffer here does not change
            // the upload in flight.
            this.pendingLog = "";
        }

    }

    /**
     * Sends at once and skips the log buffer; the text travels under the _msg key of the shared
     * log map.
     */
    public void reportMsg(String msg) {
        this.sendMsg(System.currentTimeMillis(), msg, false);
    }
    public static final String NETWORK_NONE = "NONE";
    public static final String NETWORK_WIFI = "WIFI";
    public static final String NETWORK_2G = "2G";
    public static final String NETWORK_3G = "3G";
    public static final String NETWORK_4G = "4G";
    public static final String NETWORK_MOBILE = "MOBILE";


    /**
     * Returns one of the NETWORK_* labels. Wi-Fi wins whenever the Wi-Fi interface is connected or
     * connecting, even if the active network is another type. Otherwise the telephony network type
     * is mapped to a generation.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return NETWORK_NONE;
        } else {
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            // No active network, or one reported unavailable, yields NONE before Wi-Fi or mobile
            // are checked.
            if (ni != null && ni.isAvailable()) {
                NetworkInfo netInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo.State state = null;
                if (netInfo != null) {
                    state = netInfo.getState();
                    if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                        return NETWORK_WIFI;
                    }
                }

                int netType;
                try {
                    netType = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType();
                } catch (SecurityException e) {
                    // Newer Android refuses this lookup without phone-state permission.
                    return NETWORK_MOBILE;
                }
                // Any network type not listed here falls to MOBILE.
                switch(netType) {
                    // For example, EDGE gives 2G, HSPA gives 3G and LTE gives 4G.
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NETWORK_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NETWORK_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NETWORK_4G;
                    default:
                        return NETWORK_MOBILE;
                }
            } else {
                return NETWORK_NONE;
            }
        }
    }

    /**
     * Saves an event whose fresh send failed; the row's time is the only key deleteEventRecord
     * matches on later.
     */
    private void insertEventRecord(long time,String definedName,String definedValue,String definedInfo) {
        AppLog.debug(TAG,"insertLog time=" + time + ",definedName=" + definedName+ ",definedValue=" + definedValue+ ",definedInfo=" + definedInfo);
        ContentValues cv = new ContentValues();
        cv.put("time", time);
        cv.put("defined_name", definedName);
        cv.put("defined_value", definedValue);
        cv.put("defined_info", definedInfo);
        dbHelper.getWritableDatabase().insert("t_report_event", null, cv);
    }

    private void insertLogRecord(long time, int type, String log) {
        AppLog.debug(TAG,"insertLog time=" + time + ",type=" + type + ",logStr=" + log);
        // Stores the text Base64 encoded with the platform default charset; sendPendingLogs
        // decodes it with the same default before resending.
        String logBase64 = Base64.encodeToString(log.getBytes(), Base64.DEFAULT);
        AppLog.debug(TAG,"insertLog base64 encode  ,logStr=" + logBase64);
        ContentValues cv = new ContentValues();
        cv.put("time", time);
        cv.put("type", type);
        cv.put("logs", logBase64);
        this.dbHelper.getWritableDatabase().insert("t_report_log", null, cv);
    }

    /**
     * Removes every event row whose time equals the given value, so two events saved in the same
     * millisecond both go on one success.
     */
    private void deleteEventRecord(long time) {
        AppLog.debug(TAG,"deleteLog time=" + time);
        String where = "time=?";
        String[] whereValue = new String[]{String.valueOf(time)};
        int rst = this.dbHelper.getWritableDatabase().delete("t_report_event", where, whereValue);
        AppLog.debug(TAG,"deleteLog time=" + time + ",rst=" + rst);
        this.dbHelper.getWritableDatabase().close();
    }

    /**
     * Works on t_report_log, which holds both log and message rows, so a time shared by a log and
     * a message removes both.
     */
    private void deleteLogRecord(long time) {
        AppLog.debug(TAG,"deleteLog time=" + time);
        String where = "time=?";
        String[] whereValue = new String[]{String.valueOf(time)};
        int rst = this.dbHelper.getWritableDatabase().delete("t_report_log", where, whereValue);
        AppLog.debug(TAG,"deleteLog time=" + time + ",rst=" + rst);
        this.dbHelper.getWritableDatabase().close();
    }

    /**
     * Resends stored rows with isLocalLog true: a success deletes the row, and a failure leaves it
     * in place rather than inserting a copy.
     */
    private void sendPendingLogs() {
        this.queryLogs();

        for(int i = 0; i < this.logQueue.size(); ++i) {
            String msg = new String(Base64.decode(this.logQueue.get(i).getLogs(), Base64.DEFAULT));
            AppLog.debug(TAG,"processLocalLog base64 decode  ,log=" + msg);
            if(this.logQueue.get(i).getType() == TYPE_LOG) {
                // Stored log text goes through appendLog with enable true, so it is sent at once
                // under the stored time, together with anything already buffered.
                this.appendLog(true, this.logQueue.get(i).getTime(), msg,true);
            } else {
                this.sendMsg(this.logQueue.get(i).getTime(), msg, true);
            }
        }
    }

    /**
     * Keeps each event's original time so that the success callback can delete the matching row.
     */
    private void sendPendingEvents() {
        this.queryEvents();

        for(int i = 0; i < this.eventQueue.size(); ++i) {
            this.sendEventInfo(true, this.eventQueue.get(i).getTime(),
                    this.eventQueue.get(i).getName(), this.eventQueue.get(i).getValue(),
                    this.eventQueue.get(i).getInfo());
        }
    }

    private void queryEvents(){
        AppLog.debug(TAG,"queryEvent");
        SQLiteDatabase db = null;
        // If the database cannot be opened the method returns early, the queue stays as it was and
        // nothing is resent.
        try {
            db = this.dbHelper.getWritableDatabase();
        } catch (Exception e) {
            AppLog.error(TAG,"getWritableDatabase error:" + e.getMessage());
            e.printStackTrace();
            return;
        }

        Cursor cursor = db.rawQuery("select * from t_report_event", null);

        while(cursor.moveToNext()) {
            LogReportUtil.EventRecord record = new LogReportUtil.EventRecord();
            record.setTime(cursor.getLong(cursor.getColumnIndex("time")));
            record.setName(cursor.getString(cursor.getColumnIndex("defined_name")));
            record.setValue(cursor.getString(cursor.getColumnIndex("defined_value")));
            record.setInfo(cursor.getString(cursor.getColumnIndex("defined_info")));
            AppLog.debug(TAG,"queryEvent ,"+cursor.getString(cursor.getColumnIndex("defined_name")) + " ," + cursor.getString(cursor.getColumnIndex("defined_value"))+" ," + cursor.getString(cursor.getColumnIndex("defined_info")));
            this.eventQueue.add(record);
        }

        cursor.close();
        db.close();
    }

    private void queryLogs() {
        AppLog.debug(TAG,"queryLog");
        SQLiteDatabase db = null;

        try {
            db = this.dbHelper.getWritableDatabase();
        } catch (Exception e) {
            AppLog.error(TAG,"getWritableDatabase error:" + e.getMessage());
            e.printStackTrace();
            return;
        }

        Cursor cursor = db.rawQuery("select * from t_report_log", null);

        while(cursor.moveToNext()) {
            LogRecord record = new LogRecord();
            // Columns are read by position, so this relies on time, type and logs being the first
            // three columns of t_report_log in that order.
            record.setTime(cursor.getLong(0));
            record.setType(cursor.getInt(1));
            record.setLogs(cursor.getString(2));
            AppLog.debug(TAG,"queryLog ," + cursor.getLong(0) + " ,"+ cursor.getInt(1) + " ,"+ cursor.getString(2));
            this.logQueue.add(record);
        }

        cursor.close();
        db.close();
    }

    /**
     * Writes the event's three values into the shared event map and posts it. Only a reply whose
     * code equals RESPONSE_LOG_QUEUE_SUCCESS, ignoring case, counts as success. Any other reply or
     * a transport failure counts as failure.
     */
    private void sendEventInfo(final boolean isLocalLog, final long time,
                               final String definedName, final String definedValue,
                               final String definedInfo) {
        eventParams.put("defined_name",definedName);
        eventParams.put("defined_value",definedValue);
        eventParams.put("defined_info",definedInfo);

        HttpRequest request = HttpClient.request(baseUrl)
                .params(eventParams);
        request.execute(ResponseResult.class, new HttpRequest.HttpCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(HttpRequest call, ResponseResult data) {
                        AppLog.debug(TAG,"sendEventInfo net onSuccess");
                        if (data != null && data.code.equalsIgnoreCase("RESPONSE_LOG_QUEUE_SUCCESS")) {
                            AppLog.debug(TAG,"sendEventInfo net onSuccess and process success");
                            // Stored events are only deleted and fresh ones only inserted, so a
                            // stored event that fails again keeps its single existing row.
                            if (isLocalLog) {
                                deleteEventRecord(time);
                            }
                        } else {
                            AppLog.debug(TAG,"sendEventInfo net onSuccess,but fail");
                            if (!isLocalLog) {
                                insertEventRecord(time, definedName, definedValue, definedInfo);
                            }
                        }
                    }

                    @Override
                    public void onStart(HttpRequest call) {
                        AppLog.debug(TAG,"sendEventInfo onStart");
                    }

                    @Override
                    public void onFailed(HttpRequest call,HttpRequest.HttpError error, int code,String msg, IOException e) {
                        AppLog.debug(TAG,"sendEventInfo onFailed　i="+error+",i1="+code);
                        if (!isLocalLog) {
                            insertEventRecord(time, definedName, definedValue, definedInfo);
                        }
                    }

                    @Override
                    public void onFinish() {
                        AppLog.debug(TAG,"sendEventInfo onFinish");
                    }

                });
    }


    /**
     * Swaps _msg for _log in the shared map and prefixes the text with the clock time at sending,
     * not the time argument; time is used only to insert or delete the stored row.
     */
    private void sendLog(final boolean isLocalLog, final long time, final String log) {
        logParams.remove("_msg");
        logParams.put("_log", getTimestamp()+ log);

        HttpRequest request = HttpClient.request(baseUrl)
                .params(logParams);
        request.execute(ResponseResult.class, new HttpRequest.HttpCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(HttpRequest call, ResponseResult data) {
                        AppLog.debug(TAG,"sendLog net onSuccess");
                        if (data != null && data.code.equalsIgnoreCase("RESPONSE_LOG_QUEUE_SUCCESS")) {
                            AppLog.debug(TAG,"sendLog net onSuccess and process success");
                            if (isLocalLog) {
                                deleteLogRecord(time);
                            }
                        } else {
                            AppLog.debug(TAG,"sendLog net onSuccess,but fail");
                            if (!isLocalLog) {
                                // Saves the text without the timestamp prefix, so a later resend
                                // gets a fresh prefix from the time of that resend.
                                insertLogRecord(time, TYPE_LOG, log);
                            }
                        }
                    }

                    @Override
                    public void onStart(HttpRequest call) {
                        AppLog.debug(TAG,"sendLog onStart");
                    }

                    @Override
                    public void onFailed(HttpRequest call,HttpRequest.HttpError error, int code,String msg, IOException e) {
                        AppLog.debug(TAG,"sendLog onFailed　i="+error+",i1="+code);
                        if (!isLocalLog) {
                            insertLogRecord(time, TYPE_LOG, log);
                        }
                    }

                    @Override
                    public void onFinish() {
                        AppLog.debug(TAG,"sendLog onFinish");
                    }

                });
    }

    /**
     * Follows sendLog with the _msg key and type 0, but takes isLocalLog last; a stored message is
     * deleted through deleteLogRecord because messages share t_report_log with logs.
     */
    private void sendMsg(final long time, final String msg, final boolean isLocalLog) {
        logParams.remove("_log");
        logParams.put("_msg", getTimestamp()+ msg);

        HttpRequest request = HttpClient.request(baseUrl)
                .params(logParams);
        request.execute(ResponseResult.class, new HttpRequest.HttpCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(HttpRequest call, LogReportUtil.ResponseResult data) {
                        AppLog.debug(TAG,"sendMsg onSuccess");
                        if (data != null && data.code.equalsIgnoreCase("RESPONSE_LOG_QUEUE_SUCCESS")) {
                            AppLog.debug(TAG,"sendMsg net onSuccess and process success");
                            if (isLocalLog) {
                                deleteLogRecord(time);
                            }
                        } else {
                            AppLog.debug(TAG,"sendMsg net onSuccess,but fail");
                            if (!isLocalLog) {
                                insertLogRecord(time, TYPE_MSG, msg);
                            }
                        }
                    }

                    @Override
                    public void onStart(HttpRequest call) {
                        AppLog.debug(TAG,"sendMsg onStart");
                    }

                    @Override
                    public void onFailed(HttpRequest call,HttpRequest.HttpError error, int code,String msg, IOException e) {
                        AppLog.debug(TAG,"sendMsg onFailed　i="+error+",i1="+code);
                        if (!isLocalLog) {
                            insertLogRecord(time, TYPE_MSG, msg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        AppLog.debug(TAG,"sendMsg onFinish");
                    }

                });
    }
    /**
     * Formats the current clock as "yyyy-MM-dd HH:mm:ss " in the default time zone; the trailing
     * space separates it from the text it prefixes.
     */
    private String getTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Response type parsed for the upload callbacks; only its code field is read in this class.
     */
    public static class ResponseResult extends BaseResponse<Object> {
    }


    /**
     * One row of t_report_log as read by queryLogs; logs holds the Base64 text, not the decoded
     * message.
     */
    public class LogRecord {
        private long time;
        private int type;
        private String logs;

        public LogRecord() {
        }

        public long getTime() {
            return this.time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setLogs(String logs) {
            this.logs = logs;
        }

        public int getType() {
            return this.type;
        }

        public String getLogs() {
            return this.logs;
        }
    }

    /**
     * One row of t_report_event as read by queryEvents; name, value and info map to the defined_*
     * columns.
     */
    public class EventRecord {
        private long time;
        private String name;
        private String value;
        private String info;
        public EventRecord(){}

        public long getTime() {
            return this.time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getInfo() {
            return info;
        }
    }
}
