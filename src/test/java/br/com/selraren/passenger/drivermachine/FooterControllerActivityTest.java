/*
 * Checks the shared header and footer of MainPassageiroActivity. The stored brand type picks the
 * theme colour and the main-button text. The no-network header follows connectivity broadcasts.
 * The footer icons open the calculator, settings and messages, and the main button ignores repeat
 * taps for 800 ms. The Tela subclass replaces the two press handlers with counters so the tests
 * can see how often each ran, and simularLocal feeds a GPS fix and a geocoder reply from which the
 * origin address is filled.
 */
package br.com.selraren.passenger.drivermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.selraren.passenger.drivermachine.obj.enumerator.StatusMainButtonEnum;
import br.com.selraren.passenger.drivermachine.obj.json.BandeiraConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.obj.shared.ConfiguracaoObj;
import br.com.selraren.passenger.drivermachine.obj.telas.EnderecoObj;
import br.com.selraren.passenger.drivermachine.passageiro.ConfiguracaoActivity;
import br.com.selraren.passenger.drivermachine.passageiro.MainPassageiroActivity;
import br.com.selraren.passenger.drivermachine.passageiro.MensagensActivity;
import br.com.selraren.passenger.drivermachine.util.LocationGooglePlayRetriever;
import br.com.selraren.passenger.drivermachine.util.Util;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class FooterControllerActivityTest {

    /**
     * Each counter goes up once per handler call, in place of the real action.
     */
    public static class Tela extends MainPassageiroActivity {
        int pressionado;
        int calculadora;

        @Override
        protected void doMainButtonPressed() {
            pressionado++;
        }

        @Override
        protected void doCalculadoraPressed() {
            calculadora++;
        }
    }

    private Context ctx;

    @Before
    public void setUp() throws Exception {
        Suporte.reiniciar();
        ctx = RuntimeEnvironment.getApplication();
    }

    /**
     * Public and static so other tests can reuse it: it sets the last GPS location on the shadowed
     * LocationManager and makes the geocoder of the LocationGooglePlayRetriever singleton return
     * the one given address.
     */
    public static void simularLocal(Context ctx, double lat, double lng, Address endereco) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        shadowOf(LocationGooglePlayRetriever.getInstance(ctx).getGeocoder()).setFromLocation(Collections.singletonList(endereco));
    }

    private MainPassageiroActivity tela() {
        return Robolectric.buildActivity(MainPassageiroActivity.class).setup().get();
    }

    /**
     * b.getResponse() is used at once, so a new BandeiraConfiguracaoObj must already hold a
     * response object.
     */
    private void guardarBandeira(String tipo) {
        BandeiraConfiguracaoObj b = new BandeiraConfiguracaoObj();
        b.getResponse().setTipo_bandeira(tipo);
        ConfiguracaoObj.carregar(ctx).setBandeiraConfiguracao(b);
        ConfiguracaoObj.carregar(ctx).salvar(ctx);
    }

    @Test
    public void bandeiraGuardadaEscolheTemaETextos() throws Exception {
        // For "E" the test expects the blue accent and the car entry text; for "M" the yellow
        // accent and the motorcycle entry text.
        guardarBandeira("E");
        // Reset after saving, so the screen reads the brand from storage and not from a cached
        // object.
        Suporte.reiniciar();
        MainPassageiroActivity a = tela();
        assertEquals(R.color.color_theme_blue, Util.getAttributeColor(a, R.attr.themeColorAccent));
        assertEquals(R.string.mainbuttonEntrarCarro, StatusMainButtonEnum.ENTRAR.getText(a));

        guardarBandeira("M");
        // No reset here: the new screen must pick up the second saved brand as it is.
        a = tela();
        assertEquals(R.color.color_theme_yellow, Util.getAttributeColor(a, R.attr.themeColorAccent));
        assertEquals(R.string.mainbuttonEntrarMoto, StatusMainButtonEnum.ENTRAR.getText(a));
    }

    @Test
    public void cabecalhoSemRedeSegueAConectividade() {
        // The test starts with a network, so the header begins hidden.
        View cabecalho = tela().findViewById(R.id.incHeaderNoNet);
        assertEquals(View.GONE, cabecalho.getVisibility());
        mudarRede(NetworkInfo.State.DISCONNECTED, NetworkInfo.DetailedState.DISCONNECTED);
        assertEquals(View.VISIBLE, cabecalho.getVisibility());
        mudarRede(NetworkInfo.State.CONNECTED, NetworkInfo.DetailedState.CONNECTED);
        assertEquals(View.GONE, cabecalho.getVisibility());
    }

    /**
     * Replaces the active network info and sends CONNECTIVITY_ACTION, then idles the looper so the
     * screen's receiver has run before the caller checks the header.
     */
    private void mudarRede(NetworkInfo.State estado, NetworkInfo.DetailedState detalhe) {
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(detalhe, ConnectivityManager.TYPE_WIFI, 0, true, estado));
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rodapePreencheOrigemPeloGpsEAbreAsTelas() throws Exception {
        Address e = new Address(java.util.Locale.ROOT);
        e.setThoroughfare("Avenida Paulista");
        e.setSubThoroughfare("1000");
        e.setSubLocality("Bela Vista");
        // Set before the screen is built, so its first location lookup already sees the fix and
        // the address.
        simularLocal(ctx, -23.5614, -46.6559, e);

        Tela a = Robolectric.buildActivity(Tela.class).setup().get();
        // The calculator tap calls the overridden handler directly, so the counter is 1 with no
        // wait.
        a.findViewById(R.id.imgCalculadora).performClick();
        assertEquals(1, a.calculadora);
        a.findViewById(R.id.imgConfig).performClick();
        // Starting the next screen can be delayed, so the wait runs the looper until an intent is
        // queued.
        assertTrue(Suporte.esperar(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(ConfiguracaoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        EnderecoObj origem = EnderecoObj.getInstanceOrigem();
        // The expected value shows how the origin is composed: thoroughfare and number joined by
        // ", " as the address, the sub-locality as the neighbourhood, and the longitude from the
        // GPS fix.
        assertEquals("Avenida Paulista, 1000|Bela Vista|-46.6559", origem.getEndereco() + "|" + origem.getBairro() + "|" + origem.getLng());

        a.findViewById(R.id.imgMensagem).performClick();
        assertTrue(Suporte.esperar(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(MensagensActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void botaoPrincipalMudaEIgnoraToquesEm800ms() {
        Tela a = Robolectric.buildActivity(Tela.class).setup().get();
        // CANCELAR sets the cancel text, the red text colour and the cancel ripple background, all
        // checked below.
        a.setMainButton(StatusMainButtonEnum.CANCELAR);
        TextView texto = a.findViewById(R.id.txtMainButton);
        View botao = a.findViewById(R.id.imgMainBotao);
        assertEquals(a.getString(R.string.mainbuttonCancelar), texto.getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.color_btn_red), texto.getCurrentTextColor());
        assertEquals(R.drawable.ripple_main_button_cancel, shadowOf(botao.getBackground()).getCreatedFromResId());

        // The first tap counts and the second, straight after, is ignored. After 799 ms of looper
        // time a third tap is still ignored, so pressionado is 1. One more millisecond reaches 800
        // ms and the next tap gets through, giving 2.
        botao.performClick();
        botao.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(799));
        botao.performClick();
        assertEquals(1, a.pressionado);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        botao.performClick();
        assertEquals(2, a.pressionado);
    }
}
