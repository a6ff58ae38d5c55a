package imgcontract;

import com.norrelor.cn.data.entity.FileInfo;

/**
 * The image result screen's model.
 */
public interface BaseImgModel {
    /**
     * Puts the picture into the community.
     */
    void submitToCommunity(FileInfo.TemplateListBean template, FileInfo.TaskResultList result);

    void onShareFinished();
}
