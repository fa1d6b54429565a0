/*
 * Shows the home screen as a stack of pages, one per day going back from today, each filled with
 * that day's news list. When the view is created, pages are first built from the day lists held in
 * CacheManager if there are any. Four chained requests then fetch today and the three days before
 * it, and each response asks for the next older day until nextDay reaches -pagerCount. Selecting a
 * page near the end requests one more older day. A pull-down on the first page, tracked through
 * the touch listeners and two shared anchor coordinates, restarts the four-day chain. nextDay,
 * date_start, date_end and pagerCount are shared by every listener and are advanced by whichever
 * response arrives.
 */
package com.jalviren.android.ui.act.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalviren.android.APICore.API.APIImpl.NewstAPI;
import com.jalviren.android.APICore.API.APIListener;
import com.jalviren.android.APICore.API.ApiException;
import com.jalviren.android.APICore.API.bean.NewsListBean;
import com.jalviren.android.APICore.API.bean.NewsNodeBean;
import com.jalviren.android.APICore.API.resp.KancartNewsListResp;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.commons.CacheManager;
import com.jalviren.android.ui.act.adapter.NewsMount;
import com.jalviren.android.ui.act.entry.ReadActivityEntry;
import com.jalviren.androidutils.IO.LogCat;
import com.jalviren.androidutils.window.ToastHelper;
import com.mingle.pulltonextlayout.OnItemSelectListener;
import com.mingle.pulltonextlayout.PullToNextAdapter;
import com.mingle.pulltonextlayout.PullToNextLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 主界面
 */
