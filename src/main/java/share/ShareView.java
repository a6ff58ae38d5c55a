/*
 * Lists the screen calls the free-share model makes: messages, the host activity and lifecycle
 * owner, the list of choices, and the chosen template.
 */
package share;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.entity.FileInfo;

import java.util.List;

/**
 * What the free-share model needs of its screen.
 */
public interface ShareView {
    void showMessage(String msg);

    Activity getActivity();

    LifecycleOwner getLifecycleOwner();

    void showChooseItems(List<ChooseItem> item);

    void onTemplateSelected(FileInfo.TemplateListBean item);
}
