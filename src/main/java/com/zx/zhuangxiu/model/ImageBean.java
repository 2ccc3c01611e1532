package com.zx.zhuangxiu.model;

/**
 * The answer of an image upload: the stored image's URL.
 */
public class ImageBean {
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
