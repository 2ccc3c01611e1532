package com.zx.zhuangxiu.model;

/**
 * The answer of an image upload: the stored image's URL, or the server's msg on a refusal.
 */
public class ImageBean {
    private int result;
    private String msg;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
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
