package support.net;

import com.nortanex.httpclient.model.response.ForbiddenUserListResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;

/**
 * The group settings page as its presenter sees it.
 */
public interface GroupMgrView {
    String getGroupId();

    void bindListeners();

    void showGroupInfo(GroupInfoResp groupInfoResp);

    void showForbiddenCount(ForbiddenUserListResp forbiddenList);
}
