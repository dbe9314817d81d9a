/*
 * While running, this service keeps a PackageAddedReceiver registered for app-install broadcasts,
 * and it unregisters the receiver on destroy.
 */
package com.app.playandwin.playtowinn;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class AddPackageService extends Service {

    private PackageAddedReceiver packageReceiver;
    @Override
    public void onCreate() {

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a package: URI, so the filter must declare that scheme or it
        // matches nothing.
        filter.addDataScheme("package");
        packageReceiver = new PackageAddedReceiver();
        registerReceiver(packageReceiver, filter);
    }
    @Override
    public void onDestroy() {
        unregisterReceiver(packageReceiver);
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
