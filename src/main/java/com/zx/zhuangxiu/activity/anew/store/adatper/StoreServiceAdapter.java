/*
 * Binds store service entries to ListView rows and sends row taps to the report, map, detail and
 * share screens. Each row shows a title, content, address, thumbs-up count, date and first image.
 * getView reuses rows through the ViewHolder kept in each row's tag. Its listeners look up mList
 * by the bound position only when tapped, so they act on whatever the list holds at that moment.
 * updateData refills the list object given to the constructor in place; update patches one visible
 * row's count; commentAlert opens a dialog whose confirm button posts a comment through addPlInfo.
 */
package com.zx.zhuangxiu.activity.anew.store.adatper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zx.zhuangxiu.OkHttpUtils;
import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.URLS;
import com.zx.zhuangxiu.activity.FoundFuWuDetailsActivity;
import com.zx.zhuangxiu.activity.MapActivity;
import com.zx.zhuangxiu.activity.anew.ReportActivity;
import com.zx.zhuangxiu.activity.anew.store.bean.StoreServiceBean;
import com.zx.zhuangxiu.activity.anew.weixinshare.ShareUtils;
import com.zx.zhuangxiu.model.AddPingLun;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.view.RoundImageView;

import java.util.List;

public class StoreServiceAdapter extends BaseAdapter{

    private Context mContext;
    private List<StoreServiceBean.DataDTO.DataDetailDTO> mList;
    /**
     * Shared across calls and overwritten by every getView, so it only refers to the row being
     * bound during that call.
     */
    ViewHolder holder;
    /**
     * id is rewritten on each bind, so it ends up holding the id of the most recently bound row
     * rather than of any tapped row.
     */
    private int id,zan;
    private String msg;
    /**
     * Written both by getView and by the share listener; it holds the parts of whichever image
     * string was split last.
     */
    private String[] split;
    private Bitmap bitmap;
    private int pkId = 1;
    /**
     * The dialog from the latest commentAlert call; both dialog buttons dismiss it through this
     * field, not through a local reference.
     */
    private AlertDialog pingLunDialog;

    public StoreServiceAdapter(Context mContext,List<StoreServiceBean.DataDTO.DataDetailDTO> servicelist)
    {
        this.mContext = mContext;
        this.mList = servicelist;
    }

