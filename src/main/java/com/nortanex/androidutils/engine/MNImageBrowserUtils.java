/*
 * Opens an image viewer for one or more addresses, each first mapped by the subclass's getResUrl.
 * showPic resolves them, corrects the start position and sets up the viewer with a fixed engine,
 * pull-down gesture and progress layout. The other overloads, including clickViewShowPic, which
 * defers the call to a click, all end in it.
 */
package com.nortanex.androidutils.engine;

import android.view.View;

import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.nortanex.androidutils.R;

import java.util.ArrayList;

public abstract class MNImageBrowserUtils {

    // 获取真实图片地址
    public abstract String getResUrl(String imgUrl);

    /**
     * 显示图片
     */
    public void showPic(View view, int currentPosition, String... imgUrls) {
        if (imgUrls.length == 0) {
            return;
        }

        String url = null;
        ArrayList<String> urls = null;
        // One address uses setImageUrl with the position forced to 0; two or more use
        // setImageList.
        if (imgUrls.length == 1) {
            currentPosition = 0;
            url = getResUrl(imgUrls[0]);
        } else {
            urls = new ArrayList<>();
            for (String imgUrl : imgUrls) {
                urls.add(getResUrl(imgUrl));
            }
            // An out-of-range start falls back to the first image: with three images, 3 or -1 both
            // become 0.
            if (currentPosition < 0 || currentPosition > urls.size() - 1) {
                currentPosition = 0;
            }
        }

        MNImageBrowser browser = MNImageBrowser.with(view.getContext())
                .setImageEngine(new MNImageBrowserEngine())
                .setOpenPullDownGestureEffect(true)
                .setCustomProgressViewLayoutID(R.layout.pic_viewer_progress)
                .setCurrentPosition(currentPosition);

        if (url != null) {
            browser.setImageUrl(url);
        } else if (urls != null) {
            browser.setImageList(urls);
        }
        browser.show(view);
    }

    public void showPic(View view, String imgUrl) {
        showPic(view, 0, imgUrl);
    }

    public void clickViewShowPic(View view, int currentPosition, String... imgUrls) {
        if (!view.isClickable()) {
            view.setClickable(true);
        }
        // getResUrl runs on each click, not when the listener is set.
        view.setOnClickListener((v) -> showPic(v, currentPosition, imgUrls));
    }

    public void clickViewShowPic(View view, String imgUrl) {
        clickViewShowPic(view, 0, imgUrl);
    }
}
