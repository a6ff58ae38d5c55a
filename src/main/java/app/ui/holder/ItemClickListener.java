/*
 * Routes a click on a list row to the screen that owns the list, picked by the type given at
 * construction: 0 for a VipAdapter, 1 for FreeNewActivity's ChooseItemAdapter, and any other value
 * for a HomeAdapter. The adapter is cast to the class its type expects, so a mismatched pair
 * throws ClassCastException on click. Each branch gets the owning screen from the adapter and
 * moves that screen's selection to the stored position.
 */
package app.ui.holder;

import adapters.HomeAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import clicks.VipItemAndPageListener;
import com.norrelor.cn.data.entity.Product;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.ui.adapter.VipAdapter;
import com.norrelor.cn.ui.freeshare.FreeNewActivity;
import com.norrelor.cn.ui.home.view.HomeFragment;
import com.norrelor.cn.ui.mine.view.VipActivity;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final int type;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                VipAdapter vipAdapter = (VipAdapter) this.adapter;
                int productPosition = this.position;
                VipAdapter.OnItemClickListener listener = vipAdapter.onItemClickListener;
                // With no listener set on the VipAdapter, the click does nothing.
                if (listener != null) {
                    // The listener must be a VipItemAndPageListener whose target is the
                    // VipActivity holding the products.
                    VipActivity vipActivity = (VipActivity) ((VipItemAndPageListener) listener).target;
                    int vipDefault = VipActivity.DEFAULT_VALUE;
                    // A logged-out user is sent to login, and the current selection is left as it
                    // was.
                    if (!AccountSp.isLogin()) {
                        AppUtils.startLoginActivity(vipActivity);
                    } else {
                        // only the clicked product stays selected
                        for (int i = 0; i < vipActivity.items.size(); i++) {
                            ((Product) vipActivity.items.get(i)).setSelect(false);
                        }
                        // The clicked index is recorded in payRetries as it stands, alongside the
                        // product's select flag.
                        vipActivity.payRetries = productPosition;
                        ((Product) vipActivity.items.get(productPosition)).setSelect(true);
                        // Every row is redrawn because any of them may have just lost its
                        // selection.
                        vipActivity.adapter.notifyDataSetChanged();
                    }
                }
                return;
            case 1:
                FreeNewActivity.ChooseItemAdapter chooseItemAdapter = (FreeNewActivity.ChooseItemAdapter) this.adapter;
                int chosenPosition = this.position;
                FreeNewActivity freeNewActivity = chooseItemAdapter.activity;
                // selectedIndex is -1 while nothing has been chosen yet; only then is the clearing
                // step skipped.
                int selectedIndex = freeNewActivity.selectedIndex;
                // clear the previous selection before marking the clicked item
                if (selectedIndex != -1) {
                    freeNewActivity.chooseItems.get(selectedIndex).isSelect = false;
                    freeNewActivity.chooseAdapter.notifyItemChanged(freeNewActivity.selectedIndex);
                }
                freeNewActivity.chooseItems.get(chosenPosition).isSelect = true;
                // Only the two changed rows are redrawn. Clicking the row that is already chosen
                // clears and then sets the same item, so it ends up selected.
                freeNewActivity.chooseAdapter.notifyItemChanged(chosenPosition);
                freeNewActivity.selectedIndex = chosenPosition;
                return;
            default:
                HomeAdapter homeAdapter = (HomeAdapter) this.adapter;
                int homePosition = this.position;
                HomeFragment homeFragment = homeAdapter.fragment;
                int homeDefault = HomeFragment.DEFAULT_VALUE;
                homeFragment.selectItem(homePosition);
                return;
        }
    }

    /**
     * i is the row position and i2 the branch type that onClick switches on.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.type = i2;
        this.adapter = adapter;
        this.position = i;
    }
}
