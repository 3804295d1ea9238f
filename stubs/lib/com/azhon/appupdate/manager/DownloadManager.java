package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the AppUpdate library's DownloadManager (com.azhon:appupdate 3.x, not served): keeps the
 * builder calls the app makes and downloads the APK with OkHttp into the app's cache folder. No
 * notification or installer is shown.
 */
public class DownloadManager {
    private final Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private int apkVersionCode;
    private String apkVersionName;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) { this.apkName = apkName; return this; }

    public DownloadManager setApkUrl(String apkUrl) { this.apkUrl = apkUrl; return this; }

    /**
     * The icon is dropped here, unlike the library, which shows it on its download notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) { return this; }

    public DownloadManager setApkVersionCode(int code) { this.apkVersionCode = code; return this; }

    /**
     * The description is dropped here, unlike the library, which shows it in its update dialog.
     */
    public DownloadManager setApkDescription(String description) { return this; }

    public DownloadManager setApkVersionName(String name) { this.apkVersionName = name; return this; }

    /** Starts the download on a background thread; the file lands in the cache folder under apkName. */
    public void download() {
        new Thread(() -> {
            File out = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), apkName);
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
                 InputStream in = response.body().byteStream();
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                Log.i("DownloadManager", "downloaded " + apkVersionName + " (" + apkVersionCode + ") to " + out);
            } catch (Exception e) {
                Log.e("DownloadManager", "download failed: " + apkUrl, e);
            }
        }, "apk-download").start();
    }
}
