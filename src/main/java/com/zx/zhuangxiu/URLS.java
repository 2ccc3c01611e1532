/*
 * Builds every request address as a plain string. api() joins the base address, /api/ and a path.
 * me() adds the signed-in user's id from default shared preferences, and enc() URL-encodes text
 * values. The user getters read preferences through ECApplication's static instance, so they work
 * only after the application has been created.
 */
package com.zx.zhuangxiu;

import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The backend's addresses. Every address is built on one base address, the setting
 * {@link #SERVER} (a system property), and hard-coded addresses on hosts ending in ".example" reach the same
 * server through {@link #route(String)}.
 */
public class URLS {

    /**
     * The key of the system property that base() reads, not an address itself.
     */
    public static final String SERVER = "zhuangxiu.server";
    /**
     * USER_ID, USER_PHONE and USER_IM_PASSWORD are keys in default shared preferences that the
     * getters below read.
     */
    public static final String USER_ID = "user_id";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_IM_PASSWORD = "user_im_password";

    public static String base() {
        // Without the property, the built-in default is used. The value is read on every call, so
        // a change applies to the next address built.
        return System.getProperty(SERVER, "http://www.app-server.example");
    }

    /** Points an address on a ".example" host at the base address, keeping its path and query. */
    public static String route(String url) {
        if (url == null) {
            return null;
        }
        int start = url.indexOf("://");
        // An address with no scheme, such as a relative path, is returned unchanged.
        if (start < 0) {
            return url;
        }
        int end = url.indexOf('/', start + 3);
        // With no slash after the host, the whole remainder is the host. A port or a query stays
        // in it, so x.example:8080 or x.example?a=1 does not end in .example and passes unchanged.
        String host = end < 0 ? url.substring(start + 3) : url.substring(start + 3, end);
        if (!host.endsWith(".example")) {
            return url;
        }
        return base() + (end < 0 ? "" : url.substring(end));
    }

    public static int getUser_id() {
        // Returns 0 when no id has been saved, for example before sign-in; me() then sends
        // userId=0.
        return PreferenceManager.getDefaultSharedPreferences(ECApplication.getApplication()).getInt(USER_ID, 0);
    }

    public static String getUserPhone() {
        // Returns an empty string when nothing is stored.
        return PreferenceManager.getDefaultSharedPreferences(ECApplication.getApplication()).getString(USER_PHONE, "");
    }

    /** The chat password the backend issued to the signed-in user. */
    public static String getUserImPassword() {
        return PreferenceManager.getDefaultSharedPreferences(ECApplication.getApplication()).getString(USER_IM_PASSWORD, "");
    }

    private static String api(String path) {
        return base() + "/api/" + path;
    }

    private static String me() {
        // Read again on every call, so an address string built before sign-in keeps userId=0.
        return "userId=" + getUser_id();
    }

    private static String enc(String s) {
        try {
            // Null becomes an empty value rather than the text null. Spaces encode as + in this
            // form encoding.
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch does not run in
            // practice.
            throw new IllegalStateException(e);
        }
    }

    // commission and cash-out
    public static String getChargeList(int page) {
        // Pages are passed through as given, so the paging base (0 or 1) is whatever the caller
        // uses.
        return api("commission/list?" + me() + "&page=" + page);
    }

    public static String getCashList(int page) {
        return api("commission/cashList?" + me() + "&page=" + page);
    }

    public static String cashSubmit(int money) {
        return api("commission/cashSubmit?" + me() + "&money=" + money);
    }

    // home
    public static String getHomeImages() {
        return api("home/images");
    }

    public static String getHomeRecommendType() {
        return api("home/recommendTypes");
    }

    public static String getRecommendProducts(int typeId) {
        return api("home/recommendProducts?typeId=" + typeId);
    }

    // wallet, deposits, points, vip
    public static String addMoney() {
        return api("wallet/addMoney");
    }

    /**
     * Both ids are ints and need no encoding; the user comes from the stored id.
     */
    public static String jiesaun(int paylogId, int payType) {
        return api("pay/settle?" + me() + "&paylogId=" + paylogId + "&payType=" + payType);
    }

    public static String getPaylogInfo(String id) {
        return api("pay/paylogInfo?" + me() + "&orderId=" + id);
    }

    public static String depositUse() {
        return api("deposit/uses");
    }

    public static String getDepositcode(String phone) {
        return api("deposit/code?phone=" + enc(phone));
    }

    public static String createDepositOrder() {
        return api("deposit/create");
    }

    public static String DepositDetailList(String status) {
        // A null status leaves the parameter out entirely, whereas enc would send an empty value.
        return api("deposit/list?" + me() + (status == null ? "" : "&status=" + enc(status)));
    }

    public static String feeeze(String orderNo) {
        return api("deposit/freeze?" + me() + "&orderNo=" + enc(orderNo));
    }

    public static String transfer(String outRequestNo, String sign, String identifyCode) {
        // Parameters are renamed on the way out: outRequestNo is sent as orderNo, sign as code and
        // identifyCode as phone.
        return api("deposit/transfer?" + me() + "&orderNo=" + enc(outRequestNo) + "&code=" + enc(sign)
                + "&phone=" + enc(identifyCode));
    }

    public static String createWalletTransferOrder() {
        return api("wallet/transfer");
    }

    public static String scoreExchange(int userId, String score) {
        // Takes the user id as an argument instead of reading the stored one, and the score goes
        // out as encoded text.
        return api("score/exchange?userId=" + userId + "&score=" + enc(score));
    }

    public static String scoreDetail() {
        return api("score/records?" + me());
    }

    public static String getVIPList() {
        return api("vip/list");
    }

    public static String beanVip(int membershipId) {
        return api("vip/buy?" + me() + "&membershipId=" + membershipId);
    }

    /**
     * Uses the passed user id, not the stored one.
     */
    public static String mydata(int userId) {
        return api("user/mydata?userId=" + userId);
    }

    // orders, addresses, cart
    public static String MyOrder(int userId, int type) {
        // Uses the passed user id rather than me(); type is sent as given.
        return api("order/myOrder?userId=" + userId + "&type=" + type);
    }

    public static String postcloseOrder(String orderId) {
        return api("order/closeOrder?" + me() + "&orderId=" + enc(orderId));
    }

    public static String refundOrder(String orderId, String remark) {
        return api("order/refundOrder?" + me() + "&orderId=" + enc(orderId) + "&remark=" + enc(remark));
    }

    public static String modifyOrderAddress(String orderId, String address, String name, String phone) {
        return api("order/modifyAddress?" + me() + "&orderId=" + enc(orderId) + "&address=" + enc(address)
                + "&name=" + enc(name) + "&phone=" + enc(phone));
    }

    public static String jiesuandizhi(int userId, int type) {
        // The address list is keyed by the passed user id and a type; the address screen passes
        // the stored id with type 1.
        return api("address/list?userId=" + userId + "&type=" + type);
    }

    public static String getShopOrders(String id) {
        return api("order/preview?" + me() + "&ids=" + enc(id));
    }

    public static String postOderGoods() {
        return api("order/previewGoods?" + me());
    }

    public static String shopCart() {
        return api("cart/list?" + me());
    }

    public static String modifyShopCart(int id, int count) {
        return api("cart/modify?" + me() + "&id=" + id + "&count=" + count);
    }

    public static String deleteShopCart(int id) {
        return api("cart/delete?" + me() + "&id=" + id);
    }

    // goods manager
    public static String getPublishGoods(int releaseStatus, int page, String name) {
        // A null name is sent as name= with an empty value, so the parameter is always present.
        return api("goods/publishGoods?" + me() + "&releaseStatus=" + releaseStatus + "&page=" + page
                + "&name=" + enc(name));
    }

    public static String offPublishGoods(Integer id) {
        // The boxed id is concatenated directly, so a null Integer is written as the text null.
        return api("goods/offPublish?" + me() + "&id=" + id);
    }

    public static String publishGoods(Integer id) {
        return api("goods/publish?" + me() + "&id=" + id);
    }

    public static String postDeleteGoods(Integer id) {
        return api("goods/delete?" + me() + "&id=" + id);
    }

    // stores and companies
    public static String getStoreGoodsList(int page) {
        // The store lists carry no user id, only the page.
        return api("store/goods?page=" + page);
    }

    public static String getStoreServiceList(int page) {
        return api("store/services?page=" + page);
    }

    public static String getStoreWorkerList(int page) {
        return api("store/workers?page=" + page);
    }

    public static String getStoreWorkList(int page) {
        return api("store/works?page=" + page);
    }

    public static String syFoundWorkerDetailsShow(int pkId) {
        return api("company/detail?" + me() + "&pkId=" + pkId);
    }

    public static String addPingLunShow(int userId, int id, int type, int level, String content) {
        // The user id is passed in; only content is free text and gets encoded.
        return api("comment/add?userId=" + userId + "&id=" + id + "&type=" + type + "&level=" + level
                + "&content=" + enc(content));
    }

    // profile and verification
    public static String toimage() {
        return api("file/upload");
    }

    public static String regestePersion(int userId, String address, String lon, String lat, String selfSkills,
                                         String realName, int workTypeId, String sex, String age, String userUrl,
                                         long birthday) {
        // Every String field is encoded, while workTypeId and birthday go out as their decimal
        // digits.
        return api("user/registerWorker?userId=" + userId + "&address=" + enc(address) + "&lon=" + enc(lon)
                + "&lat=" + enc(lat) + "&selfSkills=" + enc(selfSkills) + "&realName=" + enc(realName)
                + "&workTypeId=" + workTypeId + "&sex=" + enc(sex) + "&age=" + enc(age) + "&userUrl=" + enc(userUrl)
                + "&birthday=" + birthday);
    }

    public static String getGongzhong() {
        return api("user/workTypes");
    }

    public static String selectUserById() {
        return api("user/selectUserById?" + me());
    }

    public static String getSubmitInfo() {
        return api("user/submitInfo?" + me());
    }

    public static String getCertificateInfo() {
        return api("user/certificateInfo?" + me());
    }

    public static String verifyIdentity() {
        return api("user/verifyIdentity");
    }

    public static String InviteDetail() {
        return api("user/invites?" + me());
    }

    // posts, images, bargains, chat
    public static String getPostListData(int type) {
        return api("post/list?" + me() + "&type=" + type);
    }

    public static String shouchangPost(int postId) {
        return api("post/collect?" + me() + "&postId=" + postId);
    }

    public static String getCollectPosts() {
        return api("post/collects?" + me());
    }

    public static String deleshoucahngPostIds() {
        // Carries only the user id; the ids to uncollect travel in the request body, as
        // MyCollectActivity.delete sends them.
        return api("post/uncollect?" + me());
    }

    public static String imageMatching() {
        return api("goods/imageMatching");
    }

    public static String getBargainGoodsList() {
        return api("bargain/goods");
    }

    public static String getMyBargainGoods() {
        return api("bargain/mine?" + me());
    }

    public static String getBargainGoods(String goodsId) {
        // goodsId is a String and is encoded, unlike the int ids elsewhere.
        return api("bargain/start?" + me() + "&goodsId=" + enc(goodsId));
    }

    public static String postBargainGoodsAddress(int id, String name, String phone, String address) {
        return api("bargain/address?" + me() + "&id=" + id + "&name=" + enc(name) + "&phone=" + enc(phone)
                + "&address=" + enc(address));
    }

    public static String userDetails(String userId) {
        // Takes the user id as a String and encodes it, so any id can be looked up.
        return api("user/details?userId=" + enc(userId));
    }
}
