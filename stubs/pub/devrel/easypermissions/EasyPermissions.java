/*
 * Stand-in for easypermissions (the old pre-0.3 API; outside code that no registry serves): checks
 * permissions with ContextCompat, asks the platform for missing ones (after showing the rationale
 * if the platform says to), and reports the answer to the host activity through
 * PermissionCallbacks and its @AfterPermissionGranted methods. For a FragmentActivity the request
 * goes through a small invisible fragment, so the answer comes back here without the activity
 * having to forward onRequestPermissionsResult; for another Activity it goes through
 * ActivityCompat, and the answer reaches only that activity's own onRequestPermissionsResult.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {
    private static final String TAG = "EasyPermissions";

    /** Implemented by the host activity to hear the answer to a request. */
    public interface PermissionCallbacks {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /** True if every permission is granted already. */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions. If the platform says a rationale should be shown for any of them,
     * the rationale comes first in a dialog; declining it counts as denying them all.
     */
    public static void requestPermissions(final Activity host, String rationale, final int requestCode,
                                          final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
        }
        if (!showRationale) {
            askPlatform(host, requestCode, perms);
            return;
        }
        new AlertDialog.Builder(host)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        askPlatform(host, requestCode, perms);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof PermissionCallbacks) {
                            ((PermissionCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    }
                })
                .show();
    }

    /**
     * True if any of these denied permissions was denied for good ("don't ask again"), that is,
     * the platform no longer offers to show a rationale for it.
     */
    public static boolean somePermissionPermanentlyDenied(Activity host, List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }

    private static void askPlatform(Activity host, int requestCode, String[] perms) {
        if (host instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            ((FragmentActivity) host).getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG)
                    .commitNowAllowingStateLoss();
            fragment.requestPermissions(perms, requestCode);
        } else {
            ActivityCompat.requestPermissions(host, perms, requestCode);
        }
    }

    /** Splits the answer into granted and denied permissions and tells the host. */
    static void dispatch(Object host, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (host instanceof PermissionCallbacks) {
            if (!granted.isEmpty()) {
                ((PermissionCallbacks) host).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((PermissionCallbacks) host).onPermissionsDenied(requestCode, denied);
            }
        }
        if (!granted.isEmpty() && denied.isEmpty()) {
            runAnnotatedMethods(host, requestCode);
        }
    }

    /** Runs the host's no-argument methods marked @AfterPermissionGranted(requestCode). */
    private static void runAnnotatedMethods(Object host, int requestCode) {
        for (Class<?> type = host.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                if (annotation == null || annotation.value() != requestCode) {
                    continue;
                }
                if (method.getParameterTypes().length != 0) {
                    Log.e(TAG, "@AfterPermissionGranted method " + method.getName() + " must take no arguments");
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(host);
                } catch (Exception e) {
                    Log.e(TAG, "cannot run " + method.getName(), e);
                }
            }
        }
    }

    /** Invisible fragment that makes the platform request and receives its answer. */
    public static class RequestFragment extends Fragment {

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            FragmentActivity host = getActivity();
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (host != null) {
                dispatch(host, requestCode, permissions, grantResults);
            }
        }
    }
}
