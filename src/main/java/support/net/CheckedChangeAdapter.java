package support.net;

import android.widget.CompoundButton;

/**
 * Passes on only the check changes that the user makes (the button is pressed while it changes);
 * a setChecked from code does not reach onUserCheckedChanged, and a put-back through
 * setCheckedByCode does not either, though the button may still show pressed just after a tap.
 */
public class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    private static CompoundButton settingByCode;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed() && buttonView != settingByCode) {
            onUserCheckedChanged(buttonView, isChecked);
        }
    }

    /** Sets the button from code (a refused change put back): no listener takes it as the user's. */
    public static void setCheckedByCode(CompoundButton button, boolean checked) {
        settingByCode = button;
        try {
            button.setChecked(checked);
        } finally {
            settingByCode = null;
        }
    }

    public void onUserCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
