/*
 * A client binds to this service, gets the running instance through LocationBinder.getService and
 * then calls startLocationUpdates to begin GPS updates. Each fix that the LocationManager later
 * delivers to onLocationChanged is written through AppPreferences.setLocation, which replaces the
 * previous value. If fine-location permission is missing, no updates are requested and the stored
 * location keeps whatever value it had.
 */
package com.zalrarex.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import unnamed.AppPreferences;

/**
 * Bound by the login screen. Keeps the latest location fix in the store as "lat,lng", which the
 * login sends.
 */
public class LocationUpdatesService extends Service implements LocationListener {
    /**
     * Every bind returns this one binder, so all clients reach the same service instance.
     */
    public final IBinder binder = new LocationBinder();

    public class LocationBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Does nothing without fine location, so the login still goes out.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Asks for GPS fixes at most every 10000 ms with a zero minimum distance, so a device
        // standing still still gets periodic updates.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000L, 0f, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Joins the two doubles with a comma, e.g. latitude 12.97 and longitude 77.59 are stored
        // as "12.97,77.59".
        new AppPreferences(getApplicationContext()).setLocation(location.getLatitude() + "," + location.getLongitude());
    }
}
