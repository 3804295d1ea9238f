/*
 * Carries the details of an app package update as strings: two version values, two download
 * addresses, a version name, a content text and a message, all stored and returned unchanged. No
 * value is parsed or compared here, so deciding whether an update is newer rests with the caller.
 */
package com.synonex.andriod.bean;

public class DownloadApkBean extends BaseData {
    /**
     * version and apk_version, like download_url and apk_download_url, are separate fields;
     * setting one never fills the other.
     */
    private String version;
    private String apk_version;
    private String apk_download_url;
    private String download_url;
    private String versionName;
    private String content;
    private String msg;

    public String getApk_download_url() {
        return apk_download_url;
    }

    public String getApk_version() {
        return apk_version;
    }

    public String getContent() {
        return content;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getMsg() {
        return msg;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setApk_download_url(String apk_download_url) {
        this.apk_download_url = apk_download_url;
    }

    public void setApk_version(String apk_version) {
        this.apk_version = apk_version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
