/*
 * Sits behind GroupMgrView. init wires the page's listeners, refresh asks for the group info and
 * the muted-member list, and each update method posts one flag change through updateFlag. Every
 * callback reaches the page only through the view field, which detachView clears. A refused flag
 * puts the switch back through CheckedChangeAdapter.setCheckedByCode.
 */
package support.net;

import android.widget.CompoundButton;

import com.nortanex.httpclient.model.request.ForbiddenUserListReq;
import com.nortanex.httpclient.model.request.GroupFlagReq;
import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.response.ForbiddenUserListResp;
import com.nortanex.httpclient.model.response.GroupInfoResp;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * Loads the group's settings and muted-member count for the settings page and saves the switches
 * that the user flips; a change the server refuses puts the switch back and shows the message.
 */
public class GroupMgrPresenter {
    private GroupMgrView view;

    public GroupMgrPresenter(GroupMgrView view) {
        this.view = view;
    }

    public void init() {
        view.bindListeners();
    }

    /**
     * Both requests use the same group id and are sent one after the other without waiting, so
     * their answers can come in either order. Each answer is shown only if the view is still
     * attached and the answer is not null.
     */
    public void refresh() {
        if (view == null) {
            return;
        }
        String groupId = view.getGroupId();
        GroupInfoReq infoReq = new GroupInfoReq(groupId);
        infoReq.setCancelTag(this);
        infoReq.get(new ApiCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp resp) {
                if (view != null && resp != null) {
                    view.showGroupInfo(resp);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.show(msg);
            }
        });
        ForbiddenUserListReq forbiddenReq = new ForbiddenUserListReq(groupId);
        forbiddenReq.setCancelTag(this);
        forbiddenReq.get(new ApiCallback<ForbiddenUserListResp>() {
            @Override
            public void onSuccess(ForbiddenUserListResp resp) {
                if (view != null && resp != null) {
                    view.showForbiddenCount(resp);
                }
            }
        });
    }

    /**
     * Callbacks that arrive after this see a null view and leave the page alone.
     */
    public void detachView() {
        view = null;
    }

    public void updateAntiHarassment(boolean checked, CompoundButton button) {
        updateFlag("harassflag", checked ? 1 : 2, checked, button);
    }

    public void updateJoinReview(boolean checked, CompoundButton button) {
        updateFlag("joinmode", checked ? 1 : 2, checked, button);
    }

    /**
     * Unlike harassflag and joinmode, this flag and exitflag run the other way: a checked switch
     * sends 2. So turning friend check on posts friendflag=2, and turning it off posts 1.
     */
    public void updateFriendCheck(boolean checked, CompoundButton button) {
        updateFlag("friendflag", checked ? 2 : 1, checked, button);
    }

    public void updateAllowExit(boolean checked, CompoundButton button) {
        updateFlag("exitflag", checked ? 2 : 1, checked, button);
    }

    private void updateFlag(String name, int value, boolean checked, CompoundButton button) {
        if (view == null) {
            return;
        }
        GroupFlagReq req = new GroupFlagReq(view.getGroupId(), name, String.valueOf(value));
        req.setCancelTag(this);
        req.post(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            // Puts the switch back to its state before the tap. setCheckedByCode keeps this from
            // reaching onUserCheckedChanged as a new user change. The toast is shown whether or
            // not the view is still attached.
            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    CheckedChangeAdapter.setCheckedByCode(button, !checked);
                }
                ToastUtil.show(msg);
            }
        });
    }
}
