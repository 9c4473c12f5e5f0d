/*
 * Builds the two display lines for an address entry and an EnderecoJson carrying its raw fields,
 * and tracks favourite and recent flags. The seven-argument constructor derives both lines and the
 * JSON together. The other constructors leave enderecoCompleto null until a setter fills it.
 */
package br.com.selraren.passenger.drivermachine.obj.telas;

import br.com.selraren.passenger.drivermachine.obj.json.ListaEnderecosObj;
import br.com.selraren.passenger.drivermachine.util.Util;

import java.io.Serializable;

public class DadosEnderecoObj implements Serializable {

    private String primeiraLinha;
    private String segundaLinha;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean favorito;
    private boolean recente;

    private ListaEnderecosObj.EnderecoJson enderecoCompleto;


    public DadosEnderecoObj() {
        super();
    }

    public DadosEnderecoObj(String primeiraLinha, String segundaLinha) {
        super();
        this.primeiraLinha = primeiraLinha;
        this.segundaLinha = segundaLinha;
    }

    /**
     * A reference point, when present, takes the first line, and street and district go below:
     * reference Praça, street Rua A, district Centro and city X give "Praça" over "Rua A - Centro,
     * X". Without a reference point the result is "Rua A" over "Centro - X". The city is added
     * only when Util.ehVazio returns false for it.
     */
    public DadosEnderecoObj(String rua, String bairro, String cidade, String uf, String pontoDeReferencia, double lat, double lng) {
        super();

        if (!Util.ehVazio(pontoDeReferencia)) {
            this.primeiraLinha = pontoDeReferencia;
            this.segundaLinha = rua + " - " + bairro;
            if (!Util.ehVazio(cidade)) {
                segundaLinha += ", " + cidade;
            }

        } else {
            this.primeiraLinha = rua;
            this.segundaLinha = bairro;
            if (!Util.ehVazio(cidade)) {
                segundaLinha += " - " + cidade;
            }
        }
        setEnderecoIncompleto(rua, bairro, cidade, uf, pontoDeReferencia, lat, lng);
    }

    public ListaEnderecosObj.EnderecoJson getEnderecoCompleto() {
        return enderecoCompleto;
    }

    public void setEnderecoCompleto(ListaEnderecosObj.EnderecoJson enderecoCompleto) {
        this.enderecoCompleto = enderecoCompleto;
    }

    /**
     * Replaces any earlier enderecoCompleto with a new EnderecoJson built from these fields. The
     * display lines are left untouched, so calling only this can leave them out of step with the
     * JSON.
     */
    public void setEnderecoIncompleto(String rua, String bairro, String cidade, String uf, String pontoDeReferencia, double lat, double lng) {
        ListaEnderecosObj.EnderecoJson endereco = new ListaEnderecosObj.EnderecoJson();
        endereco.setNomeUf(uf);
        endereco.setNomeUf(uf);
        endereco.setNomeCidade(cidade);
        endereco.setBairro(bairro);
        endereco.setApelido(pontoDeReferencia);
        endereco.setEndereco(rua);
        endereco.setLat(lat);
        endereco.setLng(lng);
        this.enderecoCompleto = endereco;
    }

    public boolean isFavorito() {
        return favorito;
    }

    public void setFavorito(boolean favorito) {
        this.favorito = favorito;
    }

    public String getPrimeiraLinha() {
        return primeiraLinha;
    }

    public void setPrimeiraLinha(String primeiraLinha) {
        this.primeiraLinha = primeiraLinha;
    }

    public String getSegundaLinha() {
        return segundaLinha;
    }

    public void setSegundaLinha(String segundaLinha) {
        this.segundaLinha = segundaLinha;
    }

    public boolean isRecente() {
        return recente;
    }

    public void setRecente(boolean recente) {
        this.recente = recente;
    }
}
