/*
 * Shows an order confirmation screen for shop goods and passes the confirmed order on to the
 * Settlement screen. On creation it loads an order preview, either by posting the JSON body from
 * the intent or by fetching it by id. It stores the response in data and derives the payable
 * total, freight, goods-only price, item counts and discount into fields that the labels display.
 * The default shipping address is fetched separately and kept in CurrentAddressManager, whose
 * refresh callback is registered in onCreate and removed in onDestroy. On submit, data becomes an
 * order JSON and, with score and wallet eligibility computed from the same data, is sent to
 * Settlement, while the public update methods let other code add deltas to the running totals
 * after loading.
 */
package com.zx.zhuangxiu.activity.anew.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zx.zhuangxiu.Constants;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.MylookaddressActivity;
import com.zx.zhuangxiu.activity.Settlement;
import com.zx.zhuangxiu.activity.anew.model.PostOrderGoods;
import com.zx.zhuangxiu.activity.anew.model.ShopCarOrderPostBeanJson;
import com.zx.zhuangxiu.activity.anew.model.ShopOrdersBean;
import com.zx.zhuangxiu.activity.anew.shop.adapter.ShopOrderAdapter;
import com.zx.zhuangxiu.model.JiiesuandizhiBean;
import com.zx.zhuangxiu.model.OrderEntity;
import com.zx.zhuangxiu.utils.DoubleUtils;
import com.zx.zhuangxiu.utils.StringUtil;
import com.zx.zhuangxiu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Serves as the click handler for the back, address and submit views and as the address refresh
 * listener, so it is registered with CurrentAddressManager only between onCreate and onDestroy.
 */
public class ShopCarOrderActivity extends AppCompatActivity implements View.OnClickListener, CurrentAddressManager.OnRefreshListener {

