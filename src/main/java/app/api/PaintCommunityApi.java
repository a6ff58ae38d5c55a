package app.api;

import O000u29fO000u1d6u29f.O0o00u16cO0o00u339u16c_2;
import O000u29fO000u1d6u29f.O0oOou173O0oOou9c8u173_2;

import androidx.lifecycle.LiveData;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.data.entity.StyleInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 绘画社区Api
 */
public interface PaintCommunityApi {

    /**
     * 获取绘画类型
     * @return
     */
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O000u29fO000u1d6u29f.O00oou165O00oou4c2u165_2("aiPainting/getAiPaintType")
    LiveData<ApiResponse<ArrayList<StyleInfo>>> getAiPaintType();

    /**
     * 获取绘画社区
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/paintCommunity")
    LiveData<ApiResponse<ArrayList<FileInfo.TemplateListBean>>> getPaintCommunity(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, Object> params);

    /**
     * 获取绘画社区-推荐
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/paintCommunityHot")
    LiveData<ApiResponse<ArrayList<FileInfo.TemplateListBean>>> getPaintCommunityHot(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, Object> params);

    /**
     * 把生成的作品分享到社区
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/paintShareToCommunity")
    LiveData<ApiResponse<Object>> sharePaintToCommunity(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, Object> params);

}
