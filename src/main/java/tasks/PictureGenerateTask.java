/*
 * Starts one image-generation job on the server and follows it until it finishes. run() builds a
 * string map from the project, the chosen model item, optional image data and an optional JSON
 * config. It sends the map with a blocking Retrofit call, then on success stores the returned task
 * id on the project and polls queryTask every two seconds until image data arrives. Results reach
 * the rest of the app through LiveEventBus events, project DAO updates or deletes, toasts, and a
 * login-out dialog task posted to the main thread. Because execute() and Thread.sleep block, run()
 * must be called off the main thread.
 */
package tasks;

import common.LiveEventBus;
import common.MainThreadExecutor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norrelor.cn.base.api.ApiResponse;
import com.norrelor.cn.data.dao.project.Project;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.data.entity.PicConfigBean;
import com.norrelor.cn.service.GetPictureService;
import com.norrelor.cn.service.model.GetPicModel;

import java.util.HashMap;

import retrofit2.Call;

public final class PictureGenerateTask implements Runnable {
    public final GetPictureService service;
    public final boolean enableHr;
    public final ChooseItem chooseItem;
    public final Project project;
    public final String modifier;
    public final String sizeCode;
    public final String painter;
    public final String imgNo;
    public final String base64Image;
    public final String similarity;
    public final String base64Mask;
    public final ChooseItem configItem;

    public PictureGenerateTask(GetPictureService getPictureService, ChooseItem chooseItem, Project project, String str, String str2, String str3, String str4, String str5, String str6, ChooseItem chooseItem2) {
        this.service = getPictureService;
        // enableHr starts false; the value sent changes only when a PicConfigBean is applied
        // below.
        this.enableHr = false;
        this.chooseItem = chooseItem;
        this.project = project;
        this.modifier = str;
        this.sizeCode = str2;
        this.painter = str3;
        this.imgNo = str4;
        this.base64Image = str5;
        this.similarity = str6;
        // With base64Mask empty, run() takes the type 0 branch whenever base64Image is non-empty.
        this.base64Mask = "";
        this.configItem = chooseItem2;
    }

