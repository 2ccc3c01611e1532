package com.zx.zhuangxiu.activity;

/**
 * WeChat Pay: as {@link AilPayActivity}, through the WeChat Pay service.
 */
public class WeiXinZFActivity extends AilPayActivity {

    @Override
    protected String unpaidText() {
        return "微信支付未成功";
    }
}
