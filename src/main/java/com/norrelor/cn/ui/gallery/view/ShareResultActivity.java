/*
 * Shows a template's generated results as horizontal snapping pages, with its style name, mode,
 * prompt and a share or save button chosen by the launch type. launch() packs the template and
 * type into an Intent; readIntentExtras() reads them back and inflateLayout() creates the binding,
 * and initData() depends on both. initData() starts two Rx pipelines: one merges a share value
 * with mode selections from modeProvider, the other follows the page the snap helper settles on.
 * Both are handed to ON_DESTROY observers. position indexes taskResults, and
 * updateCommunityButton() and onShared() use it to show and change that result's community state.
 */
package com.norrelor.cn.ui.gallery.view;

import actions.ClickHandler;
import actions.PageMapper;
import actions.PromptLongClickListener;
import com.norrelor.cn.ui.gallery.view.ShareCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.LaunchHelper;
import common.LiveEventBus;

import clicks.VipItemAndPageListener;
import com.umeng.analytics.MobclickAgent;
import com.norrelor.cn.R;
import com.norrelor.cn.base.BaseActivity;
import com.norrelor.cn.base.LifecycleObserver;
import com.norrelor.cn.data.DataMaker;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.data.sp.AccountSp;
import com.norrelor.cn.databinding.ActivityCommunityResultBinding;
import com.norrelor.cn.ui.adapter.ResultListAdapter;
import com.norrelor.cn.ui.gallery.model.GalleryModel;
import com.norrelor.cn.widget.gallery.OffsetItemDecoration;
import com.norrelor.cn.widget.gallery.ScalePageTransformer;
import com.norrelor.cn.widget.gallery.ScreenAspectPagerSnapHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.flowables.ConnectableFlowable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import display.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import presenter.GalleryPresenter;
import presenter.GalleryView;

import com.norrelor.cn.widget.gallery.SnapHelperBinder;

import rx.SchedulerProvider;

import touch.ScrollViewTouchListener;

import utils.CommonUtils;
import clicks.VideoDownloadAndAliPayClickListener;
import clicks.ShareSaveAndBackClickListener;
import actions.ScrollToCurrentPage;

public class ShareResultActivity extends BaseActivity implements GalleryView {

    public ActivityCommunityResultBinding binding;
    /**
     * Filled from the template in initData and later set as the adapter's data, so the adapter and
     * this activity share one list.
     */
    public final ArrayList<FileInfo.TaskResultList> taskResults = new ArrayList<>();
    /**
     * Keeps every scroll listener added to the RecyclerView so onDestroy can remove each one.
     */
    public final ArrayList<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();
    public FileInfo.TemplateListBean template;
    public int type;

    public final ScreenAspectPagerSnapHelper snapHelper = new ScreenAspectPagerSnapHelper();

    /**
     * Serialized so emissions from several threads reach the merged subscription one at a time.
     * Each item goes through the background scheduler and is delivered on the main thread.
     */
    public final FlowableProcessor modeProvider = PublishProcessor.create().toSerialized();

    public static final int DEFAULT_POSITION;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * Index of the current page in taskResults. updateCommunityButton reads it without a bounds
     * check, so it must stay below taskResults.size().
     */
    public int position = 0;

    public String timeText = "";

    public GalleryPresenter loginHandler;

    public SchedulerProvider dataSource;

    /**
     * The template must be Parcelable for the cast to succeed. Type 0 shows the share button and 1
     * shows the save button. needInter runs LaunchHelper.afterStart only after the activity has
     * been started.
     */
    public static void launch(Context context, FileInfo.TemplateListBean info, boolean needInter, int type) {
        Intent intent = new Intent(context, ShareResultActivity.class);
        intent.putExtra("info", (Parcelable) info);
        intent.putExtra("type", type);
        context.startActivity(intent);
        if (needInter) {
            LaunchHelper.afterStart(context);
        }
    }