    @Override
    public void run() {
        GetPictureService getPictureService = this.service;
        boolean enableHr = this.enableHr;
        ChooseItem chooseItem = this.chooseItem;
        Project project = this.project;
        String modifier = this.modifier;
        String sizeCode = this.sizeCode;
        String painter = this.painter;
        String imgNo = this.imgNo;
        String base64Image = this.base64Image;
        String similarity = this.similarity;
        String base64Mask = this.base64Mask;
        ChooseItem configItem = this.configItem;
        GetPicModel getPicModel = getPictureService.getPicModel;
        // Every value goes in as a string; numbers and booleans are turned into text by appending
        // an empty string.
        HashMap hashMap = new HashMap();
        hashMap.put("imgNo", imgNo);
        hashMap.put("enableHr", enableHr + "");
        hashMap.put("modelType", chooseItem.type + "");
        hashMap.put("prompt", project.prompt);
        // Optional fields such as style, modifier and painter are left out of the map when empty
        // rather than sent blank.
        if (!TextUtils.isEmpty(project.codes)) {
            hashMap.put("style", project.codes);
        }
        hashMap.put("sizeCode", sizeCode);
        if (!TextUtils.isEmpty(modifier)) {
            hashMap.put("modifier", modifier);
        }
        if (!TextUtils.isEmpty(painter)) {
            hashMap.put("painter", painter);
        }
        // A later put replaces an earlier one with the same key, so the enableHr set above is
        // overwritten here from the bean.
        if (chooseItem.picConfigBean != null) {
            hashMap.put("negativePrompt", chooseItem.picConfigBean.negative_prompt);
            hashMap.put("samplerIndex", chooseItem.picConfigBean.sampler_index);
            hashMap.put("seed", chooseItem.picConfigBean.seed + "");
            hashMap.put("scale", chooseItem.picConfigBean.cfg_scale + "");
            hashMap.put("step", chooseItem.picConfigBean.steps + "");
            hashMap.put("enableHr", chooseItem.picConfigBean.enable_hr + "");
        } else {
            // Without a bean the request carries scale 7, seed -1 and step 20, and enableHr stays
            // false.
            hashMap.put("scale", "7");
            hashMap.put("seed", "-1");
            hashMap.put("step", "20");
        }
        if (!TextUtils.isEmpty(base64Mask)) {
            hashMap.put("type", "1");
            // Images go out as PNG data URIs: for base64Image abc the server receives
            // data:image/png;base64,abc.
            hashMap.put("base64Image", "data:image/png;base64," + base64Image);
            hashMap.put("base64Mask", "data:image/png;base64," + base64Mask);
            hashMap.put("similarity", similarity);
        } else if (!TextUtils.isEmpty(base64Image)) {
            hashMap.put("type", "0");
            hashMap.put("base64Image", "data:image/png;base64," + base64Image);
            hashMap.put("similarity", similarity);
        }
        // parameters stored as JSON on the chosen config item override the defaults above
        if (configItem != null && !TextUtils.isEmpty(configItem.enName)) {
            Gson gson = new Gson();
            try {
                // Malformed JSON makes Gson throw, the catch prints it, and the map keeps the
                // earlier values. A JSON null literal returns null, which also changes nothing.
                PicConfigBean picConfigBean = gson.fromJson(configItem.enName, PicConfigBean.class);
                if (picConfigBean != null) {
                    hashMap.put("negativePrompt", picConfigBean.negative_prompt);
                    hashMap.put("samplerIndex", picConfigBean.sampler_index);
                    hashMap.put("seed", picConfigBean.seed + "");
                    hashMap.put("scale", picConfigBean.cfg_scale + "");
                    hashMap.put("step", picConfigBean.steps + "");
                    hashMap.put("enableHr", picConfigBean.enable_hr + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // startPaintProductionTaskV3 creates the job; execute() blocks until the server replies.
        Call<ApiResponse<String>> createCall = getPicModel.apiClient.getApi().startPaintProductionTaskV3(hashMap);
        try {
            ApiResponse<String> apiResponse = (ApiResponse) createCall.execute().body();
            if (apiResponse != null) {
                if (apiResponse.getCode() == 1000007) {
                    // The login-out dialog is shown on the main thread, and the project is kept.
                    MainThreadExecutor.post(new ApplicationInitTask());
                    return;
                } else if (apiResponse.getCode() == 1000015 || apiResponse.getCode() == 1000006 || apiResponse.getCode() == 1000013 || apiResponse.getCode() == 1000014) {
                    // These four codes delete the project and publish the server's message on
                    // EVENT_NO_TIMES.
                    getPicModel.projectDao.deleteEntity(project);
                    LiveEventBus.Holder.INSTANCE.with("EVENT_NO_TIMES").postValue(apiResponse.getMsg());
                    return;
                } else if (apiResponse.getCode() == 1) {
                    String data = apiResponse.getData();
                    // The reply's data is the task id. It is saved on the project before polling,
                    // so the stored project carries it.
                    project.taskId = data;
                    getPicModel.projectDao.updateProject(project);
                    // poll the task every two seconds until the image is ready
                    while (true) {
                        Call<ApiResponse<FileInfo.TemplateListBean>> statusCall;
                        try {
                            // If building the status call fails, the loop ends and the toast after
                            // the loop is shown, without cancelling the task.
                            statusCall = getPicModel.queryTask(data, project.codes);
                        } catch (Exception e1) {
                            break;
                        }
                        try {
                            ApiResponse<FileInfo.TemplateListBean> apiResponse2 = (ApiResponse) statusCall.execute().body();
                            // A missing status body cancels the server task and shows an error
                            // toast.
                            if (apiResponse2 == null) {
                                getPicModel.cancelTask(data);
                                GetPictureService.showToast(getPictureService.getString(2131820951));
                                return;
                            } else if (apiResponse2.getCode() == 1000007) {
                                getPicModel.cancelTask(data);
                                GetPictureService.showToast(getPictureService.getString(2131820951));
                                MainThreadExecutor.post(new LoginOutTask());
                                return;
                            } else if (apiResponse2.getCode() == 1) {
                                // Code 1 with data means the image is done: observers of
                                // EVENT_CREATE_IMAGE_SUCCESS receive it and the DAO records it.
                                // Code 1 without data means the job is still running: the project
                                // is saved and the thread waits 2000 ms. A job whose data arrives
                                // on the third check therefore sleeps twice, about four seconds.
                                FileInfo.TemplateListBean data2 = apiResponse2.getData();
                                if (data2 != null) {
                                    LiveEventBus.Holder.INSTANCE.with("EVENT_CREATE_IMAGE_SUCCESS").postValue(data2);
                                    getPicModel.projectDao.updateImageSuccess(data2);
                                    return;
                                }
                                apiResponse2.getMsg();
                                apiResponse2.getDataExtend();
                                getPicModel.projectDao.updateProject(project);
                                Thread.sleep(2000L);
                            } else {
                                // Any other status code cancels the task and shows the server's
                                // message.
                                getPicModel.cancelTask(data);
                                GetPictureService.showToast(apiResponse2.getMsg());
                                return;
                            }
                        } catch (Exception e2) {
                            // Failed calls, unreadable replies and an interrupted sleep all end
                            // here: the task is cancelled and an error toast is shown.
                            getPicModel.cancelTask(data);
                            GetPictureService.showToast(getPictureService.getString(2131820951));
                            return;
                        }
                    }
                    GetPictureService.showToast(getPictureService.getString(2131820953));
                    return;
                } else {
                    // A creation code not listed above deletes the project and shows the server's
                    // message.
                    getPicModel.projectDao.deleteEntity(project);
                    GetPictureService.showToast(apiResponse.getMsg());
                    return;
                }
            }
            // Reached only when the creation reply has no body.
            GetPictureService.showToast(getPictureService.getString(2131820952));
        } catch (Exception e3) {
            // Exceptions thrown while creating the job or handling its reply end here with a
            // toast.
            GetPictureService.showToast(getPictureService.getString(2131820953));
        }
    }
}
