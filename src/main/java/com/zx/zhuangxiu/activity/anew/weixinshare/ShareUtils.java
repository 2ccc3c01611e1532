/*
 * Shares web pages to WeChat through the WeChat open SDK, and keeps a pending share type and ID in
 * a private preferences file named "SHARE". getInstance must run before any instance method,
 * because it fills the static API handle, app context and preferences the others use. shareAll and
 * shareBargainGoods build a page URL from the IDs, try to read the image from the installed HTTP
 * response cache, and pass the result to shareUrl. shareUrl falls back to the app logo, shrinks
 * the thumbnail to JPEG and sends the request to the scene chosen by flag. The two dialog methods
 * let the user choose conversation (flag 1) or timeline (flag 2).
 */
package com.zx.zhuangxiu.activity.anew.weixinshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zx.zhuangxiu.ECApplication;
import com.zx.zhuangxiu.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CacheResponse;
import java.net.URI;

public class ShareUtils {
    private static SharedPreferences sharedPreferences;
    /**
     * Used as the thumbnail height only; the width is fixed at 650 in shareUrl.
     */
    private final int THUMB_SIZE = 600;
    private static IWXAPI api;
    private static Context appContext;
    /**
     * Byte target for the JPEG thumbnail: 32 * 1024 = 32768 bytes.
     */
    public static final int IMAGE_SIZE = 32 * 1024;
    public static ShareUtils share;
    private static String SPCONSTANS = "SHARE";

    /**
     * Synchronized so concurrent first calls create the instance, API handle and preferences only
     * once.
     */
    public static synchronized ShareUtils getInstance() {
        if (share == null) {
            appContext = ECApplication.getApplication().getApplicationContext();
            share = new ShareUtils();
            api = WXAPIFactory.createWXAPI(appContext, "YOUR_WECHAT_APP_ID", false);
            sharedPreferences = appContext.getSharedPreferences(SPCONSTANS, Context.MODE_PRIVATE);
        }
        return share;
    }

