/*
 * Carries a faceId, nonce, signature, user id and agreementNo as strings on top of BaseData;
 * because it is Serializable, a whole instance can be written to an object stream.
 */
package com.synonex.andriod.ui.my.bean;

import com.synonex.andriod.bean.BaseData;

import java.io.Serializable;

/**
 * Java derives the stream version id from this class's declared members, so changing them makes
 * earlier serialized copies unreadable; BaseData's fields are written only if BaseData is
 * Serializable too.
 */
public class FaceBean extends BaseData implements Serializable{

    private String faceId;
    private String openApiNonce;
    private String openApiSign;
    private String openApiUserId;
    private String agreementNo;
    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }



    public String getFaceId() {
        return faceId;
    }

    public String getOpenApiNonce() {
        return openApiNonce;
    }

    public String getOpenApiSign() {
        return openApiSign;
    }

    public String getOpenApiUserId() {
        return openApiUserId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setOpenApiNonce(String openApiNonce) {
        this.openApiNonce = openApiNonce;
    }

    public void setOpenApiSign(String openApiSign) {
        this.openApiSign = openApiSign;
    }

    public void setOpenApiUserId(String openApiUserId) {
        this.openApiUserId = openApiUserId;
    }
}
