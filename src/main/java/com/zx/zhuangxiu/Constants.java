package com.zx.zhuangxiu;

import okhttp3.MediaType;

public class Constants {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** The signed-in user's id, set at sign-in. */
    public static int userId;

    /** 1 once the user has a worker profile. */
    public static int userType;
}
