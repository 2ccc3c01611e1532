/*
 * Fills a ListView with the user's own bargain records: goods name, formatted creation time,
 * picture, and a button whose label and click action depend on the record's status. Status 0 is in
 * progress and opens VedioActivity, 1 is expired, 2 succeeded and opens the address dialog, 3 is
 * shipped and 4 is received. A share area makes the goods picture URL absolute and hands it to
 * ShareUtils. The address path runs showDialog, whose submit button calls postAddress. That
 * request closes the dialog once any response is parsed. The click listeners capture the row
 * position and read mList again when tapped, so they act on the list's contents at that moment.
 */
package com.zx.zhuangxiu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zx.zhuangxiu.ItemClickListener;
import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.VedioActivity;
import com.zx.zhuangxiu.activity.anew.weixinshare.ShareUtils;
import com.zx.zhuangxiu.model.BarGainGoods;
import com.zx.zhuangxiu.model.BargainGoodsSubmit;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.utils.MyUtils;
import com.zx.zhuangxiu.view.RoundImageView;

import java.util.List;

import module.base.baseframwork.untils.LogUtils;

public class FoundMyBargainGoodsListViewAdapter extends BaseAdapter {
    private List<BarGainGoods.DataBean> mList;
    private Context mContext;

    private String imgUrl;
    private int pkId;
    private Bitmap bitmap;

    /**
     * Same page prefix as the bargain list, but here it is completed with the record's own id
     * instead of an id from a server response.
     */
    private String bargainUrl = "http://www.bargain-shop.example/api/bargain/toBargainGoodsView?userBargainGoodsId=";

    public FoundMyBargainGoodsListViewAdapter(Context mContext, List<BarGainGoods.DataBean> list) {
        this.mContext = mContext;
        // The list reference is stored without copying, so changes the caller makes are seen after
        // notifyDataSetChanged.
        this.mList = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply row positions.
        return position;
    }

