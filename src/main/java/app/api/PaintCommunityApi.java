package app.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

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
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @GET("aiPainting/getAiPaintType")
    LiveData<ApiResponse<ArrayList<StyleInfo>>> getAiPaintType();

    /**
     * 获取绘画社区
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/paintCommunity")
    LiveData<ApiResponse<ArrayList<FileInfo.TemplateListBean>>> getPaintCommunity(@FieldMap Map<String, Object> params);

    /**
     * 获取绘画社区-推荐
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @POST("aiPainting/paintCommunityHot")
    LiveData<ApiResponse<ArrayList<FileInfo.TemplateListBean>>> getPaintCommunityHot(@FieldMap Map<String, Object> params);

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
