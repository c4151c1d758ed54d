package p.a.y.e.a.s.e.net;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanrafen.chat.R;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;

import java.lang.reflect.Type;

/**
 * Asks for the captcha that the server hands out before it sends a verification code. The captcha
 * is loaded from the server when the dialog opens (a tap on it loads a new one); confirm passes
 * the typed text to the listener, which sends it with the code request for the server to check.
 */
public class CodeInputDialog extends Dialog {
    public interface OnConfirmListener {
        void onConfirm(String captcha);
    }

    private OnConfirmListener listener;
    private TextView captchaView;
    private EditText input;

    public CodeInputDialog(Context context) {
        super(context);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_code_input);
        captchaView = findViewById(R.id.tv_captcha);
        input = findViewById(R.id.et_captcha);
        captchaView.setOnClickListener(v -> loadCaptcha());
        findViewById(R.id.tv_captcha_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_captcha_confirm).setOnClickListener(v -> {
            String captcha = input.getText().toString().trim();
            if (TextUtils.isEmpty(captcha)) {
                ToastUtil.show(getContext(), getContext().getString(R.string.hint_input_captcha));
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onConfirm(captcha);
            }
        });
        loadCaptcha();
    }

    private void loadCaptcha() {
        captchaView.setText(R.string.captcha_loading);
        HttpApi.post(new CaptchaReq(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String captcha) {
                captchaView.setText(captcha);
            }

            @Override
            public void onFailure(String msg) {
                captchaView.setText(R.string.captcha_retry);
                ToastUtil.show(getContext(), msg);
            }
        });
    }

    static class CaptchaReq extends BaseReq<String> {
        @Override
        public String getUrl() {
            return "/mytio/captcha.tio_x";
        }

        @Override
        public Type getResponseType() {
            return new TypeToken<BaseResp<String>>() {
            }.getType();
        }
    }
}
