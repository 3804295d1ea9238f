/*
 * Holds message counts and a refresh flag, and can be passed in an Android Parcel or through Java
 * serialization. writeToParcel and the Parcel constructor form a pair that must stay in step.
 */
package com.synonex.andriod.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MsgBean implements Parcelable, Serializable {
    /**
     * CREATOR is the public static field the Parcelable contract requires; it rebuilds a MsgBean
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<MsgBean> CREATOR = new Parcelable.Creator<MsgBean>() {
        public MsgBean createFromParcel(Parcel in) {
            return new MsgBean(in);
        }

        public MsgBean[] newArray(int size) {
            return new MsgBean[size];
        }
    };
    private int normalCount;
    private int noticeCount;
    private int waitAuditCount;
    private boolean needRefresh;

    public MsgBean() {}

    public int getNormalCount() {
        return normalCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public int getWaitAuditCount() {
        return waitAuditCount;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setNormalCount(int normalCount) {
        this.normalCount = normalCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public void setWaitAuditCount(int waitAuditCount) {
        this.waitAuditCount = waitAuditCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is needRefresh, normalCount, noticeCount, then waitAuditCount; the Parcel
        // constructor reads in that exact order, so adding or moving a field needs the same change
        // in both places, or values land in the wrong fields.
        parcel.writeBoolean(needRefresh);
        parcel.writeInt(normalCount);
        parcel.writeInt(noticeCount);
        parcel.writeInt(waitAuditCount);

    }

    public MsgBean(boolean needRefresh, int normalCount, int noticeCount, int waitAuditCount) {
        this.needRefresh = needRefresh;
        this.normalCount = normalCount;
        this.noticeCount = noticeCount;
        this.waitAuditCount = waitAuditCount;
    }

    public MsgBean(Parcel parcel) {
        needRefresh = parcel.readBoolean();
        normalCount = parcel.readInt();
        noticeCount = parcel.readInt();
        waitAuditCount = parcel.readInt();
    }
}
