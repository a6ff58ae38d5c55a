package clicks;

import com.norrelor.cn.ui.adapter.VipAdapter;
import com.norrelor.cn.ui.freeshare.FreeShareActivity;
import com.norrelor.cn.ui.gallery.view.ShareResultActivity;

import io.reactivex.functions.Consumer;

/**
 * One listener object for several screens: the VIP list's item listener, whose screen
 * ItemClickListener reads from the field below, and the galleries' consumers; the type picks the
 * branch.
 */
public final class VipItemAndPageListener implements VipAdapter.OnItemClickListener, Consumer<Object> {
    public final Object target;
    public final int type;

    public VipItemAndPageListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void accept(Object value) {
        switch (type) {
            // the share gallery's current page: its community label
            case 6:
                ShareResultActivity shareResultActivity = (ShareResultActivity) target;
                if (shareResultActivity.type == 1) {
                    shareResultActivity.updateCommunityButton();
                }
                return;
            // the free-share gallery's settled page: its labels
            case 4:
                ((FreeShareActivity) target).updateLabels();
                return;
            default:
        }
    }
}
