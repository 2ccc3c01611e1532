/*
 * Holds the profile answer: result and msg at the top, and the person's fields nested in Data.
 * Every member is a getter, so the values come only from whatever parses the response, never from
 * code here.
 */
package com.zx.zhuangxiu.activity.anew.model;

/**
 * The worker profile as the profile screen reads it. birthday is in epoch milliseconds (0 or less: unset);
 * user_work_type_id is -1 when no work type is set.
 */
public class RegistePersionsBean {
    private int result;
    private String msg;
    private Data data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * The person's details, read-only like the outer class.
     */
    public static class Data {
        private String realname;
        /**
         * Kept as a string, so callers compare text rather than a code.
         */
        private String sex;
        private String address;
        private String selfSkills;
        private String userUrl;
        private String userWorkTypeName;
        /**
         * An int, so -1 can stand for no work type set.
         */
        private int user_work_type_id;
        /**
         * Stored as a long because epoch milliseconds exceed the int range. A time around 1.7 ×
         * 10^12 ms is far above 2^31 − 1 ≈ 2.1 × 10^9.
         */
        private long birthday;

        public String getRealname() {
            return realname;
        }

        public String getSex() {
            return sex;
        }

        public String getAddress() {
            return address;
        }

        public String getSelfSkills() {
            return selfSkills;
        }

        public String getUserUrl() {
            return userUrl;
        }

        public String getUserWorkTypeName() {
            return userWorkTypeName;
        }

        public int getUser_work_type_id() {
            return user_work_type_id;
        }

        public long getBirthday() {
            return birthday;
        }
    }
}
