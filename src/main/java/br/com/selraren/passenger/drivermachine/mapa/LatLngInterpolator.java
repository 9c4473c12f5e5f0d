/*
 * Interpolates a map position between two LatLng points for a fraction, with three strategies
 * behind one interface so callers can swap them. LinearFixed and Linear blend latitude and
 * longitude directly, and LinearFixed first shortens a longitude gap over 180 degrees so the path
 * crosses the antimeridian the short way. Spherical follows the great circle by blending
 * unit-sphere vectors. Spherical returns its start point unchanged when the central angle's sine
 * is tiny; otherwise each strategy builds a new LatLng.
 */
package br.com.selraren.passenger.drivermachine.mapa;

import com.google.android.gms.maps.model.LatLng;

import static java.lang.Math.asin;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

public interface LatLngInterpolator {

    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class LinearFixed implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;

            // The gap is moved 360 toward zero: from 170 to -170 gives -340, which becomes 20, so
            // fraction 0.5 yields 180 rather than 0.
            if (Math.abs(lngDelta) > 180) {
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    /**
     * No wrap handling here: the same 170 to -170 pair passes through longitude 0 at fraction 0.5.
     */
    class Linear implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {

            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {
            double fromLat = toRadians(from.latitude);
            double fromLng = toRadians(from.longitude);
            double toLat = toRadians(to.latitude);
            double toLng = toRadians(to.longitude);
            double cosFromLat = cos(fromLat);
            double cosToLat = cos(toLat);


            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = sin(angle);
            // Below 1E-6 the weights would divide by nearly zero; coinciding points land here, and
            // so do nearly opposite ones, since their sine is also near zero.
            if (sinAngle < 1E-6) {
                return from;
            }

            // At fraction 0, a is 1 and b is 0, so the vector is exactly from; at fraction 1 the
            // weights swap and give to.
            double a = sin((1 - fraction) * angle) / sinAngle;
            double b = sin(fraction * angle) / sinAngle;

            double x = a * cosFromLat * cos(fromLng) + b * cosToLat * cos(toLng);
            double y = a * cosFromLat * sin(fromLng) + b * cosToLat * sin(toLng);
            double z = a * sin(fromLat) + b * sin(toLat);

            // Turns the blended vector back into latitude and longitude in radians.
            double lat = atan2(z, sqrt(x * x + y * y));
            double lng = atan2(y, x);
            return new LatLng(toDegrees(lat), toDegrees(lng));
        }

        /**
         * Haversine central angle in radians between two points given in radians.
         */
        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            return 2 * asin(sqrt(pow(sin(dLat / 2), 2) + cos(fromLat) * cos(toLat) * pow(sin(dLng / 2), 2)));
        }
    }
}
