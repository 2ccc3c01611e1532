/*
 * Shows each spec of a cart item with its unit price, quantity and line total, and lets the user
 * change the quantity with plus and minus buttons or by typing it into a dialog. Every change is
 * sent to the hosting ShopCarOrderActivity as deltas rather than new totals. These deltas cover
 * the quantity change, youhui, real-pay unit price with subtotal freight, freight and unit price,
 * each multiplied by the number of units added or removed. The spec's own count is updated
 * alongside. The plus button stops at 5000 and the minus button stops at 1.
 */
package com.zx.zhuangxiu.activity.anew.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.orhanobut.logger.Logger;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.anew.model.ShopOrdersBean;
import com.zx.zhuangxiu.activity.anew.shop.ShopCarOrderActivity;
import com.zx.zhuangxiu.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

import module.base.baseframwork.base.recycleview.BaseRecycleAdapter;
import module.base.baseframwork.base.recycleview.BaseViewHolder;

public class ShopOrderGoodsSpacesAdapter extends BaseRecycleAdapter<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO> {
    private ShopOrderGoodsSpacesAdapter adapter;
    /**
     * Net units added minus units removed through this instance, starting at 0. It is only logged
     * and does not include the specs' starting counts.
     */
    public int totalCount = 0;
    public double price = 0;
    String TAG = "ShopOrderGoodsSpacesAdapter";
    public List<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO> datas = new ArrayList<>();

    ShopCarOrderActivity activity;

    public ShopOrderGoodsSpacesAdapter(Context context, List<ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO> data, int layoutId) {
        super(context, data, layoutId);
        datas = data;
        // Throws ClassCastException unless the context is a ShopCarOrderActivity, which receives
        // every totals update.
        activity = (ShopCarOrderActivity) context;
    }

    @Override
    protected void convert(Context mContext, BaseViewHolder holder, ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO spec) {
        holder.setText(R.id.item_shop_goods_spaces_name, "规格：" + spec.getInfoName());
        holder.setText(R.id.item_shop_goods_spaces_price, "单价：" + spec.getUnitPrice());
        holder.setText(R.id.item_goods_spaces_select_num, spec.getCount() + "");
        // The line total is unitPrice × count, multiplied in decimal, e.g. 12.5 × 3 shows "37.5".
        holder.setText(R.id.item_shop_goods_spaces_total_price, DoubleUtils.mul(spec.getUnitPrice(), spec.getCount()) + "");//unitPrice*count
        // The score line is set only when enableScore is 1; otherwise that view is left untouched.
        if (spec.enableScore == 1) {
            holder.setText(R.id.item_shop_goods_spaces_scores, "积分：" + spec.getGoodsScore());
        }

        holder.getView(R.id.item_shop_goods_spaces_total_add).setOnClickListener(
                view -> {
                    int count = spec.getCount();
                    // At exactly 5000 the click returns at once and changes nothing, not even the
                    // text.
                    if (count == 5000) {
                        return;
                    }
                    spec.setCount(count + 1);
                    totalCount++;
                    updateGoodCount(1);
                    // One unit's worth of each amount is sent; for example, a unit price of 12.5
                    // sends +12.5 to updateGoodsPrice.
                    updateyouhui(spec.youhui);
                    updateTypeNumbers(spec.getRealPayUnitPrice(), spec.getSubTotalFreight());
                    updateDriver(spec.freight);
                    updateGoodPrice(spec.getUnitPrice());
                    holder.setText(R.id.item_goods_spaces_select_num, spec.getCount() + ""); // 更新UI
                    holder.setText(R.id.item_shop_goods_spaces_total_price, DoubleUtils.mul(spec.getUnitPrice(), spec.getCount()) + ""); // 更新UI
                }
        );


        holder.getView(R.id.item_shop_goods_spaces_total_reduce).setOnClickListener(v -> {
            int count = spec.getCount();
            // At a count of 1 no delta is sent, but the quantity and line total are still redrawn
            // unchanged.
            if (count > 1) {
                updateyouhui(-spec.youhui);
                updateGoodCount(-1);
                spec.setCount(count - 1);
                totalCount--;
                // The negated per-unit values reverse exactly what one press of plus sent.
                updateTypeNumbers(-spec.getRealPayUnitPrice(), -spec.getSubTotalFreight());
                updateDriver(-spec.freight);
                updateGoodPrice(-spec.getUnitPrice());
            }
            holder.setText(R.id.item_goods_spaces_select_num, spec.getCount() + "");
            holder.setText(R.id.item_shop_goods_spaces_total_price, DoubleUtils.mul(spec.getUnitPrice(), spec.getCount()) + ""); // 更新UI
        });


        holder.getView(R.id.item_goods_spaces_select_num).setOnClickListener(view -> {
            // A typed quantity goes through showDialog, which validates it and then applies the
            // difference via changeCount.
            showDialog((Activity) mContext, spec, holder);
        });

    }