    public void putSpString(String key, String values) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, values);
        // commit writes synchronously, so a following getSpString sees the value.
        editor.commit();
    }

    public String getSpString(String key) {
        // An absent key yields an empty string, not null.
        return sharedPreferences.getString(key, "");
    }

    /**
     * 分享信息类型
     */
    public void setShareType(String type) {
        putSpString("shareType", type);
    }

    /**
     * 分享信息ID
     */
    public void setShareId(String id) {
        putSpString("shareID", id);
    }

    /**
     * 分享信息类型
     */
    public String getShareType() {
        return getSpString("shareType");
    }

    /**
     * 分享信息ID
     */
    public String getShareId() {
        return getSpString("shareID");
    }

    /**
     * 设置分享
     */
    public void setShare(String type, String id) {
        setShareType(type);
        setShareId(id);
    }

    /**
     * 没有分享 清除
     */
    public void cancelShare() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes every key in the "SHARE" file, not only shareType and shareID.
        editor.clear();
        editor.commit();
    }

    /**
     * 所有分享介绍
     *
     * @param id     文章或者产品ID
     * @param type   类型
     * @param title  标题
     * @param descr  次标题
     * @param imgUrl 图片
     * @param flag   1:微信会话；2:微信朋友圈；3:收藏
     */
    public void shareAll(int id, int type, String title, String descr, String imgUrl, int flag) {
        String webUrl = "http://www.share.example/api/share/share?type=" + type + "&id=" + id;
        if (TextUtils.isEmpty(title)) {
            title = "装修家 ";
        }
        // The literal text "null" is treated the same as a missing image URL.
        if (TextUtils.isEmpty(imgUrl) || imgUrl.equals("null")) {
            shareUrl(webUrl, descr, title, null, flag);
        } else {
            HttpResponseCache cache = HttpResponseCache.getInstalled();
            try {
                // Only a copy already in the HTTP cache is used, with no network fetch. If no
                // cache is installed, or the URL has no cached entry, the null result throws on
                // use and the catch shares without an image.
                CacheResponse cacheResponse = cache.get(URI.create(imgUrl), "GET", null);
                InputStream body = cacheResponse.getBody();
                Bitmap bitmap = BitmapFactory.decodeStream(body);
                body.close();
                shareUrl(webUrl, descr, title, bitmap, flag);
            } catch (Exception e) {
                e.printStackTrace();
                shareUrl(webUrl, descr, title, null, flag);
            }
        }

    }

    /**
     * 讨价还价活动分享
     */
    public void shareBargainGoods(int id, String title, String descr, String imgUrl, int flag) {
        String webUrl = "http://www.share.example/api/bargain/toBargainGoodsView?userBargainGoodsId=" + id;
        if (TextUtils.isEmpty(title)) {
            title = "装修家火热砍价";
        }
        // Same image lookup and fallbacks as shareAll, with the branches in the opposite order.
        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.equals("null")) {
            HttpResponseCache cache = HttpResponseCache.getInstalled();
            try {
                CacheResponse cacheResponse = cache.get(URI.create(imgUrl), "GET", null);
                InputStream body = cacheResponse.getBody();
                Bitmap bitmap = BitmapFactory.decodeStream(body);
                body.close();
                shareUrl(webUrl, descr, title, bitmap, flag);
            } catch (Exception e) {
                e.printStackTrace();
                shareUrl(webUrl, descr, title, null, flag);
            }
        } else {
            shareUrl(webUrl, descr, title, null, flag);
        }
    }

    /**
     * @param webUrl 地址
     * @param descr  次标题
     * @param title  标题
     * @param flag   1:微信会话；2:微信朋友圈；3:收藏
     */
    public void shareUrl(String webUrl, String descr, String title, Bitmap bitmap, int flag) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = descr;
        // Text longer than 1024 characters is cut to its first 1000: a 1500-character description
        // becomes 1000, while one of exactly 1024 is kept whole.
        if (msg.description.length() > 1024) {
            msg.description = msg.description.substring(0, 1000);
        }
        if (bitmap == null) {
            // A missing or undecodable image is replaced by the app logo, so the thumbnail is
            // never built from null.
            bitmap = BitmapFactory.decodeResource(appContext.getResources(), R.drawable.logo);
        }
        // Scaled to 650 x 600 whatever the source aspect ratio, so wide or tall images are
        // stretched.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 650, THUMB_SIZE, true);
        // If compression throws, this empty array is sent as the thumbnail.
        byte[] bmpByte = new byte[0];
        try {
            bmpByte = yasuo(thumb);
        } catch (IOException e) {
            e.printStackTrace();
        }
        msg.thumbData = bmpByte;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tag is "webpage" followed by the current time in milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = shareType(flag);
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 压缩图片  微信图片限制 32K
     */
    private byte[] yasuo(Bitmap image) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality trace while the output exceeds 32768 bytes: first 100, then 100 again, then 90,
        // 80 and down to 20. When options reaches 10 the loop stops and keeps the quality-20
        // result, even if it is still over the limit.
        while ((baos.toByteArray().length) > IMAGE_SIZE) {
            if (options == 10) {
                break;
            }
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // Recycles the bitmap it was given, so the caller must not draw or reuse it afterwards.
        image.recycle();
        byte[] bs = baos.toByteArray();
        baos.close();
        return bs;
    }

    //微信缩略图
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void showDialogBargainGoods(Context context, int id, String title, String descr, String imgUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.logo);
        builder.setTitle("分享产品");
        // Item 0 maps to flag 1 (conversation) and item 1 to flag 2 (timeline); favourites (flag
        // 3) are not offered here.
        final String[] share_item = new String[]{"微信会话", "朋友圈"};
        //设置一个下拉的列表选择项
        builder.setItems(share_item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        shareBargainGoods(id, title, descr, imgUrl, 1);
                        break;
                    case 1:
                        shareBargainGoods(id, title, descr, imgUrl, 2);
                        break;
                }
            }
        });
        builder.show();
    }

    public void showDialogAll(Context context, int id, int type, String title, String descr, String imgUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.logo);
        builder.setTitle("分享产品");
        // Same two choices as showDialogBargainGoods, routed to shareAll with the caller's type.
        final String[] share_item = new String[]{"微信会话", "朋友圈"};
        //设置一个下拉的列表选择项
        builder.setItems(share_item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        shareAll(id, type, title, descr, imgUrl, 1);
                        break;
                    case 1:
                        shareAll(id, type, title, descr, imgUrl, 2);
                        break;
                }
            }
        });
        builder.show();
    }


    public int shareType(int code) {
        // Timeline is the default, so any code other than 1, 2 or 3 also shares to the timeline.
        int scene = SendMessageToWX.Req.WXSceneTimeline;
        switch (code) {
            case 1://微信会话
                scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 2://朋友圈
                scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case 3://收藏
                scene = SendMessageToWX.Req.WXSceneFavorite;
                break;
        }
        return scene;
    }

}