    /**
     * Order id from the intent; onCreate uses it only when the json extra is null or empty.
     */
    private String id;
    /**
     * Request body from the intent; when non-empty it takes priority over id.
     */
    private String json;
    private TextView shop_car_order_type, shop_order_username, shop_order_address, shop_order_phone, driver_cost, shop_orders_freight_total, tv_baohanyunfei, shop_order_preferential;
    private TextView shop_orders_txt_total, shop_orders_txt_total1, shop_orders_txt_total2;
    private ShopOrderAdapter adapter;
    /**
     * Last successful preview response. It stays null until a load succeeds, and isSHow0,
     * isBaoyou, orderIds and the submit branch all read it.
     */
    private ShopOrdersBean.DataDTO data;
    private OrderEntity order;
    private boolean isStop = false;
    //应付总额
    private double totalPrice;
    //运费
    private double totalFreight1;
    //实际价格
    private double realPrice;
    //优惠
    private double subtotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order2);
        id = getIntent().getStringExtra("id");
        json = getIntent().getStringExtra("json");
        order = (OrderEntity) getIntent().getSerializableExtra("order");
        initView();
        // Registration happens before getaddress starts, so the listener is in place before the
        // address request can finish.
        CurrentAddressManager.getInstance().registerRefreshListener(this);
        // A non-empty json extra wins over id. With neither extra, nothing is loaded and data
        // stays null, so submit stops after orderIds shows its toast.
        if (!TextUtils.isEmpty(json)) {
            postOrderFromDetail(json);
        } else if (!TextUtils.isEmpty(id)) {
            getMyShop(id);
        }
        // The address is fetched whichever load path ran, and independently of it, so the two
        // replies may arrive in either order.
        getaddress();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate so the manager stops calling refresh on a
        // destroyed activity.
        CurrentAddressManager.getInstance().unregisterRefreshListener(this);
    }

    private void initView() {
        findViewById(R.id.shop_orders_txt_submit).setOnClickListener(this);
        shop_car_order_type = findViewById(R.id.shop_car_order_type);
        shop_order_username = findViewById(R.id.shop_order_username);
        shop_order_address = findViewById(R.id.shop_order_address);
        shop_order_phone = findViewById(R.id.shop_order_phone);
        driver_cost = findViewById(R.id.driver_cost);
        shop_orders_freight_total = findViewById(R.id.shop_orders_freight_total);
        tv_baohanyunfei = findViewById(R.id.tv_baohanyunfei);
        shop_order_preferential = findViewById(R.id.shop_order_preferential);
        shop_orders_txt_total = findViewById(R.id.shop_orders_txt_total);
        shop_orders_txt_total1 = findViewById(R.id.shop_orders_txt_total1);
        shop_orders_txt_total2 = findViewById(R.id.shop_orders_txt_total2);
        findViewById(R.id.shop_order_back).setOnClickListener(this);
        findViewById(R.id.shop_order_info).setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.shop_orders_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with an empty list and receives the shop list once a load succeeds.
        adapter = new ShopOrderAdapter(this, new ArrayList<>(), R.layout.item_shop_order_shoplist);
        recyclerView.setAdapter(adapter);
    }

    /**
     * type counts cart rows across all shops and num counts pieces across all specs; together they
     * fill the "种/件" label, and both are only ever added to.
     */
    int type = 0;
    int num = 0;

    /**
     * 更新商品信息
     *
     * @param sum         价格
     * @param freightSum  运费
     */
    public void updateNumberAndType(double sum, double freightSum) {
        // Adds one delta to the payable total: the goods sum, plus freightSum only while isSHow0
        // holds. For example, sum 30 and freightSum 5 add 35 when isSHow0 is true and 30 when it
        // is false. The result accumulates into totalPrice rather than replacing it, and both
        // payable labels are redrawn with it.
        double realPrice = sum;
        if (isSHow0()) {
            realPrice = DoubleUtils.add(realPrice, freightSum);
        }
        Log.e("qqq", "updateNumberAndType: isSHow0()" + isSHow0());
        Log.e("qqq", "updateNumberAndType: totalPrice" + totalPrice);
        Log.e("qqq", "updateNumberAndType: price" + realPrice);
        Log.e("qqq", "updateNumberAndType: subTotalFreight" + freightSum);

        this.totalPrice = DoubleUtils.add(this.totalPrice, realPrice);
        Log.e("qqq", "updateNumberAndType: totalPrice++" + totalPrice);
        shop_orders_txt_total1.setText("￥"+totalPrice);
        shop_orders_txt_total2.setText("￥"+totalPrice);
    }

    public void updateDriver(double sum) {
        // Freight accumulates into totalFreight1. The labels then follow the loaders' three cases:
        // isSHow0 shows zero freight with the "excluding freight" header, a positive total shows
        // the amount, and zero or less shows the free-shipping header.
        this.totalFreight1 += sum;
        double freightTotal = DoubleUtils.add(this.totalFreight1, 0);
        if (isSHow0()) {
            driver_cost.setText("￥0.0");
            shop_orders_freight_total.setText("￥0.0");
            tv_baohanyunfei.setText("应付总额（不包含运费）：");
        } else {
            if (freightTotal > 0) {
                driver_cost.setText("￥" + freightTotal);
                shop_orders_freight_total.setText("￥" + freightTotal);
            } else {
                tv_baohanyunfei.setText("应付总额（包邮）：");
            }
        }
    }

    public void updateGoodsPrice(double sum) {
        // Adds the delta to the goods-only price and redraws it; a negative sum lowers it.
        realPrice = DoubleUtils.add(realPrice, sum);
        shop_orders_txt_total.setText("￥" + realPrice);
    }

    public void updateGoodsCount(int count) {
        // Only num changes here; type keeps the row count set by the loader.
        this.num += count;
        shop_car_order_type.setText(type + "种" + num + "件");
    }

    public void updateyouhui(double youhui) {
        // Adds to the discount total and always redraws the label, whereas the loaders set it only
        // when the total is positive.
        this.subtotal = DoubleUtils.add(this.subtotal, youhui);
        shop_order_preferential.setText("优惠：" + getSubtotalText() + "元");
    }
    /**
     * Fetches the order preview for an id. On result 1 with non-null data, it fills the totals,
     * labels and list; a failure or any other result leaves the screen as it was.
     */
    private void getMyShop(String id) {
        OkHttpUtils.get(URLS.getShopOrders(id), new OkHttpUtils.ResultCallback<ShopOrdersBean>() {
            @Override
            public void onSuccess(ShopOrdersBean response) {
                if (response.getResult() == 1) {
                    // data must be assigned before isSHow0 runs below, because isSHow0 reads it
                    // and returns false while it is null.
                    data = response.getData();
                    if (data != null) {
                        ShopOrdersBean.DataDTO.TotlePriceDTO totlePrice = data.getTotlePrice();
                        if (totlePrice != null) {
                            // When isSHow0 holds, freight is taken out of the payable total. For
                            // example, a discount total of 120 with freight 20 gives totalPrice
                            // 100; otherwise totalPrice is 120.
                            if (isSHow0()) {
                                totalPrice = DoubleUtils.sub(totlePrice.getTotleDiscountPrice(), totlePrice.totalFreight);
                            } else {
                                totalPrice = totlePrice.getTotleDiscountPrice();
                            }
                            totalFreight1 = totlePrice.totalFreight;
                            //實際總金額
                            realPrice = DoubleUtils.sub(totlePrice.getTotleDiscountPrice(), totalFreight1);
                            shop_orders_txt_total.setText("￥" + realPrice);
                            shop_orders_txt_total1.setText("￥"+totalPrice);
                            shop_orders_txt_total2.setText("￥"+totalPrice);
                            double totleOriginalPrice = totlePrice.getTotleOriginalPrice();
                            double totalFreight = totlePrice.totalFreight;
                            // In the isSHow0 case both freight views show zero. Otherwise the
                            // amount appears only when positive, and zero freight switches the
                            // header to the free-shipping text while the freight views keep their
                            // layout text.
                            if (isSHow0()) {
                                driver_cost.setText("￥0.0");
                                shop_orders_freight_total.setText("￥0.0");
                                tv_baohanyunfei.setText("应付总额（不包含运费）：");
                            } else {
                                if (totalFreight > 0.0d) {
                                    driver_cost.setText("￥" + totalFreight);
                                    totalFreight = DoubleUtils.add(totalFreight, 0.0d);
                                    shop_orders_freight_total.setText("￥" + totalFreight);
                                } else {
                                    tv_baohanyunfei.setText("应付总额（包邮）：");
                                }
                            }
                        }
                        List<ShopOrdersBean.DataDTO.ShopListDTO> shopList = data.getShopList();
                        // The three loops walk shops, cart rows and specs, and they require
                        // getShopList and every nested list to be non-null.
                        for (int i = 0; i < shopList.size(); i++) {
                            //一个店铺
                            ShopOrdersBean.DataDTO.ShopListDTO shopListDTO = shopList.get(i);
                            List<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO> shopCarList = shopListDTO.shopCarList;
                            for (int j = 0; j < shopCarList.size(); j++) {
                                //一列商品
                                ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO shopCarListDTO = shopCarList.get(j);
                                // type grows once per cart row, not per spec, so a row with three
                                // specs adds 1 to type and the sum of their counts to num.
                                type++;
                                List<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO> specInfoList = shopCarListDTO.specInfoList;
                                for (int k = 0; k < specInfoList.size(); k++) {
                                    ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO specInfoListDTO = specInfoList.get(k);
                                    num = num + specInfoListDTO.getCount();
                                    //优惠=单价+运费-实际单价
                                    specInfoListDTO.youhui = DoubleUtils.sub(DoubleUtils.add(specInfoListDTO.unitPrice, specInfoListDTO.freight), specInfoListDTO.realPayUnitPrice);
                                    // subtotal adds originalPrice minus discountPrice once per
                                    // spec without multiplying by count; for example, 50 and 45
                                    // add 5.
                                    subtotal += DoubleUtils.sub(specInfoListDTO.originalPrice, specInfoListDTO.getDiscountPrice());
                                }
                            }
                        }
                        if (subtotal > 0) {
                            shop_order_preferential.setText("优惠：" + getSubtotalText() + "元");
                        }
                        // type, num and subtotal are added to here, not reset, so they build on
                        // whatever earlier loads or update calls left in them.
                        shop_car_order_type.setText(type + "种" + num + "件");
                        adapter.updateData(data.getShopList());
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Posts the json extra as the body and processes the reply the same way as getMyShop,
     * including the isSHow0 freight split and the per-spec counting. Unlike getMyShop, a failure
     * shows a toast with the exception message.
     */
    private void postOrderFromDetail(String json) {
        Log.e("qqqtojsopn", "postOrderFromDetail: " + json);
        OkHttpUtils.post(URLS.postOderGoods(), RequestBody.create(Constants.JSON, json), new OkHttpUtils.ResultCallback<ShopOrdersBean>() {
            @Override
            public void onSuccess(ShopOrdersBean response) {

                if (response.getResult() == 1) {
                    data = response.getData();
                    if (data != null) {
                        ShopOrdersBean.DataDTO.TotlePriceDTO totlePrice = data.getTotlePrice();
                        if (totlePrice != null) {
                            if (isSHow0()) {
                                totalPrice = DoubleUtils.sub(totlePrice.getTotleDiscountPrice(), totlePrice.totalFreight);
                            } else {
                                totalPrice = totlePrice.getTotleDiscountPrice();
                            }
                            totalFreight1 = totlePrice.totalFreight;
                            //實際總金額
                            realPrice = DoubleUtils.sub(totlePrice.getTotleDiscountPrice(), totalFreight1);
                            shop_orders_txt_total.setText("￥" + realPrice);
                            shop_orders_txt_total1.setText("￥"+totalPrice);
                            shop_orders_txt_total2.setText("￥"+totalPrice);
                            double totalFreight = totlePrice.totalFreight;
                            if (isSHow0()) {
                                driver_cost.setText("￥0.0");
                                shop_orders_freight_total.setText("￥0.0");
                                tv_baohanyunfei.setText("应付总额（不包含运费）：");
                            } else {
                                if (totalFreight > 0.0d) {
                                    driver_cost.setText("￥" + totalFreight);
                                    totalFreight = DoubleUtils.add(totalFreight, 0.0d);
                                    shop_orders_freight_total.setText("￥" + totalFreight);
                                } else {
                                    tv_baohanyunfei.setText("应付总额（包邮）：");
                                }
                            }

                        }
                        List<ShopOrdersBean.DataDTO.ShopListDTO> shopList = data.getShopList();
                        for (int i = 0; i < shopList.size(); i++) {
                            //一个店铺
                            ShopOrdersBean.DataDTO.ShopListDTO shopListDTO = shopList.get(i);
                            List<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO> shopCarList = shopListDTO.shopCarList;
                            for (int j = 0; j < shopCarList.size(); j++) {
                                //一列商品
                                ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO shopCarListDTO = shopCarList.get(j);
                                // Counting matches getMyShop: one type per cart row, num summed
                                // from spec counts, and subtotal summed per spec.
                                type++;
                                List<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO> specInfoList = shopCarListDTO.specInfoList;
                                for (int k = 0; k < specInfoList.size(); k++) {
                                    ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO specInfoListDTO = specInfoList.get(k);
                                    num = num + specInfoListDTO.getCount();
                                    specInfoListDTO.youhui = DoubleUtils.sub(DoubleUtils.add(specInfoListDTO.unitPrice, specInfoListDTO.freight), specInfoListDTO.realPayUnitPrice);
                                    subtotal += DoubleUtils.sub(specInfoListDTO.originalPrice, specInfoListDTO.getDiscountPrice());
                                }
                            }

                        }
                        if (subtotal > 0) {
                            shop_order_preferential.setText("优惠：" + getSubtotalText() + "元");
                        }
                        shop_car_order_type.setText(type + "种" + num + "件");
                        adapter.updateData(data.getShopList());
                    }
                }

            }

            @Override
            public void onFailure(Exception e) {

                ToastUtil.showShort(getApplicationContext(), "请求失败！！！" + e.getMessage());
            }
        });
    }

    /**
     * Builds the order JSON for Settlement from data and the current address. It holds the user
     * id, then the receiver name, address and phone (left unset when no address exists), and then,
     * per shop, the seller id with one attributeId and count entry per spec. When data is null it
     * shows a toast and returns an empty string.
     */
    private String orderIds() {
        if (data != null) {
            List<ShopOrdersBean.DataDTO.ShopListDTO> shopList = data.getShopList();
            CurrentAdress currentAddress = CurrentAddressManager.getInstance().getCurrentAddress();
            PostOrderGoods postOrderGoods = new PostOrderGoods();
            postOrderGoods.setUserId(URLS.getUser_id());
            ShopCarOrderPostBeanJson shopCarPostJson = new ShopCarOrderPostBeanJson();
            shopCarPostJson.setUserId(URLS.getUser_id());
            if (currentAddress != null) {
                shopCarPostJson.setReceiverName(currentAddress.getName());
                shopCarPostJson.setReceiverAddress(currentAddress.getDetailAddress());
                shopCarPostJson.setReceiverPhone(currentAddress.getTele());
            }
            List<ShopCarOrderPostBeanJson.OrderShopParamsDTO> orderShopParams = new ArrayList<>();


            for (int i = 0; i < shopList.size(); i++) {
                ShopOrdersBean.DataDTO.ShopListDTO shopListDTO = shopList.get(i);
                ShopCarOrderPostBeanJson.OrderShopParamsDTO orderShopParamsDTO = new ShopCarOrderPostBeanJson.OrderShopParamsDTO();
                orderShopParamsDTO.setSellerId(shopListDTO.getSeller());
                // One list per shop collects the specs of all its cart rows. setSpecInfoList is
                // called after each row with this same list object, so the final value holds every
                // spec of the shop, while a shop with no rows never has one set.
                ArrayList<ShopCarOrderPostBeanJson.OrderShopParamsDTO.SpecInfoListDTO> orderSpecInfoList = new ArrayList<>();
                //一列产品
                List<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO> shopCarList = shopListDTO.getShopCarList();
                for (int k = 0; k < shopCarList.size(); k++) {
                    //一个商品
                    List<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO> specInfoList = shopCarList.get(k).getSpecInfoList();
                    for (int j = 0; j < specInfoList.size(); j++) {
                        ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO specInfoListDTO = specInfoList.get(j);
                        ShopCarOrderPostBeanJson.OrderShopParamsDTO.SpecInfoListDTO specInfoListDTO1 = new ShopCarOrderPostBeanJson.OrderShopParamsDTO.SpecInfoListDTO();
                        specInfoListDTO1.setAttributeId(specInfoListDTO.getAttributeId());
                        specInfoListDTO1.setCount(specInfoListDTO.getCount());
                        orderSpecInfoList.add(specInfoListDTO1);
                    }
                    orderShopParamsDTO.setSpecInfoList(orderSpecInfoList);
                }


                orderShopParams.add(orderShopParamsDTO);

            }
            shopCarPostJson.setOrderShopParams(orderShopParams);
            Gson gson = new Gson();
            // A default Gson instance serializes the bean, so its fields and any Gson annotations
            // on it decide the JSON keys.
            String json = gson.toJson(shopCarPostJson);
            return json;
        } else {
            Toast.makeText(this, "页面数据没有加载出来", Toast.LENGTH_LONG).show();
            return "";
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_order_back:
                finish();
                break;
            case R.id.shop_order_info:
                startActivity(new Intent(ShopCarOrderActivity.this, MylookaddressActivity.class));
                break;
            // Submitting requires a current address; without one, the user gets a toast and is
            // sent to the address screen instead.
            case R.id.shop_orders_txt_submit:
                if (CurrentAddressManager.getInstance().getCurrentAddress() == null) {
                    Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(ShopCarOrderActivity.this, MylookaddressActivity.class));
                } else {
                    Intent intent = new Intent(ShopCarOrderActivity.this, Settlement.class);
                    // orderIds runs before the null check, so with null data its toast appears and
                    // the click ends without starting Settlement.
                    intent.putExtra("json", orderIds());
                    if (data == null) {
                        break;
                    }
                    // totalPrice is passed as the payable amount, including any deltas added
                    // through updateNumberAndType.
                    intent.putExtra("price", totalPrice);
                    ShopOrdersBean.DataDTO.ScoreInfoDTO scoreInfo = data.getScoreInfo();
                    ShopOrdersBean.DataDTO.BalanceInfoDTO balanceInfo = data.getBalanceInfo();
                    String scoreDisable = "";
                    int canPay = 1;
                    // First pass: the first spec with enableScore 0 blocks score payment, puts its
                    // name in the message and leaves all three loops at once through the label.
                    outerLoop:
                    for (ShopOrdersBean.DataDTO.ShopListDTO shopListDTO : data.getShopList()) {
                        for (ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO shopCarListDTO : shopListDTO.getShopCarList()) {
                            for (ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO specInfoListDTO : shopCarListDTO.getSpecInfoList()) {
                                if (specInfoListDTO.enableScore == 0) {
                                    scoreDisable = "包含规格：" + specInfoListDTO.infoName + "不允许使用积分购买";
                                    canPay = 0;
                                    break outerLoop;
                                }
                            }
                        }
                    }
                    // needScore is summed only when no spec blocked score payment and stays 0
                    // otherwise. Example: goodsScore 100 with count 3 adds 300.
                    int needScore = 0;
                    if (canPay == 1) {
                        for (ShopOrdersBean.DataDTO.ShopListDTO shopListDTO : data.getShopList()) {
                            for (ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO shopCarListDTO : shopListDTO.getShopCarList()) {
                                for (ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO specInfoListDTO : shopCarListDTO.getSpecInfoList()) {
                                    needScore += specInfoListDTO.getGoodsScore() * specInfoListDTO.getCount();
                                }
                            }
                        }
                    }
                    // scoreInfo and balanceInfo must be non-null here. A user score below
                    // needScore also blocks score payment and replaces the message, for example
                    // 250 against 300. After a first-pass block needScore is 0, so this check then
                    // triggers only for a negative score.
                    if (scoreInfo.getScore() < needScore) {
                        canPay = 0;
                        scoreDisable = "积分不足，需要积分：" + needScore;
                    }
                    // The results are written onto the response's own scoreInfo object before it
                    // is put into the intent, and each later submit recomputes them.
                    scoreInfo.enableScore = canPay;
                    scoreInfo.needScore = needScore;
                    scoreInfo.scoreDisable = scoreDisable;
                    // Wallet payment is switched off when the balance is below totalPrice. Nothing
                    // here switches it back on, so once cleared it stays cleared on the same data.
                    if (balanceInfo.getBalance() < totalPrice) {
                        balanceInfo.isWalletPay = 0;
                    }
                    intent.putExtra("scoreInfo", scoreInfo);
                    intent.putExtra("balanceInfo", balanceInfo);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Returns true as soon as any spec has freightPaymentMethod 0 and a subTotalFreight of exactly
     * 0.0. It returns false when data or its shop list is null or when no spec matches, and the
     * nested lists are not null-checked. The loaders and update methods use it to decide whether
     * freight is dropped from the payable total and shown as zero.
     */
    public boolean isSHow0() {
        if (data == null || data.getShopList() == null) {
            return false;
        }
        for (ShopOrdersBean.DataDTO.ShopListDTO shopListDTO : data.getShopList()) {
            for (ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO shopCarListDTO : shopListDTO.getShopCarList()) {
                for (ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO specInfoListDTO : shopCarListDTO.getSpecInfoList()) {
                    Log.e("qqq", "isSHow0: " + (specInfoListDTO.getFreight() == 0.0));
                    Log.e("qqq", "isSHow0:" + "shopCarListDTO.getSpecInfoList() " + shopCarListDTO.getSpecInfoList().size());
                    Log.e("qqq", "isSHow0: " + (specInfoListDTO.subTotalFreight == 0.0));
                    if (specInfoListDTO.getFreightPaymentMethod() == 0 && specInfoListDTO.subTotalFreight == 0.0) {
                        return true;
                    }


                }
            }
        }
        return false;
    }


    /**
     * Returns false when data is missing or any spec has freightPaymentMethod 0. Otherwise it
     * returns true, including for an empty shop list.
     */
    public boolean isBaoyou() {
        if (data == null || data.getShopList() == null) {
            return false;
        }
        for (ShopOrdersBean.DataDTO.ShopListDTO shopListDTO : data.getShopList()) {
            for (ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO shopCarListDTO : shopListDTO.getShopCarList()) {
                for (ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO specInfoListDTO : shopCarListDTO.getSpecInfoList()) {
                    if (specInfoListDTO.getFreightPaymentMethod() == 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
    /**
     * 地址刷新
     */
    @Override
    public void refresh() {
        Log.e("qqq", "refresh: 11111");
        // Reads the manager's current address on each call. A null address clears all three views;
        // otherwise name and address get their label prefixes and the phone is shown as is.
        CurrentAdress currentAdress = CurrentAddressManager.getInstance().getCurrentAddress();
        if (currentAdress == null) {
            shop_order_username.setText("");
            shop_order_address.setText("");
            shop_order_phone.setText("");
        } else {
            shop_order_username.setText("收货人： " + currentAdress.getName());
            shop_order_address.setText("收货地址： " + currentAdress.getDetailAddress());
            shop_order_phone.setText(currentAdress.getTele());
        }
    }


    /**
     * Requests the user's addresses and makes the first one with status 1 the current address. If
     * none has status 1, the current address is left unchanged, and an empty list clears it. A
     * failure or a result other than 1 changes nothing.
     */
    private void getaddress() {
        OkHttpUtils.get(URLS.jiesuandizhi(URLS.getUser_id(), 1), new OkHttpUtils.ResultCallback<JiiesuandizhiBean>() {
            @Override
            public void onSuccess(JiiesuandizhiBean response) {
                if (response.getResult() == 1) {
                    // When the result is 1, getData is expected to be non-null, since its size is
                    // read directly.
                    if (response.getData().size() > 0) {

                        List<JiiesuandizhiBean.DataBean> addresses = response.getData();
                        for (int i = 0; i < addresses.size(); i++) {
                            if (addresses.get(i).getStatus() == 1) {
                                CurrentAddressManager.getInstance().setCurrentAddress(addresses.get(i));
                                break;

                            }
                        }
                    } else {
                        CurrentAddressManager.getInstance().setCurrentAddress(null);

                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Formats subtotal through StringUtil.getZeroDouble for the discount label, which both the
     * loaders and updateyouhui use.
     */
    public String getSubtotalText() {
		return StringUtil.getZeroDouble(this.subtotal);
    }
}
