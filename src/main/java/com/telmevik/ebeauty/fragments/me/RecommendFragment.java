/*
 * Asks the server for a page URL keyed by the stored member's phone number and loads it into a
 * WebView through a WebViewLoader. A share menu item stays hidden until the loader reports the
 * page is done. Choosing share draws the whole WebView into a bitmap, saves it as a JPEG under the
 * public pictures folder, registers it with the media store, and opens the ShareSDK share dialog
 * on that file. Whole-document drawing is switched on in onCreate, before the view is inflated, so
 * the capture covers the full page rather than only the visible part.
 */
package com.telmevik.ebeauty.fragments.me;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.telmevik.ebeauty.R;
import com.telmevik.ebeauty.application.EBApplication;
import com.telmevik.ebeauty.base.BaseFragment;
import com.telmevik.ebeauty.network.api.StringResult;
import com.telmevik.ebeauty.network.serviceimpl.GetRecommendInfoRequest;
import com.telmevik.ebeauty.network.util.ApiRequestListener;
import com.telmevik.ebeauty.widgets.WebViewLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecommendFragment extends BaseFragment{
    WebView mWebView;
    View mLoadingView;

    private View mView;
    /**
     * Starts false and becomes true only in hideloading; onPrepareOptionsMenu reads it, so the
     * share item can be used only after the page has finished loading.
     */
    boolean mShowShare = false;


    /**
     * Returns the absolute directory path with a trailing "/ebeauty/", so callers can append a
     * file name directly. API levels above 7 use the Pictures folder, older ones use DCIM.
     */
    public static String getSystemImagePath() {
        String camPath = null;
        if (Build.VERSION.SDK_INT > 7) {
            camPath = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath()
                    + "/ebeauty/";
        } else {
            camPath = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getAbsolutePath() + "/ebeauty/";
        }
        return camPath;
    }

    /**
     * 保存位图到本地
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // Compresses the bitmap to a JPEG file in the ebeauty folder, adds it to the media store,
        // requests a media scan and returns the absolute path, or null if opening or closing the
        // file throws. A null bitmap fails at once, before any folder is created.
        if (bitmap == null) {
            throw new NullPointerException("bitmap is null");
        }
        // 文件夹判断
        File currentPageScreenShotDate = new File(getSystemImagePath());
        // If mkdirs fails, the FileOutputStream below throws FileNotFoundException, which is
        // caught and ends in a null return.
        if (!currentPageScreenShotDate.exists()) {
            currentPageScreenShotDate.mkdirs();
        }

        // 文件判断
        String filename = getSystemImagePath() + "IMG_"
                + SystemClock.elapsedRealtime() + "_new.jpg";
        // The name comes from milliseconds since boot; for example, 5000 gives
        // ".../ebeauty/IMG_5000_new.jpg".
        File currentPageScreenShotname = new File(filename);
        try {
            FileOutputStream out = new FileOutputStream(currentPageScreenShotname);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The media store row holds the MIME type and the absolute file path, so gallery apps
            // can list the image.
            ContentValues values = new ContentValues(2);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATA, filename);
            context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The caller's bitmap is recycled here and must not be drawn or reused after this
            // call.
            bitmap.recycle();
            out.close();
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                    + filename)));
            return currentPageScreenShotname.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an exception; initShareSdk treats null as "no image" and shows a
        // toast.
        return null;
    }

    /**
     * Captures the WebView's content as a Picture, draws it onto a bitmap of the same size, saves
     * it, and then passes the saved file to the share dialog. Bitmap.createBitmap rejects a zero
     * width or height, so this depends on the share item appearing only after the page has loaded.
     */
    protected void initShareSdk() {
        Picture snapShot = mWebView.capturePicture();
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        // saveBitmap recycles bmp, so it is not touched after this line.
        String pathOfScreen = saveBitmap(getContext(), bmp);

        if (pathOfScreen != null && !"".equals(pathOfScreen)) {
            OnekeyShare oks = new OnekeyShare();
            // QQ is left out of the platform list, and authorization skips single sign-on through
            // installed apps.
            oks.addHiddenPlatform(QQ.NAME);
            oks.disableSSOWhenAuthorize();
            oks.setTitle("推广大使");
            oks.setText("推广大使");
            // The same local file path is given both as the image URL and as the image path.
            oks.setImageUrl(pathOfScreen);
            oks.setImagePath(pathOfScreen);//确保SDcard下面存在此张图片
            oks.show(getActivity());
        } else {
            Toast.makeText(getContext(), "图片路径为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showMiddleTitle(R.string.me_recommend, true);
    }

    /**
     * setHasOptionsMenu is required for the menu callbacks below to run.
     * enableSlowWholeDocumentDraw must run before any WebView is created, which is why it is here
     * and not in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            WebView.enableSlowWholeDocumentDraw();
    }

    /**
     * Adds the share item in code under R.id.menu_home_group_share, the id that
     * onPrepareOptionsMenu and onOptionsItemSelected look up.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.add(Menu.NONE, R.id.menu_home_group_share,
                Menu.NONE, R.string.share);
        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_recommend, container, false);

        mWebView = (WebView) mView.findViewById(R.id.webview_recommend);

        mLoadingView = mView.findViewById(R.id.ll_loading);
        mLoadingView.setVisibility(View.VISIBLE);

        // showloading does nothing. hideloading hides the spinner, sets mShowShare and invalidates
        // the menu so onPrepareOptionsMenu runs again and shows the share item. The isAdded check
        // avoids a null activity after the fragment has been detached.
        WebViewLoader listener = new WebViewLoader(){

            @Override
            public void showloading() {

            }

            @Override
            public void hideloading() {
                mShowShare = true;
                mLoadingView.setVisibility(View.GONE);
                if(isAdded()) {
                    getActivity().supportInvalidateOptionsMenu();
                }
            }
        };

        // The server replies with the page URL as a string, which handleSuccess hands to the
        // loader.
        GetRecommendInfoRequest request = new GetRecommendInfoRequest(EBApplication.getInstance().readMember().getPhone());
        getSpiceManager().execute(request, "", -1L, new ApiRequestListener<String, StringResult>(getActivity()) {
            @Override
            public void handleSuccess(String strUrl) {
                // The spinner is hidden as soon as the URL arrives; hideloading hides it again
                // later, which has no further effect.
                mLoadingView.setVisibility(View.GONE);
                listener.loadUrl(mWebView, strUrl);
            }

            @Override
            public void handleError(int errorCode, String msg) {
                mLoadingView.setVisibility(View.GONE);
                super.handleError(errorCode, msg);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                mLoadingView.setVisibility(View.GONE);
                super.onRequestFailure(spiceException);
            }
        });

        return mView;
    }

    /**
     * Home finishes the whole host activity. Share falls through and returns whatever the
     * superclass returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }

        if (item.getItemId() == R.id.menu_home_group_share) {
            initShareSdk();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The item is found by id and shown or hidden on each menu refresh, following mShowShare.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.findItem(R.id.menu_home_group_share).setVisible(mShowShare);
    }
}
