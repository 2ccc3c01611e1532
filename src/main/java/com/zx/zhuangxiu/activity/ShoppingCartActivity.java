/*
 * Cart screen whose adapter reports ticks, count changes and deletions back here through two
 * interfaces. Changes go to the server through change(), and the local row changes only after a
 * result of 1, followed by a fresh total. showTotal and settle both read the ticked rows of list.
 */
package com.zx.zhuangxiu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.anew.shop.ShopCarOrderActivity;
import com.zx.zhuangxiu.adapter.ShoppingCartAdapter;
import com.zx.zhuangxiu.model.BaseBean;
import com.zx.zhuangxiu.model.MyShopCarBeanNew;
import com.zx.zhuangxiu.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's cart: its rows from the server on ShoppingCartAdapter. Ticking rows and + / − show the total of the
 * ticked rows; count changes and deletions go to the server; 结算 opens the order confirmation with the ticked rows.
 */
public class ShoppingCartActivity extends AppCompatActivity implements ShoppingCartAdapter.CheckInterface,
        ShoppingCartAdapter.ModifyCountInterface {

    private ShoppingCartAdapter adapter;
    private TextView cart_total;
    /**
     * Replaced by the server's list on each load. The adapter's callbacks pass positions that are
     * used as indexes into this list.
     */
    private List<MyShopCarBeanNew.DetailDTO.DataDTO> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        findViewById(R.id.cart_back).setOnClickListener(v -> finish());
        findViewById(R.id.cart_settle).setOnClickListener(v -> settle());
        cart_total = findViewById(R.id.cart_total);
        adapter = new ShoppingCartAdapter(this);
        adapter.setCheckInterface(this);
        adapter.setModifyCountInterface(this);
        ((ListView) findViewById(R.id.cart_list)).setAdapter(adapter);
        getCart();
    }

    private void getCart() {
        OkHttpUtils.get(URLS.shopCart(), new OkHttpUtils.ResultCallback<MyShopCarBeanNew>() {
            @Override
            public void onSuccess(MyShopCarBeanNew response) {
                if (response.getResult() == 1) {
                    // The total is recomputed from the fresh rows' own ticks, so it matches what
                    // the server sent.
                    list = response.getData().getData();
                    adapter.setShoppingCartBeanList(list);
                    showTotal();
                } else {
                    Toast.makeText(ShoppingCartActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(ShoppingCartActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the local tick changes here, and no request is sent.
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        list.get(groupPosition).setIsChoosed(isChecked);
        showTotal();
    }

    @Override
    public void doIncrease(int groupPosition, View showCountView, boolean isChecked) {
        // The request asks for the current count plus one, for example 3 becomes 4. The row still
        // shows 3 until the server accepts.
        modifyCount(list.get(groupPosition), (TextView) showCountView, list.get(groupPosition).getCount() + 1);
    }

    @Override
    public void doDecrease(int groupPosition, View showCountView, boolean isChecked) {
        // Same as doIncrease but one lower, for example 3 becomes 2 once the server accepts.
        modifyCount(list.get(groupPosition), (TextView) showCountView, list.get(groupPosition).getCount() - 1);
    }

    @Override
    public void childDelete(int position) {
        // The row object is captured so the removal targets this row even if positions shift
        // before the answer arrives.
        final MyShopCarBeanNew.DetailDTO.DataDTO bean = list.get(position);
        change(URLS.deleteShopCart(bean.getId()), () -> {
            // remove(Object) drops the captured row, not whatever now sits at that index.
            list.remove(bean);
            adapter.notifyDataSetChanged();
        });
    }

    /** The row takes the new count once the server has it. */
    private void modifyCount(final MyShopCarBeanNew.DetailDTO.DataDTO bean, final TextView countView, final int count) {
        change(URLS.modifyShopCart(bean.getId(), count), () -> {
            // The count is written into the row before the total is redrawn, so showTotal uses the
            // new count.
            bean.setCount(count);
            countView.setText("" + count);
        });
    }

    /** Sends a change of the cart; once the server takes it, applies it here and shows the new total. */
    private void change(String url, final Runnable applied) {
        // The request is sent as a GET to the given URL. A failed request or any result other than
        // 1 leaves the local cart untouched.
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if (response.getResult() == 1) {
                    applied.run();
                    showTotal();
                } else {
                    Toast.makeText(ShoppingCartActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(ShoppingCartActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sums unit price times count over ticked rows with DoubleUtils. For example, ticked rows of
     * 12.5 × 2 and 3 × 1 give 25 + 3 = 28. With nothing ticked, the text is "￥0.0".
     */
    private void showTotal() {
        double total = 0;
        for (MyShopCarBeanNew.DetailDTO.DataDTO bean : list) {
            if (bean.getIsChoosed()) {
                total = DoubleUtils.add(total, DoubleUtils.mul(bean.getUnitPrice(), bean.getCount()));
            }
        }
        cart_total.setText("￥" + total);
    }

    /** 结算: the ticked rows' ids, comma-separated, as ShopCarOrderActivity reads its "id". */
    private void settle() {
        List<Integer> ids = new ArrayList<>();
        for (MyShopCarBeanNew.DetailDTO.DataDTO bean : list) {
            if (bean.getIsChoosed()) {
                ids.add(bean.getId());
            }
        }
        // With nothing ticked, a message is shown and the order screen is not opened.
        if (ids.isEmpty()) {
            Toast.makeText(this, R.string.cart_none, Toast.LENGTH_SHORT).show();
            return;
        }
        // Ticked ids [5, 9] are sent as "5,9".
        startActivity(new Intent(this, ShopCarOrderActivity.class).putExtra("id", TextUtils.join(",", ids)));
    }
}
