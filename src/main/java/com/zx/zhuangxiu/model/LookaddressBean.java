/*
 * The outer class carries no fields; only its nested DataBean holds an address entry's id,
 * recipient name, phone and address text.
 */
package com.zx.zhuangxiu.model;

/**
 * A delivery address as the address list gives it.
 */
public class LookaddressBean {

    public static class DataBean {
        private int id;
        private String name;
        private String tele;
        private String detaladdress;

        public int getId() {
            return id;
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
