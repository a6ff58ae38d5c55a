package app.api;

import O000u29fO000u1d6u29f.O0o00u16cO0o00u339u16c_2;
import O000u29fO000u1d6u29f.O0oOou173O0oOou9c8u173_2;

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
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/paintProductionTaskV3")
    o0oou29bo0oou63eu29b.oOooou11aoOooou44eu11a<ApiResponse<String>> startPaintProductionTaskV3(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);

    /**
     * 开始创作任务
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/paintProductionTask")
    o0oou29bo0oou63eu29b.oOooou11aoOooou44eu11a<ApiResponse<String>> startPaintProductionTask(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);


    /**
     * 获取绘画任务的作品
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/getPaintAndSaveResult")
    o0oou29bo0oou63eu29b.oOooou11aoOooou44eu11a<ApiResponse<FileInfo.TemplateListBean>> getPaintAndSaveResult(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);

    /**
     * 保存某个作品进入个人绘画历史记录
     * @param params
     * @return
     */
    @O000u29fO000u1d6u29f.O000ou160O000ou357u160_2
    @O0o00u16cO0o00u339u16c_2("Content-Type:application/x-www-form-urlencoded")
    @O0oOou173O0oOou9c8u173_2("aiPainting/selectPaintResultToUpload")
    LiveData<ApiResponse<String>> selectPaintResultToUpload(@O000u29fO000u1d6u29f.oOOoou15foOOooucb5u15f_2 Map<String, String> params);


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
