package br.com.selraren.passenger.drivermachine.obj.telas;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import br.com.selraren.passenger.drivermachine.mapa.ICallbackAddress;
import br.com.selraren.passenger.drivermachine.util.LocationGooglePlayRetriever;
import br.com.selraren.passenger.drivermachine.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * An address on the screens: the ride's origin and destination are process-wide singletons.
 */
public class EnderecoObj implements Serializable {

    private static final long serialVersionUID = 2871342907645016722L;

    private static EnderecoObj instanceOrigem;
    private static EnderecoObj instanceDestino;

    private String endereco;
    private String cep;
    private String bairro;
    private String cidade;
    private String uf;
    private Double lat;
    private Double lng;
    private String apelido;
    private String complemento;
    private String pais;
    private boolean novo;

    protected EnderecoObj() {
    }

    public static synchronized EnderecoObj getInstanceOrigem() {
        if (instanceOrigem == null) {
            instanceOrigem = new EnderecoObj();
        }
        return instanceOrigem;
    }

    public static synchronized EnderecoObj getInstanceDestino() {
        if (instanceDestino == null) {
            instanceDestino = new EnderecoObj();
        }
        return instanceDestino;
    }

    /**
     * Clears the address and its position; the novo flag stays.
     */
    public void apagar() {
        endereco = null;
        cep = null;
        bairro = null;
        cidade = null;
        uf = null;
        lat = null;
        lng = null;
        apelido = null;
        complemento = null;
        pais = null;
    }

    /**
     * Runs on the caller's thread (it may block on the geocoder, so not the main one): takes the
     * current location, fills the position and the reverse-geocoded address, then calls back. With
     * no location nothing changes; a failed lookup keeps only the position. The callback always
     * runs, with this object.
     */
    public void carregarFromGPS(Context ctx, ICallbackAddress callback) {
        try {
            LocationGooglePlayRetriever retriever = LocationGooglePlayRetriever.getInstance(ctx);
            Location location = retriever.getUltimaLocalizacao();
            if (location != null) {
                apagar();
                lat = location.getLatitude();
                lng = location.getLongitude();

                List<Address> enderecos = retriever.getGeocoder().getFromLocation(lat, lng, 1);
                if (enderecos != null && !enderecos.isEmpty()) {
                    preencher(enderecos.get(0));
                }
            }
        } catch (Exception e) {
            // Geocoder unavailable (no service or network): the position alone is kept.
        }
        if (callback != null) {
            callback.callback(this);
        }
    }

    /**
     * Street and number from the address parts ("Rua A, 10"), else its first line.
     */
    private void preencher(Address a) {
        if (!Util.ehVazio(a.getThoroughfare())) {
            endereco = a.getThoroughfare();
            if (!Util.ehVazio(a.getSubThoroughfare())) {
                endereco += ", " + a.getSubThoroughfare();
            }
        } else if (a.getMaxAddressLineIndex() >= 0) {
            endereco = a.getAddressLine(0);
        }
        bairro = a.getSubLocality();
        cidade = !Util.ehVazio(a.getLocality()) ? a.getLocality() : a.getSubAdminArea();
        uf = a.getAdminArea();
        cep = a.getPostalCode();
        pais = a.getCountryName();
    }

    public void setNovo(boolean novo) {
        this.novo = novo;
    }

    public String getEndereco() {
        return endereco;
    }

    public String getCep() {
        return cep;
    }

    public String getBairro() {
        return bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public String getUf() {
        return uf;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getApelido() {
        return apelido;
    }

    public String getComplemento() {
        return complemento;
    }

    public String getPais() {
        return pais;
    }
}
