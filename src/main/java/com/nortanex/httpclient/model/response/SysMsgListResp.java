package com.nortanex.httpclient.model.response;

import java.util.List;

public class SysMsgListResp {
    /**
     * 类型
     */
    public enum MsgType {
        template(1, "模板消息"),
        link(2, "外部链接"),
        chat(3, "聊天消息"),
        business(4, "业务消息");
        public final int value;
        public final String desc;

        MsgType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        public static MsgType ofValue(int value) {
            for (MsgType mMsgType : MsgType.values()) {
                if (mMsgType.value == value) {
                    return mMsgType;
                }
            }
            return null;
        }
    }

    /**
     * totalRow : 0
     * pageNumber : 4
     * firstPage : false
     * lastPage : false
     * totalPage : 4
     * pageSize : 4
     */
    public int totalRow;
    public int pageNumber;
    public boolean firstPage;
    public boolean lastPage;
    public int totalPage;
    public int pageSize;
    /**
     * id : 0
     * uid : 0
     * type : 0
     * status : 0
     * time :
     * nick : 
     * avatar : 
     * img : 
     * title : 
     * subtitle : 
     * url : 
     * chatmode : 0
     * chatbizid : 0
     * chattype : 0
     * linkflag : 0
     * imgjson : {"id":0,"uid":0,"title":"","session":"","comefrom":0,"filename":"","url":"","size":"","width":0,"height":0,"coversize":0,"coverurl":"","coverwidth":0,"coverheight":0,"status":0}
     * videojson : {"id":0,"uid":0,"title":"","session":"","comefrom":0,"filename":"","url":"","size":"","width":0,"height":0,"seconds":0,"formatedseconds":"","coversize":0,"coverurl":"","coverwidth":0,"coverheight":0,"framecount":0,"fps":0,"status":0}
     * textjson :
     * positionjson : {"name":"","address":"","longitude":0,"latitude":0,"mapSnapshot":""}
     * callvideojson :
     * callaudiojson :
     * filejson : {"id":0,"uid":0,"session":"","filename":"","size":"","fileicontype":0,"ext":"","url":""}
     * audiojson : {"id":0,"uid":0,"filename":"","seconds":0,"url":""}
     * cardjson : {"bizname":"","bizavatar":"","bizid":"","cardtype":0,"shareFromUid":0,"shareToBizid":""}
     * toname :
     * toavatar :
     * redjson : {"status":"","serialnumber":"","mode":0,"rid":"","text":""}
     * triggeruid : 0
     */
    public List<ListBean> list;

    public static class ListBean {
        /**
         * id=消息id
         */
        public String id;

        /**
         * uid=来源uid
         */
        public int uid;

        /**
         * type=消息类型，模板消息、外部链接、聊天消息、业务消息
         */
        public int type;

        /**
         * 消息状态，1正常，2删除
         */
        public int status;

        /**
         * time=消息时间
         */
        public String time;

        /**
         * nick=标题(保留字段，适用后面不同的消息模板设计)
         */
        public String nick;

        /**
         * avatar=头像(保留字段，适用后面不同的消息模板设计)
         */
        public String avatar;

        /**
         * img=图片(保留字段，适用后面不同的消息模板设计)
         */
        public String img;

        /**
         * title=标题
         */
        public String title;

        /**
         * 副标题
         */
        public String subtitle;

        /**
         * url=链接地址(广告类消息链接到外部地址)
         */
        public String url;

        /**
         * 对话模式: 0=未知, 1=朋友消息类型，2=带业务的类型
         */
        public int chatmode;

        /**
         * 业务号, 对话模式=1（朋友模式），该参数值为0
         */
        public long chatbizid;

        /**
         * 业务号类型: 1=群，2=公众号
         */
        public int chattype;

        /**
         * 1已经是好友、0不是好友
         */
        public int linkflag;

        /**
         * 图片json
         */
        public ImgjsonBean imgjson;

