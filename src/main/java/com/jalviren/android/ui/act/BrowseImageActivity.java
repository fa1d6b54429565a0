/*
 * Shows a news item's images in a swipeable ViewFlow and keeps a current/total page counter in
 * step with the visible image.
 */
package com.jalviren.android.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalviren.android.APICore.API.bean.ImageBean;
import com.jalviren.android.APICore.API.bean.NewsContentBean;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.ui.act.adapter.OrderImageItemAdapter;
import com.jalviren.androidutils.views.ViewFlow;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

@ContentView(R.layout.activity_broseimage)
public class BrowseImageActivity extends SimpleActivity {
    @ViewInject(R.id.viewflow)
    ViewFlow newsimageviewFlow;
    @ViewInject(R.id.textView5)
    TextView pageNumberTV;
    List<ImageBean> imageBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        initView();
    }
    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The extra named "url" carries the whole NewsContentBean, whose node supplies the image
        // list that both the adapter and the counter use.
        NewsContentBean newsContentBean = (NewsContentBean) intent.getSerializableExtra("url");
        imageBeans = newsContentBean.getNode().getImg();
        newsimageviewFlow.setAdapter(new OrderImageItemAdapter(context,imageBeans));
        // The start index arrives as a string, and a missing or non-numeric value makes parseInt
        // throw.
        String position = intent.getStringExtra("position");
        newsimageviewFlow.setSelection(Integer.parseInt(position));
        newsimageviewFlow.setOnViewSwitchListener(switchListener);
        // The counter is one-based: position "2" with five images shows 3/5.
        pageNumberTV.setText(Integer.parseInt(position)+1+"/"+imageBeans.size());

    }
    ViewFlow.ViewSwitchListener switchListener = new ViewFlow.ViewSwitchListener() {
        @Override
        public void onSwitched(View view, int position) {
            // Rebuilds the same one-based label on every swipe, e.g. position 0 of 4 images gives
            // 1/4.
            pageNumberTV.setText((position + 1) + "/" + imageBeans.size());
        }
    };
}
