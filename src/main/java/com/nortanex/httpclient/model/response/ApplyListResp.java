package com.nortanex.httpclient.model.response;

import java.util.ArrayList;

/**
 * 好友申请列表
 */
public class ApplyListResp extends ArrayList<ApplyListResp.Data> {
    public static class Data {
        /** The application's id. */
        public long id;
        /** The applicant's uid. */
        public long uid;
        public String nick;
        public String avatar;
        public String greet;
        /** 1 agreed, 2 waiting. */
        public int status;
    }
}
