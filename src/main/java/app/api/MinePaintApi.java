package app.api;

import O000u29fO000u1d6u29f.O0o00u16cO0o00u339u16c_2;
import O000u29fO000u1d6u29f.O0oOou173O0oOou9c8u173_2;

import androidx.lifecycle.LiveData;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.data.entity.FileInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 我的绘图相关Api
 */
public interface MinePaintApi {
    /**
     * 获取我的绘图历史记录
     *
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/minePaintRecords")
    LiveData<ApiResponse<ArrayList<FileInfo.TemplateListBean>>> getMinePaintRecords(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, Object> params);

    /**
     * 移除个人作品
     *
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/removeMinePaint")
    LiveData<ApiResponse<Object>> removeMinePaint(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, Object> params);

    /**
     * 作品从社区移除
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/paintRemoveFromCommunity")
    LiveData<ApiResponse<Object>> removePaintFromCommunity(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, Object> params);
}
