/*
 * Shows one news article in a web view and lets the reader share it or open its images. initView
 * requests the article named by the intent's nid extra. On success, htmlformat stores the bean in
 * newsContentBean and builds the page. That stored bean gates sharing and is handed to the image
 * browser when page script calls the interface registered as android.
 */
package com.jalviren.android.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.jalviren.android.APICore.API.APIImpl.NewstAPI;
import com.jalviren.android.APICore.API.APIListener;
import com.jalviren.android.APICore.API.ApiException;
import com.jalviren.android.APICore.API.bean.ImageBean;
import com.jalviren.android.APICore.API.bean.NewsContentBean;
import com.jalviren.android.APICore.API.resp.NewsContentResp;
import com.jalviren.android.APICore.IO.ServerConfigLoader;
import com.jalviren.android.ProjectModel.R;
import com.jalviren.android.ui.act.entry.ReadActivityEntry;
import com.jalviren.android.views.SmartWebview;
import com.jalviren.androidutils.UIHandler;
import com.jalviren.androidutils.window.ToastHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

@ContentView(R.layout.activity_read)
public class ReadActivity extends SimpleActivity {


    @ViewInject(R.id.layout1)
    private LinearLayout shareBTN;

    @ViewInject(com.jalviren.android.APICore.R.id.webview)
    SmartWebview smartWebview;

    @ViewInject(R.id.button)
    Button backBTN;

    /**
     * Null until a successful load reaches htmlformat; until then a share tap only shows a wait
     * toast.
     */
    private NewsContentBean newsContentBean;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);

        initView();
    }

    @OnClick({R.id.button})
    public void setBackBTNClick(View view) {

        finish();
    }

    /**
     * Only a successful reply has an effect; the start and failure callbacks do nothing.
     */
    APIListener<NewsContentResp> listener = new APIListener<NewsContentResp>() {
        @Override
        public void onStart() {

        }

        @Override
        public void onComplate(final NewsContentResp newsContentResp) {
            smartWebview.getSettings().setDefaultTextEncodingName("UTF-8");
            // With a null base URL the generated HTML is loaded as given; building it through
            // htmlformat also stores the bean, which is what enables sharing.
            smartWebview.loadDataWithBaseURL(null,htmlformat(newsContentResp.getInfo()), "text/html", "utf-8", null);
        }

        @Override
        public void onFail(ApiException e) {

        }
    };


    @OnClick({R.id.layout1})
    public void setShareBTNClick(View view) {
        if (newsContentBean != null) {
            shareToWechat();
        } else {
            ToastHelper.alert(context, "正在加载新闻，请稍等...");
        }
    }

    @Override
    protected void initView() {
        intent = getIntent();
        String nid = intent.getStringExtra("nid");
        smartWebview.setBackBTN(backBTN,shareBTN);
            // The name android must match window.android in the onclick attribute that htmlformat
            // writes into each inline image tag.
            smartWebview.addJavascriptInterface(new JsObject(), "android");
        NewstAPI.getInstance(context).newsContent(nid, listener);
    }

    public class JsObject {
        @JavascriptInterface
        public void show_img(final String position) {
            // Javascript interface calls arrive off the main thread, so the activity launch is
            // posted to the UI handler.
            UIHandler.post(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The whole article bean goes under the key url, and the tapped image index as
                    // a string under position, e.g. "1" for the second image.
                    bundle.putSerializable("url", newsContentBean);
                    bundle.putString("position", position);
                    intent.putExtras(bundle);
                    ReadActivityEntry.toBrowseImageActivity(ReadActivity.this, intent);
                }
            });
        }
    }

    private void shareToWechat() {
        String imageURL = newsContentBean.getNode().getMain_picture();
        // Removing api/ from the configured API host gives the site base used for the article link
        // and the fallback image.
        String host = ServerConfigLoader.getHost().replace("api/", "");
        OnekeyShare oks = new OnekeyShare();
        //设置显示模式（方格显示、列表显示）
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        //标题
        oks.setTitle(newsContentBean.getNode().getTitle());
        //文本
        if (TextUtils.isEmpty(newsContentBean.getNode().getSummary())) {
            // Without a summary, the regex strips the body's tags, then Html.fromHtml decodes
            // entities; appending an empty string turns the result into plain text.
            oks.setText(Html.fromHtml(newsContentBean.getNode().getBody().replaceAll("<[^>]+>", "")) + "");
        } else {
            oks.setText(newsContentBean.getNode().getSummary());
        }

        // The image falls back in order: main picture, then the first inline image, then a fixed
        // theme image on the site base.
        if (TextUtils.isEmpty(imageURL)) {
            if (newsContentBean.getNode().getImg().size() == 0) {
                imageURL = host + ("themes/image_jinxinyang.png");
            } else {
                imageURL = newsContentBean.getNode().getImg().get(0).getSrc();
            }
        }

        //图片
        oks.setImageUrl(imageURL);
        //链接
        oks.setUrl(host+"node.php?nid="+newsContentBean.getNode().getNid());
        // 启动分享菜单
        oks.show(context);
    }

    private String htmlformat(NewsContentBean newsContentBean) {
        this.newsContentBean = newsContentBean;
        String html = new String();
        String summary = newsContentBean.getNode().getSummary();
        String title = "<h2 style=\"font-size:24px; margin:30px 20px 10px 20px;\" >" + htmlEncode(newsContentBean.getNode().getTitle()) + "</h2>";
        String time="";
        String writer=htmlEncode(newsContentBean.getNode().getAuthor()) + "  ";

        // Author, two spaces and publish time share one gray line; a null field prints as the word
        // null through htmlEncode.
        time ="<p style=\"font-size:16px; color:gray; margin:10px 20px;\">"+writer+htmlEncode(newsContentBean.getNode().getPublish_time())+"</p>";
        String pre_read="<div style=\"width: 40px;height:40px;line-height: 40px;margin: 16px auto;background-color: #1b1d1d;text-align: center;color: #FFFFFF;border-radius: 50px;\"> 导读</div>";
        String yinghao_img="<img style=\"float:left; margin-left:20px; \" src = \"file:///android_asset/yinghao.jpg \"></img>";
        summary = "<p style=\"font-size:18px; color:gray; margin:10px 20px 10px 40px;word-break:break-all\">" + (TextUtils.isEmpty(summary) ? "" : TextUtils.htmlEncode(summary)) + "</p>";
        String body = "<div style= \"margin: 0px 20px;\">" + newsContentBean.getNode().getBody() + "</div>";
        List<ImageBean> images = newsContentBean.getNode().getImg();
        // Each image's ref text in the body is replaced by a full-width img whose onclick passes
        // the list index, so the third image calls show_img('2').
        for (int i = 0; i < images.size(); i++) {
            body = body.replace(images.get(i).getRef(), "<img src=\"" + htmlEncode(images.get(i).getSrc()) + "\" onclick=\"window.android.show_img('" + i + "')\" width=100%></img>");
        }

        html = title+time+pre_read+yinghao_img+summary + body;
        return html;
    }

    private static String htmlEncode(String text) {
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }
}
