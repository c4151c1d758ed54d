/*
 * Renders a template system notification with an optional bold topic, a title, optional body text,
 * an avatar and a nickname line; a tap opens the template's URL in DiscoveryActivity. The view
 * lookups happen once in inflateContent. Each bindContent call casts the message body to
 * TemplateContent, keeps it in template and fills the views. The listener from onContentClick
 * reads template only when tapped, so it follows the latest bind.
 */
package com.lanrafen.chat.feature.session.common.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmebex.service.sdk.R;
import com.lanrafen.chat.feature.session.common.adapter.MsgAdapter;
import com.lanrafen.chat.feature.main.DiscoveryActivity;
import com.nortanex.androidutils.widget.imageview.TioImageView;

import p.a.y.e.a.s.e.net.ContentClickListener;
import p.a.y.e.a.s.e.net.TemplateContent;

public class SysTempViewHolder extends MsgBaseViewHolder {
    private TextView tv_topic;
    private TextView tv_title;
    private TextView tv_content;
    private TioImageView iv_avatar;
    private TextView tv_nick_uid;
    private TemplateContent template;

    public SysTempViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.tio_im_item_system_notification_tempate;
    }

    @Override
    public void inflateContent() {
        tv_topic = (TextView) findViewById(R.id.tv_topic);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        iv_avatar = (TioImageView) findViewById(R.id.iv_avatar);
        tv_nick_uid = (TextView) findViewById(R.id.tv_nick_uid);
        // Turns the topic text the layout starts with into a bold span once, at inflation.
        String topic = tv_topic.getText().toString();
        SpanUtils span = SpanUtils.with(tv_topic);
        span.append(topic);
        span.setBold();
        span.create();
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        TemplateContent content = (TemplateContent) getMessage().getContentObj();
        // Assigned ahead of the null check, so binding a message without a body clears the
        // template kept from the earlier message, and later taps on this row are ignored.
        template = content;
        if (content == null) {
            return;
        }

        //--------------------------------------------------------------------- 显示
        tv_title.setText(content.getTitle());
        tv_content.setText(content.getContent());
        // Hidden with GONE when the body text is null or empty, so no blank line remains.
        tv_content.setVisibility(TextUtils.isEmpty(content.getContent()) ? View.GONE : View.VISIBLE);
        iv_avatar.loadUrl(content.getAvatar());
        tv_nick_uid.setText(content.getNickUid());
        // topic
        String topic = content.getTopic();
        // With no topic the view is hidden; otherwise the topic is written as a bold span,
        // overwriting any topic left from an earlier bind.
        if (TextUtils.isEmpty(topic)) {
            tv_topic.setVisibility(View.GONE);
        } else {
            tv_topic.setVisibility(View.VISIBLE);
            SpanUtils span = SpanUtils.with(tv_topic);
            span.append(topic);
            span.setBold();
            span.create();
        }
    }

    @Override
    public View.OnClickListener onContentClick() {
        return new ContentClickListener() {
            @Override
            public void onViewClick(View v) {
                if (template == null) {
                    return;
                }
                String url = template.getUrl();
                // Without a URL the tap is dropped.
                if (!TextUtils.isEmpty(url)) {
                    DiscoveryActivity.start(v.getContext(), url);
                }
            }
        };
    }

}
