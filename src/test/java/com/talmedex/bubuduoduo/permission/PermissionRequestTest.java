/*
 * Robolectric tests of PermissionUtils.requestPermissions in a PermissionActivity. The listener
 * logs onGranted and onDenied and returns handlesDenial from onDenied. The tests grant permissions
 * on the shadow application and feed results by calling onRequestPermissionsResult and
 * onActivityResult directly. The cases cover a granted request, a permission already held, a
 * permanent denial followed by a return from settings, and a denial with rationale that the
 * listener handles.
 */
package com.talmedex.bubuduoduo.permission;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    /**
     * An empty concrete subclass that Robolectric can build and start.
     */
    public static class HostActivity extends PermissionActivity {
    }

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    private HostActivity activity;
    private final List<String> events = new ArrayList<>();
    /**
     * Returned from onDenied; false by default, so the denial toast appears unless a test sets it
     * true.
     */
    private boolean handlesDenial;
    private final PermissionListener listener = new PermissionListener() {
        public void onGranted() { events.add("granted"); }
        public boolean onDenied(boolean permanent) { events.add("denied permanent=" + permanent); return handlesDenial; }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /**
     * Returns the last request the shadow recorded, or null when no request was made.
     */
    private ShadowActivity.PermissionsRequest ask() {
        PermissionUtils.requestPermissions(activity, LOCATION, listener);
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void asksForTheMissingPermissionAndReportsTheGrant() {
        ShadowActivity.PermissionsRequest request = ask();
        assertEquals(PermissionConstants.REQUEST_CODE, request.requestCode);
        assertArrayEquals(LOCATION, request.requestedPermissions);
        // Nothing is reported until a result arrives.
        assertTrue(events.isEmpty());

        // Grants on the application first, so the permission state agrees with the result passed
        // in.
        shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, LOCATION, new int[]{PERMISSION_GRANTED});
        assertEquals("[granted]", events.toString());
    }

    @Test
    public void heldPermissionIsGrantedWithoutAsking() {
        shadowOf(activity.getApplication()).grantPermissions(LOCATION);
        // A held permission is reported as granted at once, with no request made.
        assertNull(ask());
        assertEquals("[granted]", events.toString());
    }

    @Test
    public void permanentDenialToastsThenTheSettingsReturnRetries() {
        ask();
        activity.onRequestPermissionsResult(PermissionConstants.REQUEST_CODE, LOCATION, new int[]{PERMISSION_DENIED});
        // No rationale flag is set, so the denial counts as permanent.
        assertEquals("[denied permanent=true]", events.toString());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message); // utilcode's own toast view
        assertEquals("权限缺失", toast.getText().toString());

        shadowOf(activity.getApplication()).grantPermissions(LOCATION); // granted in the settings screen
        // Returning from the settings screen rechecks the permission even with RESULT_CANCELED and
        // reports the grant.
        activity.onActivityResult(PermissionConstants.SETTING_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals("[denied permanent=true, granted]", events.toString());
    }

    @Test
    public void deniedWithRationaleIsNotPermanentAndAHandledDenialShowsNoToast() {
        // With rationale on, the denial is not permanent; since onDenied returns true, no toast is
        // shown.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);
        handlesDenial = true;
        ask();
        activity.onRequestPermissionsResult(PermissionConstants.REQUEST_CODE, LOCATION, new int[]{PERMISSION_DENIED});
        assertEquals("[denied permanent=false]", events.toString());
        assertNull(ShadowToast.getLatestToast());
    }
}