    /**
     * Clears and refills the same list object the adapter was built with, so the caller's list
     * changes too; notifyDataSetChanged then makes the ListView rebind its rows.
     */
    public void updateData(List<StoreServiceBean.DataDTO.DataDetailDTO> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when updateData or update reorders
        // or replaces the data.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = new ViewHolder();
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the item root's layout_* attributes have no
            // parent to apply against.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fuwu_fragment_item, null);

            holder.fuwu_item_title = convertView.findViewById(R.id.fuwu_title);
            holder.fuwu_item_xiaotitle = convertView.findViewById(R.id.fuwu_xiaotitle);
            holder.fuwu_item_address = convertView.findViewById(R.id.fuwu_item_address);
            holder.fuwu_item_zanTv = convertView.findViewById(R.id.fuwu_item_zanTv);
            holder.shouye_fuwu_distance = convertView.findViewById(R.id.shouye_fuwu_distance);
            holder.shouye_fuwu_data = convertView.findViewById(R.id.shouye_fuwu_data);
            holder.fuwu_img = convertView.findViewById(R.id.fuwu_img);
            holder.fuwu_item_zan = convertView.findViewById(R.id.fuwu_item_zan);
            holder.fuwu_item_pl = convertView.findViewById(R.id.fuwu_item_pl);

            holder.fuwu_rl = convertView.findViewById(R.id.fuwu_rl);

            holder.dianzanll = convertView.findViewById(R.id.dianzanll);
            holder.pinglunll = convertView.findViewById(R.id.pinglunll);
            holder.fenxiangll = convertView.findViewById(R.id.fenxiangll);

            // Storing the holder in the tag lets recycled rows skip the findViewById lookups in
            // the else branch.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }


        if (mList.size()!=0){

                holder.fuwu_item_title.setText(mList.get(position).getName() + "");
                holder.fuwu_item_xiaotitle.setText("服务内容: "+mList.get(position).getRequires());
                // The distance field is hidden for every row in this store listing.
                holder.shouye_fuwu_distance.setVisibility(View.GONE);
                // Appending "" turns the count into text; update later overwrites this same
                // TextView directly.
                holder.fuwu_item_zanTv.setText(mList.get(position).getThumbsup()+"");
                holder.fuwu_item_address.setText("地址: "+mList.get(position).getAddress());
                holder.shouye_fuwu_data.setText(mList.get(position).addTime);
            id = mList.get(position).getId();


            String img_url = mList.get(position).getImgUrl();
            // imgUrl holds comma-separated relative paths, and only the first gets the server
            // prefix. For example, "/a.jpg,/b.jpg" loads prefix + "/a.jpg"; a null one loads none.
            split = img_url == null ? null : img_url.split(",");
            //只显示第一张图片
            String url = split == null ? null : "http://www.app-server.example" + split[0];
            // url may be null when the item has no image string, and that null is passed straight
            // to the loader.
            ImageUtils.loadImage(holder.fuwu_img,url);
        }

        //点击跳转到举报页面
        holder.pinglunll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ReportActivity.class);
                // position is captured when the row is bound; rebinding a recycled row sets a new
                // listener that replaces this one, so the tap uses the current row's data.
                intent.putExtra("phone",mList.get(position).getPhone());
                mContext.startActivity(intent);
            }
        });

        holder.fuwu_item_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mapIntent = new Intent(mContext, MapActivity.class);
                // The map screen receives the address text together with the latitude and
                // longitude from the same item.
                mapIntent.putExtra("map",mList.get(position).getAddress());
                mapIntent.putExtra("lat",mList.get(position).getLatitude());
                mapIntent.putExtra("lon",mList.get(position).getLongitude());
                mContext.startActivity(mapIntent);
            }
        });

        //条目的点击事件
        holder.fuwu_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FoundFuWuDetailsActivity.class);
                Bundle bundle = new Bundle();

                // The detail screen is keyed by the item's own id under "pkId".
                bundle.putInt("pkId", mList.get(position).getId());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        holder.fenxiangll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreServiceBean.DataDTO.DataDetailDTO mServiceBean = mList.get(position);
                String urL = mList.get(position).getImgUrl();
                // Only a non-empty value other than the literal text "null" gets the prefix; for
                // "/a.jpg,/b.jpg" urL becomes prefix + "/a.jpg", while an empty or "null" value is
                // shared as is.
                if (!TextUtils.isEmpty(urL)&&!urL.equals("null")){
                    split = urL.split(",");
                    urL = "http://www.app-server.example"+split[0];
                }
                // Passes the item id, the type value 4, the name, the content line and the
                // resolved image URL to the shared share dialog.
                ShareUtils.getInstance().showDialogAll(mContext, mServiceBean.getId(),4,mServiceBean.getName(),"服务内容: "+mList.get(position).getRequires(),urL);
            }
        });
        return convertView;
    }

    /**
     * First stores the new count in the model so later binds show it, then patches the row that is
     * on screen now. The child index is position minus the first visible position: position 7 with
     * first visible 5 gives child 2. The row must be visible, or getChildAt returns null.
     */
    public void update(int position, ListView listView, int zan) {
        mList.get(position).setThumbsup(zan);

        TextView fuwu_item_zanTv = ((TextView) listView.getChildAt(position - listView.getFirstVisiblePosition())
                .findViewById(R.id.fuwu_item_zanTv));
        fuwu_item_zanTv.setText(zan + "");
    }

    /**
     * The id parameter shadows the field of the same name, and it is the value the confirm button
     * sends.
     */
    public void commentAlert(int id){
        View view = LayoutInflater.from(mContext).inflate(R.layout.pinglun_dialog, null);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setView(view);
        EditText et = view.findViewById(R.id.pinglun_content);
        TextView pinglun_cansol = view.findViewById(R.id.pinglun_cansol);
        TextView pinglun_queding = view.findViewById(R.id.pinglun_queding);

        pinglun_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; the text is still read afterward from the
                // EditText reference captured above.
                pingLunDialog.dismiss();
                String content = et.getText().toString();
                addPlInfo(id,content);
            }
        });
        pinglun_cansol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pingLunDialog.dismiss();
            }
        });

        pingLunDialog = alertDialog.create();
        // Sets the view again with zero spacing after create so the custom layout fills the dialog
        // without the default padding.
        pingLunDialog.setView(view,0,0,0,0);
        pingLunDialog.show();
    }

    /**
     * Sends the comment with the current user id and the given target id. Both server outcomes
     * show the returned message, and + "" turns a null message into the text "null". A failure
     * shows that the comment was not sent.
     */
    private void addPlInfo(int id,String content) {
        // The request carries the current user id, the target id, two fixed values of 1, and the
        // raw text typed into the dialog.
        OkHttpUtils.get(URLS.addPingLunShow(URLS.getUser_id(), id, 1, 1, content), new OkHttpUtils.ResultCallback<AddPingLun>() {
            @Override
            public void onSuccess(AddPingLun response) {
                if (response.getId()==0){
                    String msg = response.getMsg();
                    Toast.makeText(mContext, msg + "", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(mContext, response.getMsg() + "", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(mContext, "评论失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Holds the looked-up views of one inflated row so that a recycled row can be rebound without
     * searching its view tree again.
     */
    public class ViewHolder{
       RoundImageView fuwu_img;
       TextView fuwu_item_title;
       TextView fuwu_item_xiaotitle;
       TextView fuwu_item_address;
       TextView fuwu_item_zanTv;
       ImageView fuwu_item_zan;
       ImageView fuwu_item_pl;
       TextView shouye_fuwu_distance;
       TextView shouye_fuwu_data;
       RelativeLayout fuwu_rl;
       LinearLayout dianzanll;
       LinearLayout pinglunll;
       LinearLayout fenxiangll;
   }
}
