package support.net;

import android.widget.CompoundButton;

/**
 * Passes on only the check changes that the user makes (the button is pressed while it changes);
 * a setChecked from code does not reach onUserCheckedChanged.
 */
public class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            onUserCheckedChanged(buttonView, isChecked);
        }
    }

    public void onUserCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
