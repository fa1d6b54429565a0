// Stand-in for ShareSDK's OnekeyShare: show() hands title, text, link and picture address to the
// system share sheet (an ACTION_SEND text/plain chooser).
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

    private String title;
    private String text;
    private String imageUrl;
    private String url;

    public void setTheme(OnekeyShareTheme theme) {
        // The system share sheet has a single look.
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        // Text, link and picture address, one per line.
        StringBuilder body = new StringBuilder();
        // The picture goes only as its address in the text; ShareSDK's OnekeyShare shares it as an
        // image.
        for (String part : new String[]{text, url, imageUrl}) {
            if (part != null) {
                if (body.length() > 0) {
                    body.append('\n');
                }
                body.append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