    /**
     * Applies a typed quantity i by sending the difference to the activity, so the deltas match
     * repeated button presses. Going from 3 to 5 gives add = 2, and a unit price of 12.5 sends 25
     * to updateGoodsPrice; going from 5 to 3 gives reduce = 2 and sends -25.
     */
    private void changeCount(ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO spec, BaseViewHolder holder, int i) {
        int count = spec.getCount();

        if (count == i) {
            return;
        } else if (count > i) {
            int reduce = count - i;
            if (count > 1) {
                updateyouhui(DoubleUtils.mul(-spec.youhui, reduce));
                updateGoodCount(-reduce);
                spec.setCount(i);
                totalCount -= reduce;
                updateTypeNumbers(DoubleUtils.mul(-spec.getRealPayUnitPrice(), reduce), DoubleUtils.mul(-spec.getSubTotalFreight(), reduce));
                updateDriver(DoubleUtils.mul(-spec.freight, reduce));
                updateGoodPrice(DoubleUtils.mul(-spec.getUnitPrice(), reduce));
            }
            holder.setText(R.id.item_goods_spaces_select_num, spec.getCount() + "");
            holder.setText(R.id.item_shop_goods_spaces_total_price, DoubleUtils.mul(spec.getUnitPrice(), spec.getCount()) + ""); // 更新UI
        } else {
            int add = i - count;
            spec.setCount(i);
            totalCount += add;
            updateGoodCount(add);
            updateyouhui(DoubleUtils.mul(spec.youhui, add));
            updateTypeNumbers(DoubleUtils.mul(spec.getRealPayUnitPrice(), add), DoubleUtils.mul(spec.getSubTotalFreight(), add));
            updateDriver(DoubleUtils.mul(spec.freight, add));
            updateGoodPrice(DoubleUtils.mul(spec.getUnitPrice(), add));
            holder.setText(R.id.item_goods_spaces_select_num, spec.getCount() + ""); // 更新UI
            holder.setText(R.id.item_shop_goods_spaces_total_price, DoubleUtils.mul(spec.getUnitPrice(), spec.getCount()) + ""); // 更新UI
        }
    }

    /**
     * Forwards the real-pay amount and its freight, both already scaled by the unit count, to the
     * activity's updateNumberAndType.
     */
    public void updateTypeNumbers(double priceDue, double freight) {
        Logger.d(TAG + " priceDue:" + priceDue + ",count: " + totalCount + "type：" + datas.size());
        activity.updateNumberAndType(priceDue, freight);
    }

    public void updateDriver(double priceDue) {
        Logger.d(TAG + " updateDriver:" + priceDue + ",count: " + totalCount + "type：" + datas.size());
        activity.updateDriver(priceDue);
    }

    public void updateGoodPrice(double priceDue) {
        Logger.d(TAG + " updateDriver:" + priceDue + ",count: " + totalCount + "type：" + datas.size());
        activity.updateGoodsPrice(priceDue);

    }

    public void updateGoodCount(int count) {
        Logger.d(TAG + " updateGoodCount:" + count);
        activity.updateGoodsCount(count);

    }

    public void updateyouhui(double count) {
        Logger.d(TAG + " updateGoodCount:" + count);
        activity.updateyouhui(count);

    }

    /**
     * Opens a quantity dialog whose OK button validates the text and closes the dialog only after
     * changeCount returns. Any error shows a toast and keeps the dialog open.
     */
    private void showDialog(Activity context,ShopOrdersBean.DataDTO.ShopListDTO.ShopCarListDTO.SpecInfoListDTO spec,BaseViewHolder holder) {

        AlertDialog.Builder hDialog = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_oder, null);
        hDialog.setView(v);
        AlertDialog alertDialog = hDialog.show();
        v.findViewById(R.id.dialog_cash_ok).setOnClickListener((f) -> {
            EditText editText = v.findViewById(R.id.dialog_cash_edit);
            try {
                String trim = editText.getText().toString();
                // Empty text or a leading zero, such as "0" or "05", is rejected before parsing.
                if (TextUtils.isEmpty(trim) || trim.startsWith("0")) {
                    Toast.makeText(context, "请填写正确的数字", Toast.LENGTH_LONG).show();
                    return;
                }

                // Non-numeric text, or a value beyond int range, throws NumberFormatException
                // here; the catch below handles it with a toast.
                int i = Integer.parseInt(trim);
                // 5000 itself is allowed, which matches the plus button's ceiling.
                if (i > 5000) {
                    Toast.makeText(context, "不能超过5000购买", Toast.LENGTH_LONG).show();
                    return;
                }

                changeCount(spec,holder,i);
                alertDialog.dismiss();

            } catch (Exception e) {
                Toast.makeText(context, "请填写数字", Toast.LENGTH_LONG).show();
            }

        });
        v.findViewById(R.id.dialog_cash_close).setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        // Focus goes to the input field as the dialog opens.
        EditText editText = v.findViewById(R.id.dialog_cash_edit);
        editText.requestFocus();
        alertDialog.show();
    }

}
