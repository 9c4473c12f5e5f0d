/*
 * Checks the display text PrevisaoObj builds from raw time and distance values, the parsing and
 * formatting of MensagemJson's timestamp, and the order Arrays.sort gives to messages. Values are
 * set raw and read back as strings, with null or unparsable input turning into an empty string.
 */
package br.com.selraren.passenger.drivermachine.obj.estimativa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import br.com.selraren.passenger.drivermachine.Suporte;
import br.com.selraren.passenger.drivermachine.obj.json.MensagemJson;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrevisaoObjTest {

    @Before
    public void setUp() throws Exception {
        Suporte.reiniciar();
    }

    @Test
    public void textosDeTempoEDistancia() {
        PrevisaoObj p = new PrevisaoObj();
        p.setRawTempo(RuntimeEnvironment.getApplication(), 12);
        // A distance under one kilometre is shown in metres: 0.85 gives 850 m.
        p.setRawDistancia(0.85);
        assertEquals("12 min|850 m", p.getTempo() + "|" + p.getDistancia());
        p.setRawTempo(RuntimeEnvironment.getApplication(), null);
        p.setRawDistancia(1.2);
        // A null time gives an empty string, and 1.2 is shown in kilometres with a comma as
        // decimal separator.
        assertEquals("|1,2 km", p.getTempo() + "|" + p.getDistancia());
        p.setRawDistancia(null);
        assertEquals("", p.getDistancia());
    }

    private static MensagemJson mensagem(String sq, String dt) {
        MensagemJson m = new MensagemJson();
        m.sq = sq;
        m.dt = dt;
        return m;
    }

    @Test
    public void datasEOrdemDasMensagens() {
        // dt is read as year-month-day with 24-hour time and seconds, and getDataStr writes it in
        // long Portuguese form joined by de and às.
        MensagemJson m = mensagem("9", "2024-03-05 14:07:00");
        assertEquals("5 de março de 2024 às 14:07", m.getDataStr());
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 7).getTime(), m.getData());
        MensagemJson ruim = mensagem("2", "05/03/2024");
        // A dt in another layout gives an empty text and a null date instead of throwing.
        assertEquals("", ruim.getDataStr());
        assertNull(ruim.getData());

        MensagemJson[] lista = {m, ruim, mensagem("10", null)};
        Arrays.sort(lista);
        // Sorting follows sq as a number, highest first: compared as plain strings, 9 would come
        // before 10.
        assertEquals("10,9,2", lista[0].sq + "," + lista[1].sq + "," + lista[2].sq);
    }
}
