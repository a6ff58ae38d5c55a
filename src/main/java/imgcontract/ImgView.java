package imgcontract;

import androidx.lifecycle.LifecycleOwner;

import com.norrelor.cn.data.dao.project.Project;

/**
 * What the image model needs of its screen.
 */
public interface ImgView {
    void showToast(String message);

    void hideLoading();

    void showMessage(String message);

    LifecycleOwner getLifecycleOwner();

    void onProjectSelected(Project project);

    void onDataEmpty();

    void onCommunitySubmitted();
}
