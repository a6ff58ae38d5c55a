/*
 * Shows each product as a row with its name, its price in yuan and a green background when
 * selected; the row view comes from ItemViewHolder.create. The list passed in is kept rather than
 * copied, so changes to it show once the adapter is notified.
 */
package com.norrelor.cn.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.ItemClickListener;
import app.ui.holder.ItemViewHolder;

import com.norrelor.cn.data.entity.Product;

import java.util.List;

/**
 * The membership products; a row click goes through ItemClickListener type 0.
 */
public final class VipAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final List<Product> items;
    public OnItemClickListener onItemClickListener;

    public VipAdapter(List<Product> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ItemViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Product product = items.get(position);
        holder.titleText.setText(product.getPname());
        // prices are in fen
        holder.statusText.setText("¥" + product.getPprice() / 100.0);
        // An unselected row gets 0, fully transparent, which also clears a tint left on a recycled
        // row.
        holder.itemView.setBackgroundColor(product.isSelect() ? 0xFFC8E6C9 : 0);
        // The listener carries this adapter, the row's position at bind time and type 0.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Set when the rows may be chosen; ItemClickListener acts for it.
     */
    public interface OnItemClickListener {
    }
}