    /**
     * One holder field is shared by all rows and overwritten on every getView call, so it only
     * refers to the row being built in the current call.
     */
    ViewHolder holder;
    ItemClickListener listener;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its views are looked up once, with the holder stored in the
        // view's tag; a recycled row gets its holder back from the tag instead.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the item root's layout_* attributes are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.found_my_bargaingoods_item, null);
            holder.bargaingoods_title = convertView.findViewById(R.id.bargaingoods_title);
            holder.shouye_work_data = convertView.findViewById(R.id.shouye_work_data);
            holder.work_img = convertView.findViewById(R.id.shouye_work_item_img);
            holder.bargaingoods_bt = convertView.findViewById(R.id.bargaingoods_bt);
            holder.fenxianglayout = convertView.findViewById(R.id.fenxiang);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mList.size() != 0) {
            BarGainGoods.DataBean dataBean = mList.get(position);
            String goodsName = dataBean.getGoodsName();
            if (goodsName != null) {
                holder.bargaingoods_title.setText(goodsName);
            }
            Long data = dataBean.getCreateTime();
            // A null creation time leaves the previous text of a recycled row in place.
            if (data != null) {

                // The timestamp is formatted by MyUtils using the pattern year-month-day
                // hours:minutes:seconds.
                String dataTime = MyUtils.timeStamp2Date(data, "yyyy-MM-dd HH:mm:ss");
                holder.shouye_work_data.setText(dataTime);
            }

            String goodsPicture = dataBean.getGoodsPicture();
            ImageUtils.loadImage(holder.work_img, goodsPicture);

            // The button label follows the status code; a value outside 0 to 4 leaves the label
            // unchanged.
            int status = mList.get(position).getStatus();
            switch (status) {
                case 0: {
                    holder.bargaingoods_bt.setText("砍价中~");
                    break;
                }
                case 4: {
                    holder.bargaingoods_bt.setText("已收货");
                    break;
                }
                case 3: {
                    holder.bargaingoods_bt.setText("已发货");
                    break;
                }
                case 2: {
                    holder.bargaingoods_bt.setText("砍价已经成功~");
                    break;
                }

                case 1: {
                    holder.bargaingoods_bt.setText("已失效~");
                    holder.bargaingoods_bt.setClickable(false);
                    break;
                }

            }
        }


        // A new listener replaces the old one on every getView. It reads the status again when
        // tapped, so the action follows the current data and not the label drawn earlier.
        holder.bargaingoods_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int status = mList.get(position).getStatus();

                switch (status) {
                    case 0: {
                        Intent intent = new Intent(mContext, VedioActivity.class);
                        Bundle bundle = new Bundle();
                        // The page URL ends with this record's id: a record with id 57 loads
                        // "...userBargainGoodsId=57". The same id is also passed as "ID".
                        bundle.putString("vedio_url", bargainUrl + mList.get(position).getId());
                        BarGainGoods.DataBean data = mList.get(position);
                        bundle.putString("imageUrl", data.getGoodsPicture());
                        bundle.putString("goodName", data.getGoodsName());
                        bundle.putInt("ID", data.getId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                    }
                    case 1: {
                        Toast.makeText(mContext, "已失效", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    case 2: {
                        Toast.makeText(mContext, "砍价已经成功，请提交收货地址", Toast.LENGTH_SHORT).show();
                        // Only a status of 2 leads to address entry, and the record id becomes the
                        // uid that postAddress sends.
                        showDialog(mList.get(position).getId());
                        break;
                    }
                    case 3: {
                        Toast.makeText(mContext, "砍价已经成功，已发货", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case 4: {
                        Toast.makeText(mContext, "已收货", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }
        });

        holder.fenxianglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BarGainGoods.DataBean data = mList.get(position);

                String imgurl = data.getGoodsPicture();
                if (TextUtils.isEmpty(imgurl) || imgurl.equals("null") ) {
                     imgurl = data.getGoodsPicture();
                } else {
                    //拼接
                    if (!imgurl.startsWith("http://") && !imgurl.startsWith("https://")) {
                        imgurl = "http://www.bargain-shop.example" + imgurl;
                    }
                }
                // The share dialog gets the record id, goods name, a fixed promotional subtitle
                // and the picture URL built above.
                ShareUtils.getInstance().showDialogBargainGoods(mContext, data.getId(), data.getGoodsName(), "0元拿货，免费到家", imgurl);
            }


        });


        return convertView;
    }

    /**
     * Plain holder kept in each row's tag so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        TextView bargaingoods_title;
        TextView shouye_work_data;
        RoundImageView work_img;
        Button bargaingoods_bt;
        LinearLayout shouye_work_item_ll;
        LinearLayout fenxianglayout;
    }

    /**
     * The request URL carries the record id and the three typed fields, built by URLS.
     */
    private void postAddress(int uid, String name, String phone, String address, final AlertDialog alertDialog) {
        String url = URLS.postBargainGoodsAddress(uid, name, phone, address);
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<BargainGoodsSubmit>() {

            @Override
            public void onSuccess(BargainGoodsSubmit response) {
                // The dialog closes on any parsed response, whether or not the result is 1, so the
                // user sees either the success toast or the server's message.
                alertDialog.dismiss();
                if (response.getResult() == 1) {
                    Toast.makeText(mContext, "提交成功! ", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Exception e) {
                // the dialog stays open with the address, to be sent again
                LogUtils.e(e.toString());
                Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the address dialog from dialog_bargaingoods and shows it.
     */
    public void showDialog(final int id) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        View bargaingoodsView = View.inflate(mContext, R.layout.dialog_bargaingoods, null);

        EditText et_address = bargaingoodsView.findViewById(R.id.et_address);
        EditText et_phone = bargaingoodsView.findViewById(R.id.et_phone);
        EditText et_name = bargaingoodsView.findViewById(R.id.et_name);
        Button btn_submit = bargaingoodsView.findViewById(R.id.button);

        dialog.setTitle("恭喜砍价成功！请快快提交收货地址哦！").setIcon(R.drawable.logo).setView(bargaingoodsView).create();
        // The dialog returned by show() is the one given to postAddress, so a successful response
        // can dismiss it.
        AlertDialog alertDialog = dialog.show();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read at tap time. Each tap sends a new request with whatever text
                // is in them at that moment.
                postAddress(id, et_name.getText().toString(), et_phone.getText().toString(), et_address.getText().toString(), alertDialog);
            }
        });
    }

}
