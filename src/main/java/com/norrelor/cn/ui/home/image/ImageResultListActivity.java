/*
 * Shows a template task's generated images as a horizontally snapping, scaling carousel, along
 * with a large preview, the prompt with a copy button, a position label, and buttons for back,
 * more, download and community submission. initData reads the launch intent and sets loadFailed
 * when there is nothing to show. initViewModel and setListeners then do nothing, and they rely on
 * initBinding having already created binding. The currentIndex field picks the result that
 * download, share, the community button and community submission act on. Two Rx subscriptions are
 * disposed at ON_DESTROY through LifecycleObserver, and onDestroy also detaches the tracked scroll
 * listeners.
 */
package com.norrelor.cn.ui.home.image;

import imageresult.ImageResultClickListener;
import imageresult.ImageResultRunnable;
import imageresult.ImageResultSource;
import imageresult.ResultScrollListener;
import imageresult.ScrollEventConsumer;
import imageresult.ScrollSubscriber;

import imgcontract.BaseImgModel;
import imgcontract.ImgView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import util.TextJoiner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.norrelor.cn.base.BaseActivity;
import com.norrelor.cn.base.LifecycleObserver;
import com.norrelor.cn.data.dao.project.Project;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.databinding.ActivityImageResultBinding;
import com.norrelor.cn.ui.adapter.ImageResultListAdapter;
import com.norrelor.cn.ui.home.model.ImgModel;
import com.norrelor.cn.widget.gallery.OffsetItemDecoration;
import com.norrelor.cn.widget.gallery.ScalePageTransformer;
import com.norrelor.cn.widget.gallery.ScreenAspectPagerSnapHelper;
import com.yalantis.ucrop.R;

import config.AppPaths;
import display.ScreenUtils;
import download.Downloader;
import com.norrelor.cn.widget.gallery.SnapHelperBinder;
import util.AppUtils;
import utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import rx.SchedulerProvider;
import clicks.WeChatPayAndShareClickListener;
import clicks.VideoDownloadAndAliPayClickListener;

public class ImageResultListActivity extends BaseActivity implements ImgView {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set through setModel to the ImgModel view model; onActivityResult reports share completion
     * to it.
     */
    public BaseImgModel model;
    public ActivityImageResultBinding binding;
    public LifecycleObserver sourceObserver;
    public LifecycleObserver destroyObserver;
    public SchedulerProvider imageHelper;
    public FileInfo.TemplateListBean templateInfo;
    /**
     * Set by initData when the intent carries no usable results; initViewModel and setListeners
     * return early when it is true.
     */
    public boolean loadFailed = false;
    /**
     * Read from the "getReward" extra, false when absent.
     */
    public boolean rewardRequested;
    /**
     * Holds the same item objects as the template's list, so updates made through this list (such
     * as setIsCommunity) are seen wherever those objects are used; currentIndex must stay within
     * its bounds.
     */
    public final ArrayList<FileInfo.TaskResultList> taskResults = new ArrayList<>(); // 任务结果列表
    /**
     * Every listener added here is removed from the RecyclerView in onDestroy, then the list is
     * cleared.
     */
    public final ArrayList<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>(); // 滚动监听列表
    public final ScreenAspectPagerSnapHelper snapHelper = new ScreenAspectPagerSnapHelper(); // 滚动对齐帮助类
    /**
     * Serialized so that emissions from different threads reach subscribers one at a time.
     */
    public final FlowableProcessor sourceHolder = PublishProcessor.create().toSerialized(); // 源数据持有者

    // 时间格式化器
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    public int currentIndex = 0; // 当前索引
    /**
     * Empty until initData formats the current time into it.
     */
    public String fileTimestamp = "";
    public final String tag = "ImageResultListActivity";


    @Override
    public final void initData() {
        Intent intent = getIntent();
        templateInfo = (FileInfo.TemplateListBean) intent.getParcelableExtra("info");
        rewardRequested = intent.getBooleanExtra("getReward", false);

        // Without the parcelable there is nothing to show: flag the failure, show a toast, finish,
        // and return so later setup is skipped.
        if (templateInfo == null) {
            loadFailed = true;
            toast("图片加载异常请重试");
            finish();
            return;
        }

        // A null or empty result list fails the same way as a missing template.
        if (templateInfo.getTaskResultList() == null || templateInfo.getTaskResultList().isEmpty()) {
            loadFailed = true;
            toast("图片加载异常请重试");
            finish();
            return;
        }

        // The activity keeps its own list so the adapter and the index-based actions all read from
        // one place.
        taskResults.addAll(templateInfo.getTaskResultList());
        fileTimestamp = dateFormat.format(System.currentTimeMillis());
        if (taskResults.isEmpty()) {
            loadFailed = true;
            toast("图片加载异常请重试");
            finish();
            return;
        }

        // The "isNew" extra is read here, defaulting to false.
        intent.getBooleanExtra("isNew", false);
    }

