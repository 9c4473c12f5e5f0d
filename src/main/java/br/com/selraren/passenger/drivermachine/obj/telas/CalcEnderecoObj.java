/*
 * Holds two separate lazily created address objects, one from getInstanceSaida and one from
 * getInstanceDestino, so the two never share state.
 */
package br.com.selraren.passenger.drivermachine.obj.telas;

public class CalcEnderecoObj extends EnderecoObj {


    private static final long serialVersionUID = -548565624872759807L;

    private static CalcEnderecoObj instanceSaida;
    private static CalcEnderecoObj instanceDestino;

    private CalcEnderecoObj() {

    }

    public static CalcEnderecoObj getInstanceSaida() {
        if (instanceSaida == null) {
            instanceSaida = new CalcEnderecoObj();
            // setNovo(false) runs once, at creation. Later calls return the same object with
            // whatever flag it holds by then.
            instanceSaida.setNovo(false);
        }
        return instanceSaida;
    }

    public static CalcEnderecoObj getInstanceDestino() {
        if (instanceDestino == null) {
            instanceDestino = new CalcEnderecoObj();
            instanceDestino.setNovo(false);
        }
        return instanceDestino;
    }


}
