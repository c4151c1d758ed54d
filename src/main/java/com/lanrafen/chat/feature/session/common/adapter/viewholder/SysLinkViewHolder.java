/*
 * Renders a system link notification as a card with a title, an optional image and optional body
 * text, and opens the link's URL in DiscoveryActivity on tap. bindContent reads the LinkContent
 * body from the bound message, stores it in link and fills the views. The listener returned by
 * onContentClick reads link at tap time, so the most recent bind decides where a tap goes.
 */
package com.lanrafen.chat.feature.session.common.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welmebex.service.sdk.R;
import com.lanrafen.chat.feature.session.common.adapter.MsgAdapter;
import com.lanrafen.chat.feature.main.DiscoveryActivity;
import com.nortanex.androidutils.widget.imageview.TioImageView;

import p.a.y.e.a.s.e.net.ContentClickListener;
import p.a.y.e.a.s.e.net.LinkContent;

public class SysLinkViewHolder extends MsgBaseViewHolder {
    private TextView tv_title;
    private TextView tv_content;
    private TioImageView iv_image;
    private TextView iv_detail;
    private LinkContent link;

    public SysLinkViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.tio_im_item_system_notification_link;
    }

    @Override
    public void inflateContent() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_image = (TioImageView) findViewById(R.id.iv_image);
        iv_detail = (TextView) findViewById(R.id.iv_detail);
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        LinkContent content = (LinkContent) getMessage().getContentObj();
        // Kept before the null check, so a row bound without a body forgets the earlier link and
        // ignores taps.
        link = content;
        if (content == null) {
            return;
        }

        //--------------------------------------------------------------------- 显示
        tv_title.setText(content.getTitle());
        // image
        String imageUrl = link.getImage();
        // A null or empty image URL hides the image with GONE, though loadUrl is still called with
        // that value on the next line.
        iv_image.setVisibility(TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE);
        iv_image.loadUrl(imageUrl);
        // content
        String contentText = link.getContent();
        // Unlike the image, empty text uses INVISIBLE, so the text view keeps its space and the
        // card height stays the same with or without a body.
        tv_content.setVisibility(TextUtils.isEmpty(contentText) ? View.INVISIBLE : View.VISIBLE);
        tv_content.setText(contentText);
    }

    @Override
    public View.OnClickListener onContentClick() {
        return new ContentClickListener() {
            @Override
            public void onViewClick(View v) {
                if (link == null) {
                    return;
                }
                String url = link.getUrl();
                // A link without a URL leaves the tap without effect.
                if (!TextUtils.isEmpty(url)) {
                    DiscoveryActivity.start(v.getContext(), url);
                }
            }
        };
    }

}
