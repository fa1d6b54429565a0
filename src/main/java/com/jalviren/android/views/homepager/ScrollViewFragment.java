/*
 * Builds a page that shows a numbered title and a fixed article body in a scroll view under a
 * pull-to-zoom title view. The page number comes from the "index" argument, which the one-argument
 * constructor stores and onCreateView reads back. onCreateView also writes a content offset into
 * static state on PublicVariable and pushes the scroll content down by that offset. It lets
 * touches on the scroll view pass through after logging them, and it shows a toast when the title
 * view reports a refresh.
 */
package com.jalviren.android.views.homepager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalviren.android.ProjectModel.R;
import com.jalviren.androidutils.IO.LogCat;
import com.jalviren.androidutils.window.ToastHelper;

public class ScrollViewFragment extends Fragment {
	
    /**
     * The leading space separates the title from the number prefix built in onCreateView.
     */
    String title = " 谷歌仍是毕业生心目中的最佳雇主";
    String content = "    网易科技讯 3月27日消息，调研公司Universum Global发布最新调查报告称，谷歌仍是计算机科学专业大学生心目中的最佳雇主。\n\n这份调查覆盖了275所大学超过3200名计算机科学专业大学生。调查发现，谷歌在大学生心目中是最佳雇主，紧随其后的是微软、苹果、亚马逊和Facebook。此次调查并未纳入Uber和Airbnb等初创公司，原因在于这些公司不会大规模招聘毕业生。\n\n自2008年Universum开始追踪大学生心目中的最佳雇主以来，谷歌一直是计算机科学专业大学生心目中的最佳雇主。调查称，该专业的大学生中，大部分人认为谷歌拥有创新、灵活的工作环境。值得一提的是，谷歌的受欢迎程度还在上升，今年超过50%的受访学生支持谷歌，略高于去年。\n\n尽管软件公司成为榜单的“主角”，去年，包括达美航空和美国航空集团在内的航空公司的受欢迎程度同样大幅上升。此外，亚马逊和星巴克等零售企业的表现也不错。\n\n整个市场对于毕业生的需求正在发生变化。随着经济的复苏，更多公司选择到校园直接招聘毕业生，越来越多的计算机专业毕业生一毕业就找到了工作。调查显示，每位计算机科学专业的毕业生可以挑选34.4家雇主，高于2012年的26.4家，列在所有专业的首位。\n\n调查显示，所有的学生在找工作时压力减轻，相信能有更多工作选择。例如，招聘初期就给学生发offer的银行、咨询和审计公司有可能会收到求职者“或许会接受offer”的回复，因为这些学生还在等待来自消费品、零售和科技公司的offer。\n\n因此，雇主发现，使用向求职者施压，威胁2天内不回复就取消offer的招聘策略已经没以前那么有效果了。（文澜）";
    private PullToZoomTitle titleView;
    private LinearLayout scrollContent;
    private ScrollView scrollViwe;
    private View.OnTouchListener scrollTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            LogCat.i("TAG", "scrollTouch Touch");
            // Returning false leaves the event unconsumed, so the ScrollView still handles it and
            // scrolls normally.
            return false;
        }
    };

    private int index = 0;
    /**
     * The system uses this constructor when it recreates the fragment; the index comes back with
     * the arguments.
     */
    public ScrollViewFragment() {
    }

    public ScrollViewFragment(int index) {
        Bundle arguments = new Bundle();
        // Stored under the key "index", which onCreateView reads back; the index field stays 0
        // until then.
        arguments.putInt("index", index);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.test_content, null);

        TextView titleTV = (TextView) v.findViewById(R.id.titleTV);
        TextView contentTv = (TextView) v.findViewById(R.id.textView);

        titleView = (PullToZoomTitle) v.findViewById(R.id.pullToZoomTitle);
        scrollContent = (LinearLayout) v.findViewById(R.id.scrollContent);

        scrollViwe = (ScrollView) v.findViewById(R.id.scrollView);

        // SCROLL_CONTENT is static and shared, so each page creation overwrites it with the title
        // height plus the loading top margin before it is used as the content offset.
        PublicVariable.SCROLL_CONTENT = PublicVariable.TITLE_HEIGHT + PublicVariable.LOADING_MARGINTOP;
        WidgetController.setLayoutY(scrollContent, PublicVariable.SCROLL_CONTENT);

        scrollViwe.setOnTouchListener(scrollTouch);

        titleView.setOnRefreshListener(refreshListener);

        // Needs the arguments set by the one-argument constructor, because without them
        // getArguments() returns null; a bundle that lacks "index" yields 0.
        index = getArguments().getInt("index");
        // Index 0 gives "1.0" followed by the title, and index 2 gives "3.0" followed by the
        // title.
        titleTV.setText((index + 1) + ".0" + title);
        contentTv.setText(content);

        return v;
    }


    /*下拉刷新事件*/
    private PullToZoomTitle.OnRefreshListener refreshListener = new PullToZoomTitle.OnRefreshListener() {
        @Override
        public void onRefresh( ) {
            ToastHelper.alert(getActivity(), "刷新啦刷新啦");
        }
    };


    public void setUpTouchToScroll(MotionEvent event) {
    }


    private float downY;


    private OnScrollToTopSideListener mOnScrollToTopSideListener;
    /**
     * Only one listener is held, so a new call replaces the previous one.
     */
    public void setOnScrollToTopSideListener(OnScrollToTopSideListener mOnScrollToTopSideListener) {
        this.mOnScrollToTopSideListener = mOnScrollToTopSideListener;
    }
    public interface OnScrollToTopSideListener {

        public void ScrollToTopSide(boolean istop);

    }

}
