/*
 * Holds the thumbnail, title and status views of one inflated item_row layout, and binds a
 * ChooseItem's picture, name and selection into it.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrelor.cn.R;
import com.norrelor.cn.data.entity.ChooseItem;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView statusText;
    public TextView titleText;
    public ImageView thumbnail;

    public ItemViewHolder(@NonNull View view) {
        super(view);
        // The views are looked up once per holder, so rebinding a recycled row reuses them.
        this.thumbnail = view.findViewById(R.id.image_thumbnail);
        this.titleText = view.findViewById(R.id.txt_title);
        this.statusText = view.findViewById(R.id.txt_status);
    }

    public static ItemViewHolder create(ViewGroup parent) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false));
    }

    /**
     * Shows a choice row: its picture and name, highlighted while chosen.
     */
    public void bindChoice(ChooseItem item, View.OnClickListener listener) {
        thumbnail.setImageResource(item.pic);
        titleText.setText(item.name);
        // Colour 0 clears the background, so a recycled row that was chosen does not keep its
        // highlight.
        itemView.setBackgroundColor(item.isSelect ? 0xFFB3D4FC : 0);
        // The listener is replaced on each bind, so a recycled row clicks for the item it now
        // shows.
        itemView.setOnClickListener(listener);
    }
}
