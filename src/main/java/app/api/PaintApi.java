package app.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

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
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/getPaintUnitRule")
    LiveData<ApiResponse<NumBean>> getPaintUnitRule(@FieldMap Map<String, String> params);


    /**
     * 获取绘画模板
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/getPaintStyleV1")
    LiveData<ApiResponse<List<ChooseItem>>> getPaintStyle(@FieldMap Map<String, String> params);

    /**
     * 获取创作下方搜索词
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/getPaintSearchTerm")
    LiveData<ApiResponse<List<String>>> getPaintSearchTerm(@FieldMap Map<String, String> params);


    /**
     * 获取积分规则
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/getPaintIntegralRule")
    LiveData<ApiResponse<List<PaintPointBean>>> getPaintIntegralRule(@FieldMap Map<String, String> params);
}
