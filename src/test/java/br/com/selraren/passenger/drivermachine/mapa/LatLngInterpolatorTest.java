/*
 * Checks the three LatLngInterpolator strategies on fixed points: Linear moves latitude and
 * longitude straight, LinearFixed takes the shorter way across the 180th meridian, and Spherical
 * follows the great circle. Each result is compared within 1e-6 degrees by assertPonto.
 */
package br.com.selraren.passenger.drivermachine.mapa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import br.com.selraren.passenger.drivermachine.Suporte;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LatLngInterpolatorTest {

    private static void assertPonto(double lat, double lng, LatLng p) {
        assertEquals(lat, p.latitude, 1e-6);
        assertEquals(lng, p.longitude, 1e-6);
    }

    @Before
    public void setUp() throws Exception {
        Suporte.reiniciar();
    }

    @Test
    public void linearCruzaOMeridiano180PeloCaminhoLongoEFixedPeloCurto() {
        LatLng a = new LatLng(0, 170);
        LatLng b = new LatLng(10, -170);
        // From longitude 170 to -170 Linear ignores wrapping: 170 + 0.25 × (-340) = 85, and
        // latitude 0 + 0.25 × 10 = 2.5.
        assertPonto(2.5, 85, new LatLngInterpolator.Linear().interpolate(0.25f, a, b));
        // LinearFixed turns the -340 difference into +20, giving 170 + 0.25 × 20 = 175; at 0.75 it
        // reaches 185, which wraps to -175.
        assertPonto(2.5, 175, new LatLngInterpolator.LinearFixed().interpolate(0.25f, a, b));
        assertPonto(7.5, -175, new LatLngInterpolator.LinearFixed().interpolate(0.75f, a, b));
    }

    @Test
    public void sphericalVaiDeUmPontoAoOutroPeloCirculoMaximo() {
        LatLngInterpolator s = new LatLngInterpolator.Spherical();
        LatLng de = new LatLng(-23.5, -46.6);
        LatLng para = new LatLng(-8.05, -34.9);
        assertPonto(-23.5, -46.6, s.interpolate(0, de, para));
        assertPonto(-8.05, -34.9, s.interpolate(1, de, para));
        // Halfway along the equator from longitude 0 to 90 lands on 45, the great-circle midpoint.
        assertPonto(0, 45, s.interpolate(0.5f, new LatLng(0, 0), new LatLng(0, 90)));
        // With equal endpoints the same from object is returned, not a new LatLng.
        assertSame(de, s.interpolate(0.5f, de, new LatLng(-23.5, -46.6)));
    }
}
