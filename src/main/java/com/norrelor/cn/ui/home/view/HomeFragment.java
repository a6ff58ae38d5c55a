package com.norrelor.cn.ui.home.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.HomeAdapter;

import com.norrelor.cn.R;
import com.norrelor.cn.base.BaseFragment;
import com.norrelor.cn.data.DataMaker;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.sp.AccountSp;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Creation tab: prompt, keyword popup, model and size choice, create button.
 */
public class HomeFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0x0;
    public BasePopupWindow popupWindow;
    public EditText etPrompt;
    public final List<ChooseItem> models = new ArrayList<>();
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
        adapter = new HomeAdapter(this, models);
        rvModel.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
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
        etPrompt.setText(TextUtils.isEmpty(prompt) ? keyword : prompt + "," + keyword);
    }
}
