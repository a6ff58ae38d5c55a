/*
 * Shows the images passed in the launching intent as a horizontal, snapping gallery, with style
 * and keyword labels for the item at currentIndex. initData reads the list and attaches a view
 * model as the presenter. initView inflates the layout and opens a loading dialog. bindListeners
 * relies on both having run first, because it uses itemList, controller and binding; it then wires
 * the click handlers, two RxJava subscriptions, the adapter and the scroll effects. The presenter
 * reports back through showMessage and onTemplateSelected, and onDestroy detaches the scroll
 * listeners kept in scrollListeners.
 */
package com.norrelor.cn.ui.freeshare;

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

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clicks.WeChatPayAndShareClickListener;
import clicks.VipItemAndPageListener;
import clicks.ShareSaveAndBackClickListener;
import com.norrelor.cn.base.BaseActivity;
import com.norrelor.cn.base.LifecycleObserver;
import com.norrelor.cn.data.entity.ChooseItem;
import com.norrelor.cn.data.entity.FileInfo;
import com.norrelor.cn.data.entity.NewUser;
import com.norrelor.cn.databinding.ActivityCommunityResultBinding;
import com.norrelor.cn.ui.adapter.ShareAdapter;
import com.norrelor.cn.ui.freeshare.model.FreeShareModel;
import com.norrelor.cn.ui.mine.view.VipActivity;
import com.norrelor.cn.widget.gallery.OffsetItemDecoration;
import com.norrelor.cn.widget.gallery.ScalePageTransformer;
import com.norrelor.cn.widget.gallery.ScreenAspectPagerSnapHelper;
import com.norrelor.cn.widget.loading.LoadingCreateTaskDialog;
import display.ScreenUtils;
import com.norrelor.cn.widget.gallery.SnapHelperBinder;

import java.util.ArrayList;
import java.util.List;

import rx.SchedulerProvider;

import share.PageScrollListener;
import share.PostLayoutTask;
import share.SharePresenter;
import share.ShareView;
import actions.OpenFreeResultTask;
import actions.FreeSharePageMapper;
import actions.FreeShareCurrentPage;

public class FreeShareActivity extends BaseActivity implements ShareView {

    public ActivityCommunityResultBinding binding;
    public static final int INITIAL_POSITION = 0;
    public int currentIndex = INITIAL_POSITION;
    /**
     * Set when initData finds no items, so bindListeners returns before it touches itemList.
     */
    public boolean finishing;

    /**
     * Every listener added here is removed from the RecyclerView in onDestroy.
     */
    public final ArrayList<RecyclerView.OnScrollListener> scrollListeners = new ArrayList<>();
    public final ScreenAspectPagerSnapHelper snapHelper = new ScreenAspectPagerSnapHelper();

    public SchedulerProvider controller;
    /**
     * Serialized, so emissions from different threads reach subscribers one at a time; as a
     * PublishProcessor it drops anything emitted before a subscriber exists.
     */
    public final FlowableProcessor wrapper = PublishProcessor.create().toSerialized();
    public ArrayList<NewUser> itemList;

    public LoadingCreateTaskDialog loadingDialog;
    public SharePresenter presenter;

    @Override
    public final void showMessage(String msg) {
        // The dialog opened in initView is dismissed before any message is shown; msg must be
        // non-null because equals is called on it.
        loadingDialog.dismiss();
        showToast(msg);
        // Only an exact match with this fixed text opens VipActivity; any other message just shows
        // the toast.
        if (msg.equals("免费次数已用完，请去充值")){
            startActivity(new Intent(this, VipActivity.class));
        }
    }

    @Override
    public final void initData() {
        controller = SchedulerProvider.getInstance();
        // Is null when the intent has no "list" extra, and that case is treated like an empty
        // list.
        itemList = getIntent().getParcelableArrayListExtra("list");
        if (itemList == null || itemList.isEmpty()) {
            showToast("图片加载异常请重试");
            finish();
            // finish() does not stop this method, so the view model below is still created; the
            // flag is what keeps bindListeners from running its setup.
            finishing = true;
        }

        FreeShareModel model = new ViewModelProvider(this).get(FreeShareModel.class);
        model.view = this;
        // setModel casts to SharePresenter, so FreeShareModel must implement it or a
        // ClassCastException is thrown here.
        setModel(model);
    }

    @Override
    public final void initView() {
        binding = ActivityCommunityResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadingDialog = new LoadingCreateTaskDialog(this);
        loadingDialog.show();
    }

    public LifecycleObserver itemsObserver;
    public LifecycleObserver destroyObserver;

