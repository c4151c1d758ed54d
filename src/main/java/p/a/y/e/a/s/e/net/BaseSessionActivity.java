package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.chat.R;
import com.lanrafen.chat.feature.session.common.action.model.base.BaseAction;
import com.lanrafen.chat.feature.session.common.adapter.MsgAdapter;
import com.lanrafen.chat.feature.session.common.adapter.model.TioMsg;
import com.lanrafen.chat.feature.session.common.model.SessionType;
import com.lanrafen.chat.widget.titlebar.SessionTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A session page: the session title bar over the message list. The subclass names its type, sets
 * the title and the content (setupSession), and may give a settings page that the more button
 * opens. The content is loaded page by page as the list is scrolled to its end.
 */
public abstract class BaseSessionActivity extends AppCompatActivity {
    private SessionTitleBar titleBar;
    private RecyclerView recyclerView;
    private MsgAdapter adapter;

    @NonNull
    public abstract SessionType getSessionType();

    public abstract void setupSession();

    @Nullable
    public abstract ArrayList<BaseAction> getCustomActions();

    @Nullable
    public abstract Class<? extends Activity> getSettingClass();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tio_session_activity);
        titleBar = findViewById(R.id.session_title_bar);
        recyclerView = findViewById(R.id.rv_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter();
        recyclerView.setAdapter(adapter);
        titleBar.getBackBtn().setOnClickListener(v -> finish());
        titleBar.getMoreBtn().setOnClickListener(v -> {
            Class<? extends Activity> setting = getSettingClass();
            if (setting != null) {
                startActivity(new Intent(this, setting));
            }
        });
        setupSession();
    }

    public SessionTitleBar getTitleBar() {
        return titleBar;
    }

    /** Shows the provider's messages: the first page now, the next when the list reaches its end. */
    public void setSessionContent(SysMsgProvider provider) {
        adapter.setNewData(new ArrayList<>());
        adapter.setOnLoadMoreListener(() -> loadPage(provider), recyclerView);
        loadPage(provider);
    }

    private void loadPage(SysMsgProvider provider) {
        provider.loadNext(this, new SysMsgProvider.PageCallback() {
            @Override
            public void onPage(List<TioMsg> msgs, boolean lastPage) {
                if (isDestroyed()) {
                    return;
                }
                adapter.addData(msgs);
                if (lastPage) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg) {
                if (isDestroyed()) {
                    return;
                }
                adapter.loadMoreFail();
                ToastUtil.show(BaseSessionActivity.this, msg);
            }
        });
    }
}
