package app.api;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import androidx.lifecycle.LiveData;

import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.data.entity.FileInfo;

import java.util.Map;

/**
 * 绘画创作任务Api
 */
public interface PaintTaskApi {

    /**
     * 开始创作任务
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/paintProductionTaskV3")
    Call<ApiResponse<String>> startPaintProductionTaskV3(@FieldMap Map<String, String> params);

    /**
     * 开始创作任务
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/paintProductionTask")
    Call<ApiResponse<String>> startPaintProductionTask(@FieldMap Map<String, String> params);


    /**
     * 获取绘画任务的作品
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/getPaintAndSaveResult")
    Call<ApiResponse<FileInfo.TemplateListBean>> getPaintAndSaveResult(@FieldMap Map<String, String> params);

    /**
     * 保存某个作品进入个人绘画历史记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/selectPaintResultToUpload")
    LiveData<ApiResponse<String>> selectPaintResultToUpload(@FieldMap Map<String, String> params);


    /**
     * 把生成的作品分享到社区
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/paintShareToCommunity")
    LiveData<ApiResponse<Object>> sharePaintToCommunity(@FieldMap Map<String, Object> params);

}