    @Override
    public final void bindListeners() {
        if (finishing) return;
        // INVISIBLE keeps the views' layout space, unlike GONE.
        binding.container.setVisibility(View.INVISIBLE);
        binding.indicator.setVisibility(View.INVISIBLE);

        binding.btnBack.setOnClickListener(new ShareSaveAndBackClickListener(this, 4));

        binding.btnShare.setOnClickListener(new WeChatPayAndShareClickListener(this, 7));

        FreeShareCurrentPage itemsCallback =
                new FreeShareCurrentPage(this, 7);
        // FreeShareCurrentPage is invoked when the merged stream is subscribed, and its result is
        // emitted once.
        Flowable callbackWrapper = Flowable.fromCallable(itemsCallback);

        // Subscribed on the background scheduler, delivered on the main thread
        Flowable source = wrapper;
        Scheduler scheduler = controller.background();
        // wrapper is a serialized PublishProcessor, not a FlowableCreate, so this is true and
        // upstream requests are also issued on the background scheduler.
        boolean requestOn = !(source instanceof FlowableCreate);
        // publish().refCount() shares one upstream subscription, connecting on the first
        // subscriber and disconnecting when the count drops to zero.
        ConnectableFlowable bufferedStream = new FlowableSubscribeOn<>(source, scheduler, requestOn).publish();
        Flowable wrappedStream = bufferedStream.refCount();
        Flowable receivedStream = wrappedStream.observeOn(SchedulerProvider.mainThread());
        Function mapper = Functions.identity();
        Flowable mappedStream = receivedStream.map(mapper);
        // The empty consumer ignores the items, so only the side effects of the callable and the
        // processor chain do any work.
        Disposable itemsHandle = Flowable.merge(callbackWrapper,
                mappedStream).subscribe(Functions.emptyConsumer());

        // Page selections of the snapping gallery
        SnapHelperBinder pageSource = new SnapHelperBinder(binding.recyclerView, snapHelper);
        // LATEST keeps only the newest page index when downstream falls behind, and
        // distinctUntilChanged then drops repeats of the same page.
        Flowable pageStream = Flowable.create(pageSource, BackpressureStrategy.LATEST);
        Flowable sharedPageStream = pageStream.distinctUntilChanged();
        FreeSharePageMapper pageMapper =
                new FreeSharePageMapper(this, 4);
        Disposable pageHandle = sharedPageStream.map(
                pageMapper).subscribe(new VipItemAndPageListener(this, 4));

        // Each subscription handle is paired with ON_DESTROY; both observers are registered with
        // the lifecycle further down.
        itemsObserver = new LifecycleObserver(itemsHandle, Lifecycle.Event.ON_DESTROY);
        destroyObserver = new LifecycleObserver(pageHandle, Lifecycle.Event.ON_DESTROY);

        int width = itemList.get(currentIndex).getWidth();
        int height = itemList.get(currentIndex).getHeight();
        // For example, a 512x768 item gives "512:768".
        String proportion = "" + width + ":" + height;
        int imageWidth = ScreenUtils.getScreenWidth(this);
        // Integer math with the first item's ratio: on a 1080 px wide screen, 1080 * 768 / 512 =
        // 1620. A width of zero makes this division throw.
        int imageHeight = ScreenUtils.getScreenWidth(this) * height / width;
        ShareAdapter mAdapter = new ShareAdapter(this, imageWidth, imageHeight, proportion);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);

        // Passing true removes and recycles any views the previous adapter had bound.
        binding.recyclerView.swapAdapter(mAdapter, true);
        binding.recyclerView.setLayoutManager(layoutManager);

        ScalePageTransformer listener = new ScalePageTransformer(0);
        scrollListeners.add(listener);
        binding.recyclerView.addOnScrollListener(listener);

        PageScrollListener listener2 = new PageScrollListener();
        scrollListeners.add(listener2);

        snapHelper.attachToRecyclerView(binding.recyclerView);
        int pageMargin = 0;
        binding.recyclerView.addItemDecoration(new OffsetItemDecoration(pageMargin));

        getLifecycle().addObserver(itemsObserver);
        getLifecycle().addObserver(destroyObserver);

        // Posted to the main looper, so it runs after this method has set the items below and the
        // list has had a chance to lay out.
        new Handler(Looper.getMainLooper()).postDelayed(new PostLayoutTask(this), 100);
        mAdapter.items = itemList;
        mAdapter.notifyDataSetChanged();
        updateLabels();
    }

    public final void setModel(Object model) {
        presenter = (SharePresenter) model;
    }

    public final void updateLabels() {
        // currentIndex must be a valid index into itemList, or get throws.
        binding.tvStyleName.setText("风格：" + itemList.get(currentIndex).getStyleName());
        binding.tvPrompt.setText("关键词：" + itemList.get(currentIndex).getPrompt());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // When scrollListeners is empty the loop does nothing; clearing it afterwards drops the
        // activity's references to the listeners.
        for (int i = 0; i < scrollListeners.size(); i++)
            binding.recyclerView.removeOnScrollListener(scrollListeners.get(i));
        scrollListeners.clear();
    }

    @Override
    public final Activity getActivity() {
        throw null;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public final void showChooseItems(List<ChooseItem> item) {

    }

    @Override
    public final void onTemplateSelected(FileInfo.TemplateListBean item) {
        // new Handler() binds to the calling thread's looper, and the task runs 3000 ms later.
        new Handler().postDelayed(new OpenFreeResultTask(this, item, 4), 3000);
    }
}
