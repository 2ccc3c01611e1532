package com.zx.zhuangxiu.model;

/**
 * The stored verification images: the ID card as "front,back" and up to two certificates as "a" or "a,b".
 */
public class SubmitSehnfenInfo {
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String IDUrl;
        private String professionalCertificateUrl;

        public String getIDUrl() {
            return IDUrl;
        }

        public String getProfessionalCertificateUrl() {
            return professionalCertificateUrl;
        }
    }
}
