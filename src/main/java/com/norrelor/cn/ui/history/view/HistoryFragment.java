/*
 * Builds one list from two sources: projects from the local database, kept current by a LiveData
 * observer, and works from the server, loaded page by page. HistoryAdapter shows projects first
 * and works after them, mapping a position past the projects into works. Both lists are replaced
 * or extended in place and the adapter is notified, so the adapter holds no copy of its own.
 */
package com.norrelor.cn.ui.history.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.MinePaintApi;
import app.network.ApiClient;
import app.ui.holder.ItemViewHolder;

import callback.ResultCallback;

import com.bumptech.glide.Glide;
import com.norrelor.cn.R;
import com.norrelor.cn.base.BaseFragment;
import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.base.api.BaseObserver;
import com.norrelor.cn.data.dao.CoreDatabase;
import com.norrelor.cn.data.dao.project.Project;
import com.norrelor.cn.data.dao.project.ProjectRepo;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.ui.home.image.ImageResultListActivity;

import common.LiveEventBus;
import observer.LiveDataObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * History tab: the unsaved projects of this device first, then the user's works from the server;
 * a work opens its results.
 */
public class HistoryFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0x0;
    /**
     * Rows from the database, replaced whole on each new list.
     */
    public final List<Project> projects = new ArrayList<>();
    /**
     * Server works in page order: cleared on a first-page load and appended on loadMore.
     */
    public final List<FileInfo.TemplateListBean> works = new ArrayList<>();
    public final HistoryAdapter adapter = new HistoryAdapter();
    /**
     * Number of the last requested page, starting at 1.
     */
    public int page = 1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history, container, false);
    }

    @Override
    public void initViews() {
        RecyclerView rvHistory = requireView().findViewById(R.id.rvHistory);
        rvHistory.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvHistory.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        // The refresh event is observed for the life of the view, not of the fragment.
        LiveEventBus.Holder.INSTANCE.get("refresh_history").observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
    }

    @Override
    public void initData() {
        // The LiveData delivers a new list on each change; the old rows are dropped and replaced.
        ProjectRepo.build(CoreDatabase.getInstance(requireContext()).projectDao()).getProjectListData()
                .observe(getViewLifecycleOwner(), list -> {
                    projects.clear();
                    projects.addAll(list);
                    adapter.notifyDataSetChanged();
                });
        refreshList(false);
    }

    /**
     * Loads the first page of works again, or with loadMore the next page after the shown ones.
     */
    public void refreshList(boolean loadMore) {
        // The page moves before the request is answered: from page 2, loadMore asks for page 3,
        // while a plain refresh asks for page 1.
        page = loadMore ? page + 1 : 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        // Each page holds up to 20 works.
        params.put("pageSize", 20);
        MinePaintApi api = (MinePaintApi) ApiClient.getInstance().create(MinePaintApi.class);
        api.getMinePaintRecords(params).observe(getViewLifecycleOwner(), new BaseObserver<>(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // Clearing waits for the answer, so the old works stay visible while the first
                // page reloads.
                if (!loadMore) {
                    works.clear();
                }
                works.addAll(((ApiResponse<ArrayList<FileInfo.TemplateListBean>>) result).getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {
            }
        }));
    }

    public final class HistoryAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return ItemViewHolder.create(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Positions below projects.size() are projects. With 2 projects and 3 works, the count
            // is 5 and position 3 is works.get(1).
            if (position < projects.size()) {
                Project project = projects.get(position);
                holder.titleText.setText(project.prompt);
                // A completed value of -1 shows the creation time; any other value shows the
                // creating label.
                holder.statusText.setText(project.completed == -1 ? project.ctime : getString(R.string.creating));
                // Holders are reused between the two kinds of row, so the thumbnail and click
                // handler left by a work row are cleared.
                holder.thumbnail.setImageDrawable(null);
                holder.itemView.setOnClickListener(null);
                return;
            }
            FileInfo.TemplateListBean work = works.get(position - projects.size());
            holder.titleText.setText(work.getPrompt());
            holder.statusText.setText(work.getCtime());
            // The work is passed as a Parcelable under "info" to the results screen.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(requireContext(), ImageResultListActivity.class).putExtra("info", (Parcelable) work)));
            if (!work.getTaskResultList().isEmpty()) {
                // The first result serves as the thumbnail.
                Glide.with(holder.thumbnail).load(work.getTaskResultList().get(0).getTaskResult()).into(holder.thumbnail);
            }
        }

        @Override
        public int getItemCount() {
            return projects.size() + works.size();
        }
    }
}
