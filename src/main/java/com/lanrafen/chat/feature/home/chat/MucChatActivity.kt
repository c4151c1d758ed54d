/*
 * Screen for picking contacts and sending them all one typed message. MucChatFriendFragment is
 * placed in the container and holds the selection. EventBus events drive the title bar's confirm
 * button and pass filter keywords to that fragment. Tapping confirm with a non-empty selection
 * opens a message dialog. batchSend then looks up each contact's P2P chat and sends the text as
 * one IM packet per contact.
 */
package com.lanrafen.chat.feature.home.chat

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lanrafen.chat.R
import com.lanrafen.chat.databinding.ActivityMucChatBinding
import com.lanrafen.chat.event.EventContactsFilter
import com.lanrafen.chat.event.EventContactsSelected
import com.lanrafen.chat.feature.home.friend.MucChatFriendFragment
import com.lanrafen.chat.feature.home.friend.adapter.model.IContact
import com.nortanex.androidutils.tools.TioLogger
import com.nortanex.androidutils.utils.HtmlUtils
import com.nortanex.androidutils.widget.TioToast
import com.nortanex.base.XBaseActivity
import p.a.y.e.a.s.e.net.ApiCallback
import com.nortanex.httpclient.model.request.ActChatReq
import com.nortanex.httpclient.model.response.ActChatResp
import com.nortanex.imclient.TioIMClient
import com.nortanex.imclient.model.body.wx.WxFriendChatReq
import com.nortanex.imclient.packet.TioPacketBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MucChatActivity : XBaseActivity<ActivityMucChatBinding>() {
    /**
     * Assigned in init; the confirm click handler and onFilter both read it, so they depend on
     * init having run first.
     */
    private lateinit var fragment: MucChatFriendFragment

    override fun bindClicks() {
    }

    override fun init() {
        ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).init()
        // apply lets the new fragment be committed into R.id.container and stored in the field in
        // one expression; commit only schedules the transaction, so the fragment may not be
        // attached yet when init returns.
        fragment = MucChatFriendFragment().apply {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, this)
                .commit()
        }
        initTitleR()
    }

    private fun initTitleR() {
        // The button starts gray and without a count; onSelected later switches it between this
        // look and the blue counted one.
        binding.titleBar.tvRight.visibility = View.VISIBLE
        binding.titleBar.tvRight.setBackgroundResource(R.drawable.title_btn_gray_bg)
        binding.titleBar.tvRight.text = "确定"
        binding.titleBar.tvRight.gravity = Gravity.CENTER
        binding.titleBar.tvRight.setTextColor(Color.parseColor("#999999"))
        binding.titleBar.tvRight.setOnClickListener {
            // A null or empty selection makes the tap do nothing, so no dialog opens.
            fragment.curSelectedContacts()?.also { list ->
                if (list.isNotEmpty()) {
                    // The layout must contain et_msg, tv_cancel and tv_confirm; each !! throws
                    // when the dialog binds if an id is missing.
                    CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_custom_muc_chat_dialog) {
                        override fun onBind(dialog: CustomDialog, v: View) {
                            val msgInput: EditText = v.findViewById(R.id.et_msg)!!
                            //自定义内容点击事件
                            v.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener {
                                dialog.dismiss()
                            }
                            v.findViewById<View>(R.id.tv_confirm)!!.setOnClickListener {
                                // Trimmed first, so input of only spaces counts as empty: it shows
                                // the toast and the dialog stays open.
                                val inputMsg = msgInput.text.toString().trim()
                                if (TextUtils.isEmpty(inputMsg)) {
                                    ToastUtils.showShort("请输入消息内容")
                                    return@setOnClickListener
                                }
                                //按钮点击事件需手动dismiss
                                dialog.dismiss()
                                // Uses the list captured at the tap, so changes to the selection
                                // after that do not affect this send.
                                batchSend(list, inputMsg)
                            }
                        }
                    }).setMaskColor(Color.parseColor("#B2000000"))
                }
            }
        }
    }

    /**
     * Checks the IM handshake first; without it nothing is requested or sent. Otherwise, on a
     * background thread, it requests each contact's P2P chat by id and sends one friend-chat
     * packet per returned chatlinkid. Failures are only logged. Example: three contacts with one
     * failed lookup gives two packets and one logged error, and the user still sees the success
     * toast.
     */
    fun batchSend(list: List<IContact>, inputMsg: String) {
        if (!TioIMClient.getInstance().isHandshake) {
            TioToast.showShort("当前网络异常，群发失败，请稍后再试！")
            return
        }

        // The thread only issues the requests. The toast and finish below run right after start(),
        // without waiting for any callback.
        Thread {
            list.forEach {
                ActChatReq.getP2P(it.id).apply {
                    cancelTag = this@MucChatActivity
                }.get(object : ApiCallback<ActChatResp>() {
                    override fun onSuccess(actChatResp: ActChatResp?) {
                        // This is null when the response, its chat or the link is missing, and
                        // such a contact gets no packet.
                        val chatlinkid = actChatResp?.chat?.chatlinkid
                        if (chatlinkid != null) {
                            TioIMClient.getInstance().sendPacket(
                                TioPacketBuilder.getWxFriendChatReq(
                                    WxFriendChatReq(
                                        HtmlUtils.escapeHtml(inputMsg),
                                        chatlinkid.toInt()
                                    )
                                )
                            )
                            TioLogger.e("batch send to: $chatlinkid")
                        }
                    }

                    override fun onFailure(msg: String) {
                        TioLogger.e("batch send err: $msg")
                    }
                })
            }
        }.start()
        // Shown no matter how the requests turn out.
        ToastUtils.showShort("操作成功")
        finish()
    }

    override fun observeData() {
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means selection and filter events
        // reach this screen only while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelected(event: EventContactsSelected) {
        // A positive count turns the button blue with white text: count 3 gives "确定(3)". Zero or a
        // negative count restores the gray look set in initTitleR.
        val count = event.count
        if (count > 0) {
            binding.titleBar.tvRight.setBackgroundResource(R.drawable.title_btn_blue_bg)
            binding.titleBar.tvRight.text = "确定($count)"
            binding.titleBar.tvRight.setTextColor(Color.parseColor("#ffffff"))
        } else {
            binding.titleBar.tvRight.setBackgroundResource(R.drawable.title_btn_gray_bg)
            binding.titleBar.tvRight.text = "确定"
            binding.titleBar.tvRight.setTextColor(Color.parseColor("#999999"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilter(event: EventContactsFilter) {
        fragment.filterAdapter(event.keyword)
    }
}
