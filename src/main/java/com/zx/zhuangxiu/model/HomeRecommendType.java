package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * The kinds of recommended products on the home page.
 */
public class HomeRecommendType {
    public int result;
    public List<HomeRecommendTypeBean> data;

    public static class HomeRecommendTypeBean {
        public int id;
        public String cname;
    }
}
