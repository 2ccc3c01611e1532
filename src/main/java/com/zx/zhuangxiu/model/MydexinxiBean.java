/*
 * Holds the result code and one DataBean with the user's id, name, phone, avatar URL, money and
 * points figures, points texts, dingjin and membership. PartnerInfoBean is nested beside DataBean
 * rather than inside it, and DataBean refers to it through partnerInfo. All fields are read
 * through getters only.
 */
package com.zx.zhuangxiu.model;

/**
 * The signed-in user's own data, as the VIP screen and the 我的 tab read it.
 */
public class MydexinxiBean {
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String nickname;
        private String telenumber;
        private PartnerInfoBean partnerInfo;
        private String userUrl;
        private double useCommissionMoney;
        private double commissionMoney;
        private double balance;
        /**
         * A double, so points can carry fractions.
         */
        private double score;
        private String pointsRule;
        private String pointsExpire;
        /**
         * Unlike the money fields, which are doubles, dingjin is kept as a string.
         */
        private String dingjin;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTelenumber() {
            return telenumber;
        }

        public PartnerInfoBean getPartnerInfo() {
            return partnerInfo;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public double getUseCommissionMoney() {
            return useCommissionMoney;
        }

        public double getCommissionMoney() {
            return commissionMoney;
        }

        public double getBalance() {
            return balance;
        }

        public double getScore() {
            return score;
        }

        public String getPointsRule() {
            return pointsRule;
        }

        public String getPointsExpire() {
            return pointsExpire;
        }

        public String getDingjin() {
            return dingjin;
        }
    }

    /** The membership: its end date ("yyyy-MM-dd...") and level icon. */
    public static class PartnerInfoBean {
        /**
         * Kept as a string, so comparing it with today needs its leading yyyy-MM-dd part parsed
         * first.
         */
        private String endTime;
        private String iconUrl;

        public String getEndTime() {
            return endTime;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
