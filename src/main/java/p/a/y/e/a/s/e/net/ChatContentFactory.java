package p.a.y.e.a.s.e.net;

import com.nortanex.httpclient.model.response.SysMsgListResp;
import com.nortanex.imclient.model.body.wx.msg.InnerMsgPosition;

/**
 * The content objects of the chat messages that system messages quote. A location becomes the
 * IM client's InnerMsgPosition; the other kinds are shown from their json beans as they are.
 */
public class ChatContentFactory {
    public static Object parseVideo(SysMsgListResp.VideojsonBean bean) {
        return bean;
    }

    public static Object parseImage(SysMsgListResp.ImgjsonBean bean) {
        return bean;
    }

    public static Object parseAudio(SysMsgListResp.AudiojsonBean bean) {
        return bean;
    }

    public static Object parseFile(SysMsgListResp.FilejsonBean bean) {
        return bean;
    }

    public static Object parseCard(SysMsgListResp.CardjsonBean bean) {
        return bean;
    }

    public static Object parseRedPaper(SysMsgListResp.RedjsonBean bean) {
        return bean;
    }

    public static InnerMsgPosition parsePosition(SysMsgListResp.PositionjsonBean bean) {
        if (bean == null) {
            return null;
        }
        InnerMsgPosition position = new InnerMsgPosition();
        position.name = bean.name;
        position.address = bean.address;
        position.latitude = bean.latitude;
        position.longitude = bean.longitude;
        position.mapSnapshot = bean.mapSnapshot;
        return position;
    }
}
