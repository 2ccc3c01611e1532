/*
 * Binds store goods rows into a ListView. getView inflates a row or reuses a recycled one, and
 * caches its child views in a ViewHolder kept as the view's tag. It then fills the row from the
 * list entry at that position and attaches click listeners that open the map, details, comments or
 * share dialog for that entry. updateData replaces the backing list's contents in place and
 * redraws. update changes one entry's like count and rewrites the text of that row only if it is
 * on screen.
 */
package com.zx.zhuangxiu.activity.anew.store.adatper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.CommentsActivity;
import com.zx.zhuangxiu.activity.DetailsActivity;
import com.zx.zhuangxiu.activity.MapActivity;
import com.zx.zhuangxiu.activity.anew.store.bean.StoreGoodsBean;
import com.zx.zhuangxiu.activity.anew.weixinshare.ShareUtils;
import com.zx.zhuangxiu.utils.ImageUtils;
import com.zx.zhuangxiu.view.RoundImageView;

import java.util.List;

public class StoreGoodsAdapter extends BaseAdapter {
    // 上下文对象
    private Context mContext;
    // 商品列表数据源
    private List<StoreGoodsBean.DataDTO.DataDetailDTO> mList;
    private AlertDialog pingLunDialog;
    private Bitmap bitmap;
    private int id;//id
    private int userID;

    // 评论内容
    private String msg = "";

    /**
     * Keeps the caller's list by reference, so updateData's clear and addAll also change the
     * caller's list, and that list must be mutable.
     */
    public StoreGoodsAdapter(Context context, List<StoreGoodsBean.DataDTO.DataDetailDTO> listBeans) {
        mContext = context;
        mList = listBeans;
    }
    //刷新方法
    public void updateData(List<StoreGoodsBean.DataDTO.DataDetailDTO> listBeans) {
        // If the adapter's own list is passed in, clear empties it before addAll copies from it,
        // so the adapter ends up with no rows.
        mList.clear( ) ;
        mList.addAll( listBeans );
        notifyDataSetChanged( ) ;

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
        // The row position doubles as the id, so an id names a different item after updateData
        // reorders or replaces the list.
        return i;
    }