        /**
         * 视频json
         */
        public VideojsonBean videojson;

        /**
         * 消息文本
         */
        public String textjson;

        /**
         * 位置信息json
         */
        public PositionjsonBean positionjson;

        /**
         * 视频通话记录json
         */
        public String callvideojson;

        /**
         * 语音通话记录json
         */
        public String callaudiojson;

        /**
         * 文件json
         */
        public FilejsonBean filejson;

        /**
         * 语音实体json
         */
        public AudiojsonBean audiojson;

        /**
         * 名片分享json
         */
        public CardjsonBean cardjson;

        /**
         * 对话名字
         */
        public String toname;

        /**
         * 对话头像地址
         */
        public String toavatar;

        /**
         * 红包类型
         */
        public RedjsonBean redjson;

        /**
         * 消息出发者
         */
        public int triggeruid;

        public MsgType getMsgType() {
            return MsgType.ofValue(type);
        }
    }

    public static class ImgjsonBean {
        /**
         * id : 0
         * uid : 0
         * title :
         * session :
         * comefrom : 0
         * filename :
         * url :
         * size :
         * width : 0
         * height : 0
         * coversize : 0
         * coverurl :
         * coverwidth : 0
         * coverheight : 0
         * status : 0
         */

        public int id;
        public int uid;
        public String title;
        public String session;
        public int comefrom;
        public String filename;
        public String url;
        public String size;
        public int width;
        public int height;
        public int coversize;
        public String coverurl;
        public int coverwidth;
        public int coverheight;
        public int status;
    }

    public static class VideojsonBean {
        /**
         * id : 0
         * uid : 0
         * title :
         * session :
         * comefrom : 0
         * filename :
         * url :
         * size :
         * width : 0
         * height : 0
         * seconds : 0
         * formatedseconds :
         * coversize : 0
         * coverurl :
         * coverwidth : 0
         * coverheight : 0
         * framecount : 0
         * fps : 0
         * status : 0
         */

        public int id;
        public int uid;
        public String title;
        public String session;
        public int comefrom;
        public String filename;
        public String url;
        public String size;
        public int width;
        public int height;
        public int seconds;
        public String formatedseconds;
        public int coversize;
        public String coverurl;
        public int coverwidth;
        public int coverheight;
        public int framecount;
        public double fps;
        public int status;
    }

    public static class PositionjsonBean {
        /**
         * name :
         * address :
         * longitude : 0
         * latitude : 0
         * mapSnapshot :
         */

        public String name;
        public String address;
        public double longitude;
        public double latitude;
        public String mapSnapshot;
    }

    public static class FilejsonBean {
        /**
         * id : 0
         * uid : 0
         * session :
         * filename :
         * size :
         * fileicontype : 0
         * ext :
         * url :
         */

        public int id;
        public int uid;
        public String session;
        public String filename;
        public String size;
        public int fileicontype;
        public String ext;
        public String url;
    }

    public static class AudiojsonBean {
        /**
         * id : 0
         * uid : 0
         * filename :
         * seconds : 0
         * url :
         */

        public int id;
        public int uid;
        public String filename;
        public int seconds;
        public String url;
    }

    public static class CardjsonBean {
        /**
         * bizname :
         * bizavatar :
         * bizid :
         * cardtype : 0
         * shareFromUid : 0
         * shareToBizid :
         */

        public String bizname;
        public String bizavatar;
        public String bizid;
        public int cardtype;
        public int shareFromUid;
        public String shareToBizid;
    }

    public static class RedjsonBean {
        /**
         * status : 
         * serialnumber : 
         * mode : 0
         * rid : 
         * text : 
         */

        /** "0"未领取；"1"领取；"2"过期 */
        public String status;
        /** 流水号 */
        public String serialnumber;
        /** 1=单聊红包，2=群红包 */
        public int mode;
        /** 100443435 */
        public String rid;
        /** 恭喜发财，大吉大利 */
        public String text;
    }
}