    @Override
    public final void initViewModel() {
        // After a failed initData, templateInfo or taskResults cannot be used, so all setup is
        // skipped.
        if (loadFailed) {
            return;
        }

        imageHelper = SchedulerProvider.getInstance();
        // The model gets this activity as its callback, so results come back through the ImgView
        // methods below.
        ImgModel imgModel = new ViewModelProvider(this).get(ImgModel.class);
        imgModel.callback = this;
        setModel(imgModel);

        // VIP检查
        if (!AccountSp.isVipAvailable()) {
            // For non-VIP accounts the community button stays hidden.
            binding.tvCommunity.setVisibility(View.GONE);
        }
        binding.tvPrompt.setText(templateInfo.getPrompt());

        // ImageResultSource runs once as a callable when the merged stream is subscribed.
        ImageResultSource fetchObserver = new ImageResultSource(this);
        Flowable fetchObserverHolder = Flowable.fromCallable(fetchObserver);
        Flowable mainHelper = sourceHolder;
        Scheduler imageHelper2 = imageHelper.background();
        // Same flag that Flowable.subscribeOn(scheduler) computes for its source, so this is a
        // plain subscribeOn on the background scheduler.
        boolean isFirstImage = !(mainHelper instanceof FlowableCreate);
        ConnectableFlowable secondImageHelper = new FlowableSubscribeOn<>(mainHelper, imageHelper2, isFirstImage)
                .publish();

        // refCount connects the published stream on first subscription and disconnects when that
        // subscription is disposed.
        Flowable imageHelper3 = secondImageHelper.refCount();
        Flowable imageHelper3Holder = imageHelper3.observeOn(SchedulerProvider.mainThread());
        Consumer promptPositionHolder = Functions.emptyConsumer();
        Flowable imageHelper3HolderPromptPositionHolder = imageHelper3Holder.doOnNext(promptPositionHolder);

        // Merging subscribes to the one-shot callable and the processor-fed stream together; its
        // values are discarded, so only side effects matter, and the Disposable is handed to
        // sourceObserver.
        Disposable sourceDisposable = Flowable.merge(fetchObserverHolder, imageHelper3HolderPromptPositionHolder)
                .subscribe(Functions.emptyConsumer());

        // RecyclerView 组件的 Scroll 事件
        SnapHelperBinder listViewScrollHelper = new SnapHelperBinder(binding.recyclerView, snapHelper);
        // LATEST keeps only the newest scroll event when the subscriber falls behind, and
        // distinctUntilChanged then drops consecutive equal values, so settling twice on the same
        // value emits once.
        Flowable observableListViewScrollHelper = Flowable.create(listViewScrollHelper, BackpressureStrategy.LATEST);
        Flowable scrollEventStream = observableListViewScrollHelper.distinctUntilChanged();
        ScrollEventConsumer scrollConsumer = new ScrollEventConsumer(this);
        // For each distinct event, ScrollEventConsumer runs before ScrollSubscriber receives it.
        Disposable destroyDisposable = scrollEventStream.doOnNext(scrollConsumer)
                .subscribe(new ScrollSubscriber(this));
        // Both disposables are released when the lifecycle reaches ON_DESTROY, once the observers
        // are registered further down.
        sourceObserver = new LifecycleObserver(sourceDisposable, Lifecycle.Event.ON_DESTROY);
        destroyObserver = new LifecycleObserver(destroyDisposable, Lifecycle.Event.ON_DESTROY);

        int width = templateInfo.getWidth();
        int height = templateInfo.getHeight();

        // A zero width falls back to a 1:1 square, which also prevents division by zero below; the
        // height is replaced as well, e.g. 0x500 becomes 1x1.
        if (width == 0) {
            width = 1;
            height = 1;
        }
        // Ratio string for the adapter, e.g. "1080:1920".
        String imgSize = width + ":" + height;

        int imgWidth = ScreenUtils.getScreenWidth(this);
        // Multiplying before dividing keeps integer precision, e.g. a 720 px screen with 1080x1920
        // gives 720*1920/1080 = 1280.
        int imgHeight = ScreenUtils.getScreenWidth(this) * height / width;

        // The preview container fills the screen width at the template's aspect ratio.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(imgWidth, imgHeight);
        binding.imageContainer.setLayoutParams(layoutParams);

        // 加载当前图片
        Glide.with(this)
                .load(templateInfo.getTaskResultList().get(currentIndex).getTaskResult())
                .into(binding.ivImage);

        // 创建适配器
        ImageResultListAdapter adapter = new ImageResultListAdapter(this, imgWidth, imgSize, imgHeight);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        // 多图滑动展示
        binding.recyclerView.swapAdapter(adapter, true);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // Tracked in scrollListeners so onDestroy detaches it.
        ScalePageTransformer scalePageTransformer = new ScalePageTransformer(0);
        scrollListeners.add(scalePageTransformer);
        binding.recyclerView.addOnScrollListener(scalePageTransformer);

        ResultScrollListener indexScrollListener = new ResultScrollListener();
        scrollListeners.add(indexScrollListener);
        // snapHelper is shared with the SnapHelperBinder above, which reads the same RecyclerView.
        snapHelper.attachToRecyclerView(binding.recyclerView);
        // 32 dp converted to pixels, e.g. density 3.0 gives 96 px.
        int spacePx = (int) (32 * getResources().getDisplayMetrics().density);
        binding.recyclerView.addItemDecoration(new OffsetItemDecoration(spacePx));
        // The observers are added after both disposables exist; each disposes its own at
        // ON_DESTROY.
        getLifecycle().addObserver(sourceObserver);
        getLifecycle().addObserver(destroyObserver);

        // Adapter 更新数据
        adapter.data = taskResults;
        adapter.notifyDataSetChanged();

        // Posted to the main looper 100 ms later rather than run inline, so it runs after this
        // method and the current setup finish.
        new Handler(Looper.getMainLooper()).postDelayed(new ImageResultRunnable(this, 0), 100L);
        // The label starts at position 1 of the total, e.g. 1 and 4 for four results.
        binding.tvIndex.setText(getString(2131821105, 1, taskResults.size()));

        // 复制提示词
        binding.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the prompt as plain text under the clip label "Label", then confirms with
                // a long toast.
                String text = templateInfo.getPrompt();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(ImageResultListActivity.this, 2131821108, Toast.LENGTH_LONG).show();

            }
        });

        // Styles the community button for the result at currentIndex.
        updateCommunityButton();
    }

    @Override
    public final void initBinding() {
        // Inflated without a parent; the root is set as the content view only after every required
        // child is found.
        View rootView = getLayoutInflater().inflate(2131427362, null, false);
        int id;
        // 逐个查找必需的子控件，缺失时抛出异常
        missingId:
        {
            id = 2131230833;
            if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131230845;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = 2131230865;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = 2131230868;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = 2131230869;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            id = 2131231075;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131231090;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = 2131231109;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = 2131231113;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }
            id = 2131231314;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }
            id = 2131231323;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }
            // The layout root must be a ConstraintLayout; otherwise the cast throws.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.topPanel;
            if ((RelativeLayout) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131231535;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            id = 2131231549;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }
            id = 2131231573;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            binding = new ActivityImageResultBinding(root, textView1, textView2, textView3, textView4,
                    recyclerView, imageView1, imageView2, imageView3, relativeLayout1, relativeLayout2,
                    textView5, textView6);
            // Only the success path sets the content view and returns; every break falls through
            // to the exception.
            setContentView(root);
            return;
        }
        // The resource name makes the exception say which view is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setListeners() {
        // binding may exist even after a failed load, so this flag rather than a null check
        // decides whether to wire buttons.
        if (loadFailed)
            return;

        // One listener class is reused with a different int argument for each button.
        binding.btnBack.setOnClickListener(new ImageResultClickListener(this, 0));

        binding.btnMore.setOnClickListener(new WeChatPayAndShareClickListener(this, 9));

        binding.btnDownload.setOnClickListener(new VideoDownloadAndAliPayClickListener(this, 4));

        // 提交到社区
        binding.tvCommunity.setOnClickListener(new ImageResultClickListener(this, 1));
    }

    /**
     * Uses the result at currentIndex. If a non-empty file for it already exists, the callback
     * gets that file at once; otherwise the result is downloaded into AppPaths.imageDir under the
     * same name. The callback is not called on failure or a null result.
     */
    public final void downloadImage(OnFileReadyListener callback) {
        if (taskResults == null || taskResults.isEmpty()) {
            return;
        }

        FileInfo.TaskResultList resultList = taskResults.get(currentIndex);
        if (resultList == null) {
            return;
        }

        StringBuilder localImagePathBuilder = new StringBuilder();
        String imageDir = AppPaths.imageDir;
        String localImagePath = TextJoiner.join(localImagePathBuilder.append(imageDir)
                .append("/")
                .append(fileTimestamp)
                .append("_"), currentIndex, ".jpg");
        File file = new File(localImagePath);
        // A zero-length file counts as missing and is downloaded again.
        if (file.exists() && file.length() > 0) {
            callback.onFileSaved(file);
            return;
        }

        // The loading indicator is shown only on the network path, and it is hidden on both
        // success and failure.
        CommonUtils.showLoading(this);

        Downloader.download(resultList.getTaskResult(),
                new Downloader.Callback(imageDir, TextJoiner.join(new StringBuilder().append(fileTimestamp).append("_"), currentIndex, ".jpg")) {
                    @Override
                    public final void onSuccess(Object result) {
                        File downloadedFile = (File) result;
                        CommonUtils.hideLoading();
                        // A null result hides the loading indicator but never reaches the
                        // callback.
                        if (downloadedFile == null) {
                            return;
                        }
                        callback.onFileSaved(downloadedFile);
                    }

                    @Override
                    public final void onFailure() {
                        CommonUtils.hideLoading();
                    }

                    @Override
                    public final void onComplete() {
                    }
                });
    }

    public final void setModel(Object model) {
        // Any object that is not a BaseImgModel throws ClassCastException here.
        this.model = (BaseImgModel) model;
    }

    /**
     * Renders the whole preview container from the drawing cache, not the downloaded file, writes
     * it at JPEG quality 100 to the path downloadImage uses for this index, overwriting it, then
     * opens a share chooser.
     */
    public final void shareImage() {
        binding.imageContainer.setDrawingCacheEnabled(true);
        binding.imageContainer.buildDrawingCache();
        Bitmap bitmap = binding.imageContainer.getDrawingCache();
        // A null cache means nothing was rendered, so nothing is written or shared.
        if (bitmap == null)
            return;
        try {
            String localImagePath = AppPaths.imageDir + "/" + fileTimestamp + "_" + currentIndex + ".jpg";
            File file = new File(localImagePath);
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            if (file.exists()) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));

                } else {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }
                shareIntent.setType("image/*");
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Grants the receiving app read access to the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The request code is matched in onActivityResult to tell the model sharing ended.
                startActivityForResult(Intent.createChooser(shareIntent, getString(2131821079)), 0x2766);
            }
        } catch (Exception e) {
            // 分享失败时静默忽略
        }
    }

    public final void updateCommunityButton() {
        // Requires currentIndex to be within taskResults; otherwise get throws.
        FileInfo.TaskResultList resultList = taskResults.get(currentIndex);
        if (resultList != null) {
            // Value 1 uses white text with its own background; value 2 and every other value share
            // one color and background and differ only in text.
            if (resultList.getIsCommunity() == 1) {
                binding.tvCommunity.setText(2131821224);
                binding.tvCommunity.setTextColor(ContextCompat.getColor(ImageResultListActivity.this, com.bytedance.sdk.openadsdk.R.color.white));
                binding.tvCommunity.setBackground(ContextCompat.getDrawable(ImageResultListActivity.this, 2131165884));
            } else if (resultList.getIsCommunity() == 2) {
                // 已经上传社区
                binding.tvCommunity.setText(2131821236);
                binding.tvCommunity.setTextColor(ContextCompat.getColor(ImageResultListActivity.this, 2131034349));
                binding.tvCommunity.setBackground(ContextCompat.getDrawable(ImageResultListActivity.this, 2131165885));
            } else {
                binding.tvCommunity.setText(2131821223);
                binding.tvCommunity.setTextColor(ContextCompat.getColor(ImageResultListActivity.this, 2131034349));
                binding.tvCommunity.setBackground(ContextCompat.getDrawable(ImageResultListActivity.this, 2131165885));
            }
        }
    }

    @Override
    public final void showToast(String message) {
        toast(message);
    }

    @Override
    public final void hideLoading() {
        CommonUtils.hideLoading();
    }

    @Override
    public final void showMessage(String message) {
        AppUtils.showToast(message);
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // The model can tie its observers to this activity's lifecycle.
        return this;
    }

    @Override
    public final void onProjectSelected(Project project) {

    }

    @Override
    public final void onDataEmpty() {

    }

    @Override
    public final void onCommunitySubmitted() {
        // Marks the current result as submitted (2) and restyles the button; the adapter's list
        // holds the same object, so it sees the change too.
        FileInfo.TaskResultList resultList = taskResults.get(currentIndex);
        resultList.setIsCommunity(2);
        updateCommunityButton();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The model is notified for the share request whatever resultCode the chooser returns.
        if (requestCode == 0x2766) {
            model.onShareFinished();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only listeners recorded in scrollListeners are removed; binding must be non-null here,
        // which initBinding guarantees by throwing otherwise.
        for (int i = 0; i < scrollListeners.size(); i++) {
            binding.recyclerView.removeOnScrollListener(scrollListeners.get(i));
        }
        scrollListeners.clear();
    }

    /**
     * Receives either the already-saved file or the freshly downloaded one; it is never called
     * when the download fails.
     */
    public interface OnFileReadyListener {
        void onFileSaved(File file);
    }
}
