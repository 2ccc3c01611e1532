/*
 * Request body with an identity photo URL, a certificate photo URL and a user id, all strings set
 * once in the constructor and with no accessors.
 */
package com.zx.zhuangxiu.activity.anew.goodsmanager.bean;

public class ShenfenBean {
    String idurl;//身份证照片
    String professionalCertificateUrl;//从业资格证照片
    String userId;//用户id
    public ShenfenBean(String idurl, String professionalCertificateUrl, String userId) {
        this.idurl = idurl;
        this.professionalCertificateUrl = professionalCertificateUrl;
        this.userId = userId;
    }
}
