// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (no registry serves ShareSDK): offers
// the content to Android's share chooser instead of ShareSDK's platform grid. A local image
// (setImagePath) is sent as the stream; otherwise the text carries the links. Targets whose label
// is a hidden platform's name (e.g. QQ.NAME) are left out of the chooser.
package cn.sharesdk.onekeyshare;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OnekeyShare {
    private final Set<String> hiddenPlatforms = new HashSet<>();
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String imagePath;
    private String url;

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    /**
     * ShareSDK would authorize through its web page instead of a platform's app. The system
     * chooser hands the content to the app itself, so there is no authorization to change.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        String link = url != null ? url : titleUrl;
        if (link != null) {
            body.append('\n').append(link);
        }
        File image = imagePath == null ? null : new File(imagePath);
        if (image != null && image.isFile()) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        } else {
            send.setType("text/plain");
            if (imageUrl != null) {
                body.append('\n').append(imageUrl);
            }
        }
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());

        Intent chooser = Intent.createChooser(send, title);
        PackageManager pm = context.getPackageManager();
        List<ComponentName> hidden = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(send, 0)) {
            if (hiddenPlatforms.contains(String.valueOf(info.loadLabel(pm)))) {
                hidden.add(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            }
        }
        chooser.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, hidden.toArray(new ComponentName[0]));
        context.startActivity(chooser);
    }
}
