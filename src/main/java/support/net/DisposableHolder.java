package support.net;

import android.widget.CompoundButton;

import com.nortanex.httpclient.model.request.ForbiddenAllReq;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.ToastUtil;

/**
 * Holds a page's running requests as disposables; release() drops them, so an answer that comes
 * after the page is gone reaches nobody. null gives the holder its own CompositeDisposable.
 */
public class DisposableHolder {
    private final CompositeDisposable disposables;

    public DisposableHolder(CompositeDisposable disposables) {
        this.disposables = disposables == null ? new CompositeDisposable() : disposables;
    }

    /** Turns the group's mute-all on or off; a refusal puts the switch back and shows why. */
    public void updateGroupMute(String groupId, CompoundButton button, boolean isChecked) {
        ForbiddenAllReq req = new ForbiddenAllReq(groupId, isChecked ? "1" : "2");
        disposables.add(Observable.<String>create(emitter -> req.post(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                emitter.onNext(getMessage() == null ? "" : getMessage());
                emitter.onComplete();
            }

            @Override
            public void onFailure(String msg) {
                emitter.tryOnError(new Exception(msg));
            }
        })).subscribe(ToastUtil::show, error -> {
            CheckedChangeAdapter.setCheckedByCode(button, !isChecked);
            ToastUtil.show(error.getMessage());
        }));
    }

    public void release() {
        disposables.clear();
    }
}
