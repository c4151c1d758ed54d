/*
 * Renders a location message as a card with a map snapshot, place name and address, and opens a
 * full map screen when the card is tapped. The adapter gets the layout from contentResId, calls
 * inflateContent to look up the three views, then calls bindContent for each message shown.
 * bindContent caches the message body in posInfo. The click listener from onContentClick reads
 * that field later through showPosition, so a tap does nothing until a bind has stored a body.
 */
package com.lanrafen.chat.feature.session.common.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welmebex.service.sdk.R;
import com.lanrafen.chat.feature.session.common.adapter.MsgAdapter;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.baidumap.selpos.SelPosInfo;
import com.nortanex.baidumap.showpos.ShowPosActivity;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgPosition;

import p.a.y.e.a.s.e.net.AvatarUtils;
import p.a.y.e.a.s.e.net.StringFormatter;

public class MsgMapViewHolder extends MsgBaseViewHolder {
    /**
     * Body of the last bound message: null before the first bind, and again after a bind whose
     * message carries no body.
     */
    private InnerMsgPosition posInfo;

    private TioImageView iv_image;
    private TextView tv_title;
    private TextView tv_subtitle;

    public MsgMapViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.tio_im_item_message_pos;
    }

    @Override
    public void inflateContent() {
        iv_image = (TioImageView) findViewById(R.id.iv_image);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        // The cast expects a position body here; any other non-null body type would throw
        // ClassCastException.
        posInfo = (InnerMsgPosition) getMessage().getContentObj();
        if (posInfo == null) {
            return;
        }

        //--------------------------------------------------------------------- 解析
        String title = StringFormatter.format(posInfo.name);
        String subtitle = StringFormatter.format(posInfo.address);
        // The snapshot goes through AvatarUtils.encode only for the card image, while showPosition
        // hands the raw mapSnapshot to the map screen.
        String img = AvatarUtils.encode(posInfo.mapSnapshot);
        //--------------------------------------------------------------------- 显示
        tv_title.setText(title);
        tv_subtitle.setText(subtitle);

        // 加载图片
        iv_image.loadImage(img);
        // 显示圆角
        iv_image.setCornerRadius(0, 0, 4, 4);
    }

    @Override
    public View.OnClickListener onContentClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPosition(v);
            }
        };
    }

    /**
     * 显示位置
     */
    private void showPosition(View v) {
        // Reads posInfo when the row is tapped, so the map opens on the message bound most
        // recently to this holder. A row bound without a body opens nothing.
        if (posInfo == null) {
            return;
        }
        // Passes the coordinates together with the same name, address and snapshot the card shows,
        // so the map screen labels match the row.
        ShowPosActivity.startShowPos(getActivity(), new SelPosInfo(
                posInfo.latitude, posInfo.longitude,
                posInfo.name, posInfo.address,
                posInfo.mapSnapshot));
    }
}
