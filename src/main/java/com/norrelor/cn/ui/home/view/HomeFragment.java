/*
 * Builds the creation screen and turns its choices into a new drawing project. initViews wires the
 * views and must run before initData, which fills the model list and refreshes the adapter made
 * there; selectItem keeps one model chosen, and the radio buttons keep sizeIndex in step. Keywords
 * picked in the popup travel over the app event bus under "keyword", and create writes the project
 * to the database on the disk executor before starting the service that makes the picture.
 */
package com.norrelor.cn.ui.home.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.HomeAdapter;
import app.api.PaintApi;
import app.network.ApiClient;
import callback.ResultCallback;
import common.LiveEventBus;
import executor.AppExecutor;
import observer.LiveDataObserver;

import com.norrelor.cn.R;
import com.norrelor.cn.base.BaseFragment;
import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.base.api.BaseObserver;
import com.norrelor.cn.data.DataMaker;
import com.norrelor.cn.data.dao.CoreDatabase;
import com.norrelor.cn.data.dao.project.Project;
import com.norrelor.cn.data.dao.project.ProjectRepo;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.service.GetPictureService;
import com.norrelor.cn.ui.home.image.ImageResultListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Creation tab: prompt, keyword popup, model and size choice, create button.
 */
public class HomeFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0x0;
    public BasePopupWindow popupWindow;
    public EditText etPrompt;
    /**
     * Starts empty until initData fills it; the chosen model is marked by each item's isSelect
     * flag, not by an index.
     */
    public final List<ChooseItem> models = new ArrayList<>();
    public final List<ChooseItem> sizes = DataMaker.sizeData();
    /**
     * Index into sizes of the checked radio button, kept current by the listeners made in
     * initViews.
     */
    public int sizeIndex = 0;
    public HomeAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initViews() {
        View view = requireView();
        etPrompt = view.findViewById(R.id.etPrompt);
        RecyclerView rvModel = view.findViewById(R.id.rvModel);
        rvModel.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        // The adapter gets this fragment as well as the shared list; selectItem and initData
        // change the list and then notify it.
        adapter = new HomeAdapter(this, models);
        rvModel.setAdapter(adapter);
        RadioGroup rgSize = view.findViewById(R.id.rgSize);
        for (int i = 0; i < sizes.size(); i++) {
            RadioButton button = new RadioButton(requireContext());
            button.setId(View.generateViewId());
            button.setText(sizes.get(i).name);
            rgSize.addView(button);
            int index = i;
            button.setOnCheckedChangeListener((b, checked) -> {
                if (checked) {
                    sizeIndex = index;
                }
            });
            // The listener is attached first, so checking the preselected size here also sets
            // sizeIndex; with no preselected size it stays 0.
            button.setChecked(sizes.get(i).isSelect);
        }
        view.findViewById(R.id.btnKeyword).setOnClickListener(v -> showKeywords(v));
        view.findViewById(R.id.btnCreate).setOnClickListener(v -> create());
    }

    @Override
    public void initEvents() {
        // The bus replays nothing, so only keywords posted after this view exists reach the
        // observer.
        LiveEventBus.Holder.INSTANCE.get("keyword").observe(getViewLifecycleOwner(), new LiveDataObserver(this, 2));
        LiveEventBus.Holder.INSTANCE.get("EVENT_NO_TIMES").observe(getViewLifecycleOwner(), msg -> showToast((String) msg));
        LiveEventBus.Holder.INSTANCE.get("EVENT_CREATE_IMAGE_SUCCESS").observe(getViewLifecycleOwner(), this::onWorkCreated);
    }

    /**
     * A finished work refreshes the history list and opens its results.
     */
    public void onWorkCreated(Object work) {
        // A null value is ignored; any other value must be Parcelable, since it is cast for the
        // intent extra.
        if (work != null) {
            // The history refresh is signalled before the results screen opens.
            LiveEventBus.Holder.INSTANCE.with("refresh_history").setValue("refresh_history");
            startActivity(new Intent(requireContext(), ImageResultListActivity.class).putExtra("info", (Parcelable) work));
        }
    }

    /**
     * The keyword popup lists the server's search terms; a chosen one is posted as "keyword".
     */
    public void showKeywords(View anchor) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        // Each call builds a new popup and sends a new request; the field holds the latest popup.
        popupWindow = new BasePopupWindow(requireContext()) {
        };
        popupWindow.setContentView(list);
        PaintApi api = (PaintApi) ApiClient.getInstance().create(PaintApi.class);
        api.getPaintSearchTerm(new HashMap<>()).observe(getViewLifecycleOwner(), new BaseObserver<>(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The response data is read as a list of strings, and each word becomes a tappable
                // row.
                for (String word : ((ApiResponse<List<String>>) result).getData()) {
                    TextView item = new TextView(requireContext());
                    item.setText(word);
                    item.setPadding(24, 16, 24, 16);
                    item.setOnClickListener(v -> LiveEventBus.Holder.INSTANCE.with("keyword").setValue(word));
                    list.addView(item);
                }
                // The popup appears only after the words arrive; on failure only a toast is shown.
                popupWindow.showPopupWindow(anchor);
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

    /**
     * Inserts the project for the prompt, model and size, then starts the service that makes it.
     */
    public void create() {
        // Surrounding spaces are trimmed, so a prompt of only spaces counts as empty.
        String prompt = etPrompt.getText().toString().trim();
        if (TextUtils.isEmpty(prompt)) {
            showToast(getString(R.string.prompt_hint));
            return;
        }
        ChooseItem model = null;
        // If several items were selected the last one would win; selectItem keeps it to one.
        for (ChooseItem item : models) {
            if (item.isSelect) {
                model = item;
            }
        }
        // With no model chosen, for example when initData added none, nothing happens and no
        // message is shown.
        if (model == null) {
            return;
        }
        // The size code is split on "x" into width and height: "512x768" gives width 512 and
        // height 768.
        String sizeCode = sizes.get(sizeIndex).expandValue1.codes;
        Project project = new Project();
        project.prompt = prompt;
        project.styleName = "";
        project.ctime = getString(R.string.creating);
        project.width = Integer.parseInt(sizeCode.split("x")[0]);
        project.height = Integer.parseInt(sizeCode.split("x")[1]);
        // The application context is used because the background task below can run after the
        // fragment is gone.
        Context context = requireContext().getApplicationContext();
        Intent intent = new Intent(context, GetPictureService.class)
                .putExtra("model", model)
                .putExtra("sizeCode", sizeCode);
        // The insert runs on the single disk executor, and the service starts only after the row
        // id is known, so the project it receives carries its id.
        AppExecutor.execute(() -> {
            ProjectRepo repo = ProjectRepo.build(CoreDatabase.getInstance(context).projectDao());
            project.id = repo.insertNewEntityData(Collections.singletonList(project)).get(0);
            context.startService(intent.putExtra("project", project));
        });
    }

    @Override
    public void initData() {
        // the model list comes from the switches loaded at start
        if (!TextUtils.isEmpty(AccountSp.getModelType())) {
            models.addAll(DataMaker.modeData());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the model at position stays selected.
     */
    public void selectItem(int position) {
        // Marks the item at position and clears every other one; a position outside the list
        // clears them all.
        for (int i = 0; i < models.size(); i++) {
            models.get(i).isSelect = i == position;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A keyword chosen in the popup is added to the end of the prompt.
     */
    public void onKeywordChanged(String keyword) {
        String prompt = etPrompt.getText().toString();
        // An empty prompt becomes the keyword; otherwise the keyword follows a comma: "cat" plus
        // "sunset" gives "cat,sunset".
        etPrompt.setText(TextUtils.isEmpty(prompt) ? keyword : prompt + "," + keyword);
    }
}
