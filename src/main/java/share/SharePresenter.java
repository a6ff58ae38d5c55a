package share;

import com.norrelor.cn.data.entity.NewUser;

/**
 * The free-share screen's model.
 */
public interface SharePresenter {
    /**
     * Asks the server for the free result of the item.
     */
    void share(NewUser item);
}
