package com.zx.zhuangxiu.model;

/**
 * Service categories, each shown by name in ServiceFeAdapter.
 */
public class TypeList {
    public static class DataBean {
        private String cname;

        public String getCname() {
            return cname;
        }
    }
}
