/*
 * Shows ChooseItem rows on the home screen. Each row is bound through ItemViewHolder with a click
 * listener tied to that row. The list is held as passed in, so changes to it appear only after the
 * adapter is notified.
 */
package adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.ItemClickListener;
import app.ui.holder.ItemViewHolder;

import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.ui.home.view.HomeFragment;

import java.util.List;

/**
 * The home screen's model list; a row click selects that model in the fragment.
 */
public final class HomeAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final HomeFragment fragment;
    public final List<ChooseItem> items;

    public HomeAdapter(HomeFragment fragment, List<ChooseItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ItemViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The listener captures this position at bind time, along with type 2, which picks the
        // home fragment's selection branch.
        holder.bindChoice(items.get(position), new ItemClickListener(this, position, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
