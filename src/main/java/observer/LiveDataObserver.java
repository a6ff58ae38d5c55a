/*
 * Passes a LiveData change to one of four screens, picked by the type given with the target. Type
 * 2 hands the keyword to HomeFragment and closes its popup. Type 0 switches MainActivity to the
 * collect tab. Type 1 reloads HistoryFragment's list, and any other value refreshes TaskFragment's
 * counts. The target must be the class its type expects. Only type 2 passes the value on, and type
 * 0 needs that value to be a MakeSameBean or null.
 */
package observer;

import androidx.lifecycle.Observer;

import com.norrelor.cn.R;
import com.norrelor.cn.data.entity.MakeSameBean;
import com.norrelor.cn.ui.MainActivity;
import com.norrelor.cn.ui.history.view.HistoryFragment;
import com.norrelor.cn.ui.home.view.HomeFragment;
import com.norrelor.cn.ui.mine.view.TaskFragment;

import razerdp.basepopup.BasePopupWindow;

public final class LiveDataObserver implements Observer {
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 2:
                int homeDefault = HomeFragment.DEFAULT_VALUE;
                ((HomeFragment) this.target).onKeywordChanged((String) obj);
                BasePopupWindow basePopupWindow = ((HomeFragment) this.target).popupWindow;
                // The popup may be null or already hidden; dismiss runs only while it is showing.
                if (basePopupWindow != null && basePopupWindow.isShowing()) {
                    ((HomeFragment) this.target).popupWindow.dismiss();
                    return;
                }
                return;
            case 0:
                MakeSameBean makeSameBean = (MakeSameBean) obj;
                ((MainActivity) this.target).binding.navView.setSelectedItemId(R.id.navigation_collect);
                ((MainActivity) this.target).switchFragment(0);
                return;
            case 1:
                int historyDefault = HistoryFragment.DEFAULT_VALUE;
                ((HistoryFragment) this.target).refreshList(false);
                return;
            default:
                int taskDefault = TaskFragment.DEFAULT_VALUE;
                ((TaskFragment) this.target).refreshCounts();
                return;
        }
    }

    public LiveDataObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
