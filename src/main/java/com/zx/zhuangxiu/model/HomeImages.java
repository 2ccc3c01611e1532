package com.zx.zhuangxiu.model;

import java.util.List;

/**
 * The home page's pictures: each with the slot (type 1-20) it is shown in.
 */
public class HomeImages {
    public int result;
    public List<HomeImagesBean> data;

    public static class HomeImagesBean {
        public String photoUrl;
        public int type;
    }
}
