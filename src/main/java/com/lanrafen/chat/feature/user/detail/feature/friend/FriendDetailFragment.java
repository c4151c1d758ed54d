/*
 * Shows a friend's profile (name or remark name, id, region, signature and avatar), with buttons
 * to start a one-to-one chat or open further detail. FriendDetailPresenter is created in
 * onActivityCreated, asked for data on each onStart, and destroyed together with the view; profile
 * data arrives through the FriendDetailView method showUserInfo. The title bar's right-hand icon
 * first asks the server whether the user is blacklisted. It then opens an OptionDialog built with
 * that state, whose items either toggle the blacklist through requestOperation or pass the tap to
 * the presenter to delete the friend. The user id and the force flag travel in the arguments set
 * by newInstance.
 */
package com.lanrafen.chat.feature.user.detail.feature.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrafen.chat.R;
import com.lanrafen.chat.databinding.TioFriendInfoFragmentBinding;
import com.lanrafen.chat.feature.session.p2p.P2PSessionActivity;
import com.nortanex.androidutils.page.TioFragment;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.request.IsBlackReq;
import com.nortanex.httpclient.model.request.OperReq;
import com.nortanex.httpclient.model.response.UserInfoResp;

import java.util.Locale;

import p.a.y.e.a.s.e.net.ApiCallback;
import p.a.y.e.a.s.e.net.AppConfig;
import p.a.y.e.a.s.e.net.FriendDetailPresenter;
import p.a.y.e.a.s.e.net.FriendDetailView;
import p.a.y.e.a.s.e.net.ImageLoader;
import p.a.y.e.a.s.e.net.OptionDialog;

/**
 * 好友信息界面
 */
public class FriendDetailFragment extends TioFragment implements FriendDetailView {

    public FriendDetailPresenter presenter;

    public TioFriendInfoFragmentBinding binding;

    @NonNull
    @Override
    public String getUid() {
        // Relies on the arguments bundle that newInstance attaches.
        return getArguments().getString("userId");
    }

    @Override
    public boolean isForceAddOrDel() {
        return getArguments().getBoolean("forceAddorDel", false);
    }

    public static TioFragment newInstance(@NonNull String userId, boolean forceAddOrDel) {
        FriendDetailFragment fragment = new FriendDetailFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putBoolean("forceAddorDel", forceAddOrDel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Blanks the text fields so that nothing shows until showUserInfo fills them.
        binding.tvNick.setText("");
        binding.tvRegion.setText("");
        binding.tvName.setText("");
        binding.tvSign.setText("");
        //跳转到个人聊天界面
        binding.btnSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                P2PSessionActivity.start(getActivity(), getUid());

            }
        });

        binding.layoutDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openDetail(v.getContext(), getUid());
            }
        });
    }

    /**
     * Deleting is left to the presenter, which receives the dialog item view that was tapped.
     */
    public final void onDelFriendClick(View v) {
        presenter.onClick(v);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // binding is created in onCreateView, which runs before this method, so the title bar can
        // be wired up here. The presenter must exist before onStart calls loadData on it.
        presenter = new FriendDetailPresenter(this);
        presenter.init();

        ImageView iconBtn = binding.titleBar.getIvRight();
        iconBtn.setVisibility(View.VISIBLE);
        iconBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //先查询是黑名单状态
                BaseReq<Integer> blackReq = new IsBlackReq(getUid());

                // Tags the request with this fragment so that it can be cancelled by that tag.
                blackReq.setCancelTag(FriendDetailFragment.this);

                blackReq.get(new ApiCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer res) {

                        // Only a result of 1 counts as blacklisted; null or any other number is
                        // treated as not blacklisted.
                        final boolean isBlack = res != null && res == 1;

                        new OptionDialog(getActivity(), isBlack) {

                            @Override
                            public void onItemClick(OptionDialog dialog, View itemView) {

                                switch (itemView.getId()) {
                                    case R.id.tio_add_blacklist:

                                        // Passes the opposite of the current state, so a
                                        // blacklisted user is removed from the blacklist and any
                                        // other user is added to it.
                                        operateBlacklist(FriendDetailFragment.this, getUid(), !isBlack);

                                        break;
                                    case R.id.tio_del_friend:

                                        onDelFriendClick(itemView);

                                        break;
                                }
                                // The dialog closes after any item tap, including ids the switch
                                // does not handle.
                                dialog.cancel();
                            }
                        }.show();
                    }

                    // On failure no dialog opens and the server's message is shown.
                    @Override
                    public void onFailure(String errMsg) {
                        ToastUtils.showShort(errMsg);
                    }
                });

            }
        });

    }

    /**
     * 处理 添加  删除 黑名单的操作
     */
    public static void operateBlacklist(FriendDetailFragment fragment, String userId, final boolean isAdd) {

        // This static helper only forwards to the fragment's own requestOperation method.
        fragment.requestOperation(userId, isAdd);


    }


    /**
     * 修改黑名单状态
     */
    public final void requestOperation(String userId, final boolean isAdd) {

        // isAdd decides whether the request adds the user to the blacklist or removes them.
        BaseReq req = OperReq.blacklist(userId, isAdd);

        req.setCancelTag(this);

        req.post(new ApiCallback<String>() {
            @Override
            public void onSuccess(String res) {

                showResult(res);

            }

            void showResult(String res) {
                // The toast wording follows isAdd: an "added" message when adding and a "deleted"
                // message when removing.
                ToastUtils.showShort(isAdd ? getString(R.string.tio_add_sucess) : getString(R.string.tio_del_success));
            }

            @Override
            public void onFailure(String errMsg) {
                ToastUtils.showShort(errMsg);
            }
        });

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.tio_friend_info_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed with the view and recreated in onActivityCreated, so each new
        // view gets a fresh presenter.
        presenter.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.loadData();
    }


    @Override
    public void showUserInfo(UserInfoResp model) {
        // When the current language is "vi", the id gets a plain "ID：" prefix; otherwise the app
        // name and a serial-number label come before it.
        if (TioMap.currentLanguage.equals("vi")) {
            binding.tvId.setText("ID：" + model.id + "");
        } else {
            binding.tvId.setText("" + getString(R.string.app_name) + getString(R.string.tio_serial_number) + model.id + "");
        }
        binding.ivAvatar.loadUrl(model.avatar);
        // Joins country and city with one space. For example, country "X" and city "Y" give "X Y".
        binding.tvRegion.setText(String.format(Locale.getDefault(), "%s %s", model.country, model.city));

        // When the show-info option is off, the region value, its label and its divider are all
        // hidden.
        if (!AppConfig.Options.isShowInfo()) {
            binding.tvRegionLabel.setVisibility(View.GONE);
            binding.tvRegion.setVisibility(View.GONE);
            binding.regionDivider.setVisibility(View.GONE);
        }

        binding.tvSign.setText(TextUtils.isEmpty(model.sign) ? getString(R.string.tio_no_signature) : model.sign);

        // With a remark name, the remark becomes the main name and the nick appears on the second
        // line. Without one, the nick is the main name and the second line is INVISIBLE, so the
        // layout keeps its space.
        if (!TextUtils.isEmpty(model.remarkname)) {
            // 显示备注名
            binding.tvName.setText(model.remarkname);
            binding.tvNick.setVisibility(View.VISIBLE);
            binding.tvNick.setText(model.nick);
        } else {
            // 显示用户名
            binding.tvName.setText(model.nick);
            binding.tvNick.setVisibility(View.INVISIBLE);
        }

        ImageLoader.getInstance().load(binding.ivAvatar, model.avatar);
    }
}
