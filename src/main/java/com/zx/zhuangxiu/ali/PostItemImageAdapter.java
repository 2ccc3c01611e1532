/*
 * Shows a post's image URLs as a grid of square cells whose side length in pixels is supplied by
 * the caller. Tapping any cell opens a multi-image viewer over all of the post's images, starting
 * at the tapped one.
 */
package com.zx.zhuangxiu.ali;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zx.zhuangxiu.R;
import com.zx.zhuangxiu.activity.MulitiImageActivity;
import com.zx.zhuangxiu.activity.Picture;
import com.zx.zhuangxiu.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PostItemImageAdapter extends RecyclerView.Adapter<PostItemImageAdapter.ViewHolder> {

    /**
     * This is the side length in pixels of each square cell. Since ViewHolder is an inner class,
     * it reads this value when each holder is created.
     */
    int distance;
    private Context context;
    private List<String> imageList;

    /**
     * imageList must not be null, because the constructor reads its size and iterates it straight
     * away.
     */
    public PostItemImageAdapter(Context context, List<String> imageList, int distance) {
        this.context = context;
        this.imageList = imageList;
        Log.e("qqq", "imageList: " + imageList.size());
        this.distance = distance;
        for (String image : this.imageList) {
            Log.e("qqq", "PostItemImageAdapter: " + image);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_post_item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String imageurl = imageList.get(position);
        ImageUtils.loadImage(holder.imageView, imageurl);
        holder.imageView.setOnClickListener(v -> {
            show(position);
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    /**
     * Wraps every URL, in order, as a Picture, so the viewer can page through all images and open
     * at the tapped index.
     */
    public void show(int position) {
        ArrayList<Picture> pictures = new ArrayList<>();
        for (String s : imageList) {
            pictures.add(new Picture(s));
        }
        MulitiImageActivity.actionStart(context, pictures, position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            // The cast requires the image's parent in the item layout to be a LinearLayout. Width
            // and height are both set to distance, which makes the cell square.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = distance;
            layoutParams.height = distance;
        }
    }
}
