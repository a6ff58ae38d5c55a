/*
 * Shows the model choices in a RecyclerView built in code. initData fills chooseItems from
 * DataMaker.modeData when a model type has been stored, records the first preselected row in
 * selectedIndex, and notifies ChooseItemAdapter, which reads the activity's list directly. Each
 * row binds through ItemViewHolder.bindChoice.
 */
package com.norrelor.cn.ui.freeshare;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.ItemClickListener;
import app.ui.holder.ItemViewHolder;

import com.norrelor.cn.base.BaseActivity;
import com.norrelor.cn.data.DataMaker;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.sp.AccountSp;

import java.util.ArrayList;

/**
 * A free user's model choice: one row at a time is chosen, through ItemClickListener type 1.
 */
public class FreeNewActivity extends BaseActivity {
    /**
     * -1 means no row is chosen.
     */
    public int selectedIndex = -1;
    public final ArrayList<ChooseItem> chooseItems = new ArrayList<>();
    public ChooseItemAdapter chooseAdapter;

    @Override
    public void inflateLayout() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chooseAdapter = new ChooseItemAdapter(this);
        recyclerView.setAdapter(chooseAdapter);
        setContentView(recyclerView);
    }

    @Override
    public void initData() {
        // With no stored model type, the list stays empty and nothing is shown.
        if (!TextUtils.isEmpty(AccountSp.getModelType())) {
            chooseItems.addAll(DataMaker.modeData());
        }
        // The loop stops at the first selected item: if items 2 and 4 are both marked,
        // selectedIndex becomes 2.
        for (int i = 0; i < chooseItems.size() && selectedIndex == -1; i++) {
            if (chooseItems.get(i).isSelect) {
                selectedIndex = i;
            }
        }
        chooseAdapter.notifyDataSetChanged();
    }

    /**
     * Static, so it holds the activity explicitly; its count and rows come from
     * activity.chooseItems.
     */
    public static final class ChooseItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        public final FreeNewActivity activity;

        public ChooseItemAdapter(FreeNewActivity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ItemViewHolder.create(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // The listener carries this adapter, the position and type 1.
            holder.bindChoice(activity.chooseItems.get(position), new ItemClickListener(this, position, 1));
        }

        @Override
        public int getItemCount() {
            return activity.chooseItems.size();
        }
    }
}