    @Override
    public final void readIntentExtras() {
        // Without an "info" extra, template is null and initData fails at getTaskResultList. A
        // missing "type" defaults to 0, the share layout.
        template = (FileInfo.TemplateListBean) getIntent().getParcelableExtra("info");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public final void initData() {
        MobclickAgent.onEvent(this, "user_enter_gallery_view");
        dataSource = SchedulerProvider.getInstance();
        // The model gets this activity as its view and is also stored as loginHandler through a
        // cast, so GalleryModel must be a GalleryPresenter or setLoginHandler throws.
        GalleryModel viewModel = new ViewModelProvider(this).get(GalleryModel.class);
        viewModel.view = this;
        setLoginHandler(viewModel);

        taskResults.addAll(template.getTaskResultList());
        timeText = dateFormat.format(System.currentTimeMillis());

        // With no results, the activity shows an error and finishes before any view setup or
        // subscription happens.
        if (taskResults.isEmpty()) {
            showToast(getString(R.string.host_error));
            finish();
            return;
        }
        // Only types 0 and 1 change button visibility; type 1 also sets the community label for
        // the first page.
        if (type == 0) {
            binding.btnShare.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            binding.btnSave.setVisibility(View.VISIBLE);
            updateCommunityButton();
        }
        if (TextUtils.isEmpty(template.getStyleName())) {
            binding.tvStyleName.setText("无风格");
        } else {
            binding.tvStyleName.setText(template.getStyleName());
        }
        List<ChooseItem> data = DataMaker.modeData();
        // The loop never breaks, so the last entry with a matching type wins. With no match,
        // tvMode keeps its layout text.
        for (int i = 0; i < data.size(); i++) {
            if (template.getMtype() == data.get(i).type) {
                binding.tvMode.setText(data.get(i).name);
            }
        }

        binding.tvPrompt.setText(template.getPrompt());
        // The movement method lets the prompt scroll inside its own bounds. The touch and
        // long-click listeners are added on top of that.
        binding.tvPrompt.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.tvPrompt.setOnTouchListener(new ScrollViewTouchListener());
        binding.tvPrompt.setOnLongClickListener(new PromptLongClickListener(this));

        int w = template.getWidth();
        int h = template.getHeight();
        // Only a zero width triggers the 960x1568 fallback. A zero height with a nonzero width
        // stays zero.
        if (w == 0) {
            w = 960;
            h = 1568;
        }
        int deviceWidth = ScreenUtils.getScreenWidth(this);
        // Height keeps the result's aspect ratio at full screen width, for example 1080 * 1568 /
        // 960 = 1764. Multiplying before the integer division keeps the truncation to the last
        // step.
        int deviceHeight = ScreenUtils.getScreenWidth(this) * h / w;

        // The ratio string is passed in its unreduced form, such as "960:1568".
        ResultListAdapter adapter = new ResultListAdapter(
                this,
                deviceWidth,
                deviceHeight,
                w + ":" + h
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.swapAdapter(adapter, true);
        binding.recyclerView.setLayoutManager(layoutManager);

        ScalePageTransformer pageTransformer = new ScalePageTransformer(0);
        // Registered in scrollListeners so onDestroy can detach it.
        scrollListeners.add(pageTransformer);
        binding.recyclerView.addOnScrollListener(pageTransformer);

        snapHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.addItemDecoration(new OffsetItemDecoration(0));

        // Combines the share callback with the selected mode, switched to the main thread
        ShareCallback shareCallback = new ShareCallback(this);
        // fromCallable emits the single value returned by shareCallback and then completes.
        Flowable shareSource = Flowable.fromCallable(shareCallback);
        Flowable selectionSource = modeProvider;
        Scheduler background = dataSource.background();
        // The flag passed to FlowableSubscribeOn is false only when the relay's source is a
        // FlowableCreate.
        boolean requestOn = !(selectionSource instanceof FlowableCreate);
        // publish().refCount() shares one upstream subscription to the relay. It connects on the
        // first subscriber and disconnects when none remain. observeOn then moves delivery to the
        // main thread, and the identity map passes values through unchanged.
        ConnectableFlowable published = new FlowableSubscribeOn<>(selectionSource, background, requestOn)
                .publish();
        Flowable shared = published.refCount();
        Flowable observed = shared.observeOn(SchedulerProvider.mainThread());
        Function selectionMapper = Functions.identity();
        Flowable mappedSelection = observed.map(selectionMapper);
        // The listener receives the one share value first in the merge, then every mode selection
        // until disposal.
        Disposable shareHandle = Flowable.merge(shareSource,
                mappedSelection).subscribe(new VipItemAndPageListener(this, 6));

        // Follows the page that the snap helper settles on
        SnapHelperBinder pageSource = new SnapHelperBinder(binding.recyclerView,
                snapHelper);
        // LATEST keeps only the newest page when the consumer lags. distinctUntilChanged stops a
        // second settle on the same page from firing again.
        Flowable pageStream = Flowable.create(pageSource,
                BackpressureStrategy.LATEST);
        Flowable distinctPages = pageStream.distinctUntilChanged();
        PageMapper pageMapper = new PageMapper(this);
        Disposable pageHandle = distinctPages.map(
                pageMapper).subscribe(new ShareCallback(this));

        // Each handle is tied to ON_DESTROY, so neither pipeline outlives the activity's
        // lifecycle.
        LifecycleObserver shareObserver = new LifecycleObserver(shareHandle, Lifecycle.Event.ON_DESTROY);
        LifecycleObserver destroyObserver = new LifecycleObserver(pageHandle, Lifecycle.Event.ON_DESTROY);
        getLifecycle().addObserver(shareObserver);
        getLifecycle().addObserver(destroyObserver);
        // Posting defers the scroll by at least 100 ms, so it runs after initData returns and
        // after the adapter data below is set.
        new Handler(Looper.getMainLooper())
                .postDelayed(new ScrollToCurrentPage(this, 3), 100L);

        // Assigns the same list object, not a copy, so later changes to taskResults, such as in
        // onShared, are visible to the adapter.
        adapter.data = taskResults;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void inflateLayout() {
        // Must run before initData and bindClickListeners, because both dereference binding.
        binding = ActivityCommunityResultBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
    }

    @Override
    public final void bindClickListeners() {

        // Each listener takes this activity and an integer selector. The same ClickHandler class
        // serves both back (0) and done (1).
        binding.btnBack.setOnClickListener(new ClickHandler(this, 0));

        binding.btnShare.setOnClickListener(new VideoDownloadAndAliPayClickListener(this, 2));

        binding.btnSave.setOnClickListener(new ShareSaveAndBackClickListener(this, 5));

        binding.btnDone.setOnClickListener(new ClickHandler(this, 1));

    }

    @Override
    public final void initTheme() {
        CommonUtils.hideLoading();
    }

    public final void setLoginHandler(Object loginHandler) {
        this.loginHandler = (GalleryPresenter) loginHandler;
    }

    /**
     * isCommunity 1 shows the cancel text, 2 shows the shared text, and any other value shows the
     * share text. An out-of-range position throws before the null check is reached.
     */
    public final void updateCommunityButton() {
        FileInfo.TaskResultList model = taskResults.get(position);
        if (model != null) {
            if (model.getIsCommunity() == 1) {
                binding.tvCommunity.setText(R.string.community_cancel);
            } else if (model.getIsCommunity() == 2) {
                binding.tvCommunity.setText(R.string.community_shared);
            } else {
                binding.tvCommunity.setText(R.string.community_share);
            }
        }
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public final void onMessage(String text) {
        showToast(text);
    }

    @Override
    public final void onShared() {
        // The state is set to 2 before updateCommunityButton runs so the label reads as shared.
        // The "refresh_history" event lets other screens listening on that key reload.
        taskResults.get(position).setIsCommunity(2);
        LiveEventBus.Holder.INSTANCE.with("refresh_history").postValue("refresh_history");
        updateCommunityButton();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with a logged-in account is handled. loginHandler is set in
        // initData, so this assumes initData has already run.
        if (requestCode == 1 && AccountSp.isLogin()) {
            this.loginHandler.onLoggedIn();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // binding is still used here after super.onDestroy, so it must not be cleared earlier in
        // teardown.
        for (int i = 0; i < scrollListeners.size(); i++) {
            binding.recyclerView.removeOnScrollListener(scrollListeners.get(i));
        }
        scrollListeners.clear();
    }

    /**
     * Marker interface with no methods, used as the declared type of ShareFileCallback's callback
     * field.
     */
    public interface ShareHandler {}

    static {
        DEFAULT_POSITION = 0;
    }
}
