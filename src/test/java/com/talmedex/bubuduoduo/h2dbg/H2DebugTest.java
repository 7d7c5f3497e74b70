package com.talmedex.bubuduoduo.h2dbg;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Chronometer;

import com.talmedex.bubuduoduo.view.SportMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class H2DebugTest {
    @Test
    public void dbg() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SportMapActivity a = Robolectric.buildActivity(SportMapActivity.class, new Intent(RuntimeEnvironment.getApplication(), SportMapActivity.class)).setup().get();
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Chronometer c = a.findViewById(com.talmedex.bubuduoduo.R.id.cm_passtime);
        for (String f : new String[]{"mVisible", "mStarted", "mRunning"}) System.out.println(f + "=" + ReflectionHelpers.getField(c, f));
        System.out.println("shown=" + c.isShown() + " attached=" + c.isAttachedToWindow() + " text=" + c.getText() + " wv=" + c.getWindowVisibility());
        ShadowLooper.idleMainLooper(5000, java.util.concurrent.TimeUnit.MILLISECONDS);
        System.out.println("text=" + c.getText() + " base=" + c.getBase() + " now=" + android.os.SystemClock.elapsedRealtime());
    }
}
