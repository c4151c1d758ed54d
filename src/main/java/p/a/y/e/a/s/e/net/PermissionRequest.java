/*
 * Built through Builder; request runs onGranted at once when every permission is already held,
 * otherwise asks the system. On a FragmentActivity, a headless ResultFragment makes the request,
 * so its result callback forwards the grants to onResult. On a plain Activity, ActivityCompat asks
 * and no result returns here. onResult runs the action only when every permission was granted.
 * Otherwise it shows the rationale dialog if one was set.
 */
package p.a.y.e.a.s.e.net;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions and runs an action once they are all granted. When the user
 * refuses, a dialog explains why they are needed and where to turn them on; the action does not run.
 */
public class PermissionRequest {
    /**
     * ResultFragment matches this code, so results of other requests are not forwarded.
     */
    private static final int REQUEST_CODE = 0x5e1;
    private static final String FRAGMENT_TAG = "PermissionRequest";

    private final String[] permissions;
    private final Activity activity;
    private final String rationale;
    private final String settingsPath;
    private final Runnable onGranted;

    private PermissionRequest(Builder builder) {
        // A null permission list becomes empty, so allGranted is true and onGranted runs
        // immediately.
        permissions = builder.permissions == null ? new String[0] : builder.permissions;
        activity = builder.activity;
        rationale = builder.rationale;
        settingsPath = builder.settingsPath;
        onGranted = builder.onGranted;
    }

    public void request() {
        // A null or finishing activity makes the call do nothing, and the action never runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (allGranted()) {
            if (onGranted != null) {
                onGranted.run();
            }
            return;
        }
        if (activity instanceof FragmentActivity) {
            ResultFragment fragment = new ResultFragment();
            // The fragment keeps this request; a fragment recreated by the system has a null
            // request and forwards nothing.
            fragment.request = this;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            // The transaction above is committed synchronously, so the fragment is already
            // attached when it requests permissions here.
            fragment.requestPermissions(permissions, REQUEST_CODE);
        } else {
            // A plain Activity gives no result back here: the user taps again once granted.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        }
    }

    private boolean allGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    void onResult(int[] grantResults) {
        // Lengths must match, so an empty result array from an interrupted request counts as
        // refused. Two permissions with [GRANTED, DENIED] end false.
        boolean granted = grantResults.length == permissions.length;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (onGranted != null) {
                onGranted.run();
            }
        } else if (rationale != null && !activity.isFinishing()) {
            // Shows the rationale alone, or the rationale and settingsPath on two lines.
            new AlertDialog.Builder(activity)
                    .setMessage(settingsPath == null ? rationale : rationale + "\n" + settingsPath)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    /** Headless fragment that receives the permission result for the request. */
    public static class ResultFragment extends Fragment {
        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode == REQUEST_CODE && request != null) {
                request.onResult(grantResults);
            }
            // The fragment removes itself after any result, whether or not the code matched.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public static class Builder {
        private String[] permissions;
        private Activity activity;
        private String rationale;
        private String settingsPath;
        private Runnable onGranted;

        public Builder setPermission(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** message: why the permissions are needed; settingsPath: where the user turns them on. */
        public Builder setRationale(String message, String settingsPath) {
            this.rationale = message;
            this.settingsPath = settingsPath;
            return this;
        }

        public Builder setOnGranted(Runnable onGranted) {
            this.onGranted = onGranted;
            return this;
        }

        public PermissionRequest build() {
            // Nothing is validated here; a missing activity only shows up as request doing
            // nothing.
            return new PermissionRequest(this);
        }
    }
}
