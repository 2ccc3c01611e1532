/*
 * Holds the result code and the address entries, each with its id, default status, recipient name,
 * phone and full address text.
 */
package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * The user's delivery addresses; status 1 marks the default one.
 */
public class JiiesuandizhiBean {
    private int result;
    private String msg;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * Any value other than 1 means the entry is not the default.
         */
        private int status;
        private String name;
        private String tele;
        /**
         * The whole address in one string, not split into parts.
         */
        private String detaladdress;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getTele() {
            return tele;
        }

        public String getDetaladdress() {
            return detaladdress;
        }
    }
}
