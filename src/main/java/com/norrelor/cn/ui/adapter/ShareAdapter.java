/*
 * Builds each free-share page as an ImageView made in code, at the fixed width and height given to
 * the constructor, and loads the task result of the item at that position with Glide. items starts
 * empty, so the gallery shows nothing until the caller fills it and notifies the adapter.
 */
package com.norrelor.cn.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrelor.cn.data.entity.NewUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The free-share gallery's pages, sized like the result pages.
 */
public class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int width;
    public final int height;
    public final String proportion;
    public List<NewUser> items = new ArrayList<>();

    /**
     * Unlike ImageResultListAdapter, this constructor takes width and height before the proportion
     * string.
     */
    public ShareAdapter(Context context, int width, int height, String proportion) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.proportion = proportion;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // No scale type is set, so the ImageView default, FIT_CENTER, applies.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(items.get(position).getTaskResult()).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
