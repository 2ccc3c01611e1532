package com.zx.zhuangxiu.model;

/**
 * The user's kind and identity-verification state: status 0 not verified, 1 verified, 2 in review, 3 failed
 * (with the reason).
 */
public class SubmitInfo {
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int userType;
        private boolean submitUserExt;
        private int status;
        private String reason;

        public int getUserType() {
            return userType;
        }

        public boolean isSubmitUserExt() {
            return submitUserExt;
        }

        public int getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
