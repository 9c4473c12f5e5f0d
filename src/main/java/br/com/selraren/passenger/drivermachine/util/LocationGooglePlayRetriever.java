package br.com.selraren.passenger.drivermachine.util;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.Locale;

/**
 * The device's location, from android.location.LocationManager (GPS and network providers), and
 * the Geocoder that turns it into an address. One instance per process, which follows location
 * updates from its creation until stopRetrieval.
 */
public class LocationGooglePlayRetriever {

    private static LocationGooglePlayRetriever instance;

    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private volatile Location ultimaLocalizacao;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            ultimaLocalizacao = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationGooglePlayRetriever(Context ctx) {
        locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(ctx, new Locale("pt", "BR"));
    }

    /**
     * Any thread may call it: the updates arrive on the main looper.
     */
    public static synchronized LocationGooglePlayRetriever getInstance(Context ctx) {
        if (instance == null) {
            instance = new LocationGooglePlayRetriever(ctx.getApplicationContext());
            instance.iniciar();
        }
        return instance;
    }

    private void iniciar() {
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                locationManager.requestLocationUpdates(provider, 5000, 10, listener, Looper.getMainLooper());
            } catch (Exception e) {
                // Provider missing or no location permission: that provider is skipped.
            }
        }
    }

    /**
     * Stops the updates; the next getInstance starts them again.
     */
    public void stopRetrieval() {
        try {
            locationManager.removeUpdates(listener);
        } catch (Exception e) {
        }
        synchronized (LocationGooglePlayRetriever.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * The newest of the last update received and the providers' last known locations (GPS, then
     * network); null when there is none or no permission.
     */
    public Location getUltimaLocalizacao() {
        Location melhor = ultimaLocalizacao;
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (melhor == null || l.getTime() > melhor.getTime())) {
                    melhor = l;
                }
            } catch (Exception e) {
            }
        }
        return melhor;
    }

    public Geocoder getGeocoder() {
        return geocoder;
    }
}
