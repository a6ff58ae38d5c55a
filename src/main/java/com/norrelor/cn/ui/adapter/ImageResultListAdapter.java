/*
 * Builds each gallery page as a plain ImageView created in code, so no layout is inflated. Every
 * page gets the width and height passed to the constructor, and the picture for a position is
 * loaded with Glide from its task result. The list in data drives the count, so pages appear only
 * after it is filled and the adapter is notified.
 */
package com.norrelor.cn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrelor.cn.data.entity.FileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a result gallery: one picture each, sized to the screen width and the picture's
 * ratio (given as "w:h").
 */
public class ImageResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int width;
    public final int height;
    public final String ratio;
    public List<FileInfo.TaskResultList> data = new ArrayList<>();

    /**
     * Note the argument order: width, then ratio, then height.
     */
    public ImageResultListAdapter(Context context, int width, String ratio, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        // FIT_CENTER scales the whole picture to fit inside the page and keeps its proportions, so
        // nothing is cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Glide replaces any earlier load on a recycled view, so a page does not keep a picture
        // from another position.
        Glide.with(context).load(data.get(position).getTaskResult()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