public class HomePagerFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; initView finds every child through it, so it must be set
     * before initView runs.
     */
    private View homePagerVIEW;
    /**
     * Set in onAttach and used for the animation, requests, toasts and NewsMount, so those paths
     * need the fragment attached.
     */
    private Context context;

    private PullToNextLayout pullToNextLayout;
    /**
     * Its height is the unit for the pull thresholds: the icon starts growing past 3.5 heights,
     * and a release past 5.5 heights starts a refresh.
     */
    private RelativeLayout titleLayout;
    private RelativeLayout loadingLayout;
    /**
     * Shows the location icon at rest and the refresh icon while it spins.
     */
    private ImageView loadingIV;
    private ImageView showMenuIV;
    /**
     * Must be set through setOnShowMenuListener before the menu icon is tapped, because the click
     * calls it without a null check.
     */
    private OnShowMenuListener mOnShowMenuListener;
    private Animation loadingRotateAnim; // 加载动画

    /**
     * The page at index 0; the pull gesture reads only its scroll position, and only it receives
     * the top-side touch listener.
     */
    private HomePagerContentFragment homePagerContentFragment;
    /**
     * One page per day, where index i shows the day i days before today; forMatDataSouce trims it
     * back to four pages on refresh.
     */
    private ArrayList<Fragment> contentFragmentList = new ArrayList<Fragment>();
    /**
     * Day lists in request order, today first. The field gets a new list before each chain, so
     * appends never reach the list the cache holds.
     */
    private ArrayList<NewsListBean> newsListBeanList = new ArrayList<>();

    /**
     * Index of the selected page; pull-to-refresh acts only while it is 0.
     */
    private int currentPosition = 0;
    /**
     * Offset in days from today of date_start, zero or negative. After a full four-day load it is
     * -3, the day of the oldest page.
     */
    private int nextDay;
    /**
     * Set when a release passes the threshold and cleared by setRefreshComplete; refresh() does
     * nothing while it is true.
     */
    private boolean isRefreshing;

    private float scrollViewDownY = 0; // 点击ScrollView中点击时坐标Y
    /**
     * Raw Y where the current gesture began, set on a touch down in the page or on an item. The
     * pull distance for the scale and for the refresh threshold is measured from it, whereas
     * scrollViewDownY moves with every event.
     */
    private float scaleDownY = 0;

    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Older bound of the next request; date_end is the day after it, so each request covers one
     * day.
     */
    private String date_start;
    private String date_end;
    /**
     * Number of pages loaded or requested. The four-day chain stops after this many responses, and
     * the scroll-ahead check compares the selected index with it.
     */
    private int pagerCount = 4;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        // 加载动画
        loadingRotateAnim = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
        // A linear interpolator keeps the spin at a constant speed through each turn.
        loadingRotateAnim.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the root's layout attributes in the XML are not applied
        // against the container.
        homePagerVIEW = inflater.inflate(R.layout.fragment_homepager, null);
        // initView also starts loading news, so requests go out as soon as the view exists.
        initView();
        return homePagerVIEW;
    }

    private void initView() {
        pullToNextLayout = (PullToNextLayout) homePagerVIEW.findViewById(R.id.pullToNextLayout);
        titleLayout = (RelativeLayout) homePagerVIEW.findViewById(R.id.layout2);
        loadingIV = (ImageView) homePagerVIEW.findViewById(R.id.imageview1);
        showMenuIV = (ImageView) homePagerVIEW.findViewById(R.id.imageview2);
        loadingLayout = (RelativeLayout) homePagerVIEW.findViewById(R.id.layout3);

        // Page selection drives the date labels and the loading of older days.
        pullToNextLayout.setOnItemSelectListener(itemSelectListener);

        showMenuIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnShowMenuListener.showMenu();
            }
        });

        initHomepagerNews();
    }

    /**
     * Builds pages from the cached day lists at once, then always asks the server again starting
     * with today. On a response, getFourTopNewsListener either creates the pages (no cache) or
     * refills the cached ones.
     */
    public void initHomepagerNews() {
        // A new view gets new pages.
        contentFragmentList.clear();
        // 新闻列表缓存
        if(CacheManager.newsListBeanList.get() != null) {
            // 添加缓存数据
            newsListBeanList = CacheManager.newsListBeanList.get();
            // 初始化view
            for (final NewsListBean bean : newsListBeanList) {
                // Each cached day gets a page that fills itself only when the page reports its
                // content view through ScrollContent.
                final HomePagerContentFragment ContentFragment = new HomePagerContentFragment();
                ContentFragment.setOnScrollContentListener(new HomePagerContentFragment.OnScrollContentListener() {
                    @Override
                    public void ScrollContent(LinearLayout contentLL) {
                        // An empty day shows the no-news tip instead of an empty list.
                        if(bean.getNodes().size() == 0) {
                            ContentFragment.showNoNewsTipTV(true);
                        } else {
                            ContentFragment.showNoNewsTipTV(false);
                        }
                        NewsMount newsMount = new NewsMount(context, bean.getNodes());
                        newsMount.getViews(contentLL);
                        newsMount.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                // The item position indexes the same node list that NewsMount was
                                // given, so the id sent is that of the tapped article.
                                intent.putExtra("nid", bean.getNodes().get(position).getNid());
                                ReadActivityEntry.toReadactivity(getActivity(), intent);
                            }
                        });

                        // Item presses report their raw Y, so the pull gesture has an anchor even
                        // when the press lands on an article.
                        newsMount.setOnItemDownRawYListener(mOnItemDownRawYListener);
                    }
                });
                contentFragmentList.add(ContentFragment);
            }
            // Only the first page gets the top-side listener, since refresh is offered only there;
            // this line needs the cache to hold at least one day.
            homePagerContentFragment = (HomePagerContentFragment) contentFragmentList.get(0);
            homePagerContentFragment.setOnScrollToTopSideListener(onScrollToTopSideListener);
            // 设置Adapter
            pullToNextLayout.setAdapter(new PullToNextAdapter(this, contentFragmentList));
            pullToNextLayout.setOnPullToNextViewTouchListener(pullToNextLayoutTouch);

        }
        //更新数据
        newsListBeanList = new ArrayList<>();

        // Today is offset 0, and date_end one day later gives the first request today's window.
        nextDay = 0;
        date_start = getNextDay(nextDay);
        date_end = getNextDay(nextDay + 1);
        // First of the chained requests; each response in getFourTopNewsListener sends the next
        // one.
        NewstAPI.getInstance(context).newsList(date_start, date_end, null, null, null, getFourTopNewsListener);

    }




    /**
     * Ends a refresh by clearing the flag, stopping the spin and collapsing the loading area; it
     * is called on both success and failure.
     */
    private void setRefreshComplete() {
        isRefreshing = false;
        loadingRotateAnim.cancel();
        loadingIV.clearAnimation();
        // Top and bottom padding go back to 0, undoing the growth added during the pull.
        loadingLayout.setPadding(loadingLayout.getPaddingLeft(), 0,
                loadingLayout.getPaddingRight(), 0);
        loadingIV.setImageResource(R.drawable.icon_home_location);
    }

    /**
     * After a failed request: the page count is that of the pages held, and the next older day
     * follows the last of them.
     */
    private void resetNextDay() {
        // Counts the pages actually held, which drops the increment made for a request that
        // failed. Example: with five pages and pagerCount raised to 6 by the scroll check, this
        // sets 5, so selecting index 2 asks again.
        pagerCount = contentFragmentList.size();
        // Four pages give -3, matching nextDay after a full load, so date_start points at the
        // oldest held day.
        nextDay = 1 - pagerCount;
        date_start = getNextDay(nextDay);
    }

    public void setOnShowMenuListener(OnShowMenuListener mOnShowMenuListener) {
        this.mOnShowMenuListener = mOnShowMenuListener;
    }

    public interface OnShowMenuListener {
        public void showMenu();
    }

    /**
     * Restarts the four-day chain from today. The touch handler sets isRefreshing right after
     * calling this, so a second release during the refresh is ignored here.
     */
    private void refresh() {
        if (!isRefreshing) {
            newsListBeanList = new ArrayList<>();
            nextDay = 0;
            // Goes back to four, so a refresh loads only four days even after scrolling has loaded
            // more.
            pagerCount = 4;
            currentPosition = 0;
            date_start = getNextDay(nextDay);
            date_end = getNextDay(nextDay + 1);
            NewstAPI.getInstance(context).newsList(date_start, date_end, null, null, null, refreshTopNewsListener);
        }
    }

    /**
     * Adds day to today's date and formats it: -1 gives yesterday and 1 gives tomorrow. Each call
     * reads the current clock.
     */
    private String getNextDay(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);
        return formatter.format(calendar.getTime());
    }

    /**
     * 刷新后4个Pager
     */
    private APIListener<KancartNewsListResp> refreshTopNewsListener = new APIListener<KancartNewsListResp>() {
        @Override
        public void onStart() {

        }

        // Same day-by-day chain as the first load, but the pages already exist, so the finished
        // lists replace their content.
        @Override
        public void onComplate(final KancartNewsListResp kancartNewsListResp) {
            // Each request is sent from the previous response, so responses arrive in order and
            // list index i holds day -i.
            newsListBeanList.add(kancartNewsListResp.getInfo());
            nextDay--;
            // With pagerCount 4 the chain requests offsets 0, -1, -2 and -3, and it stops when
            // nextDay reaches -4.
            if (nextDay > -pagerCount) {
                // The next window ends where the previous one started.
                date_end = date_start;
                date_start = getNextDay(nextDay);
                NewstAPI.getInstance(context).newsList(date_start, date_end, null, null, null, refreshTopNewsListener);
            } else {
                // 缓存新闻列表
                CacheManager.newsListBeanList.set(newsListBeanList);
                // initFourNewsPager writes into pages that already exist, so there must be at
                // least as many pages as day lists.
                initFourNewsPager(kancartNewsListResp);
                setRefreshComplete();
            }
        }

        @Override
        public void onFail(ApiException exception) {
            // On failure initFourNewsPager is not reached, so the pages keep their earlier
            // content.
            setRefreshComplete();
            resetNextDay();
        }
    };

    /**
     * 获取最新的前面四条新闻
     */
    private APIListener<KancartNewsListResp> getFourTopNewsListener = new APIListener<KancartNewsListResp>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onComplate(final KancartNewsListResp kancartNewsListResp) {
            newsListBeanList.add(kancartNewsListResp.getInfo());
            // Without a cache no pages exist yet, so each response builds its own page; with a
            // cache the pages exist and are refilled at the end.
            if (CacheManager.newsListBeanList.get() == null) {
                final HomePagerContentFragment ContentFragment = new HomePagerContentFragment();
                ContentFragment.setOnScrollContentListener(new HomePagerContentFragment.OnScrollContentListener() {
                    @Override
                    public void ScrollContent(LinearLayout contentLL) {

                        // Reads the response captured for this day, so the page keeps its own list
                        // when later responses arrive.
                        if(kancartNewsListResp.getInfo().getNodes().size() == 0) {
                            ContentFragment.showNoNewsTipTV(true);
                        } else {
                            ContentFragment.showNoNewsTipTV(false);
                        }
                        NewsMount newsMount = new NewsMount(context, kancartNewsListResp.getInfo().getNodes());
                        newsMount.getViews(contentLL);
                        newsMount.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                intent.putExtra("nid", kancartNewsListResp.getInfo().getNodes().get(position).getNid());
                                ReadActivityEntry.toReadactivity(getActivity(), intent);
                            }
                        });
                        newsMount.setOnItemDownRawYListener(mOnItemDownRawYListener);
                    }
                });
                contentFragmentList.add(ContentFragment);
            }

            nextDay--;
            if (nextDay > -pagerCount) {
                date_end = date_start;
                date_start = getNextDay(nextDay);
                // The same chain as the refresh listener, run through this listener.
                NewstAPI.getInstance(context).newsList(date_start, date_end, null, null, null, getFourTopNewsListener);
            } else {
                if (CacheManager.newsListBeanList.get() != null) {
                    // 界面更新4条新闻
                    initFourNewsPager(kancartNewsListResp);
                } else {
                    // Brings nextDay from -4 back to -3, the offset of the oldest page, as
                    // initFourNewsPager does on the cached path.
                    nextDay++;
                    homePagerContentFragment = (HomePagerContentFragment) contentFragmentList.get(0);
                    homePagerContentFragment.setOnScrollToTopSideListener(onScrollToTopSideListener);
                    // 设置Adapter
                    pullToNextLayout.setAdapter(new PullToNextAdapter(HomePagerFragment.this, contentFragmentList));
                    pullToNextLayout.setOnPullToNextViewTouchListener(pullToNextLayoutTouch);

                }
                // 缓存新闻列表
                CacheManager.newsListBeanList.set(newsListBeanList);
            }
        }

        @Override
        public void onFail(ApiException exception) {
            resetNextDay();
            // With nothing cached no page shows.
            if (CacheManager.newsListBeanList.get() == null) {
                ToastHelper.alert(context, "请求失败，请检查网络设置");
            }
        }
    };

    /**
     * 获取下一条新闻
     */
    private APIListener<KancartNewsListResp> getNextNewsListener = new APIListener<KancartNewsListResp>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onComplate(final KancartNewsListResp kancartNewsListResp) {
            // The node list is captured once and used for both the views and the item taps.
            final List<NewsNodeBean> nodeBeansList = kancartNewsListResp.getInfo().getNodes();
            final HomePagerContentFragment ContentFragment = new HomePagerContentFragment();
            ContentFragment.setOnScrollContentListener(new HomePagerContentFragment.OnScrollContentListener() {
                @Override
                public void ScrollContent(LinearLayout contentLL) {
                    if(kancartNewsListResp.getInfo().getNodes().size() == 0) {
                        ContentFragment.showNoNewsTipTV(true);
                    } else {
                        ContentFragment.showNoNewsTipTV(false);
                    }
                    NewsMount newsMount = new NewsMount(context, nodeBeansList);
                    newsMount.getViews(contentLL);
                    newsMount.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            intent.putExtra("nid", nodeBeansList.get(position).getNid());
                            ReadActivityEntry.toReadactivity(getActivity(), intent);
                        }
                    });
                    newsMount.setOnItemDownRawYListener(mOnItemDownRawYListener);
                }
            });
            // Only the page list grows here; newsListBeanList and the cache keep the days loaded
            // by the last four-day chain.
            contentFragmentList.add(ContentFragment);
        }

        @Override
        public void onFail(ApiException exception) {
            // resetNextDay drops pagerCount back to the page count, so the same page selection
            // asks again.
            resetNextDay();
        }
    };
    /**
     * 更新滑动新闻界面
     */
    private OnItemSelectListener itemSelectListener = new OnItemSelectListener() {
        @Override
        public void onSelectItem(final int position, View contentView) {
            LogCat.i("TAG","当前位置 = " + position);
            // Page p shows day -p, so the previous page's label is day -(p-1) and the next page's
            // label is day -(p+1); at p 0 the previous label is tomorrow's date.
            pullToNextLayout.setPreDate(getNextDay(-(position - 1)));
            pullToNextLayout.setNextDate(getNextDay(-(position + 1)));
            currentPosition = position;
            // 向后拉了一层
            if(position != 0 && position + 3 == pagerCount) {
                // Counted before the response arrives, so the same index does not trigger again
                // while the request is pending.
                pagerCount++;
                date_end = date_start;
                // From -3 this requests day -4, one day before the oldest page.
                date_start = getNextDay(--nextDay);
                NewstAPI.getInstance(context).newsList(date_start, date_end, null, null, null, getNextNewsListener);
            }
        }
    };

    /**
     * PullToNextLayout触摸事件 监控顶上ScrollView
     */
    private View.OnTouchListener pullToNextLayoutTouch = new View.OnTouchListener() {
        // Held in the listener across events; only ACTION_MOVE writes it.
        float scale = 0; // 缩放大小
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogCat.i("TAG", "pullToNextLayoutTouch DOWN");

                    break;
                case MotionEvent.ACTION_MOVE:// 控制了顶上新闻刷新LinearLayout
                    LogCat.i("TAG", "pullToNextLayoutTouch MOVE");
                    // The pull applies only on the first page, and only while its scroll view is
                    // at the top.
                    if (currentPosition == 0) {
                        // scrollViewDownY moves to the current Y after each event, so the padding
                        // grows by 0.3 of each step's distance at the top and 0.15 at the bottom;
                        // a 20 px move adds 6 and 3.
                        if (homePagerContentFragment.getScrollViewScrollY() <= 0) {
                            // 刷新新闻提示加载的动画偏移
                            loadingLayout.setPadding(loadingLayout.getPaddingLeft(), loadingLayout.getPaddingTop() + (int) ((event.getRawY() - scrollViewDownY) * 0.3), loadingLayout.getPaddingRight(), loadingLayout.getPaddingBottom() + (int) ((event.getRawY() - scrollViewDownY) * 0.15));
                            // 下拉刷新提示动画放大操作
                            scale = ((event.getRawY() - scaleDownY) - titleLayout.getHeight() * 3.5f) / 500f;
                            LogCat.i("TAG", "scale = " + scale);
                            // Clamped so the icon stays between its normal size and 1.3 times that
                            // size. Example: with a title height of 100, a pull of 420 gives (420
                            // - 350) / 500 = 0.14, a scale of 1.14; a pull of 600 gives 0.5, held
                            // at 0.3.
                            if (scale < 0) {
                                scale = 0;
                            } else if (scale > 0.3f) {
                                scale = 0.3f;
                            }
                            loadingIV.setScaleX(scale + 1.0f);
                            loadingIV.setScaleY(scale + 1.0f);
                        }
                    }
                    break;
                // A release counts as a refresh only on the first page, and only when the finger
                // ends more than 5.5 title heights below scaleDownY, for example 550 px with a 100
                // px title.
                case MotionEvent.ACTION_UP:
                    LogCat.i("TAG", "pullToNextLayoutTouch UP");
                    //刷新新闻
                    if (currentPosition == 0 && (event.getRawY() - scaleDownY) > titleLayout.getHeight() * 5.5f) {
                        // The loading area is held open at 0.9 title heights while the request
                        // runs.
                        loadingLayout.setPadding(loadingLayout.getPaddingLeft(),
                                (int) (titleLayout.getHeight() * 0.9), loadingLayout.getPaddingRight(), 0);
                        loadingIV.setScaleX(1.0f);
                        loadingIV.setScaleY(1.0f);
                        loadingIV.setImageResource(R.drawable.icon_home_refresh);
                        // reset rewinds the animation, so each refresh starts the spin from its
                        // first frame.
                        loadingRotateAnim.reset();
                        loadingIV.startAnimation(loadingRotateAnim);
                        // refresh() runs before the flag is set, since it sends nothing when
                        // isRefreshing is already true.
                        refresh();
                        isRefreshing = true;
                    } else {
                        // 状态为 正在刷新时
                        if (isRefreshing) {
                            // A release during a refresh keeps the area open and undoes the scale
                            // added by the pull.
                            loadingLayout.setPadding(loadingLayout.getPaddingLeft(),
                                    (int) (titleLayout.getHeight() * 0.9), loadingLayout.getPaddingRight(), 0);
                            loadingIV.setScaleX(1.0f);
                            loadingIV.setScaleY(1.0f);
                        } else {
                           // Otherwise the area collapses, with both paddings back to 0.
                           loadingLayout.setPadding(loadingLayout.getPaddingLeft(),
                                   0, loadingLayout.getPaddingRight(), 0);

                        }
                    }
                    break;
            }

            // 列表在顶部时记录触摸位置，向下拉时消费该事件
            if (currentPosition == 0) {
                // While the page is at the top, each event moves scrollViewDownY to the current Y.
                // Positions at or below scaleDownY return true, so the layout's own touch handling
                // is skipped for the pull; positions above it fall through.
                if (homePagerContentFragment.getScrollViewScrollY() <= 0) {
                    if (event.getRawY() - scaleDownY >= 0) {
                        scrollViewDownY = event.getRawY();
                        return true;
                    } else {
                        scrollViewDownY = event.getRawY();
                    }
                }
            }
            // Every other case leaves the event to the layout.
            return false;
        }
    };

    /**
     * Records the anchors on a touch down in the first page, and returns false on every action so
     * the page's scrolling still gets the event.
     */
    private HomePagerContentFragment.OnScrollToTopSideListener onScrollToTopSideListener = new HomePagerContentFragment.OnScrollToTopSideListener() {
        @Override
        public boolean ScrollToTopSide(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    LogCat.i("TAG", "onScrollToTopSideListener DOWN");
                    // Both anchors start at the same point; scrollViewDownY then moves with each
                    // event while scaleDownY stays put.
                    scrollViewDownY = event.getRawY();
                    scaleDownY = event.getRawY();

                    break;
                case MotionEvent.ACTION_MOVE:
                    LogCat.i("TAG", "onScrollToTopSideListener MOVE");
                    break;
                case MotionEvent.ACTION_UP:
                    LogCat.i("TAG", "onScrollToTopSideListener UP");
                    break;
            }
            return false;
        }
    };

    /**
     *  获取点击Item的坐标Y
     */
    private NewsMount.OnItemDownRawYListener mOnItemDownRawYListener = new NewsMount.OnItemDownRawYListener() {
        // Sets the same anchors as a touch down on the page, for presses that start on an item.
        @Override
        public void ItemDownRawY(float downRawY) {
            scrollViewDownY = downRawY;
            scaleDownY = downRawY;
        }
    };

    /**
     * Keeps the first four pages, emptying the content of those whose view exists, and removes the
     * rest.
     */
    private void forMatDataSouce() {
        for (int i = 0; i < contentFragmentList.size(); i++) {
            if(i < 4) {
                if(((HomePagerContentFragment)contentFragmentList.get(i)).getContentLL() != null) {
                    ((HomePagerContentFragment) contentFragmentList.get(i)).getContentLL().removeAllViews();
                }
            }else{
                // i-- keeps the index on the element that slid into the removed slot; with six
                // pages, index 4 is removed twice and four pages remain.
                contentFragmentList.remove(i--);
            }
        }
    }

    /**
     * Rebuilds the first four pages from newsListBeanList after a refresh. The first two pages are
     * filled right away since their views already exist; later pages get a listener so they fill
     * when their content is shown. The empty-news tip is decided from each page's own list.
     */
    private void initFourNewsPager(final KancartNewsListResp kancartNewsListResp) {
        // Empties the first four pages, so the new article views are not added on top of the old
        // ones.
        forMatDataSouce();
        for (int i = 0; i < newsListBeanList.size(); i++) {
            // A final copy of i, so each listener made in this pass reads the page index it was
            // created for.
            final int dataPosition = i;
            // The page keeps its day's list: a refresh starts a new newsListBeanList.
            final List<NewsNodeBean> nodes = newsListBeanList.get(dataPosition).getNodes();
            if (i < 2) {
                if(newsListBeanList.get(dataPosition).getNodes().size() == 0) {
                    ((HomePagerContentFragment) contentFragmentList.get(dataPosition)).showNoNewsTipTV(true);
                } else {
                    ((HomePagerContentFragment) contentFragmentList.get(dataPosition)).showNoNewsTipTV(false);
                }
                NewsMount newsMount = new NewsMount(context, newsListBeanList.get(dataPosition).getNodes());
                newsMount.getViews(((HomePagerContentFragment) contentFragmentList.get(i)).getContentLL());
                newsMount.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("nid", nodes.get(position).getNid());
                        ReadActivityEntry.toReadactivity(getActivity(), intent);
                    }
                });
                newsMount.setOnItemDownRawYListener(mOnItemDownRawYListener);
            } else {
                ((HomePagerContentFragment) contentFragmentList.get(i))
                        .setOnScrollContentListener(new HomePagerContentFragment.OnScrollContentListener() {
                            @Override
                            public void ScrollContent(LinearLayout contentLL) {
                                if(nodes.size() == 0) {
                                    ((HomePagerContentFragment) contentFragmentList.get(dataPosition)).showNoNewsTipTV(true);
                                } else {
                                    ((HomePagerContentFragment) contentFragmentList.get(dataPosition)).showNoNewsTipTV(false);
                                }

                                NewsMount newsMount = new NewsMount(context, nodes);
                                newsMount.getViews(contentLL);
                                newsMount.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent();
                                        intent.putExtra("nid", nodes.get(position).getNid());
                                        ReadActivityEntry.toReadactivity(getActivity(), intent);
                                    }
                                });
                                newsMount.setOnItemDownRawYListener(mOnItemDownRawYListener);

                            }

                        });
            }
        }
        // Moves nextDay from -4 after the chain back to -3, the oldest page's offset, so the next
        // scroll load asks for day -4.
        nextDay++;
        // Page 0 is read again after the trim and given the top-side listener.
        homePagerContentFragment = (HomePagerContentFragment) contentFragmentList.get(0);
        homePagerContentFragment.setOnScrollToTopSideListener(onScrollToTopSideListener);
    }
}
