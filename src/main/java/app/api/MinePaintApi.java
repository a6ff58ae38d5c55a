package app.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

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
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/minePaintRecords")
    LiveData<ApiResponse<ArrayList<FileInfo.TemplateListBean>>> getMinePaintRecords(@FieldMap Map<String, Object> params);

    /**
     * 移除个人作品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/removeMinePaint")
    LiveData<ApiResponse<Object>> removeMinePaint(@FieldMap Map<String, Object> params);

    /**
     * 作品从社区移除
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/paintRemoveFromCommunity")
    LiveData<ApiResponse<Object>> removePaintFromCommunity(@FieldMap Map<String, Object> params);
}