    /**
     * Shared field that each getView call reassigns; the listeners below read mList and position,
     * never holder, so only the current bind uses it.
     */
    ViewHolder holder = null;

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view;
        if (convertView == null) {
            holder = new ViewHolder( );
            // Inflating with a null parent means the layout_* attributes on the item layout's root
            // are not applied.
            view = LayoutInflater.from( mContext ).inflate( R.layout.chanpin_fragment_item, null );
            holder.chanpin_item_title = ( TextView ) view.findViewById( R.id.chanpin_title );
            holder.chanpin_distance = ( TextView ) view.findViewById( R.id.chanpin_distance );
            holder.chanpin_item_xiaotitle = ( TextView ) view.findViewById( R.id.chanpin_xiaotitle );
            holder.chanpin_price = ( TextView ) view.findViewById( R.id.chanpin_price );
            holder.chanpin_item_address = ( TextView ) view.findViewById( R.id.chanpin_item_address );
            holder.chanpin_item_zan = ( TextView ) view.findViewById( R.id.chanpin_item_zan);
            holder.chanpin_img = ( RoundImageView ) view.findViewById( R.id.chanpin_img );
            holder.zan_img = ( ImageView ) view.findViewById( R.id.zan_img);
            holder.chanpin_item_commment = ( ImageView ) view.findViewById( R.id.chanpin_item_commment);
            holder.chanpin_item_fenxiang = ( LinearLayout ) view.findViewById( R.id.chanpin_item_fenxiang);
            holder.chanpin_rl = ( RelativeLayout ) view.findViewById( R.id.chanpin_rl);
            holder.pinglunll = ( LinearLayout ) view.findViewById( R.id.pinglunll);
            holder.dianzanll = ( LinearLayout ) view.findViewById( R.id.dianzanll);
            // The tag carries the holder, so a recycled convertView skips the findViewById lookups
            // in the branch below.
            view.setTag( holder );

        } else {
            view = convertView;
            holder = ( ViewHolder ) view.getTag( );
        }
        if(mList != null) {
            // String concatenation turns a null field into the visible text "null", here and in
            // the address and like count.
            holder.chanpin_item_title.setText( "" + mList.get( position ).getCdname( ) );
            holder.chanpin_item_xiaotitle.setText( "简介: " + mList.get( position ).getSimple( ) );
            holder.chanpin_distance.setVisibility(View.GONE);
            holder.chanpin_price.setText( "￥" + mList.get(position).getPrice( ) );
            holder.chanpin_item_address.setText( "" + mList.get( position ).getAddress( ) );
            holder.chanpin_item_zan.setText( "" + mList.get( position ).getUpnum( ) );
            String imgUrl = mList.get( position ).getPicture( );
            // Drops a single trailing comma from the picture field, e.g. "a.jpg," becomes "a.jpg".
            // Two trailing commas leave one, and a null field loads no picture.
            if(imgUrl != null && imgUrl.endsWith( "," )){ imgUrl = imgUrl.substring( 0,imgUrl.length( )-1 );}
            com.zx.zhuangxiu.utils.ImageUtils.loadImage( holder.chanpin_img, imgUrl );
        }
        // Listeners are reattached on every bind so each one captures the current position; a
        // recycled row therefore opens the item it now shows.
        holder.chanpin_item_address.setOnClickListener(   new View.OnClickListener( ) {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent( mContext, MapActivity.class );
                intent.putExtra( "map", mList.get( position ).getAddress( ) );
                mContext.startActivity( intent );
            }
        } );

        holder.chanpin_rl.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                Log.e("TAG","" + mList.get( position ).getId( ) );
                StoreGoodsBean.DataDTO.DataDetailDTO workBean = mList.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, DetailsActivity.class);
                Bundle bundle = new Bundle();
                // The details screen receives the id, title, summary and the raw picture field (a
                // trailing comma is not stripped here), with shangpin fixed at 0.
                bundle.putInt("pkId", mList.get(position).getId( ) );
                bundle.putString("Cdname", workBean.getCdname()); //标题
                bundle.putString("detail", workBean.getSimple()); //简介
                bundle.putString("imgUrl", workBean.getPicture()); //图片地址
                bundle.putInt("shangpin",0);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        } );
        holder.pinglunll.setOnClickListener(   new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommentsActivity.class);
                intent.putExtra( "dataID", mList.get(position).getId( ) );
                // The comments screen is keyed by the item id, with type fixed at 0.
                intent.putExtra( "type", 0 );
                mContext.startActivity(intent);
            }
        } );

        holder.chanpin_item_fenxiang.setOnClickListener( new View.OnClickListener( ) {
            @Override
            public void onClick(View view) {
                StoreGoodsBean.DataDTO.DataDetailDTO workBean = mList.get(position);
                String id = "" + mList.get(position).getId();
                String pic = mList.get(position).getPicture();
                // An empty picture or the literal "null" is passed to the share dialog unchanged.
                // Otherwise a relative path gets the fixed host prefixed, then one trailing comma
                // is removed, e.g. "/a.jpg," becomes host + "/a.jpg".
                if(!TextUtils.isEmpty(pic) && !pic.equals("null")) {
                    // 相对地址补全为完整地址
                    if (!pic.startsWith("http://") && !pic.startsWith("https://")) {
                        pic = "http://www.shop-images.example" + pic;
                    }
                    if (pic.endsWith(",")) {
                        pic = pic.substring(0, pic.length() - 1);
                    }
                }
                // Share type code 3 is used for goods, and the summary gets a label prefixed.
                ShareUtils.getInstance().showDialogAll( mContext, workBean.getId(), 3, workBean.getCdname(), "简介：" + workBean.getSimple(), pic );
            }
        } );
        return view;
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    public class ViewHolder {
        //商品的图片
        RoundImageView chanpin_img;
        //商品的标题
        TextView chanpin_item_title;
        //商品的简介
        TextView chanpin_item_xiaotitle;
        //商品的价格
        TextView chanpin_price;
        TextView  chanpin_distance;
        TextView  chanpin_item_address;
        TextView  chanpin_item_zan;
        RelativeLayout chanpin_rl;
        LinearLayout dianzanll,pinglunll;
        ImageView zan_img;
        ImageView chanpin_item_commment;
        LinearLayout chanpin_item_fenxiang;
    }
    /**
     * Writes the new like count into the bean first, so later getView calls show it even when the
     * row is off screen now.
     */
    public void update(int position, ListView listView, int count) {
        // 更新数据源
        StoreGoodsBean.DataDTO.DataDetailDTO bean = mList.get(position);
        bean.setUpnum(count);

        // 得到第一个可显示控件的位置
        int visibleFirstPosi = listView.getFirstVisiblePosition();
        // The list position is converted to a child index, e.g. position 12 with first visible 10
        // gives child 2. getChildAt returns null for an index outside the visible children,
        // including a negative one.
        int position1 = position - visibleFirstPosi;
        View view = listView.getChildAt( position1 );
        // 该条目不在屏幕上时无需刷新界面
        if (view == null) {
            return;
        }
        TextView textView = view.findViewById(R.id.chanpin_item_zan);
        //显示在界面上的赞数量
        textView.setText( "" + count );

    }

}
