package app.api;

import O000u29fO000u1d6u29f.O0o00u16cO0o00u339u16c_2;
import O000u29fO000u1d6u29f.O0oOou173O0oOou9c8u173_2;

import androidx.lifecycle.LiveData;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.entity.NumBean;
import com.norrelor.cn.data.entity.PaintPointBean;

import java.util.List;
import java.util.Map;

/**
 * 绘画请求Api
 */
public interface PaintApi {
    /**
     * 获取创作计费规则
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/getPaintUnitRule")
    LiveData<ApiResponse<NumBean>> getPaintUnitRule(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);


    /**
     * 获取绘画模板
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/getPaintStyleV1")
    LiveData<ApiResponse<List<ChooseItem>>> getPaintStyle(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);

    /**
     * 获取创作下方搜索词
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/getPaintSearchTerm")
    LiveData<ApiResponse<List<String>>> getPaintSearchTerm(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);


    /**
     * 获取积分规则
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/getPaintIntegralRule")
    LiveData<ApiResponse<List<PaintPointBean>>> getPaintIntegralRule(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);
}
