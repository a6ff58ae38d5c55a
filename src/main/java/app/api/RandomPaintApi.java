package app.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import androidx.lifecycle.LiveData;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.data.entity.FileInfo;

import java.util.Map;

/**
 * 随机绘图相关Api
 */
public interface RandomPaintApi {
    /**
     * 免费用户获取随机作品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/freeUserGetRandomResult")
    LiveData<ApiResponse<FileInfo.TemplateListBean>> getFreeUserRandomResult(@FieldMap Map<String, String> params);
}
